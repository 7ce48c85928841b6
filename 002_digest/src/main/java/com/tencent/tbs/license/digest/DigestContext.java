package com.tencent.tbs.license.digest;

import java_cup.runtime.Scanner;

/** The token source of a digest: java_cup's Scanner. */
public interface DigestContext extends Scanner {
}
