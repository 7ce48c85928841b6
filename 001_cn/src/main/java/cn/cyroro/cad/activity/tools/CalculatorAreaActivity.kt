/*
 * Area calculator screen. Picking a tab writes the shape position into `shapeIndex`, and the
 * observer on `shapeIndex` relabels the input rows and hides rows the shape does not use. Each of
 * the three text fields copies its trimmed text into `input1`, `input2` or `input3` on the view
 * model as the user types. The confirm button asks `computeResult` for a string, and the copy
 * button copies whatever result is on screen. `initView` registers the tab listener before it sets
 * the starting shape to 0.
 */
package cn.cyroro.cad.activity.tools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import common.copyText
import cn.cyroro.cad.activity.BaseAppActivity
import cn.cyroro.cad.databinding.ActivityCalculatorAreaBinding
import cn.cyroro.cad.utils.setupTitleBar
import cn.cyroro.cad.viewmodel.CalculatorAreaViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.ext.visibleOrGone

class CalculatorAreaActivity :
    BaseAppActivity<CalculatorAreaViewModel, ActivityCalculatorAreaBinding>() {

    companion object {
        /**
         * Opens the screen with no extras, starting from the current top activity unless a caller
         * passes another one.
         */
        fun start(activity: Activity = ActivityUtils.getTopActivity()) {
            ActivityUtils.startActivity(Intent(activity, CalculatorAreaActivity::class.java))
        }
    }

    override fun initObserver() {
        mViewModel.shapeIndex.observeSticky(this) {
            // -1 means no shape is chosen yet; returning early keeps -1 from being used as an
            // index into the label lists, where it would throw.
            if (it == -1) return@observeSticky
            mBind.run {
                // `firstLabels`, `secondLabels` and `thirdLabels` are indexed by tab position, so
                // each must have one entry per shape returned by `getShapes()`.
                tvAreaName1.text = mViewModel.firstLabels[it]
                val secondLabel = mViewModel.secondLabels[it]
                tvAreaName2.text = secondLabel
                // An empty label means the shape has no such input, so the label and its field
                // both get visibleOrGone(false).
                tvAreaName2.visibleOrGone(secondLabel.isNotEmpty())
                etAreaInput2.visibleOrGone(secondLabel.isNotEmpty())
                val thirdLabel = mViewModel.thirdLabels[it]
                tvAreaName3.text = thirdLabel
                tvAreaName3.visibleOrGone(thirdLabel.isNotEmpty())
                etAreaInput3.visibleOrGone(thirdLabel.isNotEmpty())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.run {
            setupTitleBar(titleBar.titleBar, "面积计算器")
            // The order of `getShapes()` fixes which tab position maps to which label index and
            // which shape `computeResult` works on.
            tabLayout.setTabData(mViewModel.getShapes())
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    mViewModel.shapeIndex.value = position
                    // Clearing the fields fires their text watchers, which reset
                    // `input1`..`input3` to "". Without this, a value typed for the previous
                    // shape, even in a row that is now hidden, would still feed `computeResult`.
                    etAreaInput1.setText("")
                    etAreaInput2.setText("")
                    etAreaInput3.setText("")
                    // Any result shown belongs to the previous shape, so it is hidden together
                    // with its copy button.
                    tvResultStr.gone()
                    btnResultCopy.gone()
                }

                override fun onTabReselect(position: Int) {
                }

            })
            // Set after the listener is attached, so the observer fills in the first shape's
            // labels when the screen opens.
            mViewModel.shapeIndex.value = 0
        }
    }

    override fun onBindViewClick() {
        mBind.run {
            btnAreaConfirm.clickNoRepeat {
                val result: String? = mViewModel.computeResult()
                // A null result hides both the text and the copy button, so an old result never
                // stays visible after a failed calculation.
                if (result == null) {
                    tvResultStr.gone()
                    btnResultCopy.gone()
                } else {
                    tvResultStr.text = result
                    tvResultStr.visible()
                    btnResultCopy.visible()
                }
            }
            btnResultCopy.clickNoRepeat {
                val text = tvResultStr.text.toString()
                // Only non-empty text is copied.
                if (text.isNotEmpty()) {
                    copyText(text)
                }
            }
            etAreaInput1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null `Editable` is stored as "" so the view model never holds null.
                    // Otherwise text is trimmed, e.g. " 12 " is stored as "12".
                    if (s == null) {
                        mViewModel.input1 = ""
                    } else {
                        mViewModel.input1 = s.toString().trim()
                    }
                }

            })

            etAreaInput2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) {
                        mViewModel.input2 = ""
                    } else {
                        mViewModel.input2 = s.toString().trim()
                    }
                }

            })

            etAreaInput3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) {
                        mViewModel.input3 = ""
                    } else {
                        mViewModel.input3 = s.toString().trim()
                    }
                }

            })
        }
    }
}
