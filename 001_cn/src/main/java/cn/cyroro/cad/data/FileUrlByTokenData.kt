/*
 * Status string plus an optional file URL, mapped by Gson and Parcelable; fileUrl may be null.
 */
package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileUrlByTokenData(
    @SerializedName("fileUrl")
    var fileUrl: String?,
    @SerializedName("status")
    var status: String
) : Parcelable
