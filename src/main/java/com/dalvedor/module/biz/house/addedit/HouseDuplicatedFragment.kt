/*
 * Shows a given list of houses through the base house-list fragment, with screening, loading
 * indicators and refresh turned off, and lets the user delete entries. initView passes the host
 * activity's list to handleData once and wires the adapter listeners. A tap opens the house
 * detail; a long press opens a popup whose only option runs deleteHouseInList. That method checks
 * permission and the refined-decoration flag, asks for confirmation, posts the delete request, and
 * on success removes the row, updates the end-of-list text, deletes the local database copy and
 * posts a HouseListDataRefreshEvent.
 */
package com.dalvedor.module.biz.house.addedit

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.biz.house.list.HouseListAdapter
import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.net.manager.HouseApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.biz.house.list.HouseListDataRefreshEvent
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class HouseDuplicatedFragment : HouseListInnerFragment() {

    /**
     * Replaced on every long press; the popup's own click callback dismisses whichever popup is
     * current.
     */
    private var pop: PopArrowWindow? = null

    override fun initView() {
        super.initView()
        hideLoading()
        hidePlaceHolderLoading()
        // The non-null assertion throws if the base initView left the screening layout unset.
        mHouseScreeningLayout!!.visibility = View.GONE
        // The activity's whole list is handed over once, with its size as the count; refreshData
        // does nothing, so nothing later reloads it.
        this.handleData(
            false,
            (this.activity as HouseDuplicatedActivity).houseListEntity,
            (this.activity as HouseDuplicatedActivity).houseListEntity.size,
            false,
            -1,
            true
        )

        houseListAdapter.showTopStatus = false
        houseListAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val entity: HouseListEntity? = houseListAdapter.getItem(position)
                entity?.let {
                    val type = HouseType.valueOf(entity.houseType)
                    Launcher.enterHouseDetail(type, entity.pkHouse, entity.pkHouseDeal, 1)
                }
            }

        houseListAdapter.setOnItemLongClickListener { adapter, view, position ->
            val entity: HouseListEntity =
                houseListAdapter.getItem(position) ?: return@setOnItemLongClickListener true
            pop = PopArrowWindow(mActivity, listOf("删除"), object : PopArrowView.OnClickListener {
                override fun onClick(index: Int) {
                    if (index == 0) {
                        deleteHouseInList(entity, position)
                    }
                    pop?.dismiss()
                }
            })
            pop?.showAt(view)
            // Returning true consumes the long press.
            return@setOnItemLongClickListener true
        }
        // Only a stored mode of 1 selects rows with images; any other value gives rows without
        // images.
        val isMode: Boolean = SharePrefManager.getHouseListMode() == 1
        houseListAdapter.mode =
            if (isMode) HouseListAdapter.ItemMode.WITH_IMAGE else HouseListAdapter.ItemMode.NO_IMAGE
    }

    /**
     * Left empty so the base class cannot refresh the list and replace the entries handed in by
     * the activity.
     */
    override fun refreshData(
        isReset: Boolean,
        showHouseCount: Boolean,
        duration: Boolean,
        eventId: Int
    ) {
    }

    /**
     * Does nothing but show a toast when the user lacks DeleteHouseDeal permission for the house's
     * owner, or when the house is marked refined decoration (flag 1). Otherwise it asks for
     * confirmation before posting the request. index is the adapter position captured at
     * long-press time.
     */
    internal fun deleteHouseInList(house: HouseListEntity, index: Int) {
        if (!DalvedorPermission.hasPermission(
                PermissionType.DeleteHouseDeal,
                UUIDs.convertStringToUUID(house.pkUserOwner)
            )
        ) {
            "您没有权限删除房源，请联系系统管理员！".toast()
            return
        }
        if (house.isRefinedDecoration == 1) {
            "该房源为精装房，暂不允许删除，请在电脑端将其转为普通二手房后，再删除！".toast()
            return
        }
        DalvedorMaterialDialog.Builder(mActivity)
            .title("注意")
            .content("确定要删除本条房源吗？")
            .negativeText("取消")
            .positiveText("删除")
            .onPositive { _ ->
                //执行删除
                TrackUtil.add(207)
                // The body is a JSON array holding one object, for example
                // [{"houseType":"2","pkHouse":"<id>"}], with both values sent as strings.
                val map = HashMap<String, String>()
                map["houseType"] = house.houseType.toString()
                map["pkHouse"] = house.pkHouse
                val mapList: MutableList<Any> = ArrayList()
                mapList.add(map)
                val body = RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(
                        mapList
                    )
                )
                HouseApiManager.houseClientApi.deleteHouseDeal(body)
                    .compose(RxKtSchedulers.transform(this@HouseDuplicatedFragment))
                    .doOnNext { bean ->
                        if (bean.isOk) {
                            "删除成功！".toast()
                            // Runs only when the response reports success; a failed response shows
                            // a toast and leaves the row in place.
                            houseListAdapter.remove(index)
                            // Counts the rows left after removal; for example, 5 rows with one
                            // deleted reads as a total of 4.
                            commonLoadMoreView.setLoadEndText(
                                "总计" + houseListAdapter.data.size
                                        + "套房源，没有更多了"
                            )
                            houseListAdapter.loadMoreEnd()
                            //从db里删除
                            SQLiteManager.delete(house)
                            //发送事件
                            EventBus.getDefault()
                                .post(HouseListDataRefreshEvent(house.isSaleAndRental == 1))
                        } else {
                            "删除失败！".toast()
                        }
                    }.doOnError { throwable ->
                        "网络异常".toast()
                    }.subscribe(RxKtSchedulers.getObservable())
            }.build().show()
    }
}
