/*
 * Lists the websites recorded for the session's city. initView attaches a vertical list and its
 * adapter, then makes one request. A successful reply with data goes to the adapter, a failed
 * reply shows the server message, and a network error shows a toast. enterActivity is the entry
 * point used from the add screen.
 */
package com.dalvedor.module.biz.find.website

import android.app.Activity
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.find.R
import com.dalvedor.module.biz.find.website.adapter.WebsiteAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class ShowWebsiteActivity : BaseLoadingActivity() {
    override fun getLayoutId(): Int =
        R.layout.module_find_activity_show_website

    /**
     * Assigned in initView before the request starts, so the reply handler can use it.
     */
    private lateinit var mAdapter: WebsiteAdapter

    override fun initView() {
        val mRvWebsite: RecyclerView = findViewById(R.id.mRvWebsite)
        mRvWebsite.layoutManager = LinearLayoutManager(this)
        mAdapter = WebsiteAdapter()
        mRvWebsite.adapter = mAdapter
        getWebsiteList()
    }

    private fun getWebsiteList() {
        ApiManager.getInstance().findService.getVipHouseWebName(Session.getPKCity())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    val data = it.data
                    // A successful reply without data leaves the list as it was.
                    if (data != null) {
                        mAdapter.setDate(data)
                    }
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    companion object {
        fun enterActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ShowWebsiteActivity::class.java))
        }
    }
}
