/*
 * Shows the outcome of a WeChat payment, then closes. This activity creates its own IWXAPI from
 * the app id in MMKVConstant. handleIntent sends the result to onResp, which reacts only to pay
 * responses but finishes for every response type.
 */
package cn.cyroro.cad.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import cn.cyroro.cad.core.constant.MMKVConstant
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    // 重启应用的函数
    private fun restartApp() {
        val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
        // CLEAR_TOP removes any activities above the launch activity when it is already in the
        // task, so the app returns to its entry screen.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, MMKVConstant.appWxAppId)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp) {
        // Only pay-command results are looked at. Cancel shows a cancellation toast, any other
        // non-OK code shows a parameter-error toast, and success shows nothing.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> Toast.makeText(this, "您已取消付款!", Toast.LENGTH_SHORT).show()
                else -> Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show()
            }
        }
        // Runs for pay and non-pay responses alike.
        finish()
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResume() {
        super.onResume()
    }
}
