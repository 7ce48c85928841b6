// Stand-in for the maker's feedback screen com.zylib.onlinelibrary.activity.FeedChatActivity (not served
// here): a plain screen showing the contacts it was handed for feedback.
package com.zylib.onlinelibrary.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class FeedChatActivity : Activity() {

    companion object {
        @JvmStatic
        fun actionStart(activity: Activity, mobile: String, other: String, weixin: String) {
            activity.startActivity(Intent(activity, FeedChatActivity::class.java)
                .putExtra("mobile", mobile).putExtra("other", other).putExtra("weixin", weixin))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showContacts("意见反馈", listOf(
            PHONE to intent.getStringExtra("mobile"),
            "联系方式" to intent.getStringExtra("other"),
            WEIXIN to intent.getStringExtra("weixin"),
        ))
    }
}
