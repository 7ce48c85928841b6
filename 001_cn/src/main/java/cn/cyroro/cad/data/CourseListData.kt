/*
 * A named course list for an app, read from JSON and passed between screens as a Parcelable.
 */
package cn.cyroro.cad.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key courseList fills courseChildDataList, and each item is parcelled as a
 * CourseChildData.
 */
@Parcelize
data class CourseListData(
    // 应用的 id
    @SerializedName("appId")
    var appId: Int,
    // 课程列表
    @SerializedName("courseList")
    var courseChildDataList: List<CourseChildData>,
    // 列表的 id
    @SerializedName("id")
    var id: Int,
    // 列表的名字
    @SerializedName("name")
    var name: String
) : Parcelable
