/*
 * A PtrHandler base whose checkCanDoRefresh allows a pull only when the content is scrolled to its
 * top; subclasses still supply onRefreshBegin. dealRefreshData is a static helper for paged lists.
 * It merges one page into the shared list, updates the adapter's load-more state, ends any running
 * refresh and toggles the empty view.
 */
package com.dalvedor.module.sdk.ui.refresh.ptr;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * default PtrHandler
 */
public abstract class PtrDefaultHandler implements PtrHandler {


    public static boolean canChildScrollUp(View view) {
        // A direction of -1 asks whether the view can scroll toward its top, that is, whether it
        // is not yet at the top.
        return view.canScrollVertically(-1);
    }

    /**
     * Default is to check {@link android.view.View#canScrollVertically(int)}.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }

    public static <T> void dealRefreshData(PtrClassicFrameLayout ptrFrameLayout, BaseQuickAdapter<T, ? extends BaseViewHolder> adapter,
                                           List<T> data, List<T> dataList, int pageIndex, int pageSize,View emptyView) {

        // Page 1 replaces the whole list, even with an empty page, so a refresh drops earlier
        // pages.
        if(pageIndex==1){
            dataList.clear();
            dataList.addAll(data);
            adapter.setNewData(dataList);

        }
        // Later pages append only when they bring items.
        if( data.size() > 0&&pageIndex!=1){
            dataList.addAll(data);
            adapter.replaceData(dataList);
        }
        // A short page marks the end of the data: with pageSize 20, a page of 7 calls loadMoreEnd,
        // and a page of 20 calls loadMoreComplete.
        if(data.size()<pageSize){
            adapter.loadMoreEnd();
        }else{
            adapter.loadMoreComplete();
        }
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
        // Checks the merged list rather than this page, so an empty later page keeps the empty
        // view hidden.
        if(dataList.size()==0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }
}
