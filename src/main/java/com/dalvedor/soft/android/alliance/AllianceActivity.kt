/*
 * Shows the alliance screen for the signed-in user. initEvent sends two requests: a successful
 * price list is stored in the view model, and the user info decides the screen. On error the
 * screen closes, a user without a league goes to EmptyAllianceActivity, and otherwise the user is
 * stored and the pages are built. The search box takes no input itself. Tapping it opens
 * HouseSearchActivity with source 82 and the page's house type, and the keyword comes back through
 * a HouseSearchEvent with the same source.
 */
package com.dalvedor.soft.android.alliance

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout
import com.dalvedor.module.sdk.ui.tablayout.bean.TabBean
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.soft.android.presentation.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *功能说明：房源联盟。先取当前用户的联盟信息，未加入联盟时转到空联盟页；否则分二手房、租房、话题三页，
 * 顶部搜索框的关键字按当前页的类型搜索（来源 82）。
 */
class AllianceActivity : BaseLoadingActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AllianceActivity::class.java))
        }
    }

    private val viewModel: AllianceViewModel by viewModels()

    /**
     * The search type of each page; topics are searched as HouseType.New.
     */
    private val pageTypes = listOf(HouseType.Second.value, HouseType.Rent.value, HouseType.New.value)

    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.activity_alliance

    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_search_bar_back).setOnClickListener { finish() }
        findViewById<View>(R.id.search_bar_more).setOnClickListener {
            // Does nothing until the user info has arrived and been stored.
            viewModel.user.value?.let { AllianceDetailActivity.startActivity(this, it) }
        }
        findViewById<EditText>(R.id.et_search_bar).apply {
            // Not focusable, so a tap reaches the click listener instead of opening the keyboard.
            isFocusable = false
            setOnClickListener {
                val params = HouseListQueryMap()
                // The page index picks the type: 0 Second, 1 Rent, 2 New. Before the pages exist,
                // currentItem is 0.
                params.houseType = pageTypes[this@AllianceActivity.findViewById<ViewPager>(R.id.mViewPager).currentItem]
                params.keyword = text.toString()
                startActivity(HouseSearchActivity.createIntent(this@AllianceActivity, params, 82))
            }
        }
    }

    override fun initEvent() {
        val api = ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, AllianceApi::class.java)
        // A failed price request is ignored, and the value stays unset.
        api.priceList(Session.getPKCity())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { if (it.isOk) viewModel.priceModel.value = it.data }
            .subscribe(RxKtSchedulers.getObservable())
        api.userInfo(Session.getPKCompany(), Session.getPKUser())
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                val user = it.data
                // Checked in this order: a failed request shows its message and closes the screen;
                // then a missing user, enableMediatorLeague 0 or an empty pkMediatorLeague sends
                // the user to the empty alliance screen.
                if (!it.isOk) {
                    it.msg.showMsg(it.code)
                    finish()
                } else if (user == null || user.enableMediatorLeague == 0 || TextUtils.isEmpty(user.pkMediatorLeague)) {
                    // 未加入联盟
                    EmptyAllianceActivity.startActivity(this)
                    finish()
                } else {
                    viewModel.user.value = user
                    initPages(user)
                }
            }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The pages need the user in the view model, so they are made only after it arrived.
     */
    private fun initPages(user: AllianceUser) {
        findViewById<TextView>(R.id.league_name).text = user.leagueDetail.mediatorLeagueName
        val fragments = listOf<Fragment>(
            AllianceHouseFragment().apply { arguments = bundleOf("houseType" to HouseType.Second.value) },
            AllianceHouseFragment().apply { arguments = bundleOf("houseType" to HouseType.Rent.value) },
            AllianceInvitationFragment()
        )
        val viewPager = findViewById<ViewPager>(R.id.mViewPager)
        val tabLayout = findViewById<SimpleTabLayout>(R.id.mSimpleTabLayout)
        // A limit of 3 keeps all three pages alive; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        // only the visible page is resumed.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
        }
        tabLayout.setTabList(listOf(TabBean("二手房"), TabBean("租房"), TabBean("话题")))
        // Tab clicks move the pager and page changes select the tab, which keeps the two in step.
        tabLayout.onTabClick = { viewPager.currentItem = it }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabLayout.setTabSelect(position)
                // Each page keeps its own search; the box starts empty on the new page.
                resetKeyword()
            }
        })
    }

    /**
     * Empties the search box, e.g. when a page clears its filters.
     */
    fun resetKeyword() {
        findViewById<EditText>(R.id.et_search_bar).setText("")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseSearchEvent(event: HouseSearchEvent) {
        // Only events with source 82, the value passed when the box opens the search, change this
        // box.
        if (event.sourceType == 82) findViewById<EditText>(R.id.et_search_bar).setText(event.params.keyword)
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
