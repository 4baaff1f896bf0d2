/*
 * Shows a loading dialog that the user cannot cancel, with a spinning image and an optional
 * message. convertView hides the message row when content is empty and builds the rotation
 * animator. onShow starts the animator, and onDismiss and onDestroyDialog cancel it. setDesc swaps
 * the message text later.
 */
package com.dalvedor.module_common.dialog

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.ComponentActivity
import com.dalvedor.module_common.R
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.databinding.DialogDalvedorLoadingBinding

class DalvedorLoadingDialog(
    activity: ComponentActivity,
    private val content: String
) :
    BaseViewBindingDialog<DialogDalvedorLoadingBinding>(activity, R.style.LoadingDialog) {

    companion object {
        fun create(
            activity: ComponentActivity,
            content: String = ""
        ): DalvedorLoadingDialog {
            return DalvedorLoadingDialog(
                activity,
                content
            )
        }
    }


    /**
     * Stays null until convertView runs, so the ?. calls in onShow, onDismiss and onDestroyDialog
     * do nothing before then.
     */
    private var animator: ObjectAnimator? = null

    override fun convertView(binding: DialogDalvedorLoadingBinding) {
        // The back key and touches outside no longer close the dialog, so it stays up until
        // dismiss is called.
        this.setCancelable(false)
        // Only a zero-length string hides the row; for example, a single space still shows.
        if (TextUtils.isEmpty(content)) binding.tvContent.visibility = View.GONE
        else {
            binding.tvContent.text = content
            binding.tvContent.visibility = View.VISIBLE
        }
        // The image makes one full turn every 500 ms while the dialog shows; onDismiss (or
        // onDestroyDialog) cancels it. The animator is created here, so onShow can only start it
        // after convertView has run.
        animator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f)
        animator?.let {
            it.repeatCount = ObjectAnimator.INFINITE
            it.interpolator = LinearInterpolator() //匀速动画
            it.duration = 500
        }
    }

    /**
     * Changes only the text, not visibility, so if convertView hid the row, the new text stays
     * hidden.
     */
    fun setDesc(desc:String) {
        binding.tvContent.text = desc
    }

    override fun initData() {

    }

    override fun onDismiss() {
        animator?.cancel()
    }

    override fun onShow() {
        animator?.start()
    }

    override fun onDestroyDialog() {
        animator?.cancel()
    }
}
