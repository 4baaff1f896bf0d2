package com.dalvedor.module_common.dialog

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.activity.ComponentActivity
import com.dalvedor.module_common.R
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.databinding.DialogDalvedorUploadBinding

/**
 * Works like DalvedorLoadingDialog, but the text row is always shown, even when content is empty.
 */
class DalvedorUploadDialog(
    activity: ComponentActivity,
    private val content: String
) :
    BaseViewBindingDialog<DialogDalvedorUploadBinding>(activity, R.style.LoadingDialog) {

    companion object {
        fun create(
            activity: ComponentActivity,
            content: String
        ): DalvedorUploadDialog {
            return DalvedorUploadDialog(
                activity,
                content
            )
        }
    }


    private var animator: ObjectAnimator? = null

    override fun convertView(binding: DialogDalvedorUploadBinding) {
        // The dialog cannot be cancelled, so only an explicit dismiss closes it.
        this.setCancelable(false)
        binding.tvContent.text = content
        // The image spins once per 500 ms while the dialog shows. It starts in onShow and is
        // stopped by onDismiss (or onDestroyDialog).
        animator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f)
        animator?.let {
            it.repeatCount = ObjectAnimator.INFINITE
            it.interpolator = LinearInterpolator() //匀速动画
            it.duration = 500
        }
    }

    override fun initData() {

    }

    fun setDesc(desc:String) {
        binding.tvContent.text = desc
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
