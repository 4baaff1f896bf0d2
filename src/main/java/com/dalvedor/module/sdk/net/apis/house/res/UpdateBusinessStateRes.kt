/*
 * Carries the business state and modifier returned after a state update.
 */
package com.dalvedor.module.sdk.net.apis.house.res

data class UpdateBusinessStateRes(
        var businessState: Int,
        var modifier: Int
)
