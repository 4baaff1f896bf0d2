/*
 * Shows a horizontal row of single-digit numeric input boxes, a verification-code entry. The
 * constructor reads the styled attributes, then builds one EditText per box, and the view itself
 * is the TextWatcher for every box. After any edit, focus moves to the first empty box and the
 * optional OnTextChangeListener is notified. clean empties all boxes through the same watcher
 * path.
 */
package com.dalvedor.module.sdk.ui

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.dalvedor.module.sdk.R

/**
 * Description: 验证码输入框
 */
class VerificationView : LinearLayout, TextWatcher {
    private var mOnTextChangeListener: OnTextChangeListener? = null
    private var lastEtisEmpty = true
    /**
     * Number of boxes, and the index bound used by focus, clean and beforeTextChanged; these
     * assume that child i is the i-th box.
     */
    private var etTextCount: Int = 4
    private var etBackGroundColor: Int = Color.BLACK
    private var etTextColor: Int = Color.BLACK
    private var etBackGround: Int = 0
    private var etWidth: Float = 0.toFloat()
    private var wtWidthPercent: Float = 0.toFloat()
    private var etLineColor: Int = 0
    private var etLineHeight: Float = 0.toFloat()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        val typedArray =
                context
                        .obtainStyledAttributes(
                                attrs,
                                R.styleable.VerificationView)

        // Falls back to 4 boxes when the attribute is absent.
        etTextCount = typedArray.getInteger(R.styleable.VerificationView_TextCount, 4)
        // A value of 0 means no resource was given, so the boxes keep the default EditText
        // background.
        etBackGround = typedArray.getResourceId(R.styleable.VerificationView_BackgroundResource,0)
        etBackGroundColor =
                typedArray.getColor(
                        R.styleable.VerificationView_BackgroundColor,
                        Color.BLACK)


        etTextColor =
                typedArray.getColor(
                        R.styleable.VerificationView_TextColor,
                        Color.BLACK)
        etWidth = typedArray.getDimension(R.styleable.VerificationView_Width, 0f).toFloat()
        wtWidthPercent =
                typedArray.getFloat(R.styleable.VerificationView_WidthPercent, 1f).toFloat()
        etLineColor =
                typedArray.getColor(
                        R.styleable.VerificationView_LineColor,
                        Color.BLACK)
        etLineHeight =
                typedArray.getDimension(
                        R.styleable.VerificationView_LineHeight,
                        1f)
        // The TypedArray must not be read after recycle, so every attribute is copied into a field
        // first.
        typedArray.recycle()

        for (i in 0 until etTextCount) {
            val editText = EditText(context)
            // The same size is used for width and height, so each box is square.
            val width = DisplayUtil.dp2px(40f)
            val lp = ViewGroup.MarginLayoutParams(width,width)
            val margin = DisplayUtil.dp2px(5f)
            lp.setMargins(margin,0,margin,0)
            editText.layoutParams = lp
            editText.gravity = Gravity.CENTER
            editText.includeFontPadding=false
            if (etBackGround != 0) {
                editText.setBackgroundResource(etBackGround);
            }
            editText.setEms(1)
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.setTextColor(etTextColor)
            editText.textSize = 15f
            // One watcher instance serves every box, so the callbacks cannot tell which box
            // changed and focus rescans all of them.
            editText.addTextChangedListener(this)
            // A limit of one character per box, together with number-only input, means each box
            // holds a single digit.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            this@VerificationView.addView(editText)
        }
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener) {
        this.mOnTextChangeListener = listener
    }

    override fun afterTextChanged(s: Editable) {
        synchronized(this) {
            focus()
        }
        // The listener runs after focus has already moved, so it sees the updated focus state.
        mOnTextChangeListener?.onChange()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        val last = getChildAt(etTextCount - 1) as EditText
        lastEtisEmpty = last.text.isEmpty()

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }


    /**
     * Focuses the first empty box and stops. Example: boxes "1","2","","" focus index 2. When
     * every box is filled, focus is left where it is.
     */
    private fun focus() {
        for (j in 0 until etTextCount) {
            val editText = getChildAt(j) as EditText
            if (editText.text.isEmpty()) {
                editText.requestFocus()
                break
            }
        }
    }

    interface OnTextChangeListener {
        fun onChange()
    }
    /**
     * Each setText goes through the shared watcher, so focus ends on the first box and the
     * listener is notified while clearing.
     */
    fun clean(){
        for (j in 0 until etTextCount) {
            val editText = getChildAt(j) as EditText
           editText.setText("")
        }
    }
}
