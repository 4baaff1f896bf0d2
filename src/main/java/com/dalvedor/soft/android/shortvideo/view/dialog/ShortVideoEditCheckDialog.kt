/*
 * Asks the user to confirm which of two optional edits, added text and added title, to keep. Each
 * option's group is shown only when its flag is true, and its checkbox starts ticked. The right
 * button reports the current checkbox states to onClickRightListener and then closes. The left
 * button closes without reporting.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.view.View
import androidx.activity.ComponentActivity
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogShortvideoEditCheckBinding

class ShortVideoEditCheckDialog(activity: ComponentActivity, private val addText: Boolean, private val addTitle: Boolean) : BaseViewBindingDialog<DialogShortvideoEditCheckBinding>(activity) {

    /**
     * Receives the text checkbox state first and the title checkbox state second.
     */
    var onClickRightListener: ((Boolean, Boolean) -> Unit)? = null

    override fun convertView(binding: DialogShortvideoEditCheckBinding) {

        // With addText true and addTitle false, only the text group is shown and only cbText
        // starts ticked.
        binding.groupAddText.visibility = if (this.addText) View.VISIBLE else View.GONE
        binding.groupAddTitle.visibility = if (this.addTitle) View.VISIBLE else View.GONE
        binding.cbText.isChecked = this.addText
        binding.cbTitle.isChecked = this.addTitle
        binding.tvLeft.setOnShakeLessClickListener {
            dismiss()
        }
        binding.tvRight.setOnShakeLessClickListener {
            // A hidden option's checkbox stays unticked, so it is reported as false; in the
            // example above, unticking text gives (false, false).
            onClickRightListener?.invoke(binding.cbText.isChecked, binding.cbTitle.isChecked)
            dismiss()
        }

    }

    override fun initData() {
    }


    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }


    companion object {
        /**
         * Same as calling the constructor directly; the caller sets onClickRightListener before
         * showing the dialog.
         */
        fun create(activity: ComponentActivity, addText: Boolean, addTitle: Boolean): ShortVideoEditCheckDialog {
            return ShortVideoEditCheckDialog(activity, addText, addTitle)
        }
    }

}
