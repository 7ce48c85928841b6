// Stand-in for RxHttp's rxhttp.wrapper.callback.OutputStreamFactory / UriFactory (liujingxing/RxHttp):
// where a download is written, and what the download answers (a file path or a content Uri).
package rxhttp.wrapper.callback

import android.content.Context
import android.net.Uri
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

abstract class OutputStreamFactory<T> {
    abstract fun openOutputStream(response: Response): Pair<T, OutputStream>
}

class FileOutputStreamFactory(private val path: String) : OutputStreamFactory<String>() {
    override fun openOutputStream(response: Response): Pair<String, OutputStream> {
        File(path).parentFile?.mkdirs()
        return path to FileOutputStream(path)
    }
}

abstract class UriFactory(val context: Context) : OutputStreamFactory<Uri>() {
    /** An existing entry to overwrite, or null to insert a new one. */
    open fun query(): Uri? = null

    abstract fun insert(response: Response): Uri

    override fun openOutputStream(response: Response): Pair<Uri, OutputStream> {
        val uri = query() ?: insert(response)
        val out = context.contentResolver.openOutputStream(uri, "wt") ?: throw IOException("cannot write $uri")
        return uri to out
    }
}
