/*
 * Contract for a video cut screen: set up views from a ViewState, load a video by path, and show
 * or hide the edit zone.
 */
package com.dalvedor.soft.android.video.view.widget

interface IVideoCutAct {
    /**
     * 根据编辑状态初始化视图
     */
    fun initViewWithState(state: ViewState?)

    /**
     * 初始化并加载显示视频
     */
    fun loadAndShowVideo(videoPath: String?)

    /**
     * 隐藏编辑区域
     */
    fun hideEditZone()

    /**
     * 显示编辑区域
     */
    fun visibleEditZone()
}
