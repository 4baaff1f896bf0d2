/*
 * Holds a merchant's VR account data: the remaining VR image count, status flags including 3D VR
 * permission, and the mask image path.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class VRAccountEntity(val pkCompany: String,
                          val remaindedVRImageCount: Int,
                          val status: Int,
                          val status3D: Int,  // 商家3D VR权限
                          val vrMaskPath: String  // mask图片地址
) : BaseEntity()
