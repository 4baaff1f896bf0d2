/*
 * Inflates an empty-state layout into itself and lets callers set the tip text and tip image, hide
 * the image, or get the tip button to configure it. Each setter looks its view up by id on every
 * call.
 */
package com.dalvedor.module.biz.house.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.dalvedor.module.biz.house.R

/**
 * 空页面.
 */
class HouseListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,) : ConstraintLayout(context, attrs) {

    init {
        // attachToRoot is true, so the inflated views become children of this view and the id
        // lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.module_house_layout_house_list_empty_view, this, true)
    }

    fun setTipText(tipText: String) {
        findViewById<TextView>(R.id.tv_house_list_empty_tip).text = tipText
        invalidate()
    }

    fun setTipImage(@DrawableRes image: Int) {
        findViewById<ImageView>(R.id.iv_house_list_empty_tip).setImageResource(image)
        invalidate()
    }

    fun getTipButton(): TextView = findViewById(R.id.bt_house_list_empty_tip)

    fun hideImage(){
        findViewById<ImageView>(R.id.iv_house_list_empty_tip).visibility = GONE
    }
}
