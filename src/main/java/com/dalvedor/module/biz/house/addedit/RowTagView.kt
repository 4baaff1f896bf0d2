/*
 * A titled row holding a tag container. It inflates its layout into itself and exposes setters for
 * the title and the required mark, plus the TagContainerLayout, which callers fill directly.
 */
package com.dalvedor.module.biz.house.addedit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dalvedor.android.ui.widget.tags.TagContainerLayout
import com.dalvedor.module.biz.house.R

/**
 * 带标题的自定义标签行视图
 */

class RowTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    init {
        // attachToRoot is true, so tvTitle, tvMust and tagsContainerLayout become children of this
        // view and the lookups below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.module_house_layout_house_add_edit_row_tag_view, this, true)
    }

    fun setLabel(label: String) {
        findViewById<TextView>(R.id.tvTitle).text = label
    }


    /**
     * Looked up on each call rather than cached, so callers get the child currently in the
     * inflated layout.
     */
    fun getTagContainer(): TagContainerLayout {
        return findViewById(R.id.tagsContainerLayout)
    }


    /**
     * 是否显示必填标记
     */
    fun fieldRequired(required: Boolean) {
        findViewById<TextView>(R.id.tvMust).isVisible = required
    }


}
