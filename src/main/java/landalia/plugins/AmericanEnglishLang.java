package landalia.plugins;

public class AmericanEnglishLang {
	private int[] m;

	// Returns the total letter count the frequencies were taken from
	public int fromTotal() {
		// Equals the sum of the 26 counts set in the constructor; change both together.
		return 440354;
	}

	// gets the letter counts, indexed A..Z
	public int[] getFreqs() {
		// Hands out the internal array itself, so changes made by a caller persist in this
		// instance.
		return m;
	}

	public String toString() {
		return "American English";
	}

	public AmericanEnglishLang() {
		m = new int[26];

		m[0] = 33802;
		m[1] = 8884;
		m[2] = 10967;
		m[3] = 19540;
		m[4] = 53910;
		m[5] = 9082;
		m[6] = 9915;
		m[7] = 27244;
		m[8] = 28654;
		m[9] = 886;
		m[10] = 5061;
		m[11] = 18156;
		m[12] = 10750;
		m[13] = 29801;
		m[14] = 35860;
		m[15] = 7155;
		m[16] = 330;
		m[17] = 24467;
		m[18] = 24817;
		m[19] = 41429;
		m[20] = 14335;
		m[21] = 3397;
		m[22] = 11448;
		m[23] = 745;
		m[24] = 9452;
		m[25] = 267;

	}

}
