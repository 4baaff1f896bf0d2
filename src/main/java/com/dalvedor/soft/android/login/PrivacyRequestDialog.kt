/*
 * Shows a dialog that cannot be cancelled, with a title, a message and two buttons whose texts and
 * click actions the caller sets through public properties before showing it. onCreate inflates the
 * layout, finds the views, wires the buttons and only then copies the properties into the views,
 * so property changes made after the dialog is created are not applied. Calling
 * getRequestPrivacySpannable turns on the agreement checkbox row and returns message text with two
 * clickable ranges that open agreement pages. While that row is shown, the positive button only
 * shows a toast until the box is checked.
 */
package com.dalvedor.soft.android.login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ToastUtils

class PrivacyRequestDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var btPositive: TextView? = null
    private var btNegative: TextView? = null

    /**
     * Set only by getRequestPrivacySpannable; read by refreshView and by the positive click
     * handler.
     */
    private var isShowAgree = false
    var titleText: CharSequence = ""
    var message: CharSequence = ""
    /**
     * refreshView also falls back to these same texts when a caller sets an empty value.
     */
    var positive: CharSequence = "确定"
    var negative: CharSequence = "取消"

    /**
     * The Dialog receiver lets callbacks call dismiss() directly; the empty defaults mean the
     * buttons do not close the dialog on their own.
     */
    var onPositive: Dialog.() -> Unit = { }
    var onNegative: Dialog.() -> Unit = { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dalvedor.soft.android.Presentation.R.layout.layout_privacy_request)
        // Together with the blocked Back key, this leaves the button callbacks as the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false)
        initView()
        initEvent()
        refreshView()
    }

    private fun initEvent() {
        btPositive?.setOnClickListener {
            // The checkbox is only checked when the agreement row is shown; otherwise the click
            // goes straight to onPositive.
            if (this@PrivacyRequestDialog.isShowAgree && !findViewById<CheckBox>(com.dalvedor.soft.android.presentation.R.id.mCbAgree).isChecked) {
                ToastUtils.showShortMsg(context, "请先勾选并同意《服务协议》和《隐私政策》")
                return@setOnClickListener
            }
            onPositive()
        }
        btNegative?.setOnClickListener {
            onNegative()
        }
    }

    private fun initView() {
        btNegative = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_negative)
        btPositive = findViewById(com.dalvedor.soft.android.Presentation.R.id.bt_positive)
        tvTitle = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_dialog_title)
        tvMessage = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_dialog_content)
        // Without LinkMovementMethod, the ClickableSpans in the message would not receive taps.
        tvMessage?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun refreshView() {
        if (!TextUtils.isEmpty(titleText)) {
            tvTitle?.text = titleText
            tvTitle?.visibility = View.VISIBLE
        } else {
            tvTitle?.visibility = View.GONE
        }
        // An empty message keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(message)) {
            tvMessage?.text = message
        }
        if (!TextUtils.isEmpty(positive)) {
            btPositive?.text = positive
        } else {
            btPositive?.text = "确定"
        }
        if (!TextUtils.isEmpty(negative)) {
            btNegative?.text = negative
        } else {
            btNegative?.text = "取消"
        }
        findViewById<LinearLayout>(com.dalvedor.soft.android.presentation.R.id.mLlAgree)?.visibility =
            if (isShowAgree) View.VISIBLE else View.GONE
    }

    /**
     * Must be called before the dialog is first shown so that isShowAgree is already true when
     * refreshView runs; pass the result as message.
     */
    fun getRequestPrivacySpannable(): SpannableString {
        this.isShowAgree = true
        return SpannableString("在使用手机棱语前，请您认真阅读并了解《手机棱语服务协议》和《手机棱语隐私权政策》，点击同意即表示您已阅读并同意全部条款。").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL is built from Session.SyncServer at click time, not when the text is
                    // created.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("${Session.SyncServer}/mobileweb/#/ServiceAgreement")
                        )
                    )
                }

                // Draws the link in the theme color without an underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, com.dalvedor.optimize.R.color.theme_color)
                    ds.isUnderlineText = false
                }
            }, 18, 28, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("${Session.SyncServer}/mobileweb/#/PrivacyPolicy")
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, com.dalvedor.optimize.R.color.theme_color)
                    ds.isUnderlineText = false
                }
            }, 29, 40, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onBackPressed() {
        //屏蔽返回键
    }
}
