/*
 * Edits the filter conditions for a demand list on one screen and hands the result back through
 * EventBus. initView reads houseType, params and sourceType from the launching intent and
 * registers one view binder per row model. initData fills itemList from FilterDataHelper. After
 * that, row binders, chooser pages and onActivityResult change only the row models in itemList and
 * refresh the adapter. In this activity params is written only by confirm's helpers, which copy
 * each row into it before FilterMoreResultEvent is posted and the page finishes. EventBus
 * registration in initEvent is paired with unregistering in onDestroy, and every subscriber runs
 * on the main thread.
 */
package com.dalvedor.module.biz.demand.filter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.adapter.FilterCategoryViewBinder
import com.dalvedor.module.biz.demand.filter.adapter.FilterGridSelectedViewBinder
import com.dalvedor.module.biz.demand.filter.adapter.FilterMultiSelectedViewBinder
import com.dalvedor.module.biz.demand.filter.adapter.FilterPrice
import com.dalvedor.module.biz.demand.filter.adapter.FilterPriceViewBinder
import com.dalvedor.module.biz.demand.filter.adapter.FilterTrackingTime
import com.dalvedor.module.biz.demand.filter.adapter.FilterTrackingTimeViewBinder
import com.dalvedor.module.biz.demand.filter.event.FilterCategoryViewClickEvent
import com.dalvedor.module.biz.demand.filter.event.SelectedChangeEvent
import com.dalvedor.module.biz.demand.filter.event.SelectedMultiChangeEvent
import com.dalvedor.module.biz.demand.filter.filtertitile.FilterDataHelper
import com.dalvedor.module.biz.demand.filter.filtertitile.FilterDemandData
import com.dalvedor.module.biz.demand.filter.model.FilterCategory
import com.dalvedor.module.biz.demand.filter.model.FilterGridSelected
import com.dalvedor.module.biz.demand.filter.model.MultiGridSelected
import com.dalvedor.module.biz.house.filter.common.FilterData
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.HouseDemandListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.StringUtils

import io.reactivex.Observable

import java.util.Calendar

import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Desc 售卖找房条件筛选activity
 */
class HouseDemandFilterActivity : BaseLoadingActivity() {

    /**
     * Both are cast from intent extras in initView and must be set before any other method runs.
     * houseType also goes to the tracking-time and price binders, and to the result event.
     */
    private lateinit var houseType: HouseType
    /**
     * Query object that confirm fills in place and then posts. Clearing the conditions does not
     * touch it; only confirm overwrites its fields.
     */
    private lateinit var params: HouseDemandListQueryMap
    /**
     * Not read by the filter logic; it is passed through unchanged into FilterMoreResultEvent. It
     * is 32 when the intent carries no value.
     */
    private var sourceType : Int = 0;

    /**
     * Row models of mixed types (FilterCategory, FilterGridSelected, MultiGridSelected,
     * FilterPrice, FilterTrackingTime). The same list is the adapter's data, so changing a model
     * and calling notifyDataSetChanged redraws it.
     */
    private var itemList: List<Any> = emptyList()

    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * Each list is filled on the first click of its category and reused for later clicks while the
     * activity lives. Values are stored as strings because SourceItem takes strings, so results
     * must be converted back in onActivityResult.
     */
    private val brokerItemList = arrayListOf<SourceItem>()//经纪人列表
    private val statusItemList = arrayListOf<SourceItem>() //状态列表
    private val tagsItemList = arrayListOf<SourceItem>() //标签列表
    private val typeItemList = arrayListOf<SourceItem>() //类型列表
    private val relatedItemList = arrayListOf<SourceItem>() //相关方列表
    private val sourceItemList = arrayListOf<SourceItem>() //来源列表


    override fun getLayoutId(): Int {
        return R.layout.module_demand_activity_demand_filter
    }


