/*
 * Decides, for a house detail screen, whether the current user may see a listing's door number,
 * owner phone and secret comment, and gates the flow for changing owner info. The three can-watch
 * checks return small integer codes and share a leading order: guard window, then
 * DalvedorPermissionHelper permission, then recent-view state. The door number and phone checks
 * then add owner exemptions from CompanySettings and per-user daily limits from
 * DalvedorPermission. changeCustomer reports its outcome either through toasts and dialogs or by
 * invoking its callback, sometimes only after the user confirms a dialog that leads into next. The
 * remaining helpers derive follow-up requirements and bit-encoded log types.
 */
package com.dalvedor.module.biz.house.housedetail.helper

import android.content.Context
import android.text.TextUtils

import com.dalvedor.module.biz.house.addedit.EditPermissionHelper
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.enum_.FromWhereGuardDuration
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module_common.utils.PhoneUtils
import com.dalvedor.module_common.utils.toast

object SecretHelper {

    /**
     * 1 - 无权限查看
     * 2 - 已查看
     * 3 - 可以查看
     * 4 - 超限查看
     */
    fun canWatchDoorNumber(houseType: Int, grabState: Int, houseDetailResponse: HouseDetailResponse): Int {
        val houseDeal = houseDetailResponse.houseDeal
        // A listing inside its guard duration yields 0 before any permission is consulted.
        if (houseDeal.isInGuardDuration(houseType, FromWhereGuardDuration.SHOW_DOOR.type)) {
            return 0
        }
        // The lock flag passed is the negation of inTempLock, and it becomes false when
        // relatedInfo or inTempLock is null; grabState 2 is passed as true.
        val canViewDoorNumber = DalvedorPermissionHelper.canViewDoorNumber(houseDeal.modifier, HouseType.valueOf(houseType), houseDeal.pkUserOwner,
                houseDetailResponse.relatedInfo?.inTempLock?.not() ?: false, grabState == 2)
        if (!canViewDoorNumber) {
            return 1
        }
        // A recent view counts as already viewed (2) without touching the daily quota. So does the
        // owner viewing their own listing while the company exempts owners from door-number
        // deduction.
        if (houseDetailResponse.relatedInfo?.isWatchedDoorNumberInRecent == true) {
            return 2
        } else if (houseDeal.pkUserOwner == Session.getPKUser() && notDeductOwnerDoorNumber()) {
            return 2
        }
        // A missing count for today is treated as 0.
        if (isHasWatchDoorCount(houseDetailResponse.relatedInfo?.todayWatchedDoorNumberCount ?: 0)) {
            return 3
        } else {
            return 4
        }
    }

    /**
     * 1 - 无权限查看
     * 2 - 已查看
     * 3 - 可以查看
     * 4 - 超限查看
     */
    fun canWatchCustomer(houseType: Int, grabState: Int, houseDetailResponse: HouseDetailResponse): Int {
        val houseDeal = houseDetailResponse.houseDeal
        if (houseDeal.isInGuardDuration(houseType, FromWhereGuardDuration.SHOW_PHONE.type)) {
            return 0
        }
        val canViewCustomer = DalvedorPermissionHelper.canViewCustomerInfo(houseDeal.modifier, HouseType.valueOf(houseType), houseDeal.pkUserOwner,
                houseDetailResponse.relatedInfo?.inTempLock?.not() ?: false, grabState == 2)
        if (!canViewCustomer) {
            return 1
        }
        if (houseDetailResponse.relatedInfo?.isWatchedPhoneInRecent == true) {
            return 2
        } else {
            // DealWatchPhoneTimes caps how often this listing may be viewed. A value of 0 means no
            // cap, so only the owner exemption and the user's daily quota apply.
            val canWatchTime = CompanySettings.getInstance().DealWatchPhoneTimes
            if (canWatchTime == 0) {
                if (houseDeal.pkUserOwner == Session.getPKUser() && notDeductOwnerPhone()) {
                    return 2
                } else {
                    if (isHasWatchPhoneCount(houseDetailResponse.relatedInfo?.todayWatchphoneCount ?: 0)) {
                        return 3
                    } else {
                        return 4
                    }
                }
            } else {
                val hasWatchOwner = houseDetailResponse.relatedInfo?.houseViewedCount ?: 0
                // Example: with a cap of 3 and houseViewedCount 2, the code goes on to the owner
                // and quota checks; with houseViewedCount 3 it returns 5, the per-listing cap
                // code.
                if (hasWatchOwner < canWatchTime) {
                    if (houseDeal.pkUserOwner == Session.getPKUser() && notDeductOwnerPhone()) {
                        return 2
                    } else {
                        if (isHasWatchPhoneCount(houseDetailResponse.relatedInfo?.todayWatchphoneCount ?: 0)) {
                            return 3
                        } else {
                            return 4
                        }
                    }
                } else {
                    return 5
                }
            }
        }
    }

