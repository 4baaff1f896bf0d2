package com.dalvedor.module.biz.message.microChat.fragment

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * 访客记录列表的分割线，orientation 为 DividerItemDecoration.HORIZONTAL(0) 或 VERTICAL(1)
 */
class MyItemDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
