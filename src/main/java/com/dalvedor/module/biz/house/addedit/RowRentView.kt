/*
 * Inflates a rent form row and binds its rent input, unit label, arrow icon and a second input
 * held in etForegift. One click listener serves both the unit label and the icon, and
 * fieldRequired toggles the required mark.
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

class RowRentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var etRentValue: EditText
    lateinit var tvRentUnit: TextView
    lateinit var ivRentUnit: ImageView
    lateinit var etForegift: EditText

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.module_house_layout_house_add_edit_row_rent_view, this, true)
        etRentValue = findViewById(R.id.et_house_add_row_rent_value)
        tvRentUnit = findViewById(R.id.tv_add_edit_house_rent_unit)
        ivRentUnit = findViewById(R.id.iv_add_edit_house_down_arrow_1)
        // All four lateinit fields are assigned here during construction, before any setter below
        // can run.
        etForegift = findViewById(R.id.tv_add_edit_foregift)
    }

    /**
     * Passing the same listener to both views means a tap on the unit text or on the arrow runs
     * one handler.
     */
    fun setOnUnitClickListener(listener: OnClickListener) {
        tvRentUnit.setOnClickListener(listener)
        ivRentUnit.setOnClickListener(listener)
    }

    fun fieldRequired(required: Boolean) {
        findViewById<TextView>(R.id.tv_house_add_must_select_mark)
            .visibility = if (required) View.VISIBLE else View.GONE
    }

}
