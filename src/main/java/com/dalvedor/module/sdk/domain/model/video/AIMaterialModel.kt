package com.dalvedor.module.sdk.domain.model.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * AI剪辑素材：type 0 图片，1 视频，2 VR；duration 以秒计
 */
@Parcelize
data class AIMaterialModel(
    var type: Int = 0,
    var path: String = "",
    var duration: Int = 0,
    var tag: String = "",
    //转码或合成后的本地文件
    var processPath: String = "",
    var selected: Boolean = false,
    //选中顺序，从 1 开始
    var tabIndex: Int = 0
) : Parcelable
