/*
 * Backs the demand detail screen. It loads a demand's detail from the server, caches its intention
 * houses in the local SQLite database and publishes results through LiveData that the activity
 * observes. It also pins, unpins, favorites and unfavorites the demand, opens match, phone and
 * notice popups, and rebuilds the latest tracking records from local tables. The remaining methods
 * turn permissions, approval settings and pending approvals into button states, or build the
 * entity passed to the edit screen. The activity must be assigned before any method that shows UI
 * or composes a request with it.
 */
package com.dalvedor.module.biz.demand.detail.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.demandcollect.api.ApiDemandHolder
import com.dalvedor.module.biz.demand.demandcollect.event.FreshFavoriteDemandList
import com.dalvedor.module.biz.demand.detail.DemandDetailActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.ApprovalSettingEntity
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntity
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntityDao
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingFilesEntity
import com.dalvedor.module.sdk.domain.entity.HouseDemandIntentionHousesEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.event.RefreshTopStatusChangedEvent
import com.dalvedor.module.sdk.domain.model.CompanyDemandModel
import com.dalvedor.module.sdk.domain.model.DemandEditEntity
import com.dalvedor.module.sdk.domain.model.DemandVisitorInfo
import com.dalvedor.module.sdk.domain.model.FunctionId
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.demand.DemandVisitorRequestModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.DemandApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.statistics.Statistics
import com.dalvedor.module.sdk.statistics.StatisticsHelper
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.activity.related.util.DemandManager
import com.dalvedor.module.sdk.ui.activity.visit.RecordPlayHelper
import com.dalvedor.module.sdk.ui.activity.visit.VirtualRecordService
import com.dalvedor.module.sdk.ui.activity.visit.model.TrackModel
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper
import com.dalvedor.module.sdk.utils.PhoneUtil
import com.dalvedor.module.sdk.utils.PhoneUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * Holds the hosting activity alongside the Application, so popups, dialogs, request scheduling and
 * launcher calls all go through that one activity reference.
 */
class DemandDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Must be set before calling any method that touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: DemandDetailActivity
    //我的需求详情LiveData
    val demandDetailLiveData = MutableLiveData<HouseDemandDetailModel>()

    //置顶状态LiveData
    val topStatusLiveData = MutableLiveData<Int>()

    //收藏状态LiveData
    val collectStatusLiveData = MutableLiveData<Int>()

    //意向楼盘LiveData
    val intentionLiveData = MutableLiveData<List<HouseListEntity>>()

    /**
     * Filled with postValue, unlike the other LiveData here, so it may be updated from a
     * background thread.
     */
    var demandVisitorInfo = MutableLiveData<DemandVisitorInfo>()

    //匹配意向房，属性弹框
    private var popupWindowHelper: PopupWindowHelper? = null

    /**
     * 获取我的求租求购详情
     */
    fun getDemandDetail(houseType: Int, pkCompanyDemand: String, pkHouseDemand: String?) {
        // The dialog is shown before subscribing and dismissed in doFinally, which runs on
        // success, on error and on disposal alike.
        val dialog = DalvedorLoadingDialog.create(activity)
        dialog.show()
        // Detail comes from the sync server; a null pkHouseDemand is sent as an empty string.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, DemandApi::class.java)
            .getHouseDemandDetailInfo(
                Session.getPKUser(),
                houseType,
                pkCompanyDemand,
                if (null == pkHouseDemand) "" else pkHouseDemand,
                Session.getIsOpenDemandMode(),
                CompanySettings.getInstance().needNotAddTrackingHours
            )
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext { baseModel: NetBean<HouseDemandDetailModel> ->
                if (baseModel.isOk) {
                    // A successful response with null data changes nothing: no LiveData value is
                    // set and no event is posted.
                    val detailModel = baseModel.data
                    if (detailModel != null) {
                        // A deleted demand (deleteStatus 1) publishes null, so observers must
                        // treat a null detail as a deleted demand.
                        if (detailModel.companyDemand.deleteStatus == 1) {
                            demandDetailLiveData.value = null
                        } else {
                            // 存储意向楼盘至数据库
                            val sql =
                                "DELETE FROM HouseDemandIntentionHouses WHERE pkCompanyDemand='" + detailModel.companyDemand.pkCompanyDemand.toString().replace("'", "''") + "'"
                            SQLiteManager.execSQL(sql)
                            // Both the link rows and the house rows are written, because
                            // queryIntentionHouse joins these two tables to rebuild the intention
                            // list.
                            SQLiteManager.insertOrReplaceInTx(
                                HouseDemandIntentionHousesEntity::class.java,
                                detailModel.houseDemandIntentions
                            )
                            SQLiteManager.insertOrReplaceInTx(
                                HouseListEntity::class.java,
                                detailModel.houseLists
                            )
                            // Published only after the database calls above have been issued, so
                            // an observer that reacts by querying intention houses runs after the
                            // new rows were written.
                            demandDetailLiveData.value = detailModel

                            //发送更新时间刷新事件
                            EventBus.getDefault().post(
                                RefreshEvent(
                                    RefreshEvent.REFRESH_ENTER_TIME,
                                    hashMapOf("time" to detailModel.relatedInfo.lastCreatorChangeTime)
                                )
                            )
                        }
                    }
                } else {
                    // On a failed response the server message is shown with its code and the
                    // current detail value is kept.
                    baseModel.msg.showMsg(baseModel.code)
                }
            }
            .doOnError { toast("网络异常") }
            .doFinally { dialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Uses the web API server rather than the sync server, sends the session company key with the
     * demand key, and shows no loading dialog.
     */
    fun getDemandVisitorInfo(pkCompanyDemand: String) {
        val requestModel = DemandVisitorRequestModel(Session.getPKCompany(), pkCompanyDemand)
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, DemandApi::class.java)
            .getDemandVisitorInfo(requestModel)
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext {
                if (it.isOk) {
                    demandVisitorInfo.postValue(it.data)
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { toast("网络异常") }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 置顶状态改变Status
     */
    fun changeTopStatue(target: Int, pkCompanyDemand: String, houseType: Int) {
        // target 1 pins the demand and any other value unpins it; the tracking id, the toast and
        // the published value all follow that choice.
        ApiDemandHolder.demandApi()
            .updateTopStatus(pkCompanyDemand, houseType, target)
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext {
                if (it.isOk) {
                    if (target == 1) {
                        TrackUtil.add(423)
                    } else {
                        TrackUtil.add(424)
                    }
                    toast(if (target == 1) "置顶成功" else "已取消置顶")
                    // Only a successful response updates the state and posts the list refresh
                    // event; on failure the previous top state is kept.
                    this.topStatusLiveData.value = target

                    //刷新求租求购页面置顶状态
                    EventBus.getDefault().post(RefreshTopStatusChangedEvent())
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { toast("网络异常") }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 添加收藏状态
     */
    fun addCollectStatus(pkCompanyDemand: String, houseType: Int) {
        // Success publishes 1 as the favorite state; deleteCollectStatus publishes 0.
        ApiDemandHolder.demandApi()
            .addFavoriteDemand(pkCompanyDemand, houseType, Session.getPKUser())
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext {
                if (it.isOk) {
                    TrackUtil.add(422)
                    toast("收藏成功")
                    this.collectStatusLiveData.value = 1
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { toast("网络异常") }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 取消收藏
     */
    fun deleteCollectStatus(pkCompanyDemand: String, houseType: Int) {
        // Unlike adding, removal shows its toast through the application context and posts
        // FreshFavoriteDemandList with the house type so the favorites list reloads.
        ApiDemandHolder.demandApi()
            .deleteFavoriteDemandMobile(pkCompanyDemand, houseType, Session.getPKUser())
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext {
                if (it.isOk) {
                    TrackUtil.add(425)
                    ToastUtils.showShortMsg(getApplication<Application>(), "已取消收藏")
                    this.collectStatusLiveData.value = 0

                    //请求求租求购收藏页面刷新
                    EventBus.getDefault().post(FreshFavoriteDemandList(houseType))
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { toast("网络异常") }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 匹配意向房
     */
    @Statistics(functionId = FunctionId.MATCH_HOUSE)
    fun matchHouse(model: HouseDemandDetailModel) {
        // The statistics call is made explicitly, in addition to the annotation on the method.
        StatisticsHelper.calculate(FunctionId.MATCH_HOUSE)
        // Without an intention community there is nothing to match by community, so it goes
        // straight to requirement matching, mode 2.
        if (TextUtils.isEmpty(model.houseDemand.communityName)) {
            Launcher.enterHouseMatch(activity.demand, 2)
        } else {
            // The popup is built once and reused on later calls; its click listener keeps the
            // model passed the first time.
            if (popupWindowHelper == null) {
                //初始化匹配属性弹框
                val itemList = ArrayList<Map<String, Any>>()
                val map = HashMap<String, String>()
                map["Content"] = "按意向小区匹配"
                val map0 = HashMap<String, String>()
                map0["Content"] = "按需求信息匹配"
                itemList.add(map)
                itemList.add(map0)
                popupWindowHelper = PopupWindowHelper(
                    activity,
                    PopupWindowHelper.Attached.BottomPop, itemList
                )
                // Position 0 opens community matching (mode 1) and position 1 requirement matching
                // (mode 2); the tracked house_match_type follows the same numbers, so any position
                // other than 0 is recorded as 2.
                popupWindowHelper?.setOnItemClickListener1 { _, _, positon, _ ->
                    TrackUtil.add(
                        109,
                        params = mapOf(
                            Pair("demand_customer_id", model.companyDemand.pkCustomer),
                            Pair("house_match_type", if (positon == 0) 1 else 2)
                        )
                    )
                    when (positon) {
                        0 -> {
                            //按小区属性匹配
                            Launcher.enterHouseMatch(activity.demand, 1)
                        }
                        1 -> {
                            //按需求属性匹配
                            Launcher.enterHouseMatch(activity.demand, 2)
                        }
                    }
                }
            }
            popupWindowHelper?.show()
        }
    }

    /**
     * 查询意向楼盘
     */
    fun queryIntentionHouse(pkCompanyDemand: String?) {
        // A null or empty key returns at once and leaves intentionLiveData untouched.
        if (TextUtils.isEmpty(pkCompanyDemand)) return
        // The query runs inside fromCallable, so it happens when the observable is subscribed, on
        // whatever scheduler the transform assigns.
        Observable.fromCallable {
            //无特殊管理权限时过滤 Modifier 为 3 的房源
            val isPermission = if (DalvedorPermission.hasPermission(PermissionType.ManageSpecial)) "" else "and h.Modifier != 3"
            // Rows come newest intention first by d.createTime; the permission clause is spliced
            // in before the demand filter, and the demand key has its quotes doubled.
            val sql = String.format(
                "select * from HouseListEntity h join HouseDemandIntentionHouses d " +
                        " where h.PKHouseDeal = d.pkHouseDeal $isPermission" +
                        " AND d.pkCompanyDemand = '%s' ORDER BY d.createTime DESC",
                pkCompanyDemand?.replace("'", "''")
            )
            //查询的是房源信息
            val cursor = SQLiteManager.rawQuery(sql)
            var list = ArrayList<HouseListEntity>()
            while (cursor.moveToNext()) {
                // readEntity starts at column 0, which works because select * lists the
                // HouseListEntity columns first, ahead of the joined columns.
                val entity = SQLiteManager.daoSession.houseListEntityDao.readEntity(cursor, 0)
                list.add(entity)
            }
            cursor.close()
            list
        }.compose(RxKtSchedulers.transform(activity))
            .doOnNext {
                // An empty list is still published when no house matches, so the view can clear
                // its intention section.
                intentionLiveData.value = it
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 电话，短信
     */
    fun callAndSendMessage(phone: String) {
        // A new popup is created on every call, unlike the cached match popup.
        val popupWindowHelper = PopupWindowHelper(
            activity,
            PopupWindowHelper.Attached.BottomPop
        )
        popupWindowHelper.apply {
            removeBottomTitle()
            setViewContent(R.id.first_item, "电话呼叫")
            setViewContent(R.id.last_item, "短信发送")
            // The call item is drawn in opaque red (ARGB 0xFFFF0000).
            setTextColor(R.id.first_item, 0xFFFF0000.toInt())
            setOnItemClickListener(PopupWindowHelper.IPopClickListener {
                // The click callback gets the item view id; the SMS item opens a message prefilled
                // with a greeting.
                if (it == R.id.first_item) {
                    //电话呼叫
                    PhoneUtils.call(activity, phone)
                } else if (it == R.id.last_item) {
                    //短信发送
                    PhoneUtils.sendMessage(activity, phone, "您好！")
                }
            })
            showPopupBottom()
        }
    }

    /**
     * 未开通提示弹层
     */
    fun showUnRecordDialog() {
        // The texts come from the house module's resources; the positive button closes the dialog
        // before dialing the service number.
        DalvedorMaterialDialog.Builder(activity)
            .content(activity.getString(com.dalvedor.module.biz.house.R.string.txt_unrecord))
            .positiveText(activity.getString(com.dalvedor.module.biz.house.R.string.label_call_me))
            .onPositive { dialog ->
                dialog.dismiss()
                PhoneUtil.callPhone(activity, "100 0000 0000")
            }
            .negativeText(activity.getString(com.dalvedor.module.biz.house.R.string.label_i_know))
            .onNegative { dialog -> dialog.dismiss() }.build().show()
    }

    /**
     * 获取录音url，开始播放该录音
     */
    fun getRecordUrl(callId: String?, duration: Int, playHelper: RecordPlayHelper) {
        // Scheduling is tied to a tag string here rather than to the activity, unlike the other
        // requests.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, VirtualRecordService::class.java)
            .getTabUrl(callId)
            .compose(RxKtSchedulers.transform("BusinessTrackingFragment"))
            .doOnNext {
                if (it.isOk) {
                    val url = it.data
                    // An empty URL only shows a toast; otherwise the URL and duration go to the
                    // play helper, which takes over playback.
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.showShortMsg(activity, "语音路径为空")
                    } else {
                        playHelper.setUrl(url, duration)
                    }
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { toast("网络异常") }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 刷新跟进记录
     */
    fun refreshList(localLogTime: String, pkObject: String): ArrayList<TrackModel> {
        //获得前6条置顶记录
        val builder = SQLiteManager.daoSession.businessTrackingEntityDao
            .queryBuilder()
            .limit(6)
            .where(BusinessTrackingEntityDao.Properties.DeleteStatus.eq(0))
            .orderDesc(BusinessTrackingEntityDao.Properties.TopStatus)
            .orderDesc(BusinessTrackingEntityDao.Properties.OperateTime)
        // The object filter is added after limit and ordering; greenDAO combines where conditions
        // with AND, so the limit applies to this object's records only.
        builder.where(BusinessTrackingEntityDao.Properties.PKObject.eq(pkObject))
        val businessTrackingEntities: MutableList<BusinessTrackingEntity> = builder.list()
        // The sync marker is saved only when the object has at least one visible record.
        if (businessTrackingEntities.size > 0) {
            //刷新获取最后一条跟进记录的updateTime
            val sql = String.format(
                "SELECT MAX(DalvedorRowVersion) as DalvedorRowVersion FROM BusinessTracking WHERE PKObject = '%s'",
                pkObject.replace("'", "''")
            )
            val cursor = SQLiteManager.rawQuery(sql)
            if (cursor.moveToNext()) {
                val updateTime = cursor.getString(cursor.getColumnIndex("DalvedorRowVersion"))
                // Stored under "Tracking" for this object as "<max
                // DalvedorRowVersion>,<localLogTime>", e.g. "v9,t1".
                SQLiteManager.saveTableLastSyncTime(
                    "Tracking",
                    "$updateTime,$localLogTime",
                    pkObject
                )
            }
            // The cursor is closed whether or not a row was returned.
            cursor.close()
        }
        //使前6条记录获取已删除权限去掉
        removeInvisibleInfo(businessTrackingEntities)
        //获取跟进文字中的图片组成数组
        val list = ArrayList<TrackModel>()
        // Each record gets its attached file URLs in query order; a record without files gets an
        // empty list, and the output follows the record order.
        for (entity in businessTrackingEntities) {
            val condition = "where PKBusinessTracking=?"
            val entities = SQLiteManager.daoSession
                .queryRaw<BusinessTrackingFilesEntity, String>(BusinessTrackingFilesEntity::class.java, condition, entity.PKBusinessTracking.toString())
            val fileUrl = java.util.ArrayList<String>()
            for (bean in entities) {
                fileUrl.add(bean.FileUrl)
            }
            list.add(
                TrackModel(
                    entity,
                    fileUrl
                )
            )
        }
        return list
    }

    /**
     * 置顶 去除已删除
     */
    private fun removeInvisibleInfo(tracking: MutableList<BusinessTrackingEntity>) {
        //按置顶分类
        tracking.sortWith { o1: BusinessTrackingEntity, o2: BusinessTrackingEntity ->
            o2.topStatus - o1.topStatus
        }
        // Removing through the iterator avoids ConcurrentModificationException while the list is
        // being traversed.
        val iterator = tracking.iterator()
        while (iterator.hasNext()) {
            val entity = iterator.next()
            if (entity.deleteStatus == 1) iterator.remove()
        }
    }

    /**
     * 是否可以查看需求基本信息
     *
     * @param pkCollaborator 访问协作人
     */
    fun isCanViewDemandBaseInfo(
        houseType: Int,
        pkCollaborator: String,
        model: CompanyDemandModel
    ): Boolean {
        // The int house type is converted with HouseType.valueOf and isOverdue 1 becomes true; the
        // decision itself is left to DemandManager.
        return DemandManager.checkCanViewDemandBaseInfo(
            HouseType.valueOf(houseType),
            model.isOverdue == 1,
            model.demandState,
            model.modifier,
            model.lastTrackingTime,
            model.lastTrackingTimeOwner,
            model.pkUserOwner,
            pkCollaborator
        )
    }

    /**
     * 是否可以编辑需求基本信息
     *
     * @param houseType      租房/买房
     * @param pkCollaborator 访问协作人
     */
    fun isCanEditDemandBaseInfo(
        houseType: Int,
        pkCollaborator: String,
        model: CompanyDemandModel
    ): Boolean {
        // Editing base info depends only on modifier, owner and collaborator, not on overdue
        // state, demand state or tracking times.
        return DemandManager.checkCanEditDemandBaseInfo(
            HouseType.valueOf(houseType),
            model.modifier,
            model.pkUserOwner,
            pkCollaborator
        )
    }

    /**
     * 查看需求客户信息
     *
     * @param houseType      租房/买房
     * @param pkCollaborator 访问协作人
     */
    fun isCanViewDemandCustomerInfo(
        houseType: Int,
        pkCollaborator: String,
        model: CompanyDemandModel
    ): Boolean {
        // Takes the same inputs as the base info view check but asks DemandManager about customer
        // info.
        return DemandManager.checkCanViewDemandCustomerInfo(
            HouseType.valueOf(houseType),
            model.isOverdue == 1,
            model.demandState,
            model.modifier,
            model.lastTrackingTime,
            model.lastTrackingTimeOwner,
            model.pkUserOwner,
            pkCollaborator
        )
    }

    /**
     * 编辑需求客户信息
     *
     * @param houseType 租房/买房
     */
    fun isCanEditDemandCustomerInfo(houseType: Int, model: CompanyDemandModel): Boolean {
        // Unlike the other checks, no collaborator is passed, so only the modifier and owner
        // decide.
        return DemandManager.checkCanEditDemandCustomerInfo(
            HouseType.valueOf(houseType),
            model.modifier,
            model.pkUserOwner
        )
    }

    /**
     * 查看绝密备注
     *
     * @param houseType      租房/买房
     * @param pkCollaborator 访问协作人
     */
    fun isCanViewDemandSecretComment(
        houseType: Int,
        pkCollaborator: String,
        model: CompanyDemandModel
    ): Boolean {
        // Same inputs as the view checks, answered for the secret comment.
        return DemandManager.checkCanViewDemandSecretComment(
            HouseType.valueOf(houseType),
            model.isOverdue == 1,
            model.demandState,
            model.modifier,
            model.lastTrackingTime,
            model.lastTrackingTimeOwner,
            model.pkUserOwner,
            pkCollaborator
        )
    }

    /**
     * 激活需求
     * @return 0 不显示 ， 1 激活需求 ， -1 激活需求（带禁止图标） ， -2 激活需求（带审批图标）, -3 激活需求（带审批中图标）
     */
    fun isActivateDemand(types: Array<Int>?, pkUserOwner: String?, isPermission: Boolean): Int {
        // Trace: without ActivateHouseDemand permission for the owner the result is -1. Otherwise
        // a pending approval of type 6 in types gives -3. Otherwise an enabled type 6 setting
        // leaves 0 (hidden). Otherwise isPermission false gives -2 and true gives 1. Example:
        // permission held, types [5], setting disabled, isPermission true gives 1.
        var result = 0// 不显示
        var isApproval = false
        //检查是否需要审批
        var isApprovalIng = false
        var approvalInfo: ApprovalSettingEntity? = null
        if (types != null) {
            isApprovalIng = types.contains(6)
        }
        // The approval setting is read on every call, even when the permission branch makes it
        // irrelevant.
        approvalInfo = SendSystemMessageToUser.queryApproval(6)

        if (!DalvedorPermission.hasPermission(
                PermissionType.ActivateHouseDemand,
                UUIDs.convertStringToUUID(pkUserOwner)
            )
        ) {
            result = -1
        } else {
            if (isApprovalIng) {
                result = -3
            } else {
                approvalInfo?.let {
                    if (it.enabled) isApproval = true
                }
                if (!isApproval) {
                    result = if (!isPermission) {
                        -2//带审批图标
                    } else {
                        1//正常点
                    }
                }
            }
        }
        return result
    }

    /**
     * 暂不跟进
     * @return 0 不显示 ，1 暂不跟进 ， -2 暂不跟进（带审批图标）,  -3 暂不跟进（带审批中图标）
     */
    fun isInvalidDemand(types: Array<Int>?, isPermission: Boolean): Int {
        var result = 0
        var isApproval = false
        //检查是否需要审批
        var isApprovalIng = false
        var approvalInfo: ApprovalSettingEntity? = null
        if (types != null) {
            isApprovalIng = types.contains(7)
        }
        approvalInfo = SendSystemMessageToUser.queryApproval(7)
        // Here isPermission is checked first: false gives -2 even while a type 7 approval is
        // pending. Otherwise pending gives -3, an enabled type 7 setting gives 0, and anything
        // else gives 1. Example: types null, isPermission true, no setting gives 1.
        if (!isPermission) {
            result = -2 //带审批图标
        } else {
            if (isApprovalIng) {
                result = -3
            } else {
                approvalInfo?.let {
                    if (it.enabled) isApproval = true
                }
                if (!isApproval) {
                    result = 1 //正常点
                }
            }
        }
        return result
    }

    /**
     * 修改电话
     * @return 0 不显示 ，1 带审批小图标 ， -1 直接禁掉 ，-2 需要申请编辑基本信息(带审批小图标) ， -3 编辑电话（带审批图标） , -4 虚拟号编辑电话
     */
    fun isModifyPhone(
        types: Array<Int>?,
        isCanEditBase: Boolean,
        isVirtualPhone: Boolean,
        houseType: Int,
        model: CompanyDemandModel
    ): Int {
        // Trace: without customer info edit rights the result is -4 for a virtual phone and -1
        // otherwise. Then, with the type 5 approval setting enabled, a pending type 5 approval
        // gives -3 and none gives 0. With it disabled, isCanEditBase false gives -2 and true gives
        // 1. Example: can edit customer, setting disabled, isCanEditBase false gives -2.
        var result = -1 // 禁用修改电话
        val isCanEditDemandCustomerInfo = isCanEditDemandCustomerInfo(houseType, model)
        //虚拟号编辑电话权限
        if (isVirtualPhone && !isCanEditDemandCustomerInfo) {
            return -4
        } else if (!isCanEditDemandCustomerInfo) {
            return result
        }
        var isApproval = false
        //检查是否需要审批
        var isApprovalIng = false
        isApprovalIng = types?.contains(5) ?: false
        val approvalInfo =
            SendSystemMessageToUser.queryApproval(5)
        // A missing setting entity counts the same as a disabled one.
        approvalInfo?.let {
            if (it.enabled) isApproval = true
        } ?: run {
            isApproval = false
        }
        result = if (isApproval) {
            //带审批，判断是否有申请中的
            if (isApprovalIng) {
                -3 //带审批中图标
            } else {
                //上面已校验该权限
                0
            }
        } else {
            //不带审批
            if (!isCanEditBase) {
                -2
            } else {
                1
            }
        }
        return result
    }

    /**
     * 构建出编辑实体，作为参数传递给编辑Activity
     * @param houseType 求租求购
     * @param detail 需求详情实体
     * @return 编辑实体
     */
    fun formatDemandEditEntity(
        houseType: Int,
        detail: HouseDemandDetailModel
    ): DemandEditEntity {
        // The result is always marked with operate type 2 and shares the detail's company and
        // house demand objects rather than copies.
        val entity = DemandEditEntity()
        entity.houseType = houseType
        entity.operateType = 2
        entity.companyDemandData = detail.companyDemand
        entity.houseDemandData = detail.houseDemand
        // Fields are written into the entity's existing customer object; when the detail has no
        // customer, that object keeps its defaults.
        val entity2 = entity.demandCustomerData
        detail.demandCustomer?.let {
            entity2.pkDemandCustomer = it.pkDemandCustomer.toString()
            entity2.customerType = it.customerType
            entity2.customerName = it.customerName
            entity2.cellphone = it.cellphone
            entity2.idNumber = it.idNumber
            entity2.photoPath = it.photoPath
            entity2.sex = it.sex
            entity2.age = it.age
            entity2.domicile = it.domicile
            entity2.address = it.address
            entity2.familyStructure = it.familyStructure
            entity2.incomeDescription = it.incomeDescription
            entity2.description = it.description
            // A null pkDalvedorUser becomes an empty string.
            entity2.pkDalvedorUser = (it.pkDalvedorUser ?: "").toString()
        }
        // The block name comes from the company block when private communities are enabled,
        // otherwise from the public block; either one falls back to an empty string.
        val intentionBlock = if (Session.getEnabledPriCommunity()) {
            detail.companyBlock?.name ?: ""
        } else {
            detail.block?.block ?: ""
        }
        entity.blockName = intentionBlock

        //需求标签处理
        val tags = detail.houseDemandTags
        // Tag keys keep the detail's tag order; with no tags the list is empty.
        val tagIds = arrayListOf<String>().apply {
            if (tags.isNotEmpty()) {
                tags.forEach {
                    add(it.pkDemandTag)
                }
            }
        }
        entity.pkDemandTags = tagIds
        return entity
    }
}
