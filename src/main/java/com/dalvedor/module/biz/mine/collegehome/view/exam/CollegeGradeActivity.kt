/*
 * Shows the signed-in user's exam grade summary and record list, or an empty state chosen by a
 * second request. getExamGradeList runs once from initView and again whenever a refreshGradeList
 * event arrives on the main thread. It fetches the grade list for Session.getPKUser(). If the user
 * has no valid and no invalid records, it fetches the ranking list to choose the empty-state
 * prompt and its action; otherwise it fills the summary views and the record adapter. Tapping a
 * record fetches that record's review data and opens the review screen.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.adapter.ValidateRecordAdapter
import com.dalvedor.module.biz.mine.collegehome.utils.jumpToExamFragment
import com.dalvedor.module.biz.mine.collegehome.utils.refreshGradeList
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.apis.collegehome.GradeInfo
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ImageUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_college_grade.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollegeGradeActivity : BaseLoadingActivity() {

    companion object {
        /**
         * Starts the screen with a plain Intent and no extras, because everything shown is loaded
         * for the session user afterwards.
         */
        fun enterActivity(context: Context) {
            context.startActivity(Intent(context, CollegeGradeActivity::class.java))
        }
    }

    /**
     * One adapter instance lives as long as the activity and is refilled on every reload rather
     * than replaced.
     */
    private val validateRecordAdapter = ValidateRecordAdapter()

    /**
     * Returning true opts this activity into EventBus delivery, which the refresh handler at the
     * end relies on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_college_grade
    }

    /**
     * Loading starts as soon as the view is set up, and all listeners are attached inside the
     * response handling rather than here.
     */
    override fun initView() {
        getExamGradeList()
    }

    private fun getExamGradeList() {
        //获取考试成绩
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
            .getExamGradeList(Session.getPKUser())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    val data = it.data!!
                    // The empty state depends only on the two counts. For example, valid 0 and
                    // invalid 2 still takes the record branch, and totalRecordCount is not
                    // consulted.
                    if (data.validRecordCount == 0 && data.invalidRecordCount == 0) {
                        //无考试成绩

                        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
                            .getRankingList(Session.getPKUser())
                            .compose(RxKtSchedulers.transform(this))
                            .doOnNext {
                                // This inner it and data shadow the outer grade response. If the
                                // ranking response is not ok, no view is changed.
                                if (it.isOk) {
                                    val data = it.data!!
                                    val list = data.rankingList
                                    rlContainer_empty_grade_record.visibility = View.VISIBLE
                                    // A non-empty ranking sends the user to the ranking screen. An
                                    // empty one offers to start an exam by posting
                                    // jumpToExamFragment for whichever subscriber handles it.
                                    if (list.isNotEmpty()) {
                                        iv_computing_result.setImageResource(R.drawable.icon_have_no_exam_record)
                                        tv_no_use_text.text = "您暂无考试记录~"
                                        tv_see_exam_rank_list.text = "查看排行榜"
                                        tv_see_exam_rank_list.setOnClickListener {
                                            Launcher.enterGradeRankActivity()
                                        }

                                    } else {
                                        iv_computing_result.setImageResource(R.drawable.rank_list_no_data)
                                        tv_no_use_text.text = "排行榜暂无数据~"
                                        tv_see_exam_rank_list.text = "去考试"
                                        tv_see_exam_rank_list.setOnClickListener {
                                            EventBus.getDefault().post(jumpToExamFragment())
                                        }
                                    }
                                }

                            }
                            .subscribe(RxKtSchedulers.getObservable())


                    } else {
                        // Hiding the empty-state container means a reload that finds records after
                        // an earlier empty result switches back to the summary.
                        rlContainer_empty_grade_record.visibility = View.GONE
                        tv_highest_grade.text = data.totalGrade.toString()
                        tv_usable_exam.text = data.validRecordCount.toString()
                        tv_unUsable_exam.text = data.invalidRecordCount.toString()
                        tv_all_exam_sum.text = data.totalRecordCount.toString()
                        ImageUtil.loadHeadImageWithPkUser(iv_grade_head_image, Session.getPKUser())
                        // A rank of -1 is shown as not yet ranked. Any other value is printed as
                        // is, so 3 produces the third-place text.
                        if(data.rankNumTotal == -1) {
                            tv_grade_rank.text="最高总成绩排名：待上榜"
                        } else {
                            tv_grade_rank.text="最高总成绩排名：第${data.rankNumTotal}名"
                        }
                        tv_see_rank_list.setOnClickListener {
                            Launcher.enterGradeRankActivity()
                        }
                        // The layout manager and adapter are reassigned on each reload. Clearing
                        // first keeps refreshes from duplicating rows, and valid records are
                        // placed before invalid ones.
                        rlValidateRecord.layoutManager=LinearLayoutManager(this,RecyclerView.VERTICAL,false)
                        rlValidateRecord.adapter = validateRecordAdapter
                        validateRecordAdapter.data.clear()
                        validateRecordAdapter.addData(data.validRecord)
                        validateRecordAdapter.addData(data.invalidRecord)

                        // Positions index the combined list, so position 0 is the first valid
                        // record when any exist. That record's courseExamRecordID is sent to
                        // reviewExamRecord, and the response data opens the review screen.
                        validateRecordAdapter.setOnItemClickListener { adapter, view, position ->
                            val courseExamRecordID =
                                ((adapter as ValidateRecordAdapter).data[position] as GradeInfo).courseExamRecordID
                            //对考试成绩进行回顾
                            ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
                                .reviewExamRecord(courseExamRecordID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext {
                                    val data = it.data!!
                                    Launcher.enterReviewExamActivity(data)
                                }
                                .subscribe(RxKtSchedulers.getObservable())
                        }
                    }


                }
            }
            .subscribe(RxKtSchedulers.getObservable())

    }

    /**
     * Each refreshGradeList event repeats the full load, including the ranking request while there
     * are still no records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: refreshGradeList) {
        getExamGradeList()
    }
}
