/*
 * Shows a text field capped at MAX_LENGTH characters with a live count of what has been typed. The
 * add button trims the text and refuses an empty result with a toast. Otherwise it passes the text
 * and its own view id to the listener and closes. The cancel button only closes. onStart gives the
 * window a transparent background and 80% of the screen width.
 */
package com.dalvedor.soft.android.joke.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.presentation.databinding.ModuleMineFragmentJokeTagBinding

/**
 * Asks for the name of a new company joke group; the positive button hands the name and the id of
 * the clicked view to the listener.
 */
class AddTagDialogFragment : DialogFragment() {

    interface OnButtonClickListener {
        fun onPositiveClick(text: String, id: Int)
    }

    private var onButtonClickListener: OnButtonClickListener? = null

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        onButtonClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ModuleMineFragmentJokeTagBinding.inflate(inflater, container, false)
        // The filter stops input at 10 characters, so the counter never goes past "10/10".
        binding.mEtDialogDescription.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        binding.tvTextCount.text = "0/$MAX_LENGTH"
        binding.mEtDialogDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvTextCount.text = "${s?.length ?: 0}/$MAX_LENGTH"
            }
        })
        binding.mTvNegative.setOnClickListener { dismiss() }
        binding.mTvAddPositive.setOnClickListener {
            // The text is trimmed before the check, so input of only spaces counts as empty and
            // the dialog stays open.
            val text = binding.mEtDialogDescription.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.showShortMsg(requireContext(), "请输入分类名称")
                return@setOnClickListener
            }
            // it is the add button, so id is that button's view id; with no listener set the name
            // is dropped and the dialog still closes.
            onButtonClickListener?.onPositiveClick(text, it.id)
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val MAX_LENGTH = 10
    }
}
