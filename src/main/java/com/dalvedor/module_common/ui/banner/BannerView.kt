package com.dalvedor.module_common.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2

/**
 * 自动轮播：每 interval 毫秒翻到下一页，末页之后回到首页；只在所属生命周期处于 resumed 时轮播
 */
class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context)
    private var adapter: BannerImageAdapter? = null
    private var interval = 3000L
    private var running = false
    private var onPageClick: ((View, Int) -> Unit)? = null

    private val turnPage = object : Runnable {
        override fun run() {
            val count = viewPager.adapter?.itemCount ?: 0
            if (count > 1) viewPager.currentItem = (viewPager.currentItem + 1) % count
            postDelayed(this, interval)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setLifecycleRegistry(lifecycle: Lifecycle) = apply {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> stopLoop()
                else -> {}
            }
        })
    }

    fun setAdapter(adapter: BannerImageAdapter) = apply {
        this.adapter = adapter
        adapter.onPageClick = onPageClick
        viewPager.adapter = adapter
    }

    fun setInterval(interval: Int) = apply { this.interval = interval.toLong() }

    fun setOnPageClickListener(listener: (View, Int) -> Unit) = apply {
        onPageClick = listener
        adapter?.onPageClick = listener
    }

    /**
     * 设置图片并从第一页开始
     */
    fun create(data: List<String>) {
        adapter?.data = data
        viewPager.setCurrentItem(0, false)
        startLoop()
    }

    fun startLoop() {
        stopLoop()
        running = true
        postDelayed(turnPage, interval)
    }

    fun stopLoop() {
        running = false
        removeCallbacks(turnPage)
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }
}
