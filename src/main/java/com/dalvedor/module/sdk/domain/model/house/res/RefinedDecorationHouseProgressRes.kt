/*
 * Immutable progress record holding two integer IDs, a status and a list of stages.
 */
package com.dalvedor.module.sdk.domain.model.house.res

data class RefinedDecorationHouseProgressRes(
    val engineeringID: Int,
    val copywritingID: Int,
    val copywritingStatus: Int,//文案发布状态
    val stages: List<Stage>
) {
    /**
     * Each stage has only a name and an integer status, so its order comes from list position.
     */
    data class Stage(
        val name: String,
        val status: Int,
    )
}
