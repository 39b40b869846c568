/*
 * Checks that getMidiDeviceInfo finds an output by its exact name, whose device allows receivers,
 * and returns null for a name no device has.
 */
package de.raldelix.dicetools.midi;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.sound.midi.MidiSystem;

import org.junit.jupiter.api.Test;

class MidiCommonTest {

	@Test
	void findsTheDicerOutputByName() throws Exception {
		assertNotEquals(0, MidiSystem.getMidiDevice(MidiCommon.getMidiDeviceInfo("Dicer - Novation Dicer", true)).getMaxReceivers());
		assertNull(MidiCommon.getMidiDeviceInfo("Nothing - Connected", true));
	}
}
