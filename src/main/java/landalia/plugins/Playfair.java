/*
 * Enciphers and deciphers text with a Playfair square, a 5x5 grid of the 25 letters without J held
 * as five row strings. setOptionKeyword fills the rows and must run first, since every pair lookup
 * searches them. encode cleans the text, cuts it into letter pairs, splits doubled letters with X
 * (Y after X), pads an odd end the same way, and hands each pair to encodeDigram. decode regroups
 * the letters into pairs and inverts each one with decodeDigram. doStuff prints the square to
 * standard output, then repeats one of those two loops, chosen by the flag from setOptionEncode.
 */
package landalia.plugins;

import landalia.Machine;

public class Playfair implements Machine {
	/**
	 * Each row gains five letters when setOptionKeyword runs. While a row is still empty,
	 * enciphering a pair indexes it and throws StringIndexOutOfBoundsException.
	 */
	private String[] playfairSquare = { "", "", "", "", "" };
	private String alphabet = "ABCDEFGHIKLMNOPQRSTUVWXYZ";
	/**
	 * Only doStuff reads this flag; encode and decode ignore it.
	 */
	private boolean encoder;
	public static String toName = "Playfair";
	public static String toString = "Playfair";

	/**
	 * Example: HELLO is paired as HE, LX, LO, because the second L opens a new pair once the first
	 * is closed with X. Each pair closed inside the loop is followed by a space, while a pair
	 * padded at the end is not.
	 */
	public String encode(String text) {
		text = text.toUpperCase();
		text = text.replace('J', 'I');
		// Dropped first, so the last letter of the text is the last character and gets its pad.
		text = text.replaceAll("[^" + this.alphabet + "]", "");
		String digram = "";
		String cipherText = "";
		int counter = 0;
		for (int x = 0; x < text.length(); x++) {
			boolean done = false;
			if (this.alphabet.indexOf(text.charAt(x)) != -1) {
				// For a doubled letter, the first copy is closed with X and encoded. done stays
				// false, so the repeated letter falls through to the counter == 0 branch and opens
				// the next pair.
				if ((counter == 1) && (text.charAt(x) == digram.charAt(0)) && (text.charAt(x) != 'X') && (!done)) {
					digram += "X";
					cipherText += encodeDigram(digram) + " ";
					counter = 0;
					digram = "";
				}
				// An X doubled with X is split with Y instead, since padding it with X would give
				// a doubled pair again.
				if ((counter == 1) && (text.charAt(x) == digram.charAt(0)) && (text.charAt(x) == 'X') && (!done)) {
					digram += "Y";
					cipherText += encodeDigram(digram) + " ";
					counter = 0;
					digram = "";
				}
				if ((counter == 1) && (text.charAt(x) != digram.charAt(0)) && (!done)) {
					digram += text.charAt(x);
					cipherText += encodeDigram(digram) + " ";
					counter = 0;
					digram = "";
					done = true;
				}
				if ((counter == 0) && (!done)) {
					digram += text.charAt(x);
					counter++;
					done = true;
					// A lone last letter is padded like a doubled one, with X, or with Y when it
					// is X. Example: ABC ends with the pair CX.
					if ((x == text.length() - 1) && (text.charAt(x) != 'X')) {
						digram += "X";
						cipherText += encodeDigram(digram);
					}
					if ((x == text.length() - 1) && (text.charAt(x) == 'X')) {
						digram += "Y";
						cipherText += encodeDigram(digram);
					}
				}
			}
		}
		return cipherText;
	}

	/**
	 * Non-alphabet characters are skipped, including J and the spaces that encode writes. Pad
	 * letters X and Y stay in the result. A final letter without a partner is dropped, and pairs
	 * are joined with no separator.
	 */
	public String decode(String text) {
		text = text.toUpperCase();
		String digram = "";
		String plainText = "";
		int counter = 0;
		for (int x = 0; x < text.length(); x++) {
			boolean done = false;
			if (this.alphabet.indexOf(text.charAt(x)) != -1) {
				// encode never emits a pair of two equal letters, so such a pair is rejected.
				if ((counter == 1) && (text.charAt(x) == digram.charAt(0))) {
					throw new IllegalArgumentException("This text is not properly enciphered");
				}
				if ((counter == 1) && (!done)) {
					digram += text.charAt(x);
					plainText += decodeDigram(digram);
					counter = 0;
					digram = "";
					done = true;
				}
				if ((counter == 0) && (!done)) {
					digram += text.charAt(x);
					counter++;
					done = true;
				}
			}
		}
		return plainText;
	}

