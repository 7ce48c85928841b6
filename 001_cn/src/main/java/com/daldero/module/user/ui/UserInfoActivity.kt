/*
 * Shows the current user's name and ID from AppConfig and offers logout and account deletion.
 * Deletion is guarded by an XPopup confirm dialog. Both paths go through updateStatus, which asks
 * UserInfoViewModel to change the login status and reacts to the status its LiveData emits.
 */
package com.daldero.module.user.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.daldero.module.user.R
import com.daldero.module.user.data.LoginStatus
import com.daldero.module.user.viewmodel.UserInfoViewModel
import config.AppConfig
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import com.hjq.bar.OnTitleBarListener

class UserInfoActivity : BaseActivity<UserInfoViewModel>() {
    //标题
    private var titleBar: TitleBar? = null
    //退出登录
    private var logoutButton: View? = null
    //注销用户
    private var deleteAccountButton: View? = null
    //用户名称
    private var nameText: AppCompatTextView? = null
    //用户ID
    private var idText: AppCompatTextView? = null

    private fun initView() {
        logoutButton = findViewById(R.id.btn_logout_user)
        deleteAccountButton = findViewById(R.id.btn_off_user)
        nameText = findViewById(R.id.tv_info_name)
        idText = findViewById(R.id.tv_info_id)
        // Read once during initData, so the text is not refreshed on later resumes.
        nameText?.text = AppConfig.userName()
        idText?.text = AppConfig.userId()
    }

    private fun initClick(){
        setOnclickNoRepeat(logoutButton, deleteAccountButton) {
            if (it == logoutButton){
                updateStatus(LoginStatus.USER_LOGOUT)
            }else if (it == deleteAccountButton){
                // Only confirming runs updateStatus with USER_LOGOFF; cancelling does nothing
                // here.
                XPopup.Builder(this@UserInfoActivity).asConfirm("注意!",
                    "确定后将注销账号并退出,账号无法找回!!!请谨慎操作!") {
                        updateStatus(LoginStatus.USER_LOGOFF)
                    }.show()
            }
        }
    }

    private fun updateStatus(status: LoginStatus) {
        // The reaction depends on the emitted status, not the requested one. USER_LOGOUT shows a
        // toast and closes this screen, and every other value closes all activities. A null
        // LiveData means nothing happens.
        mViewModel.updateLoginStatus(status)?.observe(this@UserInfoActivity) {
            if (it == LoginStatus.USER_LOGOUT){
                ToastUtils.showLong("已退出当前账号,默认为游客账号")
                finish()
            }else {
                //注销用户
                ActivityUtils.finishAllActivities()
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

    override fun getLayoutId(): Int = AppConfig.userInfoLayoutId()

    /**
     * As in the login screens, styling is reapplied on each resume, and the margin and dark font
     * need the title bar.
     */
    override fun onResume() {
        val immersionBar =
            ImmersionBar.with(this, false)
        titleBar?.let {
            immersionBar.titleBarMarginTop(it)
            immersionBar.statusBarDarkFont(AppConfig.isDarkStatusBar())
        }
        immersionBar.init()
        super.onResume()
    }

    companion object Navigator {
        /**
         * Starts from the top activity by default and passes no extras.
         */
        fun start(activity: Activity = ActivityUtils.getTopActivity()) {
            ActivityUtils.startActivity(Intent(activity, UserInfoActivity::class.java))
        }
    }
}
