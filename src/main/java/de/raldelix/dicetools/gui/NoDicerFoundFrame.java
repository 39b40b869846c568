/*
 * Builds a fixed message window: a centred two-line HTML label with a 12-pixel margin on every
 * side, sized to fit and placed in the middle of the screen.
 */
package de.raldelix.dicetools.gui;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Shown while start-up waits when no Dicer is connected. Closing it ends the program.
 */
public class NoDicerFoundFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	public NoDicerFoundFrame() {
		setTitle("DiceTools");
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		JLabel label = new JLabel("<html><center>No Novation Dicer was found.<br>Please connect your Dicer and start DiceTools again.</center></html>", SwingConstants.CENTER);
		label.setBorder(new EmptyBorder(12, 12, 12, 12));
		getContentPane().add(label);
		// pack has to come first, because setLocationRelativeTo(null) centres the window by its
		// current size.
		pack();
		setLocationRelativeTo(null);
	}
}
