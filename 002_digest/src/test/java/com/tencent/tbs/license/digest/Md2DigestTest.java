package com.tencent.tbs.license.digest;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** J35: the digest loads and constructs; its tables are not decoded, so a parse cannot succeed. */
public class Md2DigestTest {

	@Test
	public void constructsButCannotParseWithEmptyTables() {
		Md2Digest digest = new Md2Digest();
		assertThrows(ArrayIndexOutOfBoundsException.class, digest::parse);
	}
}
