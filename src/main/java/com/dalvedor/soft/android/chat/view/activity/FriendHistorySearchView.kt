/*
 * Shows recent search keywords as wrapping chips, read from a local keyword-history table filtered
 * by source type and current company. Layout inflation and adapter setup happen in init before any
 * listener is registered, because the listeners use that adapter. Tapping a chip passes its
 * keyword to itemClickListener. Long-pressing a chip marks it for deletion, and tapping its delete
 * icon removes the row from the database and then from the adapter. The view's own delete icon
 * wipes all matching rows after a confirmation. Each delete runs through an Rx chain and then
 * notifies the hosting search activity, while companion helpers read the latest keywords and save
 * one.
 */
package com.dalvedor.soft.android.chat.view.activity

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog

import com.dalvedor.module.biz.house.search.adapter.HistorySearchAdapter
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntityDao
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.Presentation.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import io.reactivex.Observable

import kotlinx.android.synthetic.main.chat_history_search.view.*

class FriendHistorySearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr) {

    // Assigned in initView; touching it before init finishes throws
    // UninitializedPropertyAccessException.
    private lateinit var mAdHistorySearch: HistorySearchAdapter
    // Receives the keyword of a tapped chip; nothing happens when it is null.
    var itemClickListener: ((String) -> Unit)? = null

    // Only delete-all filters by this field; the companion methods take their own sourceType, so
    // callers must keep the two values matching.
    var sourceType: Int = 48

