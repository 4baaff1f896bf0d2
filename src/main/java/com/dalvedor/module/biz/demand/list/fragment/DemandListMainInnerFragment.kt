/*
 * Shows one house type's demand list, loading pages from getHouseDemandList into the adapter
 * through handleData and adding long-press actions to pin, unpin or delete a demand. refreshData
 * stores the server total in demandTotalCount, and a later delete lowers it to decide when paging
 * has ended. A long press builds a PopArrowWindow, keeps it in pop and dismisses it through that
 * field after an action. Each action first checks a permission, then calls the server, and changes
 * the local list only when the response reports success. EventBus events for search keywords and
 * visitor binding reload the list on the main thread.
 */
package com.dalvedor.module.biz.demand.list.fragment

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.demandcollect.api.ApiDemandHolder
import com.dalvedor.module.biz.demand.search.activity.DemandSearchEvent
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseDemandListResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.event.RefreshVisitorBindEvent
import com.dalvedor.module.sdk.net.manager.DemandApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 需求Tab -- 传入 fragment 的 houseType
 * [DemandListMainOuterFragment]
 */
class DemandListMainInnerFragment : DemandListInnerFragment() {

    override fun initView() {
        super.initView()
        // Turns on the adapter's top-status display so pinned rows are marked in this list.
        demandListAdapter.showTopStatus = true

        demandListAdapter.setOnItemClickListener { adapter, _, position ->
            BaseSdkApplication.startTime = System.currentTimeMillis()
            // A null item ends the click without navigating; otherwise the house type and demand
            // key are passed to the detail route.
            val demandModel = adapter.getItem(position) as DemandModel? ?: return@setOnItemClickListener

            // The detail screen is started for a result with request code 100 from mActivity.
            ARouter.getInstance()
                    .build("/demand/detail/activity")
                    .withInt("houseType", demandModel.HouseType_2.value)
                    .withString("pkCompanyDemand", demandModel.PKCompanyDemand!!.toString())
                    .withBoolean("duration", true)
                    .navigation(mActivity, 100)
        }

        demandListAdapter.setOnItemLongClickListener { _, view, position ->
            val demandModel = demandListAdapter.getItem(position)!!
            // The popup is stored in pop so its own click handler can dismiss it; returning true
            // consumes the long press.
            pop = getTopStatusPop(demandModel, position)
            pop?.showAt(view)
            true
        }
    }

    override fun initData() {
        super.initData()
        // The first load runs only after the base class has finished its own data setup.
        resetData(false)
    }

