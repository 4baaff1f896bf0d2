/*
 * Shows the houses tied to one pkOperation, loaded page by page from
 * houseListApi.getAssignedHouse, or read from the local SQLite cache when the offline path is
 * taken or the request fails offline. newInstance packs the arguments into a Bundle, and initView
 * reads them back, wires item clicks and the image mode, then calls resetData(false) from the base
 * class. Network and cached results both end in handleData. Three EventBus handlers on the main
 * thread keep the image mode, sort status and keyword search in step with events posted elsewhere.
 */
package com.dalvedor.module.biz.house.list.distribution

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalvedor.module.biz.house.list.HouseListAdapter.ItemMode
import com.dalvedor.module.biz.house.list.HouseListImageModeChangedEvent
import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.biz.house.list.RefreshHouseListOrderby
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.isConnectDalvedorCamera
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DistributionHouseInnerFragment : HouseListInnerFragment() {


    companion object {
        /**
         * The keys written here must match the ones initView reads. totalCount is later handed to
         * handleData as the total, instead of a count taken from each response.
         */
        fun newInstance(pkOperation: String, houseType: Int, companyCommunityStatus: Int, totalCount: Int): DistributionHouseInnerFragment {
            val fragment = DistributionHouseInnerFragment()
            val bundle = Bundle()
            bundle.putString("pkOperation", pkOperation)
            bundle.putInt("houseType", houseType)
            bundle.putInt("companyCommunityStatus", companyCommunityStatus)
            bundle.putInt("totalCount", totalCount)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * These defaults hold until initView runs and replaces them with the argument values.
     */
    private var pkOperation = ""
    private var companyCommunityStatus = 0
    private var totalCount = 0
    override fun initView() {
        super.initView()
        pkOperation = arguments?.getString("pkOperation") ?: ""
        companyCommunityStatus = arguments?.getInt("companyCommunityStatus") ?: 0
        totalCount = arguments?.getInt("totalCount") ?: 0
        // The screening bar is hidden, yet refresh(RefreshHouseListOrderby) still updates its sort
        // status.
        mHouseScreeningLayout.visibility = View.GONE

        houseListAdapter.setOnItemClickListener { adapter, view, position ->
            houseListAdapter.getItem(position)?.let {
                // A null item at the clicked position is skipped. Otherwise the row's houseType
                // goes through HouseType.valueOf and is passed with its pkHouse and pkHouseDeal.
                Launcher.enterHouseDetail(HouseType.valueOf(it.houseType), it.pkHouse,it.pkHouseDeal,1)
            }
        }
        // A houseListMode of 1 selects the image layout and any other value selects no images, the
        // same rule refreshList applies.
        houseListAdapter.mode = if (SharePrefManager.houseListMode == 1) ItemMode.WITH_IMAGE else ItemMode.NO_IMAGE
        resetData(false)
    }

    override fun refreshData(isReset: Boolean, showHouseCount: Boolean, duration: Boolean, eventId: Int) {
        // When isConnectDalvedorCamera reports true, no request is made and only the local cache is
        // shown.
        if (isConnectDalvedorCamera(mActivity as Context)) {
            dealNoNetwork()
            return
        }
        // Only the first page shows the placeholder, so loading later pages leaves the list in
        // view. doOnTerminate hides it again after success or error.
        if (pageIndex == 1)
            showPlaceHolderLoading()
        // A response whose data is null is ignored. An offline error falls back to the local
        // cache, and any other error shows the empty state.
        houseListApi.getAssignedHouse(pkOperation, houseType, companyCommunityStatus,pageIndex)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { houses -> houses.data?.also { handleData(isReset, it, totalCount, showHouseCount, -1) } }
               
                .doOnError { e -> if (RxKtSchedulers.isOffline(e)) dealNoNetwork() else dealNoAnyData() }
                .doOnTerminate { hidePlaceHolderLoading() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: HouseListImageModeChangedEvent) {
        // The saved mode is reread on each event, and notifyDataSetChanged rebinds the rows with
        // it.
        houseListAdapter.mode = if (SharePrefManager.houseListMode == 1) ItemMode.WITH_IMAGE else ItemMode.NO_IMAGE
        houseListAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshHouseListOrderby) {
        // Events for another houseType are ignored.
        if (houseType == event.houseType)
            mHouseScreeningLayout.setSortStatus(event.sortType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseSearchMessageEvent(event: HouseSearchEvent) {
        // Only search events whose sourceType is 16 refresh this list.
        if (event.sourceType == 16)
            dealKeywordRefresh(event)
    }

    /**
     * Cached rows are shown as a fresh list whose total is their count, so 5 cached houses give
     * handleData(true, list, 5). With none, the list is cleared and the network-error tip is set.
     */
    private fun dealNoNetwork() {
        val houses = fetchHouseFromLocal()
        if (houses.isEmpty()) {
            houseListAdapter.data.clear()
            houseListAdapter.notifyDataSetChanged()
            emptyView.setTipImage(com.dalvedor.module.biz.house.R.drawable.module_house_ic_house_list_net_error)
            emptyView.setTipText("网络似乎开小差了，请检查网络")
        } else handleData(true, houses, houses.size)
    }

    // Offline fallback: reads the cached houses of the current user from the local database
    private fun fetchHouseFromLocal(): List<HouseListEntity> {
        // Both filters stay blank unless their condition below applies.
        var searchSql = ""
        var isManagementCondition = ""

        val keyword = queryMap.keyword
        if (!DalvedorPermission.hasPermission(PermissionType.ManageSpecial))
            // Without ManageSpecial permission, rows whose Modifier is 3 or more are left out.
            isManagementCondition = "and h.Modifier<3"
        if (!TextUtils.isEmpty(keyword))
            // Single quotes are doubled so they stay inside the SQL string literal, and the
            // pattern matches Community values containing the keyword.
            searchSql = "and h.Community like '%%${keyword?.replace("'", "''")}%%'"

        val pkManager = Session.getPKUser()

        // Joins each cached list row to its HouseDetail for the current user and this houseType,
        // then appends the keyword filter, the permission filter and the order clause for the
        // current sort mode.
        val sql = "select * from HouseListEntity h inner join HouseDetail hd where h.PKHouse=hd.pkHouse and hd.pkUser='$pkManager' and h.HouseType=$houseType " + searchSql + " " + isManagementCondition + " " + StringBuilder(getOrderCondition(queryMap.sortedMode)).toString()

        val houseList = mutableListOf<HouseListEntity>()
        val cursor = SQLiteManager.rawQuery(sql)
        while (cursor.moveToNext()) {
            // readEntity starts at column 0, so the HouseListEntity columns must come first in the
            // select * result.
            val sourceType = SQLiteManager.daoSession.houseListEntityDao.readEntity(cursor, 0)
            houseList.add(sourceType)
        }
        cursor.close()
        return houseList
    }

}
