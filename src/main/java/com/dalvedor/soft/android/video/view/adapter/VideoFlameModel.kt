/*
 * Mutable holder for one frame's bitmap, which stays null until the adapter assigns one.
 */
package com.dalvedor.soft.android.video.view.adapter

import android.graphics.Bitmap

class VideoFlameModel {
    var bitmap: Bitmap? = null
}
