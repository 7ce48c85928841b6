/*
 * Fetches the tool standard list for the second tab and returns LiveData that the caller observes
 * for the result.
 */
package cn.cyroro.cad.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.CadApi
import cn.cyroro.cad.data.ToolStandardListData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack

class TabTwoViewModel : BaseViewModel() {
    fun getToolStandardList(): MutableLiveData<ToolStandardListData>? {
        // requestCode tags this call, and the awaited list is published with postValue, which is
        // callable off the main thread.
        return rxHttpRequestCallBack<ToolStandardListData> {
            // 请求码
            requestCode = "api/cad/getToolStandardList"
            // 请求的过程，主要是网络请求代码
            onRequest = {
                val apiToolStandardListData = CadApi.getToolStandardList().await()
                // 请求成功
                iAwaitLiveData?.postValue(apiToolStandardListData)
            }
        }
    }
}
