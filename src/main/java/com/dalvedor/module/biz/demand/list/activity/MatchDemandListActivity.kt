/*
 * Shows company demands that match one house, described by a MatchDemandModel passed in the
 * intent. The activity turns that model into a fixed query snapshot (origin) and a live query map,
 * and shows a horizontal row of toggle chips. Each chip copies its part of origin into the live
 * map when on, or clears it when off. A single pager page hosts DemandPickOuterFragment, whose
 * DemandPickInnerFragment uses the activity's live map as its own query. Each chip click posts to
 * refreshLiveData, which makes the inner fragment reload page data with the new filters.
 */
package com.dalvedor.module.biz.demand.list.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.list.fragment.DemandListInnerFragment
import com.dalvedor.module.biz.demand.list.fragment.DemandListOuterFragment
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseDemandListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseDemandListResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.MatchDemandModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers

/**
 * The base class supplies the loading UI; this class gives the layout through getLayoutId and
 * builds the filters and pager in initView.
 */
class MatchDemandListActivity : BaseLoadingActivity() {
    /**
     * Read from the intent in onCreate; every chip title and origin value comes from it.
     */
    private lateinit var matchDemandModel: MatchDemandModel

    /**
     * Starts as the Second value and is replaced by the model's houseType in onCreate; the outer
     * fragment reads it through initSelectHouseType.
     */
    private var houseType = HouseType.Second.value

    override fun getLayoutId(): Int = R.layout.module_demand_activity_match_demand

