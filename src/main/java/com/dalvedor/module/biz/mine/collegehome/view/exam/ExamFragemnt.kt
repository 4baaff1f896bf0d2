/*
 * Shows one exam question with its answer options and records the user's choices. `initView` reads
 * the `Question` and `CourseExamRecord` from the arguments. It shows either the subject image or a
 * placeholder, renders the numbered title, copies the saved selection into `ExamPaperAdapter` and
 * fills the list. Each option tap changes `question.selectedAnswer`, then has the host activity
 * save the question and refresh its answer card.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.adapter.ExamPaperAdapter
import com.dalvedor.module.biz.mine.collegehome.adapter.OnSelectedChangeListener
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.extensions.closeAnimator
import com.dalvedor.module.sdk.net.apis.collegehome.Answer
import com.dalvedor.module.sdk.net.apis.collegehome.CourseExamRecord
import com.dalvedor.module.sdk.net.apis.collegehome.Question
import com.dalvedor.module.sdk.router.Launcher

class ExamFragemnt : BaseLoadingFragment() {

    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_exam_paper
    }

    override fun initView() {
        // Both arguments are required and are read with !!, so the fragment must be created
        // through `newInstance`, which stores them under these same keys.
        question = arguments?.getParcelable<Question>("PaperQuestion")!!
        courseRecord = arguments?.getParcelable<CourseExamRecord>("courseRecord")!!

        examPaperAdapter = ExamPaperAdapter(question)
        val ivSubjectImage: ImageView = view!!.findViewById(R.id.ivSubjectImage)
        val viewExamImage: View = view!!.findViewById(R.id.view_exam_image)
        // With no subject image, the image view is hidden and the placeholder view is shown
        // instead.
        if (question.subjectImage == "") {
            ivSubjectImage.visibility = View.GONE
            viewExamImage.visibility = View.VISIBLE
        } else {
            ivSubjectImage.visibility = View.VISIBLE
            viewExamImage.visibility = View.GONE
            Glide.with(ivSubjectImage.context).load(question.subjectImage).into(ivSubjectImage)
        }

        ivSubjectImage.setOnClickListener {
            val list: ArrayList<String> = ArrayList()
            list.add(question.subjectImage)
            Launcher.enterImageViewActivity(mActivity, 0, 0, list, false)
        }

        val onSelectedChangeListener = object : OnSelectedChangeListener {
            override fun onChange(item: Answer) {
                // Type 1 keeps at most one label by replacing the selection. Any other type
                // toggles the tapped label, so tapping "B" twice leaves it unselected.
                if (question.questionType == 1) {
                    question.selectedAnswer.clear()
                    question.selectedAnswer.add(item.label)
                } else {
                    if (question.selectedAnswer.contains(item.label)) {
                        question.selectedAnswer.remove(item.label)
                    } else {
                        question.selectedAnswer.add(item.label)
                    }
                }
                (mActivity as CollegeExamPaperActivity).saveData(question, courseRecord)
                //刷新当前的答题卡内容
                (mActivity as CollegeExamPaperActivity).updateData()
            }
        }

        examPaperAdapter.setOnSelectedChangeListener(onSelectedChangeListener)
        examPaperAdapter.setOnClickedListener(object : OnSelectedChangeListener {
            override fun onChange(item: Answer) {
                val mutableList = ArrayList<String>()
                mutableList.add(item.image)
                //点击后进行预览图片
                Launcher.enterImageViewActivity(mActivity, 0, 0, mutableList, false)
            }

        })

        val tvPaperTitle: TextView = view!!.findViewById(R.id.tv_exam_paper_title)
        tvPaperTitle.text = Html.fromHtml(descString(), getImageGetterInstance(), null)

        val recyclerViewExamPaper: RecyclerView = view!!.findViewById(R.id.recycler_view_exam_paper)
        recyclerViewExamPaper.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        recyclerViewExamPaper.adapter = examPaperAdapter
        recyclerViewExamPaper.closeAnimator()


        // For type 1, the first label found in the order A to F becomes the adapter index, so a
        // saved "C" gives index 2. A label outside A to F leaves `selectIndex` unset. Type 2
        // copies every saved label into `selectList`.
        if (question.questionType == 1) {
            if (question.selectedAnswer.contains("A")) {
                examPaperAdapter.selectIndex = 0
            } else if (question.selectedAnswer.contains("B")) {
                examPaperAdapter.selectIndex = 1
            } else if (question.selectedAnswer.contains("C")) {
                examPaperAdapter.selectIndex = 2
            } else if (question.selectedAnswer.contains("D")) {
                examPaperAdapter.selectIndex = 3
            } else if (question.selectedAnswer.contains("E")) {
                examPaperAdapter.selectIndex = 4
            } else if (question.selectedAnswer.contains("F")) {
                examPaperAdapter.selectIndex = 5
            }
        } else if (question.questionType == 2) {
            examPaperAdapter.selectList.addAll(question.selectedAnswer)
        }

        // This runs last, after the saved selection has been copied into the adapter.
        examPaperAdapter.replaceData(question.answers)
    }

    private fun descString(): String {
        val drawable = if (question.questionType == 1) {
            R.drawable.single_background
        } else {
            R.drawable.multi_background
        }
        // The img src is the drawable's resource id as a number; `getImageGetterInstance` parses
        // that number back into a drawable.
        return "${question.questionNumber}.    <img src='${drawable}'/>" + "               ${question.subject}"
    }

    private fun getImageGetterInstance(): Html.ImageGetter {
        return Html.ImageGetter {

            // A src that is not a number, such as an image in the subject itself, gets no drawable.
            val id: Int = it?.toIntOrNull() ?: return@ImageGetter null
            val drawable = resources.getDrawable(id)
            // The width-to-height ratio is truncated to an integer before scaling. A 60×20
            // drawable gives 3×24 = 72, so its bounds are 108 wide and 18 high. A 20×40 drawable
            // truncates to 0 and falls back to its intrinsic width, giving 30.
            val intHeight = (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight).toInt() * 24
            drawable.setBounds(0, 0, 3*(if (intHeight == 0) drawable.intrinsicWidth else intHeight)/2, 18)
            drawable
        }
    }


    override fun initData() {

    }

    override fun initEvent() {

    }

    /**
     * These three are assigned only in `initView`; reading them earlier throws.
     */
    lateinit var examPaperAdapter: ExamPaperAdapter
    lateinit var question: Question
    lateinit var courseRecord: CourseExamRecord
    companion object {
        /**
         * Builds the fragment with the arguments `initView` requires.
         */
        fun newInstance(question: Question, courseRecord: CourseExamRecord): ExamFragemnt {
            val args = Bundle()
            args.putParcelable("PaperQuestion", question)
            args.putParcelable("courseRecord", courseRecord)
            val fragment = ExamFragemnt()
            fragment.arguments = args
            return fragment
        }
    }
}
