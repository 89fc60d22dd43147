/*
 * Runs a Playfair cipher over a 5x5 char grid stored by column: cell index i (0 to 24) lives at
 * square[i % 5][i / 5], which is row i / 5 and column i % 5. setOptionKeyword fills and prints the
 * grid, and must run first, because until then every cell is '\0' and no letter is found. doStuff
 * cleans the text, walks it two letters at a time, and applies the row, column or rectangle rule
 * forward or backward according to encoder. encode and decode set that flag for one call only and
 * then restore it.
 */
package landalia.plugins;

import landalia.Machine;

public class RealPlayfair implements Machine {

	private boolean encoder = false;

	public static final String toName = "Playfair";
	public static final String toString = "Playfair";

	// indexed as square[column][row]
	private char[][] square = new char[5][5];

	private String alpha = "ABCDEFGHIKLMNOPQRSTUVWXYZ";

	public String encode(String text) {
		boolean t = encoder;
		encoder = true;
		String temp = doStuff(text);
		encoder = t;
		return temp;
	}

	public String decode(String text) {
		boolean t = encoder;
		encoder = false;
		String temp = doStuff(text);
		encoder = t;
		return temp;
	}

	public void setOptionKeyword(String s) {
		s = s.toUpperCase();
		s = s.replace('J', 'I');
		// Only letters take a cell, so a space or other mark cannot push a letter out of the grid.
		s = s.replaceAll("[^" + alpha + "]", "");
		int realLength = 0;

		for (int i = 0; i < s.length(); i++) {
			// This is true only at a letter's first occurrence, so repeated letters are skipped.
			// realLength counts the cells filled so far.
			if (s.indexOf(s.charAt(i)) == i) {
				square[realLength % 5][realLength / 5] = s.charAt(i);
				realLength++;
			}
		}

		// i is the next free cell and j walks the alphabet. A letter already in the keyword undoes
		// the step with i--, so the next letter fills that cell. j stays within 25 because exactly
		// 25 - realLength letters are missing from the keyword.
		for (int i = realLength, j = 0; i < 25; i++, j++) {
			if (s.indexOf(alpha.charAt(j)) != -1)
				i--;
			else
				square[i % 5][i / 5] = alpha.charAt(j);
		}

		for (int i = 0; i < 5; i++) {
			for (int k = 0; k < 5; k++)
				System.out.print(square[k][i]);
			System.out.println("");
		}
	}

	public void setOptionEncode(boolean b) {
		encoder = b;
	}

	/**
	 * Returns the cell index, row * 5 + column, or -1 when the letter is absent. J is looked up as
	 * I.
	 */
	private int findLetterIndex(char c) {
		int ret = -1;
		if (c == 'J')
			c = 'I';
		for (int i = 0; i < 25; i++) {
			if (square[i % 5][i / 5] == c)
				ret = i;
		}
		return ret;
	}

	private String elimWhite(String inp) {
		StringBuffer ret = new StringBuffer();

		for (int i = 0; i < inp.length(); i++) {
			if (!Character.isWhitespace(inp.charAt(i)))
				ret.append(inp.charAt(i));
		}
		return ret.toString();
	}

	public String doStuff(String s) {
		StringBuffer result = new StringBuffer();
		if (encoder) {
			s = elimWhite(s);
			s = s.toUpperCase();
			// Punctuation and digits have no cell and are dropped like whitespace.
			s = s.replaceAll("[^A-Z]", "");
			// i is the index of the second letter of the current pair.
			for (int i = 1; i <= s.length(); i += 2) {
				// A last letter left without a partner, once the doubled letters have shifted the
				// pairs, is padded with X, or with Q when it is X.
				if (i == s.length())
					s = s + (s.charAt(i - 1) == 'X' ? "Q" : "X");
				String digram;
				if (s.charAt(i - 1) == s.charAt(i)) {
					if (s.charAt(i - 1) == 'X')
						digram = s.charAt(i - 1) + "Q";
					else
						digram = s.charAt(i - 1) + "X";
					// After i += 2, stepping back one makes the doubled letter open the next pair.
					i--;
				} else
					digram = s.charAt(i - 1) + "" + s.charAt(i);
				int ind[] = findDigramIndices(digram);
				char[] ret = new char[2];

				if (ind[0] / 5 == ind[1] / 5) {
					// In the same row, step one column right; column 4 goes back by 4 to column 0.
					if (ind[0] % 5 == 4)
						ind[0] -= 4;
					else
						ind[0]++;
					if (ind[1] % 5 == 4)
						ind[1] -= 4;
					else
						ind[1]++;
					ret[0] = square[ind[0] % 5][ind[0] / 5];
					ret[1] = square[ind[1] % 5][ind[1] / 5];
				} else if (ind[0] % 5 == ind[1] % 5) {
					// In the same column, adding 5 moves one row down, and % 25 takes row 4 back
					// to row 0.
					ind[0] = (ind[0] + 5) % 25;
					ind[1] = (ind[1] + 5) % 25;
					ret[0] = square[ind[0] % 5][ind[0] / 5];
					ret[1] = square[ind[1] % 5][ind[1] / 5];
				} else {
					// Rectangle: each letter keeps its row and takes the other letter's column.
					ret[0] = square[ind[1] % 5][ind[0] / 5];
					ret[1] = square[ind[0] % 5][ind[1] / 5];
				}

				result.append(ret[0]);
				result.append(ret[1]);
				result.append(" ");
			}
		} else {
			s = elimWhite(s);
			s = s.toUpperCase();
			s = s.replaceAll("[^A-Z]", "");

			// An odd-length ciphertext is padded with X so that every letter has a partner.
			if (s.length() % 2 != 0)
				s = s + "X";

			for (int i = 1; i < s.length(); i += 2) {
				String digram;
				if (s.charAt(i - 1) == s.charAt(i)) {
					if (s.charAt(i - 1) == 'X')
						digram = s.charAt(i - 1) + "Q";
					else
						digram = s.charAt(i - 1) + "X";
					i--;
				} else
					digram = s.charAt(i - 1) + "" + s.charAt(i);

				int ind[] = findDigramIndices(digram);
				char[] ret = new char[2];

				if (ind[0] / 5 == ind[1] / 5) {
					if (ind[0] % 5 == 0)
						ind[0] += 4;
					else
						ind[0]--;
					if (ind[1] % 5 == 0)
						ind[1] += 4;
					else
						ind[1]--;
					ret[0] = square[ind[0] % 5][ind[0] / 5];
					ret[1] = square[ind[1] % 5][ind[1] / 5];
				} else if (ind[0] % 5 == ind[1] % 5) {
					// Adding 25 before subtracting 5 keeps the index non-negative. Cell 2 becomes
					// 27 and then 22, the same column in the bottom row.
					if (ind[0] - 5 < 0)
						ind[0] += 25;
					if (ind[1] - 5 < 0)
						ind[1] += 25;
					ind[0] = (ind[0] - 5) % 25;
					ind[1] = (ind[1] - 5) % 25;
					ret[0] = square[ind[0] % 5][ind[0] / 5];
					ret[1] = square[ind[1] % 5][ind[1] / 5];
				} else {
					ret[0] = square[ind[1] % 5][ind[0] / 5];
					ret[1] = square[ind[0] % 5][ind[1] / 5];
				}

				result.append(ret[0]);
				result.append(ret[1]);
				result.append(" ");
			}
		}

		return result.toString();
	}

	private int[] findDigramIndices(String digram) {
		int[] ret = new int[2];
		ret[0] = findLetterIndex(digram.charAt(0));
		ret[1] = findLetterIndex(digram.charAt(1));
		return ret;
	}

}
