/*
 * Edits one text element through three tabs (text, size, color), each of which shows its own input
 * panel. Every change is pushed out at once through the matching listener so the caller can
 * preview it. Confirm returns text, size and color together, and cancel only notifies and
 * dismisses. Callers fill the dialog through updateView. The index field holds the active tab, and
 * refresh redraws the panels and tab styles from it.
 */
package com.dalvedor.module_common.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import androidx.activity.ComponentActivity
import com.dalvedor.module_common.R
import com.dalvedor.module_common.adapter.ColorSelectorAdapter
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.databinding.DialogTextSettingBinding
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener

class TextSettingDialog(
    activity: ComponentActivity
) : BaseViewBindingDialog<DialogTextSettingBinding>(activity) {
    /**
     * Last color picked from the grid and sent with confirm; it starts at 0 and only a grid click
     * changes it.
     */
    var currentColor = 0
    /**
     * Active tab, one of the TYPE_ values below; refresh reads it to decide what is shown.
     */
    private var index = 0
    private val TYPE_TEXT = 0//文本
    private val TYPE_SIZE = 1//大小
    private val TYPE_COLOR = 2//颜色

    var onCancelListener: (() -> Unit)? = null
    var onTextListener: ((text: String) -> Unit)? = null
    var onSizeListener: ((size: Float) -> Unit)? = null
    var onColorListener: ((color: Int) -> Unit)? = null
    /**
     * Size here is the seek bar's integer progress, whereas onSizeListener receives it as a Float.
     */
    var onConfirmListener: ((text: String, size: Int, color: Int) -> Unit)? = null
    private var adapter = ColorSelectorAdapter()
    /**
     * Fixed palette. updateView finds the caller's color here by exact int match, so a color not
     * in the list gives indexOfFirst a result of -1.
     */
    private val colors = mutableListOf(
        Color.parseColor("#ffffff"),
        Color.parseColor("#333333"),
        Color.parseColor("#ff2846"),
        Color.parseColor("#fb4a4a"),
        Color.parseColor("#fe6a7e"),
        Color.parseColor("#fe6317"),
        Color.parseColor("#ff9600"),
        Color.parseColor("#fec90f"),
        Color.parseColor("#ffea00"),
        Color.parseColor("#a6e543"),
        Color.parseColor("#51af68"),
        Color.parseColor("#00ae66"),
        Color.parseColor("#58b6eb"),
        Color.parseColor("#3492e9"),
        Color.parseColor("#4268b4"),
        Color.parseColor("#7e4ebc")
    )

    override fun convertView(binding: DialogTextSettingBinding) {
        binding.rvColor.adapter = adapter
        adapter.setNewData(colors)
        // The position indexes adapter.data, which was filled from colors, so the picked value is
        // that palette entry.
        adapter.setOnItemShakeLessClickListener { _, position ->
            currentColor = adapter.data[position]
            adapter.setSelected(position)
            onColorListener?.invoke(currentColor)
        }
        binding.ivCancel.setOnClickListener {
            onCancelListener?.invoke()
            dismiss()
        }
        binding.ivConfirm.setOnClickListener {
            val text = binding.editText.text.toString()
            // A failed content check does not block saving. As wired here, the warning dialog's
            // sure action still delivers the same text, size and color and closes this dialog.
            if (!VerifyUtils.verifyContent(text)) {
                val dialog =
                    CommonDialog(activity, "内容包含敏感词", "内容包含手机号，微信号等敏感词，建议修改！")
                dialog.onSureClick = {
                    onConfirmListener?.invoke(text, binding.seekBarSize.progress, currentColor)
                    dismiss()
                }
                dialog.show()
            } else {
                onConfirmListener?.invoke(text, binding.seekBarSize.progress, currentColor)
                dismiss()
            }

        }
        binding.tvText.setOnClickListener {
            // Tapping the tab that is already active returns early, so no redraw runs.
            if (index == TYPE_TEXT) return@setOnClickListener
            index = TYPE_TEXT
            refresh()
        }
        binding.tvSize.setOnClickListener {
            if (index == TYPE_SIZE) return@setOnClickListener
            index = TYPE_SIZE
            refresh()
        }
        binding.tvColor.setOnClickListener {
            if (index == TYPE_COLOR) return@setOnClickListener
            index = TYPE_COLOR
            refresh()
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Empty input sends a placeholder prompt instead of an empty string, so a live
                // preview never goes blank. Confirm still sends the raw text, which may be empty.
                onTextListener?.invoke(if (text.isEmpty()) "请输入文字" else text)

            }
        })
        binding.seekBarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This also fires when progress is set from code and the value changes, so
                // updateView's size reaches onSizeListener too.
                onSizeListener?.invoke(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
    }

    /**
     * Exactly one input panel stays visible. Its tab label gets the highlight color and bold
     * style, and its indicator view is shown. The other two tabs get the plain color, normal style
     * and a hidden indicator.
     */
    private fun refresh() {
        binding.editText.visibility = if (index == TYPE_TEXT) View.VISIBLE else View.GONE
        binding.clSize.visibility = if (index == TYPE_SIZE) View.VISIBLE else View.GONE
        binding.rvColor.visibility = if (index == TYPE_COLOR) View.VISIBLE else View.GONE
        binding.tvText.setTextColor(activity.resources.getColor(if (index == TYPE_TEXT) R.color.color_0f8cff else R.color.color_7d8082))
        binding.tvText.typeface = Typeface.defaultFromStyle(if (index == TYPE_TEXT) Typeface.BOLD else Typeface.NORMAL)
        binding.viewText.visibility = if (index == TYPE_TEXT) View.VISIBLE else View.GONE
        binding.tvSize.setTextColor(activity.resources.getColor(if (index == TYPE_SIZE) R.color.color_0f8cff else R.color.color_7d8082))
        binding.tvSize.typeface = Typeface.defaultFromStyle(if (index == TYPE_SIZE) Typeface.BOLD else Typeface.NORMAL)
        binding.viewSize.visibility = if (index == TYPE_SIZE) View.VISIBLE else View.GONE
        binding.tvColor.setTextColor(activity.resources.getColor(if (index == TYPE_COLOR) R.color.color_0f8cff else R.color.color_7d8082))
        binding.tvColor.typeface = Typeface.defaultFromStyle(if (index == TYPE_COLOR) Typeface.BOLD else Typeface.NORMAL)
        binding.viewColor.visibility = if (index == TYPE_COLOR) View.VISIBLE else View.GONE
    }

    /**
     * The size is truncated for the seek bar, so 18.7f becomes progress 18. The call always
     * switches back to the text tab.
     */
    fun updateView(content: String = "", textSize: Float = 0f, color: Int = 0) {
        binding.editText.setText(content)
        binding.seekBarSize.progress = textSize.toInt()
        adapter.setSelected(colors.indexOfFirst { it == color })
        index = TYPE_TEXT
        refresh()
    }

    /**
     * Nothing to load; all wiring happens in convertView.
     */
    override fun initData() {

    }


    override fun onDestroyDialog() {

    }

    override fun onDismiss() {

    }

    override fun onShow() {

    }

    companion object {
        /**
         * Plain factory that just calls the constructor with the given activity.
         */
        fun create(activity: ComponentActivity): TextSettingDialog {
            return TextSettingDialog(activity)
        }

    }
}
