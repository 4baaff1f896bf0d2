/*
 * Gives subclasses a window drawn under a transparent status bar and a fixed start-up order:
 * layout, initView, initData, initEvent. Each instance is registered with ActivityCollector on
 * create and removed on destroy.
 */
package com.dalvedor.module.sdk.app

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.dalvedor.base.app.ActivityCollector
import com.dalvedor.base.app.BaseActivity

/**
 * [类描述] 全屏界面：内容延伸到透明状态栏下，需要时可隐藏状态栏
 */
abstract class BaseFullScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags lay content out under the status bar without hiding it, and LAYOUT_STABLE
        // keeps the insets steady when the bar is shown or hidden.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        ActivityCollector.register(this)
        // Views of the layout exist only after this call, so initView must follow it.
        setContentView(getLayoutId())
        initView()
        initData(savedInstanceState)
        initEvent()
    }

    override fun onDestroy() {
        ActivityCollector.remove(this)
        super.onDestroy()
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected open fun initData(savedInstanceState: Bundle?) {}

    protected open fun initEvent() {}

    /**
     * 隐藏状态栏
     */
    protected fun hideStatusBar() {
        // FLAG_FULLSCREEN is not cleared anywhere in this class, so the bar stays hidden until a
        // subclass clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
