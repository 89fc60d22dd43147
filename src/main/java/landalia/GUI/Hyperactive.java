/*
 * Acts only on activated links. doLink is called before setPage, so the help window hears of the
 * jump while its old page is still set.
 */
package landalia.GUI;

import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Follows a clicked link in the help window, recording the history through frmHelp.doLink first.
 */
class Hyperactive implements HyperlinkListener
{
    private frmHelp h;

    public Hyperactive(frmHelp t)
    {
        h = t;
    }

    public void hyperlinkUpdate(HyperlinkEvent e)
    {
        // Entered and exited events, sent as the pointer passes over a link, are ignored.
        if(e.getEventType() != HyperlinkEvent.EventType.ACTIVATED)
        {
            return;
        }
        h.doLink();
        try
        {
            h.p.setPage(e.getURL());
        }
        catch(IOException e1)
        {
            JOptionPane.showMessageDialog(h, "Could not find the help file! Make sure that you installed the program correctly.", "Fatal Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
