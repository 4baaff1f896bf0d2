/*
 * Works as a plain GridLayoutManager except that an IndexOutOfBoundsException from
 * onLayoutChildren ends that layout pass with one error log under the class name. Exceptions of
 * any other type still propagate.
 */
package com.dalvedor.module.sdk.ui.layoutmanager

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 数据与 notify 不同步时 RecyclerView 会抛 IndexOutOfBoundsException，这里捕获后只记日志
 */
class WrapContentGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("WrapContentGridLayoutManager", e.toString())
        }
    }
}
