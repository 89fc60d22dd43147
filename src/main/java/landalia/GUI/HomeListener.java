/*
 * Forwards a Home button click to the help window's doHome, which reloads helpIndex.htm and clears
 * forward history.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HomeListener  implements ActionListener
{

private frmHelp h;

  public HomeListener(frmHelp t)
  {
    h = t;
  }

       public void actionPerformed(ActionEvent e)
  {
     h.doHome(e);
  }


}
