/*
 * Lets the user enter a keyword and, when digital door numbers are enabled, building, unit and
 * room numbers. Depending on the source type in the intent, it then shows local search history,
 * keyword suggestions from the server or matching communities for the map. Each debounced field
 * change stores the trimmed text in companion-level fields and calls handleKeywordData, which
 * copies the values into the shared HouseListQueryMap and picks which list to load. Picking a
 * suggestion adds it as a tag to the selected-keyword adapter, up to five tags. Searching, picking
 * a map community or backing out posts a HouseSearchEvent or MapHouseSearchEvent carrying that map
 * and then finishes. When a building number is typed on the house list source, a fuzzy or exact
 * match mode must be chosen before suggestions load.
 */
package com.dalvedor.module.biz.house.search.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.search.adapter.SearchItemAdapter
import com.dalvedor.module.biz.house.search.api.HouseSearchApiService
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.module.biz.house.search.event.MapHouseSearchEvent
import com.dalvedor.module.biz.house.search.view.HouseSearchResultView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntityDao
import com.dalvedor.module.sdk.domain.model.HouseKeyword
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.KeywordModel
import com.dalvedor.module.sdk.domain.model.MapHouseSearchBean
import com.dalvedor.module.sdk.net.apis.house.MultipleItem
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jakewharton.rxbinding3.widget.textChanges
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.module_house_activity_house_search.*

import org.greenrobot.eventbus.EventBus

/**
 * Description:房源搜索
 */

