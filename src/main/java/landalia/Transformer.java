/*
 * Plugin kind with transform; CryptReflector hands its result to setInput.
 */
package landalia;

public interface Transformer extends CryptPlugin{

   public abstract String transform(String s);
}
