/*
 * Handles WeChat login. Once the agreement box is ticked, the WeChat button calls
 * LoginManagerHolder.startWxLogin, and the resulting code comes back through the wxLoginCode
 * stream of LoginLiveData. initListener observes that stream, passes each code to
 * LoginWXViewModel.getLoginWxCode and finishes the screen when that LiveData emits. The mobile
 * login button is shown or hidden by AppConfig and switches to LoginMobileActivity.
 */
package com.daldero.module.user.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.daldero.library.login.LoginLiveData
import com.daldero.library.login.api.LoginManagerHolder
import com.daldero.module.user.R
import com.daldero.module.user.viewmodel.LoginWXViewModel
import config.AppConfig
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.ext.clickNoRepeat
import com.hjq.bar.OnTitleBarListener

class LoginWXActivity : BaseActivity<LoginWXViewModel>() {
    //标题
    private var titleBar: TitleBar? = null
    private var eulaText: TextView? = null
    //微信登录
    private var wxLoginButton: View? = null
    //手机号登录
    private var mobileLoginButton: View? = null
    //同意协议
    private var agreementCheckBox: CheckBox? = null

    private fun initView() {
        eulaText = findViewById(R.id.tv_app_eula)
        eulaText?.let {
            // Needs at least three ";"-separated parts, as in LoginMobileActivity; fewer makes the
            // indexing throw.
            val contentList = AppConfig.eulaContent().split(";")
            SpanUtils.with(it).append(contentList[0]).append(contentList[1]).setClickSpan(
                Color.parseColor(AppConfig.eulaLinkColor()),
                true
            ) { v ->
                openUserAgreement(v)
            }.append("和").append(contentList[2]).setClickSpan(
                Color.parseColor(AppConfig.eulaLinkColor()),
                true
            ) { v ->
                openPrivacyPolicy(v)
            }.create()
        }
        agreementCheckBox = findViewById(R.id.cb_view)
        wxLoginButton = findViewById(R.id.btn_wx_login)
        wxLoginButton?.let {
            it.clickNoRepeat {
                // Without the tick the WeChat flow never starts. The !! throws if the layout has
                // no cb_view.
                if (!agreementCheckBox!!.isChecked) {
                    ToastUtils.showLong("请勾选用户协议和隐私政策后登录!")
                    return@clickNoRepeat
                }
                LoginManagerHolder.getInstance().startWxLogin()
            }
        }
        mobileLoginButton = findViewById(R.id.btn_mobile_login)
        mobileLoginButton?.let {
            // When mobile login is disabled the button is gone and cannot be tapped, although the
            // click handler below is still attached.
            if (AppConfig.isMobileLoginEnabled()) {
                it.visible()
            } else {
                it.gone()
            }
            it.clickNoRepeat {
                // finish after start closes this screen, so the two login screens replace each
                // other rather than piling up.
                LoginMobileActivity.start()
                finish()
            }
        }
    }

    /**
     * 观察数据
     */
    override fun initListener() {
        // Each code emitted by the shared LoginLiveData is sent to the view model, and each call
        // adds a new inner observer owned by this activity. A null LiveData from getLoginWxCode is
        // ignored.
        LoginLiveData.getInstance().wxLoginCode().observe(this){
            mViewModel.getLoginWxCode(it)?.observe(this@LoginWXActivity){
                ToastUtils.showLong("登录成功!")
                this@LoginWXActivity.finish()
            }
        }
    }

    private fun initTitleBar() {
        titleBar = findViewById(R.id.title_app_bar)
        titleBar?.let {
            it.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    finish()
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initTitleBar()
        initView()
        initListener()
    }

    override fun getLayoutId(): Int = AppConfig.loginWxLayoutId()

    override fun onResume() {
        // Styling is redone on every resume. The margin and dark font apply only when the title
        // bar exists.
        val immersionBar = ImmersionBar.with(this, false)
        titleBar?.let {
            immersionBar.titleBarMarginTop(it)
            immersionBar.statusBarDarkFont(AppConfig.isDarkStatusBar())
        }
        immersionBar.init()
        super.onResume()
    }

    private fun openUserAgreement(v: View?) {
        BrowserActivity.start(url = AppConfig.userAgreementUrl())
    }

    private fun openPrivacyPolicy(v: View?) {
        BrowserActivity.start(url = AppConfig.privacyPolicyUrl())
    }

    companion object Navigator {
        fun start(activity: Activity = ActivityUtils.getTopActivity()) {
            ActivityUtils.startActivity(Intent(activity, LoginWXActivity::class.java))
        }
    }
}
