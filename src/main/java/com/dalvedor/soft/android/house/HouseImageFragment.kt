/*
 * Base class for house image tabs that show items of type E in a grid RecyclerView and let the
 * user reorder them by long-press drag. initImageRecycle must run first: it builds the
 * ItemDragCallback over the same list and adapter the grid shows, so each drag step reorders that
 * list in place. sortImages and finishSort switch three things together: the drag flag, the finish
 * button and the parent activity's isSorting flag. While drag is on, a long press starts a drag
 * instead of opening the per-image menu.
 */
package com.dalvedor.soft.android.house

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentGridLayoutManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.base.app.BaseFragment
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter

abstract class HouseImageFragment<E> : BaseFragment() {
    companion object {
        /**
         * Request code sent with startActivityForResult in toChangeImageTag, so the tag chooser's
         * result can be told apart from other results.
         */
        const val CHANGE_IMAGE_TAG_REQUEST_CODE = 200
    }

    protected var requestFromCode = -1
    internal lateinit var mHouseModel: HouseModel
    protected lateinit var rvImages: RecyclerView
    /**
     * Null until initImageRecycle runs. sortImages and finishSort skip the drag toggle while it is
     * null, but ItemLongClickListener dereferences it with !! and so needs it set.
     */
    protected var itemDragCallback: ItemDragCallback<E>? = null
    /**
     * Must be assigned before sortImages or finishSort is called, or the lateinit access throws.
     */
    protected lateinit var mBtnFinishSort: Button
    protected abstract fun showMenuPop()
    protected abstract fun showSurveyPop()
    protected abstract fun showImageMenu(position: Int)

    // 进入拖动排序模式
    internal fun sortImages() {
        ToastUtils.showWarnMsg(context, "长按拖动房源图片排序")
        mBtnFinishSort.visibility = View.VISIBLE
        // Turning drag on makes isLongPressDragEnabled return true, so ItemTouchHelper starts a
        // drag on the next long press.
        if (itemDragCallback != null) itemDragCallback!!.setEnableDrag(true)
        if (getParentActivity() != null) getParentActivity()!!.isSorting = true
    }

    abstract fun delete()

    abstract fun changeImageTag()

    abstract fun refreshGridImages()

    abstract fun notifyImageGrid()

    abstract fun sortImageEntities()

    protected fun getParentActivity(): HouseImageActivity? {
        // A null mActivity gives null here; a non-null activity of another type would throw
        // ClassCastException.
        return mActivity as HouseImageActivity?
    }

    fun onMenuClick() {
        showMenuPop()
        showSurveyPop()
    }

    fun initImageRecycle(data: MutableList<E>, adapter: RecyclerView.Adapter<*>, count: Int) {
        // The callback keeps the caller's list and adapter, so onMove changes that same list and
        // notifies that same adapter.
        itemDragCallback = ItemDragCallback(data, adapter)
        rvImages.layoutManager = WrapContentGridLayoutManager(context, count)
        rvImages.adapter = adapter
        // Attaching the helper is what routes touch events on rvImages to the drag callback.
        val helper = ItemTouchHelper(itemDragCallback!!)
        helper.attachToRecyclerView(rvImages)
    }

    protected inner class ItemDragCallback<E>(private val data: MutableList<E>, private val adapter: RecyclerView.Adapter<*>) : ItemTouchHelper.Callback() {
        private var enableDrag = false

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // All four directions are allowed because grid items can move sideways as well as up
            // and down; swipe flags are 0, so onSwiped is never needed.
            val dragFlags = ItemTouchHelper.LEFT or
                    ItemTouchHelper.UP or
                    ItemTouchHelper.RIGHT or
                    ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            // Moves the item to the target index. Example: [A,B,C,D] from 0 to 2: removeAt(0)
            // leaves [B,C,D], add(2, A) gives [B,C,A,D], then notifyItemMoved keeps the grid in
            // step with the list.
            data.add(toPosition, data.removeAt(fromPosition))
            adapter.notifyItemMoved(fromPosition, toPosition)
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}


        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // Any non-idle state, such as an active drag, marks the held item red; clearView
                // undoes this.
                viewHolder!!.itemView.setBackgroundColor(Color.RED)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Color 0 is fully transparent, which clears the red set in onSelectedChanged.
            viewHolder.itemView.setBackgroundColor(0)
        }

        override fun isLongPressDragEnabled(): Boolean {
            return enableDrag
        }

        fun isEnableDrag(): Boolean {
            return enableDrag
        }

        fun setEnableDrag(enableDrag: Boolean) {
            this.enableDrag = enableDrag
        }
    }

    fun finishSort() {
        // Reverses sortImages; the reordered list itself is left as it is.
        if (itemDragCallback != null) itemDragCallback!!.setEnableDrag(false)
        mBtnFinishSort.visibility = View.GONE
        if (getParentActivity() != null) getParentActivity()!!.isSorting = false
    }

    fun showLoading() {
        if (getParentActivity() != null) getParentActivity()!!.showLoading()
    }

    fun hideLoading() {
        if (getParentActivity() != null) getParentActivity()!!.hideLoading()
    }

    inner class ItemLongClickListener : CommonRecyclerViewAdapter.OnItemLongClickListener {
        override fun onItemLongClick(view: View, position: Int) {
            // Opens the image menu only when not sorting, so a long press during sorting is left
            // to the drag.
            if (!itemDragCallback!!.isEnableDrag()) showImageMenu(position)
        }
    }

    fun toChangeImageTag(select: String, list: ArrayList<String>) {
        val intent = Intent(context, ChooseImageTagActivity::class.java)
        // The current selection goes under "Selector" and the list of choices under "Source".
        intent.putExtra("Selector", select)
        intent.putExtra("Source", list)
        startActivityForResult(intent, CHANGE_IMAGE_TAG_REQUEST_CODE)
    }
}
