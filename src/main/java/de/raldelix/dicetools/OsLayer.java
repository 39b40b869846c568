/*
 * Detects the platform when the class is first loaded, unpacks and loads a native library, and
 * offers file, path and process helpers that depend on the outcome. The static initializer runs
 * init, which sets the mac and windows flags from os.name, extracts the bundled library into the
 * temp folder given by SSSettings, chooses execfolder and libPath, and on non-Windows loads the
 * library from libPath. Later helpers read those flags and libPath. getRootName and
 * translateAbsFileNameToRel split an absolute path at its drive letter or /Volumes mount, and
 * processBuilderWithEnv hands libPath to child processes. Any os.name without "Windows" is treated
 * as mac.
 */
package de.raldelix.dicetools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.filechooser.FileSystemView;

/**
 * OS layer, everything to do with filesystem
 * <h1>Member Methods</h1> <b>getRootName(File)</b> gets mountpoint of the
 * Device/Drive
 * 
 */
public class OsLayer {
	/**
	 * When true, init keeps the execfolder set by libExtraction instead of taking the location of
	 * the code source.
	 */
	public static boolean startedByJnlp = false;
	/**
	 * Set by init from os.name, and every non-Windows system counts as mac; most helpers below
	 * branch on these flags, so they are only meaningful after the static initializer has run.
	 */
	static public boolean mac, windows, windowsXP, w2k;
	static ClassLoader cl; 
	private static FileSystemView view = FileSystemView.getFileSystemView();
	/**
	 * Root of the extracted native files, set by libExtraction to SSSettings.javatempfolder; the
	 * non-Windows libPath and extractExternalBin both build paths under it.
	 */
	public static File extBinsFolder = null;
	public static File execfolder = null;
	public static File nullFile = null;
	/**
	 * Directory ending in a slash, so a library file name can be appended directly; it is also
	 * appended to the child library search variable by processBuilderWithEnv.
	 */
	public static String libPath = null;
	public static String libmmj_dylibFileNameOsx = "libmmj.jnilib";

	public static ArrayList<String> winFiles = new ArrayList<String>();
	public static ArrayList<String> osxFiles = new ArrayList<String>();
	
	public static String serverAddress = "";
	/**
	 * Chosen at the end of init by platform; on Windows XP only windowsXP is set and this stays
	 * null.
	 */
	public static String strDeviceName;


	static {
		// Runs once, before any static helper can be used, because every helper relies on the
		// flags and paths that init sets.
		init();
	}

