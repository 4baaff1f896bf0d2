/*
 * Binds ranked houses to a RecyclerView and adds one footer row after them. setData replaces the
 * whole list and refreshes the view. houseType is set by the activity before each setData and
 * decides two things: whether a row shows rent or total price, and which HouseType a row click
 * opens. The footer position is derived from itemCount, so it is always the last row.
 */
package com.dalvedor.soft.android.statistics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.wzVisitors.HouseRankItems
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.soft.android.presentation.R

class HouseRankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_FOOTER = 1
    }

    /**
     * Public so the activity can read the rows for sharing. Change it only through setData so the
     * view is refreshed.
     */
    val list = mutableListOf<HouseRankItems>()
    /**
     * 0 selects rent price; any other value selects total price.
     */
    var houseType = 1
    fun setData(list: List<HouseRankItems>) {
        this.list.clear()
        this.list.addAll(list)
        // Full refresh, with no item-level change events.
        notifyDataSetChanged()
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_NORMAL) {
            // Only normal positions reach here, and they are all below list.size, so the index is
            // in range.
            val item = list[position]
            vh.itemView.findViewById<TextView>(R.id.tv_house_rank).text = item.rankNum.toString()
            vh.itemView.findViewById<TextView>(R.id.tv_house_community_name).text = item.community
            // The non-empty parts are joined with "/". Price P, room R and area A give "P/R/A",
            // and with no price the result is "R/A". An area of "0" is left out, and when every
            // part is empty the row shows "--".
            var text: String = when (houseType) {
                0 -> {
                    if (item.rentprice.isNotEmpty()) item.rentprice else ""
                }
                else -> {
                    if (item.totalprice.isNotEmpty()) item.totalprice else ""
                }
            }
            if (item.room.isNotEmpty()) {
                text = if (text.isNotEmpty()) "$text/${item.room}" else item.room
            }
            if (item.area.isNotEmpty() && "0" != item.area) {
                text = if (text.isNotEmpty()) "$text/${item.area}" else item.area
            }
            vh.itemView.findViewById<TextView>(R.id.tv_house_info).text = text.ifEmpty { "--" }
            vh.itemView.findViewById<TextView>(R.id.tv_access_count).text = item.roadMapAgentHitCount.toString()
            vh.itemView.setOnClickListener {
                // houseType goes through HouseType.valueOf, so it must be a value that type
                // accepts.
                Launcher.enterHouseDetail(HouseType.valueOf(houseType), item.pkHouse, item.pkHouse, 16)
            }
        } else {
            if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
                // The footer content is hidden while the list is empty and shown once rows exist.
                if (list.size == 0) {
                    vh.itemView.findViewById<ConstraintLayout>(R.id.clContainer).visibility = View.GONE
                } else {
                    vh.itemView.findViewById<ConstraintLayout>(R.id.clContainer).visibility = View.VISIBLE
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return if (viewType == VIEW_TYPE_FOOTER) {
            VH(
                LayoutInflater.from(parent.context)
                    .inflate(com.dalvedor.soft.android.Presentation.R.layout.module_message_rank_house_item_footer, parent, false)
            )
        } else {
            VH(
                LayoutInflater.from(parent.context)
                    .inflate(com.dalvedor.soft.android.Presentation.R.layout.module_message_rank_house_item, parent, false)
            )
        }
    }

    // One extra row for the footer
    override fun getItemCount(): Int {
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With n rows itemCount is n+1, so position n is the footer. With an empty list, position
        // 0 is the footer and the only row.
        return if (position + 1 == itemCount) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_NORMAL
        }
    }

}
