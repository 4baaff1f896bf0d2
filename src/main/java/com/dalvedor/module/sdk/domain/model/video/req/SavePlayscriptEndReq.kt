/*
 * Immutable request holding a single required string, end, with no default.
 */
package com.dalvedor.module.sdk.domain.model.video.req

data class SavePlayscriptEndReq(
    val end:String
)
