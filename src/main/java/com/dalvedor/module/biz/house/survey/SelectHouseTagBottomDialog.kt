/*
 * A bottom sheet that lists the company's non-deleted image tags in sort order and highlights the
 * one whose key matches the current selection. Tapping a row only moves that highlight inside the
 * dialog. The confirm button passes the highlighted key to the callback and closes the sheet. show
 * stretches the sheet window to full screen and clears its padding and background.
 */
package com.dalvedor.module.biz.house.survey

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImageTags
import com.dalvedor.module.sdk.setting.Session
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectHouseTagBottomDialog(
    context: Context,
    var selectPKHouseTag: String?,
    val onClickListener: ((selectPKHouseTag: String) -> Unit )
) : BottomSheetDialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_house_layout_select_house_tag)
        val houseTags = SQLiteManager.daoSession
            .queryRaw<HouseImageTags, String>(
                HouseImageTags::class.java,
                "WHERE PKCompany=? and DeleteStatus=0 ORDER BY SortValue ASC",
                Session.getPKCompany() ?: ""
            )
        val adapter = Adapter()
        // Null becomes an empty string because the adapter field is non-null.
        adapter.selectPKHouseTag = selectPKHouseTag ?: ""
        adapter.setNewData(houseTags)
        val rv = findViewById<RecyclerView>(R.id.rv_house_tags)!!
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPKHouseTag = houseTags[position].pkHouseImageTag
            // A full refresh lets the previous row lose its check mark while the new row gains it.
            adapter.notifyDataSetChanged()
        }

        findViewById<Button>(R.id.bt_confirm)!!.setOnClickListener {
            // If the user confirms without tapping a row, the callback gets the initial key, or an
            // empty string when none was given.
            onClickListener.invoke(adapter.selectPKHouseTag)
            dismiss()
        }
    }

    override fun show() {
        super.show()
        if (window != null) {
            val layoutParams = window!!.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            window!!.attributes = layoutParams

            window!!.decorView.setPadding(0, 0, 0, 0)
            // Clearing the sheet container's background leaves only the inflated layout's own
            // background visible.
            window!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!.background = null
        }
    }


    private class Adapter : BaseQuickAdapter<HouseImageTags, BaseViewHolder>(R.layout.module_house_layout_item_house_tag) {

        /**
         * Holds the key of the highlighted tag; convert compares each row's pkHouseImageTag
         * against it.
         */
        var selectPKHouseTag: String = ""

        override fun convert(helper: BaseViewHolder, item: HouseImageTags) {
            val tvName: TextView = helper.getView(R.id.tv_mix_name)
            val ivCHeck: ImageView = helper.getView(R.id.iv_mix_check)

            tvName.text = item.name
            if (item.pkHouseImageTag == selectPKHouseTag) {
                ivCHeck.setImageResource(R.drawable.ic_video_mix_check)
                tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_49F_blue))
            } else {
                ivCHeck.setImageDrawable(null)
                tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_223_black))
            }
        }

    }

}
