package com.dalvedor.module.sdk.domain.model.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * AI剪辑的文案信息项：标题、填写的内容、输入提示，是否选中
 */
@Parcelize
data class AIClipContentInfoModel(
    var title: String = "",
    var content: String = "",
    var hint: String = "",
    var selected: Boolean = false
) : Parcelable
