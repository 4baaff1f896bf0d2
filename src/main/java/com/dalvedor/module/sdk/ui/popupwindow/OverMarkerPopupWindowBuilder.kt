/*
 * Shows a short text message in a popup placed just above an anchor view, configured through
 * chained setters that store the text, text color, text size, guideline fraction and dismiss
 * listener. Each show call inflates a fresh popup through build, measures its content, places it
 * above the anchor (centered or right-aligned), and posts an automatic dismiss on the anchor after
 * the given number of seconds. The most recent popup is kept in a field so isShowing and dismiss
 * act on it. setMessage must be called before any show call.
 */
package com.dalvedor.module.sdk.ui.popupwindow

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.R

/**
 * 标记上方的 overlay 弹窗
 */
class OverMarkerPopupWindowBuilder(val context: Context) {
    /**
     * Unset until setMessage runs; build reads it, and reading an unset lateinit property throws.
     */
    private lateinit var message: String
    /**
     * Fraction handed to the layout guideline in build, so 0.5f places that guideline halfway
     * across its parent.
     */
    private var percent: Float = 0f
    private var textColor: Int = ContextCompat.getColor(context, R.color.white)
    private var bgColor: Int = ContextCompat.getColor(context, R.color.theme_color)
    private var textSize: Float = 16F
    /**
     * Holds only the most recently built popup; each show call replaces it, so isShowing and
     * dismiss only see that latest one.
     */
    private var popupWindow: PopupWindow? = null
    private var onDismissListener: PopupWindow.OnDismissListener? = null

    fun setMessage(message: String): OverMarkerPopupWindowBuilder {
        this.message = message
        return this
    }

    fun setPercent(percent: Float): OverMarkerPopupWindowBuilder{
        this.percent = percent
        return this
    }

    fun setTextColor(@ColorInt color: Int): OverMarkerPopupWindowBuilder {
        this.textColor = color
        return this
    }

    fun setBackColor(@ColorInt color: Int): OverMarkerPopupWindowBuilder {
        this.bgColor = color
        return this
    }

    /**
     * unit SP
     */
    fun setTextSize(size: Float): OverMarkerPopupWindowBuilder {
        this.textSize = size
        return this
    }

    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener): OverMarkerPopupWindowBuilder {
        this.onDismissListener = onDismissListener
        return this
    }

    fun showTopMiddleOf(anchor: View, autoDismissDuration: Int) {
        // A view not attached to a window has no application window token, so nothing is built or
        // shown for it.
        if (anchor.applicationWindowToken == null) {
            return
        }
        popupWindow = build()
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Each 0 is an UNSPECIFIED measure spec, so the content reports its natural wrap-content
        // size before the popup is shown.
        popupWindow?.contentView?.measure(0, 0)//0,0 测量大小
        val popupHeight = popupWindow?.contentView?.measuredHeight!!
        val popupWidth = popupWindow?.contentView?.measuredWidth!!
        // Centers the popup over the anchor: an anchor at x=100 and 40 px wide with a 120 px popup
        // gives x = 100 - (120-40)/2 = 60. The y value puts the popup's bottom edge on the
        // anchor's top edge.
        popupWindow?.showAtLocation(
            anchor, Gravity.NO_GRAVITY,
            location[0] - (popupWidth - anchor.width) / 2,
            location[1] - popupHeight
        )
        // Captured so the delayed task dismisses this popup, even if a later show call has
        // replaced the field by then.
        val shownPopup = popupWindow
        // The duration is in seconds: 3 becomes 3000 ms.
        anchor.postDelayed({
            if (shownPopup != null && shownPopup.isShowing) {
                shownPopup.dismiss()
            }
        }, autoDismissDuration * 1000L)
    }

    fun isShowing(): Boolean {
        return popupWindow != null && popupWindow?.isShowing == true
    }

    fun dismiss() {
        try {
            // Dismissal is skipped while the host activity is finishing or destroyed; exceptions
            // from dismiss are printed, not rethrown.
            if (context is Activity) {
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
            }
            popupWindow?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showTopRightOf(anchor: View, autoDismissDuration: Int) {
        if (anchor.applicationWindowToken == null) {
            return
        }
        popupWindow = build()
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        popupWindow?.contentView?.measure(0, 0)//0,0 测量大小
        val popupHeight = popupWindow?.contentView?.measuredHeight!!
        val popupWidth = popupWindow?.contentView?.measuredWidth!!
        // Aligns right edges: an anchor at x=100 and 40 px wide with a 120 px popup gives x = 100
        // - (120-40) = 20, so the popup spans 20 to 140.
        popupWindow?.showAtLocation(
            anchor, Gravity.NO_GRAVITY,
            location[0] - (popupWidth - anchor.width),
            location[1] - popupHeight
        )
        val shownPopup = popupWindow
        anchor.postDelayed({
            if (shownPopup != null && shownPopup.isShowing) {
                shownPopup.dismiss()
            }
        }, autoDismissDuration * 1000L)
    }

    private fun build(): PopupWindow {
        val layoutInflater = LayoutInflater.from(context)
        val root: View = layoutInflater.inflate(R.layout.module_sdk_layout_over_lay_marker, null)
        val tvMessage: TextView = root.findViewById(R.id.tvMessage)
        val guideline: Guideline = root.findViewById(R.id.line)
        // The fraction set through setPercent positions the guideline in the inflated layout.
        guideline.setGuidelinePercent(percent)
        tvMessage.text = message
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        tvMessage.setTextColor(textColor)
        val popupWindow = PopupWindow(
            root,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Outside-touchable and focusable together with a background let a tap outside the popup
        // close it.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The listener is read only here, so setting it after a show call has no effect on that
        // popup.
        onDismissListener?.let { popupWindow.setOnDismissListener(it) }
        // Tapping the message itself also closes the popup.
        popupWindow.contentView.setOnClickListener { popupWindow.dismiss() }
        return popupWindow
    }
}
