/*
 * A chip that carries on-screen text with its size, colour, position and timing. The secondary
 * constructors each fill a different subset of these fields and tag the chip as NONE or CUSTOM.
 */
package com.dalvedor.soft.android.shortvideo.customview

import com.dalvedor.dynamic.R
import com.dalvedor.soft.android.shortvideo.util.toColorInt

class TextChip : Chip {
    var text = ""
    var textSize = 0f
    var color = R.color.white.toColorInt()
    var x = 0f
    var y = 0f
    var width = 0f
    var height = 0f
    var left = 0
    var top = 0

    /**
     * Every other constructor delegates here first, then overwrites type and the fields it
     * receives; fields it does not receive keep the defaults above.
     */
    constructor() : super(type = SourceType.NONE)

    /**
     * Positions the text by x and y, while textSize stays 0.
     */
    constructor(text: String, startTime: Long, endTime: Long, x: Float, y: Float) : this() {
        this.text = text
        this.startTime = startTime
        this.endTime = endTime
        this.x = x
        this.y = y
        this.type = SourceType.NONE
    }

    /**
     * Sets y and top but leaves x at 0.
     */
    constructor(text: String, textSize: Float, color: Int, startTime: Long, endTime: Long, y: Float, top: Int) : this() {
        this.text = text
        this.textSize = textSize
        this.color = color
        this.startTime = startTime
        this.endTime = endTime
        this.top = top
        this.y = y
        this.type = SourceType.CUSTOM
    }

    /**
     * Sets no start or end time, so those keep the values from Chip.
     */
    constructor(text: String, textSize: Float, color: Int) : this() {
        this.text = text
        this.textSize = textSize
        this.color = color
        this.type = SourceType.CUSTOM
    }
}
