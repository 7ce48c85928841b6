// Stand-in for XPopup's popup views (com.lxj.xpopup.core, library by li-xiaojun): a popup is a view
// shown inside an android.app.Dialog on the Android window. Subclasses give getImplLayoutId() (or
// build their content in createImplView()) and fill it in onCreate(), reading popupImplView.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

abstract class BasePopupView(context: Context) : FrameLayout(context) {

    private var dialog: Dialog? = null

    /** The content inflated from getImplLayoutId(); it exists once the popup is first shown. */
    lateinit var popupImplView: View
        private set

    protected open fun getImplLayoutId(): Int = 0

    /** Called once, after the content is inflated and before the popup first appears. */
    protected open fun onCreate() {}

    protected open fun createImplView(): View =
        LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)

    /** Where the window sits and how wide it is. */
    protected open fun placeWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setLayout((resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    open fun show(): BasePopupView {
        val shown = dialog ?: Dialog(context).also { d ->
            d.requestWindowFeature(Window.FEATURE_NO_TITLE)
            popupImplView = createImplView()
            addView(popupImplView)
            d.setContentView(this)
            d.setCanceledOnTouchOutside(true)
            d.window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                placeWindow(it)
            }
            dialog = d
            onCreate()
        }
        shown.show()
        return this
    }

    open fun dismiss() {
        dialog?.dismiss()
    }
}

/** A popup in the middle of the screen. */
open class CenterPopupView(context: Context) : BasePopupView(context)

/** A popup along the bottom edge, as wide as the screen. */
open class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun placeWindow(window: Window) {
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
