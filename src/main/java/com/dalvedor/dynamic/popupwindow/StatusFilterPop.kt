/*
 * Shows a status filter list in a popup. Tapping a row highlights it and reports the label,
 * together with a numeric status code, through onSelectListener. The highlighted row is tracked in
 * adapterSelectIndex, which the adapter reads when rows rebind after notifyDataSetChanged.
 */
package com.dalvedor.dynamic.popupwindow

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow

class StatusFilterPop(context: Context) : AbstractFilterPopupWindow(context,R.layout.layout_status_filter) {

    /**
     * Labels in display order; the code mapping in the click handler matches these exact strings.
     */
    private val array = arrayListOf("状态不限","待执行", "执行中", "已完成","已取消")
    /**
     * -1 means no row is highlighted, which holds until the first tap.
     */
    var adapterSelectIndex = -1
    private var adapter: Adapter? = null
    var onSelectListener: ((text: String, code: Int) -> Unit)? = null

    init {
        val lv = mView.findViewById<RecyclerView>(R.id.rv_status_filter)
        adapter = Adapter()
        adapter!!.addData(array)
        lv.adapter = adapter
        lv.layoutManager = LinearLayoutManager(context)
        mView.findViewById<View>(R.id.dim_view).setOnClickListener { dismiss() }
    }

    /**
     * Reuses the date filter's row layout, so that layout must provide R.id.simple_text.
     */
    private inner class Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_date_filter) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val tv = helper.getView<TextView>(R.id.simple_text)
            tv.text = item
            if (adapterSelectIndex == -1) {
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_282B32))
            } else {
                if (array[adapterSelectIndex] == item) {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue))
                } else {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_282B32))
                }
            }
            tv.setOnClickListener {
                // indexOf finds the first equal label, so labels must stay unique for the
                // highlight to land on the tapped row.
                adapterSelectIndex = array.indexOf(item)
                adapter!!.notifyDataSetChanged()
                // The first label maps to -1 and the next three map to 1, 2 and 3; any other text,
                // including the last label, falls to 4.
                val code = when(item){
                    "状态不限"->-1
                    "待执行"->1
                    "执行中"->2
                    "已完成"->3
                    else->4
                }

                // This handler reports the choice but does not dismiss the popup.
                onSelectListener?.invoke(
                    item,code
                )
            }
        }

    }

}
