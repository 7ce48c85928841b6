/*
 * Runs the startup sequence: load the app config, fall back to a guest login when the config says
 * no one is logged in, store the results in MMKVConstant, fetch the free-use count, then flag
 * readiness.
 */
package cn.cyroro.cad.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.CadApi
import cn.cyroro.cad.core.constant.MMKVConstant
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class WelcomeViewModel : BaseViewModel() {
    /**
     * Starts false and is set true only as the final step, so it is never set if an earlier await
     * throws.
     */
    val ready = MutableLiveData(false)

    fun getAppConfig() {
        rxHttpRequest {
            onRequest = { // 请求的过程，主要是网络请求代码
                val appConfig = CadApi.getAppConfig().await()
                if (appConfig.isLogin) {
                    // Already logged in: the first config response is stored as is.
                    MMKVConstant.appConfigData = appConfig
                } else {
                    // Guest path: the session id is stored both in memory and by key, then the
                    // config is requested again so the second response is the one saved.
                    val apiLoginData = CadApi.guestLogin().await()
                    MMKVConstant.appUserData = apiLoginData
                    MMKVConstant.appSessionid = apiLoginData.sessionid
                    MMKVConstant.put("sessionid", apiLoginData.sessionid)
                    val appConfigData = CadApi.getAppConfig().await()
                    MMKVConstant.appConfigData = appConfigData
                }

                if (appConfig._wxAppId.isNullOrEmpty().not()) {
                    // The WeChat app id always comes from the first config response and is saved
                    // only when it is non-empty.
                    appConfig._wxAppId?.let { MMKVConstant.appWxAppId = it }
                }

                val userFreeCount = CadApi.getUserFreeCount().await()
                MMKVConstant.userFreeCount = userFreeCount.freeCount

                ready.postValue(true)
            }
        }
    }
}
