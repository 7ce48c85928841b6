package com.daldero.library.login.api

import cn.cyroro.cad.core.App
import com.daldero.library.login.LoginLiveData
import com.daldero.library.login.WxManagerHolder
import com.tencent.mm.opensdk.modelmsg.SendAuth
import stub.oaid.OaidProvider

/**
 * The login library's entry points: the device id at start-up and the WeChat login.
 */
class LoginManagerHolder private constructor() {

    /**
     * Obtains the device's OAID and posts it on LoginLiveData's OAID stream. The provider always
     * answers, so the start-up waiting for it goes on.
     */
    fun fetchOaid() {
        OaidProvider.requestOaid(App.instance) { LoginLiveData.getInstance().oaid().value = it }
    }

    /**
     * Asks WeChat for a login; WXEntryActivity receives the answer and posts its code.
     */
    fun startWxLogin() {
        val api = WxManagerHolder.instance.api!!
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wx_login_" + System.currentTimeMillis()
        }
        api.sendReq(req)
    }

    companion object {
        private val holder: LoginManagerHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoginManagerHolder() }

        fun getInstance(): LoginManagerHolder = holder
    }
}
