/*
 * Copies a fetched user model field by field into the login bean, along with the password given at
 * construction. The fields are assigned in place, with a null department name stored as an empty
 * string.
 */
package com.dalvedor.soft.android.login.viewmodel

import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.sp.LoginSpBean

private class SaveUserBaseInfoUpdater(
    private val mineUserModel: UserModelEntity,
    private val password: String
) {
    operator fun invoke(spBean: LoginSpBean) {
        spBean.apply {
            PKUser = mineUserModel.pkUser
            UserEmail = mineUserModel.email
            UserName = mineUserModel.userName
            PKCompanyRegion = mineUserModel.pkCompanyRegion
            PKCompanyLargeArea = mineUserModel.pkCompanyLargeArea
            PKCompanyGroup = mineUserModel.pkCompanyGroup
            PKDepartment = mineUserModel.pkCompanyDepartment
            DepartmentName = mineUserModel.departmentName ?: ""
            // True only when pkDalvedorRole equals this constant exactly; any other role, or a
            // null role, gives false.
            IsLoggedAsSysAdmin =
                ("dd62a9e1-7126-4697-8932-97cb4c68981b" == mineUserModel.pkDalvedorRole)
            PKCompany = mineUserModel.pkCompany
            Cellphone = mineUserModel.cellphone
            UserPassword = password
            approvalDeviceID = mineUserModel.approvalDeviceID
            pkDalvedorRole = mineUserModel.pkDalvedorRole
        }
    }
}
