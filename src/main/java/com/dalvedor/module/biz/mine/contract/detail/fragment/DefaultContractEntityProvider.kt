/*
 * Supplies a new, default-constructed ContractEntity each time it is invoked.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import com.dalvedor.module.sdk.domain.model.ContractEntity

object DefaultContractEntityProvider : () -> ContractEntity{
    override fun invoke(): ContractEntity {
        return ContractEntity()
    }
}
