/*
 * Shows saved search keywords for the current company as wrapping chips. A tap re-runs a keyword,
 * a long press enters delete mode for one entry, and a confirmed action clears them all. The host
 * supplies the data through setHistorySearchRecordsData and registers a keyword callback, a delete
 * callback and an optional EditText. Each delete runs through an Observable on the scheduler set
 * by RxKtSchedulers.transform, removes database rows through the DAO, and then updates the
 * adapter. A click on the view itself leaves delete mode.
 */
package com.dalvedor.soft.android.joke

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.search.adapter.HistorySearchAdapter
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntityDao
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.Presentation.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import io.reactivex.Observable

class JokeHistorySearchView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    private var mHistoryClickCallback: ((String) -> Unit)? = null
    /**
     * This is called with true after delete-all, and after a single delete with whether the list
     * became empty.
     */
    private var mDeleteAllCallback: ((Boolean) -> Unit)? = null
    /**
     * This is optional; a long press hides the keyboard only when it is set.
     */
    private var mKeywordEditText: EditText? = null
    /**
     * Assigned in initView. initEvent registers listeners on it, so the init block must run
     * initView first.
     */
    private lateinit var mAdHistorySearch: HistorySearchAdapter

    init {
        initView()
        initEvent()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_joke_history_search, this)
        // A row-direction flexbox starting at the left places keywords one after another and wraps
        // them onto new lines as width runs out.
        findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.mRvHistorySearch).layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        mAdHistorySearch = HistorySearchAdapter()
        findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.mRvHistorySearch).adapter = mAdHistorySearch
    }

    private fun initEvent() {
        //删除历史记录
        findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.mIvDelete).setOnClickListener {
            // Only the positive button deletes; the negative button just closes the dialog.
            AlertDialog.Builder(context)
                    .setMessage("确认删除全部历史记录？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定") { _, _ ->
                        deleteAllHistorySearchRecords()
                    }
                    .show()
        }

        // Child clicks are dispatched by view id. The keyword text passes the entry's Keyword to
        // the host, and the delete icon removes the entry by its database Id and its adapter
        // position.
        mAdHistorySearch.setOnItemChildClickListener { adapter, view, position ->
            val entity = mAdHistorySearch.getItem(position)
            when (view.id) {
                R.id.mTvKeyword -> {// 点击历史记录
                    mHistoryClickCallback?.invoke(entity!!.Keyword)
                }
                R.id.mIvDelete -> {// 点击删除单个历史记录
                    deleteSingleHistorySearchRecords(entity!!.Id, position)
                }
            }
        }

        // A long press on a keyword marks that position for deletion and redraws. It then moves
        // focus onto the RecyclerView, so the keyword field loses focus and its soft keyboard is
        // hidden if showing. Returning true marks the long press as handled.
        mAdHistorySearch.setOnItemChildLongClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mTvKeyword -> {
                    mAdHistorySearch.setDeletePosition(position)
                    mAdHistorySearch.notifyDataSetChanged()
                    findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.mRvHistorySearch).isFocusable = true
                    findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.mRvHistorySearch).isFocusableInTouchMode = true
                    findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.mRvHistorySearch).requestFocus()
                    mKeywordEditText?.let {
                        if (KeyBoardUtils.isShowKeyboard(context, it)) {
                            KeyBoardUtils.hideSoftKeyboard(context, it)
                        }
                    }
                }
            }
            true
        }
        // Tapping outside the chips clears any position marked for deletion.
        this.setOnClickListener {
            cancelDelete()
        }
    }

    /**
     * 删除全部历史记录
     */
    private fun deleteAllHistorySearchRecords() {
        // The delete is deferred until subscription, so it runs on the scheduler set by compose,
        // and an exception from the delete reaches doOnError.
        Observable
                .fromCallable { executeDeleteAllHistorySearchRecordsSql() }
                .compose(RxKtSchedulers.transform("deleteAllHistorySearchRecords"))
                .doOnNext {
                    // The adapter is emptied in memory to match the cleared table, and the host is
                    // told the list is now empty.
                    mAdHistorySearch.replaceData(mutableListOf())
                    mDeleteAllCallback?.invoke(true)
                }
                .doOnError { e -> ToastUtils.showShortMsg(BaseSdkApplication.app, "删除失败:" + e.message) }
                .subscribe(RxKtSchedulers.observable)
    }

    /**
     * 删除全部历史记录SQL
     */
    private fun executeDeleteAllHistorySearchRecordsSql(): Boolean {
        // Only the current company's rows with SourceType 64 are deleted; rows of other source types
        // and companies stay.
        val list = SQLiteManager.daoSession.keywordHistoryEntityDao
                .queryBuilder()
                .where(KeywordHistoryEntityDao.Properties.SourceType.eq(64), KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany()))
                .list()
        // deleteInTx removes all matched rows in a single transaction, so a failure does not leave
        // some of them deleted.
        SQLiteManager.daoSession.keywordHistoryEntityDao.deleteInTx(list)
        return true
    }

    /**
     * 删除单个历史记录
     */
    private fun deleteSingleHistorySearchRecords(id: Long, position: Int) {
        Observable
                .fromCallable { executeDeleteSingleHistorySearchRecordsSql(id) }
                .compose(RxKtSchedulers.transform("deleteSingleHistorySearchRecords"))
                .doOnNext { it ->
                    if (it) {
                        // The delete mark is reset before the removal, so no other row inherits it
                        // after positions shift. For example, removing the only entry leaves the
                        // data empty, so the callback receives true.
                        mAdHistorySearch.setDeletePosition(-1)
                        mAdHistorySearch.remove(position)
                        mDeleteAllCallback?.invoke(mAdHistorySearch.data.isEmpty())
                    } else {
                        ToastUtils.showShortMsg(BaseSdkApplication.app, "删除失败")
                    }
                }
                .doOnError { e -> ToastUtils.showShortMsg(BaseSdkApplication.app, "删除失败:" + e.message) }
                .subscribe(RxKtSchedulers.observable)
    }

    /**
     * 删除单个历史记录SQL
     */
    private fun executeDeleteSingleHistorySearchRecordsSql(id: Long): Boolean {
        // This deletes by primary key; the adapter row is removed separately in the subscriber.
        SQLiteManager.daoSession.keywordHistoryEntityDao.deleteByKey(id)
        return true
    }

    /**
     * This clears the adapter's delete-mode mark; it is also triggered by clicks on this view.
     */
    fun cancelDelete() {
        mAdHistorySearch.cancelDelete()
    }

    /**
     * This replaces the whole list shown; nothing is read from the database here.
     */
    fun setHistorySearchRecordsData(list: List<KeywordHistoryEntity>) {
        mAdHistorySearch.replaceData(list)
    }

    fun getHistorySearchRecordsData(): MutableList<KeywordHistoryEntity> {
        return mAdHistorySearch.data;
    }

    fun setHistoryClickCallback(callback: ((String) -> Unit)) {
        this.mHistoryClickCallback = callback
    }

    fun setDeleteAllCallback(callback: ((Boolean) -> Unit)) {
        this.mDeleteAllCallback = callback
    }

    /**
     * Used only to hide its soft keyboard when delete mode starts.
     */
    fun setKeywordEditText(editText: EditText) {
        this.mKeywordEditText = editText
    }
}
