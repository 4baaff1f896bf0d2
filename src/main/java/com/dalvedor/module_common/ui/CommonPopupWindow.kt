/*
 * Shows a popup list of Triple entries (an Int id, a String and an optional String) through
 * CommonPopupWindowAdapter. show stores the caller's callback and displays the popup, and convert
 * binds the adapter to list. Tapping a row marks it selected, hands its Triple to the stored
 * callback and dismisses the popup.
 */
package com.dalvedor.module_common.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvedor.module_common.adapter.CommonPopupWindowAdapter
import com.dalvedor.module_common.base.popupwindow.BaseViewBindingPopupWindow
import com.dalvedor.module_common.databinding.LayoutCommonPopupwindowBinding
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener

class CommonPopupWindow(activity: AppCompatActivity, val list: List<Triple<Int, String, String?>>) : BaseViewBindingPopupWindow<LayoutCommonPopupwindowBinding>(activity) {

    private val adapter = CommonPopupWindowAdapter()

    private var listener: ((Triple<Int, String, String?>) -> Unit)? = null

    fun show(view: View, listener: (Triple<Int, String, String?>) -> Unit) {
        // The click handler reads this field only when a row is tapped, so each show call replaces
        // the callback that later taps use.
        this.listener = listener
        show(view, 13, 0, -10)
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }

    override fun convert(viewBinding: LayoutCommonPopupwindowBinding) {
        viewBinding.rvList.adapter = adapter
        adapter.setNewData(list)
        adapter.setOnItemShakeLessClickListener { _, position ->
            adapter.selectItem(position)
            listener?.invoke(adapter.data[position])
            dismiss()
        }
    }

    /**
     * Marks the row of the first entry whose first value equals id, passing -1 to selectItem when
     * nothing matches.
     */
    fun selected(id: Int) {
        var index = -1
        for (pair in list) {
            if (pair.first == id) {
                index = list.indexOf(pair)
                break
            }
        }
        adapter.selectItem(index)
    }

}
