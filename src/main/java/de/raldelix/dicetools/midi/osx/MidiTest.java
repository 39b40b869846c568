/*
 * A command-line check, taking no arguments, that dumps in this order the device count, one line
 * per device with an indented line per entity, then one line per online input and output; indexes
 * appear in brackets after the names.
 */
package de.raldelix.dicetools.midi.osx;

import de.rennotro.mmj.CoreMidiDevice;
import de.rennotro.mmj.MidiSystem;

/**
 * Prints what mmj itself sees of CoreMIDI: each device with its entities, then the online inputs
 * and outputs.
 */
public class MidiTest {

	public static void main(String[] args) {
		CoreMidiDevice[] devices = MidiSystem.getDevices();
		System.out.println("CoreMIDI devices: " + devices.length);
		for (int i = 0; i < devices.length; i++) {
			System.out.println(devices[i].getName() + " (" + devices[i].getManufacturer() + ")");
			for (int j = 0; j < devices[i].getNumberOfEntities(); j++) {
				CoreMidiDevice.CoreMidiDeviceEntity entity = devices[i].getEntity(j);
				System.out.println("  entity " + entity.getName()
						+ ": input " + entity.getInputName() + " [" + entity.getInputIndex() + "]"
						+ ", output " + entity.getOutputName() + " [" + entity.getOutputIndex() + "]");
			}
		}
		// The inputs and outputs are asked for separately from getDevices, so their names can be
		// compared with the entity names printed above.
		for (String input : MidiSystem.getInputs()) {
			System.out.println("input: " + input);
		}
		for (String output : MidiSystem.getOutputs()) {
			System.out.println("output: " + output);
		}
	}
}
