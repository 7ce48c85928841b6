package cn.cyroro.cad.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.annotation.RequiresApi
import common.FileHelp
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Uri与文件路径之间的转换及文件复制
 */
object FilePathResolver {
    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    private fun queryDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf<String>(
            column
        )
        try {
            cursor = context.contentResolver.query(
                uri!!, projection, selection, selectionArgs,
                null
            )
            // An empty cursor gives null, and a missing _data column makes getColumnIndexOrThrow
            // throw.
            return if (cursor != null && cursor.moveToFirst()) {
                val index: Int = cursor.getColumnIndexOrThrow(column)
                cursor.getString(index)
            } else {
                null
            }
        } finally {
            cursor?.close()
        }
    }

    private val PROJECTION = arrayOf(
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME
    )

    private fun queryFilePath(context: Context, uri: Uri?): String? {
        uri ?: return null
        with(
            context.contentResolver.query(
                uri, PROJECTION, null, null, null
            )
        ) {
            // A null cursor gives "", not null, so null here only means the uri was null.
            if (this == null) {
                return ""
            }
            // The moveToFirst result is ignored, so an empty cursor or a missing column fails in
            // getString and the catch returns "".
            moveToFirst()
            return try {
                getString(getColumnIndex(PROJECTION[0]))
            } catch (e: Exception) {
                ""
            } finally {
                close()
            }
        }
    }

    /**
     * 通过URI获取文件的绝对路径
     *
     * @param context
     * @param uri
     * @return
     */
    private fun getPathFromUri(context: Context, uri: Uri?): String? {
        uri ?: return null
        var path: String? = null
        val scheme = uri.scheme
        // Without a scheme the uri path is used as is; schemes other than file and content give
        // null.
        if (scheme == null) {
            path = uri.path
        } else if (ContentResolver.SCHEME_FILE == scheme) {
            path = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val proj = arrayOf(MediaStore.Files.FileColumns.DATA)
            val cursor = context.contentResolver.query(
                uri, proj, null, null,
                null
            )
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex)
                    }
                }
                cursor.close()
            }
        }
        return path
    }

    fun getRealPathFromUri(context: Context?, uri: Uri?): String? {
        context ?: return null
        uri ?: return null
        // Before KitKat no document uris exist, so only the plain scheme lookup applies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return getPathFromUri(context, uri)
        }
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // For example, "primary:Download/a.dwg" gives type "primary" and the path external
                // storage + "/Download/a.dwg". A docId without ':' makes split[1] throw.
                val docId =
                    DocumentsContract.getDocumentId(uri)
                val split =
                    docId.split(":").toTypedArray()
                val type = split[0]
                if ("primary".equals(
                        type,
                        ignoreCase = true
                    )
                ) {
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                // A "raw:" id holds the file's path; any other id is parsed as a Long, and a
                // non-numeric one gives null.
                val id =
                    DocumentsContract.getDocumentId(uri)
                if (id.startsWith("raw:")) return id.substring(4)
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    id.toLongOrNull() ?: return null
                )
                return queryDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(uri)) {
                val docId =
                    DocumentsContract.getDocumentId(uri)
                val split =
                    docId.split(":").toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                // Only image, video and audio map to a table; any other type leaves contentUri
                // null, which queryDataColumn rejects.
                when (type) {
                    "image" -> contentUri =
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                    "video" -> contentUri =
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI

                    "audio" -> contentUri =
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                // For example, "image:42" queries the images table for _id = 42.
                val selection = "_id=?"
                val selectionArgs = arrayOf(
                    split[1]
                )
                return queryDataColumn(context, contentUri, selection, selectionArgs)
            }
        }
        // On Q and later every uri that reaches here is copied, and the path of the copy is
        // returned, or null when nothing could be copied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return copyUriToCache(context, uri)
        // MediaStore (and general)
        return if ("content".equals(
                uri.scheme,
                ignoreCase = true
            )
        ) {
            // Return the remote address
            if (isGooglePhotosUri(uri)) uri.lastPathSegment else queryDataColumn(context, uri, null, null)
        } else if ("file".equals(
                uri.scheme,
                ignoreCase = true
            )
        ) {
            // File uris give their path directly; any other scheme gives null.
            uri.path
        } else null
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun copyUriToCache(context: Context, uri: Uri): String? {
        var cacheFile: File? = null
        // File uris are not copied; their own path is returned.
        if (uri.scheme == "file") {
            val uriStr: String? = uri.path
            cacheFile =
                File(uriStr)
        } else if (uri.scheme == "content") {
            val contentResolver = context.contentResolver
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor!!.moveToFirst()) {
                // Only the last segment of the display name is kept, so the copy stays inside its
                // numbered folder.
                val displayName = File(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)).toString()).name
                try {
                    val ins = contentResolver.openInputStream(uri)
                    val cacheDir =
                        context.externalCacheDir
                    val targetFile =
                        File(cacheDir!!.absolutePath, "${Math.round((Math.random() + 1) * 1000)}/${displayName}")
                    if (FileHelp.createOrExistsDir(FileHelp.getDirName(targetFile))) {
                        ins!!.use { FileOutputStream(targetFile).use { fos -> FileUtils.copy(ins, fos) } }
                        // 复制完成且两个流关闭后才记录缓存文件
                        cacheFile = targetFile
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            cursor.close()
        }
        // Null when no copy was recorded: other schemes, an empty cursor, or a failed copy.
        return cacheFile?.absolutePath
    }

    fun copyUriToFile(context: Context, uri: Uri?, targetFile: File?): Boolean {
        return try {
            // A null stream or any exception gives false; exceptions are printed.
            val inputStream: InputStream = context.contentResolver.openInputStream(uri!!) ?: return false
            inputStream.use {
                val outputStream: OutputStream = FileOutputStream(targetFile)
                // copyStream closes both streams through its buffered wrappers.
                copyStream(inputStream, outputStream)
                inputStream.close()
                outputStream.close()
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @Throws(Exception::class, IOException::class)
    fun copyStream(input: InputStream?, output: OutputStream?): Int {
        // The buffer holds 2 KB, so a 5 KB stream takes three reads.
        val BUFFER_SIZE = 1024 * 2
        val `in`: InputStream = BufferedInputStream(input, BUFFER_SIZE)
        val out: OutputStream = BufferedOutputStream(output, BUFFER_SIZE)
        var count = 0
        var n = 0
        try {
            val data = ByteArray(BUFFER_SIZE)
            while (`in`.read(data, 0, BUFFER_SIZE).also { n = it } != -1) {
                out.write(data, 0, n)
                // count is an Int, so totals above Int.MAX_VALUE bytes wrap around.
                count += n
            }
            out.flush()
        } finally {
            // Close errors are swallowed so that the input is still closed after a failed output
            // close.
            try {
                out.close()
            } catch (e: IOException) {
            }
            try {
                `in`.close()
            } catch (e: IOException) {
            }
        }
        return count
    }

    fun getFileNameFromUri(uri: Uri?): String? {
        var fileName: String? = null
        uri ?: return fileName
        // A uri without a path throws here.
        val path: String = uri.path!!
        // Everything after the last '/' is kept, so "/document/abc.dwg" gives "abc.dwg".
        val cut = path.lastIndexOf('/')
        if (cut != -1) {
            fileName = path.substring(cut + 1)
        }
        return fileName
    }

    fun copyToAppFiles(context: Context, uri: Uri?): String? {
        val filesDir: File? = context.getExternalFilesDir(null)
        val fileName: String? = getFileNameFromUri(uri)
        // A null or empty name gives null without copying.
        return if (!TextUtils.isEmpty(fileName)) {
            val saveFile = File(filesDir.toString() + File.separator + fileName)
            // Names whose canonical path leaves filesDir, such as "../x", give null.
            if (!saveFile.canonicalPath.startsWith(File(filesDir.toString()).canonicalPath + File.separator)) {
                return null
            }
            // A failed copy, such as one into a missing parent folder, gives null.
            if (copyUriToFile(context, uri, saveFile)) saveFile.absolutePath else null
        } else {
            null
        }
    }
}
