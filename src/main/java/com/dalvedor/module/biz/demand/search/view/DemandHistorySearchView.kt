/*
 * Shows saved search keywords as wrapping chips and handles selecting and deleting them. Its
 * context must be a DemandSearchActivity, which supplies the source type, query parameters and
 * keyword field, and receives the callbacks for a chosen keyword and for the empty state.
 * Long-pressing a chip puts that chip into delete mode in HistorySearchAdapter. Tapping its icon
 * removes that record from the greenDAO table, while the header icon deletes, after confirmation,
 * all records for the current house type, source type and company. Each deletion changes the
 * adapter only after its database call emits.
 */
package com.dalvedor.module.biz.demand.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.search.activity.DemandSearchActivity
import com.dalvedor.module.biz.demand.search.adapter.HistorySearchAdapter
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

/**
 * 需求搜索历史记录相关业务
 */
class DemandHistorySearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var mAdHistorySearch: HistorySearchAdapter

    init {
        // initView must run first, because initEvent registers listeners on the adapter that
        // initView creates.
        initView()
        initEvent()
    }

    /**
     * 初始化 view
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.module_demand_demand_history_search, this)
        //标签管理器
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        //设置主轴排列方式
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        //设置主轴对齐方式
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START

        // With a row direction and FLEX_START, chips are laid out left-aligned and wrap onto new
        // lines as space runs out.
        findViewById<RecyclerView>(R.id.mRvHistorySearch).layoutManager = flexboxLayoutManager
        mAdHistorySearch = HistorySearchAdapter()
        findViewById<RecyclerView>(R.id.mRvHistorySearch).adapter = mAdHistorySearch
    }

    /**
     * 初始化 events
     */
    private fun initEvent() {
        //删除所有历史记录
        findViewById<ImageView>(R.id.mIvDelete).setOnClickListener {
            // Nothing is deleted unless the user confirms; the cancel button only dismisses the
            // dialog.
            AlertDialog.Builder(context)
                .setMessage("确认删除全部历史记录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    deleteAllHistorySearchRecords()
                }.show()
        }

        mAdHistorySearch.setOnItemChildClickListener { _, view, position ->
            val keywordHistoryEntity = mAdHistorySearch.getItem(position)

            when (view.id) {
                R.id.mTvKeyword -> {
                    // With source type 32 the page stays open and the keyword goes to
                    // setSearchContent. Any other source type closes the page, passing 0 and the
                    // keyword.
                    if (this.getActivity().getSourceType() == 32) {
                        //纯搜索模式 不关闭页面
                        this.getActivity().setSearchContent(keywordHistoryEntity!!.Keyword)
                    } else {
                        //关闭页面
                        this.getActivity().closePage(0, keywordHistoryEntity!!.Keyword)
                    }
                }
                R.id.mIvDelete -> {
                    // Deletes by the entity's primary key Id, and removes the chip at the same
                    // position once the delete emits.
                    this.deleteSingleHistorySearchRecords(keywordHistoryEntity!!.Id, position)
                }
            }
        }

        mAdHistorySearch.setOnItemChildLongClickListener { _, view, position ->
            when (view.id) {
                R.id.mTvKeyword -> {
                    // Storing the position and then rebinding all rows shows the icon on this chip
                    // and hides it on any chip marked before.
                    mAdHistorySearch.setDeletePosition(position)
                    mAdHistorySearch.notifyDataSetChanged()

                    // Moving focus onto the list takes it away from the keyword field before the
                    // soft keyboard is hidden.
                    findViewById<RecyclerView>(R.id.mRvHistorySearch).setFocusable(true)
                    findViewById<RecyclerView>(R.id.mRvHistorySearch).setFocusableInTouchMode(true)
                    findViewById<RecyclerView>(R.id.mRvHistorySearch).requestFocus()

                    if (KeyBoardUtils.isShowKeyboard(context, this.getActivity().keywordEditText)) {
                        KeyBoardUtils.hideSoftKeyboard(context, this.getActivity().keywordEditText)
                    }
                }
            }

            // Returning true consumes the long-press, so it is not also handled as a click.
            true
        }

        // Taps that reach this container rather than a chip leave delete mode.
        this.setOnClickListener {
            //取消删除状态
            cancelDelete()
        }
    }

    /**
     * 删除当前类型的历史搜索记录
     */
    private fun deleteAllHistorySearchRecords() {
        Observable.fromCallable { executeDeleteAllHistorySearchRecordsSql() }
            .compose(RxKtSchedulers.transform(this.getActivity()))
            .doOnNext {
                // Clears all chips and tells the activity, through displayType(35, true), that no
                // history remains.
                mAdHistorySearch.replaceData(arrayListOf())
                this.getActivity().displayType(35, true)
            }.doOnError {
                ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "删除失败:" + it.message)
            }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * 删除当前房源类型和来源类型的历史记录
     */
    private fun executeDeleteAllHistorySearchRecordsSql(): Boolean {
        // Limited to the current house type, source type and company, so history saved under other
        // types or companies is kept.
        val keywordHistorys = SQLiteManager.daoSession
            .keywordHistoryEntityDao
            .queryBuilder()
            .where(
                KeywordHistoryEntityDao.Properties.HouseType.eq(this.getActivity().getQueryParams().type),
                KeywordHistoryEntityDao.Properties.SourceType.eq(this.getActivity().getSourceType()),
                KeywordHistoryEntityDao.Properties.PKCompany.eq(Session.getPKCompany()))
            .list()

        // deleteInTx removes all matched rows in one transaction; an empty match deletes nothing,
        // and the method still returns true.
        SQLiteManager.daoSession.keywordHistoryEntityDao.deleteInTx(keywordHistorys)

        return true
    }

    /**
     * 删除单个搜索关键字记录
     */
    private fun deleteSingleHistorySearchRecords(id: Long, position: Int) {
        Observable.fromCallable { executeDeleteSingleHistorySearchRecordsSql(id) }
            .compose(RxKtSchedulers.transform(this.getActivity()))
            .doOnNext {
                if (it) {
                    //重置 position
                    mAdHistorySearch.setDeletePosition(HistorySearchAdapter.DELETE_POSITION_DEFAULT)
                    mAdHistorySearch.remove(position)

                    // Passes whether any chips remain, so the activity learns when the last one is
                    // gone.
                    this.getActivity().displayType(35,
                        mAdHistorySearch.data.isEmpty())
                } else {
                    ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "删除失败")
                }
            }.doOnError {
                ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "删除失败:" + it.message)
            }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * 删除单个记录
     */
    private fun executeDeleteSingleHistorySearchRecordsSql(
        id: Long
    ): Boolean {
        // Removes the row whose primary key equals id.
        SQLiteManager.daoSession.keywordHistoryEntityDao.deleteByKey(id)
        return true
    }

    /**
     * 取消删除状态
     */
    public fun cancelDelete() {
        mAdHistorySearch.cancelDelete()
    }

    /**
     * 设置 搜索记录数据
     */
    fun setHistorySearchRecordsData(list: List<KeywordHistoryEntity>) {
        // Replaces all chips with list and refreshes the view; deletePosition is left as it is.
        mAdHistorySearch.replaceData(list)
    }

    /**
     * 获取 搜索记录数据
     */
    fun getHistorySearchRecordsData(): MutableList<KeywordHistoryEntity> {
        return mAdHistorySearch.data
    }

    /**
     * 返回事件管理的 Activity
     */
    private fun getActivity(): DemandSearchActivity {
        // The cast is unchecked, so hosting this view in any other context throws
        // ClassCastException on first use.
        return context as DemandSearchActivity
    }
}
