/*
 * Camera frame size choices, one constant per named ratio.
 */
package com.dalvedor.soft.android.shortvideo.model

enum class CameraSizeType {
    NINE_SIXTEEN,
    FOUR_THREE,
    SIXTEEN_NINE,
}
