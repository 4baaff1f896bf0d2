/*
 * Intercepts errors in Rx streams and handles HTTP status 450 (log in again) and 451 (refresh the
 * token and ask for a retry) before passing the error on. tokenTransformer builds an
 * ErrorTransformer: its error branch checks HttpException codes and its second branch calls
 * TokenManager.checkRefreshToken with the same tag. The flag showDialogWhenHttpException turns
 * both code cases off.
 */
package com.dalvedor.module.sdk.rx

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.sp.LoginSpBean
import com.dalvedor.module.sdk.extensions.runOnUiThread
import com.dalvedor.module.sdk.net.TokenManager
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import io.reactivex.Observable
import retrofit2.HttpException

/**
 * 描述：token转换器
 */
object TokenTransformer {

    /**
     * 发生HttpException时是否处理450/451状态码
     */
    internal var showDialogWhenHttpException = true

    /**
     * Built once with the application context and reused, so the isShowing check prevents stacked
     * dialogs; the key listener consumes Back, so only the button closes it.
     */
    private val dialog: AlertDialog by lazy {
        AlertDialog.Builder(BaseSdkApplication.app, R.style.DalvedorPermissionDialogTheme)
            .setMessage("数据异常，请重新登录")
            .setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK })
            .setPositiveButton("确认") { _, _ -> login() }
            .create()
    }

    fun <T> tokenTransformer(tag: Any): ErrorTransformer<T> {

        return ErrorTransformer<T>({
            if (it is HttpException && showDialogWhenHttpException) {
                checkHttpCode(it.code(), tag, it)
            }
            // The original error is always re-emitted, so subscribers still see the failure after
            // the side effects run.
            Observable.error<T>(it)
        }, {
            TokenManager.checkRefreshToken(tag)
        })
    }

    private fun checkHttpCode(code: Int, tag: Any, e: Throwable) {
        if (code == 450) {
            // 需要重新登录
            if (!dialog.isShowing) {
                BaseSdkApplication.app.runOnUiThread {
                    // Saves IsAutoLogin as false in the login preferences before the dialog
                    // appears, even if the dialog cannot be shown.
                    SharePrefManager.getThenSaveLoginSp { spBean: LoginSpBean ->
                        spBean.IsAutoLogin = false
                    }
                    if (dialog.window != null) {
                        // An application context has no activity window, so the dialog needs an
                        // overlay window type: TYPE_APPLICATION_OVERLAY on API 26 and later,
                        // TYPE_SYSTEM_ALERT before that.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            dialog.window!!.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                        } else {
                            dialog.window!!.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
                        }
                        dialog.show()
                    }
                }
            }
        } else if (code == 451) {
            // 刷新token并提示重试
            TokenManager.refreshToken(tag)
            BaseSdkApplication.app.runOnUiThread {
                ToastUtils.showShortMsg(applicationContext, "数据异常，请重试")
            }
        }
    }

    private fun login() {
        // CLEAR_TASK with NEW_TASK clears the existing task, so the login screen becomes its root.
        ARouter.getInstance().build("/login/launcher")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }

}
