package com.dalvedor.module.biz.house.list.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import com.dalvedor.module.biz.house.databinding.ModuleHouseItemPullDownHeaderBinding

/**
 * Vertical container that can be pulled down past its top. A header grows with the pull; released
 * beyond the trigger height it stays open and the refresh listener runs until refreshComplete().
 * The pull is only taken while canChildScrollUpListener says the content is at its top.
 */
class PullDownLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnRefreshListener {
        fun onRefresh()
    }

    var canChildScrollUpListener: (() -> Boolean)? = null

    private var refreshListener: OnRefreshListener? = null
    private val header = ModuleHouseItemPullDownHeaderBinding.inflate(LayoutInflater.from(context), this, false)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val triggerHeight = (60 * resources.displayMetrics.density).toInt()
    private var downY = 0f
    private var dragging = false
    private var refreshing = false

    init {
        orientation = VERTICAL
        // The header is the first child, so the children from the layout file follow it.
        header.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0)
        (header.tvPullDownHeader.layoutParams as? android.widget.FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        addView(header.root, 0)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The last child (the list pager) takes the height left below the bars.
        (getChildAt(childCount - 1)?.layoutParams as? LayoutParams)?.weight = 1f
    }

    fun setRefreshListener(listener: OnRefreshListener) {
        refreshListener = listener
    }

    /**
     * Closes the header after a refresh.
     */
    fun refreshComplete() {
        refreshing = false
        setHeaderHeight(0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || refreshing || canChildScrollUpListener?.invoke() == true) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (ev.y - downY > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || refreshing) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            // Half the finger distance, so the header follows with some resistance.
            MotionEvent.ACTION_MOVE -> setHeaderHeight(((event.y - downY) / 2).toInt())
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (header.root.layoutParams.height >= triggerHeight) {
                    refreshing = true
                    setHeaderHeight(triggerHeight)
                    refreshListener?.onRefresh()
                } else {
                    setHeaderHeight(0)
                }
            }
        }
        return true
    }

    private fun setHeaderHeight(height: Int) {
        val h = height.coerceAtLeast(0)
        header.tvPullDownHeader.text = if (h >= triggerHeight) "松开查看房源海报" else "下拉查看房源海报"
        header.root.layoutParams = header.root.layoutParams.apply { this.height = h }
    }
}
