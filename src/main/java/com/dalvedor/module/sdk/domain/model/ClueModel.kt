package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 线索信息提交参数
 */
data class ClueModel(
    val pkuser: String,                                 // 用户id
    val name: String,                                   // 客户姓名
    val cellPhone: String,                              // 联系方式
    val description: String,                            // 描述
    val type: Int = 16,                                 // 产品类型
    val dalvedorProductId: Int = 18,                       // 产品ID
    val title: String = "",                             // 默认""
) : BaseEntity()
