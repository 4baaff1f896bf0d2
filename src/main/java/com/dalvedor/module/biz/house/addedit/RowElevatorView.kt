/*
 * Inflates a form row with two text inputs, a text label with a down-arrow icon, and a required
 * mark. It exposes the inputs, lets one click listener serve both the label and the arrow, and
 * lets fieldRequired show or hide the mark.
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

class RowElevatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var etLadderValue: EditText
    lateinit var etRoomValue: EditText
    lateinit var tvElevator: TextView
    lateinit var ivDownArrow: ImageView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.module_house_layout_house_add_edit_row_elevator_view, this, true)
        // The four views are looked up right after inflation into this layout, so the lateinit
        // fields are set once the constructor returns.
        etLadderValue = findViewById(R.id.et_house_add_row_input_ladder)
        etRoomValue = findViewById(R.id.et_house_add_row_input_room)
        tvElevator = findViewById(R.id.tv_add_edit_house_elevator)
        ivDownArrow = findViewById(R.id.iv_add_edit_house_down_arrow)
    }

    /**
     * The same listener goes on both views, so a tap on either runs the same handler.
     */
    fun setOnElevatorClickListener(listener: OnClickListener) {
        tvElevator.setOnClickListener(listener)
        ivDownArrow.setOnClickListener(listener)
    }

    fun fieldRequired(required: Boolean) {
        findViewById<TextView>(R.id.tv_house_add_must_select_mark)
            .visibility = if (required) View.VISIBLE else View.GONE
    }

}
