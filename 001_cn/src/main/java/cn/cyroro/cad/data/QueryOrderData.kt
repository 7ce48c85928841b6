/*
 * Order query result whose status, login and VIP fields arrive as Int codes.
 */
package cn.cyroro.cad.data

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates CREATOR, so the lint warning about it is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class QueryOrderData(
    @SerializedName("isLogin")
    val isLogin: Int,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("orderStatus")
    val orderStatus: Int,  // 1=已支付
    @SerializedName("vipIsValid")
    val vipIsValid: Int,
    @SerializedName("vipTime")
    val vipTime: String
) : Parcelable {
    /**
     * Only orderStatus 1 counts as paid, so 0 or 2 gives false; being a getter, it is not
     * parceled.
     */
    val isPaid: Boolean get() = orderStatus == 1
}
