/*
 * Uploads the file at the given local path and returns LiveData that receives the file name sent
 * back by the server, with a saving dialog shown while the request runs.
 */
package cn.cyroro.cad.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.CadApi
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.net.LoadingType

class TransferViewModel : BaseViewModel() {
    fun uploadFile(path: String): MutableLiveData<String>? {
        return rxHttpRequestCallBack<String> {
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "保存中..."
            // 请求的过程，主要是网络请求代码
            onRequest = {
                val fileName = CadApi.uploadFile(path).await()
                // 请求成功
                iAwaitLiveData?.postValue(fileName)
            }
        }
    }
}
