/*
 * Loads a payment page, whose address start() passes as the "url" extra, into a web view that
 * fills the root layout. The client below keeps http and https links in the page and hands any
 * other scheme to the system as a view intent.
 */
package cn.cyroro.cad.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import cn.cyroro.cad.databinding.ActivityPayWebViewBinding
import cn.cyroro.cad.utils.setupTitleBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * H5支付页面
 */
class PayWebViewActivity : BaseAppActivity<BaseViewModel, ActivityPayWebViewBinding>() {

    private val payUrl by lazy {
        intent.getStringExtra("url")!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(mBind.layoutBar.titleBar, "支付订单")
        // webViewClient is initialized with the instance, so it is already set here even though it
        // is declared further down.
        AgentWeb.with(this)
            .setAgentWebParent(mBind.llRoot, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go(payUrl)

    }


    /**
     * ========================================
     * WebViewClient 设置
     * ========================================
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {

        // Returning true means the link was handled here and the web view must not load it.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null)
                return false
            try {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    //非 http(s) 链接交给系统打开
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
            } catch (e: Exception) {
                // If starting the intent throws, for example because no app handles the scheme,
                // the link still counts as handled so the web view does not load it.
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * ========================================
     * 启动器
     * ========================================
     */
    companion object Launcher {

        /**
         * 传参启动
         */
        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, PayWebViewActivity::class.java)
            intent.putExtra("url", url)
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        }
    }
}
