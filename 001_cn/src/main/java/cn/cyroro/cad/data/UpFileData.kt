package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Carries fileId, userId, token and an optional fileName from JSON; as a plain class it compares
 * by identity.
 */
@Parcelize
class UpFileData(
    @SerializedName("fileId")
    var fileId: String,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("fileName")
    var fileName: String?,
    @SerializedName("token")
    var token: String,
) : Parcelable
