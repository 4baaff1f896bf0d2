/*
 * A house-list fragment that reuses the inherited list loading and adapter, but gives an item tap
 * a different meaning for each integer mode `from`, read from the parent fragment's arguments.
 * Depending on the mode, a tap opens an image, poster, share, detail or video screen, or returns
 * the chosen house to the calling activity as a result. It can also request house detail through
 * the view model before entering the AI screen, or toggle the house in a selection capped at 12.
 * refreshData loads a page and marks houses already in that selection before passing them to
 * handleData. On submit the selection is posted over EventBus, and a detail-back event of type 14
 * returns the last tapped house.
 */
package com.dalvedor.module.biz.house.list.pick

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.delegate.HouseDelegate
import com.dalvedor.module.biz.house.housedetail.viewmodel.HouseDetailViewModel
import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.DouyinHouse
import com.dalvedor.module.sdk.domain.model.HouseDetailBackEvent
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.ContractPermissionManager
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.activity.visit.RefreshHouseEvent
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitModel
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.toast

import java.io.Serializable
import java.util.Locale
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HousePickMultipleInnerFragment : HouseListInnerFragment() {

    /**
     * Last tapped item, overwritten on every item click before the mode branch runs;
     * onHouseDetailBackEvent returns whatever this holds when its event arrives.
     */
    private var house = HouseListEntity()

    /**
     * Mode code; no tap branch matches 0, 1 or 7, so in those modes (or any other unmatched value)
     * taps do nothing.
     */
    private var from: Int = 0

    /**
     * Created on first use and scoped to this fragment; only mode 11 calls getDetail, and the
     * observer set up in initView handles the result.
     */
    private val detailViewModel by lazy {
        ViewModelProvider(this).get(HouseDetailViewModel::class.java)
    }

    /**
     * Houses selected in mode 10. It is seeded from the parent's "housesEntityList" argument,
     * changed by selectHouseFromTakeLook, used by refreshData to pre-mark loaded rows, and posted
     * by submitVisitList.
     */
    private var mTakeLookList = ArrayList<HouseListEntity>()

    private val houseDelegate by lazy {
        HouseDelegate()
    }

    override fun initView() {
        super.initView()
        // Bundle.getInt yields 0 for a missing key, so the 2 fallback applies only when the parent
        // fragment or its arguments are null.
        from = parentFragment?.arguments?.getInt("from") ?: 2
        if (from == 9) {
            mHouseScreeningLayout.visibility = View.VISIBLE
        } else {
            mHouseScreeningLayout.visibility = View.GONE
        }

        // Mode 10 also calls initTakeLookText, which shows the submit button and count label and
        // re-shows the screening layout.
        if (from == 10) {
            mTakeLookList = (parentFragment?.arguments?.getSerializable("housesEntityList")
                ?: ArrayList<HouseListEntity>()) as ArrayList<HouseListEntity>
            initTakeLookText()
        }
        // The image-route calls for modes 2 and 3 get the same arguments except for this flag: 4
        // in mode 3, 0 otherwise.
        val pickFlag = if (from == 3) 4 else 0

        requireView().findViewById<TextView>(R.id.mBtSubmit).setOnClickListener {
            submitVisitList()
        }

        // Hides the loading indicator that mode 11 shows. With error 0 it enters the AI screen
        // with the loaded detail and closes the activity; on a null result or non-zero error it
        // only shows a toast and the picker stays open.
        detailViewModel.detailLiveData.observe(this) { entity ->
            hideLoading()
            if (entity != null && entity.error == 0) {
                houseDelegate.enterAI(
                    entity.houseDetailResponse,
                    HouseType.valueOf(houseType)
                )
                mActivity.finish()
            } else {
                "获取数据有误，请重试".toast()
            }
        }
        houseListAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = houseListAdapter.data[position] as HouseListEntity
            house = entity
            when (from) {
                2 -> {
                    val builder = HouseImageRouteBuilder(
                        houseType,
                        house.PKHouse,
                        null,
                        from,
                        12,
                        pickFlag
                    )
                    Launcher.enterHouseImageActivity(mActivity, builder)
                }
                3 -> {
                    // Mode 3 checks AddHouseImage permission against the owner id parsed as a
                    // UUID; without it, a toast is shown and the route is not opened.
                    if (!DalvedorPermission.hasPermission(PermissionType.AddHouseImage, UUID.fromString(house.pkUserOwner))) {
                        ToastUtils.showShortMsg(activity, "没有权限")
                        return@setOnItemClickListener
                    }

                    val builder = HouseImageRouteBuilder(
                        houseType,
                        house.PKHouse,
                        null,
                        from,
                        12,
                        pickFlag
                    )
                    Launcher.enterHouseImageActivity(mActivity, builder)
                }
                4 -> {
                    // Modes 4, 5 and 6 finish the hosting activity right after launching, so the
                    // picker is not left behind the new screen.
                    Launcher.enterHousePosterActivity(
                        house.PKHouse,
                        house.PKHouseDeal,
                        Session.getPKUser(),
                        HouseType.valueOf(houseType)
                    )
                    mActivity.finish()
                }
                5 -> {
                    Launcher.enterMultipleImageShareActivity(
                        house.PKHouse,
                        house.PKHouseDeal,
                        Session.getPKUser(),
                        HouseType.valueOf(houseType)
                    )
                    mActivity.finish()
                }
                6 -> {
                    Launcher.enterHouseDetail(
                        HouseType.valueOf(houseType),
                        house.PKHouse,
                        house.PKHouseDeal,
                        12
                    )
                    mActivity.finish()
                }
                8 -> {
                    // The house is accepted if it has either a video or an index image. For
                    // example, HasVideo 0 with HasIndexImage 1 passes; only both not equal to 1 is
                    // rejected.
                    if (entity.HasVideo != 1 && house.HasIndexImage != 1) {
                        ToastUtils.showWarnMsg(activity, "该房源没有视频或图片")
                        return@setOnItemClickListener
                    }

                    Launcher.enterDouyinSelectVideo(DouyinHouse.from(house))
                }
                9 -> {
                    selectHouseFromContract(entity)
                }
                10 -> {
                    selectHouseFromTakeLook(entity)
                }
                11 -> {

                    // The observer registered above hides this loading indicator when getDetail
                    // delivers.
                    showLoading()
                    val type = HouseType.valueOf(houseType)
                    val pkHouse = house.PKHouse
                    val pkDeal = house.PKHouseDeal

                    detailViewModel.getDetail(type, pkHouse, pkDeal)
                }
                else -> {}
            }
        }
        resetData(false)
    }

    /**
     * Sets the label to the current count, e.g. three preselected houses give "(3/12)";
     * selectHouseFromTakeLook keeps it in step afterwards.
     */
    private fun initTakeLookText() {
        requireView().findViewById<TextView>(R.id.mBtSubmit).visibility = View.VISIBLE
        mHouseScreeningLayout.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.mBtSubmit).text =
            "确定(${mTakeLookList.size}/12)"
    }

    /**
     * Loads page pageIndex with the current query after setting its houseType; duration and
     * eventId are not used here. Only an ok response with non-null data reaches handleData. The
     * third argument is the count not yet on this page, e.g. totalCount 30 with 10 rows returned
     * gives 20.
     */
    override fun refreshData(isReset: Boolean, showHouseCount: Boolean, duration: Boolean, eventId: Int) {
        val isTakeLook = from == 10
        queryMap.houseType = houseType
        houseListApi.getHouseList(pageIndex, queryMap.toQueryMap())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { bean ->
                if (bean.isOk) {
                    val data = bean.data
                    if (data != null) {
                        val nowCheckList = ArrayList(data.houseList)
                        // Rows are matched by PKHouse rather than by object, so selections made
                        // earlier are shown as selected again on freshly loaded entities.
                        for (modelVisit in mTakeLookList) {
                            for (houseModel in nowCheckList) {
                                if (houseModel.PKHouse == modelVisit.PKHouse) {
                                    houseModel.isSelectOn = true
                                }
                            }
                        }
                        handleData(
                            isReset, nowCheckList,
                            data.totalCount - nowCheckList.size,
                            toastHouseCount = showHouseCount,
                            isFromTakeLook = isTakeLook
                        )
                    }
                }
            }
            .subscribe(RxKtSchedulers.observable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseSearchMessageEvent(event: HouseSearchEvent) {
        // Only search events with source type 22 trigger a keyword refresh here.
        if (event.sourceType == 22) {
            dealKeywordRefresh(event)
        }
    }

    /**
     * Three checks run in order. When Constants.isBeijingRunfeng() is false, the user needs
     * ContractSearchAll or confidential-info access for this house. A house number is then
     * required. Only after both pass is the confirm dialog shown.
     */
    private fun selectHouseFromContract(house: HouseListEntity) {
        if (!Constants.isBeijingRunfeng()) {
            //判断是否有查看所有合同的权限
            if (!DalvedorPermission.hasPermission(PermissionType.ContractSearchAll)) {
                //判断是否有查看房源保密信息的权限
                if (!ContractPermissionManager.isWatchHouseInfo(
                        house.Modifier,
                        HouseType.valueOf(houseType),
                        house.PKUserOwner,
                        false
                    )
                ) {
                    permissionInsufficientTip("没有查看房源保密信息的权限\n无法新建合同")
                    return
                }
            }
        }

        if (TextUtils.isEmpty(house.HouseNumber)) {
            permissionInsufficientTip("该房源未设置房源编号，无法进行签约")
            return
        }

        // Type matches when the house's type equals this list's type. State counts as valid when
        // businessState is 3 or lower. Both flags choose the dialog text and what the negative
        // button does.
        val isTypeExclusive = house.houseType == houseType
        val isStateExclusive = house.businessState <= 3
        val description = StringBuilder()
            .apply {
                append(house.Community)
                append(",")
                append(String.format(Locale.CHINA, "%d室%d厅%d卫", house.RoomCount, house.HallCount, house.ToiletCount))
            }
        val dialog = AlertDialogFragment.newInstance("选择房源", description.toString(),
            object :AlertDialogFragment.OnButtonClickListener {

                override fun onPositiveClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()

                    // Confirming returns the house as the Serializable "houseModel" extra with
                    // RESULT_OK and closes the activity.
                    val intent = Intent()
                    intent.putExtra(
                        "houseModel", house as Serializable
                    )
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }

                override fun onNegativeClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()

                    // Only when type and state both match does the negative button read as house
                    // detail. It opens the detail screen with code 14, and a later detail-back
                    // event of type 14 then returns the same house through onHouseDetailBackEvent.
                    if (isTypeExclusive && isStateExclusive) {
                        //可以进入房源详情
                        Launcher.enterHouseDetail(
                            HouseType.valueOf(houseType),
                            house.PKHouse, house.PKHouseDeal,
                            14
                        )
                    }
                }
            }
        ).apply {
            onTouchOutside = true
            this.negativeText =  if (isTypeExclusive && isStateExclusive) { "房源详情" } else { "取消" }
            this.negativeColor = R.color.theme_color
            // The description passed to newInstance is replaced in the dialog's arguments. A
            // matching type with valid state keeps the community/room text. A matching type with
            // state above 3 (say 5) warns about the state. A mismatched type with valid state
            // warns about the type, and both mismatched warns about both.
            when {
                //房源类型一致
                isTypeExclusive -> {
                    if (isStateExclusive) {
                        arguments?.putString("description", description.toString())
                    } else {
                        arguments?.putString("description",
                            "该房源状态为“${DataCache.getBusinessState("Deal",house.businessState)}”，是否确定选择此房源？")
                    }
                }
                //房源类型不一致，状态有效
                isStateExclusive -> {
                    arguments?.putString("description",
                        "该房源类型为“${HouseType.valueOf(house.houseType).typeName}”，是否确定选择此房源？")
                }
                else -> {
                    arguments?.putString("description",
                        "该房源类型为“${HouseType.valueOf(house.houseType).typeName}”，状态为“${DataCache.getBusinessState("Deal",house.businessState)}”，是否确定选择此房源？")
                }
            }
        }
        dialog.show(parentFragmentManager, "simple_alert_dialog")
    }

    private fun selectHouseFromTakeLook(house: HouseListEntity) {
        // The cap blocks only adding: at 12 selected, tapping an unselected house is refused, but
        // tapping a selected one still removes it, leaving 11.
        if (mTakeLookList.size >= 12 && !house.isSelectOn) {
            ToastUtils.showShortMsg(context, "最多添加12条")
            return
        }
        house.isSelectOn = !house.isSelectOn
        if (!house.isSelectOn) {
            mTakeLookList.remove(house)
        } else {
            mTakeLookList.add(house)
        }
        // Redraws the whole list so the changed selection mark shows, then refreshes the count
        // label.
        houseListAdapter.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.mBtSubmit).text =
            "确定(${mTakeLookList.size}/12)"
    }

    private fun submitVisitList() {
        // An empty selection shows a toast and keeps the screen open. Otherwise the event carries
        // both the converted visit models and the raw selection list.
        if (mTakeLookList.isEmpty()) {
            ToastUtils.showShortMsg(context, "请选择房源")
            return
        }
        val arrayList = getHouseList(mTakeLookList)
        EventBus.getDefault().post(RefreshHouseEvent(arrayList, mTakeLookList))
        activity?.finish()
    }

    /**
     * Builds one visit model per house in the same order. Null image, community and direction
     * strings become "", prices are converted to Double, and a fixed -1 fills one position.
     */
    private fun getHouseList(nowCheckList: ArrayList<HouseListEntity>): ArrayList<HouseVisitModel> {
        val houseList = ArrayList<HouseVisitModel>()
        for (houseModel in nowCheckList) {
            houseList.add(
                HouseVisitModel(
                    houseModel.VRImagePath ?: "",
                    houseModel.VideoImagePath ?: "",
                    houseModel.IndexImagePath ?: "",
                    houseModel.HouseNumber,
                    houseModel.Community ?: "",
                    houseModel.AreaTotal,
                    houseModel.roomCount,
                    houseModel.HallCount,
                    houseModel.ToiletCount,
                    houseModel.Direction ?: "",
                    houseModel.HouseType,
                    houseModel.RentPrice.toDouble(),
                    houseModel.RentPriceUnit,
                    houseModel.PriceTotal.toDouble(),
                    -1,
                    houseModel.PKHouse,
                    houseModel.PKHouseDeal
                )
            )
        }
        return houseList
    }

    //没有权限的提示
    private fun permissionInsufficientTip(description: String) {
        // Shows a single-button notice: the negative button is hidden and its callback does
        // nothing.
        AlertDialogFragment.newInstance(null, description,
            object :AlertDialogFragment.OnButtonClickListener {
                override fun onPositiveClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: AlertDialogFragment) {
                }
            }
        ).apply {
            negativeVisibility = false
        }.show(parentFragmentManager, "simple_alert_dialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseDetailBackEvent(event: HouseDetailBackEvent) {
        // Acts only on type 14, which matches the code used when the contract-pick dialog opens
        // house detail.
        if (event.type == 14) {
            val intent = Intent()
            intent.putExtra(
                "houseModel", house as Serializable
            )
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }
}
