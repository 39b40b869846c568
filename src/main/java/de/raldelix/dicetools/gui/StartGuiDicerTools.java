/*
 * Starts the application: it loads the XML settings, runs an optional MIDI diagnostic chosen by
 * the number of arguments, opens the MIDI output and starts a MidiThread. It then shows the main
 * window with its about dialog. That dialog is closed again when the loaded settings mark the EULA
 * as accepted.
 */
package de.raldelix.dicetools.gui;

import de.raldelix.dicetools.Debug;
import de.raldelix.dicetools.OsLayer;
import de.raldelix.dicetools.SerializeSettings;
import de.raldelix.dicetools.Settings;
import de.raldelix.dicetools.midi.MidiCommon;
import de.raldelix.dicetools.midi.MidiSend;
import de.raldelix.dicetools.midi.osx.MidiTest;
import de.raldelix.dicetools.threads.MidiThread;

import javax.swing.UIManager;

public class StartGuiDicerTools {
	public static MidiSend midiSend;
	public static Main mp;
	public static void main(String[] args) {

		try {
			UIManager.setLookAndFeel(
					UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) { }

		// Settings are loaded first, so the window and the EULA check below see the stored values.
		SerializeSettings.readXML();
		Debug.dout("hier:"+OsLayer.execfolder.toString());
		// One argument lists the devices; two arguments pass both to MidiTest. With any other
		// count neither runs.
		if (args.length==1) {
			MidiCommon.listDevicesAndExit(true, true);

		} else if (args.length==2) {
			MidiTest.main(args);
		}
		// The constructor opens the MIDI device and can end the process if no device is found.
		midiSend = new MidiSend();
		Thread t = new Thread(new MidiThread());
		t.start();
		

		
		mp = new Main();
		mp.pack();
		mp.setVisible(true);
		mp.showAbout();
		if (Settings.settings.eulaAccepted) {
			mp.closeAbout();
		}
	}
}
