/*
 * Decides which edit actions are allowed on a rental or sale listing. It combines
 * DalvedorPermission checks against the listing owner with the listing's modifier (publish range)
 * value. Several checks also pass when the modifier is 3 and ManageSpecial is held. The temp-lock
 * flag from RelatedInfoModel feeds the lock, door-number and customer-visibility checks. A
 * companion function separately decides whether a virtual phone applies, using company setting bit
 * masks, listing age, owner scope and modifier.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module.sdk.utils.OverdueHelper
import com.dalvedor.module_common.utils.DateUtils
import java.util.UUID

/**
 * 租售房源编辑页面相关权限的判断
 *
 */
class EditPermissionHelper(private val houseType: HouseType,
                           private val houseDealModel: HouseDealModel,
                           private val relatedInfoModel: RelatedInfoModel) {

    /**
     * Parsed once at construction, so UUID.fromString throws and construction fails when
     * pkUserOwner is not a valid UUID string.
     */
    private val pkUserOwner = UUID.fromString(houseDealModel.pkUserOwner)

    /**
     * 是否可以更改房源状态
     * @return
     */
    fun canEditStatus(): Boolean =
            DalvedorPermission.hasPermission(PermissionType.EditHouseDealStatus, houseType, pkUserOwner) || canManageSpecialHouse()


    /**
     * 是否可以修改钥匙
     * @return
     */
    fun canModifyKey(): Boolean {
        return DalvedorPermission.hasPermission(PermissionType.ModifyKey, pkUserOwner) || canManageSpecialHouse()
    }

    /**
     * 是否可以添加钥匙
     * @return
     */
    fun canAddKey(): Boolean {
        return DalvedorPermission.hasPermission(PermissionType.AddKey, pkUserOwner) || canManageSpecialHouse()
    }


    /**
     * 是否可以编辑发布范围
     * @return
     */
    fun canEditModifier(modifier: Int, withTempLock: Boolean = true): Boolean {
        // Modifiers 0 and 1 share one owner-scoped check. Modifier 2 goes through lock management,
        // modifier 3 needs ManageSpecial without an owner argument, and any other value falls
        // through.
        if (modifier == 0 || modifier == 1) {
            return DalvedorPermission.hasPermission(PermissionType.EditHouseDealModifier, pkUserOwner)
        } else if (modifier == 2) {
            return hasManageLockHousePermission(withTempLock)
        } else if (modifier == 3) {
            return DalvedorPermission.hasPermission(PermissionType.ManageSpecial)
        }

        // For example, modifier 4 reaches here and is allowed without any permission check.
        return true
    }

    /**
     * 是否可以编辑公盘房源
     * @return
     */
    fun canEditPublicHouse() = houseDealModel.modifier == 0 && DalvedorPermission.hasPermission(PermissionType.EditPublicHouseBaseInfo, houseType, pkUserOwner)


    /**
     * 是否可以编辑私盘房源
     * @return
     */
    fun canEditPrivateHouse() = houseDealModel.modifier == 1 && DalvedorPermission.hasPermission(PermissionType.EditPrivateHouseBaseInfo, houseType, pkUserOwner)


    private fun canManageSpecialHouse(): Boolean {
        // Only a listing with modifier 3 can be granted access this way. For any other modifier
        // this returns false and adds nothing to the OR in the callers.
        return if (houseDealModel.modifier == 3) {
            DalvedorPermission.hasPermission(PermissionType.ManageSpecial)
        } else {
            false
        }
    }

    /**
     * 不是管理锁盘房源权限
     * @return
     */
    fun canNotManageLockHouse() =
            houseDealModel.modifier == 2 && ! hasManageLockHousePermission()


    /**
     * 不是管理特殊房源权限
     * @return
     */
    fun canNotManageSpecialHouse() = houseDealModel.modifier == 3 && !DalvedorPermission.hasPermission(PermissionType.ManageSpecial)



    /**
     * Adding a new listing needs no check. Editing an existing one hands the modifier and the raw
     * owner string to DalvedorPermissionHelper.
     */
    fun canEditDoorNumber(isAdd: Boolean) =
           if(isAdd){
                true
            }else{
                DalvedorPermissionHelper.canEditDoorNumber(houseDealModel.modifier,houseDealModel.pkUserOwner)
            }

    fun canEditCommunity(isAdd: Boolean) =
            if(isAdd){
                true
            }else{
                DalvedorPermissionHelper.canEditCommunity(houseDealModel.modifier,houseDealModel.pkUserOwner)
            }


   fun canActive() =
            DalvedorPermission.hasPermission(PermissionType.ActivateHouseDeal,houseType,pkUserOwner)


    /**
     * The temp-lock result is passed as the last argument, alongside the listing's state, tracking
     * times and overdue flag.
     */
    fun canShowDoorNumber() =
            InfoHandler.canShowDoorNumber(houseDealModel.businessState,houseDealModel.modifier,houseType,houseDealModel.pkUserOwner,
                    houseDealModel.lastTrackingTime,houseDealModel.lastTrackingTimeOwner,houseDealModel.isOverdue,inTempLockAssignedUser())


    fun canShowCustomer(isAdd: Boolean) =
            if(isAdd){
                true
            }else{
                // Of the computed grab state, only the value 2 is used, as a boolean flag for
                // canViewCustomerInfo.
                val grabState = OverdueHelper.getGrabState(houseDealModel.businessState,houseType,houseDealModel.modifier,houseDealModel.lastTrackingTime,houseDealModel.lastTrackingTimeOwner,houseDealModel.isOverdue,houseDealModel.pkUserOwner)
                DalvedorPermissionHelper.canViewCustomerInfo(houseDealModel.modifier,houseType,houseDealModel.pkUserOwner,inTempLockAssignedUser(),grabState == 2)
            }


    /**
     * Inverted: tracking is required exactly when the MustTrackViewHousePhone permission is not
     * held.
     */
    fun mustTrack() = !DalvedorPermission.hasPermission(PermissionType.MustTrackViewHousePhone,houseType,pkUserOwner)

   fun canHouseApproval() = DalvedorPermission.hasPermission(PermissionType.HouseApproval,houseType,pkUserOwner) || canManageSpecialHouse()


    /**
     * With withTempLock set to false, only the ManageLock permission counts. canEditModifier can
     * request this. The owner UUID is parsed again here instead of reusing the field.
     */
    private fun hasManageLockHousePermission(withTempLock: Boolean = true): Boolean
            = DalvedorPermission.hasPermission(PermissionType.ManageLock, UUID.fromString(houseDealModel.pkUserOwner)) || (withTempLock && inTempLockAssignedUser())

    private fun inTempLockAssignedUser(): Boolean {
        // Returns the negation of relatedInfoModel.inTempLock, so callers get true when that flag
        // is false.
        return !relatedInfoModel.inTempLock
    }

    companion object {
        fun isVirtualPhone(houseType: HouseType, businessState: Int, createTime: String, pkUserOwner: String, modifier: Int): Boolean {
            // The switch must equal exactly 1; any other value disables virtual phones.
            val virtualEnabled = CompanySettings.getInstance().VirtualPhoneEnabled == 1; // 虚拟功能开关是否开启
            val virtualDays = CompanySettings.getInstance().commonSetting.AllowVirtualDaysOfHouse
            // A day limit of zero or less means no age limit. With a limit of 30, a listing
            // created 10 days ago passes and one created 31 days ago fails.
            val virtualTimeScope = virtualDays <= 0 || DateUtils.daysBetweenTwoDates(createTime) <= virtualDays   // 虚拟功能时间判断
            var hasVirtual = false
            // 各业务状态对应的禁用虚拟号状态位
            when (businessState) {
                // Each listed state maps to one bit, and some states share a bit: 2 and 3 use 4,
                // 51 and 54 use 128, 52 and 55 use 16. Unlisted states leave hasVirtual false, so
                // the result is false.
                0 -> hasVirtual = isNeedVirtual(1)
                1 -> hasVirtual = isNeedVirtual(2)
                2 -> hasVirtual = isNeedVirtual(4)
                3 -> hasVirtual = isNeedVirtual(4)
                50 -> hasVirtual = isNeedVirtual(256)
                51 -> hasVirtual = isNeedVirtual(128)
                52 -> hasVirtual = isNeedVirtual(16)
                53 -> hasVirtual = isNeedVirtual(32)
                54 -> hasVirtual = isNeedVirtual(128)
                55 -> hasVirtual = isNeedVirtual(16)
                56 -> hasVirtual = isNeedVirtual(64)
                57 -> hasVirtual = isNeedVirtual(8)
                else -> {
                }
            }


            // All six conditions must hold. Short-circuiting means the permission and owner-scope
            // checks run only after the setting, status and age checks pass.
            return virtualEnabled
                    && hasVirtual
                    && virtualTimeScope
                    && DalvedorPermission.hasPermission(PermissionType.OpenHouseVirtualPhone,houseType)
                    && !isDisableVirtualDealScope(pkUserOwner) // 虚拟功能权限判断
                    && isNeedModifierVirtual(modifier) // 发布范围虚拟判断

        }


        private fun isNeedVirtual(filed: Int): Boolean {
            // A state bit set in DisableVirtualDealStatus blocks virtual phones, unless
            // EnableVirtualDealSetting is zero or less. For example, bit 4 with mask 6 gives 4, so
            // the result is true only when that setting is off.
            val searchValue = filed and CompanySettings.getInstance().DisableVirtualDealStatus
            return (searchValue <= 0 || CompanySettings.getInstance().EnableVirtualDealSetting <= 0)
        }

        private fun isNeedModifierVirtual(modifier: Int): Boolean {
            // Infix shl and and share precedence and group left, so this is (1 shl modifier) and
            // mask. For example, modifier 2 gives 4; with mask 5 the result is 4, so this returns
            // false unless the mask is zero or less.
            val need = 1 shl modifier and CompanySettings.getInstance().commonSetting.DisableVirtualDealModifier
            return need <= 0 || CompanySettings.getInstance().commonSetting.DisableVirtualDealModifier <= 0
        }

        private fun isDisableVirtualDealScope(pkUserOwner: String): Boolean {
            val scope = CompanySettings.getInstance().commonSetting.DisableVirtualDealScope
            // Scope 1 compares the raw owner string with the session user. Scopes 2 to 5 compare
            // organisational units and parse the owner UUID. Any other scope never disables.
            return when (scope) {
                1 -> pkUserOwner == Session.getPKUser()
                2 -> DalvedorPermission.isSameGroup(UUID.fromString(pkUserOwner))
                3 -> DalvedorPermission.isSameDepartment(UUID.fromString(pkUserOwner))
                4 -> DalvedorPermission.isSameRegion(UUID.fromString(pkUserOwner))
                5 -> DalvedorPermission.isSameLargeArea(UUID.fromString(pkUserOwner))
                else -> false
            }
        }

    }

}
