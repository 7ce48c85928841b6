/*
 * Downloads a file with RxHttp inside viewModelScope, choosing where to save it by Android
 * version, and shares a local file through a chooser intent. On Android 10 (API 29) and above, the
 * bytes go to a Uri made by DownloadUriFactory, which is then resolved to a file path. Below that,
 * they go into the app's external cache directory. Both branches report through the caller's
 * progress, success and error callbacks. getMimeType supplies the share intent's type from the
 * file extension.
 */
package cn.cyroro.cad.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.viewModelScope
import cn.cyroro.cad.utils.FilePathResolver
import cn.cyroro.cad.utils.ShareFileHelp
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import download.DownloadUriFactory
import common.FileHelp
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import rxhttp.wrapper.entity.Progress
import rxhttp.toDownloadAwait
import rxhttp.awaitResult
import me.hgj.mvvmhelper.base.appContext

class DownloadViewModel : BaseViewModel() {

    private fun supportsScopedStorage(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    fun downLoad(
        fileUrl: String,
        saveName: String,
        downLoadData: (progress: Progress) -> Unit = {},
        downLoadSuccess: (filepath: String) -> Unit,
        downLoadError: (err: Throwable) -> Unit = {}
    ) {
        viewModelScope.launch {
            // Android 10 及以上通过 Uri 下载，回调中再解析真实路径
            if (supportsScopedStorage()) {
                rxhttp.wrapper.param.RxHttp.get(fileUrl)
                    .toDownloadAwait(DownloadUriFactory(appContext, saveName), downLoadData)
                    .awaitResult { uri ->
                        val realPathFromUri = FilePathResolver.getRealPathFromUri(appContext, uri);
                        // If the Uri cannot be resolved to a path, success is still reported, with
                        // an empty string.
                        downLoadSuccess.invoke(realPathFromUri ?: "");
                    }.onFailure {
                        LogUtils.e(it);
                        downLoadError.invoke(it);
                    };
                // Returning here stops the cache-directory download below from also running on
                // newer devices.
                return@launch
            }
            // Before Android 10 the target is externalCacheDir/saveName, so a file with the same
            // name is written to the same path.
            val savePath = "${appContext.externalCacheDir!!.absolutePath}/${saveName}";
            val awaitDownload = rxhttp.wrapper.param.RxHttp.get(fileUrl).toDownloadAwait(savePath, downLoadData);
            kotlin.runCatching {
                awaitDownload.await()
            }.onSuccess { downLoadSuccess.invoke(it) }
                .onFailure { downLoadError.invoke(it) }
        }
    }

    /**
     * 获取 mimeType
     */
    fun getMimeType(path: String): String {
        return when (path.split(".").last()) {
            ("doc") -> "application/msword"
            ("docx") -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            ("xls") -> "application/vnd.ms-excel"
            ("xlsx") -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            ("ppt") -> "application/vnd.ms-powerpoint"
            ("pptx") -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            ("pdf") -> "application/pdf"
            ("png") -> "image/png"
            ("jpg"), ("jpeg") -> "image/jpeg"
            else -> "*/*"
        }
    }

    /**
     * 分享文件
     */
    fun shareFile(context: Context, fileStr: String) {
        // A missing file ends the share with a toast before any Uri is built.
        if (!FileHelp.isFileExists(fileStr)) {
            ToastUtils.showShort("分享的文件已删除");
            return;
        }
        val sharePathToUri = ShareFileHelp.getShareUri(context, fileStr);
        // getShareUri can return null; in that case the chooser is never started.
        if (sharePathToUri == null) {
            ToastUtils.showLong("分享文件失败");
            return;
        }
        val shareIntent = Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, sharePathToUri);
        shareIntent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.type = getMimeType(fileStr);
        context.startActivity(Intent.createChooser(shareIntent, "选择分享应用"));
    }
}
