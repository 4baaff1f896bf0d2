/*
 * A teleprompter panel that scrolls its text at a saved speed and shows it at a saved size. The
 * saved values live in mSpeed and mTextSize; the settings dialog edits the pending speed and
 * textSize, and only confirming copies them back, persists them and sends a tracking event.
 * Tapping the text while scrolling pauses it and shows the play icon, and tapping the play icon
 * resumes. An RxJava interval drives the scrolling, so startScroll and stopScroll must dispose the
 * previous subscription.
 */
package com.dalvedor.soft.android.shortvideo.customview

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.LayoutPromptViewBinding
import com.dalvedor.soft.android.shortvideo.view.dialog.PromptSettingDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val vb = LayoutPromptViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var disposable: Disposable? = null
    private var mSpeed: Int = SharedPrefUtils.getInt(context, "prompt_speed", 4)
    private var mTextSize: Float = SharedPrefUtils.getFloat(context, "prompt_text_size", 20f)

    private var isRunning = false

    var onEditListener: (() -> Unit)? = null

    /**
     * Pending values edited by the dialog; they are kept separate so cancel can fall back to the
     * saved ones.
     */
    private var speed = mSpeed
    private var textSize = mTextSize

    private val promptSettingDialog by lazy {
        // The cast requires this view to be created with an Activity context.
        PromptSettingDialog((context as Activity)).createDialog()
    }

    init {
        promptSettingDialog.apply {
            setFirstSeekBarMaxValue(9)
            setSecondSeekBarMaxValue(9)
            // The size slider is offset by 16, so the default 20f appears as 4 and the maximum
            // value 9 gives 25.
            initSeekBar(mSpeed, mTextSize - 16)
            onSizeChangedListener = {
                textSize = (it + 16).toFloat()
                vb.promptTextView.textSize = textSize
            }
            onRateChangedListener = {
                speed = it
            }
            onCancelListener = {
                vb.promptTextView.textSize = mTextSize
                initSeekBar(mSpeed, mTextSize - 16)
            }
            onConfirmListener = {
                mSpeed = speed
                mTextSize = textSize
                SharedPrefUtils.putInt(context, "prompt_speed", mSpeed)
                SharedPrefUtils.putFloat(context, "prompt_text_size", mTextSize)

                TrackUtil.add(914, "", hashMapOf(
                    "scroll_speed" to mSpeed,
                    "font_size" to mTextSize
                ))
            }
        }
        vb.promptTextView.textSize = mTextSize
        vb.llRevise.setOnClickListener {
            onEditListener?.invoke()
        }
        vb.llSetting.setOnClickListener {
            promptSettingDialog.show()
        }
        vb.promptTextView.setOnShakeLessClickListener {
            // Pausing leaves isRunning true, so later taps still show the play icon; only
            // stopScroll clears it.
            if (isRunning) {
                disposable?.dispose()
                vb.ivPlayer.visibility = VISIBLE
            }
        }
        vb.ivPlayer.setOnShakeLessClickListener {
            vb.ivPlayer.visibility = GONE
            startScroll()
        }
    }

    fun setContent(content: String) {
        // Each text gets a leading newline, and empty content is replaced by a fixed hint.
        vb.promptTextView.text = if (TextUtils.isEmpty(content)) "\n点击下方修改，可自定义方案" else "\n$content"
    }

    fun showSetting(isShow: Boolean) {
        vb.clSetting.visibility = if (isShow) VISIBLE else INVISIBLE
    }

    fun startScroll() {
        disposable?.dispose()
        isRunning = true
        // The interval ticks every 80 ms on a background scheduler, so each scroll step is posted
        // to the view's thread.
        disposable = Observable.interval(0, 80, TimeUnit.MILLISECONDS).subscribe {
            vb.promptScrollView.post {
                // The step uses the saved mSpeed, so a speed change takes effect only after
                // confirming. For example, speed 4 scrolls (5 / 3) + 1 = 2 pixels per tick.
                vb.promptScrollView.smoothScrollBy(0, (mSpeed + 1) / 3 + 1)
            }
        }
    }

    fun stopScroll() {
        disposable?.dispose()
        isRunning = false
        if (vb.ivPlayer.visibility == VISIBLE) {
            vb.ivPlayer.visibility = GONE
        }
    }
}
