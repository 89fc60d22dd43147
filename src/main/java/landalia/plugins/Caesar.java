package landalia.plugins;

import landalia.Machine;

public class Caesar implements Machine {

	private String alphabet;
	private int caesarShift;
	private boolean spaces;
	private boolean encoder;
	
	public static final String toName = "Caesar";
	public static final String toString = "Caesar Shift";
	
	
	//////////////////////////////////////////////////////////////
	//                Plugin library methods                    //
	//////////////////////////////////////////////////////////////
    public String encode(String text)   {
    	// Forces encoding for this call only, then restores the mode chosen by setOptionEncode.
    	boolean t = encoder;
    	encoder = true;
    	String temp = doStuff(text);
    	encoder = t;
    	return temp;
    }
    
    public String decode(String text)   {
    	boolean t = encoder;
    	encoder = false;
    	String temp = doStuff(text);
    	encoder = t;
    	return temp;
    }
    
	
	
	
	// Constructor
	public Caesar() {
		alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		caesarShift = 0;
		spaces = false;
		encoder = false;
	}

	/**
	 * direction is 1 to shift forward and -1 to shift back; the character must be one of alphabet.
	 */
	public char processChar(char interCipherChar, int direction) {
		// takes in character and returns processed character
		int value = alphabet.indexOf(interCipherChar) + (direction * caesarShift);
		// adjusts value so as not to go outside the characters in the alphabet
		if (value < 0) {
			// One wrap is enough because an index of 0..25 plus a shift of -25..25 stays within
			// -25..50; e.g. Y(24)+3=27 becomes 1, B.
			value = value + 26;
		}
		if (value > 25) {
			value = value - 26;
		}
		return alphabet.charAt(value);
	}

	public void setOptionShift(int newShift) {
		// allows all values to be 1 to 26 which are further mod 26 with zero
		// and made correct shifts for the caesar cipher
		if (newShift == 26) {
			// A shift of 26 equals no shift, so it is stored as 0; values 0 to 26 are accepted.
			newShift = 0;
		}
		if (newShift >= 0 && newShift <= 25)
			caesarShift = newShift;
		else
			throw new IllegalArgumentException("The shift must be between 1 and 26.");
	}

	public void setOptionKeepSpaces(boolean shouldKeepSpaces) {
		// makes either spaces or not spaces
		if (shouldKeepSpaces == true)
			spaces = shouldKeepSpaces;
		else
			spaces = false;
	}

	public void setOptionEncode(boolean isEncoder) {
		encoder = isEncoder;
	}

	/**
	 * Uppercases the input, drops every non-letter, and keeps spaces only when the spaces option
	 * is set.
	 */
	public String doStuff(String string) {
		if (encoder) {
			String cipherText = "";
			string = string.toUpperCase();
			for (int x = 0; x < string.length(); x++) {
				if (alphabet.indexOf(string.charAt(x)) != -1)
					cipherText += processChar(string.charAt(x), 1);
				if (spaces && string.charAt(x) == ' ')
					cipherText += " ";
			}
			return cipherText;
		}
		
		else {
			String plainText = "";
			string = string.toUpperCase();
			for (int x = 0; x < string.length(); x++) {
				if (alphabet.indexOf(string.charAt(x)) != -1)
					plainText += processChar(string.charAt(x), -1);
				if (spaces && string.charAt(x) == ' ')
					plainText += " ";
			}
			return plainText;
		
		}
	}
}
