/*
 * Lists the VR items passed to the constructor and lets the user tap a row to flip that item's
 * select flag. getVRSelected then reads the flags back from the adapter's data. The flag is stored
 * on each item and not in the row views, so it stays set when rows are recycled. Without a
 * constructor list, the page removes itself in onCreate.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.domain.model.video.res.VRDetailRes
import com.dalvedor.module_common.utils.notifyItemListChanged
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.soft.android.shortvideo.view.adapter.VRAddAdapter
import kotlinx.android.synthetic.main.fragment_vr_add.*

class VRAddFragment(private val vrs: MutableList<VRDetailRes.ItemBean>? = null) : BaseLoadingFragment() {

    private val adapter: VRAddAdapter = VRAddAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process) through the no-argument
        // constructor, the page has no items, so it leaves, and the pager shows the page that the
        // screen makes anew.
        if (vrs == null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.fragment_vr_add

    override fun initView() {
        // 设置空页面
        val emptyView = HouseListEmptyView(mActivity)
        emptyView.setTipText("没有更多VR视频~")
        adapter.emptyView = emptyView
        // This screen sets a vertical linear layout manager in code before attaching the adapter.
        rvList.layoutManager = LinearLayoutManager(mActivity)
        rvList.adapter = adapter
    }

    override fun initData() {
        // Items are shown in the order in which the caller passed them.
        adapter.setNewData(vrs)
    }

    override fun initEvent() {
        adapter.setOnItemShakeLessClickListener { _, position ->
            val dataBean = adapter.data[position] as VRDetailRes.ItemBean
            // Each tap flips the flag, so a second tap on the same row deselects it.
            dataBean.select = !dataBean.select
            // Only the tapped row is redrawn to show its new state.
            adapter.notifyItemListChanged(position)
        }
    }

    fun getVRSelected(): List<VRDetailRes.ItemBean> {
        // Returns a new list of the selected items in the order the adapter shows them. It is
        // empty when nothing is selected.
        val select = adapter.data.filter {
            it.select
        }
        return select;
    }

}
