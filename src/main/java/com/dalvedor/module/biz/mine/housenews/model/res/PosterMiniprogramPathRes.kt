/*
 * Immutable response holding a single string, which is empty when not supplied.
 */
package com.dalvedor.module.biz.mine.housenews.model.res

data class PosterMiniprogramPathRes(
    val qrPath: String = ""
)
