/*
 * Wraps a PopupWindow whose content view comes lazily from a layout id or an overridden
 * createRootView, with most public properties writing straight through to the popup. show()
 * registers the instance as a lifecycle observer of the activity, runs onCreate (and so convert)
 * on the first show, measures the content and the anchor, and maps the gravity code to a screen
 * position or a drop-down offset. Every show path then adds an optional dimming view to the
 * anchor's root view, and the popup's dismiss listener removes it again. When the activity is
 * destroyed the popup is dismissed and onDestroyDialog runs.
 */
package com.dalvedor.module_common.base.popupwindow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 功能：PopupWindow的封装
 */
abstract class BasePopupWindow(val activity: ComponentActivity) : LifecycleObserver {

    //背景类型：无背景
    companion object {
        /**
         * Values for backgroundType; any other value adds no dimming view, through the else branch
         * in showBackground.
         */
        const val BACKGROUND_TYPE_NONE = 0

        //背景类型：全屏背景
        const val BACKGROUND_TYPE_FULLSCREEN = 1

        //背景类型：底部背景
        const val BACKGROUND_TYPE_BOTTOM = 2
    }

    //需要展示到的控件容器
    private var backgroundAttachRootView: ViewGroup? = null

    //弹窗动画样式
    var animationStyle: Int = 0
        set(value) {
            field = value
            // Assigning the initial value at the declaration does not call this setter, so the
            // popup keeps its own default until the property is written.
            popWindow.animationStyle = field
        }

    //布局id
    abstract fun getLayoutId(): Int

    //布置View
    abstract fun convert(view: View)

    //是否创建了视图
    var isCreate: Boolean = false
        /**
         * Set true by show() after the first onCreate call, so convert runs once per instance
         * however often it is shown.
         */
        private set

    //视图
    private val rootView by lazy {
        // First read by the PopupWindow constructor in init, so an overridden createRootView runs
        // during base-class construction.
        createRootView()
    }

    //弹窗
    private val popWindow: PopupWindow

    fun isShowing() = popWindow.isShowing

    //设置背景空间、为活动根布局添加一个全屏半透明view
    private val backgroundView = View(activity).apply {
        // Alpha 0x88 on black gives about 53% opacity; this one view is reused for every show, so
        // it must be removed from any earlier root before it is added again.
        setBackgroundColor(0X88000000.toInt())
    }

    //是否可以触摸，如果为 false 不可点击任何控件，但是可以 back，home
    var isTouchable = true
        set(value) {
            field = value
            popWindow.isTouchable = field
        }

    //获得焦点
    var isFocusable = true
        set(value) {
            field = value
            popWindow.isFocusable = field
        }

    //点击弹窗外部是否响应
    var isOutsideTouchable = true
        set(value) {
            field = value
            popWindow.isOutsideTouchable = field
        }

    //是否限制在屏幕内
    var isClippingEnabled = true
        set(value) {
            field = value
            popWindow.isClippingEnabled = field
        }

    //输入法模式，-1 表示不设置
    var inputMethodMode = -1
        set(value) {
            field = value
            // -1 leaves the popup's own input method mode untouched; any other value is passed
            // through.
            if (field != -1) {
                popWindow.inputMethodMode = field
            }
        }

