package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The member center's prices and pay ways. `checked` is the screen's selection, not from JSON.
 */
@Parcelize
data class MemberData(
    @SerializedName("payPriceList")
    val payPriceList: List<PayPrice>,
    @SerializedName("payWayList")
    val payWayList: List<PayWay>
) : Parcelable {

    @Parcelize
    data class PayPrice(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("price")
        val price: String,
        @SerializedName("remark")
        val remark: String?
    ) : Parcelable {
        @IgnoredOnParcel
        @Transient
        var checked: Boolean = false
    }

    @Parcelize
    data class PayWay(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("icon")
        val icon: String
    ) : Parcelable {
        @IgnoredOnParcel
        @Transient
        var checked: Boolean = false
    }
}
