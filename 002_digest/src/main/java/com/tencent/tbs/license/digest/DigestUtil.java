package com.tencent.tbs.license.digest;

import java_cup.runtime.Symbol;

/** The helpers a digest calls. */
public final class DigestUtil {

	/** Symbol number of the end of input ({@link Md2Digest#EOF_sym()}). */
	private static final int EOF = 0;

	private DigestUtil() {
	}

	public static void log(String msg) {
		System.err.println(msg);
	}

	/** With no token source, the next symbol is the end of input. */
	public static Symbol newResult() {
		return new Symbol(EOF);
	}

	public static void cleanup() {
	}
}
