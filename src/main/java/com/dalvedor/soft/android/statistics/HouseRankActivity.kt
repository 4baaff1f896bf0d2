/*
 * Shows a ranking of the current company's houses in three tabs and lets the user pass the shown
 * rows to a poster-share screen. initView sets up the tabs, list, back button and share button,
 * then loads house type 1. Each tab click sets requestedHouseType and calls getHouseList, which
 * applies a response to HouseRankAdapter only if it still matches the latest request. houseType
 * records the type whose rows are on screen. The share path converts those rows from adapter.list
 * into HouseListEntity objects tagged with that type before calling Launcher.
 */
package com.dalvedor.soft.android.statistics

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.chat.rxservice.AssistantService
import com.dalvedor.soft.android.presentation.R

class HouseRankActivity : BaseLoadingActivity() {
    /**
     * Created in initView before the first getHouseList call. The response handler and the share
     * click both read it, so neither may run before initView.
     */
    lateinit var adapter: HouseRankAdapter

    /**
     * Type of the rows currently on screen. It changes only when a response for the latest request
     * carries non-null rank items, so it can lag behind the selected tab while a load is pending
     * or after a failed one.
     */
    var houseType = 1

    /**
     * Type most recently asked for. It starts equal to houseType (1), so the first load in
     * initView passes the match check in getHouseList.
     */
    private var requestedHouseType = houseType

