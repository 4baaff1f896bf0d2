package com.dalvedor.module.biz.house.housedetail.views.activities

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvedor.android.ui.toast.DalvedorToast
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.views.dialog.HouseMoreOperationDialog
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.domain.model.CompanyCommunityModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.attachment.HouseAttachmentActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast

class HouseDetailActivity : BaseLoadingActivity() {

    companion object

    var houseType: HouseType = HouseType.SALE
    
    var houseEntity: HouseEntity? = null
    
    var houseDealEntity: HouseDealModel? = null
    
    var pkHouse: String? = null
    private var pkDeal: String? = null
    /**
     * Reading this before the detail response is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var houseDetailResponse: HouseDetailResponse

    private var companyCommunityEntity: CompanyCommunityModel? = null
    private var canCalculatorClick = false
    private var grabState = 0
    override fun initEvent() {
        findViewById<TextView>(R.id.tvAddTrack).setOnShakeLessClickListener {
            houseClickHandler.enterAddTrack()
        }
        findViewById<TextView>(R.id.tvLookRecord).setOnShakeLessClickListener {
            showHouseAction()
        }
        findViewById<LinearLayout>(R.id.llHouseAttachment).setOnShakeLessClickListener {
            // houseEntity!! throws if the detail has not loaded. A missing deal falls back to
            // empty keys.
            HouseAttachmentActivity.enterActivity(
                this@HouseDetailActivity, AttachCommonModel(houseDealEntity?.PKHouse ?: "", houseType.value, houseDealEntity?.PKUserOwner ?: ""), 0, houseEntity!!.isSaleAndRental,
                "${houseEntity!!.PKHouse}"
            )
        }
        findViewById<TextView>(R.id.tvTakePhoto).setOnShakeLessClickListener {
            val builder = HouseImageRouteBuilder(
                type = houseType.value,
                houseDealPk = pkHouse,
                pkUserOwner = pkDeal,
                grabType = 1,
                chooseUntil = 12,
                originalPhotoRequired = companyCommunityEntity?.isChecked ?: false
            )
            builder.setHouseInfo(houseInfo)
            // A house number "A12" with community "Park" gives "A12_Park". An empty number leaves
            // the community alone.
            builder.setCommunity(if (TextUtils.isEmpty(houseDetailResponse.houseDeal.houseNumber)) community else "${houseDetailResponse.houseDeal.houseNumber}_$community")
            startMedia(builder)
        }
        findViewById<TextView>(R.id.tvTakeShare).setOnShakeLessClickListener {
            // This checks the displayed community text, so it depends on the view already being
            // bound. Empty text or the placeholder blocks sharing.
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvCommunityName).text.toString()) || "暂无小区".equals(findViewById<TextView>(R.id.tvCommunityName).text.toString())) {
                DalvedorToast.showTopToast(this@HouseDetailActivity, "小区为空时不允许分享")
                return@setOnShakeLessClickListener
            }

            showShare()
        }

        findViewById<LinearLayout>(R.id.llCustomer).setOnShakeLessClickListener {
            clickCustomer()
        }
    }


    
    private var houseInfo:String? = null
    private fun startMedia(builder: HouseImageRouteBuilder) {
        Launcher.enterHouseImageActivity(this,builder)
    }

    
    
    private var community:String? = null

    private fun showHouseAction() {
        val actions = mutableListOf<Triple<Int, Int, String>>()
        actions.add(Triple(1, R.drawable.icon_operation_adjust_price, "调价"))
        houseDealEntity?.apply {
            // States 57 and 58 get neither option. Otherwise states up to 3 can be invalidated and
            // any higher state can be reactivated.
            if (!(businessState == 57 || businessState == 58)) {
                if (businessState <= 3) {
                    actions.add(Triple(3, R.drawable.icon_operation_house_active, "房源转无效"))
                } else {
                    actions.add(Triple(2, R.drawable.icon_operation_house_active, "激活房源"))
                }
            }
        }
        if (DalvedorPermission.hasPermission(PermissionType.DistributeHouse)) {
            actions.add(
                Triple(4, R.drawable.icon_operation_house_distribute, "分配房源")
            )
        }
        // The lock permission is checked against the owning user, and the option is hidden
        // whenever grabState is 2.
        if (DalvedorPermission.hasPermission(
                PermissionType.ManageLock,
                houseDealEntity?.PKUserOwner
            ) && grabState != 2
        ) {
            actions.add(Triple(5, R.drawable.icon_operation_temp_lock, "临时锁盘"))
        }
        actions.add(Triple(6, R.drawable.icon_operation_modify_owner_info, "业主电话变更"))
        actions.add(Triple(7, R.drawable.icon_operation_add_visit, "带看"))
        actions.add(
            Triple(
                8,
                R.drawable.icon_operation_add_surey,
                if (houseDetailResponse.relatedInfo?.hasSurvey == true) "实勘翻录" else "实勘"
            )
        )
        actions.add(Triple(9, R.drawable.icon_operation_add_empty, "空看"))
        actions.add(Triple(10, R.drawable.icon_operation_match_demand, "匹配客源"))
        
        houseDealEntity?.let {
            // Contract signing is offered only below state 50. Correction also needs the company
            // setting to be exactly 1 and a state of at most 3.
            if (it.businessState < 50) actions.add(
                Triple(
                    11,
                    R.drawable.icon_operation_sign_contract, "签约合同"
                )
            )
            if (CompanySettings.instance.houseCorrectionSetting.enabled == 1) {
                if (it.businessState <= 3) {
                    actions.add(Triple(12, R.drawable.icon_operation_house_correction, "房源纠错"))
                }
            }
        }
        // Type value 2 never gets this entry. The label depends on isSaleAndRental and, when that
        // is set, on whether the type value is 0.
        if (houseType.value != 2) {
            houseEntity?.let {
                actions.add(
                    Triple(
                        13,
                        R.drawable.icon_operation_rent_and_sale,
                        if (it.isSaleAndRental) (if (houseType.value == 0) "查看售房" else "查看租房") else "租售一体"
                    )
                )
            }
        }
        if (houseType.value != 0) {
            actions.add(Triple(19, R.drawable.icon_operation_house_calculator, "贷款计算"))//贷款计算
        }
        val otherActions = mutableListOf<Pair<Int, String>>()
        otherActions.add(Pair(14, "查看保密信息"))
        otherActions.add(Pair(15, "修改房源"))
        otherActions.add(Pair(16, "删除房源"))
        // The approval ids queried here are the same ones passed to enterCustomApproval for 17 and
        // 18. Both are skipped for type value 0.
        if (houseType.value != 0) {
            if (SendSystemMessageToUser.queryApproval(10002)?.enabled == true) {
                otherActions.add(Pair(17, "申请新媒体"))
            }
            if (SendSystemMessageToUser.queryApproval(10001)?.enabled == true) {
                otherActions.add(Pair(18, "申请优质房源"))
            }
        }
        HouseMoreOperationDialog.create(this, actions, otherActions).apply {
            // Ids 1–13 and 19 come from actions, 14–18 from otherActions. Each id must stay unique
            // across both lists and match a branch here, or the tap does nothing.
            setOnSelectListener { type: Int ->
                when (type) {
                    1 -> enterAdjustPrice()
                    2 -> activateHouse()
                    3 -> invalidHouse()
                    4 -> enterDistributeHouse()
                    5 -> houseTempLock()
                    6 -> modifyOwnerPhone()
                    7 -> houseClickHandler.enterAddVisit()
                    8 -> startForSurvey(houseType.value, houseDetailResponse)
                    9 -> startForSurvey(houseType.value, houseDetailResponse, 3)
                    10 -> demandMatching()
                    11 -> enterContractEdit()
                    12 -> enterAddHouseCorrection()
                    13 -> rentAndSale()
                    14 -> clickSecretComment()
                    15 -> enterHouseEdit()
                    16 -> deleteHouse()
                    17 -> enterCustomApproval(10002)
                    18 -> enterCustomApproval(10001)
                    // Integer or long division by 10000 drops the remainder, so a priceTotal of
                    // 1,565,000 passes "156". With no deal or price the text becomes "null".
                    19 ->  houseClickHandler.enterCategory(canCalculatorClick,"${houseDealEntity?.priceTotal?.div(10000)}")
                }
            }
        }.show()
    }

    private fun enterAddHouseCorrection() {
        houseDealEntity?.let {
            // The house number is wrapped in full-width brackets before the community, e.g.
            // "（A12）Park".
            val title = "（${it.houseNumber}）$community"
            LauncherNew.enterHouseCorrectionAdd(it.PKHouse, title, houseType.value)
        }
    }

    private fun enterHouseEdit() {
        // The event is tracked before the permission check, so denied attempts are counted too.
        TrackUtil.add(800)
        if (!houseClickHandler.checkEditPermission()) {
            "无权限操作！".toast()
        } else {
            Launcher.enterEditHouse(houseType.value, houseDetailResponse)
        }
    }

}
