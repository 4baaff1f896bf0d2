// Replacement for BaseRecyclerViewAdapterHelper 2.x (not served): the members this app calls, written from its callers.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub items BaseQuickAdapter.expand/collapse show below it. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
