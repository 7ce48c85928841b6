/*
 * Entry screen that gates startup and runs a fixed chain of steps. On first launch the agreement
 * dialog must be accepted before anything starts. Then fetchOaid triggers the oaid LiveData,
 * onOaidReceived asks the view model for app config, and its ready LiveData drives onLoginResult.
 * A true result initialises the preview engine, configures login, stores the incoming intent Uri
 * in App.uri, opens MainActivity and finishes.
 */
package cn.cyroro.cad.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cn.cyroro.cad.R
import cn.cyroro.cad.core.App
import cn.cyroro.cad.core.constant.MMKVConstant
import cn.cyroro.cad.databinding.ActivityWelcomeBinding
import cn.cyroro.cad.utils.FilePreViewHelp
import cn.cyroro.cad.viewmodel.WelcomeViewModel
import cn.cyroro.cad.xpop.UserAgreementDialog
import com.blankj.utilcode.util.DeviceUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.daldero.library.login.LoginLiveData
import com.daldero.library.login.api.LoginManagerHolder
import config.AppConfig
import params.CommonParams

class WelcomeActivity : BaseAppActivity<WelcomeViewModel, ActivityWelcomeBinding>() {

    companion object {
        /**
         * A false result does nothing, so the screen stays open with no further step.
         */
        private fun onLoginResult(activity: WelcomeActivity, result: Boolean) {
            if (result) {
                FilePreViewHelp.instance.initEngine()
                activity.configureLogin()
                // The Uri is read from this activity's intent, so this must happen before finish.
                App.uri = activity.getIntentUri()
                MainActivity.start(activity)
                activity.finish()
            }
        }

        private fun onOaidReceived(activity: WelcomeActivity, oaid: String) {
            // Only the first oaid is stored. Later values are not saved, but each one still
            // triggers a config fetch.
            if (MMKVConstant.appOaid.isEmpty()) {
                MMKVConstant.appOaid = oaid
                CommonParams.put("oaid", oaid)
            }
            activity.mViewModel.getAppConfig()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置沉浸式状态栏
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(false)
            barColor(R.color.COLOR_F3F3F3)
            statusBarDarkFont(true)
            init()
        }
        super.onCreate(savedInstanceState)
    }

    override fun initObserver() {
        super.initObserver()
        // 监听oaid信息
        LoginLiveData.getInstance().oaid().observe(this) { oaid: String ->
            onOaidReceived(this, oaid)
        }
        mViewModel.ready.observe(this) { result: Boolean ->
            onLoginResult(this, result)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On first launch the oaid fetch waits for the dialog callback, which first saves the
        // Android ID and adds it to the common params.
        if (MMKVConstant.isFirstApp) {
            XPopup.Builder(this).asCustom(UserAgreementDialog(this) {
                // 获取设备唯一id
                MMKVConstant.appAdrid = DeviceUtils.getAndroidID()
                CommonParams.put("adrid", MMKVConstant.appAdrid)
                initData()
            }).show()
        } else {
            initData()
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }

    /***
     * 配置登录页面
     */
    private fun configureLogin() {
        AppConfig.setLoginConfig(
            R.layout.activity_login_wx,
            R.layout.activity_login_phone,
            R.layout.activity_login_info,
            "登录表示同意;《用户协议》;《隐私政策》",
            "#4E59FE",
            "http://www.appvendor.example/html/eula_cad.html",
            "http://www.appvendor.example/html/privacy_cad.html",
            true,
            MMKVConstant.appConfigData?.isEnableMobileLogin ?: false
        )
        // User info is pushed only when saved user data and its user object both exist.
        MMKVConstant.appUserData?.let {
            it.user?.run {
                AppConfig.setUserInfo(this.userName, this.userId.toString())
            }
        }
    }

    private fun initData() {
        LoginManagerHolder.getInstance().fetchOaid()
    }

    /***
     * 意图的数据Uri
     */
    private fun getIntentUri(): Uri? {
        var uri: Uri? = null
        // equals with ignoreCase returns false for a null action, so an intent without an action
        // yields null.
        if (intent?.action.equals(Intent.ACTION_SEND, true)) {
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM)
        } else if (intent?.action.equals(Intent.ACTION_VIEW, true)) {
            // A VIEW intent counts only when it has both data and a MIME type. A SEND intent uses
            // its EXTRA_STREAM instead.
            if (intent?.data != null && intent?.type != null) {
                uri = intent.data
            }
        }
        return uri
    }
}
