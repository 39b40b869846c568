/*
 * Copies a classpath resource, found through the context class loader taken when the class loads,
 * into a file in 64 KB chunks. The destination file is opened before the resource is checked, so a
 * missing resource leaves an empty file; errors are printed, not thrown.
 */
package de.raldelix.dicetools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Resources {
	static ClassLoader cl = Thread.currentThread().getContextClassLoader();

	public static void copyFileFromJar(String name, File dst) {
		try (OutputStream outFile = new FileOutputStream(dst); InputStream is = cl.getResourceAsStream(name)) {
			if (is != null) {

				byte[] byBuf = new byte[64 * 1024];
				int nLength;
				while ((nLength = is.read(byBuf)) >= 0)
					outFile.write(byBuf, 0, nLength);
			} else {
				System.out.println("No resource found");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
