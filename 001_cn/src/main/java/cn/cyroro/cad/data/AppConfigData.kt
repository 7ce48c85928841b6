/*
 * Holds the app configuration that Gson reads from JSON, matching each field by its
 * @SerializedName key, and passes it between Android components as a Parcelable. Most switches
 * arrive as Int flags kept in underscore-prefixed fields. Read-only Boolean properties turn these
 * flags into checks against 1, and isGuestPayLogin and isLoginNeeded each combine several flags.
 */
package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppConfigData(
    //是否登录
    @SerializedName("isLogin")
    private var _isLogin: Int,

    //是否显示新手引导
    @SerializedName("isShowGuide")
    var isShowGuide: String,

    //用户VIP是否有效 1 有效 0 无效
    @SerializedName("vipIsValid")
    var vipIsValid: Int,

    //用户vip
    @SerializedName("vipText")
    var vipText: String,

    //用户VIP时间
    @SerializedName("vipTime")
    var vipTime: String,


    //是否显示VIP 0 不显示, 1 显示，默认不显示
    @SerializedName("isShowVip")
    var _isShowVip: Int = 0,

    //手机联系方式
    @SerializedName("theMobileContact")
    var theMobileContact: String?,

    //微信客服
    @SerializedName("theWeixinContact")
    var theWeixinContact: String?,

    @SerializedName("webKey")
    var webKey: String?,

    @SerializedName("wxAppId")
    var _wxAppId: String?,

    //是否是游客模式
    @SerializedName("isGuest")
    var _isGuest: Int,

    //是否是新用户
    @SerializedName("isNewUser")
    var _isNewUser: Int,

    //是否显示广告
    @SerializedName("isShowAd")
    var _isShowAd: Int,

    //是否开启支付登录 0 关闭，1开启
    @SerializedName("isEnablePayLogin")
    var _isEnablePayLogin: Int = 0,
    //是否开启登录 0 关闭，1开启
    @SerializedName("isEnableLogin")
    var _isEnableLogin: Int = 0,
    //手机号码登录是否 0 关闭，1开启
    @SerializedName("isEnableMobileLogin")
    var _isEnableMobileLogin: Int = 0,

    //是否开启免费次数 1 enable, 0 no allow
    @SerializedName("isEnableFreeCount")
    var _isEnableFreeCount: Int = 0,

    //免费次数提示
    @SerializedName("freeCountTip")
    var freeCountTip: String? = "",

    //备案号
    @SerializedName("filingVersionName")
    var filingVersionName: String? = "",
    @SerializedName("filingVersionCode")
    var filingVersionCode: String? = ""

) : Parcelable {
    /**
     * Only the exact value 1 counts as true, so 0, 2 or -1 all give false; isShowVip,
     * isEnableMobileLogin, isGuest, isVipValid and isLogin follow the same rule.
     */
    val isFreeCountEnabled: Boolean
        get() = _isEnableFreeCount == 1

    val isShowVip: Boolean
        get() = _isShowVip == 1

    val isEnableMobileLogin: Boolean
        get() = _isEnableMobileLogin == 1

    //游客且开启支付登录
    val isGuestPayLogin: Boolean
        get() = isGuest && _isEnablePayLogin == 1

    //开启任一登录方式或非游客
    val isLoginNeeded: Boolean
        get() = _isEnablePayLogin == 1 || _isEnableLogin == 1 || _isGuest != 1

    /**
     * isGuestPayLogin reads this getter, but isLoginNeeded compares _isGuest directly, so a change
     * here does not reach that property.
     */
    val isGuest: Boolean
        get() = _isGuest == 1

    val isVipValid: Boolean
        get() = vipIsValid == 1

    /**
     * _isLogin is private, so its value is set only when the object is built, parsed or copied.
     */
    val isLogin: Boolean
        get() = _isLogin == 1
}
