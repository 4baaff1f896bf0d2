/*
 * Non-cancelable dialog for downloading several videos. It spins a loading icon without end, shows
 * a description that setDesc can replace, and reveals a delete button after a countdown. Tapping
 * delete dismisses the dialog before calling onDeleteListener. The countdown coroutine runs on the
 * activity's lifecycleScope, and onDestroyDialog stops both the coroutine and the animator.
 */
package com.dalvedor.soft.android.video.view.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.DialogVideosDownloadBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideosDownloadDialog(activity: ComponentActivity, private val desc: String) : BaseViewBindingDialog<DialogVideosDownloadBinding>(activity) {
    private var job: Job? = null
    /**
     * Kept in a field so onDestroyDialog can stop it. It repeats forever and would otherwise keep
     * running.
     */
    private var animator: ObjectAnimator? = null
    var onDeleteListener: (() -> Unit)? = null

    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun convertView(binding: DialogVideosDownloadBinding) {
        setCancelable(false)
        binding.tvDesc.text = desc
        // A full 0 to 360 degree turn every 1000 ms with a linear interpolator gives a steady one
        // turn per second, with no visible pause at the wrap-around.
        animator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f)
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.interpolator = LinearInterpolator()
        animator?.duration = 1000
        animator?.start()
        // The listener runs after dismiss, so it sees the dialog already closing.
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
        animator?.cancel()
    }

    /**
     * Overwrites the text set from the constructor's desc in convertView.
     */
    fun setDesc(desc: String) {
        binding.tvDesc.text = desc
    }

    /**
     * Same timing as the single-video dialog. The button shows after about 9 s, then the job
     * cancels itself, and the following delay ends the coroutine.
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
        fun create(activity: ComponentActivity, desc: String): VideosDownloadDialog {
            return VideosDownloadDialog(activity, desc)
        }
    }
}
