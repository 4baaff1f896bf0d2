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
import com.dalvedor.module.biz.message.databinding.ModuleMessageBottomDialogBinding

/**
 * 访客转客源：0 关联已有客源，1 转为新客源
 */
class TurnIntoDemandDialog : DialogFragment() {

    private var listener: OnClickListener? = null

    companion object {
        fun newInstance() = TurnIntoDemandDialog()
    }

    fun setListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ModuleMessageBottomDialogBinding.inflate(inflater, container, false)
        binding.tvConnectDemand.setOnClickListener { choose(0) }
        binding.tvTurnIntoDemand.setOnClickListener { choose(1) }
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
