/*
 * Each test starts a fresh program, fills the input box and runs one menu item or toolbar button,
 * then checks the text that is left. Machines and informational plugins write to the output box,
 * while transforms rewrite the input box itself.
 */
package landalia.GUI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

/**
 * Each thing the program does, started with CryptApp.main and run through its menus and dialogs.
 */
public class CryptAppTest extends GuiTestSupport
{
    @Test
    public void startListsTheNinePluginsAndTheInformationalButtons() throws Exception
    {
        // Item texts must match exactly, Engima included, because the enigma helper looks the item
        // up by that text.
        assertArrayEquals(new String[] {"Caesar", "Engima", "Playfair"}, onEdt(() -> itemTexts(main.mnuToolsMach)));
        assertArrayEquals(new String[] {"Simple base number encipher", "Text splitter", "Whitespace eliminator"},
                          onEdt(() -> itemTexts(main.mnuToolsTrans)));
        assertArrayEquals(new String[] {"Dot product", "Frequency counter", "N gram finder"}, onEdt(() -> itemTexts(main.mnuToolsInform)));
        // The toolbar holds three components.
        assertEquals(3, (int) onEdt(() -> main.jToolBar1.getComponentCount()));
    }

    @Test
    public void caesarEncodesAndDecodesBack() throws Exception
    {
        setInput("Hello World");
        runPlugin(item(main.mnuToolsMach, "Caesar"), "setOptionShift", "3", "setOptionKeepSpaces", true, "setOptionEncode", true);
        // A shift of 3 moves each letter forward, so H becomes K and W becomes Z. Lower case comes
        // out as upper case, and the space is kept.
        assertEquals("KHOOR ZRUOG", output());
        setInput(output());
        runPlugin(item(main.mnuToolsMach, "Caesar"), "setOptionShift", "3", "setOptionKeepSpaces", true, "setOptionEncode", false);
        assertEquals("HELLO WORLD", output());
    }

    @Test
    public void enigmaEncodesAndDecodesBack() throws Exception
    {
        setInput("Attack at dawn");
        enigma();
        String cipher = output();
        // The 14-character input keeps only its 12 letters.
        assertEquals(12, cipher.length());
        assertNotEquals("ATTACKATDAWN", cipher);
        setInput(cipher);
        enigma();
        // The same rotors and settings decipher the ciphertext, so running the machine twice
        // returns the letters.
        assertEquals("ATTACKATDAWN", output());
    }

    @Test
    public void playfairEncodesAndDecodesBack() throws Exception
    {
        setInput("instruments");
        runPlugin(item(main.mnuToolsMach, "Playfair"), "setOptionKeyword", "MONARCHY", "setOptionEncode", true);
        String cipher = output();
        // instruments splits into IN ST RU ME NT SX, which is six pairs. Each pair is written as
        // two letters and a space, giving 18 characters.
        assertEquals(18, cipher.length());
        setInput(cipher);
        runPlugin(item(main.mnuToolsMach, "Playfair"), "setOptionKeyword", "MONARCHY", "setOptionEncode", false);
        assertEquals("IN ST RU ME NT SX ", output());
    }

    @Test
    public void baseTranslatorEncodesAndDecodesBack() throws Exception
    {
        setInput("Hi");
        runPlugin(item(main.mnuToolsTrans, "Simple base number encipher"), "setOptionBaseNumber", "2", "setOptionEncode", true);
        assertEquals("0011101000", input());
        runPlugin(item(main.mnuToolsTrans, "Simple base number encipher"), "setOptionBaseNumber", "2", "setOptionEncode", false);
        assertEquals("HI", input());
    }

    @Test
    public void textSplitterDealsTheTextIntoThreeLines() throws Exception
    {
        setInput("ABCDEFG");
        runPlugin(item(main.mnuToolsTrans, "Text splitter"), "setOptionNumberOfSplits", "3");
        // Letters are dealt in turn to three lines: A, D and G go to the first, B and E to the
        // second, and C and F to the third.
        assertEquals("ADG\nBE\nCF", input());
    }

    @Test
    public void whitespaceEliminatorRunsAtOnce() throws Exception
    {
        setInput("A B\tC\nD");
        clickAndWait(item(main.mnuToolsTrans, "Whitespace eliminator"));
        // clickAndWait is enough here because this transform opens no options dialog.
        assertEquals("ABCD", input());
    }

    /** The text is shifted by 3, A to D, so the best fit is D. */
    @Test
    public void dotProductFromItsToolbarButtonNamesTheShift() throws Exception
    {
        setInput("KHOOR ZRUOG WKLV LV D ORQJHU PHVVDJH");
        clickAndWait(button(main.jToolBar1, "Dot product"));
        assertTrue(output(), output().contains("Best fit is: D\n"));
    }

    @Test
    public void frequencyCounterCountsEachLetter() throws Exception
    {
        setInput("Hello");
        clickAndWait(item(main.mnuToolsInform, "Frequency counter"));
        assertTrue(output(), output().startsWith("Alphabetic Frequencies\nA: 0\n"));
        // Counts run from A to Z, one per line, so Hello gives A: 0 and L: 2.
        assertTrue(output(), output().contains("\nL: 2\n"));
    }

    @Test
    public void nGramFinderListsRepeatedTrigrams() throws Exception
    {
        setInput("THE CAT THE DOG");
        runPlugin(item(main.mnuToolsInform, "N gram finder"), "setOptionN", "3");
        // Positions are counted with the spaces removed. In THECATTHEDOG, THE starts at 0 and at
        // 6, while CAT and DOG occur once and are not listed.
        assertEquals("3-Grams:\nTHE: 0 6 \n", output());
    }

    @Test
    public void fileSaveWritesTheInputAndFileLoadReadsItBack() throws Exception
    {
        File f = File.createTempFile("jcrypt", ".txt");
        f.deleteOnExit();
        setInput("secret text");
        click(main.mnuFileSave);
        choose(f);
        // Save writes the input text exactly, with no trailing newline.
        assertEquals("secret text", new String(Files.readAllBytes(f.toPath())));

        setInput("other");
        click(main.mnuFileLoad);
        choose(f);
        // Load replaces the input and ends the line it read with a newline.
        assertEquals("secret text\n", input());
    }

    @Test
    public void helpAboutOpensAndOkClosesIt() throws Exception
    {
        click(main.mnuHelpAbout);
        // The About box is found by its label, which shows the main window's title, JCrypt.
        JDialog about = window(JDialog.class, JLabel.class, l -> "JCrypt".equals(l.getText()));
        click(button(about, "OK"));
        waitFor("the About box to close", () -> !about.isShowing());
        assertTrue(onEdt(() -> main.isShowing()));
    }

    @Test
    public void anEmptyNumberShowsErrorInInput() throws Exception
    {
        JFrame dialog = openPlugin(item(main.mnuToolsMach, "Caesar"), "setOptionShift", "");
        click(button(dialog, "OK"));
        // An empty shift fails number parsing, and the resulting NumberFormatException is shown in
        // the Error in input message. The plugin dialog then closes.
        assertTrue(closeMessage("Error in input").contains("NumberFormatException"));
        waitFor("the Caesar dialog to close", () -> !dialog.isShowing());
    }
}
