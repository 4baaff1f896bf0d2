/*
 * Holds one video quality option: a display name, a resolution label and its url.
 */
package com.dalvedor.soft.android.dalvedorCollege.entity

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 视频清晰度
 * */
class VideoClarify : BaseEntity() {
    var name: String = "高清"
    var resolution: String = "720P"
    var url: String = ""
}
