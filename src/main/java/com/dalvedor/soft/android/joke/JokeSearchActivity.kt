/*
 * Runs a keyword search screen: the user either types a keyword or taps a recent one, and the
 * choice is posted as a JokeSearchEvent on EventBus before the activity finishes. initView wires
 * the history widget, text colours and a debounced text listener. initData loads up to ten stored
 * keywords and shows the keyboard shortly after. Typed text switches the clear icon and the
 * history or empty panels through displayType. A single event instance is shared by every handler,
 * and the companion's saveKeyword inserts or refreshes a keyword row scoped by sourceType and the
 * session's company id.
 */
package com.dalvedor.soft.android.joke

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntityDao
import com.dalvedor.module.sdk.extensions.getColorCompat
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.joke.event.JokeSearchEvent
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.module_mine_activity_joke_search.*

import org.greenrobot.eventbus.EventBus

/**
 *@Description   搜索
 */
class JokeSearchActivity : BaseLoadingActivity() {
    /**
     * One instance is reused for the whole screen: a history tap sets isHistory to true, each
     * debounced text change resets it to false, so tracking and the posted event carry whichever
     * was set last.
     */
    private val event = JokeSearchEvent("")

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.module_mine_activity_joke_search
    }

    override fun initView() {
        setDispatchTouchHideSoftKeyboard(false)

        initSearchView()
        initTextColor()
        addKeywordChangeListener()
    }

    private fun initTextColor() {
        if (Session.isDalvedor) {
            bt_house_cancel.setTextColor(getColorCompat(com.dalvedor.optimize.R.color.theme_color))
        } else {
            bt_house_cancel.setTextColor(Color.WHITE)
            mEtKeyword.setTextColor(getColorCompat(com.dalvedor.dynamic.R.color.color_base_text_fff))
            mEtKeyword.setHintTextColor(getColorCompat(com.dalvedor.dynamic.R.color.color_base_text_fff))
        }
    }

    private fun initSearchView() {

        //1.初始化输入框 editText
        mHistorySearch.setKeywordEditText(mEtKeyword)
        //2.历史关键词被点击
        mHistorySearch.setHistoryClickCallback {
            event.isHistory = true
            // When the intent lacks the extras, the tracked rank falls back to 0, id to -1 and
            // name to an empty string.
            TrackUtil.add(191, params = mapOf("key_word" to it, "is_history_word" to event.isHistory, "tag_rank" to intent.getIntExtra("rank", 0), "tag_id" to intent.getIntExtra("id", -1), "tag_name" to (intent.getStringExtra("name") ?: "")))
            closePage(it)
        }
        //3.删除按钮 点击
        mHistorySearch.setDeleteAllCallback {
            // The callback's Boolean becomes isShowEmptyPage, so true swaps the history list for
            // the "no search records" hint.
            displayType(DISPLAY_HISTORY_RECORDS, it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        getHistorySearchRecordsData(true)
        // Handler() binds to the calling thread's looper, so the keyboard request runs there 200
        // ms after initData instead of at once.
        Handler().postDelayed({
            KeyBoardUtils.showSoftKeyboard(this, mEtKeyword)
        }, 200)
    }


    override fun initEvent() {
        //点击输入框清空按钮
        mIvContentDelete.setOnClickListener { mEtKeyword.setText("") }
        // Returning true consumes every editor action, but only IME_ACTION_SEARCH submits the
        // keyword.
        mEtKeyword.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dealKeyWord()
            }
            true
        }

        mEtKeyword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Gaining focus takes the history widget out of its delete state.
                mHistorySearch.cancelDelete()
            }
        }

        bt_house_cancel.setOnClickListener { dealKeyWord() }
    }

    private fun dealKeyWord() {
        val _keyWord = mEtKeyword.text.toString().trim()
        // Tracking is recorded before the length check, so rejected input is tracked too.
        TrackUtil.add(191, params = mapOf("key_word" to _keyWord, "is_history_word" to event.isHistory, "tag_rank" to intent.getIntExtra("rank", 0), "tag_id" to intent.getIntExtra("id", -1), "tag_name" to (intent.getStringExtra("name") ?: "")))

        // Length is counted after trimming: "  a " becomes "a" (1, warning toast) while "ab" (2)
        // closes the page.
        if (_keyWord.length >= 2) {
            closePage(_keyWord)
        } else {
            ToastUtils.showWarnMsg(this, "“至少输入两个字符")
        }
    }

    /**
     *  监听搜索关键字的输入变化
     */
    private fun addKeywordChangeListener() {
        // textChanges emits the current text on subscription and then each edit; debounce keeps
        // only a value followed by a 400 ms pause, so the initial empty text also reaches
        // handleKeywordData and sets up the first panel state.
        mEtKeyword.textChanges()
                .debounce(400, TimeUnit.MILLISECONDS)
                .compose(RxKtSchedulers.transform(this))
                .map { it.toString().trim() }
                .doOnNext {
                    handleKeywordData(it)
                }
                .doOnError { ToastUtils.showShortMsg(this@JokeSearchActivity, "搜索出错：${it.message}") }
                .subscribe(RxKtSchedulers.getObservable())

    }

    //处理关键字
    private fun handleKeywordData(_keyword: String) {
        event.isHistory = false

        //关键字
        if (_keyword.isNotEmpty()) {
            // Any non-empty input shows the clear icon, but only a turnKeyword result shorter than
            // 2 characters changes the panels, hiding both through DISPLAY_SHOW_NO_DATA; otherwise
            // visibility is left as it was.
            val kWords = SQLiteManager.turnKeyword(_keyword)
            mIvContentDelete.visibility = View.VISIBLE
            if (kWords.length < 2) displayType(DISPLAY_SHOW_NO_DATA)

        } else {
            mIvContentDelete.visibility = View.GONE
            // Cleared input shows the history list, or the empty hint when the widget holds no
            // records.
            displayType(DISPLAY_HISTORY_RECORDS, mHistorySearch.getHistorySearchRecordsData().isEmpty())
        }
    }

    /**
     * 处理获取本地历史搜索记录
     */
    private fun getHistorySearchRecordsData(isShow: Boolean) {
        // The query runs when the observable is subscribed, on the thread chosen by the scheduler
        // transform.
        Observable.fromCallable { getHistorySearchRecordsByLocalDB() }
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {

                    // Only a non-empty list is handed to the widget; with isShow false the data is
                    // refreshed but visibility stays unchanged.
                    if (it.isNotEmpty()) {
                        mHistorySearch.setHistorySearchRecordsData(it)
                        if (isShow) displayType(DISPLAY_HISTORY_RECORDS)
                    } else if (isShow) {
                        displayType(DISPLAY_HISTORY_RECORDS, true)
                    }
                }
                .doOnError { ToastUtils.showShortMsg(this, "获取历史记录出错：${it.message}") }
                .subscribe(RxKtSchedulers.getObservable())

    }

    /**
     * 向本地查找历史记录
     */
    private fun getHistorySearchRecordsByLocalDB(): MutableList<KeywordHistoryEntity> {

        // Newest first by QueryTime, at most 10 rows, limited to this screen's sourceType and the
        // current company id.
        return SQLiteManager.daoSession.keywordHistoryEntityDao
                .queryBuilder()
                .where(
                        //存储接口类型
                        KeywordHistoryEntityDao.Properties.SourceType.eq(sourceType),
                        //公司id
                        KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany())
                ).orderDesc(KeywordHistoryEntityDao.Properties.QueryTime)
                .limit(10).list()
    }


    /**
     * 切换显示状态
     * @param type 显示类型
     * @param isShowEmptyPage true:显示空页面，false:隐藏空页面
     */
    private fun displayType(type: Int, isShowEmptyPage: Boolean = false) {

        // With the flag set, the empty layout replaces the history list and the hint text depends
        // on type; without it, DISPLAY_SHOW_NO_DATA hides both views and DISPLAY_HISTORY_RECORDS
        // shows history. Any other type value leaves the views untouched.
        if (isShowEmptyPage) {
            mLlResultEmpty.visibility = View.VISIBLE
            mHistorySearch.visibility = View.GONE
            when (type) {
                DISPLAY_HISTORY_RECORDS -> mTvEmptyHint.text = "还没有搜索记录哦～"
                DISPLAY_SHOW_NO_DATA -> mTvEmptyHint.text = "没有搜索到结果哦～"
            }

        } else {
            when (type) {
                DISPLAY_SHOW_NO_DATA -> {
                    mHistorySearch.visibility = View.GONE
                    mLlResultEmpty.visibility = View.GONE
                }

                DISPLAY_HISTORY_RECORDS -> {
                    mHistorySearch.visibility = View.VISIBLE
                    mLlResultEmpty.visibility = View.GONE
                }
            }
        }
    }

    private fun closePage(keyword: String) {
        // The shared event is filled in just before posting; type defaults to 0 when the intent
        // has no "type" extra.
        event.keyword = keyword
        event.type = intent.getIntExtra("type", 0)
        EventBus.getDefault().post(event)
        finish()
    }

    companion object {

        /**
         * Used both as the query filter and as the value written into new rows, so reads and
         * writes stay in the same partition.
         */
        private var sourceType = 64

        private const val DISPLAY_SHOW_NO_DATA = 32               //搜索无结果
        private const val DISPLAY_HISTORY_RECORDS = 33            //搜索无结果展示历史记录

        fun saveKeyword(keyword: String?) {
            // keyword?.isEmpty() is null for a null keyword and true for an empty one; both differ
            // from false, so either returns early.
            if (keyword?.isEmpty() != false) return

            // Observable.just evaluates saveKeywordToLocalDB immediately on the calling thread;
            // the scheduler transform only affects delivery of its Boolean result.
            Observable.just(saveKeywordToLocalDB(keyword))
                    .compose(RxKtSchedulers.transform("saveKeywordToLocalDB"))
                    .subscribe(RxKtSchedulers.getObservable())

        }

        /**
         * 关键词保存到本地
         * @param keyword 关键词
         */
        private fun saveKeywordToLocalDB(keyword: String?): Boolean {
            val timeNow = DateUtils.getTimeNow()
            val queryList = SQLiteManager.daoSession.keywordHistoryEntityDao
                    .queryBuilder()
                    .where(
                            //关键字
                            KeywordHistoryEntityDao.Properties.Keyword.eq(keyword),
                            //存储接口类型
                            KeywordHistoryEntityDao.Properties.SourceType.eq(sourceType),
                            //公司id
                            KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany())
                    ).list()

            // Every row matching keyword, sourceType and company gets the same new queryTime in
            // one transaction, so duplicates all move to the top of the newest-first history
            // query; with no match a single row is inserted.
            if (queryList.size > 0) {

                //如果本地数据库中有该关键字，则修改查询时间
                queryList.forEach {
                    it.queryTime = timeNow

                }
                //批量更新该entity 类
                SQLiteManager.daoSession.keywordHistoryEntityDao.updateInTx(queryList)
            } else {

                //如果本地数据库中没有该关键字则创建
                val keywordHistoryEntity = KeywordHistoryEntity()
                keywordHistoryEntity.pkCompany = Session.getPKCompany()
                keywordHistoryEntity.keyword = keyword
                keywordHistoryEntity.queryTime = timeNow
                keywordHistoryEntity.sourceType = sourceType
                SQLiteManager.daoSession.keywordHistoryEntityDao.insert(keywordHistoryEntity)
            }
            // Returns true on every path; this value is the only item the Observable in
            // saveKeyword emits.
            return true
        }
    }

}
