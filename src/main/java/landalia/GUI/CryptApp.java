/*
 * main loads the machine, transform and informational lists into CryptSystem in that order, then
 * creates, centers and shows frmMain. readPlugins turns any failure into an error dialog, so
 * startup always goes on to the window.
 */
package landalia.GUI;

import landalia.CryptSystem;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JOptionPane;

/**
 * Starts the program: reads the plugin lists from the working directory, then shows the main
 * window, whose Tools menus are built from those lists.
 */
public class CryptApp
{
    public static void main(String[] args)
    {
        // Each list is read separately, so one unreadable file still lets the other two load.
        readPlugins("machines.txt", CryptSystem.TYPE_MACHINE);
        readPlugins("transforms.txt", CryptSystem.TYPE_TRANSFORMER);
        readPlugins("informational.txt", CryptSystem.TYPE_INFORM);

        frmMain frame = new frmMain();
        frame.validate();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        // Centers on screen: a 1920x1080 screen and an 800x600 frame give (560, 240), and a frame
        // larger than the screen gets a negative offset.
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        frame.setVisible(true);
    }

    /**
     * A list that cannot be read is reported, and its menu keeps the None item.
     */
    private static void readPlugins(String fileName, int type)
    {
        try
        {
            CryptSystem.readPluginsFromFile(new File(fileName), type);
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, "Could not read the plugin list " + fileName + "! Make sure that you installed the program correctly.",
                                          "Fatal Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
