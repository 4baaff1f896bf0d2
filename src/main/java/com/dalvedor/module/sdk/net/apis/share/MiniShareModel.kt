package com.dalvedor.module.sdk.net.apis.share

import com.google.gson.annotations.SerializedName

/**
 * Description: 分享数据
 *
 */
data class MiniShareModel(
    /**
     * 公司主键
     */
    @SerializedName(value = "companyID")val companyId: String,
    /**
     * 分享主键
     */
    @SerializedName(value = "houseShareID")val shareId: String
)
