/*
 * Works out how far the session user's permissions reach for managing company structure, viewing
 * attendance records and viewing contracts, and falls back to PermissionScope.User when no entity
 * is found. The first two lookups check the permission for the user's id before reading the
 * entity's scope.
 */
package com.dalvedor.module.sdk.setting;

import com.dalvedor.module.sdk.domain.entity.DalvedorMobilePermissionsEntity;

import java.util.UUID;

public class ManageCompanyPermissionUtil {//管理公司权限

    public static PermissionScope getManagePermissionScope() {
        if (hasManagePermission()) {//有管理公司权限
            // Even with the permission granted, a null entity falls through to the User scope
            // below.
            DalvedorMobilePermissionsEntity managePermissionEntity = DalvedorPermission.getPermissionEntity(PermissionType.ManageCompanyArchitect);
            if (null != managePermissionEntity) return managePermissionEntity.getPermissionScope();
        }
        return PermissionScope.User;//否则返回用户就行
    }

    public static boolean hasManagePermission() {//是否有管理公司架构权限
        // UUID.fromString throws if the session's user key is not a valid UUID string.
        return DalvedorPermission.hasPermission(PermissionType.ManageCompanyArchitect, UUID.fromString(Session.getPKUser()));
    }

    public static PermissionScope getViewAttendanceRecord() {//查看考勤记录 是否有权限 能看到什么级别
        if (DalvedorPermission.hasPermission(PermissionType.ViewAttendanceRecord, UUID.fromString(Session.getPKUser()))) {
            DalvedorMobilePermissionsEntity permissionsEntity = DalvedorPermission.getPermissionEntity(PermissionType.ViewAttendanceRecord);
            if (null != permissionsEntity)
                return permissionsEntity.getPermissionScope();
        }
        return PermissionScope.User;
    }

    public static PermissionScope getWatchContractScope() {//查看合同权限范围
        // No hasPermission check here, so the scope comes from the entity alone.
        DalvedorMobilePermissionsEntity viewContractEntity = DalvedorPermission.getPermissionEntity(PermissionType.ViewContract);
        if (null != viewContractEntity) {
            return viewContractEntity.getPermissionScope();
        } else {//否则返回用户
            return PermissionScope.User;
        }
    }
}
