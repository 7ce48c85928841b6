// Stand-in for AndroidAutoSize's AutoSizeUtils (me.jessyan.autosize.utils, library by JessYanCoding):
// dp to pixels with the context's display density.
package me.jessyan.autosize.utils

import android.content.Context
import android.util.TypedValue

object AutoSizeUtils {
    @JvmStatic
    fun dp2px(context: Context, value: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics) + 0.5f).toInt()
}
