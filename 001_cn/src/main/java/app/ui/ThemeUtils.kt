package app.ui

import android.content.Context
import android.util.TypedValue

object ThemeUtils {

    /** The float value of theme attribute [attr]; 0 when the theme does not set it. */
    fun getAttrFloatValue(context: Context, attr: Int): Float {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_FLOAT) return 0f
        return value.float
    }
}
