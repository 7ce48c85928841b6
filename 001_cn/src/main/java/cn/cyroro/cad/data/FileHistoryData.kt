/*
 * A user's file record, parsed from JSON by Gson and made Parcelable by Parcelize.
 */
package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All fields are var, so records can be edited in place; only viewUrl may be null.
 */
@Parcelize
data class FileHistoryData(
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("fileUrl")
    var fileUrl: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("userFileId")
    var userFileId: Int,
    @SerializedName("userId")
    var userId: Int,
    @SerializedName("viewUrl")
    var viewUrl: String?
) : Parcelable
