/*
 * Runs a table-driven LR parse on the java_cup runtime. The three tables answer the runtime's
 * lookups, and scan takes each token from DigestUtil. do_action hands each reduction to an
 * Md2Engine created in init_actions. Callers run parse() and then finish().
 */
package com.tencent.tbs.license.digest;

import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

public class Md2Digest extends lr_parser {

	protected static final short _production_table[][] = unpackFromStrings(new String[]{
		""
	});

	protected static final short _action_table[][] = unpackFromStrings(new String[]{
		""
	});

	protected static final short _reduce_table[][] = unpackFromStrings(new String[]{
		""
	});

	@Override
	public short[][] production_table()
	{
		return _production_table;
	}

	@Override
	public short[][] action_table()
	{
		return _action_table;
	}

	@Override
	public short[][] reduce_table()
	{
		return _reduce_table;
	}

	protected Md2Engine engine;

	public Md2Digest()
	{
		// do nothing
	}

	/**
	 * The scanner given to the superclass does not feed tokens, because scan is overridden.
	 */
	public Md2Digest(Scanner scanner)
	{
		super(scanner);
	}

	@Override
	protected void init_actions()
	{
		// The runtime's parse() calls init_actions before any reduction, so engine is set before
		// do_action first reads it.
		engine = new Md2Engine(this);
	}

	@Override
	public void report_error(String msg, Object obj)
	{
		DigestUtil.log(msg);
	}

	// Fatal error: reset state, log the message and terminate the process.
	@Override
	public void report_fatal_error(String msg, Object obj)
	{
		this.done_parsing();
		DigestUtil.log(msg);
		System.err.println("");
		System.exit(1);
	}

	@Override
	public int start_state()
	{
		return 0;
	}

	@Override
	public int start_production()
	{
		return 1;
	}

	@Override
	public int EOF_sym()
	{
		return 0;
	}

	@Override
	public int error_sym()
	{
		return 0;
	}

	@Override
	public Symbol scan() throws Exception {
		return DigestUtil.newResult();
	}

	@Override
	public Symbol do_action(int act_num, lr_parser parser, Stack stack, int top) throws Exception {
		return engine.transform(act_num, parser, stack, top);
	}

	/** Clean-up after a parse: lr_parser does not call it, so whoever ran parse() does. */
	public void finish() throws Exception {
		DigestUtil.cleanup();
	}
}
