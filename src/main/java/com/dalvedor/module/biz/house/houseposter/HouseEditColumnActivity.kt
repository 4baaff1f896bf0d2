/*
 * Lets the user choose and reorder the poster columns, kept separately for rental and other house
 * types. initData rebuilds the list from PosterColumnTable, with saved columns first, checked and
 * in saved order, then the unchecked rest. Rows are reordered by long-press drag through helper,
 * and the title-bar menu saves the checked order and returns it. initView must run before
 * initData, since initData fills mAdapter.
 */
package com.dalvedor.module.biz.house.houseposter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.houseposter.adapter.HouseColumnAdapter
import com.dalvedor.module.biz.house.houseposter.widget.PosterColumnTable
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.HousePosterSettingEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import java.util.Collections

class HouseEditColumnActivity : BaseLoadingActivity() {
    private lateinit var mAdapter: HouseColumnAdapter

    /**
     * Only the rental value selects the rental sort string and filter; a missing extra falls back
     * to the second-hand type.
     */
    private val houseType by lazy { intent.getIntExtra("houseType", HouseType.Second.value) }

    companion object {
        fun entryActivity(activity: Activity, houseType: Int) {
            activity.startActivityForResult(Intent(activity, HouseEditColumnActivity::class.java).apply {
                putExtra("houseType", houseType)
            }, 4)
        }
    }

    override fun getLayoutId(): Int = R.layout.module_house_activity_edit_column

    override fun initData(savedInstanceState: Bundle?) {
        // A new list, so the removals below leave the table's list intact, though isCheck is still
        // changed on the shared entries.
        val oldList = PosterColumnTable.getPosterColumnTable().toMutableList()

        oldList.forEach {
            it.isCheck = false
        }

        val value = if (houseType == HouseType.Rent.value) PosterColumnTable.getPosterColumnUserTable().SortValueForRent
        else PosterColumnTable.getPosterColumnUserTable().SortValueForDefault

        val sortList: MutableList<HousePosterSettingEntity> = mutableListOf()

        // The saved value holds 1-based positions in the full table; "3,1" yields the third column
        // then the first, both checked.
        value.split(",").forEach {
            value ->
            val column = oldList[value.toInt() - 1]
            column.isCheck = true
            sortList.add(column)
        }

        oldList.removeAll(sortList)

        val type = if (houseType == HouseType.Rent.value) 1 else 0
        // Elvis binds tighter than ==, so a column is dropped when HouseTypes equals type (1 for
        // rent, else 0); a null HouseTypes never matches.
        oldList.removeAll { it.HouseTypes ?: Integer.MIN_VALUE == type} //移除掉不适合的数据

        sortList.addAll(oldList)

        mAdapter.setData(sortList)
    }

    override fun initView() {
        val mRvColumn = findViewById<RecyclerView>(R.id.mRvColumn)
        mRvColumn.layoutManager = LinearLayoutManager(this)

        mAdapter = HouseColumnAdapter()
        mRvColumn.adapter = mAdapter

        helper.attachToRecyclerView(mRvColumn)

        findViewById<TitleBar>(R.id.mTitleBar).setOnMenuClickListener(object :TitleBar.OnMenuClickListener {
            override fun onClick() {
                // At least three checked columns are required; otherwise a toast shows and nothing
                // is saved or returned.
                if (mAdapter.getCheckSize() < 3) {
                    ToastUtils.showShortMsg(this@HouseEditColumnActivity, "列名不得少于3项")
                    return
                }
                val posterColumnUserTable = PosterColumnTable.getPosterColumnUserTable()

                // The format string goes to storage, while getCheckString supplies the value
                // returned to the caller.
                val value = mAdapter.getCheckStringFormat()
                if (houseType == HouseType.Rent.value) posterColumnUserTable.SortValueForRent = value
                else posterColumnUserTable.SortValueForDefault = value

                PosterColumnTable.setPosterColumnUserTable(posterColumnUserTable)

                val intent = Intent().apply {
                    putExtra("field", mAdapter.getCheckString())
                }

                setResult(Activity.RESULT_OK, intent)

                finish()
            }

        })
    }

    /**
     * The callback only reads mAdapter during a drag, and it is attached in initView after
     * mAdapter is assigned.
     */
    val helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT //允许的拖拽方向
            return makeMovementFlags(dragFlag, 0) //都不允许滑动
        }
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // ItemTouchHelper calls onMove for each row passed, so step-by-step swaps carry the
            // item to its place.
            Collections.swap(mAdapter.list, viewHolder.adapterPosition, target.adapterPosition)//交换两者数据
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        // Swipe flags are 0 in getMovementFlags, so no swipe occurs despite this returning true.
        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun onMoved(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            fromPos: Int,
            target: RecyclerView.ViewHolder,
            toPos: Int,
            x: Int,
            y: Int
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            // The data was already swapped in onMove; this only updates the view.
            mAdapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
        }
    })

}
