/*
 * Returns the DupHouseRejection value as a nullable Int, read from the CompanySettings singleton
 * each time it is invoked.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module.sdk.setting.CompanySettings

internal object DupHouseRejectionSetting : Function0<Int?> {

    override fun invoke(): Int? = CompanySettings.getInstance().DupHouseRejection
}
