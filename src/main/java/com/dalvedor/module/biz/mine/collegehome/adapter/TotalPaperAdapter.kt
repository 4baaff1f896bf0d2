/*
 * Draws the numbered answer sheet for an exam paper being taken, one cell per question. A cell is
 * styled as current when its questionNumber equals currentIndex. Otherwise it is styled as
 * unanswered when selectedAnswer is empty, and as answered when it is not.
 */
package com.dalvedor.module.biz.mine.collegehome.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.collegehome.Question

class TotalPaperAdapter : BaseQuickAdapter<Question, BaseViewHolder>(R.layout.module_mine_item_exam_count){
    /**
     * Set by the caller and checked against questionNumber at bind time, so visible cells update
     * only after a refresh.
     */
    var currentIndex : Int = 0
    override fun convert(helper: BaseViewHolder, item: Question) {

        // This check comes first, so the current question keeps the answering style even after an
        // answer is chosen.
        if(item.questionNumber == currentIndex){
            //当前答题的题
            helper.getView<TextView>(R.id.tv_the_count_number).background = ContextCompat.getDrawable(mContext, R.drawable.college_exam_answering_bg)
            helper.getView<TextView>(R.id.tv_the_count_number).setTextColor(ContextCompat.getColor(mContext, R.color.time_blue_tag_unselected))
        } else if(item.selectedAnswer.isEmpty()){
            //未答题的题
            helper.getView<TextView>(R.id.tv_the_count_number).background = ContextCompat.getDrawable(mContext, R.drawable.college_exam_unanswer_bg)
            helper.getView<TextView>(R.id.tv_the_count_number).setTextColor(ContextCompat.getColor(mContext, R.color.time_blue_tag_unselected))
        } else {
            //已答题的题
            helper.getView<TextView>(R.id.tv_the_count_number).background = ContextCompat.getDrawable(mContext, R.drawable.college_exam_answered_bg)
            helper.getView<TextView>(R.id.tv_the_count_number).setTextColor(ContextCompat.getColor(mContext, R.color.time_blue_tag_selected))
        }

        // The cell text is the question's own number, whatever its position in the list.
        helper.getView<TextView>(R.id.tv_the_count_number).text = item.questionNumber.toString()


    }

}
