/*
 * Hosts four fragment pages in a pager that a bottom navigation bar drives, under a title bar with
 * back and search actions. initView first starts the daily exam-status check, which shows or hides
 * the bottom bar. It then passes an optional live id into the first fragment, builds the adapter
 * and wires the title and navigation listeners. The exam flag and a date stamp are kept in shared
 * preferences. The network is queried only when the stored stamp differs from the current device
 * time string. An EventBus subscriber moves the pager to index 1.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.dalvedor.module.biz.mine.collegehome.BottomThreeNavigation
import com.dalvedor.module.biz.mine.collegehome.search.CollegeSearchActivity
import com.dalvedor.module.biz.mine.collegehome.utils.jumpToExamFragment
import com.dalvedor.module.biz.mine.collegehome.view.exam.CollegeExamFragment
import com.dalvedor.module.biz.mine.collegehome.view.exam.CollegeMineFragment
import com.dalvedor.module.biz.mine.collegehome.view.exam.CoursePublicClassFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.NoScrollViewPager
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.soft.android.Application.AppLike

import io.reactivex.Observable

import java.util.ArrayList

import kotlinx.android.synthetic.main.module_mine_activity_three_frame.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.http.GET

class CollegeMainActivity : BaseLoadingActivity() {
    /**
     * List order sets the pager positions: 0 main, 1 public class, 2 exam, 3 mine. Navigation
     * indices map straight onto these positions.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * These instances are created once per activity, and the adapter returns these same objects.
     */
    private val collegeMainFragment: CollegeMainFragment = CollegeMainFragment()
    private val coursePublicClassFragment = CoursePublicClassFragment()
    private val collegeExamFragment = CollegeExamFragment()
    private val collegeMineFragment = CollegeMineFragment()

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.module_mine_activity_three_frame
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        // The cached branch sets the bar visibility at once; the network branch sets it only when
        // the response arrives.
        this.getCourseExamStatus()
        // -1 is the "no live id" value. Arguments are set only when a real id is present, and
        // before the adapter is created.
        if (intent.getIntExtra("dalvedorLiveId", -1) != -1) {
            val args = Bundle()
            args.putInt("dalvedorLiveId", intent.getIntExtra("dalvedorLiveId", -1))
            // If sourceID is absent, it defaults to 2.
            args.putInt("sourceID", intent.getIntExtra("sourceID", 2))
            collegeMainFragment.arguments = args
        }
        fragments.add(collegeMainFragment)
        fragments.add(coursePublicClassFragment)
        fragments.add(collegeExamFragment)
        fragments.add(collegeMineFragment)
        // With four pages, a limit of 3 keeps every page alive beside the current one.
        college_main_viewpager.offscreenPageLimit = 3
        college_main_viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        college_home_title_bar.setTitleText("示例学院")
        college_home_title_bar.setOnBackClickListener {
            onBackPressed()
        }
        college_home_title_bar.setOnMenuClickListener {
            startActivity(Intent(this, CollegeSearchActivity::class.java))
        }

        // Index 0 sets the search icon on the menu, and every other index hides the menu. The
        // pager then moves to the same index.
        college_course_navigation_bar.setOnSelectListener {
            when(it){
                0->{
                    college_home_title_bar.setMenuImageDrawable(ContextCompat.getDrawable(this,com.dalvedor.dynamic.R.drawable.module_house_ic_map_house_search))
                }
                else->{
                    college_home_title_bar.setMenuVisibility(View.GONE)
                }
            }
            college_main_viewpager.currentItem = it
        }
        // Only the presence of the extra matters, not its value; it always selects tab 1.
        if (intent.hasExtra("currentItem")) {
             college_course_navigation_bar.select(1)
        }
    }


    //每天查询一次考试状态，据此显示或隐藏底部导航栏
    private fun getCourseExamStatus() {
        var businessKey="everydayFresh"
        // The stamp is stored per user; for example, user key u1 gives the key everydayFreshu1.
        var key=businessKey+Session.getPKUser()
        var lastCheck= SharedPrefUtils.getString(AppLike.app,key,"")
        // An empty default on first run never equals the current time string, so the first call
        // always goes to the network.
        if (lastCheck!=DateUtils.getTimeNowByDevice()){
           ApiManager.getInstance()
                .getApiMenu(Session.SyncServer,CourseTrainingApi::class.java)
                .getCourseExamStatus()
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // The flag is stored under one key shared by all users, unlike the date stamp.
                    if (it.isOk) {
                        if (it.data!!) {
                            SharedPrefUtils.putBoolean(AppLike.app, "getCourseExamStatus", true)
                        } else {
                            SharedPrefUtils.putBoolean(AppLike.app, "getCourseExamStatus", false)
                        }

                    } else {
                        // On a failed response, the stored flag is written back unchanged, so the
                        // last known status is kept.
                        val status = SharedPrefUtils.getBoolean(AppLike.app, "getCourseExamStatus")
                        SharedPrefUtils.putBoolean(AppLike.app, "getCourseExamStatus", status)
                    }

                    // The stamp is written after ok and failed responses alike, so a failed
                    // response also skips the network until the stamp differs.
                    SharedPrefUtils.putString(AppLike.app,key, DateUtils.getTimeNowByDevice())
                }
                .doOnNext {
                    // This runs after the previous doOnNext has stored the flag, so it reads the
                    // value just written.
                    val status = SharedPrefUtils.getBoolean(AppLike.app, "getCourseExamStatus")
                    if (!status) {
                        college_course_navigation_bar.visibility = View.GONE
                    }else{
                        college_course_navigation_bar.visibility = View.VISIBLE
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
        }else{
         // Uses the flag stored earlier, without a network call.
         val status = SharedPrefUtils.getBoolean(AppLike.app, "getCourseExamStatus")
            if (!status) {
                college_course_navigation_bar.visibility = View.GONE
            }else{
                college_course_navigation_bar.visibility = View.VISIBLE
            }
        }

    }

    //收到跳转事件，切换到第二页
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: jumpToExamFragment) {

        // Index 1 is coursePublicClassFragment by list order. Only the pager changes here; the
        // title bar menu is not updated.
        college_main_viewpager.currentItem = 1

    }

    /**
     * A Retrofit interface with a single GET endpoint that returns a NetBean-wrapped Boolean.
     */
    interface InnerCheck {
        @GET("/Mobile/GetFanxunTrainingStatus")
        fun getFanxunTrainingStatus(): Observable<NetBean<Boolean>>
    }

}
