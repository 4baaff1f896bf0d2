/*
 * Runs the course search screen: it shows recent keyword history when the input is empty and
 * remote course results when it holds a keyword of at least two characters. The field keyword
 * holds the current term, handleKeywordData routes it, and displayType decides which of the
 * history, result and empty panels is visible. A successful non-empty search stores the keyword in
 * a local greenDAO table and then reloads the history panel. History rows are scoped by the shared
 * companion sourceType and the session company, so both must be set before records are read or
 * written.
 */
package com.dalvedor.module.biz.mine.collegehome.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntityDao
import com.dalvedor.module.sdk.net.apis.collegehome.CourseByKeywordModel
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import io.reactivex.Observable

import kotlinx.android.synthetic.main.module_mine_activity_college_search.*

class CollegeSearchActivity : BaseLoadingActivity() {
    //关键字
    var keyword: String = ""

    override fun getLayoutId(): Int = R.layout.module_mine_activity_college_search

    override fun initView() {
        setDispatchTouchHideSoftKeyboard(false)
        // Only the theme branch keeps the default input colours; the other branch turns the search
        // button, input text and hint to the light colour.
        if (Session.isDalvedor) tvCollegeSearch.setTextColor(resources.getColor(R.color.theme_color))
        else {
            tvCollegeSearch.setTextColor(Color.WHITE)
            mEtKeyword.setHintTextColor(ContextCompat.getColor(this, R.color.color_base_text_fff))
            mEtKeyword.setTextColor(ContextCompat.getColor(this, R.color.color_base_text_fff))
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // With an empty keyword the history is loaded and shown at once; otherwise the keyword is
        // only written into the input field with the cursor at its end.
        if (TextUtils.isEmpty(keyword)) getHistorySearchRecordsData(true) else setSearchContent(keyword)

        // The soft keyboard is opened through a message posted 200 ms later on the current
        // thread's looper, after initData has returned.
        Handler().postDelayed({
            KeyBoardUtils.showSoftKeyboard(this, mEtKeyword)
        }, 200)

    }

    override fun initEvent() {
        mTitleBar.setOnBackClickListener(object : TitleBar.OnBackClickListener {
            override fun onClick() {
                onBackPressed()
            }
        })

        mIvContentDelete.setOnClickListener {
            mEtKeyword.setText("")
            // Clearing the field goes through the empty-keyword branch, so the history panel or
            // its empty page reappears and the delete icon hides.
            handleKeywordData("")
        }

        // Focusing the input leaves the history panel's delete mode.
        mEtKeyword.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) mCollegeHistorySearch.cancelDelete()
        }

