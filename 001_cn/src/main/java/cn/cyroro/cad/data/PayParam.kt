/*
 * Payment parameters nested in CreateOrderData.payParam, with each property bound to its JSON key
 * by SerializedName.
 */
package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * timestamp is typed as String, not a number, so it is stored exactly as sent.
 */
@Parcelize
data class PayParam(
    @SerializedName("appid")
    val appid: String,
    @SerializedName("noncestr")
    val noncestr: String,
    @SerializedName("partnerid")
    val partnerid: String,
    @SerializedName("paypackage")
    val paypackage: String,
    @SerializedName("prepayid")
    val prepayid: String,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("timestamp")
    val timestamp: String
) : Parcelable
