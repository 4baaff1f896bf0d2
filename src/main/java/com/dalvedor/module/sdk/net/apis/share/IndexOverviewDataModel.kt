package com.dalvedor.module.sdk.net.apis.share

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Description:数据报告
 *
 */
data class IndexOverviewDataModel(
    val staIndexOverviewList:List<WeizhanDataReportModel>,
    /**
     * 成交委托项
     */
    val delegateItem: DelegateItem
) : BaseEntity()
