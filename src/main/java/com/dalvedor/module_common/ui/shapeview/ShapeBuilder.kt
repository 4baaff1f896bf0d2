/*
 * Holds the shape settings for one view and writes them into a single GradientDrawable that is
 * reused. Each setter stores its value, calls build and returns the builder, so calls can be
 * chained. Assigning the public fields directly has no visible effect until build is called.
 * ShapeInitHelper fills the fields from attributes and draws this drawable.
 */
package com.dalvedor.module_common.ui.shapeview

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Describes the shape a shape view draws behind its content; each setter redraws the view.
 */
class ShapeBuilder(private val view: View) {
    /**
     * The same instance is kept for the view's lifetime, and ShapeInitHelper checks for it by
     * identity.
     */
    val drawable = GradientDrawable()

    var shapeType = GradientDrawable.RECTANGLE
    @ColorInt
    var solidColor = 0
    @ColorInt
    var strokeColor = 0
    var strokeWidth = 0
    var dashWidth = 0f
    var dashGap = 0f
    /**
     * Used only while every entry of cornerRadii is 0 or less.
     */
    var radius = 0f
    /** top-left, top-right, bottom-right, bottom-left; used when any is set */
    val cornerRadii = FloatArray(4)
    /** Gradient from startColor to endColor, used when both are set. */
    @ColorInt
    var startColor = 0
    @ColorInt
    var endColor = 0
    /**
     * Applies only while a gradient is active.
     */
    var orientation = GradientDrawable.Orientation.LEFT_RIGHT

    fun setShapeType(type: Int) = apply { shapeType = type; build() }

    fun setSolidColor(@ColorInt color: Int) = apply { solidColor = color; build() }

    /**
     * Resolves the color resource through the view's context, then sets it.
     */
    fun setSolidColorRes(@ColorRes colorRes: Int) = setSolidColor(ContextCompat.getColor(view.context, colorRes))

    fun setSolidColorInt(@ColorInt color: Int) = setSolidColor(color)

    /**
     * Leaving out the width keeps the current stroke width.
     */
    fun setStroke(@ColorInt color: Int, width: Int = strokeWidth) = apply {
        strokeColor = color
        strokeWidth = width
        build()
    }

    fun setRadius(radius: Float) = apply { this.radius = radius; build() }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) = apply {
        cornerRadii[0] = topLeft
        cornerRadii[1] = topRight
        cornerRadii[2] = bottomRight
        cornerRadii[3] = bottomLeft
        build()
    }

    fun setGradient(@ColorInt start: Int, @ColorInt end: Int, orientation: GradientDrawable.Orientation = this.orientation) = apply {
        startColor = start
        endColor = end
        this.orientation = orientation
        build()
    }

    /**
     * Writes the settings into the drawable and redraws the view.
     */
    fun build(): GradientDrawable {
        // A gradient needs both colors to be non-zero; a color value of 0 counts as unset, and the
        // solid color is used instead.
        drawable.shape = shapeType
        if (startColor != 0 && endColor != 0) {
            drawable.orientation = orientation
            drawable.colors = intArrayOf(startColor, endColor)
        } else {
            drawable.setColor(solidColor)
        }
        // When dashWidth is 0, GradientDrawable draws a continuous stroke.
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
        if (cornerRadii.any { it > 0 }) {
            // GradientDrawable takes an x and a y radius for each corner, so each value is
            // doubled; e.g. [4,0,0,4] becomes [4,4,0,0,0,0,4,4].
            drawable.cornerRadii = cornerRadii.flatMap { listOf(it, it) }.toFloatArray()
        } else {
            drawable.cornerRadius = radius
        }
        // Redraws the view so the change shows on the next frame.
        view.invalidate()
        return drawable
    }
}
