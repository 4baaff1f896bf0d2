/*
 * Shows a two-level region picker, with a district list and a plate list for the chosen district,
 * and reports the final choice through OnRegionSelectedListener. Each showAsDropDown fetches
 * districts. It uses the company helpers when Session enables the private community and isHook is
 * false, and the general helpers otherwise. The district matching params.pKDistrict is preselected
 * and, unless type is 1, its plates are fetched at once, with the plate matching params.pKBlock
 * preselected. A "不限" entry with an empty value heads each list. Picking a district loads its
 * plates, while picking "不限", any district when type is 1, or any plate calls the listener and
 * dismisses.
 */
package com.dalvedor.module.biz.demand.filter.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.inter.OnRegionSelectedListener
import com.dalvedor.module.sdk.app.district.BlockHelper
import com.dalvedor.module.sdk.app.district.CompanyBlockHelper
import com.dalvedor.module.sdk.app.district.CompanyDistrictHelper
import com.dalvedor.module.sdk.app.district.DistrictHelper
import com.dalvedor.module.sdk.app.district.interf.OnFetchBlockListener
import com.dalvedor.module.sdk.domain.entity.CompanyDistrictsEntity
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity
import com.dalvedor.module.sdk.domain.model.HouseDemandListQueryMap
import com.dalvedor.module.sdk.domain.model.IBlock
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow
import com.dalvedor.module.sdk.utils.ToastUtils

import java.util.ArrayList

/**
 * type 1 puts the popup in district-only mode: the frameLayout view is hidden, no plates are
 * fetched, and a district click reports at once with a null plate. params supplies the pKDistrict
 * and pKBlock used to preselect rows and is only read here.
 */
