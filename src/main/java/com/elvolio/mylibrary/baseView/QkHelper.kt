package com.elvolio.mylibrary.baseView

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Background builder shared by the Qk views: pick a solid colour or a left-to-right gradient,
 * then commit() puts it on the view as a GradientDrawable. A GradientDrawable that the view
 * already has (a shape from its layout) is reused, so its corners and stroke are kept.
 */
class QkHelper(private val view: View) {
    private var colors: IntArray? = null

    fun setSolidColor(color: Int): QkHelper {
        colors = intArrayOf(color)
        return this
    }

    fun setGradientColors(startColor: Int, endColor: Int): QkHelper {
        colors = intArrayOf(startColor, endColor)
        return this
    }

    fun setBackgroundColor(color: Int): QkHelper = setSolidColor(color)

    fun commit() {
        val c = colors ?: return
        val drawable = (view.background?.mutate() as? GradientDrawable) ?: GradientDrawable()
        if (c.size == 1) {
            drawable.setColor(c[0])
        } else {
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            drawable.colors = c
        }
        if (view.background === drawable) drawable.invalidateSelf() else view.background = drawable
    }
}
