/*
 * Forwards a Forward button click to the help window's doForward, re-opening the page left by
 * Back.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardListener  implements ActionListener
{

  private frmHelp h;

  public ForwardListener(frmHelp t)
  {
    h = t;
  }

       public void actionPerformed(ActionEvent e)
  {
     h.doForward(e);
  }


}
