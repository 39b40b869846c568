/*
 * Checks how the CoreMidi provider builds its device list from mmj.devices, and that Java Sound's
 * other providers keep their own devices.
 */
package de.rennotro.mmj.spi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Synthesizer;

import org.junit.jupiter.api.Test;

class CoreMidiProviderTest {

	@Test
	void inputsFillTheFrontAndOutputsFollow() {
		String kept = System.getProperty("mmj.devices");
		try {
			// Two pairs give four infos named "device - entity": inputs first with inputIndex 0
			// and 1 and outputIndex -1, then the outputs with the indexes swapped.
			System.setProperty("mmj.devices", "Left:One;Right:Two");
			CoreMidiProvider provider = new CoreMidiProvider();
			MidiDevice.Info[] infos = provider.getDeviceInfo();
			assertArrayEquals(new String[] { "Left - One", "Right - Two", "Left - One", "Right - Two" },
					Arrays.stream(infos).map(MidiDevice.Info::getName).toArray());
			int[][] indexes = { { 0, -1 }, { 1, -1 }, { -1, 0 }, { -1, 1 } };
			for (int i = 0; i < infos.length; i++) {
				CoreMidiProvider.JSMDevInfo info = (CoreMidiProvider.JSMDevInfo) infos[i];
				assertArrayEquals(indexes[i], new int[] { info.inputIndex, info.outputIndex });
				// getDevice must hand back a device that reports the very info it was asked for.
				assertEquals(info, provider.getDevice(info).getDeviceInfo());
			}
		} finally {
			System.setProperty("mmj.devices", kept);
		}
	}

	@Test
	void javaSoundDevicesStayWithTheirOwnProviders() throws Exception {
		// Gervill, the synthesizer Java Sound ships with, must still resolve to a Synthesizer and
		// not to a device of this provider.
		MidiDevice.Info gervill = Arrays.stream(MidiSystem.getMidiDeviceInfo())
				.filter(info -> info.getName().equals("Gervill")).findFirst().get();
		assertTrue(MidiSystem.getMidiDevice(gervill) instanceof Synthesizer);
	}
}
