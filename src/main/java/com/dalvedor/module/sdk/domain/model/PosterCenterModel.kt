package com.dalvedor.module.sdk.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 海报中心
 *
 */
@Parcelize
data class PosterCenterModel constructor(
    var pkPoster:String ="", // id
    var posterType: Int = 2, // 海报类型
    var sortValue: Int = -1, // 位置排序
    var imgPath: String = "", // 海报图片路径
    var thumbnailPath:String="",// 海报缩略图
    var pictureSize: String = "",// 海报尺寸
    var posterCategory:Int = 0 //海报分类
) : Parcelable