    private val condition: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_condition)
    }

    private val viewPager: ViewPager by lazy {
        findViewById<ViewPager>(R.id.demand_view_pager)
    }

    /**
     * Built once in initView and never changed afterwards; chips restore their fields from it when
     * switched back on.
     */
    private lateinit var origin: HouseDemandListQueryMap

    /**
     * Shared by reference with DemandPickInnerFragment, so chip listeners that write here change
     * the query the list sends next.
     */
    private var houseDemandQueryMap = HouseDemandListQueryMap()

    /**
     * Starts at true, so the inner fragment's observer gets a value as soon as it begins observing
     * and loads once without a click.
     */
    val refreshLiveData = MutableLiveData<Boolean>(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra is required: the !! throws if the intent has no "matchDemandModel".
        matchDemandModel = intent.getParcelableExtra<MatchDemandModel>("matchDemandModel")!!
        houseType = matchDemandModel.houseType
        // Both fields are set before super.onCreate is called, so any setup the base class starts
        // from there already sees them.
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Area and floor use one value for both min and max, so those filters ask for an exact
        // match. Rent queries carry rentType and sale queries carry ownership, never both.
        origin = HouseDemandListQueryMap().apply {
            type = houseType
            minPrice = matchDemandModel.price
            roomCounts = "${matchDemandModel.roomCount}"
            hallCounts = "${matchDemandModel.hallCount}"
            minArea = matchDemandModel.areaTotal
            maxArea = matchDemandModel.areaTotal
            minFloor = matchDemandModel.floor
            maxFloor = matchDemandModel.floor
            pkDecoration = matchDemandModel.pkDecoration
            direction = matchDemandModel.direction
            pkBuildingTypes = matchDemandModel.pkBuildingType
            builtYear = matchDemandModel.builtYear
            if (houseType == HouseType.Rent.value) {
                rentType = matchDemandModel.rentType
            } else {
                ownership = matchDemandModel.ownership
            }
            pKDistrict = matchDemandModel.pKDistrict
            intentCommunityName = matchDemandModel.intentCommunityName
        }

        // The live map starts from origin; the chip listeners below then decide which fields stay
        // set.
        houseDemandQueryMap.getValueFrom(origin)

        viewPager.apply {
            // One page only; the pager exists to host the outer list fragment.
            adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return DemandPickOuterFragment()
                }

                override fun getCount(): Int {
                    return 1
                }

                override fun getItemPosition(`object`: Any): Int {
                    // Returning POSITION_NONE makes the ViewPager treat its page as changed
                    // whenever the adapter is notified, so the fragment is rebuilt then.
                    return PagerAdapter.POSITION_NONE
                }
            }
        }

        // Each filter item applies its condition to the query map when selected and clears it otherwise
        val list: MutableList<Item> =
            mutableListOf(
                Item(id = 0, title = "", isSelected = true) { item: Item, b: Boolean ->
                    if (b) {
                        item.title = if (origin.minPrice == 0.0) {
                            when (houseType) {
                                HouseType.Rent.value -> "租金"
                                else -> "总价"
                            }
                        } else {
                            // Rent shows rentPrice with the unit from
                            // InfoHandler.getUnits()[rentPriceUnit]. Sale shows minPrice in units of
                            // 10000, for example 1500000.0 gives "150.00", which becomes "150万",
                            // and 1234567.0 gives "123.46万".
                            if (houseType == HouseType.Rent.value) {
                                "${String.format("%.2f", matchDemandModel.rentPrice).replace(
                                    ".00",
                                    ""
                                )}${InfoHandler.getUnits()[matchDemandModel.rentPriceUnit]}"
                            } else {
                                "${String.format("%.2f", origin.minPrice / 10000).replace(".00", "")}万"
                            }
                        }
                        // Turning the chip on restores the whole price range from origin; turning
                        // it off zeroes both ends.
                        houseDemandQueryMap.minPrice = origin.minPrice
                        houseDemandQueryMap.maxPrice = origin.maxPrice
                    } else {
                        item.title = when (houseType) {
                            HouseType.Rent.value -> "租金"
                            else -> "总价"
                        }
                        houseDemandQueryMap.minPrice = 0.0
                        houseDemandQueryMap.maxPrice = 0.0
                    }

                },
                Item(id = 1, title = "", isSelected = true) { item: Item, b: Boolean ->
                    if (b) {
                        // roomCounts and hallCounts come from numbers turned into strings, so the
                        // title reads like "3室2厅" for roomCount 3 and hallCount 2.
                        item.title =
                            if (origin.roomCounts == "" && origin.hallCounts == "0") "户型" else "${origin.roomCounts}室${origin.hallCounts}厅"

                        houseDemandQueryMap.roomCounts = origin.roomCounts
                        houseDemandQueryMap.hallCounts = origin.hallCounts
                    } else {
                        item.title = "户型"
                        houseDemandQueryMap.roomCounts = ""
                        houseDemandQueryMap.hallCounts = ""
                    }
                },
                Item(id = 2, title = "", isSelected = true) { item: Item, b: Boolean ->
                    if (b) {
                        // The title shows only minArea, which equals maxArea, for example 89.5
                        // shows "89.5㎡"; 0.0 falls back to the default label.
                        item.title =
                            if (origin.minArea == 0.0) "面积" else "${origin.minArea}㎡"
                        houseDemandQueryMap.minArea = origin.minArea
                        houseDemandQueryMap.maxArea = origin.maxArea
                    } else {
                        item.title = "面积"
                        houseDemandQueryMap.minArea = 0.0
                        houseDemandQueryMap.maxArea = 0.0
                    }
                },
                Item(id = 3, title = "", isSelected = true) { item: Item, b: Boolean ->
                    if (b) {
                        // The title joins the floor with the model's floorTotal, for example floor
                        // 5 of 18 shows "5/18层"; floor 0 shows the default label.
                        item.title =
                            if (origin.minFloor == 0) "楼层" else "${origin.minFloor}/${matchDemandModel.floorTotal}层"
                        houseDemandQueryMap.minFloor = origin.minFloor
                        houseDemandQueryMap.maxFloor = origin.maxFloor
                    } else {
                        item.title = "楼层"
                        houseDemandQueryMap.minFloor = 0
                        houseDemandQueryMap.maxFloor = 0
                    }
                },
                Item(id = 4, title = "", isSelected = false) { item: Item, b: Boolean ->
                    if (b) {
                        item.title =
                            if (TextUtils.isEmpty(origin.pkDecoration)) "装修"
                            else if (origin.pkDecoration == "00000000-0000-0000-0000-000000000000") "装修"
                            else HouseEntity.decorationType(origin.pkDecoration)
                        houseDemandQueryMap.pkDecoration = origin.pkDecoration
                    } else {
                        item.title = "装修"
                        houseDemandQueryMap.pkDecoration = ""
                    }
                },
                Item(id = 5, title = "", isSelected = false) { item: Item, b: Boolean ->
                    if (b) {
                        item.title =
                            if (TextUtils.isEmpty(origin.direction)) "朝向"
                            else origin.direction
                        houseDemandQueryMap.direction = origin.direction
                    } else {
                        item.title = "朝向"
                        houseDemandQueryMap.direction = ""
                    }
                }
            )
        // Chip 6 depends on the house type: rent lists filter by rentType, where -1 means no
        // filter, and others filter by ownership, where -1 also means no filter.
        if (houseType == HouseType.Rent.value) {
            list.add(
                Item(id = 6, title = "", isSelected = false) { item: Item, b: Boolean ->
                    if (b) {
                        item.title =
                            if (origin.rentType == -1) "整租/合租" else if (origin.rentType == 0) "整租" else "合租"

                        houseDemandQueryMap.rentType = origin.rentType
                    } else {
                        item.title = "整租/合租"
                        houseDemandQueryMap.rentType = -1
                    }
                }
            )
        } else {
            list.add(
                Item(id = 6, title = "", isSelected = false) { item: Item, b: Boolean ->
                    if (b) {
                        item.title =
                            if (origin.ownership == -1) "产权"
                            else InfoHandler.equityHandler(origin.ownership)
                        houseDemandQueryMap.ownership = origin.ownership
                    } else {
                        item.title = "产权"
                        houseDemandQueryMap.ownership = -1
                    }
                }
            )
        }
        list.addAll(
            mutableListOf(
                Item(id = 7, title = "", isSelected = false) { item: Item, b: Boolean ->
                    if (b) {
                        item.title = if (TextUtils.isEmpty(origin.pKDistrict)) "区县"
                        else {
                            // The district id is converted to a hex string to match the stored
                            // key, and only the first row found is used.
                            val districtList = SQLiteManager.queryRaw(
                                DistrictsEntity::class.java,
                                "WHERE  PKDistrict=" + UUIDs.convertUUIDStringToHexString(origin.pKDistrict)
                            )
                            if (districtList.isNotEmpty()) {
                                val districtsEntity = districtList[0]
                                val district = districtsEntity.District
                                // Names longer than four characters are cut to four plus "...", so
                                // a six-character name shows its first four characters followed by
                                // "...".
                                if (district.length > 4) {
                                    district.substring(0, 4) + "..."
                                } else {
                                    district
                                }
                            } else {
                                "区县"
                            }
                        }
                        houseDemandQueryMap.pKDistrict = origin.pKDistrict
                    } else {
                        item.title = "区县"
                        houseDemandQueryMap.pKDistrict = ""
                    }
                },
                Item(id = 8, title = "", isSelected = false) { item: Item, b: Boolean ->
                    if (b) {
                        // An empty or unmatched building type gives an empty string, which the
                        // next step turns into the default label.
                        val buildingTypeStr =
                            if (TextUtils.isEmpty(origin.pkBuildingTypes)) ""
                            else if (origin.pkBuildingTypes == "00000000-0000-0000-0000-000000000000") ""
                            else InfoHandler.buildingType(origin.pkBuildingTypes)

                        item.title = if (TextUtils.isEmpty(buildingTypeStr)) "建筑类型" else
                            buildingTypeStr
                        houseDemandQueryMap.pkBuildingTypes = origin.pkBuildingTypes
                    } else {
                        item.title = "建筑类型"
                        houseDemandQueryMap.pkBuildingTypes = ""
                    }
                },
                Item(id = 9, title = "", isSelected = false) { item: Item, b: Boolean ->
                    if (b) {
                        // A builtYear below 1900 shows the default label in the title, but the
                        // value is still copied into the query.
                        item.title =
                            if (origin.builtYear < 1900) "建筑年代" else origin.builtYear.toString()
                        houseDemandQueryMap.builtYear = origin.builtYear
                    } else {
                        item.title = "建筑年代"
                        houseDemandQueryMap.builtYear = 0
                    }
                },
                Item(id = 10, title = "意向小区", isSelected = false) { item: Item, b: Boolean ->
                    if (b) {
                        // The community name is only copied, so the query filters on it only while
                        // this chip is on.
                        houseDemandQueryMap.intentCommunityName = origin.intentCommunityName
                    } else {
                        houseDemandQueryMap.intentCommunityName = ""
                    }
                }
            )
        )

        // Apply the initial selection state of every filter
        list.forEach {
            // Titles are still empty here, so this pass fills every title and clears query fields
            // for the chips that start off. Chips 0 to 3 start on; the rest start off.
            it.selectListener(it, it.isSelected)
        }

        val filterAdapter = object : BaseQuickAdapter<Item, BaseViewHolder>
            (R.layout.module_demand_item_match_demand, list) {
            override fun convert(helper: BaseViewHolder, item: Item) {
                // Colour and background follow isSelected, so after notifyDataSetChanged each chip
                // is redrawn from its Item.
                val fil = helper.getView<TextView>(R.id.filter_match_demand)
                fil.text = item.title
                if (item.isSelected) {
                    fil.setTextColor(ContextCompat.getColor(this@MatchDemandListActivity, R.color.color_CFF_blue))
                    fil.setBackgroundResource(R.drawable.module_demand_item_match_demand_selected)
                } else {
                    fil.setTextColor(ContextCompat.getColor(this@MatchDemandListActivity, R.color.text_black))
                    fil.setBackgroundResource(R.drawable.module_demand_item_match_demand_unselected)
                }
                // A click flips the flag first, so the listener gets the new state. The list is
                // then redrawn and a reload is posted.
                fil.setOnClickListener {
                    item.isSelected = !item.isSelected
                    item.selectListener(item, item.isSelected)
                    notifyDataSetChanged()
                    // postValue hands the value over on the main thread; the inner fragment's
                    // observer answers it with resetData(false).
                    refreshLiveData.postValue(true)
                }
            }
        }
        // The same list is given to the constructor, so this call sets the data the adapter
        // already holds.
        filterAdapter.setNewData(list)
        condition.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        condition.adapter = filterAdapter
    }

    /**
     * title and isSelected are changed in place by the listener and the click handler.
     * selectListener receives the Item itself so it can rewrite the title.
     */
    data class Item(
        val id: Int,
        var title: String,
        var isSelected: Boolean,
        val selectListener: (Item, Boolean) -> Unit
    )

    /**
     * Wraps the list in a one-page outer fragment whose inner fragment is DemandPickInnerFragment.
     */
    class DemandPickOuterFragment : DemandListOuterFragment() {
        override fun createInnerFragment(houseType: Int): DemandListInnerFragment {
            return DemandListInnerFragment.newInstance(
                DemandPickInnerFragment::class.java,
                houseType
            )
        }

        override fun initSelectHouseType(): Int {
            // The nested class can read the activity's private houseType, so the outer fragment
            // opens on the house type of the matched house.
            return (mActivity as MatchDemandListActivity).houseType
        }

        /**
         * A single page; the outer fragment does not offer other house types as pages here.
         */
        override val isMultiPage: Boolean get() = false

        override fun initView() {
            super.initView()
            // The search bar is hidden because the chip row in the activity sets the filters.
            searchBar.visibility = View.GONE
        }
    }

    class DemandPickInnerFragment : DemandListInnerFragment() {

        /**
         * Turned off, so list refreshes come only from refreshLiveData and swipe or paging calls,
         * not from bus events.
         */
        override fun useEventBus(): Boolean = false

        override fun initView() {
            super.initView()
            // Replaces the inner fragment's own query with the activity's map, so chip toggles act
            // on this list without any copying.
            queryMap =
                (mActivity as MatchDemandListActivity).houseDemandQueryMap
            // The built-in screening panel is hidden for the same reason as the search bar.
            mDemandScreeningLayout.visibility = View.GONE

            // Tapping a row opens the demand detail for the current house type and that row's
            // PKCompanyDemand.
            demandListAdapter.setOnItemClickListener { adapter, view, position ->
                demandListAdapter.getItem(position)?.let {
                    Launcher.enterDemandDetailActivity(
                        houseType,
                        it.PKCompanyDemand.toString()
                    )
                }
            }

            (mActivity as MatchDemandListActivity).refreshLiveData.observe(
                viewLifecycleOwner
            ) {
                // Only true starts a reload, and the activity only ever posts true.
                if (it) {
                    resetData(false)
                }
            }
        }

        /**
         * Overrides the base loader to read queryMap, which points at the activity's map. duration
         * and eventId are not used here.
         */
        override fun refreshData(
            isReset: Boolean, showHouseCount: Boolean, isQuery: Boolean,
            duration: Boolean, eventId: Int
        ) {
            // The loading overlay appears only for a reset, not when loading further pages.
            if (isReset) showLoading()
            // Asks for the page at pageIndex with the current filters turned into request
            // parameters.
            demandListApi.getHouseDemandList(
                pageIndex, queryMap
                    .toQueryMap()
            )
                .compose(
                    RxKtSchedulers
                        .transform(this)
                )
                .doOnNext {
                    // Responses that are not ok are skipped, so handleData is not called and the
                    // list keeps what it showed.
                    if (it.isOk) {
                        it.data!!.run {
                            // The response entities are turned into DemandModel items for this
                            // house type before being handed to handleData with the total count.
                            val cloneDemandListModels =
                                DemandModel.cloneDemandListModels(
                                    houseDemandListModelEntity!!,
                                    HouseType.valueOf(houseType)
                                )
                            handleData(
                                isReset,
                                cloneDemandListModels,
                                totalCount,
                                showHouseCount,
                                isQuery
                            )
                        }
                    }
                }
                .doOnTerminate {
                    // doOnTerminate runs on both success and error, so the overlay and the
                    // swipe-refresh spinner are always cleared.
                    if (isReset) hideLoading()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.demandSwipeRefresh)
                        .isRefreshing = false
                }
                .subscribe(RxKtSchedulers.getObservable())
        }
    }
}
