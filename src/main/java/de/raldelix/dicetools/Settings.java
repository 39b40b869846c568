/*
 * Holds the one shared SSSettings object that the loaders replace or fill.
 */
package de.raldelix.dicetools;

public class Settings {
	public static SSSettings settings = new SSSettings();
}
