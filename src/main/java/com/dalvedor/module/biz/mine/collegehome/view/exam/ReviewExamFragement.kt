/*
 * Shows the review of one exam question: it reads the question and an exam record id from its
 * arguments, fetches that question's details from the CMS server and fills every view once the
 * response arrives. newInstance stores the arguments under the same keys that initView reads back.
 * The fetched detail is kept in a field that the click listeners, descString and the title's image
 * getter read later, so they only work after the response has been handled. The title is HTML
 * whose inline img tag carries a drawable resource id, and getImageGetterInstance turns that id
 * back into a sized drawable.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.adapter.OnSelectedChangeListeners
import com.dalvedor.module.biz.mine.collegehome.adapter.ReviewExamAdapter
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.apis.collegehome.ReviewAnswer
import com.dalvedor.module.sdk.net.apis.collegehome.ReviewExamQuestionDet
import com.dalvedor.module.sdk.net.apis.collegehome.ReviewQuestion
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import kotlinx.android.synthetic.main.module_mine_fragment_review_exam.*

class ReviewExamFragement : BaseLoadingFragment() {
    lateinit var reviewQuestion: ReviewQuestion
    lateinit var reviewExamAdapter: ReviewExamAdapter
    // Set only inside the response handler; reading it earlier throws because it is lateinit.
    lateinit var reviewExamQuestionDet: ReviewExamQuestionDet
    // Holds -1 until initView overwrites it from the arguments.
    var courseExamRecordId: Int = -1

    companion object {
        fun newInstance(
            question: ReviewQuestion,
            courseExamRecordId: Int,
        ): ReviewExamFragement {
            val args = Bundle()
            args.putParcelable("reviewQuestion", question)
            args.putInt("courseExamRecordId", courseExamRecordId)
            val fragment = ReviewExamFragement()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_review_exam
    }

    override fun initView() {
        recycler_review_exam_paper.isNestedScrollingEnabled = false
        // Throws if the fragment was created without a question under this key, for example
        // without newInstance.
        reviewQuestion = arguments?.getParcelable("reviewQuestion")!!
        // getInt already yields 0 when the key is absent; the elvis only covers a null arguments
        // bundle.
        courseExamRecordId = arguments?.getInt("courseExamRecordId") ?: 0
        // The request is keyed by both the exam record and the question's record id, and all view
        // setup waits for the emitted response.
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
            .reviewExamQuestionDet(
                courseExamRecordId,
                reviewQuestion.courseExamRecordQuestionID
            ).compose(RxKtSchedulers.transform(this)).doOnNext {
                // Throws if the response carries no data, so nothing below runs for an empty
                // payload.
                reviewExamQuestionDet = it.data!!
                // A new adapter is built for each response, so answers from an earlier emission
                // are not carried over.
                reviewExamAdapter = ReviewExamAdapter()
                recycler_review_exam_paper.layoutManager =
                    LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                recycler_review_exam_paper.adapter = reviewExamAdapter
                reviewExamAdapter.addData(reviewExamQuestionDet.answers)
                // An empty subject image hides the image view and shows review_exam_image instead;
                // any other value is loaded with Glide.
                if (reviewExamQuestionDet.subjectImage == "") {
                    ivReviewSubjectImage.visibility = View.GONE
                    review_exam_image.visibility = View.VISIBLE
                } else {
                    ivReviewSubjectImage.visibility = View.VISIBLE
                    review_exam_image.visibility = View.GONE
                    Glide.with(ivReviewSubjectImage.context)
                        .load(reviewExamQuestionDet.subjectImage).into(ivReviewSubjectImage)
                }

                Glide.with(ivReviewAnalyseImage.context)
                    .load(reviewExamQuestionDet.analysisImage).into(ivReviewAnalyseImage)


                // Tapping an answer opens the image viewer with a list holding only that answer's
                // image.
                reviewExamAdapter.setOnClickedListener(object : OnSelectedChangeListeners {
                    override fun onChange(item: ReviewAnswer) {
                        val strList = ArrayList<String>()
                        strList.add(item.image)
                        Launcher.enterImageViewActivity(
                            mActivity, 0, 0, strList, false
                        )
                    }
                })
                ivReviewSubjectImage.setOnClickListener {
                    val strList = ArrayList<String>()
                    strList.add(
                        reviewExamQuestionDet.subjectImage
                    )
                    Launcher.enterImageViewActivity(
                        mActivity, 0, 0, strList, false
                    )
                }
                ivReviewAnalyseImage.setOnClickListener {
                    val strList = ArrayList<String>()
                    strList.add(
                        reviewExamQuestionDet.analysisImage
                    )
                    Launcher.enterImageViewActivity(
                        mActivity, 0, 0, strList, false
                    )
                }
                // The title is parsed as HTML so the question type badge from descString renders
                // inline before the subject text.
                tv_review_exam_paper_title.text =
                    Html.fromHtml(descString(), getImageGetterInstance(), null)
                tv_user_select_answer.text = reviewExamQuestionDet.rightAnswerLabel
                tv_long_answer.text = reviewExamQuestionDet.analysis
                tvKnowledge.text = reviewExamQuestionDet.knowledge
                // Status 0 shows the wrong icon, 1 the right icon, and any other value hides the
                // mark.
                when (reviewExamQuestionDet.status) {
                    0 -> {
                        iv_answer_right_or_wrong.visibility = View.VISIBLE
                        iv_answer_right_or_wrong.setImageDrawable(
                            ContextCompat.getDrawable(
                                mActivity,
                                R.drawable.icon_answer_wrong
                            )
                        )
                    }
                    1 -> {
                        iv_answer_right_or_wrong.visibility = View.VISIBLE
                        iv_answer_right_or_wrong.setImageDrawable(
                            ContextCompat.getDrawable(
                                mActivity,
                                R.drawable.icon_answer_right
                            )
                        )
                    }
                    else -> {
                        iv_answer_right_or_wrong.visibility = View.GONE
                    }
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    // Left empty because all loading starts from initView.
    override fun initData() {
    }

    override fun initEvent() {
    }

    private fun descString(): String {
        // Question type 1 gets the single-choice badge; every other type gets the multi badge.
        val res = if (reviewExamQuestionDet.questionType == 1) {
            R.drawable.single_background
        } else {
            R.drawable.multi_background
        }
        // The resource id is written as the img src so the image getter can parse it back; the
        // literal spaces separate number, badge and subject.
        return "${reviewExamQuestionDet.questionNumber}.    <img src='$res'/>                 ${reviewExamQuestionDet.subject}"
    }

    private fun getImageGetterInstance(): Html.ImageGetter {
        return Html.ImageGetter { p0 ->
            val id: Int = p0?.toIntOrNull() ?: return@ImageGetter null
            val drawable = resources.getDrawable(id)

            // img src holds a drawable resource id; scale it to a fixed height
            var w = (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight).toInt() * 24
            // The ratio is truncated before multiplying, so any image narrower than it is tall
            // gives 0; for 30 by 40 this falls back to the intrinsic width of 30.
            if (w == 0) {
                w = drawable.intrinsicWidth
            }

            // For a 100 by 40 drawable the ratio 2.5 truncates to 2, w becomes 48 and the bounds
            // are 72 wide by 18 high.
            drawable.setBounds(0, 0, w * 3 / 2, 18)
            drawable
        }
    }
}
