// Stand-in for the Tencent TBS file-reader SDK's com.tencent.tbs.reader.ITbsReaderCallback (not served here):
// the reader's actions reported to its host (7000 with typeId 1 in the args bundle: the user closed it).
package com.tencent.tbs.reader

interface ITbsReaderCallback {
    fun onCallBackAction(actionType: Int, args: Any?, result: Any?)
}
