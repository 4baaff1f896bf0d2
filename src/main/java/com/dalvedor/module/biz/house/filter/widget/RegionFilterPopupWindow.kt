/*
 * Shows a drop-down with two lists, districts and their blocks, for filtering houses, and reports
 * the user's pick to an OnRegionSelectedListener. Each showAsDropDown reloads the districts from
 * either a company-scoped source or a plain one, puts a "不限" entry first and marks the district
 * that matches params.pkDistrict. Picking a district stores it in the shared district field and
 * either reports it with a null block and closes, or loads its blocks through handleBlockData.
 * Picking a block reports the stored district with that block. params is only read here, never
 * written.
 */
package com.dalvedor.module.biz.house.filter.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.interf.OnRegionSelectedListener
import com.dalvedor.module.sdk.app.district.BlockHelper
import com.dalvedor.module.sdk.app.district.CompanyBlockHelper
import com.dalvedor.module.sdk.app.district.CompanyDistrictHelper
import com.dalvedor.module.sdk.app.district.DistrictHelper
import com.dalvedor.module.sdk.app.district.interf.OnFetchBlockListener
import com.dalvedor.module.sdk.domain.entity.CompanyDistrictsEntity
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.IBlock
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow
import com.dalvedor.module.sdk.utils.ToastUtils

/**
 * 区域筛选
 */
