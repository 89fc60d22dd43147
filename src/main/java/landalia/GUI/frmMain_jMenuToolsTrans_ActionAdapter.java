/*
 * Forwards each action event unchanged to the frmMain window's jMenuToolsTrans_actionPerformed
 * handler, so the menu action runs in that class.
 */
package landalia.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jMenuToolsTrans_ActionAdapter implements ActionListener {
	frmMain adaptee;

	frmMain_jMenuToolsTrans_ActionAdapter(frmMain adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent actionEvent) {
		adaptee.jMenuToolsTrans_actionPerformed(actionEvent);
	}
}
