/*
 * Shows the images passed to the constructor as a selectable list with an empty view, and lets a
 * caller read back which ones were picked. initData hands the list to the adapter. Each tap flips
 * that item's select flag and redraws its row, and getImageSelected filters the adapter's current
 * data by that flag.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import android.os.Bundle
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.domain.model.video.res.VRDetailRes
import com.dalvedor.module_common.utils.notifyItemListChanged
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.shortvideo.view.adapter.VRAddAdapter
import kotlinx.android.synthetic.main.fragment_vr_add.view.*

/**
 * @description:添加素材图片Fragment
 */
class ImageAddFragment(private val images: List<VRDetailRes.ItemBean>? = null) : BaseLoadingFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_vr_add
    private val adapter = VRAddAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process) through the no-argument
        // constructor, the page has no items, so it leaves, and the pager shows the page that the
        // screen makes anew.
        if (images == null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun initView() {
        HouseListEmptyView(mActivity).apply {
            this.setTipText("没有更多图片~")
        }.also { adapter.emptyView = it }

        requireView().rvList.adapter = adapter
    }

    override fun initData() {
        adapter.setNewData(images)
    }

    override fun initEvent() {
        // Taps toggle rather than set, so a second tap on the same image deselects it.
        adapter.setOnItemShakeLessClickListener { _, position ->
            (adapter.data[position]).apply {
                select = !select
            }
            adapter.notifyItemListChanged(position)
        }
    }

    // Returns the picked items in list order; the result is empty when nothing is selected or no
    // images were given.
    fun getImageSelected() = adapter.data.filter {
        it.select
    }
}
