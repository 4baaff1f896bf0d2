/*
 * Chip subclass that also carries a mutable list of bitmaps, empty at creation.
 */
package com.dalvedor.soft.android.shortvideo.customview

import android.graphics.Bitmap

/**
 * 携带时间缩略图的标记块
 */
class VideoChip(source: String?, type: SourceType) : Chip(source, type) {

    var bitmaps: MutableList<Bitmap> = mutableListOf()
}
