/*
 * Deals characters round-robin into n sections and joins the sections with newlines. With n = 3,
 * "abcdefg" becomes "adg\nbe\ncf". setOptionNumberOfSplits must set n to at least 1 first, because
 * with the default 0, transform throws.
 */
package landalia.plugins;

import landalia.Transformer;

public class TextSplitter implements Transformer {

	private int n;

	public static final String toName = "TextSplitter";
	public static final String toString = "Text Splitter";

	public String transform(String inp) {
		StringBuffer sect[] = new StringBuffer[n];
		for (int i = 0; i < n; i++)
			sect[i] = new StringBuffer();

		for (int i = 0; i < inp.length(); i++) {
			sect[i % n].append(inp.charAt(i));
		}

		StringBuffer ret = new StringBuffer();

		for (int i = 0; i < n - 1; i++) {
			ret.append(sect[i]);
			ret.append("\n");
		}
		ret.append(sect[n - 1]);

		return ret.toString();
	}

	public void setOptionNumberOfSplits(int n) {
		this.n = n;
	}

	@Override
	public String doStuff(String s) {
		return transform(s);
	}

}
