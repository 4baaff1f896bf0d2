/*
 * Builds a labelled form row from XML attributes: a theme label, a content EditText and a
 * required-field marker. The attributes choose one of two modes. In mode 1 the content is fixed
 * and disabled, and in mode 2 the field works as a button that calls a listener. Callers read and
 * write the content through getters and setters, or through the extension properties at the end of
 * the file. They can also later lock the field with closeEnabled.
 */
package com.dalvedor.module.biz.demand.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.text.SpannableString

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.demand.R

import kotlinx.android.synthetic.main.module_demand_view_item_editor.view.*

class DemandItemEditorView : ConstraintLayout {

    // Read once from item_editor_type in the constructor and only consulted by initView; other
    // values apply neither mode branch.
    private var type = 1
    // Must be read from attributes before initView runs, because initView copies it into the
    // EditText.
    private var hint: String? = null
    // Stays null until setOnEditTextClickListener is called, and until then mode-2 clicks do
    // nothing.
    private var listener: OnEditTextClickListener? = null

    interface OnEditTextClickListener {
        fun onClick()
    }

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs , 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating first is needed because initView touches the synthetic child views, which
        // exist only after inflation.
        LayoutInflater.from(context)
            .inflate(R.layout.module_demand_view_item_editor, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DemandItemEditorView)
        type = typedArray.getInt(R.styleable.DemandItemEditorView_item_editor_type, 1)
        val theme = typedArray.getString(R.styleable.DemandItemEditorView_item_editor_theme)
        hint = typedArray.getString(R.styleable.DemandItemEditorView_item_editor_hint)
        val content = typedArray.getString(R.styleable.DemandItemEditorView_item_editor_content)
        initView(theme, content)
        typedArray.recycle();
    }


    // Content from XML is applied only in mode 1, so mode-2 rows start empty even if
    // item_editor_content is set.
    fun initView(theme: String?, content: String?) {
        mTvItemTheme.text = theme
        mEtItemContent.hint = hint
        // type 1: fixed, read-only content; type 2: not editable, opens a picker on click
        when(type) {
            1 -> {
                mEtItemContent.setText(content)
                mEtItemContent.isEnabled = false
            }
            2 -> {
                mEtItemContent.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.module_demand_ic_arrow_right,
                    0
                )
                mEtItemContent.isFocusable = false
                mEtItemContent.isFocusableInTouchMode = false
                // The listener field is read at click time, so registering it after construction
                // still takes effect.
                mEtItemContent.setOnClickListener { listener?.onClick() }
                mEtItemContent.isLongClickable = false;
                // Returning true consumes long presses, which keeps the text selection and paste
                // menu from opening on a picker-style field.
                mEtItemContent.setOnLongClickListener { true }
            }
        }
    }

    fun setContent(content: String?) {
        // Null clears the field rather than leaving the old text.
        mEtItemContent.setText(content ?: "")
    }

    fun getContent(): String = mEtItemContent.text.toString()

    fun getEditView(): EditText = mEtItemContent

    // Also clears any compound drawables, which removes the mode-2 arrow, and greys the text.
    fun closeEnabled() {
        mEtItemContent.isEnabled = false
        mEtItemContent.setTextColor(ContextCompat.getColor(context, R.color.color_999_gray))
        mEtItemContent.setCompoundDrawables(null, null, null, null)
    }

    fun setHint(hintStr: SpannableString) {
        mEtItemContent.hint = hintStr
    }

    fun setHint(hintStr: String) {
        mEtItemContent.hint = hintStr
    }
    fun setHintColor(colorInt:Int) {
        mEtItemContent.setHintTextColor(colorInt)
    }


    fun setMust(isMust: Boolean) {
        mTvMust.visibility = if (isMust) View.VISIBLE else View.GONE
    }

    // Wraps the Kotlin lambda in the Java-style interface stored in listener; each call replaces
    // the previous listener.
    fun setOnEditTextClickListener(listener: () -> Unit) {
        this.listener = object : OnEditTextClickListener {
            override fun onClick() {
                listener.invoke()
            }
        }
    }
}

/**
 * Property-syntax access for Kotlin callers, delegating to getContent and setContent.
 */
var DemandItemEditorView.content: String
    get() = getContent()
    set(value) = setContent(value)

val DemandItemEditorView.editView: EditText
    get() = getEditView()