	/**
	 * Finds each letter's row and column in the square, then applies one of three rules. In the
	 * same row, each letter moves one column right; in the same column, each moves one row down;
	 * otherwise each letter keeps its row and takes the other letter's column. A letter not found
	 * leaves its coordinates at 0.
	 */
	public String encodeDigram(String digram) {
		int[][] coords = new int[2][2];
		boolean done = false;
		for (int x = 0; x < 5; x++) {
			if (this.playfairSquare[x].indexOf(digram.charAt(0)) != -1) {
				coords[0][0] = x;
				coords[0][1] = this.playfairSquare[x].indexOf(digram.charAt(0));
			}
			if (this.playfairSquare[x].indexOf(digram.charAt(1)) != -1) {
				coords[1][0] = x;
				coords[1][1] = this.playfairSquare[x].indexOf(digram.charAt(1));
			}
		}
		// This rule is checked first, so a pair of equal letters, which shares both row and
		// column, takes the row rule.
		if ((coords[0][0] == coords[1][0]) && (!done)) {
			coords[0][1] += 1;
			// Wraps the last column to the first: column 4 + 1 = 5 becomes 0.
			if (coords[0][1] > 4) {
				coords[0][1] -= 5;
			}
			coords[1][1] += 1;
			if (coords[1][1] > 4) {
				coords[1][1] -= 5;
			}
			digram = String.valueOf(this.playfairSquare[coords[0][0]].charAt(coords[0][1]))
					+ this.playfairSquare[coords[1][0]].charAt(coords[1][1]);
			
			done = true;
		}
		if ((coords[0][1] == coords[1][1]) && (!done)) {
			coords[0][0] += 1;
			if (coords[0][0] > 4) {
				coords[0][0] -= 5;
			}
			coords[1][0] += 1;
			if (coords[1][0] > 4) {
				coords[1][0] -= 5;
			}
			digram = String.valueOf(this.playfairSquare[coords[0][0]].charAt(coords[0][1]))
					+ this.playfairSquare[coords[1][0]].charAt(coords[1][1]);
			
			done = true;
		}
		if ((coords[0][0] != coords[1][0]) && (coords[0][1] != coords[1][1])
				&& (!done)) {
			// String.replace swaps every occurrence of a character. That still yields one swap per
			// letter here, because the two letters differ and both new letters come from other
			// cells of the rectangle.
			digram = digram.replace(digram.charAt(0),
					this.playfairSquare[coords[0][0]].charAt(coords[1][1]));
			digram = digram.replace(digram.charAt(1),
					this.playfairSquare[coords[1][0]].charAt(coords[0][1]));
			done = true;
		}
		return digram;
	}

	/**
	 * Inverts encodeDigram. The same row shifts one column left, the same column shifts one row
	 * up, and the rectangle swap is its own inverse.
	 */
	public String decodeDigram(String digram) {
		int[][] coords = new int[2][2];
		boolean done = false;
		for (int x = 0; x < 5; x++) {
			if (this.playfairSquare[x].indexOf(digram.charAt(0)) != -1) {
				coords[0][0] = x;
				coords[0][1] = this.playfairSquare[x].indexOf(digram.charAt(0));
			}
			if (this.playfairSquare[x].indexOf(digram.charAt(1)) != -1) {
				coords[1][0] = x;
				coords[1][1] = this.playfairSquare[x].indexOf(digram.charAt(1));
			}
		}
		if ((coords[0][0] == coords[1][0]) && (!done)) {
			coords[0][1] -= 1;
			// Column 0 - 1 = -1 wraps to 4.
			if (coords[0][1] < 0) {
				coords[0][1] += 5;
			}
			coords[1][1] -= 1;
			if (coords[1][1] < 0) {
				coords[1][1] += 5;
			}
			digram = String.valueOf(this.playfairSquare[coords[0][0]].charAt(coords[0][1]))
					+ this.playfairSquare[coords[1][0]].charAt(coords[1][1]);
			done = true;
		}
		if ((coords[0][1] == coords[1][1]) && (!done)) {
			coords[0][0] -= 1;
			if (coords[0][0] < 0) {
				coords[0][0] += 5;
			}
			coords[1][0] -= 1;
			if (coords[1][0] < 0) {
				coords[1][0] += 5;
			}
			digram = String.valueOf(this.playfairSquare[coords[0][0]].charAt(coords[0][1]))
					+ this.playfairSquare[coords[1][0]].charAt(coords[1][1]);
			done = true;
		}
		if ((coords[0][0] != coords[1][0]) && (coords[0][1] != coords[1][1])
				&& (!done)) {
			digram = digram.replace(digram.charAt(0),
					this.playfairSquare[coords[0][0]].charAt(coords[1][1]));
			digram = digram.replace(digram.charAt(1),
					this.playfairSquare[coords[1][0]].charAt(coords[0][1]));
			done = true;
		}
		return digram;
	}

