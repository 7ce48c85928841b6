/*
 * Order-creation result read from JSON by Gson and passable between components as a Parcelable.
 */
package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * payParam and payUrl may each be absent.
 */
@Parcelize
data class CreateOrderData(
    @SerializedName("money")
    val money: Int,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("payParam")
    val payParam: PayParam?,
    @SerializedName("payUrl")
    val payUrl: String?
) : Parcelable
