/*
 * Relays each action event unchanged to frmMain's mnuFileSave_actionPerformed handler, so the
 * behaviour lives in the window class.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_mnuFileSave_actionAdapter implements ActionListener {
	  private frmMain adaptee;
	  frmMain_mnuFileSave_actionAdapter(frmMain adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.mnuFileSave_actionPerformed(e);
	  }
	}
