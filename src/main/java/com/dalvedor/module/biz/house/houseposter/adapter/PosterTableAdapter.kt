/*
 * Renders house entries as poster table rows. When type is 3 it uses an image-row layout and
 * HousePosterItemImgView, and otherwise a text-row layout and HousePosterItemView. Each text row's
 * height is contentHeight split evenly across the item count. dataChangeInspect swaps in new
 * entries and headings and calls notifyDataSetChanged only when it finds a difference, checking
 * the size, then the heading list, then each entry's getPKHouseDeal.
 */
package com.dalvedor.module.biz.house.houseposter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterItemImgView
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterItemView
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.entity.HousePosterSettingEntity

class PosterTableAdapter(
    var list: ArrayList<HouseListEntity>,
    var textColor: Int,
    private var headTableList: List<HousePosterSettingEntity>,
    private var isScan: Boolean,
    var type: Int = 0
) : RecyclerView.Adapter<PosterTableAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Total height shared by the text rows. The default of 25 with 5 items gives each row 5, and
     * integer division drops any remainder, so 25 / 6 gives 4.
     */
    var contentHeight = 25

    private val maxListSize = 5 // 目前最大值为5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The same type == 3 test picks the layout here and the view looked up in
        // onBindViewHolder.
        val layoutRes = if (type == 3) {
            R.layout.module_house_item_house_poster_table_img
        } else R.layout.module_house_item_house_poster_table
        val itemView =
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return VH(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        if (type == 3) {
            val view = vh.itemView.findViewById<HousePosterItemImgView>(R.id.housePosterItemImgView)
            val item = list[position]
            view.refreshItemUI(item, headTableList, position, isScan)
        } else {
            val view = vh.itemView.findViewById<HousePosterItemView>(R.id.housePosterItemView)
            val item = list[position]
            // Text rows pass textColor and a size of 11.
            view.refreshItemUI(item, headTableList, position, isScan, textColor, 11)
        }

        if (type != 3) {
            // The row height is contentHeight / itemCount whether or not there are 6 or more
            // items.
            if (itemCount >= 6) {
                val params = vh.itemView.findViewById<LinearLayout>(R.id.mLl).layoutParams as LinearLayout.LayoutParams
                params.height = contentHeight / itemCount
                vh.itemView.layoutParams = params
            } else {
                val params = vh.itemView.findViewById<LinearLayout>(R.id.mLl).layoutParams as LinearLayout.LayoutParams
                params.height = contentHeight / itemCount
                vh.itemView.layoutParams = params
            }
        }
    }

    /**
     * 数据改变检查
     * [isForce] 强制刷新
     */
    fun dataChangeInspect(
        newList: ArrayList<HouseListEntity>,
        newHeadTableList: List<HousePosterSettingEntity>,
        isForce: Boolean = false
    ) {
        // A forced refresh, a size change or an unequal heading list each replace both lists and
        // rebind everything.
        if (isForce) {
            list = newList
            headTableList = newHeadTableList
            notifyDataSetChanged()
        } else if (newList.size != list.size) {
            list = newList
            headTableList = newHeadTableList
            notifyDataSetChanged()
        } else if (newHeadTableList != headTableList) {
            list = newList
            headTableList = newHeadTableList
            notifyDataSetChanged()
        } else {
            // With the same size and headings, entries are compared pairwise by getPKHouseDeal and
            // the first mismatch triggers a rebind. If all match, the old list stays and nothing
            // is notified.
            for (index in list.indices) {
                if (newList[index].getPKHouseDeal() != list[index].getPKHouseDeal()) {
                    list = newList
                    notifyDataSetChanged()
                    return
                }
            }
        }
    }
}
