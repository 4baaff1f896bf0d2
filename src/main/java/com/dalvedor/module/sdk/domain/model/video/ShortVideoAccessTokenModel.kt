/*
 * Gson-mapped record of one authorized short-video account: its access token, client key, profile
 * details, platform and status codes, and fan count.
 */
package com.dalvedor.module.sdk.domain.model.video

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so every value must be given to the constructor.
 */
data class ShortVideoAccessTokenModel(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("client_key")
    var clientKey: String,
    @SerializedName("last_authorize_refresh_time")
    var lastAuthorizeRefreshTime: String,
    @SerializedName("nick_name")
    var nickName: String,
    @SerializedName("open_id")
    var openId: String,
    @SerializedName("platform")
    var platform: Int,
    @SerializedName("status")
    var status: Int,
    @SerializedName("total_fans_count")
    var totalFansCount: Int
)
