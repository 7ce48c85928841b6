/*
 * Loads the category list from CadApi and publishes it through categoryList for observing screens.
 */
package cn.cyroro.cad.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.CadApi
import cn.cyroro.cad.data.CategoryListData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class TabThreeViewModel : BaseViewModel() {

    /**
     * 请求分类列表
     */
    val categoryList = MutableLiveData<List<CategoryListData>>()

    /**
     * Each call sends a fresh request and replaces the posted list with the latest response.
     */
    fun getCategoryList() {
        rxHttpRequest {
            onRequest = {
                val data = CadApi.getCategoryList().await()
                categoryList.postValue(data)
            }
        }
    }
}
