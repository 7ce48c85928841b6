package gate

import cn.cyroro.cad.activity.MemberActivity
import cn.cyroro.cad.core.constant.MMKVConstant
import com.blankj.utilcode.util.ToastUtils
import com.daldero.module.user.ui.LoginWXActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The paid-feature gate: may the user run this paid action now?
 *
 * A valid membership passes. Otherwise, with free uses switched on and some left, the action passes
 * and one use is spent through "ADD_USER_FREE" (MainActivity asks the server). Otherwise the action is
 * refused: a guest who must log in to pay is sent to the login screen, anyone else to the member
 * center, with the config's tip. Without a config nothing passes.
 */
object ActionGate {

    /**
     * @param showTip when refused, show the tip and open the screen that offers a way on
     * @param spendFreeUse when passed on a free use, spend that use
     */
    fun isAllowed(showTip: Boolean, spendFreeUse: Boolean): Boolean {
        val config = MMKVConstant.appConfigData
        if (config != null && config.isVipValid) return true
        val freeCount = MMKVConstant.userFreeCount
        if (config != null && config.isFreeCountEnabled && freeCount > 0) {
            if (spendFreeUse) LiveEventBus.get<Int>("ADD_USER_FREE").post(freeCount)
            return true
        }
        if (showTip) {
            if (config?.isGuestPayLogin == true) {
                ToastUtils.showLong("请先登录")
                LoginWXActivity.start()
            } else {
                ToastUtils.showLong(config?.freeCountTip.takeUnless { it.isNullOrEmpty() } ?: "开通会员后即可使用")
                MemberActivity.launch()
            }
        }
        return false
    }
}