    /**
     * 1 - 无权限查看
     * 2 - 已查看
     * 3 - 可以查看
     */
    fun canWatchComment(houseType: Int, grabState: Int, houseDetailResponse: HouseDetailResponse): Int {
        val houseDeal = houseDetailResponse.houseDeal
        if (houseDeal.isInGuardDuration(houseType, FromWhereGuardDuration.SHOW_SECRECY_TEXT.type)) {
            return 0
        }
        val canViewComment = DalvedorPermissionHelper.canViewComment(houseDeal.modifier, HouseType.valueOf(houseType), houseDeal.pkUserOwner,
                houseDetailResponse.relatedInfo?.inTempLock?.not() ?: false, grabState == 2)
        if (!canViewComment) {
            return 1
        }
        // Secret comments carry no quotas, so anything permitted and not recently viewed is
        // viewable (3).
        if (houseDetailResponse.relatedInfo?.isWatchedSecretDescriptionInRecent == true) {
            return 2
        } else {
            return 3
        }
    }

    fun changeCustomer(context: Context, houseType: Int, grabState: Int, houseDetailResponse: HouseDetailResponse, callback: (watch: Boolean, tip: Boolean, must: Boolean) -> Unit) {
        // Without a network connection the method returns silently and the callback is never
        // invoked.
        if (!PhoneUtils.isNetworkAvailable(context)) { //网络原因导致的无法检测
            return
        }
        val houseDeal = houseDetailResponse.houseDeal
        if (houseDeal.isInGuardDuration(houseType, FromWhereGuardDuration.SHOW_PHONE.type)) {
            DalvedorMaterialDialog.showTipDialog(context, "操作失败，当前房源处于保护期！")
            return
        }
        val canView = DalvedorPermissionHelper.canViewCustomerInfo(houseDeal.modifier, HouseType.valueOf(houseType), houseDeal.pkUserOwner, houseDetailResponse.relatedInfo?.inTempLock?.not() ?: false, grabState == 2)
        if (!canView) {
            "暂无查看业主信息权限".toast()
            return
        }
        val canEdit = DalvedorPermissionHelper.canEditCustomerInfo(houseDeal.modifier, houseDeal.pkUserOwner)
        // When isVirtualPhone holds and editing is not allowed, the user gets a different toast
        // instead of the generic no-edit message below.
        if (EditPermissionHelper.isVirtualPhone(HouseType.valueOf(houseType), houseDeal.businessState, houseDeal.createTime, houseDeal.pkUserOwner, houseDeal.modifier)) { //虚拟号不允许修改
            if (!canEdit) {
                "已开启隐号通话功能".toast()
                return
            }
        }
        if (!canEdit) {
            "暂无修改业主信息权限".toast()
            return
        }
        // A null approval config is treated as enabled, so approval is required by default.
        // Modifier 3 bypasses the whole approval branch and goes straight to callback(false,
        // false, false).
        val modifyFaPenal = SendSystemMessageToUser.queryApproval(1)
        val needApproval = modifyFaPenal == null || modifyFaPenal.enabled
        if (needApproval && houseDeal.modifier != 3) {
            // A pending approval of type 1 blocks the change.
            if (houseDetailResponse.relatedInfo?.approvalTypes?.contains(1) == true) {
                "业主电话变更正在审批中，无法修改".toast()
                return
            }
            val watchOwn = houseDetailResponse.relatedInfo?.isWatchedPhoneInRecent ?: false
            // System admins and users who recently viewed the phone skip all count checks and
            // receive watch=true, tip=false, must=true.
            if (Session.getIsLoggedAsSysAdmin() || watchOwn) { //超级管理员跳过
                callback(true, false, true)
                return
            }
            val canWatchTime = CompanySettings.getInstance().DealWatchPhoneTimes
            val hasWatchOwner: Int
            if (canWatchTime == 0) { // 不限制
                next(context, houseType, houseDetailResponse, callback)
            } else {
                hasWatchOwner = houseDetailResponse.relatedInfo?.houseViewedCount ?: 0
                if (hasWatchOwner < canWatchTime) {
                    // With a cap set, a listing viewed at least once today asks for confirmation,
                    // and only the positive button proceeds to next. The negative button just
                    // dismisses, leaving the callback uncalled.
                    if (hasWatchOwner > 0) {
                        DalvedorMaterialDialog.Builder(context)
                                .title("提示")
                                .content("该房源电话今日已被查看" + hasWatchOwner + "次，确定要继续联系业主吗？")
                                .negativeText("不再联系")
                                .positiveText("继续联系")
                                .onNegative { dialog -> dialog.dismiss() }
                                .onPositive { next(context, houseType, houseDetailResponse, callback) }
                                .build()
                                .show()
                    } else {
                        next(context, houseType, houseDetailResponse, callback)
                    }
                } else {
                    // At or over the cap, only a tip dialog is shown and the callback is not
                    // invoked.
                    DalvedorMaterialDialog.showTipDialog(context, "管理员设置单个房源每日累计可被查看" + canWatchTime + "次，今日查看次数已达上限，如有需要请联系系统管理员")
                }
            }
            return
        }
        // Reached only when approval is not needed or the modifier is 3.
        callback(false, false, false)
    }

