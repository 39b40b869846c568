/*
 * Exposes every online input and output endpoint of the devices listed by MidiSystem as a separate
 * Java Sound MIDI device. getDeviceInfo rebuilds the static infos and devices arrays on each call,
 * and getDevice searches whatever they last held, so getDeviceInfo must run before getDevice,
 * otherwise infos is still null. Input entries are placed ahead of output entries.
 */
package de.rennotro.mmj.spi;

import de.rennotro.mmj.CoreMidiDevice;
import de.rennotro.mmj.MidiSystem;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.spi.MidiDeviceProvider;

public class CoreMidiProvider extends MidiDeviceProvider {

	private static MidiDevice.Info[] infos;
	private static MidiDevice[] devices;
	private static int deviceCount = 0;
	private int numIns;
	private boolean debug = false;
	@Override
	public MidiDevice.Info[] getDeviceInfo() {
		CoreMidiDevice[] cmd = MidiSystem.getDevices();
		
		String[] ins = MidiSystem.getInputs();
		String[] outs = MidiSystem.getOutputs();
		// The first pass uses the same tests as the second, so the arrays have exactly one slot
		// per endpoint. For two entities that each have an online input and output, count is 4 and
		// numIns is 2.
		numIns = 0;
		int count = 0;
		for(int i = 0; i < cmd.length; i++) {
			for(int j = 0; j < cmd[i].getNumberOfEntities(); j++) {
				if(cmd[i].getEntity(j).getInputIndex() != -1 && isOnline(ins, cmd[i].getEntity(j))) {
					numIns++;
					count++;
				}
				if(cmd[i].getEntity(j).getOutputIndex() != -1 && isOnline(outs, cmd[i].getEntity(j))) {
					count++;
				}
			}
		}
		infos = new MidiDevice.Info[count];
		devices = new MidiDevice[count];
		// inputs fill the front of the arrays, outputs follow after them
		int inCount = 0;
		// Continuing the example, inputs go into slots 0 and 1 and outputs into 2 and 3.
		int outCount = numIns;
		for(int i = 0; i < cmd.length; i++) {
			if(debug)	System.out.println("CMD: "+ cmd[i]);
			for(int j = 0; j < cmd[i].getNumberOfEntities(); j++) {
				if(debug)		System.out.println("entity: " + cmd[i].getEntity(j));

				if(cmd[i].getEntity(j).getInputIndex() != -1 && isOnline(ins, cmd[i].getEntity(j))) {
					infos[inCount] = new JSMDevInfo(cmd[i], cmd[i].getEntity(j), cmd[i].getInputIndex(j), -1);
					devices[inCount] = new CoreMidiDeviceImpl(
							infos[inCount]);
					if(debug)	System.out.println("added input: " + infos[inCount]);
					inCount++;
				}
				if(cmd[i].getEntity(j).getOutputIndex() != -1 && isOnline(outs, cmd[i].getEntity(j))) {
					infos[outCount] = new JSMDevInfo(cmd[i], cmd[i].getEntity(j), -1, cmd[i].getOutputIndex(j));
					devices[outCount] = new CoreMidiDeviceImpl(
							infos[outCount]);
					if(debug)		System.out.println("added output: " + infos[outCount]);
					outCount++;
				}
			}
		}
		return infos;
	}
	
	private boolean isOnline(String[] names, CoreMidiDevice.CoreMidiDeviceEntity entity) {
		for(int i = 0; i < names.length; i++) {
			// An entity counts as online when some listed name contains the device name and also
			// its entity name, input name or output name, as a substring.
			if(names[i].indexOf(entity.getDevice().getName()) != -1) {
				if(names[i].indexOf(entity.getName()) != -1 || names[i].indexOf(entity.getInputName()) != -1 || names[i].indexOf(entity.getOutputName()) != -1)
					return true;	
			}
		}
		return false;
	}


	@Override
	public MidiDevice getDevice(MidiDevice.Info info) {
		// Searches the arrays from the most recent getDeviceInfo call. A match needs both indices
		// equal plus a case-insensitive name. Returns null when nothing matches. Only a JSMDevInfo
		// may come here, as isDeviceSupported claims no other Info.
		for(int i = 0; i < infos.length; i++) {
			if(((JSMDevInfo)info).inputIndex == ((JSMDevInfo)infos[i]).inputIndex
					&& ((JSMDevInfo)info).outputIndex == ((JSMDevInfo)infos[i]).outputIndex
					&& info.getName().equalsIgnoreCase(infos[i].getName()))
				return devices[i];
		}
		return null;
	}

	@Override
	public boolean isDeviceSupported(MidiDevice.Info info) {
		// Only this provider's own Infos are supported, so Java Sound's devices (Gervill, the
		// Real Time Sequencer) go on to their own providers.
		return info instanceof JSMDevInfo;
	}
	
	class JSMDevInfo extends MidiDevice.Info {
			
		int inputIndex = -1;
		int outputIndex = -1;
	
		protected JSMDevInfo(CoreMidiDevice dev, CoreMidiDevice.CoreMidiDeviceEntity entity, int inputIndex, int outputIndex) {
			// The name is the device name plus the input name for an input info or the output name
			// for an output info; the unused index stays -1.
			super(dev.getName()+ " - " + (inputIndex >= 0 ? entity.getInputName() : entity.getOutputName()),
					dev.getManufacturer(),
					entity.getName(),
					"1.0");
			this.inputIndex = inputIndex;
			this.outputIndex = outputIndex;
		}
	}

}
