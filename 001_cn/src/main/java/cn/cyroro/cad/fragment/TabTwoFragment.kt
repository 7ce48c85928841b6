/*
 * Shows the tools page: calculator and unit-converter buttons, plus two three-column grids of
 * contract and specification documents that open in a file preview. initView sets up both grids
 * and sends all eight buttons through one debounced handler that picks the target screen by view
 * identity. lazyLoadData observes the LiveData returned by getToolStandardList and assigns its
 * contractList and specsList as the grid models. Every document tap first passes
 * ActionGate.isAllowed(true, true), and is dropped if it returns false.
 */
package cn.cyroro.cad.fragment

import android.os.Bundle
import android.view.View
import gate.ActionGate
import cn.cyroro.cad.R
import cn.cyroro.cad.activity.FilePreViewActivity
import cn.cyroro.cad.activity.tools.CalculatorAreaActivity
import cn.cyroro.cad.activity.tools.CalculatorConverterActivity
import cn.cyroro.cad.activity.tools.CalculatorRatioActivity
import cn.cyroro.cad.activity.tools.MoreDocListActivity
import cn.cyroro.cad.data.ConversionType
import cn.cyroro.cad.data.ToolStandardListData
import cn.cyroro.cad.databinding.FragmentTabTwoBinding
import cn.cyroro.cad.viewmodel.TabTwoViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.grid

/**
 * 工具 - 速查页面
 */
class TabTwoFragment : BaseFragment<TabTwoViewModel, FragmentTabTwoBinding>() {

    companion object {
        fun create(): TabTwoFragment {
            val args = Bundle()
            val fragment = TabTwoFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initContractList()
        initSpecsList()

        val views = arrayOf<View>(
            mBind.btnCalculatorArea,
            mBind.btnCalculatorRatio,
            mBind.btnConverterLength,
            mBind.btnConverterArea,
            mBind.btnConverterVolume,
            mBind.btnConverterWeight,
            mBind.btnContractMore,
            mBind.btnSpecsMore,
        )
        // One shared click handler: the when matches the tapped view by reference, so a view that
        // is not in views never reaches it.
        setOnclickNoRepeat(*views) {
            when (it) {
                mBind.btnCalculatorArea -> {
                    CalculatorAreaActivity.start()
                }
                mBind.btnCalculatorRatio -> {
                    CalculatorRatioActivity.start()
                }
                mBind.btnConverterLength -> {
                    // The four converter buttons open the same screen and differ only in the
                    // ConversionType passed.
                    CalculatorConverterActivity.start(
                        type = ConversionType.LENGTH
                    )
                }
                mBind.btnConverterArea -> {
                    CalculatorConverterActivity.start(
                        type = ConversionType.AREA
                    )
                }
                mBind.btnConverterVolume -> {
                    CalculatorConverterActivity.start(
                        type = ConversionType.VOLUME
                    )
                }
                mBind.btnConverterWeight -> {
                    CalculatorConverterActivity.start(
                        type = ConversionType.WEIGHT
                    )
                }
                mBind.btnContractMore -> {
                    // The contract list's "more" button passes type 1 and the specs list's passes
                    // type 2, so MoreDocListActivity can tell which list to show.
                    MoreDocListActivity.start(type = 1)
                }
                mBind.btnSpecsMore -> {
                    MoreDocListActivity.start(type = 2)
                }
            }
        }
    }

    private fun initContractList() {
        // Three columns; each item is inflated from the contract layout.
        mBind.rlvContractList.grid(3).setup {
            addType<ToolStandardListData.Contract>(R.layout.layout_item_two_contract)

            onClick(R.id.ll_root) {
                // The tap is dropped when ActionGate.isAllowed rejects it, so no preview opens.
                if (!ActionGate.isAllowed(true, true)) return@onClick
                // getModel returns the item bound to the tapped row, so the URL and name come from
                // the same entry.
                val fileUrl = getModel<ToolStandardListData.Contract>().fileUrl
                val fileName = getModel<ToolStandardListData.Contract>().name
                FilePreViewActivity.launch(
                    activity = ActivityUtils.getTopActivity(),
                    url = fileUrl,
                    fileName = fileName
                )
            }
        }
    }

    private fun initSpecsList() {
        mBind.rlvSpecsList.grid(3).setup {
            // The specs grid also registers the Contract model type, only with a different layout,
            // so the items in specsList must be Contract instances for a layout to be found.
            addType<ToolStandardListData.Contract>(R.layout.layout_item_two_specs)
            onClick(R.id.ll_root) {
                if (!ActionGate.isAllowed(true, true)) return@onClick
                val fileUrl = getModel<ToolStandardListData.Contract>().fileUrl
                val fileName = getModel<ToolStandardListData.Contract>().name
                FilePreViewActivity.launch(
                    activity = ActivityUtils.getTopActivity(),
                    url = fileUrl,
                    fileName = fileName
                )
            }
        }
    }


    override fun lazyLoadData() {
        // The ?. means that if getToolStandardList returns null, nothing is observed and both
        // grids stay empty. Each later emission replaces both lists together.
        mViewModel.getToolStandardList()?.observe(this) {
            mBind.rlvContractList.models = it.contractList
            mBind.rlvSpecsList.models = it.specsList
        }
    }
}