    companion object {
        /**
         * Starts the screen with no extras, and nothing in this activity reads any.
         */
        fun enterActivity(context: Context) {
            context.startActivity(Intent(context, HouseRankActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.module_message_activity_house_rank
    }

    override fun initView() {
        findViewById<TabLayout>(R.id.tl_tab_house_rank).setTabBeans(listOf(TabBean("二手房"), TabBean("租房"), TabBean("新房")))
        // Only when Session.isDalvedor is false are the header and tabs recoloured with the theme
        // colour and white text.
        if (!Session.isDalvedor) {
            findViewById<LinearLayout>(R.id.llContainer).background = ContextCompat.getDrawable(this, com.dalvedor.optimize.R.color.theme_color)
            findViewById<TabLayout>(R.id.tl_tab_house_rank).background = ContextCompat.getDrawable(this, com.dalvedor.optimize.R.color.theme_color)
            findViewById<TabLayout>(R.id.tl_tab_house_rank).setSelectedTextColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.white))
            findViewById<TabLayout>(R.id.tl_tab_house_rank).setIndicatorColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.white))
            findViewById<TextView>(R.id.tv_rank_share).setTextColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.white))
        }
        // Must exist before getHouseList below, because its response writes straight into the
        // adapter.
        adapter = HouseRankAdapter()
        findViewById<RecyclerView>(R.id.rvHouseRank).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvHouseRank).adapter = adapter
        findViewById<ImageView>(R.id.iv_house_rank_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_rank_share).setOnClickListener {
            TrackUtil.add(9)
            // An empty list (failed, filtered or empty load) shows a message and returns, so the
            // share screen is never opened with no rows.
            if (adapter.list.size < 1) {
                ToastUtils.showShortMsg(this, "暂无房源")
                return@setOnClickListener
            }
            enterPosterShare()
        }
        // The first load uses houseType 1, which the tab mapping below assigns to tab 0, the first
        // tab.
        getHouseList(houseType)
        // Tab index and house type differ: tab 0 -> 1, tab 1 -> 0, tab 2 -> 2. The adapter gets
        // the same value with the rows so it picks rent or total price to match.
        findViewById<TabLayout>(R.id.tl_tab_house_rank).setOnTabClickAfterAnimatorListener {
            when (it) {
                0 -> {
                    requestedHouseType = 1
                }
                1 -> {
                    requestedHouseType = 0
                }
                2 -> {
                    requestedHouseType = 2
                }
            }
            // An index outside 0..2 leaves requestedHouseType unchanged, so the click reloads the
            // type already requested.
            getHouseList(requestedHouseType)
        }
    }

    private fun enterPosterShare() {
        val listH = arrayListOf<HouseListEntity>()

        // Each ranked row becomes one HouseListEntity, in the same order. Fields the rank data
        // lacks are filled with empty strings, zeros or an empty list.
        adapter.list.forEach {
            // Drops the last character before parsing, so "89.5" followed by one trailing
            // character gives 89.5. An empty value or "0" gives 0.0.
            val area = if (it.area.isEmpty() || it.area == "0") 0.0 else it.area.substring(0, it.area.length - 1).toDouble()
            // "150万" -> 150f * 10000 -> 1500000f. The literal "面议" and empty text give 0f.
            val totalprice = if (it.totalprice.isEmpty() || it.totalprice == "面议") 0f else (if (it.totalprice.endsWith("万")) it.totalprice.dropLast(1).toFloat() * 10000 else it.totalprice.toFloat())
            // Room count is the number before 室, so "3室2厅" gives 3.
            val room = if (it.room.isEmpty()) 0 else it.room.substring(0, it.room.indexOf("室")).toInt()
            // Hall count is the text after 室 minus its last character: "3室2厅" gives "2厅" and then
            // 2. If nothing follows 室, the count is 0.
            val hall = if (it.room.isEmpty()) 0 else (if (it.room.substring(it.room.indexOf("室") + 1, it.room.length).isEmpty()) 0 else it.room.substring(it.room.indexOf("室") + 1, it.room.length - 1).toInt())
            // Keeps only the number before 元, so "3000" followed by 元 and more text gives 3000f.
            val unitprice = if (it.unitprice.isEmpty()) 0f else it.unitprice.substring(0, it.unitprice.indexOf("元")).toFloat()
            // An empty rent or 面议 gives 0f. The same test makes rentPriceUnit 0 and priceUnit the
            // literal 面议 below.
            val rentprice = if (it.rentprice.isEmpty() || it.rentprice == "面议") 0f else it.rentprice.substring(0, it.rentprice.indexOf("元")).toFloat()
            val rentPriceUnit =
                (if (it.rentprice.isEmpty() || it.rentprice == "面议") 0 else InfoHandler.getRentUnit(it.rentprice.substring(it.rentprice.indexOf("元"))))
            // Suffix from 元 onward, passed with rent and area to
            // InfoHandler.computeMonthlyRentPrice. The result is turned into text and back into a
            // Float.
            val priceUnit = if (it.rentprice.isNotEmpty() && it.rentprice != "面议") it.rentprice.substring(it.rentprice.indexOf("元")) else "面议"
            val houseMonthlyRentPrice = InfoHandler.computeMonthlyRentPrice(rentprice.toDouble(), priceUnit, area.toDouble()).toString().toFloat()
            // houseType here is the type of the shown rows, not of a pending tab, so the entities
            // match what the list displays.
            val house = HouseListEntity(
                it.pkHouse,
                it.pkHouseDeal,
                it.community,
                "",
                "",
                it.userName,
                it.direction,
                it.decoration,
                it.pkUser,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                it.housenumber,
                "",
                room,
                hall,
                0,
                0,
                0,
                0,
                it.floor.toInt(),
                0,
                0,
                0,
                0,
                0,
                0,
                houseType,
                0,
                it.businessState,
                area,
                totalprice,
                unitprice.toFloat(),
                rentprice.toFloat(),
                houseMonthlyRentPrice,
                rentPriceUnit,
                0,
                it.district,
                it.block,
                it.trafficstate,
                it.builtyear,
                it.ownership,
                it.description,
                it.certificatenumber,
                it.minrenttime,
                it.foregift,
                it.housetype,
                "",
                "",
                0,
                it.status,
                "",
                0,
                "",
                ArrayList()
            )
            listH.add(house)
        }
        // The tracking event is recorded from the share view before the share screen opens.
        TrackManager.addPathThenCreateEvent(findViewById<TextView>(R.id.tv_rank_share), 9, null)
        // Passes the same houseType as the entities, together with the converted list.
        Launcher.enterHouseCollectActivity(houseType, 3, listH)
    }

    @SuppressLint("CheckResult")
    private fun getHouseList(housetype: Int) {
        // Requests the ranking for the session's company and the given type. Loading is shown on
        // subscribe and hidden by doOnTerminate on completion or error.
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, AssistantService::class.java).getHouseRank(Session.getPKCompany(), housetype)
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe {
                showLoading()
            }
            .doOnNext {
                // Drops a reply whose type no longer matches the latest tab request, so a slow
                // reply for an earlier tab cannot overwrite the list of the selected tab.
                if (housetype != requestedHouseType) return@doOnNext
                if (it.isOk) {
                    // Null data or null rankItems leaves both the list and houseType unchanged.
                    it.data?.let { data ->
                        data.rankItems?.let { rankItems ->
                            houseType = housetype
                            // Set before setData so the rebind that setData triggers already shows
                            // the matching price column.
                            adapter.houseType = housetype
                            adapter.setData(rankItems)
                        }
                    }
                } else {
                    // A non-OK reply shows the server's message and code, and the list keeps its
                    // previous rows.
                    showMsg(it.msg, it.code)
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
