/*
 * Lets the user pick one room tag from a fixed list and passes it to a callback on confirm. The
 * adapter shows the list, and an item tap records the tag and moves the selection. The confirm
 * button then hands the last recorded tag to sureCallBack before dismissing.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import androidx.activity.ComponentActivity

import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogHouseTagBinding
import com.dalvedor.soft.android.shortvideo.view.adapter.HouseTagAdapter

class HouseTagDialog(activity: ComponentActivity) :
    BaseViewBindingDialog<DialogHouseTagBinding>(activity) {

    private val adapter = HouseTagAdapter()

    /**
     * Optional. If it is left null, confirming only dismisses the dialog.
     */
    var sureCallBack: ((String) -> Unit)? = null
    private val tags = mutableListOf("客厅", "卧室", "卫生间", "餐厅", "其他")
    /**
     * Starts as the list's first entry, so confirming without tapping any item returns that tag.
     */
    private var tag = "客厅"

    override fun initData() {
        binding.rvList.adapter = adapter
        adapter.setNewData(tags)
    }

    override fun convertView(binding: DialogHouseTagBinding) {
        binding.tvCancel.setOnShakeLessClickListener {
            dismiss()
        }

        binding.tvSure.setOnShakeLessClickListener {
            sureCallBack?.invoke(tag)
            dismiss()
        }

        adapter.setOnItemShakeLessClickListener { _, position ->
            tag = adapter.data[position]
            adapter.setSelectPosition(position)
        }
    }

    override fun onShow() {

    }

    override fun onDismiss() {

    }

    override fun onDestroyDialog() {

    }

    companion object {
        fun create(activity: ComponentActivity) =
            HouseTagDialog(activity)
    }
}
