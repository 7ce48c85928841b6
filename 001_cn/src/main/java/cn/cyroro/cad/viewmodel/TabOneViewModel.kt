/*
 * Exposes CadApi file operations to screens through the base view model's request helpers.
 * Conversion, upload and delete return a LiveData from rxHttpRequestCallBack that their request
 * block fills through iAwaitLiveData. The history list is instead posted into the shared
 * fileHistoryList field. Conversion runs in two steps: a transfer call returns a token and file
 * name, which feed a polling call for the file's download data.
 */
package cn.cyroro.cad.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.CadApi
import cn.cyroro.cad.data.FileHistoryData
import cn.cyroro.cad.data.FileUrlByTokenData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.net.LoadingType
import rxhttp.repeat
import rxhttp.retry

class TabOneViewModel : BaseViewModel() {

    /**
     * 获取文件历史
     */
    val fileHistoryList = MutableLiveData<List<FileHistoryData>>()

    /**
     * 转换文件
     */
    fun getFileTransTo(userFileId: Int): MutableLiveData<FileUrlByTokenData>? {
        return rxHttpRequestCallBack {
            loadingType = 3
            onRequest = {
                //第一步：发附件ID和类型返回Token，然后再调用getFileUrlByToken
                val loadConversionToken =
                    CadApi.transferUserFile(mapOf("type" to "1", "userFileId" to userFileId).toJsonStr())
                        .await()

                //第二步：通过Token获取文件下载地址，轮询直到状态为 Done
                val getFileByTokenReq =
                    (
                        mapOf(
                            "token" to loadConversionToken.token,
                            "fileName" to loadConversionToken.fileName,
                            "type" to 1,
                            "userFileId" to userFileId
                        )
                    ).toJsonStr()
                iAwaitLiveData?.value = CadApi.getFileUrlByToken(getFileByTokenReq)
                    .repeat(10, 5000) {
                        // The request repeats at most 10 times, 5000 ms apart, and stops early
                        // once status is "Done". If a request fails, retry makes up to 3 more
                        // attempts, 5000 ms apart.
                        it.status == "Done"
                    }
                    .retry(3, 5000)
                    .await()
            }
        }
    }

    /**
     * Always asks for page 1 with theOrder 1. It returns nothing, so callers must observe
     * fileHistoryList, which postValue lets the request fill from a background thread.
     */
    fun getLastUserFileList() {
        rxHttpRequest {
            onRequest = {
                val data =
                    CadApi.getLastUserFileList(mapOf("page" to 1, "theOrder" to 1).toJsonStr()).await()
                fileHistoryList.postValue(data)
            }
        }
    }

    /**
     * 上传文件
     */
    fun uploadFile(
        path: String,
        fileName: String = "",
        loadingStr: String = "正在处理中..."
    ): MutableLiveData<String>? {
        // Shows a loading dialog with the given message and delivers the upload response as a
        // String.
        return rxHttpRequestCallBack {
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = loadingStr
            onRequest = {
                iAwaitLiveData?.value = CadApi.uploadFile(path).await()
            }
        }
    }

    /**
     * 根据文件ID删除
     */
    fun removeFileById(userFileId: Int): MutableLiveData<String>? {
        return rxHttpRequestCallBack {
            loadingType = 3
            onRequest = {
                iAwaitLiveData?.value = CadApi.removeFileById(userFileId).await()
            }
        }
    }

}
