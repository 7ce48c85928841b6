/*
 * Runs a membership purchase screen with two lists, one of price plans and one of payment methods,
 * both filled from the view model. The click handlers keep one checked item per list, and the
 * checked item's adapter position is stored in the view model as payPriceId or payWayId. The pay
 * button maps those stored positions back to models and asks the view model to create an order.
 * The created order either starts a WeChat pay request or opens a pay web page, and sets
 * queryingOrder. Each onResume queries the order state and shows a result popup, so coming back
 * from payment triggers the check.
 */
package cn.cyroro.cad.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.cyroro.cad.R
import cn.cyroro.cad.core.constant.MMKVConstant
import cn.cyroro.cad.data.CreateOrderData
import cn.cyroro.cad.data.MemberData
import cn.cyroro.cad.data.QueryOrderData
import cn.cyroro.cad.databinding.ActivityMemberBinding
import cn.cyroro.cad.databinding.LayoutItemMemberPayBinding
import cn.cyroro.cad.databinding.LayoutItemMemberStoreBinding
import cn.cyroro.cad.utils.setupTitleBar
import cn.cyroro.cad.viewmodel.MemberViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import image.ImageHelper
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import me.jessyan.autosize.utils.AutoSizeUtils
import com.hjq.bar.OnTitleBarListener
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.vertical

class MemberActivity : BaseAppActivity<MemberViewModel, ActivityMemberBinding>() {

    companion object {
        /**
         * Puts the scheme string under the "scheme" extra and starts the screen through
         * ActivityUtils; by default the top activity is the launching context.
         */
        fun launch(activity: Activity = ActivityUtils.getTopActivity(), scheme: String = "") {
            val intent = Intent(activity, MemberActivity::class.java)
            intent.putExtra("scheme", scheme)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Built lazily with the app id from MMKVConstant, so the API object is only created when the
     * first pay request is sent.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this,  MMKVConstant.appWxAppId)
    }

    override fun getLoadingView(): View? = null

