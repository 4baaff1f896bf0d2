/*
 * Shows an anchored popup with two choices and reports the chosen one through a callback. A click
 * on tvSignComplete reports 0 and a click on tvSignOther reports 1, and the window dismisses
 * itself after either click.
 */
package com.dalvedor.module.biz.mine.contract.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvedor.module.biz.mine.databinding.LayoutContractAddPopupwindowBinding
import com.dalvedor.module_common.base.popupwindow.BaseViewBindingPopupWindow
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class ContractAddPopupWindow constructor(
    activity: AppCompatActivity
) : BaseViewBindingPopupWindow<LayoutContractAddPopupwindowBinding>(activity) {
    /**
     * Set by show() and kept until the next show() replaces it. It is null before the first show,
     * in which case a click only dismisses the window.
     */
    private var listener: ((Int?)->Unit)? = null

    /**
     * The callback is stored before the base show runs so the click handlers set in convert can
     * reach it. The values 6, -45 and 0 are passed unchanged to the base class.
     */
    fun show(view: View, listener: (Int?)->Unit) {
        this.listener = listener
        show(view, 6, -45, 0)
    }

    override fun convert(viewBinding: LayoutContractAddPopupwindowBinding) {

        viewBinding.tvSignComplete.setOnShakeLessClickListener {
            listener?.invoke(0)
            dismiss()
        }

        viewBinding.tvSignOther.setOnShakeLessClickListener {
            listener?.invoke(1)
            dismiss()
        }
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }
}
