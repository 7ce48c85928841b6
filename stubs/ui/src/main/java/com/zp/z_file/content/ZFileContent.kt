// Stand-in for ZFileManager's configuration and file bean (com.zp.z_file.content, library by
// zippo88888888): which files the picker offers (extensions, size, hidden files) and the picked file.
package com.zp.z_file.content

import android.os.Environment
import java.io.File
import java.util.Locale

/** A file on storage, as the picker and the search hand it back. */
data class ZFileBean(
    var fileName: String = "",
    var filePath: String = "",
    var size: Long = 0L
)

class ZFileConfiguration {
    /** Check-box style of the list (kept for the caller; the stand-in's list has none). */
    var boxStyle: Int = 1
    /** How many files may be picked. */
    var maxLength: Int = 9
    /** The message shown when more than maxLength files are picked. */
    var maxLengthStr: String = ""
    /** Largest pickable file, in MB; bigger files are not offered. */
    var maxSize: Int = 10
    /** Offer files only (no folders). */
    var isOnlyFile: Boolean = false
    /** Offer files whose name starts with a dot. */
    var showHiddenFile: Boolean = false
    /** The extensions offered (without the dot); null or empty offers every file. */
    var fileFilterArray: Array<String>? = null
    /** 1 centres the picker's title, otherwise it sits at the start. */
    var titleGravity: Int = 0
    /** The FileProvider authority for the picked files' URIs. */
    var authority: String = ""
}

private val globalConfig = ZFileConfiguration()

/** The shared configuration, used when a pick gives none of its own. */
fun getZFileConfig(): ZFileConfiguration = globalConfig

/** Files under storage (depth-limited) whose extension is in [extensions], sorted by name. */
internal fun findFiles(
    extensions: Array<String>?,
    showHidden: Boolean = false,
    maxBytes: Long = Long.MAX_VALUE,
    root: File = Environment.getExternalStorageDirectory()
): MutableList<ZFileBean> {
    val wanted = extensions.orEmpty().map { it.lowercase(Locale.ROOT).removePrefix(".") }.toSet()
    val found = ArrayList<ZFileBean>()
    fun walk(dir: File, depth: Int) {
        for (f in dir.listFiles() ?: return) {
            if (!showHidden && f.name.startsWith(".")) continue
            if (f.isDirectory) {
                if (depth < 8) walk(f, depth + 1)
            } else if ((wanted.isEmpty() || f.extension.lowercase(Locale.ROOT) in wanted) && f.length() <= maxBytes) {
                found.add(ZFileBean(f.name, f.absolutePath, f.length()))
            }
        }
    }
    walk(root, 0)
    found.sortBy { it.fileName.lowercase(Locale.ROOT) }
    return found
}
