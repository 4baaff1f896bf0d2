/*
 * Pairs a horizontal position with a time, both zero by default.
 */
package com.dalvedor.soft.android.shortvideo.customview

class CutPoint(
        var x: Float = 0f,
        var time: Long = 0L
)
