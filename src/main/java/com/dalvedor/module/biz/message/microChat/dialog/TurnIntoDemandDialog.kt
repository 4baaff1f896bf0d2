/*
 * A bottom dialog with two choices for a visitor: index 0 links an existing demand and index 1
 * turns the visitor into a new one. Both go through the inherited choose, and cancel only
 * dismisses.
 */
package com.dalvedor.module.biz.message.microChat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvedor.module.biz.message.databinding.ModuleMessageBottomDialogBinding

/**
 * 访客转客源：0 关联已有客源，1 转为新客源
 */
class TurnIntoDemandDialog : BottomChoiceDialog() {

    companion object {
        fun newInstance() = TurnIntoDemandDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ModuleMessageBottomDialogBinding.inflate(inflater, container, false)
        // tvConnectDemand gives 0 and tvTurnIntoDemand gives 1, which matches the class comment.
        binding.tvConnectDemand.setOnClickListener { choose(0) }
        binding.tvTurnIntoDemand.setOnClickListener { choose(1) }
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
