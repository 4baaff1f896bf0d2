package com.dalvedor.module.sdk.net.apis.contracts.res

/**
 * 合同编号是否自动生成配置
 */
data class ContractNoSettingRes(
    //合同编号是否自动生成配置(false否，true是)
    val IsAutoNo: Boolean
)
