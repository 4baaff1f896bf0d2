/*
 * Builds a labelled row of up to four inputs, each followed by a unit text, and configures it from
 * XML attributes. The init block reads the label, the hint, four units and the field count. It
 * then hides the inputs and units past that count and fills in the label and unit texts. Values
 * are read back one field at a time through value1 to value4, which look each input up again by
 * id.
 */
package com.dalvedor.module.biz.house.addedit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.module.biz.house.R

class RowMultiInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var label = ""
    /**
     * This is the hint unless the XML sets row_multi_input_hint, and it is applied only in the
     * two- and three-field cases below.
     */
    private var hint = "请填写"
    private var unit1 = ""
    private var unit2 = ""
    private var unit3 = ""
    private var unit4 = ""
    /**
     * Number of visible input fields; it stays 3 unless the XML gives row_multi_input_edit_num.
     */
    private var editNum = 3

    lateinit var editText1: EditText
    lateinit var editText2: EditText
    lateinit var editText3: EditText
    lateinit var editText4: EditText

    init {

        LayoutInflater.from(context)
            .inflate(R.layout.module_house_layout_house_add_edit_row_multiple_input_view, this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.RowMultiInputView)
        array.getString(R.styleable.RowMultiInputView_row_multi_input_label)?.let {
            label = it
        }
        array.getString(R.styleable.RowMultiInputView_row_multi_input_hint)?.let {
            hint = it
        }
        array.getString(R.styleable.RowMultiInputView_row_multi_input_unit_1)?.let {
            unit1 = it
        }
        array.getString(R.styleable.RowMultiInputView_row_multi_input_unit_2)?.let {
            unit2 = it
        }
        array.getString(R.styleable.RowMultiInputView_row_multi_input_unit_3)?.let {
            unit3 = it
        }
        array.getString(R.styleable.RowMultiInputView_row_multi_input_unit_4)?.let {
            unit4 = it
        }
        // getInt falls back to 3 when the attribute is missing, which matches the field's initial
        // value.
        editNum = array.getInt(R.styleable.RowMultiInputView_row_multi_input_edit_num, 3)
        array.recycle()

        // Hide the inputs and units beyond the configured number of fields
        when (editNum) {
            // With 1, only input 1 and unit 1 stay visible and no hint is set. A value outside 1
            // to 3, such as 4, matches no branch, so all four inputs stay visible without the
            // hint.
            1 -> {
                findViewById<EditText>(R.id.et_house_add_row_input_value_2).visibility = View.GONE
                findViewById<TextView>(R.id.iv_house_add_row_input_unit_2).visibility = View.GONE
                findViewById<EditText>(R.id.et_house_add_row_input_value_3).visibility = View.GONE
                findViewById<TextView>(R.id.iv_house_add_row_input_unit_3).visibility = View.GONE
                findViewById<EditText>(R.id.et_house_add_row_input_value_4).visibility = View.GONE
                findViewById<TextView>(R.id.iv_house_add_row_input_unit_4).visibility = View.GONE
            }
            // With 2, inputs 1 and 2 get the hint, and the third and fourth inputs and units are
            // hidden.
            2 -> {
                findViewById<EditText>(R.id.et_house_add_row_input_value_1).hint = hint
                findViewById<EditText>(R.id.et_house_add_row_input_value_2).hint = hint
                findViewById<EditText>(R.id.et_house_add_row_input_value_3).visibility = View.GONE
                findViewById<TextView>(R.id.iv_house_add_row_input_unit_3).visibility = View.GONE
                findViewById<EditText>(R.id.et_house_add_row_input_value_4).visibility = View.GONE
                findViewById<TextView>(R.id.iv_house_add_row_input_unit_4).visibility = View.GONE
            }
            3 -> {
                findViewById<EditText>(R.id.et_house_add_row_input_value_1).hint = hint
                findViewById<EditText>(R.id.et_house_add_row_input_value_2).hint = hint
                findViewById<EditText>(R.id.et_house_add_row_input_value_3).hint = hint
                findViewById<EditText>(R.id.et_house_add_row_input_value_4).visibility = View.GONE
                findViewById<TextView>(R.id.iv_house_add_row_input_unit_4).visibility = View.GONE
            }
        }

        // All four inputs are bound even when hidden, so editText3 and editText4 still exist and
        // can be read while GONE.
        editText1 = findViewById(R.id.et_house_add_row_input_value_1)
        editText2 = findViewById(R.id.et_house_add_row_input_value_2)
        editText3 = findViewById(R.id.et_house_add_row_input_value_3)
        editText4 = findViewById(R.id.et_house_add_row_input_value_4)

        findViewById<TextView>(R.id.tv_house_add_row_input_label).text = label
        // Unit texts are written to all four units, hidden or not; a unit missing from the XML
        // becomes an empty string.
        findViewById<TextView>(R.id.iv_house_add_row_input_unit_1).text = unit1
        findViewById<TextView>(R.id.iv_house_add_row_input_unit_2).text = unit2
        findViewById<TextView>(R.id.iv_house_add_row_input_unit_3).text = unit3
        findViewById<TextView>(R.id.iv_house_add_row_input_unit_4).text = unit4


        // Redraw and relayout are requested after the visibility and text changes made above.
        invalidate()
        requestLayout()
    }

    fun fieldRequired(required: Boolean) {
        findViewById<TextView>(R.id.tv_house_add_must_input_mark)
            .visibility = if (required) View.VISIBLE else View.GONE
    }

    /**
     * Each call looks the input up by id again instead of using editText1, and a hidden input
     * still returns whatever text it holds.
     */
    fun value1() = findViewById<EditText>(R.id.et_house_add_row_input_value_1).text.toString()
    fun value2() = findViewById<EditText>(R.id.et_house_add_row_input_value_2).text.toString()
    fun value3() = findViewById<EditText>(R.id.et_house_add_row_input_value_3).text.toString()
    fun value4() = findViewById<EditText>(R.id.et_house_add_row_input_value_4).text.toString()

}
