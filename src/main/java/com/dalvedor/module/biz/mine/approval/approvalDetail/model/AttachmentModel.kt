/*
 * Plain holder pairing an integer type with image and video paths.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.model

data class AttachmentModel(
    var type: Int = 0,var path:String="",var videoPath:String=""

)
