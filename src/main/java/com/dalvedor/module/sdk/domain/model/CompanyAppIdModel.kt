package com.dalvedor.module.sdk.domain.model

/**
 *  企业的appId和appSecret
 */
data class CompanyAppIdModel(
    val appId : String,
    val appSecret : String,
    val enabledPlatforms : List<String>
)
