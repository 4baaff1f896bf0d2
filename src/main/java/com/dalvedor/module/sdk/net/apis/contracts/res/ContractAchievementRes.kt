/*
 * Response holding one success flag, which defaults to false when the field is absent.
 */
package com.dalvedor.module.sdk.net.apis.contracts.res

data class ContractAchievementRes(
    var IsSuccess: Boolean = false
)