class HouseSearchActivity : BaseLoadingActivity() {
    /**
     * 搜索源
     * */
    companion object {
        /**
         * Source types come from the SOURCE_TYPE extra. They decide whether handleKeywordData asks
         * for keyword suggestions, asks for map results or only reloads history, and they are
         * stored with and used to filter each history row.
         */
        const val SOURCE_TYPE_HOUSE_LIST = 16
        const val SOURCE_TYPE_SINGLE_HOUSE_ADD = 17
        const val SOURCE_TYPE_FAVORITE_HOUSE_LIST = 18
        const val SOURCE_TYPE_INTENTION_HOUSE_LIST = 19 //意向房源
        const val SOURCE_TYPE_MATCH_HOUSE_LIST = 20 //搜索匹配房源
        const val SOURCE_TYPE_SINGLE_PICK_HOUSE_LIST = 21 //单项配对(匹配房源)
        const val SOURCE_TYPE_MULTI_PICK_HOUSE_LIST = 22 //多项配对(被匹配房源-海选)
        const val SOURCE_TYPE_MAP_SEARCH_LIST = 23 //地图找房配对列表
        const val SOURCE_TYPE_CONDITION_PICK_HOUSE_LIST = 24 //条件配对
        const val SOURCE_TYPE_ALLIANCE_TYPE = 82 //圈子、振铃、交流贴
        /**
         * Held in the companion object, so every instance of the activity shares this one value,
         * and it keeps whatever initView last set. saveKeyword does not read it; it takes its own
         * sourceType argument.
         */
        private var sourceType = 0
        const val SOURCE_TYPE_SEARCH_CHAT_RECORD = 48 //搜索聊天记录
        const val SOURCE_TYPE_SEARCH_USER_RECORD = 49 //搜索通讯录
        const val SOURCE_TYPE_SEARCH_JOKE = 64 //搜索段子
        const val TRACK_SOURCE_TYPE = 80 //搜索埋点来源key
        const val LOG_SOURCE_TYPE = 81 //搜索日志来源key
        /**
         * 显示类型
         * */
        const val DISPLAY_TYPE_SERVICE = 32 //搜索结果
        /**
         * Both display types go to displayType. With isShowEmptyPage true they pick the empty-hint
         * text; otherwise they pick which of searchResult or historySearch is visible.
         */
        const val DISPLAY_TYPE_HISTORY_RECORDS = 33 //历史记录
        /**
         * Fuzzy is the value that useDefaultBuildingNumberSearchMode and
         * getCurrentBuildingNumberSearchMode fall back to. Exact is the second of the two options
         * built by showBuildingNumberSearchModeOptions.
         */
        private const val BUILDING_NUMBER_SEARCH_MODE_FUZZY = 0
        private const val BUILDING_NUMBER_SEARCH_MODE_EXACT = 1

        /**
         * Extra keys written by createIntent and read back in initView.
         */
        const val HOUSE_PARAMS = "queryParams"
        const val SOURCE_TYPE = "sourceType"
        /**
         * These four also live in the companion, so all instances share them and they keep their
         * values after finish. setSearchContent sets keyword, initData sets the door fields shown
         * for the current door-number setting, and setDefault empties all four.
         */
        private var keyword: String = ""//关键字
        private var buildingNumber: String = ""//楼栋号
        private var unitNumber: String = ""//单元号
        private var doorNumber: String = ""//房号

        /**
         * The query map is put as a Serializable extra, and initView reads it back with
         * getSerializableExtra cast to HouseListQueryMap.
         */
        fun createIntent(context: Context, params: HouseListQueryMap, sourceType: Int): Intent {
            val intent = Intent(context, HouseSearchActivity::class.java)
            intent.putExtra(HOUSE_PARAMS, params)
            intent.putExtra(SOURCE_TYPE, sourceType)
            return intent
        }

        /**
         * 保存搜索的关键字历史，用于历史搜索展示（关键字类型为3、4、6时不记录）
         */
        fun saveKeyword(
            context: Context,
            params: HouseListQueryMap,
            sourceType: Int = 0,
        ) {
            // Keyword types 4, 3 and 6 write nothing, and neither does a query with no text
            // keyword and no tags. For example, keyword "abc" with tags "x" and "y" gives tempArr
            // ["abc", "x", "y"], so the typed keyword is saved first.
            when {
                params.keywordType == 4 -> {
                }
                params.keywordType == 3 -> {
                }
                params.keywordType == 6 -> {
                }
                TextUtils.isEmpty(params.keyword) && params.keywords.isEmpty() -> {
                }
                else -> {
                    val tempArr = ArrayList<String>()
                    tempArr.addAll(params.keywords.map { it.keyword })
                    //输入框关键字排在最前
                    if (!TextUtils.isEmpty(params.keyword))
                        tempArr.add(0, params.keyword)
                    // Each keyword is saved as a side effect inside map, on whatever scheduler
                    // RxKtSchedulers.transform picks, and empty strings are skipped. The cast
                    // means context must be an RxAppCompatActivity, or a ClassCastException is
                    // thrown.
                    Observable.fromIterable(tempArr)
                        .map {
                            if (it.isNotEmpty())
                                saveKeywordToLocalDB(params.houseType, it, sourceType)
                        }
                        .compose(
                            RxKtSchedulers.transform(
                                context as RxAppCompatActivity
                            )
                        )
                        .subscribe(RxKtSchedulers.getObservable())
                }
            }
        }

        /**
         * 保存房源标签到本地数据库
         */
        private fun saveKeywordToLocalDB(
            houseType: Int,
            keyword: String,
            sourceType: Int,
        ): Boolean {
            val timeNow = DateUtils.timeNow
            // Matches on keyword, house type, source type and the session's company. Existing rows
            // only get a fresh query time, so repeating a keyword adds no duplicate and moves it
            // to the top of the time-ordered history list.
            val results = SQLiteManager.daoSession.keywordHistoryEntityDao.queryBuilder()
                .where(
                    KeywordHistoryEntityDao.Properties.Keyword.eq(keyword),
                    KeywordHistoryEntityDao.Properties.HouseType.eq(houseType),
                    KeywordHistoryEntityDao.Properties.SourceType.eq(sourceType),
                    KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany())
                )
                .list()
            if (results.size > 0) {
                for (entity in results) {
                    entity.queryTime = timeNow
                }
                SQLiteManager.daoSession.keywordHistoryEntityDao.updateInTx(results)
            } else {
                val entity = KeywordHistoryEntity().also {
                    it.pkCompany = Session.getPKCompany()
                    it.houseType = houseType
                    it.keyword = keyword
                    it.queryTime = timeNow
                    it.sourceType = sourceType
                }
                SQLiteManager.daoSession.keywordHistoryEntityDao.insert(entity)
            }
            return true
        }
    }

    /**搜索适配器*/
    private val searchAdapter = SearchItemAdapter()
    /**
     * Read from the intent in initView and then changed in place by handleKeywordData, closePage,
     * closePageNew and the mode helpers. The same object is what the posted events carry.
     */
    private lateinit var params: HouseListQueryMap//原始参数
    /**
     * Chosen match mode for the building number. It counts only while
     * buildingNumberSearchModeSelected is true and shouldShowBuildingNumberSearchMode holds.
     */
    private var buildingNumberSearchMode = BUILDING_NUMBER_SEARCH_MODE_FUZZY
    /**
     * Tells whether the mode has been decided, either by the user or by applying the default.
     * While it is false and a building number is entered on the house list source,
     * handleKeywordData shows the mode options instead of querying.
     */
    private var buildingNumberSearchModeSelected = false
    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_house_search
    }

    override fun initView() {
        setDispatchTouchHideSoftKeyboard(false)
        // If the extra is missing, initView returns here before sourceType or the list are set,
        // and params stays uninitialized, so any later read of params throws
        // UninitializedPropertyAccessException.
        params = intent.getSerializableExtra(HOUSE_PARAMS) as HouseListQueryMap? ?: return
        // Without the extra, the screen acts as the house list source.
        sourceType = intent.getIntExtra(SOURCE_TYPE, SOURCE_TYPE_HOUSE_LIST)
        //地图搜索
        if (sourceType == SOURCE_TYPE_MAP_SEARCH_LIST) {
            etKeyword.hint = "小区"
        }
        // Tags are laid out in rows starting from the left.
        rvSearch.layoutManager = FlexboxLayoutManager(this).also {
            it.flexDirection = FlexDirection.ROW
            it.justifyContent = JustifyContent.FLEX_START
        }
        rvSearch.adapter = searchAdapter
        //回显标签
        searchAdapter.setNewData(params.keywords)
        //回显描述
        if (params.keywords.isNotEmpty()) {
            // The tag description shows only when the incoming query already carries tags; the
            // delete handler hides it again when the last tag goes.
            tvSearchDesc.visibility = View.VISIBLE
        }
        //关键字提示语
        initEditHint()


    }

    override fun initData(savedInstanceState: Bundle?) {
        // With digital door numbers on, separate building, unit and room fields are shown, and the
        // room field feeds doorNumber. The selected flag is true when a building number arrives,
        // so a mode passed in by the caller is reused instead of asking again.
        if (Session.getEnabledPriCommunity()) {//启用数字门牌
            etBuildingNumber.visibility = View.VISIBLE
            etUnitNumber.visibility = View.VISIBLE
            etRoomNumber.visibility = View.VISIBLE
            etDoorNumber.visibility = View.GONE
            buildingNumber = params.buildingNumber
            buildingNumberSearchMode = params.buildingNumberSearchMode
            buildingNumberSearchModeSelected = buildingNumber.isNotEmpty()
            etBuildingNumber.setText(buildingNumber)
            unitNumber = params.unitNumber
            etUnitNumber.setText(unitNumber)
            doorNumber = params.doorNumber
            etRoomNumber.setText(doorNumber)
        } else {//没启用数字门牌
            // Without digital door numbers, only the single door field is shown and seeded;
            // buildingNumber and unitNumber keep their companion values here.
            etBuildingNumber.visibility = View.GONE
            etUnitNumber.visibility = View.GONE
            etRoomNumber.visibility = View.GONE
            etDoorNumber.visibility = View.VISIBLE
            doorNumber = params.doorNumber
            etDoorNumber.setText(doorNumber)
        }

        //回显输入框
        setSearchContent(params.keyword)
        //根据初始值构造结果
        handleKeywordData()
        //键盘弹出
        Handler().postDelayed({
            // Posted 200 ms later on the current thread's looper, so the keyboard opens after the
            // first layout pass.
            KeyBoardUtils.showSoftKeyboard(this, etKeyword)
        }, 200)
    }

    override fun initEvent() {
        //搜索框监听
        addKeywordChangeListener()
        //标题栏返回
        titleBar.setOnBackClickListener { onBackPressed() }
        //数字门牌下 表格右侧删除（最右侧）
        ivDelete.setOnShakeLessClickListener {
            // Clears whichever door fields are visible. The debounced text watchers then update
            // the companion values and call handleKeywordData.
            if (Session.getEnabledPriCommunity()) {
                etBuildingNumber.setText("")
                etUnitNumber.setText("")
                etRoomNumber.setText("")
            } else {
                etDoorNumber.setText("")
            }
        }
        //标签输入框删除（最左侧）
        ivKeywordDelete.setOnShakeLessClickListener {
            // Clearing the text makes the keyword watcher store an empty keyword after the
            // debounce.
            ivKeywordDelete.visibility = View.INVISIBLE
            etKeyword.setText("")
        }
        //键盘搜索入口
        etKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The IME search action runs the same path as tvSearch. The listener returns true
                // for every action, so all editor actions are consumed.
                dealKeyWord()
            }
            true
        }
        etKeyword.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                historySearch.cancelDelete()
            }
        }
        // When the building field loses focus while a mode choice is pending, the default fuzzy
        // mode is applied and the query runs. The check is repeated inside post, so a
        // selectBuildingNumberSearchMode call that runs before the posted block keeps its choice
        // instead of being overwritten.
        etBuildingNumber.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && shouldWaitBuildingNumberSearchMode()) {
                etBuildingNumber.post {
                    if (shouldWaitBuildingNumberSearchMode()) {
                        useDefaultBuildingNumberSearchMode()
                        handleKeywordData()
                    }
                }
            }
        }
        //tvSearch for keyword 搜索入口
        tvSearch.setOnShakeLessClickListener {
            dealKeyWord()
        }

        //选中回调事件
        searchResult.setItemCallBack(object : HouseSearchResultView.SelectedCallBackListener {
            // Runs when a suggestion or mode option is picked. Equality checks use KeywordModel
            // equality against the adapter's live data list.
            override fun onSelected(item: KeywordModel) {
                //显示描述
                tvSearchDesc.visibility = View.VISIBLE
                //隐藏搜索结果描述
                tvDesc.visibility = View.GONE

                val tempKeywordArr = searchAdapter.data
                val hasBuilding =
                    buildingNumber.isNotEmpty() || unitNumber.isNotEmpty() || doorNumber.isNotEmpty()
                // Type 0 items are plain keywords. Every other type gets the typed door fields
                // merged into the item itself.
                val isJustContainKeword = item.keywordType == 0
                //基础限制
                if (checkAndToast(tempKeywordArr.size > 4, "最多只能选择5个关键字")) {
                    return
                }
                if (isJustContainKeword) {
                    if (hasBuilding) {
                        //关键字与门牌号各自作为一个标签
                        val buildingItem = KeywordModel(
                            6,
                            "",
                            "",
                            buildingNumber,
                            unitNumber,
                            doorNumber,
                            getCurrentBuildingNumberSearchMode()
                        )
                        // Refused only when both tags already exist; if just one exists, only the
                        // missing one is added below.
                        if (checkAndToast(
                                tempKeywordArr.contains(item) && tempKeywordArr.contains(buildingItem),
                                "您已添加过该关键字"
                            )
                        ) {
                            return
                        }

                        // Counts the tags that would really be added. With 3 tags and both items
                        // new, 3 + 2 = 5 is allowed; with 4 tags, 4 + 2 = 6 is refused even though
                        // the first check passed. An empty keyword is never added as its own tag.
                        val addCount =
                            (if (!tempKeywordArr.contains(item) && item.keyword.isNotEmpty()) 1 else 0) +
                                (if (!tempKeywordArr.contains(buildingItem)) 1 else 0)
                        if (checkAndToast(tempKeywordArr.size + addCount > 5, "最多只能选择5个关键字")) {
                            return
                        }

                        if (!tempKeywordArr.contains(item) && item.keyword.isNotEmpty()) {
                            searchAdapter.addData(item)
                        }
                        if (!tempKeywordArr.contains(buildingItem)) {
                            searchAdapter.addData(buildingItem)
                        }
                    } else {
                        if (checkAndToast(tempKeywordArr.contains(item), "您已添加过该关键字")) {
                            return
                        }
                        searchAdapter.addData(item)
                    }
                } else {
                    //已填写的门牌号覆盖到选中的关键字上
                    buildingNumber.let {
                        if (it.isNotEmpty()) {
                            item.buildingNumber = it
                        }
                    }
                    unitNumber.let {
                        if (it.isNotEmpty()) {
                            item.unitNumber = it
                        }
                    }
                    doorNumber.let {
                        if (it.isNotEmpty()) {
                            item.doorNumber = it
                        }
                    }
                    item.buildingNumberSearchMode = getCurrentBuildingNumberSearchMode()
                    if (checkAndToast(tempKeywordArr.contains(item), "您已添加过该关键字")) {
                        return
                    }
                    searchAdapter.addData(item)
                }
                // Clears all inputs after a tag is added. The cleared fields make the watchers
                // store empty values, and handleKeywordData then falls back to history.
                setDefault()

            }
        })

        //移除已选中关键字
        searchAdapter.setOnItemChildClickWithTagListener { _, holder, childType ->
            if (childType == "delete") {
                // Checked before removal, so a size of 1 means the list is about to become empty.
                if (searchAdapter.data.size == 1) {
                    tvSearchDesc.visibility = View.GONE
                }
                searchAdapter.remove(holder.getListPosition())
            }
        }

    }


    /**
     * 选中 设置默认情况
     * */
    private fun setDefault() {
        //清空默认
        etKeyword.setText("")
        // Clears the same fields that initData made visible for the current door-number setting.
        if (Session.getEnabledPriCommunity()) {
            etBuildingNumber.setText("")
            etUnitNumber.setText("")
            etRoomNumber.setText("")
        } else {
            etDoorNumber.setText("")
        }
        keyword = ""
        buildingNumber = ""
        unitNumber = ""
        doorNumber = ""
        // buildingNumber is empty by now, so this leaves the mode fuzzy and undecided.
        useDefaultBuildingNumberSearchMode()

        //隐藏标签输入框删除
        ivKeywordDelete.visibility = View.INVISIBLE
    }

    /**
     * 条件成立时提示，并返回true
     */
    private fun checkAndToast(condition: Boolean, message: String): Boolean {
        if (condition) {
            message.toast()
            return true
        }
        return false
    }

    /**
     * 处理关键字
     */
    private fun dealKeyWord() {
        // The mode is settled first, so closePage writes a decided mode into params.
        useDefaultBuildingNumberSearchMode()
        //如果是一个字 不查询提示
        if (keyword.length == 1) {
            displayType(DISPLAY_TYPE_SERVICE, false)
            searchResult.showInputHint()
        } else {

            keyword = etKeyword.text.toString()
            /**
             * 搜索-单击的打点
             */
            val houseType: Int? = params.houseType
            // let is called without ?., so the tracking event is added even when houseType is
            // null.
            houseType.let {
                TrackUtil.add(
                    67,
                    params = mutableMapOf("house_type" to houseType)
                )
            }
            // Closes with keyword type 0, no community and needClear false, so the selected tags
            // go back with the query.
            closePage(0, keyword, "", false)
        }
    }

    /**设置编辑框提示语*/
    private fun initEditHint() {
        val keywordType = params.keywordType
        // Keyword types 1 and 7 get the community-only hint. The alliance source replaces it with
        // a hint chosen by whether the house type is New.
        val pskHint = when (keywordType) {
            1, 7 -> "请输入小区关键字"
            else -> "小区/电话/编号/备注/维护人"
        }
        var finalHint = pskHint
        //圈子
        if (sourceType == SOURCE_TYPE_ALLIANCE_TYPE) {
            if (params.houseType == HouseType.New.value) {
                finalHint = "公司名称/交流贴内容"
            } else {
                finalHint = "房源名称/分享公司"
            }
        }
        etKeyword.setHint(finalHint)
        // When Session.isDalvedor is false, both the text and the hint are drawn white.
        if (!Session.isDalvedor) {
            etKeyword.setTextColor(ContextCompat.getColor(this, R.color.white))
            etKeyword.setHintTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }
    }

    /**
     * 监听搜索框
     */
    private fun addKeywordChangeListener() {
        // RxBinding's textChanges emits the current text when subscribed and then on each edit.
        // After 400 ms with no new input, the latest trimmed text is stored, so initial values
        // also arrive through this path.
        etKeyword.textChanges()
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(RxKtSchedulers.transform(this as LifecycleProvider<Any>))
            .map { charSequence -> charSequence.toString().trim() }
            .doOnNext {
                keyword = it
                ivKeywordDelete.visibility = if (keyword.isEmpty()) View.INVISIBLE else View.VISIBLE
                // Typing clears pkCommunity, so a community chosen earlier no longer narrows the
                // query.
                params.pkCommunity = ""
                handleKeywordData()
            }
            .subscribe(RxKtSchedulers.getObservable())

        etBuildingNumber.textChanges()
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(RxKtSchedulers.transform(this as LifecycleProvider<Any>))
            .map { charSequence -> charSequence.toString().trim() }
            .doOnNext {
                // New building text resets the mode to fuzzy and undecided, so handleKeywordData
                // offers the options again; for example, changing "3" to "12" resets it. An
                // emission equal to the stored value, such as the initial one, keeps the mode
                // passed in by the caller.
                if (it != buildingNumber) {
                    buildingNumberSearchMode = BUILDING_NUMBER_SEARCH_MODE_FUZZY
                    buildingNumberSearchModeSelected = false
                    params.buildingNumberSearchMode = BUILDING_NUMBER_SEARCH_MODE_FUZZY
                }
                buildingNumber = it
                handleKeywordData()
            }
            .subscribe(RxKtSchedulers.getObservable())
        etUnitNumber.textChanges()
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(RxKtSchedulers.transform(this as LifecycleProvider<Any>))
            .map { charSequence -> charSequence.toString().trim() }
            .doOnNext {
                unitNumber = it
                handleKeywordData()
            }.subscribe(RxKtSchedulers.getObservable())
        // The room field and the door field both write doorNumber; initData shows only one of them
        // at a time.
        etRoomNumber.textChanges()
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(RxKtSchedulers.transform(this as LifecycleProvider<Any>))
            .map { charSequence -> charSequence.toString().trim() }
            .doOnNext {
                doorNumber = it
                handleKeywordData()
            }.subscribe(RxKtSchedulers.getObservable())
        etDoorNumber.textChanges()
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(RxKtSchedulers.transform(this as LifecycleProvider<Any>))
            .map { charSequence -> charSequence.toString().trim() }
            .doOnNext {
                doorNumber = it
                handleKeywordData()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /***
     * 处理搜索关键字
     */
    private fun handleKeywordData() {
        // A query runs when the keyword has at least two characters or any door field is filled.
        // For example, keyword "a" alone loads history, while "a" with unit "2" queries with
        // keyword "a".
        if ((keyword.length > 1
                    || buildingNumber.isNotEmpty()
                    || unitNumber.isNotEmpty()
                    || doorNumber.isNotEmpty())
        ) {
            // The typed input always overwrites params as a plain keyword query, type 0.
            params.keyword = keyword
            params.keywordType = 0
            if (Session.getEnabledPriCommunity()) {//有数字门牌
                params.buildingNumber = buildingNumber
                params.unitNumber = unitNumber
                params.doorNumber = doorNumber
                params.buildingNumberSearchMode = getCurrentBuildingNumberSearchMode()
            } else {//没有数字门牌
                // With digital door numbers off, only the door field is visible, so the building
                // and unit fields are cleared, the door number is kept and the mode is forced to fuzzy.
                params.buildingNumber = ""
                params.unitNumber = ""
                params.doorNumber = doorNumber
                params.buildingNumberSearchMode = BUILDING_NUMBER_SEARCH_MODE_FUZZY
            }

            // While the mode choice is pending, the two options replace the result list and no
            // request is sent.
            if (shouldWaitBuildingNumberSearchMode()) {
                showBuildingNumberSearchModeOptions()
                return
            }

            // House list asks for keyword suggestions and map search asks for communities. Every
            // other source only reloads the local history, even with valid input.
            when (sourceType) {
                //关键字联想
                SOURCE_TYPE_HOUSE_LIST -> {
                    getKeywordAssociatedResult()
                }
                SOURCE_TYPE_MAP_SEARCH_LIST -> {
                    getMapHouseSearchResult()
                }
                else -> {
                    getHistorySearchRecordsData()
                }
            }
        } else {
            // params is left untouched in this branch, so it keeps the last values written above.
            tvDesc.visibility = View.GONE
            getHistorySearchRecordsData()
        }
    }

    /***
     * 获取搜索历史记录
     */
    private fun getHistorySearchRecordsData() {
        // The query runs when the observable is subscribed, on the thread chosen by the scheduler
        // transform.
        Observable.fromCallable { getHistorySearchRecordsByLocalDB() }
            .compose(
                RxKtSchedulers.transform(
                    this as LifecycleProvider<Any?>
                )
            )
            .doOnNext {
                // Non-empty history shows the list; an empty result shows the empty page with the
                // history hint.
                if (it.isNotEmpty()) {
                    historySearch.setHistorySearchRecordsData(it)
                    displayType(DISPLAY_TYPE_HISTORY_RECORDS, false)
                } else {
                    displayType(DISPLAY_TYPE_HISTORY_RECORDS, true)
                }
            }
            .doOnError { ("获取历史记录出错：" + it.message).toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 根据本地数据库获取历史记录
     */
    private fun getHistorySearchRecordsByLocalDB(): MutableList<KeywordHistoryEntity> {
        // Returns at most the 20 newest rows for this house type, this activity's sourceType and
        // the session's company.
        val houseType = params.houseType
        return SQLiteManager.daoSession.keywordHistoryEntityDao.queryBuilder()
            .where(
                KeywordHistoryEntityDao.Properties.HouseType.eq(houseType),
                KeywordHistoryEntityDao.Properties.SourceType.eq(sourceType),
                KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany())
            )
            .orderDesc(KeywordHistoryEntityDao.Properties.QueryTime)
            .limit(20)
            .list()
    }

    /**
     * 获取地图找房搜索结果
     */
    private fun getMapHouseSearchResult() {
        // A failed response or null data becomes an empty list, which shows the empty page.
        // Successful data is sorted by handleMapData before display.
        HouseSearchApiService.instance.houseSearchApi.getMapHouseSearchResult(params.toQueryMap())
            .compose(RxKtSchedulers.transform(this as LifecycleProvider<Any>))
            .map { netBean ->
                if (netBean.isOk && netBean.data != null) {
                    handleMapData(netBean.data!!)
                } else {
                    arrayListOf<MapHouseSearchBean>()
                }
            }
            .doOnNext { keywordList ->
                searchResult.setDataNew(getMultuMapHouseSearchList(keywordList))
                if (keywordList.isNotEmpty()) {
                    displayType(DISPLAY_TYPE_SERVICE, false)
                } else {
                    displayType(DISPLAY_TYPE_SERVICE, true)
                }
            }
            .doOnError { it.message?.toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取关键字联想下拉结果
     */
    private fun getKeywordAssociatedResult() {
        val queryMap = params.toQueryMap()
        // The mode is sent only when digital door numbers are on and a building number exists,
        // under the query key BuildingNumberSearchMode.
        if (Session.getEnabledPriCommunity() && buildingNumber.isNotEmpty()) {
            queryMap["BuildingNumberSearchMode"] = getCurrentBuildingNumberSearchMode().toString()
        }
        HouseSearchApiService.instance.houseSearchApi.getKeywordAssociatedResult(queryMap)
            .compose(RxKtSchedulers.transform(this as LifecycleProvider<Any>))
            .doOnNext {
                // Null data leaves the current views as they are; an empty list shows the empty
                // result page.
                val netBeanData = it.data
                netBeanData?.let {
                    searchResult.setDataNew(getMultuList(netBeanData))
                    val resultHasData = netBeanData.isNotEmpty()
                    if (resultHasData) {
                        //回传显示要搜索的内容
                        searchResult.setKeyword(
                            params.keyword,
                            params.buildingNumber,
                            params.unitNumber,
                            params.doorNumber
                        )
                        // The result description appears only while no tags are selected.
                        tvDesc.visibility =
                            if (params.keywords.isEmpty()) View.VISIBLE else View.GONE
                        displayType(DISPLAY_TYPE_SERVICE, false)
                    } else {
                        tvDesc.visibility = View.GONE
                        displayType(DISPLAY_TYPE_SERVICE, true)
                    }
                }
            }
            .doOnError { it.message?.toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 地图找房结果转换为列表项
     */
    private fun getMultuMapHouseSearchList(keywordList: List<MapHouseSearchBean>): ArrayList<MultipleItem> {
        val maultiList = ArrayList<MultipleItem>()
        for (index in 0 until keywordList.size) {
            // From the shown callers this runs only for the map source, so the item type is
            // MULTI_TYPE_2 there.
            val item = when (sourceType) {
                SOURCE_TYPE_MAP_SEARCH_LIST -> {
                    MultipleItem(MultipleItem.MULTI_TYPE_2)
                }
                else -> {
                    MultipleItem(MultipleItem.MULTI_TYPE_1)
                }
            }
            // Each row gets a new MapHouseSearchBean built from five fields of the source bean.
            item.mapHouseSearchBean = MapHouseSearchBean(
                keywordList[index].houseCount,
                keywordList[index].community,
                keywordList[index].district,
                keywordList[index].block,
                keywordList[index].pkCommunity
            )
            maultiList.add(item)
        }
        return maultiList
    }

    private fun getMultuList(keywordList: List<HouseKeyword>): ArrayList<MultipleItem> {
        val maultiList = ArrayList<MultipleItem>()
        for (index in 0 until keywordList.size) {
            // From the shown callers this runs only for the house list source, so the item type is
            // MULTI_TYPE_1 there.
            val item = when (sourceType) {
                SOURCE_TYPE_MAP_SEARCH_LIST -> {
                    MultipleItem(MultipleItem.MULTI_TYPE_2)
                }
                else -> {
                    MultipleItem(MultipleItem.MULTI_TYPE_1)
                }
            }
            // Each row gets a new HouseKeyword rebuilt from the nine getters of the source item.
            item.keyword = HouseKeyword(
                keywordList[index].getKeywordType(),
                keywordList[index].getHouseCount(),
                keywordList[index].getKeyword(),
                keywordList[index].getBuildingNumber(),
                keywordList[index].getUnitNumber(),
                keywordList[index].getDoorNumber(),
                keywordList[index].getDistrict(),
                keywordList[index].getBlock(),
                keywordList[index].getPKCommunity()
            )
            maultiList.add(item)
        }


        return maultiList
    }

    /**按小区名与输入长度的差值排序，差值相同按首字母排序*/
    private val comparator1: Comparator<MapHouseSearchBean> = Comparator { first, second ->

        val temp1 = first.community.length - (etKeyword.text?.length ?: 0)
        // The same input length is subtracted from both sides, so shorter community names come
        // first. For example, with two characters typed, "ABC" scores 1 and sorts before "ABCD" at
        // 2. Ties compare the converterToFirstSpell strings of the names. The input length is read
        // from etKeyword each time a pair is compared.
        val temp2 = second.community.length - (etKeyword.text?.length ?: 0)
        if (temp1 == temp2) {
            val value1 = AvatarUtils.converterToFirstSpell(first.community)
            val value2 = AvatarUtils.converterToFirstSpell(second.community)
            value1.compareTo(value2)
        } else {
            temp1 - temp2
        }

    }

    /**
     * Returns a new sorted list and leaves the input list as it is.
     */
    private fun handleMapData(list: List<MapHouseSearchBean>): List<MapHouseSearchBean> {
        return list.sortedWith(comparator1)
    }


    /***
     * 设置搜索内容
     */
    internal fun setSearchContent(content: String) {
        // Sets the companion keyword directly, so handleKeywordData can use it before the
        // debounced watcher fires.
        keyword = content
        if (content.isNotEmpty()) {
            ivKeywordDelete.visibility = View.VISIBLE
        }
        etKeyword.setText(content)
        // The cursor goes to the end but no further than position 20; a 25-character text puts it
        // after the 20th character.
        val textLength = if (content.length < 20) content.length else 20
        etKeyword.setSelection(textLength)
    }

    /**
     * 根据显示类型显示页面
     */
    internal fun displayType(type: Int, isShowEmptyPage: Boolean) {
        // The empty page hides both lists. A type other than the two constants leaves the hint
        // text unchanged and, when isShowEmptyPage is false, changes no visibility.
        if (isShowEmptyPage) {
            llEmpty.visibility = View.VISIBLE
            searchResult.visibility = View.GONE
            historySearch.visibility = View.GONE
            when (type) {
                DISPLAY_TYPE_SERVICE -> {//搜索为空
                    tvEmptyHint.text = "没有搜索到结果哦～"
                }
                DISPLAY_TYPE_HISTORY_RECORDS -> {
                    tvEmptyHint.text = "还没有搜索记录哦～"
                }
            }
        } else {
            when (type) {
                //联想搜索结果
                DISPLAY_TYPE_SERVICE -> {
                    searchResult.visibility = View.VISIBLE
                    historySearch.visibility = View.GONE
                    llEmpty.visibility = View.GONE
                }
                //搜索历史记录
                DISPLAY_TYPE_HISTORY_RECORDS -> {
                    historySearch.visibility = View.VISIBLE
                    searchResult.visibility = View.GONE
                    llEmpty.visibility = View.GONE
                }
            }
        }
    }


    /**
     * @param keywordType 选中的关键字类型
     * @param keyword 选中的item数据关键值
     */
    fun closePage(
        keywordType: Int,
        keyword: String,
        pkCommunity: String = "",
        needClear: Boolean = true
    ) {
        // needClear true drops the tags both from the adapter and from params. false puts a new
        // list holding the adapter's current tags into params. The door fields and the mode come
        // from the current companion values.
        useDefaultBuildingNumberSearchMode()
        params.keyword = keyword
        params.keywordType = keywordType
        params.pkCommunity = pkCommunity
        if (needClear) {
            searchAdapter.data.clear()
            params.keywords = arrayListOf()
        } else {
            val data = searchAdapter.data
            params.keywords = arrayListOf<KeywordModel>().also { list ->
                list.addAll(data)
            }
        }
        params.buildingNumber = buildingNumber
        params.unitNumber = unitNumber
        params.doorNumber = doorNumber
        params.buildingNumberSearchMode = getCurrentBuildingNumberSearchMode()
        // The event carries the same params object this screen has been changing.
        EventBus.getDefault().post(
            HouseSearchEvent(
                params,
                sourceType
            )
        )
        finish()
    }

    /**
     * @param pkCommunity 选中的小区主键
     * @param community 选中的小区名称
     */
    fun closePageNew(
        pkCommunity: String,
        community: String
    ) {
        // Only pkCommunity is set; every other query value stays as handleKeywordData last wrote
        // it. The community name travels in the event.
        params.pkCommunity = pkCommunity
        EventBus.getDefault().post(
            MapHouseSearchEvent(
                params,
                sourceType,
                community
            )
        )
        finish()

    }

    override fun onBackPressed() {
        // Only when all four inputs are empty is a reset query posted, with door fields cleared,
        // fuzzy mode and keyword type 0. Otherwise the page finishes without posting any event.
        // super.onBackPressed is not called.
        if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(buildingNumber)
            && TextUtils.isEmpty(unitNumber) && TextUtils.isEmpty(doorNumber)
        ) {
            params.keyword = ""
            params.doorNumber = ""
            params.unitNumber = ""
            params.buildingNumber = ""
            params.buildingNumberSearchMode = BUILDING_NUMBER_SEARCH_MODE_FUZZY
            params.keywordType = 0
            EventBus.getDefault().post(
                HouseSearchEvent(
                    params,
                    sourceType
                )
            )
        }
        finish()
    }

    /**
     * The mode choice applies only with digital door numbers on, on the house list source and with
     * a building number entered.
     */
    private fun shouldShowBuildingNumberSearchMode(): Boolean {
        return Session.getEnabledPriCommunity()
            && sourceType == SOURCE_TYPE_HOUSE_LIST
            && buildingNumber.isNotEmpty()
    }

    private fun shouldWaitBuildingNumberSearchMode(): Boolean {
        return shouldShowBuildingNumberSearchMode() && !buildingNumberSearchModeSelected
    }

    /**
     * Records the user's choice and reruns handleKeywordData, which now queries because the choice
     * is no longer pending.
     */
    internal fun selectBuildingNumberSearchMode(mode: Int) {
        buildingNumberSearchMode = mode
        buildingNumberSearchModeSelected = true
        params.buildingNumberSearchMode = mode
        handleKeywordData()
    }

    private fun useDefaultBuildingNumberSearchMode() {
        // An undecided or inapplicable mode falls back to fuzzy. The selected flag then becomes
        // true exactly when a choice would apply, so no wait is pending afterwards. For example,
        // building "5" on the house list with no choice gives fuzzy and selected true, while an
        // empty building number gives selected false.
        if (!shouldShowBuildingNumberSearchMode() || !buildingNumberSearchModeSelected) {
            buildingNumberSearchMode = BUILDING_NUMBER_SEARCH_MODE_FUZZY
            buildingNumberSearchModeSelected = shouldShowBuildingNumberSearchMode()
            params.buildingNumberSearchMode = BUILDING_NUMBER_SEARCH_MODE_FUZZY
        }
    }

    private fun getCurrentBuildingNumberSearchMode(): Int {
        // Any stored mode is ignored unless a choice applies and was made, so a leftover exact
        // mode is never sent for an empty building number.
        return if (shouldShowBuildingNumberSearchMode() && buildingNumberSearchModeSelected) {
            buildingNumberSearchMode
        } else {
            BUILDING_NUMBER_SEARCH_MODE_FUZZY
        }
    }

    /**
     * Offers the current building number twice, once with each mode, as result rows; picking one
     * leads to selectBuildingNumberSearchMode.
     */
    private fun showBuildingNumberSearchModeOptions() {
        tvDesc.visibility = View.GONE
        searchResult.setDataNew(
            arrayListOf(
                MultipleItem(buildingNumber, BUILDING_NUMBER_SEARCH_MODE_FUZZY),
                MultipleItem(buildingNumber, BUILDING_NUMBER_SEARCH_MODE_EXACT)
            )
        )
        displayType(DISPLAY_TYPE_SERVICE, false)
    }

    /**==========Properties===========*/
    internal val keywordEditText: EditText get() = etKeyword
    /**
     * Returns the live params object, so changes made by the caller show up in this screen's later
     * queries.
     */
    internal fun getQueryParams(): HouseListQueryMap {
        return params
    }

    /**
     * Returns the companion value, which all instances share.
     */
    internal fun getSourceType(): Int {
        return sourceType
    }
}
