/*
 * The kinds of track an Axis can be: time, video, audio, text.
 */
package com.dalvedor.soft.android.shortvideo.customview

enum class AxisType { TIME, VIDEO, AUDIO, TEXT }
