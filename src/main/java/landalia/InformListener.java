/*
 * Listener type startInform takes; adds nothing to CryptListener.
 */
package landalia;

public interface InformListener extends CryptListener{
}
