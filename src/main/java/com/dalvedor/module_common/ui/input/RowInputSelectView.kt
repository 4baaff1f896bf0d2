/*
 * A labelled form row that shows a chosen value in a plain text view rather than an editable
 * field. The label and the hint for the empty state are read from XML attributes at inflation. The
 * value changes only through setValue, and a tap anywhere on the row goes to the listener from
 * setOnViewClickListener.
 */
package com.dalvedor.module_common.ui.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.module_common.R
import com.dalvedor.module_common.databinding.LayoutRowInputSelectViewBinding

class RowInputSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding =
        LayoutRowInputSelectViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Each attribute is applied only if present, and the TypedArray is recycled once both have
        // been read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RowInputSelectView)
        typedArray.getString(R.styleable.RowInputSelectView_row_input_select_label)?.let {
            mBinding.tvLabel.text = it
        }
        typedArray.getString(R.styleable.RowInputSelectView_row_input_select_hint)?.let {
            mBinding.tvContent.hint = it
        }
        typedArray.recycle()
    }

    fun fieldRequired(required: Boolean) {
        mBinding.tvMust.visibility = if (required) View.VISIBLE else View.GONE
    }

    fun getValue(): String {
        // Returns only the displayed value, not the hint, so an empty string means nothing has
        // been set yet.
        return mBinding.tvContent.text.toString()
    }

    fun setValue(value: String) {
        mBinding.tvContent.text = value
    }

    fun setOnViewClickListener(listener: View.OnClickListener) {
        // The listener is attached to the root layout, so a tap on the label also counts as a
        // click.
        mBinding.clRoot.setOnClickListener(listener)
    }
}
