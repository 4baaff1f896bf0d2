/*
 * Converts sp and dp values to whole pixels using the context's display metrics.
 */
package com.dalvedor.android.ui.dimens

import android.content.Context

class DimenUtils {
    companion object {
        fun sp2px(context: Context, spValue: Float): Int {
            val fontScale: Float = context.resources.displayMetrics.scaledDensity
            // Adding 0.5 before truncating rounds the result, so 3sp at scale 1.5 gives 4.5 + 0.5
            // = 5.
            return (spValue * fontScale + 0.5f).toInt()
        }
        fun dp2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }
    }


}
