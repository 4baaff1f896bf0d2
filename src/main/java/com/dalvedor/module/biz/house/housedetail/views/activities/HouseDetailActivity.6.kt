package com.dalvedor.module.biz.house.housedetail.views.activities

import android.text.TextUtils
import android.widget.TextView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.helper.SecretHelper
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module_common.utils.toast

class HouseDetailActivity : BaseLoadingActivity() {

    private var grabState = 0
    private var houseEntity: HouseEntity? = null
    private var relatedInfoEntity: RelatedInfoModel? = null

    private lateinit var houseType: HouseType
    private var houseInfo: String? = null
    private var houseDealEntity: HouseDealModel? = null // 房源信息
    private lateinit var houseDetailResponse: HouseDetailResponse
    private var pkHouse: String? = null
    private var isApproval: Boolean = false


    /**
     * 调整价格
     */
    private fun enterAdjustPrice() {
        // Does nothing when the deal data has not loaded.
        houseDealEntity?.let {
            if (!DalvedorPermissionHelper.canEnterAdjustPrice(it.modifier, houseType, it.pkUserOwner)) {
                "暂无权限".toast()
                return
            }
            AdjustPriceActivity.enterActivity(
                this,
                houseType.value,
                it,
                houseInfo,
                houseEntity?.areaTotal ?: 0.0,
                it.pricePerSquareMeter,
                isApproval
            )
        }
    }

    /**
     * 门牌号
     */
    private var doorNumber: String? = null // 门牌号
    private fun clickDoorNumber() {
        TrackUtil.add(124)
        // Result codes: 0 is the protection period, 4 the daily limit, 1 no permission; anything
        // else goes ahead.
        when (SecretHelper.canWatchDoorNumber(houseType.value, grabState, houseDetailResponse)) {
            0 -> {
                DalvedorMaterialDialog.showTipDialog(this, "操作失败，当前房源处于保护期！")
            }
            4 -> {
                DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content("您今天查看门牌次数已达上限，如有需要请联系管理员")
                    .positiveText("知道了")
                    .onPositive { it.dismiss() }
                    .show()
            }
            1 -> {
                "暂无查看门牌权限".toast()
            }
            else -> {
                // Index 0 is the door number, 1 the owner phone, 2 the secret comment;
                // addExceptionTrack and operateSecretInfo use the same indexes.
                clickHandler(0)
            }
        }
    }

    private fun trackDoorNumber(status: Int) {
        // Only status 3 with a non-empty door number is logged, as operation type 2.
        if (status == 3 && !TextUtils.isEmpty(doorNumber)) {
            getHouseViewModel().addSecretInfoOperateLog(houseType.value, pkHouse, 2)
            // The today-count refresh is skipped when the door-number limit count is 0.
            if (DalvedorPermission.getLimitCount(PermissionType.LimitWatchDoorNumberCount) != 0) {
                getHouseViewModel().refreshTodayWatchCount(2)
            }
        }
        // 需要记录咨询
        if (SecretHelper.doorNumberMustTrack(
                houseType,
                status,
                doorNumber,
                houseDealEntity?.pkUserOwner ?: "",
                relatedInfoEntity?.isWatchedDoorNumberInRecent ?: false
            )
        ) {
            // Each view ends in exactly one of addExceptionTrack or operateSecretInfo, never both.
            addExceptionTrack(0)
        } else {
            operateSecretInfo(0)
        }
    }

    private var showDoorNumber = false
    fun showDoorNumber() {
        showDoorNumber = true
        // Marks the door number as recently watched; nothing is set when relatedInfo is null.
        houseDetailResponse.relatedInfo?.isWatchedDoorNumberInRecent = true
        // The icon is cleared before the text is set, so the real door number replaces the
        // placeholder icon.
        findViewById<TextView>(R.id.tvInfoDoorplate).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        findViewById<TextView>(R.id.tvInfoDoorplate).text = doorNumber
    }

