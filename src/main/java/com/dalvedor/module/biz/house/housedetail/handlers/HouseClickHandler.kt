/*
 * Handles the user actions of a house detail screen: the right header button, top, favorite and
 * online toggles, navigation to tracking, visits, keys and photos, sharing, call recordings and
 * approval checks. A toggle runs in a fixed order. The public method checks permission and may ask
 * for confirmation. The private changeXStatus method stores the requested state in a flag, shows
 * the loading dialog and calls the view model. The observer registered in init then reads that
 * flag to pick the message, update houseDetailResponse, notify onChangeListener and rewrite the
 * local cache. The flag must be set before the result arrives, because the observer reads it.
 */
package com.dalvedor.module.biz.house.housedetail.handlers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.dalvedor.android.ui.toast.DalvedorToast
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.delegate.HouseDelegate
import com.dalvedor.module.biz.house.housedetail.viewmodel.HouseDetailViewModel
import com.dalvedor.module.biz.house.housedetail.views.activities.HouseDetailActivity
import com.dalvedor.module.biz.house.list.intention.HouseIntentionListActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.HouseInfo
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntityDao
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingFilesEntity
import com.dalvedor.module.sdk.domain.entity.FavoriteHousesEntity
import com.dalvedor.module.sdk.domain.entity.HouseDetailEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseBasicInfoModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailBackEvent
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.enum_.FromWhereGuardDuration
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.DynamicLauncher
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.activity.visit.RecordPlayHelper
import com.dalvedor.module.sdk.ui.activity.visit.TrackUtils
import com.dalvedor.module.sdk.ui.activity.visit.VirtualRecordService
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitModel
import com.dalvedor.module.sdk.ui.activity.visit.model.TrackModel
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.ui.bottomdialog.PhotoDialogFragment
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module.sdk.utils.PhoneUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil
import com.dalvedor.module.sdk.utils.shareUtil.template.ShareHouseTemplate
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.greendao.query.WhereCondition

/**
 * houseDetailResponse can be replaced from outside and is read at call time by every method, so
 * callers must assign the loaded detail before using the handler; many methods dereference it with
 * !! and throw while it is null.
 */
class HouseClickHandler(internal val activity: HouseDetailActivity, private val rootView: View, internal val houseType: HouseType, var houseDetailResponse: HouseDetailResponse?) {
    /**
     * The TYPE_ values are passed to OnChangeListener, the SUCCESS, FAILED and FULL values are the
     * result types compared in the operLiveData observer, and REQUEST_KEY_MANAGE is the request
     * code used when opening the add-key screen.
     */
    companion object {
        const val TYPE_TOP = "TYPE_TOP"
        const val TYPE_COLLECT = "TYPE_COLLECT"
        const val TYPE_ONLINE = "TYPE_ONLINE"
        const val COLLECT_SUCCESS = "COLLECT_SUCCESS"
        const val COLLECT_FAILED = "COLLECT_FAILED"
        const val TOP_SUCCESS = "TOP_SUCCESS"
        const val TOP_FAILED = "TOP_FAILED"
        const val ONLINE_SUCCESS = "ONLINE_SUCCESS"
        const val ONLINE_FAILED = "ONLINE_FAILED"
        const val COLLECT_FULL = "COLLECT_FULL"
        const val REQUEST_KEY_MANAGE = 10
    }

    /**
     * Called after a successful toggle with the TYPE_ constant and the new status (1 on, 0 off),
     * before the in-memory response and local cache are updated.
     */
    var onChangeListener: OnChangeListener? = null
    /**
     * Scoped to the activity through ViewModelProvider, so it is the same instance other code on
     * that activity gets; its first access happens during construction, from init.
     */
    private val houseDetailViewModel: HouseDetailViewModel by lazy {
        ViewModelProvider(activity).get(HouseDetailViewModel::class.java)
    }
    internal val bottomDialog: ListBottomDialog by lazy { ListBottomDialog(activity) }
    /**
     * Shown by each changeXStatus call and dismissed on every operLiveData emission, whatever its
     * type.
     */
    private val loadingDialog: DalvedorLoadingDialog by lazy { DalvedorLoadingDialog.create(activity) }
    private val agentPhoneCallDialog: ListBottomDialog by lazy { ListBottomDialog(activity) }//向房主打电话
    /**
     * Read once when the handler is built; it is the user key for favorite and detail cache rows
     * and for the collect request.
     */
    private val pkUser: String = Session.getPKUser()
    internal val houseDelegate: HouseDelegate by lazy { HouseDelegate() }

    init {
            // Must run at construction so toggle results reach this handler; the observer is bound
            // to the activity lifecycle and stops with it.
            observeOperLiveData()
    }

