package com.dalvedor.soft.android.login.viewmodel

import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.sp.LoginSpBean

private class SaveUserBaseInfoUpdater(
    private val mineUserModel: UserModelEntity,
    private val password: String
) {
    operator fun invoke(spBean: LoginSpBean) {
        spBean.apply {
            pkUser = mineUserModel.pkUser
            userEmail = mineUserModel.email
            userName = mineUserModel.userName
            pkCompanyRegion = mineUserModel.pkCompanyRegion
            pkCompanyLargeArea = mineUserModel.pkCompanyLargeArea
            pkCompanyGroup = mineUserModel.pkCompanyGroup
            pkDepartment = mineUserModel.pkCompanyDepartment
            departmentName = mineUserModel.departmentName ?: ""
            isLoggedAsSysAdmin =
                ("dd62a9e1-7126-4697-8932-97cb4c68981b" == mineUserModel.pkDalvedorRole)
            pkCompany = mineUserModel.pkCompany
            cellphone = mineUserModel.cellphone
            userPassword = password
            approvalDeviceID = mineUserModel.approvalDeviceID
            pkDalvedorRole = mineUserModel.pkDalvedorRole
        }
    }
}
