/*
 * Groups a list of templates under a category id and name, read from JSON.
 */
package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Template must also be Parcelable for this class to compile.
 */
@Parcelize
data class CategoryListData(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("templateList")
    var templateList: List<Template>,

    ) : Parcelable
