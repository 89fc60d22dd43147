/*
 * Passes each action event, unchanged, to CryptReflector.btnCancel_actionPerformed on the
 * reflector fixed at construction, and keeps no other state.
 */
package landalia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel clicks to the reflector that built the dialog.
 */
class CryptReflector_btnCancel_actionAdapter implements ActionListener {
  private CryptReflector adaptee;
  CryptReflector_btnCancel_actionAdapter(CryptReflector adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnCancel_actionPerformed(e);
  }
}
