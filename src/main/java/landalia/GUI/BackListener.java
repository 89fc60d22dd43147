/*
 * Forwards a Back button click to the help window's doBack, one step back in history.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackListener  implements ActionListener
{
    private frmHelp h;

  public BackListener(frmHelp t)
  {
    h = t;
  }

       public void actionPerformed(ActionEvent e)
  {
     h.doBack(e);
  }


}
