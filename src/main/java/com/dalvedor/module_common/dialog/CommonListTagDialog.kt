/*
 * Shows a list of string pairs in a dialog and returns the whole pair the user taps. When the view
 * is set up, the pairs are loaded into a CommonListTagAdapter. A row tap calls onSureClick with
 * that row's pair and then dismisses. A tap on the root layout only dismisses.
 */
package com.dalvedor.module_common.dialog

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import com.dalvedor.module_common.adapter.CommonListTagAdapter
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.databinding.DialogCommonListBinding
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class CommonListTagDialog(
    activity: ComponentActivity,
    private val contents: MutableList<Pair<String, String>>
) :
    BaseViewBindingDialog<DialogCommonListBinding>(activity) {

    companion object {
        fun create(
            activity: ComponentActivity,
            numbers: MutableList<Pair<String, String>>
        ): CommonListTagDialog {
            return CommonListTagDialog(
                activity,
                contents = numbers
            )
        }
    }

    /**
     * Receives the complete Pair, both strings, for the tapped row; null means the tap just closes
     * the dialog.
     */
    var onSureClick: ((Pair<String, String>) -> Unit)? = null

    private val adapter: CommonListTagAdapter = CommonListTagAdapter()

    override fun convertView(binding: DialogCommonListBinding) {
        binding.rvList.adapter = adapter
        binding.rvList.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        adapter.setNewData(contents)
        adapter.setOnItemShakeLessClickListener { _, position ->
            onSureClick?.invoke(adapter.data[position])
            dismiss()
        }

        // Closing this way never calls onSureClick.
        binding.clRoot.setOnShakeLessClickListener {
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun onDismiss() {
    }

    override fun onShow() {
    }

    override fun onDestroyDialog() {
    }
}
