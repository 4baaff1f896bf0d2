/*
 * Shows a paged, searchable list of smart keys and returns the tapped key's name and id to the
 * caller. The initial load, load-more, pull-to-refresh, search and a return from the add screen
 * all set page and call getKeys. getKeys writes page and keyword into one shared request before
 * asking the view model for data. The observer merges each result into the adapter through
 * dealRefreshData, using the current page and a size of 20.
 */
package com.dalvedor.module.biz.mine.smartlock.activity

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.dalvedor.module.biz.mine.databinding.ActivitySelectSmartLockBinding
import com.dalvedor.module.biz.mine.smartlock.adapter.SelectSmartLockAdapter
import com.dalvedor.module.biz.mine.smartlock.vm.SelectSmartLockViewModel
import com.dalvedor.module.sdk.net.apis.key.req.SelectSmartLockReq
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrDefaultHandler
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrFrameLayout
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class SelectSmartLockActivity : BaseVmVbActivity<SelectSmartLockViewModel, ActivitySelectSmartLockBinding>() {
    companion object {
        private const val REQUEST_CODE_ADD = 100
    }

    /**
     * The page size of 20 is repeated in dealRefreshData below, so both values must be changed
     * together.
     */
    private val req = SelectSmartLockReq(pageSize = 20)

    private val adapter = SelectSmartLockAdapter()
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        adapter.setLoadMoreView(CommonLoadMoreView())
        adapter.setEnableLoadMore(true)
        adapter.setPreLoadNumber(10)
        adapter.setOnLoadMoreListener({
            // Load-more moves to the next page and reuses req.keyword, so the active search filter
            // is kept. Pull-to-refresh does the same, starting from page 1.
            page++
            getKeys(req.keyword)
        }, mViewBind.rvList)
        mViewBind.rvList.adapter = adapter
        mViewBind.emptyLayout.tvEmptyTip.text = "暂无未绑定房源的智能钥匙，请先添加~"
        mViewBind.ptrLayout.ptrHandler = object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                page = 1
                getKeys(req.keyword)
            }
        }
        // The first load uses page 1 and an empty keyword.
        getKeys()
    }

    /**
     * Callers that omit the keyword clear the search. Here only the first load does that.
     */
    private fun getKeys(keyword: String = "") {
        req.page = page
        req.keyword = keyword
        mViewModel.getKeyDetailSmartKeys(req)
    }

    override fun createObserver() {
        mViewModel.keysLiveData.observe(this) {
            PtrDefaultHandler.dealRefreshData(
                mViewBind.ptrLayout,
                adapter,
                it,
                adapter.data,
                page,
                20,
                mViewBind.emptyLayout.rlEmptyContainer,
            )
        }
    }

    override fun initEvent() {
        mViewBind.tvAdd.setOnShakeLessClickListener {
            LauncherNew.enterAddSmartLock(this, 2, REQUEST_CODE_ADD)
        }
        adapter.setOnItemShakeLessClickListener { _, position ->
            val key = adapter.data[position]
            val intent = Intent()
            intent.putExtra("lockName", key.lockName)
            intent.putExtra("smartKeyId", key.smartKeyId)
            // Returns result code 1 with the lockName and smartKeyId extras, which the caller
            // reads under those keys.
            setResult(1, intent)
            finish()
        }

        // Only the search action is handled and consumed. A new search restarts from page 1 using
        // the typed text.
        mViewBind.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = v.text.toString()
                page = 1
                getKeys(keyword)
                true
            } else {
                false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts to any returned data from the add screen whatever the resultCode. The new lock's
        // name becomes the search text, and the list reloads from page 1 filtered by it, or
        // unfiltered if the name is missing.
        if (requestCode == REQUEST_CODE_ADD && data != null) {
            val stringExtra = data.getStringExtra("lockName") ?: ""
            mViewBind.etSearch.setText(stringExtra)
            page = 1
            getKeys(stringExtra)
        }
    }
}
