package common

import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import java.io.File

/**
 * Uri 转文件，交给 utilcodex 的 UriUtils。
 */
object UriFileConverter {
    /** null when the uri cannot be read as a file. */
    fun toFile(uri: Uri): File? = UriUtils.uri2File(uri)
}
