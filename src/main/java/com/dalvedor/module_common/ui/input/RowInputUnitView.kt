/*
 * A labelled form row with an editable field followed by a fixed unit label, plus a required-field
 * marker. The label, hint and unit text are read from XML attributes at inflation. Callers then
 * set and read the field's text, toggle the marker, and can block typing so that taps on the field
 * reach a click listener instead.
 */
package com.dalvedor.module_common.ui.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.module_common.R
import com.dalvedor.module_common.databinding.LayoutRowInputUnitViewBinding

class RowInputUnitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding =
        LayoutRowInputUnitViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RowInputUnitView)
        typedArray.getString(R.styleable.RowInputUnitView_row_input_unit_label)?.let {
            mBinding.tvLabel.text = it
        }
        typedArray.getString(R.styleable.RowInputUnitView_row_input_unit_hint)?.let {
            mBinding.etContent.hint = it
        }
        // The unit label is left at the layout default when the attribute is absent.
        typedArray.getString(R.styleable.RowInputUnitView_row_input_unit)?.let {
            mBinding.tvUnit.text = it
        }
        typedArray.recycle()
    }

    fun fieldRequired(required: Boolean) {
        mBinding.tvMust.visibility = if (required) View.VISIBLE else View.GONE
    }

    fun getValue(): String {
        // Returns only the typed text, without the unit, so appending the unit is left to the
        // caller.
        return mBinding.etContent.text.toString()
    }

    fun setValue(value: String) {
        mBinding.etContent.setText(value)
    }

    fun canInput(input: Boolean) {
        // Turning off both flags stops the field from taking focus on touch. A tap then fires the
        // listener from setOnInputClickListener directly.
        mBinding.etContent.apply {
            isFocusable = input
            isFocusableInTouchMode = input
        }
    }

    fun setOnInputClickListener(listener: View.OnClickListener) {
        mBinding.etContent.setOnClickListener(listener)
    }
}
