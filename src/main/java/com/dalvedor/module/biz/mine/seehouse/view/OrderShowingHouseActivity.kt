/*
 * Shows the signed-in employee's appointment visits in a three-tab list with keyword search and
 * paged loading. Every load goes through refreshData, which maps the current tab to a status and
 * requests one page using the keyword, the stored last-seen time and the page index. It then
 * updates the empty views, the saved time and the adapter. The search field's text stream drives
 * reloads, including the first one, because textChanges emits the current text on subscription and
 * tab clicks clear the field. Load-more and incoming EventBus events also call refreshData, and
 * leaving the page stores the current time and posts a badge refresh event.
 */
package com.dalvedor.module.biz.mine.seehouse.view

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.seehouse.SeeHouseCustomerStatusChangedEvent
import com.dalvedor.module.biz.mine.seehouse.SeeHouseRefreshBadgeChangedEvent
import com.dalvedor.module.biz.mine.seehouse.SeeHouseVisitTimeChangedEvent
import com.dalvedor.module.biz.mine.seehouse.adapter.VisitHouseAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.model.VisitHouseModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.newhouse.main.AppointmentVisitResponse
import com.dalvedor.module.sdk.net.apis.newhouse.VisitHouseApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.jakewharton.rxbinding3.widget.textChanges

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的约看列表
 */
class OrderShowingHouseActivity : BaseLoadingActivity() {

    private lateinit var tabLayout: TabLayout
    private lateinit var rvSeeHouseList: RecyclerView
    /**
     * Sent as the last request argument; it becomes 1 only when Session.getEnabledPriCommunity()
     * returns true, so a null result keeps 0.
     */
    private var companyCommunity: Int = 0

    lateinit var visitHouseAdapter: VisitHouseAdapter
    private var visitHouseModel = java.util.ArrayList<VisitHouseModel>()
    /**
     * Overwritten from the selected tab on every refreshData call, so this initial value only
     * matters before the first load.
     */
    private var mStatus = "0" //预约状态
    private var mKeyword: String = ""
    /**
     * Next page to request; it is reset to 1 for any new query and incremented only after a page
     * is appended.
     */
    private var mPageIndex = 1

    private val url = "http://microsite.example/article.aspx"
    /**
     * Last-seen time string sent with every request; it is loaded from preferences in initView and
     * advanced after each non-empty response.
     */
    private var lastPreTime = ""
    /**
     * Used both to write and to parse lastPreTime, so stored strings must keep this exact pattern.
     */
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun getLayoutId() = R.layout.module_mine_activity_see_house

    override fun initView() {
        findViewById<TabLayout>(R.id.tl_tab_seehouse).requestFocus()
        if (true == Session.getEnabledPriCommunity()) {
            companyCommunity = 1
        }

        tabLayout = findViewById(R.id.tl_tab_seehouse)
        rvSeeHouseList = findViewById(R.id.rv_visitHouse_list)

        findViewById<EditText>(R.id.et_search).setHint("搜索客户姓名、小区名称")

        if (!Session.isDalvedor) {
            findViewById<EditText>(R.id.et_search).setTextColor(Color.WHITE)
        }

        tabLayout.setTabBeans(getTabs())
        // A tab switch empties the list and resets paging, then clearing the search text pushes an
        // empty keyword through the debounced stream, whose empty branch reloads page 1 for the
        // new tab.
        tabLayout.setOnTabClickAfterAnimatorListener { toggleData ->
            visitHouseAdapter.data.clear()
            visitHouseAdapter.notifyDataSetChanged()
            mPageIndex = 1
            mKeyword = ""
            findViewById<EditText>(R.id.et_search).setText("")
        }

        visitHouseAdapter = VisitHouseAdapter(R.layout.module_mine_item_visit_house, visitHouseModel)
        rvSeeHouseList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvSeeHouseList.adapter = visitHouseAdapter

        findViewById<TextView>(R.id.tv_seehouse__empty_tip).setText("使用微站小程序就会有很多客户找你哟")
        findViewById<TextView>(R.id.tv_seehouse_common_empty_tip).setText("空空如也~")

        // The detail button stays only for isDalvedor sessions or system admins.
        if (!Session.isDalvedor && !Session.getIsLoggedAsSysAdmin()) {
            findViewById<Button>(R.id.btn_detail).visibility = View.GONE
        }

        findViewById<Button>(R.id.btn_detail).setOnClickListener {
            if (TextUtils.isEmpty(url)) {
                finish()
            } else {
                val bundle = Bundle()
                bundle.putString("msg", url)
                bundle.putBoolean("isHideMenu", true)
                Launcher.enterX5WebActivityWithBundle(bundle)
            }

        }

        visitHouseAdapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.data[position]
            Launcher.enterOrderHouseDetailActivity(model as VisitHouseModel)
        }

