/*
 * Shows the covers from DouKwaiViewModel.getDKCoverList in a two-column grid, lets the user pick
 * one and returns its index. initView preselects the "coverIndex" extra and snapshots the stored
 * cover selection from SharePrefManager. The select button reads that selection again and reports
 * in "isChangeCoverData" whether it differs from the snapshot. The title bar menu opens
 * EditCoverActivity with the "house" extra. Grid cell 0 always shows a bundled default drawable
 * instead of its list entry.
 */
package com.dalvedor.module.biz.house.douyin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.douyin.viewmodel.DouKwaiViewModel
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.DouyinHouse
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.SharePrefManager

class SelectVideoCoverActivity : BaseLoadingActivity() {

    private lateinit var rvSelectVideoCover: RecyclerView
    private lateinit var adapter: SelectVideoCoverAdapter
    override fun getLayoutId(): Int =
        R.layout.module_house_activity_select_video_cover


    override fun initView() {

        rvSelectVideoCover = findViewById(R.id.rv_select_video_cover)
        rvSelectVideoCover.layoutManager = GridLayoutManager(this, 2)
        rvSelectVideoCover.setHasFixedSize(true)
        adapter = SelectVideoCoverAdapter()
        rvSelectVideoCover.adapter = adapter
        adapter.setNewData(DouKwaiViewModel.getDKCoverList())
        // Called after setNewData so the notifies reach the new rows; cell 0 and the given index
        // rebind, and a missing extra selects cell 0.
        adapter.selectIndex(intent.getIntExtra("coverIndex",0))
        // Snapshot taken on open, so the button can tell the caller whether the stored selection
        // changed while this screen was open.
        oldCoverSelectString = SharePrefManager.getVideoCoverSelect()

        findViewById<Button>(R.id.mBtSelect).setOnClickListener{
            val coverSelectString = SharePrefManager.getVideoCoverSelect()
            val intent = Intent()
            intent.putExtra("coverIndex", adapter.selectIndex)
            val isChange = oldCoverSelectString!=coverSelectString
            intent.putExtra("isChangeCoverData", isChange)
            // Returns RESULT_CODE with "coverIndex" and "isChangeCoverData" as extras.
            setResult(RESULT_CODE,intent)
            finish()
        }

        // A missing "house" extra leaves data null, and that null is passed on to
        // EditCoverActivity as it is.
        val data: DouyinHouse? = intent?.getParcelableExtra("house")

        val titleBar =  findViewById<TitleBar>(R.id.title_bar)
        titleBar.setOnMenuClickListener {
            EditCoverActivity.enterActivity(this, data)
        }

    }
    /**
     * Declared below initView but initialized at construction, so it holds its initial value until
     * initView overwrites it.
     */
    private var oldCoverSelectString :String = ""


    class SelectVideoCoverAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.module_house_item_select_video_cover) {


        /**
         * Index of the checked cover; the private setter makes selectIndex(index) the only outside
         * way to change it, so every change notifies the old and new rows.
         */
        var selectIndex: Int = 0
            private set


        override fun convert(helper: BaseViewHolder, item: String) {
            // The index comes from data.indexOf(item), so equal entries share the first one's
            // index and check state.
            val index: Int = data.indexOf(item)
            val ivCover: ImageView = helper.getView(R.id.iv_item_video_cover)
            // Glide's load accepts either the drawable id or the string entry, hence the Any type;
            // the first cell shows the default drawable and also hides mTvContent.
            val imageObj:Any = if(helper.layoutPosition==0) R.drawable.module_house_bg_video_cover_small_default else item
            Glide.with(helper.itemView.context)
                .load(imageObj)
                .into(ivCover)

            // Only a tap on the image changes the selection, not a tap on the checkbox.
            ivCover.setOnClickListener { selectIndex(index) }

            val cbVideoCover = helper.getView<CheckBox>(R.id.cb_video_cover)
            val contentTv = helper.getView<TextView>(R.id.mTvContent)
            cbVideoCover.isChecked = index == selectIndex
            contentTv.visibility =
                if (helper.layoutPosition == 0) View.GONE else View.VISIBLE
        }

        fun selectIndex(index: Int) {
            val oldIndex = selectIndex
            selectIndex = index
            // These notifies carry no payload, so both cells rebind fully through convert and
            // Glide loads their images again; moving from 1 to 3 rebinds cells 1 and 3.
            notifyItemChanged(oldIndex)
            notifyItemChanged(selectIndex)

        }

    }

    companion object {

        const val RESULT_CODE = 5

        /**
         * Passes the current index to preselect and the house for the edit screen; the result
         * comes back to the caller with RESULT_CODE under requestCode.
         */
        fun startActivityForResult(context: Activity, coverIndex: Int,house: DouyinHouse, requestCode: Int) {
            val intent = Intent(context, SelectVideoCoverActivity::class.java)
            intent.putExtra("coverIndex", coverIndex)
            intent.putExtra("house", house)
            context.startActivityForResult(intent, requestCode)

        }
    }

}
