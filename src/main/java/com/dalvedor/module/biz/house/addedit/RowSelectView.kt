/*
 * A form row that shows a label and one value text, which doubles as the hint. It inflates its
 * layout into itself and reads the label, hint and initial value from XML attributes. It then
 * shows the hint unless a value was given. Callers switch the value text between value styling and
 * hint styling through setValue, setHint, setValueOrHint or resetValue, and read it back with
 * getTextValue.
 */
package com.dalvedor.module.biz.house.addedit

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dalvedor.module.biz.house.R

class RowSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mLabel = ""
    /**
     * Placeholder that resetValue shows in the hint color. The row_select_hint attribute replaces
     * it, while setHint and setValueOrHint use the text passed to them instead.
     */
    private var mHint = "请选择"
    /**
     * Initial value taken from the row_select_value attribute. setValue and setValueOrHint change
     * only the TextView and never write this field.
     */
    var value = ""

    init {
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById lookups below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.module_house_layout_house_add_edit_row_select_view, this, true)
        val ty = context.obtainStyledAttributes(attrs, R.styleable.RowSelectView)
        ty.getString(R.styleable.RowSelectView_row_select_label)?.let {
            mLabel = it
        }
        ty.getString(R.styleable.RowSelectView_row_select_hint)?.let {
            mHint = it
        }
        ty.getString(R.styleable.RowSelectView_row_select_value)?.let {
            value = it
        }
        // The typed array must be recycled once read, so all three attributes are copied into
        // fields before this call.
        ty.recycle()

        findViewById<TextView>(R.id.tv_house_add_row_select_label).text = mLabel
        // Hint styling is applied first. A non-empty XML value then overwrites both text and
        // color, so an empty or missing value leaves the hint showing.
        resetValue()
        if (!TextUtils.isEmpty(value)) {
            setValue(value)
        }
    }

    fun resetValue() {
        findViewById<TextView>(R.id.tv_house_add_row_select_value).run {
            text = mHint
            setTextColor(ContextCompat.getColor(context, R.color.color_base_text_bbc))
        }
    }

    fun setLabel(label: String) {
        mLabel = label
        findViewById<TextView>(R.id.tv_house_add_row_select_label).text = mLabel
    }

    fun setValue(valueText: CharSequence) {
        findViewById<TextView>(R.id.tv_house_add_row_select_value).run {
            text = valueText
            setTextColor(ContextCompat.getColor(context, R.color.color_base_text_223))
        }
    }

    fun setHint(hintText: String) {
        findViewById<TextView>(R.id.tv_house_add_row_select_value).run {
            text = hintText
            setTextColor(ContextCompat.getColor(context, R.color.color_timeline_point_unselected))
        }
        // Besides using a different gray than resetValue, this turns off clickability on the value
        // TextView. setValue does not turn it back on.
        findViewById<TextView>(R.id.tv_house_add_row_select_value).isClickable = false
    }

    fun setValueOrHint(valueText: CharSequence, hintText: String = "请选择") {
        when {
            // Text equal to the default placeholder counts as empty. For example,
            // setValueOrHint("") and setValueOrHint("请选择", "x") both go through setHint, the
            // second showing "x", while "A" goes to setValue.
            TextUtils.isEmpty(valueText) || TextUtils.equals(valueText, "请选择") -> {
                setHint(hintText)
            }
            else -> {
                setValue(valueText)
            }
        }
    }

    fun getValueTextView(): TextView = findViewById(R.id.tv_house_add_row_select_value)

    /**
     * Returns whatever is displayed, so after resetValue or setHint it yields the hint text rather
     * than an empty string.
     */
    fun getTextValue() = findViewById<TextView>(R.id.tv_house_add_row_select_value).text.toString()

    /**
     * 是否显示必填标记
     */
    fun fieldRequired(isRequired: Boolean) {
        findViewById<TextView>(R.id.tv_house_add_must_select_mark).isVisible = isRequired
    }

    fun setArrowVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.iv_house_add_row_select_arrow).isVisible = visible
    }

}
