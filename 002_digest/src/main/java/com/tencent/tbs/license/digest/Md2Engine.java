package com.tencent.tbs.license.digest;

import java.util.Stack;

/** The action dispatch of {@link Md2Digest} (java_cup's generated actions class). */
class Md2Engine {

	private final Md2Digest digest;

	Md2Engine(Md2Digest digest) {
		this.digest = digest;
	}

	/** Runs the reduce action {@code offset}; the empty tables name no action, so every number is invalid. */
	DigestResult transform(int offset, BaseDigest context, Stack code, int inlen) throws Exception {
		throw new Exception("Invalid action number " + offset + " found in internal parse table of " + digest.getClass().getSimpleName());
	}
}
