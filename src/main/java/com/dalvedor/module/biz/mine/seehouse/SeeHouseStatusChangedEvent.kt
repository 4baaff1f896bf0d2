/*
 * Immutable holder that pairs an integer status with its description text.
 */
package com.dalvedor.module.biz.mine.seehouse

class SeeHouseStatusChangedEvent(
        val status: Int,
        val description: String
)
