package com.tencent.tbs.license.digest;

import java.util.Stack;

public class Md2Digest extends BaseDigest {

	protected static final short encodeTable[][] = BaseDigest.a(new String[]{
		""
	});

	protected static final short decodeTable[][] = BaseDigest.a(new String[]{
		""
	});

	protected static final short paddingTable[][] = BaseDigest.a(new String[]{
		""
	});

	@Override
	public short[][] getEncodeTable()
	{
		return encodeTable;
	}

	@Override
	public short[][] getDecodeTable()
	{
		return decodeTable;
	}

	@Override
	public short[][] getPaddingTable()
	{
		return paddingTable;
	}

	protected Md2Engine engine;

	public Md2Digest()
	{
		// do nothing
	}

	public Md2Digest(DigestContext context)
	{
		super(context);
	}

	@Override
	protected void initEngine()
	{
		engine = new Md2Engine(this);
	}

	@Override
	public void logInfo(String msg, Object obj)
	{
		DigestUtil.log(msg);
	}

	// Fatal error: reset state, log the message and terminate the process.
	@Override
	public void failWithError(String msg, Object obj)
	{
		this.reset();
		DigestUtil.log(msg);
		System.err.println("");
		System.exit(1);
	}

	@Override
	public int getMode()
	{
		return 0;
	}

	@Override
	public int getVersion()
	{
		return 1;
	}

	@Override
	public int getFlags()
	{
		return 0;
	}

	@Override
	public int getOptions()
	{
		return 0;
	}

	@Override
	public DigestResult createResult() throws Exception {
		return DigestUtil.newResult();
	}

	@Override
	public DigestResult transform(int offset, BaseDigest context, Stack code, int inlen) throws Exception {
		return engine.transform(offset, context, code, inlen);
	}

	@Override
	public void finish() throws Exception {
		DigestUtil.cleanup();
	}
}
