package com.tencent.tbs.license.digest;

import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * The table-driven parser base that {@link Md2Digest} was generated for: java_cup's {@code lr_parser}
 * under the names the digest uses. Each java_cup member hands on to the digest's name for it.
 */
public abstract class BaseDigest extends lr_parser {

	public BaseDigest() {
	}

	public BaseDigest(DigestContext context) {
		super(context);
	}

	/**
	 * java_cup's unpackFromStrings: decodes a table packed into strings. The first commit ships the
	 * digest's three tables as empty strings, which hold not even a table's size: decoding them throws
	 * StringIndexOutOfBoundsException, so Md2Digest cannot be initialised.
	 */
	protected static short[][] a(String[] packed) {
		return unpackFromStrings(packed);
	}

	public abstract short[][] getEncodeTable();

	public abstract short[][] getDecodeTable();

	public abstract short[][] getPaddingTable();

	protected abstract void initEngine();

	public abstract void logInfo(String msg, Object obj);

	public abstract void failWithError(String msg, Object obj);

	public abstract int getMode();

	public abstract int getVersion();

	public abstract int getFlags();

	public abstract int getOptions();

	public abstract DigestResult createResult() throws Exception;

	public abstract DigestResult transform(int offset, BaseDigest context, Stack code, int inlen) throws Exception;

	/** Hook run once the parse has ended. */
	public void finish() throws Exception {
	}

	public void reset() {
		done_parsing();
	}

	@Override
	public short[][] production_table() {
		return getEncodeTable();
	}

	@Override
	public short[][] action_table() {
		return getDecodeTable();
	}

	@Override
	public short[][] reduce_table() {
		return getPaddingTable();
	}

	@Override
	public int start_state() {
		return getMode();
	}

	@Override
	public int start_production() {
		return getVersion();
	}

	@Override
	public int EOF_sym() {
		return getFlags();
	}

	@Override
	public int error_sym() {
		return getOptions();
	}

	@Override
	protected void init_actions() {
		initEngine();
	}

	@Override
	public Symbol do_action(int act_num, lr_parser parser, Stack stack, int top) throws Exception {
		return transform(act_num, (BaseDigest) parser, stack, top);
	}

	@Override
	public Symbol scan() throws Exception {
		return createResult();
	}

	@Override
	public void report_error(String message, Object info) {
		logInfo(message, info);
	}

	@Override
	public void report_fatal_error(String message, Object info) {
		failWithError(message, info);
	}
}
