/*
 * Marks an action listener that also supplies the input text plugins work on.
 */
package landalia;

import java.awt.event.ActionListener;

public interface CryptListener extends ActionListener{
   abstract String getInput();
}
