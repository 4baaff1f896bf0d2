package com.dalvedor.module_common.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * 弹窗基类：getLayoutId 的布局放入 rootLayout，由 convertView 设置；onShow、onDismiss 随显示和关闭调用，
 * onDestroyDialog 在显示期间 activity 销毁时调用
 */
abstract class BaseDialog(val activity: ComponentActivity, themeResId: Int) : Dialog(activity, themeResId) {

    private val destroyObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
            onDestroyDialog()
        }
    }

    init {
        setOnShowListener {
            activity.lifecycle.addObserver(destroyObserver)
            onShow()
        }
        setOnDismissListener {
            activity.lifecycle.removeObserver(destroyObserver)
            onDismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootLayout = FrameLayout(activity)
        setContentView(getLayoutView(rootLayout))
        initData()
    }

    open fun getLayoutView(rootLayout: FrameLayout): View {
        val view = LayoutInflater.from(activity).inflate(getLayoutId(), rootLayout, false)
        convertView(view)
        return view
    }

    abstract fun getLayoutId(): Int

    abstract fun convertView(view: View)

    abstract fun initData()

    abstract fun onShow()

    abstract fun onDismiss()

    abstract fun onDestroyDialog()
}
