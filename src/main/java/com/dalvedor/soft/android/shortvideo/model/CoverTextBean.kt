/*
 * Mutable cover text settings; defaults are white color, top 20, cover type 1.
 */
package com.dalvedor.soft.android.shortvideo.model

import android.graphics.Color

data class CoverTextBean(
    var bg: Int = 0,
    var top: Int = 20,
    var content: String = "",
    var size: Float = 0F,
    var color: Int = Color.WHITE,
    var coverType: Int = 1
)
