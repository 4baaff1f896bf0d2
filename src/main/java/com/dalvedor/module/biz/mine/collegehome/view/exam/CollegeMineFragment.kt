/*
 * Builds the user's college profile page. The name, avatar and a stats request fill the header
 * once in initView, and a two-column grid of watched-history items loads page by page. Header rows
 * open the bought-course, grade and credit screens, and the rule row opens a web page through a
 * bundle. Both doOnVisible, which restarts at page 1, and the adapter's load-more callback go
 * through fetchData. fetchData ignores its very first call and uses a generation counter so that
 * responses from a superseded reload are discarded.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.adapter.WatchedHistoryAdapter
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.ToastUtils

import kotlinx.android.synthetic.main.module_mine_fragment_college_mine.*

import java.text.DecimalFormat

/**
 * 大学个人中心
 */
class CollegeMineFragment : BaseLoadingFragment() {

    /**
     * Set by the first fetchData call and never cleared, so only that first call is skipped.
     */
    var firstVisible = false
    /**
     * Holds the next page to request; it advances only after a successful response is added.
     */
    var page: Int = 1
    /**
     * Incremented on every page-1 reload. Each request remembers the value it started with.
     */
    private var loadGeneration = 0

    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_college_mine
    }

    override fun initView() {
        rv_learn_history.layoutManager = GridLayoutManager(mActivity, 2)

        adapter = WatchedHistoryAdapter()
        adapter.setEnableLoadMore(true)
        // Load more starts when the user is within 5 items of the end, and it calls fetchData,
        // which reads the current page.
        adapter.setPreLoadNumber(5)
        adapter.setOnLoadMoreListener({ fetchData() }, rv_learn_history)
        rv_learn_history.adapter = adapter

        tv_college_mine_name.text = Session.getUserName()
        ImageUtil.loadHeadImageWithPkUser(iv_mine_avatar, Session.getPKUser())

        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
            .getUserInfo(Session.getPKUser())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    val data = it.data
                    tv_college_degree.text = data?.creditGrade
                    tv_mine_bought.text = data?.buyCourseCount.toString()
                    tv_mine_learn.text = data?.learnedCouresCount.toString()
                    // Seconds become hours with one decimal, so 5400 gives 1.5. The !! here lets
                    // data be used without ?. on the next line, because Kotlin then smart-casts it
                    // to non-null.
                    tv_learn_hour.text =
                        DecimalFormat("0.0").format(data?.learnedSecond!!.toDouble() / 3600)
                    tv_mine_credit.text = data.creditAmount.toString()
                } else {
                    ToastUtils.showShortMsg(mActivity, it.msg)
                }

            }
            .subscribe(RxKtSchedulers.getObservable())

        //已购课程
        llMineBought.setOnClickListener {
            context?.let {
                BoughtCourseActivity.enterActivity(it)
            }
        }
        llBoughtCourse.setOnClickListener {
            context?.let {
                BoughtCourseActivity.enterActivity(it)
            }
        }
        //成绩
        llExamScores.setOnClickListener {
            context?.let {
                CollegeGradeActivity.enterActivity(it)
            }
        }
        //学分
        llMineCredit.setOnClickListener {
            context?.let {
                CreditRecordActivity.enterActivity(it)
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = (adapter as WatchedHistoryAdapter).getItem(position)!!
            //跳转到详情直接播放
            when (item.playStatus) {
                // Only status 1 replays from the start; any other value resumes at watchSecond.
                1 -> {
                    //已看完,重播
                    Launcher.enterVideoActivityWithReplay(item.courseID.toString(), true)
                }
                else -> {
                    //继续播放
                    Launcher.enterVideoActivityWithReplay(item.courseID.toString(), false, item.watchSecond)
                }
            }
        }
        //积分规则
        llScoreRule.setOnClickListener {
            // The page address goes under msg, and isHideMenu is set to true for the web activity.
            val bundle = Bundle()
            bundle.putString("msg", "https://mobile.example/mobileweb/#/university/credit/CreditRule")
            bundle.putBoolean("isHideMenu", true)
            Launcher.enterX5WebActivityWithBundle(bundle)
        }
    }

    override fun initData() {

    }

    override fun initEvent() {
    }

    /**
     * Each time the fragment becomes visible, the list reloads from page 1, except on the first
     * time, which fetchData skips.
     */
    override fun doOnVisible() {
        super.doOnVisible()
        page = 1 //当前页
        fetchData()
    }

    /**
     * Assigned in initView. fetchData uses it, so fetchData must not run before initView.
     */
    lateinit var adapter: WatchedHistoryAdapter


    private fun fetchData() {
        // The first call only marks the fragment as seen and loads nothing
        if (!firstVisible) {
            firstVisible = true
            return
        }
        // A page-1 call empties the list immediately and invalidates every request still pending.
        if (page == 1) {
            loadGeneration++
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        val generation = loadGeneration
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
            .getWatchedHistory(Session.getPKUser(), 1, page, 10)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // For example, a reload raises the generation from 3 to 4, so a late generation-3
                // response returns here without touching the list.
                if (generation != loadGeneration) return@doOnNext
                if (it.isOk) {
                    val list = it.data!!
                    // An empty later page ends load-more without advancing page. An empty first
                    // page is still added, which leaves the list empty and moves page to 2.
                    if (page > 1) {
                        if (list.isEmpty()) {
                            adapter.loadMoreEnd()
                            return@doOnNext
                        }
                    }
                    adapter.addData(list)
                    adapter.notifyDataSetChanged()
                    page++
                    adapter.loadMoreComplete()
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


}
