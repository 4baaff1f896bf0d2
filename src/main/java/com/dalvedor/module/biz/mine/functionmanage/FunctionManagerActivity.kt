/*
 * Lets the user choose and order the always-shown functions. The top grid holds shown entries and
 * can be reordered by long-press drag. The bottom grid holds the rest, and tapping an item's
 * corner button moves it to the other grid. The drag callback works on the same list object that
 * the top adapter owns. The title-bar menu action merges both lists with the shown entries first,
 * renumbers them from 1 and stores them locally for the current user. It then sends them to the
 * server and posts RefreshMineOrderingList before finishing.
 */
package com.dalvedor.module.biz.mine.functionmanage

import android.graphics.Color

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.monthlystatics.RefreshMineOrderingList
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.MobileSettingsUserEntity
import com.dalvedor.module.sdk.domain.model.AllMobileSettingsUSerEntity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharedPrefUtils

import org.greenrobot.eventbus.EventBus

class FunctionManagerActivity : BaseLoadingActivity() {
    override fun getLayoutId(): Int = R.layout.module_mine_activity_function_manager
    private val alwaysFunctionAdapter = AlwaysFunctionAdapter()
    private val allFunctionAdapter = AllFunctionAdapter()
    private lateinit var itemDragCallback: ItemDragCallback
    override fun initView() {
        findViewById<RecyclerView>(R.id.rvAlwaysFunction).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rvAlwaysFunction).adapter = alwaysFunctionAdapter
        // Both lists are emptied first so that the queries below fill them from scratch rather
        // than appending to earlier entries.
        if (!alwaysFunctionAdapter.data.isNullOrEmpty()) {
            alwaysFunctionAdapter.data.clear()
        }
        if (!allFunctionAdapter.data.isNullOrEmpty()) {
            allFunctionAdapter.data.clear()
        }

