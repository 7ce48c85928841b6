package cn.cyroro.cad.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.IOException

/**
 * 电脑快传: while running, serves an upload page on port 49153 to browsers on the same network.
 * Each file received is saved into the app's storage under its own name, and its absolute path is
 * posted on "LOAD_UPDATE_FILE_PATH" (TransferActivity uploads it from there).
 */
class WebService : Service() {

    companion object {
        const val PORT = 49153
        const val EVENT_FILE_PATH = "LOAD_UPDATE_FILE_PATH"
        private const val TAG = "WebService"

        fun start(context: Context) {
            context.startService(Intent(context, WebService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, WebService::class.java))
        }
    }

    private var server: UploadServer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (server == null) {
            val dir = (getExternalFilesDir("transfer") ?: File(filesDir, "transfer")).apply { mkdirs() }
            try {
                server = UploadServer(dir).apply { start(NanoHTTPD.SOCKET_READ_TIMEOUT, true) }
            } catch (e: IOException) {
                Log.e(TAG, "port $PORT unavailable", e)
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        server?.stop()
        server = null
        super.onDestroy()
    }

    /** GET: the upload page. POST (multipart, field "file"): saves the file and posts its path. */
    private class UploadServer(private val dir: File) : NanoHTTPD(PORT) {

        override fun serve(session: IHTTPSession): Response {
            if (session.method != Method.POST) return page("")
            val type = session.headers["content-type"].orEmpty()
            // Browsers send file names in UTF-8 without saying so; NanoHTTPD would read them as ASCII.
            if (!type.contains("charset", ignoreCase = true)) session.headers["content-type"] = "$type; charset=UTF-8"
            val files = HashMap<String, String>()
            try {
                session.parseBody(files)
            } catch (e: Exception) {
                Log.e(TAG, "upload failed", e)
                return page("上传失败，请重试")
            }
            val temp = files["file"] ?: return page("请选择文件")
            val name = session.parameters["file"]?.firstOrNull().orEmpty()
                .substringAfterLast('/').substringAfterLast('\\').ifBlank { "upload" }
            val saved = freeFile(name)
            File(temp).copyTo(saved)
            LiveEventBus.get(EVENT_FILE_PATH, String::class.java).post(saved.absolutePath)
            return page("“$name” 传输成功")
        }

        /** The name itself, or "name(1).ext", "name(2).ext"... when taken. */
        private fun freeFile(name: String): File {
            var file = File(dir, name)
            var n = 1
            while (file.exists()) {
                val dot = name.lastIndexOf('.')
                file = File(dir, if (dot > 0) "${name.substring(0, dot)}($n)${name.substring(dot)}" else "$name($n)")
                n++
            }
            return file
        }

        private fun page(message: String): Response = newFixedLengthResponse(
            Response.Status.OK, "text/html; charset=utf-8",
            """<!DOCTYPE html><html><head><meta charset="utf-8">
            |<meta name="viewport" content="width=device-width, initial-scale=1"><title>电脑快传</title></head>
            |<body><h3>电脑快传</h3><p>${message.replace("<", "&lt;")}</p>
            |<form method="post" enctype="multipart/form-data"><input type="file" name="file" required>
            |<button type="submit">上传到手机</button></form></body></html>""".trimMargin()
        )
    }
}
