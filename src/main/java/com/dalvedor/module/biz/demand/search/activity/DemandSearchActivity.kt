/*
 * Runs a search screen for demand records. The keyword box feeds a debounced stream that either
 * asks the server for keyword associations or reloads up to 20 locally stored history entries,
 * then shows one of three panels: results, history or an empty page. The query params come in
 * through the intent, change as the user types, and go back out in a DemandSearchEvent on EventBus
 * when the page closes. The companion writes history rows keyed by house type, source type and
 * company. It reads the same companion-level sourceType that initView sets, so that value is
 * shared between the screen and the save helper.
 */
package com.dalvedor.module.biz.demand.search.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.demandcollect.api.ApiDemandHolder
import com.dalvedor.module.biz.demand.search.view.DemandHistorySearchView
import com.dalvedor.module.biz.demand.search.view.DemandSearchResultView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntityDao
import com.dalvedor.module.sdk.domain.model.DemandKeyWord
import com.dalvedor.module.sdk.domain.model.HouseDemandListQueryMap
import com.dalvedor.module.sdk.net.apis.house.MultipleItem
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.EncodeUtils
import com.jakewharton.rxbinding3.widget.textChanges
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import io.reactivex.Observable

import java.io.Serializable
import java.util.Comparator
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class DemandSearchActivity : BaseLoadingActivity() {
    /**
     * Set in initView from the intent extra, then read and changed in place by the typing,
     * association, close and back paths, so initView must run before any of them.
     */
    private lateinit var params: HouseDemandListQueryMap
    // Orders by how close the keyword length is to the typed text, then by first spelling
    private val comparator =
        Comparator<DemandKeyWord> { oa, ob ->
            val deltaA: Int =
                oa.keyword.length - findViewById<EditText>(R.id.mEtKeyword).text.length
            val deltaB: Int =
                ob.keyword.length - findViewById<EditText>(R.id.mEtKeyword).text.length
            if (deltaA == deltaB) {
                AvatarUtils.converterToFirstSpell(oa.keyword)
                    .compareTo(AvatarUtils.converterToFirstSpell(ob.keyword))
            } else {
                // Example with "ab" typed: "ab" gives 0, "abc" gives 1 and "abcd" gives 2, so
                // shorter and closer keywords sort first.
                deltaA - deltaB
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.module_demand_activity_demand_search
    }

    override fun initView() {
        setDispatchTouchHideSoftKeyboard(false)
        // The cast fails with an exception if the extra is missing, so the screen must be started
        // with an intent built by createIntent.
        params = intent.getSerializableExtra(HOUSE_PARAMS) as HouseDemandListQueryMap
        // Overwrites the companion-level sourceType, which every open instance and saveKeyword
        // share.
        sourceType = intent.getIntExtra(SOURCE_TYPE, SOURCE_TYPE_DEMAND_LIST)
        if (Session.isDalvedor) {
            findViewById<TextView>(R.id.bt_demand_cancel)
                .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
        } else {
            findViewById<TextView>(R.id.bt_demand_cancel).setTextColor(Color.WHITE)
        }
        initEditHint()
        addKeywordChangeListener()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A non-empty keyword whose type is not 3 is put back into the box, and the text stream
        // then handles it like typed input. Every other case opens on history.
        if (!TextUtils.isEmpty(params.keyword)) {
            if (params.keywordType != 3) {
                setSearchContent(params.keyword)
            } else {
                getHistorySearchRecordsData(true)
            }
        } else {
            getHistorySearchRecordsData(true)
        }
        // Waits 200 ms before opening the soft keyboard on the keyword box.
        Handler().postDelayed({ KeyBoardUtils.showSoftKeyboard(this, findViewById<EditText>(R.id.mEtKeyword)) }, 200)
    }

    override fun initEvent() {
        findViewById<TitleBar>(R.id.mTitleBar).setOnBackClickListener(object : TitleBar.OnBackClickListener {
            override fun onClick() {
                onBackPressed()
            }
        })
        findViewById<ImageView>(R.id.mIvContentDelete)
            .setOnClickListener { findViewById<EditText>(R.id.mEtKeyword).setText("") }
        findViewById<EditText>(R.id.mEtKeyword).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dealKeyWord()
            }
            // Returning true consumes every editor action, not only the search action.
            true
        }
        findViewById<EditText>(R.id.mEtKeyword).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                findViewById<DemandHistorySearchView>(R.id.mHistorySearch).cancelDelete()
            }
        }
        findViewById<TextView>(R.id.bt_demand_cancel).setOnClickListener { dealKeyWord() }
    }

    private fun dealKeyWord() {
        // The track event is recorded even when the keyword is later rejected as too short.
        TrackUtil.add(111)
        val keyword: String = findViewById<EditText>(R.id.mEtKeyword).text.toString().trim()
        // Trimmed input shorter than 2 characters does nothing, so the page stays open.
        if (keyword.length >= 2) {
            closePage(0, keyword)
        }
    }

    private fun initEditHint() {
        val hint =
            if (params.keywordType == 2) {
                "请输入客户姓名/电话"
            } else {
                "编号/姓名/电话/需求备注/意向小区"
            }
        findViewById<EditText>(R.id.mEtKeyword).hint = hint
        if (!Session.isDalvedor) {
            findViewById<EditText>(R.id.mEtKeyword).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_base_text_fff
                )
            )
            findViewById<EditText>(R.id.mEtKeyword).setHintTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_base_text_fff
                )
            )
        }
    }

    private fun addKeywordChangeListener() {
        val mEtKeyword = findViewById<EditText>(R.id.mEtKeyword)
        // The rxbinding text stream also emits the box's current text when subscribed, so the
        // initial empty text reaches handleKeywordData and shows history on entry.
        mEtKeyword
            .textChanges()
            .debounce(400L, TimeUnit.MILLISECONDS)
            .compose(RxKtSchedulers.transform(this))
            .map {(it!!.toString()).trim() }
            .doOnNext { handleKeywordData(it) }
            .doOnError { ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "搜索出错：" + it.message) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Drives the panels from debounced input: empty input shows history, and short input shows the
     * result view's input hint.
     */
    private fun handleKeywordData(keyword: String) {
        if (keyword.isNotEmpty()) {
            val turnKeyword = SQLiteManager.turnKeyword(keyword)
            findViewById<ImageView>(R.id.mIvContentDelete).visibility = View.VISIBLE
            // Splits the converted keyword on spaces and drops trailing empty pieces so the length
            // check counts characters without spaces.
            val turnKeywordList = turnKeyword.trim().split(" ").dropLastWhile {it.isEmpty()}.toTypedArray()

            val finalStr = StringBuilder()
            for (string in turnKeywordList) {
                finalStr.append(string)
            }

            // Example: a converted keyword "a b" joins to "ab", which is 2 long, so it passes, and
            // params.keyword keeps the spaced form "a b".
            if (finalStr.length >= 2) {
                params.keyword = turnKeyword
                params.keywordType = 0
                // Only the demand list and single-add sources query the association API. The
                // favorite source and any other source reload history instead.
                when (sourceType) {
                    SOURCE_TYPE_FAVORITE_DEMAND_LIST -> getHistorySearchRecordsData(true)
                    SOURCE_TYPE_DEMAND_LIST, SOURCE_TYPE_SINGLE_DEMAND_ADD -> getDemandKeyWordAssociatedByKeyword()
                    else -> getHistorySearchRecordsData(true)
                }
            } else {
                displayType(DISPLAY_TYPE_SERVICE, false)
                findViewById<DemandSearchResultView>(R.id.mSearchResult).showInputHint()
            }
        } else {
            findViewById<ImageView>(R.id.mIvContentDelete).visibility = View.GONE
            // With empty input the empty page appears when the history view currently holds no
            // records.
            displayType(
                DISPLAY_TYPE_HISTORY_RECORDS,
                findViewById<DemandHistorySearchView>(R.id.mHistorySearch).getHistorySearchRecordsData().isEmpty()
            )
        }
    }

    /**
     * isShow false refreshes the history view's data but leaves the panel choice as it is. The
     * association path uses this so cleared input later shows current records.
     */
    private fun getHistorySearchRecordsData(isShow: Boolean) {
        Observable
            .fromCallable { getHistorySearchRecordsByLocalDB() }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { list: List<KeywordHistoryEntity> ->
                if (!list.isEmpty()) {
                    findViewById<DemandHistorySearchView>(R.id.mHistorySearch).setHistorySearchRecordsData(
                        list)
                    if (isShow) {
                        displayType(DISPLAY_TYPE_HISTORY_RECORDS, false)
                    }
                } else {
                    if (isShow) {
                        displayType(DISPLAY_TYPE_HISTORY_RECORDS, true)
                    }
                }
            }
            .doOnError { ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "获取历史记录出错：" + it.message) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Returns at most 20 rows for the current house type, source type and company, newest query
     * time first.
     */
    private fun getHistorySearchRecordsByLocalDB(): List<KeywordHistoryEntity> {
        val houseType = params.type
        return SQLiteManager.daoSession.keywordHistoryEntityDao.queryBuilder()
            .where(KeywordHistoryEntityDao.Properties.HouseType.eq(houseType))
            .where(KeywordHistoryEntityDao.Properties.SourceType.eq(sourceType))
            .where(KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany()))
            .orderDesc(KeywordHistoryEntityDao.Properties.QueryTime)
            .limit(20).list()
    }

    /**
     * Sends the current params to the association API. A failed or null response becomes an empty
     * list and so the empty page.
     */
    private fun getDemandKeyWordAssociatedByKeyword() {
        val demandApi = ApiDemandHolder.demandApi()
        demandApi.getKeywordAssociatedResult(params.toQueryMap())
            .compose(RxKtSchedulers.transform(this))
            .map<List<DemandKeyWord>> { response ->
                if (response.isOk && null != response.data) {
                    // Decodes and sorts the returned entries through the list overload of
                    // handleKeywordData.
                    handleKeywordData(response.data as List<DemandKeyWord>)
                } else {
                    ArrayList<DemandKeyWord>()
                }
            }
            .doOnNext { demandNumList ->
                if (!demandNumList.isEmpty()) {
                    // A keyword containing a space, such as a converted "a b", shows the empty
                    // page even when the server returned matches.
                    if (!params.keyword.contains(" ")) {
                        findViewById<DemandSearchResultView>(R.id.mSearchResult).setDataNew(getMultuList(demandNumList))
                        findViewById<DemandSearchResultView>(R.id.mSearchResult).setKeyword(params.keyword)
                        displayType(DISPLAY_TYPE_SERVICE, false)
                    } else {
                        displayType(DISPLAY_TYPE_SERVICE, true)
                    }
                } else {
                    displayType(DISPLAY_TYPE_SERVICE, true)
                }
                // Refreshes history data silently after every association response, including
                // empty ones.
                getHistorySearchRecordsData(false)
            }
            .doOnError { ToastUtils.showShortMsg(BaseSdkApplication.getApp(), it.message) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Builds one MULTI_TYPE_1 item per returned entry, narrowing each semicolon-joined keyword to
     * the first part that contains the current search keyword.
     */
    private fun getMultuList(keywordList: List<DemandKeyWord>): ArrayList<MultipleItem> {
        val multipleItems = ArrayList<MultipleItem>()
        for (i in keywordList.indices) {
            val multipleItem = MultipleItem(MultipleItem.MULTI_TYPE_1)
            val demandKeyWord = keywordList[i]
            val keyword: Array<String> =
                demandKeyWord.keyword.split(";").toTypedArray()
            for (s in keyword) {
                if (s.contains(params.keyword)) {
                    // Changes the input entry itself. Example: "x;ab1;ab2" searched with "ab"
                    // becomes "ab1". If no part matches, the whole string stays.
                    demandKeyWord.keyword = s
                    break
                }
            }
            // The item gets a new DemandKeyWord built from the narrowed fields, not the input
            // entry.
            val temp = DemandKeyWord(
                demandKeyWord.keywordType,
                demandKeyWord.demandCount,
                demandKeyWord.keyword
            )
            multipleItem.setDemandKeyword(temp)
            multipleItems.add(multipleItem)
        }
        return multipleItems
    }

    /**
     * Entries of type 3 are decoded in place before sorting. The caller gets a new list ordered by
     * the comparator.
     */
    private fun handleKeywordData(demandNumList: List<DemandKeyWord>): List<DemandKeyWord> {
        for (demandKeyWord in demandNumList) {
            if (demandKeyWord.keywordType == 3) {
                demandKeyWord.keyword = EncodeUtils.decodeString(demandKeyWord.keyword)
            }
        }
        return demandNumList.sortedWith(comparator)
    }

    internal fun setSearchContent(content: String) {
        findViewById<EditText>(R.id.mEtKeyword).setText(content)
        // Puts the cursor at the end of the text, or at position 20 when the text is longer than
        // 20 characters.
        findViewById<EditText>(R.id.mEtKeyword).setSelection(if (content.length <= 20) content.length else 20)
    }

    internal fun getQueryParams(): HouseDemandListQueryMap {
        return params
    }

    internal fun getSourceType(): Int {
        return sourceType
    }

    /**
     * Looks the view up on each access; no reference is cached.
     */
    internal val keywordEditText: EditText
        get() = findViewById<EditText>(R.id.mEtKeyword)

    /**
     * With isShowEmptyPage true, both lists are hidden and the hint text depends on type.
     * Otherwise exactly one of the two lists is shown. A type matching neither constant only takes
     * effect in the empty-page branch.
     */
    internal fun displayType(type: Int, isShowEmptyPage: Boolean) {
        if (isShowEmptyPage) {
            findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility = View.VISIBLE
            findViewById<DemandSearchResultView>(R.id.mSearchResult).visibility = View.GONE
            findViewById<DemandHistorySearchView>(R.id.mHistorySearch).visibility = View.GONE
            when (type) {
                DISPLAY_TYPE_HISTORY_RECORDS -> findViewById<TextView>(R.id.mTvEmptyHint).text = "还没有搜索记录哦～"
                DISPLAY_TYPE_SERVICE -> findViewById<TextView>(R.id.mTvEmptyHint).text = "没有搜索到结果哦～"
            }
        } else {
            when (type) {
                DISPLAY_TYPE_HISTORY_RECORDS -> {
                    findViewById<DemandHistorySearchView>(R.id.mHistorySearch).visibility = View.VISIBLE
                    findViewById<DemandSearchResultView>(R.id.mSearchResult).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility = View.GONE
                }
                DISPLAY_TYPE_SERVICE -> {
                    findViewById<DemandSearchResultView>(R.id.mSearchResult).visibility = View.VISIBLE
                    findViewById<DemandHistorySearchView>(R.id.mHistorySearch).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Writes the chosen keyword into the shared params before posting them, so listeners receive
     * the final query. The page closes immediately afterwards.
     */
    fun closePage(keywordType: Int, keyword: String) {
        params.keyword = keyword
        params.keywordType = keywordType
        EventBus.getDefault().post(DemandSearchEvent(params, sourceType))
        finish()
    }

    /**
     * A reset event with an empty keyword and type 0 is posted only when the box is empty. With
     * text in the box, back closes the page without posting.
     */
    override fun onBackPressed() {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.mEtKeyword).text.toString())) {
            params.keyword = ""
            params.keywordType = 0
            EventBus.getDefault().post(DemandSearchEvent(params, sourceType))
        }
        finish()
    }

    companion object {
        private const val HOUSE_PARAMS = "queryParams"
        private const val SOURCE_TYPE = "sourceType"
        const val SOURCE_TYPE_DEMAND_LIST = 32
        const val SOURCE_TYPE_SINGLE_DEMAND_ADD = 33
        const val SOURCE_TYPE_FAVORITE_DEMAND_LIST = 34
        const val SOURCE_TYPE_INTENTION_DEMAND_LIST = 35
        const val SOURCE_TYPE_MATCH_DEMAND_LIST = 36
        const val SOURCE_TYPE_SINGLE_PICK_DEMAND_LIST = 37
        const val DISPLAY_TYPE_SERVICE = 34
        const val DISPLAY_TYPE_HISTORY_RECORDS = 35
        /**
         * Held in the companion, not per instance, so it keeps the value from the most recent
         * initView even after that screen has closed.
         */
        private var sourceType = SOURCE_TYPE_DEMAND_LIST
        fun createIntent(
            context: Context,
            params: HouseDemandListQueryMap,
            sourceType: Int
        ): Intent {
            val intent = Intent(context, DemandSearchActivity::class.java)
            // Passed as Serializable, so initView reads it back with getSerializableExtra.
            intent.putExtra(HOUSE_PARAMS, params as Serializable)
            intent.putExtra(SOURCE_TYPE, sourceType)
            return intent
        }

        /**
         * Skips keywords of type 3 and empty keywords. The context must be an RxAppCompatActivity,
         * or the cast throws.
         */
        fun saveKeyword(context: Context, params: HouseDemandListQueryMap) {
            if (params.keywordType != 3 && !TextUtils.isEmpty(params.keyword)) {
                Observable.just(saveKeywordToLocalDB(params.type, params.keyword))
                    .compose(RxKtSchedulers.transform(context as RxAppCompatActivity))
                    .subscribe(RxKtSchedulers.getObservable())
            }
        }

        /**
         * Keeps one history row per keyword, house type, source type and company. It uses the
         * companion sourceType, not a parameter, and always returns true.
         */
        private fun saveKeywordToLocalDB(houseType: Int, keyword: String): Boolean {
            val time = DateUtils.getTimeNow()
            val list =
                SQLiteManager.daoSession.keywordHistoryEntityDao.queryBuilder()
                    .where(KeywordHistoryEntityDao.Properties.Keyword.eq( keyword))
                    .where(KeywordHistoryEntityDao.Properties.HouseType.eq(houseType))
                    .where(KeywordHistoryEntityDao.Properties.SourceType.eq(sourceType))
                    .where(KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany()))
                    .list()
            // Existing matches only get a new query time, which moves them to the top of the
            // newest-first history query rather than adding a duplicate row.
            if (list.size > 0) {
                for (keywordHistoryEntity: KeywordHistoryEntity in list) {
                    keywordHistoryEntity.queryTime = time
                }
                SQLiteManager.daoSession.keywordHistoryEntityDao.updateInTx(list)
            } else {
                // A first-time keyword gets a new row carrying the same four keys the history
                // query filters on.
                val entity = KeywordHistoryEntity()
                entity.setPKCompany(Session.getPKCompany())
                entity.houseType = houseType
                entity.keyword = keyword
                entity.queryTime = time
                entity.sourceType = sourceType
                SQLiteManager.daoSession.keywordHistoryEntityDao.insert(entity)
            }
            return true
        }
    }
}
