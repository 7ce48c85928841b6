/*
 * Extension on Activity that sets up ImmersionBar so the status bar sits above the given TitleBar
 * with the chosen colour and dark icons. It then sets the title text and makes the left button
 * close the activity.
 */
package cn.cyroro.cad.utils

import android.app.Activity
import androidx.annotation.ColorRes
import cn.cyroro.cad.R
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

/**
 * 设置TitleBar
 */
fun Activity.setupTitleBar(
    view: TitleBar,
    titleStr: String,
    @ColorRes bgRes: Int = R.color.COLOR_FFFFFF
) {
    val immersionBar = ImmersionBar.with(this, false)
    immersionBar.titleBar(view)
    immersionBar.barColor(bgRes)
    immersionBar.statusBarDarkFont(true)
    // init applies the settings made above, so they must be configured before this call.
    immersionBar.init()
    view.setTitle(titleStr)
    // The callback's onLeftClick override calls finish(), closing this activity.
    view.setOnTitleBarListener(object : com.hjq.bar.OnTitleBarListener {
        override fun onLeftClick(titleBar: TitleBar?) {
            finish()
        }
    })
}
