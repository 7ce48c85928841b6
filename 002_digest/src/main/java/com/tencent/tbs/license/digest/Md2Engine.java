package com.tencent.tbs.license.digest;

import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/** The action dispatch of {@link Md2Digest} (java_cup's generated actions class). */
class Md2Engine {

	private final Md2Digest digest;

	Md2Engine(Md2Digest digest) {
		this.digest = digest;
	}

	/** Runs the reduce action {@code act_num}; the empty tables name no action, so every number is invalid. */
	Symbol transform(int act_num, lr_parser parser, Stack stack, int top) throws Exception {
		throw new Exception("Invalid action number " + act_num + " found in internal parse table of " + digest.getClass().getSimpleName());
	}
}