class RegionFilterPopupWindow(
    val context: Context,
    val params: HouseDemandListQueryMap,
    var type: Int
) :
    AbstractFilterPopupWindow(
        context,
        R.layout.module_demand_pop_region_filter
    ) {
    //当前选中的区域
    private var district: Item? = null
    /**
     * When true, districts and plates come from DistrictHelper and BlockHelper even if Session
     * enables the private community; it is read at each fetch, so set it before showAsDropDown.
     */
    var isHook: Boolean = false
    /**
     * When true, the district list scrolls to the preselected district after each refresh in
     * getDistrictList.
     */
    var isLocation: Boolean = false

    /**
     * Every call site checks this for null, so choices made before it is set only dismiss the
     * popup.
     */
    private var mOnRegionSelectedListener: OnRegionSelectedListener? = null

    private lateinit var mAdDistrict: DistrictAdapter
    private lateinit var mAdPlate: PlateAdapter

    /**
     * Order matters: initEvent attaches click listeners to the adapters that initView creates.
     */
    init {
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        mView.findViewById<RecyclerView>(R.id.mRvDistrict)
            .layoutManager = LinearLayoutManager(context)
        mAdDistrict = DistrictAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvDistrict)
            .adapter = mAdDistrict

        mView.findViewById<RecyclerView>(R.id.mRvBlock).layoutManager =
            LinearLayoutManager(context)
        mAdPlate = PlateAdapter()
        mView.findViewById<RecyclerView>(R.id.mRvBlock).adapter = mAdPlate
        // With type 1 only the district list is used, so the view with id frameLayout is hidden.
        if (type == 1) {
            mView.findViewById<FrameLayout>(R.id.frameLayout).visibility = View.GONE
        }
    }

    private fun initEvent() {
        // Tapping the mViewEmpty area closes the popup without reporting a selection.
        mView.findViewById<View>(R.id.mViewEmpty)
            .setOnClickListener { dismiss() }
        // Selection is single: every district is cleared before the tapped one is marked, and the
        // plate list is emptied so plates of the previous district do not stay visible while new
        // ones load.
        mAdDistrict.setOnItemClickListener { _, _, position ->
            district = mAdDistrict.getItem(position)
            if (district != null) {
                for (item in mAdDistrict.data) {
                    item.isSelect = false
                }
                district!!.isSelect = true
                mAdDistrict.notifyDataSetChanged()
                //点击区域 重置板块
                mAdPlate.data.clear()
                mAdPlate.notifyDataSetChanged()
                //不限，直接返回。
                if (district!!.title == "不限") {
                    if (mOnRegionSelectedListener != null) {
                        mOnRegionSelectedListener!!.onSelected(district!!, null)
                    }
                    dismiss()
                    return@setOnItemClickListener
                }
                if (type == 1) {
                    if (mOnRegionSelectedListener != null) {
                        mOnRegionSelectedListener!!.onSelected(district!!, null)
                    }
                    dismiss()
                    return@setOnItemClickListener
                }
                // The loading label stays visible until handleBlockData's success callback hides
                // it; on failure its text becomes "加载失败" instead.
                mView.findViewById<TextView>(R.id.mTvLoadingPlate).visibility =
                    View.VISIBLE
                mView.findViewById<TextView>(R.id.mTvLoadingPlate).text =
                    "加载中..."
                handleBlockData()
            }
        }
        // Reports the current district together with the tapped plate; plates are only listed
        // after handleBlockData has read a district, set either by a district click or by
        // addDistrictItem preselecting one.
        mAdPlate.setOnItemClickListener { _, _, position ->
            val item = mAdPlate.getItem(position)
            if (item != null) {
                for (item in mAdPlate.getData()) {
                    item.isSelect = false
                }
                item.isSelect = true

                mAdPlate.notifyDataSetChanged()
                if (mOnRegionSelectedListener != null) {
                    mOnRegionSelectedListener!!.onSelected(district!!, item)
                }
                dismiss()
            }
        }
    }

    private fun initData() {
    }

    /**
     * DistrictAdapter and PlateAdapter bind the same way: the row layout's root is a TextView
     * showing the title, and its isSelected state mirrors Item.isSelect.
     */
    private inner class DistrictAdapter :
        BaseQuickAdapter<Item, BaseViewHolder>(R.layout.module_demand_item_region_filter) {
        override fun convert(helper: BaseViewHolder, item: Item) {
            (helper.itemView as TextView).text = item.title
            helper.itemView.isSelected = item.isSelect
        }
    }

    private inner class PlateAdapter :
        BaseQuickAdapter<Item, BaseViewHolder>(R.layout.module_demand_item_region_filter) {
        override fun convert(helper: BaseViewHolder, item: Item) {
            (helper.itemView as TextView).text = item.title
            helper.itemView.isSelected = item.isSelect
        }
    }

    /**
     * Rebuilds the district list on every showAsDropDown. In the company branch only districts
     * whose PKDistrict also appears in the company list are added, in company-list order; for
     * example company keys [5, 2] with districts [2, 3, 5] yield 5 then 2, and a key repeated in
     * the company list is added twice.
     */
    private fun getDistrictList() {
        val districts = ArrayList<Item>()
        if (Session.getEnabledPriCommunity() && !isHook) {
            CompanyDistrictHelper.instance
                .getCompanyDistrict(object : CompanyDistrictHelper.OnFetchCompanyDistrictListener {
                    override fun onSuccess(
                        districtList: List<DistrictsEntity>,
                        companyDistrictList: List<CompanyDistrictsEntity>
                    ) {
                        companyDistrictList.forEach { company ->
                            districtList.forEach {
                                if (company.PKDistrict == it.PKDistrict) {
                                    addDistrictItem(
                                        it.District,
                                        it.getPKDistrict().toString(),
                                        districts
                                    )
                                }

                            }

                        }
                    }

                    override fun onFailure() {
                        ToastUtils.showWarnMsg(context, "获取失败")
                    }
                })
        } else {
            DistrictHelper.instance.getDistrictList(object :
                DistrictHelper.OnFetchDistrictListener {
                override fun onSuccess(list: List<DistrictsEntity>) {
                    list.forEach {
                        addDistrictItem(it.District, it.getPKDistrict().toString(), districts)
                    }
                }

                override fun onFailure() {
                    ToastUtils.showWarnMsg(context, "获取失败")
                }

            })
        }
        //是否不限被选择
        var unlimit = 0
        districts.forEach {
            if (it.isSelect) {
                unlimit++
            }
        }
        //加入不限
        districts.add(0, Item("不限", "", unlimit == 0))
        //刷新列表
        mAdDistrict.replaceData(districts)
        if (unlimit == 0) {
            //清空板块
            mAdPlate.replaceData(ArrayList())
        }

        if (isLocation) {
            scrollToSelectedPosition()
        }

    }

    /**
     * Appends one district. The one whose key equals params.pKDistrict is marked selected and
     * becomes the current district. Unless type is 1, its plates are also fetched right away, so a
     * saved filter reopens with both levels filled in.
     */
    private fun addDistrictItem(
        districtName: String,
        pkDistrict: String,
        districts: ArrayList<Item>
    ) {
        if (pkDistrict == params.pKDistrict) {
            district = Item(districtName, pkDistrict, true)
            districts.add(district!!)
            if (type == 1) {
                return
            }
            handleBlockData()
        } else {
            districts.add(
                Item(
                    districtName,
                    pkDistrict,
                    false
                )
            )
        }
    }


    /**
     * Fetches plates of the current district, choosing the helper with the same Session and isHook
     * test as getDistrictList; the company branch also passes Session.getPKCompany(). Both success
     * handlers build the same list: "不限" first, then one row per block, marked when its PKBlock
     * equals params.pKBlock.
     */
    private fun handleBlockData() {
        val pkDistrict = district!!.value.toString()
        // An empty key, as on the "不限" district entry, leaves nothing to fetch.
        if (TextUtils.isEmpty(pkDistrict)) return

        if (Session.getEnabledPriCommunity() && !isHook) {
            CompanyBlockHelper.instance.getCompanyBlockList(
                context,
                pkDistrict,
                Session.getPKCompany(),
                object : OnFetchBlockListener {
                    override fun onSuccess(list: List<IBlock>) {
                        val plates = ArrayList<Item>()
                        val selected = initUnlimitedSelected(pkDistrict)
                        plates.add(Item("不限", "", selected))

                        for (plate in list) {
                            val title = plate.getBlockName()
                            val data = plate.getPKBlock()
                            val isSelect =
                                plate.getPKBlock() == params.pKBlock
                            plates.add(Item(title, data, isSelect))
                        }
                        mAdPlate.replaceData(plates)
                        mView.findViewById<TextView>(R.id.mTvLoadingPlate).visibility = View.GONE
                    }

                    override fun onFailure() {
                        mView.findViewById<TextView>(R.id.mTvLoadingPlate).text = "加载失败"
                    }

                    override fun onStart() {
                    }

                },
            )
        } else {
            BlockHelper.instance.getBlockList(context, pkDistrict, object : OnFetchBlockListener {
                override fun onSuccess(list: List<IBlock>) {
                    val plates = ArrayList<Item>()
                    val selected = initUnlimitedSelected(pkDistrict)
                    plates.add(Item("不限", "", selected))

                    for (plate in list) {
                        val title = plate.getBlockName()
                        val data = plate.getPKBlock()
                        val isSelect =
                            plate.getPKBlock() == params.pKBlock
                        plates.add(Item(title, data, isSelect))
                    }
                    mAdPlate.replaceData(plates)
                    mView.findViewById<TextView>(R.id.mTvLoadingPlate).visibility = View.GONE
                }

                override fun onFailure() {
                    mView.findViewById<TextView>(R.id.mTvLoadingPlate).text = "加载失败"

                }

                override fun onStart() {
                }

            })
        }

    }

    fun setOnRegionSelectedListener(listener: OnRegionSelectedListener) {
        mOnRegionSelectedListener = listener
    }

    /**
     * Marks the first district row, which after getDistrictList is the "不限" entry, scrolls to the
     * top and empties the plates. The district field and params are left as they are, so the next
     * showAsDropDown preselects from params again.
     */
    fun clearSelected() {
        for (item in mAdDistrict.getData()) {
            item.isSelect = false
        }
        if (mAdDistrict.data.size > 0) {
            mAdDistrict.data[0].isSelect = true
        }
        mAdDistrict.notifyDataSetChanged()
        mView.findViewById<RecyclerView>(R.id.mRvDistrict).scrollToPosition(0)

        mAdPlate.data.clear()
        mAdPlate.notifyDataSetChanged()
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        // The district list is fetched after the popup is shown, so each opening reflects the
        // current params.
        getDistrictList()
    }

    /**
     * Returns when no district is set; otherwise scrolls to that district's index in the adapter
     * data.
     */
    private fun scrollToSelectedPosition() {
        if(district == null){
            return
        }
        mView.findViewById<RecyclerView>(R.id.mRvDistrict)
            .scrollToPosition(mAdDistrict.data.indexOf(district))

    }

    /**
     * The plate "不限" row is marked only when the filter targets this district with no block; for
     * example pKDistrict "12" with an empty pKBlock gives true for district "12" and false for
     * "13".
     */
    private fun initUnlimitedSelected(mPKDistrict: String): Boolean {
        return params.pKDistrict == mPKDistrict
                && TextUtils.isEmpty(params.pKBlock)
    }

}
