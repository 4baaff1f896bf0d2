package com.dalvedor.module_common.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalvedor.module_common.databinding.UiEmptyTextBinding

/**
 * 列表空视图：居中显示一行提示文字
 */
class TextEmptyView(context: Context, text: String) : FrameLayout(context) {

    val binding = UiEmptyTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tvContent.text = text
    }
}