    /**
     * This is the final step of changeCustomer. The owner exemption reports tip=false and a user
     * within the daily quota reports tip=true, both passing must as whether the user holds
     * MustTrackViewHousePhone for this listing. A user over the quota sees a dialog and is never
     * called back.
     */
    private fun next(context: Context, houseType: Int, houseDetailResponse: HouseDetailResponse, callback: (watch: Boolean, tip: Boolean, must: Boolean) -> Unit) {
        val houseDeal = houseDetailResponse.houseDeal
        if (houseDeal.pkUserOwner == Session.getPKUser() && notDeductOwnerPhone()) {
            val need = DalvedorPermission.hasPermission(PermissionType.MustTrackViewHousePhone, HouseType.valueOf(houseType), houseDeal.pkUserOwner)
            callback.invoke(true, false, need)
        } else {
            if (isHasWatchPhoneCount(houseDetailResponse.relatedInfo?.todayWatchphoneCount ?: 0)) {
                val need = DalvedorPermission.hasPermission(PermissionType.MustTrackViewHousePhone, HouseType.valueOf(houseType), houseDeal.pkUserOwner)
                callback.invoke(true, true, need)
            } else {
                DalvedorMaterialDialog.Builder(context)
                        .title("提示")
                        .content("您今天查看电话次数已达上限，如有需要请联系管理员")
                        .positiveText("知道了")
                        .onPositive { dialog -> dialog.dismiss() }
                        .show()
            }
        }
    }

    fun doorNumberMustTrack(houseType: HouseType, doorNumberStatus: Int, doorNumber: String, pkUserOwner: String, isWatchedDoorNumberInRecent: Boolean): Boolean { //是否必须要填写跟进
        // Holding MustTrackViewDoorNumber means no follow-up is required. Otherwise a follow-up is
        // required only for a non-empty door number that was not recently viewed and whose status
        // is 2 or 3.
        val containsPermission = DalvedorPermission.hasPermission(PermissionType.MustTrackViewDoorNumber, houseType, pkUserOwner)
        if (containsPermission) {
            return false
        } else {
            if (TextUtils.isEmpty(doorNumber)) {
                return false
            } else {
                if (isWatchedDoorNumberInRecent) {
                    return false
                } else {
                    if (doorNumberStatus == 2 || doorNumberStatus == 3) {
                        return true
                    } else {
                        return false
                    }
                }
            }

        }
    }

