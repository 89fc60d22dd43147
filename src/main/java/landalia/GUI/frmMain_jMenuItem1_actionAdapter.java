/*
 * Routes a click to jMenuItem1_actionPerformed on the frmMain instance it was constructed with.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jMenuItem1_actionAdapter
    implements ActionListener
{

    private frmMain adaptee;

    frmMain_jMenuItem1_actionAdapter(frmMain adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jMenuItem1_actionPerformed(e);
    }

}
