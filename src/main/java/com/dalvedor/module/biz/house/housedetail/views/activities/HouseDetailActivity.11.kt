package com.dalvedor.module.biz.house.housedetail.views.activities

import android.graphics.PorterDuff
import android.os.Build
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseVisitorDynamicResponse
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.visit.RecordPlayActivity
import com.dalvedor.module.sdk.ui.activity.visit.RecordPlayHelper
import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout
import com.dalvedor.module.sdk.ui.tablayout.bean.TabBean
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast

class HouseDetailActivity : BaseLoadingActivity() {
    lateinit var houseDetailResponse: HouseDetailResponse

    private var playHelper: RecordPlayHelper? = null

    //信息页相关信息
    private var relatedInfoEntity: RelatedInfoModel? = null

    private lateinit var userInput: UserModelEntity

    private var houseOwnerPhone: String = ""
    private var community: String? = null

    private var visitorInfo: HouseVisitorDynamicResponse? = null
    fun enterMapActivity() {
        // The community id comes from the company community or the public community, depending on
        // the session setting. When the chosen one is null, no map is opened.
        val communityId = if (Session.getEnabledPriCommunity()) {
            houseDetailResponse.companyCommunity?.pkCompanyCommunity
        } else {
            houseDetailResponse.community?.pkCommunity
        }
        if (communityId != null)
            Launcher.enterHouseLocationMapActivity(
                relatedInfoEntity?.latitude!!,
                relatedInfoEntity?.longitude!!,
                communityId
            )
    }


