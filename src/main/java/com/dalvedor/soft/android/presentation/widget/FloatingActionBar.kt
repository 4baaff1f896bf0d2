/*
 * Draws an expandable floating action menu whose whole state is one fraction between 0 and 1,
 * animated by an ObjectAnimator. Each change of fraction relayouts the group, which grows up to
 * 140dp taller, slides each PopOvalView upward by 70dp per slot and hands the value to the
 * children as innerFraction for drawing. A child tap toggles the menu when its click function
 * returns true. Opening inserts a translucent white mask into the parent just under this view, so
 * a tap elsewhere closes the menu again.
 */
package com.dalvedor.soft.android.presentation.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.soft.android.presentation.R
import io.reactivex.functions.Function
import kotlin.math.max
import kotlin.math.min

class FloatingActionBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Created once and attached to the parent on the first showMask; it stays attached after
     * hiding.
     */
    private val mask = View(context)
    private var objectAnimator : ObjectAnimator

    companion object {
        /**
         * Box size of every oval; the 24dp radius leaves a 1dp margin inside it.
         */
        private val ovalWidth = DisplayUtil.dp2px(50f)
        private val ovalRadius = DisplayUtil.dp2px(24f)
        private const val animatorDuration = 300L
        private fun getBitmap(context: Context, @DrawableRes bitmapRes: Int): Bitmap {
            val res = context.resources
            return BitmapFactory.decodeResource(res, bitmapRes)
        }
    }

    private var fraction = 0f
        // 改变时要刷新视图
        set(value) {
            field = value
            requestLayout()
            invalidate()
            // Children draw from innerFraction, which onLayout pushes to them, so each one is
            // invalidated too.
            for (i in 0 until childCount){
                this.getChildAt(i).invalidate()
            }
        }
    private var isOn = false

    private fun getObjectAnimator() : ObjectAnimator {
        // A custom Property lets the animator write the private fraction directly; the one
        // animator runs 0 to 1 over 300ms and is reversed for closing.
        return ObjectAnimator.ofFloat(this@FloatingActionBar, object : Property<FloatingActionBar, Float>(Float::class.javaObjectType, "fraction") {
            override fun get(obj: FloatingActionBar): Float = obj.fraction
            override fun set(obj: FloatingActionBar, value: Float) { obj.fraction = value }
        }, 0f, 1f).apply {
            duration = animatorDuration
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            when (child) {
                is PopOvalView -> {
                    child.visibility = if (fraction == 0f) View.GONE else View.VISIBLE
                    val cl = width - child.measuredWidth
                    // Offset is 70dp per slot below this child, times fraction: with three
                    // children fully open, index 0 rises 140dp to top 0, index 1 rises 70dp and
                    // the last sits at the bottom.
                    val ct = (height - child.measuredHeight - DisplayUtil.dp2px((childCount - 1 - i) * 70f) * fraction).toInt()
                    val cr = width
                    val cb = height - DisplayUtil.dp2px((childCount - 1 - i) * 70f) * fraction
                    child.innerFraction = fraction
                    child.layout(cl, ct, cr, cb.toInt())
                }
                is OvalView -> {
                    // The main oval stays pinned to the bottom-right corner; only its drawing
                    // follows the fraction.
                    child.innerFraction = fraction
                    val cl = width - child.measuredWidth
                    val ct = height - child.measuredHeight
                    val cr = width
                    val cb = height
                    child.layout(cl, ct, cr, cb)
                }
                else -> { }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        for (i in 0 until childCount) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec)
            // Takes each child's width from the previous layout pass, and the widest applies only
            // while open; closed, the bar is one oval wide.
            maxWidth = max(getChildAt(i).width, maxWidth)
        }
        val width = if (isOn) maxWidth else ovalWidth
        // Height is 50dp closed and 190dp fully open, whatever the number of children.
        val height = ovalWidth + DisplayUtil.dp2px(fraction * 140)
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    private fun showMask() {
        if (mask.parent == null) {
            (parent as ViewGroup).apply {
                // Inserting at this view's own index places the mask directly beneath it in
                // drawing order, covering earlier siblings but not the bar; the parent must be a
                // ViewGroup.
                addView(mask, indexOfChild(this@FloatingActionBar))
            }
        }
        mask.animation = AnimationUtils.loadAnimation(context, R.anim.dropdownmenu_mask_in)
        mask.visibility = View.VISIBLE
    }

    private fun hideMask()  {
        mask.animation = AnimationUtils.loadAnimation(context, R.anim.dropdownmenu_mask_out)
        mask.visibility = View.GONE
    }

    private fun toggle(on: Boolean) {
        isOn = on
        if (isOn) {
            objectAnimator.start()
            showMask()
        } else{
            objectAnimator.reverse()
            hideMask()
        }
    }


    fun addButton(vararg ovalArray: OvalView) {
        // Existing children are removed first; argument order sets the slots, with the last
        // argument nearest the bottom.
        removeAllViews()
        ovalArray.forEach {
            addView(it)
            it.setOnClickListener { _ ->
                if (it.onClickListener.apply(it)) {
                    toggle(!isOn)
                }
            }
        }
    }

    open class OvalView(context: Context, val onClickListener: Function<View, Boolean>) : View(context) {
        val ovalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        var innerFraction = 0f

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(ovalWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ovalWidth, MeasureSpec.EXACTLY))
        }

        override fun onDraw(canvas: Canvas?) {
            val centerX = width / 2f
            val centerY = height / 2f
            // Rotation reaches 135 degrees when open, turning the plus into an ✕; at 0.5 it is
            // 67.5 degrees, both layers are drawn and the themed circle is at half radius.
            canvas?.rotate((135 * innerFraction), centerX, centerY)
            // 开始展开后画“✕”
            if (innerFraction != 0f) {
                ovalPaint.color = ContextCompat.getColor(context, R.color.color_floating_gray)
                canvas?.drawCircle(centerX, centerY, ovalRadius.toFloat(), ovalPaint)
                drawCross(canvas, R.color.color_floating_text)
            }
            // 只有没完全显示完才画“+”
            if (innerFraction != 1f) {
                val radius = ovalRadius.toFloat() * (1 - innerFraction)
                ovalPaint.color = ContextCompat.getColor(context, R.color.theme_color)
                canvas?.drawCircle(centerX, centerY, radius, ovalPaint)
                drawCross(canvas, R.color.white, min(9f, radius))
            }
        }

        /**
         * Shares ovalPaint with the circles, so its stroke width and cap persist; each circle draw
         * resets only the color.
         */
        private fun drawCross(canvas: Canvas?, @ColorRes paintColor: Int, halfLength: Float = 9f) {
            val centerX = width / 2f
            val centerY = height / 2f
            ovalPaint.apply {
                strokeWidth = DisplayUtil.dp2px(2f).toFloat()
                strokeCap = Paint.Cap.ROUND
                color = ContextCompat.getColor(context, paintColor)
            }
            canvas?.drawLine(centerX - DisplayUtil.dp2px(halfLength), centerY,
                centerX + DisplayUtil.dp2px(halfLength), centerY, ovalPaint)
            canvas?.drawLine(centerX, centerY - DisplayUtil.dp2px(halfLength),
                centerX, centerY + DisplayUtil.dp2px(halfLength), ovalPaint)
        }
    }

    open class PopOvalView(context: Context, private val title: String, @DrawableRes image: Int, onClickListener: Function<View, Boolean>) : OvalView(context, onClickListener) {
        private val bitmap = getBitmap(context, image)
        /**
         * An 80dp text area on the left at full oval height, with the circle drawn in the last
         * ovalWidth at the right.
         */
        private val textRect = Rect(0, 0, DisplayUtil.dp2px(80f), ovalWidth)
        private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = DisplayUtil.dp2px(14f).toFloat()
            color = ContextCompat.getColor(context, R.color.color_floating_text)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(ovalWidth + textRect.width(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ovalWidth, MeasureSpec.EXACTLY))
        }

        override fun onDraw(canvas: Canvas?) {
            val centerX = width - ovalWidth / 2f
            val centerY = height / 2f
            ovalPaint.color = ContextCompat.getColor(context, R.color.color_floating_gray)
            canvas?.drawCircle(centerX, centerY, ovalRadius.toFloat(), ovalPaint)
            canvas?.drawBitmap(bitmap, centerX - (ovalRadius - bitmap.width / 2), centerY - (ovalRadius - bitmap.height / 2), ovalPaint)
            // The title appears only once the menu is fully open, while innerFraction is exactly
            // 1.
            if (innerFraction == 1f)
            // Subtracting the average of descent and ascent from mid-height centers the text
            // vertically on its baseline.
            canvas?.drawText(title, textRect.exactCenterX(), height / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
    }

    fun dismiss() {
        // Returning early avoids replaying the animation; isOn and the mask are left as they are.
        if (visibility == GONE) return
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.floating_actionbar_scale_miss))
        visibility = GONE
    }

    fun show() {
        if (visibility == View.VISIBLE) return
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.floating_actionbar_scale_show))
        visibility = View.VISIBLE
    }

    /**
     * Placed last so it runs after the property initializers above, including mask, and assigns
     * objectAnimator, which has no initializer of its own.
     */
    init {
        objectAnimator = getObjectAnimator()
        mask.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mask.alpha = 0.95f
        mask.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        mask.visibility = View.GONE
        mask.setOnClickListener  { toggle(!isOn) }
    }
}
