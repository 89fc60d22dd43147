/*
 * Writes each letter or space as its position in a 27-character alphabet, in a chosen base and
 * zero-padded to a fixed width, and reads such digit groups back. setOptionBaseNumber sets both
 * the base and the width. encode and decode set the direction flag only for one doStuff call,
 * while transform uses whatever flag is set, which defaults to decoding.
 */
package landalia.plugins;

import landalia.Transformer;

public class SimpleBaseNumberEncipher implements Transformer {
	private String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ ";
	private int baseNumber = 2;
	private int digits = 5;

	public static final String toName = "SimpleBaseNumberEncipher";
	public static final String toString = "Base Translator";

	private boolean encoder = false;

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

	/**
	 * Example: C has index 2, which is 10 in base 2 and is padded to 00010. The space, index 26,
	 * gives 11010. The index is also printed to standard output.
	 */
	public String encodeChar(char plainChar) {
		String cipherChar;
		int j = alphabet.indexOf(plainChar);
		System.out.println(j);

		cipherChar = Integer.toString(j, baseNumber);
		if (cipherChar.length() < digits) {
			int diff = digits - cipherChar.length();
			for (int i = 0; i < diff; i++) {
				cipherChar = "0" + cipherChar;
			}
			return cipherChar;
		}
		return cipherChar;
	}

	/**
	 * Values past the alphabet wrap modulo 27. In base 2, 11111 is 31 and decodes as E.
	 */
	public String decodeChar(String cipherChar) {
		int i = Integer.parseInt(cipherChar, baseNumber);
		return "" + alphabet.charAt(i % alphabet.length());
	}

	/**
	 * The width is enough to hold 26. In base 2 that is 11010 (5 digits), in base 3 it is 222 (3),
	 * in base 6 it is 42 (2), in base 26 it is 10 (2), and above 26 it is one digit.
	 */
	public void setOptionBaseNumber(int base) {
		// A base below 2 leaves the previous width in place.
		this.baseNumber = base;
		if (this.baseNumber == 2)
			this.digits = 5;
		if ((this.baseNumber > 2) && (this.baseNumber < 6))
			this.digits = 3;
		if ((this.baseNumber > 5) && (this.baseNumber < 27))
			this.digits = 2;
		if (this.baseNumber > 26)
			this.digits = 1;
	}

	public void setOptionEncode(boolean encode) {
		this.encoder = encode;
	}

	public String doStuff(String text) {
		String cipherText;
		if (this.encoder) {
			cipherText = "";
			text = text.toUpperCase();
			for (int x = 0; x < text.length(); x++) {
				// Characters outside the alphabet, such as digits and punctuation, are dropped.
				if (this.alphabet.indexOf(text.charAt(x)) != -1) {
					cipherText += encodeChar(text.charAt(x));
				}
			}
			return cipherText;
		}
		String plainText = "";
		String cipherChar = "";
		int counter = 0;
		text = text.toUpperCase();
		for (int x = 0; x < text.length(); x++) {
			// Only digits of the chosen base are taken; letters count above base 10, and any other
			// character is passed over.
			if (Character.digit(text.charAt(x), this.baseNumber) != -1) {
				cipherChar += text.charAt(x);
				counter++;
			}
			// Each full group becomes one character. A shorter group left at the end is dropped.
			if (counter == this.digits) {
				plainText += decodeChar(cipherChar);
				counter = 0;
				cipherChar = "";
			}
		}
		return plainText;
	}

	@Override
	public String transform(String inp) {
		return doStuff(inp);
	}
}
