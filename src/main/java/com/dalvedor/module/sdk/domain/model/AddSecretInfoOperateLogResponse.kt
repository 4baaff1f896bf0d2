package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 描述：保密信息操作日志返回
 **/
data class AddSecretInfoOperateLogResponse (
    var PKObject:String,
    var PKApplicationLog:String,
):BaseEntity()
