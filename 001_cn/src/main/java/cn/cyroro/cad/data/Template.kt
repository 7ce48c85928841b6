/*
 * Holds one template's ids, name and URLs as read from JSON, and can be passed as a Parcelable.
 */
package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Template(
    @SerializedName("categoryId")
    var categoryId: Int,
    @SerializedName("fileUrl")
    var fileUrl: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("imageUrl")
    var imageUrl: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("viewUrl")
    var viewUrl: String
) : Parcelable {
    /**
     * Rebuilt on each read by appending a rounded-corner processing parameter to imageUrl; it is
     * not parceled because it is not a constructor property.
     */
    val roundedImageUrl: String
        get() = "$imageUrl?x-oss-process=image/rounded-corners,r_60"
}
