/*
 * A bottom dialog for choosing a house type. Its three options pass a fixed index of 0, 1 or 2 to
 * the inherited choose, and cancel only dismisses the dialog.
 */
package com.dalvedor.module.biz.message.microChat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvedor.module.biz.message.databinding.ModuleMessageHouseTypeDialogBinding

/**
 * 选择客源类型：0 二手，1 租赁，2 新房
 */
class ChooseHouseTypeDialog : BottomChoiceDialog() {

    companion object {
        /**
         * Takes no arguments, so the dialog carries no Bundle state of its own.
         */
        fun newInstance() = ChooseHouseTypeDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ModuleMessageHouseTypeDialogBinding.inflate(inflater, container, false)
        // The index follows view order: tvHouseType1 to 3 map to 0 to 2. Keep this mapping if the
        // layout changes, since the class comment gives 0 二手, 1 租赁, 2 新房.
        binding.tvHouseType1.setOnClickListener { choose(0) }
        binding.tvHouseType2.setOnClickListener { choose(1) }
        binding.tvHouseType3.setOnClickListener { choose(2) }
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
