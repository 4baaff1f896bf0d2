/*
 * Supplies a load-more footer with a layout chosen at construction and end and loading texts that
 * callers can change. The ids returned here name the views for the loading, failed and ended
 * states, and convert writes both stored texts into the holder on every bind.
 */
package com.dalvedor.module.sdk.ui.refresh

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.dalvedor.module.sdk.R

class CommonLoadMoreViewByLayoutId @JvmOverloads constructor(
        private var loadmoreLayoutId: Int = R.layout.module_sdk_layout_view_load_more_topic) : LoadMoreView() {
    private var loadEndText:String=""
    private var loadingText="正在加载..."
    override fun getLayoutId(): Int {
        return loadmoreLayoutId
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view
    }

    /**
     * Both texts are set after the base bind, so a setter call shows on the next convert; any
     * layout passed in must contain tv_loadMoreText and the end view id.
     */
    override fun convert(holder: BaseViewHolder) {
        super.convert(holder)

        //可以设置无更多文字
        holder.setText(R.id.load_more_load_end_view, loadEndText)
        holder.setText(R.id.tv_loadMoreText,loadingText)
    }

    fun setLoadEndText(text:String){
        this.loadEndText=text
    }
    fun setLoadingText(text:String){
        this.loadingText=text
    }
}
