/*
 * Shows the HTML help pages in a small browser window with Back, Forward, Home and Close buttons.
 * Two stacks of page URLs hold the history: backLinks holds pages visited before the current one
 * and forwardLinks holds pages left by Back. Back and Forward each pop one stack and push the
 * current page onto the other, while Home and doLink push the current page onto backLinks and
 * clear forward history. The four button listeners hold this window and call its do methods. Each
 * constructed window shows itself and keeps its own history.
 */
package landalia.GUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Stack;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.text.html.HTMLEditorKit;

public class frmHelp extends JFrame
{
    private static final long serialVersionUID = 3832897745823480117L;
    /**
     * Used to keep track of user clicks
     */
    Stack backLinks;
    
    /**
     * Used to keep track of user backs
     */
    Stack forwardLinks;

    /**
     * Pane that shows the current page; its getPage() is the URL pushed onto the history stacks.
     */
    JEditorPane p;

    /**
     * The caller only needs to construct the window, since it makes itself visible; if setup
     * throws, an error dialog is shown instead.
     */
    public frmHelp()
    {
        try
        {
            this.backLinks = new Stack();
            this.forwardLinks = new Stack();
            this.jbInit();
            this.validate();
            this.setVisible(true);
        }
        catch(Exception exception)
        {
            JOptionPane.showMessageDialog(this, "Problem displaying help! Contact the developer.",
                                          "Fatal Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Sets us up the GUI
     *
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
        BorderLayout borderLayout1 = new BorderLayout();
        JPanel contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(borderLayout1);
        this.setSize(new Dimension(502, 422));
        this.setTitle("JCrypt Online Help");
        p = new JEditorPane();
        p.addHyperlinkListener(new Hyperactive(this));
        // The HTML kit makes the pane render help pages as HTML rather than as plain text.
        p.setEditorKit(new HTMLEditorKit());

        // A relative path is resolved against the working directory, so the home page loads only
        // when the program runs from the folder holding helpIndex.htm.
        File f = new File("helpIndex.htm");
        try
        {
            p.setPage(f.toURI().toURL());
        }
        catch(FileNotFoundException e)
        {
            JOptionPane.showMessageDialog(this, "Could not find the help file! Make sure that you installed the program correctly.", "Fatal Error", JOptionPane.ERROR_MESSAGE);
        }
        catch(IOException e)
        {
            JOptionPane.showMessageDialog(this, "Problem opening the help file! Make sure that you installed the program correctly.", "Fatal Error (PEBKAC)", JOptionPane.ERROR_MESSAGE);
        }

        // A JEditorPane fires hyperlink events only when it is not editable, so links would not
        // respond without this line.
        p.setEditable(false);

        JToolBar t = new JToolBar();
        JButton btnBack = new JButton();
        JButton btnForward = new JButton();
        JButton btnHome = new JButton();
        JButton btnClose = new JButton();

        btnBack.setText("Back");
        btnBack.addActionListener(new BackListener(this));
        btnForward.setText("Forward");
        btnForward.addActionListener(new ForwardListener(this));
        btnHome.setText("Home");
        btnHome.addActionListener(new HomeListener(this));
        btnClose.setText("Close");
        btnClose.addActionListener(new CloseListener(this));
        t.add(btnBack);
        t.add(btnForward);
        t.add(btnHome);
        t.add(btnClose);

        contentPane.add(p, BorderLayout.CENTER);
        contentPane.add(t, BorderLayout.NORTH);
    }


    /**
     * Load the page stored on the top of the stack of previous pages
     *
     * @param e
     */
	@SuppressWarnings("unchecked")
	public void doBack(ActionEvent e)
    {
        // With no history, Back does nothing. Example: home A, link to B (back [A]), link to C
        // (back [A,B]); Back shows B with back [A] and forward [C].
        if(!this.backLinks.isEmpty())
        {
            URL u = (URL)this.backLinks.pop();
            this.forwardLinks.push(p.getPage());
            try
            {
                this.p.setPage(u);
                this.p.validate();
                p.repaint();
            }
            catch(IOException e1)
            {
                JOptionPane.showMessageDialog(this, "Could not find the help file! Make sure that you installed the program correctly.", "Fatal Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Load the page stored on the top of the next pages stack
     *
     * @param e
     */
	@SuppressWarnings("unchecked")
	public void doForward(ActionEvent e)
    {
        // Mirror of doBack: from the example there, Forward shows C again with back [A,B] and
        // forward empty.
        if(!this.forwardLinks.isEmpty())
        {
            URL u = (URL)this.forwardLinks.pop();
            this.backLinks.push(p.getPage());
            try
            {
                this.p.setPage(u);
                this.p.validate();
            }
            catch(IOException e1)
            {
                JOptionPane.showMessageDialog(this, "Could not find the help file! Make sure that you installed the program correctly.", "Fatal Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Load the home page
     *
     * @param e
     */
	@SuppressWarnings("unchecked")
	public void doHome(ActionEvent e)
    {
        try
        {
            // The current page is pushed even when it is already the home page, so pressing Home
            // twice leaves two entries to step back through.
            this.backLinks.push(p.getPage());
            this.p.setPage(new File("helpIndex.htm").toURI().toURL());
            this.p.validate();
            //make sure we can't go forward from here
            this.forwardLinks = new Stack();
        }
        catch(FileNotFoundException e1)
        {
            e1.printStackTrace();
        }
        catch(IOException e1)
        {
            JOptionPane.showMessageDialog(this, "Could not find the help file! Make sure that you installed the program correctly.", "Fatal Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Close this window. Only closes THIS window.
     *
     * @param e
     */
    public void doClose(ActionEvent e)
    {
        // Only this help window is released; the main window and its other windows keep running.
        this.dispose();
    }

    /**
     * Remember the current page before following a link, and clear forward links
     */
	@SuppressWarnings("unchecked")
    public void doLink()
    {
        // Only records history; loading the new page is left to the caller.
        this.backLinks.push(p.getPage());
        this.forwardLinks = new Stack();
    }
}
