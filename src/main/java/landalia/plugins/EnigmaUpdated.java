package landalia.plugins;

import landalia.Machine;

/*
 * Program to model one three rotor German 
 * Enigma machine.
 * 
 * Modified for library implementation
 * 
 */

public class EnigmaUpdated implements Machine {
	
    
  //variables
  public static final int rotorQuantity = 3;

  /**
   * Maps slot 0..2 to rotor number 0..2; the setters store the chosen rotor number minus one.
   */
  public int[] rotorOrder = new int[rotorQuantity];

  /**
   * Indexed by rotor number, not by slot, so a rotor keeps its position when it moves to another
   * slot.
   */
  int[] rotorPosition = new int[rotorQuantity];

  /**
   * Also indexed by rotor number; entries left unset stay 0.
   */
  public int[] notchPoint = new int[rotorQuantity];

  public int currentPosition = 0;

  public String[][] rotorArray = new String[rotorQuantity][2];

  public String[] reflectorArray = new String[2];

  public String[] steckerArray = new String[2];

  public String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
  
  
  //////////////////////////////////////////////////////////////////////////////////////////////////
  // Library stuff
  ///////////////////////////////////////////////////////////////////
  public static final String toName = "Engima";
  public static final String toString = "Engima";
    // called by an outside interested party to encrypt the
    // given String and return the encrypted String.
    public String encode(String text)   {
    	// Encoding and decoding run the same pass: the reflector pairs letters both ways, so from
    	// equal start positions the pass undoes itself.
    	return doStuff(text);
    }
    
    // called by an outside interested party to decode the
    // given String and return the decoded String.
    public String decode(String text){
    	return doStuff(text);
    }

  //////////////////////////////////////////////////////////////////////////////////////////////////

  // takes in original Char returns encoded char
  public char encodeChar(char inputChar) {
    
    // spaces, digits and other non-letters are marked with '0' and dropped by the caller
    if (alphabet.indexOf(inputChar) == -1)
      return '0';
    inputChar = steckers(inputChar);

    // set value and shift rotors
    currentPosition = charToInt(inputChar);
    // The first slot steps before each letter is enciphered, so the first letter uses the setting
    // plus one, wrapping 25 back to 0 like the other rotors.
    rotorPosition[rotorOrder[0]] = (rotorPosition[rotorOrder[0]] + 1) % 26;
    checkRotorShifts();
    
    // go through rotors and through relection
    for (int x = 0; x < rotorQuantity; x++)
      rotor(x, 1);
    currentPosition = reflector();
    for (int x = 0; x < rotorQuantity; x++)
      rotor(rotorQuantity - 1 - x, 0);
    
    //output
    inputChar = steckers(intToChar(currentPosition));
    
    return inputChar;
  }

  // takes in a character and returns the int variable for it
  public int charToInt(char character) {
    return alphabet.indexOf(character);
  }

  // takes in a int and returns the character for it
  public char intToChar(int number) {
    // Negative input gains 26 once before the modulo; e.g. -3 gives 23 (X) and 30 gives 4 (E).
    if (number < 0)
      number = number + 26;
    number = number % 26;
    return alphabet.charAt(number);
  }

  // basic code meant to handle the plugboard
  public char steckers(char inputChar) {
    // The plugboard swaps nothing; each letter passes through unchanged.
    return inputChar;
  }

  public int reflector() {
    // Index k of one reflector string is paired with index k of the other; every letter appears in
    // exactly one string, so every letter finds a partner.
    for (int x = 0; x < 2; x++) {
      if (reflectorArray[x].indexOf(intToChar(currentPosition)) != -1)
        return charToInt(reflectorArray[1 - x].charAt(reflectorArray[x]
            .indexOf(intToChar(currentPosition))));
    }
    return 26; // should never occur
  }

  // shifts any rotor as necessary and handles rollover
  public void checkRotorShifts() {
    // Slots are checked in order, so a step carried into slot x+1 is seen in the same pass if its
    // position then meets its notch.
    for (int x = 0; x < rotorQuantity; x++) {
      // checks if the notch and rotor match
      if (notchPoint[rotorOrder[x]] == rotorPosition[rotorOrder[x]]) {
        // moves current rotor the one to the right by one
        rotorPosition[rotorOrder[x]]++;
        if (rotorPosition[rotorOrder[x]] == 26)
          rotorPosition[rotorOrder[x]] = 0;
        // shifts the one to the right if not the last rotor
        if (x < rotorQuantity - 1) {
          rotorPosition[rotorOrder[x + 1]]++;
          if (rotorPosition[rotorOrder[x + 1]] == 26)
            rotorPosition[rotorOrder[x + 1]] = 0;
        }
      }
    }
  }

