/*
 * Shows a link passed in by its launcher and copies it to the clipboard as soon as the view is
 * built. Buttons let the user copy it again or open it through any app that handles ACTION_VIEW.
 */
package cn.cyroro.cad.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cn.cyroro.cad.databinding.ActivityUrlPreviewBinding
import cn.cyroro.cad.utils.setupTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import common.copyText
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.clickNoRepeat

class UrlPreViewActivity : BaseAppActivity<BaseViewModel, ActivityUrlPreviewBinding>() {

    companion object UrlPreViewLauncher {
        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, UrlPreViewActivity::class.java)
            // The key "url" must match the one read in mUrl.
            intent.putExtra("url", url)
            ActivityUtils.startActivity(intent)
        }
    }

    private val mUrl: String by lazy {
        // The value is read once, on first use in initView. Starting without the extra throws
        // here.
        intent.getStringExtra("url")!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(mBind.layoutBar.titleBar, "CAD转网页链接") // 设置标题栏
        copyText(mUrl)
        ToastUtils.showShort("链接已复制！")
        mBind.btnCopy.clickNoRepeat {
            copyText(mUrl)
            ToastUtils.showShort("链接已复制！")
        }
        mBind.btnOpen.clickNoRepeat {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
            startActivity(intent)
        }
    }
}
