package landalia.plugins;

import landalia.Informer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/*
 * Lists every n-gram that occurs more than once, with its positions
 * in the text after whitespace has been removed.
 */
public class NGramFinder implements Informer {
	public static final String toName = "NGramFinder";
	public static final String toString = "N-Gram Finder";
	/**
	 * Starts at 0 until setOptionN is called.
	 */
	private int n;
	private HashMap m = new HashMap();
	
	public String getInfo(String inp) {
		return doStuff(inp);
	}
	
	public void setOptionN(int n) {
		this.n = n;
	}
	
	public String doStuff(String s) {
		StringBuffer ret = new StringBuffer();
		// Positions start again on each call, so a report covers only this text.
		m.clear();
		// Whitespace is removed and case is kept, so positions count from the start of the
		// stripped text.
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isWhitespace(s.charAt(i)))
				ret.append(s.charAt(i));
		}
		// Runs no times when the stripped text is shorter than n; e.g. "AB AB" with n=2 strips to
		// ABAB and records AB at 0 and 2, and BA at 1.
		for (int i = 0; i < ret.length() - n + 1; i++) {
			String gram = ret.substring(i, i + n);
			LinkedList myList; 
			if ( (myList = (LinkedList)m.get(gram)) != null) {
				myList.add(new Integer(i));
			}
			else {
				myList = new LinkedList();
				myList.add(new Integer(i));
				m.put(gram, myList);
			}
		}
		ret = new StringBuffer();
		ret.append(n); ret.append("-Grams:\n");
		// Only n-grams seen more than once are listed, in HashMap order, which is unspecified.
		for (Iterator i = m.entrySet().iterator(); i.hasNext(); ) {
			Map.Entry e = (Map.Entry)i.next();
			LinkedList myList = (LinkedList)e.getValue();
			if (myList.size() > 1) {
				ret.append(e.getKey());
				ret.append(": ");
				for(Iterator j = myList.iterator(); j.hasNext(); ) {
					ret.append(j.next()); ret.append(" ");
				}
				ret.append("\n");
			}
		}
		return ret.toString();
	}
}
