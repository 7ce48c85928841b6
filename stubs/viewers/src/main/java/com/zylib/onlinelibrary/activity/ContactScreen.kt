// Part of the stand-in for the maker's online-service chat (com.zylib.onlinelibrary, not served here): the
// view both chat screens show, built in code: a heading and one row per contact handed over; a tap on a row
// copies the contact, a phone number opens the dialer.
package com.zylib.onlinelibrary.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

internal fun Activity.showContacts(heading: String, contacts: List<Pair<String, String?>>) {
    val pad = (16 * resources.displayMetrics.density).toInt()
    val root = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(pad, pad, pad, pad)
    }
    title = heading
    root.addView(TextView(this).apply {
        text = heading
        textSize = 20f
        setPadding(0, 0, 0, pad)
    })
    val shown = contacts.filter { !it.second.isNullOrEmpty() }
    if (shown.isEmpty()) root.addView(TextView(this).apply { text = "暂无联系方式" })
    shown.forEach { (label, value) ->
        root.addView(TextView(this).apply {
            text = "$label：$value"
            textSize = 16f
            setPadding(0, pad / 2, 0, pad / 2)
            setOnClickListener { onContactClick(label, value!!) }
        })
    }
    setContentView(root)
}

private fun Activity.onContactClick(label: String, value: String) {
    if (label == PHONE) {
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value"))
        if (dial.resolveActivity(packageManager) != null) {
            startActivity(dial)
            return
        }
    }
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, value))
    Toast.makeText(this, "已复制$label", Toast.LENGTH_SHORT).show()
}

internal const val PHONE = "电话"
internal const val WEIXIN = "微信"
