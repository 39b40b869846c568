package de.raldelix.dicetools;

/**
 * Class for debugging
 */
public class Debug {

	/**
	 * Debugoptions
	 * <b> DEBUG</b> Is debugging activated at all
	 * <b> LOGLEVEL </b> maximum loglevel that is still printed
	 */

	static public boolean DEBUG = true;
	/**
	 * dout(min, msg) prints while min <= LOGLEVEL. At 5, dout(5, ...) prints and dout(15, ...)
	 * does not.
	 */
	static public int LOGLEVEL = 5;

	/**
	 * DEBUG OUTPUT, static to make it accessible for all classes
	 */
	public static void dout(String msg) {
		if (DEBUG) {
			System.out.println(msg);
		}
	}

	/**
	 * DEBUG OUTPUT, static to make it accessible for all classes based on a
	 * loglevel
	 */
	public static void dout(int min, String msg) {
		// This overload ignores DEBUG; only LOGLEVEL decides.
		if (Debug.LOGLEVEL >= min) {
			System.out.println(msg);
		}
	}
}
