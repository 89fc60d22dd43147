/*
 * Routes an informational menu item or toolbar button click to frmMain, which reads the tool index
 * from the clicked component's name.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jMenuToolsInform_ActionAdapter implements ActionListener
{
    frmMain adaptee;

    frmMain_jMenuToolsInform_ActionAdapter(frmMain adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        adaptee.jMenuToolsInform_actionPerformed(actionEvent);
    }
}
