/*
 * Shows the demands the current user has marked as favorites for one house type, as a paged list
 * backed by DemandItemAdapter. initView builds the query condition from the cached sort order and
 * wires the list and its load-more callback. resetList and load-more both call refreshDemandList,
 * which fills the shared query map through getValueMap, fetches page mPageIndex, caches the raw
 * rows in SQLite, drops rows already shown and appends the rest. A long press leads through a
 * popup and a confirm dialog to a delete request that removes the matching row. A
 * FreshFavoriteDemandList event for the same house type reloads from page one.
 */
package com.dalvedor.module.biz.demand.demandcollect.list

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.demandcollect.adapter.DemandItemAdapter
import com.dalvedor.module.biz.demand.demandcollect.api.ApiDemandHolder
import com.dalvedor.module.biz.demand.demandcollect.event.FreshFavoriteDemandList
import com.dalvedor.module.biz.demand.demandcollect.widget.DemandListEmptyView
import com.dalvedor.module.biz.demand.demandcollect.widget.QueryDemand
import com.dalvedor.module.biz.demand.filter.filtertitile.DemandSortCache
import com.dalvedor.module.biz.demand.search.activity.DemandSearchActivity
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseDemandListModelEntity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseDemandListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseDemandListResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.event.ReBackToMainFrame
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CustomDatesSetting
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.UUID

/**
 * 找客源-房源类型 关注的客源列表
 */
