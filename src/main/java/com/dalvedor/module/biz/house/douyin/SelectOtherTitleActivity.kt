/*
 * Shows the titles from DouyinVideoModel.titleItems as a single-choice list and returns the chosen
 * one to the caller. A caller starts it through startActivityForResult with its current title, and
 * initView finds that title's index, fills the adapter and preselects it. A tap on a row or a
 * checked box goes through Adapter.selectIndex, which repaints only the old and new rows with a
 * payload. The menu button puts the selected title into the result as "videoTitle" and closes the
 * screen.
 */
package com.dalvedor.module.biz.house.douyin

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.titlebar.TitleBar

class SelectOtherTitleActivity : BaseLoadingActivity() {
    private lateinit var adapter: Adapter
    private lateinit var rv: RecyclerView

    override fun getLayoutId(): Int =
        R.layout.module_house_activity_select_video_title

    override fun initView() {

        // Every title is scanned and the index is overwritten on each match, so with duplicates
        // the last match wins; with no match, or a null extra, the selection stays at row 0.
        var selectTitle = intent.getStringExtra("title")
        var selectIndex = 0
        DouyinVideoModel.titleItems.forEachIndexed { index, title ->
            if (TextUtils.equals(selectTitle,title)) {
                selectIndex = index
            }
        }
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setOnMenuClickListener {
            val intent = Intent()
            // The title is read by the adapter's index at tap time, so the result is whichever row
            // is selected then, sent with result code 0.
            intent.putExtra("videoTitle",DouyinVideoModel.titleItems[adapter.selectIndex])
            setResult(0,intent)
            finish()
        }

        adapter = Adapter()
        adapter.setHasStableIds(true)
        // A row tap takes the same path as checking that row's box.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectIndex(position)
        }

        rv = findViewById(R.id.rv_select_video_title)

        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        adapter.setNewData(DouyinVideoModel.titleItems)
        // Assigned without a notify because setNewData only schedules a rebind, so the rows bound
        // on the next layout pass already read this index.
        adapter.selectIndex = selectIndex
    }

    private inner class Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.module_house_item_select_video_title) {

        /**
         * Index in the adapter data of the one checked row; only initView and selectIndex change
         * it.
         */
        var selectIndex: Int = 0

        // Stable ids are turned on above, so each row needs an id of its own: its position.
        override fun getItemId(position: Int): Long = position.toLong()

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
            // An empty payload list means a full bind through convert; the "payload" sent by
            // selectIndex updates only the checkbox and leaves the text and listener as bound.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position)
            } else {
                // Setting isChecked here fires the listener attached in convert while the list is
                // laying out, which is why that listener defers through rv.post.
                holder.getView<CheckBox>(R.id.cb_video_title).isChecked = selectIndex == position
            }
        }

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.getView<TextView>(R.id.tv_title_content).text = item
            val cbSelectVideoTitle = helper.getView<CheckBox>(R.id.cb_video_title)
            // The position comes from data.indexOf(item), so a title listed twice maps to its
            // first index.
            cbSelectVideoTitle.isChecked = selectIndex == data.indexOf(item)
            cbSelectVideoTitle.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Item updates are not allowed while the RecyclerView is computing its layout
                    if (rv.isComputingLayout) {
                        rv.post{ selectIndex(data.indexOf(item)) }
                    } else {
                        selectIndex(data.indexOf(item))
                    }
                }
            }
        }

        /**
         * Moving from row 2 to row 5 rebinds rows 2 and 5 with the payload, unchecking 2 and
         * checking 5; if both indexes are equal, the same row rebinds twice.
         */
        fun selectIndex(position: Int) {
            val oldItemIndex = selectIndex
            selectIndex = position
            notifyItemChanged(oldItemIndex, "payload")
            notifyItemChanged(selectIndex, "payload")
        }

    }

    companion object {

        /**
         * Passes the current title as "title" so initView can preselect it; the chosen title comes
         * back to the caller under requestCode.
         */
        fun startActivityForResult(activity: Activity, title: String, requestCode: Int) {
            val intent = Intent(activity,SelectOtherTitleActivity::class.java)
            intent.putExtra("title",title)
            activity.startActivityForResult(intent,requestCode)
        }
    }

}
