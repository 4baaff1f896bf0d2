/*
 * Draws an on/off switch as a fixed-size rounded track with one round knob child that slides and
 * changes colour as the value fraction moves between 0 (off) and 1 (on). toOnState starts an
 * ObjectAnimator that writes fraction through setFraction, which relays out and redraws the knob.
 * onLayout turns fraction into the knob's horizontal offset, and the knob's onDraw turns it into
 * colour. The track and the knob share one Paint, and each sets its colour just before drawing.
 * Saved state carries isOn and fraction, so the knob returns to its place after recreation.
 */
package com.dalvedor.module.sdk.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.R

class SwitchOvalButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {
    // wrap_content 时 switch 的宽度
    private var nWidth: Int = dip2px(50f)

    // wrap_content 时 switch 的高度
    private var nHeight: Int = dip2px(25f)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val onColor = ContextCompat.getColor(context, R.color.theme_color)
    private val roundRectColor = Color.parseColor("#EEEEEE")
    private val offColor = Color.parseColor("#FFFFFF")

    // 小圆与大椭圆背景之间 padding
    private val padding = dip2px(2.5f)
    /**
     * Knob progress: 0 is off (knob at the left, white), and 1 is on (knob at the right, filled
     * with onColor).
     */
    private var fraction = 0f
    private var isOn = false
    private var objectAnimator: ObjectAnimator = getAnimator()

    private var radius = dip2px(9f).toFloat()
    private val circleButton = CircleButton(context)


    init {

        removeAllViews()
        addView(circleButton)
    }

    /**
     * fraction属性的set方法,fraction改变的时候重新布局
     *
     * @param value
     */
    private fun setFraction(value: Float) {
        fraction = value
        // requestLayout moves the knob through onLayout, and the knob also needs invalidate
        // because its colours depend on fraction while its size stays the same.
        requestLayout()
        circleButton.invalidate()
    }

    /**
     * At density 2 (padding 5px, radius 18px, 27dp = 54px), fraction 0 places the knob at 5..41
     * and fraction 1 places it at 59..95 inside the 100px-wide switch.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        circleButton.layout(
            (fraction * dip2px(27f)).toInt() + padding,
            (height / 2 - radius).toInt(),
            (fraction * dip2px(27f) + 2 * radius).toInt() + padding,
            (height / 2 + radius).toInt()
        )
    }

    fun toOnState(toOn: Boolean) {
        // Asking for the current state does nothing, so repeated calls cannot restart the
        // animation.
        if (isOn && toOn || !toOn && !isOn) {
            return
        }
        // The animator runs from 1 to 0, so reverse plays towards on and start plays towards off;
        // reverse on an animator that has never started begins at 0, which is the initial
        // fraction.
        if (toOn) { //                animateToOn
            objectAnimator.reverse()
        } else { //                animateToOff
            objectAnimator.start()
        }
        isOn = toOn
    }

    fun isOn(): Boolean {
        return isOn
    }

    /**
     * 产生一个ObjectAnimator 用于切换状态
     *
     * @return
     */
    private fun getAnimator(): ObjectAnimator {
        // ObjectAnimator drives fraction through a Property that calls setFraction.
        val animator = ObjectAnimator.ofFloat(this, object : Property<SwitchOvalButton, Float>(Float::class.javaObjectType, "fraction") {
            override fun get(obj: SwitchOvalButton): Float = obj.fraction
            override fun set(obj: SwitchOvalButton, value: Float) {
                obj.setFraction(value)
            }
        }, 1f, 0f)
        animator.duration = 300
        animator.interpolator = AccelerateDecelerateInterpolator()
        return animator
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The knob's real bounds come from the explicit rectangle in onLayout, not from these
        // specs.
        circleButton.measure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(nWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(nHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Rounds to the nearest pixel using the system density: 2.5dp at density 3 gives 7.5 + 0.5 =
     * 8px.
     */
    fun dip2px(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 画小圆部分
     */
    private inner class CircleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                elevation = dip2px(2f).toFloat()
            }
            val shapeDrawable = ShapeDrawable(OvalShape())
            shapeDrawable.paint.color = Color.WHITE
            background = shapeDrawable
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            // A white disc of radius * (1 - fraction) is drawn over the coloured one, so at
            // fraction 0.5 a coloured ring 4.5dp wide shows, and at 1 the knob is fully coloured.
            if (fraction > 0) {
                paint.color = onColor
                paint.style = Paint.Style.FILL
                canvas?.drawCircle(width / 2f, height / 2f, radius, paint)
            }
            paint.color = offColor
            canvas?.drawCircle(width / 2f, height / 2f, radius * (1 - fraction), paint)
        }
    }

    /**
     * 画外面的椭圆背景
     *
     * @param canvas
     */
    override fun dispatchDraw(canvas: Canvas?) {
        paint.color = roundRectColor // 椭圆的灰色背景，灰色是未开的状态色
        //画椭圆边线
        paint.strokeWidth = dip2px(5f).toFloat()
        paint.strokeCap = Paint.Cap.ROUND
        // Round caps extend half of the 5dp stroke past each end, so at density 2 the line from 10
        // to 90 shows as a track from 5 to 95, which is the knob's full travel.
        canvas?.drawLine(padding+dip2px(2.5f).toFloat(), (nHeight / 2).toFloat(), nWidth - dip2px(2.5f).toFloat() - padding, (nHeight / 2).toFloat(), paint)
        // The track is drawn before the children, so the knob covers it.
        super.dispatchDraw(canvas)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState: Parcelable? = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.isOn = isOn
        savedState.fraction = fraction
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(state.superState);
        isOn = state.isOn;
        // The value is applied directly, so the knob reappears in place without animating.
        setFraction(state.fraction);
    }

    class SavedState : BaseSavedState {
        var isOn = false
        var fraction = 0f

        constructor(superState: Parcelable?) : super(superState)
        /**
         * Reads isOn, then fraction, in the same order that writeToParcel writes them.
         */
        constructor(`in`: Parcel?) : super(`in`) {
            `in`?.let {
                isOn = it.readInt() == 1
                fraction = it.readFloat()
            }
        }

        override fun writeToParcel(out: Parcel?, flags: Int) {
            super.writeToParcel(out, flags)
            out?.writeInt(if (isOn) 1 else 0)
            out?.writeFloat(fraction)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
