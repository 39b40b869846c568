package de.rennotro.mmj;

import java.util.ArrayList;

/**
 * Stand-in for mmj's MidiSystem (CoreMIDI on Mac OS X), which can't be had here. The connected
 * devices come from the system property mmj.devices, a ";"-separated list of device:entity pairs,
 * e.g. -Dmmj.devices="Dicer:Novation Dicer". Unset or empty means no devices.
 */
public class MidiSystem {

	public static CoreMidiDevice[] getDevices() {
		ArrayList<CoreMidiDevice> devices = new ArrayList<CoreMidiDevice>();
		String list = System.getProperty("mmj.devices", "");
		for (String pair : list.split(";")) {
			int colon = pair.indexOf(':');
			if (colon > 0) {
				// each device has one entity, so inputs and outputs count up in the list's order
				devices.add(new CoreMidiDevice(pair.substring(0, colon), pair.substring(colon + 1), devices.size()));
			}
		}
		return devices.toArray(new CoreMidiDevice[0]);
	}

	/** Names of the online sources, "device - entity" */
	public static String[] getInputs() {
		return entityNames();
	}

	/** Names of the online destinations, "device - entity" */
	public static String[] getOutputs() {
		return entityNames();
	}

	private static String[] entityNames() {
		CoreMidiDevice[] devices = getDevices();
		String[] names = new String[devices.length];
		for (int i = 0; i < devices.length; i++) {
			names[i] = devices[i].getName() + " - " + devices[i].getEntity(0).getName();
		}
		return names;
	}
}
