/*
 * Wraps a MaterialDialog behind a chained Builder. Callers set title, content, button texts, click
 * callbacks and cancelability on the Builder, and the protected constructor reads those fields
 * once to configure the wrapped dialog. After that, only the message can change, through
 * setContent. show, dismiss, isShowing and the dismiss listener pass straight to the wrapped
 * dialog. The Builder caches the last dialog it built, so its own show and dismiss reuse that
 * instance, and the companion helpers build and show a titled tip dialog in one call.
 */
package com.dalvedor.module.sdk.ui

import android.content.Context
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.dalvedor.module.sdk.R

open class DalvedorMaterialDialog protected constructor(builder: Builder) {

    private val mDialog: MaterialDialog

    init {
        // A callback set without a label gets a default label. These defaults are written back
        // into the Builder's fields, so a later build from the same Builder sees them too.
        if (builder.mPositiveClick != null && builder.mPositiveText.isEmpty()) {
            builder.mPositiveText = "确定"
        }
        if (builder.mNegativeClick != null && builder.mNegativeText.isEmpty()) {
            builder.mNegativeText = "取消"
        }

        // 两个按钮文字都为空时，默认显示确定按钮
        if (builder.mPositiveText.isEmpty() && builder.mNegativeText.isEmpty()) {
            // This check runs after the two callback defaults, so it fires only when neither
            // button has text or a callback, and the confirm button then has no click callback.
            builder.mPositiveText = "确定"
        }

        // One flag controls both cancel on an outside touch and cancel through the back key.
        mDialog = MaterialDialog(builder.context)
            .cancelOnTouchOutside(builder.mIsCancelable)
            .cancelable(builder.mIsCancelable)
            .negativeButton(text = builder.mNegativeText, click = builder.mNegativeClick)
            .positiveButton(text = builder.mPositiveText, click = builder.mPositiveClick)
        // Null content becomes an empty message.
        mDialog.message(text = builder.mContent ?: "")

        // An empty title leaves the dialog's title unset.
        if (builder.mTitle.isNotEmpty()) {
            mDialog.title(text = builder.mTitle)
        }

        // The window may be null at this point; the call is then skipped.
        mDialog.window?.setWindowAnimations(0)
    }

    fun show() {
        mDialog.show()
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    fun setOnDismissListener(callback: (MaterialDialog) -> Unit) {
        mDialog.onDismiss(callback)
    }

    fun isShowing(): Boolean {
        return mDialog.isShowing
    }

    /**
     * This is the only setting that can change after construction, because the Builder's other
     * fields are read once in init.
     */
    fun setContent(content: String) {
        mDialog.message(text = content)
    }

    /**
     * Its fields are public vars that the dialog constructor reads directly, so setting them works
     * the same as calling the chained setters.
     */
    class Builder(val context: Context) {

        var mTitle: String = ""
        var mContent: CharSequence? = null
        var mPositiveText: String = ""
        var mNegativeText: String = ""

        var mNegativeClick: ((MaterialDialog) -> Unit)? = null //点击左边按钮
        var mPositiveClick: ((MaterialDialog) -> Unit)? = null //点击右边按钮
        var mIsCancelable = true
        /**
         * Holds the dialog from the most recent build(), which show() and dismiss() act on.
         */
        private var mDialog: DalvedorMaterialDialog? = null
        var mItemsListener: (MaterialDialog.(Int, CharSequence) -> Unit)? = null


        fun title(title: String): Builder {
            mTitle = title
            return this
        }

        fun title(@StringRes titleRes: Int): Builder {
            mTitle = context.getString(titleRes)
            return this
        }

        fun content(content: CharSequence): Builder {
            mContent = content
            return this
        }

        fun content(@StringRes contentRes: Int): Builder {
            mContent = context.getString(contentRes)
            return this
        }

        fun positiveText(message: String): Builder {
            mPositiveText = message
            return this
        }

        fun negativeText(message: String): Builder {
            mNegativeText = message
            return this
        }

        fun negativeText(@StringRes negativeRes: Int): Builder {
            mNegativeText = context.getString(negativeRes)
            return this
        }

        fun positiveText(@StringRes positiveRes: Int): Builder {
            mPositiveText = context.getString(positiveRes)
            return this
        }

        /**
         * 设置左侧文字点击事件
         */
        fun onNegative(callback: ((MaterialDialog) -> Unit)): Builder {
            mNegativeClick = callback
            return this
        }

        /**
         * 设置右侧文字点击事件
         */
        fun onPositive(callback: ((MaterialDialog) -> Unit)): Builder {
            mPositiveClick = callback
            return this
        }

        fun positive(
            message: String,
            callback: ((MaterialDialog) -> Unit),
        ): Builder {
            mPositiveText = message
            mPositiveClick = callback
            return this
        }

        fun negative(
            message: String,
            callback: ((MaterialDialog) -> Unit),
        ): Builder {
            mNegativeText = message
            mNegativeClick = callback
            return this
        }

        /**
         * 设置能否消失
         */
        fun isCancelable(isCancelable: Boolean): Builder {
            mIsCancelable = isCancelable
            return this
        }

        /**
         * 列表项点击事件监听
         */
        fun itemsCallback(itemsListener: (MaterialDialog.(position: Int, text: CharSequence) -> Unit)?): Builder {
            mItemsListener = itemsListener
            return this
        }


        /**
         * Each call builds a new dialog and replaces the cached one; a dialog built earlier is not
         * dismissed.
         */
        fun build(): DalvedorMaterialDialog {
            mDialog = DalvedorMaterialDialog(this)
            return mDialog!!
        }

        /**
         * The first call builds and shows. Later calls show the cached instance again, so Builder
         * changes made after the first build are not applied.
         */
        fun show() {
            if (mDialog == null) {
                build().show()
            } else if (mDialog != null) {
                mDialog!!.show()
            }
        }

        /**
         * Does nothing if build() or show() has not run yet.
         */
        fun dismiss() {
            if (mDialog != null) {
                mDialog!!.dismiss()
            }
        }
    }

    companion object {

        /**
         * Builds a dialog with the fixed title and a confirm button only, shows it right away, and
         * returns it so the caller can dismiss it later.
         */
        fun showTipDialog(
            context: Context,
            content: String,
            onPositive: (() -> Unit)? = null,
        ): DalvedorMaterialDialog {
            val dialog = Builder(context)
                .title("提示")
                .content(content)
                .onPositive {
                    // invoke() returns Unit when onPositive is present, so the explicit dismiss
                    // runs only when no callback was given.
                    onPositive?.invoke() ?: it.dismiss()
                }
                .build()
            dialog.show()
            return dialog
        }

        /**
         * Passes no callback, so the confirm button only dismisses the dialog.
         */
        fun showCommonNoPermissionDialog(
            context: Context,
        ): DalvedorMaterialDialog {
            return showTipDialog(
                context,
                context.getString(R.string.common_no_permission_tip)
            )
        }
    }
}