    // initView must run first: initEvent attaches listeners to the adapter and views it creates.
    init {
        initView()
        initEvent()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.chat_history_search, this)

        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        // ROW with FLEX_START lays chips left to right and wraps them onto new lines as width runs
        // out.
        mRvHistorySearch.layoutManager = flexboxLayoutManager
        mAdHistorySearch = HistorySearchAdapter()
        mRvHistorySearch.adapter = mAdHistorySearch
    }

    private fun initEvent() {
        mIvDelete.setOnClickListener {
            AlertDialog.Builder(context)
                .setMessage("确认删除全部历史记录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ -> deleteAllHistorySearchRecords() }
                .show()
        }

        //点击聊天历史的事件
        mAdHistorySearch.setOnItemChildClickListener { adapter, view, position ->
            val dbChatHistoryCompanyUser = mAdHistorySearch.getItem(position)
            when (view.id) {
                R.id.mTvKeyword -> {
                    itemClickListener?.invoke(dbChatHistoryCompanyUser?.Keyword!!)
                }
                // Deletes by primary key and passes the adapter position, so the table and the
                // list drop the same item.
                R.id.mIvDelete ->{
                    //删除指定的记录
                    val pk = dbChatHistoryCompanyUser?.Id!!
                    //删除对应记录 以及刷新列表数据
                    deleteSingleHistorySearchRecords(pk, position)
                }
            }
        }

        mAdHistorySearch.setOnItemChildLongClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mTvKeyword -> {
                    // The stored position tells the adapter which chip shows its delete icon;
                    // notifyDataSetChanged redraws every chip, so a previously marked one loses
                    // its icon.
                    mAdHistorySearch.setDeletePosition(position)
                    mAdHistorySearch.notifyDataSetChanged()

                    //重点在这里，让recycleview获取到焦点
                    mRvHistorySearch.isFocusable = true
                    mRvHistorySearch.isFocusableInTouchMode = true
                    mRvHistorySearch.requestFocus()
                }
            }
            // Returning true consumes the long press.
            true
        }

        // A tap anywhere else on this view clears the pending delete mark.
        setOnClickListener {
            cancelDelete()
        }
    }

    private fun deleteAllHistorySearchRecords() {
        // The delete runs on subscription, on the thread the transformer chooses, and an exception
        // from it reaches doOnError. The context must be an RxAppCompatActivity, or the cast throws.
        Observable.fromCallable { executeDeleteAllHistorySearchRecordsSql() }
            .compose(RxKtSchedulers.transform(context as RxAppCompatActivity))
            .doOnNext {
                // The list is emptied only after the delete emits, and handleDeleteHistory then
                // receives that empty list.
                mAdHistorySearch.replaceData(arrayListOf<KeywordHistoryEntity>())
                handleDeleteHistory(mAdHistorySearch.data)
            }
            .doOnError {
                ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "删除失败:${it.message}")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    // Tells the hosting activity the history changed: SearchChatActivity gets null,
    // SearchCompanyUserActivity gets the remaining items, and any other context is ignored.
    private fun handleDeleteHistory(data: MutableList<KeywordHistoryEntity>) {
        when (context!!) {
            is SearchChatActivity -> {
                (context as SearchChatActivity).checkHistoryList(null)
            }
            is SearchCompanyUserActivity -> (context as SearchCompanyUserActivity).checkHistoryList(data)
        }
    }

    private fun executeDeleteAllHistorySearchRecordsSql(): Boolean {
        // Filtered by sourceType and company, like the query below, so other companies' rows stay.
        val list = SQLiteManager.daoSession.keywordHistoryEntityDao.queryBuilder()
            .where(KeywordHistoryEntityDao.Properties.SourceType.eq(sourceType), KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany()))
            .list()
        // deleteInTx removes the whole list in one transaction; the method then returns true
        // whatever happened, so failures reach callers only as exceptions.
        SQLiteManager.daoSession.keywordHistoryEntityDao.deleteInTx(list)
        return true
    }


    private fun deleteSingleHistorySearchRecords(pk: Long, position: Int) {
        // As with delete-all, the row is removed on subscription, off the calling thread.
        Observable.fromCallable { executeDeleteSingleHistorySearchRecordsSql(pk) }
            .compose(RxKtSchedulers.transform(context as RxAppCompatActivity))
            .doOnNext {
                if (it) {
                    // The mark is reset before removal, so no other chip stays marked once
                    // positions shift.
                    mAdHistorySearch.setDeletePosition(-1)
                    // Uses the position captured at click time, so the adapter must not have
                    // changed while the delete ran.
                    mAdHistorySearch.remove(position)
                    handleDeleteHistory(mAdHistorySearch.data)
                } else {
                    ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "删除失败")
                }
            }
            .doOnError {
                ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "删除失败:${it.message}")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun executeDeleteSingleHistorySearchRecordsSql(pk: Long): Boolean {
        // Deletes by primary key alone, without checking sourceType or company.
        SQLiteManager.daoSession.keywordHistoryEntityDao.deleteByKey(pk)
        return true
    }

    // Public so a host screen can clear the marked chip, for example when focus moves away.
    fun cancelDelete() {
        mAdHistorySearch.cancelDelete()
    }

    fun setHistorySearchRecordsData(list: List<KeywordHistoryEntity>) {
        // Replaces all chips with the given list, such as the result of
        // getHistorySearchRecordsByLocalDB.
        mAdHistorySearch.replaceData(list)
    }

    /****************************************************************************************************
     *                                        以下是静态的方法                                             */
    companion object {
        // 获取历史搜索记录
        fun getHistorySearchRecordsByLocalDB(sourceType: Int): MutableList<KeywordHistoryEntity> {
            // Newest first by QueryTime and capped at ten, so with 12 stored rows the two oldest
            // are left out.
            return SQLiteManager.daoSession.keywordHistoryEntityDao.queryBuilder()
                .where(
                    KeywordHistoryEntityDao.Properties.SourceType.eq(sourceType),
                    KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany())
                )
                .orderDesc(KeywordHistoryEntityDao.Properties.QueryTime)
                .limit(10)
                .list()
        }

        // 保存/修改搜索关键字
        fun saveKeyword(keyword: String,sourceType: Int) {
            // An empty keyword is never stored.
            if (TextUtils.isEmpty(keyword)) {
                return
            }
            // single quotes are doubled so the keyword stays a SQL string literal
            val escapedKeyword = keyword.replace("'", "''")
            // Finds an existing row with the same company, keyword and source type.
            val DB_ChatHistory = SQLiteManager.queryRawOne(
                KeywordHistoryEntity::class.java,
                "where PKCompany='${Session.getPKCompany()}' and Keyword='$escapedKeyword' and SourceType=$sourceType"
            )
            // Reusing the found row makes insertOrReplace update it, so a keyword stays one row;
            // otherwise a new entity is built for the current company.
            val chatHistory = DB_ChatHistory ?: KeywordHistoryEntity().also {
                it.setPKCompany(Session.getPKCompany())
                it.setKeyword(keyword)
                it.setSourceType(sourceType)
            }
            // Refreshing QueryTime moves a repeated keyword to the front of the newest-first
            // query.
            chatHistory.setQueryTime(DateUtils.getTimeNow())
            SQLiteManager.daoSession.keywordHistoryEntityDao.insertOrReplace(chatHistory)
        }
    }

}
