/*
 * Plugin kind that also offers getInfo, mapping one string to another.
 */
package landalia;

public interface Informer extends CryptPlugin{
   public abstract String getInfo(String s);
}
