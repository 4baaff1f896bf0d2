/*
 * Lets the user search approvals by keyword and keeps a per-user keyword history in the local
 * database. The launching screen passes an ApprovalSearchEntity, which seeds an
 * ApprovalListFragment placed in mFrameLayout. Every search path (the search button, the IME
 * search key, a history keyword, emptying the text) ends in the mTvSearch click handler. That
 * handler either hides the results and reloads history, or writes the keyword into the fragment's
 * searchEntity and refreshes it. When a refresh reports at least one result, the typed keyword is
 * saved or bumped in history, so history only holds keywords that found something.
 */
package com.dalvedor.module.biz.mine.approval.list

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.list.adapter.ApprovalHistoryAdapter
import com.dalvedor.module.biz.mine.approval.list.entity.ApprovalSearchEntity
import com.dalvedor.module.biz.mine.approval.list.fragment.ApprovalListFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntityDao
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.android.synthetic.main.module_mine_activity_approval_search.*

/**
 * 审批搜索记录
 */
class ApprovalSearchActivity : BaseLoadingActivity() {

    // Read once, on first use; the !! throws if the activity was started without the
    // "searchEntity" extra that enterActivity puts in.
    private val searchEntity: ApprovalSearchEntity by lazy {
        intent.getParcelableExtra("searchEntity")!!
    }

    private lateinit var mAdapter: ApprovalHistoryAdapter
    private lateinit var showFragment: ApprovalListFragment

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_approval_search
    }

    override fun initView() {
        mRvHistory.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        mAdapter = ApprovalHistoryAdapter().apply {
            // Tapping a history keyword fills the box, moves the cursor to its end and runs the
            // same search as the button.
            setOnItemClickListener {
                mEtKeyWord.setText(it)
                mEtKeyWord.setSelection(it.length)
                mTvSearch.callOnClick()
            }
        }
        mRvHistory.adapter = mAdapter

        showFragment = ApprovalListFragment.newInstance(searchEntity).apply {
            // Saves history only after a refresh with results: searching "ab" with 0 hits leaves
            // history unchanged, while 3 hits adds or bumps "ab". The keyword is read from the box
            // when the refresh reports, not when the search started.
            setOnRefreshedListener { totalCount ->
                if (totalCount > 0) {
                    val keyword = this@ApprovalSearchActivity.mEtKeyWord.text.toString().trim()
                    addHistory(keyword)
                }
            }
        }
        // commitAllowingStateLoss lets the add go through even if the activity state was already
        // saved.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.mFrameLayout, showFragment)
            commitAllowingStateLoss()
        }
        // Fills the history keywords and the empty view before any search runs.
        searchHistory()
    }

    override fun initEvent() {
        mEtKeyWord.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mTvSearch.callOnClick()
            }
            // Returning false leaves the action unconsumed, so the IME's default handling still
            // runs.
            false
        }
        mEtKeyWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the clear icon only while there is text; emptying the box by any means returns
            // to the history view through the empty branch of the search handler.
            override fun afterTextChanged(s: Editable?) {
                mIvClean.visibility = if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
                if (TextUtils.isEmpty(s.toString())) {
                    mTvSearch.callOnClick()
                }
            }
        })
        mTvSearch.setOnClickListener {
            val keyword = mEtKeyWord.text.toString().trim()
            // The keyword is trimmed, so input of only spaces counts as empty: results hide and
            // history reloads.
            if (keyword.isEmpty()) {
                mFrameLayout.visibility = View.GONE
                searchHistory()
            } else if (keyword.length < 2) {
                ToastUtils.showShortMsg(this, "至少输入两个字符")
            } else {
                // The keyword is written into the fragment's own entity before refreshing, so the
                // reload queries with it.
                showFragment.searchEntity.keyword = keyword
                showFragment.refreshData(true, true)

                mFrameLayout.visibility = View.VISIBLE
                // The empty view is shared with searchHistory, which shows it when there is no
                // history; it is hidden once results are shown.
                mLlResultEmpty.visibility = View.GONE
            }
        }

        mIvClean.setOnClickListener {
            mEtKeyWord.text.clear()
            mTvSearch.callOnClick()
        }

        mIvHistoryClean.setOnClickListener {
            // History is deleted only on the positive button; the negative one just closes the
            // dialog.
            val dialog = AlertDialogFragment.newInstance(null, "确认删除全部历史记录？", object : AlertDialogFragment.OnButtonClickListener {
                override fun onPositiveClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()
                    deleteHistory()
                }

                override fun onNegativeClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()
                }
            })
            dialog.show(supportFragmentManager, "simple_alert_dialog")
        }

        mIvBack.setOnClickListener {
            finish()
        }

    }

    /**
     * 搜索历史记录
     */
    private fun searchHistory() {
        // Newest ten keywords for the signed-in user and source type 30; older rows stay in the
        // table but are not shown.
        val searchHistoryList = SQLiteManager.daoSession.keywordHistoryEntityDao.queryBuilder()
                .where(KeywordHistoryEntityDao.Properties.PKUser.eq(Session.getPKUser()), KeywordHistoryEntityDao.Properties.SourceType.eq(30))
                .orderDesc(KeywordHistoryEntityDao.Properties.QueryTime)
                .limit(10)
                .list()
        mAdapter.setData(searchHistoryList)
        // With no rows, the history block hides and the empty view shows in its place.
        mClHistory.visibility = if (searchHistoryList.isEmpty()) View.GONE else View.VISIBLE
        mLlResultEmpty.visibility = if (searchHistoryList.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 添加或更新关键词搜索历史记录
     */
    private fun addHistory(keyword: String) {
        // Looks for an existing row with this user, source type 30 and the exact keyword, so each
        // keyword keeps one row.
        val historyList = SQLiteManager.daoSession.keywordHistoryEntityDao.queryBuilder()
                .where(KeywordHistoryEntityDao.Properties.PKUser.eq(Session.getPKUser()),
                        KeywordHistoryEntityDao.Properties.SourceType.eq(30),
                        KeywordHistoryEntityDao.Properties.Keyword.eq(keyword))
                .list()
        // A new keyword gets a row stamped now; a known one only has QueryTime of its first match
        // refreshed, which moves it to the top of the descending list in searchHistory.
        if (historyList.isEmpty()) {
            SQLiteManager.daoSession.keywordHistoryEntityDao.insertOrReplace(KeywordHistoryEntity().apply {
                PKUser = Session.getPKUser()
                SourceType = 30
                Keyword = keyword
                QueryTime = DateUtils.getTimeNow()
            })
        } else {
            SQLiteManager.daoSession.keywordHistoryEntityDao.insertOrReplaceInTx(historyList[0].apply {
                QueryTime = DateUtils.getTimeNow()
            })
        }
    }

    /**
     * 点删除全部按钮，删除本地全部搜索记录
     */
    fun deleteHistory() {
        //删掉
        SQLiteManager.daoSession.keywordHistoryEntityDao.queryBuilder()
                .where(KeywordHistoryEntityDao.Properties.PKUser.eq(Session.getPKUser()), KeywordHistoryEntityDao.Properties.SourceType.eq(30))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities()
        // After every history row of this user and source type 30 is deleted in one statement,
        // reloading hides the history block and shows the empty view.
        searchHistory()
    }

    companion object {
        /**
         * Packs the entity under the "searchEntity" key that the lazy field reads.
         */
        fun enterActivity(activity: Activity, entity: ApprovalSearchEntity) {
            activity.startActivity(
                    Intent(activity, ApprovalSearchActivity::class.java).apply {
                        putExtra("searchEntity", entity)
                    }
            )
        }
    }
}
