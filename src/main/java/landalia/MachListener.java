/*
 * Listener type startMachine takes; adds nothing to CryptListener.
 */
package landalia;

public interface MachListener extends CryptListener{
}
