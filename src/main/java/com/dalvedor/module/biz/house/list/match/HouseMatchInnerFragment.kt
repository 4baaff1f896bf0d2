/*
 * Shows the house list matched against one demand in one of two modes: by the demand's intended
 * community (1) or by the demand's own criteria (2). Both values come from the parent
 * HouseMatchOuterFragment's arguments, so initView must run before initData, which needs them to
 * build the query. demandToQueryMap turns the demand into filters on a HouseListQueryMap. initData
 * applies those filters and loads the first page, and refreshData fetches pages and hands a copy
 * of each list to handleData. A HouseSearchEvent from the match search replaces the query and
 * reloads, and tapping an item opens the detail screen with the demand and the house's intention
 * status.
 */
package com.dalvedor.module.biz.house.list.match

import android.view.View
import com.dalvedor.module.biz.house.list.HouseListAdapter
import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.biz.house.list.intention.HouseIntentionListActivity
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/** 房源匹配 */
class HouseMatchInnerFragment : HouseListInnerFragment() {

    /**
     * Filled in initView from the parent's arguments; reading it earlier throws.
     */
    private lateinit var demandModel: DemandModel

    // 1：按意向小区匹配，2：按需求匹配
    private var demandQueryType: Int = 1

    override fun initView() {
        super.initView()
        // The cast throws if the parent has no arguments or no "demandModel" entry, so the parent
        // must carry the bundle built by HouseMatchOuterFragment.newInstance.
        demandModel = (parentFragment?.arguments?.getSerializable("demandModel")) as DemandModel
        // The fallback of 1 covers only null arguments; Bundle.getInt returns 0 for a missing key,
        // and 0 matches neither branch in demandToQueryMap.
        demandQueryType =
            (parentFragment?.arguments?.getInt("demandQueryType") ?: 1)
        mHouseScreeningLayout.visibility = View.VISIBLE
        houseListAdapter.mode = HouseListAdapter.ItemMode.NO_IMAGE
        houseListAdapter.setOnItemClickListener { adapter, view, position ->
            houseListAdapter.getItem(position)?.let {
                val allCompanyDemandId = demandModel.PKCompanyDemand.toString()
                val houseIdList = HouseIntentionListActivity.getIntendedHouse(
                    allCompanyDemandId
                )
                // Looks for this item's deal key among the deal keys recorded as intended for the
                // demand, which are fetched by the demand's PKCompanyDemand string.
                val isIntendHouseExisted = houseIdList.firstOrNull { pkHouseDeal ->
                    pkHouseDeal == it.getPKHouseDeal()
                }
                // 如果需求意向房源中不存在这个待选房源，则为2
                // 如果存在，则为10
                val demandHouseStatus = if (isIntendHouseExisted == null) 2 else 10
                // Opens the detail screen for the tapped house, passing its type, keys, the
                // computed status and the whole demand.
                Launcher.enterHouseDetailSelectIntentionHouse(
                    HouseType.valueOf(
                    it.HouseType
                ), it.PKHouse, it.PKHouseDeal, demandHouseStatus,demandModel)
            }
        }

        //    传入即失效过滤
        (parentFragment as HouseMatchOuterFragment).removeFilterByDemandQueryType(demandQueryType)
    }

    override fun initData() {
        super.initData()
        // Rebuilds queryParams from the demand before the first load; because the map is reset
        // first, earlier filters are dropped.
        demandToQueryMap(queryParams, demandModel, demandQueryType)
        resetData(true)

        //    检查显示不限模块
        checkShowClearKeyWord()
    }

