/*
 * Provides a base dialog that is shown as an overlay window, so it can appear outside any
 * activity. During onCreate it sets the subclass's layoutId, picks the window type for the API
 * level, then calls initView and initEvent in that order. onStart makes the dialog full width and
 * centred, gives it a transparent background and stops touches outside from cancelling it.
 */
package com.dalvedor.module.sdk.app

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

abstract class BaseGlobalDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // TYPE_APPLICATION_OVERLAY replaces TYPE_SYSTEM_ALERT from API 26; either type needs the
        // overlay permission before show is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        } else {
            window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        }
        initView()
        initEvent()
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            val params = window!!.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            //显示位置部分为居中，也可以设置具体坐标
            params.gravity = Gravity.CENTER
            window!!.attributes = params
            // ColorDrawable(0) is fully transparent, so only the layout's own background is
            // visible.
            window?.setBackgroundDrawable(ColorDrawable(0))
            setCanceledOnTouchOutside(false)
        }
    }

    abstract val layoutId: Int

    abstract fun initView()

    open fun initEvent() {}
}