    override fun isImmersive(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleBar = mBind.layoutBar.titleBar
        setupTitleBar(titleBar, "会员中心", R.color.COLOR_00000000)
        titleBar.setRightTitle("会员服务协议")
        titleBar.setRightTitleColor(Color.parseColor("#333333"))
        titleBar.setBackground(null)
        titleBar.setLineVisible(false)
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onRightClick(titleBar: TitleBar?) {
                BrowserActivity.launch(this@MemberActivity, "http://www.vendor.example/html/pay_cad.html")
            }

            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

        })
        // The adapters are set up before loading data because updateMemberData reads each list's
        // bindingAdapter, which the setup calls install.
        initStoreAdapter()
        initPayAdapter()
        loadMemberData()
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(mBind.btnMemberPay) {
            // The stored values are adapter positions, not model ids; submitOrder resolves them to
            // models first.
            submitOrder(mViewModel.payPriceId, mViewModel.payWayId)
        }
    }

    override fun onResume() {
        super.onResume()
        // queryOrderState may return null, and then nothing is observed and no popup appears on
        // this resume.
        val data = mViewModel.queryOrderState()
        if (data != null) {
            data.observe(this) { onQueryOrderResult(it) }
        }
    }

    private fun onQueryOrderResult(value: QueryOrderData) {
        showPayResult(value)
    }

    /**
     * 订单查询结果弹窗
     */
    private fun showPayResult(value: QueryOrderData) {
        // An orderStatus of 1 means success. Any other status is a failure, and queryingOrder
        // decides which failure popup appears.
        if (value.orderStatus == 1) {
            // Clearing the flag means that if a later query fails, the final popup with the
            // contact number appears instead of the refresh prompt.
            mViewModel.queryingOrder = false
            XPopup.Builder(ActivityUtils.getTopActivity()).asConfirm("支付成功", "恭喜您，本次成功开通${getStringExt(R.string.app_name)}[VIP]", { finishActivity() }).show()
        } else if (mViewModel.queryingOrder) {
            mViewModel.queryingOrder = false
            // The confirm button ("刷新") calls refreshOrder and the cancel button calls
            // onPayFailCancel; the trailing false keeps the cancel button visible.
            XPopup.Builder(ActivityUtils.getTopActivity()).asConfirm(
                "支付失败",
                "如果您已付费成功，请手动刷新",
                "取消", "刷新",
                { refreshOrder() },
                { onPayFailCancel() }, false
            ).show()
        } else {
            // Requires MMKVConstant.appConfigData to be set, because the contact number is read
            // through a non-null assertion.
            XPopup.Builder(ActivityUtils.getTopActivity()).asConfirm(
                "支付失败",
                "查无付费成功记录，有疑问请联系：${MMKVConstant.appConfigData!!.theMobileContact}",
                { onPayFailConfirm() }
            ).show()
        }
    }

    private fun onPayFailConfirm() {

    }

    private fun onPayFailCancel() {

    }

    private fun finishActivity() {
        finish()
    }

    private fun refreshOrder() {
        // queryingOrder was cleared before this refresh, so if the refreshed query still fails,
        // the contact popup is shown rather than the refresh prompt again.
        mViewModel.queryOrderState(true)?.observe(this) { onQueryOrderResult(it) }
    }

    /**
     * 提交订单
     */
    private fun submitOrder(priceId: Int, payWayId: Int, scheme:String = "") {
        val rvStoreList = mBind.rlvStoreList
        val storeAdapter = rvStoreList.bindingAdapter
        var payPrice: MemberData.PayPrice? = null
        // A position is resolved the way the adapter lays out rows: headers, then models, then
        // footers. For example, with 0 headers and 3 models, position 2 maps to models[2] and
        // position 3 maps to footers[3 - 0 - 3] = footers[0].
        if (storeAdapter.isHeader(priceId)) {
            payPrice = storeAdapter.headers.get(priceId) as? MemberData.PayPrice
        } else if (storeAdapter.isFooter(priceId)) {
            payPrice =
                storeAdapter.footers.get(priceId - storeAdapter.headerCount - storeAdapter.modelCount) as? MemberData.PayPrice
        } else {
            // getOrNull gives null for an out-of-range index, and the safe cast gives null for a
            // model of another type.
            payPrice = storeAdapter.models?.getOrNull<Any?>(
                priceId - storeAdapter.headerCount
            ) as? MemberData.PayPrice
        }

        val rvPayList = mBind.rlvPayList
        val payStoreAdapter = rvPayList.bindingAdapter
        var payWay: MemberData.PayWay? = null
        if (payStoreAdapter.isHeader(payWayId)) {
            payWay = payStoreAdapter.headers.get(payWayId) as? MemberData.PayWay
        } else if (payStoreAdapter.isFooter(payWayId)) {
            payWay =
                payStoreAdapter.footers.get(payWayId - payStoreAdapter.headerCount - payStoreAdapter.modelCount) as? MemberData.PayWay
        } else {
            payWay = payStoreAdapter.models?.getOrNull<Any?>(
                payWayId - payStoreAdapter.headerCount
            ) as? MemberData.PayWay
        }
        // If either selection cannot be resolved, for example before the lists have loaded, the
        // member data is reloaded instead of creating an order.
        if(payPrice!=null&&payWay!=null){
            // The order is created with the models' own ids, not with their list positions.
            createOrder(payPrice.id, payWay.id, scheme)
        }else{
            loadMemberData()
        }

    }

    private fun initPayAdapter() {
        // Two-column grid whose divider width is 60, with true marking the width as dp.
        mBind.rlvPayList.grid(2).divider {
            orientation = DividerOrientation.GRID

            setDivider(60, true)
        }.setup {
            addType<MemberData.PayWay>(R.layout.layout_item_member_pay)

            onClick(R.id.ll_root) {
                val payWay = getModel<MemberData.PayWay>()
                // Tapping an already checked item returns early, so the selection can never be
                // cleared by a tap.
                if (payWay.checked) {
                    return@onClick
                }
                val payId = mViewModel.payWayId
                // The old item must be unchecked first. onChecked writes payWayId on both uncheck
                // and check, so the check of the tapped position has to be the last write.
                setChecked(payId, false)
                setChecked(modelPosition, !payWay.checked)
            }

            onChecked { position, isChecked, isAllChecked ->
                val model = getModel<MemberData.PayWay>(position) // 通过下标快速获取Model
                // This is the adapter position, which includes any headers. That matches how
                // submitOrder resolves payWayId.
                mViewModel.payWayId = position
                model.checked = isChecked
                // Rebinding the row swaps its select or unselect icon to match the new checked
                // flag.
                notifyItemChanged(position)
            }

            onBind {
                val itemBinding = getBinding<LayoutItemMemberPayBinding>()
                val model = getModel<MemberData.PayWay>()
                ImageHelper.loadImage(itemBinding.iconImage, context, model.icon)
                itemBinding.nameText.setText(model.name)
                itemBinding.selectImage.setImageResource(
                    if (model.checked) R.drawable.ic_member_pay_select
                    else R.drawable.ic_member_pay_unselect
                )
            }
        }
    }

    /**
     * 初始化会员商品适配器
     */
    private fun initStoreAdapter() {
        mBind.rlvStoreList.vertical().divider {
            orientation = DividerOrientation.HORIZONTAL

            setDivider(15, true)
        }.setup {
            addType<MemberData.PayPrice>(R.layout.layout_item_member_store)

            onClick(R.id.rl_root) {
                val storePrice = getModel<MemberData.PayPrice>()
                if (storePrice.checked) {
                    return@onClick
                }
                val priceId = mViewModel.payPriceId
                // Same order as the pay list: uncheck the stored position, then check the tapped
                // one, so payPriceId ends as the tapped position.
                setChecked(priceId, false)
                setChecked(modelPosition, !storePrice.checked)
            }

            onChecked { position, isChecked, isAllChecked ->
                val model = getModel<MemberData.PayPrice>(position) // 通过下标快速获取Model
                mViewModel.payPriceId = position
                model.checked = isChecked
                notifyItemChanged(position)
            }

            onBind {
                val model = getModel<MemberData.PayPrice>()
                val itemBinding = getBinding<LayoutItemMemberStoreBinding>()
                // Checked items get the 8F6548 border on an FFF1E5 fill; unchecked ones get EEEEEE
                // on white.
                val textColor = getColor(if (model.checked) R.color.COLOR_8F6548 else R.color.COLOR_EEEEEE)
                val bgColor = getColor(if (model.checked) R.color.COLOR_FFF1E5 else R.color.COLOR_FFFFFF)
                val radius = AutoSizeUtils.dp2px(context, 6f).toFloat()
                val sw = AutoSizeUtils.dp2px(context, 1f).toFloat()
                // A rounded 6dp drawable with a 1dp stroke in the border color is rebuilt on every
                // bind, so the border always follows the checked state.
                val bg = DrawableCreator.Builder().setCornersRadius(radius)
                    .setStrokeColor(textColor).setStrokeWidth(sw).setSolidColor(bgColor)
                    .build()
                itemBinding.contentLayout.background = bg
                // setBold and setFontSize apply only to the last appended span, so the price is
                // bold at 33dp while "￥" keeps the view's default style.
                SpanUtils.with(itemBinding.memberPriceText)
                    .append("￥")
                    .append(model.price)
                    .setBold()
                    .setFontSize(33, true)
                    .create()
                itemBinding.memberNameText.setText(model.name)
                itemBinding.memberRemarkText.setText(model.remark)
            }
        }
    }

    /**
     * 加载会员列表
     */
    private fun loadMemberData() {
        // getMemberList may return null, and then the lists stay unchanged.
        val data = mViewModel.getMemberList()
        if (data != null) {
            data.observe(this) { updateMemberData(it) }
        }
    }

    /**
     * 更新会员列表
     */
    private fun updateMemberData(value: MemberData?) {
        val binding = mBind
        val rvStoreList = binding.rlvStoreList
        // A null value would throw here. Assigning models replaces each list's whole content.
        rvStoreList.models = value!!.payPriceList
        rvStoreList.bindingAdapter.setChecked(0, true)

        val rvPayList = binding.rlvPayList
        rvPayList.models = value.payWayList
        rvPayList.bindingAdapter.setChecked(0, true)
    }

    /**
     * 创建订单
     */
    private fun createOrder(priceId: Int, payWayId: Int, scheme: String = "") {
        // createMemberOrder may return null, in which case no payment step starts.
        val data = mViewModel.createMemberOrder(priceId, payWayId, scheme)
        if (data != null) {
            data.observe(this) { onOrderCreated(it) }
        }
    }

    private fun onOrderCreated(value: CreateOrderData) {
        // Native pay parameters take priority over a pay URL; each PayReq field is copied
        // one-to-one from payParam.
        if (value.payParam != null) {
            val payRequest = value.payParam
            val req = PayReq()
            req.appId = payRequest.appid
            req.partnerId = payRequest.partnerid
            req.prepayId = payRequest.prepayid
            req.nonceStr = payRequest.noncestr
            req.timeStamp = payRequest.timestamp
            req.packageValue = payRequest.paypackage
            req.sign = payRequest.sign
            wxApi.sendReq(req)
            // Setting the flag after sending means the next onResume shows the refresh prompt if
            // the query does not report success.
            mViewModel.queryingOrder = true
        } else if (value.payUrl != null) {
            PayWebViewActivity.start(this@MemberActivity, value.payUrl)
            mViewModel.queryingOrder = true
        } else {
            // With neither pay parameters nor a URL, only a toast is shown and queryingOrder is
            // left as it was.
            ToastUtils.showLong("支付信息错误！")
        }
    }
}
