/*
 * Shows an action menu with two lists on the shared view-binding dialog base: triples go to one
 * adapter and pairs to another, both bound in convertView. A tap in either list sends that item's
 * first value to onSelectListener and then dismisses, so both lists report through one callback.
 * The close text only dismisses.
 */
package com.dalvedor.module.biz.house.housedetail.views.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module.biz.house.databinding.DialogHouseMoreOperationBinding
import com.dalvedor.module.biz.house.housedetail.views.adapter.HouseMoreOperationAdapter
import com.dalvedor.module.biz.house.housedetail.views.adapter.HouseMoreOperationTextAdapter
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class HouseMoreOperationDialog(activity: ComponentActivity,
                               private val operations: List<Triple<Int, Int, String>>, private val texts: List<Pair<Int, String>>) : BaseViewBindingDialog<DialogHouseMoreOperationBinding>(activity) {
    private val adapter = HouseMoreOperationAdapter()
    private val textAdapter = HouseMoreOperationTextAdapter()
    /**
     * Read at click time, so it can be set after create; while null, taps just dismiss.
     */
    var onSelectListener: ((Int) -> Unit)? = null

    companion object {
        fun create(
            activity: ComponentActivity,
            operations: List<Triple<Int, Int, String>>,
            texts: List<Pair<Int, String>>) = HouseMoreOperationDialog(activity, operations, texts)
    }

    override fun convertView(binding: DialogHouseMoreOperationBinding) {
        binding.rvList.adapter = adapter
        adapter.setNewData(operations)
        // The item is fetched from adapter.data by the clicked index, and the callback runs before
        // dismiss.
        adapter.setOnItemShakeLessClickListener { _, i ->
            val operation = adapter.data[i]
            onSelectListener?.invoke(operation.first)
            dismiss()
        }
        binding.rvOperation.adapter = textAdapter
        textAdapter.setNewData(texts)
        textAdapter.setOnItemShakeLessClickListener { _, i ->
            val operation = textAdapter.data[i]
            onSelectListener?.invoke(operation.first)
            dismiss()
        }
        binding.tvClose.setOnShakeLessClickListener {
            dismiss()
        }
    }
    /**
     * These base-class hooks are left empty; all setup happens in convertView.
     */
    override fun initData() {
    }

    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }
}
