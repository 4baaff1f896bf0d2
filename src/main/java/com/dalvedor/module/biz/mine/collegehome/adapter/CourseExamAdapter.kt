/*
 * Binds exam albums into list rows through BaseQuickAdapter, which calls convert once for each
 * item. convert loads the cover image with rounded corners and uses a rounded copy of the
 * placeholder drawable as a thumbnail request. It then fills the title and status texts, choosing
 * them by whether the exam has been taken.
 */
package com.dalvedor.module.biz.mine.collegehome.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.collegehome.ExamAlbumList

class CourseExamAdapter :
    BaseQuickAdapter<ExamAlbumList, BaseViewHolder>(R.layout.module_mine_item_course_exam) {

    override fun convert(helper: BaseViewHolder, item: ExamAlbumList) {
        // Both the placeholder option and the thumbnail request use ic_course_placeholder. The
        // thumbnail version also has centerCrop and rounded corners applied, with the same radius
        // of 10.
        Glide.with(helper.getView<ImageView>(R.id.iv_exam_pic).context).load(item.coverPath)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        10
                    )
                ).placeholder(R.drawable.ic_course_placeholder)
            )
            .thumbnail(loadTransform(mContext, R.drawable.ic_course_placeholder, 10F))
            .into(helper.getView<ImageView>(R.id.iv_exam_pic))
        helper.getView<TextView>(R.id.tv_exam_title).text = item.title
        // Taken exams show the retake label, the grade with a points suffix, beginTime and
        // consumeTime. Untaken ones show the pending label, the question count and examTime
        // followed by ":00", so 30 gives "30:00".
        if (item.isTested) {
            helper.getView<TextView>(R.id.tv_exam_start).text = "再考一次"
            helper.getView<TextView>(R.id.tv_exam_status).text = item.examGrade.toString() + "分"
            helper.getView<TextView>(R.id.tv_exam_count).text = item.beginTime
            helper.getView<TextView>(R.id.tv_exam_time).text = item.consumeTime
        } else {
            helper.getView<TextView>(R.id.tv_exam_start).text = "开始考试"
            helper.getView<TextView>(R.id.tv_exam_status).text = "待考"
            helper.getView<TextView>(R.id.tv_exam_count).text = "共" + item.examQuestionCount + "道题"
            helper.getView<TextView>(R.id.tv_exam_time).text = item.examTime.toString() + ":00"
        }

    }

    /**
     * Builds a Glide request for a drawable resource with centerCrop and RoundedCorners options.
     * The float radius is truncated by toInt, so 10.7F would give 10.
     */
    private fun loadTransform(
        context: Context,
        placeholderId: Int,
        radius: Float
    ): RequestBuilder<Drawable> {
        val options = RequestOptions().centerCrop()
            .transform(
                RoundedCorners(
                    radius.toInt()
                )
            )
        return Glide.with(context).load(placeholderId).apply(options)
    }

}
