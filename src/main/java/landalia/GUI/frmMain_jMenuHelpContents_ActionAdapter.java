/*
 * Routes the Help > Contents click to frmMain's handler, which opens a new help window with its
 * own page history each time.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jMenuHelpContents_ActionAdapter implements ActionListener
{
    frmMain adaptee;

    frmMain_jMenuHelpContents_ActionAdapter(frmMain adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        adaptee.jMenuHelpContents_actionPerformed(actionEvent);
    }
}
