package de.rennotro.mmj.spi;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;

/**
 * Stand-in for mmj's CoreMidiDeviceImpl (CoreMIDI on Mac OS X), which can't be had here. An output
 * has receivers, an input counts as having transmitters. Each receiver prints every message it gets
 * as one line, e.g. "Dicer - Novation Dicer <- BA 00 28", which is all that reaches a device here.
 */
public class CoreMidiDeviceImpl implements MidiDevice {

	private MidiDevice.Info info;
	private boolean output;
	private boolean open = false;
	private List<Receiver> receivers = new ArrayList<Receiver>();

	public CoreMidiDeviceImpl(MidiDevice.Info info) {
		this.info = info;
		this.output = ((CoreMidiProvider.JSMDevInfo) info).outputIndex >= 0;
	}

	public MidiDevice.Info getDeviceInfo() {
		return info;
	}

	public void open() throws MidiUnavailableException {
		open = true;
	}

	public void close() {
		open = false;
	}

	public boolean isOpen() {
		return open;
	}

	public long getMicrosecondPosition() {
		return -1;
	}

	public int getMaxReceivers() {
		return output ? -1 : 0;
	}

	public int getMaxTransmitters() {
		return output ? 0 : -1;
	}

	public Receiver getReceiver() throws MidiUnavailableException {
		if (!output) {
			throw new MidiUnavailableException(info.getName() + " is an input");
		}
		Receiver receiver = new Receiver() {
			public void send(MidiMessage message, long timeStamp) {
				StringBuilder line = new StringBuilder(info.getName() + " <-");
				byte[] bytes = message.getMessage();
				for (int i = 0; i < message.getLength(); i++) {
					line.append(String.format(" %02X", bytes[i] & 0xFF));
				}
				System.out.println(line);
			}

			public void close() {
				receivers.remove(this);
			}
		};
		receivers.add(receiver);
		return receiver;
	}

	public List<Receiver> getReceivers() {
		return new ArrayList<Receiver>(receivers);
	}

	/** Nothing here plays into an input, so it has no transmitter to hand out. */
	public Transmitter getTransmitter() throws MidiUnavailableException {
		throw new MidiUnavailableException(info.getName() + " gets no input here");
	}

	public List<Transmitter> getTransmitters() {
		return new ArrayList<Transmitter>();
	}
}
