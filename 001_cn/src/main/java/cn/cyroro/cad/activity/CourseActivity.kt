/*
 * Shows a vertical list of course entries. initView sets up the list and asks the view model to
 * load the data, and initObserver passes each list that courseChildLiveData emits into the
 * adapter. Tapping a row opens the video player for that entry.
 */
package cn.cyroro.cad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.cyroro.cad.adapter.CourseAdapter
import cn.cyroro.cad.databinding.ActivityCourseBinding
import cn.cyroro.cad.utils.setupTitleBar
import cn.cyroro.cad.viewmodel.CourseViewModel
import com.blankj.utilcode.util.ActivityUtils
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.vertical

class CourseActivity : BaseAppActivity<CourseViewModel, ActivityCourseBinding>() {

    /**
     * Built lazily, so the click listener reads the adapter's data at the moment of the tap. The
     * position indexes whatever list setList last supplied.
     */
    private val mAdapter by lazy {
        CourseAdapter().apply {
            setOnItemClickListener { _, _, position ->
                PlayCadVideoActivity.start(this@CourseActivity, this.data[position])
            }
        }
    }

    companion object {

        fun launch(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, CourseActivity::class.java))
        }
    }

    override fun initObserver() {
        mViewModel.apply {
            courseChildLiveData.observe(this@CourseActivity) { list ->
                mAdapter.setList(list)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(mBind.titleBar.titleBar, "教程")
        mBind.rlvList.let {
            it.vertical()
            it.divider {
                setDivider(10, true)
            }
            it.adapter = mAdapter
        }
        // The result arrives through courseChildLiveData rather than as a return value, so the
        // list fills only once initObserver has subscribed.
        mViewModel.getCourseCategoryList()
    }

}