	/**
	 * The keyword letters come first, without repeats, then the unused alphabet letters. After
	 * five letters the row advances.
	 */
	public void setOptionKeyword(String keyword) {
		// Letters are appended to the rows, which start empty. A second call places nothing,
		// because every letter is already present.
		int column = 0;
		int row = 0;
		keyword = keyword.toUpperCase();
		keyword = keyword.replace('J', 'I');
		// Only alphabet letters may take a cell, or the square would overflow its five rows.
		keyword = keyword.replaceAll("[^" + this.alphabet + "]", "");

		// Letters already placed are skipped. Example: PLAYFAIR gives the rows PLAYF, IRBCD,
		// EGHKM, NOQST and UVWXZ.
		for (int x = 0; x < keyword.length(); x++) {
			if (checkPlayfairSquare(keyword.charAt(x)) == true) {
				this.playfairSquare[row] += keyword.charAt(x);
				column++;
				if (column == 5) {
					column -= 5;
					row++;
				}
			}
		}
		// After the 25th letter, row reaches 5. By then every letter is placed and the check
		// rejects the rest, so row 5 is never indexed.
		for (int x = 0; x < 25; x++) {
			if (checkPlayfairSquare(this.alphabet.charAt(x)) == true) {
				this.playfairSquare[row] += this.alphabet.charAt(x);
				column++;
				if (column == 5) {
					column -= 5;
					row++;
				}
			}
		}
	}

	/**
	 * Returns true while the letter is in none of the five rows, meaning it still needs a cell.
	 */
	public boolean checkPlayfairSquare(char checkChar) {
		if (this.playfairSquare[0].indexOf(checkChar) != -1) {
			return false;
		}
		if (this.playfairSquare[1].indexOf(checkChar) != -1) {
			return false;
		}
		if (this.playfairSquare[2].indexOf(checkChar) != -1) {
			return false;
		}
		if (this.playfairSquare[3].indexOf(checkChar) != -1) {
			return false;
		}
		if (this.playfairSquare[4].indexOf(checkChar) != -1) {
			return false;
		}
		return true;
	}

	public void setOptionEncode(boolean b) {
		this.encoder = b;
	}

	/**
	 * Prints each row first. The branches repeat the loops of encode and decode rather than
	 * calling those methods.
	 */
	public String doStuff(String text) {
		for (int j = 0; j < this.playfairSquare.length; j++) {
			System.out.println(this.playfairSquare[j]);
		}
		String digram;
		if (this.encoder == true) {
			text = text.toUpperCase();
			text = text.replace('J', 'I');
			text = text.replaceAll("[^" + this.alphabet + "]", "");
			digram = "";
			String cipherText = "";
			int counter = 0;
			for (int x = 0; x < text.length(); x++) {
				boolean done = false;
				if (this.alphabet.indexOf(text.charAt(x)) != -1) {
					if ((counter == 1) && (text.charAt(x) == digram.charAt(0))
							&& (text.charAt(x) != 'X') && (!done)) {
						digram += "X";
						cipherText += encodeDigram(digram) + " ";
						counter = 0;
						digram = "";
					}
					if ((counter == 1) && (text.charAt(x) == digram.charAt(0))
							&& (text.charAt(x) == 'X') && (!done)) {
						digram += "Y";
						cipherText += encodeDigram(digram) + " ";
						counter = 0;
						digram = "";
					}
					if ((counter == 1) && (text.charAt(x) != digram.charAt(0))
							&& (!done)) {
						digram += text.charAt(x);
						cipherText += encodeDigram(digram) + " ";
						counter = 0;
						digram = "";
						done = true;
					}
					if ((counter == 0) && (!done)) {
						digram += text.charAt(x);
						counter++;
						done = true;
						if ((x == text.length() - 1)
								&& (text.charAt(x) != 'X')) {
							digram += "X";
							cipherText += encodeDigram(digram);
						}
						if ((x == text.length() - 1)
								&& (text.charAt(x) == 'X')) {
							digram += "Y";
							cipherText += encodeDigram(digram);
						}
					}
				}
			}
			return cipherText;
		}

		text = text.toUpperCase();
		digram = "";
		String plainText = "";
		int counter = 0;
		for (int x = 0; x < text.length(); x++) {
			boolean done = false;
			if (this.alphabet.indexOf(text.charAt(x)) != -1) {
				if ((counter == 1) && (text.charAt(x) == digram.charAt(0))) {
					throw new IllegalArgumentException(
							"This text is not properly enciphered");
				}
				if ((counter == 1) && (!done)) {
					digram += text.charAt(x);
					plainText += decodeDigram(digram);
					counter = 0;
					digram = "";
					done = true;
				}
				if ((counter == 0) && (!done)) {
					digram += text.charAt(x);
					counter++;
					done = true;
				}
			}
		}

		return plainText;
	}
}
