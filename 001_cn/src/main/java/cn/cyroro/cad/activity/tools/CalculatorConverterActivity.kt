/*
 * Unit converter for the `ConversionType` passed in the "type" extra. Two fields convert into each
 * other live. Editing one parses it as a double, calls `convert` with that field's unit index, and
 * writes the converted text into the other field. The `updating` flag stops the write to the other
 * field from converting back. The unit pickers and the swap button change `fromIndex`/`toIndex`,
 * refresh both unit labels and clear both fields.
 */
package cn.cyroro.cad.activity.tools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.cyroro.cad.activity.BaseAppActivity
import cn.cyroro.cad.data.ConversionType
import cn.cyroro.cad.databinding.ActivityCalculatorConverterBinding
import cn.cyroro.cad.utils.setupTitleBar
import cn.cyroro.cad.viewmodel.CalculatorConverterViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

class CalculatorConverterActivity :
    BaseAppActivity<CalculatorConverterViewModel, ActivityCalculatorConverterBinding>() {

    companion object {
        /**
         * Stores the type as a Serializable under the key "type", the same key `initView` reads;
         * LENGTH is used when the caller gives none.
         */
        fun start(
            activity: Activity = ActivityUtils.getTopActivity(),
            type: ConversionType = ConversionType.LENGTH
        ) {
            val intent = Intent(activity, CalculatorConverterActivity::class.java)
            intent.putExtra("type", type)
            ActivityUtils.startActivity(intent)
        }
    }

    // Guards against the two inputs updating each other in a loop
    private var updating = true

    /**
     * The list offered is the names of `converterData`, so the chosen position indexes
     * `converterData`. `first` decides whether that position becomes `fromIndex` or `toIndex`.
     * Both fields are cleared so no number stays on screen in the old unit.
     */
    private fun showUnitDialog(binding: ActivityCalculatorConverterBinding, v: View, first: Boolean) {
        val unitNames = mViewModel.converterData.map { it.name }
        XPopup.Builder(this)
            .atView(v)
            .asAttachList(
                unitNames.toTypedArray(), null
            ) { position, text ->
                if (first) {
                    mViewModel.fromIndex = position
                } else {
                    mViewModel.toIndex = position
                }
                binding.tvUnit1.text = mViewModel.getFromUnitName()
                binding.tvUnit2.text = mViewModel.getToUnitName()
                binding.etConverterInput1.setText("")
                binding.etConverterInput2.setText("")
            }
            .show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Requires a `ConversionType` under "type", as `start` supplies; without it the `!!` or
        // the cast throws.
        val conversionType = intent!!.getSerializableExtra("type") as ConversionType
        // Assigned before any of the view-model calls below that supply the title and unit labels.
        mViewModel.type = conversionType
        mBind.run {
            setupTitleBar(titleBar.titleBar, mViewModel.getTitle())
            etConverterInput1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Trace: the user types "2" in the first field. Here `updating` is true, so
                    // `convert(2.0, fromIndex)` runs and the second field is set. That `setText`
                    // fires the second watcher while `updating` is false, so it does nothing and
                    // the first field is not rewritten.
                    if (updating) {
                        val str = s.toString().trim()
                        val value = str.toDoubleOrNull()
                        updating = false
                        if (value != null) {
                            mViewModel.convert(value, mViewModel.fromIndex)
                            etConverterInput2.setText(mViewModel.getToValueText())
                        } else {
                            etConverterInput2.setText("")
                        }
                        updating = true
                    }
                }

            })
            etConverterInput2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (updating) {
                        val str = s.toString().trim()
                        val value = str.toDoubleOrNull()
                        updating = false
                        if (value != null) {
                            // Mirrors the first watcher: this field is in the `toIndex` unit, and
                            // the converted value fills the first field through
                            // `getFromValueText`.
                            mViewModel.convert(value, mViewModel.toIndex)
                            etConverterInput1.setText(mViewModel.getFromValueText())
                        } else {
                            etConverterInput1.setText("")
                        }
                        updating = true
                    }
                }
            })

            // Shows the starting unit names before any picker or swap is used.
            tvUnit1.text = mViewModel.getFromUnitName()
            tvUnit2.text = mViewModel.getToUnitName()
        }
    }

    override fun onBindViewClick() {
        mBind.run {
            // One no-repeat click handler shared by four views, dispatched by which view was
            // clicked.
            setOnclickNoRepeat(btnConverterConfirm, btnConverterSwitch, btnUnit1, btnUnit2) {
                when (it) {
                    btnUnit1 -> {
                        showUnitDialog(this, it, true)
                    }

                    btnUnit2 -> {
                        showUnitDialog(this, it, false)
                    }

                    // Conversion already happens as the user types, so confirm takes no action
                    // here.
                    btnConverterConfirm -> {
                    }

                    btnConverterSwitch -> {
                        // After the indexes are swapped, both labels are refreshed and both fields
                        // are cleared, so no value stays on screen under the wrong unit.
                        mViewModel.swapIndexes()
                        tvUnit1.text = mViewModel.getFromUnitName()
                        tvUnit2.text = mViewModel.getToUnitName()
                        etConverterInput1.setText("")
                        etConverterInput2.setText("")
                    }
                }
            }
        }
    }
}
