/*
 * Passes each action event to CryptReflector.btnOK_actionPerformed together with the Class fixed
 * at construction, so each OK button is bound to one plugin class when its dialog is built.
 */
package landalia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK clicks together with the plugin class, so the reflector can build the plugin and
 * apply its options.
 */
class CryptReflector_btnOK_actionAdapter implements ActionListener {
   private CryptReflector adaptee;
   private Class machine;
   CryptReflector_btnOK_actionAdapter(CryptReflector adaptee, Class machine) {
      this.adaptee = adaptee;
      this.machine = machine;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.btnOK_actionPerformed(e, machine);
   }
}
