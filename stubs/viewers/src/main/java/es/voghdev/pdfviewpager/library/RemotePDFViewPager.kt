// Stand-in for PdfViewPager's es.voghdev.pdfviewpager.library.RemotePDFViewPager (not served here): a
// ViewPager that downloads the URL (OkHttp, background thread) into the app's cache directory under
// FileUtil.extractFileNameFromURL(url) and reports progress, success or failure to the listener on the main thread.
package es.voghdev.pdfviewpager.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads the URL on its own thread into a ".part" file that is then renamed, or copied, onto
 * the cache target, and posts every listener call to the main thread. An empty URL only posts a
 * failure. Progress is posted once per change of whole percent, and never when the length is
 * unknown, since the percent then stays -1.
 */
class RemotePDFViewPager(context: Context, url: String?, private val listener: DownloadFile.Listener) :
    ViewPager(context) {

    private val main = Handler(Looper.getMainLooper())

    init {
        if (url.isNullOrEmpty()) {
            main.post { listener.onFailure(IllegalArgumentException("no PDF url")) }
        } else {
            val target = File(context.cacheDir, FileUtil.extractFileNameFromURL(url))
            Thread({ download(url, target) }, "RemotePDFViewPager").start()
        }
    }

    private fun download(url: String, target: File) {
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                val body = response.body ?: throw IOException("empty answer for $url")
                val total = body.contentLength().toInt()
                val part = File(target.path + ".part")
                var done = 0
                var lastPercent = -1
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            val percent = if (total > 0) done * 100 / total else -1
                            if (percent != lastPercent) {
                                lastPercent = percent
                                val now = done
                                main.post { listener.onProgressUpdate(now, total) }
                            }
                        }
                    }
                }
                if (!part.renameTo(target)) {
                    part.copyTo(target, overwrite = true)
                    part.delete()
                }
            }
            main.post { listener.onSuccess(url, target.absolutePath) }
        } catch (e: Exception) {
            main.post { listener.onFailure(e) }
        }
    }

    private companion object {
        val client by lazy { OkHttpClient() }
    }
}
