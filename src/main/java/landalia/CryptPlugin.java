/*
 * The shared plugin contract: doStuff takes the input text and returns the result text.
 */
package landalia;

public interface CryptPlugin{
   abstract String doStuff(String orig);
}
