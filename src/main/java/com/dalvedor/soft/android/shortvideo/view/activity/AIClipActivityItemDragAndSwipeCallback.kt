/*
 * Drag callback for the material list that keeps the activity's cover path in step with whichever
 * material will sit first after a move.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.dalvedor.module.sdk.domain.model.video.AIMaterialModel
import com.dalvedor.soft.android.shortvideo.view.adapter.AIClipMaterialAdapter

class AIClipActivityItemDragAndSwipeCallback(
  private val activity: AIClipActivity,
  adapter: AIClipMaterialAdapter
) :
  ItemDragAndSwipeCallback(adapter) {
  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    // The first material supplies the cover, so refresh it when the first slot changes
    if (target.layoutPosition == 0) {
      // Dragging an item onto slot 0 makes it the new first item, so its path becomes the cover;
      // moving item 3 to slot 0 uses item 3's path.
      val path = (activity.materialAdapter.data[viewHolder.layoutPosition] as AIMaterialModel).path
      activity.refreshCoverPath(path)
    } else if (viewHolder.layoutPosition == 0) {
      // When the first item is dragged away, the item at index 1 moves up to slot 0, so its path
      // becomes the cover.
      val path = (activity.materialAdapter.data[1] as AIMaterialModel).path
      activity.refreshCoverPath(path)
    }
    // Returning true accepts every move, whatever the view types of the two holders.
    return true
  }

  /**
   * Swiping does nothing.
   */
  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

  }
}
