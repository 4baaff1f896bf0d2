/*
 * Compound view for a note kept secret from the owner, shown either as an input row or folded
 * behind a see button. initSecretComment fills the row and picks which of the two shows, and
 * getComment reads the row's current value back. The host wires the clicks for the input row and
 * the see button through setOnViewClickListener.
 */
package com.dalvedor.module.biz.house.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalvedor.module.biz.house.databinding.LayoutCustomerSecretCommentViewBinding

/**
 * @desc：对业主保密备注
 */
class CustomerSecretCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var mBinding: LayoutCustomerSecretCommentViewBinding

    init {
        mBinding = LayoutCustomerSecretCommentViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 初始化view
     */
    fun initSecretComment(comment: String, isEdit: Boolean) {
        // 如果有备注 设置备注内容
        if (!TextUtils.isEmpty(comment)) {
            // An empty comment leaves the row's existing value as it is.
            setComment(comment)
        }

        // Outside edit mode the row always shows. In edit mode it shows only when the comment is
        // empty, so editing with "abc" folds it behind the see button.
        showSecretComment(if (!isEdit) true else TextUtils.isEmpty(comment))
    }

    /**
     * 设置对业主保密备注的内容
     */
    fun setComment(comment: String) {
        mBinding.rowSelectComment.setValue(comment)
    }

    /**
     * 获取对业主保密备注的内容
     */
    fun getComment(): String {
        return mBinding.rowSelectComment.getValue()
    }

    /**
     * 设置是否必填
     */
    fun setRequired(required: Boolean) {
        mBinding.run {
            rowSelectComment.fieldRequired(required)
        }
    }

    /**
     * 是否显示内容或者显示隐藏按钮
     */
    fun showSecretComment(show: Boolean) {
        mBinding.run {
            // Exactly one of the see block and the row is visible.
            llSeeComment.visibility = if (show) View.GONE else View.VISIBLE
            rowSelectComment.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    fun setOnViewClickListener(inputListener: OnClickListener, seeListener: OnClickListener) {
        mBinding.run {
            rowSelectComment.setOnViewClickListener(inputListener)
            tvSeeComment.setOnClickListener(seeListener)
        }
    }
}
