/*
 * Prepares a file for sharing. getDownloadUri names a destination under Downloads plus
 * shareTempDir plus a per-call subfolder: a file Uri below Q, or a new MediaStore row from Q on.
 * getShareUri then varies by version. On Q and later it fills that row with copyFileToUri. On N to
 * P it returns a FileProvider Uri of the source file itself. Below N it returns a plain file Uri.
 * In those older branches the download Uri is used only for its null check.
 */
package cn.cyroro.cad.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.LogUtils
import common.FileHelp
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

object ShareFileHelp {

    /**
     * 临时分享目录
     */
    val shareTempDir = "/" + com.blankj.utilcode.util.AppUtils.getAppPackageName() + "/share_temp/"

    /**
     * 以线程运行时间戳作为子目录
     */
    private val timestampSubDir: String
        get() = SystemClock.currentThreadTimeMillis().toString() + "/"

    fun copyFileToUri(context: Context, sourcePath: String?, destinationUri: Uri?): Boolean {
        val contentResolver = context.contentResolver
        var fis: FileInputStream? = null
        var fos: OutputStream? = null
        try {
            // The destination stream is opened before the source is checked, so a missing source
            // can leave an already created row empty.
            fos = contentResolver.openOutputStream(destinationUri!!)
            val file = File(sourcePath)
            // If the source file is missing, nothing is written and the method returns false.
            if (file.exists()) {
                fis = FileInputStream(file)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // Copies 1024 bytes at a time and flushes after every chunk; a 2500-byte file
                // takes three reads.
                while ((fis.read(buffer).also { bytesRead = it }) != -1) {
                    fos!!.write(buffer, 0, bytesRead)
                    fos.flush()
                }
            } else return false
        } catch (e: Exception) {
            LogUtils.e("copy SandFile To ExternalUri. e = $e")
            return false
        } catch (e: Throwable) {
            return false
        } finally {
            try {
                fos?.close()
                fis?.close()
                LogUtils.e(" input stream and output stream close successful.")
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(" input stream and output stream close fail. e = $e")
            }
        }
        // Reached only when the whole loop finished without an exception.
        return true
    }

    /**
     * 获取共享Uri
     *
     * @param context  context
     * @param filePath filePath
     */
    fun getShareUri(context: Context, filePath: String): Uri? {
        // A failed MediaStore insert gives null here, so nothing is shared.
        val downloadUri = getDownloadUri(context, filePath) ?: return null
        return when {
            // The returned Uri points at the copy in the new row, not at the source path.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                if (copyFileToUri(context, filePath, downloadUri)) downloadUri
                else null
            }

            // The authority is the package name plus ".fileProvider"; it must match a FileProvider
            // declared for the app, and the path must lie in a folder that provider exposes.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                FileProvider.getUriForFile(
                    context, context.packageName + ".fileProvider", File(filePath)
                )
            }

            else -> {
                Uri.fromFile(File(filePath))
            }
        }
    }

    /**
     * 获取下载的Uri
     *
     * @param context  context
     * @param filePath source filePath
     */
    fun getDownloadUri(context: Context, filePath: String): Uri? {
        val fileName = FileHelp.getFileName(filePath)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The subfolder comes from SystemClock.currentThreadTimeMillis, the calling thread's
            // CPU time in milliseconds, which is read anew on every getter call.
            val dirFile = ContextCompat.getExternalFilesDirs(
                context, (Environment.DIRECTORY_DOWNLOADS
                        + shareTempDir + timestampSubDir)
            )
            return Uri.fromFile(File(dirFile.firstOrNull().toString() + File.separator + fileName))
        }
        val resolver = context.contentResolver
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DOWNLOADS + shareTempDir + timestampSubDir
        )
        // Returns null if the resolver refuses the insert.
        return resolver.insert(MediaStore.Files.getContentUri("external"), values)
    }
}
