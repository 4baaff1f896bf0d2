/*
 * Draws one labelled contract form row: a theme label, a required star, an input field and an
 * optional unit label, all set once from XML attributes in init. The type attribute picks the
 * mode. Type 1 shows fixed content in a disabled field. Type 2 turns the field into a tap target
 * that calls the listener given to setOnEditTextClickListener. Any other value leaves a plain
 * editable field. In type 2 with the ellipsize flag, setEditText, getEditText and setEnable keep
 * the value in the field's hint instead of its text.
 */
package com.dalvedor.module.biz.mine.contract

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R

/**
 * 合同编辑item 定制得View
 */
class ContractItemEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Null until setOnEditTextClickListener runs, so taps on a type 2 field before that do
     * nothing.
     */
    private var listener: OnEditTextClickListener? = null
    /**
     * Row mode from the item_editor_type attribute, default 1. It is fixed after init and is read
     * again by setEditText, getEditText and setEnable.
     */
    private var type = 1
    private var isMustInput = false
    /**
     * Placeholder from XML. setHintText does not change it, so in hint mode getEditText still
     * compares against this original value.
     */
    private var hint: String? = null
    private var isEllipsize = false

    init {
        // Inflating with attachToRoot true must come first, so that the findViewById calls below
        // find the children.
        LayoutInflater.from(context).inflate(R.layout.module_mine_view_contract_item_editor, this, true)
        context.obtainStyledAttributes(attrs, R.styleable.ContractItemEditorView).apply {
            type = getInt(R.styleable.ContractItemEditorView_item_editor_type, 1)
            isMustInput = getBoolean(R.styleable.ContractItemEditorView_item_editor_must, false)
            val theme = getString(R.styleable.ContractItemEditorView_item_editor_theme)
            hint = getString(R.styleable.ContractItemEditorView_item_editor_hint)
            val content = getString(R.styleable.ContractItemEditorView_item_editor_content)
            val specialUnits = getString(R.styleable.ContractItemEditorView_item_editor_special_units)
            isEllipsize = getBoolean(R.styleable.ContractItemEditorView_item_editor_ellipsize, false)
            // initView runs only after every attribute field is set, because it reads type,
            // isMustInput and hint. The typed array is recycled afterwards.
            initView(theme, content, specialUnits)
            recycle()
        }
    }

    private fun initView(theme: String?, content: String?, unit: String?) {
        findViewById<TextView>(R.id.mTvItemTheme).text = theme
        findViewById<TextView>(R.id.mTvItemStar).visibility = if (isMustInput) View.VISIBLE else View.GONE
        findViewById<EditText>(R.id.mEtItemContent).hint = hint
        when (type) {
            1 -> {
                findViewById<EditText>(R.id.mEtItemContent).setText(content)
                findViewById<EditText>(R.id.mEtItemContent).isEnabled = false
            }
            2 -> {
                findViewById<EditText>(R.id.mEtItemContent).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.module_mine_seehouse_order_detail,
                    0
                )
                // With focus turned off the field never takes the keyboard, so a tap reaches the
                // click listener.
                findViewById<EditText>(R.id.mEtItemContent).isFocusable = false
                findViewById<EditText>(R.id.mEtItemContent).isFocusableInTouchMode = false
                findViewById<EditText>(R.id.mEtItemContent).setOnClickListener {
                    listener?.onClick()
                }
                findViewById<EditText>(R.id.mEtItemContent).isLongClickable = false
                // Returning true consumes long presses, so no text selection or paste menu opens.
                findViewById<EditText>(R.id.mEtItemContent).setOnLongClickListener {
                    true
                }
            }
        }
        findViewById<TextView>(R.id.mTvItemSpecialUnits).text = unit
        // The unit label shows only when non-empty. setSpecialUnit later changes its text and
        // this visibility.
        findViewById<TextView>(R.id.mTvItemSpecialUnits).visibility = if (!TextUtils.isEmpty(unit)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getEditTextView(): EditText = findViewById<EditText>(R.id.mEtItemContent)

    // Callers read these both as properties and through the functions; the accessors get their
    // own JVM names so that both forms stand.
    val editTextView: EditText
        @JvmName("editTextViewProperty") get() = getEditTextView()

    var editText: String
        @JvmName("editTextProperty") get() = getEditText()
        @JvmName("setEditTextProperty") set(value) = setEditText(value)

    fun setHintText(text: String?) {
        findViewById<EditText>(R.id.mEtItemContent).hint = text
    }

    fun setEditText(text: String?) {
        // Hint mode: the value is shown as the hint, in dark when present and as the gray
        // placeholder when empty. Example: with placeholder "Select", setEditText("A") shows "A"
        // in dark, and setEditText(null) shows "Select" in gray.
        if (type == 2 && isEllipsize) {
            findViewById<EditText>(R.id.mEtItemContent).hint = if (TextUtils.isEmpty(text)) hint else text
            findViewById<EditText>(R.id.mEtItemContent).setHintTextColor(
                ContextCompat.getColor(
                    context, if (!TextUtils.isEmpty(text)) {
                        R.color.color_223_black
                    } else R.color.color_bbc_gray
                )
            )
        } else {
            findViewById<EditText>(R.id.mEtItemContent).setText(text)
        }
    }

    fun getEditText(): String {
        if (type == 2 && isEllipsize) {
            // Reads the value back from the hint, trimmed, and treats a match with the placeholder
            // as no value. In the "Select" example, an empty row returns "", and a real value
            // equal to the placeholder also returns "".
            val result = (findViewById<EditText>(R.id.mEtItemContent).hint ?: "").toString().trim()
            return if (result == hint) "" else result
        } else {
            // The result is trimmed, so " 12 " returns "12".
            return findViewById<EditText>(R.id.mEtItemContent).text.toString().trim()
        }
    }

    fun setEditTextDrawableVisible(isVisible: Boolean) {
        findViewById<EditText>(R.id.mEtItemContent).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (isVisible) R.drawable.module_mine_seehouse_order_detail else 0, 0
        )
    }

    fun getThemeView(): TextView = findViewById<TextView>(R.id.mTvItemTheme)
    fun setThemeDrawableEnd(drawableId: Int) {
        findViewById<TextView>(R.id.mTvItemTheme).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
    }

    fun getMustInput() = isMustInput

    var mustInput: Boolean
        @JvmName("mustInputProperty") get() = getMustInput()
        @JvmName("setMustInputProperty") set(value) = setMustInput(value)

    /**
     * Updates the star at once. initView only sets it from XML.
     */
    fun setMustInput(isMust: Boolean) {
        isMustInput = isMust
        findViewById<TextView>(R.id.mTvItemStar).visibility = if (isMustInput) View.VISIBLE else View.GONE
    }

    /**
     * Clears only the text. In hint mode the value shown in the hint is left as it is.
     */
    fun clean() {
        findViewById<EditText>(R.id.mEtItemContent).setText("")
    }

    fun setSpecialUnit(unit: String) {
        findViewById<TextView>(R.id.mTvItemSpecialUnits).text = unit
        findViewById<TextView>(R.id.mTvItemSpecialUnits).visibility =
            if (!TextUtils.isEmpty(unit)) View.VISIBLE else View.GONE
    }

    fun setEnable(isEnable: Boolean) {
        val color = if (isEnable) {
            ContextCompat.getColor(context, R.color.color_282B32)
        } else ContextCompat.getColor(context, R.color.color_7D8082)
        findViewById<TextView>(R.id.mTvItemTheme).setTextColor(color)
        findViewById<EditText>(R.id.mEtItemContent).isEnabled = isEnable

        // In hint mode the value lives in the hint, so the enable color goes to the hint instead
        // of the text.
        if (type == 2 && isEllipsize) {
            findViewById<EditText>(R.id.mEtItemContent).setHintTextColor(color)
        } else {
            findViewById<EditText>(R.id.mEtItemContent).setTextColor(color)
        }
    }

    interface OnEditTextClickListener {
        fun onClick()
    }

    /**
     * Wraps the lambda in the interface. Each call replaces the earlier listener.
     */
    fun setOnEditTextClickListener(listener: () -> Unit) {
        this.listener = object : OnEditTextClickListener {
            override fun onClick() {
                listener()
            }
        }
    }
}
