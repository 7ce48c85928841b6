// Stand-in for MvvmHelper (me.hgj.mvvmhelper): JSON, toast and resource helpers.
package me.hgj.mvvmhelper.ext

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import me.hgj.mvvmhelper.base.appContext

val gson: Gson by lazy { Gson() }

fun Any?.toJsonStr(): String = gson.toJson(this)

/** Shows the text in a short toast, on the main thread; nothing for null or blank text. */
fun CharSequence?.toast() {
    val text = this
    if (text.isNullOrBlank()) return
    val show = Runnable { Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}

fun getStringExt(@StringRes id: Int): String = appContext.getString(id)

fun getColorExt(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)
