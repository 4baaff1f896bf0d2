/*
 * A FrameLayout that inflates the empty-state layout into itself when it is built and lets callers
 * set its tip image and text.
 */
package com.dalvedor.module.sdk.ui.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.dalvedor.module.sdk.R

class CommonEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.empty_common_layout, this)
    }

    /**
     * Each setter looks up its child by id on every call, and image here is a drawable resource
     * id.
     */
    fun setImage(image: Int) {
        val imageView = findViewById<ImageView>(R.id.iv_empty_tip)
        imageView.setImageResource(image)
    }

    fun setTipText(tip: String) {
        val textView = findViewById<TextView>(R.id.tv_empty_tip)
        textView.text = tip
    }
}