class DemandCollectListFragment : BaseLoadingFragment() {
    companion object {
        /**
         * Stores houseType under the "houseType" key, which initView reads back through
         * arguments!!, so a fragment created without these arguments fails in initView.
         */
        fun newInstance(houseType: Int): DemandCollectListFragment {
            val fragment = DemandCollectListFragment()
            val args = Bundle().apply {
                putInt("houseType", houseType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is the backing list handed to the adapter at construction, and removeRepeat compares
     * each new page against it.
     */
    private val demandListItem: ArrayList<DemandModel> = arrayListOf()
    private lateinit var demandItemAdapter: DemandItemAdapter
    private lateinit var emptyView: DemandListEmptyView
    private lateinit var rvDemandList: RecyclerView
    private var pop: PopArrowWindow? = null
    /**
     * Holds the next page to request. It starts at 1, resetList sets it back to 1, and it rises by
     * one only after a page that added rows.
     */
    private var mPageIndex = 1
    // 客源房源类型
    var mHouseType = HouseType.Second.value
    // 搜索的业务状态 -1表示全部状态
    var businessState: Int = -1
    // 筛选搜索参数
    var fragmentCondition: QueryDemand? = null
    /**
     * The adapter uses this as its load-more footer, so refreshDemandList can set the end text
     * from the server's total.
     */
    val commonLoadMoreView = CommonLoadMoreView()
    var keywordType : Int = 0
    // 列表查询参数
    private var params = HouseDemandListQueryMap()

    override fun getLayoutId() = R.layout.module_demand_collect_list_fragment

    override fun initView() {
        mHouseType = arguments!!.getInt("houseType")
        // The sort order comes from the cache for this house type and the keyword starts empty.
        // fragmentCondition must be set here before any request, because getValueMap dereferences
        // it with !!.
        val orderRule = DemandSortCache.getSortType(HouseType.valueOf(mHouseType))
        fragmentCondition = QueryDemand("",orderRule,mHouseType)
        rvDemandList = view!!.findViewById(R.id.rv_demand_favorite_fragment)
        demandItemAdapter = DemandItemAdapter(R.layout.module_demand_demandlistitem, demandListItem)

        val linearLayoutManager = LinearLayoutManager(mActivity);
        rvDemandList.setHasFixedSize(true)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvDemandList.layoutManager = linearLayoutManager
        rvDemandList.adapter = demandItemAdapter
        demandItemAdapter.notifyDataSetChanged()
        demandItemAdapter.setLoadMoreView(commonLoadMoreView)
        demandItemAdapter.setEnableLoadMore(true)

        // Load-more asks for page mPageIndex with the hit-count toast turned off.
        demandItemAdapter.setOnLoadMoreListener({
            refreshDemandList(false)
        }, rvDemandList)

        emptyView = DemandListEmptyView(mActivity!!)
        val btnHouseDetail = view!!.findViewById<Button>(R.id.btn_demand_detail)
        btnHouseDetail.setOnClickListener {
            // Closes the host activity before posting ReBackToMainFrame with this fragment's house
            // type.
            mActivity!!.finish()
            // 切换主页签
            EventBus.getDefault().post(ReBackToMainFrame(2,mHouseType,1))
        }

        // 点击客源事件进入详情
        demandItemAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as DemandModel?)?.let {
                // Opens the detail screen with the demand's own house type and key. Request code
                // 100 lets the host activity receive a result, and PKCompanyDemand!! throws if the
                // row has no key.
                ARouter.getInstance().build("/demand/detail/activity")
                        .withInt("houseType",it.HouseType_2.value)
                        .withString("pkCompanyDemand", it.PKCompanyDemand!!.toString())
                        .navigation(mActivity, 100);
            }

        }

        // 长按取消收藏
        demandItemAdapter.onItemLongClickListener = BaseQuickAdapter.OnItemLongClickListener { adapter, view, position ->
            val location = IntArray(2)
            // location[1] is the row's top edge in window coordinates.
            view.getLocationInWindow(location)

            var item = demandItemAdapter!!.getItem(position)!!
            // The popup is kept in the pop field so its own click listener can dismiss it.
            pop = getStatusPop(item,position)
            // 以item第一个宽度为参照物，获取popview距离左侧的距离
            val windowX = (view.width - pop?.measuredWidth!!) / 2
            val windowY = location[1] - DisplayUtil.getStatusBarHeight(mActivity!!)
            pop?.show(windowX,windowY)
            return@OnItemLongClickListener true

        }
        // 清除筛选参数
        view!!.findViewById<FrameLayout>(R.id.demand_clear_filter_param).setOnClickListener {
            // Only the keyword is cleared and the sort order is kept. The parent's search bar is
            // emptied to match before a page-one reload. No toast appears here, because the toast
            // needs a non-empty keyword.
            fragmentCondition!!.keyword = ""
            parent.titleSearchBar.etSearchBar.setText("")
            view!!.findViewById<FrameLayout>(R.id.demand_clear_filter_param).visibility = View.GONE
            // 清除筛选参数
            resetList(true)
        }

    }


    // 清除搜索参数,重新刷新页面
    fun resetList(showToast: Boolean) {
        // Going back to page 1 makes refreshDemandList empty the adapter before fetching.
        mPageIndex = 1
        refreshDemandList(showToast)
    }

    /**
     * clear only decides whether a first-page keyword search shows the "found N" toast, while
     * mPageIndex alone chooses the page.
     */
    private fun refreshDemandList(clear: Boolean) {
        showLoading()

        // This local is the same object as the params field, filled in by getValueMap.
        val params: HouseDemandListQueryMap = getValueMap()

        if (mPageIndex == 1) {
            // Rows are cleared before the request so old and new results never show together,
            // which also leaves removeRepeat nothing to drop on page one.
            demandItemAdapter.data.clear()
            demandItemAdapter.notifyDataSetChanged()
        }
        ApiDemandHolder.demandApi().getHouseDemandList(mPageIndex, params.toQueryMap())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // A null list here makes !! throw, which sends the stream to doOnError.
                    val houseDemandList: List<HouseDemandListModelEntity> = (it.data as HouseDemandListResponse).houseDemandListModelEntity!!
                    when {
                        // An empty first page shows the empty container and leaves mPageIndex at
                        // 1. An empty later page falls through to the else branch and ends
                        // load-more below.
                        houseDemandList.isEmpty() && mPageIndex == 1 -> {
                            rvDemandList.visibility = View.GONE
                            view?.findViewById<View>(R.id.rl_demand_empty_container)?.visibility = View.VISIBLE
                            demandItemAdapter.notifyDataSetChanged()
                        }
                        else -> {
                            rvDemandList.visibility = View.VISIBLE
                            view?.findViewById<View>(R.id.rl_demand_empty_container)?.visibility = View.GONE
                            // Every fetched row is cached, including rows that removeRepeat drops
                            // next.
                            SQLiteManager.insertOrReplaceInTx(HouseDemandListModelEntity::class.java, houseDemandList)
                            val demandList: MutableList<DemandModel> = DemandModel.cloneDemandListModels(houseDemandList, HouseType.valueOf(mHouseType))
                            val filterList = removeRepeat(demandList)
                            // A later page with nothing new ends load-more and returns before
                            // mPageIndex rises or loadMoreComplete runs.
                            if (mPageIndex > 1 && filterList.isEmpty()) {
                                demandItemAdapter.loadMoreEnd()
                                return@doOnNext
                            }
                            commonLoadMoreView.setLoadEndText("总计" + (it.data as HouseDemandListResponse).totalCount + "位客源，没有更多了")
                            demandItemAdapter.addData(filterList)
                            // The toast appears only on page 1, with clear set, a positive total
                            // and a non-empty keyword.
                            if (clear && (it.data as HouseDemandListResponse).totalCount > 0 && mPageIndex ==1 && fragmentCondition!!.keyword.isNotEmpty()) {
                                ToastUtils.showShortMsg(mActivity!!,"共找到${(it.data as HouseDemandListResponse).totalCount}位客源")
                            }
                            // 只有新关键字查询有结果，才保存
                            if ((it.data as HouseDemandListResponse).totalCount > 0 && params.keyword.isNotEmpty())
                                DemandSearchActivity.saveKeyword(mActivity!!,params)
                            // mPageIndex rises only here, after rows were added. Page 1 with 20
                            // rows moves it to 2, so the next load-more asks for page 2.
                            mPageIndex++
                            demandItemAdapter.loadMoreComplete()
                        }

                    }
                }
                .doOnError {
                    // A first-page failure leaves the load-more state alone, and doOnTerminate
                    // still hides the loading view on both error and completion.
                    if (mPageIndex > 1) {
                        demandItemAdapter.loadMoreFail()
                    }
                }
                .doOnTerminate {
                    hideLoading()
                }
                .subscribe(RxKtSchedulers.getObservable())

    }


    /**
     * Fills the shared params from the session, the permissions and fragmentCondition, so initView
     * must have run first.
     */
    fun getValueMap(): HouseDemandListQueryMap {
        // The scope is the permission's scope value only when the permission entity exists and
        // applies to this house type, otherwise 0. The private scope below follows the same rule.
        val publicPermissionScope: Int = if (DalvedorPermission.getPermissionEntity(PermissionType.ViewPublicDemandBaseInfo) != null
                && DalvedorPermission.hasPermission(PermissionType.ViewPublicDemandBaseInfo, HouseType.valueOf(mHouseType))) {
            DalvedorPermission.getPermissionEntity(PermissionType.ViewPublicDemandBaseInfo)!!.permissionScope.scopeValue
        } else {
            0
        }
        val privatePermissionScope: Int = if (DalvedorPermission.getPermissionEntity(PermissionType.ViewPrivateDemandBaseInfo) != null
                && DalvedorPermission.hasPermission(PermissionType.ViewPrivateDemandBaseInfo, HouseType.valueOf(mHouseType))) {
            DalvedorPermission.getPermissionEntity(PermissionType.ViewPrivateDemandBaseInfo)!!.permissionScope.scopeValue
        } else {
            0
        }

        params.type = mHouseType   // 房源类型
        params.myPKUser = Session.getPKUser() //当前用户PKUser
        params.pKCompany = Session.getPKCompany() //当前用户所在公司
        params.publicPermissionScope = publicPermissionScope
        params.privatePermissionScope = privatePermissionScope
        // House type 0 uses the rent overdue setting and every other type uses the sell setting,
        // both converted by getRealDays.
        params.relOverdueDays = if (mHouseType == 0)
            CustomDatesSetting.getInstance().getRealDays(Session.getDemandRentOverdueDays())
        else CustomDatesSetting.getInstance().getRealDays(Session.getDemandSellOverdueDays())
        // Boolean session flags are sent as 1 or 0.
        params.isLastTrackRefOwner = if (Session.getIsLastTrackRefOwner()) 1 else 0
        params.queryType = 1
        params.pKCompanyDepartment = Session.getPKDepartment()
        params.isOpenDemandMode = if (Session.getIsOpenDemandMode()) 1 else 0
        params.keyword = fragmentCondition!!.keyword
        params.keywordType = keywordType
        params.orderBy = fragmentCondition!!.orderBy

        // 默认都查全部业务状态
        params.demandState = -1

        return params
    }

    //去除demandModelArrayList集合中的重复记录
    private fun removeRepeat(demandModelArrayList: MutableList<DemandModel>): List<DemandModel> {
        // 取出集合中的相同数据，再从源集合删除（PKCompanyDemand相同）
        val map = HashMap<UUID, DemandModel>()
        // Keys the new page by PKCompanyDemand. When a page holds two rows with the same key, only
        // the later one stays in the map.
        for (demandModel in demandModelArrayList) {
            map[(demandModel.PKCompanyDemand)] = demandModel
        }

        // For example, shown rows A and B with a new page B' and C give the map {B', C}. B
        // matches, so B' is removed and [C] is returned. The argument list is changed in place and
        // then returned.
        for (demandModel in demandListItem) {
            if (map.containsKey(demandModel.PKCompanyDemand)) {
                demandModelArrayList.remove(map[demandModel.PKCompanyDemand])
            }
        }

        return demandModelArrayList
    }

    /**
     * 长按客源弹出框
     */
    private fun getStatusPop(demandModel: DemandModel,position: Int): PopArrowWindow {
        // Options are indexed from 0: index 0 unfavorites and index 1 only closes.
        return PopArrowWindow(mActivity!!, listOf("取消收藏", "取消"),
                object : PopArrowView.OnClickListener {
                    override fun onClick(num: Int) {
                        if (num == 0) {
                            // 取消收藏
                            showWarn(demandModel,position)
                        }
                        // Every choice closes the popup currently held in the pop field.
                        pop?.dismiss()
                    }
                })
    }

    /**
     *  是否取消收藏
     */
    private fun showWarn(demandModel: DemandModel,position: Int) {
        // The delete request runs only from the positive button, and the negative button just
        // closes the dialog.
        DalvedorMaterialDialog.Builder(mActivity!!)
                .title("是否取消收藏客源")
                .negativeText("取消")
                .onNegative { dialog ->
                    dialog.dismiss()
                }
                .positiveText("确定")
                .onPositive { dialog ->
                    dialog.dismiss()
                    changeFavoriteHouse(demandModel,position)
                }
                .build().show()
    }


    /**
     * 长按取消收藏客源
     */
    private fun changeFavoriteHouse(demandModel: DemandModel,position: Int) {

        // Sends the demand's key, its own house type and the current user.
        ApiDemandHolder.demandApi()
            .deleteFavoriteDemandMobile(demandModel.PKCompanyDemand.toString(), demandModel.HouseType_2.value, Session.getPKUser())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { bean ->
                if (bean.isOk) {
                    ToastUtils.showWarnMsg(mActivity!!, "取消收藏成功")
                    // Removes the row that currently holds this demand, if it is still shown.
                    val index = demandItemAdapter.data.indexOfFirst { it.PKCompanyDemand == demandModel.PKCompanyDemand }
                    if (index >= 0) {
                        demandItemAdapter.remove(index)
                    }
                    // After a removal, the empty container shows once no rows remain. Only the
                    // container is toggled here, and rvDemandList's visibility is left unchanged.
                    if (demandItemAdapter.data.size==0) {
                        view?.findViewById<View>(R.id.rl_demand_empty_container)?.visibility = View.VISIBLE

                    }else {
                        view?.findViewById<View>(R.id.rl_demand_empty_container)?.visibility = View.GONE

                    }

                } else {
                    // On a failure reply, the server's message is shown.
                    ToastUtils.showWarnMsg(mActivity!!, bean.msg)
                }
            }
            .doOnError {
                // Errors in the request stream end up here and only show a toast.
                ToastUtils.showWarnMsg(mActivity!!, "收藏失败")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    // 订阅收藏列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: FreshFavoriteDemandList) {
        // Events for other house types are ignored, so each list reloads only for its own type and
        // without the toast.
        if (event.houseType==mHouseType){
            resetList(false)
        }

    }

    val parent: DemandFavoriteListOuterFragment
        get() {
            // The cast fails unless this fragment is hosted by DemandFavoriteListOuterFragment,
            // and the clear-filter handler relies on it to reach the search bar.
            return parentFragment as DemandFavoriteListOuterFragment
        }


    override fun initData() {
    }

    override fun initEvent() {

    }

    override fun useEventBus() = true


}
