// Stand-in for hjq TitleBar (com.hjq.bar.TitleBar, library by getActivity): a bar with a back arrow
// on the left, a centred title, an optional right title and a bottom line. Usable from layout XML;
// the title comes from android:title. Clicks go to the OnTitleBarListener.
package com.hjq.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class TitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private fun dp(v: Float) = v * resources.displayMetrics.density

    val leftView: TextView = TextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(16f).toInt(), 0, dp(16f).toInt(), 0)
        setCompoundDrawablesWithIntrinsicBounds(BackArrow(dp(20f).toInt()), null, null, null)
    }
    val titleView: TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(Color.parseColor("#222222"))
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
    }
    val rightView: TextView = TextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setPadding(dp(16f).toInt(), 0, dp(16f).toInt(), 0)
    }
    val lineView: View = View(context).apply { setBackgroundColor(Color.parseColor("#ECECEC")) }

    private var listener: OnTitleBarListener? = null

    init {
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER).apply {
            marginStart = dp(56f).toInt(); marginEnd = dp(56f).toInt()
        })
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        addView(lineView, LayoutParams(LayoutParams.MATCH_PARENT, maxOf(1, dp(0.5f).toInt()), Gravity.BOTTOM))
        // Only android:title is read from XML here. The hjq TitleBar also takes its left and right
        // titles, icons, colours and bottom line from its own XML attributes, which this stub
        // ignores.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        titleView.text = a.getText(0)
        a.recycle()
        leftView.setOnClickListener { listener?.onLeftClick(this) }
        titleView.setOnClickListener { listener?.onTitleClick(this) }
        rightView.setOnClickListener { listener?.onRightClick(this) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(dp(48f).toInt() + paddingTop + paddingBottom, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, height)
    }

    fun setTitle(title: CharSequence?): TitleBar = apply { titleView.text = title }

    fun setRightTitle(title: CharSequence?): TitleBar = apply { rightView.text = title }

    fun setRightTitleColor(color: Int): TitleBar = apply { rightView.setTextColor(color) }

    fun setLineVisible(visible: Boolean): TitleBar = apply { lineView.visibility = if (visible) VISIBLE else INVISIBLE }

    /** null removes the back arrow. */
    fun setLeftIcon(drawable: Drawable?): TitleBar = apply {
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener?): TitleBar = apply { this.listener = listener }

    /** The default back arrow, a "<" stroke. */
    private class BackArrow(private val size: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#222222"); style = Paint.Style.STROKE; strokeWidth = size / 10f
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val path = Path().apply {
                moveTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.15f)
                lineTo(b.left + b.width() * 0.3f, b.exactCenterY())
                lineTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.85f)
            }
            canvas.drawPath(path, paint)
        }

        override fun getIntrinsicWidth() = size
        override fun getIntrinsicHeight() = size
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
