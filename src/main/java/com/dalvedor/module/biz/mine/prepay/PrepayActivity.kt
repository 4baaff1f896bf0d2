/*
 * Hosts the prepay plan pages in a looping ViewPager kept in step with a TabLayout. initData asks
 * PrepayViewModel for the meal type and recharge info. When mealTypeLiveData emits, initTab builds
 * four or five tabs and their PaySchemeFragment pages, then adds a copy of the last page at the
 * front and of the first page at the back so swiping wraps around. Page changes select the tab
 * given by the fragment's enterType, and tab clicks move the pager, using a copy page to cross the
 * ends. When clueLiveData emits, showDialog loads consultant info and shows a dialog whose confirm
 * button closes the activity.
 */
package com.dalvedor.module.biz.mine.prepay

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.prepay.adapter.PrepayPagerAdapter
import com.dalvedor.module.biz.mine.prepay.fragment.PaySchemeFragment
import com.dalvedor.module.biz.mine.prepay.viewmodel.PrepayViewModel
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.net.apis.vip.MineVipApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PrepayActivity : BaseVMActivity<PrepayViewModel>() {


    private lateinit var mPagerAdapter: PrepayPagerAdapter
    /**
     * Holds the consultant request subscription so onDestroy can dispose of it.
     */
    private val mDisposables = CompositeDisposable()
    private val fragmentList = mutableListOf<PaySchemeFragment>()
    /**
     * Adapter position of the current page, counting copy pages. It starts at 1, the first real
     * page, which matches the currentItem set in initTab.
     */
    internal var pagerIndex = 1

    override fun getViewModel(): Class<PrepayViewModel> {
        return PrepayViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_prepay
    }

    override fun initData() {
        mViewModel.getMealType(this)
        mViewModel.getRechargeInfo()
    }

    override fun initView() {
        // Unless isDalvedor, the title bar menu is hidden. For a sys admin its text color is also
        // set to white first.
        if (!Session.isDalvedor) {
            if (Session.getIsLoggedAsSysAdmin()) {
                findViewById<TitleBar>(R.id.mTitleBar).setMenuTextColor(ContextCompat.getColor(this, R.color.white))
            }
            findViewById<TitleBar>(R.id.mTitleBar).setMenuVisibility(View.GONE)
        }
        findViewById<TitleBar>(R.id.mTitleBar).setOnMenuClickListener {
            val bundle = Bundle()
            // The menu opens the memberRight page on the sync server in the X5 web activity.
            bundle.putString("msg", Session.SyncServer + "/mobileweb/#/memberRight")
            bundle.putInt("memberRight", 10)
            bundle.putBoolean("isHideMenu", false)
            Launcher.enterX5WebActivityWithBundle(bundle)
        }
    }

    override fun initEvent() {
        findViewById<ViewPager>(R.id.mViewPager).setPageTransformer(true) { page, position ->
            if (position < -1 || position > 1) {
                page.scaleX = 0.9f
                page.scaleY = 0.9f
            } else {
                // Pages within one page width of the centre shrink by 10% per unit of offset: 0
                // gives 1.0, ±0.5 gives 0.95 and ±1 gives 0.9. Pages farther away stay at 0.9, so
                // the scale has no jump at the edges.
                val scaleFactor = 0.1f
                val scale = 1 - Math.abs(position) * scaleFactor
                page.scaleX = scale
                page.scaleY = scale
            }
        }
        findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //滑到首尾的副本页时，无动画跳回对应的真实页
                if (positionOffset == 0f) {
                    // An offset of 0 means the pager is resting exactly on position. For example,
                    // with 6 entries (copies at 0 and 5), resting on 0 jumps to 4 and resting on 5
                    // jumps to 1.
                    if (position == 0) {
                        findViewById<ViewPager>(R.id.mViewPager).setCurrentItem(fragmentList.size - 2, false)
                    } else if (position == fragmentList.size - 1) {
                        findViewById<ViewPager>(R.id.mViewPager).setCurrentItem(1, false)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                pagerIndex = position
                // Each copy page carries the enterType of the real page it mirrors, so the right
                // tab is selected even while the pager rests on a copy.
                findViewById<TabLayout>(R.id.mTabLayout).select(fragmentList[pagerIndex].enterType)
            }
        })
    }

    override fun initObserve() {
        mViewModel.clueLiveData.observe(this, androidx.lifecycle.Observer {
            showDialog()
        })
        mViewModel.mealTypeLiveData.observe(this, androidx.lifecycle.Observer {
            initTab(it)
        })
    }

    private fun initTab(mealType: Int) {
        val list = mutableListOf<TabBean>()
        list.add(TabBean("基础版"))
        list.add(TabBean("专业版"))
        list.add(TabBean("旗舰版"))
        list.add(TabBean("定制服务"))
        // The fifth tab is added only when mealType is 0 and the user is neither isDalvedor nor a
        // sys admin. The page list below uses the same test, so each tab has one real page.
        if (mealType == 0 && !Session.isDalvedor && !Session.getIsLoggedAsSysAdmin()) {
            list.add(TabBean("单独开通"))
        }
        findViewById<TabLayout>(R.id.mTabLayout).setTabBeans(list)
        if (list.size <= 4) {
            findViewById<TabLayout>(R.id.mTabLayout).setWrapContent(false)
        } else {
            // With five tabs the margins are computed. For example, if the screen is 1080 px wide
            // and 120 dp is 360 px, each margin is (540 − 360) / 3 = 60 px.
            val marginEdge = (DisplayUtil.getScreenWidth(this) / 2 - DisplayUtil.dp2px(120f)) / 3
            findViewById<TabLayout>(R.id.mTabLayout).setTabItemMarginStart(marginEdge)
            findViewById<TabLayout>(R.id.mTabLayout).setTabItemMarginMiddle(marginEdge)
            findViewById<TabLayout>(R.id.mTabLayout).setTabItemMarginEnd(marginEdge)
        }

        // Pages are added in tab order, because onPageSelected passes enterType to select and tab
        // clicks compare it with the clicked index.
        fragmentList.add(PaySchemeFragment.newInstance(0))
        fragmentList.add(PaySchemeFragment.newInstance(1))
        fragmentList.add(PaySchemeFragment.newInstance(2))
        fragmentList.add(PaySchemeFragment.newInstance(3))
        if (mealType == 0 && !Session.isDalvedor && !Session.getIsLoggedAsSysAdmin()) {
            fragmentList.add(PaySchemeFragment.newInstance(4))
        }
        //首尾各加一个副本页，实现循环滑动
        fragmentList.add(0, PaySchemeFragment.newInstance(fragmentList[fragmentList.size - 1].enterType))
        fragmentList.add(PaySchemeFragment.newInstance(fragmentList[1].enterType))
        mPagerAdapter = PrepayPagerAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.mViewPager).adapter = mPagerAdapter
        findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        // A limit equal to the list size keeps every page alive, copies included.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = fragmentList.size
        findViewById<TabLayout>(R.id.mTabLayout).setOnTabClickListener {
            // Clicking the tab of the page already shown does nothing.
            if (fragmentList[(pagerIndex)].enterType == it) {
                return@setOnTabClickListener
            }
            if (pagerIndex == fragmentList.size - 2 && it == 0) {//从最后一页跳转到第一页
                // Scrolling forward to the back copy makes the scroll listener then jump to
                // position 1 without animation.
                findViewById<ViewPager>(R.id.mViewPager).setCurrentItem(fragmentList.size - 1)
            } else if (pagerIndex == 1 && it == if (mealType == 0) 4 else 3) {//从第一页跳转到最后一页
                // The last tab is 4 when mealType is 0 and 3 otherwise. Moving back to the front
                // copy lets the scroll listener land on the real last page.
                findViewById<ViewPager>(R.id.mViewPager).setCurrentItem(0)
            } else {
                // Because of the front copy, the real page for tab n is at position n + 1.
                findViewById<ViewPager>(R.id.mViewPager).currentItem = it + 1
            }
        }
    }

    /**
     * 查询业务员信息后展现弹窗
     */
    private fun showDialog() {
        val vipService: MineVipApi = ApiManager.instance.vipService
        // The request runs on the io scheduler and its result is handled on the main thread.
        // doOnSubscribe stores the disposable so that onDestroy can clear it.
        vipService.getConsultantInfo(Session.getPKCompany())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mDisposables.add(it) }
                .doOnNext { consultantModel ->
                    val consultant = consultantModel.data
                    // If data is null, the phone part of the message appears as the text null.
                    val content = "提交成功，业务员会在第一时间联系您开通服务。业务员电话：" + consultant?.phone
                    val dialog = AlertDialogFragment.newInstance(null, content, object : AlertDialogFragment.OnButtonClickListener {
                        override fun onPositiveClick(dialog: AlertDialogFragment) {
                            dialog.dismiss()
                            // Confirming closes the activity as well as the dialog.
                            finish()
                        }

                        override fun onNegativeClick(dialog: AlertDialogFragment) {
                            dialog.dismiss()
                        }
                    })
                    dialog.setNegativeVisibility(false)
                    dialog.show(supportFragmentManager, "simple_alert_dialog")
                }.subscribe(RxKtSchedulers.getObservable())
    }

    override fun onDestroy() {
        // Disposes of the pending consultant request so its dialog is not shown after the activity
        // is gone.
        mDisposables.clear()
        super.onDestroy()
    }

}
