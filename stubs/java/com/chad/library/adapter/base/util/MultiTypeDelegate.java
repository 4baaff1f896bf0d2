// Replacement for BaseRecyclerViewAdapterHelper 2.x (not served): the members this app calls, written from its callers.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

/** Maps each item to a view type and each view type to a layout, for a BaseQuickAdapter. */
public abstract class MultiTypeDelegate<T> {
    static final int TYPE_NOT_FOUND = -404;
    private final SparseIntArray layouts = new SparseIntArray();

    public abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getItemType(item) : TYPE_NOT_FOUND;
    }

    /** The layout registered for viewType, or 0 when none is. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }

    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
