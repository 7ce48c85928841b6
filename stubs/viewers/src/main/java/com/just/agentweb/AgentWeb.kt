// Stand-in for AgentWeb 4.x (com.just.agentweb.AgentWeb, not served here): the builder chain the app calls
// (with → setAgentWebParent → useDefaultIndicator → setWebViewClient → createAgentWeb → ready → go), on
// Android's own WebView added to the given parent, with a progress bar as the default indicator.
package com.just.agentweb

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

class AgentWeb private constructor(val webView: WebView) {

    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentBuilder(activity)
    }

    class AgentBuilder internal constructor(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var params: ViewGroup.LayoutParams? = null
        private var indicator = false
        private var client: android.webkit.WebViewClient? = null

        fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.params = params
        }

        fun useDefaultIndicator() = apply { indicator = true }

        fun setWebViewClient(client: android.webkit.WebViewClient) = apply { this.client = client }

        fun createAgentWeb() = PreAgentWeb {
            val webView = WebView(activity)
            // Only JavaScript and DOM storage are switched on here; AgentWeb's own default
            // settings also set others, such as zoom support and file access.
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = client ?: WebViewClient()
            val frame = FrameLayout(activity)
            frame.addView(webView, FrameLayout.LayoutParams(-1, -1))
            if (indicator) {
                val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
                bar.max = 100
                frame.addView(bar, FrameLayout.LayoutParams(-1, (3 * activity.resources.displayMetrics.density).toInt()))
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        bar.progress = newProgress
                        bar.visibility = if (newProgress >= 100) android.view.View.GONE else android.view.View.VISIBLE
                    }
                }
            }
            val host = checkNotNull(parent) { "setAgentWebParent was not called" }
            host.addView(frame, params ?: ViewGroup.LayoutParams(-1, -1))
            AgentWeb(webView)
        }
    }

    /** Created by [AgentBuilder.createAgentWeb]; [ready] builds the web view into its parent. */
    class PreAgentWeb internal constructor(private val create: () -> AgentWeb) {
        private var agentWeb: AgentWeb? = null

        fun ready() = apply { if (agentWeb == null) agentWeb = create() }

        fun go(url: String?): AgentWeb {
            val web = ready().agentWeb!!
            if (!url.isNullOrEmpty()) web.webView.loadUrl(url)
            return web
        }
    }
}
