package de.raldelix.dicetools.threads;

import de.raldelix.dicetools.gui.StartGuiDicerTools;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

import javax.sound.midi.ShortMessage;

/**
 * Sends the messages queued on workqueue to the Dicer, one after the other, so the Swing thread
 * never waits for MIDI.
 */
public class MidiThread implements Runnable {

	public static LinkedBlockingQueue<ShortMessage> workqueue = new LinkedBlockingQueue<ShortMessage>();

	/** Queued by waitUntilSent and never sent: reaching it means that all before it went out. */
	private static final ShortMessage allSent = new ShortMessage();
	private static final Semaphore reached = new Semaphore(0);

	public void run() {
		while (true) {
			try {
				ShortMessage msg = workqueue.take();
				if (msg == allSent) {
					reached.release();
				} else {
					// sendShortMessage already spaces the messages 20 ms apart
					StartGuiDicerTools.midiSend.sendShortMessage(msg);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Queues one control change on channel 10 for each value: the six delays on controllers 1 to 6
	 * (left cue, loop roll, auto loop, then right), then the four rows of five lights, row by row,
	 * on controllers 7 to 26. Marks the settings as applied.
	 */
	public static void sendValues(int[] delays, int[][] lights) {
		int controller = 1;
		for (int delay : delays) {
			workqueue.add(StartGuiDicerTools.midiSend.createMessage(ShortMessage.CONTROL_CHANGE, 10, controller++, delay));
		}
		for (int[] row : lights) {
			for (int light : row) {
				workqueue.add(StartGuiDicerTools.midiSend.createMessage(ShortMessage.CONTROL_CHANGE, 10, controller++, light));
			}
		}
		StartGuiDicerTools.mp.setApplyButtonToApplied();
	}

	/** Returns once every message queued before this call has reached the Dicer. */
	public static void waitUntilSent() {
		workqueue.add(allSent);
		reached.acquireUninterruptibly();
	}
}
