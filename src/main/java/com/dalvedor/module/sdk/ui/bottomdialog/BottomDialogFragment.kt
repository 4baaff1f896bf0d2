/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists strings and reports
 * which one was tapped. newInstance puts the list into the fragment arguments as a Serializable
 * and assigns the listener directly on the instance. onViewCreated reads the list back into a
 * BottomAdapter whose clicks come back to onItemClick, which forwards the position and then
 * dismisses. onStart sets the window gravity, width, animation and transparent background each
 * time the dialog starts. The listener is not stored in the arguments, so only an instance built
 * by newInstance has one.
 */
package com.dalvedor.module.sdk.ui.bottomdialog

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.bottomdialog.adapter.BottomAdapter
import java.io.Serializable

/**
 * Des：simple bottom dialog
 */
class BottomDialogFragment :
    DialogFragment(),
    BottomAdapter.OnItemClickListener {
    /**
     * The value -1 keeps the layout's own colour; any other value is used as a colour resource id
     * for ContextCompat.getColor, so it must be set before the view is created.
     */
    var cancelTextColor = -1

    companion object {
        const val TAG = "simple_bottom_dialog"

        fun newInstance(
            itemList: List<String>,
            listener: OnBottomItemClickListener,
        ): BottomDialogFragment {
            val bundle = Bundle()
            // The cast throws ClassCastException when the passed List implementation is not
            // Serializable.
            bundle.putSerializable("itemList", itemList as Serializable)
            val fragment = BottomDialogFragment()
            fragment.arguments = bundle
            fragment.listener = listener

            return fragment
        }
    }

    /**
     * lateinit; if this was never assigned (e.g. after recreation), onItemClick only closes the
     * dialog.
     */
    lateinit var listener: OnBottomItemClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.module_sdk_fragment_bottom_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dialogWindow = dialog!!.window
            // The window can be null; its attributes are read, changed and assigned back so the
            // new gravity, width and animation take effect.
            dialogWindow?.run {
                val lp = attributes
                lp.gravity = Gravity.BOTTOM
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.windowAnimations = R.style.dialogAnim
                attributes = lp
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.mRvBottom)
        recyclerView.layoutManager = LinearLayoutManager(dialog?.context)
        val list: MutableList<String> =
            requireArguments().getSerializable("itemList") as MutableList<String>
        val mAdapter = BottomAdapter(list)
        mAdapter.listener = this
        recyclerView.adapter = mAdapter
        requireView().findViewById<TextView>(R.id.mTvDialogCancel).setOnClickListener { dismiss() }
        // The colour is only applied when a resource id has been set; dialog is assumed non-null
        // once the view exists.
        if (cancelTextColor != -1) requireView().findViewById<TextView>(R.id.mTvDialogCancel)
            .setTextColor(ContextCompat.getColor(dialog!!.context, cancelTextColor))
    }

    override fun onItemClick(itemPosition: Int) {
        // itemPosition comes from BottomAdapter; dismiss runs whether or not a listener was ever
        // assigned.
        if (::listener.isInitialized) listener.onBottomItemClick(itemPosition)
        dismiss()
    }

    interface OnBottomItemClickListener {
        fun onBottomItemClick(itemPosition: Int)
    }
}
