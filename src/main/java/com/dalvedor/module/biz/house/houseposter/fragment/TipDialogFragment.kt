/*
 * A tip dialog with one text and one action button, both set through fields before it is shown.
 * The button calls the listener and then dismisses; the close icon only dismisses.
 */
package com.dalvedor.module.biz.house.houseposter.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.biz.house.databinding.ModuleHouseFragmentTipDialogBinding

/**
 * Description：  文字提示Dialog，按钮执行 listener 后关闭，叉号只关闭
 */
class TipDialogFragment : DialogFragment() {

    var listener: OnPositiveClickListener? = null

    /**
     * Set before show; read when the view is created.
     */
    var text: String = ""
    /**
     * The default button label, used when none is set.
     */
    var buttonText: String = "立即开通"

    companion object {
        /**
         * Sets only the listener; text and buttonText must be assigned before the view is created.
         */
        fun newInstance(listener: OnPositiveClickListener): TipDialogFragment {
            return TipDialogFragment().apply {
                this.listener = listener
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ModuleHouseFragmentTipDialogBinding.inflate(inflater, container, false)
        binding.mTvDescription.text = text
        binding.mTvDetail.text = buttonText
        // The listener runs before dismiss. With no listener, the button only closes the dialog.
        binding.mTvDetail.setOnClickListener {
            listener?.onPositiveClick()
            dismiss()
        }
        binding.mIvCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    interface OnPositiveClickListener {
        fun onPositiveClick()
    }
}
