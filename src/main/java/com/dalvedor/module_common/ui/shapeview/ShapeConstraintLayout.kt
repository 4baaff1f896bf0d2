/*
 * Delegates this ConstraintLayout's shape work to a ShapeInitHelper bound to this view, which
 * reads the XML attributes during construction. Drawing, drawable checks and minimum sizes go
 * through the helper, which is given the superclass result to adjust. buildShape returns the
 * helper's builder for changes in code.
 */
package com.dalvedor.module_common.ui.shapeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

open class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IShape {
    private var _shapeHelper: ShapeInitHelper? = null
    private val shapeHelper: ShapeInitHelper
        get() {
            // Created on first read, so any call that comes first gets an instance and later calls
            // reuse it.
            if (_shapeHelper == null) {
                _shapeHelper =  ShapeInitHelper(this)
            }
            return _shapeHelper!!
        }

    init {
        shapeHelper.initAttrs(attrs)
    }

    public override fun onDraw(canvas: Canvas) {
        // The helper paints before super, so its output lies beneath the layout's own drawing.
        shapeHelper.onDraw(canvas)
        super.onDraw(canvas)
    }

    public override fun verifyDrawable(who: Drawable): Boolean {
        return shapeHelper.verifyDrawable(who, super.verifyDrawable(who))
    }

    public override fun getSuggestedMinimumHeight(): Int {
        return shapeHelper.getSuggestedMinimumHeight(super.getSuggestedMinimumHeight())
    }

    public override fun getSuggestedMinimumWidth(): Int {
        return shapeHelper.getSuggestedMinimumWidth(super.getSuggestedMinimumWidth())
    }

    override fun buildShape(): ShapeBuilder {
        return shapeHelper.builder
    }
}
