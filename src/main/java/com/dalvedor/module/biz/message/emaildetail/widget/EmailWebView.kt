/*
 * A WebView for email content that shares touch gestures with the scrolling view two levels up and
 * grows or shrinks its own height during a two-finger pinch. After a page loads, the client
 * records a minimum height from the laid-out view and a maximum from that ancestor's height, and
 * tracks the zoom scale so the view knows whether it is zoomed. onScrollChanged records whether
 * the content is scrolled to its bottom. dispatchTouchEvent combines these states to decide, on
 * each move, whether the ancestor may take over the gesture.
 */
package com.dalvedor.module.biz.message.emaildetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

class EmailWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Both stay 0 until a page finishes loading; maxHeight is the height of the ancestor two
     * levels up.
     */
    var minHeight = 0
    var maxHeight = 0

    private var startX = 0f
    private var startY = 0f

    /**
     * Distance between the first two pointers when the second finger goes down; each pinch move
     * compares against it.
     */
    private var nLenStart = 0.0
    private var nLenEnd = 0.0

    /**
     * True while the scroll position is within 20 pixels of the content bottom.
     */
    private var isGoBottom = false

    private var isScale = false
    private var nowScale = 1f
    /**
     * -1 means no scale change has been seen yet; the first change stores its old scale here as
     * the baseline.
     */
    private var initScale = -1f

    /**
     * -1 means the height at the start of the current pinch has not been captured yet; it is reset
     * when a pointer goes down or up.
     */
    private var nowHeight = -1

    init {
        webViewClient = EmailWebViewClient()
    }

    inner class EmailWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // Provisional value; the listener below refines it after the next layout.
            minHeight = height
            maxHeight = (parent.parent as ViewGroup).height

            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Uses the laid-out height if it is at least 100 and below maxHeight,
                    // otherwise maxHeight; a height of 600 with a maxHeight of 1500 gives 600,
                    // while 80 gives 1500.
                    minHeight = if (height < maxHeight && height >= 100) height else maxHeight
                }
            })

        }

        override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
            super.onScaleChanged(view, oldScale, newScale)
            nowScale = newScale
            if (initScale == -1f) {
                initScale = oldScale
            }

            //判断当前是否处于缩放状态
            isScale = nowScale != initScale
        }

    }

    /**
     * Every event first stops the ancestor from intercepting; on moves the branches below may hand
     * the gesture back.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        val count = ev.pointerCount

        parent.parent.requestDisallowInterceptTouchEvent(true)

        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y

            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val x = Math.abs(ev.getX(0) - ev.getX(1))
                val y = Math.abs(ev.getY(0) - ev.getY(1))
                nLenStart = Math.sqrt((x * x + y * y).toDouble())
                nowHeight = -1
            }
            MotionEvent.ACTION_POINTER_UP -> {
                nowHeight = -1
            }
            MotionEvent.ACTION_MOVE -> {
                if (count >= 2) {
                    parent.parent.requestDisallowInterceptTouchEvent(true)
                    val x = Math.abs(ev.getX(0) - ev.getX(1))
                    val y = Math.abs(ev.getY(0) - ev.getY(1))
                    nLenEnd = Math.sqrt((x * x + y * y).toDouble())

                    // Pinch ratio applied to the height at the start of the pinch; for example,
                    // 200 growing to 300 gives 1.5, so 600 becomes 900 before clamping to
                    // minHeight and maxHeight.
                    val scale = nLenEnd / nLenStart
                    if(nowHeight == -1){
                        nowHeight = height
                    }
                    // Requires the view to sit in a LinearLayout, since these layout params are
                    // cast directly.
                    val viewParams = layoutParams as LinearLayout.LayoutParams
                    val newHeight = nowHeight * scale
                    when {
                        newHeight <= minHeight -> {
                            viewParams.height = minHeight
                        }
                        newHeight >= maxHeight -> {
                            viewParams.height = maxHeight
                        }
                        else -> {
                            viewParams.height = newHeight.toInt()
                        }
                    }
                    // The new height is applied only while zoomed and when it is positive.
                    if (viewParams.height > 0 && isScale) {
                        layoutParams = viewParams
                    }

                } else if (Math.abs(ev.x - startX) > Math.abs(ev.y - startY)) {
                    //左右：不让父View拦截触摸事件
                    parent.parent.requestDisallowInterceptTouchEvent(true)
                } else if (!isScale) {
                    /*
                        上下且未缩放：允许父View拦截触摸事件
                     */
                    parent.parent.requestDisallowInterceptTouchEvent(false)
                } else if (!isGoBottom) {

                    // When zoomed and not at the bottom, the ancestor may intercept once zoom
                    // falls to a quarter of the baseline or below, or when the view is at its top
                    // and the finger moves down.
                    when {
                        nowScale <= initScale * 0.25 -> {
                            parent.parent.requestDisallowInterceptTouchEvent(false)
                        }
                        scrollY == 0 && ev.y - startY > 0 -> {
                            // 已在顶部且向下滑动：交给父View
                            parent.parent.requestDisallowInterceptTouchEvent(false)
                        }
                        else -> {
                            parent.parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }

                } else {
                    // At the bottom, a downward finger move stays with the view, while an upward
                    // one lets the ancestor continue scrolling.
                    if (ev.y - startY > 0) {
                        parent.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        // The WebView still receives every event, whatever was decided about interception.
        return super.dispatchTouchEvent(ev)
    }


    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Content height times the current scale gives the rendered height; with 3000 content,
        // height 800 and scroll 2190, the gap is 10, which counts as the bottom.
        val contentDistance = contentHeight * nowScale
        // Skips the check while no content height is known yet.
        if (contentDistance != 0f) {
            isGoBottom = Math.abs(contentDistance - height - t) <= 20
        }
    }

}
