/*
 * Shows a bottom popup asking the user to accept the user agreement and privacy policy. SpanUtils
 * builds the hint so that the two bracketed titles can be tapped, and each one opens a web page in
 * BrowserActivity. Declining closes every activity. Accepting writes the result to
 * MMKVConstant.isFirstApp, runs the caller's callback and dismisses the popup.
 */
package cn.cyroro.cad.xpop

import android.content.Context
import android.view.View
import cn.cyroro.cad.R
import cn.cyroro.cad.activity.BrowserActivity
import cn.cyroro.cad.core.constant.MMKVConstant
import cn.cyroro.cad.databinding.XpopUserAgreementBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.BottomPopupView
import common.ResourceUtils
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

class UserAgreementDialog(context: Context, val callBack: () -> Unit) :
    BottomPopupView(context) {
    private val binding by lazy {
        XpopUserAgreementBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_user_agreement
    }

    override fun onCreate() = binding.run {
        // The order of the append calls sets the sentence: the intro with the app name, the
        // agreement link, a joiner, the policy link and then the closing note. create() puts the
        // built spans into tvHint.
        SpanUtils.with(tvHint)
            .append("在使用" + ResourceUtils.getString(R.string.app_name) + "之前，请您阅读本产品相关的")
            .append("《用户协议》")
            .setClickSpan(getColorExt(R.color.COLOR_20D996), true) { openUserAgreement(it) }
            .append("和")
            .append("《隐私政策》").setClickSpan(getColorExt(R.color.COLOR_20D996), true) {
                openPrivacyPolicy(it)
            }.append("，点击“同意并进入“表示您已经完全清楚并接受各条款。")
            .create()
        setOnclickNoRepeat(noTv, yesTv) {
            when (it) {
                noTv -> {
                    // Declining finishes every activity and leaves isFirstApp untouched.
                    ActivityUtils.finishAllActivities()
                }
                yesTv -> {
                    // Acceptance is saved in isFirstApp before the callback runs.
                    MMKVConstant.isFirstApp = false
                    callBack()
                    dismiss()
                }
            }
        }

    }

    /**
     * 打开用户协议
     */
    private fun openUserAgreement(view: View) {
        // The top activity is used as the launch context instead of the popup's own context.
        BrowserActivity.launch(
            ActivityUtils.getTopActivity(),
            "http://www.cad-app.example/html/eula_cad.html"
        )
    }

    /**
     * 打开隐私协议
     */
    private fun openPrivacyPolicy(view: View) {
        BrowserActivity.launch(
            ActivityUtils.getTopActivity(),
            "http://www.cad-app.example/html/privacy_cad.html"
        )
    }
}
