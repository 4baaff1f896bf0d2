/*
 * Popup listing filters in a vertical list: tapping a row marks it selected, passes that filter to
 * onFilterSelectListener and closes, while tapping the empty area only closes. initData replaces
 * the list and hands its first filter to onFilterInitListener, so that listener must be set
 * beforehand.
 */
package com.dalvedor.soft.android.shortvideo.filter.pop

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.domain.model.video.res.VRFilterRes
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.view.adapter.FilterAdapter

class FilterPopupWindow(val context: Context) :
    AbstractFilterPopupWindow(context, R.layout.layout_popupwindow_filter) {
    private val adapter = FilterAdapter()
    /**
     * Called only from initData, and only when the new list is non-empty; assigning it after
     * initData misses that report.
     */
    var onFilterInitListener: ((VRFilterRes.FilterBean) -> Unit)? = null
    var onFilterSelectListener: ((VRFilterRes.FilterBean) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        mView.findViewById<RecyclerView>(R.id.mRvFilterSort).layoutManager =
            LinearLayoutManager(context)
        mView.findViewById<RecyclerView>(R.id.mRvFilterSort).adapter = adapter
        mView.findViewById<View>(R.id.mViewEmpty).setOnClickListener {
            dismiss()
        }

        // The highlight moves before the callback runs, and position indexes the adapter's current
        // data.
        adapter.setOnItemShakeLessClickListener { _, position ->
            adapter.setSelectPosition(position)
            onFilterSelectListener?.invoke(adapter.data[position])
            dismiss()
        }
    }


    fun initData(data: List<VRFilterRes.FilterBean>) {
        adapter.setNewData(data)
        // Report the first filter as the initial selection, if there is one
        if (adapter.data.isNotEmpty()) {
            onFilterInitListener?.invoke(adapter.data[0])
        }
    }
}
