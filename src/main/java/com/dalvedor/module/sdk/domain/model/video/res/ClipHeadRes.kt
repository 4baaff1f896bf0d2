/*
 * Mutable clip record: the integer id is required, every other field has a default, and the
 * selected flag starts false.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class ClipHeadRes(
    var shortVideoOpeningID: Int,
    var pkCompany: String = "",
    var pkUser: String = "",
    var sceneType: Int = 1,
    var duration: Int = 0,
    var coverUrl: String = "",
    var url: String = "",
    var status: Int = 1,
    var createTime: String = "",

    var selected: Boolean = false
)
