/*
 * Holds an SMS plan update request; both cellphone fields default to empty strings when not given.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class UpdateSmsPlanModel(val PKObject: String, val PlanSendTime: String,
                              val OperateType: Int, val CellphoneOld: String = "", val CellphoneNew: String = "") : BaseEntity()
