/*
 * Shows a paged list of visitor records for one house, where the integer "mode" extra picks one of
 * three record kinds (0, 1 or 2) and, with it, the title, the ViewModel request and the LiveData
 * to observe. initView first reads the extras and wires the views, then sends the first request,
 * then registers the observer; a LiveData observer added later still receives the latest value
 * once the activity is active. The refresh and load-more listeners share page and isLoadMore with
 * showData. Those two fields decide whether each result replaces the list or is appended to it.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.viewmodel.HouseVisitorViewModel
import com.dalvedor.module.biz.house.housedetail.views.adapter.HouseVisitorAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.house.VisitorItemModel
import com.dalvedor.module.sdk.domain.model.house.VisitorListModel
import kotlinx.android.synthetic.main.activity_house_visitor_list.*

/**
 * 1:转发明细 2:收藏 0:访客记录
 */
class HouseVisitorListActivity : BaseLoadingActivity() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(HouseVisitorViewModel::class.java)
    }
    private lateinit var visitorAdapter: HouseVisitorAdapter
    var pkHouse: String = ""
    // One-based page number sent with a fixed page size of 10, so after two load-more callbacks
    // page is 3.
    var page: Int = 1
    var visitorList: MutableList<VisitorItemModel> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_house_visitor_list
    }
    // Set by whichever listener last asked for data and read in showData to choose between replace
    // and append.
    var isLoadMore = false
    // A value outside 0..2 sets no title, sends no request and registers no observer.
    var mode = 0
    override fun initView() {
        initDefaultView()
        getData()
        initObserve()
    }

    private fun initDefaultView() {
        pkHouse = intent.getStringExtra("pkHouse") ?: ""
        tv_house_name.text = intent.getStringExtra("headerName")
        tv_house_info.text = intent.getStringExtra("headerInfo")
        tv_house_time.text = intent.getStringExtra("headerTime")
        mode = intent.getIntExtra("mode", 0)
        when (mode) {
            0 -> {
                title_house_visitor_title_bar.setTitleText("访客浏览明细")
            }
            1 -> {
                title_house_visitor_title_bar.setTitleText("访客转发明细")
            }
            2 -> {
                title_house_visitor_title_bar.setTitleText("访客收藏明细")
            }
        }
        // The mode is passed offset by 3, so mode 1 gives 4; the adapter starts on the shared
        // visitorList.
        visitorAdapter = HouseVisitorAdapter(
            R.layout.module_house_item_visitor_detail, visitorList, mode + 3
        )
        rv_visitor.layoutManager = LinearLayoutManager(this)
        rv_visitor.adapter = visitorAdapter
        // Pull-to-refresh resets paging so the next result replaces the whole list.
        refresh_layout.setOnRefreshListener {
            isLoadMore = false
            page = 1
            getData()
        }
        // Each load-more callback asks for the next page, and its result is appended.
        visitorAdapter.setOnLoadMoreListener({
            isLoadMore = true
            page++
            getData()
        }, rv_visitor)
        visitorAdapter.setLoadMoreView(Test())
    }

    private fun getData() {
        when (mode) {
            0 -> {
                viewModel.getHouseViewRecords(pkHouse, page, 10)
            }
            1 -> {
                viewModel.getShareDetailList(pkHouse, page, 10)
            }
            2 -> {
                viewModel.getCollectionList(pkHouse, page, 10)
            }
        }
    }

    // Only the LiveData matching the mode is observed, so results for other kinds never reach
    // showData.
    private fun initObserve() {
        when (mode) {
            0 -> {
                viewModel.viewLiveDetailData.observe(this, { showData(it) })
            }
            1 -> {
                viewModel.shareLiveDetailData.observe(this, { showData(it) })
            }
            2 -> {
                viewModel.collectionLiveData.observe(this, { showData(it) })
            }
        }
    }

    private fun showData(list: VisitorListModel) {
        if (refresh_layout.isRefreshing) {
            refresh_layout.isRefreshing = false
        }
        // A refresh or first load replaces the data, and a load-more appends to it.
        if (!isLoadMore) {
            visitorAdapter.setNewData(list.items)
        } else {
            visitorAdapter.addData(list.items)
        }
        visitorAdapter.loadMoreComplete()
        // With totalCount 25, the sizes after pages 1, 2 and 3 are 10, 20 and 25, so load-more
        // ends after page 3; with totalCount 0 and no items it ends at once.
        if (visitorAdapter.data.size >= list.totalCount) {
            visitorAdapter.loadMoreEnd()
        }
    }

    // Load-more footer in which the loading, failed and ended states all point at the same view
    // id.
    class Test : LoadMoreView() {
        override fun getLayoutId(): Int {
            return R.layout.module_house_load_more
        }

        override fun getLoadingViewId(): Int {
            return R.id.tv_no_more
        }

        override fun getLoadFailViewId(): Int {
            return R.id.tv_no_more
        }

        override fun getLoadEndViewId(): Int {
            return R.id.tv_no_more
        }
    }

}
