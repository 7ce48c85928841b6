package com.tencent.tbs.license.digest;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The digest's tables ship as empty strings; java_cup's decoder cannot unpack them, so the class cannot initialise. */
public class Md2DigestTest {

	@Test
	public void emptyTablesFailTheClassInitialisation() {
		ExceptionInInitializerError e = assertThrows(ExceptionInInitializerError.class, () -> new Md2Digest());
		assertTrue(e.getCause() instanceof StringIndexOutOfBoundsException);
	}
}
