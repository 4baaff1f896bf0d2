/*
 * Shows a bottom-sheet dialog of exam questions in a six-column grid, built from one of two
 * argument types. A serialized CourseExamRecordsEntity has its Content JSON parsed into Question
 * items, while a parcelable ReviewExamRecord supplies its questions directly. onViewCreated reads
 * the arguments, picks the adapter and wires the clicks. onStart then sizes the window and applies
 * pageIndex through setPageIndexWithView, which highlights the current item and enables or greys
 * the previous and next controls. Callers set listener, plus the item listener for the chosen
 * mode, before the user taps, and call setPageIndex before the dialog starts.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.adapter.ReviewTotalExamAdapter
import com.dalvedor.module.biz.mine.collegehome.adapter.TotalPaperAdapter
import com.dalvedor.module.sdk.domain.entity.CourseExamRecordsEntity
import com.dalvedor.module.sdk.net.apis.collegehome.Question
import com.dalvedor.module.sdk.net.apis.collegehome.ReviewExamRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PaperCountDialogFragment : DialogFragment() {
    private var root: View? = null
    lateinit var rlTotalPaper: RecyclerView
    private lateinit var totalPaperAdapter: TotalPaperAdapter
    private lateinit var reviewTotalExamAdapter: ReviewTotalExamAdapter
    /**
     * Receives the view id of the previous, next and ll_count_agains controls when they are
     * tapped.
     */
    lateinit var listener: OnPositiveClickListener
    lateinit var reviewAdapterListener: OnReviewAdapterItemClickListener
    lateinit var adapterListener: OnAdapterItemClickListener
    var reviewExamRecord: ReviewExamRecord? = null
    var questions: CourseExamRecordsEntity? = null
    /**
     * Total question count, taken from examQuestionCount rather than from the list size; it fills
     * the "/count" label and marks the last question in setPageIndexWithView.
     */
    var count = 0
    /**
     * True only when there is no review record and an exam entity is present; it decides which of
     * the two lateinit adapters gets created, so only that one may be read.
     */
    var isFromExamQuestion = true

    companion object {
        private val KEY_PAPER_QUESTION_COUNT = "PaperCountQuestion"
        private val REVIEW_PAPER_QUESTION_COUNT = "reviewExamRecord"
        /**
         * Stores the entity as Serializable, so onViewCreated later finds no review record and
         * builds the exam-mode grid.
         */
        fun newInstance(question: CourseExamRecordsEntity): PaperCountDialogFragment {
            val bundle = Bundle()
            bundle.putSerializable(KEY_PAPER_QUESTION_COUNT, question)
            val fragment = PaperCountDialogFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Stores the record as Parcelable; a non-null record forces review mode in onViewCreated.
         */
        fun newInstance(reviewExamRecord: ReviewExamRecord): PaperCountDialogFragment {
            val bundle = Bundle()
            bundle.putParcelable(REVIEW_PAPER_QUESTION_COUNT, reviewExamRecord)
            val fragment = PaperCountDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * One-based index of the current question, applied in onStart; left at -1, the label shows
     * "-1", no grid item matches and both arrows stay enabled through the final else branch.
     */
    private var pageIndex = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.module_mine_all_paper_question_count, container, false)
        return root
    }

    /**
     * Runs after onViewCreated, so the adapters exist by the time setPageIndexWithView is called
     * at the end.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                val lp = attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                // Bottom sheet covering two thirds of the screen height
                lp.height =
                    getActivity()!!.windowManager.defaultDisplay.height * 2 / 3
                // With full width and two-thirds height, gravity BOTTOM anchors the window to the
                // screen's lower edge; for example, a 1920-pixel display gives a 1280-pixel sheet.
                lp.gravity = Gravity.BOTTOM
                attributes = lp
                setWindowAnimations(R.style.AnimBottom)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCanceledOnTouchOutside(true)
            }
        }
        // Reapplies the stored index each time the dialog starts, including after it returns from
        // the background.
        setPageIndexWithView(pageIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both keys are read every time; the key that was not supplied yields null, and the
        // nullable cast below allows that.
        reviewExamRecord = arguments!!.getParcelable(REVIEW_PAPER_QUESTION_COUNT)
        questions = arguments!!.getSerializable(KEY_PAPER_QUESTION_COUNT) as CourseExamRecordsEntity?
        isFromExamQuestion = reviewExamRecord == null && questions != null

        // The two branches differ only in the data source, the adapter type and the listener that
        // receives item clicks.
        if (isFromExamQuestion) {
            totalPaperAdapter = TotalPaperAdapter()
            // The label and the last-question check use this count, while the highlight loop uses
            // the parsed list size, so the two can disagree.
            count = questions!!.examQuestionCount
            requireView().findViewById<TextView>(R.id.paper_total_counts).text = "/$count"
            rlTotalPaper = requireView().findViewById(R.id.rl_total_paper_test)
            rlTotalPaper.layoutManager = GridLayoutManager(getActivity(), 6)
            rlTotalPaper.adapter = totalPaperAdapter
            // Content is parsed as a JSON array of Question; malformed JSON makes Gson throw here,
            // before any click handlers are attached.
            val list: MutableList<Question> = Gson().fromJson(
                questions!!.Content,
                object : TypeToken<MutableList<Question?>?>() {}.type
            )
            totalPaperAdapter.addData(list)
            // Forwards the adapter position and the adapter to adapterListener, then closes the
            // dialog so the caller can move to that question.
            totalPaperAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                adapterListener.onItemClick(position, adapter as TotalPaperAdapter, view)
                dismiss()
            }
        } else {
            reviewTotalExamAdapter = ReviewTotalExamAdapter()
            count = reviewExamRecord!!.examQuestionCount
            requireView().findViewById<TextView>(R.id.paper_total_counts).text = "/$count"
            rlTotalPaper = requireView().findViewById(R.id.rl_total_paper_test)
            rlTotalPaper.layoutManager = GridLayoutManager(getActivity(), 6)
            rlTotalPaper.adapter = reviewTotalExamAdapter
            reviewTotalExamAdapter.addData(reviewExamRecord!!.questions)
            // Same flow as the exam branch, but reviewAdapterListener receives the click.
            reviewTotalExamAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                reviewAdapterListener.onItemClick(position, adapter as ReviewTotalExamAdapter, view)
                dismiss()
            }
        }

        // These listeners are set before onStart runs setPageIndexWithView; setOnClickListener
        // makes a view clickable, so this order lets the later isClickable = false take effect.
        requireView().findViewById<TextView>(R.id.tv_up_last_question).setOnClickListener {
            listener.onPositiveClick(requireView().findViewById<TextView>(R.id.tv_up_last_question).id)
        }
        // The arrows report their id but keep the dialog open, so the caller can step and then
        // update it through setPageIndexWithView.
        requireView().findViewById<TextView>(R.id.tv_up_next_question).setOnClickListener {
            listener.onPositiveClick(requireView().findViewById<TextView>(R.id.tv_up_next_question).id)
        }
        // Unlike the arrows, this control dismisses the dialog after reporting its id.
        requireView().findViewById<LinearLayout>(R.id.ll_count_agains).setOnClickListener {
            listener.onPositiveClick(requireView().findViewById<LinearLayout>(R.id.ll_count_agains).id)
            dismiss()
        }
    }

    interface OnPositiveClickListener {
        fun onPositiveClick(id: Int)
    }

    interface OnAdapterItemClickListener {
        fun onItemClick(position: Int, adapter: TotalPaperAdapter, view: View)
    }

    interface OnReviewAdapterItemClickListener {
        fun onItemClick(position: Int, adapter: ReviewTotalExamAdapter, view: View)
    }

    /**
     * Only stores the value; it shows on screen at the next onStart, so it may be called before
     * the view exists.
     */
    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    /**
     * Needs the view and the active adapter to exist, so it only works after onViewCreated;
     * requireView throws before that.
     */
    fun setPageIndexWithView(index: Int) {
        requireView().findViewById<TextView>(R.id.tv_already_answer_counts).text = index.toString()
        if (isFromExamQuestion) {

            // Walks the positions from size down to 1 and sets currentIndex only when index falls
            // in that range; with 10 questions, index 3 sets currentIndex to 3 with one refresh,
            // while 0 or 11 leave the old highlight.
            for (i in totalPaperAdapter.data.lastIndex + 1 downTo 1) {
                if (i == index) {
                    totalPaperAdapter.currentIndex = index
                    totalPaperAdapter.notifyDataSetChanged()
                }
            }
        } else {

            for (i in reviewTotalExamAdapter.data.lastIndex + 1 downTo 1) {
                if (i == index) {
                    reviewTotalExamAdapter.currentIndex = index
                    reviewTotalExamAdapter.notifyDataSetChanged()
                }
            }
        }
        // On the first question, previous is always greyed and unclickable; next is also disabled
        // when there is only one question.
        if (index == 1) {
            if (count == 1) {
                requireView().findViewById<TextView>(R.id.tv_up_last_question)
                    .setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.time_blue_tag_unselected
                        )
                    )
                requireView().findViewById<TextView>(R.id.tv_up_next_question)
                    .setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.time_blue_tag_unselected
                        )
                    )
                requireView().findViewById<TextView>(R.id.tv_up_next_question).isClickable = false
                requireView().findViewById<TextView>(R.id.tv_up_last_question).isClickable = false
            } else {
                requireView().findViewById<TextView>(R.id.tv_up_last_question)
                    .setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.time_blue_tag_unselected
                        )
                    )
                requireView().findViewById<TextView>(R.id.tv_up_last_question).isClickable = false
                requireView().findViewById<TextView>(R.id.tv_up_next_question)
                    .setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.time_blue_tag_selected
                        )
                    )
                requireView().findViewById<TextView>(R.id.tv_up_next_question).isClickable = true
            }
        } else if (index == count) {
            requireView().findViewById<TextView>(R.id.tv_up_next_question).setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.time_blue_tag_unselected
                )
            )
            requireView().findViewById<TextView>(R.id.tv_up_next_question).isClickable = false
            requireView().findViewById<TextView>(R.id.tv_up_last_question).setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.time_blue_tag_selected
                )
            )
            requireView().findViewById<TextView>(R.id.tv_up_last_question).isClickable = true
        } else {
            requireView().findViewById<TextView>(R.id.tv_up_last_question).setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.time_blue_tag_selected
                )
            )
            requireView().findViewById<TextView>(R.id.tv_up_last_question).isClickable = true
            requireView().findViewById<TextView>(R.id.tv_up_next_question).setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.time_blue_tag_selected
                )
            )
            requireView().findViewById<TextView>(R.id.tv_up_next_question).isClickable = true
        }

    }
}
