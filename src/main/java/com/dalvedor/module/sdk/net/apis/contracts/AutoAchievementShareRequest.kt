/*
 * Pairs one deal contract key, PKDealContract, with a list of BusinessRelatedUserModel entries
 * under BusinessRelatedRatios, as a BaseEntity subclass.
 */
package com.dalvedor.module.sdk.net.apis.contracts

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel

data class AutoAchievementShareRequest(
        val PKDealContract: String,
        val BusinessRelatedRatios: List<BusinessRelatedUserModel>
) : BaseEntity()
