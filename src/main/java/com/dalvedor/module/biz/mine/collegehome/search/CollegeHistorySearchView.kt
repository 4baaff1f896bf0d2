/*
 * Shows saved search keywords in a RecyclerView laid out by a FlexboxLayoutManager and lets the
 * user pick or delete them. The hosting CollegeSearchActivity supplies the search field,
 * sourceType and page display. Tapping a keyword sends it to that activity. Per-item and
 * delete-all actions run greenDAO deletions inside RxJava observables, then update the adapter and
 * the activity's page. A long press marks an item on the adapter for deletion, and a click on this
 * view clears that mark. The list is filled from outside through setHistorySearchRecordsData.
 */
package com.dalvedor.module.biz.mine.collegehome.search

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.search.adapter.CollegeSearchAdapter
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntityDao
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import io.reactivex.Observable

import kotlinx.android.synthetic.main.module_mine_layout_college_history_search.view.*

class CollegeHistorySearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {


    // Assigned in initView; initEvent attaches listeners to it, so it must exist before initEvent
    // runs.
    private lateinit var mCollegeSearchAdapter: CollegeSearchAdapter

    // Order matters: initEvent uses the inflated views and the adapter created in initView, so
    // swapping these calls would throw on the uninitialized adapter.
    init {
        initView()
        initEvent();
    }


    private fun initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.module_mine_layout_college_history_search, this)
        // ROW with FLEX_START places keywords left to right from the start edge, so short keywords
        // share a line.
        val flexboxLayoutManager = FlexboxLayoutManager(getContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        mRvCollegeHistorySearch.layoutManager = flexboxLayoutManager

        mCollegeSearchAdapter = CollegeSearchAdapter();
        mRvCollegeHistorySearch.adapter = mCollegeSearchAdapter;
    }

    private fun initEvent() {
        // Clearing everything needs confirmation; the negative button has no listener, so it only
        // dismisses the dialog.
        mIvDelete.setOnClickListener {
            AlertDialog.Builder(context)
                    .setMessage("\u786e\u8ba4\u5220\u9664\u5168\u90e8\u5386\u53f2\u8bb0\u5f55\uff1f")
                    .setNegativeButton("\u53d6\u6d88", null)
                    .setPositiveButton("\u786e\u5b9a") { dialog, which ->
                        deleteAllHistorySearchRecords()
                    }
                    .show();

        }

        // Only the keyword text and the per-item delete icon are handled; clicks on other child
        // ids are ignored.
        mCollegeSearchAdapter.setOnItemChildClickListener { adapter, view, position ->
            val keywordHistoryEntity = mCollegeSearchAdapter.getItem(position)

            when (view.id) {
                R.id.mTvKeyword -> {
                    activity.setSearchContent(keywordHistoryEntity!!.Keyword)
                }
                R.id.mIvDelete -> {
                    // The database Id drives the delete, and the adapter position is kept to
                    // remove the row once the delete succeeds.
                    deleteSingleHistorySearchRecords(keywordHistoryEntity!!.Id, position);
                }
            }
        }

        // Long press on a keyword marks it for deletion and hides the soft keyboard
        mCollegeSearchAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mTvKeyword -> {
                    mCollegeSearchAdapter.setDeletePosition(position)
                    mCollegeSearchAdapter.notifyDataSetChanged()
                    // Making the list focusable and requesting focus pulls focus onto the list.
                    mRvCollegeHistorySearch.isFocusable = true
                    mRvCollegeHistorySearch.isFocusableInTouchMode = true
                    mRvCollegeHistorySearch.requestFocus()
                    if (KeyBoardUtils.isShowKeyboard(context, activity.getKeywordEditText())) {
                        KeyBoardUtils.hideSoftKeyboard(context, activity.getKeywordEditText());
                    }
                }

            }
            // Returning true reports the long press as handled.
            true
        }

        // A click on this view's own area clears any pending delete mark.
        setOnClickListener { cancelDelete() }
    }

    private fun deleteAllHistorySearchRecords() {
        // The delete runs on subscription, on the thread the transformer chooses. An exception from
        // it reaches doOnError.
        Observable.fromCallable { executeDeleteAllHistorySearchRecordsSql() }
                .compose(RxKtSchedulers.transform(activity))
                .doOnNext {
                    // All matching rows are gone, so the adapter is emptied directly instead of
                    // reloading from the database.
                    mCollegeSearchAdapter.replaceData(ArrayList<KeywordHistoryEntity>())

                    // After a delete-all, the empty page is always requested.
                    activity.displayType(528, isShowEmptyPage = true)
                }
                .doOnError {
                    ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "\u5220\u9664\u5931\u8d25:" + it.message)
                }
                .subscribe(RxKtSchedulers.getObservable())
    }


    // Only the current company's rows whose SourceType matches the activity's sourceType are
    // removed, so history kept for other source types and companies survives.
    private fun executeDeleteAllHistorySearchRecordsSql(): Boolean {
        // Matching rows are loaded first, then removed in one transaction; if none match, nothing
        // is deleted.
        var list = SQLiteManager.getDaoSession()
                .keywordHistoryEntityDao
                .queryBuilder()
                .where(KeywordHistoryEntityDao.Properties.SourceType.eq(activity.getSourceType()), KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany()))
                .list()
        SQLiteManager.getDaoSession().keywordHistoryEntityDao.deleteInTx(list)
        return true;
    }


    private fun deleteSingleHistorySearchRecords(id: Long, position: Int) {
        // Same scheduling and error path as the delete-all flow, but for one primary key.
        Observable.fromCallable { executeDeleteSingleHistorySearchRecordsSql(id) }
                .compose(RxKtSchedulers.transform(activity))
                .doOnNext {
                    if (it) {
                        // The mark is reset to -1 before removal, so no row stays marked once the
                        // marked item is gone.
                        mCollegeSearchAdapter.setDeletePosition(-1)
                        mCollegeSearchAdapter.remove(position)

                        // The empty page is requested only when this removal emptied the list, for
                        // example going from one item to zero.
                        activity.displayType(528, isShowEmptyPage = mCollegeSearchAdapter.data.isEmpty())
                    } else {
                        ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "\u5220\u9664\u5931\u8d25")
                    }


                }
                .doOnError {
                    ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "\u5220\u9664\u5931\u8d25:" + it.message)
                }
                .subscribe(RxKtSchedulers.getObservable())
    }


    private fun executeDeleteSingleHistorySearchRecordsSql(id: Long): Boolean {
        // Deletes by primary key alone, with no sourceType or company filter as in the delete-all
        // query.
        SQLiteManager.getDaoSession()
                .keywordHistoryEntityDao
                .deleteByKey(id)
        return true;
    }

    fun cancelDelete() {
        mCollegeSearchAdapter.cancelDelete()
    }

    // Only swaps the adapter's list; no database read happens here.
    fun setHistorySearchRecordsData(list: List<KeywordHistoryEntity>) {
        mCollegeSearchAdapter.replaceData(list)
    }

    // Returns the adapter's current list, which reflects any removals made here.
    fun getHistorySearchRecordsData(): List<KeywordHistoryEntity> = mCollegeSearchAdapter.data

    // The context is cast on every access, so hosting this view in any other context throws
    // ClassCastException.
    private val activity: CollegeSearchActivity
        get() = getContext() as CollegeSearchActivity
}
