/*
 * Returns the input without any character that Character.isWhitespace accepts, such as spaces,
 * tabs and line breaks; doStuff gives the same result.
 */
package landalia.plugins;

import landalia.Transformer;

public class WhitespaceEliminator implements Transformer {

	public static final String toName = "WhitespaceEliminator";
	public static final String toString = "Whitespace Eliminator";

	@Override
	public String transform(String inp) {
		StringBuffer ret = new StringBuffer();

		for (int i = 0; i < inp.length(); i++) {
			if (!Character.isWhitespace(inp.charAt(i)))
				ret.append(inp.charAt(i));
		}

		return ret.toString();
	}

	@Override
	public String doStuff(String s) {
		return transform(s);
	}
}
