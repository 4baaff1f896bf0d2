/*
 * Shows one course album, identified by the "courseAlbumId" intent extra. initView wires the title
 * bar, cover image and a two-tab pager, and starts a viewing-time record. initData fetches the
 * album detail, and init then fills those views and binds the buy, present and share buttons. The
 * screen finishes itself when a CourseVideoRefreshEvent is posted. onDestroy closes the record and
 * clears the time counter.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.course.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.PriceUtil
import com.dalvedor.module.sdk.utils.TimeCountUtil
import com.dalvedor.soft.android.Utility.Rx.RxHttp
import com.dalvedor.soft.android.dalvedorCollege.content.CourseRecordManager
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseAlbum
import com.dalvedor.soft.android.dalvedorCollege.utils.CourseShareHelper
import com.dalvedor.soft.android.dalvedorCollege.view.adapter.CourseAlbumViewPagerAdapter
import com.dalvedor.soft.android.dalvedorCollege.view.course.viewmodel.CourseVideoRefreshEvent
import com.dalvedor.soft.android.presentation.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlbumActivity : BaseLoadingActivity(){
    lateinit var titleBar:TitleBar
    private lateinit var shareHelper:CourseShareHelper
    lateinit var coverImage:ImageView
    lateinit var tabLayout:TabLayout
    lateinit var viewPager:ViewPager
    lateinit var courseAlbumDetail:CourseAlbum
    lateinit var pagerAdapter: CourseAlbumViewPagerAdapter
    /**
     * Stays -1 when the activity is started without the extra, and that -1 is still sent to the
     * server and the recorder.
     */
    private var albumId = -1

    override fun initView() {
        albumId = intent.getIntExtra("courseAlbumId",-1)
        startRecord()
        titleBar = findViewById(R.id.title_bar)
        coverImage = findViewById(R.id.iv_album_cover_path)
        tabLayout = findViewById(R.id.tl_tab)
        viewPager = findViewById(R.id.vp_course_album)
        // The callback reads courseAlbumDetail, so a catalog item must not be tapped before the
        // detail request has set it; position indexes the same catalog list that init passes to
        // updateCourse.
        pagerAdapter = CourseAlbumViewPagerAdapter(this){position->
            val list = courseAlbumDetail.catalog
            VideoActivity.enterActivity(this,list[position].courseID.toString(),"",false,"")
        }
        val tabs = ArrayList<TabBean>()
        tabs.add(TabBean("专辑介绍"))
        tabs.add(TabBean("课程目录"))
        viewPager.adapter = pagerAdapter
        // With two tabs, a limit of 1 keeps the page that is not shown alive, so neither page is
        // rebuilt when switching tabs.
        viewPager.offscreenPageLimit = 1
        tabLayout.setTabBeans(tabs)
        tabLayout.setViewPager(viewPager)

        shareHelper = CourseShareHelper(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The request takes the album id, the constant 1 and the current user; its result reaches
        // the screen only through doOnNext.
        RxHttp.getInstance().collegeServer.getCourseAlbumDetail(albumId,
            1,Session.getPKUser()).compose(RxKtSchedulers.transform("getCourseAlbumDetail"))
            .doOnNext {
                // The !! throws if the response carries no data, and init is then never reached.
                courseAlbumDetail = it.data!!
                init()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Needs every view field from initView and a loaded courseAlbumDetail.
     */
    private fun init(){
        titleBar.setTitleText(courseAlbumDetail.title)
        Glide.with(this).load(courseAlbumDetail.coverPath).into(coverImage)
        pagerAdapter.loadUrl(courseAlbumDetail.partialDetailUrl)
        pagerAdapter.updateCourse(courseAlbumDetail.catalog)
        // Payment type 1 shows the bottom bar that holds the prices and the buy and present
        // controls.
        val payType = courseAlbumDetail.payType  == 1
        findViewById<LinearLayout>(R.id.ll_album_bottom).setVisibility(if (payType) View.VISIBLE else View.GONE)
        // The buy button shows only while isPay is 0.
        val isBuy = courseAlbumDetail.isPay  == 0
        findViewById<Button>(R.id.btn_buy).setVisibility(if (isBuy) View.VISIBLE else View.GONE)
        findViewById<Button>(R.id.btn_buy).setOnClickListener { view->
            CourseOrderActivity.startActivity(this,2,courseAlbumDetail.courseAlbumID)
        }
        findViewById<LinearLayout>(R.id.btn_present).setOnClickListener { view->
            Launcher.enterEmployeeSelect(Session.getPKCompany(),courseAlbumDetail.courseAlbumID.toString(),
                2)
        }
        // The original price counts only catalog items with payType 1; for example, items priced
        // 10.0 and 5.5 with payType 1, plus one with another payType, give 15.5.
        val list = courseAlbumDetail.catalog.filter { it.payType== 1 }
        findViewById<TextView>(R.id.tv_album_original_price).text = PriceUtil.formatPrice(list.sumByDouble { it.payAmount })
        findViewById<TextView>(R.id.tv_album_price).text = PriceUtil.formatPrice(courseAlbumDetail.payAmount)

        // The shared link is detailUrl with "?sharePKUser=" and the current user id appended, so
        // detailUrl must not already contain a query string.
        titleBar.findViewById<ImageView>(R.id.iv_album_share).setOnClickListener { view->
            shareHelper.shareWithPanel(this,-1,courseAlbumDetail.title,
                courseAlbumDetail.detailUrl+"?sharePKUser="+Session.getPKUser(),courseAlbumDetail.coverPath,
                courseAlbumDetail.abstract)
        }
    }

    companion object {

        /**
         * Use this to open the screen, so the id is stored under the key that initView reads.
         */
        fun startActivity(context: Context, albumId: Int){
            val intent = Intent(context, AlbumActivity::class.java)
            intent.putExtra("courseAlbumId", albumId)
            context.startActivity(intent)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread, so finish() can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: CourseVideoRefreshEvent){
       finish()
    }

    private fun startRecord(){
        //开始计算时间
        CourseRecordManager.checkContainsLoadEvent(0,albumId.toString(),
            0,false)
    }

    private fun stopRecord(){
        // An Int always converts to a non-empty string, so this check never returns early, even
        // for -1.
        if (TextUtils.isEmpty(albumId.toString())) return
        CourseRecordManager.updateEvent(0,albumId,0)
    }

    private fun clearRecord(){
        TimeCountUtil.clear()
    }

    /**
     * The record is updated before the counter is cleared, so the elapsed time is still available
     * when updateEvent runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRecord()
        clearRecord()
    }

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_course_album
    }
}
