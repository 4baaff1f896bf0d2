/*
 * Gson-mapped record of one account evaluation, with its automatic, manual and overall scores,
 * status and manual result text.
 */
package com.dalvedor.module.sdk.domain.model.video

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin gives the class a no-argument constructor, so Gson
 * can keep defaults for absent keys.
 */
data class ShortVideoAccountEvaluationModel(
    @SerializedName("open_account_evaluation_id")
    var openAccountEvaluationId: Int = 1,
    @SerializedName("nick_name")
    var nickName: String = "",
    @SerializedName("open_id")
    var openId: String = "",
    var platform: Int = 0,
    @SerializedName("pk_user")
    var pkUser: String = "",
    var score: Int = 0,
    @SerializedName("auto_score")
    var autoScore: Int = 0,
    @SerializedName("man_score")
    var manScore: Int = 0,
    @SerializedName("create_time")
    var createTime: String = "",
    var status: Int = -1,
    @SerializedName("man_evaluation_result")
    var manEvaluationResult: String = ""
)
