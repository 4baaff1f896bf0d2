/*
 * Shows a centered, full-width dialog where the user enters a tag of at most ten characters.
 * newInstance puts the title in the arguments and sets the listener on the instance. The title is
 * read lazily when the view is created. A positive click with empty text shows a toast; otherwise
 * the text goes to the listener, or the dialog simply closes if none is set.
 */
package com.dalvedor.module.biz.message.emaildetail.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.utils.ToastUtils

class EmailTagDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "email_tag_dialog"

        /**
         * The title is kept in arguments, which a recreated fragment gets back; the listener is
         * only a field.
         */
        fun newInstance(title: String, listener: OnButtonClickListener): EmailTagDialogFragment {
            return EmailTagDialogFragment().apply {
                arguments = Bundle().apply { putString("title", title) }
                this.listener = listener
            }
        }
    }

    private val title: String? by lazy { arguments?.getString("title") }
    private lateinit var listener: OnButtonClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.module_message_fragment_email_tag,
            container,
            false
        )
    }

    override fun onStart() {
        super.onStart()
        // Sizing and background are applied in onStart because the dialog window exists by then;
        // the transparent drawable replaces the default window background.
        dialog?.window?.apply {
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }.let(::setAttributes)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.mTvDialogTitle).text = title
        view.findViewById<EditText>(R.id.mEtDialogDescription).filters = arrayOf(
            InputFilter.LengthFilter(10)
        )//只允许10个字符的输入

        view.findViewById<TextView>(R.id.mTvNegative).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.mTvPositive).setOnClickListener {
            val text = view.findViewById<EditText>(R.id.mEtDialogDescription).text.toString()
            // Only a zero-length string counts as empty here, so whitespace-only text is passed
            // on.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShortMsg(activity,"请输入标签内容！")
            }else if (::listener.isInitialized) {
                // The dialog is not dismissed here; the listener gets the dialog so it can close
                // it.
                listener.onPositiveClick(this, text)
            } else {
                dismiss()
            }
        }
    }

    interface OnButtonClickListener {
        fun onPositiveClick(dialog: EmailTagDialogFragment, text: String)
    }

}
