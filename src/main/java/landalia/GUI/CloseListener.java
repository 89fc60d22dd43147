/*
 * Forwards a Close button click to the help window's doClose, which disposes only that window.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener  implements ActionListener
{
    private frmHelp h;

  public CloseListener(frmHelp t)
  {
    h = t;
  }

       public void actionPerformed(ActionEvent e)
  {
     h.doClose(e);
  }


}
