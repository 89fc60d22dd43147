/*
 * Builds a dialog whose label copies the parent frame's title, and listens to its own OK button so
 * that it disposes itself.
 */
package landalia.GUI;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Help > About box: the program's name, as the main window titles it, and an OK button that
 * closes the box.
 */
public class frmMain_AboutBox extends JDialog implements ActionListener
{
    private static final long serialVersionUID = 1L;
    JButton btnOK = new JButton();

    public frmMain_AboutBox(Frame parent)
    {
        super(parent);
        this.setTitle("About");
        // parent must not be null, because its title is read here, even though JDialog itself
        // accepts a null owner.
        JLabel lblName = new JLabel(parent.getTitle(), SwingConstants.CENTER);
        btnOK.setText("OK");
        btnOK.addActionListener(this);
        this.getContentPane().add(lblName, BorderLayout.CENTER);
        this.getContentPane().add(btnOK, BorderLayout.SOUTH);
    }

    public void actionPerformed(ActionEvent e)
    {
        // dispose, rather than hiding, releases the dialog's window resources.
        this.dispose();
    }
}
