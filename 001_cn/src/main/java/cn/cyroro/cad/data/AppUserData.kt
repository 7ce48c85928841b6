/*
 * Holds a user's login reply from JSON, including the session id and VIP state as raw Int and
 * String values, and is passed around as a Parcelable.
 */
package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * User must also be Parcelable for this class to compile.
 */
@Parcelize
data class AppUserData(
    //是否登录
    @SerializedName("isLogin")
    var isLogin: Int,

    //用户登录会话
    @SerializedName("sessionid")
    var sessionid: String,

    @SerializedName("user")
    var user: User,

    //用户VIP是否有效
    @SerializedName("vipIsValid")
    var vipIsValid: Int,

    //用户VIP时间
    @SerializedName("vipTime")
    var vipTime: String,

    ) : Parcelable
