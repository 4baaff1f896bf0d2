/*
 * Carries a grant call's outcome as a success flag and a message.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class GrantResultModel(val result:Boolean, val message:String):BaseEntity(){
}
