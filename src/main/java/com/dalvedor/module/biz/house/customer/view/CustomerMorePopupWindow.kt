/*
 * Popup menu offering edit, delete and set-default actions. It reports the tapped action to a
 * caller-supplied listener as 0, 1 or 2 and then dismisses itself. This show overload stores the
 * listener before displaying the popup. Opening through the base show alone leaves the listener
 * null, so taps only dismiss.
 */
package com.dalvedor.module.biz.house.customer.view

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.dalvedor.module.biz.house.databinding.LayoutCustomerMorePopupwindowBinding
import com.dalvedor.module_common.base.popupwindow.BaseViewBindingPopupWindow
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class CustomerMorePopupWindow(activity: AppCompatActivity, private val isDefault: Int) :
    BaseViewBindingPopupWindow<LayoutCustomerMorePopupwindowBinding>(activity) {

    private var listener: ((Int) -> Unit)? = null

    fun show(view: View, listener: (Int) -> Unit) {
       this.listener=listener
        show(view, 5, 0, 0)
    }

    override fun convert(viewBinding: LayoutCustomerMorePopupwindowBinding) {
        viewBinding.apply {
            // An isDefault of exactly 1 hides both the set-default entry and its divider line; any
            // other value shows both.
            tvDefault.visibility = if (isDefault == 1) View.GONE else View.VISIBLE
            viewLine.visibility = if (isDefault != 1) View.VISIBLE else View.GONE

            tvEdit.setOnShakeLessClickListener {
                listener?.invoke(0)
                dismiss()
            }

            tvDelete.setOnShakeLessClickListener {
                listener?.invoke(1)
                dismiss()
            }

            tvDefault.setOnShakeLessClickListener {
                listener?.invoke(2)
                dismiss()
            }


        }
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }

}
