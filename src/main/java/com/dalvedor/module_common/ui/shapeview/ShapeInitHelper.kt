/*
 * Does the shape work shared by every shape view, and each view owns one of them. initAttrs reads
 * the ShapeView attributes into a ShapeBuilder and builds the drawable once. After that, the
 * view's onDraw, verifyDrawable and minimum-size overrides call into this helper. The view must
 * call initAttrs before drawing, because that call enables drawing and sets up the drawable.
 */
package com.dalvedor.module_common.ui.shapeview

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.dalvedor.module_common.R

/**
 * Shared work of the shape views: reads the shape attributes and draws the shape under the view's
 * content.
 */
class ShapeInitHelper(private val view: View) {
    /**
     * Returned by the views' buildShape so code can change the shape later.
     */
    val builder = ShapeBuilder(view)

    fun initAttrs(attrs: AttributeSet?) {
        // ViewGroups skip onDraw unless told otherwise
        view.setWillNotDraw(false)
        // Every attribute is written straight into the builder's fields, so only the one build
        // call after recycle applies them.
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        // A value of 1 selects an oval; anything else gives a rectangle.
        builder.shapeType = if (a.getInt(R.styleable.ShapeView_shape_type, 0) == 1) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
        builder.solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0)
        builder.strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0)
        builder.strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0)
        builder.dashWidth = a.getDimension(R.styleable.ShapeView_shape_dashWidth, 0f)
        builder.dashGap = a.getDimension(R.styleable.ShapeView_shape_dashGap, 0f)
        builder.radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f)
        builder.cornerRadii[0] = a.getDimension(R.styleable.ShapeView_shape_topLeftRadius, 0f)
        builder.cornerRadii[1] = a.getDimension(R.styleable.ShapeView_shape_topRightRadius, 0f)
        builder.cornerRadii[2] = a.getDimension(R.styleable.ShapeView_shape_bottomRightRadius, 0f)
        builder.cornerRadii[3] = a.getDimension(R.styleable.ShapeView_shape_bottomLeftRadius, 0f)
        builder.startColor = a.getColor(R.styleable.ShapeView_shape_startColor, 0)
        builder.endColor = a.getColor(R.styleable.ShapeView_shape_endColor, 0)
        // A value of 1 switches to top-to-bottom; any other value keeps the builder's current
        // orientation.
        if (a.getInt(R.styleable.ShapeView_shape_gradientOrientation, 0) == 1) {
            builder.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        }
        // The TypedArray must not be used after recycle.
        a.recycle()
        builder.build()
    }

    fun onDraw(canvas: Canvas) {
        // View drawing shifts the canvas by the scroll offset, so the bounds are shifted back to
        // keep the shape under the visible area.
        builder.drawable.setBounds(view.scrollX, view.scrollY, view.scrollX + view.width, view.scrollY + view.height)
        builder.drawable.draw(canvas)
    }

    /**
     * Lets the view treat the shape drawable as its own, in addition to whatever the superclass
     * accepts.
     */
    fun verifyDrawable(who: Drawable, superResult: Boolean): Boolean = superResult || who === builder.drawable

    /**
     * The view is never measured smaller than the drawable's minimum height.
     */
    fun getSuggestedMinimumHeight(superValue: Int): Int = maxOf(superValue, builder.drawable.minimumHeight)

    fun getSuggestedMinimumWidth(superValue: Int): Int = maxOf(superValue, builder.drawable.minimumWidth)
}
