/*
 * Lets the user check up to 20 houses from an incoming list, then either open a preview of them
 * or, for the visit entrance, hand them back to the caller. initView reads intent extras through
 * ARouter injection, removes already-selected houses from the list, builds HouseCollectAdapter
 * over it and wires the bottom button by entrance. searchHouse opens SingleHouseAddActivity with
 * request code 0, and onActivityResult puts the returned houses at the front and checks them
 * again.
 */
package com.dalvedor.module.biz.house.houseposter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.houseposter.adapter.HouseCollectAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.extensions.setCanEditable
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.activity.visit.RefreshHouseEvent
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitModel
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

import kotlinx.android.synthetic.main.module_house_activity_house_collect.*

import org.greenrobot.eventbus.EventBus

class HouseCollectActivity : BaseLoadingActivity() {
    /**
     * Assigned only in initView; searchHouse, setTitle and the click handlers all read it, so none
     * of them may run before initView has built it.
     */
    lateinit var mAdapter: HouseCollectAdapter

    @JvmField
    var list: ArrayList<HouseListEntity>? = null
    @JvmField
    var selectList: ArrayList<HouseListEntity>? = null
    @JvmField
    var entrance: Int = 0
    @JvmField
    var houseType: Int = HouseType.Second.value
    @JvmField
    var pkCompanyDemand: String = ""
    @JvmField
    var queryMap: HouseListQueryMap = HouseListQueryMap()
    @JvmField
    var searchText = "筛选"

