/*
 * Checks cmdLineSplitter, which keeps a quoted argument with spaces as one part without its
 * quotes, and path mapping: under /Volumes the volume is the root and is cut off, elsewhere the
 * root is /.
 */
package de.raldelix.dicetools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

class OsLayerTest {

	@Test
	void cmdLineSplitterKeepsAQuotedPartWithSpacesWhole() {
		assertArrayEquals(new String[] { "cp", "/a b/c", "d" }, OsLayer.cmdLineSplitter("cp \"/a b/c\" d"));
	}

	@Test
	void pathsInsideAndOutsideVolumes() {
		assertEquals("a/b", OsLayer.translateAbsFileNameToRel("/Volumes/Disk/a/b"));
		assertEquals("Users/x", OsLayer.translateAbsFileNameToRel("/Users/x"));
		assertEquals("/Volumes/Disk", OsLayer.getRootName(new File("/Volumes/Disk/a/b")));
		assertEquals("/", OsLayer.getRootName(new File("/Users/x")));
	}
}
