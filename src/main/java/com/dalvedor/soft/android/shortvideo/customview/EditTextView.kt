/*
 * A draggable text overlay whose touch handling moves the view within its parent's measured bounds
 * and reports the final top-left corner on release. Taps on the text cycle the StateType, and
 * changeState shows or hides the close icon and the translucent background to match. Touch
 * dispatch first runs the drag logic, so once a move passes the threshold the children stop
 * receiving that gesture. initView, setSize and setColor apply text settings, with title text
 * getting a larger base size.
 */
package com.dalvedor.soft.android.shortvideo.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvedor.module_common.ui.StateType
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.databinding.LayoutEditTextViewBinding
import com.dalvedor.soft.android.shortvideo.util.toColorInt

class EditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val vb = LayoutEditTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Cached in onMeasure and used as the clamping limits while dragging; they stay 0 until the
     * first measure pass.
     */
    private var parentHeight = 0
    private var parentWidth = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Set once a move exceeds MOVE_CLICK and cleared on each ACTION_DOWN; while true the gesture
     * is consumed here instead of reaching the children.
     */
    private var isDrag = false

    var onMoveListener: ((left: Int, top: Int) -> Unit)? = null
    var onDelListener: (() -> Unit)? = null
    var onShowListener: (() -> Unit)? = null

    private var stateType = StateType.NO_OPERATE

    init {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.EditTextView)
            // first styleable attribute: bold text flag
            val isBold = attributes.getBoolean(0, false)
            if (isBold) {
                vb.tvContent.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
        vb.ivClose.setOnClickListener {
            onDelListener?.invoke()
        }
        vb.tvContent.setOnClickListener {
            // Taps cycle INIT to OPERATE to NO_OPERATE and back to INIT, so the first tap from the
            // initial NO_OPERATE state enters INIT and fires onShowListener.
            stateType = when (stateType) {
                StateType.INIT -> StateType.OPERATE
                StateType.OPERATE -> StateType.NO_OPERATE
                StateType.NO_OPERATE -> StateType.INIT
            }
            changeState(stateType)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Requires the direct parent to be a ViewGroup; its current size becomes the drag
        // boundary.
        val parent = parent as ViewGroup
        parentWidth = parent.width
        parentHeight = parent.height
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A drag claims the event outright; otherwise normal dispatch lets the text and close icon
        // handle their own clicks.
        return if (handleEvent(ev)) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    private fun handleEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Offsets are measured from the ACTION_DOWN point in the view's own coordinates.
                val moveX: Float = event.x - downX
                val moveY: Float = event.y - downY
                if (Math.abs(moveX) > MOVE_CLICK || Math.abs(moveY) > MOVE_CLICK) {
                    isDrag = true
                    var l = left + moveX.toInt()
                    var r = l + width
                    var t = top + moveY.toInt()
                    var b = t + height

                    // keep the view inside the parent bounds
                    when {
                        // Only one edge is corrected per axis, and the view keeps its width. For
                        // example, with parentWidth 500 and width 100, a computed left of 450
                        // gives right 550, which becomes right 500 and left 400.
                        l < 0 -> {
                            l = 0
                            r = l + width
                        }
                        r > parentWidth -> {
                            r = parentWidth
                            l = r - width
                        }
                        else -> {
                        }
                    }
                    when {
                        t < 0 -> {
                            t = 0
                            b = t + height
                        }
                        b > parentHeight -> {
                            b = parentHeight
                            t = b - height
                        }
                        else -> {
                        }
                    }
                    // Moves the view by laying it out directly rather than through layout params.
                    layout(l, t, r, b)
                }
            }
            MotionEvent.ACTION_UP -> {
                val l = left
                val t = top
                // Runs on every release, dragged or not, with the position the view holds at that
                // point.
                onMoveListener?.invoke(l, t)
            }
            MotionEvent.ACTION_DOWN -> {
                isDrag = false
                downX = event.x
                downY = event.y
            }
        }
        // Returning false for ACTION_DOWN and for short moves leaves the tap to reach tvContent.
        return isDrag
    }

    fun initView(textChip: TextChip?, isTitle: Boolean = false) {
        vb.tvContent.text = (textChip?.text ?: "")
        vb.tvContent.textSize = if (isTitle) {
            // TextView.textSize is in sp, so a chip size of 3 gives 18sp for a title and 15sp
            // otherwise; a null chip gives 15 or 12.
            15 + (textChip?.textSize ?: 0f)
        } else {
            12 + (textChip?.textSize ?: 0f)
        }
        if (isTitle) {
            vb.tvContent.setTextColor(
                textChip?.color ?: com.dalvedor.dynamic.R.color.color_yellow.toColorInt()
            )
        } else {
            vb.tvContent.setTextColor(textChip?.color ?: com.dalvedor.dynamic.R.color.white.toColorInt())
        }
    }

    fun setContent(content: String = "") {
        vb.tvContent.text = content
    }

    fun setSize(size: Float, isTitle: Boolean = false) {
        vb.tvContent.textSize = if (isTitle) {
            15 + size
        } else {
            12 + size
        }
    }

    fun setColor(color: Int = com.dalvedor.dynamic.R.color.white.toColorInt()) {
        vb.tvContent.setTextColor(color)
    }

    /**
     * Also stores the new state, so the tap cycle continues from any state set from outside.
     */
    fun changeState(stateType: StateType) {
        this.stateType = stateType

        when (stateType) {
            StateType.INIT -> {
                vb.tvContent.setBackgroundColor(com.dalvedor.weixinrecorded.R.color.transparent_40.toColorInt())
                vb.ivClose.visibility = VISIBLE
                onShowListener?.invoke()
            }
            StateType.OPERATE -> {
                vb.tvContent.setBackgroundColor(com.dalvedor.weixinrecorded.R.color.transparent_40.toColorInt())
                vb.ivClose.visibility = VISIBLE
            }
            StateType.NO_OPERATE -> {
                vb.tvContent.setBackgroundColor(Color.TRANSPARENT)
                vb.ivClose.visibility = GONE
            }
        }
    }

    fun reset() {
        // Skips the redraw when the view is already in NO_OPERATE.
        if (stateType != StateType.NO_OPERATE) {
            stateType = StateType.NO_OPERATE
            changeState(stateType)
        }
    }

    companion object {
        /**
         * Drag threshold in pixels; a move of 10 or less on both axes still counts as a tap.
         */
        private const val MOVE_CLICK = 10
    }
}
