package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The logged-in user inside AppUserData.
 */
@Parcelize
data class User(
    @SerializedName("userId")
    var userId: Long,

    @SerializedName("userName")
    var userName: String
) : Parcelable
