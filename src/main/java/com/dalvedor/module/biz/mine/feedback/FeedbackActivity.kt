/*
 * Hosts a two-page feedback screen, with a submit page and a "my feedback" page, inside a
 * ViewPager driven by a tab layout. Route arguments are injected first and decide the submit
 * page's initial index, the page to open and an optional notice banner. Storage permission is
 * requested on start. The whichPager value is shared between the delayed start-up page switch and
 * the page listener, so the list page refreshes only on visits after its first. The banner's
 * visibility is read from preferences, saved by setTitleBarVisible and restored there.
 */
package com.dalvedor.module.biz.mine.feedback

import android.Manifest
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.feedback.adapter.FeedbackPagerAdapter
import com.dalvedor.module.biz.mine.feedback.fragment.MyFeedbackFragment
import com.dalvedor.module.biz.mine.feedback.fragment.SubmitFeedbackFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.FeedbackNotificationBean
import com.dalvedor.module.sdk.net.apis.FeedbackApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import kotlinx.android.synthetic.main.module_mine_activity_feedback.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 提交反馈的主Activity
 */
class FeedbackActivity : BaseLoadingActivity() {

    private var mPagerAdapter: FeedbackPagerAdapter? = null
    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Page index to open after start-up; the page listener sets it to -1 once page 1 has been
     * selected.
     */
    @Autowired(name = "whichPager")
    @JvmField
    var whichPager: Int = 0
    @Autowired(name = "selectedIndex")
    @JvmField
    var selectedIndex: Int = 0
    @Autowired(name = "notificationBean")
    @JvmField
    var notificationBean = FeedbackNotificationBean()
    private var notificationUrl = ""
    private var pkUserFeedback = ""
    /**
     * Banner visibility remembered while the title bar is hidden; null means nothing is saved.
     */
    private var savedNotificationVisibility: Int? = null
    private val feedbackApi = ApiManager.getInstance().getApiMenu(
        Constants.CMS_SERVER, FeedbackApi::class.java
    )

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_feedback
    }

    override fun initView() {
        // Must run before the fragments are built, because selectedIndex comes from the route.
        ARouter.getInstance().inject(this)
        fragmentList.add(SubmitFeedbackFragment.newInstance(selectedIndex))
        fragmentList.add(MyFeedbackFragment.newInstance())
        if (!Session.isDalvedor) {
            mTabLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.white))
            mTabLayout.setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
        }
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        mViewPager.offscreenPageLimit = 2
        mPagerAdapter =
            FeedbackPagerAdapter(supportFragmentManager, fragmentList)
        mViewPager.adapter = mPagerAdapter
        mTabLayout.setTabBeans(
            listOf(
                TabBean("提交反馈"),
                TabBean("我的反馈")
            )
        )
        mTabLayout.setViewPager(mViewPager)
        mTabLayout.setViewPagerScroller(false)
        // The banner is set up only when the bean carries a feedback key; otherwise
        // mClNotification keeps its layout visibility.
        if (!TextUtils.isEmpty(notificationBean.pkUserFeedback)) {
            mTvNotification.text = notificationBean.noticeContent
            notificationUrl = notificationBean.url
            pkUserFeedback = notificationBean.pkUserFeedback
            val isClose = SharePrefManager.getFeedbackNotificationClose()
            // Hidden if the stored closed key equals this feedback's key, or if userType is 1 and
            // the user is not a system admin. Example: stored "A" and current "A" gives GONE;
            // stored "A" and current "B" shows the banner.
            mClNotification.visibility = if (isClose == pkUserFeedback || (notificationBean.userType == 1 && !Session.getIsLoggedAsSysAdmin())) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        initPermission()
        // The page switch runs on the main thread after 100 ms, once initView has returned.
        // GlobalScope is not bound to this activity, so the switch is skipped if the activity
        // finishes within that delay.
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            if (!isFinishing && !isDestroyed) {
                changeFragment(whichPager)
            }
        }
    }

    private fun initPermission() {
        val perms = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val permissionAlertInfo = PermissionAlertInfo(
            "手机梵讯需要存储权限",
            "手机梵讯需要存储权限，以便您能够通过选择相册图片进行上传；拒绝或取消授权将影响以上功能，不影响使用其他服务"
        )
        // The callback overrides below only delegate to the library defaults.
        EasyPermission.build()
            .mRequestCode(100)
            .mAlertInfo(permissionAlertInfo)
            .setAutoOpenAppDetails(true)
            .mPerms(*perms)
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(requestCode: Int, permissions: List<String>): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            }).requestPermission()
    }

    override fun initEvent() {
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Page 0 pans the window for the keyboard; every other page resizes it.
                window.setSoftInputMode(
                    when (position) {
                        0 -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        else -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    }
                )
                // The cast relies on index 1 holding the MyFeedbackFragment added in initView.
                if (position == 1) {
                    val fragment = fragmentList[position] as MyFeedbackFragment
                    // The first selection of page 1 leaves whichPager at its route value and skips
                    // the refresh. Later selections find -1 and refresh. Example: opened with
                    // whichPager=1, the first switch does not refresh, but returning from page 0
                    // does.
                    if (whichPager == -1) {
                        fragment.refreshData()
                    }
                    whichPager = -1
                }
            }
        })
        mIvNotificationClean.setOnClickListener {
            // Storing the key keeps the banner hidden on later launches that carry the same
            // pkUserFeedback.
            SharePrefManager.setFeedbackNotificationClose(pkUserFeedback)
            mClNotification.visibility = View.GONE
        }
        mTvNotification.setOnClickListener {
            Launcher.enterX5WebActivity(notificationUrl)
            addFeedbackClick()
        }
    }

    /**
     * 增加一次点击公告的行为记录
     */
    private fun addFeedbackClick() {
        // Records a click on the notice for this feedback key and the current user; errors are
        // only printed.
        feedbackApi.addFeedbackClickFromCMS(pkUserFeedback, 2, Session.getPKUser())
            .compose(RxKtSchedulers.transform(this))
            .doOnError { it.printStackTrace() }
            .subscribe(RxKtSchedulers.observable)
    }

    fun changeFragment(position: Int) {
        // Setting currentItem to a different page fires onPageSelected; the current page fires
        // nothing.
        mViewPager.currentItem = position
    }

    /**
     * Hides or shows the title bar and the banner together, restoring the banner's earlier state
     * when shown again.
     */
    fun setTitleBarVisible(visible: Int) {
        mTitleBar.visibility = visible
        if (visible == View.VISIBLE) {
            savedNotificationVisibility?.let { mClNotification.visibility = it }
            savedNotificationVisibility = null
        } else {
            // Saves only on the first hide, so a repeated hide cannot overwrite the saved state
            // with the hidden value. Example: banner VISIBLE, hide, hide again, then show gives
            // VISIBLE.
            if (savedNotificationVisibility == null) {
                savedNotificationVisibility = mClNotification.visibility
            }
            mClNotification.visibility = visible
        }
    }
}
