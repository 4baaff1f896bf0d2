/*
 * Shows a list of house filter rows and writes the user's choices back into the HouseListQueryMap
 * it was started with. The rows come from FilterDataHelper through an RxJava Observable and are
 * shown by a MultiTypeAdapter that picks a binder by row class. Rows change through EventBus
 * events and through ChooseListItemActivity results; each path edits row objects in place and then
 * refreshes the whole adapter. Confirm walks the rows in list order, copies their state into
 * params, builds a comma-terminated summary, posts FilterMoreResultEvent and finishes. Clear
 * resets only the rows, so params change only when confirm runs.
 */
package com.dalvedor.module.biz.house.filter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.adapter.FilterAreaViewBinder
import com.dalvedor.module.biz.house.filter.adapter.FilterCategoryViewBinder
import com.dalvedor.module.biz.house.filter.adapter.FilterEndTimeViewBinder
import com.dalvedor.module.biz.house.filter.adapter.FilterFloorTotalViewBinder
import com.dalvedor.module.biz.house.filter.adapter.FilterFloorViewBinder
import com.dalvedor.module.biz.house.filter.adapter.FilterGridSelectedViewBinder
import com.dalvedor.module.biz.house.filter.adapter.FilterMultiSelectedViewBinder
import com.dalvedor.module.biz.house.filter.common.FilterData
import com.dalvedor.module.biz.house.filter.common.FilterDataHelper
import com.dalvedor.module.biz.house.filter.event.FilterCategoryViewClickEvent
import com.dalvedor.module.biz.house.filter.event.FilterMoreResultEvent
import com.dalvedor.module.biz.house.filter.event.SelectedChangeEvent
import com.dalvedor.module.biz.house.filter.event.SelectedMultiChangeEvent
import com.dalvedor.module.biz.house.filter.model.FilterArea
import com.dalvedor.module.biz.house.filter.model.FilterCategory
import com.dalvedor.module.biz.house.filter.model.FilterEndTime
import com.dalvedor.module.biz.house.filter.model.FilterFloor
import com.dalvedor.module.biz.house.filter.model.FilterFloorTotal
import com.dalvedor.module.biz.house.filter.model.FilterGridSelected
import com.dalvedor.module.biz.house.filter.model.MultiGridSelected
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CustomDatesSetting
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.StringUtils
import io.reactivex.Observable
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description 筛选
 */

class HouseFilterActivity : BaseLoadingActivity() {
    /**
     * Intent extra keys and picker request codes. A request code is passed to
     * ChooseListItemActivity and comes back in onActivityResult, where it is mapped to a row tag.
     */
    companion object {
        private const val HOUSE_TYPE: String = "HOUSE_TYPE"
        private const val HOUSE_PARAMS: String = "HOUSE_PARAMS"

        private const val SOURCE_TYPE = "sourceType"

        /**
         * The broker code's value, 16, is also compared directly against row tags in
         * handleSelectedMoreResult, initGrabStatus and clearCondition, so it must stay equal to
         * the broker category tag 16.
         */
        private const val REQUEST_CODE_SELECTED_HOUSE_BROKER = 16 // 经纪人
        private const val REQUEST_CODE_SELECTED_HOUSE_STATUS = 17 // 状态
        private const val REQUEST_CODE_SELECTED_HOUSE_FEATURES = 18 // 特色
        private const val REQUEST_CODE_SELECTED_HOUSE_TYPE = 19 // 类型
        private const val REQUEST_CODE_SELECTED_HOUSE_TOWARD = 20 // 朝向
        private const val REQUEST_CODE_SELECTED_HOUSE_SOURCE = 21 // 来源
        private const val REQUEST_CODE_SELECTED_HOUSE_SHIP = 22 // 产权
        private const val REQUEST_CODE_SELECTED_HOUSE_REGION = 23 // 区域
        private const val REQUEST_CODE_SELECTED_HOUSE_DEPARTMENT = 24 // 门店
        private const val REQUEST_CODE_SELECTED_HOUSE_GROUP = 25 // 小组
        private const val REQUEST_CODE_SELECTED_HOUSE_RELATED = 32 // 相关方
        private const val REQUEST_CODE_SELECTED_HOUSE_TAGS = 33 // 标签

        /**
         * The only shown way to build the start intent; initView reads all three extras back and
         * casts HOUSE_TYPE and HOUSE_PARAMS without a null check, so both must be supplied.
         */
        fun createIntent(context: Context, houseType: HouseType, params: HouseListQueryMap, sourceType: Int): Intent {
            val intent = Intent(context, HouseFilterActivity::class.java)
            intent.putExtra(HOUSE_TYPE, houseType)
            intent.putExtra(HOUSE_PARAMS, params)
            intent.putExtra(SOURCE_TYPE, sourceType)
            return intent
        }
    }

    /**
     * houseType decides which overdue-days setting is used, and params is the query object that
     * confirm and the pickers write into and that FilterMoreResultEvent carries back.
     */
    private lateinit var houseType: HouseType
    private lateinit var params: HouseListQueryMap
    /**
     * Passed through unchanged to FilterMoreResultEvent; it is 16 when the intent has no
     * SOURCE_TYPE extra.
     */
    private var sourceType: Int = 0
    /**
     * Set only when getFilterData delivers its list. clearCondition and confirm check
     * isInitialized first, because a click can come before that.
     */
    private lateinit var itemList: List<Any>
    /**
     * Holds the same list instance as itemList, so row edits made in place show after
     * notifyDataSetChanged.
     */
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Picker source lists, filled the first time each picker opens and reused after that. The
     * broker, department and group lists depend on the region, department and group chosen when
     * they were filled, so handleSelectedMoreResult clears them when a parent choice changes.
     */
    private val brokerItemList = arrayListOf<SourceItem>()
    private val statusItemList = arrayListOf<SourceItem>()
    private val typeItemList = arrayListOf<SourceItem>()
    private val featuresItemList = arrayListOf<SourceItem>()
    private val tagsItemList = arrayListOf<SourceItem>()
    private val towardItemList = arrayListOf<SourceItem>()
    private val sourceItemList = arrayListOf<SourceItem>()
    private val ownerShipItemList = arrayListOf<SourceItem>()

    private val regionItemList = arrayListOf<SourceItem>()
    private val departmentItemList = arrayListOf<SourceItem>()
    private val groupItemList = arrayListOf<SourceItem>()

