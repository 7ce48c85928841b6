/*
 * Shows one tab per template category and lists the selected category's templates in a two-column
 * grid, where tapping a template opens a file preview once ActionGate.isAllowed(true, true)
 * agrees. lazyLoadData asks the view model for categories, and the categoryList observer builds
 * the tab titles and then calls onTabSelect(0) directly so the first category's templates appear.
 * onTabSelect reads the view model's current categoryList value, so tab positions must match list
 * indices; this holds because the tabs are built from that same list in order.
 */
package cn.cyroro.cad.fragment

import android.os.Bundle
import gate.ActionGate
import cn.cyroro.cad.activity.CourseActivity
import cn.cyroro.cad.activity.FilePreViewActivity
import cn.cyroro.cad.activity.ShortcutActivity
import cn.cyroro.cad.adapter.TabThreeAdapter
import cn.cyroro.cad.data.CategoryListData
import cn.cyroro.cad.data.Template
import cn.cyroro.cad.databinding.FragmentTabThreeBinding
import cn.cyroro.cad.viewmodel.TabThreeViewModel
import com.blankj.utilcode.util.ActivityUtils
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid
import tab.TabEntity
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class TabThreeFragment : BaseFragment<TabThreeViewModel, FragmentTabThreeBinding>(),
    OnTabSelectListener {


    companion object {
        fun create(): TabThreeFragment {
            val args = Bundle()
            val fragment = TabThreeFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Built lazily on first use, which is when initView attaches it to rlvList; onTabSelect then
     * replaces its data.
     */
    private val mAdapter by lazy {
        TabThreeAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                if (!ActionGate.isAllowed(true, true)) return@setOnItemClickListener
                // The cast holds because onTabSelect only ever fills the adapter with a category's
                // templateList.
                val fileUrl = (adapter.data[position] as Template).fileUrl
                val fileName = (adapter.data[position] as Template).name
                FilePreViewActivity.launch(
                    activity = ActivityUtils.getTopActivity(),
                    url = fileUrl,
                    fileName = fileName
                )
            }
        }
    }

    override fun initObserver() {
        mViewModel.categoryList.observe(this) {
            applyCategories(data = it)
        }
    }

    private fun applyCategories(data: List<CategoryListData>) {
        // With no categories there are no tabs to set or select.
        if (data.isEmpty()) return
        val tabItems = ArrayList<CustomTabEntity>()
        data.forEach {
            tabItems.add(
                TabEntity(
                    tabTitle = it.name,
                )
            )
        }
        mBind.tabLayout.setTabData(tabItems)
        // Setting tab data does not itself fire the listener, so the first category's templates
        // are pushed here by hand.
        onTabSelect(0)
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBind.rlvList.apply {
            // Two columns per row, with a grid divider on both axes.
            grid(2)
            divider {
                orientation = DividerOrientation.GRID
                setDivider(11, true)
            }
            adapter = mAdapter
        }

    }

    override fun lazyLoadData() {
        mViewModel.getCategoryList()
    }

    override fun onBindViewClick() {
        mBind.btnShortcut.clickNoRepeat {
            ShortcutActivity.start(mActivity)
        }
        mBind.btnCourse.clickNoRepeat {
            CourseActivity.launch(mActivity)
        }
        // Registered here rather than in initView, so both user tab taps and the manual
        // onTabSelect(0) call go through the same method.
        mBind.tabLayout.setOnTabSelectListener(this)
    }


    override fun onTabSelect(position: Int) {
        // A null list value, or a null entry at that index, leaves the grid unchanged.
        mViewModel.categoryList.value?.get(position)?.let {
            mAdapter.setList(it.templateList.toList())
        }
    }

    override fun onTabReselect(position: Int) {

    }

}