    /**
     * 初始化动态界面
     */
    private fun initDynamic() {
        // Each emission replaces visitorInfo and re-renders the visitor section, so it refreshes
        // whenever new data arrives.
        getDetailViewModel().visitorDynamicLiveData.observe(this) { response ->
            visitorInfo = response
            initVisitorDynamic()
        }
        findViewById<TextView>(R.id.mTvWeekFollow).text = relatedInfoEntity?.timeTrackingCount.toString()
        findViewById<TextView>(R.id.mTvCumulativeFollow).text = relatedInfoEntity?.trackingCountTotal.toString()
        findViewById<TextView>(R.id.mTvWeekLed).text = relatedInfoEntity?.timeVisitCount.toString()
        findViewById<TextView>(R.id.mTvCumulativeLed).text = relatedInfoEntity?.visitCountTotal.toString()
        findViewById<RecyclerView>(R.id.rvTrackingList).layoutManager = LinearLayoutManager(this)
        playHelper = RecordPlayHelper(
            this,
            findViewById<CardView>(R.id.cvController),
            findViewById<ImageButton>(R.id.pause),
            findViewById<TextView>(R.id.timeCurrent),
            findViewById<TextView>(R.id.timeDuration),
            findViewById<SeekBar>(R.id.mediaControllerProgress)
        )
        // The SeekBar tint is applied only above API 21. Older devices keep the default look.
        if (Build.VERSION.SDK_INT > 21) {
            findViewById<SeekBar>(R.id.mediaControllerProgress)?.progressBackgroundTintList =
                ContextCompat.getColorStateList(this, R.color.color_bbc_gray)
            findViewById<SeekBar>(R.id.mediaControllerProgress)?.backgroundTintMode = PorterDuff.Mode.SRC_ATOP
            findViewById<SeekBar>(R.id.mediaControllerProgress)?.progressTintList =
                ContextCompat.getColorStateList(this, R.color.white)
            findViewById<SeekBar>(R.id.mediaControllerProgress)?.secondaryProgressTintList =
                ContextCompat.getColorStateList(this, R.color.color_bbc_gray)
        }

        //动态-带看与跟进切换

        setVisitText(findViewById<SimpleTabLayout>(R.id.mSimpleTabLayout).tabSelect)
        // Order matters: index 0 is "跟进" and index 1 is "带看", which the tvVisitMore handler and
        // the tab click callback rely on.
        val tabList = mutableListOf<TabBean>()
        tabList.add(TabBean("跟进", false))
        tabList.add(TabBean("带看", false))
        findViewById<SimpleTabLayout>(R.id.mSimpleTabLayout).setTabList(tabList)
        findViewById<SimpleTabLayout>(R.id.mSimpleTabLayout).setLineVisibility(false)
        findViewById<SimpleTabLayout>(R.id.mSimpleTabLayout).setOnTabClick {
            setVisitText(it)
        }
        findViewById<TextView>(R.id.tvVisitMore).setOnShakeLessClickListener {
            // Tab index 1 is the "带看" entry because of the order tabList is built in, so this
            // opens the visit list and any other tab opens tracking.
            if (findViewById<SimpleTabLayout>(R.id.mSimpleTabLayout).tabSelect == 1) {
                getHouseClickHandler().run { enterVisit() }
            } else {
                getHouseClickHandler().run { enterTrack() }
            }
        }

        //带看逻辑
        getVisitRecordsAdapter().setOnItemClickListener { adapter, view, position ->
            getVisitRecordsAdapter().getItem(position)?.let {
                RecordPlayActivity.launch(
                    this,
                    it.voiceRecordURL,
                    it.visitStartTime
                )
            }

        }
        //跟进控制逻辑
        getTrackAdapter().setOnItemClickListener { _, _, _ -> }
        // The close button relies on playHelper having been built above in this method.
        findViewById<ImageView>(R.id.mIvClose)?.setOnShakeLessClickListener {
            playHelper!!.closePlayController()// 释放
        }
        getTrackAdapter().setOnItemChildClickListener { _, _, currentPlayIndex ->
            getTrackAdapter().getItem(currentPlayIndex)?.let {
                playHelper?.startTask(it.voiceRecordURL, false)
            }
        }

        findViewById<TextView>(R.id.tvAddVisit).setOnShakeLessClickListener {
            // The choice follows the button's current label: only the exact text "添加带看" opens
            // add-visit, and any other label opens add-track.
            if (findViewById<TextView>(R.id.tvAddVisit).text == "添加带看") {
                getHouseClickHandler().run { enterAddVisit() }
            } else {
                getHouseClickHandler().run { enterAddTrack() }
            }
        }


        /***
         * 获取业务联系人信息
         */
        initBusinessRelated()

        findViewById<ImageView>(R.id.ivAgentPhone).setOnShakeLessClickListener {
            // An empty owner phone shows a toast instead of starting a call.
            if (TextUtils.isEmpty(houseOwnerPhone)) {
                "经纪人电话空".toast()
            } else {
                getHouseClickHandler().run { agentPhoneCall(houseOwnerPhone) }
            }

        }
        findViewById<ImageView>(R.id.ivEntryClerkPhone).setOnShakeLessClickListener {
            // The entry clerk's own cellphone wins, then the contact cellphone; if both are empty
            // the phone stays "" and a toast is shown instead of dialing.
            val phone = if (userInput.cellphone.isNotEmpty()) {
                userInput.cellphone
            } else {
                if (userInput.contactCellphone.isNotEmpty())
                    userInput.contactCellphone
                else ""
            }
            if (TextUtils.isEmpty(phone)) {
                "录入人电话为空".toast()
            } else {
                getHouseClickHandler().run { agentPhoneCall(phone) }

            }
        }
        findViewById<TextView>(R.id.mTvWeekFollow).setOnShakeLessClickListener {
            getHouseClickHandler().run { enterTrack() }
        }
        // The cumulative count and both title labels forward to mTvWeekFollow, so all four open
        // the same tracking screen.
        findViewById<TextView>(R.id.mTvCumulativeFollow).setOnShakeLessClickListener {
            findViewById<TextView>(R.id.mTvWeekFollow).callOnClick()
        }
        findViewById<TextView>(R.id.mTvCumulativeFollowTitle).setOnShakeLessClickListener {
            findViewById<TextView>(R.id.mTvWeekFollow).callOnClick()
        }
        findViewById<TextView>(R.id.mTvWeekFollowTitle).setOnShakeLessClickListener {
            findViewById<TextView>(R.id.mTvWeekFollow).callOnClick()
        }
        // mTvWeekLed opens the visit list. Its cumulative and title siblings below forward their
        // clicks here.
        findViewById<TextView>(R.id.mTvWeekLed).setOnShakeLessClickListener {
            getHouseClickHandler().run { enterVisit() }
        }
        findViewById<TextView>(R.id.mTvCumulativeLed).setOnShakeLessClickListener {
            findViewById<TextView>(R.id.mTvWeekLed).callOnClick()
        }
        findViewById<TextView>(R.id.mTvCumulativeLedTitle).setOnShakeLessClickListener {
            findViewById<TextView>(R.id.mTvWeekLed).callOnClick()
        }
        findViewById<TextView>(R.id.mTvWeekLedTitle).setOnShakeLessClickListener {
            findViewById<TextView>(R.id.mTvWeekLed).callOnClick()
        }
    }
}