    private fun observeOperLiveData() {
        // Every emission dismisses the loading dialog and toasts the chosen text; a null or
        // unknown type selects an empty string.
        houseDetailViewModel?.operLiveData?.observe(activity) {
            loadingDialog.dismiss()
            val msg = when (it?.type) {
                COLLECT_SUCCESS -> {
                    // isCollected holds the state that was requested, so the same success type is
                    // read as either "collected" or "cancelled"; it.data carries the favorite id
                    // used as the local row key.
                    if (isCollected) {
                        changeCollectLocalData(1, it.data)
                        "收藏成功"
                    } else {
                        changeCollectLocalData(0, it.data)
                        "已取消收藏"
                    }
                }
                COLLECT_FAILED -> {
                    // On a failed collect the server text in data is shown, while a failed cancel
                    // shows a fixed message.
                    if (isCollected) it.data else {
                        "取消收藏失败"
                    }
                }
                TOP_SUCCESS -> {
                    if (isTopping) {
                        changeToppingLocalData(1)
                        "置顶成功"
                    } else {
                        changeToppingLocalData(0)
                        "已取消置顶"
                    }
                }
                // A top failure shows the server text whichever direction was requested.
                TOP_FAILED -> {
                    it.data
                }
                ONLINE_SUCCESS -> {
                    if (isOnline) {
                        changeOnlineLocalData(1)
                        "上线成功"
                    } else {
                        changeOnlineLocalData(0)
                        "已取消上线"
                    }
                }
                ONLINE_FAILED -> {
                    if (isOnline) it.data else {
                        "取消上线失败"
                    }
                }
                // The limit case only shows a message; the local data is left unchanged.
                COLLECT_FULL -> {
                    "收藏数量已达上限"
                }
                else -> {
                    ""
                }
            }
            msg.toast()
        }
    }

    fun rightClick(fromType: Int, houseDetailResponse: HouseDetailResponse?) {
        // fromType is the code the detail screen was opened with. 3, 4 and 14 post a back event
        // and close; the edit groups open the editor only when checkEditPermission passes; 2 and
        // 10 swap into each other. For example, with 2 the event carries 2 and activity.fromType
        // becomes 10, so the next click posts 10 and sets it back to 2. Any other code does
        // nothing.
        when (fromType) {
            3, 4 -> {
                EventBus.getDefault().post(HouseDetailBackEvent(fromType, houseDetailResponse))
                activity.onBackPressed()
            }
            5, 6, 7, 1, 17, 15, 18 -> {
                if (checkEditPermission()) {
                    // The edit branches need a non-null response because of !!.
                    Launcher.enterEditHouse(houseType.value, houseDetailResponse!!, fromType)
                } else {
                    ToastUtils.showNoPermissionMsg(activity)
                }
            }
            13, 101, 20 -> {
                if (checkEditPermission()) {
                    Launcher.enterEditHouse(houseType.value, houseDetailResponse!!, fromType)
                } else {
                    ToastUtils.showNoPermissionMsg(activity)
                }
            }
            8, 16, 19, 21 -> {
                if (checkEditPermission()) {
                    Launcher.enterEditHouse(houseType.value, houseDetailResponse!!, fromType)
                } else {
                    ToastUtils.showNoPermissionMsg(activity)
                }
            }
            11 -> {
                if (checkEditPermission()) {
                    Launcher.enterEditHouse(houseType.value, houseDetailResponse!!, fromType)
                } else {
                    ToastUtils.showNoPermissionMsg(activity)
                }
            }
            2 -> {
                // The intent must carry a DemandModel under "demandModel"; the cast throws if it
                // is missing.
                val demandModel = activity.intent.getSerializableExtra("demandModel") as DemandModel
                if (HouseIntentionListActivity.checkIntentionPermission(demandModel)) {
                    EventBus.getDefault().post(HouseDetailBackEvent(fromType, houseDetailResponse))
                    activity.fromType = 10
                    activity.setHeaderRightText()
                } else {
                    ToastUtils.showNoPermissionMsg(activity)
                }
            }
            10 -> {
                val demandModel = activity.intent.getSerializableExtra("demandModel") as DemandModel
                if (HouseIntentionListActivity.checkIntentionPermission(demandModel)) {
                    EventBus.getDefault().post(HouseDetailBackEvent(fromType, houseDetailResponse))
                    activity.fromType = 2
                    activity.setHeaderRightText()
                } else {
                    ToastUtils.showNoPermissionMsg(activity)
                }
            }
            14 -> {
                EventBus.getDefault().post(HouseDetailBackEvent(fromType, houseDetailResponse))
                activity.onBackPressed()
            }

        }
    }

    fun checkEditPermission(): Boolean {
        // Missing modifier and owner fall back to 0 and "", and those values go on to
        // canEditHouseBase.
        val modifier = houseDetailResponse?.houseDeal?.modifier ?: 0
        val pkUserOwner = houseDetailResponse?.houseDeal?.pkUserOwner ?: ""
        val commonSetting = CompanySettings.getInstance().commonSetting
        // The company setting AllowUpdateInvalidHouseBaseData = 1 opens a second route to editing
        // for invalid houses.
        val isSpecial = commonSetting.AllowUpdateInvalidHouseBaseData == 1
        var canEditInvalid = false
        if (isSpecial) {
            // A missing state defaults to 57, which is excluded below, so without a state only the
            // normal check counts. Example: with the setting on, state 60 allows editing, while
            // 57, 58 or any value up to 50 rely on canEditHouseBase alone.
            val state = houseDetailResponse?.houseDeal?.businessState ?: 57
            if (state > 50 && (state != 57) && state != 58) {
                canEditInvalid = true
            }
        }

        val canEditNormal = DalvedorPermissionHelper.canEditHouseBase(modifier, houseType, pkUserOwner)
        return canEditNormal || canEditInvalid//有权限可修改 或者特殊情况允许修改
    }

