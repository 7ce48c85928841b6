package cn.cyroro.cad.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts a user sees in a view tree, in order. */
object ViewTexts {
    fun of(root: View): String = buildString { collect(root, this) }

    private fun collect(v: View, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out.append(v.text).append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
