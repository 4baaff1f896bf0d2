package com.dalvedor.soft.android.vr.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dalvedor.soft.android.presentation.databinding.FragmentVrNoWifiTipDialogBinding

/**
 * 未连接相机Wi-Fi时的提示：去连接 或 关闭
 */
class NoWifIDialogFragment : DialogFragment() {

    private var onToConnectionListener: (() -> Unit)? = null

    fun setOnToConnectionListener(listener: () -> Unit) {
        onToConnectionListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVrNoWifiTipDialogBinding.inflate(inflater, container, false)
        binding.mIvClose.setOnClickListener { dismiss() }
        binding.mBtConnect.setOnClickListener {
            onToConnectionListener?.invoke()
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            attributes = params
        }
    }

    companion object {
        fun newInstance(): NoWifIDialogFragment = NoWifIDialogFragment()
    }
}
