/*
 * Builds a one-button alert dialog with a fixed title and message. Confirming runs the Runnable
 * given to newInstance, and the dialog then closes.
 */
package com.dalvedor.videorecord.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The recording tip shown on the first recordings; onKnown runs when the user confirms it.
 */
class VideoTipDialogFragment : DialogFragment() {
    /**
     * Null on an instance not made through newInstance; confirming then only closes the dialog.
     */
    private var onKnown: Runnable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle("拍摄小贴士")
            .setMessage("请横屏拍摄，匀速移动手机，依次介绍房源的各个空间。")
            .setPositiveButton("知道了") { _, _ -> onKnown?.run() }
            .create()
    }

    companion object {
        fun newInstance(onKnown: Runnable): VideoTipDialogFragment {
            return VideoTipDialogFragment().apply { this.onKnown = onKnown }
        }
    }
}
