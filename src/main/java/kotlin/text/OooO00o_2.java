/*
 * Character helpers for decimal digit conversion and for character equality with optional case
 * folding.
 */
package kotlin.text;

public class OooO00o_2 extends CharsKt__CharJVMKt {
	public OooO00o_2() {
		super();
	}
	public static int digitToInt(char c) {
		// Character.digit returns -1 for anything that is not a base-10 digit, and that becomes an
		// IllegalArgumentException; '7' yields 7.
		int digitOf = Character.digit((int) c, 10);
		if (digitOf < 0) {
			throw new IllegalArgumentException((new StringBuilder()).append("Char ").append(c).append(" is not a decimal digit").toString());
		}

		return digitOf;
	}
	public static final boolean equals(char c, char c2, boolean ignoreCase) {
		if (c == c2) {
			return true;
		}
		if (!ignoreCase) {
			return false;
		}

		// Compares the uppercase forms first, then the lowercase of those, so pairs that differ
		// only in case match. 'a' and 'A' both uppercase to 'A' and return true.
		char upperCase = Character.toUpperCase(c);
		char upperCase2 = Character.toUpperCase(c2);

		return upperCase == upperCase2 || (Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2));
	}
	public OooO00o_2(int i) {
		super();
	}
}
