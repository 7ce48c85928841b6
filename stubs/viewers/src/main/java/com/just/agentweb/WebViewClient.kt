// Stand-in for AgentWeb's com.just.agentweb.WebViewClient (not served here): the client the app subclasses;
// the WebView built by the AgentWeb stand-in calls it, so its shouldOverrideUrlLoading is honoured.
package com.just.agentweb

open class WebViewClient : android.webkit.WebViewClient()
