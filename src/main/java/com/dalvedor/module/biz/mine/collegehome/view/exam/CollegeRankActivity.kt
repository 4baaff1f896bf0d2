/*
 * Shows the user's own exam ranking in a header, with the full ranking below it, and lets the user
 * like entries. initView sends one ranking request and then registers the back, share and
 * header-like listeners before any response arrives. A successful response fills both the header
 * and the list, or shows an empty-state panel when the list has no entries. Liking works the same
 * way from the header or from a row: the icon and count change at once, the matching header or row
 * is kept in step, and a like request is then sent whose result is not read back.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.adapter.RankListAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.apis.collegehome.PersonalInfo
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil
import com.dalvedor.module.sdk.utils.ImageUtil

/**
 * 大学个人排行榜页面
 *
 */
class CollegeRankActivity : BaseLoadingActivity() {
    /**
     * The only adapter for the ranking list. It is filled once from the response, and the
     * header-like handler searches it for the current user's row.
     */
    val rankListAdapter = RankListAdapter()

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_exam_grade_rank
    }

    /**
     * Set only from a successful ranking response. The share and header like handlers do
     * nothing until it is set.
     */
    lateinit var personalLists: PersonalInfo

    /**
     * Listeners below are registered before the ranking response can arrive, so the share and
     * header-like handlers check personalLists with isInitialized instead of assuming it is set.
     */
    override fun initView() {
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
            .getRankingList(Session.getPKUser())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // A response that is not ok changes nothing, so the layout keeps its default
                // state.
                if (it.isOk) {
                    val personalRank = it.data!!.personalRank
                    val rankingList = it.data!!.rankingList
                    // Stored before the empty check, so share and header-like also work when the
                    // ranking list is empty.
                    personalLists = personalRank
                    if (rankingList.isNotEmpty()) {
                        // The status bar is made transparent, and the spacer view is set to its
                        // height, so the content starts below it.
                        StatusBarUtil.transparencyBar(this)
                        StatusBarUtil.setStatusBarLightMode(this, false)
                        val layoutParams = findViewById<View>(R.id.view_status_bar).layoutParams
                        layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
                        findViewById<View>(R.id.view_status_bar).layoutParams = layoutParams
                        findViewById<RelativeLayout>(R.id.rlContainer_empty_grade_records).visibility =
                            View.GONE

                        ImageUtil.loadHeadImageWithPkUser(
                            findViewById(R.id.exam_iv_head),
                            Session.getPKUser()
                        )
                        findViewById<TextView>(R.id.tv_exam_name).text = personalRank.userName
                        findViewById<TextView>(R.id.tv_exam_score).text =
                            "${personalRank.totalGrade}分"
                        // -1 marks a user who is not ranked and shows 未上榜; any other value, such
                        // as 3, shows 第3名.
                        if (personalRank.rankNumTotal == -1) {
                            findViewById<TextView>(R.id.tv_exam_rank_count).text = "未上榜"
                        } else {
                            findViewById<TextView>(R.id.tv_exam_rank_count).text =
                                "第${personalRank.rankNumTotal}名"
                        }
                        findViewById<TextView>(R.id.tv_exam_praise_count).text =
                            personalRank.thumbsCount.toString()
                        // The header icon shows whether personalRank.haveThumbUp is already set.
                        if (personalRank.haveThumbUp) {
                            findViewById<ImageView>(R.id.iv_is_praise_or_no).setImageResource(R.drawable.icon_phraise_light)
                        } else {
                            findViewById<ImageView>(R.id.iv_is_praise_or_no).setImageResource(R.drawable.icon_phraise_default)
                        }
                        findViewById<RecyclerView>(R.id.rv_elite_list).layoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        findViewById<RecyclerView>(R.id.rv_elite_list).adapter = rankListAdapter
                        rankListAdapter.addData(rankingList)
                        // Only taps on a row's like icon are handled, and only while that row is
                        // not yet liked, so a like cannot be undone or sent twice.
                        rankListAdapter.setOnItemChildClickListener { adapter, view, position ->
                            if (view.id == R.id.iv_item_is_praise_or_no) {
                                val pkUser = (adapter as RankListAdapter).data[position].pkUser
                                if (!adapter.data[position].haveThumbUp) {
                                    view.findViewById<ImageView>(R.id.iv_item_is_praise_or_no)
                                        .setImageResource(R.drawable.icon_phraise_light)
                                    // The row is updated before the request is sent, for example 5
                                    // likes become 6.
                                    rankingList[position].thumbsCount =
                                        rankingList[position].thumbsCount + 1
                                    rankingList[position].haveThumbUp = true
                                    rankListAdapter.notifyItemChanged(position)
                                    // If the liked row belongs to the current user, the header is
                                    // marked too. It shows thumbsCount + 1 while
                                    // personalLists.thumbsCount itself stays unchanged.
                                    if (!personalLists.haveThumbUp) {
                                        if (pkUser == Session.getPKUser()) {
                                            personalLists.haveThumbUp = true
                                            findViewById<ImageView>(R.id.iv_is_praise_or_no).setImageResource(
                                                R.drawable.icon_phraise_light
                                            )
                                            findViewById<TextView>(R.id.tv_exam_praise_count).text =
                                                (personalLists.thumbsCount + 1).toString()
                                        }
                                    }
                                    // Sent after the screen is updated, with the current user as
                                    // liker and the row's pkUser as target.
                                    ApiManager.getInstance()
                                        .getApiMenu(
                                            Constants.CMS_SERVER,
                                            CourseTrainingApi::class.java
                                        )
                                        .examThumbUp(Session.getPKUser(), pkUser)
                                        .compose(RxKtSchedulers.transform(this))
                                        .subscribe(RxKtSchedulers.getObservable())
                                }
                            }
                        }
                    } else {
                        // An empty list shows the empty panel, and its button opens the college
                        // home activity with argument 1.
                        findViewById<RelativeLayout>(R.id.rlContainer_empty_grade_records).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tv_see_exam_rank_lists).setOnClickListener {
                            Launcher.enterCollegeHomeActivity(1)
                        }
                    }
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
        findViewById<ImageView>(R.id.iv_back_rank).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.iv_menu_share).setOnClickListener {
            if (::personalLists.isInitialized) Launcher.enterRankShareActivity(personalLists)
        }
        findViewById<ImageView>(R.id.iv_is_praise_or_no).setOnClickListener {
            // Mirrors the row path in reverse: the header is marked, then any unliked row whose
            // pkUser is the current user is marked and its count is raised.
            if (::personalLists.isInitialized && !personalLists.haveThumbUp) {
                personalLists.haveThumbUp = true
                findViewById<ImageView>(R.id.iv_is_praise_or_no).setImageResource(R.drawable.icon_phraise_light)
                findViewById<TextView>(R.id.tv_exam_praise_count).text =
                    (personalLists.thumbsCount + 1).toString()
                rankListAdapter.data.forEach {
                    if (it.pkUser == Session.getPKUser()) {
                        if (!it.haveThumbUp) {
                            it.haveThumbUp = true
                            it.thumbsCount = it.thumbsCount + 1
                            rankListAdapter.notifyDataSetChanged()
                        }
                    }
                }
                // Liker and target are both the current user.
                ApiManager.getInstance()
                    .getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
                    .examThumbUp(Session.getPKUser(), Session.getPKUser())
                    .compose(RxKtSchedulers.transform(this))
                    .subscribe(RxKtSchedulers.getObservable())
            }
        }
    }

}