    /**
     * Source list for the related-party picker (tag 50), filled from FilterData.getRelated on
     * first use.
     */
    private val relatedItemList = arrayListOf<SourceItem>()

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_house_filter
    }

    /**
     * Reads the extras and registers one binder for each row class the helper may return. A row
     * whose class is not registered here has no binder to draw it.
     */
    override fun initView() {
        houseType = intent.getSerializableExtra(HOUSE_TYPE) as HouseType
        params = intent.getSerializableExtra(HOUSE_PARAMS) as HouseListQueryMap
        sourceType = intent.getIntExtra(SOURCE_TYPE, 16)
        mAdapter = MultiTypeAdapter()
        mAdapter.register(FilterCategory::class.java, FilterCategoryViewBinder())
        mAdapter.register(FilterGridSelected::class.java, FilterGridSelectedViewBinder())
        mAdapter.register(MultiGridSelected::class.java, FilterMultiSelectedViewBinder())
        mAdapter.register(FilterArea::class.java, FilterAreaViewBinder())
        mAdapter.register(FilterFloor::class.java, FilterFloorViewBinder())
        mAdapter.register(FilterFloorTotal::class.java, FilterFloorTotalViewBinder())
        // Only the end-time binder is given the activity.
        mAdapter.register(FilterEndTime::class.java, FilterEndTimeViewBinder(this))

        findViewById<RecyclerView>(R.id.mRvHouseFilter).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mRvHouseFilter).adapter = mAdapter

        // The title bar back icon is replaced only when Session.isDalvedor is false.
        if (!Session.isDalvedor) {
            findViewById<TitleBar>(R.id.mTitleBar).setBackImageResource(R.drawable.module_house_ic_filter_close_white)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        getFilterData()
    }

    /**
     * The list comes from FilterDataHelper.handleData inside Observable.create, which emits it
     * once. The thread used is set by RxKtSchedulers.transform.
     */
    private fun getFilterData() {
        Observable.create<List<Any>> { emitter ->
            val helper = FilterDataHelper.with()
            val data = helper.handleData(houseType, params)
            emitter.onNext(data)
        }.compose(RxKtSchedulers.transform(this))
            .doOnNext { itemList ->
                this@HouseFilterActivity.itemList = itemList
                this@HouseFilterActivity.mAdapter.items = this@HouseFilterActivity.itemList
                mAdapter.notifyDataSetChanged()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    override fun initEvent() {
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.mTvClearCondition).setOnClickListener { clearCondition() }
        findViewById<TextView>(R.id.mTvConfirm).setOnClickListener { confirm() }
    }

    /**
     * Puts each row back to its default look: category rows get FilterData's default for their
     * tag, grids and multi-grids are deselected, and numeric ranges go to -1. params is not
     * touched here.
     */
    private fun clearCondition() {
        if (!::itemList.isInitialized) return
        for (item in itemList) {
            if (item is FilterCategory) {
                item.selectedItem = FilterData.getDefaultValue(item.tag as Int)
            } else if (item is FilterGridSelected) {
                // The broker grid row's tag is used as a visibility marker: it starts as 16 and
                // initGrabStatus changes it to "visible" or "gone". Clearing makes it "visible"
                // again.
                if ((item.tag == REQUEST_CODE_SELECTED_HOUSE_BROKER) || (item.tag == "gone")) {
                    item.tag = "visible"
                }
                for (gridSelectedItem in item.items) {
                    gridSelectedItem.isSelect = false
                }
            } else if (item is MultiGridSelected) {
                for (multiItem in item.items) {
                    multiItem.isSelect = false
                }
            } else if (item is FilterArea) {
                // -1 means no bound; getAreaData, getFloor and getFloorTotal treat only values
                // above -1 as chosen.
                item.minArea = -1
                item.maxArea = -1
            } else if (item is FilterFloor) {
                item.minFloor = -1
                item.maxFloor = -1
            } else if (item is FilterFloorTotal) {
                item.minFloorTotal = -1
                item.maxFloorTotal = -1
            } else if (item is FilterEndTime) {
                // Both bounds empty makes getEndTime skip this row; tag -1 would select the
                // generic label if a bound were set later.
                item.rentEndTimeStart = ""
                item.rentEndTimeEnd = ""
                item.tag = -1
            }
        }

        mAdapter.notifyDataSetChanged()
    }

    /**
     * Rows are read in list order, so when two rows write the same field the later row wins. For
     * example, category row 16 resets pkUserOwner, and multi-grid row 16 may set it to
     * Session.getPKUser() afterwards. FilterGridSelected rows are not read here.
     */
    private fun confirm() {
        if (!::itemList.isInitialized) return
        // Each helper appends a label followed by ",", so the summary is empty when nothing is
        // chosen and ends with a comma otherwise.
        var sbSelectedItem = StringBuilder()
        for (item in itemList) {
            if (item is FilterCategory) {
                getSelectedItemData(item, sbSelectedItem)
            } else if (item is FilterArea) {
                getAreaData(item, sbSelectedItem)
            } else if (item is FilterFloor) {
                getFloor(item, sbSelectedItem)
            } else if (item is FilterFloorTotal) {
                getFloorTotal(item, sbSelectedItem)
            } else if (item is FilterEndTime) {
                getEndTime(item, sbSelectedItem)
            } else if (item is MultiGridSelected) {
                getMultiGridSelectedData(item)
            }
        }

        // The event carries the edited params, the summary and the sourceType, and the screen
        // closes right after posting it.
        EventBus.getDefault()
            .post(FilterMoreResultEvent(houseType, params, sbSelectedItem.toString(), sourceType))
        finish()
    }

    /**
     * Has two independent steps. First it appends a summary label when the selection differs from
     * FilterData's default value for this tag. Then, whatever the summary step did, it writes the
     * selection into the params field for the tag.
     */
    private fun getSelectedItemData(item: FilterCategory, sbSelectedItem: StringBuilder) {
        if (item.selectedItem != null) {
            val defaultValue = FilterData.getDefaultValue(item.tag as Int)
            // With no default for the tag, any non-null selection counts as chosen.
            if (defaultValue == null || defaultValue.value != item.selectedItem?.value) { //有选择
                // Status (tag 17) always adds a label once it differs from the default. If its
                // title is "不限" it is written as "状态不限", while other tags leave "不限" and empty
                // titles out of the summary.
                if (item.tag == 17) {
                    if (item.selectedItem?.title != "不限") {
                        sbSelectedItem.append(item.selectedItem?.title)
                    } else {
                        sbSelectedItem.append("状态不限")
                    }
                    sbSelectedItem.append(",")
                } else if ((item.selectedItem?.title != "不限") && !TextUtils.isEmpty(item.selectedItem?.title)) {
                    sbSelectedItem.append(item.selectedItem?.title)
                    sbSelectedItem.append(",")
                }
            }
        }

        // Maps the row tag to its query field. A null selection writes the unset value: -1 for
        // most Int fields, -2 for businessState and "" for String fields. The `as Int` and `as
        // String` casts need the value to be of that type.
        when (item.tag) {
            16 -> {
                params.pkUserOwner = ""
                if (item.selectedItem != null) {
                    // The value is split at commas, and every piece exactly 36 characters long is
                    // assigned in turn. The last such piece wins, and shorter or longer pieces are
                    // ignored. For example, "x,<36 chars>" sets pkUserOwner to the second piece.
                    for (owner in (item.selectedItem?.value as String).split(",")) {
                        if (owner.length == 36) {
                            params.pkUserOwner = owner
                        }
                    }
                }
            }
            50 -> {
                // Both fields come from the same selection. The title "请选择" is stored as an empty
                // business name.
                params.pkAchievementShareRatioSettingNew = item.selectedItem?.value?.toString() ?: ""
                params.businessName = item.selectedItem?.title ?: ""
                if (params.businessName == "请选择") {
                    params.businessName = ""
                }
            }
            34 -> {
                params.status = if (item.selectedItem != null) item.selectedItem?.value as Int else -1
            }
            // onActivityResult converts status values with toInt before storing them, which keeps
            // this Int cast valid after a picker result.
            17 -> {
                params.businessState = if (item.selectedItem != null) item.selectedItem?.value as Int
                else -2
            }
            18 -> {
                params.modifier = if (item.selectedItem != null) item.selectedItem?.value as Int
                else -1
            }
            // Source picker results are also converted with toInt in onActivityResult, matching
            // this Int cast.
            19 -> {
                params.businessSource = if (item.selectedItem != null) item.selectedItem?.value as Int
                else -1
            }
            20 -> {
                // Features do not map to one field; setFeaturesParam resets and rebuilds a group
                // of flags from the comma-separated values.
                setFeaturesParam(if (item.selectedItem != null) item.selectedItem?.value as String else "")
            }
            51 -> {
                params.pkHouseTags = if (item.selectedItem != null) item.selectedItem?.value as String else ""
            }
            21 -> {
                params.pkBuildingType = if (item.selectedItem != null) item.selectedItem?.value as String else ""
            }
            25 -> {
                params.direction = if (item.selectedItem != null) item.selectedItem?.value as String else ""
            }
            32 -> {
                params.houseYearsType = if (item.selectedItem != null) item.selectedItem?.value as Int else -1
            }
            35 -> {
                params.structure = if (item.selectedItem != null) item.selectedItem?.value as Int else -1
            }
            36 -> {
                params.ownership = if (item.selectedItem != null) item.selectedItem?.value as Int else -1
            }
            37 -> {
                // Region, department and group rows each reset isOverdue to -1 and recompute
                // overdueDays. Rent uses the rent overdue setting, Second and New use the sell
                // setting, and any other house type leaves overdueDays as it was.
                params.isOverdue = -1
                if (houseType == HouseType.Rent) {
                    params.overdueDays = CustomDatesSetting.getInstance().getRealDays(Session.getDealRentOverdueDays())
                } else if (houseType == HouseType.Second || houseType == HouseType.New) {
                    params.overdueDays =
                        CustomDatesSetting.getInstance().getRealDays(Session.getDealSellOverdueDays())
                }
                params.pkCompanyRegion =
                    if (item.selectedItem != null) item.selectedItem?.value as String else ""
            }
            38 -> {
                params.isOverdue = -1
                if (houseType == HouseType.Rent) {
                    params.overdueDays = CustomDatesSetting.getInstance().getRealDays(Session.getDealRentOverdueDays())
                } else if (houseType == HouseType.Second || houseType == HouseType.New) {
                    params.overdueDays =
                        CustomDatesSetting.getInstance().getRealDays(Session.getDealSellOverdueDays())
                }
                params.pkCompanyDepartment =
                    if (item.selectedItem != null) item.selectedItem?.value as String else ""
            }
            39 -> {
                params.isOverdue = -1
                if (houseType == HouseType.Rent) {
                    params.overdueDays = CustomDatesSetting.getInstance().getRealDays(Session.getDealRentOverdueDays())
                } else if (houseType == HouseType.Second || houseType == HouseType.New) {
                    params.overdueDays =
                        CustomDatesSetting.getInstance().getRealDays(Session.getDealSellOverdueDays())
                }
                params.pkCompanyGroup = if (item.selectedItem != null) item.selectedItem?.value as String else ""
            }
            40 -> {
                params.payType =
                    if (item.selectedItem != null) item.selectedItem?.value as Int else -1
            }
            48 -> {
                params.delegateType = if (item.selectedItem != null) item.selectedItem?.value as Int else -1
            }
        }
    }

    /**
     * Applies multi-grid rows to params. Tags 20, 51 and 21 are left alone here because their
     * category rows write those fields in getSelectedItemData.
     */
    private fun getMultiGridSelectedData(item: MultiGridSelected) {
        when (item.tag) {
            20, 51, 21 -> {
            }
            16 -> {
                // Clears both flags first, so only options that are selected now set them; each
                // option is found by its title, not by its value.
                params.isOverdue = -1
                params.favoriteStatus = -1
                if (houseType == HouseType.Rent) {
                    params.overdueDays = CustomDatesSetting.getInstance().getRealDays(Session.getDealRentOverdueDays())
                } else if (houseType == HouseType.Second || houseType == HouseType.New) {
                    params.overdueDays =
                        CustomDatesSetting.getInstance().getRealDays(Session.getDealSellOverdueDays())
                }
                for (multiItem in item.items) {
                    if (multiItem.title == "抢盘池" && multiItem.isSelect) {
                        params.isOverdue = 1
                    }
                    if (multiItem.title == "已收藏" && multiItem.isSelect) {
                        params.favoriteStatus = 1
                    }
                    if (multiItem.title == "只看自己" && multiItem.isSelect) {
                        params.pkUserOwner = Session.getPKUser()
                    }
                }
            }
            23 -> {
                // Joins the values of the selected options, for example options with values 1 and
                // 3 give "1,3". With nothing selected the field becomes "".
                params.pkDecoration = item.items.filter { it.isSelect }.joinToString(",") { it.value.toString() }
            }
            22 -> {
                params.roomCounts = item.items.filter { it.isSelect }.joinToString(",") { it.value.toString() }
            }
            52 -> {
                params.hallCounts = item.items.filter { it.isSelect }.joinToString(",") { it.value.toString() }
            }
            53 -> {
                params.toiletCounts = item.items.filter { it.isSelect }.joinToString(",") { it.value.toString() }
            }
        }
    }

    /**
     * Every feature flag is reset before the selection is applied, so a feature that was
     * deselected does not stay in params. An empty selectedValue leaves all flags unset.
     */
    private fun setFeaturesParam(selectedValue: String) {
        params.isSaleAndRental = -1 //是否是租售房源
        params.hasSurvey = -1 //是否有实勘
        params.hasKey = -1 //是否有钥匙
        params.keyTypes = ""// 钥匙类型
        params.hasImages = -1 // 是否有图片
        params.hasVRImage = -1 // 是否有VR
        params.hasVideo = -1 // 是否实勘视频
        params.hasGarage = -1 // 是否有停车场
        params.hasElevator = -1 // 是否有电梯
        params.hasAccessoryFile = -1 // 是否有钥匙文件
        params.hasInternalPrice = -1 // 是否有内部指导价
        params.mlsHouse = -1 // MLS
        params.decorationPlan = -1 // 是否装修方案
        params.isHighQuality = -1 // 精品房源

        if (!TextUtils.isEmpty(selectedValue)) {
            val selectedValueList = selectedValue.split(",").toList()
            // Each selected value is matched by string equality against FilterData's feature list,
            // and the matching entries' tags are collected. Values not found in that list add
            // nothing.
            val characteristics = FilterData.getHouseFeaturesList().filter { selectedItem -> (selectedValueList.any { selectedValue -> selectedItem.value == selectedValue }) }.map { item -> item.tag }
            // 业务类别
            if (characteristics.contains(256)) {
                params.isSaleAndRental = 1 // 是否是租售房源

            }
            // Each pair of opposite tags is encoded the same way: both present gives 0, only the
            // first gives 1, only the second gives 2, and neither leaves -1. For example, {49}
            // gives hasSurvey 1, and {49, 784} gives 0.
            if (characteristics.contains(49) && characteristics.contains(784)) {
                params.hasSurvey = 0 // 是否有实勘

            } else if (characteristics.contains(49)) {
                params.hasSurvey = 1 // 有实勘
            } else if (characteristics.contains(784)) {
                params.hasSurvey = 2 // 无实勘
            }
            // 钥匙房源
            if (characteristics.contains(17) && characteristics.contains(272)) {
                params.hasKey = 0 // 是否有钥匙
            } else if (characteristics.contains(17)) {
                params.hasKey = 1 // 有钥匙
            } else if (characteristics.contains(272)) {
                params.hasKey = 2 // 无钥匙
            }

            // Key types are collected in fixed order. For example, tags 273 and 275 give "1,3".
            // keyTypes stays "" when none of the three tags is present.
            val keyTypes = ArrayList<Int>() // 钥匙类型
            if (characteristics.contains(273)) {
                keyTypes.add(1)
            }
            if (characteristics.contains(274)) {
                keyTypes.add(2)
            }
            if (characteristics.contains(275)) {
                keyTypes.add(3)
            }
            if (keyTypes.isNotEmpty()) {
                params.keyTypes = keyTypes.joinToString(",")
            }

            // 图片
            if (characteristics.contains(18) && characteristics.contains(288)) {
                params.hasImages = 0
            } else if (characteristics.contains(18)) {
                params.hasImages = 1 // 有本地图片
            } else if (characteristics.contains(288)) {
                params.hasImages = 2 // 无本地图片
            }
            // VR图
            if (characteristics.contains(20) && characteristics.contains(320)) {
                params.hasVRImage = 0
            } else if (characteristics.contains(20)) {
                params.hasVRImage = 1 //有本地VR图
            } else if (characteristics.contains(320)) {
                params.hasVRImage = 2 // 无本地VR图
            }
            // 实勘视频
            if (characteristics.contains(21) && characteristics.contains(336)) {
                params.hasVideo = 0
            } else if (characteristics.contains(21)) {
                params.hasVideo = 1 //有实勘视频
            } else if (characteristics.contains(336)) {
                params.hasVideo = 2 // 无实勘视频
            }
            // 车库
            if (characteristics.contains(22) && characteristics.contains(352)) {
                params.hasGarage = 0
            } else if (characteristics.contains(22)) {
                params.hasGarage = 1 //有车位
            } else if (characteristics.contains(352)) {
                params.hasGarage = 2 //无车位
            }
            // 电梯
            if (characteristics.contains(34) && characteristics.contains(544)) {
                params.hasElevator = 0
            } else if (characteristics.contains(34)) {
                params.hasElevator = 1 // 有电梯
            } else if (characteristics.contains(544)) {
                params.hasElevator = 2 // 无电梯
            }
            // 钥匙文件
            if (characteristics.contains(33) && characteristics.contains(528)) {
                params.hasAccessoryFile = 0
            } else if (characteristics.contains(33)) {
                params.hasAccessoryFile = 1 // 有钥匙文件
            } else if (characteristics.contains(528)) {
                params.hasAccessoryFile = 2 // 无钥匙文件
            }
            // 指导价
            if (characteristics.contains(35) && characteristics.contains(560)) {
                params.hasInternalPrice = 0
            } else if (characteristics.contains(35)) {
                params.hasInternalPrice = 1 // 有指导价
            } else if (characteristics.contains(560)) {
                params.hasInternalPrice = 2 // 无指导价
            }
            // MLS
            if (characteristics.contains(36)) {
                params.mlsHouse = 1 // MLS
            }
            // 装修方案
            if (characteristics.contains(37)) {
                params.decorationPlan = 1 // 装修方案
            }
            // 精品房源
            if (characteristics.contains(38)) {
                params.isHighQuality = 1 // 精品房源
            }

        }
    }

    /**
     * -1 means unset. With only a minimum or only a maximum, both raw values are copied. With both
     * set, params gets them in order while the summary keeps the raw order. For example, min 10
     * and max 3 gives params 3..10 and "最小楼层10 最大楼层3".
     */
    private fun getFloor(item: FilterFloor, sbSelectedItem: StringBuilder) {
        if (item.minFloor > -1 && item.maxFloor == -1) {
            sbSelectedItem.append("最小楼层" + item.minFloor)
            sbSelectedItem.append(",")
            params.minFloor = item.minFloor
            params.maxFloor = item.maxFloor
        } else if (item.minFloor == -1 && item.maxFloor > -1) {
            sbSelectedItem.append("最大楼层" + item.maxFloor)
            sbSelectedItem.append(",")
            params.minFloor = item.minFloor
            params.maxFloor = item.maxFloor
        } else if (item.minFloor > -1 && item.maxFloor > -1) {
            sbSelectedItem.append("最小楼层" + item.minFloor + " 最大楼层" + item.maxFloor)
            sbSelectedItem.append(",")
            params.minFloor = Math.min(item.minFloor, item.maxFloor)
            params.maxFloor = Math.max(item.minFloor, item.maxFloor)
        } else {
            params.minFloor = item.minFloor
            params.maxFloor = item.maxFloor
        }
    }

    /**
     * Same four cases as getFloor, applied to total floor count; both bounds set are swapped into
     * min ≤ max before they are stored.
     */
    private fun getFloorTotal(item: FilterFloorTotal, sbSelectedItem: StringBuilder) {
        if (item.minFloorTotal > -1 && item.maxFloorTotal == -1) {
            sbSelectedItem.append("最小总楼层" + item.minFloorTotal)
            sbSelectedItem.append(",")
            params.minFloorTotal = item.minFloorTotal
            params.maxFloorTotal = item.maxFloorTotal
        } else if (item.minFloorTotal == -1 && item.maxFloorTotal > -1) {
            sbSelectedItem.append("最大总楼层" + item.maxFloorTotal)
            sbSelectedItem.append(",")
            params.minFloorTotal = item.minFloorTotal
            params.maxFloorTotal = item.maxFloorTotal
        } else if (item.minFloorTotal > -1 && item.maxFloorTotal > -1) {
            sbSelectedItem.append("最小总楼层" + item.minFloorTotal + " 最大总楼层" + item.maxFloorTotal)
            sbSelectedItem.append(",")
            params.minFloorTotal = Math.min(item.minFloorTotal, item.maxFloorTotal)
            params.maxFloorTotal = Math.max(item.minFloorTotal, item.maxFloorTotal)
        } else {
            params.minFloorTotal = item.minFloorTotal
            params.maxFloorTotal = item.maxFloorTotal
        }
    }

    /**
     * Runs only if at least one bound is non-empty. Otherwise the incoming rent end-time params
     * are left as they were. Tags 0, 1 and 2 pick preset labels and any other tag the generic one.
     */
    private fun getEndTime(item: FilterEndTime, sbSelectedItem: StringBuilder) {
        if ((!TextUtils.isEmpty(item.rentEndTimeStart)) || (!TextUtils.isEmpty(item.rentEndTimeEnd))) { //有选择
            when (item.tag) {
                0 -> sbSelectedItem.append("1天内")
                1 -> sbSelectedItem.append("1周内")
                2 -> sbSelectedItem.append("1月内")
                else -> sbSelectedItem.append("到期时间")
            }
            sbSelectedItem.append(",")
            params.rentEndTimeStart = item.rentEndTimeStart
            params.rentEndTimeEnd = item.rentEndTimeEnd
            // The row tag is stored as the end-time type, so it must be an Int here.
            params.rentEndTimeType = item.tag as Int
        }
    }

    /**
     * Same four cases as getFloor, applied to area; for example min 80 and max 50 are stored as
     * 50..80.
     */
    private fun getAreaData(item: FilterArea, sbSelectedItem: StringBuilder) {
        if (item.minArea > -1 && item.maxArea == -1) {
            sbSelectedItem.append("最小面积" + item.minArea)
            sbSelectedItem.append(",")
            params.minArea = item.minArea
            params.maxArea = item.maxArea
        } else if (item.minArea == -1 && item.maxArea > -1) {
            sbSelectedItem.append("最大面积" + item.maxArea)
            sbSelectedItem.append(",")
            params.minArea = item.minArea
            params.maxArea = item.maxArea
        } else if (item.minArea > -1 && item.maxArea > -1) {
            sbSelectedItem.append("最小面积" + item.minArea + " 最大面积" + item.maxArea)
            sbSelectedItem.append(",")
            params.minArea = Math.min(item.minArea, item.maxArea)
            params.maxArea = Math.max(item.minArea, item.maxArea)
        } else {
            params.minArea = item.minArea
            params.maxArea = item.maxArea
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedChangeEvent(event: SelectedChangeEvent) {
        for (item in itemList) {
            if (item is FilterCategory) {
                if (item.tag == event.tag || (event.tag == "visible" && item.tag == 16)) {
                    if (event.item.isSelect) {
                        item.selectedItem = event.item
                    } else {
                        item.selectedItem = FilterData.getDefaultValue(item.tag as Int)
                    }
                }
            }
        }

        mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedMultiEvent(event: SelectedMultiChangeEvent) {
        val item = Item(
            title = "",
            value = "",
            tag = event.tag
        )
        for (listItem in itemList) {
            if (listItem is FilterCategory) {
                if (listItem.tag == event.tag) {
                    // The default is set first and is replaced at the end only when the event list
                    // is non-empty. A non-empty list with nothing selected still replaces it with
                    // an empty, unselected Item.
                    listItem.selectedItem = FilterData.getDefaultValue(event.tag as Int)
                    for (multiSelectItem in event.item) {
                        if (multiSelectItem.isSelect) {
                            item.isSelect = true
                            if ((multiSelectItem.title != "已收藏") && (multiSelectItem.title != "抢盘池"))
                                item.title = item.title + multiSelectItem.title + ","
                            item.value = item.value.toString() + multiSelectItem.value + ","
                        }
                    }

                    if (event.item.isNotEmpty()) {
                        if (item.title.contains(",")) {
                            item.title = item.title.substring(0, item.title.length - 1)
                        }
                        if (item.value.toString().contains(",")) {
                            item.value = item.value.toString().substring(0, item.value.toString().length - 1)
                        }

                        // A comma left after trimming means two or more titles were joined. For
                        // example, titles "A" and "B" for tag 21 give "类型多选", with value "1,2" if
                        // their values were 1 and 2.
                        if (item.title.contains(",")) {
                            item.title = when (event.tag) {
                                21 -> "类型多选"
                                20 -> "特色多选"
                                51 -> "标签多选"
                                else -> if (event.tag == 23) {
                                    "装修多选"
                                } else if (event.tag == 22 || event.tag == 52 ||event.tag == 53) {
                                    "户型多选"
                                } else {
                                    item.title
                                }
                            }
                        }

                        listItem.selectedItem = item
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterCategoryViewClickEvent(event: FilterCategoryViewClickEvent) {
        when (event.item.tag) {
            16 -> {
                if (brokerItemList.size == 0) {
                    // The broker list is filtered by the region, department and group currently in
                    // params. It is cached, so it is rebuilt only after handleSelectedMoreResult
                    // clears it.
                    for (it in FilterData.getBrokerList(params.pkCompanyRegion, params.pkCompanyDepartment, params.pkCompanyGroup)) {
                        brokerItemList.add(SourceItem(it.title, it.value.toString()))
                    }
                }
                // Broker is the only single-choice picker with search turned on.
                skipChooseItemPage(
                    "经纪人", brokerItemList, event.item.selectedItem?.value.toString(),
                    true, searchHint = "请输入同事姓名", requestCode = REQUEST_CODE_SELECTED_HOUSE_BROKER

                )
            }
            50 -> {
                if (relatedItemList.size == 0) {
                    for (it in FilterData.getRelated()) {
                        relatedItemList.add(SourceItem(it.title, it.value.toString()))
                    }
                }
                skipChooseItemPage(
                    "相关方", relatedItemList, event.item.selectedItem?.value.toString(),
                    false, searchHint = "", requestCode = REQUEST_CODE_SELECTED_HOUSE_RELATED
                )
            }
            17 -> {
                if (statusItemList.size == 0) {
                    for (it in FilterData.getHouseStatusList(params.houseType)) {
                        statusItemList.add(SourceItem(it.title, it.value.toString()))
                    }
                }
                skipChooseItemPage(
                    "状态", statusItemList, event.item.selectedItem?.value.toString(), false,
                    searchHint = "", requestCode = REQUEST_CODE_SELECTED_HOUSE_STATUS
                )
            }
            21 -> {
                if (typeItemList.size == 0) {
                    for (it in FilterData.getHouseTypeList()) {
                        typeItemList.add(SourceItem(it.title, it.value.toString()))
                    }
                }
                // Type, features and tags open in multi-select mode; their results come back as
                // name and value lists.
                multiChooseItemPage("类型", typeItemList, event.item.selectedItem?.value.toString(), REQUEST_CODE_SELECTED_HOUSE_TYPE)
            }
            20 -> {
                if (featuresItemList.size == 0) {
                    for (it in FilterData.getHouseFeaturesList()) {
                        featuresItemList.add(SourceItem(it.title, it.value.toString()))
                    }
                }
                multiChooseItemPage("特色", featuresItemList, event.item.selectedItem?.value.toString(), REQUEST_CODE_SELECTED_HOUSE_FEATURES)
            }
            51 -> {
                if (tagsItemList.size == 0) {
                    for (it in FilterData.getHouseFeaturesCustomList()) {
                        tagsItemList.add(SourceItem(it.title, it.value.toString()))
                    }
                }
                multiChooseItemPage("标签", tagsItemList, event.item.selectedItem?.value.toString(), REQUEST_CODE_SELECTED_HOUSE_TAGS)
            }
            25 -> {
                if (towardItemList.size == 0) {
                    for (it in FilterData.getHouseTowardList()) {
                        towardItemList.add(SourceItem(it.title, it.value.toString()))
                    }
                }
                skipChooseItemPage(
                    "朝向", towardItemList, event.item.selectedItem?.value.toString(), false,
                    searchHint = "", requestCode = REQUEST_CODE_SELECTED_HOUSE_TOWARD
                )
            }
            36 -> {
                if (ownerShipItemList.size == 0) {
                    for (it in FilterData.getOwnerShipList()) {
                        ownerShipItemList.add(SourceItem(it.title, it.value.toString()))
                    }
                }
                skipChooseItemPage(
                    "产权", ownerShipItemList, event.item.selectedItem?.value.toString(), false,
                    searchHint = "", requestCode = REQUEST_CODE_SELECTED_HOUSE_SHIP
                )
            }
            37 -> {
                if (regionItemList.size == 0) {
                    for (it in FilterData.getRegionList()) {
                        regionItemList.add(SourceItem(it.title, it.value.toString()))
                    }
                }
                skipChooseItemPage(
                    "区域", regionItemList, event.item.selectedItem?.value.toString(), false,
                    searchHint = "", requestCode = REQUEST_CODE_SELECTED_HOUSE_REGION
                )
            }
            38 -> {
                if (departmentItemList.size == 0) {
                    // Department choices depend on the current region, and group choices below
                    // depend on region and department, which is why a parent change clears these
                    // caches.
                    for (it in FilterData.getDepartmentList(params.pkCompanyRegion)) {
                        departmentItemList.add(SourceItem(it.title, it.value.toString()))
                    }
                }
                skipChooseItemPage(
                    "门店", departmentItemList, event.item.selectedItem?.value.toString(), false,
                    searchHint = "", requestCode = REQUEST_CODE_SELECTED_HOUSE_DEPARTMENT
                )
            }
            39 -> {
                if (groupItemList.size == 0) {
                    for (it in FilterData.getGroupList(params.pkCompanyRegion, params.pkCompanyDepartment)) {
                        groupItemList.add(SourceItem(it.title, it.value.toString()))
                    }
                }
                skipChooseItemPage(
                    "小组", groupItemList, event.item.selectedItem?.value.toString(), false,
                    searchHint = "", requestCode = REQUEST_CODE_SELECTED_HOUSE_GROUP
                )
            }
            19 -> {
                if (sourceItemList.size == 0) {
                    // Source choices come from DataCache, not FilterData.
                    for (it in DataCache.getSources()) {
                        sourceItemList.add(SourceItem(it.title, it.value.toString()))
                    }
                }
                skipChooseItemPage(
                    "来源", sourceItemList, event.item.selectedItem?.value.toString(), false,
                    searchHint = "", requestCode = REQUEST_CODE_SELECTED_HOUSE_SOURCE
                )
            }
        }
    }

    /**
     * resultCode is not checked. A result with no data yields only nulls, so neither branch runs.
     * Single-choice pickers return "Name" and "Value"; multi-choice pickers return the
     * "SelectedNames" and "SelectedValues" lists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectedName = data?.extras?.getString("Name")
        val selectedValue = data?.extras?.getString("Value")

        val selectedValues = data?.extras?.getStringArrayList("SelectedValues")
        val selectedNames = data?.extras?.getStringArrayList("SelectedNames")

        if (selectedName != null && selectedValue != null) {
            // Request codes are not category tags. Each branch maps one to the tag it updates, for
            // example REQUEST_CODE_SELECTED_HOUSE_TOWARD to 25, REQUEST_CODE_SELECTED_HOUSE_RELATED
            // to 50, REQUEST_CODE_SELECTED_HOUSE_REGION to 37. The STATUS, SOURCE and SHIP codes
            // are parsed with toInt because their params are Int, and toInt throws
            // NumberFormatException on a non-numeric value.
            when (requestCode) { //REQUEST_CODE_SELECTED_HOUSE_BROKER：经纪人
                REQUEST_CODE_SELECTED_HOUSE_BROKER -> handleSelectedMoreResult(selectedName, selectedValue, 16)
                REQUEST_CODE_SELECTED_HOUSE_STATUS -> handleSelectedMoreResult(selectedName, selectedValue.toInt(), 17)
                REQUEST_CODE_SELECTED_HOUSE_RELATED -> handleSelectedMoreResult(selectedName, selectedValue, 50)
                REQUEST_CODE_SELECTED_HOUSE_TAGS -> handleSelectedMoreResult(selectedName, selectedValue, 51)
                REQUEST_CODE_SELECTED_HOUSE_TOWARD -> handleSelectedMoreResult(selectedName, selectedValue, 25)
                REQUEST_CODE_SELECTED_HOUSE_SOURCE -> handleSelectedMoreResult(selectedName, selectedValue.toInt(), 19)
                REQUEST_CODE_SELECTED_HOUSE_SHIP -> handleSelectedMoreResult(selectedName, selectedValue.toInt(), 36)
                REQUEST_CODE_SELECTED_HOUSE_REGION -> handleSelectedMoreResult(selectedName, selectedValue, 37)
                REQUEST_CODE_SELECTED_HOUSE_DEPARTMENT -> handleSelectedMoreResult(selectedName, selectedValue, 38)
                REQUEST_CODE_SELECTED_HOUSE_GROUP -> handleSelectedMoreResult(selectedName, selectedValue, 39)
            }
        } else if (selectedNames != null && selectedValues != null) {
            // REQUEST_CODE_SELECTED_HOUSE_TAGS appears in both branches. A Name/Value pair is
            // handled first, and only without one are the lists read.
            when (requestCode) {
                REQUEST_CODE_SELECTED_HOUSE_FEATURES -> {
                    // More than one name becomes an aggregate label; otherwise the single name is
                    // shown. The values are joined so getSelectedItemData and setFeaturesParam can
                    // split them at commas again.
                    val name = if (selectedNames.size > 1) "特色多选" else selectedNames[0]
                    handleSelectedMoreResult(name, StringUtils.join(selectedValues, ","), 20)
                }
                REQUEST_CODE_SELECTED_HOUSE_TAGS -> {
                    val name = if (selectedNames.size > 1) "标签多选" else selectedNames[0]
                    handleSelectedMoreResult(name, StringUtils.join(selectedValues, ","), 51)
                }
                REQUEST_CODE_SELECTED_HOUSE_TYPE -> {
                    val name = if (selectedNames.size > 1) "类型多选" else selectedNames[0]
                    handleSelectedMoreResult(name, StringUtils.join(selectedValues, ","), 21)
                }
            }
        }
    }

    /**
     * title //标题
     * selectedValue // 选择的值
     * requestCode //请求
     */
    private fun skipChooseItemPage(title: String, list: ArrayList<SourceItem>, selectedValue: String,
                                   isSupportSearch: Boolean, searchHint: String, requestCode: Int) {
        // Configures a single-choice picker and starts it for a result under requestCode. The
        // chosen item comes back through onActivityResult.
        ChooseListItemActivity.Builder().apply {
            setTitle(title)
            setSource(list)
            setSelectedValue(selectedValue)
            setCheckStateOn(R.drawable.ic_choose_item_check_mark)
            setCheckStateOff(-1)
            setSupportSearch(isSupportSearch)
            setSearchHint(searchHint)
            ChooseListItemActivity.startToChoose(this@HouseFilterActivity, this, requestCode)
        }
    }

    /**
     * The cached SourceItems are reused across openings, so every IsChecked flag is reset and then
     * set again from the comma-separated previous selection. For example, "2,5" checks the items
     * whose Value is "2" or "5".
     */
    private fun multiChooseItemPage(title: String, list: ArrayList<SourceItem>, selectedValue: String, requestCode: Int) {
        ChooseListItemActivity.Builder().apply {
            setTitle(title)
            setSource(list)
            setMultiCheck(true)
            val selectedList = selectedValue.split(",")
            // check every source item whose value was selected before
            for (sourceItem in list) {
                sourceItem.IsChecked = false
                for (value in selectedList) {
                    if (sourceItem.Value == value) {
                        sourceItem.IsChecked = true
                    }
                }
            }
            // split never returns an empty list, so this fires when the previous selection was "".
            // The first source item is then checked.
            if (selectedList.isEmpty() || selectedList[0] == "") {
                list[0].IsChecked = true
            }
            ChooseListItemActivity.startToChoose(this@HouseFilterActivity, this, requestCode)
        }
    }

    /**
     * title //title
     * value //value
     * type //type
     */
    private fun handleSelectedMoreResult(title: String, value: Any, type: Int) {
        // Applies one picker result to every row whose tag equals type, in all three row classes,
        // and then redraws the list.
        for (item in itemList) {
            if (item is FilterCategory) {
                if (item.tag == type) {
                    when (item.tag) {
                        // For the broker row, the Item tag is 16 when the value equals
                        // Session.getPKUser() and 19 otherwise, including for "". pkUserOwner is
                        // written at once, so initGrabStatus sees the new owner.
                        16 -> {
                            if (value == "") {
                                item.selectedItem =
                                    Item(title, value, 19)
                            } else if (value == Session.getPKUser()) {
                                item.selectedItem = Item(title, value, 16)
                            } else {
                                item.selectedItem = Item(title, value, 19)
                            }
                            params.pkUserOwner = value as String
                            initGrabStatus()
                        }
                        50 -> {
                            item.selectedItem = Item(title, value)
                        }
                        17 -> {
                            // The "状态不限" title is shown as "不限" in the row, the reverse of the
                            // mapping in getSelectedItemData.
                            if (title == "状态不限") {
                                item.selectedItem = Item("不限", value)
                            } else {
                                item.selectedItem = Item(title, value)
                            }
                        }
                        19 -> {
                            item.selectedItem = Item(title, value)
                        }
                        37 -> {
                            // A new region cascades down: department, group and owner are cleared
                            // along with their cached lists, and the rows titled 小组, 经纪人 and 门店 go
                            // back to their defaults. Choosing the same region again skips all of
                            // this.
                            if (params.pkCompanyRegion != value) {
                                params.pkCompanyDepartment = ""
                                params.pkCompanyGroup = ""
                                params.pkUserOwner = ""
                                departmentItemList.clear()
                                groupItemList.clear()
                                brokerItemList.clear()
                                params.pkCompanyRegion = value as String
                                for (filterItem in itemList) {
                                    if (filterItem is FilterCategory) {
                                        if (filterItem.title == "小组") {
                                            filterItem.selectedItem = FilterData.getDefaultValue(39)
                                        } else if (filterItem.title == "经纪人") {
                                            filterItem.selectedItem = FilterData.getDefaultValue(16)
                                        } else if (filterItem.title == "门店") {
                                            filterItem.selectedItem = FilterData.getDefaultValue(38)
                                        }
                                    }
                                }
                                initGrabStatus()
                            }
                            item.selectedItem = Item(title, value)
                        }
                        38 -> {
                            // A new department clears group and owner and resets the rows titled
                            // 小组 and 经纪人; region is kept.
                            if (params.pkCompanyDepartment != value) {
                                params.pkCompanyGroup = ""
                                params.pkUserOwner = ""
                                groupItemList.clear()
                                brokerItemList.clear()
                                params.pkCompanyDepartment = value as String
                                for (filterItem in itemList) {
                                    if (filterItem is FilterCategory) {
                                        if (filterItem.title == "小组") {
                                            filterItem.selectedItem = FilterData.getDefaultValue(39)
                                        } else if (filterItem.title == "经纪人") {
                                            filterItem.selectedItem = FilterData.getDefaultValue(16)
                                        }
                                    }
                                }

                                initGrabStatus()
                            }
                            item.selectedItem = Item(title, value)
                        }
                        39 -> {
                            // A new group clears only the owner. Only the first row titled 经纪人 is
                            // reset, because of the break.
                            if (params.pkCompanyGroup != value) {
                                params.pkUserOwner = ""
                                brokerItemList.clear()
                                params.pkCompanyGroup = value as String
                                for (filterItem in itemList) {
                                    if (filterItem !is FilterCategory) {
                                        continue
                                    }
                                    if (filterItem.title == "经纪人") {
                                        filterItem.selectedItem = FilterData.getDefaultValue(16)
                                        break
                                    }
                                }
                                initGrabStatus()
                            }
                            item.selectedItem = Item(title, value)
                        }
                        else -> item.selectedItem = Item(title, value)
                    }
                }
            }
            // A grid row is single-choice: only the option whose value equals the result is
            // selected.
            if (item is FilterGridSelected) {
                if (item.tag == type) {
                    for (gridSelectedItem in item.items) {
                        gridSelectedItem.isSelect = (gridSelectedItem.value == value)
                    }
                }
            }
            if (item is MultiGridSelected) {
                if (item.tag == type) {
                    val valueList = value.toString().split(",")
                    // For the broker tag, only the "只看自己" option is changed; it is selected
                    // exactly when the chosen value matches that option's value. Other options
                    // keep their state.
                    if (type == REQUEST_CODE_SELECTED_HOUSE_BROKER) {
                        for (gridSelectedItem in item.items) {
                            if (gridSelectedItem.title == "只看自己") {
                                gridSelectedItem.isSelect = (value.toString() == gridSelectedItem.value.toString())
                            }
                        }
                    } else {
                        // For other tags the selection is rebuilt from the comma-separated value
                        // list.
                        for (gridSelectedItem in item.items) {
                            gridSelectedItem.isSelect = false
                            for (itemValue in valueList) {
                                if (itemValue == gridSelectedItem.value) {
                                    gridSelectedItem.isSelect = true
                                }
                            }
                        }
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Uses the broker grid row's tag as a visibility flag. It becomes "visible" when region,
     * department, group and owner are all "", and "gone" otherwise. Only the first matching row
     * changes, and both branches also accept the starting tag 16.
     */
    private fun initGrabStatus() {
        if (params.pkCompanyRegion == "" && params.pkCompanyDepartment == "" && params.pkCompanyGroup == "" && params.pkUserOwner == "") {
            for (filterItem in itemList) {
                if (filterItem is FilterGridSelected) {
                    if (filterItem.tag == REQUEST_CODE_SELECTED_HOUSE_BROKER || (filterItem.tag == "gone")) {
                        filterItem.tag = "visible"
                        break
                    }
                }
            }
        } else {
            for (filterItem in itemList) {
                if (filterItem is FilterGridSelected) {
                    if ((filterItem.tag == REQUEST_CODE_SELECTED_HOUSE_BROKER) || (filterItem.tag == "visible")) {
                        filterItem.tag = "gone"
                        break
                    }
                }
            }
        }
    }

    /**
     * Unregisters before super.onDestroy, so no EventBus event is delivered to the activity after
     * it is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
