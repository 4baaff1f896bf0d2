/*
 * Holds one lock record's id, type, user id and operation date.
 */
package com.dalvedor.module.sdk.net.apis.key.entity

data class RecordsEntity(
    val operateDate: Long,
    val recordId: Int,
    val recordType: Int,
    val uid: Int
)
