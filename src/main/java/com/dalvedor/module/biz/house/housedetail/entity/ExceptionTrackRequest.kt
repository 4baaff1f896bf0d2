/*
 * Immutable request data on BaseEntity, carrying business and house type codes, tracking, object
 * and user keys, and a description text.
 */
package com.dalvedor.module.biz.house.housedetail.entity

import com.dalvedor.module.sdk.domain.entity.BaseEntity

 data class ExceptionTrackRequest(val BusinessType: Int,
                                  val HouseType: Int,
                                  val PKBusinessTracking: String,
                                  val PKObject: String,
                                  val PKUser: String,
                                  val Description: String) : BaseEntity()
