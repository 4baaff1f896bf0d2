/*
 * Shows a paged list of visitors fetched from the visitors API, with pull-to-refresh, load-more
 * and keyword search. When a DemandModel extra is present the screen is in binding mode and
 * tapping a visitor opens a bind dialog; otherwise the tap either offers to grab the visitor or
 * opens the visitor's details. Every reload goes through getVisitorList: status 0 replaces
 * visitorsList and status 1 appends the next page. pageIndex is shared state that callers reset to
 * 1 before a replace and that onLoadMore increments before an append. Reloads are triggered by
 * chat notifications, EventBus events, a successful grab and the search menu, and after each page
 * the unread counts are filled in from the local SQLite database.
 */
package com.dalvedor.module.biz.message.microChat

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.chat.ChatObserver
import com.dalvedor.module.biz.message.microChat.adapter.MicroClientVisitorsListAdapter
import com.dalvedor.module.biz.message.microChat.widget.RefreshBlackStatusEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DalvedorUserFriendsEntity
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage
import com.dalvedor.module.sdk.event.RefreshVisitorBindEvent
import com.dalvedor.module.sdk.net.apis.wzVisitors.BindVisitorModel
import com.dalvedor.module.sdk.net.apis.wzVisitors.MicroVisitorListBean
import com.dalvedor.module.sdk.net.apis.wzVisitors.VisitorRequestModel
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitors
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.VisitorBindUtil
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.trello.rxlifecycle3.LifecycleProvider

import kotlinx.android.synthetic.main.module_message_visitor_list_layout.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Module:   MicroClientVisitorsListActivity
 * @desc:      微站小程序 访客
 */
