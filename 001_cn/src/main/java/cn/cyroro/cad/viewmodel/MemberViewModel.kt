/*
 * Runs the membership purchase flow. getMemberList loads prices, createMemberOrder places an order
 * and keeps its number in orderId, and queryOrderState later checks that order by number. Each
 * request goes through rxHttpRequestCallBack with loadingType 1 and posts its result to
 * iAwaitLiveData. Because queryOrderState does nothing while orderId is empty, a createMemberOrder
 * call must succeed first.
 */
package cn.cyroro.cad.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.CadApi
import cn.cyroro.cad.core.constant.MMKVConstant
import cn.cyroro.cad.data.CreateOrderData
import cn.cyroro.cad.data.MemberData
import cn.cyroro.cad.data.QueryOrderData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack

class MemberViewModel : BaseViewModel() {

    /**
     * 当前商品。
     */
    var payPriceId = 0

    /**
     * 当前支付方式。
     */
    var payWayId = 0
    /**
     * Gate read by queryOrderState; nothing in this class sets it, so the caller must.
     */
    var queryingOrder = false

    /**
     * Number of the last created order; empty until createMemberOrder succeeds.
     */
    private var orderId = ""

    /**
     * 创建订单的结果。
     */
    val createOrderResult: MutableLiveData<CreateOrderData> = MutableLiveData()

    /**
     * 创建订单，并记录订单号用于查询支付状态。
     */
    fun createMemberOrder(
        payPriceId: Int,
        payWayId: Int,
        couponId: String = ""
    ): MutableLiveData<CreateOrderData>? {
        return rxHttpRequestCallBack {
            loadingType = 1
            onRequest = {
                val hashMapOf = mutableMapOf<String, Any>("payPriceId" to payPriceId, "payWayId" to payWayId)
                if (couponId.isNotEmpty()) {
                    // The coupon key is added only when a coupon id is given; otherwise the body
                    // holds just the two ids.
                    hashMapOf.put("couponId", couponId)
                }
                val star = CadApi.createOrder(hashMapOf).await()
                orderId = star.orderNo
                iAwaitLiveData?.postValue(star)
            }
        }
    }

    /**
     * 拉取价格列表。
     */
    fun getMemberList(priceType: Int = 1): MutableLiveData<MemberData>? {
        return rxHttpRequestCallBack {
            loadingType = 1
            // priceType is wrapped in a one-entry map and sent as a JSON string, e.g.
            // {"priceType":1} for the default.
            onRequest = {
                val star = CadApi.getPrice(mutableMapOf("priceType" to priceType).toJsonStr()).await()
                iAwaitLiveData?.postValue(star)
            }
        }
    }

    /**
     * 查询订单支付状态；当订单已支付时刷新本地会员 / VIP 信息。
     */
    fun queryOrderState(refresh: Boolean = false): MutableLiveData<QueryOrderData>? {
        // No request is made and null is returned unless the caller has set queryingOrder (or
        // asks for a refresh) and an order number exists.
        if ((queryingOrder || refresh) && orderId.isNotEmpty()) {
            return rxHttpRequestCallBack {
                loadingType = 1
                onRequest = {
                    val star = CadApi.queryOrder(orderId).await()
                    if (star.orderStatus == 1) {
                        val b = CadApi.getAppConfig().await()

                        MMKVConstant.apply {
                            appConfigData?.let {
                                it.vipIsValid = star.vipIsValid
                                it.vipTime = star.vipTime
                            }
                            appConfigData = b
                        }
                    }
                    iAwaitLiveData?.postValue(star)
                }
            }
        }
        return null
    }
}
