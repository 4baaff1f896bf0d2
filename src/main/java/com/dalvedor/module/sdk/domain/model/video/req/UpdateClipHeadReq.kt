/*
 * Carries an opening id and a status integer, both mutable.
 */
package com.dalvedor.module.sdk.domain.model.video.req

data class UpdateClipHeadReq(
    var shortVideoOpeningID: Int,
    var status: Int
)
