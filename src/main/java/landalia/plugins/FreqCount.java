/*
 * Counts the letters A to Z in text passed to doStuff and reports the totals, one line per letter.
 * doStuff adds to the stored counts and getInfo only reads them, so totals build up across calls.
 */
package landalia.plugins;

import landalia.Informer;

import java.util.Arrays;

/*
 * FreqCount 
 * 
 * Counts how often each letter of the alphabet occurs in a string.
 * 
 */
public class FreqCount implements Informer{
	
	public static final String toName = "FrequencyCounter";
	public static final String toString = "Frequency Counter";
	private String text;
	private int alphaCounts[] = new int[26];
	private String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public FreqCount() {
		Arrays.fill(alphaCounts, 0);
	}
	
	/**
	 * Reads only the stored counts, and inp is never examined.
	 */
	public String getInfo(String inp) {
		StringBuffer ret = new StringBuffer();
		ret.append("Alphabetic Frequencies\n");
		for (int i = 0; i < 26; i++) {
			ret.append(alpha.charAt(i));
			ret.append(": ");
			ret.append(alphaCounts[i]);
			ret.append("\n");
		}
		return ret.toString();
	}
	
	public String doStuff(String s) {
		int index = -1;
		s = s.toUpperCase();
		for (int i = 0; i < s.length(); i++) {
			if ( (index = alpha.indexOf(s.charAt(i))) != -1)
				alphaCounts[index]++;
		}
		return getInfo(s);
	}
}
