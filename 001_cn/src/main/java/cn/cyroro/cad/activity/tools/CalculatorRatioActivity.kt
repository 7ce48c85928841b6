/*
 * Ratio calculator screen. The three fields mirror their trimmed text into `firstValue`,
 * `secondValue` and `thirdValue` on the view model. The fields are then prefilled with 618, 1000
 * and 300. On confirm, `calculateRatio` returns a pair. When both parts are non-null, the screen
 * shows the second part as a plain string and the third through `formatApproximate`, together with
 * a copy button; when either part is null, both are hidden.
 */
package cn.cyroro.cad.activity.tools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import common.copyText
import cn.cyroro.cad.activity.BaseAppActivity
import cn.cyroro.cad.databinding.ActivityCalculatorRatioBinding
import cn.cyroro.cad.utils.setupTitleBar
import cn.cyroro.cad.viewmodel.CalculatorRatioViewModel
import com.blankj.utilcode.util.ActivityUtils
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.visible

class CalculatorRatioActivity :
    BaseAppActivity<CalculatorRatioViewModel, ActivityCalculatorRatioBinding>() {

    companion object {
        /**
         * Opens the screen with no extras, starting from the current top activity unless a caller
         * passes another one.
         */
        fun start(activity: Activity = ActivityUtils.getTopActivity()) {
            ActivityUtils.startActivity(Intent(activity, CalculatorRatioActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.run {
            setupTitleBar(titleBar.titleBar, "比例计算器")
            etRatioInput1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null `Editable` is stored as ""; otherwise the text is trimmed before it
                    // is stored.
                    if (s == null) {
                        mViewModel.firstValue = ""
                    } else {
                        mViewModel.firstValue = s.toString().trim()
                    }
                }

            })

            etRatioInput2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) {
                        mViewModel.secondValue = ""
                    } else {
                        mViewModel.secondValue = s.toString().trim()
                    }
                }

            })

            etRatioInput3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) {
                        mViewModel.thirdValue = ""
                    } else {
                        mViewModel.thirdValue = s.toString().trim()
                    }
                }

            })

            // These defaults are set after all three watchers are attached, so the view model
            // receives them and confirm works before the user edits anything.
            etRatioInput1.setText("618")
            etRatioInput2.setText("1000")
            etRatioInput3.setText("300")
        }
    }

    override fun onBindViewClick() {
        mBind.run {
            btnRatioConfirm.clickNoRepeat {
                val (second, third) = mViewModel.calculateRatio()
                // When either part is null, the result text and copy button are hidden, but
                // `tvRatioResult1` keeps whatever it showed last.
                if (second == null || third == null) {
                    tvResultStr.gone()
                    btnResultCopy.gone()
                } else {
                    // `toPlainString()` prints the second part for `tvRatioResult1`, while the
                    // third goes through `formatApproximate` as its `toString()` text.
                    tvRatioResult1.text = second.toPlainString()
                    tvResultStr.text = mViewModel.formatApproximate(third.toString())
                    tvResultStr.visible()
                    btnResultCopy.visible()
                }
            }
            btnResultCopy.clickNoRepeat {
                val text = tvResultStr.text.toString()
                // Only non-empty result text is copied.
                if (text.isNotEmpty()) {
                    copyText(text)
                }
            }
        }
    }
}
