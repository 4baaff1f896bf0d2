/*
 * Shows three security questions and checks the user's typed answers against the expected values
 * stored with them. The host loads the list through refreshProblems. initView fills the question
 * labels, and it runs again each time the fragment is shown after being hidden. Submit hands the
 * list to the activity-scoped ProblemViewModel only when all three answers match.
 */
package com.dalvedor.module.biz.mine.certification.fragment

import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelStoreOwner

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.CertificationProblemActivity
import com.dalvedor.module.biz.mine.certification.viewmodel.ProblemViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.utils.ToastUtils

class ProblemValidationFragment : BaseVMFragment<ProblemViewModel>() {

    /**
     * Filled only through refreshProblems; each item's Name is the question text and its Value the
     * expected answer.
     */
    private val problems: ArrayList<SourceItem> by lazy {
        arrayListOf()
    }

    override fun getLayoutId() = R.layout.module_mine_fragment_certification_problem_validation

    override fun getViewModel() = ProblemViewModel::class.java

    /**
     * Returns the host activity, so this ViewModel instance is shared with that activity and any
     * other fragment scoped the same way.
     */
    override fun getOwner(owner: ViewModelStoreOwner) = requireActivity()

    override fun initView() {
        // Labels are set only when the list holds exactly three items; any other size leaves them
        // as they were.
        if (problems.size == 3) {
            view!!.findViewById<TextView>(R.id.mTvQuestion1)?.text = problems[0].Name
            view!!.findViewById<TextView>(R.id.mTvQuestion2)?.text = problems[1].Name
            view!!.findViewById<TextView>(R.id.mTvQuestion3)?.text = problems[2].Name
        }
    }

    override fun initEvent() {
        view!!.findViewById<Button>(R.id.mBtLastStep).setOnClickListener {
            (requireActivity() as CertificationProblemActivity).lastStep()
        }

        view!!.findViewById<Button>(R.id.mBtSubmit).setOnClickListener {
            val answer1 = view!!.findViewById<EditText>(R.id.mEtAnswer1).text.toString().trim()
            val answer2 = view!!.findViewById<EditText>(R.id.mEtAnswer2).text.toString().trim()
            val answer3 = view!!.findViewById<EditText>(R.id.mEtAnswer3).text.toString().trim()

            // Checks run in order. With all fields filled and answers wrong, right, wrong, only
            // the message for answer one appears. User input is trimmed before comparison, while
            // Value is compared exactly as stored.
            if (TextUtils.isEmpty(answer1) || TextUtils.isEmpty(answer2) || TextUtils.isEmpty(answer3)) {
                ToastUtils.showShortMsg(requireActivity(), "请验证完三个问题")
            } else if (problems[0].Value != answer1) {
                ToastUtils.showShortMsg(requireActivity(), "答案一错误，请重新作答！")
            } else if (problems[1].Value != answer2) {
                ToastUtils.showShortMsg(requireActivity(), "答案二错误，请重新作答！")
            } else if (problems[2].Value != answer3) {
                ToastUtils.showShortMsg(requireActivity(), "答案三错误，请重新作答！")
            } else {
                mViewModel.updateProblem(problems)
            }
        }
    }

    fun refreshProblems(list: ArrayList<SourceItem>) {
        problems.clear()
        problems.addAll(list)
    }

    /**
     * Running initView again here lets a list passed to refreshProblems while the fragment was
     * hidden reach the labels once it is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initView()
        }
    }

}
