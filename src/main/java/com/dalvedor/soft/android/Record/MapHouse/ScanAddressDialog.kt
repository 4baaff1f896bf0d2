/*
 * Shows an address in an editable field and passes the edited text back to the caller. `create`
 * builds the dialog with the address, and `convertView` fills the field and wires the two buttons.
 * The caller must set `onSureClick` before the confirm button is pressed in order to receive the
 * text.
 */
package com.dalvedor.soft.android.Record.MapHouse

import androidx.activity.ComponentActivity
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogScanAddressBinding

class ScanAddressDialog(
    activity: ComponentActivity,
    val address: String
) : BaseViewBindingDialog<DialogScanAddressBinding>(activity) {
    companion object {
        fun create(
            activity: ComponentActivity,
            address: String
        ) = ScanAddressDialog(activity, address)
    }

    /**
     * Receives the trimmed field text on confirm; if it is null, the confirm button only closes
     * the dialog.
     */
    var onSureClick: ((etAddress: String) -> Unit)? = null
    override fun convertView(binding: DialogScanAddressBinding) {
        binding.etAddress.setText(address)
        // The left button closes the dialog without calling `onSureClick`.
        binding.tvLeft.setOnShakeLessClickListener {
            dismiss()
        }
        binding.tvRight.setOnShakeLessClickListener {
            onSureClick?.invoke(binding.etAddress.text.toString().trim())
            dismiss()
        }
    }

    override fun initData() {
    }

    override fun onDestroyDialog() {
    }

    override fun onDismiss() {
    }

    override fun onShow() {
    }


}
