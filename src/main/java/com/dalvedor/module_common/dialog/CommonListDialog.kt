/*
 * Shows a list of strings in a dialog and hands back the one the user taps. When the view is set
 * up, the strings are loaded into a CommonListAdapter. Tapping a row passes that row's string to
 * onSureClick and then closes the dialog. Tapping the root layout closes it without any callback.
 */
package com.dalvedor.module_common.dialog

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import com.dalvedor.module_common.adapter.CommonListAdapter
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.databinding.DialogCommonListBinding
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class CommonListDialog(
    activity: ComponentActivity,
    private val contents: List<String>
) :
    BaseViewBindingDialog<DialogCommonListBinding>(activity) {

    companion object {
        /**
         * Passes numbers straight through as contents.
         */
        fun create(
            activity: ComponentActivity,
            numbers: MutableList<String>
        ): CommonListDialog {
            return CommonListDialog(
                activity,
                contents = numbers
            )
        }
    }

    /**
     * Read only when a row is tapped, so it can be assigned after create; if it is null, the tap
     * still dismisses the dialog.
     */
    var onSureClick: ((String) -> Unit)? = null

    private val adapter: CommonListAdapter = CommonListAdapter()

    override fun convertView(binding: DialogCommonListBinding) {
        binding.rvList.adapter = adapter
        // Draws a divider line between the stacked rows.
        binding.rvList.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        adapter.setNewData(contents)
        // The picked value comes from the adapter's own data at the tapped position, not from
        // contents, so it matches whatever the adapter currently holds.
        adapter.setOnItemShakeLessClickListener { _, position ->
            onSureClick?.invoke(adapter.data[position])
            dismiss()
        }

        // Taps on the root layout close the dialog and skip onSureClick.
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
