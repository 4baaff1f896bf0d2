/*
 * Lets the user choose three security questions from a fixed list, type an answer for each, and
 * hand the three pairs to the hosting CertificationProblemActivity. Tapping a question slot opens
 * ChooseListItemActivity with request code 1, 2 or 3. onActivityResult then writes the chosen name
 * back into the slot that matches the code. Before the chooser starts, editingQuestion records the
 * tapped slot's text so that getProblemList can hide questions held by the other slots. The next
 * button checks that all three questions are set and that each answer is long enough, then passes
 * the pairs on in slot order.
 */
package com.dalvedor.module.biz.mine.certification.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.widget.Button
import androidx.lifecycle.ViewModelStoreOwner
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.CertificationProblemActivity
import com.dalvedor.module.biz.mine.certification.viewmodel.ProblemViewModel
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.utils.ToastUtils

class ProblemSettingFragment : BaseVMFragment<ProblemViewModel>() {
    /**
     * Defaults to 0 when there are no arguments. A value of 1 relabels the next button with the
     * confirm string.
     */
    val enterType  by lazy { arguments?.getInt("enterType")?:0 }
    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_certification_problem_setting
    }

    /**
     * Ignores the owner passed in and returns the host activity as the ViewModelStoreOwner for
     * ProblemViewModel.
     */
    override fun getOwner(owner: ViewModelStoreOwner): ViewModelStoreOwner {
        return requireActivity()
    }

    override fun getViewModel(): Class<ProblemViewModel> {
        return ProblemViewModel::class.java
    }

    /**
     * Every question and answer field gets start/center-vertical gravity. Each answer also gets a
     * 15-character LengthFilter, which replaces any filters the field already had. Together with
     * the 2-character minimum checked on submit, this keeps answers between 2 and 15 characters.
     */
    override fun initView() {
        requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion1).editTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        requireView().findViewById<ContractItemEditorView>(R.id.mCvAnswer1).editTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        requireView().findViewById<ContractItemEditorView>(R.id.mCvAnswer1).editTextView.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(15)
        )
        requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion2).editTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        requireView().findViewById<ContractItemEditorView>(R.id.mCvAnswer2).editTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        requireView().findViewById<ContractItemEditorView>(R.id.mCvAnswer2).editTextView.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(15)
        )
        requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion3).editTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        requireView().findViewById<ContractItemEditorView>(R.id.mCvAnswer3).editTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        requireView().findViewById<ContractItemEditorView>(R.id.mCvAnswer3).editTextView.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(15)
        )
        // This changes only the label. The click handler behaves the same in both modes.
        if(enterType == 1){
            requireView().findViewById<Button>(R.id.mBtNext).text = getString(R.string.confirm)
        }
    }

    override fun initEvent() {

        // Passes the slot's current text, which becomes both the preselected value and
        // editingQuestion, plus the request code that routes the result back to this slot.
        requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion1).setOnEditTextClickListener {
            enterChooseActivity(
                requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion1).editText,
                REQUEST_CODE_QUESTION_1
            )
        }

        requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion2).setOnEditTextClickListener {
            enterChooseActivity(
                requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion2).editText,
                REQUEST_CODE_QUESTION_2
            )
        }
        requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion3).setOnEditTextClickListener {
            enterChooseActivity(
                requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion3).editText,
                REQUEST_CODE_QUESTION_3
            )
        }

        // Checks run in a fixed order: all three questions, then answer 1, 2 and 3. Only the first
        // failure shows a toast, and the handler stops there.
        requireView().findViewById<Button>(R.id.mBtNext).setOnClickListener {
            val question1 = requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion1).editText
            val question2 = requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion2).editText
            val question3 = requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion3).editText
            val answer1 = requireView().findViewById<ContractItemEditorView>(R.id.mCvAnswer1).editText
            val answer2 = requireView().findViewById<ContractItemEditorView>(R.id.mCvAnswer2).editText
            val answer3 = requireView().findViewById<ContractItemEditorView>(R.id.mCvAnswer3).editText
            //step1. 校验非空
            if (TextUtils.isEmpty(question1) || TextUtils.isEmpty(question2) || TextUtils.isEmpty(question3)) {
                ToastUtils.showShortMsg(requireActivity(), "请设置完成三个问题")
                return@setOnClickListener
            }
            // Length counts raw characters without trimming. For example, "ab" passes and "a"
            // fails.
            if (answer1.length < 2) {
                ToastUtils.showShortMsg(requireActivity(), "问题一的答案不能小于2个字符")
                return@setOnClickListener
            }
            if (answer2.length < 2) {
                ToastUtils.showShortMsg(requireActivity(), "问题二的答案不能小于2个字符")
                return@setOnClickListener
            }
            if (answer3.length < 2) {
                ToastUtils.showShortMsg(requireActivity(), "问题三的答案不能小于2个字符")
                return@setOnClickListener
            }
            // Each SourceItem pairs a question (first argument) with its answer. The list order
            // always follows slots 1, 2 and 3.
            val list = ArrayList<SourceItem>()
            list.add(SourceItem(question1, answer1))
            list.add(SourceItem(question2, answer2))
            list.add(SourceItem(question3, answer3))
            (requireActivity() as CertificationProblemActivity).nextStep(list)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data leaves the slot's question as it is. resultCode is not checked, so
        // a result with data under one of the three request codes always overwrites the slot.
        if (data == null) return
        // A result without a "Name" extra is written into the slot as an empty string.
        val name = data.getStringExtra("Name") ?: ""
        // Request codes other than the three constants fall through with no effect.
        when (requestCode) {
            REQUEST_CODE_QUESTION_1 -> {
                requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion1).setEditText(name)
            }
            REQUEST_CODE_QUESTION_2 -> {
                requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion2).setEditText(name)
            }
            REQUEST_CODE_QUESTION_3 -> {
                requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion3).setEditText(name)
            }
        }
    }

    /**
     * The text of the slot whose chooser is being opened. getProblemList reads it to keep that
     * slot's own question in the list.
     */
    private var editingQuestion: String = ""

    private fun enterChooseActivity(value: String, requestCode: Int) {
        editingQuestion = value
        val builder = ChooseListItemActivity.Builder()
        builder.setTitle(getString(R.string.module_mine_certification_problem_choose_title))
        builder.setShowSure(true)
        builder.setInitSelect(true)
        builder.setSource(getProblemList())
        builder.setSelectedValue(value)
        builder.setCheckStateOff(R.drawable.module_mine_ic_feedback_no_select)
        builder.setCheckStateOn(R.drawable.module_mine_ic_feedback_select)
        builder.sureText = "完成"
        ChooseListItemActivity.startToChoose(this, builder, requestCode)
    }

    /**
     * Eleven questions, each using the same text for both SourceItem fields.
     */
    private fun getProblemList(): ArrayList<SourceItem> {
        val list: ArrayList<SourceItem> = ArrayList()
        list.add(SourceItem("您父亲的名字是？", "您父亲的名字是？"))
        list.add(SourceItem("您小学班主任的名字是？", "您小学班主任的名字是？"))
        list.add(SourceItem("您配偶的生日是？", "您配偶的生日是？"))
        list.add(SourceItem("您母亲的名字是？", "您母亲的名字是？"))
        list.add(SourceItem("对你影响最大的人是？", "对你影响最大的人是？"))
        list.add(SourceItem("您配偶的名字是？", "您配偶的名字是？"))
        list.add(SourceItem("您父亲的生日是？", "您父亲的生日是？"))
        list.add(SourceItem("您初中班主任的名字是？", "您初中班主任的名字是？"))
        list.add(SourceItem("您母亲的生日是？", "您母亲的生日是？"))
        list.add(SourceItem("您孩子的名字是？", "您孩子的名字是？"))
        list.add(SourceItem("您大学辅导员的名字是？", "您大学辅导员的名字是？"))
        // Questions already held by any of the three slots are dropped, so no two slots can end up
        // with the same question. The question in the slot being edited is kept.
        val question1 = requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion1).editText
        val question2 = requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion2).editText
        val question3 = requireView().findViewById<ContractItemEditorView>(R.id.mCvQuestion3).editText
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Example: slots hold A, B and C, and slot 2 is being edited. A and C are removed, B
            // stays, and the chooser shows 9 of the 11 items.
            if (item.Name != editingQuestion && (question1 == item.Name || question2 == item.Name || question3 == item.Name)) {
                iterator.remove()
            }
        }
        return list
    }

    companion object {
        /**
         * These three distinct codes link each chooser launch to its slot in the when block of
         * onActivityResult.
         */
        const val REQUEST_CODE_QUESTION_1 = 1
        const val REQUEST_CODE_QUESTION_2 = 2
        const val REQUEST_CODE_QUESTION_3 = 3

        /**
         * Stores enterType in the arguments bundle, which is where the lazy enterType property
         * reads it.
         */
        fun newInstance(enterType: Int): ProblemSettingFragment {
            val fragment = ProblemSettingFragment()
            val bundle = Bundle()
            bundle.putInt("enterType", enterType)
            fragment.arguments = bundle
            return fragment
        }
    }


}
