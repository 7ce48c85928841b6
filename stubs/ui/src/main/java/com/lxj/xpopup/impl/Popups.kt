// Stand-in for XPopup's built-in popups (com.lxj.xpopup.impl, library by li-xiaojun): the confirm
// popup and the list popups, with their content built in code.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

private fun View.dp(v: Int) = (v * resources.displayMetrics.density).toInt()

private fun textView(context: Context, text: CharSequence?, sp: Float, color: Int) = TextView(context).apply {
    this.text = text
    setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    setTextColor(color)
    setPadding(dp(16), dp(12), dp(16), dp(12))
}

private fun card(context: Context) = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = 12f * resources.displayMetrics.density }
}

/** Title, content, and a cancel and a confirm button; a button calls its listener, then closes. */
class ConfirmPopupView(
    context: Context,
    private val title: CharSequence?,
    private val content: CharSequence?,
    private val cancelText: CharSequence? = null,
    private val confirmText: CharSequence? = null,
    private val confirmListener: OnConfirmListener? = null,
    private val cancelListener: OnCancelListener? = null,
    private val isHideCancel: Boolean = false
) : CenterPopupView(context) {

    override fun createImplView(): View = card(context).apply {
        if (!title.isNullOrEmpty()) addView(textView(context, title, 18f, Color.BLACK).apply { gravity = Gravity.CENTER })
        addView(textView(context, content, 15f, Color.DKGRAY))
        val buttons = LinearLayout(context)
        val weight = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        if (!isHideCancel) {
            buttons.addView(textView(context, cancelText ?: "取消", 16f, Color.GRAY).apply {
                gravity = Gravity.CENTER
                setOnClickListener { cancelListener?.onCancel(); dismiss() }
            }, weight)
        }
        buttons.addView(textView(context, confirmText ?: "确定", 16f, Color.rgb(0x13, 0x87, 0xFF)).apply {
            gravity = Gravity.CENTER
            setOnClickListener { confirmListener?.onConfirm(); dismiss() }
        }, LinearLayout.LayoutParams(weight))
        addView(buttons)
    }
}

/** One row per item; picking a row calls the listener with its index and text, then closes. */
private fun BasePopupView.listContent(title: CharSequence?, data: Array<String>, listener: OnSelectListener?) =
    card(context).apply {
        if (!title.isNullOrEmpty()) addView(textView(context, title, 16f, Color.GRAY).apply { gravity = Gravity.CENTER })
        data.forEachIndexed { position, text ->
            addView(textView(context, text, 16f, Color.BLACK).apply {
                gravity = Gravity.CENTER
                setOnClickListener { listener?.onSelect(position, text); dismiss() }
            })
        }
    }

/** A list opened next to a view (atView): the window is placed just below it. */
class AttachListPopupView(
    context: Context,
    private val atView: View?,
    private val data: Array<String>,
    private val listener: OnSelectListener?
) : BasePopupView(context) {

    override fun createImplView(): View = listContent(null, data, listener)

    /**
     * Here the list always opens below atView, while XPopup's attach popups open above the anchor
     * when there is too little room below it.
     */
    override fun placeWindow(window: Window) {
        val anchor = atView ?: return super.placeWindow(window)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        window.setGravity(Gravity.TOP or Gravity.START)
        window.attributes = window.attributes.apply { x = location[0]; y = location[1] + anchor.height }
        window.setLayout(maxOf(anchor.width, dp(120)), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/** A list with a title along the bottom edge. */
class BottomListPopupView(
    context: Context,
    private val title: CharSequence?,
    private val data: Array<String>,
    private val listener: OnSelectListener?
) : BottomPopupView(context) {

    override fun createImplView(): View = listContent(title, data, listener)
}