        val alwaysFunctionList = queryFunctionItems(true)
        alwaysFunctionAdapter.addData(alwaysFunctionList)
        // The callback gets the adapter's own data list, so reordering in onMove changes exactly
        // what the adapter displays and what the menu action later saves.
        itemDragCallback = ItemDragCallback(alwaysFunctionAdapter.data, alwaysFunctionAdapter)
        itemDragCallback.setEnableDrag(true)
        ItemTouchHelper(itemDragCallback).attachToRecyclerView(findViewById<RecyclerView>(R.id.rvAlwaysFunction))
        findViewById<RecyclerView>(R.id.rvAllFunction).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rvAllFunction).adapter = allFunctionAdapter
        val allFunctionList = queryFunctionItems(false)
        allFunctionAdapter.addData(allFunctionList)
        // Only entries with displayStatus 1 move down. The remaining top entries are renumbered
        // from 0; for example, removing B from [A,B,C] leaves A=0 and C=1. The moved entry takes
        // the bottom list's current size as its sortValue, which is its index once appended.
        alwaysFunctionAdapter.setOnItemChildClickListener { _, _, position ->
            val mobileSettingsUserEntity = alwaysFunctionAdapter.data.get(position)
            if (mobileSettingsUserEntity.displayStatus == 1) {
                //移除
                alwaysFunctionAdapter.remove(position)
                for (i in 0 until alwaysFunctionAdapter.data.size) {
                    alwaysFunctionAdapter.data[i].SortValue = i
                }
                mobileSettingsUserEntity.displayStatus = 0
                mobileSettingsUserEntity.sortValue = allFunctionAdapter.data.size
                allFunctionAdapter.addData(mobileSettingsUserEntity)
                alwaysFunctionAdapter.notifyDataSetChanged()
                allFunctionAdapter.notifyDataSetChanged()
            }
        }
        // Only entries with DisplayStatus 0 move up. The entry's sortValue is the top list's size,
        // so with three shown entries numbered 0 to 2 it gets 3, its index once appended.
        allFunctionAdapter.setOnItemChildClickListener { _, _, position ->
            val mobileSettingsUserEntity = allFunctionAdapter.data.get(position)
            if (mobileSettingsUserEntity.DisplayStatus == 0) {
                //添加
                allFunctionAdapter.remove(position)
                for (i in 0 until alwaysFunctionAdapter.data.size) {
                    alwaysFunctionAdapter.data[i].SortValue = i
                }
                mobileSettingsUserEntity.displayStatus = 1
                mobileSettingsUserEntity.sortValue = alwaysFunctionAdapter.data.size
                alwaysFunctionAdapter.addData(mobileSettingsUserEntity)
                alwaysFunctionAdapter.notifyDataSetChanged()
                allFunctionAdapter.notifyDataSetChanged()
            }
        }
        /**********************************************标题栏**************************************************************************/
        findViewById<TitleBar>(R.id.function_manage_title_bar).setOnBackClickListener { finish() }
        // Saving renumbers the shown entries from 1, so three shown entries get 1, 2 and 3.
        findViewById<TitleBar>(R.id.function_manage_title_bar).setOnMenuClickListener {
            for (i in 0 until alwaysFunctionAdapter.data.size) {
                alwaysFunctionAdapter.data[i].SortValue = i + 1
            }
            // Drops any bottom entry whose ModuleName matches a shown entry, so each module
            // appears once in the merged list.
            val iterator = allFunctionAdapter.data.listIterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                for (i in 0 until alwaysFunctionAdapter.data.size) {
                    if (entity.ModuleName.equals(alwaysFunctionAdapter.data[i].ModuleName)) {
                        iterator.remove()
                    }
                }
            }

            // Remaining entries continue after the shown ones: with three shown entries, they get
            // 4, 5 and so on.
            for (i in 0 until allFunctionAdapter.data.size) {
                allFunctionAdapter.data[i].SortValue = (i + 1) + alwaysFunctionAdapter.data.size
            }
            // Putting the shown entries at the front makes the list order match SortValue.
            allFunctionAdapter.data.addAll(0, alwaysFunctionAdapter.data)
            // Every row is stamped with the current user's pkUser. The Favorite and
            // AppointmentVisit modules also get type 2.
            for (i in 0 until allFunctionAdapter.data.size) {
                allFunctionAdapter.data[i].pkUser = Session.getPKUser()
                if (allFunctionAdapter.data[i].ModuleName.equals("Favorite")) {
                    allFunctionAdapter.data[i].type = 2
                } else if (allFunctionAdapter.data[i].ModuleName.equals("AppointmentVisit")) {
                    allFunctionAdapter.data[i].type = 2
                }
            }
            // Deleting the user's existing rows first means modules missing from the list leave no
            // stale rows behind after the insert.
            SQLiteManager.execSQL("DELETE FROM MobileSettingsUser where pkUser='" + Session.getPKUser() + "' ");
            SQLiteManager.insertOrReplaceInTx(MobileSettingsUserEntity::class.java, allFunctionAdapter.data)
            SharedPrefUtils.putString(this, "firstTimeModuleDisplay", DateUtils.getTimeNow(),Session.getPKUser())
            // This must follow the database insert, because updateSetting clears pkUser on these
            // same entity objects.
            updateSetting(allFunctionAdapter.data)
            EventBus.getDefault().post(RefreshMineOrderingList())
            finish()
        }
        /**********************************************标题栏**************************************************************************/
    }

    /**************************************提交服务器排序后的数据***********************************/
    private fun updateSetting(moduleDisplayModel: MutableList<MobileSettingsUserEntity>) {
        // The list passed in is the activity's own data, so pkUser is cleared on the stored
        // objects. Only the wrapper carries the user key.
        for (member in moduleDisplayModel) {
            member.pkUser = null
        }
        val allMobileSettingsUSerEntity = AllMobileSettingsUSerEntity()
        allMobileSettingsUSerEntity.moduleDisplayModel = moduleDisplayModel
        allMobileSettingsUSerEntity.pkUser = Session.getPKUser()
        // The request is scheduled through RxKtSchedulers.transform(this) and subscribed with the
        // shared observer. Its result is not examined here.
        ApiManager.getInstance().userSetting
                .updateModuleDisplaySetting(allMobileSettingsUSerEntity).compose(RxKtSchedulers.transform(this)).subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Drives long-press reordering of the top grid by moving entries within the given list and
     * notifying the given adapter.
     */
    inner class ItemDragCallback(private val data: MutableList<MobileSettingsUserEntity>, private val adapter: AlwaysFunctionAdapter) : ItemTouchHelper.Callback() {
        /**
         * Starts false; initView turns it on through setEnableDrag.
         */
        internal var enableDrag: Boolean = false
        /**
         * All four directions are allowed because the items sit in a four-column grid. Swipe flags
         * are 0, so items cannot be swiped away.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            //允许上下左右的拖动
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            //不允许有滑动操作
            val swipeFlags = 0
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
        }

        /**
         * ItemTouchHelper calls this each time the dragged item crosses another. Removing at the
         * source index and inserting at the target index turns [A,B,C] moved from 0 to 2 into
         * [B,C,A].
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val list = data
            //得到当拖拽的viewHolder的Position
            val fromPosition = viewHolder.adapterPosition
            //拿到当前拖拽到的item的viewHolder
            val toPosition = target.adapterPosition
            list.add(toPosition, list.removeAt(fromPosition))
            adapter.notifyItemMoved(fromPosition, toPosition)
            // Rebinds the cells from the target position onward after the move.
            adapter.notifyItemRangeChanged(toPosition, list.size)
            // The move has already been applied here, so returning false only skips
            // ItemTouchHelper's onMoved callback.
            return false
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // During a drag the lifted item turns white. The non-null assertion relies on
            // ItemTouchHelper passing a holder in every non-idle state.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder!!.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)

            // Sets the cell background when the drag ends.
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#F2F3F4"))
        }

        override fun isLongPressDragEnabled(): Boolean {
            return enableDrag
        }

        /**
         * Left empty because swiping is disabled in getMovementFlags.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        fun setEnableDrag(enableDrag: Boolean) {
            this.enableDrag = enableDrag
        }
    }

}
