/*
 * Drop-down filter where the user picks districts, and blocks within them, from two side-by-side
 * lists, and the choice is reported to a listener. Every tap edits filterTemp, a copy of
 * filterRegion that is rebuilt on each showAsDropDown, so the committed region changes only when
 * confirm runs. Opening the window adds or updates a "不限" first entry, which is selected when no
 * real district is, and then shows the blocks of the first selected district. Confirming turns the
 * selected blocks into id lists, commits the working copy, and can also save it through
 * SharePrefManager.
 */
package com.dalvedor.module.biz.house.filter.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.net.apis.house.District
import com.dalvedor.module.sdk.net.apis.house.FilterRegion
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow
import com.dalvedor.module.sdk.utils.SharePrefManager

class MultiRegionPopWindow(
        val context: Context,
        private var filterRegion: FilterRegion
) :
        AbstractFilterPopupWindow(context, R.layout.module_house_multi_region_filter) {
    private lateinit var mAdDistrict: DistrictAdapter
    private lateinit var mAdBlock: BlockAdapter
    /**
     * District whose blocks the right-hand list shows; getDistrictList and district taps set it.
     */
    private var district = District()
    private var mOnRegionSelectedListener: OnRegionSelectedListeners? = null
    /**
     * Working copy that all taps edit; setTempDistrictList replaces it, and confirm turns it into
     * filterRegion.
     */
    private lateinit var filterTemp: FilterRegion
    /**
     * When true, confirm also saves the committed region through
     * SharePrefManager.setAllDistrictList.
     */
    var isFromIndividual = true

    /**
     * initView has to run first, because it builds filterTemp and both adapters that initEvent
     * attaches listeners to.
     */
    init {
        initView()
        initEvent()
    }

    private fun initView() {
        setTempDistrictList()
        mView.findViewById<RecyclerView>(R.id.mRvDistrict).layoutManager =
                LinearLayoutManager(context)
        mAdDistrict = DistrictAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvDistrict).setAdapter(mAdDistrict)
        mView.findViewById<RecyclerView>(R.id.mRvBlock).layoutManager = LinearLayoutManager(context)
        mAdBlock = BlockAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvBlock).adapter = mAdBlock
    }

    /**
     * Copies every district and block into new District and Item objects, so selection changes in
     * filterTemp do not touch filterRegion's objects until confirm.
     */
    private fun setTempDistrictList() {
        filterTemp = FilterRegion()
        val districts = ArrayList<District>()
        for (element in filterRegion.districts) {
            val blocks = ArrayList<Item>()
            for (item in element.blocks) {
                blocks.add(
                        Item(
                                item.title, item.value, item.isSelect
                        )
                )

            }
            districts.add(
                    District(
                            element.isDistrictSelected,
                            element.title, element.value, blocks
                    )
            )
        }
        filterTemp.districts = districts
    }

    private fun initEvent() {
        mView.findViewById<View>(R.id.mViewEmpty)
                .setOnClickListener { dismiss() }
        // Tapping the first entry clears every district and block. Tapping any other entry
        // deselects the first one and resets each district's flag from its blocks. Either way, the
        // tapped entry is then highlighted and its blocks fill the right-hand list.
        mAdDistrict.setOnItemClickListener { adapter, view, position ->
            district = mAdDistrict.data[position]
            if (position == 0) {
                resetAllDistrict()
            } else {
                resetInfinite()
                setDistrictSelect()
            }
            district.isDistrictSelected = true
            mAdDistrict.notifyDataSetChanged()
            mAdBlock.data.clear()
            mAdBlock.notifyDataSetChanged()
            handleBlockData()
        }

        mAdBlock.setOnItemClickListener { adapter, view, position ->
            val item = mAdBlock.data[position] ?: return@setOnItemClickListener
            // The first block works on its own: its old state is kept while all blocks are
            // cleared, then it is toggled, so it ends up as the only choice or as none. Any other
            // block deselects the first one and toggles itself. For example, with the first block
            // on, tapping the third leaves only the third on.
            if (position == 0) {
                val select = item.isSelect
                resetBlock(mAdBlock.data as ArrayList<Item>)
                item.isSelect = select
            } else {
                mAdBlock.data[0].isSelect = false
            }
            item.isSelect = !item.isSelect
            mAdBlock.notifyDataSetChanged()
        }
        mView.findViewById<TextView>(R.id.mTvClearCondition).setOnClickListener {
            clearSelected()
        }
        mView.findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {
            dismiss()
            confirm()
        }
    }

    /**
     * Flags are worked out again first, so a district that was only tapped, with no block
     * selected, no longer counts as selected.
     */
    private fun confirm() {
        setDistrictSelect()
        val blockList = ArrayList<String>()
        val districtList = ArrayList<String>()
        val allDistrictList = ArrayList<District>()
        // If the first entry is still selected, the working copy is committed and the listener
        // gets three empty lists.
        if (mAdDistrict.data[0].isDistrictSelected) {
            filterRegion = filterTemp
            if (isFromIndividual) {
                SharePrefManager.setAllDistrictList(filterRegion)
            }
            mOnRegionSelectedListener?.onSelected(
                    districtList,
                    blockList,
                    allDistrictList,
                    filterRegion
            )
            return
        }

        for (district in mAdDistrict.data) {
            val district_id = district.value
            if (district_id != "" && district.isDistrictSelected) {
                val title = district.title
                val item =
                        District(title = title, value = district_id)
                // A selected block with an empty value stands for the whole district, so the
                // district id goes to districtList; any other block adds its own id to blockList.
                // Example: district d1 with selected blocks "" and b2 gives districtList [d1],
                // blockList [b2], and one d1 summary holding both blocks.
                for (i in district.blocks) {
                    if (i.isSelect) {
                        item.blocks.add(i)
                        val block_id = i.value as String
                        if (block_id == "") {
                            districtList.add(district_id)
                        } else {
                            blockList.add(block_id)
                        }
                    }
                }
                if (item.blocks.size > 0) {
                    allDistrictList.add(item)
                }
            }
        }
        // After this, filterRegion and filterTemp are the same object; the next showAsDropDown
        // copies it again before any editing.
        filterRegion = filterTemp
        if (isFromIndividual) {
            SharePrefManager.setAllDistrictList(filterRegion)
        }
        mOnRegionSelectedListener?.onSelected(districtList, blockList, allDistrictList, filterRegion)
    }

    private fun setDistrictSelect() {
        mAdDistrict.data.forEach { element ->
            val select = getLastSelect(element)
            element.isDistrictSelected = select
        }
    }

    /**
     * Returns true as soon as any block of the district is selected, and false for a district with
     * no blocks.
     */
    private fun getLastSelect(district: District): Boolean {
        district.blocks.forEach { element ->
            if (element.isSelect) {
                return true
            }
        }
        return false
    }

    private fun resetInfinite() {
        val data = mAdDistrict.getItem(0)!!
        data.isDistrictSelected = false
    }

    private fun resetAllDistrict() {
        for (district in mAdDistrict.data) {
            resetBlock(district.blocks)
            district.isDistrictSelected = false
        }
    }

    private fun resetBlock(blocks: ArrayList<Item>) {
        for (block in blocks) {
            block.isSelect = false
        }
    }

    /**
     * Counts selected districts with a non-empty value and picks the first selected entry in list
     * order, before any entry is added. The first entry's flag is then set to true only when that
     * count is zero. A committed filterRegion already holds the "不限" entry, so later openings only
     * update its flag instead of adding another one.
     */
    private fun getDistrictList() {
        var haveSelect = 0
        filterTemp.districts.forEach { element ->
            if (element.isDistrictSelected && element.value != "") {
                haveSelect++
            }
        }
        district = District()
        for (element in filterTemp.districts) {
            if (element.isDistrictSelected) {
                district = element
                break
            }
        }

        // Prepend the "不限" entry when it is not there yet
        if (filterTemp.districts[0].title != "不限") {
            val infinite = District(
                    haveSelect == 0,
                    "不限", ""
            )
            filterTemp.districts.add(0, infinite)
        } else {
            filterTemp.districts[0].isDistrictSelected = haveSelect == 0
        }
        mAdDistrict.replaceData(filterTemp.districts)
        // With no real district chosen, the block list is emptied.
        if (haveSelect == 0) {
            mAdBlock.replaceData(ArrayList())
        }
        scrollToSelectedPosition()
    }

    private fun handleBlockData() {
        // A null or empty value, as on the "不限" entry, leaves the block list and the loading label
        // as they are.
        if (TextUtils.isEmpty(district.value)) {
            return
        }
        mAdBlock.replaceData(district.blocks)
        mView.findViewById<TextView>(R.id.mTvLoadingPlate).visibility = View.GONE
    }

    fun setOnRegionSelectedListener(listener: OnRegionSelectedListeners) {
        mOnRegionSelectedListener = listener
    }

    /**
     * Resets only the working copy and the lists; nothing is committed or reported until confirm.
     */
    fun clearSelected() {
        resetAllDistrict()
        if (mAdDistrict.data.size > 0) {
            mAdDistrict.data[0].isDistrictSelected = true
        }
        mAdDistrict.notifyDataSetChanged()
        mView.findViewById<RecyclerView>(R.id.mRvDistrict).scrollToPosition(0)

        mAdBlock.data.clear()
        mAdBlock.notifyDataSetChanged()
    }

    /**
     * Rebuilding the copy here throws away taps left uncommitted from the last opening and picks
     * up any region passed to setFilterRegion.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        setTempDistrictList()
        getDistrictList()
    }

    /**
     * Takes effect on the next showAsDropDown, since the working copy is only rebuilt there.
     */
    fun setFilterRegion(filterRegion1: FilterRegion) {
        this.filterRegion = filterRegion1
    }

    /**
     * Scrolls to the district chosen by getDistrictList, then shows its blocks.
     */
    private fun scrollToSelectedPosition() {
        val districtPosition = mAdDistrict.data.indexOf(district)
        val rvDistrict = mView.findViewById<RecyclerView>(R.id.mRvDistrict)
        rvDistrict.scrollToPosition(districtPosition)
        handleBlockData()
    }

    private inner class DistrictAdapter : BaseQuickAdapter<District, BaseViewHolder>(
            R.layout.module_house_item_region_filter
    ) {
        override fun convert(helper: BaseViewHolder, item: District) {
            (helper.itemView as TextView).text = item.title
            helper.itemView.isSelected = item.isDistrictSelected
        }
    }

    private inner class BlockAdapter : BaseQuickAdapter<Item, BaseViewHolder>(
            R.layout.module_house_item_plate_filter
            ) {
        override fun convert(helper: BaseViewHolder, item: Item) {
            helper.getView<TextView>(R.id.tvText).text = item.title
            helper.getView<TextView>(R.id.tvText).isSelected = item.isSelect
            // Selection shows both as the text's selected state and as a checked or unchecked box
            // drawable.
            if (!item.isSelect) {
                helper.getView<ImageView>(R.id.ivSelected)
                        .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_rectangle_unselected))
            } else {
                helper.getView<ImageView>(R.id.ivSelected)
                        .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_square_checked))
            }
        }
    }
}
