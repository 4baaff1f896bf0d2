/*
 * Presents a bottom-sheet editor with three tabs (text, size, color) and reports every edit to the
 * caller through optional callbacks. The caller builds the object, must call createDialog to
 * inflate and wire the views, may call updateView to load existing values, then calls show. Live
 * edits go to the text, size and color listeners as they happen. Confirm sends the final text,
 * SeekBar progress and selected color to the confirm listener; cancel calls only the cancel
 * listener. The index field holds the active tab, and refresh redraws the panels and tab headers
 * from it.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.dalvedor.dynamic.R
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tortalor.android.imageeditor.activity.characters.adapter.ColorSelectorAdapter

/**
 * Every view field is lateinit and is set only in initView, so updateView must not run before
 * createDialog.
 */
class TextSettingDialog {
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_SIZE = 1
        const val TYPE_COLOR = 2
    }

    /**
     * Read on first use. colors[0] becomes the initial selection in initView, so an empty array
     * would throw there.
     */
    private val colors by lazy { activity.resources.getStringArray(R.array.colors) }

    private lateinit var dialog: BottomSheetDialog
    private lateinit var view: View
    private lateinit var adapter: ColorSelectorAdapter
    val activity: FragmentActivity
    private lateinit var editText: EditText
    private lateinit var clSize: ConstraintLayout
    private lateinit var seekBarSize: SeekBar
    private lateinit var rvColor: RecyclerView
    private lateinit var tvText: TextView
    private lateinit var viewText: View
    private lateinit var tvSize: TextView
    private lateinit var viewSize: View
    private lateinit var tvColor: TextView
    private lateinit var viewColor: View

    /**
     * Builds the bottom sheet with the dim style; the views are inflated later, in createDialog.
     */
    constructor(activity: FragmentActivity) {
        this.activity = activity
        if (!::dialog.isInitialized || activity != dialog.ownerActivity) {
            dialog = BottomSheetDialog(activity, R.style.BottomSheetDimDialog)
        }
    }

    /**
     * The active tab, one of the TYPE_ constants, starting at TYPE_TEXT.
     */
    private var index = 0

    private var onTextListener: ((text: String) -> Unit)? = null

    private var onSizeListener: ((size: Float) -> Unit)? = null

    private var onColorListener: ((color: Int) -> Unit)? = null

    private var onConfirmListener: ((text: String, size: Int, color: Int) -> Unit)? = null

    private var onCancelListener: (() -> Unit)? = null

    fun getOnTextListener(): ((text: String) -> Unit)? {
        return onTextListener
    }

    fun setOnTextListener(onTextListener: ((text: String) -> Unit)?) {
        this.onTextListener = onTextListener
    }

    fun getOnSizeListener(): ((size: Float) -> Unit)? {
        return onSizeListener
    }

    fun setOnSizeListener(onSizeListener: ((size: Float) -> Unit)?) {
        this.onSizeListener = onSizeListener
    }

    fun getOnColorListener(): ((color: Int) -> Unit)? {
        return onColorListener
    }

    fun setOnColorListener(onColorListener: ((color: Int) -> Unit)?) {
        this.onColorListener = onColorListener
    }

    fun getOnConfirmListener(): ((text: String, size: Int, color: Int) -> Unit)? {
        return onConfirmListener
    }

    fun setOnConfirmListener(onConfirmListener: ((text: String, size: Int, color: Int) -> Unit)?) {
        this.onConfirmListener = onConfirmListener
    }

    fun getOnCancelListener(): (() -> Unit)? {
        return onCancelListener
    }

    fun setOnCancelListener(onCancelListener: (() -> Unit)?) {
        this.onCancelListener = onCancelListener
    }

    /**
     * Back presses and outside taps are disabled, so the dialog closes only through the cancel or
     * confirm buttons or dismiss. Returns this so the call can be chained with show.
     */
    fun createDialog(): TextSettingDialog {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        view = LayoutInflater
            .from(activity)
            .inflate(com.dalvedor.soft.android.Presentation.R.layout.layout_text_setting_dialog_bottom, null)
        dialog.setContentView(view)
        initView()
        return this
    }

    private fun initView() {
        val ivCancel = view.findViewById<ImageView>(R.id.ivCancel)
        val ivConfirm = view.findViewById<ImageView>(R.id.ivConfirm)
        editText = view.findViewById(R.id.editText)
        clSize = view.findViewById(R.id.clSize)
        seekBarSize = view.findViewById(R.id.seekBarSize)
        rvColor = view.findViewById(R.id.rvColor)
        adapter = ColorSelectorAdapter(activity, colors.toList(), colors[0])
        // Forwards the adapter's Int argument unchanged to the color listener.
        adapter.setOnColorChangeListener { position: Int ->
            this@TextSettingDialog.onColorListener?.invoke(position)
        }
        rvColor.adapter = adapter
        tvText = view.findViewById(R.id.tvText)
        viewText = view.findViewById(R.id.viewText)
        tvSize = view.findViewById(R.id.tvSize)
        viewSize = view.findViewById(R.id.viewSize)
        tvColor = view.findViewById(R.id.tvColor)
        viewColor = view.findViewById(R.id.viewColor)

        ivCancel.setOnClickListener {
            onCancelListener?.invoke()
            dialog.dismiss()
        }
        ivConfirm.setOnClickListener {
            val content = editText.text.toString()
            // If the check fails, nothing is confirmed yet and a warning dialog is shown instead
            // of closing.
            if (VerifyUtils.verifyContent(content)) {
                onConfirmListener?.invoke(
                    content,
                    seekBarSize.progress,
                    adapter.currentColor
                )
                dialog.dismiss()
            } else {
                // This local shadows the dialog field, so the callback below reaches the bottom
                // sheet through this@TextSettingDialog.
                val dialog = CommonDoubleDialog.create(
                    activity, "内容包含敏感词", "内容包含手机号，微信号等敏感词，建议修改！", "忽略", "修改"
                )
                // The left button confirms the unchanged content anyway and then closes the bottom
                // sheet. No action is set here for the right button, so the user stays in the
                // editor.
                dialog.onLeftClick = {
                    onConfirmListener?.invoke(
                        content,
                        seekBarSize.progress,
                        adapter.currentColor
                    )
                    this@TextSettingDialog.dialog.dismiss()
                }
                dialog.show()
            }

        }
        tvText.setOnClickListener {
            // Tapping the tab that is already active does nothing, which skips a redundant
            // refresh.
            if (index == TYPE_TEXT) {
                return@setOnClickListener
            }
            index = TYPE_TEXT
            refresh()
        }
        tvSize.setOnClickListener {
            if (index == TYPE_SIZE) {
                return@setOnClickListener
            }
            index = TYPE_SIZE
            refresh()
        }
        tvColor.setOnClickListener {
            if (index == TYPE_COLOR) {
                return@setOnClickListener
            }
            index = TYPE_COLOR
            refresh()
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty input is replaced by a fixed placeholder string, so the listener never gets an
            // empty string. This also fires when updateView calls setText.
            override fun afterTextChanged(s: Editable?) {
                this@TextSettingDialog.onTextListener?.invoke(
                    if (s.toString().isNotEmpty()) s.toString() else "请输入文字"
                )
            }

        })
        seekBarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Passes progress as a Float for live preview, while confirm passes the same
                // progress as an Int. It fires for programmatic changes too, including the one in
                // updateView.
                this@TextSettingDialog.onSizeListener?.invoke(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    /**
     * Loads existing values and always returns to the text tab. Because setText and the progress
     * change trigger the watchers above, the text and size listeners fire during this call. For
     * example, textSize 24.7F sets progress to 24, which the size listener then receives as 24.0F.
     */
    fun updateView(
        content: String = "",
        textSize: Float = 0F,
        color: Int = R.color.white.toColorInt(),
    ) {
        editText.setText(content)
        seekBarSize.progress = textSize.toInt()
        adapter.currentColor = color
        index = TYPE_TEXT
        refresh()
    }

    /**
     * Shows exactly one of the three input panels and its tab indicator, and draws the active tab
     * header in the highlight color and bold, with the others in the normal color and style.
     */
    private fun refresh() {
        editText.visibility = if (index == TYPE_TEXT) View.VISIBLE else View.GONE
        clSize.visibility = if (index == TYPE_SIZE) View.VISIBLE else View.GONE
        rvColor.visibility = if (index == TYPE_COLOR) View.VISIBLE else View.GONE
        tvText.setTextColor(ColorUtils.getColor(if (index == TYPE_TEXT) R.color.color_0f8cff else R.color.color_7d8082))
        tvText.typeface = Typeface.defaultFromStyle(if (index == TYPE_TEXT) Typeface.BOLD else Typeface.NORMAL)
        viewText.visibility = if (index == TYPE_TEXT) View.VISIBLE else View.GONE
        tvSize.setTextColor(ColorUtils.getColor(if (index == TYPE_SIZE) R.color.color_0f8cff else R.color.color_7d8082))
        tvSize.typeface = Typeface.defaultFromStyle(if (index == TYPE_SIZE) Typeface.BOLD else Typeface.NORMAL)
        viewSize.visibility = if (index == TYPE_SIZE) View.VISIBLE else View.GONE
        tvColor.setTextColor(ColorUtils.getColor(if (index == TYPE_COLOR) R.color.color_0f8cff else R.color.color_7d8082))
        tvColor.typeface = Typeface.defaultFromStyle(if (index == TYPE_COLOR) Typeface.BOLD else Typeface.NORMAL)
        viewColor.visibility = if (index == TYPE_COLOR) View.VISIBLE else View.GONE
    }

    fun show() {
        // Showing a dialog for a finishing activity can fail with a window token error, so show is
        // skipped in that case.
        if (activity.isFinishing) {
            return
        }
        dialog.show()
    }

    fun dismiss() {
        // Dismisses only when the sheet is on screen and the activity is not finishing; otherwise
        // the call does nothing.
        if (dialog.isShowing && activity.isFinishing.not()) {
            dialog.dismiss()
        }
    }
}