        tvCollegeSearch.setOnClickListener {
            // The text is trimmed before routing, so input made only of spaces counts as empty.
            val keyword = mEtKeyword.text.toString().trim()
            handleKeywordData(keyword)
        }
    }

    /**
     * 获取输入控件
     */
    internal fun getKeywordEditText(): EditText = mEtKeyword

    /**
     * 处理搜索关键字逻辑
     */
    private fun handleKeywordData(keyword: String) {
        // The raw term is stored first; only a non-empty term is then replaced by the
        // SQLiteManager.turnKeyword result, and the length check below uses that replaced value.
        this.keyword = keyword
        when {
            keyword.isNotEmpty() -> {
                this.keyword = SQLiteManager.turnKeyword(this.keyword)
                mIvContentDelete.visibility = View.VISIBLE
                //输入字数到2个时，返回搜索结果
                if (this.keyword.length >= 2) getHouseKeywordAssociatedByKeyword()
                else {
                    // For a one-character term no request is sent: the result panel shows its
                    // input hint instead, for example for "a" but not for "ab".
                    displayType(DISPLAY_TYPE_SERVICE, false)
                    mCollegeSearchResult.showInputHint()
                }
            }
            else -> {
                // An empty page with the history hint is shown when the history panel currently
                // holds no records.
                mIvContentDelete.visibility = View.GONE
                //是否有历史记录
                displayType(DISPLAY_TYPE_HISTORY_RECORDS, mCollegeHistorySearch.getHistorySearchRecordsData().isEmpty())
            }
        }
    }

    //显示类型
    internal fun displayType(type: Int, isShowEmptyPage: Boolean) {
        // The empty page hides both lists, and its text depends on type; a type matching neither
        // constant only changes visibility.
        if (isShowEmptyPage) {
            mCollegeResultEmpty.visibility = View.VISIBLE
            mCollegeSearchResult.visibility = View.GONE
            mCollegeHistorySearch.visibility = View.GONE
            when (type) {
                DISPLAY_TYPE_HISTORY_RECORDS -> mTvEmptyHint.text = "还没有搜索到相关记录哦～"
                DISPLAY_TYPE_SERVICE -> mTvEmptyHint.text = "没有搜索到结果哦～"
            }
        } else when (type) {
            DISPLAY_TYPE_HISTORY_RECORDS -> {
                mCollegeHistorySearch.visibility = View.VISIBLE
                mCollegeSearchResult.visibility = View.GONE
                mCollegeResultEmpty.visibility = View.GONE
            }
            DISPLAY_TYPE_SERVICE -> {
                mCollegeSearchResult.visibility = View.VISIBLE
                mCollegeHistorySearch.visibility = View.GONE
                mCollegeResultEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * 处理关键字显示
     */
    private fun handleKeywordDatas(list: MutableList<CourseByKeywordModel>): MutableList<CourseByKeywordModel> {
        // Each returned item is given the current keyword in place, and the same list is returned.
        list.forEach {
            it.keyword = keyword
        }
        return list
    }

    /**
     * 根据关键字获取相关课程
     */
    private fun getHouseKeywordAssociatedByKeyword() {
        // Requests page 1 with up to 30 courses for the current keyword on the CMS server and ties
        // the stream to this activity's lifecycle.
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
                .getCourseByKeyword(keyword, 1, 30)
                .compose(RxKtSchedulers.transform(this))
                .map {
                    // A response that is not OK or has null data is treated as an empty result
                    // list rather than as an error.
                    val list = if (it.isOk && it.data != null) {
                        val handleData = handleKeywordDatas(it.data!!.toMutableList())
                        // The keyword is added to history only when the search found at least one
                        // course.
                        if (handleData.isNotEmpty()) saveKeyword(this, keyword)
                        handleData
                    } else mutableListOf()
                    // The result panel gets the list even when it is empty, so stale results are
                    // replaced before the empty page is chosen.
                    mCollegeSearchResult.setDataNew(list)

                    if (list.isNotEmpty()) {
                        mCollegeSearchResult.setKeyword(keyword)
                        displayType(DISPLAY_TYPE_SERVICE, false)
                    } else displayType(DISPLAY_TYPE_SERVICE, true)

                    // History is reloaded with isShow false, so the history panel's data updates
                    // without switching away from the results.
                    getHistorySearchRecordsData(false)
                }
                .doOnError {
                    // Request failures only raise a toast with the exception message; the panels
                    // are left as they were.
                    ToastUtils.showShortMsg(BaseSdkApplication.app, it.message)
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取历史搜索记录
     */
    private fun getHistorySearchRecordsData(isShow: Boolean) {
        // Reads at most 10 history rows for the current sourceType and company, newest QueryTime
        // first.
        Observable.fromCallable { getHistorySearchRecordsByLocalDB() }
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    if (it.isNotEmpty()) {
                        mCollegeHistorySearch.setHistorySearchRecordsData(it)
                        // With isShow false, non-empty records only refresh the panel data and an
                        // empty result changes nothing.
                        if (isShow) displayType(DISPLAY_TYPE_HISTORY_RECORDS, false)
                    } else {
                        if (isShow) displayType(DISPLAY_TYPE_HISTORY_RECORDS, true)
                    }
                }
                .doOnError {
                    ToastUtils.showShortMsg(BaseSdkApplication.app, "获取历史记录出错：${it.message}")
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 通过数据库获取
     */
    private fun getHistorySearchRecordsByLocalDB() = SQLiteManager.daoSession.keywordHistoryEntityDao
            .queryBuilder()
            .where(KeywordHistoryEntityDao.Properties.SourceType.eq(sourceType), KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany()))
            .orderDesc(KeywordHistoryEntityDao.Properties.QueryTime)
            .limit(10)
            .list()

    // Sets the input text and moves the cursor to the end of the content.
    internal fun setSearchContent(content: String) {
        mEtKeyword.setText(content)
        mEtKeyword.setSelection(content.length)
    }

    // Returns the companion-level sourceType shared by every instance of this screen.
    internal fun getSourceType(): Int = sourceType

    companion object {
        const val DISPLAY_TYPE_HISTORY_RECORDS = 0x210
        const val DISPLAY_TYPE_SERVICE = 0x200

        const val SOURCE_TYPE_COLLEGE_LIST: Int =0x100
        /**
         * Mutable and shared across instances; history reads and writes use whatever value it
         * holds at that moment.
         */
        var sourceType = SOURCE_TYPE_COLLEGE_LIST

        fun saveKeyword(context: Context, keyword: String) {
            // Empty keywords are never stored.
            if (TextUtils.isEmpty(keyword)) return
            // saveKeywordToLocalDB runs while this call is made, before the Observable is
            // subscribed; the context must be an RxAppCompatActivity or the cast throws.
            Observable.just(saveKeywordToLocalDB(keyword))
                    .compose(RxKtSchedulers.transform(context as RxAppCompatActivity))
                    .subscribe(RxKtSchedulers.getObservable())
        }

        /**
         * 保存关键字
         */
        private fun saveKeywordToLocalDB(keyword: String): Boolean {
            val timeNow = DateUtils.getTimeNow()
            val list = SQLiteManager.daoSession.keywordHistoryEntityDao
                    .queryBuilder()
                    .where(KeywordHistoryEntityDao.Properties.Keyword.eq(keyword), KeywordHistoryEntityDao.Properties.SourceType.eq(sourceType), KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany()))
                    .list()
            // An existing keyword is not duplicated: every row matching keyword, sourceType and
            // company gets the current time, which moves it to the top of the descending history
            // query.
            if (list.size > 0) {
                list.forEach {
                    it.queryTime = timeNow
                }
                SQLiteManager.daoSession.keywordHistoryEntityDao.updateInTx(list)
            } else {
                // A keyword not yet stored becomes a new row with the same three scoping fields
                // plus the current time.
                val entity = KeywordHistoryEntity()
                entity.pkCompany = Session.getPKCompany()
                entity.keyword = keyword
                entity.queryTime = timeNow
                entity.sourceType = sourceType
                SQLiteManager.daoSession.keywordHistoryEntityDao.insert(entity)
            }
            // The result is always true and serves only as the value emitted by saveKeyword's
            // Observable.
            return true
        }

    }
}