    /**
     * Loads page pageIndex with the current query. The loading indicator is shown and hidden only
     * for resets.
     */
    override fun refreshData(
        isReset: Boolean,
        showHouseCount: Boolean,
        duration: Boolean,
        eventId: Int,
    ) {
        if (isReset) {
            showLoading()
        }
        houseListApi.getHouseList(pageIndex, queryMap.toQueryMap())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // A response that is not ok is dropped, so the list stays as it was, and
                    // loading still ends in doOnTerminate.
                    if (!it.isOk) return@doOnNext
                    // For an ok response, a null data or houseList throws here; RxJava passes that
                    // to onError, so it reaches doOnError.
                    val result = it.data!!
                    // 复制一份房源列表再交给 handleData
                    val houseList = ArrayList(result.houseList!!)
                    handleData(
                        isReset, houseList, result.totalCount,
                        showHouseCount
                    )
                }.doOnTerminate {
                    // Pairs with the showLoading in the reset branch. doOnTerminate runs on both
                    // completion and error.
                    if (isReset) {
                        hideLoading()
                    }
                }.doOnError {
                    it.printStackTrace()
                }.subscribe(RxKtSchedulers.observable)
    }

    companion object {
        //找房源入参
        fun demandToQueryMap(
            queryMap: HouseListQueryMap,
            demand: DemandModel,
            demandQueryType: Int
        ) {
            // The map is cleared first so that values from the other mode never carry over.
            // houseType is set in every mode, and any demandQueryType other than 1 or 2 leaves
            // only houseType set.
            queryMap.resetMap()
            queryMap.houseType = demand.HouseType_2.value

            when (demandQueryType) {
                1 -> {
                    // Mode 1 filters by community name alone.
                    queryMap.intentionCommunity = demand.CommunityName
                }
                2 -> {

                    // Each of these four keys is set to its string form only when it is non-null
                    // and differs from the fixed constant it is compared with; otherwise an empty
                    // string is set. A null key makes the safe call yield null, which passes the
                    // first test and is caught by the null check.
                    queryMap.pkDistrict = if (demand.PKDistrict?.toString() != "00000000-0000-0000-0000-000000000000" && demand.PKDistrict != null) demand.PKDistrict.toString() else ""
                    queryMap.pkBlock = if (demand.PKBlock?.toString() != "00000000-0000-0000-0000-000000000000" && demand.PKBlock != null) demand.PKBlock.toString() else ""
                    queryMap.pkBuildingType =if (demand.PKBuildingType?.toString() != "00000000-0000-0000-0000-000000000000" && demand.PKBuildingType != null) demand.PKBuildingType.toString() else ""
                    queryMap.pkDecoration = if (demand.PKDecoration?.toString() != "00000000-0000-0000-0000-000000000000" && demand.PKDecoration != null) demand.PKDecoration.toString() else ""
                    queryMap.businessState = -2
                    // A count of 0 becomes an empty string; for example, RoomCount 3 gives "3".
                    queryMap.roomCounts = if (demand.RoomCount == 0) "" else demand.RoomCount.toString()
                    queryMap.hallCounts = if (demand.HallCount == 0) "" else demand.HallCount.toString()
                    queryMap.toiletCounts = if (demand.ToiletCount == 0) "" else demand.ToiletCount.toString()
                    // The demand text "不限" maps to an empty string, and any other direction text
                    // passes through unchanged.
                    queryMap.direction = if (demand.Direction == "不限") "" else demand.Direction

                    //楼龄
                    if (demand.BuiltYear <= 0 || demand.BuiltYear == 1900) {
                    } else {
                        //当前的年份
                        val year = Calendar.getInstance().get(Calendar.YEAR)
                        // The age is counted in whole calendar years. A BuiltYear of 0 or less, or
                        // of 1900, skips this block and leaves houseYearsType at its reset value.
                        // For example, a house built 12 years before the current year falls in
                        // bucket 3 and one built 25 years before falls in bucket 5. A BuiltYear
                        // later than the current year gives a negative age and bucket 1.
                        val nYear = year - demand.BuiltYear
                        queryMap.houseYearsType = when {
                            nYear > 20 -> 5
                            nYear in 16..20 -> 4
                            nYear in 11..15 -> 3
                            nYear in 6..10 -> 2
                            else -> 1
                        }
                    }

                    //售价，要判断是二手还是新房
                    if (demand.Price1 != 0.0 || demand.Price2 != 0.0) {
                        // A total price range takes precedence: if either Price1 or Price2 is
                        // non-zero, both are sent truncated to Long (150.9 becomes 150), and the
                        // unit-price range is left unset.
                        if (demand.HouseType_2 == HouseType.Second || demand.HouseType_2 == HouseType.New) {
                            queryMap.minPrice = demand.Price1.toLong()
                            queryMap.maxPrice = demand.Price2.toLong()
                        } else {
                            queryMap.minPrice = demand.Price1.toLong()
                            queryMap.maxPrice = demand.Price2.toLong()
                        }
                    } else if (demand.MinPricePerSquareMeter != 0.0 || demand.MaxPricePerSquareMeter != 0.0) {
                        //单价区间
                        queryMap.minPricePerSquareMeter = demand.MinPricePerSquareMeter.toInt()
                        // Reached only when both total prices are 0.0; the per-square-meter bounds
                        // are truncated to Int.
                        queryMap.maxPricePerSquareMeter = demand.MaxPricePerSquareMeter.toInt()
                    }

                    //面积区间
                    queryMap.minArea = demand.Area1.toInt()
                    // Area bounds are truncated to Int, and area and floor bounds are copied even
                    // when zero, unlike the count fields above.
                    queryMap.maxArea = demand.Area2.toInt()

                    //楼层区间
                    queryMap.minFloor = demand.Floor1
                    queryMap.maxFloor = demand.Floor2

                    //签约类型
                    queryMap.rentType = demand.RentType

                    //付款方式
                    queryMap.payType =  when (demand.PayType) {
                        in 1..3 -> 0
                        // PayType 1, 2 or 3 becomes 0, 4 becomes 1, and any other value, including
                        // 0, becomes -1.
                        4 -> 1
                        else -> -1
                    }
                }
            }
        }
    }

    /**
     * 添加房源匹配
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseSearchMessageEvent(event: HouseSearchEvent) {
        // 20：来自房源匹配的搜索
        if (event.sourceType == 20 && houseType == event.params.houseType) {
            // Only events tagged 20 (the source the outer fragment's search bar passes) that also
            // match this page's house type get here. The search params are copied into queryMap,
            // the list reloads from the start, and the parent's keyword display is updated.
            queryMap.getValueFrom(event.params)
            resetData(true)
            (parentFragment as HouseMatchOuterFragment).updateSearchKeyword(event.params.keywordType)
        }
    }
}
