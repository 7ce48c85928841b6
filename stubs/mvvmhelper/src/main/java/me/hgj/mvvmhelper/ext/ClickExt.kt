// Stand-in for MvvmHelper (me.hgj.mvvmhelper): click listeners that ignore repeated clicks.
package me.hgj.mvvmhelper.ext

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

private val lastClickTimes = WeakHashMap<View, Long>()

/** A click on [this] within [interval] ms of its last accepted click is ignored. */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[it]
        if (last == null || now - last >= interval) {
            lastClickTimes[it] = now
            action(it)
        }
    }
}

/** [clickNoRepeat] on each of [views], all with the one [onClick]. */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach { it?.clickNoRepeat(interval, onClick) }
}
