/*
 * Shows a full-width dialog pinned to the top with a transparent background around an image. It
 * closes either 3000 ms after its view is created or when the image is tapped, and it notifies the
 * listener before each dismissal. The timer is a coroutine on the main dispatcher. A
 * view-lifecycle observer cancels it when the view is destroyed, and the tap handler cancels it
 * before acting itself.
 */
package com.dalvedor.module.biz.house.houseposter.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dalvedor.module.biz.house.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description：  图片提示Dialog
 */
class ImageTipDialogFragment : DialogFragment() {

    /**
     * Notified just before either dismissal; when null, the dialog still closes but nobody is
     * told. It lives only in this field, not in the arguments bundle.
     */
    var listener: OnDismissClickListener? = null

    companion object {
        const val TAG = "image_tip_dialog"

        fun newInstance(listener: OnDismissClickListener): ImageTipDialogFragment {
            return ImageTipDialogFragment().apply {
                this.listener = listener
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.module_house_fragment_image_tip_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Returns early when there is no dialog or window, leaving the default window layout
        // untouched.
        if (dialog == null || dialog!!.window == null) return
        val window = dialog!!.window
        val window1 = window!!
        val attributes = window1.attributes
        // Stretches to screen width, sizes height to content and anchors at the top.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.TOP
        window.attributes = attributes
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press and outside touches cannot close it; only the timer or the image tap do.
        dialog!!.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismiss automatically after 3 seconds unless the image is tapped first
        val job = GlobalScope.launch(Dispatchers.Main) {
            delay(3000)
            listener?.onDismissListener()
            dismiss()
        }
        // If the view is destroyed before 3000 ms pass, the pending job is cancelled so it cannot
        // notify or dismiss afterwards.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) job.cancel()
        })
        // Cancelling first stops the delayed branch from later notifying and dismissing a second
        // time.
        requireView().findViewById<ImageView>(R.id.mIv).setOnClickListener {
            job.cancel()
            listener?.onDismissListener()
            dismiss()
        }
    }

    interface OnDismissClickListener {
        fun onDismissListener()
    }
}
