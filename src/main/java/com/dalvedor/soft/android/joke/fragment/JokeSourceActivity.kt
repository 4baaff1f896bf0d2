/*
 * Shows two joke lists in a ViewPager2, a system list and a company list, and ties one search bar
 * to whichever page is shown. Opening the screen first asks the server for the business state. The
 * pager gets its adapter and page callback only after that request ends, whether it succeeds or
 * fails, so the flag the request sets is known before any page loads. Selecting a page reloads
 * that page's groups and first list page and restyles the tabs, while search events and the clear
 * button reload the current page with that tab's stored keyword. While resumed, a one-second
 * handler loop raises a counter for each joke the current page reports as visible, and pausing
 * reports and clears those counters.
 */
package com.dalvedor.soft.android.joke.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.extensions.getColorCompat
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.joke.JokeBusinessStateModel
import com.dalvedor.module.sdk.net.apis.joke.JokeSourceApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.statistics.Statistics
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.soft.android.joke.JokeSearchActivity
import com.dalvedor.soft.android.joke.event.JokeSearchEvent
import com.dalvedor.soft.android.joke.event.JumpToCompanyResourceEvent
import com.dalvedor.soft.android.presentation.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JokeSourceActivity : BaseLoadingActivity() {

    private val viewPager by lazy {
        findViewById<ViewPager2>(R.id.vp_joke_list_common_view_pager)
    }
    /**
     * Holds the search keyword for each tab, indexed by page position, so each tab keeps its own.
     * An empty string means no search and shows the hint text.
     */
    private val keywords = arrayOf("", "")
    /**
     * Drives the tracking loop and is non-null only between trackOnStart and trackOnPause.
     */
    private var handler: Handler? = null

    //默认打开的tab
    private var selectIndex = 0
    /**
     * Holds the group to open on the system tab, taken from the intent, where -1 means none.
     * Selecting the company tab resets it to -1, so a later return to the system tab loads with -1
     * rather than the intent's group.
     */
    private var groupId = -1

    /**
     * Both fragments are taken from the pager's restored fragments when present, else created once,
     * and handed out again by createFragment. Calls made from this activity always reach the
     * instances shown in the pager.
     */
    private val systemSourceFragment by lazy { supportFragmentManager.findFragmentByTag("f0") as? JokeSourceFragment ?: JokeSourceFragment.newInstance(0) }
    private val companySourceFragment by lazy { supportFragmentManager.findFragmentByTag("f1") as? JokeSourceFragment ?: JokeSourceFragment.newInstance(1) }
    /**
     * Set by businessState before the pager exists, then passed to the system page's group request
     * each time that page is selected.
     */
    private var showFurniture = false
    private val adapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int) = getFragment(position)

        }
    }


    override fun initView() {
        // Both extras are read before businessState attaches the pager, which then uses
        // selectIndex as its first page.
        selectIndex = intent.getIntExtra("selectIndex", 0)
        groupId = intent.getIntExtra("groupId", -1)
        if (Session.isDalvedor) {
            findViewById<TextView>(R.id.tvAdd).setTextColor(getColorCompat(com.dalvedor.optimize.R.color.theme_color))
        } else {
            findViewById<TextView>(R.id.tv_system_source_list).setTextColor(
                getColorCompat(
                    com.dalvedor.optimize.R.color.theme_color
                )
            )
            findViewById<TextView>(R.id.tvAdd).setTextColor(getColorCompat(com.dalvedor.dynamic.R.color.white))
            findViewById<RelativeLayout>(R.id.titleBar).setBackgroundColor(
                ContextCompat.getColor(this, com.dalvedor.optimize.R.color.theme_color)
            )
        }
        findViewById<FrameLayout>(R.id.search_bar_container).setOnClickListener {
            TrackUtil.add(190)
            Intent(this@JokeSourceActivity, JokeSearchActivity::class.java).also {
                // The search screen receives the current page's group. Rank is the group's 1-based
                // position in the sort adapter's data, so the third group gives 3. With no group,
                // rank is 1, id is -1 and name is the default string. A group missing from the
                // data makes indexOf return -1, so rank becomes 0.
                val groupItem = currentFragment().groupItem
                it.putExtra("rank", if (groupItem != null) currentFragment().jokeSortAdapter.data.indexOf(groupItem) + 1 else 1)
                it.putExtra("type", currentFragment().type)
                it.putExtra("id", groupItem?.jokeGroupID ?: -1)
                it.putExtra("name", groupItem?.groupName ?: "推荐")
                startActivity(it)
            }
        }
        findViewById<ImageView>(R.id.ivClearKeyword).setOnClickListener {
            // Clears only the current tab's keyword, then restarts that page at page 1 with an
            // empty keyword for the same group and type.
            keywords[viewPager.currentItem] = ""
            updateSearchView()
            currentFragment().apply {
                page = 1
                getJokeList(groupItem?.jokeGroupID ?: -1, type, "")
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        businessState()
    }


    private fun onPageChangeCallback() = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when (position) {
                SYSTEM_FRAGMENT -> {
                    findViewById<MotionLayout>(R.id.mlTab).transitionToState(R.id.system)
                    viewPager.setCurrentItem(SYSTEM_FRAGMENT, false)
                    // The page counter must be reset to 1 before getJokeList so the list starts
                    // over rather than appending. The system page loads with the stored groupId
                    // and the showFurniture flag.
                    systemSourceFragment.getJokeGroup(0, groupId, showFurniture)
                    systemSourceFragment.page = 1
                    systemSourceFragment.getJokeList(groupId, 0)
                    setSystemStyle()
                }
                COMPANY_FRAGMENT -> {
                    findViewById<MotionLayout>(R.id.mlTab).transitionToState(R.id.company)
                    // Resetting groupId here means the intent's group is used only until the
                    // company tab is first selected.
                    groupId = -1
                    viewPager.setCurrentItem(COMPANY_FRAGMENT, false)
                    companySourceFragment.getJokeGroup(1)
                    companySourceFragment.page = 1
                    companySourceFragment.getJokeList(-1, 1)
                    setCompanyStyle()
                }
            }
            // Shows the keyword stored for the newly selected tab, or the hint if that tab has
            // none.
            updateSearchView()
        }

    }

    /**
     * Any position other than 0 maps to the company page.
     */
    private fun currentFragment(): JokeSourceFragment = getFragment(viewPager.currentItem)

    fun getFragment(position: Int) = when (position) {
        SYSTEM_FRAGMENT -> systemSourceFragment
        else -> companySourceFragment
    }

    private fun businessState() {
        ApiManager.getInstance().getApiMenu(Constants.SCM_API_SERVER, JokeSourceApi::class.java)
            .businessState(Session.getPKCompany())
            .compose(RxKtSchedulers.transform<NetBean<JokeBusinessStateModel>>("JokeSourceActivity"))
            .doOnNext {
                // showFurniture becomes true only when the call succeeds with data whose status is
                // 0 or 1 and DateUtils.isWithinValidPeriod accepts its startTime and endTime. Any
                // other outcome leaves it false.
                if (it.isOk) {
                    val data = it.data
                    if (data != null) {
                        if ((data.status == 0 || data.status == 1) && DateUtils.isWithinValidPeriod(data.startTime, data.endTime)) {
                            showFurniture = true
                        }
                    }
                }
            }
            .doFinally {
                // This runs in doFinally, so the pager is built after success and after failure
                // alike, and always after doOnNext has had its chance to set showFurniture.
                viewPager.adapter = adapter
                // With two pages and a limit of 2, neither page is dropped while the other is
                // shown.
                viewPager.offscreenPageLimit = 2
                viewPager.registerOnPageChangeCallback(onPageChangeCallback())
                viewPager.setCurrentItem(selectIndex)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_joke_source
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun search(searchEvent: JokeSearchEvent) {
        Log.i("DALVEDOR_TRACK", "$searchEvent")
        // Stores the keyword for the tab shown when the event arrives. That page then reloads from
        // page 1 with its current group and type and the event's history flag.
        keywords[viewPager.currentItem] = searchEvent.keyword
        updateSearchView()
        currentFragment().apply {
            page = 1
            getJokeList(groupItem?.jokeGroupID ?: -1, type, searchEvent.keyword, searchEvent.isHistory)
        }
    }

    @Statistics
    private fun dealEventData() = { datas: List<Map<String, Any>> ->
        for (data in datas) {
            // Each entry must carry Int values under joke_id and event_duration, or the casts
            // throw. The first map seen for a joke is copied as it is, and each later tick adds 1
            // to its event_duration. For example, an entry starting at 1 reaches 3 after two more
            // ticks.
            val jokeId = data["joke_id"] as Int
            if (eventMapMap.containsKey(jokeId)) {
                eventMapMap[jokeId]!!["event_duration"] = (eventMapMap[jokeId]!!["event_duration"] as Int) + 1
            } else {
                eventMapMap[jokeId] = data.toMutableMap()
            }
        }
        handler?.sendEmptyMessageDelayed(0, 1000)
        Unit
    }

    override fun onResume() {
        super.onResume()
        trackOnStart()
    }

    @Statistics
    private fun trackOnStart() {
        // The null check stops a second polling loop from starting. onPause sets handler back to
        // null, so the next onResume creates a fresh one.
        if (handler == null) {
            handler = object : Handler() {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // Asks whichever page is shown at tick time, so switching tabs moves the
                    // counting to the new page.
                    if (viewPager.currentItem == SYSTEM_FRAGMENT) {
                        systemSourceFragment.getVisibleItem(dealEventData())
                    } else {
                        companySourceFragment.getVisibleItem(dealEventData())
                    }
                }
            }

            handler?.sendEmptyMessageDelayed(0, 1000)
        }
    }

    override fun onPause() {
        super.onPause()
        trackOnPause()
    }

    @Statistics
    private fun trackOnPause() {
        handler?.run {
            // Drops any pending tick so no callback runs after pause.
            removeCallbacksAndMessages(null)
        }
        handler = null
        // Runs after the loop is stopped, so the counters are reported and emptied with no tick
        // pending.
        saveTrack()
    }

    /**
     * Maps each joke id to its tracking parameters, which include a tick count under
     * event_duration. dealEventData fills it, and saveTrack empties it on each pause.
     */
    private var eventMapMap = mutableMapOf<Int, MutableMap<String, Any>>()
    @Statistics
    private fun saveTrack() {
        // Only jokes counted on more than one tick are reported, so an item seen for a single tick
        // is discarded.
        eventMapMap.values.filter { (it["event_duration"] as Int) > 1 }
            .forEach {
                TrackUtil.add(188, params = it)
            }
        // Clearing here means the next resume starts counting from an empty map.
        eventMapMap.clear()
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tv_system_source_list).setOnClickListener {
            // Tapping a tab label only moves the pager. Loading and restyling happen in
            // onPageSelected.
            viewPager.setCurrentItem(SYSTEM_FRAGMENT)
        }
        findViewById<TextView>(R.id.tv_company_source_list).setOnClickListener {
            viewPager.setCurrentItem(COMPANY_FRAGMENT)
        }

    }

    private fun updateSearchView() {
        val keyword = keywords[viewPager.currentItem]
        // An empty keyword hides the keyword text and clear button and shows the fixed hint
        // instead.
        if (keyword.isEmpty()) {
            findViewById<TextView>(R.id.tvKeyword).visibility = View.GONE
            findViewById<ImageView>(R.id.ivClearKeyword).visibility = View.GONE
            findViewById<TextView>(R.id.tvSearchTip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvSearchTip).text = "请输入关键字进行搜索"
        } else {
            findViewById<TextView>(R.id.tvKeyword).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivClearKeyword).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvSearchTip).visibility = View.GONE
            findViewById<TextView>(R.id.tvKeyword).text = keyword
        }
    }

    override fun useEventBus(): Boolean = true

    private fun setCompanyStyle() {
        findViewById<TextView>(R.id.tv_company_source_list).typeface = Typeface.DEFAULT_BOLD
        findViewById<TextView>(R.id.tv_system_source_list).typeface = Typeface.DEFAULT
    }

    private fun setSystemStyle() {
        findViewById<TextView>(R.id.tv_company_source_list).typeface = Typeface.DEFAULT
        findViewById<TextView>(R.id.tv_system_source_list).typeface = Typeface.DEFAULT_BOLD
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: JumpToCompanyResourceEvent) {
        // already on the company tab the pager selects no page, so its list is loaded again here
        if (viewPager.currentItem == COMPANY_FRAGMENT) onPageChangeCallback().onPageSelected(COMPANY_FRAGMENT)
        // When the pager is not already on the company tab, this selection fires the registered
        // callback, which loads the company list.
        viewPager.setCurrentItem(COMPANY_FRAGMENT)
    }


    fun onAdd(view: View) {
        TrackUtil.add(215)
        Launcher.enterMarketAddSource()
    }

    fun onBack(view: View) {
        finish()
    }

    companion object {
        /**
         * These are page positions in the pager, and keywords is indexed by them too.
         */
        const val SYSTEM_FRAGMENT = 0
        const val COMPANY_FRAGMENT = 1
    }
}
