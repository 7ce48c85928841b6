/*
 * Converts a CAD file in two steps. First it uploads the file at pathStr with the current type.
 * Then it polls for the converted file's URL and delivers it through the callback LiveData. The
 * type value also picks the title, description, label and drawables shown for the conversion: 1, 2
 * and 3 mean PDF, image and web page, and any other value gives empty text and resource 0.
 */
package cn.cyroro.cad.viewmodel

import app.api.CadApi
import cn.cyroro.cad.R
import cn.cyroro.cad.data.FileUrlByTokenData
import cn.cyroro.cad.data.UpFileData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import rxhttp.repeat
import rxhttp.retry

class FileTransformViewModel : BaseViewModel() {

    /**
     * Set this before calling getFileTransTo, because the upload sends it and every getter below
     * reads it.
     */
    var type: Int = 0;

    fun getFileTransTo(pathStr: String) = rxHttpRequestCallBack<FileUrlByTokenData> {
        loadingType = 3
        onRequest = {
            val transferFile: UpFileData =
                CadApi.transferFile(
                    pathStr,
                    this@FileTransformViewModel.type
                ).await();

            val paramMap = mapOf(
                "token" to transferFile.token,
                "fileName" to transferFile.fileName,
                "type" to 0,
                "userFileId" to transferFile.fileId,
            );
            val body: String = paramMap.toJsonStr();
            val fileUrlData =
                CadApi.getFileUrlByToken(body).repeat(10, 5000) {
                    // repeat(10, 5000) re-sends the query until status reads "Done". retry(3,
                    // 5000) then covers failed requests, so one call can take tens of seconds.
                    it.status == "Done";
                }.retry(3, 5000).await();
            iAwaitLiveData?.value = fileUrlData;
        }
    }

    val typeTitle: String
        get() = when (type) {
            1 -> "CAD转PDF的优势";
            2 -> "CAD转JPG的优势";
            3 -> "CAD转URL的优势";
            else -> "";
        }

    val hintImageRes: Int
        get() = when (type) {
            1 -> R.drawable.ic_transform_pdf_hint;
            2 -> R.drawable.ic_transform_img_hint;
            3 -> R.drawable.ic_transform_url_hint;
            else -> 0;
        }

    val iconRes: Int
        get() = when (type) {
            1 -> R.drawable.ic_transform_pdf;
            2 -> R.drawable.ic_transform_img;
            3 -> R.drawable.ic_transform_url;
            else -> 0;
        }

    val typeDesc: String
        get() = when (type) {
            1 -> "PDF文件";
            2 -> "图片";
            3 -> "网页链接";
            else -> "";
        }
    val typeLabel: String
        get() = when (type) {
            1 -> "CAD转PDF";
            2 -> "CAD转图片";
            3 -> "CAD转网页";
            else -> "";
        }
}
