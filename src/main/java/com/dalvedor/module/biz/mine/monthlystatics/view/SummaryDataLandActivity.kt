/*
 * Shows a table of per-person business figures passed in by the caller: a fixed header row of
 * twelve column titles, a left column of names and departments, and a body of data rows.
 * enterActivity packs the list into the intent, and initView reads it back under the same key.
 * initView then builds the three lists, links the vertical scrolling of the left column and the
 * body, and calls getData. getData fills both from that one list in the same order, so each name
 * lines up with its data row.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.monthlystatics.adapter.DailyItemAdapter
import com.dalvedor.module.biz.mine.monthlystatics.adapter.DailyReportDateAdapter
import com.dalvedor.module.biz.mine.monthlystatics.adapter.UsersItem
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.BusinessDataModel

class SummaryDataLandActivity : BaseLoadingActivity() {

    /**
     * Body rows; it receives the models unchanged and in the order they arrived.
     */
    lateinit var dailyDataAdapter: DailyReportDateAdapter
    /**
     * Left column; it gets one UsersItem per model in model order, so row n here belongs to row n
     * of dailyDataAdapter.
     */
    lateinit var dailyLeftAdapter: DailyItemAdapter
    /**
     * Header row; it holds only the fixed titles and never the models.
     */
    lateinit var dailyTopAdapter: DailyItemAdapter


    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_summary_data
    }

    /**
     * Replaced in initView by the list from the intent; the empty default only lasts until then.
     */
    var businessAllModels = arrayListOf<BusinessDataModel>()

    override fun initView() {
        // The extra is required: if the caller put no list under this key, the !! throws and
        // initView stops here.
        businessAllModels =
            intent.getParcelableArrayListExtra("businessAllModels")!!

        findViewById<RecyclerView>(R.id.rl_scroll_date).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rl_scroll_date).isNestedScrollingEnabled = false
        dailyLeftAdapter = DailyItemAdapter()
        dailyLeftAdapter.isDepartment = true
        dailyLeftAdapter.isVisible = true
        findViewById<RecyclerView>(R.id.rl_scroll_date).adapter = dailyLeftAdapter
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        val topTitleList = arrayListOf<UsersItem>(
            UsersItem("新增房源", "", ""),
            UsersItem("房源跟进", "", ""),
            UsersItem("房源带看", "", ""),
            UsersItem("抢盘", "", ""),
            UsersItem("新增客源", "", ""),
            UsersItem("客源跟进", "", ""),
            UsersItem("客源带看", "", ""),
            UsersItem("抢客", "", ""),
            UsersItem("总业绩", "", ""),
            UsersItem("售房业绩", "", ""),
            UsersItem("租房业绩", "", ""),
            UsersItem("其他业绩", "", "")
        )
        // A span count of 12 matches the twelve titles below, so all of them fit on a single
        // header row.
        findViewById<RecyclerView>(R.id.rl_business_name).layoutManager = GridLayoutManager(this,12)
        dailyTopAdapter =DailyItemAdapter()
        dailyTopAdapter.isVisible = false
        findViewById<RecyclerView>(R.id.rl_business_name).adapter =dailyTopAdapter
        // Clearing first means a second fill replaces the titles instead of appending a duplicate
        // set.
        dailyTopAdapter.data.clear()
        dailyTopAdapter.addData(topTitleList)



        findViewById<RecyclerView>(R.id.rl_daily_report).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rl_daily_report).isNestedScrollingEnabled = false

        dailyDataAdapter = DailyReportDateAdapter()
        dailyDataAdapter.type = -1
        findViewById<RecyclerView>(R.id.rl_daily_report).adapter = dailyDataAdapter

        // Copies the left column's motion onto the body. The state check matters: scrollBy moves
        // the other list without taking it out of the idle state. That list's own listener
        // therefore sees IDLE and does not send the delta back, which would otherwise echo between
        // the two lists.
        findViewById<RecyclerView>(R.id.rl_scroll_date).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    // 在这里调用右边RecyclerView的scrollBy()方法
                    findViewById<RecyclerView>(R.id.rl_daily_report).scrollBy(dx, dy);
                }
            }
        })
        // The same rule in the other direction: only a drag or fling on the body is copied to the
        // left column.
        findViewById<RecyclerView>(R.id.rl_daily_report).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Keep the left date list in sync with the report list
                    findViewById<RecyclerView>(R.id.rl_scroll_date).scrollBy(dx, dy);
                }
            }
        })
        // Must come last, after both adapters exist, because getData writes into them.
        getData()
    }

    /**
     * Builds one left-column entry per model, with an empty title, the user name and the
     * department name. For example, two models give two names on the left and two data rows in the
     * body, in the same order.
     */
    private fun getData() {
        val listUsers = mutableListOf<UsersItem>()
        businessAllModels.forEach {
            listUsers.add(UsersItem("", it.userName, it.departmentName))
        }
        dailyLeftAdapter.data.clear()
        dailyLeftAdapter.addData(listUsers)

        dailyDataAdapter.data.clear()
        dailyDataAdapter.addData(businessAllModels)
    }


    companion object {

        /**
         * The key must stay identical to the one initView reads, or the activity fails on start.
         */
        fun enterActivity(context: Context, businessAllModels: ArrayList<BusinessDataModel>) {
            val intent = Intent(context, SummaryDataLandActivity::class.java).apply {
                putParcelableArrayListExtra("businessAllModels", businessAllModels)
            }
            context.startActivity(intent)
        }
    }
}
