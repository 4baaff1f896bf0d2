/*
 * Full-screen, transparent, non-cancelable dialog that steps through a fixed series of guide
 * images and then closes. Taps on the image or on the tvBg view advance one shared counter; after
 * the last image, the next tap dismisses, and the skip view dismisses at once. Every exit goes
 * through setListener, which closes the dialog and then runs the optional listener callback, so a
 * caller should set listener before the user can finish the guide.
 */
package com.dalvedor.soft.android.presentation.main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dalvedor.soft.android.presentation.R

class UserGuideDialog : DialogFragment() {

    /**
     * Taps show indexes 1–4; this code never sets index 0.
     */
    private val navigationLeadUser = intArrayOf(
        R.drawable.icon_lead1,
        R.drawable.icon_lead2,
        R.drawable.icon_lead3,
        R.drawable.icon_lead4,
        R.drawable.icon_lead5,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.user_lead_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Fragments used without a dialog have no window to size, so sizing is skipped.
        if (dialog == null) return
        val window = dialog!!.window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.decorView.setPadding(0, 0, 0, 0)
            dialog!!.setCancelable(false)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setDimAmount(0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts at 1: four taps show entries 1 through 4, then the fifth tap, with clickIndex at
        // 5, dismisses. Both listeners capture this same variable, so taps on either view count
        // together.
        var clickIndex = 1
        requireView().findViewById<ImageView>(R.id.ivLeadImage).setOnClickListener {
            if (clickIndex > 4) {
                setListener()
            } else {
                requireView().findViewById<ImageView>(R.id.ivLeadImage)
                    .setImageResource(navigationLeadUser[clickIndex])
                clickIndex += 1
            }
        }
        requireView().findViewById<TextView>(R.id.tvBg).setOnClickListener {
            if (clickIndex > 4) {
                setListener()
            } else {
                requireView().findViewById<ImageView>(R.id.ivLeadImage)
                    .setImageResource(navigationLeadUser[clickIndex])
                clickIndex += 1
            }
        }
        requireView().findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            setListener()
        }
    }

    fun setListener() {
        dismiss()
        this.listener?.invoke()
    }

    var listener: (() -> Unit)? = null

    companion object {
        const val TAG = "new_user_dialog"
        fun newInstance(): UserGuideDialog {
            return UserGuideDialog()
        }
    }

}