    override fun initView() {
        // Both casts throw if the extra is missing, so the page must be started with createIntent.
        houseType = intent.getSerializableExtra(HOUSE_TYPE) as HouseType
        params = intent.getSerializableExtra(HOUSE_PARAMS) as HouseDemandListQueryMap
        // Defaults to 32 when the caller gave no source type.
        sourceType = intent.getIntExtra(SOURCE_TYPE, 32);

        // Each registered model class is drawn by its own binder. A row whose class is not
        // registered here cannot be shown by the adapter.
        mAdapter = MultiTypeAdapter()
        mAdapter.register(FilterCategory::class.java, FilterCategoryViewBinder())
        mAdapter.register(FilterGridSelected::class.java, FilterGridSelectedViewBinder())
        mAdapter.register(MultiGridSelected::class.java, FilterMultiSelectedViewBinder())
        // The tracking-time binder also gets this activity, besides houseType.
        mAdapter.register(FilterTrackingTime::class.java,FilterTrackingTimeViewBinder(houseType, this))
        mAdapter.register(FilterPrice::class.java,FilterPriceViewBinder(houseType))



        // Vertical list of filter rows; the adapter's items stay empty until getFilterData emits.
        findViewById<RecyclerView>(R.id.mRvDemandFilter).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.mRvDemandFilter).adapter = mAdapter



