/*
 * A bottom input bar for requesting AI-generated content: the user picks a style and a duration
 * from two popups, types a prompt, and taps the make button. Every selection and the trimmed
 * prompt are written into one AIChatGptBean. That bean is handed to onMakeListener. initData swaps
 * in a caller-supplied bean and syncs the labels, popup selections and input text to it. canMake
 * lets the host enable or disable the make button.
 */
package com.dalvedor.soft.android.shortvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalvedor.module.sdk.domain.model.video.AIChatGptBean
import com.dalvedor.module_common.ui.CommonPopupWindow
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.AIDelegate
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.databinding.ViewAiMakeBottomBinding
import com.dalvedor.soft.android.shortvideo.util.toColorInt

class AIMakeBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the current bean instance itself, so later popup picks keep mutating the object the
     * listener was given.
     */
    var onMakeListener: ((AIChatGptBean) -> Unit)? = null

    /**
     * Built on first click, not at inflation; the view's context must be an AppCompatActivity
     * because it is cast to one here.
     */
    private val stylePopupWindow: CommonPopupWindow by lazy {
        CommonPopupWindow(context as AppCompatActivity, AIDelegate.AIStyle).apply {
            backgroundType = 1
        }
    }
    private val timePopupWindow: CommonPopupWindow by lazy {
        CommonPopupWindow(context as AppCompatActivity, AIDelegate.AITime).apply {
            backgroundType = 1
        }
    }

    /**
     * Replaced wholesale by initData; until then a default bean collects the user's choices.
     */
    private var chatGptBean = AIChatGptBean()

    private val mBinding =
        ViewAiMakeBottomBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initView()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.llStyle).setOnShakeLessClickListener {
            // The callback pair's first value is stored in the bean and its second is shown as the
            // label text.
            stylePopupWindow.show(it) {
                findViewById<TextView>(R.id.tvStyle).text = it.second
                chatGptBean.style = it.first
            }
        }
        findViewById<LinearLayout>(R.id.llTime).setOnShakeLessClickListener {
            timePopupWindow.show(it) {
                findViewById<TextView>(R.id.tvTime).text = it.second
                chatGptBean.time = it.first
            }
        }
        findViewById<ShapeTextView>(R.id.tvMake).setOnShakeLessClickListener {
            val makeSrt = mBinding.etMake.text.toString().trim()
            chatGptBean.content = makeSrt
            // The input is cleared before the listener runs, so the listener must read the prompt
            // from the bean's content.
            mBinding.etMake.setText("")
            onMakeListener?.invoke(chatGptBean)
        }

        // Highlight the input border while it has focus
        findViewById<EditText>(R.id.etMake).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                findViewById<ShapeConstraintLayout>(R.id.clRoot).buildShape()
                    .setStroke(com.dalvedor.optimize.R.color.theme_color.toColorInt())
            } else {
                findViewById<ShapeConstraintLayout>(R.id.clRoot).buildShape()
                    .setStroke(com.dalvedor.dynamic.R.color.white.toColorInt())
            }
        }
    }

    fun setEditContent(content: String) {
        mBinding.etMake.setText(content)
    }

    fun initData(chatGptBean: AIChatGptBean) {
        this.chatGptBean = chatGptBean
        // Falls back to a fixed placeholder label when the bean's style has no match in
        // AIDelegate.
        mBinding.tvStyle.text =
            chatGptBean.style.run { AIDelegate.getStyle(this)?.second ?: "风格" }
        stylePopupWindow.selected(chatGptBean.style)
        mBinding.tvTime.text = chatGptBean.time.run { AIDelegate.getTime(this)?.second ?: "时长" }
        timePopupWindow.selected(chatGptBean.time)
        // For script type 2 the input keeps whatever text it already holds instead of taking the
        // bean's content.
        if (chatGptBean.chatai_script_type != 2) mBinding.etMake.setText(chatGptBean.content)
    }

    /**
     * Sets the button's fill color and its enabled state from one flag, so its look always matches
     * whether it responds to taps.
     */
    fun canMake(can: Boolean) {
        findViewById<ShapeTextView>(R.id.tvMake).buildShape().setSolidColorRes(
            if (can) com.dalvedor.optimize.R.color.theme_color else com.dalvedor.dynamic.R.color.color_63aaf9
        )
        findViewById<ShapeTextView>(R.id.tvMake).isEnabled = can
    }
}
