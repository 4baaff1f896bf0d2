/*
 * Plain pair of float values, a clip's start point and its length, both starting at zero.
 */
package com.dalvedor.soft.android.video.view.widget

class ClipEntity {
    var startClipPoint = 0f
    var during = 0f
}
