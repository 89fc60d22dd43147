/*
 * Listener that takes a Transformer's result back through setInput.
 */
package landalia;

public interface TransformListener extends CryptListener{
   public abstract void setInput(String s);
}
