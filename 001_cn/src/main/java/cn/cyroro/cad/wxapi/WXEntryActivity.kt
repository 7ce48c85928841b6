/*
 * Handles results that the WeChat SDK sends back to the app, and turns a successful login
 * authorization into an auth code published through LoginLiveData. The shared IWXAPI parses each
 * incoming intent and calls back onReq or onResp on this activity, and every callback ends in
 * finish().
 */
package cn.cyroro.cad.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.daldero.library.login.LoginLiveData
import com.daldero.library.login.WxManagerHolder

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder's api must already be non-null when WeChat opens this activity, or the !!
        // throws before any result is handled.
        api = WxManagerHolder.instance.api!!
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest result instead of the intent that first
        // launched the activity.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL, // 用户取消
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                //授权登录失败,取消授权
                ToastUtils.showLong("已取消微信登录！")
                finish()
            }
            BaseResp.ErrCode.ERR_OK -> {
                //授权成功
                val response = baseResp as SendAuth.Resp
                // postValue lets observers receive the code from any thread and go on with the
                // login.
                LoginLiveData.getInstance().wxLoginCode().postValue(response.code)
                finish()
            }
            else -> finish()
        }
    }
}
