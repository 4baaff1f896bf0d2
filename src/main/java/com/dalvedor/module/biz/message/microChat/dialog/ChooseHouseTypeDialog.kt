package com.dalvedor.module.biz.message.microChat.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.biz.message.databinding.ModuleMessageHouseTypeDialogBinding

/**
 * 选择客源类型：0 二手，1 租赁，2 新房
 */
class ChooseHouseTypeDialog : DialogFragment() {

    private var listener: OnClickListener? = null

    companion object {
        fun newInstance() = ChooseHouseTypeDialog()
    }

    fun setListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ModuleMessageHouseTypeDialogBinding.inflate(inflater, container, false)
        binding.tvHouseType1.setOnClickListener { choose(0) }
        binding.tvHouseType2.setOnClickListener { choose(1) }
        binding.tvHouseType3.setOnClickListener { choose(2) }
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun choose(choose: Int) {
        dismiss()
        listener?.onClickListener(choose)
    }

    interface OnClickListener {
        fun onClickListener(choose: Int)
    }
}
