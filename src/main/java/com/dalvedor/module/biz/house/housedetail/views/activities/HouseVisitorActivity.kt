/*
 * Shows one house's visitor statistics. The header texts and four counters come from intent
 * extras, three preview lists (views, shares, collections) are filled from the view model, and a
 * company setting decides whether three tip views show. initView first runs initDefaultView, which
 * sets "0" placeholders and click listeners. It then runs initParamView, which overwrites the
 * placeholders from the intent, and then initList, which requests first pages and observes the
 * LiveData. Counters, labels and "more" buttons all open the full visitor list with the house key,
 * the header strings and a tab index of 0, 1 or 2 for views, shares or collections.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.viewmodel.HouseVisitorViewModel
import com.dalvedor.module.biz.house.housedetail.views.adapter.HouseVisitorAdapter
import com.dalvedor.module.biz.house.housedetail.views.dialog.DynamicDescDialog
import com.dalvedor.module.biz.house.net.api.ApimoApi
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.HouseVisitorStatisticsModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module_common.utils.showMsg

class HouseVisitorActivity : BaseLoadingActivity(), View.OnClickListener {
    /**
     * The view model is created lazily on first access, which happens in initList once the
     * activity is running.
     */
    private val viewModel: HouseVisitorViewModel by lazy {
        ViewModelProvider(this).get(HouseVisitorViewModel::class.java)
    }

    /**
     * Set from the "pkHouse" extra in initParamView, or an empty string when the extra is absent.
     * It is passed unchanged to the list requests and the launcher.
     */
    var pkHouse: String = ""

    /**
     * This default instance is replaced in initParamView, where the non-null assertion throws if
     * the "statistics" extra is absent.
     */
    var statistics: HouseVisitorStatisticsModel = HouseVisitorStatisticsModel()

    var headerName: String = ""

    var headerInfo: String = ""

    var headerTime: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_house_visitor
    }

    /**
     * initParamView must run before initList so that pkHouse is set when the three requests go
     * out. It must also run after initDefaultView so that the real counts replace the "0"
     * placeholders.
     */
    override fun initView() {
        initDefaultView()
        initParamView()
        initList()

        // This request only decides whether the three visit tips show and does not affect the
        // lists or counters.
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ApimoApi::class.java)
            .getCompanyVisitorSetting()
            .compose(RxKtSchedulers.transform("HouseVisitorViewModel"))
            .doOnNext {
                if (it.isOk) {
                    it.data?.apply {
                        // All three tips use the same rule: visible only when
                        // mobileAgentHouseVisitorScope is 1, gone for any other value. If data is
                        // null the apply block is skipped and the tips keep their layout
                        // visibility.
                        findViewById<View>(R.id.visit_tip).visibility =
                            if (mobileAgentHouseVisitorScope == 1) View.VISIBLE else View.GONE
                        findViewById<View>(R.id.visit_tip_2).visibility =
                            if (mobileAgentHouseVisitorScope == 1) View.VISIBLE else View.GONE
                        findViewById<View>(R.id.visit_tip_3).visibility =
                            if (mobileAgentHouseVisitorScope == 1) View.VISIBLE else View.GONE
                    }
                } else {
                    // On a response that is not ok, the server message is shown with its code and
                    // the tips are left as they are.
                    it.msg.showMsg(it.code)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun initDefaultView() {
        // These placeholder texts and zero counts stay on screen only until initParamView fills in
        // the statistics.
        findViewById<TextView>(R.id.tvVisitorDynamic).text = "数据统计"
        findViewById<TextView>(R.id.noneVisitor).text = "我的访客"
        findViewById<TextView>(R.id.tvViews).text = "0"
        findViewById<TextView>(R.id.tvVisitors).text = "0"
        findViewById<TextView>(R.id.tvForWards).text = "0"
        findViewById<TextView>(R.id.tvCollections).text = "0"
        // The title bar menu opens the house ranking screen regardless of which house is shown.
        findViewById<TitleBar>(R.id.house_visitor_title_bar).setOnMenuClickListener {
            Launcher.enterHouseRank()
        }
        findViewById<ImageView>(R.id.iv_visitor_statistics_info).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_visitor_statistics_info).setOnClickListener(this)
        findViewById<TextView>(R.id.noneVisitor).setOnClickListener(this)
        findViewById<TextView>(R.id.tvViews).setOnClickListener(this)
        findViewById<TextView>(R.id.tvVisitors).setOnClickListener(this)
        findViewById<TextView>(R.id.tvHouseViewsText).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOnlineChatText).setOnClickListener(this)
        findViewById<TextView>(R.id.tvForWards).setOnClickListener(this)
        findViewById<TextView>(R.id.tvForWardHouseText).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCollections).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTotalWaitText).setOnClickListener(this)
    }

    /**
     * The tab index sent to the list screen depends on the view tapped. Views, visitors, house
     * views and online chat open 0; forwards open 1; collections and total wait open 2.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_visitor_statistics_info -> //数据统计提示
                DynamicDescDialog(this).mDialog.show()
            // This opens the general visitor list with a null argument rather than the list for
            // this house.
            R.id.noneVisitor -> Launcher.enterVisitorList(this, null)
            R.id.tvViews,
            R.id.tvVisitors,
            R.id.tvHouseViewsText,
            R.id.tvOnlineChatText -> Launcher.enterHouseVisitorList(
                pkHouse, headerName, headerInfo, headerTime, 0
            )
            R.id.tvForWards,
            R.id.tvForWardHouseText -> Launcher.enterHouseVisitorList(
                pkHouse, headerName, headerInfo, headerTime, 1
            )
            R.id.tvCollections,
            R.id.tvTotalWaitText -> Launcher.enterHouseVisitorList(
                pkHouse, headerName, headerInfo, headerTime, 2
            )
        }
    }

    private fun initParamView() {
        //初始化页面参数
        pkHouse = intent.getStringExtra("pkHouse") ?: ""
        // Throws a NullPointerException when the extra is missing, so callers must always supply
        // "statistics".
        statistics = intent.getParcelableExtra<HouseVisitorStatisticsModel>("statistics")!!
        headerName = intent.getStringExtra("headerName") ?: ""
        headerInfo = intent.getStringExtra("headerInfo") ?: ""
        headerTime = intent.getStringExtra("headerTime") ?: ""

        //初始化headerView参数
        findViewById<TextView>(R.id.tv_house_name).text = headerName
        findViewById<TextView>(R.id.tv_house_info).text = headerInfo
        findViewById<TextView>(R.id.tv_house_time).text = headerTime

        //初始化数据统计参数
        findViewById<TextView>(R.id.tvViews).text = statistics.totalVisitCount.toString()
        findViewById<TextView>(R.id.tvVisitors).text = statistics.totalVisitorCount.toString()
        findViewById<TextView>(R.id.tvForWards).text = statistics.totalShareCount.toString()
        findViewById<TextView>(R.id.tvCollections).text = statistics.totalCollectCount.toString()
    }

    private fun initList() {
        // Each list asks for page 0 with a size of 10. The "more than 10" checks in the observers
        // rely on this page size.
        viewModel.getViewList(pkHouse, 0, 10)
        viewModel.getShareList(pkHouse, 0, 10)
        viewModel.getCollectionList(pkHouse, 0, 10)

        viewModel.viewLiveData.observe(this) { model ->
            if (model.totalCount > 10) {
                findViewById<Button>(R.id.btn_house_view_more).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_house_view_more).setOnClickListener {
                    Launcher.enterHouseVisitorList(pkHouse, headerName, headerInfo, headerTime, 0)
                }
            }
            // Each emission sets a new layout manager and a new adapter built with type 0 from the
            // items.
            findViewById<RecyclerView>(R.id.rv_house_view).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_house_view).adapter =
                HouseVisitorAdapter(R.layout.module_house_item_visitor, model.items, 0)
        }

        viewModel.shareLiveData.observe(this) { model ->
            if (model.totalCount > 10) {
                findViewById<Button>(R.id.btn_house_forward_more).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_house_forward_more).setOnClickListener {
                    Launcher.enterHouseVisitorList(pkHouse, headerName, headerInfo, headerTime, 1)
                }
            }
            // The empty-state label shows when items is null or empty and is gone otherwise.
            findViewById<TextView>(R.id.tv_visitor_none_forward).visibility =
                if (model.items.isNullOrEmpty()) View.VISIBLE else View.GONE
            findViewById<RecyclerView>(R.id.rv_house_forward).layoutManager =
                LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_house_forward).adapter =
                HouseVisitorAdapter(R.layout.module_house_item_visitor, model.items, 1)
        }

        // Works like the share observer but uses the collection views and index 2, so its "more"
        // button and adapter open and render the collection tab.
        viewModel.collectionLiveData.observe(this) { model ->
            if (model.totalCount > 10) {
                findViewById<Button>(R.id.btn_house_collection_more).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_house_collection_more).setOnClickListener {
                    Launcher.enterHouseVisitorList(pkHouse, headerName, headerInfo, headerTime, 2)
                }
            }
            // The same rule as for shares: the empty-state label is visible only for null or empty
            // items.
            findViewById<TextView>(R.id.tv_visitor_none_collection).visibility =
                if (model.items.isNullOrEmpty()) View.VISIBLE else View.GONE
            findViewById<RecyclerView>(R.id.rv_house_collection).layoutManager =
                LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_house_collection).adapter =
                HouseVisitorAdapter(R.layout.module_house_item_visitor, model.items, 2)
        }
    }
}