    fun showUnRecordDialog() {
        // Confirm dialog: the positive button dismisses and dials the fixed number, and the
        // negative button only dismisses.
        DalvedorMaterialDialog.Builder(activity)
            .content(activity.getString(R.string.txt_unrecord))
            .positiveText(activity.getString(R.string.label_call_me))
            .onPositive { dialog ->
                dialog.dismiss()
                PhoneUtil.callPhone(activity, "130 0000 0000")
            }
            .negativeText(activity.getString(R.string.label_i_know))
            .onNegative { dialog -> dialog.dismiss() }
            .build()
            .show()
    }
    fun getRecordUrl(callId: String?, duration: Int, playHelper: RecordPlayHelper) {
        // Asks the sync server for the playable URL of callId. A response that is not ok, or an
        // empty path, shows a toast and leaves playHelper untouched; otherwise path and duration
        // are handed to playHelper. Threading comes from the RxKtSchedulers transform, and stream
        // errors only toast.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, VirtualRecordService::class.java)
            .getTabUrl(callId)
            .compose(RxKtSchedulers.transform("BusinessTrackingFragment"))
            .doOnNext {
                if (!it.isOk) {
                    ToastUtils.showShortMsg(activity, "语音获取失败")
                    return@doOnNext
                }
                val path = it.data
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showShortMsg(activity, "语音路径为空")
                    return@doOnNext
                }
                playHelper.setUrl(path, duration)
            }
            .doOnError {
                ToastUtils.showShortMsg(activity, "语音获取出错")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
    private fun changeToppingLocalData(topStatus: Int) {
        // Order per toggle: notify the listener, change the in-memory response, then persist the
        // whole response.
        onChangeListener?.onChange(TYPE_TOP, topStatus)
        houseDetailResponse?.houseDeal?.topStatus = topStatus
        updateLocalData(houseDetailResponse)
    }

    private fun changeCollectLocalData(collectStatus: Int, pkFavoriteHouse: String?) {
        onChangeListener?.onChange(TYPE_COLLECT, collectStatus)
        houseDetailResponse?.relatedInfo?.favoriteStatus = collectStatus
        // Deletes any cached favorite row whose PKFavoriteHouse equals the id (converted to hex
        // for the raw condition) before inserting, so one row per favorite id remains. A cancel is
        // stored as a row with status 0 rather than removed.
        SQLiteManager.daoSession.favoriteHousesEntityDao.queryBuilder()
            .where(WhereCondition.StringCondition("PKFavoriteHouse=" + UUIDs.convertUUIDStringToHexString(pkFavoriteHouse)))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        // The row keeps the deal key from InfoHandler, the current user, the house type value and
        // the device's current time.
        val dealEntity = FavoriteHousesEntity(
            pkFavoriteHouse,
            getPkDeal(houseType, houseDetailResponse?.houseDeal),
            pkUser,
            houseType.value,
            DateUtils.getTimeNowByDevice(),
            collectStatus)
        SQLiteManager.daoSession.favoriteHousesEntityDao.insertOrReplace(dealEntity)
        updateLocalData(houseDetailResponse)
    }

    private fun changeOnlineLocalData(onlineStatus: Int) {
        onChangeListener?.onChange(TYPE_ONLINE, onlineStatus)
        houseDetailResponse?.relatedInfo?.onlineStatus = onlineStatus
        updateLocalData(houseDetailResponse)
    }

    fun updateLocalData(houseDetailResponse: HouseDetailResponse?) {
        // Caches the whole response as Gson JSON, keyed with the deal key, current user and house
        // id; insertOrReplace overwrites a row with the same primary key, so the cache always
        // holds the latest state.
        val houseDetailEntityDao = SQLiteManager.daoSession.houseDetailEntityDao
        val pkDeal = getPkDeal(houseType, houseDetailResponse?.houseDeal)
        val pkHouse = houseDetailResponse?.house?.pkHouse
        val houseDetailEntity =
            HouseDetailEntity(pkDeal, pkUser, pkHouse, Gson().toJson(houseDetailResponse))
        houseDetailEntityDao.insertOrReplace(houseDetailEntity)
    }

    /**
     * Implemented by the screen to refresh its views after a toggle; value is 1 for on and 0 for
     * off.
     */
    interface OnChangeListener {
        fun onChange(type: String, value: Int)
    }

    /**
     * 置顶操作
     * @param status 当前置顶状态
     */
    fun topping(status: Int) {
        // Checked against the house owner; without TopHouseDeal only a snackbar appears. status is
        // the current state, so 1 asks for confirmation and requests 0, and anything else requests
        // 1 at once.
        val hasTop = DalvedorPermission.hasPermission(PermissionType.TopHouseDeal, UUIDs.convertStringToUUID(houseDetailResponse?.houseDeal?.pkUserOwner))
        if (!hasTop) {
            showSnackBar("无权限操作~")
            return
        }
        if (status == 1) {
            DalvedorMaterialDialog.Builder(activity)
                .title("提示")
                .content("是否取消置顶？")
                .negativeText("取消")
                .onPositive { _ ->
                    TrackUtil.add(208)
                    changeToppingStatus(0)
                }
                .build()
                .show()
        } else {
            TrackUtil.add(211)
            changeToppingStatus(1)
        }
    }

    /**
     * 收藏操作
     * @param status 当前收藏状态
     */
    fun collect(status: Int) {
        // No permission check here. A current status of 1 asks for confirmation before cancelling,
        // and any other value collects immediately.
        if (status == 1) {
            DalvedorMaterialDialog.Builder(activity)
                .title("提示")
                .content("是否取消收藏？")
                .negativeText("取消")
                .onPositive { _ ->
                    TrackUtil.add(209)
                    changeCollectStatus(0)
                }
                .build()
                .show()
        } else {
            changeCollectStatus(1)
            TrackUtil.add(212)
        }
    }

    /**
     * 上线最新
     * @param status 当前上线状态 1：下线操作
     */
    fun online(status: Int) {
        // Same flow as topping, with the OnlineHouseDeal permission checked for the owner.
        val hasOnline = DalvedorPermission.hasPermission(PermissionType.OnlineHouseDeal, UUIDs.convertStringToUUID(houseDetailResponse?.houseDeal?.pkUserOwner))
        if (!hasOnline) {
            showSnackBar("无权限操作~")
            return
        }
        if (status == 1) {
            DalvedorMaterialDialog.Builder(activity)
                .title("提示")
                .content("是否取消上线？")
                .negativeText("取消")
                .onPositive { _ ->
                    TrackUtil.add(798)
                    changeOnlineStatus(0)
                }
                .build()
                .show()
        } else {
            TrackUtil.add(213)
            changeOnlineStatus(1)
        }
    }

    fun showSnackBar(msg: String) {
        // Empty text is ignored. The snackbar is posted to the main dispatcher, so callers on any
        // thread can use it.
        if (TextUtils.isEmpty(msg)) return
        GlobalScope.launch(Dispatchers.Main) {
            DalvedorToast.showSnackBar(rootView, msg, R.color.color_FFBF29, R.color.white)
        }
    }

    /**
     * Requested state of the last toggle of each kind, set just before the request and read by the
     * observer. A second toggle of the same kind before the result arrives overwrites it.
     */
    private var isTopping = false
    private var isCollected = false
    private var isOnline = false

    private fun getPkDeal(houseType: HouseType, houseDeal: HouseDealModel?): String? {
        return InfoHandler.getPkDeal(houseType, houseDeal)
    }

    private fun changeToppingStatus(status: Int) {
        // The flag must be set before the request, because the observer reads it to interpret the
        // result.
        isTopping = status == 1
        loadingDialog.show()
        houseDetailViewModel.topping(getPkDeal(houseType, houseDetailResponse?.houseDeal), status, houseType)
    }

    private fun changeCollectStatus(status: Int) {
        isCollected = status == 1
        loadingDialog.show()
        houseDetailViewModel.collect(pkUser, getPkDeal(houseType, houseDetailResponse?.houseDeal), status, houseType)
    }

    private fun changeOnlineStatus(status: Int) {
        isOnline = status == 1
        loadingDialog.show()
        houseDetailViewModel.online(getPkDeal(houseType, houseDetailResponse?.houseDeal), status, houseType)
    }

    fun enterCategory(isRent: Boolean, total: String) {
        // Only rentals open the web calculator; otherwise nothing happens. The values are joined
        // without encoding; total "3000" gives "...index?price=3000&domain=" followed by the city
        // code and "&pkUser=" followed by the user.
        if (isRent) {
            Launcher.enterX5WebActivityWithBundle(Bundle().apply {
                putString(
                    "msg",
                    Constants.TOOLS_SERVER + "calculator2/mobile/#/index?price=" + total + "&domain=" + Session.getCityCode() + "&pkUser=" + Session.getPKUser()
                )
                putBoolean("isHideMenu", true)
            })
        }
    }

    fun enterTrack() {
        // When the session setting is on, the owner-specific last tracking time is used and falls
        // back to the general time if it is null; otherwise the general time is used.
        val isLastRefOwner = Session.getIsLastTrackRefOwner()
        val houseDeal = houseDetailResponse?.houseDeal
        val pkHouseDeal = getPkDeal(houseType, houseDeal)
        val pkUserOwner = houseDeal?.pkUserOwner
        val lastTrackingTimeOwner =
            if (isLastRefOwner) houseDeal?.lastTrackingTimeOwner ?: houseDeal?.lastTrackingTime else houseDeal?.lastTrackingTime
        val createTime = houseDeal?.createTime
        // The response and its house must be present, or !! throws; the deal key is passed twice
        // to the launcher.
        val house = houseDetailResponse!!.house
        val isSaleAndRental = house!!.isSaleAndRental
        val pkHouse = house.pkHouse.toString()
        Launcher.enterTrackActivity(
            0,
            0,
            pkHouseDeal,
            pkUserOwner,
            lastTrackingTimeOwner,
            createTime,
            houseType,
            isSaleAndRental,
            pkHouse,
            getPkDeal(houseType, houseDeal)
        )
    }

    fun enterVisit() {
        val houseInfo = HouseInfo.getHouseInfo(houseDetailResponse!!, houseType.value)
        val companyCommunity = houseDetailResponse!!.companyCommunity
        val community = houseDetailResponse!!.community
        val house = houseDetailResponse!!.house
        // The title comes from the company community when private communities are enabled, and
        // from the public community otherwise.
        val title = if (Session.getEnabledPriCommunity()) companyCommunity?.getName() else community?.community
        val houseVisitModel = getHouseVisitModel()
        // Example: title "Garden" with 3 rooms, 2 halls and 1 toilet gives "Garden 3室2厅1卫"; a null
        // count prints "null".
        val description = "$title ${house?.roomCount}室${house?.hallCount}厅${house?.toiletCount}卫"
        val pkHouse = houseDetailResponse?.house?.pkHouse
        val pkHouseDealNew = getPkDeal(houseType, houseDetailResponse?.houseDeal)
        val houseListEntity = HouseListEntity.from(houseDetailResponse, houseType.value)
        Launcher.enterHouseVisitActivity(pkHouse, pkHouseDealNew, houseType, houseInfo,  description, houseVisitModel,houseListEntity)
    }


    private fun getHouseVisitModel(): HouseVisitModel {
        // String fields go through toString, so missing paths or titles become the text "null",
        // and missing numbers become 0 or "". The house deal must be present, because the price
        // unit, total and deal key use !!. The -1 is passed as a fixed argument.
        val detailResponse = houseDetailResponse
        val houseEntity = detailResponse?.house
        val hasPriCommunity = Session.getEnabledPriCommunity()
        val title = if (hasPriCommunity) detailResponse?.companyCommunity?.getName() else detailResponse?.community?.community
        return HouseVisitModel(
            detailResponse?.relatedInfo?.vrIndexImgPath.toString(),
            detailResponse?.relatedInfo?.videoIndexImgPath.toString(),
            houseEntity?.indexImagePath.toString(),
            detailResponse?.houseDeal?.houseNumber,
            title.toString(),
            houseEntity?.areaTotal ?: 0.0,
            houseEntity?.roomCount ?: 0,
            houseEntity?.hallCount ?: 0,
            houseEntity?.toiletCount ?: 0,
            houseEntity?.direction ?: "",
            houseType.value,
            detailResponse?.houseDeal?.rentPrice ?: 0.0,
            detailResponse!!.houseDeal!!.rentPriceUnit,
            detailResponse.houseDeal!!.priceTotal,
            -1,
            detailResponse.house?.pkHouse.toString(),
            detailResponse.houseDeal!!.getPKHouseDeal(houseType.value)
        )
    }


    /**
     * Returns at most 6 tracking records for pkHouse that are not deleted, topped ones first and
     * then newest by OperateTime. When any are found, the sync marker for "Tracking" under pkHouse
     * becomes the highest DalvedorRowVersion joined to localLogTime with a comma. For example,
     * version "42" and log time "abc" give "42,abc".
     */
    fun refreshList(localLogTime: String, pkHouse: String): ArrayList<TrackModel> {
        val businessTrackingEntityDao = SQLiteManager.daoSession.businessTrackingEntityDao
        // The pkHouse condition is added to the same builder, so the limit, the deleted-status
        // filter and the sort order apply to that house only.
        val queryBuilder = businessTrackingEntityDao.queryBuilder()
            .limit(6)
            .where(BusinessTrackingEntityDao.Properties.DeleteStatus.eq(0))
            .orderDesc(BusinessTrackingEntityDao.Properties.TopStatus)
            .orderDesc(BusinessTrackingEntityDao.Properties.OperateTime)
        queryBuilder.where(BusinessTrackingEntityDao.Properties.PKObject.eq(pkHouse))
        val temp = queryBuilder.list()
        if (temp.size > 0) {
            val exportTag =
                String.format("SELECT MAX(DalvedorRowVersion) as DalvedorRowVersion FROM BusinessTracking WHERE PKObject = '%s'", pkHouse.replace("'", "''"))
            // The cursor from the raw query is closed after reading, whether or not a row was
            // found.
            val c = SQLiteManager.rawQuery(exportTag)
            if (c.moveToNext()) {
                val localTime = c.getString(c.getColumnIndex("DalvedorRowVersion")) + "," + localLogTime
                SQLiteManager.saveTableLastSyncTime("Tracking", localTime, pkHouse)
            }
            c.close()
        }
        // 后台信息隐藏
        TrackUtils.removeInvisibleInfo(temp, 0, houseDetailResponse?.houseDeal?.pkUserOwner ?: "")

        val dataList: ArrayList<TrackModel> = ArrayList()
        // For each record, the attached file rows are loaded by PKBusinessTracking, and all their
        // URLs, in query order, go into the model.
        for (tracking in temp) {
            val sql = "where PKBusinessTracking=?"
            val images = SQLiteManager.daoSession.queryRaw<BusinessTrackingFilesEntity, Long>(BusinessTrackingFilesEntity::class.java, sql, tracking.PKBusinessTracking)
            val urls = images.map {
                it.FileUrl
            }
            val firstImage = urls as ArrayList<String>
            dataList.add(TrackModel(tracking, firstImage))
        }
        return dataList
    }

    fun agentPhoneCall(ownerPhone: String) {
        // An empty number does nothing. Otherwise a two-item sheet is shown: "call" dials and
        // "text" opens an SMS screen addressed to the number through an smsto URI.
        if (!TextUtils.isEmpty(ownerPhone)) {
            val list= mutableListOf(
                DataBean("call", "电话呼叫"),
                DataBean("text", "短信发送"),
            )
            agentPhoneCallDialog.createDialog(list)
                .setOnItemSelectListener { data ->
                    GlobalScope.launch(Dispatchers.Main) {
                        when (data.key) {
                            "call" -> PhoneUtil.callPhone(activity, ownerPhone)
                            "text" -> activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$ownerPhone")))
                        }
                    }
                }
                .show()
        }
    }

    fun enterAddTrack() {
        // The event is recorded before the house is read, so it counts even if the !! below
        // throws.
        TrackUtil.add(418, "", mapOf("type" to 1))

        val houseDeal = houseDetailResponse?.houseDeal
        val house = houseDetailResponse!!.house
        val pkHouse = house!!.pkHouse
        val isSaleAndRental = house.isSaleAndRental
        val isLastRefOwner = Session.getIsLastTrackRefOwner()
        val lastTrackingTimeOwner =
            if (isLastRefOwner) houseDeal?.lastTrackingTimeOwner ?: houseDeal?.lastTrackingTime.toString() else houseDeal?.lastTrackingTime.toString()

        Launcher.enterTrackingDetailViewActivity(
            0,
            pkHouse,
            houseType,
            isSaleAndRental,
            lastTrackingTimeOwner,
            getPkDeal(houseType, houseDeal)
        )
    }

    fun enterAddVisit() {
        // The event is logged before the permission check, so denied attempts are counted too.
        TrackUtil.add(466, "", mapOf("type" to 1))

        val hasAddVisit = DalvedorPermission.hasPermission(PermissionType.AddHouseVisit)
        if (!hasAddVisit) {
            showSnackBar("您没有添加带看的权限")
            return
        }
        // The response must be present for HouseInfo and the visit model; the model built here is
        // the same one enterVisit uses.
        val houseInfo = HouseInfo.getHouseInfo(houseDetailResponse!!, houseType.value)
        val pkHouseDeal = getPkDeal(houseType, houseDetailResponse?.houseDeal)
        val pkUserOwner = houseDetailResponse?.houseDeal?.pkUserOwner
        var houseVisitModel = getHouseVisitModel()
        val houseListEntity = HouseListEntity.from(houseDetailResponse, houseType.value)
        Launcher.enterVisitRecordDetailActivity(0, pkHouseDeal, pkUserOwner,houseType, houseInfo, houseVisitModel,houseListEntity)
    }

    fun showKeyInfo(haseKey: Boolean?) {
        // HouseInfo is built first, so a null response throws even on the key-details path.
        val houseInfo = HouseInfo.getHouseInfo(houseDetailResponse!!, houseType.value)
        // true opens the existing key details; false or null goes through the add-key path.
        if (haseKey == true) {
            val pkHouse = houseDetailResponse?.house?.pkHouse
            Launcher.enterKeyDetailsActivity(pkHouse, houseType, houseInfo,0)
        } else {
            TrackUtil.add(210)
            // Adding a key needs AddKey for the owner and is refused while the deal is in its key
            // guard period; the result returns to the activity under REQUEST_KEY_MANAGE.
            val hasKey = DalvedorPermission.hasPermission(PermissionType.AddKey, UUIDs.convertStringToUUID(houseDetailResponse?.houseDeal?.pkUserOwner))
            if (!hasKey) {
                showSnackBar("无权限进行操作")
                return
            }
            val houseDeal = houseDetailResponse?.houseDeal
            if (houseDeal?.isInGuardDuration(houseType.value, FromWhereGuardDuration.KEY.type) == true) {
                DalvedorMaterialDialog.showTipDialog(activity, "操作失败，当前房源处于保护期！")
                return
            }
            val pkHouse = houseDetailResponse?.house?.pkHouse
            Launcher.enterAddKeyActivity(activity, pkHouse, houseType, REQUEST_KEY_MANAGE)
        }
    }

    /**
     * WeChat and Moments use the rich template when isShareSameWithDalvedor() is true, and plain
     * system text otherwise. share_type is 2 for WeChat, 1 for Moments, 3 for friend and 4 for
     * copy.
     */
    fun openShareBottomDialog(basicInfoModel: HouseBasicInfoModel) {
        DalvedorShareUtil.Channel(activity)
            .addWeChat {
                val eventArgs: MutableMap<String, Any> = HashMap()
                eventArgs["share_type"] = 2
                TrackUtil.add(896, "", eventArgs)
                if (Constants.isShareSameWithDalvedor()) {
                    ShareHouseTemplate.shareWeChat(activity, houseDetailResponse, houseType, 2, 4, true)
                } else {
                    ShareHouseTemplate.shareSystemTextToWX(activity, houseDetailResponse, houseType, 2, 4)
                }
            }
            .addWeChatCircle {
                val eventArgs: MutableMap<String, Any> = HashMap()
                eventArgs["share_type"] = 1
                TrackUtil.add(896, "", eventArgs)
                if (Constants.isShareSameWithDalvedor()) {
                    ShareHouseTemplate.shareWeChatCircle(activity, houseDetailResponse, houseType, 1, 4, true)

                } else {
                    ShareHouseTemplate.shareSystemTextToWXCircle(activity, houseDetailResponse, houseType, 1, 4)
                }
            }
            .addHousePoster {
                ShareHouseTemplate.shareHousePoster(houseDetailResponse, houseType)
            }
            .addHousePosterMenu {
                ShareHouseTemplate.shareHousePosterMenu(houseType.value, houseDetailResponse)
            }
            .addMultiImage {
                ShareHouseTemplate.shareMultiImage(houseDetailResponse, houseType)
            }
            .addCopyHouse {
                ShareHouseTemplate.shareCopyHouse(activity, basicInfoModel)
                val eventArgs: MutableMap<String, Any> = HashMap()
                eventArgs["share_type"] = 4
                TrackUtil.add(896, "", eventArgs)
            }
            .addDouYin {
                ShareHouseTemplate.shareDouYin(houseDetailResponse, ShareDialogOpener(this@HouseClickHandler))
            }
            .addFriend {
                ShareHouseTemplate.shareFriend(activity, houseDetailResponse, houseType, 0, 4)
                val eventArgs: MutableMap<String, Any> = HashMap()
                eventArgs["share_type"] = 3
                TrackUtil.add(896, "", eventArgs)
            }
            .build()
    }

    fun showShare(isRecord: Boolean) {
        // Unlike openShareBottomDialog, WeChat and Moments always use the rich template here, with
        // isRecord passed on; copy passes 7 where friend passes 0.
        DalvedorShareUtil.Channel(activity)
            .addFriend {
                ShareHouseTemplate.shareFriend(activity, houseDetailResponse, houseType, 0, 4)
                val eventArgs: MutableMap<String, Any> = HashMap()
                eventArgs["share_type"] = 3
                TrackUtil.add(896, "", eventArgs)
            }
            .addWeChat {
                ShareHouseTemplate.shareWeChat(activity, houseDetailResponse, houseType, 2, 4, isRecord)
                val eventArgs: MutableMap<String, Any> = HashMap()
                eventArgs["share_type"] = 2
                TrackUtil.add(896, "", eventArgs)
            }
            .addWeChatCircle {
                ShareHouseTemplate.shareWeChatCircle(activity, houseDetailResponse, houseType, 1, 4, isRecord)
                val eventArgs: MutableMap<String, Any> = HashMap()
                eventArgs["share_type"] = 1
                TrackUtil.add(896, "", eventArgs)
            }
            .addCopy {
                ShareHouseTemplate.shareCopy(activity, houseDetailResponse, houseType, 7, 4)
                val eventArgs: MutableMap<String, Any> = HashMap()
                eventArgs["share_type"] = 4
                TrackUtil.add(896, "", eventArgs)
            }
            .build()
    }

    fun showShare4Title() {
            // Always shares plain system text to WeChat, passing 7 and 4.
            ShareHouseTemplate.shareSystemTextToWX(activity, houseDetailResponse, houseType, 7, 4)
    }

    fun enterPhotoActivity(fragmentManager: FragmentManager, community: String) {
        // The dialog is shown first and its listener attached afterwards, and the listener runs
        // once per selected item name.
        val hasSurvey = houseDetailResponse?.relatedInfo?.hasSurvey ?: false
        val fragment = PhotoDialogFragment.newInstance(-1, hasSurvey)
        fragment.show(fragmentManager, "PhotoDialogFragment")
        fragment.onItemClickListener = onItemClick@{ typeName ->
            val houseInfo = HouseInfo.getHouseInfo(houseDetailResponse!!, houseType.value)
            val planImgCount = houseDetailResponse?.relatedInfo?.planImageCount ?: 0
            //查询当前照片总量 包含 平面图和实拍图数量
            val imageQuantity = houseDetailResponse?.relatedInfo?.houseImageCount ?: 0
            // The house deal must be present; !! throws otherwise.
            val houseDeal = houseDetailResponse!!.houseDeal!!

            // Example: house number "12B" with community "Oak" gives "12B_Oak"; an empty number
            // leaves only the community name.
            val newAddress = if (TextUtils.isEmpty(houseDeal.houseNumber)) community else "${houseDeal.houseNumber}_$community"
            //权限判断
            val ownerUUID = UUIDs.convertStringToUUID(houseDetailResponse?.houseDeal?.pkUserOwner)
            // Returns before any routing when checkImagePermission fails; that method shows its
            // own snackbar.
            if (!checkImagePermission(typeName, ownerUUID, planImgCount)) return@onItemClick
            //非平面图片
            val realPhotoCount = imageQuantity - planImgCount
            //视频数量
            val imageVideoCount = houseDetailResponse?.relatedInfo?.houseVideoCount ?: 0

            //vr数量
            val houseVRImageCount = houseDetailResponse?.relatedInfo?.houseImageVRCount ?: 0

            val builder = HouseImageRouteBuilder(
                houseType.value,
                houseDetailResponse?.houseDeal?.pkHouse,
                InfoHandler.getPkDeal(houseType, houseDetailResponse?.houseDeal),
                1,
                12,
                2,
                realPhotoCount,
                imageVideoCount,
                houseVRImageCount,
                houseDetailResponse?.companyCommunity?.getIsChecked() ?: false
            )
            builder.houseInfo = houseInfo
            builder.community = newAddress
            // Each name sets the tab and the operation code of the image screen. Two names share
            // tab 1 with operation 1, and a name not listed keeps the builder's own values. "预约VR"
            // opens the VR order screen instead and needs a non-null deal key.
            when (typeName) {
               "预约VR" -> {
                    DynamicLauncher.enterSubmitVrOrder(getPkDeal(houseType, houseDetailResponse?.houseDeal)!!, houseType.value)
                    return@onItemClick
                }
                "搜户型图" -> {
                    builder.tab = 1
                    builder.operate = 3
                }
                "实勘拍照" -> {
                    builder.tab = 1
                    builder.operate = 1
                }
                "实勘翻录" -> {
                    builder.tab = 1
                    builder.operate = 1
                }
                "全景照片" -> {
                    builder.tab = 2
                    builder.operate = 5
                }
                "添加视频" -> {
                    builder.tab = 3
                    builder.operate = 4
                }
                "添加空看" -> {
                    builder.tab = 1
                    builder.operate = 6
                }
                "添加图片" -> {
                    builder.tab = 1
                    builder.operate = 2
                }
            }
            Launcher.enterHouseImageActivity(activity, builder)
        }
    }

    /**
     *判断是否有添加图片权限和搜户型图数量权限,true:有权限
     */
    private fun checkImagePermission(typeName: String, owner: UUID, planImgCount: Int): Boolean {
        // Panoramic photos skip both checks. Any other item needs AddHouseImage for the owner, and
        // the plan-image search also stops at 6 existing plan images; for example, a count of 6
        // returns false.
        if (typeName == "全景照片") return true
        val hasImagePermission = DalvedorPermission.hasPermission(PermissionType.AddHouseImage, owner)
        if (!hasImagePermission) {
            showSnackBar("无权限操作！")
            return false
        }
        if(typeName == "搜户型图"){
            //最大户型图数量限制
            if(planImgCount >= 6){
                showSnackBar("房源户型图数量已达上限")
                return false
            }
        }
        return true
    }

    //-1 无权限；-3 已有激活审批；1 未启用激活审批；0 已启用激活审批
    fun isActivateHouse(): Int {
        // Checks run in this order: no ActivateHouseDeal permission gives -1 first; a pending
        // approval of type 3 on the house gives -3; a missing or disabled type 3 approval setting
        // gives 1; otherwise 0.
        val hasActiveAlert = houseDetailResponse?.relatedInfo?.approvalTypes?.contains(3) == true
        val approvalTypeEntity = SendSystemMessageToUser.queryApproval(3)
        val canOperator = DalvedorPermission.hasPermission(PermissionType.ActivateHouseDeal, houseType, UUIDs.convertStringToUUID(houseDetailResponse?.houseDeal?.pkUserOwner))
        if (!canOperator) return -1
        return when {
            hasActiveAlert -> -3
            approvalTypeEntity == null || !approvalTypeEntity.enabled -> 1
            else -> 0
        }
    }

    fun isInvalidHouse(): Int {
        // Same rules as isActivateHouse, using approval type 4 and the InvalidHouseDeal
        // permission.
        val hasInvalidAlert = houseDetailResponse?.relatedInfo?.approvalTypes?.contains(4) == true
        val approvalTypeEntity = SendSystemMessageToUser.queryApproval(4)
        val canOperator = DalvedorPermission.hasPermission(PermissionType.InvalidHouseDeal, houseType, UUIDs.convertStringToUUID(houseDetailResponse?.houseDeal?.pkUserOwner))

        if (!canOperator) return -1
        return when {
            hasInvalidAlert -> -3
            approvalTypeEntity == null || !approvalTypeEntity.enabled -> 1
            else -> 0
        }
    }

}
