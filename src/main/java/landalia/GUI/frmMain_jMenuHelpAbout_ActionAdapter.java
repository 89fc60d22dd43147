/*
 * Routes the Help > About click to frmMain's handler, which opens a modal About box centered on
 * the main window.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jMenuHelpAbout_ActionAdapter implements ActionListener
{
    frmMain adaptee;

    frmMain_jMenuHelpAbout_ActionAdapter(frmMain adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        adaptee.jMenuHelpAbout_actionPerformed(actionEvent);
    }
}
