/*
 * Turns horizontal finger motion into the view's own translationX. Each move takes the change in
 * rawX since the previous event, asks the listener whether to block it, and only if not applies
 * and reports it. Screen coordinates are used because the view itself moves under the finger.
 */
package com.dalvedor.soft.android.video.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * 剪辑条两端的拖动把手：水平拖动时把位移增量交给 OnSlideListener，监听者可中断这次移动，抬手时通知结束。
 */
class CutSlide @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var onSlideListener: OnSlideListener? = null
    private var lastX = 0f

    fun setOnSlideListener(listener: OnSlideListener) {
        onSlideListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                // Stops parents such as scrolling containers from taking over once the drag has
                // begun.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastX
                // lastX advances even when the move is blocked, so a refused step is dropped
                // rather than applied later.
                lastX = event.rawX
                val listener = onSlideListener
                if (listener == null || !listener.onInterruptListener(this, dx)) {
                    translationX += dx
                    listener?.onSlide(this, dx)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onSlideListener?.onSlideCompleted()
        }
        return true
    }
}
