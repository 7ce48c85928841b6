package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One CAD shortcut row: the keys typed (key) and the command's name (value).
 */
@Parcelize
data class ZPShortcutModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("shortcut")
    val key: String,
    @SerializedName("name")
    val value: String
) : Parcelable
