/*
 * Centred, non-cancelable dialog that shows upload progress. onCreateView inflates the layout and
 * caches the ring and text views. setDescription and updateDescription then post text and progress
 * changes onto the text view's UI queue. show and dismiss track an isShowing flag so that repeated
 * show calls add the fragment only once. Back presses go to the onBackPressed callback when one is
 * set.
 */
package com.dalvedor.android.ui.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.dalvedor.android.ui.R

class VideoUploadDialogFragment : DialogFragment() {
    private var root: View? = null
    private var progress: ProgressView? = null
    private var tvVideoText: TextView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_video_upload_dialog, container, false)
        init(root)
        return root
    }

    private fun init(root: View?) {
        progress = root?.findViewById(R.id.iv_video_preview)
        tvVideoText = root?.findViewById(R.id.tv_video_preview)
    }

    // 修改文案, 当前进度， 全部的进度
    fun setDescription(description: String, all: Int, isProgress: Boolean) {
        // Posting runs the change on the UI thread. Before onCreateView has run, the view is null
        // and the call does nothing. "Uploading" with all 3 and isProgress true gives
        // "Uploading(0/3)".
        tvVideoText?.post {
            if (isProgress) {
                tvVideoText!!.text = "$description(0/$all)"
            } else {
                tvVideoText!!.text = description
            }
        }
    }

    // 修改文案, 当前进度， 全部的进度
    fun updateDescription(num: Int, all: Int, message: String?) {
        tvVideoText?.post {
            // Fraction is num over all, with num capped at all. 2 of 4 gives 0.5, and 5 of 3 gives
            // 1.0, shown as 100%.
            progress!!.setProgress(
                    when {
                        num > all -> {
                            all.toFloat()
                        }
                        else -> {
                            num.toFloat()
                        }
                    } / all
            )
            progress!!.invalidate()
            tvVideoText!!.text = message
            root!!.invalidate()
        }
    }

    var onBackPressed: (() -> Unit)? = null
    /**
     * Flag is set before the transaction commits, so a second show call made before the fragment
     * is added does not add it again.
     */
    private var isShowing = false
    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isShowing) {
            isShowing = true
            val manager2 = manager.beginTransaction()
            manager2.add(this, tag)
            // Commit allows state loss, so showing after the host has saved its state does not
            // throw.
            manager2.commitAllowingStateLoss()
        }
    }

    override fun dismiss() {
        isShowing = false
        // Flag is cleared first, so show works again even when there is no showing dialog to
        // dismiss.
        if (dialog != null && dialog!!.isShowing) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null && dialog!!.window != null) {
            val window = dialog!!.window ?: return
            val params = window.attributes
            params.gravity = Gravity.CENTER // 这里居中显示
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Outside touches and cancel are both disabled, so neither closes the dialog.
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // Without a callback the default handling runs, and the setCancelable(false) in
                // onStart keeps it from closing the dialog.
                if (onBackPressed == null) {
                    super.onBackPressed()
                } else {
                    onBackPressed?.invoke()
                }
            }
        }
    }

    companion object {
        const val TAG = "video_upload_dialog"

        @JvmStatic
        fun newInstance(): VideoUploadDialogFragment {
            val args = Bundle()
            val fragment = VideoUploadDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