class RegionFilterPopupWindow(val context: Context, val params: HouseListQueryMap, var type: Int, val communityType: Int = 0)
    : AbstractFilterPopupWindow(context, R.layout.module_house_pop_region_filter) {
    /**
     * Created in initView, which runs from init, so it is assigned before any public method can be
     * called.
     */
    private lateinit var mAdDistrict: DistrictAdapter
    private lateinit var mAdPlate: PlateAdapter
    /**
     * Set by the caller; when true, every district reload scrolls the district list to the
     * selected entry.
     */
    var isLocation = false
    /**
     * The current district, set either by a tap or by addDistrictItem when a loaded district
     * matches params.pkDistrict; handleBlockData and the block tap both dereference it with !!.
     */
    private var district: Item? = null
    private var mOnRegionSelectedListener: OnRegionSelectedListener? = null

    /**
     * initView must run before initEvent, because initEvent attaches click listeners to the
     * adapters that initView creates.
     */
    init {
        initView()
        initEvent()
        initData()
    }

    fun setOnRegionSelectedListener(listener: OnRegionSelectedListener) {
        this.mOnRegionSelectedListener = listener
    }

    /**
     * Resets only the visible selection to the first entry and empties the block list; the
     * district field and params are left unchanged.
     */
    fun clearSelected() {
        mAdDistrict.data.forEach { it.isSelect = false }
        // The list is empty until the first show, so the size check guards against indexing an
        // empty list; after a load, index 0 is the "不限" entry.
        if (mAdDistrict.data.size > 0) {
            mAdDistrict.data[0].isSelect = true
        }
        mAdDistrict.notifyDataSetChanged()
        mView.findViewById<RecyclerView>(R.id.mRvDistrict).scrollToPosition(0)
        mAdPlate.data.clear()
        mAdPlate.notifyDataSetChanged()
    }

    private fun initView() {
        mView.findViewById<RecyclerView>(R.id.mRvDistrict).layoutManager = LinearLayoutManager(context)
        mAdDistrict = DistrictAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvDistrict).adapter = mAdDistrict
        mView.findViewById<RecyclerView>(R.id.mRvBlock).layoutManager = LinearLayoutManager(context)
        mAdPlate = PlateAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvBlock).adapter = mAdPlate
        // With type 1 the view with id frameLayout is hidden, and the district tap and
        // addDistrictItem both skip loading blocks.
        if (type == 1) {
            mView.findViewById<FrameLayout>(R.id.frameLayout).visibility = View.GONE
        }
    }

    private fun initEvent() {
        mView.findViewById<View>(R.id.mViewEmpty).setOnClickListener { dismiss() }
        mAdDistrict.setOnItemClickListener { _, _, position ->
            district = mAdDistrict.getItem(position)
            if (district != null) {
                mAdDistrict.data.forEach { it.isSelect = false }
                district!!.isSelect = true
                mAdDistrict.notifyDataSetChanged()
                // Blocks from the previously chosen district are cleared at once, so they are not
                // shown while the new ones load.
                mAdPlate.data.clear()
                mAdPlate.notifyDataSetChanged()
                // Choosing "不限" reports it with a null block and closes, with no block load; its
                // value is empty anyway, and handleBlockData returns early on an empty value.
                if (district!!.title == "不限") {
                    mOnRegionSelectedListener?.onSelected(district!!, null)
                    dismiss()
                } else {
                    if (type == 1) {
                        mOnRegionSelectedListener?.onSelected(district!!, null)
                        dismiss()
                        return@setOnItemClickListener
                    }
                    // handleBlockData hides this text on success and replaces it with the failure
                    // text on failure.
                    mView.findViewById<TextView>(R.id.mTvLoadingPlate).visibility = View.VISIBLE
                    mView.findViewById<TextView>(R.id.mTvLoadingPlate).text = "加载中..."
                    handleBlockData()
                }
            }
        }
        mAdPlate.setOnItemClickListener { _, _, position ->
            mAdPlate.getItem(position)?.let {
                mAdPlate.data.forEach { it.isSelect = false }
                it.isSelect = true
                mAdPlate.notifyDataSetChanged()
                // Relies on district being non-null, which holds once blocks have been loaded,
                // since they load only for a stored district.
                mOnRegionSelectedListener?.onSelected(district!!, it)
                dismiss()
            }
        }
    }

    private fun initData() {}

    /**
     * Districts are rebuilt on every show, so a changed params.pkDistrict is reflected in which
     * entry is marked.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        getDistrictList()
    }

    private fun getDistrictList() {
        val itemList = arrayListOf<Item>()
        // communityType 1 forces the company source and 2 forces the plain one; any other value
        // falls back to the session flag.
        if (communityType == 1 || (communityType != 2 && Session.getEnabledPriCommunity())) {
            CompanyDistrictHelper.instance.getCompanyDistrict(object : CompanyDistrictHelper.OnFetchCompanyDistrictListener {
                override fun onSuccess(districtList: List<DistrictsEntity>, companyDistrictList: List<CompanyDistrictsEntity>) {
                    // The nested loop keeps only districts that appear in the company list, in
                    // that list's order; a company district listed twice adds its district twice.
                    companyDistrictList.forEach { companyDis ->
                        districtList.forEach { dis ->
                            if (companyDis.PKDistrict == dis.PKDistrict) {
                                addDistrictItem(dis.District, dis.pkDistrict.toString(), itemList)
                            }
                        }
                    }
                }

                override fun onFailure() {
                    ToastUtils.showWarnMsg(context, "获取失败")
                }
            })
        } else {
            DistrictHelper.instance.getDistrictList(object : DistrictHelper.OnFetchDistrictListener {
                override fun onSuccess(list: List<DistrictsEntity>) {
                    list.forEach {
                        addDistrictItem(it.District, it.pkDistrict.toString(), itemList)
                    }
                }

                override fun onFailure() {
                    ToastUtils.showWarnMsg(context, "获取失败")
                }
            })

        }

        //统计是否被选中过
        var selectedCount = 0
        // Counts the entries already in itemList that addDistrictItem marked as selected.
        itemList.forEach {
            if (it.isSelect) {
                selectedCount++
            }
        }
        // For example, if one entry matched params.pkDistrict, selectedCount is 1 and "不限" is
        // added unselected; with no match it is added selected.
        itemList.add(0, Item("不限", "", selectedCount == 0))

        mAdDistrict.replaceData(itemList)

        // With no district selected there is no block list to show, so any old blocks are removed.
        if (selectedCount == 0) {
            mAdPlate.replaceData(arrayListOf())
        }
        if (isLocation) {
            scrollToSelectedPosition()
        }
    }

    private fun addDistrictItem(districtName: String, pkDistrict: String, itemList: ArrayList<Item>) {
        // A match marks the entry and stores it as district; if several entries match, the last
        // one stays in the field.
        if (pkDistrict == params.pkDistrict) {
            district = Item(districtName, pkDistrict, true)
            itemList.add(district!!)
            // Type 1 keeps the selection but never fetches blocks.
            if (type == 1) {
                return
            }
            handleBlockData()
        } else {
            itemList.add(Item(districtName, pkDistrict, false))
        }
    }

    private fun handleBlockData() {//处理片区数据
        // The caller must have set district first; the "不限" entry's empty value makes the method
        // return without fetching.
        val pkDistrict = district!!.value.toString()
        if (TextUtils.isEmpty(pkDistrict)) {
            return
        }

        // As in getDistrictList, communityType decides the source and otherwise the session flag
        // does.
        if (communityType == 1 || (communityType != 2 && Session.getEnabledPriCommunity())) {
            CompanyBlockHelper.instance.getCompanyBlockList(context, pkDistrict, Session.getPKCompany(), object : OnFetchBlockListener {
                override fun onSuccess(list: List<IBlock>) {
                    val items = arrayListOf<Item>()
                    // Example: params.pkDistrict "12" with an empty pkBlock marks "不限" only when
                    // the blocks of district "12" are loaded.
                    val unlimitedSelected = initUnlimitedSelected(pkDistrict)
                    items.add(Item("不限", "", unlimitedSelected))
                    // A block is marked when its pkBlock equals params.pkBlock, so the block
                    // already in the query appears selected.
                    list.forEach { block ->
                        items.add(Item(block.blockName, block.pkBlock, block.pkBlock == params.pkBlock))
                    }
                    mAdPlate.replaceData(items)
                    mView.findViewById<TextView>(R.id.mTvLoadingPlate).visibility = View.GONE
                }

                override fun onStart() {}

                // Only the text changes; it stays visible with the failure message and the block
                // list is not touched here.
                override fun onFailure() {
                    mView.findViewById<TextView>(R.id.mTvLoadingPlate).text = "加载失败"
                }
            })
        } else {
            // Same handling as the company branch; only the source differs, and it takes no
            // company key.
            BlockHelper.instance.getBlockList(context, pkDistrict, object : OnFetchBlockListener {
                override fun onSuccess(list: List<IBlock>) {
                    val items = arrayListOf<Item>()
                    val unlimitedSelected = initUnlimitedSelected(pkDistrict)
                    items.add(Item("不限", "", unlimitedSelected))
                    list.forEach { block ->
                        items.add(Item(block.blockName, block.pkBlock, block.pkBlock == params.pkBlock))
                    }
                    mAdPlate.replaceData(items)
                    mView.findViewById<TextView>(R.id.mTvLoadingPlate).visibility = View.GONE
                }

                override fun onStart() {}

                override fun onFailure() {
                    mView.findViewById<TextView>(R.id.mTvLoadingPlate).text = "加载失败"
                }
            })
        }

    }


    /**
     * 滚动列表 定位到已选项 位置
     */
    private fun scrollToSelectedPosition() {
        if (district == null) {
            return
        }
        // indexOf compares entries with Item's equals and returns -1 when district is not found in
        // the list.
        mView.findViewById<RecyclerView>(R.id.mRvDistrict).scrollToPosition(mAdDistrict.data.indexOf(district))

    }

    /**
     * True only when the given district is the queried one and the query carries no block.
     */
    private fun initUnlimitedSelected(pkDistrict: String): Boolean {
        return params.pkDistrict == pkDistrict && TextUtils.isEmpty(params.pkBlock)
    }


    /**
     * The cast requires the root view of the item layout to be a TextView; isSelected carries the
     * entry's mark into the view state.
     */
    private inner class DistrictAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.module_house_item_region_filter) {
        override fun convert(helper: BaseViewHolder, item: Item) {
            (helper.itemView as TextView).text = item.title
            helper.itemView.isSelected = item.isSelect
        }
    }


    /**
     * Uses the same item layout and binding as the district adapter, so blocks and districts
     * render alike.
     */
    private inner class PlateAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.module_house_item_region_filter) {
        override fun convert(helper: BaseViewHolder, item: Item) {
            (helper.itemView as TextView).text = item.title
            helper.itemView.isSelected = item.isSelect
        }
    }

}