	/**
	 * Copy a File from src to dst
	 * 
	 * @param src
	 * @param dst
	 */
	public static void copyFile(File src, File dst) {
		String srcName = src.getAbsolutePath();
		String dstName = dst.getAbsolutePath();
		try (
			// Open stream on the source
			FileInputStream srcStream = new FileInputStream(srcName);
			// Open stream on the destination
			FileOutputStream dstStream = new FileOutputStream(dstName)) {
			// copy
			int len;
			// Both streams are already open at this point, so a missing source has already ended
			// in a printed FileNotFoundException and the copy below is skipped.
			if (src.exists() && src.isFile() && !dst.isDirectory()) {
				int maxSize = 50 * 1024 * 1024; // 50MB
				// The buffer is the file size plus one, capped at 50 MB, so a 10-byte file gets an
				// 11-byte buffer and is read in one pass, while a 100 MB file is copied in 50 MB
				// chunks by the loop.
				if (src.length() <= maxSize) // max 50MB
					len = (int) src.length() + 1;
				else
					len = maxSize;

				byte[] buffer = new byte[len];
				int count;
				Debug.dout(5, "Copying '" + srcName + "' to '" + dstName);
				while ((count = srcStream.read(buffer)) != -1)
					dstStream.write(buffer, 0, count);
				buffer = null;
				Debug.dout(5, "... done");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies directly via cmdline on OS level
	 * 
	 * @param src
	 * @param dst
	 */
	public static void copyFileFast(File src, File dst) {
		String srcName = src.getAbsolutePath();
		String dstName = dst.getAbsolutePath();

		try {
			Debug.dout(5, "Copying '" + srcName + "' to '" + dstName);
			if (windows) {
				// cmd runs the copy as a single string, so both paths are wrapped in quotes to
				// keep names that contain spaces intact.
				Process proc = Runtime.getRuntime().exec("cmd /c copy \"" + srcName + "\" \"" + dstName + "\" ");
				proc.waitFor();
			} else {
				// Passing an array gives cp each path as its own argument with no shell parsing,
				// so spaces in names need no quoting.
				String[] cmds = new String[3];
				cmds[0] = "/bin/cp";
				cmds[1] = srcName;
				cmds[2] = dstName;

				Process proc = Runtime.getRuntime().exec(cmds);
				// Blocks until cp exits so the copy has finished when the method returns.
				proc.waitFor();
			}
			Debug.dout(5, "... done");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Gets the Root mountpoint of the Partition The OS Layer
	 * 
	 * @param file
	 *            Fileobject which's root is being queried
	 * @return String to the root of the file
	 */
	public static String getRootName(File file) {
		String tempString = file.getAbsolutePath();
		if (windows) {
			// Climbs parent by parent until the view reports a file system root; the first two
			// characters of that root, e.g. "C:" from "C:\", are the result.
			while (view.isFileSystemRoot(file) == false) {
				file = new File(file.getParent());
			}
			String temp = file.getAbsolutePath();
			tempString = temp.substring(0, 2);
		} else {
			// absolute path /Volumes/Manhattan2/ ... has a rootname of
			// /Volumes/Manhattan2
			Debug.dout(15, "absolotepahtname " + tempString);
			if (tempString.length() >= 8 && tempString.substring(0, 8).equalsIgnoreCase("/Volumes")) {
				// Keeps the first two path segments, so "/Volumes/Disk/dir/a" gives
				// "/Volumes/Disk"; any path outside /Volumes falls back to "/".
				tempString = tempString.replaceAll("^(/[^/]*/[^/]*).*", "$1");
				Debug.dout(15, "OSX: Provided a volumename '" + tempString + "'");
			} else {
				Debug.dout(15, "OSX: Provided no volumename, root is '/'");
				tempString = "/";
			}

		}
		Debug.dout(15, "OS rootpath '" + tempString + "'");
		return tempString;
	}

	public static void startClient()
	{
		
	}
		/**
		 * static Constructor initializes an object out of clientsystem
		 * properties
		 */
		private static void init() {
			cl = Thread.currentThread().getContextClassLoader();
			// Check the system
			if (System.getProperty("os.name").matches(".*Windows.*")) {
				mac = false;
				windows = true;
			} else {
				mac = true;
				windows = false;
				
				
			}
			// Must run before the non-Windows libPath is built, since that path is derived from
			// extBinsFolder, which libExtraction sets.
			libExtraction();
			Debug.dout(15, System.getProperty("os.name"));
			try {
				// When startedByJnlp is true, execfolder keeps the value set by libExtraction.
				if(!startedByJnlp)
					execfolder = new File(OsLayer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
				System.out.println("execfolder:" + execfolder.getAbsolutePath());
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}	
			System.out.println("Loaded Test from:" + execfolder.getPath());
			if (System.getProperty("os.name").matches(".*Windows.*")) { // if we are on a win system
				if (System.getProperty("os.name").matches(".*Windows.*2000.*"))
					w2k = true;
				else
					w2k = false;
				mac = false;
				windows = true;
				if (System.getProperty("java.class.path").matches(".*eclipse.*")) {// we run eclipse from windows
					System.out.println(System.getProperty("java.class.path"));
					execfolder = new File("C:/Programme/RaldeLixVideoRipcoder/RaldeLixVideoRipcoder.jar");
				}

				// Libraries are expected in lib/w32 next to the directory holding execfolder.
				libPath = execfolder.getParentFile() + "/lib/w32/";
			} else {
				mac = true;
				windows = false;
				System.out.println("Classpath: " + System.getProperty("java.class.path"));
				if (System.getProperty("java.class.path").matches("(?i).*eclipse.*")) {
					libPath = "/Users/devuser/Documents/Eclipse-workspace/diceTools/lib/";
				} else {
					libPath = extBinsFolder.getAbsoluteFile() + "/lib/osx/";
				} 
				Debug.dout("libPath "+ libPath);
				// The reflective load sets java.library.path to the library's folder first, so
				// dependencies in that folder can be found.
				loadLibraryWithChangedLibPath(new File(libPath + libmmj_dylibFileNameOsx));
				System.load(libPath + libmmj_dylibFileNameOsx);
				System.out.println("library loaded" + libPath + libmmj_dylibFileNameOsx);
			}


			try {
				// Blocks class initialization for two seconds before the device name is chosen.
				Thread.sleep(2000);// wait 2 seconds
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			System.out.println(System.getProperty("os.name"));
			// The XP test comes first, so an XP system never reaches the general Windows branch.
			if (System.getProperty("os.name").matches(".*Windows.*XP.*"))
				windowsXP = true;
			else if (System.getProperty("os.name").matches(".*Windows.*"))
				strDeviceName = "Novation Dicer";
			else
				strDeviceName = "Novation Dicer <MOut:0>";
		}

		public static void loadLibraryWithChangedLibPath(File f) {
			try {
				loadLibraryWithChangedLibPathWrapped(f);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		@SuppressWarnings("rawtypes")
		private static void loadLibraryWithChangedLibPathWrapped(File f) throws SecurityException, NoSuchFieldException,
				IllegalArgumentException, IllegalAccessException {
			System.out.println("addDirToLibPath");

			// get field
			final Class clazz = ClassLoader.class;
			// sys_paths is the class loader's private cached copy of the native search path;
			// clearing it makes it be recomputed from java.library.path on the next lookup.
			final Field field = clazz.getDeclaredField("sys_paths");
			final boolean accessible = field.isAccessible();
			if (!accessible)
				field.setAccessible(true);

			// record the current value
			final Object original = field.get(clazz);

			// reset it so that it will be recalculated
			field.set(clazz, null);

			try {
				// Only the property is pointed at the library's folder; it is not restored
				// afterwards, unlike the field.
				System.setProperty("java.library.path", f.getParent());
				System.load(f.getAbsolutePath());
			}
			finally {
				// Restores the cached path and the field's access flag even when the load throws.
				field.set(clazz, original);

				field.setAccessible(accessible);
			}
		}

		private static void extractExternalBin(String extBinLocation) {
			System.out.println("extBinLocaiton:" + extBinLocation);
			// The resource "lib/<name>" is written to lib/osx/<name> under extBinsFolder, the
			// folder that the non-Windows libPath points to.
			File dest = new File(extBinsFolder.getAbsoluteFile() + "/lib/osx/" + extBinLocation);
			if (!dest.getParentFile().exists())
				dest.getParentFile().mkdirs();
			System.out.print("extracting from \"lib/\"" + " to \"" + dest + "\"");

			Resources.copyFileFromJar("lib/" + extBinLocation, dest);

			if (mac) {
				try {
					Runtime.getRuntime().exec("mkdir '/tmp/chmoddddedbla'");

					Runtime chmod = Runtime.getRuntime();
					String ch = ("chmod a+x " + dest.getAbsolutePath());

					// Makes the extracted file executable for everyone; the exit value is only
					// printed.
					Process mod = chmod.exec(ch);
					int exitVal = mod.waitFor();

					System.out.println("Process Exit Value : " + exitVal+ " :" + dest.getAbsolutePath());
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}


		private static void libExtraction() {
			// execfolder starts inside the temp folder; init replaces it with the code source
			// location unless startedByJnlp is true.
			execfolder = new File(SSSettings.javatempfolder.getAbsolutePath() + fileSeparator() + "RaldeLixVideoRipcoder.jar");
			extBinsFolder = new File(SSSettings.javatempfolder.getAbsolutePath());
			System.out.println("extBinsFolder:" + extBinsFolder.getAbsolutePath());
			// mkdir creates only the last path element, so the temp folder's parent must already
			// exist.
			extBinsFolder.mkdir();

			if (windows) {

			} else if (mac) // mac
			{
				// Windows extracts nothing here; only the non-Windows branch unpacks the native
				// library.
				extractExternalBin(libmmj_dylibFileNameOsx);
			}
		}

		/**
		 * Little helper that lists all roots
		 * 
		 * @return List of all roots (drives) on the system
		 */
		public static ArrayList<File> listRoots() {
			ArrayList<File> availableRoots = new ArrayList<File>();
			if (windows) {
				for (File f : File.listRoots()) {

					Debug.dout(5, "checking for floppy '" + f.getAbsolutePath() + "'");
					// Floppy drives are left out so callers never enumerate removable media on
					// Windows.
					if (view.isFloppyDrive(f) == false) {
						Debug.dout(15, "Is drive :" + f.getAbsolutePath());
						availableRoots.add(f);
					}
				}
			} else {
				// We use the Volumes folder to identify the mounted volumes
				File volumePath = new File("/Volumes");
				// Each entry in /Volumes is a mounted volume; the one whose canonical path is "/"
				// is the boot volume and is added as "/" rather than by its volume name.
				for (File f : volumePath.listFiles()) {
					if (view.isFloppyDrive(f) == false) {
						try {
							if (f.getCanonicalPath().equals("/")) {
								availableRoots.add(new File("/"));
							} else {
								Debug.dout(15, "Is drive :" + f.getAbsolutePath());
								availableRoots.add(f);
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			return availableRoots;
		}

		public static String fileSeparator() {
			if (windows)
				return File.separator;
			else
				return File.separator;
		}

		public static String translateAbsFileNameToRel(String filename) {
			if (windows)
				return filename.replace("\\", "/").substring(3);
			else {
				// We have to strip out the volumename on OSX
				if (filename.length() >= 8 && filename.substring(0, 8).equalsIgnoreCase("/Volumes")) {
					// Removes the /Volumes/<name> prefix, so "/Volumes/Disk/dir/a" becomes
					// "/dir/a" and then "dir/a" after the leading slash is stripped.
					filename = filename.replaceAll("^/[^/]*/[^/]*(.*)", "$1");
					Debug.dout(5, "OSX: Provided a volumename, relative is '" + filename + "'");
				} else {
					Debug.dout(5, "OSX: Provided no volumename, relative is '" + filename + "'");
				}
				return filename.replaceFirst("^/", ""); // IN osx we have "/" as
												// rootdirectory, strip this
												// also
			}
		}

		/** Splits the command String into a form which ProcessBuilder can use */
		public static String[] cmdLineSplitter(String cmdLine) {
			ArrayList<String> splitted = new ArrayList<String>();
			char[] chars = cmdLine.toCharArray();
			int lastBeg = 0;
			boolean quote = false;
			// Spaces outside quotes end a token, and an opening quote also ends the token before
			// it; a quoted token keeps both quote marks, e.g. cp "a b" c gives cp, "a b" and c.
			for (int i = 0; i < chars.length; i++) {
				if (chars[i] == ' ' && quote == false) { // Just ignore those
															// in quotes
					String chunk = "";
					for (int k = lastBeg; k < i; k++) {
						chunk += chars[k];
					}
					if (chunk.length() > 0)
						splitted.add(chunk);
					lastBeg = i + 1;
				}
				if (chars[i] == '"') {
					if (quote) { // end of quote found
						String chunk = "";
						for (int k = lastBeg; k <= i; k++) {
							chunk += chars[k];
						}
						if (chunk.length() > 0)
							splitted.add(chunk);
						lastBeg = i + 1;
						quote = false;
					} else {
						// Beginning of quote found, push chunk before quote
						String chunk = "";
						for (int k = lastBeg; k < i; k++) {
							chunk += chars[k];
						}
						if (chunk.length() > 0)
							splitted.add(chunk);
						// lastBeg points at the quote itself so the opening quote stays in the
						// quoted chunk.
						lastBeg = i;
						quote = true;
					}
				}
			}
			// Add rest to chunk
			if (lastBeg < chars.length) {
				String chunk = "";
				for (int k = lastBeg; k < chars.length; k++) {
					chunk += chars[k];
				}
				if (chunk.length() > 0)
					splitted.add(chunk);
			}
			String[] sArray = splitted.toArray(new String[0]);
			if (!windows) // Outside windows we have to strip the surrounding quotes
			{
				for (int k = 0; k < sArray.length; k++) {
					// On non-Windows only one leading and one trailing quote are removed from each
					// token, so "a b" becomes a b.
					sArray[k] = sArray[k].replaceAll("^\"", "");
					sArray[k] = sArray[k].replaceAll("\"$", "");
				}
				return sArray;
			} else
				return sArray;
		}

		public static ProcessBuilder processBuilderWithEnv(List<String> command) {
			ProcessBuilder builder = new ProcessBuilder(command);
			Map<String, String> env = builder.environment();
			String libPathNew = "";
			if (mac) {
				// An existing value is kept in front with ":" as the separator, so "/x" becomes
				// "/x:" followed by libPath; without one, libPath alone is used.
				if (env.containsKey("DYLD_LIBRARY_PATH")) {
					libPathNew = env.get("DYLD_LIBRARY_PATH");
					libPathNew += ((mac) ? ":" : ";");
				}
				libPathNew += libPath;
				env.remove("DYLD_LIBRARY_PATH");
				env.put("DYLD_LIBRARY_PATH", libPathNew);
			} else if (windows) {
				if (env.containsKey("Path")) {
					libPathNew = env.get("Path");
					libPathNew += ((mac) ? ":" : ";");
				}
				libPathNew += libPath;
				env.remove("Path");
				env.put("Path", libPathNew);
			}
			return builder;
		}

		public static void addDirToPath(String dir) throws IOException {
			try {
				// usr_paths holds the class loader's cached java.library.path entries; adding to
				// it makes the directory searchable without restarting.
				Field field = ClassLoader.class.getDeclaredField("usr_paths");
				field.setAccessible(true);
				String[] paths = (String[]) field.get(null);
				for (int i = 0; i < paths.length; i++) {
					// A directory already present leaves both the field and the property
					// unchanged.
					if (dir.equals(paths[i])) {
						return;
					}
				}
				String[] tmp = new String[paths.length + 1];
				System.arraycopy(paths, 0, tmp, 0, paths.length);
				tmp[paths.length] = dir;
				field.set(null, tmp);
				// The property is extended too so that it matches the patched field.
				System.setProperty("java.library.path",
						System.getProperty("java.library.path") + File.pathSeparator + dir);
			} catch (IllegalAccessException e) {
				// Reflection failures are turned into IOException for callers.
				throw new IOException("Failed to get permissions to set library path");
			} catch (NoSuchFieldException e) {
				throw new IOException("Failed to get field handle to set library path");
			}
		}

	}
