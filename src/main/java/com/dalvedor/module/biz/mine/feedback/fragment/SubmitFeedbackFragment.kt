/*
 * Lets the user submit feedback in one of two modes: a question (position 0) with attached
 * pictures, or a training task (position 1) whose text can be edited by tapping labels. initView
 * sets the starting mode from the fragment arguments and builds the picture and label lists, and
 * initEvent wires the mode switches, character counter, picture picking and submit button. In
 * question mode, submitting uploads the pictures first; the imageLiveData observer then sends the
 * feedback with the returned paths. A non-null jumpLiveData value switches the host activity's
 * page and resets every input.
 */
package com.dalvedor.module.biz.mine.feedback.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.feedback.FeedbackActivity
import com.dalvedor.module.biz.mine.feedback.adapter.FeedbackLabelAdapter
import com.dalvedor.module.biz.mine.feedback.adapter.FeedbackPictureAdapter
import com.dalvedor.module.biz.mine.feedback.viewmodel.FeedbackViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.domain.model.FeedbackFileBean
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.utils.PictureSelectorHelper

class SubmitFeedbackFragment : BaseVMFragment<FeedbackViewModel>() {
    companion object{
        /**
         * Stores the starting mode in the arguments; initView reads it back and falls back to 0
         * when it is absent.
         */
        fun newInstance(selectedIndex:Int = 0)= SubmitFeedbackFragment().apply {
            val bundle = Bundle()
            bundle.putInt("selectedIndex", selectedIndex)
            arguments = bundle
        }
    }
    override fun getViewModel() = FeedbackViewModel::class.java
    /**
     * 0 means question mode and 1 means training mode; the value is passed to the view model's
     * checks and submit calls.
     */
    private var selectPosition = 0
    private val REQUEST_CODE_PICTURE = 2
    /**
     * Captured on the submit click so the image observer, which runs only after the upload
     * finishes, sends the same trimmed text.
     */
    private var content = ""
    private lateinit var mPictureAdapter: FeedbackPictureAdapter
    private lateinit var mLabelAdapter: FeedbackLabelAdapter
    override fun getLayoutId(): Int = R.layout.module_mine_fragment_submit_feedback

    override fun initView() {
        // Hands the view model this fragment before any of its methods are called here.
        mViewModel.fragment = this
        // changeSelectPosition uses requireView, so this only works once the fragment's view
        // exists.
        changeSelectPosition(arguments?.getInt("selectedIndex")?:0)

        val mRvQuestion = requireView().findViewById<RecyclerView>(R.id.mRvQuestion)
        mRvQuestion.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mPictureAdapter = FeedbackPictureAdapter()
        mRvQuestion.adapter = mPictureAdapter

        val mRvTrainLabel = requireView().findViewById<RecyclerView>(R.id.mRvTrainLabel)
        mRvTrainLabel.layoutManager = GridLayoutManager(activity, 3)
        mLabelAdapter = FeedbackLabelAdapter()
        mLabelAdapter.addData(mViewModel.initLabel())
        mLabelAdapter.listener = object :FeedbackLabelAdapter.OnItemClickListener{
            override fun onItemClick(isAdd: Boolean, label: String) {
                // The trimmed text goes to the view model, which returns the whole new text with
                // the label added or removed; the cursor is then moved to its end.
                val previousText = requireView().findViewById<EditText>(R.id.mEtFeedback).text.trim().toString()
                if (isAdd) {
                    requireView().findViewById<EditText>(R.id.mEtFeedback)
                        .setText(mViewModel.formatAddLabel(previousText,label))
                }else{
                    requireView().findViewById<EditText>(R.id.mEtFeedback)
                        .setText(mViewModel.formatDeleteLabel(previousText,label))
                }
                requireView().findViewById<EditText>(R.id.mEtFeedback).setSelection(
                    requireView().findViewById<EditText>(R.id.mEtFeedback).text.length
                )
            }

        }
        mRvTrainLabel.adapter = mLabelAdapter
    }

