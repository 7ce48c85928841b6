/*
 * Fetches one page of ToolStandardListData.Contract items of a given type from CadApi, using the
 * page number held in this ViewModel.
 */
package cn.cyroro.cad.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.cyroro.cad.data.ToolStandardListData
import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import app.api.CadApi

class MoreDocListViewModel : BaseViewModel() {

    /**
     * This is read on every request and never advanced here, so callers set it before each call.
     */
    var page = 1

    fun getStandardListByPage(type: Int): MutableLiveData<ApiEncryptPageResponse<ToolStandardListData.Contract>>? {
        return rxHttpRequestCallBack<ApiEncryptPageResponse<ToolStandardListData.Contract>> {
            onRequest = {
                CadApi.getStandardListByPage(mapOf("type" to type, "page" to page).toJsonStr()).await().also {
                    // The response is posted to iAwaitLiveData when that is non-null, and it also
                    // remains the block's result.
                    iAwaitLiveData?.postValue(it)
                }
            }
        }
    }
}
