/*
 * Pairs two optional lists of report entries, both defaulting to null.
 */
package com.dalvedor.module.sdk.net.apis.share

data class ReportModel(
    val model1: List<WeizhanDataReportModel>?= null,
    val weizhanDataReportModel: List<WeizhanDataReportModel>?= null
)
