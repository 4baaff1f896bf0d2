/*
 * Interpolates a Point linearly for property animators. For example, fraction 0.5 between (0,0)
 * and (10,20) gives (5,10).
 */
package com.dalvedor.module.sdk.ui

import android.animation.TypeEvaluator

class PointEvaluator : TypeEvaluator<Point> {
    override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
        val x = startValue.x + fraction * (endValue.x - startValue.x)
        val y = startValue.y + fraction * (endValue.y - startValue.y)
        return Point(x, y)
    }
}
