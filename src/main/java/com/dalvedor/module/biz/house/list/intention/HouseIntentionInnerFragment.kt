/*
 * Lists houses a user can add as intended houses for one demand, which is read from the parent
 * fragment's arguments. Houses already intended for that demand are removed from every page the
 * server returns, and the total count is lowered to match. Tapping a house opens a dialog that
 * either stores it as a local intention or opens its detail screen. An intention-change event
 * reloads the intended set and resets the list, and search events from source 19 refresh the
 * keyword.
 */
package com.dalvedor.module.biz.house.list.intention

import android.text.TextUtils
import android.view.View
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.biz.house.list.IntentionHouseChangeSuccess
import com.dalvedor.module.biz.house.list.main.HouseListResponse
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import java.util.Objects
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 * 需求求意向房源单页面
 */
class HouseIntentionInnerFragment : HouseListInnerFragment() {
    /**
     * Assigned in initData, so any use before that throws.
     */
    lateinit var demandModel: DemandModel
    /**
     * PKHouseDeal values already intended for the demand; refreshData checks each result against
     * this list.
     */
    private val pkIntendedHouse = mutableListOf<String>()

    override fun initView() {
        super.initView()
        mHouseScreeningLayout.visibility = View.GONE
    }

    override fun initData() {
        super.initData()

        // Throws NullPointerException with this message if the parent or its argument is missing;
        // the cast fails if the value is not a DemandModel.
        demandModel = Objects.requireNonNull(
            parentFragment?.arguments?.getSerializable("demandModel"),
            "null cannot be cast to non-null type com.dalvedor.module.sdk.domain.model.DemandModel"
        ) as DemandModel
        resetIntendedHouse()
    }

    private fun resetIntendedHouse() {
        pkIntendedHouse.clear()
        // The intended list is reloaded before resetData, so the first page requested is filtered
        // against the fresh set; businessState is set to -2 on every reset.
        pkIntendedHouse.addAll(HouseIntentionListActivity.getIntendedHouse(demandModel.PKCompanyDemand.toString()))
        queryMap.businessState = -2
        resetData(false)
    }

    override fun initEvent() {
        super.initEvent()
        houseListAdapter.setOnItemClickListener { _, _, position ->
            showDialog(houseListAdapter.data[position])
        }
    }

    private fun showDialog(house: HouseListEntity) {
        // The positive button saves the intention for this demand, with the deal key converted to
        // a UUID; the negative button opens the house's detail screen and passes the demand along.
        DalvedorMaterialDialog.Builder(mActivity)
            .title("添加意向房源")
            .isCancelable(true)
            .content(
                "${house.Community} ${house.RoomCount}室${house.HallCount}厅${house.ToiletCount}卫"
            )
            .positiveText("确定")
            .negativeText("房源详情")
            .onPositive { _ ->
                HouseIntentionListActivity.addLocalIntention(
                    mActivity,
                    demandModel.PKCompanyDemand,
                    UUIDs.convertStringToUUID(house.PKHouseDeal),
                    houseType = house.HouseType
                )
            }.onNegative { _ ->
                Launcher.enterHouseDetailSelectIntentionHouse(
                    HouseType.valueOf(house.HouseType),
                    house.PKHouse,
                    house.pkHouseDeal,
                    2,
                    demandModel
                )
            }
            .build().show()
    }

    override fun refreshData(
        isReset: Boolean,
        showHouseCount: Boolean,
        duration: Boolean,
        eventId: Int
    ) {
        // The loading view is shown only for a reset and hidden in doOnTerminate only in the same
        // case, so loading later pages shows no spinner.
        if (isReset) showLoading()
        houseListApi.getHouseList(pageIndex, queryMap.toQueryMap())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // When the response is not OK, handleData is skipped and the list stays as it was;
                // !! throws if the data or its house list is null.
                if (it.isOk) {
                    val list = it.data!!.houseList!!.toMutableList()
                    var totalCount = it.data!!.totalCount
                    //移除已经成为意向的房源
                    val iterator = list.iterator()
                    // For example, a page of 20 houses with totalCount 50, 3 of them already
                    // intended, passes 17 houses and 47 to handleData.
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        pkIntendedHouse.forEach { pk ->
                            if (TextUtils.equals(pk, item.PKHouseDeal)) {
                                iterator.remove()
                                totalCount--
                            }
                        }
                    }
                    handleData(isReset, list, totalCount)
                }
            }
            .doOnTerminate {
                if (isReset) hideLoading()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusMessage(event: IntentionHouseChangeSuccess) {
        // When an intention changes elsewhere, the newly added house disappears from this list.
        resetIntendedHouse()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseSearchMessageEvent(event: HouseSearchEvent) {
        // Only search events from source 19 are handled; any other sourceType is ignored.
        if (event.sourceType == 19) {
            dealKeywordRefresh(event)
        }
    }
}