        // Load-more reuses refreshData; mPageIndex already points past the last appended page, so
        // the next page is fetched.
        visitHouseAdapter.setOnLoadMoreListener({
            refreshData()
        }, rvSeeHouseList)

        lastPreTime = SharePrefManager.getOrderTime()
        // Leaving stores the current time as the last-seen time before posting the badge event, so
        // listeners can read the updated value.
        findViewById<ImageView>(R.id.iv_title_search_back).setOnClickListener {
            val date = java.util.Date(System.currentTimeMillis())
            val preTime = sdf.format(date)
            SharePrefManager.saveOrderTime(preTime)

            EventBus.getDefault().post(SeeHouseRefreshBadgeChangedEvent())
            closePage()
        }

        findViewById<ImageView>(R.id.mIvDelete).setOnClickListener {
            findViewById<EditText>(R.id.et_search).setText("")
        }

        addKeywordChangeListener()
    }

    override fun onBackPressed() {
        // Routes the system back key through the same path as the title back icon, so the time is
        // saved either way.
        findViewById<ImageView>(R.id.iv_title_search_back).performClick()
    }

    private fun closePage() {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_search).text.toString())) {
            mKeyword = ""
        }
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initEvent() {
    }

    override fun useEventBus() = true

    private fun addKeywordChangeListener() {
        val edtKeyword: EditText = findViewById(R.id.et_search)
        // Waits 400 ms after the last edit before acting; a one-character keyword shows a toast
        // and keeps the previous mKeyword without loading, while two or more characters or an
        // empty field restart from page 1.
        edtKeyword.textChanges()
                .debounce(400, TimeUnit.MILLISECONDS)
                .compose(RxKtSchedulers.transform(this))
                .map { it.toString().trim() }
                .doOnNext { keyword ->
                    if (keyword.isNotEmpty()) {
                        findViewById<ImageView>(R.id.mIvDelete).visibility = View.VISIBLE

                        if (keyword.length >= 2) {
                            mKeyword = keyword
                            mPageIndex = 1
                            refreshData()
                        } else {
                            ToastUtils.showShortMsg(this, "请至少输入两个字符哦~")
                        }
                    } else {
                        findViewById<ImageView>(R.id.mIvDelete).visibility = View.INVISIBLE
                        mKeyword = ""
                        mPageIndex = 1
                        refreshData()
                    }
                }
                .doOnError { th ->
                    ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "搜索出错：${th.message}")
                }
                .subscribe(RxKtSchedulers.getObservable<String>())
    }


    fun refreshData() {
        // A first-page request clears the shown rows first, so results for a new keyword or tab
        // never mix with old ones.
        if (mPageIndex == 1) {
            visitHouseAdapter.data.clear()
            visitHouseAdapter.notifyDataSetChanged()
        }
        // Tab indexes 0, 1 and 2 map to status "0", "1" and "-1"; any other index keeps the
        // previous status.
        if (this.tabLayout.currentIndex == 1) {
            mStatus = "1"
        } else if (this.tabLayout.currentIndex == 2) {
            mStatus = "-1"
        } else if (this.tabLayout.currentIndex == 0) {
            mStatus = "0"
        }

        val body: VisitHouseApi = ApiManager.getInstance().getVisitHouse()
        val employeeId = Session.getPKUser()

        body.getAppointmentVisitList(employeeId, mKeyword, mStatus, lastPreTime, mPageIndex, companyCommunity)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    if (it.isOk) {
                        val data = it.data!!
                        if (data.existAppointmentVisit) {
                            // This container toggles on whether any appointment exists at all,
                            // independent of the keyword result handled below.
                            findViewById<View>(R.id.rl_empty_container).visibility = View.GONE
                        } else {
                            findViewById<View>(R.id.rl_empty_container).visibility = View.VISIBLE
                        }
                    }
                }
                .doOnNext {
                    if (!it.isOk) return@doOnNext
                    val response: AppointmentVisitResponse = it.data!!
                    val data = response.appointmentVisitModels!!

                    // Breaks on the first new visit, so the count toast appears at most once per
                    // response and only on the first tab.
                    for (model in data) {
                        if (mStatus == "0" && model.isNewVisit && Session.AppointmentVisitCount > 0) {
                            ToastUtils.showLongMsg(this, "新增${Session.AppointmentVisitCount}条预约")
                            break
                        }
                    }

                    // An empty first page for a keyword search shows the common empty view and
                    // returns before the time and paging updates, so mPageIndex stays 1.
                    if (mKeyword.isNotEmpty() && data.isEmpty() && mPageIndex == 1) {
                        findViewById<View>(R.id.rl_seehouse_common_empty_container).visibility = View.VISIBLE
                        visitHouseAdapter.notifyDataSetChanged()
                        return@doOnNext
                    } else {
                        findViewById<View>(R.id.rl_seehouse_common_empty_container).visibility = View.GONE
                    }

                    if (data.size != 0) {
                        // With no stored time, a fixed past value lets parsing succeed; that value
                        // lies before now, so now is chosen.
                        if (lastPreTime == "") lastPreTime = "1970-11-11 12:30:00"
                        val lastDate = sdf.parse(lastPreTime)
                        val date = java.util.Date(System.currentTimeMillis())
                        // keep the stored time if it lies in the future, otherwise use now
                        var newTime = sdf.format(date)
                        // Example: a stored time later than the device clock is kept, while any
                        // earlier one is replaced by the current time.
                        if (lastDate.after(date)) {
                            newTime = lastPreTime
                        }
                        lastPreTime = newTime
                    }
                    // Saved after every successful response, even when the page was empty and the
                    // time unchanged.
                    SharePrefManager.saveOrderTime(lastPreTime)

                    // An empty later page ends load-more; an empty first page falls to the else
                    // branch, appends nothing and still advances mPageIndex to 2.
                    if (mPageIndex > 1 && data.isEmpty()) {
                        visitHouseAdapter.loadMoreEnd()
                    } else {
                        visitHouseAdapter.data.addAll(data)
                        mPageIndex += 1
                        visitHouseAdapter.notifyDataSetChanged()
                        visitHouseAdapter.loadMoreComplete()
                    }
                }
                .doOnError {
                    // A failed request reveals the common empty view, and the rows already shown
                    // stay.
                    findViewById<View>(R.id.rl_seehouse_common_empty_container).visibility = View.VISIBLE
                }
                .subscribe(RxKtSchedulers.getObservable<NetBean<AppointmentVisitResponse>>())
    }

    /**
     * Both events restart the current tab and keyword from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: SeeHouseVisitTimeChangedEvent) {
        mPageIndex = 1
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: SeeHouseCustomerStatusChangedEvent) {
        mPageIndex = 1
        refreshData()
    }

    private fun getTabs(): List<TabBean> {
        return listOf(
                TabBean("未带看"),
                TabBean("已带看"),
                TabBean("无效")
        )
    }

}
