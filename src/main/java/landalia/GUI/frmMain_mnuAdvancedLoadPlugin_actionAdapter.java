/*
 * Passes each action event straight to frmMain's mnuAdvancedLoadPlugin_actionPerformed, so this
 * menu item's behaviour lives in that window class.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_mnuAdvancedLoadPlugin_actionAdapter implements ActionListener {
	 private frmMain adaptee;
	  frmMain_mnuAdvancedLoadPlugin_actionAdapter(frmMain adaptee) {
		    this.adaptee = adaptee;
		  }
		  public void actionPerformed(ActionEvent e) {
		    adaptee.mnuAdvancedLoadPlugin_actionPerformed(e);
		  }
}
