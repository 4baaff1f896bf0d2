/*
 * Lets the user reorder statistic items by long-press dragging and saves that order. initView
 * loads the user's list from JSON in shared preferences and fills the adapter. It also attaches an
 * ItemDragCallback that moves entries inside the adapter's list. The confirm button numbers the
 * rows in their shown order and stores them back as JSON. It then posts a
 * RefreshStatisticsOrdering event, renames two keys and sends the list to the server.
 */
package com.dalvedor.module.biz.mine.monthlystatics.setting

import android.widget.Button
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.monthlystatics.RefreshStatisticsOrdering
import com.dalvedor.module.biz.mine.monthlystatics.adapter.StatisticsSettingAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.apis.usersettings.bean.AllBusinessDisplayModel
import com.dalvedor.module.sdk.net.apis.usersettings.bean.BusinessDisplayModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus

class MonthlyStatisticsOrderingActivity : BaseLoadingActivity() {
    lateinit var itemDragCallback: ItemDragCallback
    private val adapter = StatisticsSettingAdapter()

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_statistics_ordering
    }

    override fun initView() {
        // The preference key ends with the user id, so each user keeps a separate ordering. An
        // empty stored value makes Gson return null, and the elvis fallback turns that into an
        // empty list.
        val json = SharedPrefUtils.getString(this, "businessDisplayModelJson" + Session.getPKUser(), "", Session.getPKUser())
        val businessDisplayModel: List<BusinessDisplayModel> = Gson().fromJson(json, object : TypeToken<List<BusinessDisplayModel>>() {}.type) ?: emptyList()
        findViewById<RecyclerView>(R.id.rlOrderItem).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter.isShow = false
        findViewById<RecyclerView>(R.id.rlOrderItem).adapter = adapter

        // Clearing first keeps a repeated initView from appending duplicate rows.
        if (!adapter.data.isEmpty()) {
            adapter.data.clear()
        }
        adapter.addData(businessDisplayModel)
        // The callback receives the list returned by adapter.data, so its moves change the order
        // that the confirm button later reads back.
        itemDragCallback = ItemDragCallback(adapter.data, adapter)
        itemDragCallback.setEnableDrag(true)
        val itemTouchHelper = ItemTouchHelper(itemDragCallback)
        itemTouchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rlOrderItem))
        findViewById<TitleBar>(R.id.order_title_bars).setOnBackClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.btn_order_ok).setOnClickListener {
            for (i in 0 until adapter.data.size) {
                // sortValue is 1-based and follows the on-screen order; the third row gets 3.
                adapter.data[i].sortValue = i + 1
            }
            val toJson = Gson().toJson(adapter.getData())
            SharedPrefUtils.putString(this, "businessDisplayModelJson" + Session.getPKUser(), toJson, Session.getPKUser())
            EventBus.getDefault().post(RefreshStatisticsOrdering())
            // This renaming runs after the JSON string was built, so the stored preferences keep
            // SaleAchievements and RentAchievements. The server receives Deals and Demands
            // instead.
            for (model in adapter.getData()) {
                if (model.businessName == "SaleAchievements") {
                    model.businessName = "Deals"
                } else if (model.businessName == "RentAchievements") {
                    model.businessName = "Demands"
                }
            }
            updateSetting(adapter.data)
        }
    }

    /**
     * The whole reordered list is sent with the current user id. onBackPressed runs only once the
     * request emits a value.
     */
    private fun updateSetting(businessDisplayModel: List<BusinessDisplayModel>) {
        val allBusinessDisplayModel = AllBusinessDisplayModel()
        allBusinessDisplayModel.moduleDisplayModel = businessDisplayModel
        allBusinessDisplayModel.pkUser =Session.getPKUser()
        ApiManager.instance.userSetting
                .updateBusinessDisplaySetting(allBusinessDisplayModel)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    onBackPressed()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Rows can be dragged in any direction and swiping is turned off. A long press starts a drag
     * only while enableDrag is true.
     */
    inner class ItemDragCallback(private val data: MutableList<BusinessDisplayModel>, private val adapter: StatisticsSettingAdapter) : ItemTouchHelper.Callback() {
        internal var enableDrag: Boolean=false

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val swipeFlags =0
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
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


        /**
         * Moving from 1 to 3 in [A,B,C,D]: removeAt(1) leaves [A,C,D], then add(3, B) gives
         * [A,C,D,B].
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            // Move the dragged item to its new position, shifting the items in between
            data.add(toPosition, data.removeAt(fromPosition))
            adapter.notifyItemMoved(fromPosition, toPosition)
            // Rows from toPosition onward are rebound so that their content matches the new order.
            adapter.notifyItemRangeChanged(toPosition, data.size)
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // On drag start the picked row is tinted. The non-null assertion relies on a view
            // holder being passed for every non-idle state.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder!!.itemView.setBackgroundColor(resources.getColor(R.color.common_background_color_150))
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Color 0 is fully transparent and clears the tint. The full refresh then rebinds
            // every row once the drag ends.
            viewHolder.itemView.setBackgroundColor(0)
            adapter.notifyDataSetChanged()
        }
    }
}
