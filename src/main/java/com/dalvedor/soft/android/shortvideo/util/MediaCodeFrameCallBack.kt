/*
 * Receives frame bitmaps, per-source progress counts and a final completion signal.
 */
package com.dalvedor.soft.android.shortvideo.util

import android.graphics.Bitmap

interface MediaCodeFrameCallBack {
    fun onFrameBitmap(bitmap: Bitmap)
    fun onFrameFinish(totalSourceCount: Int, currentSourceCount: Int)
    fun onFinish()
}
