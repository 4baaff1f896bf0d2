package com.dalvedor.module.sdk.utils

import com.dalvedor.module.sdk.domain.model.UserModel

/**
 * 本地库查询
 */
object SqlUtil {

    // 由员工主键查本地员工表中的部门名，查不到时为空串
    @JvmStatic
    fun getDepartmentNameByPKUser(pkUserOwner: String?): String {
        return UserModel.queryUserModelByPkUser(pkUserOwner)?.departmentName ?: ""
    }
}
