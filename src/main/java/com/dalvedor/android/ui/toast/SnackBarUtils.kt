/*
 * Builds a Snackbar on the given view, restyles its bar and text with app colours, and moves the
 * bar to the top of its parent, all inside one posted task.
 */
package com.dalvedor.android.ui.toast

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.dalvedor.android.ui.R
import com.google.android.material.snackbar.Snackbar

object SnackBarUtils {

    /**
     * 在顶部显示一条提示（黄底白字，单行）
     */
    @JvmStatic
    fun showTopBar(view: View, msg: String) {
        // Posting runs the whole build later on the view's message queue on the main thread, not
        // inside the caller's frame.
        view.post {
            val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
            val bar = snackbar.view
            bar.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_FB2_yellow))
            // snackbar_text is the Material library's id for the message TextView inside the bar.
            bar.findViewById<TextView>(R.id.snackbar_text).apply {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(ContextCompat.getColor(view.context, R.color.white))
            }
            // The bar is moved from the bottom edge to the top edge of its parent.
            when (val params = bar.layoutParams) {
                is FrameLayout.LayoutParams -> params.gravity = Gravity.TOP
                is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.TOP
            }
            // Shown after the layout params are changed, so the bar appears at the top from the
            // start; with any other kind of params it keeps its default place.
            snackbar.show()
        }
    }
}
