/*
 * Popup menu with restart, edit and data actions, which report 0, 1 and 2 to the listener given to
 * show and then dismiss the popup. The edit action is hidden when canEdit is false, so code 1
 * cannot be sent then.
 */
package com.dalvedor.module.biz.house.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.dalvedor.module.biz.house.databinding.LayoutDelegateOperatePopupwindowBinding
import com.dalvedor.module_common.base.popupwindow.BaseViewBindingPopupWindow
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

/**
 * @desc：委托相关的弹窗
 */
class DelegateOperatePopupWindow(
    activity: AppCompatActivity,
    private val canEdit: Boolean
) : BaseViewBindingPopupWindow<LayoutDelegateOperatePopupwindowBinding>(activity) {
    /**
     * Each show call replaces this listener; if it is null, taps only dismiss the popup.
     */
    private var listener: ((type: Int) -> Unit)? = null

    fun show(view: View, listener: (type: Int) -> Unit) {
        this.listener = listener
        show(view, 6, -45, 0)
    }

    override fun convert(viewBinding: LayoutDelegateOperatePopupwindowBinding) {
        viewBinding.run {
            tvEdit.isVisible = canEdit

            tvRestart.setOnShakeLessClickListener {
                listener?.invoke(0)
                dismiss()
            }

            // 编辑
            tvEdit.setOnShakeLessClickListener {
                listener?.invoke(1)
                dismiss()
            }

            tvData.setOnShakeLessClickListener {
                listener?.invoke(2)
                dismiss()
            }

        }
    }

    override fun onDestroyDialog() {

    }

    override fun onDismiss() {
    }


}
