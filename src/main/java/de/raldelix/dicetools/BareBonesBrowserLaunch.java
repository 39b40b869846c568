package de.raldelix.dicetools;

/**
 * Opens a web page in the system's browser.
 */
public class BareBonesBrowserLaunch {

	public static void openURL(String url) {
		// chosen by os.name, since OsLayer.mac is true on every system but Windows
		String osName = System.getProperty("os.name");
		try {
			if (osName.startsWith("Mac OS")) {
				Runtime.getRuntime().exec(new String[] { "open", url });
			} else if (osName.startsWith("Windows")) {
				Runtime.getRuntime().exec(new String[] { "rundll32", "url.dll,FileProtocolHandler", url });
			} else {
				Runtime.getRuntime().exec(new String[] { "xdg-open", url });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
