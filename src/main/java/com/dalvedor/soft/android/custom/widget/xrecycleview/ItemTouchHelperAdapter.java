/*
 * Receives an item's removal at a position, or its move between positions.
 */
package com.dalvedor.soft.android.custom.widget.xrecycleview;

public interface ItemTouchHelperAdapter {

    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);
}
