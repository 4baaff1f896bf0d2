/*
 * A checkbox that hands drawing, drawable checks and minimum size to a ShapeInitHelper, which
 * reads its attributes once at construction. Each override first gets the base result from super,
 * then passes it to the helper to adjust or combine. buildShape exposes the helper's builder
 * through IShape.
 */
package com.dalvedor.module_common.ui.shapeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatCheckBox

open class ShapeCheckedBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr), IShape {
    // Created lazily, since super's constructor may already call into the overrides below
    private var _shapeHelper: ShapeInitHelper? = null
        get() {
            if (field == null) {
                field = ShapeInitHelper(this)
            }
            return field
        }
    private val shapeHelper: ShapeInitHelper
        get() = _shapeHelper!!

    init {
        // This runs after the superclass constructor, so the getter above has already made the
        // helper if an override needed it earlier.
        shapeHelper.initAttrs(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        // The helper draws before super, so the checkbox's own box and text end up on top of it.
        shapeHelper.onDraw(canvas)
        super.onDraw(canvas)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // The result from super is passed along so the helper can decide based on it rather than
        // replacing it.
        return shapeHelper.verifyDrawable(who, super.verifyDrawable(who))
    }

    override fun getSuggestedMinimumHeight(): Int {
        return shapeHelper.getSuggestedMinimumHeight(super.getSuggestedMinimumHeight())
    }

    override fun getSuggestedMinimumWidth(): Int {
        return shapeHelper.getSuggestedMinimumWidth(super.getSuggestedMinimumWidth())
    }

    override fun buildShape(): ShapeBuilder {
        return shapeHelper.builder
    }
}
