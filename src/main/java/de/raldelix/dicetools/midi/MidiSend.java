/*
 * Opens the Dicer's MIDI output and sends messages to it. initMidi runs from the superclass
 * constructor: it picks a device name by operating system, then looks up the device info through
 * MidiCommon. It next opens the device and gets its receiver, storing these in MidiSendSuper's
 * static fields and exiting the process if a step fails. sendShortMessage sends through that
 * receiver and then sleeps nDuration milliseconds, so back-to-back sends are spaced apart.
 */
package de.raldelix.dicetools.midi;

import de.raldelix.dicetools.Debug;
import de.raldelix.dicetools.gui.NoDicerFoundFrame;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.ShortMessage;

public
	class MidiSend
	extends MidiSendSuper
{
	@Override
	protected void initMidi()
	{
		// This check comes before the general Windows one because an XP name also matches
		// ".*Windows.*".
		if (System.getProperty("os.name").matches(".*Windows.*XP.*")) {
			strDeviceName = findDeviceOnWindowsXP();
		} else if (System.getProperty("os.name").matches(".*Windows.*")) {
			strDeviceName = "Novation Dicer";
		} else {
			strDeviceName = "Novation Dicer <MOut:0>";
			// This second assignment replaces the first, so lookups use "Dicer - Novation Dicer".
			strDeviceName = "Dicer - Novation Dicer";
		}

		
		outputDevice = null;

		info = MidiCommon.getMidiDeviceInfo(strDeviceName, true);
		if (info==null)
		{
			Debug.dout("no device info found for name "+strDeviceName);
			NoDicerFoundFrame errorFrame = new NoDicerFoundFrame();
			errorFrame.setVisible(true);
			try {
				// 100,000,000 ms is about 100,000 seconds (roughly 27.8 hours), which keeps the
				// error window up until it is interrupted or closed.
				Thread.sleep(100000000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			System.exit(1);
		}
		try
		{
			outputDevice = MidiSystem.getMidiDevice(info);
			Debug.dout("MidiDevice: " + outputDevice);
			outputDevice.open();
		}
		catch (MidiUnavailableException e)
		{
			Debug.dout(e.toString());
		}
		// outputDevice stays null only when getMidiDevice threw; a failure in open leaves it set.
		if (outputDevice == null)
		{
			Debug.dout("wasn't able to retrieve MidiDevice");
			System.exit(1);
		}

		try
		{
			receiver = outputDevice.getReceiver();
		}
		catch (MidiUnavailableException e)
		{
			Debug.dout(e.toString());
		}
		if (receiver == null)
		{
			Debug.dout("wasn't able to retrieve Receiver");
			System.exit(1);
		}
		Debug.dout("Receiver: " + receiver);
	}

	/**
	 * Returns the name of the last device whose name contains "usb" then "audio" in any case, for
	 * example "USB Audio Device", or "" if none matches. A device whose getMidiDevice throws is
	 * skipped before its name is checked.
	 */
	public String findDeviceOnWindowsXP()
	{
		String deviceName = "";
		MidiDevice.Info[] aInfos = MidiSystem.getMidiDeviceInfo();
		for (int i = 0; i < aInfos.length; i++)
		{
			try
			{
				MidiSystem.getMidiDevice(aInfos[i]);
				if (aInfos[i].getName().matches(".*[Uu][Ss][bB].*[aA][uU][dD][iI][oO].*"))
				{
					deviceName = aInfos[i].getName();
				}
			}
			catch (MidiUnavailableException e)
			{
				// let's continue, look for next device
				System.err.println(e);
			}
		}

		return deviceName;

	}

	public void sendShortMessage(ShortMessage msg)
	{
		Debug.dout("sending message... "
				+ Integer.toHexString(msg.getChannel()) + ";"
				+ Integer.toHexString(msg.getCommand()) + ";"
				+ Integer.toHexString(msg.getData1()) + ";"
				+ Integer.toHexString(msg.getData2()));
		receiver.send(msg, -1); // -1 means no time stamp
		Debug.dout("...sent");

		try
		{
			// Blocks the calling thread so that successive messages are at least nDuration ms
			// apart.
			Thread.sleep(nDuration);
		}
		catch (InterruptedException e)
		{
			Debug.dout(e.toString());
		}
	}
}
