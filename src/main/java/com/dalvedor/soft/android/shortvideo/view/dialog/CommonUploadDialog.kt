/*
 * Wraps a MaterialDialog that shows upload progress and, later, a message with an action label.
 * The caller builds it and must call createDialog before anything else so that the lateinit views
 * exist, then calls show. setProgress, setDesc and setNext all update the same inflated view while
 * it is open. setDesc hides the group, while setNext shows it and stores the label that an action
 * click reports back through OnClickBtnListener.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvedor.module.sdk.ui.progressbar.CircleProgressBar
import com.dalvedor.soft.android.Presentation.R

class CommonUploadDialog(val activity: Activity) {

    private lateinit var view: View

    private lateinit var dialog: Dialog

    private lateinit var tvDesc: TextView
    private lateinit var ivClose: ImageView
    private lateinit var tvNext: TextView
    private lateinit var next: String
    private lateinit var cpb: CircleProgressBar
    private lateinit var tvProgress: TextView
    private lateinit var group: Group

    var OnClickBtnListener: ((String) -> Unit)? = null

    init {
        if (!this::dialog.isInitialized || activity != dialog.ownerActivity) {
            dialog = MaterialDialog(activity)
        }
        next = ""
    }

    fun createDialog(): CommonUploadDialog {
        // Outside touches leave the dialog open; the close icon and the action text both dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false)
        view = LayoutInflater.from(activity).inflate(R.layout.fragment_common_upload_dialog, null)
        dialog.setContentView(view)
        initView()
        return this
    }

    private fun initView() {
        tvDesc = view.findViewById(com.dalvedor.dynamic.R.id.tvDesc)
        ivClose = view.findViewById(com.dalvedor.dynamic.R.id.ivClose)
        tvNext = view.findViewById(R.id.tvNext)
        tvProgress = view.findViewById(R.id.tvProgress)
        cpb = view.findViewById(R.id.cpb)
        group = view.findViewById(R.id.group)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        tvNext.setOnClickListener {
            dialog.dismiss()
            // Dismisses first, then passes the stored next label, which stays empty until setNext
            // runs.
            OnClickBtnListener?.invoke(next)
        }
    }

    fun show() {
        if (!activity.isFinishing) dialog.show()
    }


    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }

    fun setDesc(desc: String) {
        tvDesc.text = desc
        group.visibility = View.GONE
    }

    fun setProgress(progress: Int) {
        // There is no range check: 45 shows as "45%", and the same value goes to the circle bar.
        tvProgress.text = "$progress%"
        cpb.setProgress(progress)
    }

    fun setNext(desc: String, next: String) {
        this.next = next
        tvNext.text = next
        tvDesc.text = desc
        group.visibility = View.VISIBLE
    }
}
