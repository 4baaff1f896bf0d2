/*
 * Shows a paged VR order list with pull-to-refresh, loaded from Api.api.getVrOrderList. initView
 * connects the adapter's load-more to fetchData(pageIndex + 1) and the swipe refresh to
 * fetchData(1), and initData loads page 1. fetchData runs the request through RxKtSchedulers and
 * clears the list on page 1. It then appends the page's orders, stores the page number, and ends
 * or completes load-more. On error it shows a toast and marks load-more as failed.
 */
package com.dalvedor.dynamic

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.dynamic.model.VrTaskModel
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.router.DynamicLauncher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import io.reactivex.Observable

class VrTaskListFragment : BaseLoadingFragment() {

    /**
     * Last page that loaded. Only a successful fetch changes it, so after a failure, load-more
     * asks for the same page again.
     */
    private var pageIndex = 1
    private lateinit var vrAdapter: VrTaskAdapter;

    override fun getLayoutId(): Int = R.layout.fragment_vr_task

    override fun initView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_snatch_vr_order)
        vrAdapter = VrTaskAdapter().apply {
            setEnableLoadMore(true)
            // Asks for the next page; fetchData stores that same value once the page loads.
            setOnLoadMoreListener({ fetchData(pageIndex + 1) }, recyclerView)
        }
        // The adapter shows this view whenever its data is empty, for example when page 1 returns
        // no orders.
        var emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_view, null, false)
        vrAdapter.setEmptyView(emptyView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = vrAdapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
            setColorSchemeResources(R.color.theme_color)
            setOnRefreshListener { fetchData(1) }
        }
    }

    override fun initData() {
        fetchData(1)
    }

    override fun initEvent() {
    }

    /**
     * The parameter shadows the field, so the code below uses this.pageIndex to update the stored
     * page.
     */
    fun fetchData(pageIndex: Int) {
        // The spinner also appears for load-more requests, and every branch below turns it off
        // again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setRefreshing(true)
        Observable.fromCallable { Api.api.getVrOrderList(pageIndex).execute() }
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // Clearing only on page 1 makes a refresh replace the list, while later pages
                    // are appended.
                    if (pageIndex == 1) {
                        vrAdapter.data.clear()
                        vrAdapter.notifyDataSetChanged()
                    }
                    // If the body or data is missing, these assertions throw. RxJava passes an
                    // exception thrown in doOnNext downstream, so it reaches doOnError.
                    val orderResponse = it.body()!!.data
                    val models = orderResponse!!.orders
                    val totalPageCount = orderResponse.totalPageCount
                    vrAdapter.addData(models)
                    this.pageIndex = pageIndex
                    // A short page or a full list means there is nothing more to load
                    if (models.size < 20 || pageIndex >= totalPageCount) {
                        vrAdapter.loadMoreEnd()
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setRefreshing(false)
                    } else {
                        // Example: 20 orders on page 2 of 3 lands here, so the next scroll to the
                        // end requests page 3.
                        vrAdapter.loadMoreComplete()
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setRefreshing(false);
                    }
                }.doOnError {
                    ToastUtils.showWarnMsg(BaseSdkApplication.getApp(), "获取订单出错，请重试")
                    // pageIndex was not advanced, so a later load-more asks for the same page
                    // again.
                    vrAdapter.loadMoreFail()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setRefreshing(false)
                }.subscribe(RxKtSchedulers.getObservable())
    }

    private class VrTaskAdapter :
            BaseQuickAdapter<VrTaskModel, BaseViewHolder>(R.layout.item_vr_task) {

        override fun convert(helper: BaseViewHolder, item: VrTaskModel) {

            helper.getView<TextView>(R.id.title).text =
                    item.community.toString() + " " + (item.housePattern ?: "")

            helper.getView<TextView>(R.id.tv_house_number).text =
                    if (TextUtils.isEmpty(item.houseNumber)) "--" else item.houseNumber

            // createTime is parsed with DateUtils.dateFormat, reformatted with
            // dateShortPointFormat3, and shown after the user name.
            val userInfo = item.userName + " " +
                    DateUtils.dateShortPointFormat3
                            .format(DateUtils.formatTimeToDate(DateUtils.dateFormat, item.createTime))
            helper.getView<TextView>(R.id.tv_user_info).text = userInfo

            helper.getView<View>(R.id.bt_snatch_order).setOnShakeLessClickListener {
                // The cast requires the adapter's context to be a VrTaskTabActivity.
                VrTaskDetailActivity.putVrOrder(mContext as VrTaskTabActivity,
                        item.vrOrderId, item.pkUser, 0, item.houseNumber, item.community)
            }

            // Tapping anywhere else on the row opens the order's detail by vrOrderId.
            helper.itemView.setOnClickListener {
                DynamicLauncher.enterVrDetail(item.vrOrderId)
            }
        }
    }
}
