package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The user's free uses left.
 */
@Parcelize
data class UserFreeCountData(
    @SerializedName("freeCount")
    var freeCount: Int
) : Parcelable
