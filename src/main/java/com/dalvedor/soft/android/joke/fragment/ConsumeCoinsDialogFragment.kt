/*
 * Built through newInstance, which stores the price and the coin balance as arguments and sets the
 * listener on the new instance. onCreateView reads both numbers back and compares them once. That
 * comparison picks the second line and the positive button's label. The positive button hands the
 * dialog and its label to the listener before dismissing, and the listener tells the two cases
 * apart by that label.
 */
package com.dalvedor.soft.android.joke.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dalvedor.soft.android.presentation.databinding.ModuleMineFragmentConsumeDialogBinding

/**
 * Asks before a paid joke is shared: it shows the price and the user's coins. With too few coins
 * the positive button reads "立即获取" (get coins), otherwise "确定"; the listener gets that text.
 */
class ConsumeCoinsDialogFragment : DialogFragment() {

    interface OnButtonClickListener {
        fun onPositiveClick(dialog: ConsumeCoinsDialogFragment, text: String)
    }

    private var onButtonClickListener: OnButtonClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ModuleMineFragmentConsumeDialogBinding.inflate(inflater, container, false)
        // requireArguments throws if the dialog was given no arguments, as happens when it is made
        // without newInstance.
        val consume = requireArguments().getInt("consume")
        val coins = requireArguments().getInt("coins")
        // Equal counts are enough: with a price of 5, a balance of 5 gives "确定" and a balance of 3
        // gives "立即获取".
        val enough = coins >= consume
        binding.mTvConsumeTitle.text = "金币消耗"
        binding.tvConsumeCoins.text = "$consume"
        binding.tvCurrentCoins.text = "$coins"
        binding.tvFirstLine.text = "分享该素材需消耗${consume}金币"
        binding.tvSecondLine.text = if (enough) "当前剩余${coins}金币" else "当前剩余${coins}金币，金币不足"
        binding.mTvPositive.text = if (enough) "确定" else "立即获取"
        binding.mTvNegative.setOnClickListener { dismiss() }
        binding.mTvPositive.setOnClickListener {
            onButtonClickListener?.onPositiveClick(this, binding.mTvPositive.text.toString())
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
        fun newInstance(consume: Int, coins: Int, listener: OnButtonClickListener): ConsumeCoinsDialogFragment =
            ConsumeCoinsDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("consume", consume)
                    putInt("coins", coins)
                }
                // The listener is a plain field, not an argument, so it is not stored with the
                // arguments.
                onButtonClickListener = listener
            }
    }
}
