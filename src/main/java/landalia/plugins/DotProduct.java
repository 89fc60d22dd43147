package landalia.plugins;

import landalia.Informer;

import java.util.Arrays;

/*
 * Dot Product 
 * 
 * Computes the dot product of the letter counts of a string with the
 * American English letter frequencies under each of the 26 shifts.
 * 
 */
public class DotProduct implements Informer{
	
	public static final String toName = "DotProduct";
	public static final String toString = "Dot Product";
	private String text;
	private int alphaCounts[] = new int[26];
	private String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public DotProduct() {
		Arrays.fill(alphaCounts, 0);
	}
	
	public String getInfo(String inp) {
		return doStuff(inp);
	}
	
	public String doStuff(String s) {
		int index = -1;
		// Counts start again on each call, so a report covers only this text.
		Arrays.fill(alphaCounts, 0);
		s = s.toUpperCase();
		for (int i = 0; i < s.length(); i++) {
			if ( (index = alpha.indexOf(s.charAt(i))) != -1)
				alphaCounts[index]++;
		}
		// A fresh table on each call, because shift rotates its array in place.
		int[] l = (new AmericanEnglishLang()).getFreqs();
		int[] prods = new int[26];
		for (int i = 0; i < 26; i++) {
			// The product is taken before rotating, so prods[i] uses the table rotated by i.
			int prd = 0;
			for (int j = 0; j < 26; j++) {
				prd += alphaCounts[j] * l[j];
			}
			prods[i] = prd;
			l = shift(l);
		}

		// Ties keep the lowest index, so text with no letters reports A as the best fit.
		int max = 0;
		for (int i = 0; i < 26; i++) {
			if (prods[i] > prods[max])
				max = i;
		}
		StringBuffer f = new StringBuffer();
		f.append("Dot Product");
		f.append("Best fit is: "); f.append(alpha.charAt(max)); f.append("\n");
		for (int i = 0; i < 26; i++) {
			f.append("Shifted by ");
			f.append(alpha.charAt(i));
			f.append(": ");
			f.append(prods[i]);
			f.append("\n");
		}
		return f.toString();
	}
	
	// rotates the array right by one, in place
	private int[] shift(int l[]) {
		int hld = l[l.length - 1];
		for (int i = l.length - 2; i > -1; i--) {
			l[i + 1] = l[i];
		}
		l[0] = hld;
		return l;
	}
}
