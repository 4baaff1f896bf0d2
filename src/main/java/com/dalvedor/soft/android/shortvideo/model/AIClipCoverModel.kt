/*
 * Cover style holding string colors; title and subtitle start empty and can change.
 */
package com.dalvedor.soft.android.shortvideo.model

data class AIClipCoverModel(
    val index: Int,
    val titleColor: String,
    val titleBorderColor: String,
    val subTitleColor: String,
    val subTitleBorderColor: String,
    val borderColor: String,
    var title: String = "",
    var subTitle: String = "",
)
