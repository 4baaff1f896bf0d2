/*
 * Lists house entries for editing below a header row. Position 0 shows the column headings from
 * headTableList, and each later position shows list entry position-1. A long press on an entry row
 * stores its position in choose and shows a pop-up with a single delete option above the row.
 * Choosing that option removes the entry from list and notifies the removal. mContext is taken
 * from the parent and cast to HouseEditListActivity, so the adapter expects to be hosted in that
 * activity.
 */
package com.dalvedor.module.biz.house.houseposter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.houseposter.HouseEditListActivity
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterItemView
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.entity.HousePosterSettingEntity
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.utils.ToastUtils

class HouseListEditAdapter(
    val list: ArrayList<HouseListEntity>,
    private val headTableList: List<HousePosterSettingEntity>
) : RecyclerView.Adapter<HouseListEditAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var choose = -1
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        mContext = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.module_house_item_edit_list, parent, false)
        return VH(itemView)
    }

    override fun getItemCount(): Int {
        // The extra one is the header row at position 0.
        return list.size + 1
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        if(position == 0) {
            val housePosterItemView = vh.itemView.findViewById<HousePosterItemView>(R.id.housePosterItemView)
            housePosterItemView.refreshHeadUI(headTableList, R.color.color_223_black, 9)
        } else {
            // Shifts by one because position 0 is the header, so position 3 shows list[2].
            val index = position-1

            val housePosterItemView = vh.itemView.findViewById<HousePosterItemView>(R.id.housePosterItemView)
            housePosterItemView.refreshItemUI(list[index], headTableList, index, false, R.color.color_223_black, 13)
        }

        // Every row, header included, gets a fixed height of 40dp.
        val params = vh.itemView.findViewById<LinearLayout>(R.id.mLl).layoutParams as LinearLayout.LayoutParams
        params.height = DisplayUtil.dp2px(40f)
        vh.itemView.layoutParams = params

        vh.itemView.setOnLongClickListener { v ->
            if (vh.adapterPosition == 0) {
                return@setOnLongClickListener true
            }

            choose = vh.adapterPosition

            val location = IntArray(2)
            v?.getLocationInWindow(location)
            // topStatusPop builds a new PopArrowWindow on every access. Storing it in pop keeps
            // the instance that is shown, so its click handler can dismiss it.
            pop = topStatusPop

            pop?.let {
                // Centres the pop-up across the row and places it at the row's top in window
                // coordinates, minus the status bar height.
                pop?.show(
                    (v!!.width - pop!!.measuredWidth) / 2,
                    location[1] - DisplayUtil.getStatusBarHeight(mContext as HouseEditListActivity)
                )
            }
            return@setOnLongClickListener true
        }
    }

    var pop: PopArrowWindow? = null
    private val topStatusPop: PopArrowWindow
        get() {
            // The single option, meaning delete, is index 0, which the when below matches.
            val strList = listOf("删除")

            return PopArrowWindow(mContext as HouseEditListActivity, strList, object : PopArrowView.OnClickListener {
                override fun onClick(index: Int) {
                    when (index) {
                        0 -> onDeleteClick()
                    }
                    pop?.dismiss()
                }
            })
        }

    private fun onDeleteClick() {
        // choose is an adapter position, so the entry index is choose - 1; long-pressing position
        // 2 removes list[1]. The rows from choose to the end are then rebound so that the index
        // they pass matches their new position.
        list.removeAt(choose - 1)
        notifyItemRemoved(choose)
        notifyItemRangeChanged(choose, itemCount - choose)
        ToastUtils.showCenterShortToast(mContext, "已删除")
    }
}
