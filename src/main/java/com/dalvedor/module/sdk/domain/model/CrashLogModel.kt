/*
 * Carries one crash report: user PK, log text, title and client version, plus BaseEntity's
 * members.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class CrashLogModel(val PKUser: String,
                         val CrashLog: String,//崩溃日志
                         val CrashTitle: String,//崩溃标题
                         val VersionName: String//崩溃客户端版本
) : BaseEntity() {
}
