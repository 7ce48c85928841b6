// Stand-in for the maker's online-service chat screen com.zylib.onlinelibrary.activity.MessageChatActivity
// (not served here): a plain screen showing the service contacts it was handed.
package com.zylib.onlinelibrary.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class MessageChatActivity : Activity() {

    companion object {
        @JvmStatic
        fun actionStart(activity: Activity, mobile: String, weixin: String) {
            activity.startActivity(Intent(activity, MessageChatActivity::class.java)
                .putExtra("mobile", mobile).putExtra("weixin", weixin))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showContacts("在线客服", listOf(PHONE to intent.getStringExtra("mobile"), WEIXIN to intent.getStringExtra("weixin")))
    }
}
