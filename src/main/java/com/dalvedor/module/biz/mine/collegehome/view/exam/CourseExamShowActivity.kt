/*
 * Shows the result of a submitted exam: score, answer counts, best grade, and a tier whose
 * background and wording depend on the score. The record and the total grade come from intent
 * extras, and every later step reads that record. The share of the score out of the total picks
 * the tier locally. A ratio request only supplies the percentage shown in the wording. Buttons
 * open ranking, sharing and review, and a retake posts an event.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.utils.rebackCreateExam
import com.dalvedor.module.biz.mine.collegehome.utils.refreshExamList
import com.dalvedor.module.biz.mine.collegehome.utils.refreshGradeList
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.apis.collegehome.SubmitExamRecord
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ImageUtil

import org.greenrobot.eventbus.EventBus

/**
 * 考试结果展示页面
 *
 */
class CourseExamShowActivity : BaseLoadingActivity() {
    /**
     * Set only from the submitExamRecord extra. The intent must carry it, because every later step
     * reads it.
     */
    lateinit var submitExamRecord: SubmitExamRecord
    /**
     * Stays 0 when the extra is absent, and a 0 total makes the score share 0.0.
     */
    var totalGrade = 0
    override fun getLayoutId(): Int {
        return R.layout.module_mine_submit_exam_show
    }

    override fun initView() {
        intent.run {
            if (hasExtra("submitExamRecord")) {
                val longExtra = getParcelableExtra<Parcelable>("submitExamRecord")!!
                submitExamRecord = longExtra as SubmitExamRecord
            }
            if (hasExtra("totalGrade")) {
                totalGrade = getIntExtra("totalGrade", 0)
            }
        }
        // Score share used for the tier. For example, 54 out of 60 gives 0.9, the top tier, and 40
        // out of 60 gives about 0.67, the middle tier.
        val roundCurrent =
            if (totalGrade == 0) 0.0 else submitExamRecord.currentGrade.toDouble() / totalGrade
        // Both refresh events are posted each time the screen is set up, before any request.
        EventBus.getDefault().post(refreshExamList())
        EventBus.getDefault().post(refreshGradeList())
        ImageUtil.loadHeadImageWithPkUser(
            findViewById(R.id.iv_head_exam_show),
            Session.getPKUser()
        )
        findViewById<TextView>(R.id.tv_get_grade).text = "${submitExamRecord.currentGrade}"
        findViewById<TextView>(R.id.tv_exam_name).text = "试卷：${submitExamRecord.examName}"
        findViewById<TextView>(R.id.tv_answer_right).text = "${submitExamRecord.rightAnswerCount}"
        findViewById<TextView>(R.id.tv_answer_wrong).text = "${submitExamRecord.wrongAnswerCount}"
        findViewById<TextView>(R.id.tv_forget_answer).text = "${submitExamRecord.noneAnswerCount}"
        findViewById<TextView>(R.id.tv_best_grade).text = "${submitExamRecord.finalGrade}"
        findViewById<TitleBar>(R.id.title_bar_grade_show).setMenuImageResource(R.drawable.icon_rank_list_grade)
        findViewById<TitleBar>(R.id.title_bar_grade_show).setOnMenuClickListener {
            Launcher.enterGradeRankActivity()
        }
        // The request is keyed by the record id, and the response gives only the percentage. The
        // tier comes from roundCurrent, not from the server.
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
            .getGradeRankRatio(submitExamRecord.courseExamRecordID)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                val ratio = it.data!!.ratio
                // Three tiers: 0.9 and above, 0.6 up to 0.9, and below 0.6, which also covers a
                // zero total.
                if (roundCurrent >= 0.9) {
                    findViewById<ConstraintLayout>(R.id.cl_bg_container)
                        .background = ContextCompat.getDrawable(this, R.drawable.super_greatest_bg_color)
                    findViewById<ImageView>(R.id.iv_text_super_name).setImageResource(R.drawable.text_super_greatest)
                    findViewById<TextView>(R.id.tv_win_ratio_agent).setTextColor(ContextCompat.getColor(this, R.color.first_text_color))
                    findViewById<TextView>(R.id.tv_win_ratio_agent).text = "碾压全国${ratio}%的经纪人"
                } else if (roundCurrent >= 0.6) {
                    findViewById<ConstraintLayout>(R.id.cl_bg_container)
                        .background = ContextCompat.getDrawable(this, R.drawable.super_greater_bg_color)
                    findViewById<ImageView>(R.id.iv_text_super_name).setImageResource(R.drawable.text_super_greater)
                    findViewById<TextView>(R.id.tv_win_ratio_agent).setTextColor(ContextCompat.getColor(this, R.color.second_text_color))
                    findViewById<TextView>(R.id.tv_win_ratio_agent).text = "碾压全国${ratio}%的经纪人"
                } else {
                    findViewById<ConstraintLayout>(R.id.cl_bg_container)
                        .background = ContextCompat.getDrawable(this, R.drawable.super_lowst_bg_color)
                    findViewById<ImageView>(R.id.iv_text_super_name).setImageResource(R.drawable.text_super_lower)
                    findViewById<TextView>(R.id.tv_win_ratio_agent).setTextColor(ContextCompat.getColor(this, R.color.third_text_color))
                    // The lowest tier shows the remaining share, so a ratio of 30 reads 落后全国70%.
                    findViewById<TextView>(R.id.tv_win_ratio_agent).text = "落后全国${100 - ratio}%的经纪人"
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
        findViewById<TextView>(R.id.tv_exam_show_share).setOnClickListener {
            // Passes both the record and the total, so the share screen receives the same values.
            Launcher.enterCourseExamShareActivity(submitExamRecord, totalGrade)
        }
        findViewById<TextView>(R.id.tv_reback_exam).setOnClickListener {
            // The review screen opens only after the review record has been loaded for this exam
            // record id.
            ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
                .reviewExamRecord(submitExamRecord.courseExamRecordID)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    val reviewExamRecord = it.data!!
                    Launcher.enterReviewExamActivity(reviewExamRecord)
                }
                .subscribe(RxKtSchedulers.getObservable())
        }
        findViewById<TextView>(R.id.again_test).setOnClickListener {
            // Only posts the retake event. This handler does not close the activity.
            EventBus.getDefault().post(rebackCreateExam())
        }
    }
}
