/*
 * Keeps a view's alpha in step with its pressed and enabled states. The constructor takes default
 * alphas, and a nonzero value from the theme attribute replaces each one. applyState sets the
 * enabled or disabled alpha and can copy the enabled flag onto the tracked view. applyPressAlpha
 * dims the view while it is pressed. The two setters change flags that these methods read.
 */
package app.ui

import android.content.Context
import android.view.View
import me.hgj.mvvmhelper.R
import java.lang.ref.WeakReference

class ViewAlphaHelper(view: View, pressedAlpha: Float = 0.5f, disabledAlpha: Float = 0.5f) {
    /**
     * A weak reference, so the helper does not keep the view alive; every method returns early
     * once the view is collected.
     */
    private var viewRef: WeakReference<View>? = null
    private var pressedAlpha = pressedAlpha
    private var disabledAlpha = disabledAlpha
    private val enabledAlpha = 1f
    private var clickAlphaEnabled = true
    private var useDisabledAlpha = true

    init {
        viewRef = WeakReference<View>(view)
        //如果主题中没有设置，使用默认值
        val context: Context = view.context

        val pressedAlphaTemp = ThemeUtils.getAttrFloatValue(context, R.attr.ui_alpha_pressed)
        // A zero theme value keeps the constructor argument: a theme value of 0.3 replaces 0.5,
        // but 0 leaves 0.5.
        if (pressedAlphaTemp != 0f) {
            this.pressedAlpha = pressedAlphaTemp
        }
        val disableAlphaTemp = ThemeUtils.getAttrFloatValue(context, R.attr.ui_alpha_disabled)
        if (disableAlphaTemp != 0f) {
            this.disabledAlpha = disableAlphaTemp
        }
    }

    fun applyState(view: View, enabled: Boolean) {
        val refView = viewRef!!.get() ?: return
        val currentAlpha = if (useDisabledAlpha) {
            if (enabled) enabledAlpha else disabledAlpha
        } else {
            enabledAlpha
        }
        // The flag is copied only when the passed view is a different object from the tracked one,
        // and only when the flag differs.
        if (view !== refView && refView.isEnabled != enabled) {
            refView.isEnabled = enabled
        }
        refView.alpha = currentAlpha
    }

    fun applyPressAlpha(view: View, press: Boolean) {
        val refView = viewRef!!.get() ?: return
        val enabled = view.isEnabled
        if (enabled) {
            // All three checks must pass to get pressedAlpha; otherwise the view returns to full
            // alpha 1.
            refView.alpha = if (clickAlphaEnabled && press && view.isClickable) pressedAlpha else enabledAlpha
        } else {
            // With useDisabledAlpha off, a disabled view keeps whatever alpha it already had.
            if (useDisabledAlpha) refView.alpha = disabledAlpha
        }
    }

    fun setUseDisabledAlpha(useDisabledAlpha: Boolean) {
        this.useDisabledAlpha = useDisabledAlpha
        val view = viewRef!!.get()
        // Reapplies at once with the view's current enabled state, so the change shows without
        // waiting for another state change.
        if (view != null) applyState(view, view.isEnabled)
    }

    fun setClickAlphaEnabled(clickAlphaEnabled: Boolean) {
        // Nothing is reapplied here; the new flag takes effect on the next applyPressAlpha call.
        this.clickAlphaEnabled = clickAlphaEnabled
    }
}
