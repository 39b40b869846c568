package de.rennotro.mmj;

/**
 * Stand-in for mmj's CoreMidiDevice (CoreMIDI on Mac OS X), which can't be had here. A device of
 * the stand-in MidiSystem: one entity, whose input and output carry the entity's name.
 */
public class CoreMidiDevice {

	private String name;
	private CoreMidiDeviceEntity[] entities;

	CoreMidiDevice(String name, String entityName, int index) {
		this.name = name;
		this.entities = new CoreMidiDeviceEntity[] { new CoreMidiDeviceEntity(entityName, index) };
	}

	public String getName() {
		return name;
	}

	/** The mmj.devices setting names no manufacturer. */
	public String getManufacturer() {
		return "";
	}

	public int getNumberOfEntities() {
		return entities.length;
	}

	public CoreMidiDeviceEntity getEntity(int index) {
		return entities[index];
	}

	public int getInputIndex(int entity) {
		return entities[entity].getInputIndex();
	}

	public int getOutputIndex(int entity) {
		return entities[entity].getOutputIndex();
	}

	public class CoreMidiDeviceEntity {

		private String name;
		private int index;

		CoreMidiDeviceEntity(String name, int index) {
			this.name = name;
			this.index = index;
		}

		public CoreMidiDevice getDevice() {
			return CoreMidiDevice.this;
		}

		public String getName() {
			return name;
		}

		public String getInputName() {
			return name;
		}

		public String getOutputName() {
			return name;
		}

		public int getInputIndex() {
			return index;
		}

		public int getOutputIndex() {
			return index;
		}
	}
}
