/*
 * Drives the GUI end to end through one start that all tests share: each test sets or clicks named
 * Swing components on the event thread, then compares the MIDI lines printed afterwards. Standard
 * output is copied into printed, and a test takes a mark before acting so that awaitSent sees only
 * later lines. Tests that replace Settings.settings or the security manager put them back in
 * finally blocks.
 */
package de.raldelix.dicetools.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.raldelix.dicetools.SSSettings;
import de.raldelix.dicetools.SerializeSettings;
import de.raldelix.dicetools.Settings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the program as it starts itself, with the stand-in Dicer of mmj.devices, and reads what
 * reached the Dicer from the lines that the stand-in device prints.
 */
class DiceToolsTest {

	/**
	 * Slider names in controller order 1 to 6, index-aligned with the SSSettings fields named in
	 * DELAYS.
	 */
	static final String[] SLIDERS = { "LeftCue", "LeftLoopRoll", "LeftAutoLoop", "RightCue", "RightLoopRoll", "RightAutoLoop" };
	static final String[] DELAYS = { "cueDelayLeft", "loopRollDelayLeft", "autoLoopDelayLeft", "cueDelayRight", "loopRollDelayRight", "autoLoopDelayRight" };
	/** The light rows as Apply sends them, each column's five boxes from top to bottom */
	static final int[][] BOXES = { { 1, 4, 9, 13, 17 }, { 5, 6, 10, 14, 18 }, { 2, 7, 11, 15, 19 }, { 3, 8, 12, 16, 20 } };
	/**
	 * Settings field prefixes for the rows of BOXES; adding a box's place 1 to 5 gives a field,
	 * e.g. loopRollColorLeft1 for comboBox1.
	 */
	static final String[] COLOURS = { "loopRollColorLeft", "autoLoopColorLeft", "loopRollColorRight", "autoLoopColorRight" };

