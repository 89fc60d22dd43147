/*
 * Connects a machine tool to the main window: the tool reads the main window's input through
 * getInput, and its events replace the output text.
 */
package landalia.GUI;

import landalia.MachListener;

import java.awt.event.ActionEvent;

class frmMain_MachListener implements MachListener
{

    private frmMain parent;

    public frmMain_MachListener(frmMain m)
    {
        parent = m;
    }

    public String getInput()
    {
        return parent.getInput();
    }

    public void actionPerformed(ActionEvent e)
    {
        parent.MachListenerActionPerformed(e);
    }

}
