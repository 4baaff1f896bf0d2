package com.dalvedor.module.biz.house.housedetail.views.activities

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.AnimationNestedScrollView
import com.dalvedor.module.biz.house.housedetail.handlers.HouseClickHandler
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.CommunityModel
import com.dalvedor.module.sdk.domain.model.CompanyCommunityModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.WebHelper
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast

class HouseDetailActivity : BaseLoadingActivity() {

    var houseType: HouseType = HouseType.RENT

    lateinit var houseDetailResponse: HouseDetailResponse

    var houseDealEntity: HouseDealModel? = null
    private var relatedInfoEntity: RelatedInfoModel? = null
    private var communityEntity: CommunityModel? = null
    private var companyCommunityEntity: CompanyCommunityModel? = null


    private var showDoorNumber = false

    private lateinit var titleBar: TitleBar

    private var isClosed: Boolean = true

    private var ajkPublish = false
    private var xflPublish = false
    private var allIsVisible = false

    private val communityType: Int = 0

    var fromType: Int = 0
        private set

    private var community: String = ""
    private var platforms: String = ""


    private fun initHeader() {
        titleBar = findViewById(R.id.house_detail_title_bar)
        setHeaderRightText()
        // Session.isDalvedor picks the menu text color.
        titleBar.setMenuTextColor(if (Session.isDalvedor) ContextCompat.getColor(this, R.color.color_439BFD) else ContextCompat.getColor(this, R.color.white))
        titleBar.setOnMenuClickListener {
            TrackUtil.add(800)
            houseClickHandler.rightClick(fromType, houseDetailResponse)
        }

        // communityType is fixed at 0, so the name always comes from communityEntity here.
        findViewById<TextView>(R.id.tvCommunityName).text = if (communityType == 1)
            companyCommunityEntity?.name else communityEntity?.community
        // A null or empty name falls back to the placeholder, and that placeholder is what gets
        // saved as the clicked community.
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvCommunityName).text)) {
            findViewById<TextView>(R.id.tvCommunityName).text = "暂无小区"
        }
        SharePrefManager.saveClickCommunity(findViewById<TextView>(R.id.tvCommunityName).text.toString())
        changeAllOperStatus()

        // Read only after changeAllOperStatus(), since that call may change the visibility being
        // captured.
        allIsVisible = findViewById<LinearLayout>(R.id.llAllOper).visibility == View.VISIBLE


        findViewById<AnimationNestedScrollView>(R.id.nestedScrollHeader).setOnAnimationScrollListener(
                object : AnimationNestedScrollView.OnAnimationScrollChangeListener {
                    override fun onScrollChanged(dy: Float) {
                        getHeaderAnimation(dy)
                    }
                })


        findViewById<ImageView>(R.id.ivBack).setOnShakeLessClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tvCommunityName).setOnShakeLessClickListener {
            // The key source follows the session setting, not communityType, so it can differ from
            // the name shown above.
            val pk = if (Session.getEnabledPriCommunity()) {
                houseDetailResponse.companyCommunity?.pkCompanyCommunity
            } else {
                houseDetailResponse.community?.pkCommunity
            }
            // An empty key stops here with a toast instead of opening community details.
            if (pk == "") {
                "小区详情获取出错".toast()
                return@setOnShakeLessClickListener
            }
            CommunityDetailActivity.enterActivity(this@HouseDetailActivity, pk.toString())
        }
        resetRent()

        titleBar.setOnBackClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.ivOperWeizhan).setOnShakeLessClickListener {
            // Passes the current status, and a missing entity counts as 0. The handler reports the
            // new value through the change listener below.
            houseClickHandler.online(if (relatedInfoEntity?.onlineStatus == 1) 1 else 0)
        }
        findViewById<ImageView>(R.id.ivOperTopping).setOnShakeLessClickListener {
            houseClickHandler.topping(if (houseDealEntity?.topStatus == 1) 1 else 0)
        }
        findViewById<ImageView>(R.id.ivOperCollect).setOnShakeLessClickListener {
            houseClickHandler.collect(if (relatedInfoEntity?.favoriteStatus == 1) 1 else 0)
        }
        findViewById<ImageView>(R.id.ivOperXfl).setOnShakeLessClickListener {
            // Both publish buttons share the same permission and data checks before any page
            // opens.
            if (!checkPublish()) return@setOnShakeLessClickListener
            // An already-published listing asks for confirmation before reopening the publish
            // page. Without a deal, the ID falls back to 0.
            if (xflPublish) {
                val dialog = CommonDialog.create(this, "提示", "已上线房源，是否确认更新信息")
                dialog.setOnSureClick {
                    WebHelper.goPublishHouse(houseType.value, houseDealEntity?.houseDealDalvedorID
                            ?: 0, "HousePublication_xfl")
                }
                dialog.show()
            } else {
                WebHelper.goPublishHouse(houseType.value, houseDealEntity?.houseDealDalvedorID
                        ?: 0, "HousePublication_xfl")
            }
        }
        findViewById<ImageView>(R.id.ivOperAjk).setOnShakeLessClickListener {
            if (!checkPublish()) return@setOnShakeLessClickListener
            if (ajkPublish) {
                val dialog = CommonDialog.create(this, "提示", "已上线房源，是否确认更新信息")
                dialog.setOnSureClick {
                    WebHelper.goPublishHouse(houseType.value, houseDealEntity?.houseDealDalvedorID
                            ?: 0, "HousePublication_58")
                }
                dialog.show()
            } else {
                WebHelper.goPublishHouse(houseType.value, houseDealEntity?.houseDealDalvedorID
                        ?: 0, "HousePublication_58")
            }
        }

        // Each change stores the new value on the entity first, so later clicks send the updated
        // status. The selected icon also depends on isClosed, while the unselected icon is the
        // same in both header states.
        houseClickHandler.setOnChangeListener(object : HouseClickHandler.OnChangeListener {
            override fun onChange(type: String, value: Int) {
                when (type) {
                    "TYPE_COLLECT" -> {
                        relatedInfoEntity?.favoriteStatus = value
                        findViewById<ImageView>(R.id.ivOperCollect).setImageResource(
                                if (relatedInfoEntity?.favoriteStatus == 1) {
                                    if (isClosed) R.drawable.ic_house_housedetail_title_collect else R.drawable.ic_house_housedetail_title_collect_white
                                } else {
                                    R.drawable.ic_house_housedetail_title_collect_unselected
                                })
                    }
                    "TYPE_ONLINE" -> {
                        relatedInfoEntity?.onlineStatus = value
                        findViewById<ImageView>(R.id.ivOperWeizhan).setImageResource(
                                if (relatedInfoEntity?.onlineStatus == 1) {
                                    if (isClosed) R.drawable.ic_house_housedetail_title_online else R.drawable.ic_house_housedetail_title_online_white
                                } else {
                                    R.drawable.ic_house_housedetail_title_online_unselected
                                })
                    }
                    "TYPE_TOP" -> {
                        houseDealEntity?.topStatus = value
                        findViewById<ImageView>(R.id.ivOperTopping).setImageResource(
                                if (houseDealEntity?.topStatus == 1) {
                                    if (isClosed) R.drawable.ic_house_housedetail_title_topping else R.drawable.ic_house_housedetail_title_topping_white
                                } else {
                                    R.drawable.ic_house_housedetail_title_topping_unselected
                                })
                    }
                }
            }

        })
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing one toast: owner's
     * online permission, publish permission, invalid state, house number, then door number.
     */
    private fun checkPublish(): Boolean {
        if (!DalvedorPermission.hasPermission(PermissionType.OnlineHouseDeal, houseDealEntity?.pkUserOwner)) {
            "暂无发房权限".toast()
            return false
        } else {
            if (!DalvedorPermission.hasPermission(PermissionType.XFLPublishHouse)) {
                "暂无发房权限".toast()
                return false
            }
            // Business state 50 marks an invalid listing
            if ((houseDealEntity?.businessState ?: 0) == 50) {
                "无效房源不支持发布".toast()
                return false
            }
            if (TextUtils.isEmpty(houseDealEntity?.houseNumber)) {
                "房源编号不能为空".toast()
                return false
            }
            // This tests the platforms string, not the tapped button, so the Xfl button is blocked
            // too whenever platforms contains "HousePublication_58" and the door number has not
            // been shown.
            if (!showDoorNumber && platforms.contains("HousePublication_58")) {
                "请先查看门牌号码再进行发房！".toast()
                return false
            }
            return true
        }
    }

    companion object
}
