/*
 * Shows a popup anchored to a view that offers edit, invalid and delete actions. It reports the
 * tapped action as an index to the callback passed to show, then dismisses itself.
 */
package com.dalvedor.soft.android.keymanagement.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity

import com.dalvedor.module_common.base.popupwindow.BaseViewBindingPopupWindow
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.LayoutKeyOperatePopupwindowBinding

class KeyOperatePopupWindow(
    activity: AppCompatActivity,
    private val showInvalidView: Boolean
) : BaseViewBindingPopupWindow<LayoutKeyOperatePopupwindowBinding>(activity) {
    // Receives the chosen action: 0 edit, 1 invalid, 2 delete
    private var listener: ((position: Int) -> Unit)? = null

    /**
     * The callback is stored before the popup is shown so that the click handlers set up in
     * convert can reach it. Calling show again replaces the earlier callback.
     */
    fun show(view: View,listener: (position: Int) -> Unit) {
        this.listener = listener
        show(view, 6, -45, 0)
    }

    override fun onDismiss() {
    }

    override fun convert(viewBinding: LayoutKeyOperatePopupwindowBinding) {
        // When showInvalidView is false, the invalid row is removed from the layout, so only 0 or
        // 2 can be reported.
        viewBinding.tvInvalid.visibility = if (showInvalidView) View.VISIBLE else View.GONE
        viewBinding.tvEdit.setOnShakeLessClickListener {
            listener?.invoke(0)
            dismiss()
        }
        viewBinding.tvInvalid.setOnShakeLessClickListener {
            listener?.invoke(1)
            dismiss()
        }
        viewBinding.tvDelete.setOnShakeLessClickListener {
            listener?.invoke(2)
            dismiss()
        }
    }

    override fun onDestroyDialog() {

    }
}
