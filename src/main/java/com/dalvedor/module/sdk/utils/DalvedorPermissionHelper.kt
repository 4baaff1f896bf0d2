/*
 * Answers yes/no questions about whether the current user may view or edit a kind of house data,
 * by turning a house's modifier code into one or two DalvedorPermission.hasPermission checks. The
 * file's own notes name the codes: 0 shared, 1 private, 2 secret (lock), 3 special. Each function
 * branches on that code: 0 and 1 ask for the public or private permission for that data, 2 asks
 * for lock permissions, 3 asks for ManageSpecial, and any other value returns false. The object
 * keeps no state, so calls can come in any order, and each result depends only on what
 * hasPermission reports at that moment.
 */
package com.dalvedor.module.sdk.utils

import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType

/**
 * Checks for codes 0 to 2 pass pkUserOwner on to hasPermission, but every code 3 branch calls
 * hasPermission with ManageSpecial alone, so access to special houses rests on that one permission
 * whatever the owner or house type.
 */
object DalvedorPermissionHelper {

    //可见楼盘基础
    //modifier 0共盘 1私盘 2密盘 3special
    //inTempLockAssignedUser 仅modifier 2
    //isPublic 为true时按共盘判断
    fun canViewHouseBase(modifier: Int, houseType: HouseType, pkUserOwner: String, inTempLockAssignedUser: Boolean, isPublic: Boolean): Boolean {
        // isPublic takes precedence over modifier: with isPublic true and modifier 2, the public
        // base-info permission decides and the lock checks and inTempLockAssignedUser are skipped.
        // Unlike the other view checks, isPublic has no default here, so every caller must pass
        // it.
        return if (isPublic || modifier == 0) {
            DalvedorPermission.hasPermission(PermissionType.ViewPublicHouseBaseInfo, houseType, pkUserOwner)
        } else when (modifier) {
        //私盘 1
            1 -> DalvedorPermission.hasPermission(PermissionType.ViewPrivateHouseBaseInfo, houseType, pkUserOwner)

        //密盘 2
            2 -> (DalvedorPermission.hasPermission(PermissionType.ManageLock, pkUserOwner) || DalvedorPermission.hasPermission(PermissionType.ViewLockBaseInfo, houseType, pkUserOwner) || inTempLockAssignedUser)

        //special 3
            3 -> DalvedorPermission.hasPermission(PermissionType.ManageSpecial)

            else -> false
        }
    }

    //可见
    fun canViewCustomerInfo(modifier: Int, houseType: HouseType, pkUserOwner: String, inTempLockAssignedUser: Boolean, isPublic: Boolean = false): Boolean {
        // For a lock house (2) the three conditions are joined with a short-circuit OR: ManageLock
        // is tried first, then the lock view permission, and inTempLockAssignedUser alone grants
        // access even when both permission checks fail.
        return if (isPublic || modifier == 0) {
            DalvedorPermission.hasPermission(PermissionType.ViewPublicHouseCustomerInfo, houseType, pkUserOwner)
        } else when (modifier) {
        //私盘
            1 -> DalvedorPermission.hasPermission(PermissionType.ViewPrivateHouseCustomerInfo, houseType, pkUserOwner)

        //密盘
            2 -> (DalvedorPermission.hasPermission(PermissionType.ManageLock, pkUserOwner) || DalvedorPermission.hasPermission(PermissionType.ViewLockCustomerInfo, pkUserOwner) || inTempLockAssignedUser)

        //special
            3 -> DalvedorPermission.hasPermission(PermissionType.ManageSpecial)

            else -> false
        }
    }

