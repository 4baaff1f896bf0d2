/*
 * Fills one row per exam grade record: title, begin time, score with the 分 suffix, and consumed
 * time as given. Begin times that fall in the current year drop their year.
 */
package com.dalvedor.module.biz.mine.collegehome.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.collegehome.GradeInfo
import java.util.Calendar

class ValidateRecordAdapter: BaseQuickAdapter<GradeInfo, BaseViewHolder>(R.layout.module_mine_item_validate_record){

    override fun convert(helper: BaseViewHolder, item: GradeInfo) {

        helper.getView<TextView>(R.id.tv_item_exam_name).text = item.title
        // Read from the device clock on every bind.
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        // Needs beginTime to start with a four-digit year; a shorter string makes substring throw,
        // and non-digits make toInt throw.
        val year = item.beginTime.substring(0,4)
        //如果是今年的话，只截取.换成-
        if(year.toInt() == nowYear){
            // Skips four year digits plus one separator, so a yyyy.MM.dd value from this year
            // becomes MM.dd and then MM-dd below.
            val monthAndDay = item.beginTime.substring(5, item.beginTime.length)
            helper.getView<TextView>(R.id.tv_item_exam_begin_time).text = monthAndDay.replace(".","-")
        } else {
            helper.getView<TextView>(R.id.tv_item_exam_begin_time).text = item.beginTime.replace(".","-")
        }

        helper.getView<TextView>(R.id.tv_item_exam_grade).text = "${item.examGrade}分"
        helper.getView<TextView>(R.id.tv_item_exam_consume_time).text = item.consumeTime

    }

}
