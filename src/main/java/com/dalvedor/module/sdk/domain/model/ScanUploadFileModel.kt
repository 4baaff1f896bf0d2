package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * es扫描上传合同，返回item的数据类型
 */
data class ScanUploadFileModel(
    /**
     * 删除状态
     */
    val deleteStatus: Int,
    /**
     * 附件个数
     */
    val fileCount: Int,
    /**
     * 户型图数量
     */
    val floorPlanImgCount: Int,
    val modifier: Int,
    /**
     * 委托方PK
     */
    val pkUserOwner: String,
    /**
     * 签约PK
     * */
    val pkHouseDeal: String,
    /**
     * 是否逾期
     */
    val isOverdue: Int,
    /**
     * 需求状态
     */
    val demandState: Int,
    /**
     * 上次跟踪时间
     */
    val lastTrackingTime: String,
    /**
     * 委托方上次跟踪时间
     */
    val lastTrackingTimeOwner: String,
    /**
     * 判断是否是选中的item
     */
    val isChecked: Boolean,
    /**
     * 房源PK
     */
    val pkHouse: String,
    /**
     * 合作人PK
     */
    val pkCollaborator: String = ""

) :
    BaseEntity()
