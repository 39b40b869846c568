/*
 * Holds the tool's per-deck settings (delays, hold flags and colors for the left and right decks,
 * plus the EULA flag) as public fields. Simple XML maps them to child elements of a "root"
 * element, and the class is also Serializable so it can be written as a Java binary object. Every
 * element is optional, so an XML file that lacks an element leaves that field at its default of 0
 * or false. Loading the class also runs a static block that builds and creates a folder under the
 * system temp directory.
 */
package de.raldelix.dicetools;

import java.io.File;
import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "root")
public class SSSettings implements Serializable {

	/**
	 * Binary files written by Java serialization stay readable only while this value is unchanged;
	 * changing it makes reading older settings files fail with an InvalidClassException.
	 */
	public static final long serialVersionUID = 7824596513434238444L;

	/**
	 * Read at startup after the XML settings are loaded; when true, the about window shown on
	 * launch is closed again at once.
	 */
	@Element(name = "eulaAccepted", required =false)
	public boolean eulaAccepted = false;

	// Left deck settings

	@Element(name = "cueDelayLeft", required = false)
	public int cueDelayLeft = 0;

	/**
	 * Like the other per-deck ints, the default of 0 applies both to a new object and to an XML
	 * file missing this element.
	 */
	@Element(name = "loopRollDelayLeft", required = false)
	public int loopRollDelayLeft = 0;

	@Element(name = "autoLoopDelayLeft", required = false)
	public int autoLoopDelayLeft = 0;

	/**
	 * Hold flags come in one field per feature and deck, so the left and right decks can be set
	 * independently.
	 */
	@Element(name = "cueEnableHoldLeft", required = false)
	public boolean cueEnableHoldLeft = false;

	@Element(name = "loopRollEnableHoldLeft", required = false)
	public boolean loopRollEnableHoldLeft = false;

	@Element(name = "autoLoopEnableHoldLeft", required = false)
	public boolean autoLoopEnableHoldLeft = false;

	// Right deck settings

	@Element(name = "cueDelayRight", required = false)
	public int cueDelayRight = 0;

	@Element(name = "loopRollDelayRight", required = false)
	public int loopRollDelayRight = 0;

	@Element(name = "autoLoopDelayRight", required = false)
	public int autoLoopDelayRight = 0;

	@Element(name = "cueEnableHoldRight", required = false)
	public boolean cueEnableHoldRight = false;

	@Element(name = "loopRollEnableHoldRight", required = false)
	public boolean loopRollEnableHoldRight = false;

	@Element(name = "autoLoopEnableHoldRight", required = false)
	public boolean autoLoopEnableHoldRight = false;

	// Left deck color settings

	@Element(name = "loopRollColorLeft1", required = false)
	public int loopRollColorLeft1 = 0;

	/**
	 * Colors are numbered 1 to 5 per feature and deck, each stored as its own XML element rather
	 * than as a list.
	 */
	@Element(name = "loopRollColorLeft2", required = false)
	public int loopRollColorLeft2 = 0;

	@Element(name = "loopRollColorLeft3", required = false)
	public int loopRollColorLeft3 = 0;

	@Element(name = "loopRollColorLeft4", required = false)
	public int loopRollColorLeft4 = 0;

	@Element(name = "loopRollColorLeft5", required = false)
	public int loopRollColorLeft5 = 0;

	@Element(name = "autoLoopColorLeft1", required = false)
	public int autoLoopColorLeft1 = 0;

	@Element(name = "autoLoopColorLeft2", required = false)
	public int autoLoopColorLeft2 = 0;

	@Element(name = "autoLoopColorLeft3", required = false)
	public int autoLoopColorLeft3 = 0;

	@Element(name = "autoLoopColorLeft4", required = false)
	public int autoLoopColorLeft4 = 0;

	@Element(name = "autoLoopColorLeft5", required = false)
	public int autoLoopColorLeft5 = 0;
	
	// Right deck color settings

	@Element(name = "loopRollColorRight1", required = false)
	public int loopRollColorRight1 = 0;

	@Element(name = "loopRollColorRight2", required = false)
	public int loopRollColorRight2 = 0;

	@Element(name = "loopRollColorRight3", required = false)
	public int loopRollColorRight3 = 0;

	@Element(name = "loopRollColorRight4", required = false)
	public int loopRollColorRight4 = 0;

	@Element(name = "loopRollColorRight5", required = false)
	public int loopRollColorRight5 = 0;

	@Element(name = "autoLoopColorRight1", required = false)
	public int autoLoopColorRight1 = 0;

	@Element(name = "autoLoopColorRight2", required = false)
	public int autoLoopColorRight2 = 0;

	@Element(name = "autoLoopColorRight3", required = false)
	public int autoLoopColorRight3 = 0;

	@Element(name = "autoLoopColorRight4", required = false)
	public int autoLoopColorRight4 = 0;

	@Element(name = "autoLoopColorRight5", required = false)
	public int autoLoopColorRight5 = 0;

	/**
	 * Set when the class is first loaded, e.g. /tmp/RaldeLix/DiceTools built from
	 * java.io.tmpdir. Failures are only printed.
	 */
	public static File javatempfolder = null;
	static {
		try {
			// The path is the temp directory plus RaldeLix and DiceTools, joined with the platform
			// separator, so it works on both Windows and Unix-like systems.
			javatempfolder = 
				new File(
						System.getProperty("java.io.tmpdir")
							+File.separator+"RaldeLix"
							+File.separator+"DiceTools");
			// mkdirs reports failure by returning false rather than throwing, so the field is set
			// even when the folder could not be created.
			javatempfolder.mkdirs();
			System.out.println("javatempfolder:"+javatempfolder.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
