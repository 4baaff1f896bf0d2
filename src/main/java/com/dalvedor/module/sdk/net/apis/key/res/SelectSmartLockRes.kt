/*
 * Carries a total count together with a list of smart keys.
 */
package com.dalvedor.module.sdk.net.apis.key.res

import com.dalvedor.module.sdk.net.apis.key.entity.SmartKey

data class SelectSmartLockRes(
    val totalCount: Int,
    val smartKeys: List<SmartKey>,
)
