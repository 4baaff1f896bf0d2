package com.dalvedor.module.biz.house.housedetail.views.activities

import com.baidu.mapapi.map.TextureMapView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.entity.DeletePlanImg
import com.dalvedor.module.biz.house.housedetail.helper.SecretHelper
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.MatchDemandModel
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.activity.visit.HouseDetailApprovalRefresh
import com.dalvedor.module.sdk.ui.activity.visit.RecordPlayHelper
import com.dalvedor.module_common.utils.toast
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HouseDetailActivity : BaseLoadingActivity(){
    private var playHelper: RecordPlayHelper? = null
    lateinit var houseType: HouseType
    lateinit var pkHouse: String
    private lateinit var pkDeal: String
    private var grabState: Int = 0
    private var duration: Boolean = false
    private var doorNumber:String?=null
    private var houseEntity: HouseEntity? = null
    private var relatedInfoEntity: RelatedInfoModel? = null
    private var houseDealEntity:HouseDealModel?=null
    lateinit var houseDetailResponse: HouseDetailResponse


    private fun modifyOwnerPhone() {
        // Having no owner records decides the path: with none, the owner is added after permission
        // and approval checks; otherwise the contact change goes through SecretHelper.
        if (houseDetailResponse.houseCustomers.isNullOrEmpty()) { // 如果没有业主信息
            // 1. 判断权限
            // 2. 判断是否开启审批
            // 3. 当前业主变更是否在审批中
            // 4. 前往新增页面
            if (
                DalvedorPermission.hasPermission(
                    PermissionType.AddHouseCustomerInfo,
                    houseType,
                    houseDealEntity?.pkUserOwner ?: ""
                )
            ) {
                // Editing is blocked only if approval type 1 is enabled, the modifier is not 3,
                // and this house's approvalTypes contain 1. A null query result counts as not
                // blocked.
                if (
                    SendSystemMessageToUser.queryApproval(1)?.let {
                        true == it.enabled && (houseDealEntity?.modifier != 3 &&  houseDetailResponse.relatedInfo?.approvalTypes?.contains(1) == true)
                    } == true
                ) {
                    "业主电话变更正在审批中，无法修改".toast()
                    return
                }
                // The community key depends on the session's private-community setting. A missing
                // value is passed as an empty string.
                val pkCommunity = if (Session.getEnabledPriCommunity()){
                    houseDetailResponse.companyCommunity?.pkCompanyCommunity ?: ""
                }else{
                    houseEntity?.pkCommunity ?: ""
                }
                LauncherNew.enterCustomerInfoAdd(
                    this,
                    houseDealEntity?.modifier ?: 0,
                    pkHouse,
                    houseType.value,
                    pkCommunity,
                    houseEntity?.buildingNumber ?: "",
                    houseEntity?.unitNumber ?: "",
                    houseEntity?.doorNumber ?: "",
                    houseDealEntity?.businessState ?: 0,
                    houseDealEntity?.pkUserOwner ?: "",
                    isNewAddCustomer = true,
                    customerList = houseDetailResponse.houseCustomers ?: ArrayList(),
                    requestCode = 103
                )
            } else {
                "暂无新增业主权限".toast()
            }
        } else {
            // success means the change may go ahead. refreshTodayWatchCount asks for the daily
            // count to be raised by one. limitTrack picks the approval page over the exception
            // track.
            SecretHelper.changeCustomer(this, houseType.value, grabState,houseDetailResponse){
                success, refreshTodayWatchCount, limitTrack ->
                if (success) {
                    // 1. 上报埋点
                    houseViewModel.addSecretInfoOperateLog(houseType.value, pkHouse, 1)
                    // 2. 服务端修改当日关注量+1
                    if (refreshTodayWatchCount) {
                        houseViewModel.refreshTodayWatchCount(1)
                    }
                    // 3. 进入审批页面
                    if(limitTrack){
                        enterApprovalCustomerActivity()
                    }else{
                        // 4. 异常埋点
                        val exceptionTrackId = UUID.randomUUID().toString()
                        houseViewModel.addExceptionTrack(
                            houseType.value,
                            pkHouse,
                            exceptionTrackId,
                            1
                        ) {
                            addExceptionTrack(1)
                        }
                    }
                } else if (houseClickHandler.checkEditPermission()) {
                    Launcher.enterEditHouse(houseType.value, houseDetailResponse, fromType)
                } else {
                    "暂无修改基本信息权限".toast()
                }
            }
        }
    }

    /**
     * Request code 102 keeps this result apart from the owner-add flow, which uses 103.
     */
    fun enterApprovalCustomerActivity(){
        LauncherNew.enterHouseApprovalCustomer(
            this,
            houseType.value,
            houseDetailResponse,
            false,
            102
        )
    }


    private fun demandMatching() {
        Launcher.enterMatchDemand(
            MatchDemandModel.fromHouseDetail(houseType.value, houseDetailResponse)
        )
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deletePlanImg(event: DeletePlanImg){
        // If relatedInfo is null, the event is dropped and the count is left as it was.
        if (houseDetailResponse.relatedInfo != null){
            houseDetailResponse.relatedInfo!!.planImageCount = houseDetailResponse.relatedInfo!!.planImageCount+event.num
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event:HouseDetailApprovalRefresh){
        // The detail is reloaded with the same house and deal keys, so approval changes show
        // without leaving the page.
        showLoading()
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
        startRefresh()
    }

    private fun inTempLockAssignedUser(): Boolean {
        // A null relatedInfoEntity gives false. Otherwise the result is the inverse of inTempLock.
        return relatedInfoEntity != null && !relatedInfoEntity!!.inTempLock
    }

    override fun onResume() {
        super.onResume()
        findViewById<TextureMapView>(R.id.tmvMap)?.onResume()
        // The flag is cleared once used, so the duration from app start is reported at most once
        // per time it is set.
        if (duration){
            TrackUtil.addDuration(975,BaseSdkApplication.startTime,System.currentTimeMillis())
            duration = false
        }

    }

    override fun onPause() {
        super.onPause()
        findViewById<TextureMapView>(R.id.tmvMap)?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        playHelper?.relase()
        findViewById<TextureMapView>(R.id.tmvMap)?.onDestroy()
    }

    companion object
}
