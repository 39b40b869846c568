package de.raldelix.dicetools.midi;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;

public
	class MidiCommon
{
	/**
	 * Prints each MIDI device that gives input (forInput) or takes output (forOutput), one line
	 * each, then ends the program.
	 */
	public static void listDevicesAndExit(boolean forInput, boolean forOutput)
	{
		int nFound = 0;
		MidiDevice.Info[] aInfos = MidiSystem.getMidiDeviceInfo();
		for (int i = 0; i < aInfos.length; i++)
		{
			try
			{
				MidiDevice device = MidiSystem.getMidiDevice(aInfos[i]);
				boolean bAllowsInput = (device.getMaxTransmitters() != 0);
				boolean bAllowsOutput = (device.getMaxReceivers() != 0);
				if ((bAllowsInput && forInput) || (bAllowsOutput && forOutput))
				{
					System.out.println((bAllowsInput ? "IN  " : "    ")
							+ (bAllowsOutput ? "OUT " : "    ")
							+ aInfos[i].getName() + ", "
							+ aInfos[i].getVendor() + ", "
							+ aInfos[i].getDescription());
					nFound++;
				}
			}
			catch (MidiUnavailableException e)
			{
				System.err.println(e);
			}
		}
		if (nFound == 0)
		{
			System.out.println("No MIDI devices found");
		}
		System.exit(0);
	}

	/**
	 * The Info named strDeviceName whose device takes output (forOutput) or gives input, or null.
	 * An input and an output may carry the same name.
	 */
	public static MidiDevice.Info getMidiDeviceInfo(String strDeviceName, boolean forOutput)
	{
		MidiDevice.Info[] aInfos = MidiSystem.getMidiDeviceInfo();
		for (int i = 0; i < aInfos.length; i++)
		{
			if (aInfos[i].getName().equals(strDeviceName))
			{
				try
				{
					MidiDevice device = MidiSystem.getMidiDevice(aInfos[i]);
					if (forOutput ? device.getMaxReceivers() != 0 : device.getMaxTransmitters() != 0)
					{
						return aInfos[i];
					}
				}
				catch (MidiUnavailableException e)
				{
					System.err.println(e);
				}
			}
		}
		return null;
	}
}
