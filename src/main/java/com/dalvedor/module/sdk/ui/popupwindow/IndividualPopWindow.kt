/*
 * A builder-style helper for a small non-focusable popup that shows a message with a delete icon
 * and a settings label. The setters only store values. The first showRightOf call builds the
 * PopupWindow from them and reuses it afterwards, so values changed later do not reach a popup
 * that has already been built. message and listener are lateinit and must be assigned before the
 * first show and before any click. setUnVisible needs tvSetting, which only exists after that
 * first build.
 */
package com.dalvedor.module.sdk.ui.popupwindow

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.PopupWindow.OnDismissListener
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil

class IndividualPopWindow(val context: Context) {

    private lateinit var message: String
    private lateinit var tvSetting:TextView
    private var textSize = 16f
    /**
     * Message text colour, white unless setTextColor is called before the first show.
     */
    private var color_2 = ContextCompat.getColor(context,R.color.white)
    private var popupWindow: PopupWindow? = null
    private var onDismissListener: OnDismissListener? = null
    /**
     * Called by both the delete icon and the settings label.
     */
    lateinit var listener:OnPositiveClickListener

    fun setMessage(message: String): IndividualPopWindow {
        this.message = message
        return this
    }

    fun setTextColor(@ColorInt color: Int): IndividualPopWindow {
        this.color_2 = color
        return this
    }

    fun setTextSize(size: Float): IndividualPopWindow {
        this.textSize = size
        return this
    }

    fun setUnVisible(){
        tvSetting.visibility = View.GONE
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener): IndividualPopWindow {
        this.onDismissListener = onDismissListener
        return this
    }

    /**
     * x and y are offsets in dp, converted to pixels before showing the popup below the anchor.
     */
    fun showRightOf(anchor: View, x:Float, y:Float) {
        if (popupWindow == null) {
            popupWindow = build()
        }
          // measure(0, 0) passes UNSPECIFIED specs, so the content is measured at its natural size
          // before it is shown.
          popupWindow?.contentView?.measure(0, 0)
        popupWindow?.showAsDropDown(anchor, DisplayUtil.dp2px(x), DisplayUtil.dp2px(y))
    }

    fun isShowing(): Boolean {
        return popupWindow != null && popupWindow!!.isShowing
    }

    fun dismiss() {
        try {
                // While the activity is finishing or destroyed, dismissing is skipped only if the
                // popup is not showing. Any exception is printed, not rethrown.
                if (context is Activity ) {
                    if ((context.isFinishing || context.isDestroyed) && !isShowing())
                        return
                }
            popupWindow?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Inflates the layout, applies the stored text settings and creates a wrap-content popup. The
     * popup ignores outside touches and takes no focus, so only its own buttons or dismiss() close
     * it. A transparent background is set.
     */
    private fun build(): PopupWindow {
        val popupView = LayoutInflater.from(context).inflate(R.layout.module_sdk_layout_individual_marker, null)
        val tvMsg = popupView.findViewById<TextView>(R.id.tvMessage)
        val ivDel = popupView.findViewById<ImageView>(R.id.ivDelete)
        tvSetting = popupView.findViewById(R.id.tvSetting)
        val rlMain = popupView.findViewById<ConstraintLayout>(R.id.clContainer)
        // Outside a Dalvedor session, the container background and the tvSetting colour are swapped.
        if (!Session.isDalvedor){
            rlMain.background = ContextCompat.getDrawable(context,R.drawable.module_sdk_bg_popupwindow_over_marker)
            tvSetting.setTextColor(ContextCompat.getColor(context,R.color.theme_color))
        }

        tvMsg.text = message
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        tvMsg.setTextColor(color_2)
        val popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = false
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only a dismiss listener set before the first build is attached.
        if (onDismissListener != null) popupWindow.setOnDismissListener(onDismissListener)
        // The delete icon dismisses first and then notifies the listener. The settings label does
        // the reverse.
        ivDel.setOnClickListener {
            popupWindow.dismiss()
            listener.onPositiveClick()
        }
        tvSetting.setOnClickListener {
            listener.onPositiveClick()
            popupWindow.dismiss()
        }
        return popupWindow
    }

    interface OnPositiveClickListener {
        fun onPositiveClick()
    }
}
