// Replacement for BaseRecyclerViewAdapterHelper 2.x (not served): the members this app calls, written from its callers.
package com.chad.library.adapter.base.entity;

/** An item that tells a BaseMultiItemQuickAdapter its view type. */
public interface MultiItemEntity {
    int getItemType();
}
