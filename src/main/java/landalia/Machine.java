/*
 * Plugin kind that adds separate encode and decode operations on strings.
 */
package landalia;

public interface Machine extends CryptPlugin{

   public abstract String encode(String s);
   public abstract String decode(String s);
}
