/*
 * Shows a centered, full-width dialog whose content is chosen from two integers passed in through
 * newInstance's argument bundle. onViewCreated reads them back and calls setAllText: a nonzero
 * first count shows the unfinished state with that count, and zero shows the finished state with
 * the second count. Each of the four clickable views reports its own view id to listener and then
 * dismisses the dialog, so listener must be assigned before any click.
 */
package com.dalvedor.module.biz.mine.collegehome.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.biz.mine.R

class ExamDialogFragment : DialogFragment() {
    /**
     * The caller must set this before the user taps anything; the clicked view's id is how one
     * callback tells the four actions apart.
     */
    lateinit var listener: OnPositiveClickListener

    interface OnPositiveClickListener {
        fun onPositiveClick(id: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.module_mine_fragment_exam_dialog, container, false)
    }

    /**
     * Window sizing is done here because the dialog's window exists by onStart; the transparent
     * background lets the layout's own background show instead of the default dialog frame.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null && dialog!!.window != null) {
            val window = dialog!!.window
            val params = window!!.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Both fields are overwritten from the arguments in onViewCreated, so the initial zeros never
     * reach the screen.
     */
    var count = 0
    var totalCount = 0
    /**
     * Uses requireView, so it is valid only after onCreateView has returned a view. Both branches
     * set the same six views, giving tv_finish_submit_now and _unfinished_answer opposite
     * visibilities so that only one action area shows; count is displayed as given.
     */
    fun setAllText(isfinish: Boolean, count: String) {
        if (isfinish){
            requireView().findViewById<TextView>(R.id.tv_is_answered).text = "恭喜你！答题完毕"
            requireView().findViewById<ImageView>(R.id.iv_is_answered_image).setImageResource(R.drawable.icon_answer_finished)
            requireView().findViewById<TextView>(R.id.tv_un_unswered_count).text=count
            requireView().findViewById<TextView>(R.id.tv_is_answered_name).text="答题数"
            requireView().findViewById<TextView>(R.id.tv_finish_submit_now).visibility= View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id._unfinished_answer).visibility=View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.tv_is_answered).text = "试题还未答完"
            requireView().findViewById<ImageView>(R.id.iv_is_answered_image).setImageResource(R.drawable.icon_answer_unfinished)
            requireView().findViewById<TextView>(R.id.tv_un_unswered_count).text=count
            requireView().findViewById<TextView>(R.id.tv_is_answered_name).text="未答题数"
            requireView().findViewById<TextView>(R.id.tv_finish_submit_now).visibility=View.GONE
            requireView().findViewById<LinearLayout>(R.id._unfinished_answer).visibility=View.VISIBLE

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set click listeners for the buttons
        requireView().findViewById<TextView>(R.id.tv_submit_right_now).setOnClickListener {
            listener.onPositiveClick(
                requireView().findViewById<TextView>(R.id.tv_submit_right_now).id)
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_continue_answer).setOnClickListener {
            listener.onPositiveClick(requireView().findViewById<TextView>(R.id.tv_continue_answer).id)
            dismiss()
        }

        requireView().findViewById<View>(R.id.view_exam_seperate_image).setOnClickListener {
            listener.onPositiveClick(requireView().findViewById<View>(R.id.view_exam_seperate_image).id)
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_finish_submit_now).setOnClickListener {
            listener.onPositiveClick(requireView().findViewById<TextView>(R.id.tv_finish_submit_now).id)
            dismiss()
        }

        // getInt returns 0 for a missing key, which would select the finished branch below.
        count = requireArguments().getInt("PaperCount")
        totalCount=requireArguments().getInt("totalcourseExamRecord")

        val totalCount2=totalCount
        // For example, newInstance(3, 10) shows "3" in the unfinished state, while newInstance(0,
        // 10) shows "10" in the finished state.
        if (count!=0){
            setAllText(false,count.toString())
        }else{
            setAllText(true,totalCount2.toString())
        }



    }



    companion object {
        /**
         * These keys must match the ones read in onViewCreated; arguments are restored when the
         * fragment is recreated.
         */
        fun newInstance(count:Int,courseExamRecord:Int): ExamDialogFragment {
            val args = Bundle()
            args.putInt("PaperCount",count)
            args.putInt("totalcourseExamRecord",courseExamRecord)

            val fragment = ExamDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
