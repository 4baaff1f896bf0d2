package com.dalvedor.soft.android.poster.houseposter.edit

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag and swipe for a list. Long-press dragging and swiping can each be switched off; a drag
 * started by ItemTouchHelper.startDrag still moves rows. Moves and swipes go to the listener.
 */
class ItemTouchHelpCallback(private val onItemTouchCallbackListener: OnItemTouchCallbackListener) : ItemTouchHelper.Callback() {

    interface OnItemTouchCallbackListener {
        fun onSwiped(adapterPosition: Int)

        fun onMove(srcPosition: Int, targetPosition: Int): Boolean
    }

    private var isCanDrag = false
    private var isCanSwipe = false

    fun setDragEnable(canDrag: Boolean) {
        isCanDrag = canDrag
    }

    fun setSwipeEnable(canSwipe: Boolean) {
        isCanSwipe = canSwipe
    }

    override fun isLongPressDragEnabled(): Boolean = isCanDrag

    override fun isItemViewSwipeEnabled(): Boolean = isCanSwipe

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A grid moves in all four directions, a list up and down and swipes sideways.
        return if (recyclerView.layoutManager is GridLayoutManager) {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        } else {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return onItemTouchCallbackListener.onMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onItemTouchCallbackListener.onSwiped(viewHolder.adapterPosition)
    }
}
