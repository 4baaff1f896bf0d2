/*
 * Searches a business's tracking records or application logs by keyword in the local greenDAO
 * database, and keeps a per-company keyword history. The intent extras read in initView fix the
 * filters: operator, time span, type, owner and collaborator. fromType picks which table is
 * searched. Text typed into mEtKeyword is debounced and routed through handleKeywordData to one of
 * the two query methods, which push their results to mSearchResult. displayType then switches
 * between the result list, the history list and an empty page. Confirming a keyword of two or more
 * characters, or backing out with an empty field, posts a TrackingSearchEvent on EventBus and
 * finishes the activity.
 */
package com.dalvedor.soft.android.tracking

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.ApplicationLogsEntity
import com.dalvedor.module.sdk.domain.entity.ApplicationLogsEntityDao
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntity
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntityDao
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingFilesEntity
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntityDao
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.visit.TrackUtils
import com.dalvedor.module.sdk.ui.activity.visit.model.LogListModel
import com.dalvedor.module.sdk.ui.activity.visit.model.TrackModel
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.presentation.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import io.reactivex.Observable

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_tracking_search.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.greendao.query.QueryBuilder

class TrackingSearchActivity : BaseLoadingActivity() {

    override fun getLayoutId(): Int = R.layout.activity_tracking_search

