package com.tencent.tbs.license.digest;

import java_cup.runtime.Symbol;

/** One symbol of a digest's parse: java_cup's Symbol. */
public class DigestResult extends Symbol {

	public DigestResult(int id) {
		super(id);
	}

	public DigestResult(int id, Object value) {
		super(id, value);
	}
}
