/*
 * Shows a centred, full-width dialog that asks the user to choose between two buttons, with a tick
 * box to remember that choice. The fragment inflates its layout, and once it starts it makes the
 * window transparent and non-cancelable. The tick box flips the public selected flag and its icon.
 * Either button sends its own view id to listener and then dismisses, so the caller reads selected
 * inside that callback.
 */
package com.dalvedor.module.sdk.utils.shareUtil

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.sdk.R

class ShareDialogFragment : DialogFragment() {
    /**
     * Mirrors whether tvTips is ticked; a value set before the view exists becomes the initial
     * isSelected state in onViewCreated.
     */
    var selected = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.module_sdk_share_dialog, container, false)
    }

    /**
     * The window only exists once the dialog is started, so its layout params are changed here;
     * because it is non-cancelable, only the two buttons close it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                val layoutParams: WindowManager.LayoutParams = window.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER
                window.attributes = layoutParams
                dialog.setCancelable(false)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTips).isSelected = selected
        // Each click reads isSelected and flips it, so the icon, selected and isSelected stay in
        // step: a ticked box becomes unchecked, and an unticked one becomes checked.
        requireView().findViewById<TextView>(R.id.tvTips).setOnClickListener {
            if (requireView().findViewById<TextView>(R.id.tvTips).isSelected) {
                requireView().findViewById<TextView>(R.id.tvTips).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.icon_square_unchecked), null, null, null)
                selected = false
                requireView().findViewById<TextView>(R.id.tvTips).isSelected = selected
            } else {
                requireView().findViewById<TextView>(R.id.tvTips).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.icon_square_checked), null, null, null)
                selected = true
                requireView().findViewById<TextView>(R.id.tvTips).isSelected = selected
            }
        }
        // Both buttons report through onPositiveClick; callers tell them apart by view id,
        // mTvNoUse against mTvUse, and with no listener a click only dismisses.
        requireView().findViewById<TextView>(R.id.mTvNoUse).setOnClickListener {
            listener?.onPositiveClick(requireView().findViewById<TextView>(R.id.mTvNoUse).id)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.mTvUse).setOnClickListener {
            listener?.onPositiveClick(requireView().findViewById<TextView>(R.id.mTvUse).id)
            dismiss()
        }
    }

    var listener: OnPositiveClickListener? = null

    interface OnPositiveClickListener {
        fun onPositiveClick(id: Int)
    }

    companion object {

        /**
         * Tag passed to the fragment manager when the dialog is shown.
         */
        const val ShareDialogTAG = "shareDialogFragment"
        fun newInstance() = ShareDialogFragment()
    }


}
