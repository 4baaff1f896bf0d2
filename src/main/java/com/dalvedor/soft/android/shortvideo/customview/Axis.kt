/*
 * Mutable holder for one timeline track: its type, vertical bounds and centre line, its chip list,
 * and whether it is shown.
 */
package com.dalvedor.soft.android.shortvideo.customview

class Axis<T> @JvmOverloads constructor(var type: AxisType = AxisType.VIDEO,
              var top: Float = 0f,    //轴的上边界
              var bottom: Float = 0f, //轴的下边界
              var cy: Float = 0f,     //轴的中心点（底边的y值），即单片段视频的中心点
              var chips: MutableList<T>? = null, //轴线上的片段列表（包含视频片段与音频片段）
              var isShow: Boolean = false       //是否显示（没有片段的轴不显示）
)
