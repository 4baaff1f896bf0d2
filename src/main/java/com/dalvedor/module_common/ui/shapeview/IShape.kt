/*
 * Declares the drawing and sizing hooks shared by shape-aware views, plus access to their
 * ShapeBuilder.
 */
package com.dalvedor.module_common.ui.shapeview

import android.graphics.Canvas
import android.graphics.drawable.Drawable

interface IShape {
    fun onDraw(canvas: Canvas)
    fun verifyDrawable(who: Drawable): Boolean
    fun getSuggestedMinimumHeight(): Int
    fun getSuggestedMinimumWidth(): Int
    fun buildShape(): ShapeBuilder
}
