/*
 * Supplies the layout and the three state-view ids the adapter library's load-more footer switches
 * between. Each time the footer is bound, convert writes the two configurable texts into it. Texts
 * changed through the setters appear at the next bind.
 */
package com.dalvedor.module.sdk.ui.refresh;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalvedor.module.sdk.R;

/**
 * 列表通用的加载更多视图，可设置加载中与无更多数据的文字
 */
public class CommonLoadMoreView extends LoadMoreView {

    /**
     * Defaults; a setter replaces them from the next convert onward.
     */
    private String loadEndText = "没有更多了";
    private String loadingText = "正在加载...";

    @Override
    public int getLayoutId() {
        return R.layout.module_sdk_layout_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // super switches which state view is visible. The texts are then written regardless of the
        // current state.
        super.convert(holder);
        holder.setText(R.id.load_more_load_end_view, loadEndText);
        // The end text goes on the end-state view itself, which must therefore be a text view. The
        // loading text has its own view id.
        holder.setText(R.id.loading_text, loadingText);
    }

    public String getLoadEndText() {
        return loadEndText;
    }

    public void setLoadEndText(String loadEndText) {
        this.loadEndText = loadEndText;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }
}