class MicroClientVisitorsListActivity : BaseLoadingActivity(), OnRefreshListener,
    OnLoadMoreListener, ChatObserver {
    /**
     * Server-side total, recorded only when a page-1 response arrives; it is compared with
     * visitorsList.size to decide whether more pages exist.
     */
    var totalCount = 0
    /**
     * 1-based page number sent with each request; a failed or empty append decrements it again so
     * the same page is retried.
     */
    var pageIndex = 1
    /**
     * Despite its name, this is true once the list holds totalCount items; onLoadMore then stops
     * requesting and marks the footer as having no more data.
     */
    private var isLoading = false
    /**
     * Non-null means binding mode: requests use kind 0 and source 3, and item taps open the bind
     * dialog instead of the details or grab flow.
     */
    var demand: DemandModel? = null
    /**
     * Set to true by the search menu and to false by the initial load; later refreshes reuse it,
     * so an empty result after a search keeps the search controls visible.
     */
    private var isSearch = false
    /**
     * Any incoming message batch reloads the first page with the current search text; the message
     * contents are not read.
     */
    override fun notify(messages: List<MessageBody<IMessage>>) {
        pageIndex = 1
        //是否处于搜索
        getVisitorList(
            0,
            visitor_search.text.toString(),
            isSearch
        )
    }

    private val visitorsTenList by lazy { mutableListOf<MicroVisitorListBean>() }
    /**
     * Rows of all pages loaded so far; the adapter receives it through setNewData, and the item
     * click handler indexes into it by position.
     */
    internal val visitorsList by lazy { mutableListOf<MicroVisitorListBean>() }
    private val visitorListAdapter by lazy { MicroClientVisitorsListAdapter(this, 0) }
    override fun getLayoutId(): Int = R.layout.module_message_visitor_list_layout
    override fun initView() {
        // Casting to the nullable type lets a missing extra produce null, which keeps the screen
        // in normal mode.
        demand = intent.getSerializableExtra("demand") as DemandModel?
        if (demand != null) {
            ToastUtils.showShortMsg(this, "请选择访客进行关联")
            // Sets the adapter's from flag to 1 in binding mode.
            visitorListAdapter.from = 1
        }
        visitor_list.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        // This assigns a static field on ClassicsFooter, so the text applies to every
        // ClassicsFooter, not only this screen's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "我也是有底线的~"
        no_data_text.text = "访客列表内展示了所有微站小程序的访客及其访问记录"
        smart_refresh_visit_la.setOnRefreshListener(this)
        smart_refresh_visit_la.setOnLoadMoreListener(this)
        // The search runs through the menu click: it records tracking event 218 with the keyword,
        // restarts from page 1 with that keyword, then hides the keyboard.
        title_bar_list_visitor.setOnMenuClickListener {
            val keywords = visitor_search.text.toString()
            TrackUtil.add(
                218,
                params = mapOf("key_word" to keywords)
            )
            /**进行搜索*/
            isSearch = true
            pageIndex = 1
            getVisitorList(
                0,
                keywords,
                isSearch
            )
            hitInput(visitor_search)
        }
        /** 分享好友抢客*/
        share_got_customer.setOnClickListener {
            startActivity(Intent(this, ShareGuestActivity::class.java))
        }
        // The search controls are shown only when isWzOpen is true; a later non-search load that
        // returns no rows hides them again.
        if (VipAccountHelper.isWzOpen()){
            title_bar_list_visitor.setMenuVisibility(View.VISIBLE)
            search_layout.visibility = View.VISIBLE
        }else{
            title_bar_list_visitor.setMenuVisibility(View.GONE)
            search_layout.visibility = View.GONE
        }
        // In normal mode, a row with robStatus 0 gets a dialog whose positive action grabs the
        // visitor, and any other status opens the details. In binding mode the row's id, head
        // image and nickname go into a BindVisitorModel for the bind dialog.
        visitorListAdapter.setOnItemClickListener { _, _, position ->
            TrackUtil.add(656)
            if (demand == null) {
                if (visitorsList[position].robStatus == 0) {
                    DalvedorMaterialDialog.Builder(this)
                        .content("请先抢客，抢客之后才能查看访客详情")
                        .positiveText("立即抢客")
                        .negativeText("知道了")
                        .onPositive {
                            grabVisitor(visitorsList[position].pkDalvedorUser.toString())
                        }
                        .build().show()
                } else {
                    Launcher.enterVisitorDetailWithCheck(this, visitorsList[position].pkDalvedorUser.toString())
                }
            } else {
                val microVisitorListBean = visitorsList[position]
                val bindVisitorModel = BindVisitorModel(
                    microVisitorListBean.pkDalvedorUser,
                    microVisitorListBean.weChatHeadImage,
                    microVisitorListBean.nickName
                )
                VisitorBindUtil.showBindDialog(this as AppCompatActivity, 0, demand!!, bindVisitorModel)
            }
        }
        // Initial load: not a search, empty keyword, page 1 (the default value of pageIndex).
        isSearch = false
        getVisitorList(
            0,
            "",
            isSearch
        )
    }

    /**
     * 抢客
     */
    fun grabVisitor(pkDalvedorUser: String) {
        // Calls robVisitor with the current user, the visitor and the company, bound to this
        // activity's lifecycle. On success it reloads page 1 with the current search text; a
        // non-ok reply shows the server message with its code.
        ApiManager.getInstance().getApiMenu(
            Constants.WEB_API_SERVER,
            WZVisitors::class.java
        )
            .robVisitor(
                Session.getPKUser(),
                pkDalvedorUser,
                Session.getPKCompany()
            ).compose(RxKtSchedulers.transform(this as LifecycleProvider<*>))
            .doOnNext {
                if (it.isOk) {
                    val visitorRobResponseModel = it.data
                    // An ok reply with null data does nothing: there is no reload and no toast.
                    visitorRobResponseModel?.let { _ ->
                        pageIndex = 1
                        getVisitorList(
                            0,
                            visitor_search.text.toString(),
                            isSearch
                        )
                        ToastUtils.showShortMsg(
                            this,
                            visitorRobResponseModel.tip
                        )
                    }
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                ToastUtils.showNetworkErrorMsg(this)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取访客列表
     *
     * */
    private fun getVisitorList(status: Int, keyWord: String, isSearch: Boolean) {
        // status 0 replaces the list and status 1 appends; for example, with 20 rows loaded, a
        // status 1 call for page 3 adds its rows after those 20.
        showLoading()
        // Normal mode sends kind -1 and source -1; binding mode sends kind 0 and source 3.
        val kind = if (demand == null) -1 else 0
        val source = if (demand == null) -1 else 3
        val visitorRequestModel = VisitorRequestModel(Session.getPKCompany(), Session.getPKUser(), source = source, searchKeyword = keyWord, page = pageIndex, kind = kind)
        ApiManager.getInstance().getApiMenu(
            Constants.WEB_API_SERVER,
            WZVisitors::class.java
        ).getVisitorList(visitorRequestModel).compose(RxKtSchedulers.transform(this as LifecycleProvider<*>))
            .doOnNext {
                if (it.isOk) {
                    val visitorResponseModel = it.data
                    // An append that returns no data undoes the increment from onLoadMore, e.g.
                    // pageIndex goes 2→3 and is set back to 2.
                    if (visitorResponseModel == null && status == 1) pageIndex--
                    visitorResponseModel?.let { it1 ->
                        if (status == 0) {
                            // The list is cleared only on a replace, so appends keep the earlier
                            // pages.
                            visitorsList.clear()
                            visitorsTenList.clear()
                        }
                        visitorsList.addAll(it1.visitorList)
                        // Unread counts are refreshed synchronously for every row in the whole
                        // list, not only the new page, before the adapter is given the list.
                        queryLocalUnreadCount(visitorsList)
                        if (visitorsList.size > 0) {
                            smart_refresh_visit_la.visibility = View.VISIBLE
                            no_data_ll.visibility = View.GONE
                            smart_refresh_visit_la.setEnableLoadMore(true)
                            // The adapter is attached again on every non-empty result.
                            visitor_list.adapter = visitorListAdapter
                            visitorListAdapter.setNewData(visitorsList)
                        } else {
                            visitorListAdapter.setNewData(visitorsList)
                            // An empty non-search result shows the no-data view and hides the list
                            // and search controls; an empty search result keeps them so another
                            // keyword can be tried.
                            if (!isSearch) {
                                smart_refresh_visit_la.visibility = View.GONE
                                no_data_ll.visibility = View.VISIBLE
                                title_bar_list_visitor.setMenuVisibility(View.GONE)
                                search_layout.visibility = View.GONE
                            }
                        }
                        // Page 1 scrolls to the top and records totalCount. A later page scrolls
                        // to the last of the earlier rows: with 20 rows plus 10 appended, size 30
                        // gives position 30-1-10=19.
                        if (pageIndex == 1) {
                            visitor_list.scrollToPosition(0)
                            totalCount = it1.totalCount
                        } else {
                            visitor_list.scrollToPosition(visitorsList.size - 1 - it1.visitorList.size)
                        }
                        // all items loaded once the list reaches the total count
                        isLoading = totalCount == visitorsList.size
                        // These finish calls are repeated in doOnTerminate, which also covers the
                        // error path.
                        smart_refresh_visit_la.finishLoadMore()
                        smart_refresh_visit_la.finishRefresh()
                    }
                } else {
                    // A server error during an append rolls the page back, just as an empty append
                    // does.
                    if (status == 1) pageIndex--
                    it.msg?.toast()
                }
            }.doOnError {
                if (status == 1) pageIndex--
            }.doOnTerminate {
                // Runs after both completion and error, so the loading view and the refresh
                // animations always stop.
                hideLoading()
                smart_refresh_visit_la.finishLoadMore()
                smart_refresh_visit_la.finishRefresh()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // When everything is loaded, this stops the footer and sets no-more-data instead of
        // requesting; otherwise it requests the next page with the current keyword.
        if (!this.isLoading) {
            pageIndex++
            getVisitorList(
                1,
                visitor_search.text.toString(),
                isSearch
            )
        } else {
            smart_refresh_visit_la.finishLoadMore()
            smart_refresh_visit_la.setNoMoreData(true)
        }
    }

    /**
     * Pull-to-refresh reloads page 1 and keeps the current keyword and search flag.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        getVisitorList(
            0,
            visitor_search.text.toString(),
            isSearch
        )
    }


    /**
     * Looks up the DalvedorUserFriendsEntity row whose PKUserFriend is the visitor and whose
     * PKUser is the current user; if no row is found the count is 0.
     */
    private fun queryLocalUnreadCount(list: MutableList<MicroVisitorListBean>) {
        list.forEachIndexed { _, microVisitorListBean ->
            val queryRawOne = SQLiteManager.queryRawOne(
                DalvedorUserFriendsEntity::class.java,
                """where PKUserFriend='${microVisitorListBean.pkDalvedorUser.toString()}' AND PKUser = '${Session.getPKUser()}'"""
            )
            microVisitorListBean.unreadCount = queryRawOne?.unreadMessageCount ?: 0
        }
    }

    /**
     * Hides the soft keyboard using the edit field's window token, with no extra flags.
     */
    private fun hitInput(edit: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edit.windowToken, 0) //隐藏键盘
    }

    override fun subscribeId(): String {
        return ""
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * A new-message event reloads page 1 with the current search state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(event: Event4LoadNewMessage) {
        pageIndex = 1
        getVisitorList(
            0,
            visitor_search.text.toString(),
            isSearch
        )
    }

    /**
     * Toggles blackListStatus on each adapter row whose pkDalvedorUser matches event.user: 1
     * becomes 0 and any other value becomes 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(event: RefreshBlackStatusEvent) {
        visitorListAdapter.data.forEach {
            if (it.pkDalvedorUser == event.user) {
                if (it.blackListStatus == 1) {
                    it.blackListStatus = 0
                } else {
                    it.blackListStatus = 1
                }
            }
            visitorListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A visitor-bind refresh event reloads page 1 with the current search state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refreshVisitorBindEvent: RefreshVisitorBindEvent) {
        pageIndex = 1
        getVisitorList(
            0,
            visitor_search.text.toString(),
            isSearch
        )
    }
}
