/*
 * Wraps one AutoEvaluationScoreModel, which Gson reads from the JSON key "result".
 */
package com.dalvedor.module.sdk.domain.model.video

data class ShortVideoAutoEvaluationScoreModel(
    val result: AutoEvaluationScoreModel
)
