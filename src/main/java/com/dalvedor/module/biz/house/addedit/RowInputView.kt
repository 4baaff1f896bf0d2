/*
 * Builds a labelled single-line input row from XML attributes. The label, hint and unit strings
 * are read in init and applied to the inflated views. Edits are passed out through two optional
 * callbacks: one for text changes and one for taps on the update-price view. Callers register them
 * with setOnTextChangedListener and setOnTextListener; when none is set, the events are dropped.
 */
package com.dalvedor.module.biz.house.addedit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.module.biz.house.R

class RowInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These default to empty strings, so an attribute left out of the XML shows nothing rather
     * than null.
     */
    private var label = ""
    private var hint = ""
    private var unit = ""
    val tvRowInputLabel: TextView
    val etRowInputValue: EditText
    val tvRowInputUnit: TextView
    val tvUpdatePrice: TextView

    init {

        LayoutInflater.from(context)
            .inflate(R.layout.module_house_layout_house_add_edit_row_input_view, this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.RowInputView)
        array.getString(R.styleable.RowInputView_row_input_label)?.let {
            label = it
        }
        array.getString(R.styleable.RowInputView_row_input_hint)?.let {
            hint = it
        }
        array.getString(R.styleable.RowInputView_row_input_unit)?.let {
            unit = it
        }
        // The TypedArray is recycled only after all three strings are read; it must not be read
        // afterwards.
        array.recycle()

        tvRowInputLabel = findViewById(R.id.tv_house_add_row_input_label)
        etRowInputValue = findViewById(R.id.et_house_add_row_input_value)
        tvRowInputUnit = findViewById(R.id.tv_house_add_row_input_unit)
        tvUpdatePrice = findViewById(R.id.tvUpdatePrices)

        tvRowInputLabel.text = label
        etRowInputValue.hint = hint
        tvRowInputUnit.text = unit
        initEvent()

    }

    private fun initEvent() {
        etRowInputValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Fires after every edit, including text put in by setValue, and passes the whole
            // current text rather than just the changed part.
            override fun afterTextChanged(s: Editable?) {
                listener?.onTextChanged(s.toString())
            }
        })
        tvUpdatePrice.setOnClickListener {
            listener1?.onTextChanged()
        }
    }

    fun fieldRequired(required: Boolean) {
        findViewById<TextView>(R.id.tv_house_add_must_input_mark)
            .visibility = if (required) View.VISIBLE else View.GONE
    }

    fun getValue() = etRowInputValue.text.toString()

    fun setValue(value: String) {
        etRowInputValue.setText(value)
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it only to
     * the update-price view, not to the whole row.
     */
    fun setVisible(visible: Int) {
        tvUpdatePrice.visibility = visible
    }

    interface OnClickListener {
        fun onTextChanged()
    }

    var listener1: OnClickListener? = null

    /**
     * Each call replaces the earlier tap callback, since only one is stored in listener1.
     */
    fun setOnTextListener(unit: () -> Unit) {
        listener1 = object : OnClickListener
        {
            override fun onTextChanged() {
                unit()
            }
        }
    }

    interface OnTextChangedListener {
        fun onTextChanged(text: String)
    }

    var listener: OnTextChangedListener? = null

    /**
     * Wraps the lambda in an OnTextChangedListener; calling this again replaces the previous one.
     */
    fun setOnTextChangedListener(unit: (text: String) -> Unit) {
        listener = object : OnTextChangedListener
        {
            override fun onTextChanged(text: String) {
                unit(text)
            }
        }
    }

}
