/*
 * Web page screen. start puts the URL in the "url" extra and launches the activity. onCreate loads
 * that URL into an AgentWeb view filling ll_root, with the default progress indicator. The title
 * bar's left button closes the screen. On each resume the status bar is styled again, pushing the
 * title bar below it and taking dark or light text from AppConfig.
 */
package com.daldero.module.user.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.just.agentweb.AgentWeb
import com.daldero.module.user.R

import config.AppConfig

import com.hjq.bar.OnTitleBarListener

class BrowserActivity : AppCompatActivity() {

    private var titleBar: TitleBar? = null

    public companion object {
        /**
         * The activity argument defaults to the current top activity, so callers may pass only the
         * url; the launch itself goes through ActivityUtils.
         */
        fun start(activity: Activity = ActivityUtils.getTopActivity(), url: String) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra("url", url)
            ActivityUtils.startActivity(intent)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)

        titleBar = findViewById(R.id.title_app_bar)
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                this@BrowserActivity.finish()
            }
        })

        AgentWeb
            .with(this)
            .setAgentWebParent(
                findViewById<ViewGroup>(R.id.ll_root),
                LinearLayout.LayoutParams(-1, -1)
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra("url"))

    }

    override fun onResume() {
        // This runs on every resume, before super.onResume, so the status bar styling is applied
        // again whenever the screen comes back to the foreground.
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(titleBar)
            statusBarDarkFont(AppConfig.isDarkStatusBar())
            init()
        }
        super.onResume()
    }


}
