/*
 * Abstract base for MIDI senders: its constructor calls initMidi, so a subclass fills the static
 * receiver and device fields as it is built, and all instances share them. createMessage prints
 * invalid data and returns the message unset.
 */
package de.raldelix.dicetools.midi;

import de.raldelix.dicetools.Debug;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

public
	abstract class MidiSendSuper
{
	/**
	 * Milliseconds MidiSend sleeps after each sent message.
	 */
	static int nDuration = 20;
	static Receiver receiver;
	static MidiDevice outputDevice;
	static String strDeviceName = "USB-Audiogerät";
	static int nChannel = 10; // => 0x9
	static MidiDevice.Info info;

	/** Creates a new instance and initialises MIDI output */
	public MidiSendSuper()
	{
		Debug.dout("Initizializing Midi");
		initMidi();
	}

	protected abstract void initMidi();

	public ShortMessage createMessage(int midiEvent, int channel, int data1,
			int data2)
	{
		ShortMessage msg = new ShortMessage();
		try
		{
			msg.setMessage(midiEvent, channel, data1, data2);
		}
		catch (InvalidMidiDataException imde)
		{
			imde.printStackTrace();
		}
		return msg;
	}
}
