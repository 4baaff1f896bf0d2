/*
 * A form row for a house door number that switches between three display modes. changeState shows
 * or hides the input, the hidden-number text, the watch text and the select arrow, and sets
 * whether the input is editable. getValue and setValue read and write the input. The required
 * mark's visibility is the only record of whether the field is required.
 */
package com.dalvedor.module.biz.house.addedit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.extensions.setCanEditable

class RowDoorNumberView : ConstraintLayout {
    companion object {
        const val EDIT_STATE = 1
        const val HIDDEN_STATE = 2
        const val SELECT_STATE = 3
    }

    /**
     * Holds the last mode passed to changeState; the constructor never calls changeState, so the
     * layout file sets the starting visibilities.
     */
    var state = EDIT_STATE

    lateinit var etHouseDoorNumber: EditText
    lateinit var tvDoorNumberHidden: TextView
    lateinit var tvWatchDoorNumber: TextView
    lateinit var ivSelectDoorNumber: ImageView

    /**
     * Both shorter constructors pass their arguments on to the three-argument one.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        // Attaches the inflated views to this row so the findViewById calls below can find them.
        LayoutInflater.from(context)
            .inflate(R.layout.module_house_layout_house_add_edit_row_door_number_view, this, true)

        etHouseDoorNumber = findViewById(R.id.et_house_add_row_door_number_input_value_1)
        tvDoorNumberHidden = findViewById(R.id.tv_door_number_hidden)
        tvWatchDoorNumber = findViewById(R.id.tv_watch_door_number)
        ivSelectDoorNumber = findViewById(R.id.iv_house_add_row_door_number_select_arrow)
    }

    /**
     * Any value other than the three constants is still stored in state but leaves every view
     * unchanged.
     */
    fun changeState(state: Int) {
        this.state = state
        if (state == EDIT_STATE) {
            etHouseDoorNumber.visibility = View.VISIBLE
            etHouseDoorNumber.setCanEditable(true)
            tvDoorNumberHidden.visibility = View.GONE
            tvWatchDoorNumber.visibility = View.GONE
            ivSelectDoorNumber.visibility = View.GONE
        } else if (state == HIDDEN_STATE) {
            // Hides the input without clearing it, so getValue still returns the number while it
            // is hidden.
            etHouseDoorNumber.visibility = View.GONE
            tvDoorNumberHidden.visibility = View.VISIBLE
            tvWatchDoorNumber.visibility = View.VISIBLE
            ivSelectDoorNumber.visibility = View.GONE
        } else if (state == SELECT_STATE) {
            etHouseDoorNumber.visibility = View.VISIBLE
            // The cleared hint is not restored when the row goes back to EDIT_STATE.
            etHouseDoorNumber.hint = ""
            etHouseDoorNumber.setCanEditable(false)
            tvDoorNumberHidden.visibility = View.GONE
            tvWatchDoorNumber.visibility = View.GONE
            ivSelectDoorNumber.visibility = View.VISIBLE
        }
    }

    fun getValue(): String {
        // Leading and trailing spaces are trimmed, so " 12 " comes back as "12".
        return etHouseDoorNumber.text.toString().trim()
    }

    fun setValue(value: String) {
        etHouseDoorNumber.setText(value)
    }

    /**
     * 设置字段必填
     */
    fun fieldRequired(required: Boolean) {
        // The required flag is not stored anywhere else; getFieldRequired reads it back from this
        // visibility.
        findViewById<TextView>(R.id.tv_house_add_must_input_mark).visibility =
            if (required) View.VISIBLE else View.GONE
    }

    /**
     * 获取字段是否必填
     */
    fun getFieldRequired(): Boolean {
        return findViewById<TextView>(R.id.tv_house_add_must_input_mark).visibility == View.VISIBLE
    }
}
