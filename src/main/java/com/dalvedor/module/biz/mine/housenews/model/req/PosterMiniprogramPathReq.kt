/*
 * Holds request fields as mutable properties, so callers can set them after construction.
 */
package com.dalvedor.module.biz.mine.housenews.model.req

/**
 * Any omitted argument defaults to an empty string, or to 5 for appID and 1 for shareLinkType.
 */
data class PosterMiniprogramPathReq(
    var pkUser: String = "",
    var pkHouseArticle: String = "",
    var appID: Int = 5,
    var pkWeizhan: String = "",
    var shareLinkType: Int = 1
)
