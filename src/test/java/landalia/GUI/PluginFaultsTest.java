/*
 * Runs plugins through the Tools menus on inputs that reach their edge rules. These are long mixed
 * text for Enigma, hexadecimal letter digits and whitespace for the base translator, an
 * out-of-range Caesar shift, and Playfair rectangles, doubled letters and padding.
 */
package landalia.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;

import org.junit.Test;

/**
 * Faults seen in the plugins' rules, each run through the Tools menus; the dot product one is in
 * CryptAppTest with the dot product run.
 */
public class PluginFaultsTest extends GuiTestSupport
{
    /**
     * The message has 70 letters, more than the 26 positions of a rotor, along with a comma, a
     * digit and a full stop that are not letters.
     */
    private static final String LONG_MESSAGE = "THE QUICK BROWN FOX JUMPS OVER THE LAZY DOG, AND THEN THE QUICK BROWN FOX JUMPS AGAIN AT 5.";

    @Test
    public void enigmaDropsNonLettersEnciphersPastAFullTurnOfItsFirstRotorAndDeciphersBack() throws Exception
    {
        setInput(LONG_MESSAGE);
        enigma();
        // The message is all capitals, so this keeps exactly its letters, which is the text Enigma
        // is expected to return.
        String letters = LONG_MESSAGE.replaceAll("[^A-Z]", "");
        assertEquals(letters.length(), output().length());
        setInput(output());
        enigma();
        assertEquals(letters, output());
    }

    @Test
    public void baseTranslatorDecodesLetterDigitsAndPassesOverWhitespace() throws Exception
    {
        setInput("Hi there");
        runPlugin(item(main.mnuToolsTrans, "Simple base number encipher"), "setOptionBaseNumber", "16", "setOptionEncode", true);
        assertEquals("07081a1307041104", input());
        // The same digits, broken by a space and newlines, decode to the same text.
        setInput("07081a13 0704\n1104\n");
        runPlugin(item(main.mnuToolsTrans, "Simple base number encipher"), "setOptionBaseNumber", "16", "setOptionEncode", false);
        assertEquals("HI THERE", input());
    }

    @Test
    public void aPluginsOwnOptionErrorShowsErrorInInput() throws Exception
    {
        JFrame dialog = openPlugin(item(main.mnuToolsMach, "Caesar"), "setOptionShift", "30");
        click(button(dialog, "OK"));
        // 30 is above the allowed range, so the plugin's own message reaches the Error in input
        // dialog.
        assertTrue(closeMessage("Error in input").contains("The shift must be between 1 and 26."));
        waitFor("the Caesar dialog to close", () -> !dialog.isShowing());
    }

    @Test
    public void playfairTakesTheOtherLettersColumnInARectangle() throws Exception
    {
        setInput("Hide the gold in the tree stump");
        runPlugin(item(main.mnuToolsMach, "Playfair"), "setOptionKeyword", "PLAYFAIREXAMPLE", "setOptionEncode", true);
        assertEquals("BM OD ZB XD NA BE KU DM UI XM MO UV IF ", output());
        setInput(output());
        runPlugin(item(main.mnuToolsMach, "Playfair"), "setOptionKeyword", "PLAYFAIREXAMPLE", "setOptionEncode", false);
        // The doubled E in TREE is split by an X, giving TR EX ES.
        assertEquals("HI DE TH EG OL DI NT HE TR EX ES TU MP ", output());

        // A space in the keyword takes no cell, the "!" is dropped, and the S left alone after the
        // TREE split is padded.
        setInput("Hide the gold in the tree stumps!");
        runPlugin(item(main.mnuToolsMach, "Playfair"), "setOptionKeyword", "Playfair example", "setOptionEncode", true);
        assertEquals("BM OD ZB XD NA BE KU DM UI XM MO UV IF QM ", output());
    }
}
