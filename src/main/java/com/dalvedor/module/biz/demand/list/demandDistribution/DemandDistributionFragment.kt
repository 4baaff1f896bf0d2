/*
 * Shows the assigned-demand list inside DemandDistributionActivity, reusing the inner list
 * fragment's paging and display but hiding its filter bar. Each request takes its parameters from
 * the host activity's intent-derived fields. initData starts a reset load, and refreshData fetches
 * the page at pageIndex, clones the results under the activity's house type and hands them to
 * handleData with the activity's totalCount. Tapping a row opens the detail screen for a result,
 * and search events with source type 32 trigger a keyword refresh.
 */
package com.dalvedor.module.biz.demand.list.demandDistribution

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.filtertitile.DemandFilterLayout
import com.dalvedor.module.biz.demand.list.fragment.DemandListInnerFragment
import com.dalvedor.module.biz.demand.search.activity.DemandSearchEvent
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.ToastUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DemandDistributionFragment : DemandListInnerFragment() {

    /**
     * The cast runs on first use and throws ClassCastException if this fragment is hosted by any
     * other activity.
     */
    private val demandDistributionActivity: DemandDistributionActivity by lazy {
        activity as DemandDistributionActivity
    }

    override fun initView() {

        super.initView()

        requireView().findViewById<DemandFilterLayout>(R.id.mDemandFilterLayout).visibility = View.GONE

        showLoading()

        demandListAdapter.setOnItemClickListener { adapter, _, position ->

            val item = adapter.getItem(position) as DemandModel? ?: return@setOnItemClickListener

            // Opens the detail screen for a result with request code 100. Because of the !! on
            // PKCompanyDemand, a row without that key throws here instead of navigating.
            ARouter.getInstance()
                    .build("/demand/detail/activity")
                    .withInt("houseType", item.HouseType_2.value)
                    .withString("pkCompanyDemand", item.PKCompanyDemand!!.toString())
                    .navigation(mActivity, 100)
        }

    }

    override fun initData() {

        super.initData()

        resetData(false)
    }

    override fun refreshData(isReset: Boolean, showHouseCount: Boolean, isQuery: Boolean,
                             duration: Boolean, eventId: Int) {

        demandListApi.getAssignedDemand(demandDistributionActivity.pkOperation, demandDistributionActivity.houseType, pageIndex)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // If the response's data is null, the !! throws inside doOnNext, and RxJava
                    // routes that exception to the doOnError handler below.
                    handleData(isReset, DemandModel.cloneDemandListModels(it.data!!, HouseType.valueOf(demandDistributionActivity.houseType)),
                            demandDistributionActivity.totalCount, showHouseCount, isQuery)

                    hideLoading()
                }
                .doOnTerminate {
                    // Runs on both completion and error, so the pull-to-refresh spinner stops
                    // either way.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.demandSwipeRefresh).isRefreshing = false

                    hideLoading()
                }
                .doOnError {
                    // A failed load-more keeps the rows and lets the footer retry. On a reset,
                    // offline failures get a retry view and any other error falls through to the
                    // empty-data state.
                    if (!isReset) {
                        demandListAdapter.loadMoreFail()
                    } else if (RxKtSchedulers.isOffline(it)) {
                        dealNoNetwork(isReset, showHouseCount, isQuery)
                    } else {
                        dealNoAnyData(isQuery)
                    }
                }
                .subscribe(RxKtSchedulers.observable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseSearchMessageEvent(event: DemandSearchEvent) {
        if (event.sourceType == 32) {
            dealKeywordRefresh(event)
        }
    }

    /**
     * Clears the rows so that only the no-network view remains. Its retry button repeats the same
     * reset request with the same flags and the default eventId.
     */
    private fun dealNoNetwork(isReset: Boolean, showHouseCount: Boolean, isQuery: Boolean) {
        ToastUtils.showShortMsg(mActivity, "似乎断开网络连接~")

        demandListAdapter.data.clear()
        demandListAdapter.notifyDataSetChanged()

        emptyView.setTipImage(R.drawable.icon_demand_no_net)
        emptyView.setTipText("无法连接到网络，请连接网络")
        emptyView.setRetry()
        emptyView.tvDemandRetry.setOnClickListener {
            refreshData(isReset, showHouseCount, isQuery)
        }
    }
}
