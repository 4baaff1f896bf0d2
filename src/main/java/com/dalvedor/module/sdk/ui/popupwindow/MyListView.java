/*
 * Tells ListView it may grow almost without limit, so the list measures itself to the full height
 * of all its rows. Also offers a divider setter that takes a resource id.
 */
package com.dalvedor.module.sdk.ui.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

/**
 * 不滚动、按全部条目撑开高度的 ListView，用在弹出菜单里
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the 30 bits a MeasureSpec size can hold. With AT_MOST,
        // ListView adds up every row instead of stopping at the screen height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    // 分隔线取资源（drawable 或 color），高度保持 1px
    public void setDivider(int resId) {
        setDivider(ContextCompat.getDrawable(getContext(), resId));
        setDividerHeight(1);
    }
}
