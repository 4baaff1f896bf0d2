/*
 * Shows a non-cancelable slide-puzzle captcha over one of four random pictures and reports the
 * result through onNextListener. convertView sets up SlidePuzzleCaptchaHelper and waits for its
 * match callback. When current is below 0.1, a half-second flash sweep plays; when it ends, the
 * dialog dismisses and passes true. Any other result costs an attempt and resets the slider, and
 * the last failure dismisses and passes false. The refresh icon swaps in a different picture and
 * leaves the attempt count unchanged.
 */
package com.dalvedor.soft.android.login

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.ComponentActivity
import com.dalvedor.dynamic.R
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.ui.capcha.SlidePuzzleCaptchaHelper
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.databinding.DialogLoginCaptchaBinding

class LoginCaptchaDialog(activity: ComponentActivity) :
    BaseViewBindingDialog<DialogLoginCaptchaBinding>(activity) {

    private lateinit var captchaHelper: SlidePuzzleCaptchaHelper
    /**
     * Set by the caller; receives true after the success animation or false when attempts run out.
     */
    var onNextListener: ((Boolean) -> Unit)? = null
    private var picIndex: Int = 0
    private val picRes = arrayListOf(
        R.drawable.bg_captcha_1,
        R.drawable.bg_captcha_2,
        R.drawable.bg_captcha_3,
        R.drawable.bg_captcha_4
    )
    /**
     * Remaining attempts; starting at 3, two failures leave 2 then 1, and the third failure ends
     * the dialog.
     */
    private var count = 3

    companion object {
        fun create(activity: ComponentActivity) = LoginCaptchaDialog(activity)
    }

    override fun convertView(binding: DialogLoginCaptchaBinding) {
        // Back and outside taps can't close it, so only success or exhausted attempts end the
        // dialog.
        setCancelable(false)
        captchaHelper = SlidePuzzleCaptchaHelper.create(binding.slideCaptcha)
        // The range 0..3 covers exactly the four picRes indices.
        picIndex = (0..3).random()
        captchaHelper.setPuzzleDrawable(picRes[picIndex])
        val view = captchaHelper.coverView.findViewById<View>(R.id.img_flash)
        captchaHelper.matchedCallBack { current, total ->
            if (current < 0.1) {
                // Slides img_flash from one own width to the right to one own width to the left;
                // fillAfter keeps it at the end position.
                val animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f
                )
                animation.duration = 500
                animation.fillAfter = true
                view.animation = animation
                view.visibility = View.VISIBLE
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        view.visibility = View.GONE
                        // Dismisses before invoking the listener, so the caller's next step runs
                        // with the dialog gone.
                        dismiss()
                        onNextListener?.invoke(true)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }
                })
                animation.start()
            } else {
                if (count > 1) {
                    // The failure toast shows the count after this decrement.
                    count -= 1
                    "验证失败，你还有${count}次机会".toast()
                    captchaHelper.resetSeekBar()
                } else {
                    dismiss()
                    onNextListener?.invoke(false)
                }
            }
        }
        captchaHelper.coverView.findViewById<View>(R.id.img_refresh).setOnShakeLessClickListener {
            // Pick a picture different from the current one
            val index = listOf(0,1,2,3).filterNot {
                it == picIndex
            }
            picIndex = index.random()
            captchaHelper.setPuzzleDrawable(picRes[picIndex])
        }
    }
    override fun onShow() {

    }

    override fun onDismiss() {
    }

    override fun initData() {

    }

    override fun onDestroyDialog() {
    }

}