    fun customerMustTrack(houseType: HouseType, customerStatus: Int, phone: String, pkUserOwner: String, isWatchedPhoneInRecent: Boolean): Boolean {  //是否必须要填写跟进
        // Same rule as doorNumberMustTrack, keyed on MustTrackViewHousePhone and the phone.
        val containsPermission = DalvedorPermission.hasPermission(PermissionType.MustTrackViewHousePhone, houseType, pkUserOwner)
        if (containsPermission) {
            return false
        } else {
            if (TextUtils.isEmpty(phone)) {
                return false
            } else {
                if (isWatchedPhoneInRecent) {
                    return false
                } else {
                    if (customerStatus == 2 || customerStatus == 3) {
                        return true
                    } else {
                        return false
                    }
                }
            }

        }
    }

    fun secretCommentMustTrack(houseType: HouseType, commentStatus: Int, comment: String, pkUserOwner: String): Boolean {
        // Unlike the other two rules, there is no recent-view exemption here. Only status 3
        // requires a follow-up, provided the comment is non-empty and the user lacks
        // MustTrackViewSecretComment.
        val containsPermission = DalvedorPermission.hasPermission(PermissionType.MustTrackViewSecretComment, houseType, pkUserOwner)
        if (containsPermission) {
            return false
        } else {
            if (TextUtils.isEmpty(comment)) {
                return false
            } else {
                if (commentStatus == 3) {
                    return true
                } else {
                    return false
                }
            }

        }
    }

    private fun isHasWatchDoorCount(todayWatchedDoorNumberCount: Int): Boolean {
        // A limit of 0 means unlimited; otherwise the count must stay strictly below the limit.
        // For example, a limit of 5 allows counts 0 to 4 and blocks at 5.
        val canWatchDoorCount = DalvedorPermission.getLimitCount(PermissionType.LimitWatchDoorNumberCount)
        if (canWatchDoorCount == 0) {
            return true
        } else {
            if (canWatchDoorCount > todayWatchedDoorNumberCount) {
                return true
            } else {
                return false
            }
        }
    }

    private fun isHasWatchPhoneCount(todayWatchedPhoneCount: Int): Boolean {
        // Same rule as isHasWatchDoorCount, applied to phone views with the LimitWatchPhoneCount
        // limit.
        val limitCount = DalvedorPermission.getLimitCount(PermissionType.LimitWatchPhoneCount)
        if (limitCount == 0) {
            return true
        } else {
            if (limitCount > todayWatchedPhoneCount) {
                return true
            } else {
                return false
            }
        }
    }

    private fun notDeductOwnerDoorNumber(): Boolean {
        // NotDeductOwnerFunction 2 exempts door numbers, 1 exempts phones and 3 exempts both, but
        // only while NotDeductOwnerEnabled is 1.
        val function = CompanySettings.getInstance().NotDeductOwnerFunction
        if (CompanySettings.getInstance().NotDeductOwnerEnabled == 1 && (function == 2 || function == 3)) {
            return true
        } else {
            return false
        }
    }

    private fun notDeductOwnerPhone(): Boolean {
        // Phone counterpart of notDeductOwnerDoorNumber: function 1 or 3 qualifies.
        val function = CompanySettings.getInstance().NotDeductOwnerFunction
        if (CompanySettings.getInstance().NotDeductOwnerEnabled == 1 && (function == 1 || function == 3)) {
            return true
        } else {
            return false
        }
    }

    // 位标志：1 电话，2 门牌号，4 备注；未查看的项清除对应位
    fun getLogType(noDoorNumber: Boolean, noCustomer: Boolean, noComment: Boolean): Int {
        // Starts with all three bits set, and each xor runs at most once on a set bit, so it
        // always clears that bit. Example: noDoorNumber and noComment give 7 xor 2 = 5, then 5 xor
        // 4 = 1, leaving phone only.
        var logType = 7
        if (noDoorNumber) {
            logType = logType xor 0b010
        }
        if (noCustomer) {
            logType = logType xor 0b001
        }
        if (noComment) {
            logType = logType xor 0b100
        }
        return logType
    }

    /**
     * The result equals 2 for the door number plus 1 for the customer, the same bit values
     * getLogType uses.
     */
    fun getRefreshWatchCount(doorNumberCount: Boolean, customerCount: Boolean) //查看电话，门牌号 3
    : Int = if (doorNumberCount && customerCount) {
        3
    } else if (doorNumberCount) { //查看门牌号 2
        2
    } else if (customerCount) { //查看电话 1
        1
    } else {
        0
    }
}
