/*
 * Two mutable Int message settings for added houses and price changes, both defaulting to 0.
 */
package com.dalvedor.module.sdk.domain.model.message

data class MessageSettingModel constructor(
        var addHouseMessage: Int = 0,

        var changeHousePriceMessage: Int = 0
)
