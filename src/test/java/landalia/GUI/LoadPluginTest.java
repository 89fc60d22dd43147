/*
 * Each test writes a plugin list to a temporary file and chooses it through Advanced > Load
 * Plugin.... It answers which menu the list is for and then works with the new main window that
 * loading opens in place of the old one.
 */
package landalia.GUI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Advanced > Load Plugin...: a plugin list chosen in a file dialog replaces one Tools menu.
 */
public class LoadPluginTest extends GuiTestSupport
{
    /** Loads a plugin list through Advanced > Load Plugin..., answering the kind question. */
    private void load(String contents, String kind) throws Exception
    {
        File list = File.createTempFile("plugins", ".txt");
        list.deleteOnExit();
        Files.write(list.toPath(), contents.getBytes());

        click(main.mnuAdvancedLoadPlugin);
        choose(list);
        JDialog question = window(JDialog.class, JOptionPane.class, p -> true);
        // The answer buttons are labelled by kind, such as Machines or Transforms below.
        click(button(question, kind));

        frmMain old = main;
        waitFor("the old main window to go", () -> !old.isDisplayable());
        // main must be reassigned, because the old frame is disposed and the later helpers read
        // the input box and menus through main.
        main = mainWindow();
    }

    @Test
    public void aListLoadedAsTransformsReplacesThatMenuAndRuns() throws Exception
    {
        setInput("A B C");
        load("1\nlandalia.plugins.WhitespaceEliminator\n", "Transforms");
        // The new window keeps the input text.
        assertEquals("A B C", input());
        assertArrayEquals(new String[] {"Whitespace eliminator"}, onEdt(() -> itemTexts(main.mnuToolsTrans)));
        // Only the chosen menu changes, and Machines keeps its startup list.
        assertArrayEquals(new String[] {"Caesar", "Engima", "Playfair"}, onEdt(() -> itemTexts(main.mnuToolsMach)));
        clickAndWait(item(main.mnuToolsTrans, "Whitespace eliminator"));
        assertEquals("ABC", input());
    }

    @Test
    public void theRowSquarePlayfairLoadedAsAMachineKeepsAdjacentPairsAndItsLastLetter() throws Exception
    {
        load("1\nlandalia.plugins.Playfair\n", "Machines");
        setInput("Tu ed de tz q.");
        runPlugin(item(main.mnuToolsMach, "Playfair"), "setOptionKeyword", "Playfair example", "setOptionEncode", true);
        // Spaces and punctuation are dropped, and TUEDDETZQ is paired as TU ED DE TZ QX, with the
        // lone last letter padded by X. This plugin separates the pairs with single spaces and
        // adds no trailing one.
        assertEquals("UV DO OD UT WG", output());
        setInput(output());
        runPlugin(item(main.mnuToolsMach, "Playfair"), "setOptionKeyword", "Playfair example", "setOptionEncode", false);
        // Deciphering gives back the padded letters without spaces.
        assertEquals("TUEDDETZQX", output());
    }

    @Test
    public void aMachineWithNoOptionsRunsAtOnce() throws Exception
    {
        load("1\nlandalia.plugins.FreqCount\n", "Machines");
        setInput("abba");
        click(item(main.mnuToolsMach, "Frequency counter"));
        waitFor("the letter counts", () -> main.txtOutput.getText().startsWith("Alphabetic Frequencies\nA: 2\nB: 2\nC: 0\n"));
    }

    @Test
    public void cancellingTheChooserChangesNothing() throws Exception
    {
        click(main.mnuAdvancedLoadPlugin);
        choose(null);
        // Cancelling leaves the same main window in place rather than a replacement.
        assertSame(main, mainWindow());
        assertArrayEquals(new String[] {"Simple base number encipher", "Text splitter", "Whitespace eliminator"},
                          onEdt(() -> itemTexts(main.mnuToolsTrans)));
    }
}