    override fun initEvent() {
        requireView().findViewById<ConstraintLayout>(R.id.mClQuestion).setOnClickListener {
            changeSelectPosition(0)
        }
        requireView().findViewById<ConstraintLayout>(R.id.mClTrain).setOnClickListener {
            changeSelectPosition(1)
            // changeSelectPosition has just cleared the text, so the label selection is reset as
            // well, keeping the labels in line with the empty field.
            mLabelAdapter.initIndex()
        }
        requireView().findViewById<EditText>(R.id.mEtFeedback).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs after every change, including setText from the labels and clear calls, so the
            // counter stays current.
            override fun afterTextChanged(s: Editable?) {
                refreshCounter()
            }
        })
        mPictureAdapter.setOnItemClickListener {
            openAlbum()
        }
        requireView().findViewById<Button>(R.id.mBtSubmit).setOnClickListener {
            content = requireView().findViewById<EditText>(R.id.mEtFeedback).text.trim().toString()
            // The time check runs before the length check, and a failure of either ends the click
            // with nothing submitted.
            if (!mViewModel.canTouchFromTime(selectPosition)) {
                return@setOnClickListener
            }

            if (!mViewModel.canTouchFromLength(content)) return@setOnClickListener

            // Question mode goes through the image upload and finishes in the imageLiveData
            // observer; training mode submits the text directly with no pictures.
            if (selectPosition == 0) {
                mViewModel.upLoadImage(requireContext(), mPictureAdapter.list)
            }else{// 训练任务
                mViewModel.addTrainingTask(selectPosition, content)
            }

        }
    }

    override fun initObserve() {
        // Each uploaded path is wrapped as a FeedbackFileBean with -1 as its first value, and
        // selectPosition and content are read when the result arrives.
        mViewModel.imageLiveData.observe(this,Observer{
            val list = arrayListOf<FeedbackFileBean>()
            it.forEach {
                val bean = FeedbackFileBean(-1, it)
                list.add(bean)
            }
            mViewModel.addFeedback(selectPosition, content,list)
        })

        // On a non-null value, the host is moved to page 1 with whichPager set to -1, then the
        // text, pictures and label selection are reset for the next submission.
        mViewModel.jumpLiveData.observe(this) {
            if (it!=null){
                (activity as FeedbackActivity).whichPager = -1
                (activity as FeedbackActivity).changeFragment(1)
                requireView().findViewById<EditText>(R.id.mEtFeedback).text.clear()
                mPictureAdapter.clean()
                mLabelAdapter.initIndex()
            }
        }
    }


    private fun changeSelectPosition(position: Int) {
        selectPosition = position
        requireView().findViewById<CheckBox>(R.id.mCbQuestion).isChecked = position == 0
        requireView().findViewById<CheckBox>(R.id.mCbTrain).isChecked = position == 1
        val questionHint = getString(R.string.module_mine_feedback_question_hint)
        val trainHint = getString(R.string.module_mine_feedback_train_hint)
        requireView().findViewById<EditText>(R.id.mEtFeedback)
            .setHint(if (position == 0) questionHint else trainHint)
        // The text is cleared on every mode switch, including the first call from initView, which
        // runs before initEvent adds the text watcher; refreshCounter is therefore called
        // directly.
        requireView().findViewById<EditText>(R.id.mEtFeedback).text.clear()
        refreshCounter()
        requireView().findViewById<RecyclerView>(R.id.mRvQuestion).visibility =
            if (position == 0) View.VISIBLE else View.GONE
        requireView().findViewById<RecyclerView>(R.id.mRvTrainLabel).visibility =
            if (position == 1) View.VISIBLE else View.GONE
    }

    /**
     * For example, 37 characters show as "37/200"; the 200 is only displayed here and is not
     * enforced.
     */
    private fun refreshCounter() {
        requireView().findViewById<TextView>(R.id.mTvCounter).text =
            String.format(
                "%d/200",
                requireView().findViewById<EditText>(R.id.mEtFeedback).text.length
            )
    }

    private fun openAlbum() {
        // Keeps the total at five pictures: with 3 attached, 2 more may be picked. With 5 or more
        // attached, the gallery still opens with a limit of 1.
        val maxSelectNum = 5 - mPictureAdapter.list.size
        PictureSelectorHelper.openGallery(
            this,
            if (maxSelectNum <= 0) 1 else maxSelectNum,
            REQUEST_CODE_PICTURE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not examined; only a null data intent or another request code skips
        // the update.
        if (data != null && requestCode == REQUEST_CODE_PICTURE) {
            val list = arrayListOf<String>()
            val tempList = ImageUtil.getRealPathFromAlbum(data)
            // Null paths are dropped, so only resolved paths reach the picture adapter.
            tempList.forEach { item ->
                item?.let {
                    list.add(it)
                }
            }
            mPictureAdapter.addData(list)
        }
    }


}
