/*
 * Routes the File > Exit menu click to frmMain's exit handler, which ends the program with
 * System.exit(0).
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jMenuFileExit_ActionAdapter implements ActionListener
{
    frmMain adaptee;

    frmMain_jMenuFileExit_ActionAdapter(frmMain adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        adaptee.jMenuFileExit_actionPerformed(actionEvent);
    }
}
