/*
 * A labelled form row holding an editable text field, a required-field marker and a menu icon.
 * Label, hint and icon come from XML attributes when the view is inflated. After that, callers set
 * and read the field's text through setValue and getValue, show or hide the marker and icon, and
 * can make the field untypeable. Click listeners can be attached to the icon or to the field
 * itself.
 */
package com.dalvedor.module_common.ui.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.module_common.R
import com.dalvedor.module_common.databinding.LayoutRowInputMenuViewBinding

class RowInputMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached straight into this ConstraintLayout. Property
     * initializers run before the init block below, so the binding already exists when attributes
     * are applied.
     */
    private val mBinding =
        LayoutRowInputMenuViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RowInputMenuView)
        // Each attribute is applied only when it is set; a missing one keeps whatever the inflated
        // layout already defines.
        typedArray.getString(R.styleable.RowInputMenuView_row_input_menu_label)?.let {
            mBinding.tvLabel.text = it
        }
        typedArray.getString(R.styleable.RowInputMenuView_row_input_menu_hint)?.let {
            mBinding.etInput.hint = it
        }
        typedArray.getDrawable(R.styleable.RowInputMenuView_row_input_menu)?.let {
            mBinding.ivMenu.setImageDrawable(it)
        }
        // The TypedArray must not be read after recycling, so this comes last.
        typedArray.recycle()
    }

    fun fieldRequired(required: Boolean) {
        // GONE also frees the marker's space, so the label can shift into it.
        mBinding.tvMust.visibility = if (required) View.VISIBLE else View.GONE
    }

    fun getValue(): String {
        // Returns the typed text only, never the hint, so an untouched field gives an empty
        // string.
        return mBinding.etInput.text.toString()
    }

    fun setValue(value: String) {
        mBinding.etInput.setText(value)
    }

    /**
     * With false, the field cannot take focus, so a tap goes straight to the listener from
     * setOnInputClickListener rather than first focusing the field and opening the keyboard.
     */
    fun canInput(input: Boolean) {
        mBinding.etInput.apply {
            isFocusable = input
            isFocusableInTouchMode = input
        }
    }

    fun showMenu(show: Boolean) {
        mBinding.ivMenu.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnMenuClickListener(listener: View.OnClickListener) {
        mBinding.ivMenu.setOnClickListener(listener)
    }

    fun setOnInputClickListener(listener: View.OnClickListener) {
        mBinding.etInput.setOnClickListener(listener)
    }
}
