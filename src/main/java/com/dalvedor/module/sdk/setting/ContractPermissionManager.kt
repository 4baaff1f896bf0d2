package com.dalvedor.module.sdk.setting

import android.content.Context
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module.sdk.utils.ToastUtils
import java.util.UUID

class ContractPermissionManager {

    companion object {

        /**
         * return true if has add contract permission.
         */
        fun isAddContractPermission(context: Context): Boolean {
            // On denial a warning toast is shown before returning false, so callers need not
            // report it.
            if (!DalvedorPermission.hasPermission(PermissionType.AddContract)) {
                ToastUtils.showWarnMsg(context, "没有合同添加权限！")
                return false
            }
            return true
        }


        /**
         * Both the customer-info and door-number checks must pass, and no toast is shown on
         * denial.
         */
        fun isWatchHouseInfo(modifier: Int, houseType: HouseType, pkUserOwner: String, inTempLockAssignedUser: Boolean): Boolean {
            return DalvedorPermissionHelper.canViewCustomerInfo(modifier, houseType, pkUserOwner, inTempLockAssignedUser) && DalvedorPermissionHelper.canViewDoorNumber(modifier, houseType, pkUserOwner, inTempLockAssignedUser)
        }


        /**
         * return true if has edit community permission.
         */
        fun isModifyCommunity(modifier: Int, pkUserOwner: String,context: Context): Boolean {
            // Shows a warning toast on denial, like isAddContractPermission.
            if (!DalvedorPermissionHelper.canEditCommunity(modifier, pkUserOwner)) {
                ToastUtils.showWarnMsg(context, "无修改小区信息权限！")
                return false
            }
            return true
        }


        /**
         * return true if has edit door number permission.
         */
        fun isModifyDoor(modifier: Int, pkUserOwner: String,context: Context): Boolean {
            if (!DalvedorPermissionHelper.canEditDoorNumber(modifier, pkUserOwner)) {
                ToastUtils.showWarnMsg(context, "无修改门牌权限！")
                return false
            }
            return true
        }

        /**
         * return true if has edit demand customer info permission.
         */
        fun isModifyCustomerInfo(modifier: Int, houseType: HouseType, pkUserOwner: String): Boolean {
            // The owner arrives as a String here, while isWatchCustomerInfo takes a UUID directly.
            // a contract without a demand (none picked yet) has no owner whose rights apply
            val fkIdOwner: UUID = UUIDs.convertStringToUUID(pkUserOwner) ?: return false
            // Modifier 0 checks the public permission and 1 the private one; any other value
            // denies.
            when (modifier) {
                0 -> return DalvedorPermission.hasPermission(PermissionType.EditPublicDemandCustomerInfo, houseType, fkIdOwner)

                1 -> return DalvedorPermission.hasPermission(PermissionType.EditPrivateDemandCustomerInfo, houseType, fkIdOwner)
            }
            return false
        }

        /**
         * return true if has view demand customer info permission.
         */
        fun isWatchCustomerInfo(modifier: Int, houseType: HouseType, pkUserOwner: UUID): Boolean {
            // Same modifier rule as isModifyCustomerInfo: 0 is public, 1 is private, anything else
            // returns false.
            when (modifier) {

                0 -> return DalvedorPermission.hasPermission(PermissionType.ViewPublicDemandCustomerInfo, houseType, pkUserOwner)

                1 -> return DalvedorPermission.hasPermission(PermissionType.ViewPrivateDemandCustomerInfo, houseType, pkUserOwner)
            }
            return false
        }

    }
}
