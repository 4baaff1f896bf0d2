/*
 * Holds eight mutable float values supplied at construction, with no defaults or behaviour.
 */
package com.dalvedor.soft.android.shortvideo.customview

class CutView(
        var lt: Float,
        var lb: Float,

        var rhw: Float,

        var rt: Float,
        var rb: Float,

        var rs: Float,

        var slt: Float,
        var slb: Float
)
