/*
 * Mutable holder for zoom state, with every field defaulting to false or zero.
 */
package com.dalvedor.soft.android.shortvideo.customview

data class ZoomAction(var status: Boolean = false,
                      var axis: Int = 0,
                      var left: Boolean = false,
                      var right: Boolean = false,
                      var startX: Float = 0f)
