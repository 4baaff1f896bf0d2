/*
 * Holds one user's report of a wrong field for a community, with its city, district and block, and
 * a suggestion.
 */
package com.dalvedor.module.sdk.domain.model.house.req

/**
 * All twelve properties are mutable and must be passed, as none has a default.
 */
data class CommunityErrorReq(
    var pkCommunity: String,
    var pkUser: String,
    var createTime: String,
    var pkCity: String,
    var pkDistrict: String,
    var pkBlock: String,
    var community: String,
    var block: String,
    var district: String,
    var wrongFunction: Int,
    var wrongField: String,
    var suggestion: String
)
