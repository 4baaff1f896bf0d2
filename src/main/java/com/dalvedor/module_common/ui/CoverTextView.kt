/*
 * A text overlay that can be dragged up and down inside its parent and cycles through three
 * display states on tap. Touch handling moves the view with layout(), clamps it to the parent
 * height cached in onMeasure, and reports the final top when a drag ends. A tap that is not a drag
 * advances the state, which shows or hides the close icon. initView sets the background, text,
 * size and color, then enters INIT, which also fires onShowListener. getViewBitmap switches to
 * NO_OPERATE so the close icon is hidden, then draws the root layout into a bitmap.
 */
package com.dalvedor.module_common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.dalvedor.module_common.R
import com.dalvedor.module_common.databinding.LayoutCoverTextViewBinding

@SuppressLint("ClickableViewAccessibility")
class CoverTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttrStyle: Int = 0
) : FrameLayout(context, attrs, defAttrStyle) {

    private val vb = LayoutCoverTextViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var downY = 0f
    private var isDrag = false
    private var stateType = StateType.OPERATE

    //父容器的宽高
    private var parentHeight = 0
    private var parentWidth = 0

    var onDelListener: (() -> (Unit))? = null
    var onMoveListener: ((Int) -> Unit)? = null
    var onShowListener: (() -> Unit)? = null

    init {
        vb.ivClose.setOnClickListener {
            onDelListener?.invoke()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reads the parent's size from its last layout, so before the parent has been laid out
        // these values are 0.
        parentWidth = (parent as ViewGroup).width
        parentHeight = (parent as ViewGroup).height
    }

    /**
     * Returning true for every event keeps the MOVE and UP events of the gesture coming to this
     * view after DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDrag = false
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                if (isDrag) {
                    // Reports the view's top in parent coordinates so the caller can keep the
                    // dragged position.
                    onMoveListener?.invoke(top)
                } else {
                    setCoverStatus()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The view is moved on every step while event.y stays local to it, so this is the
                // finger's offset from the grab point since the last move, not the total drag.
                val moveY = event.y - downY
                // Offsets of 10 px or less do not move the view, so a small jitter still ends as a
                // tap that cycles the state.
                if (Math.abs(moveY) > MOVE_CLICK) {
                    isDrag = true
                    var top = top + moveY.toInt()
                    var bottom = top + height
                    // Clamps the view to the parent's height. For example, with parentHeight 1000
                    // and height 200, a top of 850 gives a bottom of 1050, which becomes bottom
                    // 1000 and top 800.
                    if (top < 0) {
                        top = 0
                        bottom = top + height
                    } else if (bottom > parentHeight) {
                        bottom = parentHeight
                        top = bottom - height
                    }
                    layout(left, top, right, bottom)
                }
            }
        }
        return true
    }

    private fun setCoverStatus() {
        // Each tap steps through INIT, OPERATE and NO_OPERATE and wraps around, so returning to
        // INIT fires onShowListener again.
        stateType = when (stateType) {
            StateType.INIT -> StateType.OPERATE
            StateType.OPERATE -> StateType.NO_OPERATE
            StateType.NO_OPERATE -> StateType.INIT
        }
        changeState(stateType)
    }

    fun initView(bg: Int, content: String, size: Float = 0f, color: Int) {
        // A bg of 0 means no resource was given, so the view falls back to the black15 color.
        if (bg == 0) {
            vb.viewBg.setBackgroundColor(
                context.resources.getColor(
                    R.color.black15
                )
            )
        } else {
            vb.viewBg.setBackgroundResource(bg)
        }
        // Empty content shows a fixed placeholder text instead.
        vb.tvCover.text = if (TextUtils.isEmpty(content)) "请输入文字" else content
        setSize(size)
        vb.tvCover.setTextColor(color)
        changeState(StateType.INIT)
    }

    fun setContent(content: String = "") {
        vb.tvCover.text = content
    }

    fun setSize(size: Float) {
        // Auto-sizes the text between 10 sp and size + 12 sp in 1 sp steps. For example, size 8
        // gives a maximum of 20 sp.
        vb.tvCover.setAutoSizeTextTypeUniformWithConfiguration(
            10,
            size.toInt() + 12,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
    }

    fun setColor(@ColorInt color: Int) {
        vb.tvCover.setTextColor(color)
    }

    /**
     * INIT and OPERATE both show the close icon. Only INIT notifies onShowListener.
     */
    fun changeState(stateType: StateType) {
        this.stateType = stateType
        when (stateType) {
            StateType.INIT -> {
                vb.ivClose.visibility = View.VISIBLE
                onShowListener?.invoke()
            }
            StateType.OPERATE -> vb.ivClose.visibility = View.VISIBLE
            StateType.NO_OPERATE -> vb.ivClose.visibility = View.GONE
        }
    }

    fun setCoverSize(parentWidth: Int) {
        val lp = vb.tvCover.layoutParams
        // Integer math multiplies first, so a width of 750 gives 750 * 260 / 375 = 520.
        lp.width = parentWidth * 260 / 375
        vb.tvCover.layoutParams = lp
    }

    fun reset() {
        if (stateType != StateType.NO_OPERATE) {
            stateType = StateType.NO_OPERATE
            changeState(stateType)
        }
    }


    fun getViewBitmap(): Bitmap {
        // Hides the close icon so it is left out of the bitmap. The view stays in NO_OPERATE
        // afterwards.
        changeState(StateType.NO_OPERATE)

        // Bitmap.createBitmap rejects a zero width or height, so this needs clRoot to have been
        // laid out.
        val bitmap = Bitmap.createBitmap(vb.clRoot.width, vb.clRoot.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vb.clRoot.draw(canvas)
        return bitmap
    }

    companion object {
        private const val MOVE_CLICK = 10
    }

}