    /**
     * 查看业主信息
     * 包括点击查看【业主电话】； 追踪日志
     */
    private fun clickCustomer() {
        TrackUtil.add(127)
        val canWatchCustomer = SecretHelper.canWatchCustomer(houseType.value, grabState, houseDetailResponse)
        val dealWatchPhoneTimes = CompanySettings.getInstance().DealWatchPhoneTimes
        when (canWatchCustomer) {
            0 -> {
                DalvedorMaterialDialog.showTipDialog(this, "操作失败，当前房源处于保护期！")
            }
            4 -> {
                DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content("您今天查看电话次数已达上限，如有需要请联系管理员")
                    .positiveText("知道了")
                    .onPositive { it.dismiss() }
                    .show()
            }
            // Code 5 is the per-house daily limit, unlike the per-user limit in code 4.
            5 -> {
                DalvedorMaterialDialog.showTipDialog(this,
                    "管理员设置单个房源每日累计可被查看${dealWatchPhoneTimes}次，今日查看次数已达上限，如有需要请联系系统管理员")
            }
            1 -> {
                "暂无查看业主信息权限".toast()
            }
            else -> {
                // 非系统管理员且近期未查看过电话时，若今日已被他人查看过则先确认
                if (!Session.getIsLoggedAsSysAdmin() &&
                    houseDetailResponse.relatedInfo?.isWatchedPhoneInRecent != true
                ) {
                    val houseViewedCount = houseDetailResponse.relatedInfo?.houseViewedCount ?: 0
                    // The confirm dialog shows only when DealWatchPhoneTimes is nonzero and
                    // someone viewed the phone today; a null relatedInfo counts as 0 views, so no
                    // dialog.
                    if (dealWatchPhoneTimes != 0 && houseViewedCount > 0) {
                        DalvedorMaterialDialog.Builder(this)
                            .title("提示")
                            .content("该房源电话今日已被查看${houseViewedCount}次，确定要继续联系业主吗？")
                            .negativeText("不再联系")
                            .positiveText("继续联系")
                            .onNegative { it.dismiss() }
                            .onPositive { clickHandler(1) }
                            .show()
                        return
                    }
                }
                clickHandler(1)
            }
        }
    }

    private fun trackCustomer(status: Int, customer: String?) {
        if (status == 3 &&
            !TextUtils.isEmpty(customer)
        ) {
            // Phone views are logged as operation type 1.
            getHouseViewModel().addSecretInfoOperateLog(houseType.value, pkHouse, 1)
            if (DalvedorPermission.getLimitCount(PermissionType.LimitWatchPhoneCount) != 0) {
                getHouseViewModel().refreshTodayWatchCount(1)
            }
        }

        // 需要记录咨询
        if (SecretHelper.customerMustTrack(houseType,
                status,
                customer,
                houseDealEntity?.pkUserOwner ?: "",
                relatedInfoEntity?.isWatchedPhoneInRecent ?: false)
        ) {
            addExceptionTrack(1)
        } else {
            operateSecretInfo(1)
        }
    }

    /**
     * 查看客源信息
     *
     * @param needTrack  是否需要追踪日志
     */
    fun showCustomer(needTrack:Boolean) {
        // Marks the phone as recently watched, so the next clickCustomer skips the confirm dialog.
        houseDetailResponse.relatedInfo?.isWatchedPhoneInRecent = true
        LauncherNew.enterCustomerInfo(this@HouseDetailActivity,
            houseType.value,
            houseDetailResponse,
            needTrack,
            true,
            101)
    }

    /**
     * 点击查看保密信息
     */
    private fun clickSecretComment() {
        TrackUtil.add(126)
        // The empty check runs before the permission check, so a house with no secret text gets
        // this toast whatever the user's rights.
        if (TextUtils.isEmpty(houseDealEntity?.internalDescription)) {
            "暂无录入保密信息".toast()
            return
        }
        // Unlike door number and phone, secret comments have no daily-limit code.
        when (SecretHelper.canWatchComment(houseType.value, grabState, houseDetailResponse)) {
            0 -> {
                DalvedorMaterialDialog.showTipDialog(this, "操作失败，当前房源处于保护期！")
            }
            1 -> {
                "暂无查看保密备注权限".toast()
            }
            else -> {
                clickHandler(2)
            }
        }
    }

    private fun trackSecretComment(status: Int) {
        if (status == 3) {
            // 记录房源保密描述
            if (!TextUtils.isEmpty(houseDealEntity?.internalDescription)) {
                // Secret-comment views are logged as operation type 4, and only when the text is
                // non-empty.
                getHouseViewModel().addSecretInfoOperateLog(houseType.value, pkHouse, 4)
            }
        }

        // 需要记录咨询
        if (SecretHelper.secretCommentMustTrack(houseType,
                status,
                houseDealEntity?.internalDescription ?: "",
                houseDealEntity?.pkUserOwner ?: "")
        ) {
            addExceptionTrack(2)
        } else {
            operateSecretInfo(2)
        }
    }

    fun showSecretComment() {
        houseDetailResponse.relatedInfo?.isWatchedSecretDescriptionInRecent = true
        LauncherNew.enterCommentDetail("查看保密信息",
            houseDealEntity?.internalDescription ?: "")
    }

    companion object
}
