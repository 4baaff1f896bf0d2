/*
 * Bottom menu dialog that lists strings under an optional title. The base dialog calls convertView
 * with the binding. convertView fills the list adapter and wires item taps to report the tapped
 * string through onItemClick and then close the dialog. The cancel button closes the dialog
 * without reporting anything. onItemClick can be set directly or through setOnItemClick at any
 * point before a tap, since it is read only when the tap happens.
 */
package com.dalvedor.module_common.dialog

import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import com.dalvedor.module_common.adapter.BottomAdapter
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.databinding.DialogBottomTitleBinding
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

/**
 * 带标题的通用底部菜单弹窗
 */
class BottomTitleDialog(activity: ComponentActivity, private val list: List<String>, private val title: String) :
    BaseViewBindingDialog<DialogBottomTitleBinding>(activity) {
    /**
     * Renaming the generated setter avoids a JVM signature clash with setOnItemClick, which takes
     * the same function type.
     */
    @set:JvmName("onItemClick")
    var onItemClick: ((String) -> Unit)? = null

    fun setOnItemClick(onItemClick: (String) -> Unit) { this.onItemClick = onItemClick }

    private val adapter: BottomAdapter = BottomAdapter()

    companion object {
        fun create(activity: ComponentActivity, list: List<String>, title: String): BottomTitleDialog =
            BottomTitleDialog(activity, list, title)
    }

    override fun onDismiss() {
    }

    override fun onShow() {
    }

    override fun initData() {

    }

    override fun convertView(binding: DialogBottomTitleBinding) {
        // An empty title hides both the title text and its divider line.
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.visibility = View.GONE
            binding.viewLine.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
        binding.rvList.adapter = adapter
        binding.rvList.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        adapter.setNewData(list)
        adapter.setOnItemShakeLessClickListener { _, position ->
            onItemClick?.invoke(list[position])
            dismiss()
        }
        binding.tvCancel.setOnShakeLessClickListener { dismiss() }
    }

    override fun onDestroyDialog() {

    }
}
