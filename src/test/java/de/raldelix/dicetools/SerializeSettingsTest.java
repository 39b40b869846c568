/*
 * Checks that readXML merges a file into the current settings: only the elements the file holds
 * change, e.g. cueDelayLeft becomes 7 while loopRollDelayLeft keeps 5.
 */
package de.raldelix.dicetools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class SerializeSettingsTest {

	@Test
	void elementsMissingFromTheFileKeepTheirValues() throws Exception {
		SSSettings kept = Settings.settings;
		File xml = new File(SerializeSettings.filename + ".xml");
		try {
			Settings.settings = new SSSettings();
			Settings.settings.loopRollDelayLeft = 5;
			xml.getParentFile().mkdirs();
			Files.writeString(xml.toPath(), "<root><cueDelayLeft>7</cueDelayLeft></root>");
			SerializeSettings.readXML();
			assertEquals(7, Settings.settings.cueDelayLeft);
			assertEquals(5, Settings.settings.loopRollDelayLeft);
		} finally {
			// Restores the global settings and removes the file, so other tests see neither.
			Settings.settings = kept;
			xml.delete();
		}
	}
}