    companion object {
        const val DISPLAY_TYPE_RESULT = 50
        const val DISPLAY_TYPE_RECORDS = 51
        /**
         * businessType lives in the companion, so the static saveKeyword path reads whatever value
         * the most recent initView of any instance stored, and it is 0 until one runs.
         */
        private var businessType = 0


        /**
         * Returns without touching the database on an empty keyword. The Observable.just argument
         * is evaluated eagerly, so the save runs on the calling thread before the schedulers are
         * applied, and the chain only delivers the true result, tied to the activity lifecycle.
         * context must be an RxAppCompatActivity or the cast throws.
         */
        fun saveKeyword(context: Context, keyword: String, houseType: Int, fromType: Int = 0) {
            if (TextUtils.isEmpty(keyword)) {
                return
            }
            Observable.just(saveKeywordToLocalDB(houseType, keyword, fromType))
                    .compose(RxKtSchedulers.transform((context as RxAppCompatActivity)))
                    .subscribe(RxKtSchedulers.getObservable())
        }

        /**
         * Keeps one history row per keyword, house type, source type and company: matching rows
         * get their queryTime refreshed, otherwise a new row is inserted. The source type is 80 +
         * businessType when fromType is 0 and 81 + businessType otherwise, so businessType 3 gives
         * 83 or 84. Always returns true.
         */
        private fun saveKeywordToLocalDB(houseType: Int, keyword: String, fromType: Int = 0): Boolean {
            val timeNow = DateUtils.getTimeNow()
            val historyList = SQLiteManager.getDaoSession().keywordHistoryEntityDao.queryBuilder().where(
                    KeywordHistoryEntityDao.Properties.Keyword.eq(keyword),
                    KeywordHistoryEntityDao.Properties.HouseType.eq(houseType),
                    KeywordHistoryEntityDao.Properties.SourceType.eq(if (fromType==0) 80+ businessType else 81+ businessType),
                    KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany())
            ).list()

            // If several matching rows already exist, each one is refreshed in a single
            // transaction rather than merged.
            if (historyList.size > 0) {
                for (item in historyList) {
                    item.queryTime = timeNow
                }
                SQLiteManager.getDaoSession().keywordHistoryEntityDao.updateInTx(historyList)
            } else {
                val keywordListEntity = KeywordHistoryEntity()
                keywordListEntity.pkCompany = Session.getPKCompany()
                keywordListEntity.houseType = houseType
                keywordListEntity.keyword = keyword
                keywordListEntity.queryTime = timeNow
                keywordListEntity.sourceType = if (fromType==0) 80+ businessType else 81+ businessType
                SQLiteManager.getDaoSession().keywordHistoryEntityDao.insert(keywordListEntity)
            }
            return true
        }
    }

    /**
     * fromType 0 searches tracking records; any other value searches application logs and also
     * shifts the history source type by one.
     */
    private var fromType = 0
    private var houseType = 1
    // 关键字
    private var keyword: String = ""
    private var pkUser: String = ""
    /**
     * -1 means no type filter is applied in either query.
     */
    private var trackingType: Int = -1
    private var pkUserOwner: String = ""
    private var pkBusiness: String = ""
    /**
     * Either empty for no time filter, or a start day and an end day joined by "$".
     */
    private var timeItem: String = ""
    private var pkCollaborator: String = ""

    override fun initView() {
        setDispatchTouchHideSoftKeyboard(false)

        if (!Session.isDalvedor) {
            mEtKeyword.setTextColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_base_text_fff))
            mEtKeyword.setHintTextColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_base_text_fff))
        }
        // Each extra falls back to a default instead of failing; an empty pkUser, an empty
        // timeItem and a trackingType of -1 turn their filters off.
        keyword = intent.getStringExtra("keyword") ?: ""
        houseType = intent.getIntExtra("houseType", 1)
        pkUser = intent.getStringExtra("pkUser") ?: ""
        trackingType = intent.getIntExtra("trackingType", -1)
        pkUserOwner = intent.getStringExtra("pkUserOwner") ?: ""
        businessType = intent.getIntExtra("businessType", 0)
        pkBusiness = intent.getStringExtra("pkBusiness") ?: ""
        timeItem = intent.getStringExtra("timeItem") ?: ""
        fromType = intent.getIntExtra("fromType", 0)
        pkCollaborator = intent.getStringExtra("pkCollaborator") ?: ""
        // mSearchResult receives the mode and the owner and collaborator keys before any results
        // are pushed to it.
        mSearchResult.setType(fromType)
        mSearchResult.setPKUserOwner(pkUserOwner)
        mSearchResult.setPKCollaborator(pkCollaborator)
        addKeywordChangeListener()
    }

    /**
     * 关键字变化的监听
     */
    @SuppressLint("CheckResult")
    private fun addKeywordChangeListener() {
        // RxBinding emits the current text on subscribe, so the initially empty field also reaches
        // handleKeywordData and shows the history panel. debounce delivers only the last text
        // after 400 ms without changes, so each burst of typing runs one query.
        mEtKeyword.textChanges() // 使用 RxJava 监听 editText变化
                .debounce(400, TimeUnit.MILLISECONDS)
                .compose(RxKtSchedulers.transform(this))
                .map { charSequence -> charSequence.toString().trim() }
                .doOnNext { _keyword ->
                    handleKeywordData(_keyword)
                }
                .doOnError { e ->
                    ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "搜索出错：${e.message}")
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 处理关键字
     */
    private fun handleKeywordData(_keyword: String) {
        // The field first holds the trimmed text and is then replaced by the
        // SQLiteManager.turnKeyword result. That converted value is what both queries, the
        // contains filter and closePage later use.
        keyword = _keyword
        if (_keyword.isNotEmpty()) {
            if (Session.isDalvedor){
                bt_demand_cancel.setTextColor(resources.getColor(com.dalvedor.optimize.R.color.theme_color))
            }else{
                bt_demand_cancel.setTextColor(Color.WHITE)
            }
            keyword = SQLiteManager.turnKeyword(keyword)
            mIvContentDelete.visibility = View.VISIBLE
            if (fromType == 0) {
                getTrackingByKeyword()
            } else {
                getLogByKeyword()
            }
        } else {
            // Empty input hides the clear icon and shows the history panel, or the "enter a
            // keyword" empty page when mHistorySearch currently holds no records.
            bt_demand_cancel.setTextColor(resources.getColor(com.dalvedor.dynamic.R.color.house_text_type))
            mIvContentDelete.visibility = View.GONE
            displayType(DISPLAY_TYPE_RECORDS, mHistorySearch.getHistorySearchRecordsData().isEmpty())
        }
    }

    /**
     * 通过关键字查找
     */
    private fun getTrackingByKeyword() {
        // Conditions added with where are ANDed, so a row must be undeleted, belong to pkBusiness
        // and match the LIKE pattern, plus any optional filters below.
        val builder: QueryBuilder<BusinessTrackingEntity> = SQLiteManager.getDaoSession().businessTrackingEntityDao.queryBuilder()
                .where(BusinessTrackingEntityDao.Properties.DeleteStatus.eq(0))
                .where(BusinessTrackingEntityDao.Properties.Description.like("%$keyword%"))
                .where(BusinessTrackingEntityDao.Properties.PKObject.eq(pkBusiness))

        //跟进人筛选
        if (!TextUtils.isEmpty(pkUser)) {
            builder.where(BusinessTrackingEntityDao.Properties.PKOperator.eq(pkUser))
        }

        //时间段筛选
        if (timeItem != "") {
            // splitTrim[0] is the start day and splitTrim[1] the end day; a value without "$"
            // makes index 1 throw.
            val splitTrim = timeItem.split("$")
            val c: Calendar = Calendar.getInstance()
            c.time = DateUtils.getDateShortFormat().parse(splitTrim[1])
            // The end day is moved forward one day and compared with lt at 00:00:00, so records
            // from the whole end day are included.
            c.add(Calendar.DAY_OF_YEAR, +1)
            val item2 = DateUtils.getDateShortFormat().format(c.time)
            builder.where(BusinessTrackingEntityDao.Properties.OperateTime.ge(splitTrim[0] + " 00:00:00"), BusinessTrackingEntityDao.Properties.OperateTime.lt(item2 + " 00:00:00"))
        }

        // OperateTime is the primary sort, newest first, and TopStatus only orders rows that share
        // the same OperateTime.
        builder
                .orderDesc(BusinessTrackingEntityDao.Properties.OperateTime)
                .orderDesc(BusinessTrackingEntityDao.Properties.TopStatus)

        if (trackingType != -1 && fromType == 0) { //筛选类型
            // Type 107 matches records of type 107 or 108, and the OR group is still ANDed with
            // the earlier conditions. The fromType check is always true here, since this method is
            // called only when fromType is 0.
            if (trackingType == 107) {
                builder.whereOr(BusinessTrackingEntityDao.Properties.TrackingType.eq(107),
                        BusinessTrackingEntityDao.Properties.TrackingType.eq(108))
            } else {
                builder.where(BusinessTrackingEntityDao.Properties.TrackingType.eq(trackingType))
            }
        }

        val list = builder.list()

        // SQLite LIKE is case-insensitive for ASCII letters while String.contains is
        // case-sensitive, so this pass keeps only rows whose Description holds the keyword in its
        // exact case.
        val iterator: MutableIterator<BusinessTrackingEntity> = list.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (!next.Description.contains(keyword)) {
                iterator.remove()
            }
        }

        // The visibility pass runs after the keyword filter on the same mutable list, so the
        // emptiness check below sees only what survives both.
        TrackUtils.removeInvisibleInfo(list, businessType, pkUserOwner, pkCollaborator)

        val data = ArrayList<TrackModel>()
        for (item in list) {
            // Attachments are loaded with one query per record, and their FileUrl values become
            // the urls of each TrackModel.
            val queryRaw: MutableList<BusinessTrackingFilesEntity> =
                    SQLiteManager.getDaoSession().queryRaw<BusinessTrackingFilesEntity, Any>(BusinessTrackingFilesEntity::class.java, "where PKBusinessTracking='" + item.PKBusinessTracking + "'")
            val urls: ArrayList<String> = queryRaw.map { u -> u.FileUrl } as ArrayList<String>
            data.add(TrackModel(item, urls))
        }

        // A keyword containing a space always lands on the "no results" page, even when rows
        // matched.
        if (list.isEmpty() || keyword.contains(" ")) {
            displayType(DISPLAY_TYPE_RESULT, true)
        } else {
            mSearchResult.setTrackDataNew(data)
            mSearchResult.setKeyword(keyword)
            displayType(DISPLAY_TYPE_RESULT, false)
        }
        // Refreshes the history list behind the results without switching the visible panel.
        getHistorySearchRecordsData(false)
    }


    /**
     * 通过关键字查找
     */
    private fun getLogByKeyword() {
        // Mirrors getTrackingByKeyword on the logs table, without a delete-status condition and
        // matching the business by PKBusiness.
        val builder: QueryBuilder<ApplicationLogsEntity> = SQLiteManager.getDaoSession().applicationLogsEntityDao.queryBuilder()
                .where(ApplicationLogsEntityDao.Properties.Description.like("%$keyword%"))
        builder.where(ApplicationLogsEntityDao.Properties.PKBusiness.eq(pkBusiness))

        //跟进人筛选
        if (!TextUtils.isEmpty(pkUser)) {
            builder.where(ApplicationLogsEntityDao.Properties.PKOperator.eq(pkUser))
        }

        //时间段筛选
        if (timeItem != "") {
            // Same "start$end" parsing and one-day extension of the end day as in the tracking
            // query.
            val splitTrim = timeItem.split("$")
            val c: Calendar = Calendar.getInstance()
            c.time = DateUtils.getDateShortFormat().parse(splitTrim[1])
            c.add(Calendar.DAY_OF_YEAR, +1)
            val item2 = DateUtils.getDateShortFormat().format(c.time)
            builder.where(ApplicationLogsEntityDao.Properties.OperateTime.ge(splitTrim[0] + " 00:00:00"), ApplicationLogsEntityDao.Properties.OperateTime.lt(item2 + " 00:00:00"))
        }

        builder.orderDesc(ApplicationLogsEntityDao.Properties.OperateTime)

        if (trackingType != -1) {
            // Types below 7 filter on OperateType. Types 7, 8 and 31 each match a group of three
            // BusinessType values; for example, 8 matches 8, 33 or 40. Any other value must match
            // BusinessType exactly.
            when {
                trackingType < 7 -> {
                    builder.where(ApplicationLogsEntityDao.Properties.OperateType.eq(trackingType))
                }
                trackingType == 7 -> {
                    builder.whereOr(ApplicationLogsEntityDao.Properties.BusinessType.eq(trackingType),
                            ApplicationLogsEntityDao.Properties.BusinessType.eq(32),
                            ApplicationLogsEntityDao.Properties.BusinessType.eq(39))
                }
                trackingType == 8 -> {
                    builder.whereOr(ApplicationLogsEntityDao.Properties.BusinessType.eq(trackingType),
                            ApplicationLogsEntityDao.Properties.BusinessType.eq(33),
                            ApplicationLogsEntityDao.Properties.BusinessType.eq(40))
                }
                trackingType == 31 -> {
                    builder.whereOr(ApplicationLogsEntityDao.Properties.BusinessType.eq(trackingType),
                            ApplicationLogsEntityDao.Properties.BusinessType.eq(6),
                            ApplicationLogsEntityDao.Properties.BusinessType.eq(38))
                }
                else -> {
                    builder.where(ApplicationLogsEntityDao.Properties.BusinessType.eq(trackingType))
                }
            }
        }

        val list = builder
                .list()

        val iterator: MutableIterator<ApplicationLogsEntity> = list.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (!next.Description.contains(keyword)) {
                iterator.remove()
            }
        }

        // The cast requires list() to return an ArrayList at runtime.
        ApplicationLogsFragment.removeInvisibleInfo(list as ArrayList<ApplicationLogsEntity>, pkUserOwner, pkCollaborator)

        val data = ArrayList<LogListModel>()
        for (item in list) {
            data.add(LogListModel(item))
        }

        // Same rule as the tracking search: an empty list or a keyword with a space shows the
        // empty page.
        if (list.isEmpty() || keyword.contains(" ")) {
            displayType(DISPLAY_TYPE_RESULT, true)
        } else {
            mSearchResult.setLogDataNew(data)
            mSearchResult.setKeyword(keyword)
            displayType(DISPLAY_TYPE_RESULT, false)
        }
        getHistorySearchRecordsData(false)
    }


    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // With no preset keyword, only the history is loaded and shown; otherwise setting the text
        // starts the debounced search through the text listener.
        if (TextUtils.isEmpty(keyword)) {
            getHistorySearchRecordsData(true)
        } else {
            setSearchContent(keyword)
        }

        // Handler() binds to the current looper, so the keyboard request runs on the UI thread 200
        // ms later.
        Handler().postDelayed({
            KeyBoardUtils.showSoftKeyboard(this@TrackingSearchActivity, mEtKeyword)
        }, 200)

        mIvContentDelete.setOnClickListener {
            mEtKeyword.setText("")
        }

        // Returning true consumes every editor action, but only the search action confirms the
        // keyword.
        mEtKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dealKeyWord()
            }
            true
        }

        mEtKeyword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mHistorySearch.cancelDelete()
            }
        }
        // The cancel button confirms the keyword the same way as the keyboard search action.
        bt_demand_cancel.setOnClickListener { dealKeyWord() }

        mTitleBar.setOnBackClickListener(object : TitleBar.OnBackClickListener {
            override fun onClick() {
                this@TrackingSearchActivity.onBackPressed()
            }
        })
    }

    /**
     * 获取历史记录搜索的数据
     */
    @SuppressLint("CheckResult")
    private fun getHistorySearchRecordsData(isShow: Boolean) {
        // The query runs through RxKtSchedulers.transform. isShow decides whether the history
        // panel, or the empty hint when there is no history, is brought to the front. When the
        // list is empty, mHistorySearch keeps its previous data.
        Observable.fromCallable { getHistorySearchRecordsByLocalDB() }
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { data ->
                    if (data.isNotEmpty()) {
                        mHistorySearch.setHistorySearchRecordsData(data)
                        if (isShow) {
                            displayType(DISPLAY_TYPE_RECORDS, false)
                        }
                    } else {
                        if (isShow) {
                            displayType(DISPLAY_TYPE_RECORDS, true)
                        }
                    }
                }
                .doOnError { e ->
                    ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "获取历史记录出错：${e.message}")
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 根据类型和数量获取本地历史数据
     */
    private fun getHistorySearchRecordsByLocalDB(): MutableList<KeywordHistoryEntity> {
        // Returns at most the 20 most recently queried keywords for this house type, source type
        // and company.
        val list = SQLiteManager.getDaoSession().keywordHistoryEntityDao.queryBuilder()
                .where(KeywordHistoryEntityDao.Properties.HouseType.eq(houseType), KeywordHistoryEntityDao.Properties.SourceType.eq(if (fromType==0) 80+ businessType else 81+ businessType), KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany()))
                .orderDesc(KeywordHistoryEntityDao.Properties.QueryTime)
                .limit(20)
                .list()
        return list
    }

    /**
     * Input shorter than two characters after trimming is ignored, so no event is posted and the
     * page stays open.
     */
    private fun dealKeyWord(){
        val keyword = mEtKeyword.text.toString().trim()
        if (keyword.length >= 2) {
            closePage(keyword)
        }
    }

    internal fun setSearchContent(content: String) {
        mEtKeyword.setText(content)
        mEtKeyword.setSelection(content.length)
    }

    internal fun getKeywordEditText(): EditText {
        return mEtKeyword
    }

    /**
     * Same 80 or 81 + businessType formula used when saving and loading history.
     */
    internal fun getSourceType(): Int {
        return if (fromType==0) 80+ businessType else 81+ businessType
    }

    internal fun getHouseType(): Int {
        return houseType
    }

    /**
     * The empty page hides both panels and picks its hint by type; otherwise only the panel for
     * type is shown. When isShowEmptyPage is false, a type other than the two constants changes
     * nothing.
     */
    internal fun displayType(type: Int, isShowEmptyPage: Boolean) {
        if (isShowEmptyPage) {
            mLlResultEmpty.visibility = View.VISIBLE
            mSearchResult.visibility = View.GONE
            mHistorySearch.visibility = View.GONE
            when (type) {
                DISPLAY_TYPE_RESULT -> {
                    mTvEmptyHint.text = "没有搜索到结果哦～"
                }
                DISPLAY_TYPE_RECORDS -> {
                    mTvEmptyHint.text = "请输入关键字进行搜索~"
                }
            }
        } else {
            when (type) {
                DISPLAY_TYPE_RESULT -> {
                    mSearchResult.visibility = View.VISIBLE
                    mHistorySearch.visibility = View.GONE
                    mLlResultEmpty.visibility = View.GONE
                }
                DISPLAY_TYPE_RECORDS -> {
                    mHistorySearch.visibility = View.VISIBLE
                    mSearchResult.visibility = View.GONE
                    mLlResultEmpty.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 关闭页面
     */
    fun closePage(keyword: String) {
        // The event carries the new keyword and, as its third value, the previous keyword field,
        // which is the converted form of the last handled text.
        EventBus.getDefault().post(TrackingSearchEvent(keyword, houseType, this.keyword, fromType))
        this.keyword = keyword
        finish()
    }

    override fun onBackPressed() {
        // Only an empty field posts an event, with empty new and previous keywords; with text
        // present, the activity just finishes without notifying.
        val keyword = mEtKeyword.text.toString()
        if (TextUtils.isEmpty(keyword)) {
            this.keyword = ""
            EventBus.getDefault().post(TrackingSearchEvent(keyword, houseType, "", fromType))
        }
        finish()
    }
}
