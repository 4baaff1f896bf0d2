/*
 * Pairs a feedback file's numeric ID with its file URL.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class FeedbackFileBean(var ID:Int,var FileUrl:String):BaseEntity(){
}
