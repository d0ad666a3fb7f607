package lib.basicapp.util;

public class string_util {
	/**
	 * Decimal digits of the number, with a leading '-' when it is negative.
	 */
	public static String longToString(long number) {
		return Long.toString(number);
	}
}
