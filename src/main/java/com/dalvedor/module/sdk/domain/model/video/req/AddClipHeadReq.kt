package com.dalvedor.module.sdk.domain.model.video.req

import com.dalvedor.module.sdk.setting.Session

/**
 * 新增剪辑头请求
 */
data class AddClipHeadReq(
    var pkCompany: String = Session.getPKCompany(),
    var pkUser: String = Session.getPKUser(),
    var sceneType: Int = 1,
    var duration: Int = 0,
    var coverUrl: String = "",
    var url: String = "",
    var status: Int = 1,
)
