/*
 * Wraps a DetailModel in playscript_content, declared var so it can be reassigned after
 * construction.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class ShortVideoMaterialDetailRes(
    var playscript_content: DetailModel
)
