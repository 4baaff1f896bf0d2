/*
 * Lets the user pick between two video quality labels, 标清 and 高清, and saves the choice per user.
 * convertView marks the dialog as shown and restores the saved label through setVideoResolution,
 * using 标清 when nothing is stored. It then wires the icons. Only confirm saves the pending
 * videoResolution and passes it to onConfirm; close discards it.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogVideoResolutionBinding

class VideoResolutionDialog(activity: ComponentActivity)
    : BaseViewBindingDialog<DialogVideoResolutionBinding>(activity) {

    /**
     * Pending choice, set by setVideoResolution during convertView before any click can read it.
     */
    private var videoResolution = ""

    /**
     * Receives the confirmed label after it has been written to preferences.
     */
    var onConfirm : ((String) -> Unit)? = null

    override fun convertView(binding: DialogVideoResolutionBinding) {
        //保存点击过了画质弹框
        SharedPrefUtils.putBoolean(activity, "show_video_resolution" + Session.getPKUser(), true)
        //获取画质设置
        val resolution = SharedPrefUtils.getString(activity, "video_resolution" + Session.getPKUser(), "标清")
        setVideoResolution(resolution)

        binding.tvConfirm.setOnShakeLessClickListener {
            SharedPrefUtils.putString(activity, "video_resolution" + Session.getPKUser(), videoResolution)
            onConfirm?.invoke(videoResolution)
            dismiss()
        }
        binding.ivClose.setOnShakeLessClickListener {
            dismiss()
        }
        binding.ivSD.setOnShakeLessClickListener {
            setVideoResolution("标清")
        }
        binding.ivHD.setOnShakeLessClickListener {
            setVideoResolution("高清")
        }

    }

    /**
     * Stores vs and puts the select icon on the matching option; any other string leaves both
     * options showing the unselect icon.
     */
    private fun setVideoResolution(vs: String) {
        videoResolution = vs

        binding.ivSD.setImageResource(if (vs == "标清") R.drawable.icon_checkbox_select else R.drawable.icon_checkbox_unselect)
        binding.ivHD.setImageResource(if (vs == "高清") R.drawable.icon_checkbox_select else R.drawable.icon_checkbox_unselect)
    }

    override fun initData() {
    }

    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun onDestroyDialog() {
    }

    companion object{
        fun create(activity: ComponentActivity) :VideoResolutionDialog{
            return VideoResolutionDialog(activity)
        }
    }
}
