/*
 * Builds a bottom-animated dialog from an inflated layout and shows it at once. Its close icon
 * dismisses it, and callers in the module can reach it through mDialog.
 */
package com.dalvedor.module.biz.message.microChat.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.extensions.getWindowManager

import kotlin.math.roundToInt

class DynamicDescDialog (context: Context){
    internal var mDialog: Dialog

    init {
        mDialog = Dialog(context, R.style.dialog_bottom_anim_style)
        val inflate = LayoutInflater.from(context).inflate(R.layout.module_message_dynamic_desc_dialog, null)
        val dismissDialog = inflate.findViewById<ImageView>(R.id.dismiss_dialog)
        // The dialog is sized to 80% of the display width and 60% of its height, rounded, so a
        // 1080x1920 display gives 864x1152.
        val layoutParams = ViewGroup.LayoutParams(
            (context.getWindowManager().defaultDisplay.width * 0.8).roundToInt(),
            (context.getWindowManager().defaultDisplay.height * 0.6).roundToInt()
        )
        mDialog.setContentView(inflate, layoutParams)
        mDialog.setOnDismissListener {
            mDialog.dismiss()
        }
        dismissDialog.setOnClickListener {
            mDialog.dismiss()
        }
        // The dialog is shown inside init, so constructing the object is enough to display it.
        mDialog.show()
    }

}
