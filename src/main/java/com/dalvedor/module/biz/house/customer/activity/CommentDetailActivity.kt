/*
 * Shows a comment passed in through bundle parameters either as an editable field or as read-only
 * selectable text, depending on isEdit. initView sets the title, the optional hint and which of
 * the two views is visible. initEvent wires the title bar menu, which hands the edited text back
 * to the caller with RESULT_OK and closes the screen.
 */
package com.dalvedor.module.biz.house.customer.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalvedor.module.biz.house.databinding.ActivityCommentDetailBinding
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.param.BundleParams

class CommentDetailActivity : BaseVmVbActivity<BaseViewModel, ActivityCommentDetailBinding>() {
    /**
     * Selects edit mode, which also adds the save menu text to the title bar.
     */
    @BundleParams("isEdit")
    private var isEdit = false

    @BundleParams("title")
    private val title: String = ""

    @BundleParams("comment")
    private val comment: String = ""

    @BundleParams("hint")
    private val hint: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setTitleText(title)
        if (isEdit) {
            mViewBind.titleBar.setMenuText("保存")
        }

        // An empty hint leaves the layout's own hint in place.
        if (!TextUtils.isEmpty(hint)) {
            mViewBind.etComment.hint = hint
        }

        if (isEdit) {
            mViewBind.etComment.visibility = View.VISIBLE
            mViewBind.tvContent.visibility = View.GONE
            mViewBind.etComment.setText(comment)
        } else {
            mViewBind.etComment.visibility = View.GONE
            mViewBind.tvContent.visibility = View.VISIBLE
            mViewBind.tvContent.text = comment
            mViewBind.tvContent.setTextIsSelectable(true)
        }
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnMenuClickListener {
            val intent = Intent()
            // The result uses the same "comment" key the caller passes in, and holds the field's
            // current text.
            intent.putExtra("comment", mViewBind.etComment.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun createObserver() {
    }
}
