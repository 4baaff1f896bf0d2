/*
 * Lists the current user's course credit records, fetched from the CMS server in pages of 100. The
 * page field holds the next page to request and starts at 1. Each getData call sends that page,
 * appends the rows to the adapter, advances page and tells the adapter that loading finished. When
 * a later page comes back empty, the adapter is told there is no more to load instead.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.adapter.CreditRecordAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session

class CreditRecordActivity : BaseLoadingActivity() {
    /**
     * One-based index of the next page to request; it advances only after a page's rows are added.
     */
    var page = 1
    lateinit var adapter: CreditRecordAdapter
    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_credit_record
    }

    override fun initView() {
        adapter = CreditRecordAdapter()
        findViewById<RecyclerView>(R.id.rvBoughtCreditRecord).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvBoughtCreditRecord).setAdapter(adapter)
        getData()
    }

    private fun getData() {
        // Requesting the first page drops any rows already shown, so a reload starts from an empty
        // list.
        if(page == 1) {
            adapter.getData().clear()
            adapter.notifyDataSetChanged()
        }
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
                .getCourseCredits(Session.getPKUser(), page, 100)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { resultBean ->
                    if (resultBean.isOk) {
                        val data = resultBean.data!!
                        // An empty result after the first page ends load-more and returns without
                        // changing page. An empty first page still falls through, adds nothing and
                        // moves page to 2.
                        if (page > 1) {
                            if (data.isEmpty()) {
                                adapter.loadMoreEnd()
                                return@doOnNext
                            }
                        }
                        adapter.addData(data);
                        adapter.notifyDataSetChanged()
                        // After page 1 loads, page becomes 2, so the next getData call asks for
                        // rows 101–200.
                        page++
                        adapter.loadMoreComplete()
                    }
                }.subscribe(RxKtSchedulers.getObservable())
    }
    companion object {
        /**
         * Opens this screen with a plain intent that carries no extras.
         */
        fun enterActivity(context: Context) {
            context.startActivity(Intent(context, CreditRecordActivity::class.java))
        }
    }
}
