/*
 * Opens help from the main menu and follows the index page's first link with a synthetic mouse
 * click. It then steps through the history buttons, checking after each step which page the pane
 * shows.
 */
package landalia.GUI;

import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.Test;

/**
 * Help > Contents: the help window, its link, and its Back, Forward, Home and Close buttons.
 */
public class HelpTest extends GuiTestSupport
{
    private static void waitForPage(JEditorPane p, String name) throws Exception
    {
        // Matching on "/" plus the file name ties the check to the whole last element of the path.
        waitFor("the page " + name, () -> p.getPage() != null && p.getPage().getPath().endsWith("/" + name));
    }

    @Test
    public void helpFollowsItsLinkAndGoesBackForwardHomeAndCloses() throws Exception
    {
        click(item(main.mnuHelp, "Contents..."));
        frmHelp help = window(frmHelp.class, JEditorPane.class, p -> true);
        JEditorPane pane = help.p;
        waitForPage(pane, "helpIndex.htm");

        // A left click on the page's first link, where the pane shows it.
        waitFor("a click on the link", () -> {
            HTMLDocument.Iterator link = ((HTMLDocument) pane.getDocument()).getIterator(HTML.Tag.A);
            // The point is taken one character into the link, so its rectangle falls inside the
            // link. Until the pane is laid out there may be no link or no rectangle yet, and the
            // click is then retried.
            Rectangle2D r = link.isValid() ? pane.modelToView2D(link.getStartOffset() + 1) : null;
            if(r == null)
                return false;
            pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                                              (int) r.getCenterX(), (int) r.getCenterY(), 1, false, MouseEvent.BUTTON1));
            return true;
        });
        waitForPage(pane, "helpPlugins.htm");

        click(button(help, "Back"));
        waitForPage(pane, "helpIndex.htm");
        click(button(help, "Forward"));
        waitForPage(pane, "helpPlugins.htm");
        click(button(help, "Home"));
        waitForPage(pane, "helpIndex.htm");

        click(button(help, "Close"));
        // isDisplayable turns false only once the window is disposed, not when it is merely
        // hidden.
        waitFor("the help window to close", () -> !help.isDisplayable());
        assertTrue(onEdt(() -> main.isShowing()));
    }
}
