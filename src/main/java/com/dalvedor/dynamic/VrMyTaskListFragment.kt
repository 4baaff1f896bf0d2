/*
 * Shows a paged list of the user's VR orders, filtered by a status and a date range, with
 * pull-to-refresh and load-more. initView sets the default range to today and wires up the
 * adapter, the swipe layout and the two filter pops. Each filter change, each refresh and initData
 * reload page 1 through fetchData, while load-more requests the next page. fetchData stores the
 * page number, clears the list on page 1, appends the results and decides whether more pages
 * remain. Each row shows a status label and the timestamp that matches that status.
 */
package com.dalvedor.dynamic

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.dynamic.model.MyVrTaskModel
import com.dalvedor.dynamic.popupwindow.DateFilterPop
import com.dalvedor.dynamic.popupwindow.StatusFilterPop
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import java.util.Date

class VrMyTaskListFragment : BaseLoadingFragment() {
    /**
     * Holds the last page requested; load-more raises it before the call, and a failed page above
     * 1 lowers it again so the next load-more retries that same page.
     */
    private var pageIndex = 1
    private lateinit var myVrAdapter: MyVrTaskAdapter
    /**
     * Range bounds sent to getMyVrOrders, each a date followed by a time of day so that the whole
     * first and last days are covered.
     */
    var startDate: String = ""
    var endDate: String = ""
    /**
     * Sent as the status filter; it stays -1 until a choice in the status pop replaces it with the
     * value that pop's listener passes.
     */
    var status: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_vr_my_task
    }

    override fun initView() {
        // For today's date D these become "D 00:00:00" and "D 23:59:59", so the first load covers
        // today only.
        startDate = DateUtils.dateShortFormat.format(Date()) + " 00:00:00"
        endDate = DateUtils.dateShortFormat.format(Date()) + " 23:59:59"
        myVrAdapter = MyVrTaskAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_my_vr_order).run {
            layoutManager = LinearLayoutManager(requireContext())
            myVrAdapter.setEnableLoadMore(true)
            // The increment happens before the call, so after page 1 the listener asks for page 2,
            // and fetchData then stores that same value again.
            myVrAdapter.setOnLoadMoreListener({ fetchData(++pageIndex) }, this)
            adapter = myVrAdapter
        }
        val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_view, null, false)
        myVrAdapter.setEmptyView(emptyView)
        initFilterView()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeResources(R.color.theme_color)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            // A refresh restarts from page 1, which clears the current rows once the response
            // arrives.
            fetchData(1)
        }
    }

    override fun initData() {
        fetchData(1)
    }

    private fun initFilterView() {
        val upIcon = ContextCompat.getDrawable(requireContext(), R.drawable.module_house_ic_filter_selected_up)
        val downIcon = ContextCompat.getDrawable(requireContext(), R.drawable.module_house_ic_filter_selected_down)
        val defaultIcon = ContextCompat.getDrawable(requireContext(), R.drawable.module_house_ic_filter_unselected_down)
        requireView().findViewById<TextView>(R.id.tv_status_filter).run {
            val popStatusFilter = StatusFilterPop(requireContext())
            // The status pop starts with index 0 preselected, while the date pop below starts with
            // index 1.
            popStatusFilter.adapterSelectIndex = 0
            // A choice puts its text on the filter label, stores the passed value as status and
            // reloads from page 1.
            popStatusFilter.onSelectListener = { displayText, i ->
                this.text = displayText
                popStatusFilter.dismiss()
                status = i
                fetchData(1)
            }
            // Any dismissal, including the one in the select listener, turns the arrow back down;
            // the theme text color set on opening is left as it is.
            popStatusFilter.setOnDismissListener {
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, downIcon, null)
            }
            // A tap toggles the pop: a showing pop is closed, otherwise it drops below filter_bar
            // and the label gets the theme color and an up arrow.
            setOnClickListener {
                if (popStatusFilter.isShowing) {
                    popStatusFilter.dismiss()
                } else {
                    popStatusFilter.showAsDropDown(requireView().findViewById(R.id.filter_bar))
                    this.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_color))
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, upIcon, null)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tv_date_filter).run {
            var popDateFilter = DateFilterPop(requireContext())
            popDateFilter.adapterSelectIndex = 1
            // The chosen dates are widened to full days, so a pick from day A to day B becomes "A
            // 00:00:00" to "B 23:59:59".
            popDateFilter.onSelectListener = { startTime, endTime, displayText ->
                this.text = displayText
                this@VrMyTaskListFragment.startDate = DateUtils.dateShortFormat.format(startTime) + " 00:00:00"
                this@VrMyTaskListFragment.endDate = DateUtils.dateShortFormat.format(endTime) + " 23:59:59"
                popDateFilter.dismiss()
                fetchData(1)
            }
            popDateFilter.setOnDismissListener {
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, downIcon, null)
            }
            setOnClickListener {
                if (popDateFilter.isShowing) {
                    popDateFilter.dismiss()
                } else {
                    popDateFilter.showAsDropDown(requireView().findViewById(R.id.filter_bar))
                    this.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_color))
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, upIcon, null)
                }
            }
        }
    }

    /**
     * Requests one page with the current filters and keeps the refresh spinner on until the
     * success or error handler turns it off.
     */
    fun fetchData(pageIndex: Int) {
        this.pageIndex = pageIndex
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = true
        io.reactivex.Observable
                .fromCallable({ Api.api.getMyVrOrders(pageIndex, startDate, endDate, status).execute() })
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // Clearing here, after the response has arrived, keeps the old rows visible
                    // while page 1 is reloading.
                    if (pageIndex == 1) {
                        myVrAdapter.data.clear()
                        myVrAdapter.notifyDataSetChanged()
                    }
                    // A missing body or data throws here; the error then reaches doOnError, which
                    // shows a toast and ends the loading state.
                    val totalPageCount = it.body()?.data!!.totalPageCount
                    val orders = it.body()?.data!!.orders
                    myVrAdapter.addData(orders)
                    // A full page holds 20 orders, so a shorter page ends loading; with 45 orders
                    // the pages hold 20, 20 and 5, and loading stops after the third. It also
                    // stops once the last page, totalPageCount, has been loaded.
                    if (orders.size < 20 || pageIndex >= totalPageCount) {
                        // Both branches turn off the refresh spinner; they differ only in whether
                        // the adapter keeps offering load-more.
                        myVrAdapter.loadMoreEnd()
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                    } else {
                        myVrAdapter.loadMoreComplete()
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                    }
                }
                .doOnError {
                    ToastUtils.showWarnMsg(BaseSdkApplication.getApp(), "网络异常")
                    // Page 1 has nothing before it, so only later pages step back; a failed page 3
                    // leaves pageIndex at 2, and the next load-more asks for page 3 again.
                    if (pageIndex > 1) {
                        this.pageIndex = pageIndex - 1
                    }
                    myVrAdapter.loadMoreFail()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    override fun initEvent() {
    }

    @SuppressLint("CheckResult")
    private class MyVrTaskAdapter : BaseQuickAdapter<MyVrTaskModel, BaseViewHolder>(R.layout.item_vr_my_task) {
        override fun convert(helper: BaseViewHolder, item: MyVrTaskModel) {
            // A null housePattern becomes an empty string, so the title then ends with a trailing
            // space after the community.
            helper.getView<TextView>(R.id.title).text = "${item.community} ${item.housePattern ?: ""}"
            // TextUtils.isEmpty is true for both null and empty, so either case shows "--".
            helper.getView<TextView>(R.id.tv_house_number).text = if (TextUtils.isEmpty(item.houseNumber)) "--" else item.houseNumber
            val tvTaskOrderStatus = helper.getView<TextView>(R.id.tv_vr_order_status)
            setTaskStatus(context = mContext, textView = tvTaskOrderStatus, status = item.status)
            helper.itemView.setOnClickListener {
                VrMyTaskDetailActivity.startActivity(mContext, item.vrOrderId)
            }
            val time: String
            val text: String
            // The status picks which timestamp to show: 1 appointment, 2 start, 3 finish, and any
            // other value receive time. The chosen field must be non-null, or !! throws while the
            // row is bound.
            when (item.status) {
                1-> {
                    time=item.appointmentTime!!
                    text="预约时间"
                }
                2 -> {
                    time=item.startTime!!
                    text="开始时间"
                }
                3->{
                    time=item.finishTime!!
                    text="完成时间"
                }
                else -> {
                    time=item.receiveTime!!
                    text="接单时间"
                }
            }
            helper.getView<TextView>(R.id.tv_task_time).text = text
            // The chosen time is parsed with DateUtils.dateFormat and then reformatted for
            // display, so the server value has to follow that pattern.
            helper.getView<TextView>(R.id.tv_receive_time).text = DateUtils.dateShortPointFormat3.format(DateUtils.formatTimeToDate(DateUtils.dateFormat, time))
        }

    }


    companion object {

        /**
         * Uses the same status codes as convert. Any code other than 1, 2 or 3 is shown as
         * cancelled, and the view is made visible in every case.
         */
        fun setTaskStatus(context: Context, textView: TextView, status: Int) {
            textView.visibility = View.VISIBLE
            when (status) {
                1 -> {
                    textView.text = "待执行"
                    textView.background = ContextCompat.getDrawable(context, R.drawable.bg_task_todo)
                }
                2 -> {
                    textView.text = "执行中"
                    textView.background = ContextCompat.getDrawable(context, R.drawable.bg_task_doing)
                }
                3 -> {
                    textView.text = "已完成"
                    textView.background = ContextCompat.getDrawable(context, R.drawable.bg_task_done)
                }
                else -> {
                    textView.text = "已取消"
                    textView.background = ContextCompat.getDrawable(context, R.drawable.bg_task_cancel)
                }
            }
        }
    }

}
