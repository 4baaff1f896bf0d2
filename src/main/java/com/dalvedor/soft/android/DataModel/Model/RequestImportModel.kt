package com.dalvedor.soft.android.DataModel.Model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Every field has a default, so an instance can be built without arguments.
 */
data class RequestImportModel(
        var TodayRemainImportCount: Int = 0,//	 是	 int	今天剩余导入次数
        var ImportingStatus: Int = 0, //是否有房源正在导入或者下载
        var PKUserImport: String? = null//	 否	 string	用户导入编号（启动导入填写）
) : BaseEntity()
