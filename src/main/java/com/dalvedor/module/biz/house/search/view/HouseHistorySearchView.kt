/*
 * Shows keyword search history as a flexbox list of chips inside a HouseSearchActivity, whose
 * context it casts to reach query params, source type and the keyword box. Tapping a keyword
 * either fills the activity's search box or closes the page with it. A long press marks one item
 * for deletion, and tapping the view itself clears that mark. Deletes go through RxJava: the
 * greenDAO work runs in a callable, and the result then updates the adapter and tells the activity
 * through displayType(33, empty) whether history is empty.
 */
package com.dalvedor.module.biz.house.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.biz.house.search.adapter.HistorySearchAdapter
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntityDao
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import io.reactivex.Observable
import kotlinx.android.synthetic.main.module_house_layout_house_history_search.view.*

class HouseHistorySearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Set in initView. initEvent then registers listeners on it, so it must already exist.
    private lateinit var mAdHistorySearch: HistorySearchAdapter

    // Cast on every read. This throws if the view is inflated with a context that is not a
    // HouseSearchActivity.
    private val activity: HouseSearchActivity
        get() {
            return context as HouseSearchActivity
        }

    // Order matters: initEvent uses the inflated views and the adapter that initView creates.
    init {
        initView()
        initEvent()
    }

    private fun initView() {
        // Inflates into this view, so the synthetic mRvHistorySearch and mIvDelete resolve to its
        // children.
        LayoutInflater.from(context).inflate(R.layout.module_house_layout_house_history_search, this)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        mRvHistorySearch.layoutManager = layoutManager
        mAdHistorySearch = HistorySearchAdapter()
        mRvHistorySearch.adapter = mAdHistorySearch
    }

    private fun initEvent() {
        // The clear-all icon asks for confirmation first. The null negative listener only
        // dismisses the dialog.
        mIvDelete.setOnClickListener {
            AlertDialog.Builder(context)
                .setMessage("确认删除全部历史记录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    deleteAllHistorySearchRecords()
                }
                .show()
        }
        // Item children are the keyword text and its per-row delete icon, told apart by view id.
        mAdHistorySearch.setOnItemChildClickListener { _, view, i ->
            val item = mAdHistorySearch.getItem(i)
            when (view.id) {
                R.id.mTvKeyword -> {
                    // For source type 16 or 23, the tap is tracked (event 67 with the house type,
                    // then 511) and the keyword goes into the search box. Any other source closes
                    // the page with code 0 and the keyword.
                    if (activity.getSourceType() == 16 || activity.getSourceType() == 23) {
                        TrackUtil.add(67, params = mapOf(Pair("house_type", activity.getQueryParams().houseType)))
                        TrackUtil.add(511)
                        activity.setSearchContent(item!!.Keyword)
                    } else {
                        activity.closePage(0, item!!.Keyword)
                    }
                }
                R.id.mIvDelete -> {
                    // The database Id selects the row to delete. The position is used afterwards
                    // to remove it from the adapter.
                    deleteSingleHistorySearchRecords(item!!.Id, i)
                }
            }
        }
        // Always returns true, so the long press counts as handled.
        mAdHistorySearch.setOnItemChildLongClickListener { _, view, i ->
            if (view.id == R.id.mTvKeyword) {
                // Marks this row for deletion. All rows are redrawn so the previous mark
                // disappears.
                mAdHistorySearch.setDeletePosition(i)
                mAdHistorySearch.notifyDataSetChanged()
                // Focusing the list pulls focus away from the keyword field. The keyboard is
                // hidden only if it is showing.
                mRvHistorySearch.isFocusable = true
                mRvHistorySearch.isFocusableInTouchMode = true
                mRvHistorySearch.requestFocus()
                if (KeyBoardUtils.isShowKeyboard(context, activity.keywordEditText)) {
                    KeyBoardUtils.hideSoftKeyboard(context, activity.keywordEditText)
                }
            }
            true
        }
        setOnClickListener { cancelDelete() }
    }

    /**
     * 删除所有历史搜索记录
     */
    private fun deleteAllHistorySearchRecords() {
        // The delete runs on subscription, on the thread the schedulers choose. An exception from
        // it reaches doOnError.
        Observable.fromCallable { executeDeleteAllHistorySearchRecordsSql() }
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext {
                // Clears the adapter without querying again, and displayType(33, true) reports
                // that history is empty.
                mAdHistorySearch.replaceData(ArrayList())
                activity.displayType(33, true)
            }
            .doOnError { e ->
                ToastUtils.showShortMsg(BaseSdkApplication.app, "删除失败:" + e.message)
            }
            .subscribe(RxKtSchedulers.observable)
    }

    // Returns true whenever deleteInTx does not throw. Failures reach the caller's doOnError
    // rather than returning false.
    private fun executeDeleteAllHistorySearchRecordsSql(): Boolean {
        // Only rows for the current house type, source type and company are removed. History kept
        // for other lists and companies stays.
        val list = SQLiteManager.daoSession.keywordHistoryEntityDao.queryBuilder()
            .where(
                KeywordHistoryEntityDao.Properties.HouseType.eq(activity.getQueryParams().houseType),
                KeywordHistoryEntityDao.Properties.SourceType.eq(activity.getSourceType()),
                KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany())
            ).list()
        SQLiteManager.daoSession.keywordHistoryEntityDao.deleteInTx(list)
        return true
    }

    /**
     * 删除单条历史搜索记录
     */
    private fun deleteSingleHistorySearchRecords(id: Long, position: Int) {
        // Example: with one row left, deleting it empties the data, so displayType(33, true) is
        // sent.
        Observable.fromCallable { executeDeleteSingleHistorySearchRecordsSql(id) }
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext { isSuccess ->
                if (isSuccess) {
                    // The mark is reset to -1 before removal, so no row stays marked once
                    // positions shift.
                    mAdHistorySearch.setDeletePosition(-1)
                    mAdHistorySearch.remove(position)
                    activity.displayType(33, mAdHistorySearch.getData().isEmpty())
                } else {
                    ToastUtils.showShortMsg(BaseSdkApplication.app, "删除失败")
                }
            }
            .doOnError { e ->
                ToastUtils.showShortMsg(BaseSdkApplication.app, "删除失败:" + e.message)
            }
            .subscribe(RxKtSchedulers.observable)
    }

    private fun executeDeleteSingleHistorySearchRecordsSql(id: Long): Boolean {
        // Deletes by primary key only. The house type, source and company filters of the clear-all
        // path do not apply here.
        SQLiteManager.daoSession.keywordHistoryEntityDao.deleteByKey(id)
        return true
    }

    // Clears any row marked by a long press.
    fun cancelDelete() {
        mAdHistorySearch.cancelDelete()
    }

    // Only replaces what is shown; the database is untouched.
    fun setHistorySearchRecordsData(list: List<KeywordHistoryEntity>) {
        mAdHistorySearch.replaceData(list)
    }

    // Returns the adapter's list rather than a fresh database query.
    fun getHistorySearchRecordsData(): MutableList<KeywordHistoryEntity> {
        return mAdHistorySearch.getData()
    }
}
