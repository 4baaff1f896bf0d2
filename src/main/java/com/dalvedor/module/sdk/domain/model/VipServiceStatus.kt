package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

// VIP各项服务状态
data class VipServiceStatus(val VIPHouseStatus: Int,
                            val MobileStatus: Int,
                            val WeizhanStatus: Int,
                            val WebsiteStatus: Int,
                            val SoftCustomizeStatus: Int,
                            val MiniprogramStatus: Int,
                            val VRServiceStatus: Int,
                            val VirtualPhoneStatus: Int,
                            val DataImportStatus: Int
) : BaseEntity()