    //可见
    fun canViewDoorNumber(modifier: Int, houseType: HouseType, pkUserOwner: String, inTempLockAssignedUser: Boolean, isPublic: Boolean = false): Boolean {
        // isPublic defaults to false, so a caller that omits it gets the modifier-based branch.
        // For example, modifier 1 asks only for ViewPrivateHouseDoorNumber.
        return if (isPublic || modifier == 0) {
            DalvedorPermission.hasPermission(PermissionType.ViewPublicHouseDoorNumber, houseType, pkUserOwner)
        } else when (modifier) {
        //私盘
            1 -> DalvedorPermission.hasPermission(PermissionType.ViewPrivateHouseDoorNumber, houseType, pkUserOwner)

        //密盘
            2 -> (DalvedorPermission.hasPermission(PermissionType.ManageLock, pkUserOwner) || DalvedorPermission.hasPermission(PermissionType.ViewLockDoorNumber, pkUserOwner) || inTempLockAssignedUser)

        //special
            3 -> DalvedorPermission.hasPermission(PermissionType.ManageSpecial)

            else -> false
        }
    }

    //可见
    fun canViewComment(modifier: Int, houseType: HouseType, pkUserOwner: String, inTempLockAssignedUser: Boolean, isPublic: Boolean = false): Boolean {
        // The branch is chosen by modifier alone. For example, modifier 2 grants access if
        // ManageLock, ViewLockSecretComment or inTempLockAssignedUser holds.
        return if (modifier == 0) {
            DalvedorPermission.hasPermission(PermissionType.ViewPublicHouseSecretComment, houseType, pkUserOwner)
        } else when (modifier) {
        //私盘
            1 -> DalvedorPermission.hasPermission(PermissionType.ViewPrivateHouseSecretComment, houseType, pkUserOwner)

        //密盘
            2 -> (DalvedorPermission.hasPermission(PermissionType.ManageLock, pkUserOwner) || DalvedorPermission.hasPermission(PermissionType.ViewLockSecretComment, pkUserOwner) || inTempLockAssignedUser)

        //special
            3 -> DalvedorPermission.hasPermission(PermissionType.ManageSpecial)

            else -> false
        }
    }

    //可编辑
    fun canEditCustomerInfo(modifier: Int, pkUserOwner: String): Boolean {
        // The edit checks take no isPublic or temporary-assignment flag. For a lock house only
        // ManageLock grants editing, so a temporary lock assignee who may view customer info is
        // still refused here.
        return when (modifier) {
        //共盘
            0 -> DalvedorPermission.hasPermission(PermissionType.EditPublicHouseCustomerInfo, pkUserOwner)

        //私盘
            1 -> DalvedorPermission.hasPermission(PermissionType.EditPrivateHouseCustomerInfo, pkUserOwner)

        //密盘
            2 -> DalvedorPermission.hasPermission(PermissionType.ManageLock, pkUserOwner)

        //special
            3 -> DalvedorPermission.hasPermission(PermissionType.ManageSpecial)

            else -> false
        }
    }

    //可编辑
    fun canEditDoorNumber(modifier: Int, pkUserOwner: String): Boolean {
        // Example: modifier 1 asks for EditPrivateHouseDoorNumber for pkUserOwner. An out-of-range
        // code such as 4 or -1 falls to else and denies without calling hasPermission.
        return when (modifier) {
        //共盘
            0 -> DalvedorPermission.hasPermission(PermissionType.EditPublicHouseDoorNumber, pkUserOwner)

        //私盘
            1 -> DalvedorPermission.hasPermission(PermissionType.EditPrivateHouseDoorNumber, pkUserOwner)

        //密盘
            2 -> DalvedorPermission.hasPermission(PermissionType.ManageLock, pkUserOwner)

        //special
            3 -> DalvedorPermission.hasPermission(PermissionType.ManageSpecial)

            else -> false
        }
    }

    //可编辑
    fun canEditComment(modifier: Int, pkUserOwner: String): Boolean {
        // Same shape as the other owner-only edit checks. Only the permission names for codes 0
        // and 1 differ, and they cover the secret comment.
        return when (modifier) {
        //共盘
            0 -> DalvedorPermission.hasPermission(PermissionType.EditPublicHouseSecretComment, pkUserOwner)

        //私盘
            1 -> DalvedorPermission.hasPermission(PermissionType.EditPrivateHouseSecretComment, pkUserOwner)

        //密盘
            2 -> DalvedorPermission.hasPermission(PermissionType.ManageLock, pkUserOwner)

        //special
            3 -> DalvedorPermission.hasPermission(PermissionType.ManageSpecial)

            else -> false
        }
    }