    //设置宽度
    var width = ViewGroup.LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            popWindow.width = field
        }

    //设置高度
    var height = ViewGroup.LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            popWindow.height = field
        }

    //软键盘模式，-1 表示不设置
    var softInputMode = -1
        set(value) {
            field = value
            if (field != -1) {
                popWindow.softInputMode = field
            }
        }

    //背景类型：无背景
    var backgroundType = BACKGROUND_TYPE_NONE
        set(value) {
            field = value
            // While hidden only the field changes and the new type applies on the next show; while
            // showing, the dim view is rebuilt in the root it was last attached to.
            if (isShowing()) {
                showBackground(backgroundAttachRootView)
            }
        }

    //弹窗背景
    var backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        set(value) {
            field = value
            popWindow.setBackgroundDrawable(field)
        }

    fun setOnDismissListener(listener: ((BasePopupWindow) -> Unit)?) {
        // Stored on the single dismiss listener object instead of on the popup, so the background
        // cleanup in onDismiss still runs before the caller's callback.
        dismissListeners.callListener = listener
    }

    private val dismissListeners = object : PopupWindow.OnDismissListener {
        var callListener: ((BasePopupWindow) -> Unit)? = null

        // Runs for every dismissal, including outside touches, so the dim view is removed each
        // time; the abstract onDismiss() is called only from dismiss().
        override fun onDismiss() {
            removeBackground()
            callListener?.invoke(this@BasePopupWindow)
        }
    }

    fun setOnTouchListener(listener: ((v: View, event: MotionEvent) -> Boolean)?) {
        // Passing null clears the interceptor; otherwise the lambda is wrapped, and returning true
        // consumes the touch before the popup handles it.
        popWindow.setTouchInterceptor(
            listener?.let { callListener ->
                View.OnTouchListener { v, event ->
                    callListener.invoke(v, event)
                }
            }
        )
    }

    /**
     * rootView,默认直接创建，可自由重写
     */
    open fun createRootView(): View {
        // Inflated with a null parent, so the layout root's own layout params are dropped and the
        // popup's width and height decide the size.
        val rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null)
        return rootView
    }

    init {
        //这里定义默认值，有了这个默认值，就不用创建的时候在调用一遍了
        //未自定义，就使用默认值，所以需要进行一次初始化赋值
        popWindow = PopupWindow(rootView, width, height)
        // Reassigning a property to itself runs its setter, pushing the default outside-touch,
        // focus and background values into the popup; isTouchable, isClippingEnabled and the
        // others keep the popup's defaults until set.
        isOutsideTouchable = isOutsideTouchable
        isFocusable = isFocusable
        backgroundDrawable = backgroundDrawable
        popWindow.setOnDismissListener(dismissListeners)
    }

    /**
     * gravity：展示类型
     * offsetX：x轴偏移值
     * offsetY：y轴偏移值
     *
     * 0：返回顶部左对齐
     * 1：返回顶部居中对齐
     * 2：返回顶部右边对齐
     * 3：向上第一位置对齐
     * 4：向上第一位置右对齐
     * 5：锚点下方左对齐
     * 6：右对齐底部
     * 7：中心显示
     * 8：返回底部左对齐,往宫外
     * 9：下拉默认（不出界的位置）
     * 10：锚点右下方
     * 11：全屏幕、屏幕底部显示
     * 12：全屏幕、屏幕顶部显示
     * 13：锚点上方左对齐
     * 14：锚点上方右对齐
     */
    open fun show(
        target: View,
        gravity: Int,
        offsetX: Int = 0,
        offsetY: Int = 0,
    ) {
        // Ties the popup to the activity so that ON_DESTROY dismisses it.
        activity.lifecycle.addObserver(this)
        //创建，显示的时候创建
        if (!isCreate) {
            onCreate()
            isCreate = true
        }
        // x and y become the anchor's top-left corner in screen pixels, status bar included, which
        // is the frame that showAtLocation with NO_GRAVITY uses.
        val xy = intArrayOf(0, 0)
        //获取在整个屏幕内的绝对坐标，注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度
        target.getLocationOnScreen(xy)
        val x = xy[0] //在屏幕的x坐标index0
        val y = xy[1] //在屏幕的y坐标
        //测量弹窗窗口的宽高
        popWindow.contentView.measure(0, 0)
        // measure(0, 0) is an unspecified measure spec, so these are the content's natural size,
        // not the width and height settings.
        val windowWidth = popWindow.contentView.measuredWidth
        val windowHeight = popWindow.contentView.measuredHeight
        val anchorWidth = target.width
        val anchorHeight = target.height
        // Codes outside 0 to 14 show nothing, although the observer is already registered and
        // onCreate may already have run.
        when (gravity) {

            // Above the anchor, ending at its left edge; for example, an anchor at x 100 with a
            // popup 80 wide gives x 20, and y is the anchor top minus the popup height.
            0 ->
                // 居左
                showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    (x - windowWidth + offsetX),
                    (y - windowHeight) + offsetY
                )

            // Centred above the anchor: with x 100, anchor width 200 and popup width 80, x is 100
            // + (200 - 80) / 2 = 160.
            1 -> //居中
                showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    (x + (anchorWidth - windowWidth) / 2 + offsetX),
                    (y - windowHeight) + offsetY
                )

            2 -> //右侧
                showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    (x + anchorWidth + offsetX),
                    (y - windowHeight) + offsetY
                )

            // The popup's top-left lands on the anchor's top-left, covering it.
            3 -> // 左上角
                showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    (x + offsetX),
                    y + offsetY
                )

            4 -> //靠右
                showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    (x + (anchorWidth - windowWidth) + offsetX),
                    y + offsetY
                )

            // Directly below the anchor, with left edges aligned.
            5 -> //anchor下方左对齐
                showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    (x + offsetX),
                    (y + anchorHeight) + offsetY
                )

            // Below the anchor with right edges aligned, at x + anchorWidth - windowWidth.
            6 -> //居右
                showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    (x + (anchorWidth - windowWidth) + offsetX),
                    (y + anchorHeight) + offsetY
                )

            7 -> //中心对齐
                showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    (x + (anchorWidth - windowWidth) / 2 + offsetX),
                    (y + (anchorHeight - windowHeight) / 2) + offsetY
                )

            // Below the anchor, ending at its left edge.
            8 -> //居左下角，挡住
                showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    (x - windowWidth) + offsetX,
                    (y + anchorHeight) + offsetY
                )

            // This position is relative to the anchor's bottom-left instead of the screen, so only
            // the centring offset is added to x.
            9 -> //向下居中
                showAsDropDown(target, ((anchorWidth - windowWidth) / 2) + offsetX, offsetY)

            10 -> //右下角
                showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    (x + anchorWidth + offsetX),
                    (y + anchorHeight) + offsetY
                )

            11 -> {
                //全屏幕、屏幕底部显示
                if (width == 0 || width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // Only the popup's width changes, not the width property, so the popup stays
                    // full width on later shows with other codes.
                    popWindow.width = WindowManager.LayoutParams.MATCH_PARENT
                }
                showAtLocation(
                    target,
                    Gravity.BOTTOM,
                    offsetX,
                    offsetY
                )
            }

            12 -> {
                if (width == 0 || width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    popWindow.width = WindowManager.LayoutParams.MATCH_PARENT
                }
                //全屏幕、屏幕顶部显示
                showAtLocation(
                    target,
                    Gravity.TOP,
                    offsetX,
                    offsetY
                )
            }

            13 ->
                // 上方居左
                showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    (x + offsetX),
                    (y - windowHeight) + offsetY
                )

            14 -> //上方居右
                showAtLocation(
                    target,
                    Gravity.NO_GRAVITY,
                    (x + (anchorWidth - windowWidth) + offsetX),
                    (y - windowHeight) + offsetY
                )

            else -> {}
        }
    }


    /**
     * 显示弹窗并添加背景
     */
    private fun showAtLocation(anchor: View, gravity: Int, x: Int, y: Int) {
        //一定要在核心方法之前展示，不然如果是右对齐，底部对齐，会绘制出问题
        popWindow.showAtLocation(anchor, gravity, x, y)
        // Called after the popup is shown so that its layout params, which the bottom background
        // reads, exist.
        showBackground(anchor)
    }

    private fun showAsDropDown(
        anchor: View,
        xOff: Int = 0,
        yOff: Int = 0,
        gravity: Int = Gravity.TOP
    ) {
        //一定要在核心方法之前展示，不然如果是右对齐，底部对齐，会绘制出问题
        popWindow.showAsDropDown(anchor, xOff, yOff, gravity)
        showBackground(anchor)
    }

    /**
     * The default passes the root view to convert; a subclass that overrides this decides what
     * convert receives.
     */
    protected open fun onCreate() {
        convert(rootView)
    }

    abstract fun onDestroyDialog()
    abstract fun onDismiss()
    /**
     * Does nothing when the popup is not showing, so onDismiss() is not called for a popup that is
     * already closed.
     */
    fun dismiss() {
        if (popWindow.isShowing) {
            popWindow.dismiss()
            onDismiss()
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Dismisses first, which removes the background through the dismiss listener, then lets
        // the subclass release its resources.
        dismiss()
        onDestroyDialog()
    }

    //展示背景，需要每次展示的时候重新添加获取背景，直接，因为根据activity的不同，根布局也是不同的
    //一定要重新获取，不然有可能会出出现不能覆盖非全屏幕的controller
    private fun showBackground(anchor: View?) {
        if (anchor == null) {
            return
        }
        // rootView here is the top view of the anchor's window; the cast requires it to be a
        // ViewGroup.
        val rootView = anchor.rootView as ViewGroup
        removeBackground()
        // Remembered so that later removal and a backgroundType change while showing use the same
        // root.
        if (backgroundAttachRootView != rootView) {
            backgroundAttachRootView = rootView
        }
        removeBackground()
        //弹窗还没就绪时，拿不到布局参数
        val lp = popWindow.contentView?.rootView?.layoutParams
        when (backgroundType) {
            //全屏
            BACKGROUND_TYPE_FULLSCREEN -> {
                backgroundAttachRootView?.addView(
                    backgroundView,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }

            BACKGROUND_TYPE_BOTTOM -> {
                val attachRootView = backgroundAttachRootView
                // Bottom dimming is added only when the root is a FrameLayout and the popup's
                // window params are available; otherwise nothing is added.
                if (attachRootView is FrameLayout && lp is WindowManager.LayoutParams) {
                    attachRootView.addView(backgroundView,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        ).apply {
                            // The popup window's y from its layout params becomes the top margin;
                            // for example, 600 leaves the top 600 pixels of the root undimmed.
                            topMargin = lp.y
                        })
                }
            }

            else -> {}
        }
    }

    /**
     * 删除背景
     */
    private fun removeBackground() {
        // ViewGroup.removeView does nothing when the view is not its child, so this has no effect
        // when no background is attached.
        backgroundAttachRootView?.removeView(backgroundView)
    }

}
