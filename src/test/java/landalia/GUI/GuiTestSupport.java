/*
 * Gives each test a running program, plus helpers that touch Swing only on the event dispatch
 * thread. onEdt runs a call there and rethrows its exception in the test thread, and waitFor polls
 * through onEdt. click queues clicks with invokeLater so that a modal dialog they open cannot
 * block the test. Windows are searched among all open windows and components depth first, and
 * every window is disposed after each test.
 */
package landalia.GUI;

import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the program through CryptApp.main from the repository root and drives its windows as a
 * user would: menu items, toolbar buttons, the option dialogs CryptReflector builds, and modal
 * dialogs, which are always found and closed.
 */
public abstract class GuiTestSupport
{
    protected frmMain main;

    @Before
    public void startProgram() throws Exception
    {
        // main runs on the event thread, and the main window is then awaited rather than assumed
        // to be showing.
        onEdt(() -> { CryptApp.main(new String[0]); return null; });
        main = mainWindow();
    }

    @After
    public void disposeAll() throws Exception
    {
        onEdt(() -> {
            // Disposing every window, including any dialog left open, keeps one test's windows
            // from being found by the next test.
            for(Window w : Window.getWindows())
                w.dispose();
            return null;
        });
    }

    protected static <T> T onEdt(Callable<T> c) throws Exception
    {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        // invokeAndWait blocks until the call is done. An exception is carried out through error
        // and thrown as it is, since one escaping the runnable would arrive wrapped in an
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try
            {
                result.set(c.call());
            }
            catch(Exception e)
            {
                error.set(e);
            }
        });
        if(error.get() != null)
            throw error.get();
        return result.get();
    }

    /** Polls on the event thread until the call gives a value other than null or false. */
    protected static <T> T waitFor(String what, Callable<T> c) throws Exception
    {
        // Gives up after 10 seconds, checking every 50 ms, which is about 200 tries.
        long end = System.currentTimeMillis() + 10000;
        while(System.currentTimeMillis() < end)
        {
            T t = onEdt(c);
            // Any object other than null or Boolean false ends the wait.
            if(t != null && !Boolean.FALSE.equals(t))
                return t;
            Thread.sleep(50);
        }
        throw new AssertionError("Timed out waiting for " + what);
    }

    /** Clicks later on the event thread, since the click may open a modal dialog. */
    protected static void click(AbstractButton b)
    {
        // A doClick run inside onEdt would stall the test until the modal dialog closed. Queued,
        // it leaves the test free to find and answer the dialog.
        SwingUtilities.invokeLater(b::doClick);
    }

    protected frmMain mainWindow() throws Exception
    {
        // Only a showing frmMain counts, so a disposed frame left by a replaced window is passed
        // over.
        return waitFor("the main window", () -> {
            for(Window w : Window.getWindows())
                if(w instanceof frmMain && w.isShowing())
                    return (frmMain) w;
            return null;
        });
    }

    protected static <T extends Component> T find(Container c, Class<T> type, Predicate<T> p)
    {
        for(Component child : c.getComponents())
        {
            // A child is checked before its own contents, so the first match in depth-first order
            // is returned.
            if(type.isInstance(child) && p.test(type.cast(child)))
                return type.cast(child);
            if(child instanceof Container)
            {
                T t = find((Container) child, type, p);
                if(t != null)
                    return t;
            }
        }
        return null;
    }

    protected static AbstractButton button(Container c, String text)
    {
        AbstractButton b = find(c, AbstractButton.class, x -> text.equals(x.getText()));
        assertNotNull("button " + text, b);
        return b;
    }

    protected static JMenuItem item(JMenu menu, String text)
    {
        for(int i = 0; i < menu.getItemCount(); i++)
            if(menu.getItem(i) != null && text.equals(menu.getItem(i).getText()))
                return menu.getItem(i);
        throw new AssertionError("No menu item " + text + " in " + menu.getText());
    }

    protected static String[] itemTexts(JMenu menu)
    {
        String[] texts = new String[menu.getItemCount()];
        for(int i = 0; i < texts.length; i++)
            texts[i] = menu.getItem(i).getText();
        return texts;
    }

    /** The showing window other than the main one, of the given type, that holds a match. */
    protected static <W extends Window, T extends Component> W window(Class<W> type, Class<T> holds, Predicate<T> p) throws Exception
    {
        return waitFor("a window holding a " + holds.getSimpleName(), () -> {
            for(Window w : Window.getWindows())
                if(type.isInstance(w) && !(w instanceof frmMain) && w.isShowing() && find(w, holds, p) != null)
                    return type.cast(w);
            return null;
        });
    }

    /**
     * Opens a plugin from a menu item or toolbar button and fills its option dialog: a String for
     * a text field, a Boolean for a check box, keyed by setOption method name.
     */
    protected static JFrame openPlugin(AbstractButton opener, Object... options) throws Exception
    {
        click(opener);
        // The first option's name must be a component name inside the dialog, since that is how
        // this frame is told apart from the others.
        String first = (String) options[0];
        JFrame dialog = window(JFrame.class, Component.class, c -> first.equals(c.getName()));
        onEdt(() -> {
            // Options come in pairs, a name and then its value, so an odd count fails when
            // options[i + 1] is read.
            for(int i = 0; i < options.length; i += 2)
            {
                String name = (String) options[i];
                Component c = find(dialog, Component.class, x -> name.equals(x.getName()));
                // Any component that is not a check box is taken to be a text field. A name with
                // no match gives null, which then fails at setText.
                if(c instanceof JCheckBox)
                    ((JCheckBox) c).setSelected((Boolean) options[i + 1]);
                else
                    ((JTextField) c).setText((String) options[i + 1]);
            }
            return null;
        });
        return dialog;
    }

    /** Opens and fills a plugin's dialog as openPlugin does, then presses OK. */
    protected static void runPlugin(AbstractButton opener, Object... options) throws Exception
    {
        JFrame dialog = openPlugin(opener, options);
        click(button(dialog, "OK"));
        // The test goes on only once OK has closed the dialog.
        waitFor("the plugin dialog to close", () -> !dialog.isShowing());
    }

    /** Clicks on the event thread and returns when the click's work is done. */
    protected static void clickAndWait(AbstractButton b) throws Exception
    {
        // Unlike click, this runs doClick inside invokeAndWait, so the click's work on the event
        // thread is finished before it returns. A click that opened a modal dialog would block
        // here.
        onEdt(() -> { b.doClick(); return null; });
    }

    /** Runs Enigma with rotors 1, 2, 3 and settings A, B, C. */
    protected void enigma() throws Exception
    {
        runPlugin(item(main.mnuToolsMach, "Engima"), "setOptionFirstRotorNum", "1", "setOptionSecondRotorNum", "2",
                  "setOptionThirdRotorNum", "3", "setOptionFirstRotorSetting", "A", "setOptionSecondRotorSetting", "B",
                  "setOptionThirdRotorSetting", "C");
    }

    protected void setInput(String s) throws Exception
    {
        onEdt(() -> { main.txtInput.setText(s); return null; });
    }

    protected String input() throws Exception
    {
        return onEdt(() -> main.txtInput.getText());
    }

    protected String output() throws Exception
    {
        return onEdt(() -> main.txtOutput.getText());
    }

    /** Waits for a message dialog with this title, returns its message and presses its OK. */
    protected static String closeMessage(String title) throws Exception
    {
        JDialog d = window(JDialog.class, JOptionPane.class, p -> true);
        // The title and message are read before OK is pressed, while the option pane is still in
        // the dialog.
        String message = onEdt(() -> d.getTitle() + ": " + find(d, JOptionPane.class, p -> true).getMessage());
        click(button(d, "OK"));
        waitFor("the message to close", () -> !d.isShowing());
        // The title is checked only after OK is pressed, so a dialog with the wrong title never
        // stays open into the next test.
        if(!message.startsWith(title + ": "))
            throw new AssertionError("Expected a dialog titled " + title + " but saw " + message);
        return message;
    }

    /** Waits for the open or save dialog and picks the file, or cancels when it is null. */
    protected static void choose(File f) throws Exception
    {
        // JFileChooser's show methods put the chooser in a JDialog, which is found here by the
        // chooser it holds.
        JDialog d = window(JDialog.class, JFileChooser.class, c -> true);
        onEdt(() -> {
            JFileChooser chooser = find(d, JFileChooser.class, c -> true);
            if(f == null)
                chooser.cancelSelection();
            else
            {
                chooser.setSelectedFile(f);
                // approveSelection closes the chooser as an approve press would, with f as the
                // selected file.
                chooser.approveSelection();
            }
            return null;
        });
        waitFor("the chooser to close", () -> !d.isShowing());
    }
}
