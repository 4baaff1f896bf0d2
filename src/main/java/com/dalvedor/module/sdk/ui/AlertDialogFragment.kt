/*
 * Shows a confirm dialog whose title and description come from the arguments bundle that
 * newInstance writes. Every other setting is a plain property the caller sets before the dialog is
 * shown. onStart makes the window full width and centered, clears its background and applies
 * onTouchOutside. onViewCreated then reads the properties once to fill and hide views and wire
 * both buttons. Clicks go to the OnButtonClickListener stored by newInstance, which receives the
 * fragment itself, since neither button dismisses the dialog here.
 */
package com.dalvedor.module.sdk.ui

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.sdk.R

class AlertDialogFragment : DialogFragment() {

    /**
     * Read lazily on first use, so arguments must already hold the bundle; a missing key or bundle
     * yields null, which onViewCreated treats as empty.
     */
    private val title: String? by lazy { arguments?.getString("title") }
    private val description: String? by lazy { arguments?.getString("description") }
    var isTitleBold = false
    /**
     * Renaming the generated setter for the JVM keeps it from clashing with the explicit
     * setPositiveText below, which has the same signature.
     */
    @set:JvmName("positiveText")
    var positiveText: String? = null
    var negativeText: String? = null
    /**
     * -1 means unset; any other value is treated as a color resource id passed to
     * ContextCompat.getColor, not as a color int.
     */
    var negativeColor = -1
    var descriptionGravity = Gravity.CENTER
    /**
     * Extra spacing added to each description line, in pixels, with the line spacing multiplier
     * held at 1.
     */
    var descriptionLineSpacingExtra = 0F
    @set:JvmName("negativeVisibility")
    var negativeVisibility = true
    //用于判断点击外部
    var onTouchOutside = false

    //提示复选框是否可见
    var isShowNoHint = false

    /**
     * Called after onPositiveClick with the hint checkbox's checked state; the negative button
     * never reports it.
     */
    var onNoHintClickListener: ((isHint: Boolean) -> Unit)? = null

    fun setPositiveText(text: String?) { positiveText = text }

    fun setNegativeVisibility(visibility: Boolean) { negativeVisibility = visibility }

    companion object {
        const val TAG = "simple_alert_dialog"
        fun newInstance(
            title: String?,
            description: String?,
            listener: OnButtonClickListener
        ): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("description", description)
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.module_sdk_fragment_alert_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let {
            val window = dialog.window
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER
                window.attributes = layoutParams
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Read only here, so onTouchOutside must be set before the dialog starts.
                dialog.setCanceledOnTouchOutside(onTouchOutside)
            }
        }
    }

    interface OnButtonClickListener {
        fun onPositiveClick(dialog: AlertDialogFragment)
        fun onNegativeClick(dialog: AlertDialogFragment)
    }

    private var listener: OnButtonClickListener? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each setting below is read once here, so changing a property after the view exists has
        // no effect until the view is created again.
        if (negativeColor != -1)
            requireView().findViewById<TextView>(R.id.mTvNegative)
                .setTextColor(ContextCompat.getColor(requireActivity(), negativeColor))
        if (!TextUtils.isEmpty(negativeText))
            requireView().findViewById<TextView>(R.id.mTvNegative).text = negativeText
        requireView().findViewById<TextView>(R.id.mTvNegative).visibility =
            if (negativeVisibility) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.mTvNegative).setOnClickListener {
            listener?.onNegativeClick(this@AlertDialogFragment)
        }
        if (!TextUtils.isEmpty(positiveText))
            requireView().findViewById<TextView>(R.id.mTvPositive).text = positiveText
        requireView().findViewById<TextView>(R.id.mTvPositive).setOnClickListener {
            listener?.onPositiveClick(this@AlertDialogFragment)
            // Reports mCbHint's state even when isShowNoHint has hidden its row.
            onNoHintClickListener?.invoke(requireView().findViewById<CheckBox>(R.id.mCbHint).isChecked)
        }
        // INVISIBLE rather than GONE keeps an empty title's space in the layout, while a hidden
        // negative button collapses.
        requireView().findViewById<TextView>(R.id.mTvDialogTitle).visibility =
            if (TextUtils.isEmpty(title)) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.mTvDialogTitle).text = title
        if (isTitleBold)
            requireView().findViewById<TextView>(R.id.mTvDialogTitle).typeface = Typeface.DEFAULT_BOLD
        requireView().findViewById<TextView>(R.id.mTvDescription).visibility =
            if (TextUtils.isEmpty(description)) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.mTvDescription).text = description
        requireView().findViewById<TextView>(R.id.mTvDescription).gravity = descriptionGravity
        requireView().findViewById<TextView>(R.id.mTvDescription)
            .setLineSpacing(descriptionLineSpacingExtra, 1f)
        requireView().findViewById<LinearLayout>(R.id.mLlHint).visibility =
            if (isShowNoHint) View.VISIBLE else View.GONE
    }
}
