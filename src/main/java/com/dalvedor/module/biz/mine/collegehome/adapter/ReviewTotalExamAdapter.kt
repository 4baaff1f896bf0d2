/*
 * Draws the numbered answer sheet of an exam review, one cell per question, in one of three
 * styles. The question whose questionNumber equals currentIndex gets the answering style, status
 * -1 gets the unanswered style, and any other status gets the answered style. The current-question
 * check runs first, so it wins even over an unanswered status.
 */
package com.dalvedor.module.biz.mine.collegehome.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.collegehome.ReviewQuestion

class ReviewTotalExamAdapter : BaseQuickAdapter<ReviewQuestion, BaseViewHolder>(R.layout.module_mine_item_exam_count){

    /**
     * Compared with questionNumber, not with list position, and cells change style only when the
     * caller rebinds the list after setting it.
     */
    var currentIndex : Int = 0

    override fun convert(helper: BaseViewHolder, item: ReviewQuestion) {

        if(item.questionNumber == currentIndex){
            //当前答题的题
            helper.getView<TextView>(R.id.tv_the_count_number).background = ContextCompat.getDrawable(mContext, R.drawable.college_exam_answering_bg)
            helper.getView<TextView>(R.id.tv_the_count_number).setTextColor(ContextCompat.getColor(mContext, R.color.time_blue_tag_unselected))
        } else if(item.status == -1) {
            //未答题的题
            helper.getView<TextView>(R.id.tv_the_count_number).background = ContextCompat.getDrawable(mContext, R.drawable.college_exam_unanswer_bg)
            helper.getView<TextView>(R.id.tv_the_count_number).setTextColor(ContextCompat.getColor(mContext, R.color.time_blue_tag_unselected))
        } else {
            //已答题的题
            helper.getView<TextView>(R.id.tv_the_count_number).background = ContextCompat.getDrawable(mContext, R.drawable.college_exam_answered_bg)
            helper.getView<TextView>(R.id.tv_the_count_number).setTextColor(ContextCompat.getColor(mContext, R.color.time_blue_tag_selected))
        }

        // Shows questionNumber itself, not the row's position in the adapter.
        helper.getView<TextView>(R.id.tv_the_count_number).text = item.questionNumber.toString()


    }

}
