/*
 * Lists the current user's course orders under three tabs, reloading the list from the CMS server
 * whenever a tab is picked. initView has to build the tabs and the adapter before its first
 * getData call, because getData writes into the adapter. Each successful response replaces the
 * adapter's whole data set.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.adapter.BoughtCourseAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session

class BoughtCourseActivity : BaseLoadingActivity() {

    companion object {
        /**
         * No extras are passed; the user is read from Session when data loads.
         */
        fun enterActivity(context: Context) {
            val intent = Intent(context, BoughtCourseActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initView. Any getData call before that throws an uninitialized-property error.
     */
    lateinit var adapter: BoughtCourseAdapter

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_bought_course
    }

    override fun initView() {
        findViewById<TabLayout>(R.id.tl_tab_bought_course).setTabBeans(getTabs())
        // A tab click reloads data with the tapped tab's index, and the callback fires once the
        // tab animation has finished.
        findViewById<TabLayout>(R.id.tl_tab_bought_course).setOnTabClickAfterAnimatorListener { position ->
            getData(position)
        }
        adapter = BoughtCourseAdapter(this)
        findViewById<RecyclerView>(R.id.rvBoughtCourseList).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvBoughtCourseList).adapter = adapter
        // The first load uses tab 0, so the filter sent is -1.
        getData(0)
    }

    private fun getData(position: Int) {
        val apiService = ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
        val pkUser = Session.getPKUser()
        // The order filter is the tab index shifted by one, so the first tab sends -1.
        apiService.getCourseOrders(pkUser, position - 1).compose(RxKtSchedulers.transform(this)).doOnNext {
            // Responses that are not ok are dropped and the old list stays; ok responses must
            // carry non-null data because of the data!! below.
            if (it.isOk) {
                val data = it.data
                adapter.setData(data!!)
                // The full list is redrawn, since the data set is replaced rather than patched.
                adapter.notifyDataSetChanged()
            }
        }.subscribe(RxKtSchedulers.getObservable())
    }

    private fun getTabs(): MutableList<TabBean> {
        // List order fixes the tab positions, so tabs 0, 1 and 2 send filters -1, 0 and 1 to
        // getCourseOrders.
        val list = mutableListOf<TabBean>()
        list.add(TabBean("全部"))
        list.add(TabBean("待付款"))
        list.add(TabBean("已支付"))
        return list
    }

}
