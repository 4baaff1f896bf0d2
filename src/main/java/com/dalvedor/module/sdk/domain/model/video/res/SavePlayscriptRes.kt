/*
 * Holds one integer playscript_id, nested one level inside playscript_content.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class SavePlayscriptRes(
    val playscript_content: PlayscriptContent
) {
    data class PlayscriptContent(
        val playscript_id: Int
    )
}
