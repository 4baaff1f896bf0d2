/*
 * Lists the voice tone items it is given and lets the user pick one. toneId holds the current
 * choice, starting from the constructor value. Tapping a row with a different id replaces toneId
 * and passes it to the adapter again. Sure closes the dialog and hands the final toneId to
 * onSureListener. Cancel closes it without any callback, so the caller never sees a selection that
 * was abandoned.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import androidx.activity.ComponentActivity

import com.dalvedor.module.sdk.domain.model.video.res.VideoCopyToneUserInfoRes
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogSelectMyVoiceBinding
import com.dalvedor.soft.android.shortvideo.view.adapter.SelectMyVoiceAdapter

/**
 * toneId is a var because row taps overwrite it. Items are displayed as given.
 */
class SelectMyVoiceDialog(activity: ComponentActivity, private var toneId: String,
                          private val items: List<VideoCopyToneUserInfoRes.Item>) :
    BaseViewBindingDialog<DialogSelectMyVoiceBinding>(activity) {

    var onSureListener: ((toneId: String) -> Unit)? = null

    companion object {
        fun create(activity: ComponentActivity, toneId: String,
                   items: List<VideoCopyToneUserInfoRes.Item>): SelectMyVoiceDialog {
            return SelectMyVoiceDialog(activity, toneId, items)
        }
    }

    private val adapter = SelectMyVoiceAdapter()

    override fun initData() {
    }

    override fun convertView(binding: DialogSelectMyVoiceBinding) {
        binding.rvList.adapter = adapter
        adapter.setNewData(items)
        // The current id is passed after the list is loaded, so the adapter has both the data and
        // the selection.
        adapter.update(toneId)
        adapter.setOnItemShakeLessClickListener { _, position ->
            val id = adapter.data[position].toneID
            // Tapping the already selected row does nothing: with toneId "a", a tap on a row whose
            // toneID is "a" skips the update.
            if (id != toneId) {
                toneId = id
                adapter.update(toneId)
            }
        }
        binding.tvSure.setOnShakeLessClickListener {
            // The callback runs after dismiss and receives the last tapped id, or the original id
            // if no row was tapped.
            dismiss()
            onSureListener?.invoke(toneId)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }

}