    //可编辑
    fun canEditHouseBase(modifier: Int, houseType: HouseType, pkUserOwner: String): Boolean {
        // houseType is passed to hasPermission only for codes 0 and 1. The lock branch checks
        // ManageLock against the owner alone, as the other edit functions do.
        return when (modifier) {
        //共盘
            0 -> DalvedorPermission.hasPermission(PermissionType.EditPublicHouseBaseInfo, houseType, pkUserOwner)

        //私盘
            1 -> DalvedorPermission.hasPermission(PermissionType.EditPrivateHouseBaseInfo, houseType, pkUserOwner)

        //密盘
            2 -> DalvedorPermission.hasPermission(PermissionType.ManageLock, pkUserOwner)

        //special
            3 -> DalvedorPermission.hasPermission(PermissionType.ManageSpecial)

            else -> false
        }
    }

    //可编辑
    fun canEditCommunity(modifier: Int, pkUserOwner: String): Boolean {
        // Community info follows the same mapping. Codes 0 and 1 use the community edit
        // permissions with pkUserOwner only, and no houseType is taken.
        return when (modifier) {
        //共盘
            0 -> DalvedorPermission.hasPermission(PermissionType.EditPublicHouseCommunityInfo, pkUserOwner)

        //私盘
            1 -> DalvedorPermission.hasPermission(PermissionType.EditPrivateHouseCommunityInfo, pkUserOwner)

        //密盘
            2 -> DalvedorPermission.hasPermission(PermissionType.ManageLock, pkUserOwner)

        //special
            3 -> DalvedorPermission.hasPermission(PermissionType.ManageSpecial)

            else -> false
        }
    }

    //可编辑
    fun canEditHousePrice(modifier: Int, houseType: HouseType, pkUserOwner: String): Boolean {
        // Price editing uses the same mapping with houseType. canEnterAdjustPrice reuses these two
        // edit permissions as its first test.
        return when (modifier) {
        //共盘
            0 -> DalvedorPermission.hasPermission(PermissionType.EditPublicHousePrice, houseType, pkUserOwner)

        //私盘
            1 -> DalvedorPermission.hasPermission(PermissionType.EditPrivateHousePrice, houseType, pkUserOwner)

        //密盘
            2 -> DalvedorPermission.hasPermission(PermissionType.ManageLock, pkUserOwner)

        //special
            3 -> DalvedorPermission.hasPermission(PermissionType.ManageSpecial)

            else -> false
        }
    }

    //可进入调价：可编辑价格或可查看底价
    fun canEnterAdjustPrice(modifier: Int, houseType: HouseType, pkUserOwner: String): Boolean {
        // Entering price adjustment is wider than price editing for codes 0 and 1, because seeing
        // the base price is enough. For codes 2 and 3 it matches canEditHousePrice exactly.
        return when (modifier) {
        //共盘
            0 -> {
                // Because || short-circuits, ViewPublicBasePrice is asked only when
                // EditPublicHousePrice is denied. A user with view-only base-price access still
                // gets true.
                DalvedorPermission.hasPermission(PermissionType.EditPublicHousePrice, houseType, pkUserOwner) || DalvedorPermission.hasPermission(PermissionType.ViewPublicBasePrice, houseType, pkUserOwner)
            }

        //私盘
            1 -> {
                // This is the private-house version of the same either-or. EditPrivateHousePrice
                // is tried first, then ViewPrivateBasePrice, both with houseType and pkUserOwner.
                DalvedorPermission.hasPermission(PermissionType.EditPrivateHousePrice, houseType, pkUserOwner) || DalvedorPermission.hasPermission(PermissionType.ViewPrivateBasePrice, houseType, pkUserOwner)
            }

        //密盘
            2 -> DalvedorPermission.hasPermission(PermissionType.ManageLock, pkUserOwner)

        //special
            3 -> DalvedorPermission.hasPermission(PermissionType.ManageSpecial)
            else -> false
        }
    }


}
