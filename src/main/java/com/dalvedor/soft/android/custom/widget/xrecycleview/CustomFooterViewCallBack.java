/*
 * Callbacks a custom footer view receives as load-more starts, finishes, or its no-more flag
 * changes.
 */
package com.dalvedor.soft.android.custom.widget.xrecycleview;

import android.view.View;

public interface CustomFooterViewCallBack {

    /**
     * On Loading
     */
    void onLoadingMore(View yourFooterView);

    /**
     * Load Complete
     */
    void onLoadMoreComplete(View yourFooterView);

    /**
     * No more
     */
    void onSetNoMore(View yourFooterView, boolean noMore);

}