        // For sessions where Session.isDalvedor is false, the back icon is swapped for a white
        // close icon.
        if (!Session.isDalvedor)
            findViewById<TitleBar>(R.id.mTitleBar).setBackImageResource(R.drawable.module_house_ic_filter_close_white)

    }

    override fun initData(savedInstanceState: Bundle?) {
            // Rows are loaded once per creation. The EventBus handlers can only act on them after
            // the emission.
            getFilterData()


    }


    /**
     * 获取过滤型选项数据
     */
    private fun getFilterData() {
        // The emitter sends a single list and never calls onComplete. Which thread runs handleData
        // is decided by RxKtSchedulers.transform.
        Observable.create<List<Any>> {
            val filterDataHelper = FilterDataHelper.with()
            // Builds the rows from the incoming houseType and params.
            it.onNext(filterDataHelper.handleData(houseType,params))
        }.compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // itemList is assigned only here, when the data emits. The click and event
                    // handlers all read it; until then it is empty, so they change nothing.
                    itemList = it
                    mAdapter.items = itemList
                    mAdapter.notifyDataSetChanged()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    override fun initEvent() {
        // Must happen before any binder posts a selection or click event, or those events reach no
        // subscriber here.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.mTvClearCondition).setOnClickListener { clearCondition() }
        findViewById<TextView>(R.id.mTvConfirm).setOnClickListener { confirm() }
    }

    /**
     * 清空筛选条件，置为初始状态
     */
    private fun clearCondition() {
        // Only the row models are reset. The next confirm then turns these reset values into
        // cleared params through its else branches: zero prices, empty times, a default category
        // and empty joins.
        itemList.forEach {
            when(it){
                is FilterCategory->{
                    // Categories fall back to FilterDemandData's default for their tag, not to
                    // null. getSelectedItemData therefore treats them as unchosen and adds no
                    // summary text.
                    it.selectedItem = FilterDemandData.getDefaultValue(it.tag as Int)
                }
                is FilterGridSelected->{
                    it.items.forEach { item->
                        item.isSelect = false
                    }
                }
                is MultiGridSelected->{
                    it.items.forEach { item->
                        item.isSelect = false
                    }
                }
                is FilterPrice->{
                    // Both zero means "no price", which getPriceData handles in its else branch.
                    it.maxPrice = 0.0
                    it.minPrice = 0.0
                }

                is FilterTrackingTime->{
                    // Empty strings mean "no time", which getTrackingTime handles in its else
                    // branch.
                    it.startTime = ""
                    it.endTime = ""
                }
            }
        }
        // One full refresh redraws every reset row.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 表示确定筛选，需要收集用户选择的条件传递给求租/委托列表
     * 1. 收集筛选条件,对参数进行拼接
     * 2. 发送筛选完成消息，并携带用户选择的筛选条件，用于让列表展示用户选择的筛选条目
     * 3. 关闭页面
     */
    private fun confirm(){
        // Collects a short summary of the chosen conditions. Each entry ends with a comma, e.g.
        // "本周,最小价格100.0,", and an empty string means nothing was chosen.
        val sbSelectedItem: StringBuilder = StringBuilder()
        // Rows are handled in list order. FilterGridSelected has no branch here, so grid
        // single-select rows neither add text nor set params in this method.
        itemList.forEach { item ->
            when(item){
                is FilterCategory-> getSelectedItemData(item,sbSelectedItem)

                is FilterPrice->{
                      getPriceData(item, sbSelectedItem)
                }
                is FilterTrackingTime->{
                    getTrackingTime(item, sbSelectedItem)
                }

                is MultiGridSelected->{
                    // Multi-grid rows only set params; they add nothing to the summary.
                    getMultiGridSelectedData(item)
                }
            }
        }
        // Posts the params object that the helpers above just mutated, together with the summary
        // and the unchanged sourceType.
        EventBus.getDefault().post(FilterMoreResultEvent(houseType,params,sbSelectedItem.toString(),sourceType))
        // Finishing right after posting means the receiver sees the event before this page goes
        // away.
        finish()
    }


    //获取价格数据
    private fun getPriceData(item:FilterPrice,sbSelectedItem: StringBuilder) {
        // Zero on one side means "no bound on that side". The first matching branch wins, so a
        // negative price never enters the first three branches and is copied as is by the else.
        when {
            item.minPrice > 0 && item.maxPrice == 0.0 -> {
                // Double concatenation prints one decimal, e.g. 100 becomes "最小价格100.0".
                sbSelectedItem.append("最小价格" + item.minPrice)
                sbSelectedItem.append(",")
                params.minPrice = item.minPrice
                params.maxPrice = item.maxPrice
            }
            item.maxPrice > 0 && item.minPrice == 0.0 -> {
                sbSelectedItem.append("最大价格" + item.maxPrice)
                sbSelectedItem.append(",")
                params.minPrice = item.minPrice
                params.maxPrice = item.maxPrice
            }
            // A reversed range is repaired. For min 300 and max 100 the text keeps the typed
            // order, "最小价格300.0 最大价格100.0", but params get minPrice 100.0 and maxPrice 300.0.
            item.minPrice > 0 && item.maxPrice > 0 -> {
                sbSelectedItem.append("最小价格" + (item.minPrice) + " 最大价格" + (item.maxPrice))
                sbSelectedItem.append(",")
                params.minPrice = Math.min(item.minPrice, item.maxPrice)
                params.maxPrice = Math.max(item.minPrice, item.maxPrice)
            }
            else -> {
                // Reached when both are zero (or when a value is negative), so the query is
                // cleared to 0.0/0.0 for the zero case.
                params.minPrice = item.minPrice
                params.maxPrice = item.maxPrice
            }
        }
    }

    //获取跟踪圈看时间数据
    private fun getTrackingTime(item: FilterTrackingTime, sbSelectedItem: StringBuilder) {
        // Empty string means "not set". The end date sent in params is moved one day later, so the
        // query range covers the whole chosen end day.
        when {
            item.startTime != "" && item.endTime == "" -> {
                // Tags 0, 1 and 2 label a start-only range with the preset name (today, this week,
                // this month). Any other tag shows the raw start date.
                when (item.tag) {
                    0 -> sbSelectedItem.append("当天")
                    1 -> sbSelectedItem.append("本周")
                    2 -> sbSelectedItem.append("本月")
                    else -> sbSelectedItem.append("开始时间" + (item.startTime))
                }
                sbSelectedItem.append(",")
                params.startTrackingTime = item.startTime
                params.endTrackingTime = item.endTime
            }
            item.startTime == "" && item.endTime != "" -> {
                sbSelectedItem.append("结束时间" + (item.endTime))
                sbSelectedItem.append(",")
                params.startTrackingTime = item.startTime
                params.endTrackingTime = item.endTime;
                // The end day is parsed with the same format it is written back with, so for an
                // end day D the params get D plus one day in that format.
                val calendar = Calendar.getInstance()
                val format = DateUtils.getDateBaseLiteFormat()
                calendar.time = format.parse(params.endTrackingTime)
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                params.endTrackingTime = DateUtils.getTimeByFormat(DateUtils.getDateBaseLiteFormat().toPattern(), calendar.time)
            }
            item.startTime != "" && item.endTime != "" -> {
                sbSelectedItem.append(
                        "开始时间" + (item.startTime) + " 结束时间" + ( item.endTime)
                )
                sbSelectedItem.append(",")
                // If start is not strictly before end, the two are swapped into params. This also
                // covers equal days, where the swap changes nothing. The summary keeps the typed
                // order.
                if (DateUtils.getDateBaseLiteFormat().parse(item.startTime).before(
                                DateUtils.getDateBaseLiteFormat().parse(item.endTime)
                        )
                ) {
                    params.startTrackingTime = item.startTime
                    params.endTrackingTime = item.endTime
                } else {
                    params.startTrackingTime = item.endTime
                    params.endTrackingTime = item.startTime
                }
                // Runs after the swap, so the day is added to the later of the two dates.
                val calendar = Calendar.getInstance()
                val format = DateUtils.getDateBaseLiteFormat()
                calendar.time = format.parse(params.endTrackingTime)
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                params.endTrackingTime = DateUtils.getTimeByFormat(DateUtils.getDateBaseLiteFormat().toPattern(), calendar.time)
            }
            else -> {
                // Both empty: the query's tracking-time range is cleared.
                params.startTrackingTime = item.startTime
                params.endTrackingTime = item.endTime
            }
        }
    }

    //获取点击item后选择的数据
    private fun getSelectedItemData(item: FilterCategory, sbSelectedItem: StringBuilder) {

        //需要对多级选项进行文字拼接
        if (item.selectedItem==null
                || FilterDemandData.getDefaultValue(item.tag as Int)?.let { it.value == item.selectedItem?.value } == true){

        } else {
            // For status (tag 17), "不限" is shown as "状态不限". For other tags, "不限" adds no text at
            // all.
            if (item.tag == 17){
                if ("不限" == (item.selectedItem)?.title) {
                    sbSelectedItem.append("状态不限")
                } else {
                    sbSelectedItem.append(item.selectedItem?.title)
                }
                sbSelectedItem.append(",")
            }else{
                if("不限" != item.selectedItem?.title){
                    sbSelectedItem.append(item.selectedItem?.title)
                    sbSelectedItem.append(",")
                }
            }
        }
        // This runs even when the summary was skipped, so a default or null selection still
        // overwrites the param. For tags 17 to 20 and 36, value must be an Int, because the cast
        // throws for any other type.
        when(item.tag){
            16->{
                // Both fields are reset first so that a broker chosen earlier does not stay in the
                // query once another choice is made.
                params.pKUser = ""
                params.isRelevantVisitor = 0
                // The inner tag of the selected Item decides the meaning. 16 uses the session's
                // own user. 19 uses the Item's value as the user key. 20 sets isRelevantVisitor
                // instead of a user.
                if (item.selectedItem == null){
                }else if ((item.selectedItem)?.tag == 16) { //自己
                    params.pKUser = Session.getPKUser()
                } else if ((item.selectedItem)?.tag == 19) { //相关方
                    params.pKUser = item.selectedItem?.value as String
                } else if ((item.selectedItem)?.tag == 20){
                    params.isRelevantVisitor = 1
                }
            }
            // A null selection maps to the sentinels -2 (status), -1 (18 and 19) and 0 (20).
            17->{params.demandState =  if (item.selectedItem==null) -2 else{ item.selectedItem?.value as Int  } }
            18->{params.rentType =  if ((item.selectedItem)==null) -1 else{ item.selectedItem?.value as Int  } }
            19->{params.visitProgress =  if ((item.selectedItem)==null) -1 else{ item.selectedItem?.value as Int  } }
            20->{params.trackingTimeType =  if ((item.selectedItem)==null) 0 else{ item.selectedItem?.value as Int  } }
            25->{params.pkDemandTags =  if (item.selectedItem==null) "" else{ item.selectedItem?.value as String  } }
            32->{
                var pkAchievementShareRatioSettingNew = ""
                // A null selection or null value becomes "", and any non-null value is turned into
                // a string.
                pkAchievementShareRatioSettingNew = item.selectedItem?.value?.toString() ?: ""
                params.pkAchievementShareRatioSettingNew = pkAchievementShareRatioSettingNew
                params.businessName = item.selectedItem?.title ?: ""
                // The placeholder title "请选择" is not sent as a business name.
                if(TextUtils.equals(params.businessName,"请选择")){
                    params.businessName = ""
                }
            }
            35->{
                var pkBuildingTypes = ""
                pkBuildingTypes = if (item.selectedItem == null) "" else item.selectedItem?.value as String
                params.pkBuildingTypes = pkBuildingTypes
            }
            36->{
                params.businessSource =  if (item.selectedItem==null) -1 else{ item.selectedItem?.value as Int  }
            }
        }
    }

    //获取网格选择器点击事件的数据
    private fun getMultiGridSelectedData(item: MultiGridSelected) {
        when(item.tag) {
            24->{
                // Joins the values of the checked cells in list order. With cells 1 and 3 checked
                // this gives "1,3"; with none checked it gives "".
                params.roomCounts = item.items.filter { it.isSelect }.map { it.value }.joinToString(",")
            }
            33->{
                params.hallCounts = item.items.filter { it.isSelect }.map { it.value }.joinToString(",")
            }
            34->{
                params.toiletCounts = item.items.filter { it.isSelect }.map { it.value }.joinToString(",")
            }
        }
    }


    /**
     * 接受在分类选项卡上面选择的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedChangeEvent(event: SelectedChangeEvent) {
        // Only the category whose tag equals the event's tag changes. A deselected item reverts to
        // that tag's default instead of null.
        itemList.forEach {
            if (it is FilterCategory) {
                if (it.tag == event.tag){
                    if (event.item.isSelect){
                        it.selectedItem = event.item
                    }else{
                        it.selectedItem = FilterDemandData.getDefaultValue(event.tag as Int)
                    }
                }
            }
        }

        // Redraws after the loop so one event needs one refresh.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 接受在网格多选选择器上面勾选的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedMultiEvent(event: SelectedMultiChangeEvent) {
        // Accumulator for the combined selection. Its title and value start empty, and its third
        // argument carries the event's tag.
        val item = Item("",  "", event.tag)

        itemList.forEach {
            if (it is FilterCategory) {
                if (it.tag == event.tag) {

                    // The default is set first, so if event.item is empty the category simply
                    // stays at its default.
                    it.selectedItem = FilterDemandData.getDefaultValue(event.tag as Int)
                    event.item.forEach { gridItem ->
                        if (gridItem.isSelect) {
                            // For selected cells A (value 1) and B (value 2), title grows "" →
                            // "A," → "A,B," and value grows "1," → "1,2,".
                            item.isSelect = true
                            item.title += gridItem.title + ","
                            item.value = "" + item.value + gridItem.value + ","
                        }
                    }
                    if (event.item.isNotEmpty()) {
                        // Strips the trailing comma: "A,B," becomes "A,B" and "1,2," becomes
                        // "1,2". A single pick leaves "A" and "1".
                        if (item.title!!.contains(",")) {
                            item.title = item.title!!.substring(0, item.title!!.length - 1)
                        }
                        if (item.value.toString().contains(",")) {
                            item.value = item.value.toString().substring(0, item.value.toString().length - 1)
                        }
                        // A comma left in the title means two or more picks, and the title is
                        // replaced by a group label. Room, hall and toilet tags (24, 33, 34) share
                        // "户型多选". Other tags keep the joined names.
                        if (item.title!!.contains(",")){
                            if (event.tag == 24 || event.tag ==33 || event.tag == 34){
                                item.title = "户型多选"
                            }else if (event.tag == 35){
                                item.title = "类型多选"
                            }else if (event.tag == 25){
                                item.title = "标签多选"
                            }
                        }
                        // Set whenever event.item is non-empty, even if nothing is checked, in
                        // which case the Item has an empty title and value.
                        it.selectedItem = item
                    }
                }
            }
        }

        // Redraws all rows after the update.
        mAdapter.notifyDataSetChanged()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterCategoryViewClickEvent(event: FilterCategoryViewClickEvent) {
        // Each branch fills its cached list on first use and opens a chooser with the current
        // selection's value. For a null selection item?.value.toString() yields "null", which
        // matches no entry.
        when (event.item.tag) {
            16->{
                // Broker, status, related and source open single-select pages through
                // skipChooseItemPage; only broker turns on search.
                if (brokerItemList.size == 0){
                    FilterDemandData.getBrokerList().forEach {
                        brokerItemList.add(SourceItem(it.title,it.value.toString()))
                    }
                }
                val item = event.item.selectedItem
                skipChooseItemPage(
                        "经纪人",
                        brokerItemList,
                        item?.value.toString(),
                        true,
                        "请输入同事姓名",
                        REQUEST_CODE_SELECTED_DEMAND_BROKER)
            }
            // Tag 32 opens the list with REQUEST_CODE_SELECTED_DEMAND_RELATED, which
            // onActivityResult maps back to tag 32. Tags 35, 25 and 36 pair with
            // REQUEST_CODE_SELECTED_DEMAND_TYPE, _TAG and _SOURCE in the same way.
            32->{
                if (relatedItemList.size == 0){
                    FilterDemandData.getRelated().forEach {
                        relatedItemList.add(SourceItem(it.title,it.value.toString()))
                    }
                }
                val item = event.item.selectedItem
                skipChooseItemPage(
                        "相关方",
                        relatedItemList,
                        item?.value.toString(),
                        false,
                        "",
                        REQUEST_CODE_SELECTED_DEMAND_RELATED)
            }
            17->{   //状态

                if (statusItemList.size == 0){
                    // The status list depends on params.type as it is at the first click; later
                    // clicks reuse that cached list.
                    FilterDemandData.getDemandStatusList(params.type).forEach {
                        statusItemList.add(SourceItem(it.title,it.value.toString()))
                    }
                }
                val item = event.item.selectedItem
                skipChooseItemPage(
                        "状态",
                        statusItemList,
                        item?.value.toString(),
                        false,
                        "",
                        REQUEST_CODE_SELECTED_DEMAND_STATUS)
            }
            35->{  //类型
                if (typeItemList.size == 0){
                    FilterData.getHouseTypeList().forEach {
                        typeItemList.add(SourceItem(it.title,it.value.toString()))
                    }
                }
                val item = event.item.selectedItem
                // Type and tag open multi-select pages; their result comes back through
                // SelectedValues/SelectedNames in onActivityResult.
                multiChooseItemPage(
                        "类型",
                        typeItemList,
                        item?.value.toString(),
                        REQUEST_CODE_SELECTED_DEMAND_TYPE)
            }
            25 ->{//标签
                if (tagsItemList.size == 0){
                    FilterDemandData.getTagsList().forEach {
                        tagsItemList.add(SourceItem(it.title,it.value.toString()))
                    }
                }
                val item = event.item.selectedItem
                multiChooseItemPage(
                        "标签",
                        tagsItemList,
                        item?.value.toString(),
                        REQUEST_CODE_SELECTED_DEMAND_TAG)
            }
            36 ->{//来源
                if (sourceItemList.size == 0){
                    // Sources come from DataCache instead of FilterDemandData.
                    val sourceItemsList = DataCache.getSources()
                    sourceItemsList.forEach {
                        sourceItemList.add(SourceItem(it.title,it.value.toString()))
                    }
                }
                val item = event.item.selectedItem
                skipChooseItemPage(
                        "来源",
                        sourceItemList,
                        item?.value.toString(),
                        false,
                        "",
                        REQUEST_CODE_SELECTED_DEMAND_SOURCE)
            }

//            在这里接受分类数据点击事件,通过跳转到ChooseListItemActivity进行列表展示
        }
    }
    //接受ChooseListItemActivity页返回数据
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Single-select pages return Name/Value and multi-select pages return
        // SelectedNames/SelectedValues. When data is null, every value is null and neither branch
        // runs.
        val names = data?.getExtras()?.getStringArrayList("SelectedNames");
        val value = data?.getExtras()?.getString("Name");
        val valueId = data?.getExtras()?.getString("Value");
        val valuesId = data?.getExtras()?.getStringArrayList("SelectedValues");
        // The single-select branch is checked first, so a result carrying both kinds of extras is
        // handled as single-select.
        if (value!=null && valueId!=null) {   //名字和id不为空时
            when (requestCode) {
                // BROKER and STATUS codes equal tags 16 and 17, so the request code can be passed
                // as the tag.
                REQUEST_CODE_SELECTED_DEMAND_BROKER -> handleSelectedMoreResult(
                        value, valueId.toString(), requestCode
                )

                REQUEST_CODE_SELECTED_DEMAND_STATUS -> handleSelectedMoreResult(
                        value, valueId.toInt(), requestCode
                )
                REQUEST_CODE_SELECTED_DEMAND_RELATED -> handleSelectedMoreResult(
                        value, valueId.toString(), 32
                )
                REQUEST_CODE_SELECTED_DEMAND_SOURCE ->handleSelectedMoreResult(
                        value, valueId.toInt(), 36
                )

            }
        }else if(names!=null && valuesId!=null) {   //多选的名字和id不为空时
            when (requestCode) {
                // 标签处只显示一个名字：选了一个显示选的，多于一个显示多选
                // id以逗号拼接
                //类型为多选
                REQUEST_CODE_SELECTED_DEMAND_TYPE -> handleSelectedMoreResult(
                        if (names.size > 1) "类型多选" else names[0], StringUtils.join(valuesId, ","), 35
                )
                //标签为多选
                REQUEST_CODE_SELECTED_DEMAND_TAG-> handleSelectedMoreResult(
                        if (names.size > 1) "标签多选" else names[0], StringUtils.join(valuesId, ","), 25
                )
            }
        }
        }

    /**
     * Single-select chooser. The current value is passed as a string so the page can mark it.
     */
    private fun skipChooseItemPage(title: String, items: ArrayList<SourceItem>, selectedIds: String, supportSearch: Boolean, searchHint: String, requestCode: Int) {
        val builder = ChooseListItemActivity.Builder()
        builder.setTitle(title)
        builder.setSource(items)
        builder.setSelectedValue(selectedIds)
        //设置多选框状态图片资源
        builder.setCheckStateOn(R.drawable.ic_choose_item_check_mark)
        // The unchecked state image is set to -1.
        builder.setCheckStateOff(-1)
        builder.setSupportSearch(supportSearch)
        builder.setSearchHint(searchHint)
        ChooseListItemActivity.startToChoose(this, builder, requestCode)
    }

    /**
     * Multi-select chooser. Here the current choice is not passed as a value; it is marked on the
     * items themselves.
     */
    private fun multiChooseItemPage(title: String, items: ArrayList<SourceItem>, selectedIds: String, requestCode: Int) {
        val builder = ChooseListItemActivity.Builder()
        builder.setTitle(title)
        builder.setSource(items)
        builder.setMultiCheck(true)
        // A stored value "4,7" splits into ["4","7"], which checks exactly the items whose Value
        // is "4" or "7".
        val selects = selectedIds.split(",")
        items.forEach {

            // Every item is unchecked first, because the cached list keeps the flags from the
            // previous opening.
            it.IsChecked = false
            for (item in selects) {
                if (it.Value ==  item) {
                    it.IsChecked = true

                }
            }
        }

        if (selects.isEmpty() && selects[0] == "") {
            items[0].IsChecked = true
        }
        ChooseListItemActivity.startToChoose(this, builder, requestCode)
    }

    //接受更新筛选结果
    private fun handleSelectedMoreResult(title: String, values: Any, requestCode: Int) {
        // Matches rows by tag, so callers must pass the row's tag, not the raw request code, for
        // codes that differ from their tag.
        itemList.forEach {
            if (it is FilterCategory) {
                if (it.tag == requestCode) {
                    when(it.tag){
                        // The Item's inner tag marks whose user was picked. An empty value or
                        // another user's key gets 19, and the session's own key gets 16.
                        // getSelectedItemData later turns these into pKUser.
                        16 ->{
                            if (values == ""){
                                it.selectedItem = Item(title, values, 19)
                            }else if (values == Session.getPKUser()) {
                                it.selectedItem = Item(title, values, 16)
                            } else {
                                it.selectedItem = Item(title, values, 19)
                            }
                        }
                        17 ->{ //状态 对不限进行文字处理

                            // Stores "不限" rather than "状态不限", so getSelectedItemData later shows
                            // it again as "状态不限".
                            if ("状态不限" == title) {
                                it.selectedItem = Item("不限", values)
                            } else {
                                it.selectedItem = Item(title, values)
                            }
                        }
                        else ->{
                            it.selectedItem = Item(title, values)
                        }
                    }
                }
            }
            if (it is FilterGridSelected) {
                if (it.tag == requestCode) {
                    it.items.forEach { item ->
                        item.isSelect = item.value == values
                    }
                }
            }
            if (it is MultiGridSelected) {
                if (it.tag == requestCode) {
                    // A comma list such as "1,3" checks cells "1" and "3" and clears all the
                    // others.
                    val selectedIds = values.toString().split(",");
                    it.items.forEach{ item->
                        item.isSelect = false
                        for (selectedId in selectedIds) {
                            if (item.value == selectedId){
                                item.isSelect = true
                            }
                        }
                    }

                }

            }
        }

        // 更新界面
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Unregistering before super ends event delivery to this finished page.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    companion object {
        private const val HOUSE_TYPE = "HOUSE_TYPE"
        private const val HOUSE_PARAMS = "HOUSE_PARAMS"
        private const val SOURCE_TYPE = "sourceType"
        /**
         * BROKER and STATUS equal their tags 16 and 17. TAG (18) and TYPE (20) share numbers with
         * the tags for rent type and tracking-time type, but onActivityResult maps them to tags 25
         * and 35.
         */
        private const val REQUEST_CODE_SELECTED_DEMAND_BROKER: Int = 16
        private const val REQUEST_CODE_SELECTED_DEMAND_STATUS: Int = 17
        private const val REQUEST_CODE_SELECTED_DEMAND_TAG: Int = 18
        private const val REQUEST_CODE_SELECTED_DEMAND_RELATED: Int = 19
        private const val REQUEST_CODE_SELECTED_DEMAND_TYPE: Int = 20
        private const val REQUEST_CODE_SELECTED_DEMAND_SOURCE: Int = 21


        /**
         * Builds the launching intent with the three extras that initView reads back. houseType
         * and params must be Serializable because putExtra is called with them here and initView
         * reads them with getSerializableExtra.
         */
        fun createIntent(context: Context,houseType: HouseType,  params: HouseDemandListQueryMap,sourceType : Int):Intent{
            val intent = Intent(context,HouseDemandFilterActivity::class.java)
            intent.putExtra(HOUSE_TYPE,houseType)
            intent.putExtra(HOUSE_PARAMS,params)
            intent.putExtra(SOURCE_TYPE,sourceType)

            return intent
        }

    }


}
