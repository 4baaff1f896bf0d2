/*
 * Carries a CreateErpDialogModel with three integer codes that default to 0.
 */
package com.dalvedor.module.biz.mine.contract.detail.event

import com.dalvedor.module.sdk.app.erpSms.CreateErpDialogModel

data class ContractErpModel(
    val model: CreateErpDialogModel,
    val operateType: Int = 0,
    val approvalType: Int = 0,
    val objectId: Int = 0
)
