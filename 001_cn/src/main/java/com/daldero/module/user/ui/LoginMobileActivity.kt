/*
 * Drives phone-number login. initData sets up the title bar, looks up the views and installs one
 * click handler that serves the WeChat, SMS and login buttons. The SMS button validates the number
 * and asks LoginMobileViewModel for a code. When that LiveData emits, a lazily built countdown
 * starts; it disables the button and shows the seconds left. The login button checks the agreement
 * box, the number and the code, then calls getLoginMobileCode and finishes when that emits.
 */
package com.daldero.module.user.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.daldero.module.user.R
import com.daldero.module.user.viewmodel.LoginMobileViewModel
import config.AppConfig
import java.util.concurrent.TimeUnit
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import timer.CountdownListener
import timer.CountdownTimer
import com.hjq.bar.OnTitleBarListener

class LoginMobileActivity : BaseActivity<LoginMobileViewModel>() {
    //标题
    private var titleBar: TitleBar? = null
    private var eulaText: TextView? = null
    //微信登录
    private var wxLoginButton: View? = null
    //手机号登录
    private var mobileLoginButton: View? = null
    //同意协议
    private var agreementCheckBox: CheckBox? = null
    //输入手机号
    private var phoneInput: AppCompatEditText? = null
    //输入验证码
    private var codeInput: AppCompatEditText? = null
    //短信验证码按钮
    private var smsButton: TextView? = null

    //倒计时总时长(毫秒)
    var totalMillis = 59 * 1000L

    //每隔接口回调一次
    var intervalMillis = 1000L

    //短信验证码倒计时
    private val countDownTimerSupport: CountdownTimer by lazy {
        // Built on first access through getCountDownTimer, using the totalMillis and
        // intervalMillis values current at that moment, so later changes to those fields are
        // ignored. The same instance is reused for every SMS request.
        CountdownTimer(totalMillis, intervalMillis).apply {
            setListener(object : CountdownListener {
                override fun onTick(millisUntilFinished: Long) {
                    smsButton?.isEnabled = false
                    // toSeconds truncates, so 42,500 ms left shows as "42秒". With the 59,000 ms
                    // total, % 60 never changes the value.
                    val leftSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                    smsButton?.text = "${leftSeconds}秒"
                }

                override fun onFinish() {
                    smsButton?.isEnabled = true
                    smsButton?.text = "获取验证码"
                }

                override fun onCancel() {

                }

            })
        }
    }

    //定时
    fun getCountDownTimer() = countDownTimerSupport

    private fun initView() {
        eulaText = findViewById(R.id.tv_app_eula)
        eulaText?.let {
            // The configured text must split into at least three parts on ";" or the indexes below
            // throw. Part 0 is plain text, part 1 links to the user agreement and part 2 links to
            // the privacy policy. For "A;B;C" the view reads "AB和C", with B and C clickable.
            // Color.parseColor throws if the configured color is not a valid color string.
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
        mobileLoginButton = findViewById(R.id.btn_mobile_login)
        phoneInput = findViewById(R.id.et_input_phone)
        codeInput = findViewById(R.id.et_input_code)
        smsButton = findViewById(R.id.btn_get_sms)
    }

    private fun initClick() {
        // The lambda receives the tapped view, and the branches compare it with the stored
        // references, so initView must run before this.
        setOnclickNoRepeat(wxLoginButton, mobileLoginButton, smsButton) {
            if (it == wxLoginButton) {
                //微信登录
                LoginWXActivity.start()
                finish()
            } else if (it == smsButton) {
                // Requesting a code does not require the agreement box. The trimmed number must be
                // exactly 11 characters, so an empty field or a 10-digit entry gets the toast.
                val phoneStr = phoneInput!!.text.toString().trim()
                if (phoneStr.isNullOrEmpty() || phoneStr.length != 11) {
                    ToastUtils.showLong("请输入手机号后登录或者注册")
                    return@setOnclickNoRepeat
                }
                // A null LiveData means nothing happens. Each valid tap adds another observer
                // owned by this activity. The countdown starts only when a value arrives, not when
                // the request is sent.
                mViewModel.getSmsCode(phoneStr)?.observe(this@LoginMobileActivity) {
                    ToastUtils.showLong("验证码已发送!")
                    // 开始定时
                    getCountDownTimer().start()
                }
            } else if (it == mobileLoginButton) {
                // The agreement box is checked before the inputs, so its toast wins even when the
                // fields are empty.
                if (!agreementCheckBox!!.isChecked) {
                    ToastUtils.showLong("请勾选用户协议和隐私政策后登录!")
                    return@setOnclickNoRepeat
                }
                //手机号登录
                val phoneStr = phoneInput!!.text.toString().trim()
                if (phoneStr.isNullOrEmpty() || phoneStr.length != 11) {
                    ToastUtils.showLong("请输入手机号后登录或者注册")
                    return@setOnclickNoRepeat
                }
                val codeStr = codeInput!!.text.toString().trim()
                // Only length is checked: "12" is rejected and "123" is passed on.
                if (codeStr.isNullOrEmpty() || codeStr.length < 3) {
                    ToastUtils.showLong("请输入验证码后登录或者注册")
                    return@setOnclickNoRepeat
                }
                // Any emitted value finishes the screen. If nothing is emitted, the screen stays
                // open.
                mViewModel.getLoginMobileCode(phoneStr, codeStr)?.observe(this@LoginMobileActivity){
                    ToastUtils.showLong("登录成功!")
                    finish()
                }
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
        initClick()
    }

    override fun getLayoutId(): Int = AppConfig.loginMobileLayoutId()

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy property here builds the timer even if no code was ever requested, then
        // stops it.
        getCountDownTimer().stop()
    }

    override fun onResume() {
        // Runs on every resume, before super.onResume. The margin and dark font are set only when
        // the title bar was found.
        val immersionBar =
            ImmersionBar.with(this, false)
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
            ActivityUtils.startActivity(Intent(activity, LoginMobileActivity::class.java))
        }
    }
}
