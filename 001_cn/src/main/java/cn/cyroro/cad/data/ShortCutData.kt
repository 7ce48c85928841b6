/*
 * Wraps the list found under the JSON key "ZPShortcutModel" so it can travel as a Parcelable.
 */
package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortCutData(
    @SerializedName("ZPShortcutModel")
    var shortcutList: List<ZPShortcutModel>,
) : Parcelable