	/**
	 * Filled by the System.out tee from whatever thread prints and read by the test thread, so
	 * each access locks on it.
	 */
	static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeAll
	static void startAndAccept() throws Exception {
		PrintStream console = System.out;
		// Each byte still goes to the real console and is also kept in printed.
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				console.write(b);
				synchronized (printed) {
					printed.write(b);
				}
			}
		}, true));
		StartGuiDicerTools.main(new String[0]);
		// main is expected to have shown button7's window by the time it returns; accepting must
		// enable mp, which every later test uses.
		click(shownWith("button7"), "button7");
		assertTrue(StartGuiDicerTools.mp.isEnabled(), "the agreement was accepted");
	}

	@Test
	void startAndStopTestTheConnection() throws Exception {
		int mark = mark();
		click(StartGuiDicerTools.mp, "button1");
		// Status 0xBA is a control change on zero-based channel 10; button1 sends controller 0
		// with value 0x28, button2 value 0x29, and the two buttons swap enabled states.
		assertEquals(List.of("Dicer - Novation Dicer <- BA 00 28"), awaitSent(mark, 1));
		assertFalse(find(StartGuiDicerTools.mp, "button1").isEnabled());
		assertTrue(find(StartGuiDicerTools.mp, "button2").isEnabled());

		mark = mark();
		click(StartGuiDicerTools.mp, "button2");
		assertEquals(List.of("Dicer - Novation Dicer <- BA 00 29"), awaitSent(mark, 1));
		assertTrue(find(StartGuiDicerTools.mp, "button1").isEnabled());
		assertFalse(find(StartGuiDicerTools.mp, "button2").isEnabled());
	}

	@Test
	void applySendsDelaysThenLights() throws Exception {
		List<String> expected = new ArrayList<String>();
		onEdt(() -> {
			for (int i = 0; i < SLIDERS.length; i++) {
				((JSlider) find(StartGuiDicerTools.mp, SLIDERS[i])).setValue(i * 20 + 7);
				expected.add(sent(i + 1, i * 20 + 7));
			}
			int n = 0;
			for (int[] row : BOXES) {
				for (int box : row) {
					// Indexes cycle 0 to 8; index k is sent as k * 16 - 1, but 0 as 0, e.g. n = 3
					// gives controller 10 and value 47, ending BA 0A 2F.
					int colour = n % 9;
					((JComboBox<?>) find(StartGuiDicerTools.mp, "comboBox" + box)).setSelectedIndex(colour);
					expected.add(sent(7 + n++, colour == 0 ? 0 : colour * 16 - 1));
				}
			}
		});
		// Taken after the setup so that only Apply's 26 lines count, six delays then twenty
		// lights.
		int mark = mark();
		click(StartGuiDicerTools.mp, "button3");
		assertEquals(expected, awaitSent(mark, 26));
		AbstractButton apply = (AbstractButton) find(StartGuiDicerTools.mp, "button3");
		assertEquals("Settings applied", apply.getText());
		assertFalse(apply.isEnabled());
	}

	@Test
	void movingASliderShowsTheDelayAndEnablesApply() throws Exception {
		JSlider slider = (JSlider) find(StartGuiDicerTools.mp, "RightLoopRoll");
		onEdt(() -> {
			// Going to 0 first makes 33 a real change, and marking applied first proves the move
			// re-enabled Apply; 33 steps of 50 ms show as 1650 ms.
			slider.setValue(0);
			StartGuiDicerTools.mp.setApplyButtonToApplied();
			slider.setValue(33);
		});
		assertEquals("1650 ms", ((JLabel) find(StartGuiDicerTools.mp, "label15")).getText());
		assertTrue(find(StartGuiDicerTools.mp, "button3").isEnabled());
	}

	@Test
	@SuppressWarnings("removal")
	void okBeforeShuttingDownAppliesThenEnds() throws Exception {
		onEdt(() -> StartGuiDicerTools.mp.setApplyButtonToNotApplied());
		click(StartGuiDicerTools.mp, "cancelButton");
		Window question = shownWith("button4");
		int mark = mark();
		// Turns System.exit into a SecurityException while allowing every other permission; thrown
		// on the event thread, it arrives here wrapped in InvocationTargetException. Needs a JVM
		// that still allows setting a security manager.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			InvocationTargetException ended = assertThrows(InvocationTargetException.class, () -> click(question, "button4"));
			assertEquals("exit 0", ended.getCause().getMessage());
			// Count 0 means a single read after one 20 ms pause, so the 26 lines must already be
			// out once the exit is refused.
			assertEquals(26, awaitSent(mark, 0).size(), "all values went out before the end");
		} finally {
			System.setSecurityManager(null);
			onEdt(() -> StartGuiDicerTools.mp.setEnabled(true));
			new File(System.getProperty("user.home"), ".RaldeLix/DicerTools.settings.xml").delete();
		}
	}

	@Test
	void writtenSettingsComeBackIntoANewWindow() throws Exception {
		SSSettings kept = Settings.settings;
		try {
			Settings.settings = new SSSettings();
			for (int i = 0; i < DELAYS.length; i++) {
				SSSettings.class.getField(DELAYS[i]).setInt(Settings.settings, 10 + i);
			}
			for (int row = 0; row < BOXES.length; row++) {
				for (int k = 0; k < 5; k++) {
					// Values run 1 to 8, e.g. row 3 and k 4 give 19 % 8 + 1 = 4, and must come
					// back as that combo box's selected index.
					SSSettings.class.getField(COLOURS[row] + (k + 1)).setInt(Settings.settings, (row * 5 + k) % 8 + 1);
				}
			}
			SerializeSettings.writeXML();
			Settings.settings = new SSSettings();
			SerializeSettings.readXML();

			Main window = new Main();
			for (int i = 0; i < SLIDERS.length; i++) {
				assertEquals(10 + i, ((JSlider) find(window, SLIDERS[i])).getValue(), SLIDERS[i]);
			}
			for (int row = 0; row < BOXES.length; row++) {
				for (int k = 0; k < 5; k++) {
					JComboBox<?> box = (JComboBox<?>) find(window, "comboBox" + BOXES[row][k]);
					assertEquals((row * 5 + k) % 8 + 1, box.getSelectedIndex(), box.getName());
				}
			}
		} finally {
			Settings.settings = kept;
			new File(System.getProperty("user.home"), ".RaldeLix/DicerTools.settings.xml").delete();
		}
	}

	static String sent(int controller, int value) {
		return String.format("Dicer - Novation Dicer <- BA %02X %02X", controller, value);
	}

	/**
	 * A byte count that awaitSent uses as a character index; the two agree while the printed text
	 * is single-byte.
	 */
	static int mark() {
		synchronized (printed) {
			return printed.size();
		}
	}

	/** The lines that reached the Dicer since mark, once there are count of them or 10 s passed */
	static List<String> awaitSent(int mark, int count) throws InterruptedException {
		// Polls every 20 ms for up to 10 s; on timeout it returns what it has, so a shortfall
		// fails the caller's comparison.
		long end = System.currentTimeMillis() + 10000;
		List<String> lines = new ArrayList<String>();
		do {
			Thread.sleep(20);
			lines.clear();
			String text;
			synchronized (printed) {
				text = printed.toString().substring(mark);
			}
			for (String line : text.split("\\R")) {
				if (line.contains(" <- ")) {
					lines.add(line);
				}
			}
		} while (lines.size() < count && System.currentTimeMillis() < end);
		return lines;
	}

	static void click(Container root, String name) throws Exception {
		onEdt(() -> ((AbstractButton) find(root, name)).doClick());
	}

	static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/** The showing window that holds the named component, or null */
	static Window shownWith(String name) {
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && find(window, name) != null) {
				return window;
			}
		}
		return null;
	}

	/**
	 * Depth-first by component name, first match wins; root itself is never compared.
	 */
	static Component find(Container root, String name) {
		for (Component c : root.getComponents()) {
			if (name.equals(c.getName())) {
				return c;
			}
			if (c instanceof Container) {
				Component found = find((Container) c, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
