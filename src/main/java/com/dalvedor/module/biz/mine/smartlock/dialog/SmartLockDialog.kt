/*
 * Shows a result card for one lock operation: isOpen picks the opened or closed status text and
 * icon, then the lock name and the current time are filled in. It has no buttons or callbacks of
 * its own, so whoever creates it keeps the instance and dismisses it.
 */
package com.dalvedor.module.biz.mine.smartlock.dialog

import androidx.activity.ComponentActivity

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.DialogSmartLockBinding
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.DateUtils

/**
 * @describe 智能门锁 开锁 关锁弹窗
 */

class SmartLockDialog(activity: ComponentActivity, private val lockName: String, private val isOpen: Boolean) :
    BaseViewBindingDialog<DialogSmartLockBinding>(activity) {

    companion object {
        fun create(activity: ComponentActivity, lockName: String, isOpen: Boolean) =
            SmartLockDialog(activity, lockName, isOpen)
    }

    override fun onShow() {
    }

    override fun initData() {
    }

    override fun convertView(binding: DialogSmartLockBinding) {
        // isOpen alone chooses both the text and the matching drawable, so the two always agree.
        if (isOpen){
            binding.tvStatus.text = "门锁已开启"
            binding.ivStatus.setImageResource(R.drawable.icon_open_status)
        }else{
            binding.tvStatus.text =  "门锁已关闭"
            binding.ivStatus.setImageResource(R.drawable.icon_close_status)
        }
        binding.tvLockName.text = lockName
        // Reads the clock here in yyyy-MM-dd HH:mm form instead of taking a timestamp from the
        // caller, so it shows when the view was filled, not the lock's own log time.
        binding.tvTime.text =  DateUtils.getTimeText("yyyy-MM-dd HH:mm")
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }
}
