/*
 * Connects a transform tool to the main window: it reads the input through getInput, and setInput
 * writes the transformed text back over the whole input area.
 */
package landalia.GUI;

import landalia.TransformListener;

import java.awt.event.ActionEvent;

class frmMain_TransformListener implements TransformListener
{
    frmMain adaptee;

    public frmMain_TransformListener(frmMain m)
    {
        adaptee = m;
    }

    public String getInput()
    {
        return adaptee.getInput();
    }

    public void setInput(String s)
    {
        this.adaptee.TransformListenerSetInput(s);
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.TransformListenerActionPerformed(e);
    }

}
