// Stand-in for the WeChat app (com.tencent.mm), the sign-in and billing host that is not rebuilt here.
// It plays WeChat's side only: it hands a login or payment response back to the app's
// WXEntryActivity / WXPayEntryActivity the way WeChat does, through the served WeChat SDK's own
// message channel, so the app's IWXAPI.handleIntent parses it as a real response.
package stub.wechat

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp

object WeChatApp {

    const val PACKAGE = "com.tencent.mm"

    /** The token the SDK's handleIntent checks for a message coming from WeChat. */
    private const val TOKEN = "com.tencent.mm.openapi.token"

    /**
     * Answers a SendAuth request: ERR_OK carries [code] (a code the stand-in server issued),
     * any other [errCode] (ERR_USER_CANCEL, ERR_AUTH_DENIED) carries none.
     * Starts `<app package>.wxapi.WXEntryActivity`; returns false when the SDK refused to send.
     */
    fun answerLogin(context: Context, code: String?, errCode: Int = BaseResp.ErrCode.ERR_OK, state: String? = null): Boolean {
        val resp = SendAuth.Resp().apply {
            this.errCode = errCode
            this.code = if (errCode == BaseResp.ErrCode.ERR_OK) code else null
            this.state = state
        }
        return deliver(context, resp, ".wxapi.WXEntryActivity")
    }

    /**
     * Answers a PayReq: [errCode] ERR_OK (paid), ERR_USER_CANCEL, or ERR_COMM (failed).
     * Starts `<app package>.wxapi.WXPayEntryActivity`.
     */
    fun answerPay(context: Context, prepayId: String?, errCode: Int = BaseResp.ErrCode.ERR_OK): Boolean {
        val resp = PayResp().apply {
            this.errCode = errCode
            this.prepayId = prepayId
        }
        return deliver(context, resp, ".wxapi.WXPayEntryActivity")
    }

    /** Sends [resp] to the app's entry screen [entryClass] as WeChat would. */
    fun deliver(context: Context, resp: BaseResp, entryClass: String): Boolean {
        val appPackage = context.packageName
        val bundle = Bundle()
        resp.toBundle(bundle)
        bundle.putString("wx_token_key", TOKEN)
        val args = MMessageActV2.Args().apply {
            targetPkgName = appPackage
            targetClassName = appPackage + entryClass
            content = "weixin://sendresp?type=${resp.type}"
            this.bundle = bundle
        }
        // the message is signed as coming from WeChat's package
        val fromWeChat = object : ContextWrapper(context) {
            override fun getPackageName(): String = PACKAGE
        }
        return MMessageActV2.send(fromWeChat, args)
    }
}
