/*
 * Shows messages as a toast near the top of the screen or as snackbars with one-line, ellipsized
 * text. The toast runs in a global coroutine on the main dispatcher, and the snackbars are posted
 * to the root view, so callers need not be on the main thread. offlineWarn sends a string resource
 * through the toast path.
 */
package com.dalvedor.android.ui.toast

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dalvedor.android.ui.R
import com.dalvedor.android.ui.dimens.DimenUtils
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DalvedorToast {
    companion object {

        fun showTopToast(context: Context, text: String) {
            // The job is not tied to any lifecycle, so it still runs after the caller's screen is
            // gone.
            GlobalScope.launch(Dispatchers.Main) {
                if (!TextUtils.isEmpty(text)) {
                    val toast = Toast.makeText(context, text, Toast.LENGTH_LONG)
                    // Places the toast 80dp below the top edge, converted to pixels by
                    // DimenUtils.dp2px.
                    toast.setGravity(Gravity.TOP, 0, DimenUtils.dp2px(context, 80f))
                    // Replaces the LENGTH_LONG passed above with 0, the value of
                    // Toast.LENGTH_SHORT.
                    toast.duration = 0
                    toast.setText(text)
                    toast.show()
                }
            }
        }
        fun offlineWarn(context: Context) {
            val message = context.getString(R.string.offlineWarning)
            showTopToast(context,message)
        }
        fun showSnackBar(root: View, msg: String, bgColor: Int, textColor: Int) {
            // The posted block runs on the main thread once the view's message queue reaches it.
            root.post {
                val snackbar = Snackbar.make(root, msg, Snackbar.LENGTH_LONG)
                // bgColor and textColor are colour resource IDs resolved through
                // ContextCompat.getColor, not colour values.
                snackbar.view.setBackgroundColor(ContextCompat.getColor(root.context, bgColor))
                // One line with END ellipsize cuts a long message off with a trailing ellipsis.
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 1
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).ellipsize = TextUtils.TruncateAt.END
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(ContextCompat.getColor(root.context, textColor))
                snackbar.show()
            }
        }

        /**
         * Same steps as showSnackBar, with the fixed colour resources color_FB2_yellow and white.
         */
        fun showDefaultSnackBar(root: View, msg: String) {
            root.post {
                val snackbar = Snackbar.make(root, msg, Snackbar.LENGTH_LONG)
                snackbar.view.setBackgroundColor(ContextCompat.getColor(root.context, R.color.color_FB2_yellow))
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 1
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).ellipsize = TextUtils.TruncateAt.END
                snackbar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(ContextCompat.getColor(root.context, R.color.white))
                snackbar.show()
            }
        }
    }
}
