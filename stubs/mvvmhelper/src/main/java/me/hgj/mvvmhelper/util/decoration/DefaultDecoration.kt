// Stand-in for MvvmHelper (me.hgj.mvvmhelper): the list divider.
package me.hgj.mvvmhelper.util.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

enum class DividerOrientation {
    /** lines between rows */
    HORIZONTAL,
    /** lines between rows and between columns */
    GRID
}

/** Spaces (drawn in the divider colour, transparent by default) between the items of a list or grid. */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL

    /** also put a divider before the first and after the last row/column */
    var includeVisible = false

    private var size = 1
    private val paint = Paint().apply { color = 0 }

    /** Divider width in px, or in dp when [dp]. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) Math.round(width * context.resources.displayMetrics.density) else width
    }

    fun setColorRes(@ColorRes color: Int) {
        paint.color = ContextCompat.getColor(context, color)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spans
        val row = position / spans
        val lastRow = (count - 1) / spans
        val edge = if (includeVisible) size else 0
        outRect.top = if (row == 0) edge else 0
        outRect.bottom = if (row == lastRow) edge else size
        if (orientation != DividerOrientation.HORIZONTAL) {
            // each column gets the same width: the gaps are shared out over the columns
            val total = size * (spans - 1) + 2 * edge
            outRect.left = edge + column * size - column * total / spans
            outRect.right = (column + 1) * total / spans - edge - column * size
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val l = child.left.toFloat()
            val t = child.top.toFloat()
            val r = child.right.toFloat()
            val b = child.bottom.toFloat()
            canvas.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), t, paint)
            canvas.drawRect(bounds.left.toFloat(), b, bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
            canvas.drawRect(bounds.left.toFloat(), t, l, b, paint)
            canvas.drawRect(r, t, bounds.right.toFloat(), b, paint)
        }
    }
}
