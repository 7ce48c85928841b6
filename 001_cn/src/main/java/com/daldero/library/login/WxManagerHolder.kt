package com.daldero.library.login

import cn.cyroro.cad.core.App
import cn.cyroro.cad.core.constant.MMKVConstant
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds the app's IWXAPI, built with the WeChat SDK from the stored app id and registered with
 * WeChat. Null while no app id is known.
 */
class WxManagerHolder private constructor() {

    private var wxApi: IWXAPI? = null
    private var appId: String = ""

    val api: IWXAPI?
        @Synchronized get() {
            val storedId = MMKVConstant.appWxAppId
            if (storedId.isEmpty()) return null
            if (wxApi == null || appId != storedId) {
                wxApi = WXAPIFactory.createWXAPI(App.instance, storedId, true).also { it.registerApp(storedId) }
                appId = storedId
            }
            return wxApi
        }

    companion object {
        val instance: WxManagerHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WxManagerHolder() }
    }
}
