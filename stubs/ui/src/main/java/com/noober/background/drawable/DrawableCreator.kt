// Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background.drawable, library by
// JavaNoober): builds a GradientDrawable from corner radius, stroke and solid colour.
package com.noober.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class DrawableCreator {
    class Builder {
        private var cornersRadius = 0f
        private var strokeWidth = 0f
        private var strokeColor = 0
        private var solidColor: Int? = null

        fun setCornersRadius(radius: Float) = apply { cornersRadius = radius }
        fun setStrokeWidth(width: Float) = apply { strokeWidth = width }
        fun setStrokeColor(color: Int) = apply { strokeColor = color }
        fun setSolidColor(color: Int) = apply { solidColor = color }

        fun build(): Drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = cornersRadius
            solidColor?.let { setColor(it) }
            if (strokeWidth > 0f) setStroke(strokeWidth.toInt(), strokeColor)
        }
    }
}
