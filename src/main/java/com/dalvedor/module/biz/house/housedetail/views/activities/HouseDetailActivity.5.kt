package com.dalvedor.module.biz.house.housedetail.views.activities

import android.text.TextUtils
import com.dalvedor.module.biz.house.addedit.EditPermissionHelper
import com.dalvedor.module.biz.house.housedetail.TrackCustomerDialogFragment
import com.dalvedor.module.biz.house.housedetail.helper.SecretHelper
import com.dalvedor.module.biz.house.list.HouseListDataRefreshEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.CommunityModel
import com.dalvedor.module.sdk.domain.model.CompanyCommunityModel
import com.dalvedor.module.sdk.domain.model.ContractEntity
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.DistrictModel
import com.dalvedor.module.sdk.domain.model.HouseBlockModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.net.manager.HouseApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.ContractPermissionManager
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class HouseDetailActivity : BaseLoadingActivity() {

    companion object

    private var blockEntity: HouseBlockModel? = null
    private var communityEntity: CommunityModel? = null
    private var companyCommunityEntity: CompanyCommunityModel? = null
    private var districtEntity: DistrictModel? = null
    private var grabState: Int = 0
    private var houseDealEntity: HouseDealModel? = null
    private lateinit var houseDetailResponse: HouseDetailResponse
    private var houseEntity: HouseEntity? = null
    private var relatedInfoEntity: RelatedInfoModel? = null
    private var houseType: HouseType = HouseType.None
    private val communityType = 0
    private var houseInfo: String? = null
    private var community: String? = null
    private var doorNumber: String? = null
    private var pkHouse: String? = null

    private fun deleteHouse() {
        val house = houseEntity ?: return
        val houseDeal = houseDealEntity ?: return

        if (!DalvedorPermission.hasPermission(PermissionType.DeleteHouseDeal, houseDeal.pkUserOwner)) {
            "\u60a8\u6ca1\u6709\u6743\u9650\u5220\u9664\u623f\u6e90\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u7ba1\u7406\u5458!".toast()
        } else {
            // A refined-decoration house is refused even when the delete permission passes, and no
            // confirmation dialog is shown.
            if (house.isRefinedDecoration == 1) {
                "\u8be5\u623f\u6e90\u4e3a\u7cbe\u88c5\u623f\uff0c\u6682\u4e0d\u5141\u8bb8\u5220\u9664\uff0c\u8bf7\u5728\u7535\u8111\u7aef\u5c06\u5176\u8f6c\u4e3a\u666e\u901a\u4e8c\u624b\u623f\u540e\uff0c\u518d\u5220\u9664\uff01".toast()
                return
            }

            DalvedorMaterialDialog.Builder(this)
                .title("\u6ce8\u610f")
                .content("\u786e\u5b9a\u8981\u5220\u9664\u672c\u6761\u623f\u6e90\u5417\uff1f")
                .negativeText("\u53d6\u6d88")
                .positiveText("\u5220\u9664")
                .onPositive {
                    TrackUtil.add(207)
                    // The body is a JSON array holding one object, e.g.
                    // [{"houseType":"<houseType.toString()>","pkHouse":"<pkHouse>"}]; houseType
                    // goes in via toString(), not .value as in the other calls.
                    val map = HashMap<String, Any?>()
                    map.put("houseType", houseType.toString())
                    map.put("pkHouse", houseDeal.pkHouse)
                    val list = ArrayList<HashMap<String, Any?>>()
                    list.add(map)
                    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                    val requestBody = RequestBody.create(mediaType, Gson().toJson(list))

                    HouseApiManager.getHouseClientApi().deleteHouseDeal(requestBody)
                        .compose(RxKtSchedulers.transform(this@HouseDetailActivity))
                        .doOnNext {
                            if (it.isOk) {
                                "\u5220\u9664\u6210\u529f\uff01".toast()
                                // The refresh event is posted before finish() so the house list
                                // reloads; isSaleAndRental is passed through with it.
                                EventBus.getDefault().post(HouseListDataRefreshEvent(house.isSaleAndRental))
                                finish()
                            } else {
                                "\u5220\u9664\u5931\u8d25\uff01".toast()
                            }
                        }
                        .doOnError { "\u7f51\u7edc\u5f02\u5e38".toast() }
                        .subscribe(RxKtSchedulers.getObservable())
                }
                .build()
                .show()
        }
    }

    private fun enterContractEdit() {
        if (!DalvedorPermission.hasPermission(PermissionType.AddContract)) {
            "\u6ca1\u6709\u5408\u540c\u6dfb\u52a0\u6743\u9650\uff01".toast()
            return
        }
        // houseEntity is not used here, but enterContract() returns early without it, so this
        // stops the log write and dialog from running for nothing.
        houseEntity ?: return
        val houseDeal = houseDealEntity ?: return
        var isWatchHouseSecretInfo = ContractPermissionManager.isWatchHouseInfo(
            houseDeal.modifier,
            houseType,
            houseDeal.pkUserOwner,
            inTempLockAssignedUser()
        )

        // When isBeijingRunfeng() is true this check is skipped entirely; otherwise either
        // ContractSearchAll or the per-house watch permission lets the user through.
        if (!Constants.isBeijingRunfeng() && !DalvedorPermission.hasPermission(PermissionType.ContractSearchAll)
            && !isWatchHouseSecretInfo
        ) {
            "\u6ca1\u6709\u67e5\u770b\u623f\u6e90\u4fdd\u5bc6\u4fe1\u606f\u6743\u9650\uff01".toast()
            return
        }
        // 写入日志，如果扣了次数，就刷新一下
        val customers = houseDetailResponse.houseCustomers
        // A null customer list gives "", which skips the log write below; a customer with no
        // cellphone adds an empty entry between the commas.
        val customerPhones = customers?.joinToString(",") { it.cellphone ?: "" } ?: ""
        val permissionResult = SecretHelper.canWatchCustomer(houseType.value, grabState, houseDetailResponse)
        // 3：可以查看客户电话
        if (permissionResult == 3 && !TextUtils.isEmpty(customerPhones)) {
            // 能够查看电话才需要写入日志
            getHouseViewModel().addSecretInfoOperateLog(houseType.value, pkHouse, 1)
            // 刷新今日查看次数
            if (DalvedorPermission.getLimitCount(PermissionType.LimitWatchPhoneCount) != 0) {
                // The today count is refreshed only when a limit is configured, i.e. the limit
                // count is not 0.
                getHouseViewModel().refreshTodayWatchCount(1)
            }
        }
        if (SecretHelper.customerMustTrack(
                houseType,
                permissionResult,
                customerPhones,
                houseDeal.pkUserOwner,
                relatedInfoEntity?.isWatchedPhoneInRecent == true
            )
        ) {
            // 需要写跟进，生成UUID，并先调用获取电话异常接口
            val uuid = UUID.randomUUID().toString()
            // The same uuid goes to the exception track and to the dialog, and the dialog is only
            // built inside this callback, so it appears after that call returns.
            getHouseViewModel().addExceptionTrack(houseType.value, pkHouse, uuid, 1) {
                val customerNames = houseDetailResponse.houseCustomers?.joinToString(",") { it.customerName ?: "" } ?: ""
                val dialog = TrackCustomerDialogFragment.newInstance(
                    houseType.value,
                    houseEntity?.isSaleAndRental ?: false,
                    houseDeal, uuid, customerNames, customerPhones
                )
                // The contract screen opens only through this callback, after the follow-up has
                // been handled in the dialog.
                dialog.setCallBack { enterContract() }
                dialog.show(supportFragmentManager, "track_dialog")
            }
        } else {
            // No follow-up is required, so the contract screen opens directly.
            enterContract()
        }
    }

    internal fun enterContract() {
        val house = houseEntity ?: return
        val houseDeal = houseDealEntity ?: return

        // The key comes from the company community or the shared community, depending on the
        // session setting; a missing entity gives "".
        val pkCompanyCommunity = if (Session.getEnabledPriCommunity())
            companyCommunityEntity?.pkCompanyCommunity ?: ""
        else
            communityEntity?.pkCommunity ?: ""

        // 生成房源关联合同
        val contractModel = ContractModel()
		contractModel.pkHouseOrigin = house.pkHouse ?: ""
		contractModel.houseType = houseType.value
		contractModel.communityName = community
		contractModel.houseNumber = houseDeal.houseNumber
		contractModel.houseArea = house.areaTotal
        contractModel.houseAddress = districtEntity?.district + community + house.buildingNumber + house.unitNumber + house.doorNumber
        val houseCustomer =
            houseDetailResponse.houseCustomers?.filter { it.isDefault == 1 }
        if (houseCustomer != null && houseCustomer.isNotEmpty()) {
			contractModel.sellerName = houseCustomer[0].customerName
			contractModel.sellerCellphone = houseCustomer[0].cellphone
        }
		contractModel.dealHouseType = houseType.value
		contractModel.pkDealOwner = houseDeal.pkUserOwner

        val newContractEntity = ContractEntity(
            0, contractModel,
            null, 0, 0, communityType, null,
            blockEntity?.pkDistrict ?: "",
            blockEntity?.pkBlock,
            pkCompanyCommunity,
            house.floor,
            house.floorTotal,
            house.roomCount,
            house.hallCount,
            house.toiletCount,
            house.doorNumber, house.buildingNumber,
            house.unitNumber, houseDeal.modifier,
            houseDeal.pkUserOwner, 0, null, null, null, null
        )
        // 客户电话权限：0 仅可查看，1 可编辑，2 仅可录入
        val dealCustomerEditPermission = if (TextUtils.isEmpty(contractModel.sellerCellphone)) 1
        else {
            // 1 when the seller phone is empty; else, if the user can view customer info, 2 when
            // the phone is virtual and the user cannot edit it, otherwise 1; without view rights,
            // 0.
            when {
                DalvedorPermissionHelper.canViewCustomerInfo(houseDeal.modifier, houseType, houseDeal.pkUserOwner, inTempLockAssignedUser()) -> {
                    EditPermissionHelper.isVirtualPhone(houseType, houseDeal.businessState, houseDeal.createTime, houseDeal.pkUserOwner, houseDeal.modifier).run {
                        when {
                            // this is the result of isVirtualPhone.
                            !DalvedorPermissionHelper.canEditCustomerInfo(houseDeal.modifier, houseDeal.pkUserOwner) && this ->
                                2
                            else ->
                                1
                        }
                    }
                }
                else -> {
                    0
                }
            }
        }

        Launcher.enterContractEditActivity(0, newContractEntity, dealCustomerEditPermission, 1, false)
    }

    private fun enterDistributeHouse() {
        val houseDeal = houseDealEntity ?: return
        // The event is tracked before the permission check, so denied attempts are counted too.
        TrackUtil.add(75)
        if (!DalvedorPermission.hasPermission(PermissionType.DistributeHouse, houseDeal.pkUserOwner)) {
            "\u6682\u65e0\u5206\u914d\u8be5\u623f\u6e90\u7684\u6743\u9650".toast()
            return
        }
        Launcher.enterDistributeHouseActivity(houseDeal.getPKHouseDeal(houseType.value), houseType.value, houseDeal.modifier, houseDeal.pkUserOwner, houseDeal.isOverdue)
    }

    private fun enterCustomApproval(approvalType: Int) {
        var approved = true
        // An approval type already in approvalTypes is not submitted again; any type other than
        // 10001 or 10002 leaves the word in the message empty.
        if (relatedInfoEntity?.approvalTypes?.contains(approvalType) == true) {
            val word = when (approvalType) {
                10001 -> "\u4f18\u8d28\u623f\u6e90"
                10002 -> "\u65b0\u5a92\u4f53"
                else -> ""
            }
            "\u5df2\u63d0\u4ea4\u8fc7${word}\u5ba1\u6279\uff0c\u65e0\u6cd5\u91cd\u590d\u63d0\u4ea4".toast()
            approved = false
        }

        // houseDealEntity is not passed on, but it must be loaded before the approval screen can
        // open; pkHouse and houseInfo may still be null.
        if (approved && houseDealEntity != null) {
            LauncherNew.enterHouseApprovalCustom(pkHouse, houseInfo, houseType.value, approvalType)
        }
    }

}
