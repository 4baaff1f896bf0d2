/*
 * Shows a centred dialog with a transparent window background that explains the month-on-month
 * (环比) and year-on-year (同比) growth-rate formulas, each with its label prefix coloured and bold.
 * The view is inflated in onCreateView, the texts are set in onViewCreated, and the window is
 * sized in onStart. Setting isOne before the view is created hides the first text view and puts
 * the month-on-month text in the second.
 */
package com.dalvedor.module.biz.mine.monthlystatics

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.biz.mine.R

class RatioDialogFragment : DialogFragment() {

    lateinit var listener: OnPositiveClickListener
    /**
     * Read only in onViewCreated, so it must be set before the view is created; later changes have
     * no effect.
     */
    var isOne = false

    companion object {
        fun newInstance(): RatioDialogFragment {
            return RatioDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.module_mine_fragment_ratio_dialog, container, false)
        return v
    }

    override fun onStart() {
        super.onStart()
        // Width matches the parent and height wraps the content, and the transparent drawable
        // replaces the default dialog window background.
        dialog?.window?.run {
            attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                attributes = this
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //环比
        var spannableString = SpannableString("环比：本期所选时间段与上期同段时间的变化幅度。环比增长率=(本期数-上期数)/上期数x 100%。")
        // Range 0 to 3 covers the two-character label plus its full-width colon, e.g. 环比：.
        // INCLUSIVE_EXCLUSIVE means text inserted at index 0 would also take the colour.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.house_text_type)), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.mTvRoundRatio).text = spannableString

        //同比
        spannableString = SpannableString("同比：本期所选时间段与上年同期同段时间的变化幅度。同比增长率=(本期数-同期数)/同期数x 100%。")
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.house_text_type)), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.mTvRatio).text = spannableString

        // When true, only mTvRatio stays visible and it shows the month-on-month text, so the
        // year-on-year explanation is not shown at all.
        if (isOne) {
            requireView().findViewById<TextView>(R.id.mTvRoundRatio).visibility = View.GONE

            //同比位置改为显示环比
            spannableString = SpannableString("环比：本期所选时间段与上期同段时间的变化幅度。环比增长率=(本期数-上期数)/上期数x 100%。")
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.house_text_type)), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.mTvRatio).text = spannableString
        }

        // Tapping mTvKnow only dismisses the dialog.
        requireView().findViewById<TextView>(R.id.mTvKnow).setOnClickListener {
            dismiss()
        }
    }


    interface OnPositiveClickListener {
        fun onPositiveClick(id: Int)
    }
}