    // 如果是搜索和筛选，要遮蔽 EmptyView 的显示，得到一个结果后是无数据还是错误的分别处理
    // 加入是否网络错误的判断，区分无数据和无网络的情况
    // isQuery 是否为搜索，用于区分 TabLayout 的 ViewPager
    @SuppressLint("SetTextI18n")
    override fun refreshData(isReset: Boolean, showHouseCount: Boolean, isQuery: Boolean, duration: Boolean, eventId: Int) {
        // The start time is taken before the request so the tracked duration covers the whole
        // call, up to termination.
        val onTime = System.currentTimeMillis()
        demandListApi.getHouseDemandList(pageIndex, queryMap.toQueryMap())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { it ->
                    demandTotalCount = it.data!!.totalCount?.toInt()
                    val mutableListOf = DemandModel.cloneDemandListModels(it.data!!.houseDemandListModelEntity!!, HouseType.valueOf(houseType))
                    handleData(isReset, mutableListOf, it.data!!.totalCount, showHouseCount, isQuery)
                }
                .doOnTerminate {
                    // doOnTerminate runs after both success and error, so the refresh spinner
                    // always stops; duration is tracked only when requested.
                    view!!.findViewById<SwipeRefreshLayout>(R.id.demandSwipeRefresh).isRefreshing = false

                    if (duration) {
                        TrackUtil.addDuration(eventId, onTime, System.currentTimeMillis())
                    }
                }
                .doOnError { throwable ->
                    // 没数据没网络也要进行 Adapter 以及分页的初始化和重置操作
                    if (RxKtSchedulers.isOffline(throwable)) {
                        dealNoNetwork(isReset, showHouseCount, isQuery)
                    } else {
                        dealNoAnyData(isQuery)
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Holds the popup from the most recent long press; each long press replaces it.
     */
    var pop: PopArrowWindow? = null

    // 服务端返回的客源总数
    private var demandTotalCount: Int? = null

    // 置顶删除弹窗
    private fun getTopStatusPop(demandModel: DemandModel, pos: Int): PopArrowWindow {
        // TopStatus 1 means pinned, so the first entry offers to unpin; for any other value it
        // offers to pin. The second entry always deletes.
        val items = when (demandModel.TopStatus) {
            1 -> listOf("取消置顶", "删除")
            else -> listOf("置顶", "删除")
        }

        return PopArrowWindow(mActivity, items, object : PopArrowView.OnClickListener {
            override fun onClick(index: Int) {
                when (index) {
                    0 -> changeTopStatusInList(demandModel, pos)
                    1 -> deleteDemandInList(demandModel, pos)
                }
                pop?.dismiss()
            }

        })
    }

    // 没网络的处理
    @SuppressLint("SetTextI18n")
    private fun dealNoNetwork(isReset: Boolean, showHouseCount: Boolean, isQuery: Boolean) {
        ToastUtils.showShortMsg(mActivity, "似乎断开网络连接~")
        // The list is emptied before the no-network view is shown; retry runs refreshData again
        // with the same flags.
        demandListAdapter.data.clear()
        demandListAdapter.notifyDataSetChanged()
        emptyView.setTipImage(R.drawable.icon_demand_no_net)
        emptyView.setTipText("无法连接到网络，请连接网络")
        emptyView.setRetry()
        emptyView.tvDemandRetry.setOnClickListener {
            refreshData(isReset, showHouseCount, isQuery)
        }
    }

    // 置顶客源
    @SuppressLint("SetTextI18n")
    private fun changeTopStatusInList(demandModel: DemandModel, position: Int) {
        // The owner key is converted to a UUID for the pin permission check; if permission is
        // denied, only a warning is shown.
        if (!DalvedorPermission.hasPermission(PermissionType.TopDemandDeal, UUIDs.convertStringToUUID(demandModel.PKUserOwner.toString()))) {
            ToastUtils.showWarnMsg(mActivity, "无权限置顶客源")
            return
        }

        // Toggles the status: 1 becomes 0, and any other value becomes 1.
        val newStatus = when (demandModel.TopStatus) {
            1 -> 0
            else -> 1
        }
        ApiDemandHolder.demandApi().updateTopStatus(demandModel.PKCompanyDemand.toString(), demandModel.HouseType_2.value, newStatus)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { netBean ->
                    if (!netBean.isOk) {
                        // A failed response leaves the model and the list unchanged.
                        ToastUtils.showShortMsg(mActivity, "操作失败！")
                        return@doOnNext
                    }
                    demandModel.TopStatus = newStatus
                    // The row is removed from its old position and then reinserted where its new
                    // status places it.
                    demandListAdapter.remove(position)

                    when (newStatus) {
                        1 -> {
                            TrackUtil.add(423) // 统计分析定位点
                            ToastUtils.showShortMsg(mActivity, "置顶成功~")
                            // A pinned row goes to index 0, and the list jumps to the top only if
                            // the first visible position is 3 or less; a user at row 10 keeps
                            // their place.
                            demandListAdapter.addData(0, demandModel)
                            val layoutManager = rvDemandList.layoutManager
                            if (layoutManager != null && (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() <= 3) {
                                rvDemandList.scrollToPosition(0)
                            }
                        }
                        else -> {
                            TrackUtil.add(424)
                            ToastUtils.showShortMsg(mActivity, "已取消置顶~")
                            val size = demandListAdapter.data.size
                            var checkRepeatFlag = false // 为了解决重复添加显示两次数据

                            // An unpinned row is inserted before the first row whose TopStatus is
                            // 0, which places it after the pinned rows at the top. For statuses
                            // [1,1,0,0] it goes to index 2.
                            for (i in 0 until size) {
                                val itemDemandModel = demandListAdapter.data[i] as DemandModel
                                if (itemDemandModel.TopStatus == 0) {
                                    demandListAdapter.addData(i, demandModel)
                                    checkRepeatFlag = true
                                    break
                                }
                            }

                            // If no row has TopStatus 0, the row is appended at the end; the flag
                            // stops it from also being appended after an earlier insert.
                            if (!checkRepeatFlag) {
                                demandListAdapter.addData(size, demandModel)
                            }
                        }
                    }
                }
                .doOnError {
                    ToastUtils.showShortMsg(mActivity, "网络异常，操作失败！")
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    // 在列表中删除需求
    @SuppressLint("SetTextI18n")
    private fun deleteDemandInList(demandModel: DemandModel, position: Int) {
        // Unlike pinning, the delete check passes PKUserOwner as it is, without converting it.
        if (!DalvedorPermission.hasPermission(PermissionType.DeleteHouseDemand, demandModel.PKUserOwner)) {
            ToastUtils.showWarnMsg(mActivity, "您没有权限删除客源，请联系系统管理员")
            return
        }

        // The delete request is sent only when the user presses the positive button.
        val dialog = DalvedorMaterialDialog.Builder(mActivity)
                .title("注意")
                .content("确定要删除本条客源吗？")
                .negativeText("取消")
                .positiveText("删除")
                .onPositive { _ ->
                    DemandApiManager.demandClientApi
                            .deleteHouseDemand(demandModel.PKCompanyDemand.toString(), demandModel.HouseType_2.value)
                            .compose(RxKtSchedulers.transform(this))
                            .doOnNext {
                                // A delete counts as successful only when the response is ok and
                                // its data is true.
                                if (it.isOk && it.data == true) {
                                    TrackUtil.add(420) // 统计分析定位点
                                    ToastUtils.showShortMsg(mActivity, "删除成功！")
                                    demandListAdapter.remove(position)
                                    // The total shown is the server total after the removal; paging
                                    // ends only when every row is already loaded.
                                    val total = demandTotalCount?.minus(1)
                                    demandTotalCount = total
                                    // For example, a server total of 21 becomes 20; if 20 rows
                                    // remain loaded, paging ends and the footer shows 20.
                                    if (total != null && demandListAdapter.data.size >= total) {
                                        commonLoadMoreView.loadEndText = "总计" + total + "位客源，没有更多了"
                                        demandListAdapter.loadMoreEnd()
                                    }
                                } else {
                                    ToastUtils.showShortMsg(mActivity, "删除失败！")
                                }
                            }
                            .doOnError {
                                ToastUtils.showShortMsg(mActivity, "网络异常，删除失败！")
                            }
                            .subscribe(RxKtSchedulers.getObservable())
                }
                .build()

        dialog.show()
    }

    /**
     * 用于 search message 的留下
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseSearchMessageEvent(event: DemandSearchEvent) {
        // 需求的fragment为32
        if (event.sourceType == 32) {
            // Only events with sourceType 32 are handled, which is the value the outer fragment
            // passes when it opens search.
            dealKeywordRefresh(event)
        }
    }

    /**
     * 通知刷新客源列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refreshVisitorBindEvent: RefreshVisitorBindEvent) {
        // Any RefreshVisitorBindEvent reloads the list in the same way as the first load.
        resetData(false)
    }
}
