/*
 * Filter tab built in code as a one-line label followed by an arrow icon. Its look has three
 * states: open (setSelected(true)), closed with a chosen value, and closed with no value.
 * selectedText decides between the two closed states. init resets the tab to a placeholder label
 * with no value. setText records a value and updates the label. Callers toggle isSelected as the
 * filter panel opens and closes, and the override repaints both views.
 */
package com.dalvedor.module.sdk.ui.filter

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.module.sdk.R

class FilterNavigation @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var mTextView: TextView
    private lateinit var mImageView: ImageView
    private var selectedText = ""

    init {
        initView()
    }

    private fun initView() {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        val padding = DimenUtils.dp2px(context, 3f)
        setPadding(padding, 0, padding, 0)

        mTextView = TextView(context)
        mTextView.textSize = 14f
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        mTextView.maxLines = 1
        // Labels wider than 60dp are cut with an ellipsis on a single line.
        mTextView.maxWidth = DimenUtils.dp2px(context, 60f)
        mTextView.ellipsize = TextUtils.TruncateAt.END
        addView(mTextView)

        mImageView = ImageView(context)
        mImageView.setImageResource(R.drawable.module_house_ic_filter_unselected_down)
        addView(mImageView)

        // The cast is valid because addView has already given the image LinearLayout.LayoutParams.
        // Setting them again applies the 5dp start margin.
        val params = mImageView.layoutParams as LayoutParams
        params.marginStart = DimenUtils.dp2px(context, 5f)
        mImageView.layoutParams = params
    }

    fun init(text: String) {
        mTextView.text = text
        // Clearing selectedText means a later setSelected(false) shows the grey, no-value state.
        selectedText = ""
        isSelected = false
    }

    // Open uses theme colour and an up arrow. Closed uses theme colour and a down arrow when a
    // value is set, and grey with the unselected arrow when selectedText is empty.
    override fun setSelected(selected: Boolean) {
        if (selected) {
            mTextView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            mImageView.setImageResource(R.drawable.module_house_ic_filter_selected_up)
        } else {
            if (!TextUtils.isEmpty(selectedText)) {
                mTextView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                mImageView.setImageResource(R.drawable.module_house_ic_filter_selected_down)
            } else {
                mTextView.setTextColor(ContextCompat.getColor(context, R.color.color_base_text_223))
                mImageView.setImageResource(R.drawable.module_house_ic_filter_unselected_down)
            }
        }
    }

    // Records the value and label only. The colours and arrow stay unchanged until the next
    // setSelected call.
    fun setText(text: String) {
        selectedText = text
        mTextView.text = text
    }

    // isInit true shows the unselected arrow but leaves the text colour as it was. selectedText is
    // still set, so a later setSelected(false) switches to the value-chosen look.
    fun setText(text: String, isInit: Boolean = false) {
        selectedText = text
        mTextView.text = text
        if (isInit) {
            mImageView.setImageResource(R.drawable.module_house_ic_filter_unselected_down)
        } else {
            mTextView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            mImageView.setImageResource(R.drawable.module_house_ic_filter_selected_down)
        }
    }

    fun setImageVisible(isShow: Boolean) {
        mImageView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    // Returns the label as shown, which after init is the placeholder text rather than a chosen
    // value.
    fun getText(): String {
        return mTextView.text.toString()
    }
}
