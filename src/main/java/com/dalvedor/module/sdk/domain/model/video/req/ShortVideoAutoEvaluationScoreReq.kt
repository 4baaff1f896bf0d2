/*
 * Immutable request pairing an open_id and a company key with an integer platform code, all
 * required.
 */
package com.dalvedor.module.sdk.domain.model.video.req

data class ShortVideoAutoEvaluationScoreReq(val open_id: String, val pk_company: String, val platform: Int)
