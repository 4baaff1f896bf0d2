/*
 * Shows a single-button dialog from a fixed layout with a title, a content text and a button
 * label. Chained setters store these values and a click listener in plain fields before show().
 * onViewCreated copies them into the views, and onStart makes the window wrap its content, centres
 * it and gives it a transparent background. show() uses a FragmentManager kept in the companion,
 * which is shared by every instance and must be set by the Context constructor or
 * setFragmentManager beforehand.
 */
package com.dalvedor.module.sdk.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.net.apis.wzVisitors.BindVisitorModel

class EnterDialogFragment() : DialogFragment() {
    companion object {
        const val BindDialogTAG = "EnterDialogFragment"
        /**
         * Shared by all instances, so show() uses whichever manager was set last by any instance.
         */
        private var mFragment: FragmentManager? = null

        lateinit var visitor: BindVisitorModel
    }

    /**
     * These values live only in fields and not in the arguments bundle, so an instance recreated
     * through the no-argument constructor starts from these defaults and has no listener.
     */
    var mListener: View.OnClickListener? = null

    var mTitle = "提示"

    var mContent = "内容"

    var mBtnContent = "知道了"

    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException.
     */
    constructor(context: Context) : this() {
        mFragment = (context as FragmentActivity).supportFragmentManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.module_sdk_enter_dialog, container, false)
    }

    /**
     * Window attributes are adjusted here, once the dialog and its window exist.
     */
    override fun onStart() {
        super.onStart()

        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            if (window != null) {
                val layoutParams: WindowManager.LayoutParams = window.attributes

                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER

                // Back-key cancel and outside-touch cancel are enabled on every start.
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                // With a transparent window background, only the inflated layout's own background
                // shows.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are read only here, so setters called after the view is created do not change
        // the text on screen.
        requireView().findViewById<TextView>(R.id.tv_enter_dialog_title).text =
            mTitle
        requireView().findViewById<TextView>(R.id.tv_enter_dialog_content).text =
            mContent
        requireView().findViewById<TextView>(R.id.tv_enter_dialog_btn_content).text =
            mBtnContent
        requireView().findViewById<TextView>(R.id.tv_enter_dialog_btn_content)
            .setOnClickListener {
                // The listener is optional and runs before the dialog is dismissed.
                mListener?.onClick(it)
                dismiss()
            }
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String): EnterDialogFragment {
        mTitle = title
        return this
    }

    fun setContent(content: String): EnterDialogFragment {
        mContent = content
        return this
    }

    fun setBtnContent(btnContent: String): EnterDialogFragment {
        mBtnContent = btnContent
        return this
    }

    fun setFragmentManager(fragment: FragmentManager): EnterDialogFragment {
        mFragment = fragment
        return this
    }

    fun setButtonClickListener(listener: View.OnClickListener): EnterDialogFragment {
        this.mListener = listener
        return this
    }

    fun show() {
        // Throws NullPointerException if no FragmentManager was ever set.
        super.show(mFragment!!, BindDialogTAG)
    }
}
