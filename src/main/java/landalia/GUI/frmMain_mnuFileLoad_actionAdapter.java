/*
 * Relays each action event unchanged to frmMain's mnuFileLoad_actionPerformed handler, so the
 * behaviour lives in the window class.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_mnuFileLoad_actionAdapter implements ActionListener {
	  private frmMain adaptee;
	  frmMain_mnuFileLoad_actionAdapter(frmMain adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e) {
	    adaptee.mnuFileLoad_actionPerformed(e);
	  }
	}
