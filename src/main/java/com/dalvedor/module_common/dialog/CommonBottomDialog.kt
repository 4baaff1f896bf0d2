/*
 * Bottom menu dialog whose rows are built from text and Int pairs. convertView is called by the
 * base dialog with the binding and feeds the pairs to the adapter. A row tap reports only the
 * pair's text through onItemClick and then dismisses. Cancel dismisses without reporting.
 */
package com.dalvedor.module_common.dialog

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import com.dalvedor.module_common.adapter.CommonBottomAdapter
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.databinding.DialogCommonBottomBinding
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

/**
 * 带图标的底部菜单弹窗
 */
class CommonBottomDialog(activity: ComponentActivity, private val list: List<Pair<String, Int>>) :
    BaseViewBindingDialog<DialogCommonBottomBinding>(activity) {
    var onItemClick: ((String) -> Unit)? = null

    private val adapter: CommonBottomAdapter = CommonBottomAdapter()

    companion object {
        fun create(activity: ComponentActivity, list: List<Pair<String, Int>>): CommonBottomDialog =
            CommonBottomDialog(activity, list)
    }

    override fun onDismiss() {
    }

    override fun onShow() {
    }

    override fun initData() {

    }

    override fun convertView(binding: DialogCommonBottomBinding) {
        binding.rvList.adapter = adapter
        binding.rvList.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        adapter.setNewData(list)
        // The position indexes the same list given to the adapter, so it maps back to that pair;
        // when onItemClick is null the tap still dismisses.
        adapter.setOnItemShakeLessClickListener { _, position ->
            onItemClick?.invoke(list[position].first)
            dismiss()
        }
        binding.tvCancel.setOnShakeLessClickListener { dismiss() }
    }

    override fun onDestroyDialog() {

    }
}
