// Stand-in for ZFileManager's ZFileStipulateAsync (com.zp.z_file.async, library by zippo88888888):
// searches storage for files with the given extensions off the main thread and hands the list
// back on the main thread (not if the activity has finished meanwhile).
package com.zp.z_file.async

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.findFiles

class ZFileStipulateAsync(
    private val context: Context,
    private val block: (MutableList<ZFileBean>?) -> Unit
) {
    fun start(filterArray: Array<String>) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val list = findFiles(filterArray)
            main.post { if ((context as? Activity)?.isFinishing != true) block(list) }
        }.start()
    }
}
