package com.dalvedor.soft.android.video.view.widget

/**
 * translationX is a delta, not a position. Returning true from onInterruptListener stops the
 * slide.
 */
interface OnSlideListener {
    /**
     * 滑动监听事件
     *
     * @param view            滑动的view
     * @param translationX    X轴坐标移动的增量
     */
    fun onSlide(view: CutSlide, translationX: Float)

    /**
     * 滑动时，是否需要中断
     * @param view            滑动的view
     * @param translationX    X轴坐标移动的增量
     * @return                true，中断滑动
     */
    fun onInterruptListener(view: CutSlide, translationX: Float): Boolean

    /**
     * 滑动监听结束事件
     */
    fun onSlideCompleted()
}
