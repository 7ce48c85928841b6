// Stand-in for the Tencent TBS file-reader SDK's com.tencent.tbs.reader.TbsFileInterfaceImpl (licensed, not
// served here): a document renderer behind a licence check. There is no licence service here, so every key is
// refused: the engine never loads and openFileReader answers the refusal code.
package com.tencent.tbs.reader

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

class TbsFileInterfaceImpl private constructor() {

    companion object {
        const val OK = 0
        const val ERROR_NO_LICENSE_KEY = -1
        const val ERROR_LICENSE_REFUSED = -2
        const val ERROR_ENGINE_NOT_LOADED = -3

        private val EXTENSIONS = setOf("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub")

        private val instance = TbsFileInterfaceImpl()
        private var licenseKey: String? = null
        private var engineLoaded = false

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun setLicenseKey(key: String) {
            licenseKey = key
        }

        @JvmStatic
        fun isEngineLoaded() = engineLoaded

        /** Checks the licence and loads the engine; answers [OK] or the refusal code. */
        @JvmStatic
        fun initEngine(context: Context): Int {
            val key = licenseKey
            if (key.isNullOrEmpty()) return ERROR_NO_LICENSE_KEY
            if (!licenceAccepted(key)) return ERROR_LICENSE_REFUSED
            engineLoaded = true
            return OK
        }

        /** No licence service is reachable here: every key is refused. */
        private fun licenceAccepted(key: String) = false

        @JvmStatic
        fun canOpenFileExt(ext: String?) = ext != null && ext.lowercase() in EXTENSIONS
    }

    /** Would open bundle "filePath" (type "fileExt") in [view]; the engine never loads, so it answers [ERROR_ENGINE_NOT_LOADED]. */
    fun openFileReader(context: Context, bundle: Bundle, callback: ITbsReaderCallback, view: FrameLayout): Int =
        ERROR_ENGINE_NOT_LOADED

    /** Nothing is ever open. */
    fun closeFileReader() {
    }

    /** Nothing is ever open to lay out again. */
    fun onSizeChanged(width: Int, height: Int) {
    }
}
