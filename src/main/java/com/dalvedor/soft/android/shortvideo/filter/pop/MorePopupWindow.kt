/*
 * Popup menu of labelled entries anchored to a view: show loads the pairs, stores the callback and
 * opens at offset 6, -12. Tapping a row passes its position, not the pair's Int, to the callback
 * and closes.
 */
package com.dalvedor.soft.android.shortvideo.filter.pop

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvedor.module_common.base.popupwindow.BaseViewBindingPopupWindow
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.LayoutMorePopupwindowBinding
import com.dalvedor.soft.android.shortvideo.view.adapter.MorePopAdapter

class MorePopupWindow(activity: AppCompatActivity) :
    BaseViewBindingPopupWindow<LayoutMorePopupwindowBinding>(activity) {
    private val adapter = MorePopAdapter()
    private var listener: ((Int) -> Unit)? = null
    override fun onDestroyDialog() {

    }

    override fun onDismiss() {

    }

    fun show(
        view: View,
        list: MutableList<Pair<Int, String>>,
        listener: ((Int) -> Unit)
    ) {
        adapter.setNewData(list)
        // Each show call replaces the previous callback, and the click handler set in convert
        // reads whichever is stored.
        this.listener = listener
        show(view, 6, -12, 0)
    }

    override fun convert(viewBinding: LayoutMorePopupwindowBinding) {
        viewBinding.rvList.adapter = adapter
        adapter.setOnItemShakeLessClickListener { _, position ->
            listener?.invoke(position)
            dismiss()
        }
    }
}
