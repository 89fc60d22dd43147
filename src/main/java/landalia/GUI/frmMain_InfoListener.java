/*
 * Connects an informational tool to the main window: the tool reads the main window's input, and
 * its events set the output text.
 */
package landalia.GUI;

import landalia.InformListener;

import java.awt.event.ActionEvent;

class frmMain_InfoListener implements InformListener
{
    private frmMain adaptee;

    public frmMain_InfoListener(frmMain m)
    {
        adaptee = m;
    }

    public String getInput()
    {
        return adaptee.getInput();
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.InfoListenerActionPerformed(e);
    }

}
