/*
 * Holds the list of account evaluations read from the JSON key "result".
 */
package com.dalvedor.module.sdk.domain.model.video

import com.google.gson.annotations.SerializedName

data class ShortVideoAccountEvaluationDataModel(
    @SerializedName("result")
    var list: List<ShortVideoAccountEvaluationModel>?
)
