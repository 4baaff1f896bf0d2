/*
 * Supplies the contract required-fields setting from the shared CompanySettings instance.
 */
package com.dalvedor.module.biz.mine.contract.edit.fragment

import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.ContractRequiredFields

object RequiredFieldsProvider : () -> ContractRequiredFields {
    override fun invoke(): ContractRequiredFields {
        // When that setting is null, a default-constructed ContractRequiredFields is returned
        // instead, so callers never receive null.
        return CompanySettings.getInstance().contractRequiredFields ?: ContractRequiredFields()
    }
}
