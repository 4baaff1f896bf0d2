/*
 * Shows a searchable, paged list of VR house entries and routes each tapped entry either to its
 * detail screen or to video making. The filters come from the intent and are kept in one shared
 * request object. A search resets the page and fetches the list, and the adapter's load-more
 * callback fetches the next pages. handleData decides whether to replace or append rows and
 * whether to advance the page. Before making is opened, checkStatus can show a toast, offer to
 * submit a conversion task, or let navigation go ahead.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.EditorInfo

import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.req.VRListReq
import com.dalvedor.module.sdk.domain.model.video.req.VRToVideoReq
import com.dalvedor.module.sdk.domain.model.video.res.VRListRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.getObservable
import com.dalvedor.module.sdk.rx.transform
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.adapter.VRListAdapter
import kotlinx.android.synthetic.main.activity_shortvideo_material_search.*

class VRSearchResultActivity : BaseLoadingActivity() {
    // Each fetch replaces or appends to this adapter's data, and the click handlers read their
    // entries from it by position.
    var adapter = VRListAdapter()
    private val commonLoadMoreView = CommonLoadMoreView()
    // Holds the next page to request; it is reset to 1 by a new search and increased only after a
    // successful page that did not end the list.
    private var page = 1

    // One request is reused for every fetch, so the filters and the last keyword carry over to
    // load-more calls.
    private val vrListReq = VRListReq()

    private val vrToVideoReq = VRToVideoReq()

    override fun initView() {
        // Missing extras default to 0, and that value is then sent as the filter.
        val intExtra = intent.getIntExtra("houseType", 0)
        val intExtra1 = intent.getIntExtra("isMyHouse", 0)
        val intExtra2 = intent.getIntExtra("shot_status", 0)
        vrListReq.houseType = intExtra
        vrListReq.isMyHouse = intExtra1
        vrListReq.shot_status = intExtra2

        searchBar.ivBack.visibility = View.VISIBLE
        searchBar.etSearchBar.hint = "经纪人/电话/小区/编号/门牌"
        searchBar.etSearchBar.isFocusable = true
        searchBar.etSearchBar.isFocusedByDefault = true
        searchBar.etSearchBar.requestFocus()
        searchBar.tvForward.visibility = View.VISIBLE
        searchBar.tvForward.text = "搜索"
        searchBar.tvForward.setTextColor(com.dalvedor.optimize.R.color.theme_color.toColorInt())

        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(commonLoadMoreView)
        // Load-more calls getVRList with the current page, which handleData has already advanced.
        adapter.setOnLoadMoreListener({ getVRList() }, rvList)
        val view = HouseListEmptyView(this)
        view.setTipText("没有符合条件的VR探盘哦~")
        adapter.emptyView = view
        rvList.adapter = adapter

    }

    override fun initEvent() {
        searchBar.ivBack.setOnClickListener { finish() }

        searchBar.tvForward.setOnShakeLessClickListener {
            // Setting page 1 makes handleData replace the list instead of appending to it.
            page = 1
            vrListReq.keyword = searchBar.etSearchBar.text.toString()
            getVRList()
        }

        searchBar.etSearchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                page = 1
                vrListReq.keyword = searchBar.etSearchBar.text.toString()
                getVRList()
            }
            // Returns true even for other actions, so the listener consumes every editor action.
            return@setOnEditorActionListener true

        }

        adapter.setOnItemShakeLessClickListener { _, position ->
            TrackUtil.add(959)
            val bean = adapter.data[position]
            // Entries with shot_status 1 open the detail screen; all others must pass checkStatus
            // before making is opened.
            if (bean.shot_status == 1) {
                Launcher.enterVRDetailActivity(
                    bean.pkHouse,
                    bean.houseType,
                    bean.userVideoPath,
                    bean.houseIndexImage,
                    bean.sourceType
                )
            } else {
                checkStatus(bean) {
                    Launcher.enterVRMakeActivity(bean.pkHouse, bean.houseType, bean.sourceType)
                }
            }
        }

        adapter.setOnItemChildClickWithTagListener { _, holder, tag ->
            when (tag) {
                "make" -> {
                    // The "make" child button goes through the same status check as a plain click
                    // on an entry.
                    TrackUtil.add(958, "", hashMapOf("type" to 1))
                    val bean = adapter.data[holder.getListPosition()]
                    checkStatus(bean) {
                        Launcher.enterVRMakeActivity(bean.pkHouse, bean.houseType, bean.sourceType)
                    }

                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun getVRList() {
        // The page is written into the shared request just before the call, so the request always
        // asks for the current page.
        vrListReq.page = page
        ApiManager.instance.getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getVRList(vrListReq)
            .compose(transform())
            .doOnNext {
                // A non-ok response marks the load-more as failed; if the data is null, nothing
                // changes.
                if (!it.isOk) {
                    adapter.loadMoreFail()
                    return@doOnNext
                }
                val item = it.data
                if (item != null) {
                    handleData(item)
                }
            }.doOnError {
                adapter.loadMoreFail()
                ToastUtils.showShortMsg(this, "数据获取失败！")
                // Loading is hidden on both error and completion.
                hideLoading()
            }.doOnComplete {
                hideLoading()
            }.subscribe(getObservable())
    }

    private fun handleData(response: VRListRes) {
        val items = response.items
        val totalCount = response.totalCount
        if (page == 1) {
            adapter.setNewData(items)
        } else {
            adapter.addData(items)
        }
        // && binds tighter than ||, so the list ends when a later page comes back empty or when
        // the row count reaches totalCount. Example: totalCount 25, page 1 gives 20 rows, so page
        // becomes 2; page 2 gives 5 rows, 25 equals 25, and the list ends. An empty first page
        // with totalCount 0 also ends it.
        if (page > 1 && items.isEmpty() || adapter.data.size == totalCount) {
            commonLoadMoreView.setLoadEndText("已显示所有符合条件的VR探盘哦~")
            adapter.loadMoreEnd()
        } else {
            // The page advances only here, so a failed page is requested again on the next
            // load-more.
            page++
            adapter.loadMoreComplete()
        }
    }

    private fun checkStatus(item: VRListRes.ItemBean, next: () -> Unit) {
        // Entries with sourceType 2 skip the video-status check.
        if (item.sourceType == 2) {
            return next()
        }
        // Status 2 goes ahead, 0 offers to submit a conversion task in place of navigating, and 1
        // shows a wait toast; any other value does nothing.
        when (item.vr2videoStatus) {
            2 -> next()
            0 -> {
                val dialog = CommonDialog.create(this, "", "该房源VR视频尚未生成，是否立即生成。")
                dialog.setOnSureClick {
                    addVRToVideoTask(item.pkHouse, item.houseType, item.houseDealDalvedorID)
                }
                dialog.show()
            }
            1 -> {
                ToastUtils.showShortMsg(this, "该视频正在生成，请耐心等待。")
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun addVRToVideoTask(
        pkHouse: String,
        houseType: Int,
        houseDealDalvedorID: Int,
    ) {
        // The shared task request is overwritten on each call.
        vrToVideoReq.pkHouse = pkHouse
        vrToVideoReq.houseType = houseType
        vrToVideoReq.houseDealDalvedorID = houseDealDalvedorID
        ApiManager.instance.getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .addVRToVideoTask(vrToVideoReq)
            .compose(transform())
            .doOnNext {
                // A success toast appears only when the response is ok and result is true; other
                // outcomes stay silent.
                if (!it.isOk) return@doOnNext
                val item = it.data
                if (item != null) {
                    if (item.result) {
                        ToastUtils.showShortMsg(this, "提交成功，预计需要几分钟。")
                    }
                }
            }.doOnError {
                ToastUtils.showShortMsg(this, "数据提交失败！")
            }.subscribe(getObservable())
    }

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_shortvideo_material_search
    }

}
