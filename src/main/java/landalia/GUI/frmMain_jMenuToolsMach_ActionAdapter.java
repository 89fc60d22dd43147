/*
 * Routes a Machines menu item click to frmMain, which reads the machine index from the item's name
 * and starts that machine.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jMenuToolsMach_ActionAdapter implements ActionListener
{
    frmMain adaptee;

    frmMain_jMenuToolsMach_ActionAdapter(frmMain adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        adaptee.jMenuToolsMach_actionPerformed(actionEvent);
    }
}
