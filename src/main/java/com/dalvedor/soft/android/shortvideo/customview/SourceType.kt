/*
 * Kinds of editable item; TextChip uses NONE and CUSTOM.
 */
package com.dalvedor.soft.android.shortvideo.customview

// 枚举定义可编辑项类型
enum class SourceType {
    VIDEO, IMAGE, AUDIO, NONE, CUSTOM
}
