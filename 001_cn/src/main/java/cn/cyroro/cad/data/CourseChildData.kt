/*
 * One course item: Gson fills it using the SerializedName keys, and it is Parcelable so it can
 * travel in an Intent or Bundle.
 */
package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so any new property must also
 * be parcelable.
 */
@Parcelize
data class CourseChildData(
    // 课程的内容
    @SerializedName("content")
    var content: String,
    @SerializedName("courseCategoryId")
    var courseCategoryId: Int,
    // 课程的视频时长
    @SerializedName("duration")
    var duration: Int,
    // 课程的 id
    @SerializedName("id")
    var id: Int,
    // 课程的封面图
    @SerializedName("imageUrl")
    var imageUrl: String,
    // 课程的标题
    @SerializedName("title")
    var title: String,
    // 阅读数量
    @SerializedName("viewCount")
    var viewCount: String
) : Parcelable
