// Stand-in for MvvmHelper (me.hgj.mvvmhelper): view visibility helpers.
package me.hgj.mvvmhelper.ext

import android.view.View

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.visibleOrGone(flag: Boolean) {
    if (flag) visible() else gone()
}
