/*
 * Shows stored search keywords as a flexbox list inside a TrackingSearchActivity and lets the user
 * reuse or delete them. Tapping a keyword passes it to the activity. A long press marks that item
 * for deletion, moves focus to the list and hides the keyboard. An item's delete icon removes one
 * row, and the view's delete icon, after confirmation, removes all matching rows from the keyword
 * table. Each delete runs in an Rx chain built with the activity's schedulers, then updates the
 * adapter and reports to the activity through displayType.
 */
package com.dalvedor.soft.android.tracking

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.dalvedor.module.biz.demand.search.adapter.HistorySearchAdapter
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
import kotlinx.android.synthetic.main.module_tracking_history_search.view.*

class TrackingHistorySearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    // Casts again on every read, so a host that is not a TrackingSearchActivity throws
    // ClassCastException the first time a handler uses this.
    private val activity: TrackingSearchActivity
        get() = context as TrackingSearchActivity

    private lateinit var mAdHistorySearch: HistorySearchAdapter


    // initView must run first, because initEvent registers listeners on the lateinit adapter that
    // only initView assigns.
    init {
        initView()
        initEvent()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.module_tracking_history_search, this)
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        mRvHistorySearch.layoutManager = manager
        mAdHistorySearch = HistorySearchAdapter()
        mRvHistorySearch.adapter = mAdHistorySearch
    }

    private fun initEvent() {
        mIvDelete.setOnClickListener {
            AlertDialog.Builder(context)
                .setMessage("确认删除全部历史记录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _: DialogInterface?, _: Int -> deleteAllHistorySearchRecords() }
                .show()
        }
        mAdHistorySearch.setOnItemChildClickListener { _, view, position ->
            val item =
                mAdHistorySearch.getItem(position)
            when (view.id) {
                R.id.mTvKeyword ->
                    activity.setSearchContent(item!!.Keyword)
                R.id.mIvDelete ->
                    deleteSingleHistorySearchRecords(item!!.Id, position)
            }
        }
        mAdHistorySearch.setOnItemChildLongClickListener { _, view, position ->
            when (view.id) {
                R.id.mTvKeyword -> {
                    // 标记待删除的条目
                    mAdHistorySearch.setDeletePosition(position)
                    mAdHistorySearch.notifyDataSetChanged()
                    // Giving focus to the list takes it away from the activity's keyword field
                    // before the keyboard is hidden.
                    mRvHistorySearch.isFocusable = true
                    mRvHistorySearch.isFocusableInTouchMode = true
                    mRvHistorySearch.requestFocus()
                    // 如果键盘正在显示，则获取焦点时关闭键盘
                    if (KeyBoardUtils.isShowKeyboard(context, activity.getKeywordEditText())) {
                        KeyBoardUtils.hideSoftKeyboard(context, activity.getKeywordEditText())
                    }
                }
            }
            // Returns true for every child id, so any long press is consumed, not only one on
            // mTvKeyword.
            true
        }
        // A tap on the view's own area clears the pending delete mark.
        this.setOnClickListener { cancelDelete() }
    }

    private fun deleteAllHistorySearchRecords() {
        // The delete runs on subscription, on the thread the schedulers choose. An exception from
        // it reaches doOnError.
        Observable.fromCallable { executeDeleteAllHistorySearchRecordsSql() }
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext {
                // The list is cleared without reading the callable's result, and displayType is
                // called with 51 and true.
                mAdHistorySearch.replaceData(ArrayList())
                activity.displayType(
                    51,
                    true
                )
            }
            .doOnError { e ->
                ToastUtils.showShortMsg(
                    BaseSdkApplication.getApp(),
                    "删除失败:" + e.message
                )
            }
            .subscribe(RxKtSchedulers.observable)
    }

    // Selects only rows with the activity's current house type and source type and the session's
    // company, so history stored for other combinations is kept.
    private fun executeDeleteAllHistorySearchRecordsSql(): Boolean {
        //删除历史搜索记录
        val list: List<KeywordHistoryEntity?> = SQLiteManager.daoSession.keywordHistoryEntityDao.queryBuilder().where(
            KeywordHistoryEntityDao.Properties.HouseType.eq(activity.getHouseType()),
            KeywordHistoryEntityDao.Properties.SourceType.eq(activity.getSourceType()),
            KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany())
        ).list()
        // Deletes the selected rows in one transaction, so a failure leaves none of them deleted
        // and surfaces in doOnError.
        SQLiteManager.daoSession.keywordHistoryEntityDao.deleteInTx(list)
        return true
    }

    private fun deleteSingleHistorySearchRecords(
        id: Long,
        position: Int
    ) {
        // The position is captured at click time and used later in doOnNext to remove the matching
        // adapter row.
        Observable.fromCallable {
            executeDeleteSingleHistorySearchRecordsSql(
                id
            )
        }
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext { flag ->
                if (flag) {
                    // The mark is reset to -1 before the removal, so it cannot point at the item
                    // that shifts into the removed index.
                    mAdHistorySearch.setDeletePosition(-1)
                    mAdHistorySearch.remove(position)
                    // The second argument is true only when this removal emptied the list, for
                    // example when one item was left and it was just deleted.
                    activity.displayType(
                        51,
                        mAdHistorySearch.data.isEmpty()
                    )
                } else {
                    ToastUtils.showShortMsg(
                        BaseSdkApplication.getApp(),
                        "删除失败"
                    )
                }
            }
            .doOnError { e ->
                ToastUtils.showShortMsg(
                    BaseSdkApplication.getApp(),
                    "删除失败:" + e.message
                )
            }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * 封装删除的方法
     */
    private fun executeDeleteSingleHistorySearchRecordsSql(id: Long): Boolean {
        // An exception from deleteByKey goes to doOnError in the calling chain, where it is shown
        // in a toast.
        SQLiteManager.daoSession.keywordHistoryEntityDao.deleteByKey(id)
        return true
    }

    fun cancelDelete() {
        mAdHistorySearch.cancelDelete()
    }

    // Replaces the whole list, so the caller must pass every record to show.
    fun setHistorySearchRecordsData(list: List<KeywordHistoryEntity>) {
        mAdHistorySearch.replaceData(list)
    }

    fun getHistorySearchRecordsData(): List<KeywordHistoryEntity> {
        return mAdHistorySearch.data
    }
}
