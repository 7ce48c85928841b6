/*
 * Downloads a remote file into device storage and shares a local file through the system chooser,
 * with a MIME type picked from its extension. downLoad runs in viewModelScope, reports progress
 * through downLoadData and finishes through downLoadSuccess or downLoadError. shareFile checks
 * that the file exists and that a content Uri can be obtained before it builds the send intent.
 */
package cn.cyroro.cad.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.viewModelScope
import rxhttp.wrapper.entity.Progress
import cn.cyroro.cad.utils.FilePathResolver
import cn.cyroro.cad.utils.ShareFileHelp
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import download.DownloadUriFactory
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.base.appContext
import rxhttp.toDownloadAwait
import rxhttp.awaitResult
import rxhttp.wrapper.param.RxHttp
import common.FileHelp

class PreViewViewModel : BaseViewModel() {

    private fun isAndroidQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q// Build.VERSION_CODES.Q = 29
    }

    /**
     * The callbacks run inside the launched coroutine, which is cancelled along with the
     * ViewModel's scope.
     */
    fun downLoad(
        fileUrl: String,
        saveName: String,
        downLoadData: (Progress) -> Unit = {},
        downLoadSuccess: (savePath: String) -> Unit,
        downLoadError: (Throwable) -> Unit = {}
    ) {
        viewModelScope.launch {
            // Android 10+ saves through a Uri factory; older versions write to the external cache dir
            if (isAndroidQOrLater()) {
                DownloadUriFactory(appContext, saveName).let {
                    RxHttp.get(fileUrl).toDownloadAwait(it, downLoadData)
                        .awaitResult { uri ->
                            val savePath = FilePathResolver.getRealPathFromUri(appContext, uri) ?: ""
                            // If the Uri cannot be resolved to a path, the callback receives an
                            // empty string rather than null.
                            downLoadSuccess(savePath)
                        }.onFailure { throwable ->
                            LogUtils.e(throwable)
                            downLoadError(throwable)
                        }
                }
            } else {
                // The target is externalCacheDir/saveName, so saveName "a.pdf" is saved as
                // ".../cache/a.pdf".
                val path = appContext.externalCacheDir!!.absolutePath + "/" + saveName
                RxHttp.get(fileUrl).toDownloadAwait(path, downLoadData)
                    .runCatching { await() }
                    .onSuccess {
                        // The callback receives the path that the download itself returns.
                        downLoadSuccess(it)
                    }.onFailure {
                        downLoadError(it)
                    }
            }
        }
    }

    fun getMimeType(path: String): String {
        return when (path.split(".").last()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xls" -> "application/vnd.ms-excel"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"

            else -> "*/*"
        }
    }

    fun shareFile(context: Context, fileStr: String) {
        // A missing file stops here with a toast, before any Uri is requested.
        if (!FileHelp.isFileExists(fileStr)) {
            ToastUtils.showShort("分享的文件已删除")
            return
        }
        val contentUri = ShareFileHelp.getShareUri(context, fileStr)
        // A null Uri from ShareFileHelp ends the share with a toast, and no intent is started.
        if (contentUri == null) {
            ToastUtils.showLong("分享文件失败")
            return
        }
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_STREAM, contentUri)
        share.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        share.type = getMimeType(fileStr)
        context.startActivity(Intent.createChooser(share, "选择分享应用"))
    }
}
