/*
 * Loads the course categories from CadApi inside a request wrapper, then posts the child courses
 * of every category as one flat list to courseChildLiveData.
 */
package cn.cyroro.cad.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.CadApi
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import cn.cyroro.cad.data.CourseChildData
import cn.cyroro.cad.data.CourseListData

class CourseViewModel : BaseViewModel() {

    val courseChildLiveData: MutableLiveData<List<CourseChildData>> = MutableLiveData();

    fun getCourseCategoryList() {
        rxHttpRequest {
            onRequest = {
                val courseCategoryList: List<CourseListData> = CadApi.getCourseCategoryList().await();
                val courses: ArrayList<CourseChildData> = arrayListOf();
                courseCategoryList.forEach {
                    // Categories are appended in the order they arrive, so children stay grouped
                    // by their category.
                    courses.addAll(it.courseChildDataList);
                }
                courseChildLiveData.postValue(courses);
            }
        }
    }
}
