/*
 * Builds the personal-center tab. It sets up the title bar, version label, member row and filing
 * row from the cached app config, refreshes the nickname and membership display on every resume,
 * and routes taps on six views to other screens. Config and user data are read from MMKVConstant
 * at each use rather than held in fields, so values stored between visits appear the next time the
 * fragment resumes. The member row's visibility is decided only in initView.
 */
package cn.cyroro.cad.fragment

import android.os.Bundle
import cn.cyroro.cad.activity.BrowserActivity
import cn.cyroro.cad.activity.MemberActivity
import cn.cyroro.cad.core.constant.MMKVConstant
import cn.cyroro.cad.databinding.FragmentTabFourBinding
import com.blankj.utilcode.util.ActivityUtils
import com.daldero.module.user.ui.LoginWXActivity
import com.daldero.module.user.ui.UserInfoActivity
import com.zylib.onlinelibrary.activity.FeedChatActivity
import com.zylib.onlinelibrary.activity.MessageChatActivity
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.ext.visibleOrGone

class TabFourFragment : BaseFragment<BaseViewModel, FragmentTabFourBinding>() {

    companion object {

        /**
         * Attaches an empty arguments Bundle, so arguments is non-null but carries no keys.
         */
        fun create(): TabFourFragment {
            val bundle = Bundle().apply {

            }
            return TabFourFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * No arguments are read, matching the empty Bundle from create.
     */
    override fun initParam(bundle: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleBar = mBind.layoutBar.titleBar

        titleBar.setTitle("个人中心")

        titleBar.setLeftIcon(null)

        titleBar.lineView.gone()

        // The version label is a fixed literal and is not taken from the installed package.
        mBind.tvVersion.text = "1.0.3"

        val appConfig = MMKVConstant.appConfigData

        // The member row shows only when isShowVip is exactly true, so a null config hides it.
        mBind.rlMemberRoot.visibleOrGone(appConfig?.isShowVip == true)

        // filing info
        val filingName = MMKVConstant.appConfigData?.filingVersionName ?: ""

        // The whole filing row depends on the name alone, so a set code with an empty name stays
        // hidden.
        if (filingName.isNotEmpty()) {
            mBind.rlFilingRoot.visible()
            mBind.tvFilingName.text = MMKVConstant.appConfigData?.filingVersionName
            mBind.tvFilingCode.text = MMKVConstant.appConfigData?.filingVersionCode
        } else {
            mBind.rlFilingRoot.gone()
        }
    }

    override fun onResume() {
        super.onResume()

        val appConfig = MMKVConstant.appConfigData

        val userData = MMKVConstant.appUserData

        if (userData != null) {
            // Without user data the nickname is left as it was. A null userName shows as empty.
            mBind.tvNickName.text = userData.user.userName ?: ""
        }
        // When isVipValid is true, the button gets the view-privileges text and the level icon and
        // expiry line appear, with the expiry filled from vipTime. With a null config, the icon
        // and expiry line hide but the button keeps whatever text it had.
        if (appConfig != null) {
            mBind.btnMemberState.text = if (appConfig.isVipValid) "查看特权" else "立即开通"
            mBind.ivMemberLevel.visibleOrGone(appConfig.isVipValid)
            mBind.tvMemberTime.visibleOrGone(appConfig.isVipValid)
            mBind.tvMemberTime.text = when (appConfig.isVipValid) {
                true -> String.format("会员有效期：%s", appConfig.vipTime)
                else -> ""
            }
        } else {
            mBind.ivMemberLevel.gone()
            mBind.tvMemberTime.gone()
        }
    }

    override fun onBindViewClick() {
        val binding = mBind

        // One listener serves all six views and picks the branch by comparing the tapped view with
        // each binding field.
        setOnclickNoRepeat(
            *arrayOf(
                binding.btnPortrait,
                binding.rlMemberRoot,
                binding.btnSettingOnline,
                binding.btnSettingAgreement,
                binding.btnSettingFeedback,
                binding.btnSettingPrivacy
            ),
        ) {
            when (it) {
                binding.btnPortrait -> {
                    val appConfig = MMKVConstant.appConfigData
                    // A tap does nothing unless isLoginNeeded is true. Then only isGuest equal to
                    // false opens user info, while true or null opens login.
                    if (appConfig?.isLoginNeeded == true) {
                        when (appConfig?.isGuest) {
                            false -> {
                                // 跳转用户详情
                                UserInfoActivity.start()
                            }

                            else -> {
                                // 跳转登录页
                                LoginWXActivity.start()
                            }
                        }
                    }
                }

                binding.rlMemberRoot -> {
                    MemberActivity.launch()
                }

                binding.btnSettingOnline -> {
                    val appConfig = MMKVConstant.appConfigData
                    // Nothing opens without a config. The second argument is always empty, and a
                    // missing Weixin contact becomes an empty string.
                    if (appConfig != null) {
                        MessageChatActivity.actionStart(
                            mActivity, "", appConfig.theWeixinContact ?: ""
                        )
                    }
                }

                binding.btnSettingPrivacy -> {
                    BrowserActivity.launch(mActivity, "http://www.appvendor.example/html/privacy_cad.html")
                }

                binding.btnSettingAgreement -> {
                    BrowserActivity.launch(mActivity, "http://www.appvendor.example/html/eula_cad.html")
                }

                binding.btnSettingFeedback -> {
                    val appConfig = MMKVConstant.appConfigData
                    if (appConfig != null) {
                        // The top activity is passed here, not mActivity. Missing mobile or Weixin
                        // contacts become empty strings.
                        FeedChatActivity.actionStart(
                            ActivityUtils.getTopActivity(),
                            appConfig.theMobileContact ?: "",
                            "",
                            appConfig.theWeixinContact ?: ""
                        )
                    }
                }
            }
        }
    }
}
