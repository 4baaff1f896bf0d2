/*
 * Non-cancelable download dialog that shows a description text and a progress view. Its delete
 * button is revealed after a countdown run on the activity's lifecycleScope. Tapping delete
 * dismisses the dialog and then calls onDeleteListener. onDestroyDialog cancels the countdown job.
 */
package com.dalvedor.soft.android.video.view.widget

import android.view.View

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogVideoDownloadBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoDownloadDialog(activity: ComponentActivity, private val desc: String) : BaseViewBindingDialog<DialogVideoDownloadBinding>(activity) {
    private var job: Job? = null
    var onDeleteListener: (() -> Unit)? = null

    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun convertView(binding: DialogVideoDownloadBinding) {
        // Back presses and outside taps cannot close it, so the delete button is the only close
        // path in this class.
        setCancelable(false)
        binding.tvDesc.text = desc
        binding.ivDelete.setOnShakeLessClickListener {
            dismiss()
            onDeleteListener?.invoke()
        }
    }

    override fun initData() {
        countDownTime()
    }

    override fun onDestroyDialog() {
        job?.cancel()
    }

    fun setProgress(progress: Float) {
        binding.progressView.setProgress(progress)
    }

    /**
     * Iterations 0 to 8 each wait one second, so the button appears at about 9 s. At i == 9 the
     * job cancels itself. The visibility line still runs because cancel does not interrupt
     * synchronous code. The next delay then throws a cancellation, which ends the loop.
     */
    private fun countDownTime() {
        job = activity.lifecycleScope.launch {
            for (i in 0 until 10) {
                if (i == 9) {
                    job?.cancel()
                    binding.ivDelete.visibility = View.VISIBLE
                }
                delay(1000)
            }
        }
    }

    companion object {
        fun create(activity: ComponentActivity, desc: String): VideoDownloadDialog {
            return VideoDownloadDialog(activity, desc)
        }
    }
}
