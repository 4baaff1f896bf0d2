/*
 * Works as a plain LinearLayoutManager with vertical, non-reversed defaults, which @JvmOverloads
 * also gives Java callers as one-, two- and three-argument constructors. Only onLayoutChildren
 * differs: an IndexOutOfBoundsException ends that layout pass with one log line, and other
 * exceptions propagate.
 */
package com.dalvedor.module.sdk.ui.layoutmanager

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 数据与 notify 不同步时 RecyclerView 会抛 IndexOutOfBoundsException，这里捕获后只记日志
 */
class WrapContentLinearLayoutManager @JvmOverloads constructor(
    context: Context?, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("WrapContentLinearLayoutManager", e.toString())
        }
    }
}
