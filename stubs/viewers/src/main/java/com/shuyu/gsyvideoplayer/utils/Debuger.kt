// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.Debuger (not served here): its error log.
package com.shuyu.gsyvideoplayer.utils

import android.util.Log

object Debuger {
    @JvmStatic
    fun printfError(log: String) {
        Log.e("GSYVideoPlayer", log)
    }
}
