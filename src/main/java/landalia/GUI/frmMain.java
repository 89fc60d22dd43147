/*
 * Builds the main window: an input text area above an output area in a vertical split, with File,
 * Tools, Advanced and Help menus. The Tools submenus, and toolbar buttons for the informational
 * tools, are created once in jbInit from CryptSystem's name arrays, and each entry carries its
 * array index as its component name. A click turns that index back into a tool name and passes it
 * to CryptReflector together with a listener adapter. Through that adapter the tool reads getInput
 * and writes its result into the output area, or, for transforms, back into the input area.
 * Loading a plugin list rebuilds the menus by replacing the whole window with a new one.
 */
package landalia.GUI;

import landalia.CryptReflector;
import landalia.CryptSystem;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class frmMain extends JFrame
{
    private static final long serialVersionUID = 3257008752451466553L;
    JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();

    JMenuBar jMenuBar1 = new JMenuBar();
    JMenu mnuFile = new JMenu();
    JMenuItem mnuFileExit = new JMenuItem();
    JMenu mnuHelp = new JMenu();
    JMenuItem mnuHelpAbout = new JMenuItem();
    JToolBar jToolBar1 = new JToolBar();
    JMenuItem mnuFileLoad = new JMenuItem();
    JMenuItem mnuFileSave = new JMenuItem();
    JMenuItem jMenuItem1 = new JMenuItem();
    JMenu mnuAdvanced = new JMenu();
    JMenuItem mnuAdvancedLoadPlugin = new JMenuItem();
    JMenu mnuTools = new JMenu();
    JMenu mnuToolsInform = new JMenu();
    /**
     * Disabled "None" placeholder, shown when no informational tools exist; when names do exist,
     * this same item becomes the first real entry.
     */
    JMenuItem mnuToolsInformNone = new JMenuItem();
    JMenu mnuToolsTrans = new JMenu();
    JMenuItem mnuToolsTransNone = new JMenuItem();
    JMenu mnuToolsMach = new JMenu();
    JMenuItem mnuToolsMachNone = new JMenuItem();
    JSplitPane jSplitPane1 = new JSplitPane();
    /**
     * Text the tools work on; getInput reads its selection or its whole content.
     */
    JTextArea txtInput = new JTextArea();
    TitledBorder titledBorder1 = new TitledBorder("");
    /**
     * Read-only area where machine and informational tools put their results.
     */
    JTextArea txtOutput = new JTextArea();

//Construct the frame
    public frmMain()
    {
        try
        {
        	// Closing the main window ends the whole program, including any help or tool windows.
        	this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            jbInit();
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(this, "Could not start the application! Make sure that you installed the program correctly.",
                                          "Fatal Error", JOptionPane.ERROR_MESSAGE);
        }
    }
//Component initialization
    private void jbInit() throws Exception
    {
        JMenuItem mnuHelpContents = new JMenuItem();
        txtOutput.setEditable(false);
        txtOutput.setLineWrap(true);
        txtOutput.setWrapStyleWord(true);
        txtInput.setLineWrap(true);
        txtInput.setWrapStyleWord(true);
        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(borderLayout1);
        this.setSize(new Dimension(502, 422));
        this.setTitle("JCrypt");

        mnuFile.setText("File");
        mnuFileExit.setText("Exit");
        mnuFileExit.addActionListener(new frmMain_jMenuFileExit_ActionAdapter(this));
        mnuHelp.setText("Help");
        mnuHelpAbout.setText("About");
        mnuHelpAbout.addActionListener(new frmMain_jMenuHelpAbout_ActionAdapter(this));
        mnuHelpContents.setText("Contents...");
        mnuHelpContents.addActionListener(new frmMain_jMenuHelpContents_ActionAdapter(this));
        jToolBar1.setOrientation(SwingConstants.HORIZONTAL);
        mnuFileLoad.setText("Load...");
        mnuFileLoad.addActionListener(new frmMain_mnuFileLoad_actionAdapter(this));
        mnuFileSave.setText("Save...");
        mnuFileSave.addActionListener(new frmMain_mnuFileSave_actionAdapter(this));
        mnuAdvanced.setText("Advanced");
        mnuAdvancedLoadPlugin.setText("Load Plugin...");
        mnuAdvancedLoadPlugin.addActionListener(new frmMain_mnuAdvancedLoadPlugin_actionAdapter(this));
        mnuTools.setText("Tools");
        mnuToolsInform.setText("Informational");
        mnuToolsInformNone.setEnabled(false);
        mnuToolsInformNone.setText("None");
        mnuToolsTrans.setText("Transforms");
        mnuToolsTransNone.setEnabled(false);
        mnuToolsTransNone.setText("None");
        mnuToolsMachNone.setEnabled(false);
        mnuToolsMachNone.setText("None");
        mnuToolsMach.setText("Machines");
        txtInput.setText("Type the ciphertext here");
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setBorder(BorderFactory.createEtchedBorder());
        jSplitPane1.setToolTipText("");
        jSplitPane1.setLastDividerLocation(60);
        txtOutput.setMaximumSize(new Dimension(0, 0));
        txtOutput.setMinimumSize(new Dimension(0, 0));
        txtOutput.setText("This is where output appears");
        JScrollPane outputPane = new JScrollPane(txtOutput);
        JScrollPane inputPane = new JScrollPane(txtInput);
        outputPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        inputPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        outputPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        inputPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        jMenuBar1.add(mnuFile);
        jMenuBar1.add(mnuTools);
        jMenuBar1.add(mnuAdvanced);
        mnuFile.add(mnuFileLoad);
        mnuFile.add(mnuFileSave);
        mnuFile.addSeparator();
        mnuFile.add(mnuFileExit);
        jMenuBar1.add(mnuHelp);
        mnuHelp.add(mnuHelpAbout);
        mnuHelp.add(mnuHelpContents);
        contentPane.add(jToolBar1, BorderLayout.NORTH);
        mnuAdvanced.add(mnuAdvancedLoadPlugin);
        mnuTools.add(mnuToolsInform);
        mnuTools.add(mnuToolsTrans);
        mnuTools.add(mnuToolsMach);

        // With a null or empty name array, only the disabled "None" item appears.
        if(CryptSystem.informationNames == null || CryptSystem.informationNames.length == 0)
        {
            mnuToolsInform.add(mnuToolsInformNone);
        }
        else
        {
            // The placeholder was disabled at setup and is reused as entry 0, so it has to be
            // enabled again.
            mnuToolsInformNone.setEnabled(true);
            for(int i = 0; i < CryptSystem.informationNames.length; i++)
            {
                mnuToolsInformNone.setText(CryptSystem.spacify(CryptSystem.informationNames[i]));
                mnuToolsInformNone.addActionListener(new frmMain_jMenuToolsInform_ActionAdapter(this));
                // The index stored as a name ("0", "1", ...) is parsed back in
                // jMenuToolsInform_actionPerformed to look up the tool's name.
                mnuToolsInformNone.setName(i + "");
                mnuToolsInform.add(mnuToolsInformNone);
                // Only informational tools get a toolbar button; it carries the same index name
                // and handler as its menu item, so both act alike.
                JButton button = new JButton();
                button.setText(CryptSystem.spacify(CryptSystem.informationNames[i]));
                button.setName(i + "");
                button.addActionListener(new frmMain_jMenuToolsInform_ActionAdapter(this));
                jToolBar1.add(button);
                // A fresh item is made for the next index so earlier entries are not overwritten;
                // with two names, the placeholder becomes entry 0 and a new item becomes entry 1.
                mnuToolsInformNone = new JMenuItem();

            }
        }

        if(CryptSystem.transformNames == null || CryptSystem.transformNames.length == 0)
        {
            mnuToolsTrans.add(mnuToolsTransNone);
        }
        else
        {
            // Same reuse of the disabled placeholder as for the informational items, without
            // toolbar buttons.
            mnuToolsTransNone.setEnabled(true);
            for(int i = 0; i < CryptSystem.transformNames.length; i++)
            {
                mnuToolsTransNone.setText(CryptSystem.spacify(CryptSystem.transformNames[i]));
                mnuToolsTransNone.addActionListener(new frmMain_jMenuToolsTrans_ActionAdapter(this));
                mnuToolsTransNone.setName(i + "");
                mnuToolsTrans.add(mnuToolsTransNone);
                mnuToolsTransNone = new JMenuItem();

            }
        }

        if(CryptSystem.machineNames == null || CryptSystem.machineNames.length == 0)
        {
            mnuToolsMach.add(mnuToolsMachNone);
        }
        else
        {
            // Same reuse of the disabled placeholder as for the informational items, without
            // toolbar buttons.
            mnuToolsMachNone.setEnabled(true);
            for(int i = 0; i < CryptSystem.machineNames.length; i++)
            {
                mnuToolsMachNone.setText(CryptSystem.spacify(CryptSystem.machineNames[i]));
                mnuToolsMachNone.addActionListener(new frmMain_jMenuToolsMach_ActionAdapter(this));
                mnuToolsMachNone.setName(i + "");
                mnuToolsMach.add(mnuToolsMachNone);
                mnuToolsMachNone = new JMenuItem();

            }
        }
        contentPane.add(jSplitPane1, BorderLayout.CENTER);
        // In a vertical split, LEFT is the top component and RIGHT the bottom, so the input sits
        // above the output.
        jSplitPane1.add(inputPane, JSplitPane.LEFT);
        jSplitPane1.add(outputPane, JSplitPane.RIGHT);
        this.setJMenuBar(jMenuBar1);
    }

//File | Exit action performed
    void jMenuFileExit_actionPerformed(ActionEvent actionEvent)
    {
        // Ends the whole JVM, not just this window.
        System.exit(0);
    }

//Help | About action performed
    void jMenuHelpAbout_actionPerformed(ActionEvent actionEvent)
    {
        frmMain_AboutBox dlg = new frmMain_AboutBox(this);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = this.getSize();
        Point loc = this.getLocation();
        // Centers the dialog on the frame: a 502x422 frame at (100,50) and a 300x200 dialog give
        // (201,161).
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.pack();
        // The dialog is modal, so this call blocks until the About box is closed.
        dlg.show();
    }

    public void mnuFileLoad_actionPerformed(ActionEvent e)
    {
        JFileChooser chooser = new JFileChooser();
        int choice = chooser.showOpenDialog(this);

        // Cancel or a chooser error leaves the input area unchanged.
        if(choice != JFileChooser.APPROVE_OPTION)
        {
            return;
        }

        try
        {
            BufferedReader r = new BufferedReader(new FileReader(chooser.getSelectedFile()));
            StringBuffer input = new StringBuffer();
            String text;
            // readLine strips line endings and each line gets "\n" back, so "ab\r\ncd" becomes
            // "ab\ncd\n".
            while((text = r.readLine()) != null)
            {
                input.append(text);
                input.append("\n");
            }
            r.close();
            // The text is set only after the whole file has been read, so a failed read leaves the
            // old input in place.
            this.txtInput.setText(input.toString());
        }
        catch(Exception e2)
        {
            JOptionPane.showMessageDialog(this, "Opening the file failed!", "File Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    public void mnuFileSave_actionPerformed(ActionEvent e)
    {
        JTextArea saveThis;
        // The output is saved only if it has keyboard focus at this moment; otherwise the input
        // area is saved.
        if(txtOutput.isFocusOwner())
        {
            saveThis = txtOutput;
        }
        else
        {
            saveThis = txtInput;
        }

        // The text is captured before the file dialog opens.
        String text = saveThis.getText();

        JFileChooser chooser = new JFileChooser();
        int choice = chooser.showSaveDialog(this);
        if(choice == JFileChooser.APPROVE_OPTION)
        {
            try
            {
                PrintWriter w = new PrintWriter(new FileWriter(chooser.getSelectedFile()));
                w.print(text);
                w.flush();
                w.close();
                // PrintWriter keeps its write errors to itself, so a failed write is asked for here.
                if(w.checkError())
                    throw new IOException("Writing the file failed");
            }
            catch(Exception e2)
            {
                JOptionPane.showMessageDialog(this, "Opening the file failed!", "File Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    public void jMenuItem1_actionPerformed(ActionEvent e)
    {
    }

    public void mnuAdvancedLoadPlugin_actionPerformed(ActionEvent e)
    {
        JFileChooser chooser = new JFileChooser();
        if(chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
        {
            return;
        }

        // In this order an option's index is the CryptSystem TYPE_ constant of that kind.
        String[] kinds = {"Machines", "Transforms", "Informational"};
        // The returned value is the chosen index (0 to 2), or CLOSED_OPTION if the dialog was
        // dismissed.
        int type = JOptionPane.showOptionDialog(this, "Which kind of plugin does the file list?", "Load Plugin",
                                                JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, kinds, kinds[0]);
        if(type == JOptionPane.CLOSED_OPTION)
        {
            return;
        }

        try
        {
            // If reading fails, the current window and its menus stay as they were.
            CryptSystem.readPluginsFromFile(chooser.getSelectedFile(), type);
        }
        catch(Exception e2)
        {
            JOptionPane.showMessageDialog(this, "Opening the file failed!", "File Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The Tools menus and toolbar are built from CryptSystem in the constructor, so a new
        // window takes this one's place.
        frmMain f = new frmMain();
        // Only the bounds and the input text carry over; the new window starts with its default
        // output text.
        f.setBounds(this.getBounds());
        f.txtInput.setText(this.txtInput.getText());
        f.setVisible(true);
        this.dispose();
    }

    public void jMenuToolsInform_actionPerformed(ActionEvent actionEvent)
    {
        // The source can be a menu item or a toolbar button, so it is cast only to Component; the
        // machine and transform handlers come only from menu items.
        Component source = (Component) actionEvent.getSource();
        try
        {
            // The stored name "2" selects informationNames[2]; a bad index or a failure to start
            // the tool ends in the error dialog below, through toString.
            String name = CryptSystem.informationNames[Integer.parseInt(source.getName().trim())];
            // Each run gets a fresh JFrame and a new listener bound to this window.
            CryptReflector.startInform(name, new JFrame(), new frmMain_InfoListener(this));
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(this, e.toString(), "Fatal Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    public void jMenuToolsMach_actionPerformed(ActionEvent actionEvent)
    {
        JMenuItem source = (JMenuItem) actionEvent.getSource();
        try
        {
            // Resolves the machine by the index stored in the item's name, as for the
            // informational tools.
            String name = CryptSystem.machineNames[Integer.parseInt(source.getName().trim())];
            CryptReflector.startMachine(name, new JFrame(), new frmMain_MachListener(this));
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(this, e.toString(), "Fatal Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    public void jMenuToolsTrans_actionPerformed(ActionEvent actionEvent)
    {
        JMenuItem source = (JMenuItem) actionEvent.getSource();
        try
        {
            // Resolves the transform by the index stored in the item's name; its listener can also
            // rewrite the input area.
            String name = CryptSystem.transformNames[Integer.parseInt(source.getName().trim())];
            CryptReflector.startTransform(name, new JFrame(), new frmMain_TransformListener(this));
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(this, e.toString(), "Fatal Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    public void MachListenerActionPerformed(ActionEvent e)
    {
        // Machines deliver their result text as the event's action command, and it replaces the
        // whole output.
        txtOutput.setText(e.getActionCommand());
    }

    public String getInput()
    {
        // Returns the selection if there is one, else all the text; selecting "abc" in "xabcx"
        // returns "abc".
        return (this.txtInput.getSelectedText() == null) ? this.txtInput.getText() : this.txtInput.getSelectedText();
    }

    public void jMenuHelpContents_actionPerformed(ActionEvent actionEvent)
    {
        // Each call opens a separate help window with its own history.
        new frmHelp();
    }

    public void TransformListenerActionPerformed(ActionEvent e)
    {

    }

    public void TransformListenerSetInput(String s)
    {
        // Replaces the whole input text, not just the selected part.
        this.txtInput.setText(s);
    }

    public void InfoListenerActionPerformed(ActionEvent e)
    {
        // Informational results also arrive as the action command and replace the output.
        this.txtOutput.setText(e.getActionCommand());
    }
}
