/*
 * Supplies the company setting DupDemandRejection, which may be null, as a function object.
 */
package com.dalvedor.module.biz.demand.edit

import com.dalvedor.module.sdk.setting.CompanySettings

internal object DupDemandRejectionProvider : () -> Int? {
    override fun invoke(): Int? =
        CompanySettings.getInstance().DupDemandRejection
}
