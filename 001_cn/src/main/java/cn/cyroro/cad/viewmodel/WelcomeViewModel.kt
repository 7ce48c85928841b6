package cn.cyroro.cad.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.CadApi
import cn.cyroro.cad.core.constant.MMKVConstant
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import storage.KeyValueCache

class WelcomeViewModel : BaseViewModel() {
    /**
     * Stays false until every request below has returned.
     */
    val ready = MutableLiveData(false)

    fun getAppConfig() {
        rxHttpRequest {
            onRequest = { // 请求的过程，主要是网络请求代码
                val logined = CadApi.getAppConfig().await()
                if (logined.isLogin) {
                    MMKVConstant.instance.appConfigData = logined
                } else {
                    // Without a login, a guest session is created and its id saved before the
                    // config is fetched again.
                    val apiLoginData = CadApi.guestLogin().await()
                    MMKVConstant.instance.appUserData = apiLoginData
                    MMKVConstant.instance.appSessionid = apiLoginData.sessionId
                    KeyValueCache.put("sessionid", apiLoginData.sessionId)
                    val appConfigData = CadApi.getAppConfig().await()
                    MMKVConstant.instance.appConfigData = appConfigData
                }

                if (logined.wxAppId.isNullOrEmpty().not()) {
                    // wxAppId comes from the first config response, even after guest login; null
                    // or empty keeps the stored value.
                    logined.wxAppId?.let { MMKVConstant.instance.appWxAppId = it }
                }

                val userFreeCount = CadApi.getUserFreeCount().await()
                MMKVConstant.instance.userFreeCount = userFreeCount.count

                ready.postValue(true)
            }
        }
    }
}
