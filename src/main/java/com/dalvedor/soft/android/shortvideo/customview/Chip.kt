/*
 * Mutable record for one clip: its source, its time range within that source and on the whole
 * timeline, its horizontal span on the axis, and its delete, select and move flags. The class is
 * open so subclasses like AudioChip can fix the type.
 */
package com.dalvedor.soft.android.shortvideo.customview

open class Chip @JvmOverloads constructor(open var source: String? = "",
                var type: SourceType = SourceType.NONE,
                var sourceStartTime: Long = 0, //相对于片源的起始点时间
                var sourceEndTime: Long = 0,
                var startTime: Long = 0,       //相对于整个时间轴的起始点时间
                var endTime: Long = 0,
                var startX: Float = 0F,        //片段在轴上的起始点
                var endX: Float = 0F,          //片段在轴上的结束点
                var isDelete: Boolean = false,        //是否已删除
                var isSelect: Boolean = false,        //是否被选中
                var isMove: Boolean = false           //是否正在移动
)