    /**
     * Values for entrance; only COLLECT, HOUSE_LIST, VISIT and INTENTION change behaviour here,
     * and the rest fall to the default branches.
     */
    companion object {
        const val SINGLE = -1
        const val HOUSE_LIST = 0
        const val COLLECT = 1
        const val INTENTION = 2
        const val RANK = 3
        const val MAP = 4
        const val VISIT = 5

        /**
         * Set from the injected pkCompanyDemand on each initView, so it holds the value of the
         * most recently opened screen and can be read without an instance.
         */
        var PK_COMPANY_DEMAND = ""
    }

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_house_collect
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // Must run first: until it does, entrance, houseType, list and the rest keep their
        // defaults, e.g. entrance 0 would take the HOUSE_LIST branch.
        ARouter.getInstance().inject(this)
        PK_COMPANY_DEMAND = pkCompanyDemand
        // hasFilter goes to the adapter; COLLECT and other entrances give true, while HOUSE_LIST
        // and VISIT give true only when the query map is not default, isOverdue is not -1 or
        // sortedMode is not 0.
        val hasFilter = when (entrance) {
            COLLECT -> {
                mTitleSearchBar.visibility = View.GONE
                mTitleBar.setMenuText("添加")
                mTitleBar.setOnMenuClickListener {
                    SharePrefManager.setEnableSearchAllInCollectEntrance(true)
                    searchHouse()
                }
                true
            }
            HOUSE_LIST, VISIT -> {
                val filtered = !queryMap.isDefault() || queryMap.isOverdue != -1 || queryMap.sortedMode != 0
                mTitleSearchBar.visibility = View.VISIBLE
                mTitleSearchBar.etSearchBar.hint = "经纪人/电话/小区/编号/门牌"
                mTitleSearchBar.etSearchBar.setCanEditable(false)
                mTitleSearchBar.etSearchBar.setOnShakeLessClickListener { searchHouse() }
                filtered
            }
            else -> true
        }
        if (list.isNullOrEmpty()) {
            val houseTypeStr = when (houseType) {
                HouseType.Rent.value -> "租房"
                HouseType.Second.value -> "二手房"
                HouseType.New.value -> "新房"
                else -> "该类型"
            }
            ivEmpty.visibility = View.VISIBLE
            tvEmpty.visibility = View.VISIBLE
            tvEmpty.text = java.lang.String.format(getString(R.string.house_list_empty), houseTypeStr)
            mBtCollect.text = "添加"
            mBtCollect.setOnClickListener { searchHouse() }
        } else {
            setCollectClickEvent()
        }
        // Runs after the empty check so null and empty lists share the empty-state UI, and
        // guarantees the non-null list that the adapter and the later addAll rely on.
        if (list == null) list = ArrayList()
        // Removes from list the first entry whose PKHouse matches each selected house, e.g. list
        // [A, B, C] with selectList [B] leaves [A, C]; the selected houses then reach the adapter
        // through addCheckHouse.
        if (selectList != null) {
            for (houseModel in selectList!!) {
                val iterator = list!!.iterator()
                while (iterator.hasNext()) {
                    val data = iterator.next()
                    if (data.PKHouse == houseModel.PKHouse) {
                        iterator.remove()
                        break
                    }
                }
            }
        }
        mAdapter = HouseCollectAdapter(list!!, hasFilter)
        if (selectList != null) {
            mAdapter.addCheckHouse(0, selectList!!)
        }
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onClick(list: ArrayList<HouseListEntity>) {
                setTitle()
            }
        })
        mRvCollect.layoutManager = LinearLayoutManager(this)
        mRvCollect.adapter = mAdapter
        setTitle()
        // Runs after the empty-state branch, so for VISIT this confirm handler replaces whichever
        // button handler was set above.
        if (entrance == VISIT) {
            mBtCollect.text = "确定"
            mBtCollect.setOnClickListener(View.OnClickListener {
                val nowCheckList = mAdapter.checkList
                // Accepts 1 to 20 checked houses; otherwise a toast shows and the screen stays
                // open, else the converted models and the raw entities are posted together before
                // finishing.
                if (nowCheckList.size == 0) {
                    ToastUtils.showShortMsg(this, "请选择房源")
                    return@OnClickListener
                }
                if (nowCheckList.size > 20) {
                    ToastUtils.showShortMsg(this, "最多添加20条")
                    return@OnClickListener
                }
                val list = getHouseList(nowCheckList)
                EventBus.getDefault().post(RefreshHouseEvent(list, nowCheckList))
                finish()
            })
        }
        TrackManager.addPath(mTitleBar.getTitleText())
    }

    /**
     * Converts each checked entity to a HouseVisitModel in the same order, turning RentPrice and
     * PriceTotal into Double and passing a fixed -1 in the slot before PKHouse.
     */
    private fun getHouseList(nowCheckList: ArrayList<HouseListEntity>): ArrayList<HouseVisitModel> {
        val list = ArrayList<HouseVisitModel>()
        for (data in nowCheckList) {
            with(data) {
                list.add(HouseVisitModel(
                        VRImagePath,
                        VideoImagePath,
                        IndexImagePath,
                        HouseNumber,
                        Community,
                        AreaTotal,
                        roomCount,
                        HallCount,
                        ToiletCount,
                        Direction,
                        HouseType,
                        RentPrice.toDouble(),
                        RentPriceUnit,
                        PriceTotal.toDouble(),
                        -1,
                        PKHouse,
                        PKHouseDeal
                ))
            }
        }
        return list
    }

    /**
     * Used when the list has houses and the entrance is not VISIT; an empty check list only shows
     * a toast, otherwise the click is tracked and the preview opens with the current houseType,
     * entrance and checked houses.
     */
    private fun setCollectClickEvent() {
        mBtCollect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                TrackUtil.add(1)
                if (mAdapter.checkList.size == 0) {
                    ToastUtils.showCenterShortToast(this@HouseCollectActivity, getString(R.string.house_collect_toast_choose))
                    return
                }
                TrackManager.addPathThenCreateEvent(v, 1, null)
                Launcher.enterHousePreviewActivity(houseType, entrance, mAdapter.checkList, false)
            }
        })
    }

    /**
     * Refuses at 20 or more checked, since nothing more may be added; the checked list is passed
     * as both the current and the original selection.
     */
    private fun searchHouse() {
        val mCheckList: ArrayList<HouseListEntity> = mAdapter.checkList
        if (mCheckList.size >= 20) {
            ToastUtils.showShortMsg(this, "最多添加20条")
            return
        }
        SingleHouseAddActivity.entryActivity(
                this,
                houseType,
                entrance,
                mCheckList,
                1,
                originalList = mCheckList,
                requestCode = 0
        )
    }

    /**
     * The count is formatted as "(n/20)", e.g. a rent list with 3 checked houses shows 租房 (3/20);
     * INTENTION uses its own label whatever houseType is.
     */
    private fun setTitle() {
        if (entrance == INTENTION) {
            mTitleBar.setTitleText(String.format("意向 %s", "(" + mAdapter.checkList.size + "/20)"))
        } else {
            val type: String = when (houseType) {
                HouseType.Rent.value -> "租房 %s"
                HouseType.Second.value -> "二手房 %s"
                HouseType.New.value -> "新房 %s"
                else -> "分享房源单 %s"
            }
            mTitleBar.setTitleText(String.format(type, "(" + mAdapter.checkList.size + "/20)"))
        }
    }

    interface OnItemClickListener {
        fun onClick(list: ArrayList<HouseListEntity>)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val houseList = data?.getSerializableExtra("house") as ArrayList<HouseListEntity>

            // 处理好原始列表
            list?.addAll(0, houseList)

            // When houses arrive on an empty screen, hides the empty state and installs the button
            // handler the entrance needs, mirroring the setup in initView.
            if (!list.isNullOrEmpty()) {
                ivEmpty.visibility = View.GONE
                tvEmpty.visibility = View.GONE
                if (entrance == VISIT) {
                    mBtCollect.text = "确定"
                    mBtCollect.setOnClickListener(View.OnClickListener {
                        val nowCheckList = mAdapter.checkList
                        if (nowCheckList.size == 0) {
                            ToastUtils.showShortMsg(this, "请选择房源")
                            return@OnClickListener
                        }
                        if (nowCheckList.size > 20) {
                            ToastUtils.showShortMsg(this, "最多添加20条")
                            return@OnClickListener
                        }
                        val list = getHouseList(nowCheckList)
                        EventBus.getDefault().post(RefreshHouseEvent(list, nowCheckList))
                        finish()
                    })
                } else {
                    mBtCollect.text = "生成房源单"
                    setCollectClickEvent()
                }
            }
            // Passes the returned houses to deleteCheckHouse before adding them back at index 0,
            // then refreshes the title so its count matches mAdapter.checkList after both calls.
            mAdapter.deleteCheckHouse(houseList)
            mAdapter.addCheckHouse(0, houseList)
            setTitle()
        }
    }
}