  // generic switch the enabler for running an arbitrary number of rotors under
  // any configuration to encode or decode
  public void rotor(int slot, int side) {

    // Brings the wiring index into 0..25; e.g. position 20 with offset 10 becomes -6, reading
    // index 4.
    while (currentPosition + rotorPosition[rotorOrder[slot]] > 25)
      currentPosition -= 26;
    // side 1 reads the wired side and looks up the plain side, and 0 does the reverse;
    // e.g. rotor 0 at offset 0 maps A to E(4) forward and E back to A(0).
    char t = rotorArray[rotorOrder[slot]][side]
        .charAt(currentPosition + rotorPosition[rotorOrder[slot]]);
    int i = rotorArray[rotorOrder[slot]][1 - side]
        .indexOf(t);
    // Removes the offset again; e.g. index 4 with offset 10 gives -6, stored as 20.
    currentPosition = i - rotorPosition[rotorOrder[slot]];
    if (currentPosition < 0) {
      currentPosition += 26;
      currentPosition %= 26; // just in case it goes below 0
    }
  }

  // Code to set first rotor number
  public void setOptionFirstRotorNum(int newFirstRotor) {
    if (newFirstRotor < 4 && newFirstRotor > 0)
      rotorOrder[0] = newFirstRotor - 1;
    else
      throw new IllegalArgumentException("The rotor number must be between 1 and 3.");

  }

  // Code to set second rotor number
  public void setOptionSecondRotorNum(int newSecondRotor) {
    // Compares only against slot one, so set slot one before slot two, and both before slot three.
    if (newSecondRotor < 4 && newSecondRotor > 0
        && newSecondRotor != rotorOrder[0] + 1)
      rotorOrder[1] = newSecondRotor - 1;
    else
      throw new IllegalArgumentException(
          "The rotor number must be between 1 and 3, and cannot be the same as a previous rotor input.");

  }

  // Code to set third rotor number
  public void setOptionThirdRotorNum(int newThirdRotor) {
    if (newThirdRotor < 4 && newThirdRotor > 0
        && newThirdRotor != rotorOrder[0] + 1
        && newThirdRotor != rotorOrder[1] + 1)
      rotorOrder[2] = newThirdRotor - 1;
    else
      throw new IllegalArgumentException(
          "The rotor number must be between 1 and 3, and cannot be the "
              + "same as a previous rotor  input.");
  }

  // Code to set first rotor setting
  public void setOptionFirstRotorSetting(char newFirstRotorSetting) {
    newFirstRotorSetting = Character.toUpperCase(newFirstRotorSetting);
    if (alphabet.indexOf(newFirstRotorSetting) == -1)
      throw new IllegalArgumentException(
          "The rotor setting must be a letter.");

    // Stored under the rotor currently in slot one, so set rotor numbers before rotor settings.
    rotorPosition[rotorOrder[0]] = charToInt(newFirstRotorSetting);
  }

  // Code to set second rotor setting
  public void setOptionSecondRotorSetting(char newSecondRotorSetting) {
    newSecondRotorSetting = Character.toUpperCase(newSecondRotorSetting);
    if (alphabet.indexOf(newSecondRotorSetting) == -1)
      throw new IllegalArgumentException(
          "The rotor setting must be a letter.");

    rotorPosition[rotorOrder[1]] = charToInt(newSecondRotorSetting);
  }

  // Code to set third rotor setting
  public void setOptionThirdRotorSetting(char newThirdRotorSetting) {
    newThirdRotorSetting = Character.toUpperCase(newThirdRotorSetting);
    if (alphabet.indexOf(newThirdRotorSetting) == -1)
      throw new IllegalArgumentException(
          "The rotor setting must be a letter.");

    rotorPosition[rotorOrder[2]] = charToInt(newThirdRotorSetting);
  }

  // Sets default rotor settings

  public void defaultRotorSettings() {

    // plain alphabet side of each rotor
    rotorArray[0][0] = alphabet;

    // Established rotor settings
    rotorArray[0][1] = "EKMFLGDQVZNTOWYHXUSPAIBRCJ";
    rotorArray[1][0] = alphabet;
    rotorArray[1][1] = "AJDKSIRUXBLHWTMCQGZNPYFVOE";
    rotorArray[2][0] = alphabet;
    rotorArray[2][1] = "BDFHJLCPRTXVZNYEIWGAKMUSQO";
  }

  // reflector settings
  public void setReflector() {


    // initialization
    reflectorArray[0] = "ABCDEFGIJKMTV";
    reflectorArray[1] = "YRUHQSLPXNOZW";
  }

  public String doStuff(String inputString) {
	  
    String inputLine = inputString.toUpperCase();
    
    // Wirings and reflector are reset on each call but rotor positions are not, so consecutive
    // calls continue from where the last one stopped.
    this.defaultRotorSettings();
    this.setReflector();
    
    String message = "";
    for (int x = 0; x < inputLine.length(); x++) {
      char encodedChar = encodeChar(inputLine.charAt(x));
      // Non-letters come back as '0' from encodeChar and are left out of the message.
      if (encodedChar != '0') {
        message += encodedChar;
      }
    }
    return message;
  }
}//end enigma class
