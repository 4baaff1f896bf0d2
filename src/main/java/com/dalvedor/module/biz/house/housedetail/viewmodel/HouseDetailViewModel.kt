/*
 * Fetches, caches and updates the data behind a single house's detail screen. Each network method
 * sends one Rx request, applies RxKtSchedulers.transform(tag), and reports its outcome by posting
 * to one of the MutableLiveData fields instead of returning it. getDetail also broadcasts a
 * refresh event over EventBus and writes the detail payload and its related block, community and
 * district records to the local database through SQLiteManager before it posts. topping, collect
 * and online share operLiveData, and observers tell their results apart by the first OperBean
 * string. getApprovalOpen and checkRequiredField run without a request and return a Boolean;
 * checkRequiredField toasts the first missing field it finds.
 */
package com.dalvedor.module.biz.house.housedetail.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvedor.module.biz.house.housedetail.entity.DetailDataEntity
import com.dalvedor.module.biz.house.housedetail.entity.OperBean
import com.dalvedor.module.biz.house.list.HouseListApi
import com.dalvedor.module.biz.house.list.HouseListDataRefreshEvent
import com.dalvedor.module.biz.house.net.api.OpenApi
import com.dalvedor.module.biz.house.net.model.req.HouseStatusReq
import com.dalvedor.module.biz.house.net.model.res.HouseStatusRes
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseDetailEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.FavoriteHouseStatusBean
import com.dalvedor.module.sdk.domain.model.HouseAddUpdateParam
import com.dalvedor.module.sdk.domain.model.HouseCustomerModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.HouseVisitorDynamicResponse
import com.dalvedor.module.sdk.domain.model.house.HouseVisitorRequestModel
import com.dalvedor.module.sdk.domain.model.house.req.HouseTopStatusReq
import com.dalvedor.module.sdk.domain.model.house.res.MlsDetailRes
import com.dalvedor.module.sdk.domain.model.house.res.RefinedDecorationHouseProgressRes
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.house.HouseDetailApi
import com.dalvedor.module.sdk.net.manager.VisitApiManager
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.visit.VisitRecordReq
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class HouseDetailViewModel : ViewModel() {

    companion object {
        /**
         * Every request in this class passes this value to RxKtSchedulers.transform.
         */
        const val tag = "HouseDetailViewModel"
    }

    /**
     * Receives one of three things: a DetailDataEntity that wraps the response on success, a
     * SERVER_ERROR or NOT_EXIST entity from saveHouse, or null when the stream errors. Observers
     * must therefore handle a null value.
     */
    val detailLiveData: MutableLiveData<DetailDataEntity> = MutableLiveData()
    /**
     * Shared by topping, collect and online. The first OperBean argument is one of TOP_SUCCESS,
     * TOP_FAILED, COLLECT_SUCCESS, ONLINE_SUCCESS or ONLINE_FAILED. The second is a message to
     * show, or the favorite key for COLLECT_SUCCESS.
     */
    val operLiveData: MutableLiveData<OperBean> = MutableLiveData()
    /**
     * addVisitRecord posts true only when the response is ok. A response that is not ok, or a
     * stream error, posts false.
     */
    val addVisitLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val visitorDynamicLiveData: MutableLiveData<HouseVisitorDynamicResponse> = MutableLiveData()
    /**
     * Set to the response data when ok and to null otherwise. A stream error posts nothing.
     */
    val houseStatusLiveData: MutableLiveData<HouseStatusRes?> = MutableLiveData()
    /**
     * Updated only when the response is ok, so a failed request leaves the previous value in
     * place.
     */
    val houseDecorationProgressLiveData: MutableLiveData<RefinedDecorationHouseProgressRes> =
        MutableLiveData()
    /**
     * Holds the height-like count derived in getRefinedDecorationHouseStages: 30 for each stage
     * with media type 1, plus 30.
     */
    val houseDecorationStageLiveData: MutableLiveData<Int?> = MutableLiveData()
    val mlsDetailLiveData: MutableLiveData<MlsDetailRes> = MutableLiveData()

    /**
     * The request carries the type string, both keys, the session user, the private-community flag
     * sent as 1 or 0, and the deal mode. Every successful emission is handled by saveHouse inside
     * doOnNext.
     */
    fun getDetail(type: HouseType, pkHouse: String, pkHouseDeal: String) {
        ApiManager.instance.houseDetailService
            .getHouseDetail(
                type.string, pkHouse, pkHouseDeal,
                Session.getPKUser(),
                if (Session.getEnabledPriCommunity()) 1 else 0,
                Session.getOpenDealMode()
            )
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext { saveHouse(type, it) }
            .doOnError {
                // A stream error posts null, which observers can tell apart from the SERVER_ERROR
                // and NOT_EXIST entities that saveHouse posts.
                detailLiveData.postValue(null)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun saveHouse(
        type: HouseType,
        it: NetBean<HouseDetailResponse>
    ) {
        // These are failure states posted to the same LiveData: SERVER_ERROR when the response
        // isn't ok, NOT_EXIST when it has no house.
        if (!it.isOk) {
            detailLiveData.postValue(DetailDataEntity(DetailDataEntity.SERVER_ERROR, null))
            return
        }
        if (it.data?.house == null) {
            detailLiveData.postValue(DetailDataEntity(DetailDataEntity.NOT_EXIST, null))
            return
        }
        // The check above has already proved that data is non-null, so this elvis only narrows the
        // type.
        val data = it.data ?: return
        // Sends the last creator change time under the key "time", with an empty string when
        // relatedInfo or the time is missing. The event goes out before any database write and
        // before detailLiveData is posted.
        EventBus.getDefault().post(
            RefreshEvent(
                RefreshEvent.REFRESH_ENTER_TIME,
                hashMapOf(
                    "time" to (data.relatedInfo?.lastCreatorChangeTime ?: "")
                )
            )
        )
        // Stores the whole response data as JSON, keyed by house, deal and current user.
        // insertOrReplace overwrites any existing row with the same key, so reopening a house
        // refreshes its cached copy.
        val entity = HouseDetailEntity()
        entity.data = Gson().toJson(it.data)
        entity.pkHouse = data.house?.pkHouse
        // This when covers New, Second and Rent exhaustively, so adding a HouseType value requires
        // a branch here. For example, a Rent detail stores houseDeal.pkHouseDealRent as its deal
        // key.
        entity.pkHouseDeal = when (type) {
            HouseType.New -> {
                data.houseDeal.pkHouseDealNew
            }
            HouseType.Second -> {
                data.houseDeal.pkHouseDealSecond
            }
            HouseType.Rent -> {
                data.houseDeal.pkHouseDealRent
            }
        }
        entity.pkUser = Session.getPKUser()
        SQLiteManager.daoSession.houseDetailEntityDao.insertOrReplace(
            entity
        )
        // Each related record is saved only when both the part and its toEntity result are
        // non-null; a missing part is simply skipped.
        data.block?.toEntity()?.let {
            SQLiteManager.insertOrReplace(it)
        }
        data.community?.toEntity()?.let {
            SQLiteManager.insertOrReplace(it)
        }
        data.companyBlock?.toEntity()?.let {
            SQLiteManager.insertOrReplace(it)
        }
        data.companyCommunity?.toEntity()?.let {
            SQLiteManager.insertOrReplace(it)
        }
        data.district?.toEntity()?.let {
            SQLiteManager.insertOrReplace(it)
        }
        // Posted after all database writes in this call, so an observer that reads the cache on
        // receipt finds it already written.
        detailLiveData.postValue(DetailDataEntity(it.data))
    }

    /**
     * houseType here is a raw Int, not the HouseType enum. The LiveData changes only on success. A
     * response that is not ok shows the server message with its code, and a stream error shows a
     * generic network toast.
     */
    fun getVisitorDynamic(pkCompany: String, pkHouse: String, houseType: Int) {
        ApiManager.instance.getApiMenu(
            Constants.WEB_API_SERVER,
            HouseDetailApi::class.java
        ).getVisitorDynamic(
            HouseVisitorRequestModel(
                pkHouse, pkCompany, houseType
            )
        ).compose(RxKtSchedulers.transform(tag)).doOnNext {
            // 处理返回结果逻辑或错误提示
            if (it.isOk) {
                visitorDynamicLiveData.postValue(it.data)
            } else {
                it.msg.showMsg(it.code)
            }
        }.doOnError {
            "网络异常，请稍后重试".toast()
        }.subscribe(RxKtSchedulers.getObservable())

    }

    /**
     * 门店置顶，取消置顶
     * @param pkDeal String
     * @param status Int 1置顶
     */
    fun topping(pkDeal: String?, status: Int, houseType: HouseType) {
        // A null or empty deal key returns without a request or any post, so the caller gets no
        // feedback. This guard is also what makes the !! below hold.
        if (TextUtils.isEmpty(pkDeal)) {
            return
        }
        val req =
            HouseTopStatusReq(status, houseType.value, mutableListOf(pkDeal!!))
        // The single deal key is sent to Session.SyncServer as a one-element list.
        ApiManager.instance.getApiMenu(
            Session.SyncServer,
            HouseListApi::class.java
        ).setHouseTopStatusV2(req)
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                if (it.isOk) {
                    // The data code selects the result. 1 posts TOP_SUCCESS and fires
                    // HouseListDataRefreshEvent so list screens reload. 0 posts a failure message
                    // that depends on status, where 1 means topping and anything else means
                    // cancelling. -1 posts the message about the store's topped-house quota. null
                    // posts nothing, and any other code posts TOP_FAILED with an empty message.
                    when (it.data) {
                        null -> Unit
                        1 -> {
                            operLiveData.postValue(
                                OperBean("TOP_SUCCESS", "")
                            )
                            EventBus.getDefault().post(HouseListDataRefreshEvent())
                        }
                        0 -> {
                            operLiveData.postValue(
                                OperBean("TOP_FAILED", if (status == 1) "置顶失败！" else "取消置顶失败！")
                            )
                        }
                        -1 -> {
                            operLiveData.postValue(
                                OperBean("TOP_FAILED", "置顶失败！该房源所在门店置顶房源数量已达公司设置的上限")
                            )
                        }
                        else -> {
                            operLiveData.postValue(OperBean("TOP_FAILED", ""))
                        }
                    }
                } else {
                    // A response that is not ok shows the server message and posts nothing to
                    // operLiveData.
                    it.msg.showMsg(it.code)
                }
            }.doOnError {
                "网络异常，请稍后重试".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 房源收藏 取消收藏
     * @param pKUser String
     * @param pkDeal String
     * @param status Int
     * @param houseType HouseType
     */
    fun collect(pKUser: String, pkDeal: String?, status: Int, houseType: HouseType) {
        // Same guard as topping: an empty key means no request and no post.
        if (TextUtils.isEmpty(pkDeal)) {
            return
        }
        ApiManager.instance.houseDetailService
            .collect(status, pkDeal!!, pKUser, houseType.value)
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                // Only success is posted. The result data, a FavoriteHouseStatusBean, passes its
                // key on.
                if (it.isok) {
                    operLiveData.postValue(
                        OperBean(
                            "COLLECT_SUCCESS",
                            it.data.PKFavoriteHouse
                        )
                    )
                }
            }
            .doOnError {
                "网络异常，请稍后重试".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Unlike topping and collect, both a failed response and a stream error post ONLINE_FAILED
     * with the same message, so every request that is sent ends in exactly one post.
     */
    fun online(pkDeal: String?, status: Int, houseType: HouseType) {
        if (TextUtils.isEmpty(pkDeal)) {
            return
        }
        ApiManager.instance.houseDetailService
            .online(status, pkDeal!!, houseType.value)
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                operLiveData.postValue(
                    if (it.isok) {
                        OperBean("ONLINE_SUCCESS", "")
                    } else {
                        OperBean("ONLINE_FAILED", "上线失败")
                    }
                )
            }
            .doOnError {
                operLiveData.postValue(OperBean("ONLINE_FAILED", "上线失败"))
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 添加带看记录
     */
    fun addVisitRecord(visitRecordReq: VisitRecordReq) {
        // The request object is serialized by Gson into a JSON body rather than being passed as a
        // typed parameter.
        VisitApiManager.visitApi.addVisitRecord(
            body = RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                Gson().toJson(visitRecordReq)
            )
        ).compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                if (it.isOk) {
                    addVisitLiveData.postValue(true)
                } else {
                    addVisitLiveData.postValue(false)
                }
            }.doOnError {
                addVisitLiveData.postValue(false)
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取审批服务开关
     */
    fun getApprovalOpen(type: Int): Boolean {
        // Returns false when queryApproval yields no entry for this type, and otherwise returns
        // the entry's enabled flag.
        return SendSystemMessageToUser.queryApproval(type)?.enabled ?: false
    }

    /**
     * Uses getDefaultApiMenu against OPEN_API_SERVER with an explicit token. There is no
     * doOnError, so a stream error posts nothing.
     */
    fun getHouseStatus(houseStatusModel: HouseStatusReq, token: String) {
        ApiManager.instance.getDefaultApiMenu(
            Constants.OPEN_API_SERVER,
            OpenApi::class.java
        ).getHouseStatus(houseStatusModel, token)
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                if (it.isOk) {
                    houseStatusLiveData.postValue(it.data)
                } else {
                    houseStatusLiveData.postValue(null)
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Sent to Session.ClientServer. A failed response is ignored without any toast.
     */
    fun getRefinedDecorationHouseProgress(pkHouse: String) {
        ApiManager.instance.getApiMenu(
            Session.ClientServer,
            HouseDetailApi::class.java
        ).getRefinedDecorationHouseProgress(pkHouse)
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                if (it.isOk) {
                    houseDecorationProgressLiveData.postValue(it.data)
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Sent to Session.SyncServer. Null data or a failed response returns without posting. Worked
     * example: five stages, two of them with mediaType 1, give (2 + 1) * 30 = 90. No such stage
     * gives 30, the same value the formula would give for zero.
     */
    fun getRefinedDecorationHouseStages(pkHouse: String) {
        ApiManager.instance.getApiMenu(
            Session.SyncServer,
            HouseDetailApi::class.java
        ).getRefinedDecorationHouseStages(pkHouse)
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                if (it.isOk) {
                    val stages = it.data ?: return@doOnNext
                    val newStages = stages.filter {
                        it.mediaType == 1
                    }
                    val count = if (newStages.isNotEmpty()) {
                        (newStages.size + 1) * 30
                    } else {
                        30
                    }
                    houseDecorationStageLiveData.postValue(count)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * A failed response toasts the server message when there is one and leaves mlsDetailLiveData
     * unchanged.
     */
    fun getUnionSaleDetail(pkHouse: String, pkHouseDeal: String) {
        ApiManager.instance.getApiMenu(
            Session.ClientServer,
            HouseDetailApi::class.java
        ).getUnionSaleDetail(pkHouse, pkHouseDeal)
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                if (it.isOk) {
                    mlsDetailLiveData.postValue(it.data)
                } else {
                    it.msg?.toast()
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 激活 房源必填项信息验证
     */
    fun checkRequiredField(houseType: Int, houseParam: HouseAddUpdateParam): Boolean {
        // A required flag equal to 1 marks a field as required. The checks run in a fixed order;
        // the first one that fails toasts its prompt and returns false. houseType 0 is treated as
        // rent and any other value as sale. Unset values are detected with 0 or 0.0 for numbers,
        // negative values for choice indices, and empty strings for text.
        val requiredField = CompanySettings.getInstance().getHouseRequiredFields(houseType)

        // The community is checked regardless of the company's required flags. When private
        // communities are enabled, a company community key is needed as well.
        if (TextUtils.isEmpty(houseParam.houseModel.pkCommunity) || houseParam.houseModel.pkCommunity == "00000000-0000-0000-0000-000000000000"||
            (Session.getEnabledPriCommunity() && houseParam.pkCompanyCommunity == null)) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写小区".toast()
            return false
        }
        // With private communities enabled, the building, unit and door numbers are each checked
        // when flagged, but the toast names only the door. Without them, only the door number is
        // checked. Because && binds tighter than ||, each flag pairs only with its own field.
        if (Session.getEnabledPriCommunity()){
            if (requiredField.BuildingNumber == 1 && TextUtils.isEmpty(houseParam.houseModel.buildingNumber) ||  // 楼号
                requiredField.UnitNumber == 1 && TextUtils.isEmpty(houseParam.houseModel.unitNumber) ||  // 单元号
                requiredField.DoorNumber == 1 && TextUtils.isEmpty(houseParam.houseModel.doorNumber)  // 门牌号
            ) {
                "房源必填项未完全填写，请补全并保存房源后再激活，请填写门牌".toast()
                return false
            }
        }else{
            if ( requiredField.DoorNumber == 1 && TextUtils.isEmpty(houseParam.houseModel.doorNumber) // 门牌号
            ) {
                "房源必填项未完全填写，请补全并保存房源后再激活，请填写门牌".toast()
                return false
            }
        }

        // The rent branch checks rent, deposit and pay type. The else branch is just the single
        // total-price check, and sale pay type is checked further down.
        if (houseType == 0 // 租金
        ) {
            if (  requiredField.RentPrice == 1 && houseParam.dealModel.rentPrice == 0.0
            ) {
                "房源必填项未完全填写，请补全并保存房源后再激活，请填写租金".toast()
                return false
            }
            if (  requiredField.Foregift == 1 && houseParam.dealModel.foregift == 0.0
            ) {
                "房源必填项未完全填写，请补全并保存房源后再激活，请填写押金".toast()
                return false
            }
            if (  requiredField.PayType == 1 && houseParam.dealModel.payType < 0
            ) {
                "房源必填项未完全填写，请补全并保存房源后再激活，请填写付款方式".toast()
                return false
            }
        } else // 售价
            if ( requiredField.PriceTotal == 1 && houseParam.dealModel.priceTotal == 0.0
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写总价".toast()
            return false
        }

        // From here on, the checks apply to both rent and sale unless a branch says otherwise.
        if (requiredField.InternalPrice == 1 && houseParam.dealModel.internalPrice == 0.0) { // 内部底价
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写底价".toast()
            return false
        }

        if (requiredField.AreaTotal == 1 && houseParam.houseModel.areaTotal == 0.0  // 面积
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写面积".toast()
            return false
        }

        if (requiredField.AreaAvailable == 1 && houseParam.houseModel.areaAvailable == 0.0 // 套内面积
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写套内面积".toast()
            return false
        }

        if (requiredField.PricePerSquareMeter == 1 && houseParam.dealModel.pricePerSquareMeter == 0.0) { // 单价
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写单价".toast()
            return false
        }

        if (requiredField.Room == 1 && houseParam.houseModel.roomCount == 0 // 户型
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写户型".toast()
            return false
        }
        // Both the floor and the total floor count must be non-zero. For example, floor 5 with a
        // total of 0 fails.
        if (requiredField.Floor == 1 && (houseParam.houseModel.floor == 0 || houseParam.houseModel.floorTotal == 0) // 楼层
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写楼层".toast()
            return false
        }

        // Fails only when both counts are 0. A null houseRelation makes each comparison false, so
        // this check passes. An elevator count of 2 with a household count of 0 also passes.
        if (requiredField.Elevator == 1 && houseParam.houseRelation?.elevatorCount == 0 && houseParam.houseRelation?.householdsCount == 0 // 梯户
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写梯户".toast()
            return false
        }
        // Besides an empty value, the literal direction compared here also counts as unfilled.
        if (requiredField.Direction == 1 && (TextUtils.isEmpty(houseParam.houseModel.direction) || TextUtils.equals("其他", houseParam.houseModel.direction)) // 朝向
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写朝向".toast()
            return false
        }

        if (requiredField.Decoration == 1 && (TextUtils.isEmpty(houseParam.houseModel.pkDecoration) || houseParam.houseModel.pkDecoration.equals("00000000-0000-0000-0000-000000000000"))  // 装修
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写装修".toast()
            return false
        }

        // With a null houseRelation the text is null, which TextUtils.isEmpty treats as empty. A
        // required preview type therefore fails here, whereas the situation check below passes.
        if (requiredField.PreviewTypeText == 1 && TextUtils.isEmpty(houseParam.houseRelation?.previewTypeText) // 看房方式
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写看房方式".toast()
            return false
        }

        if (requiredField.Situation == 1 && houseParam.houseRelation?.situation == 0 // 现状
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写现状".toast()
            return false
        }

        if (houseType != 0 && //（非租）唯一否
            requiredField.OnlyStatus == 1 && houseParam.dealModel.onlyStatus == -1
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写唯一否".toast()
            return false
        }
        // Owner checks run only when approval type 1 exists and is disabled; a null entry skips
        // them entirely. The customer is the first one with isDefault 1, or a new
        // HouseCustomerModel when there is none.
        val entity = SendSystemMessageToUser.queryApproval(1)
        if (entity != null && !entity.enabled){
            val housePkCustomer = houseParam.houseCustomerModels
            val customer = (housePkCustomer.filter { it.isDefault == 1 }.getOrNull(0)) ?: HouseCustomerModel()
            if (requiredField.CustomerCellphone == 1){
                if (TextUtils.isEmpty(customer.customerName)) {
                    "房源必填项未完全填写，请补全并保存房源后再激活，请填写业主姓名".toast()
                    return false
                }
                if (TextUtils.isEmpty(customer.cellphone)) {
                    "房源必填项未完全填写，请补全并保存房源后再激活，请填写业主电话".toast()
                    return false
                }
            }
            // Even when the flag is off, a name entered without a phone number fails.
            if (!TextUtils.isEmpty(customer.customerName) && TextUtils.isEmpty(customer.cellphone)) {
                "房源必填项未完全填写，请补全并保存房源后再激活，请填写业主电话".toast()
                return false
            }
        }

       if (requiredField.InternalDescription == 1 && TextUtils.isEmpty(houseParam.dealModel.internalDescription) //保密备注
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写保密备注".toast()
            return false
        }

        if (requiredField.HouseNumber == 1 && TextUtils.isEmpty(houseParam.dealModel.houseNumber)// 编号
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写编号".toast()
            return false
        }

        if (requiredField.BuildingType == 1 && (TextUtils.isEmpty(houseParam.houseModel.pkBuildingType) || houseParam.houseModel.pkBuildingType.equals("00000000-0000-0000-0000-000000000000")) // 类型（小区类型）
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写类型".toast()
            return false
        }

        if (requiredField.Structure == 1 && houseParam.houseModel.structure < 0 // 楼盘结构（楼房结构）
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写楼盘结构".toast()
            return false
        }

        if (requiredField.Ownership == 1 && houseParam.houseModel.ownership == 0// 产权
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写产权".toast()
            return false
        }

        if (requiredField.CertificateNumber == 1 && TextUtils.isEmpty(houseParam.houseModel.certificateNumber)// 产证编号（证件编号）
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写产证编号".toast()
            return false
        }

        // Years below 1900 count as unset: 0 fails and 1990 passes.
        if (requiredField.BuiltYear == 1 && houseParam.houseModel.builtYear < 1900 // 年代
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写年代".toast()
            return false
        }

        if (requiredField.BusinessSource == 1 && houseParam.dealModel.businessSource < 0// 房源来源
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写房源来源".toast()
            return false
        }

        if (requiredField.Facility == 1 && houseParam.houseModel.houseFacilities == 0// 设施
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写设施".toast()
            return false
        }

        // Fails when the tag key list is empty.
        if (requiredField.HouseTag == 1 && houseParam.pkHouseTags.isEmpty() // 标签
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写标签".toast()
            return false
        }

       if (requiredField.PublicDescription == 1 && TextUtils.isEmpty(houseParam.dealModel.description) // 备注
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写备注".toast()
            return false
        }

        //自定义字段
        if (requiredField.CustomField1 == 1 && TextUtils.isEmpty(houseParam.houseRelation?.customField1) // 自定义1
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写${CompanySettings.getInstance().houseCustomFields.CustomField1?.Name}".toast()
            return false
        }

        // The custom field prompts take their display name from the company's custom field
        // settings rather than from a fixed text.
        if (requiredField.CustomField2 == 1 && TextUtils.isEmpty(houseParam.houseRelation?.customField2)// 自定义2
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写${CompanySettings.getInstance().houseCustomFields.CustomField2?.Name}".toast()
            return false
        }

        if (requiredField.CustomField3 == 1 && TextUtils.isEmpty(houseParam.houseRelation?.customField3)// 自定义3
        ) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请填写${CompanySettings.getInstance().houseCustomFields.CustomField3?.Name}".toast()
            return false
        }

        // The rent-only checks are minimum rent term, move-in time and lease end.
        if (houseType == 0) {
            if (requiredField.MinRentTime == 1 && houseParam.dealModel.minRentTime < 0// 最短租期
            ) {
                "房源必填项未完全填写，请补全并保存房源后再激活，请填写最短租期".toast()
                return false
            }
            if (requiredField.AvailableTime == 1 && TextUtils.isEmpty(houseParam.dealModel.availableTime) // 入住时间
            ) {
                "房源必填项未完全填写，请补全并保存房源后再激活，请填写入住时间".toast()
                return false
            }
            if (requiredField.RentEndTime == 1) { // 到期时间
                // The year is read from the first four characters of the end time. A non-numeric
                // prefix becomes 0, and any year at or below 1970 fails. The elvis binds before
                // <=, so a value starting with 1971 or later passes.
                val year = houseParam.houseRelation?.rentEndTime.toString().take(4)
                if (TextUtils.isEmpty(houseParam.houseRelation?.rentEndTime) || year.toIntOrNull() ?: 0 <= 1970) {
                    "房源必填项未完全填写，请补全并保存房源后再激活，请填写到期时间".toast()
                    return false
                }
            }
        } else {
            // Sale pay type is checked here. Rent pay type was already checked in the rent branch
            // above.
            if (requiredField.PayType == 1 && houseParam.dealModel.payType < 0// 付款方式
            ) {
                "房源必填项未完全填写，请补全并保存房源后再激活，请填写付款方式".toast()
                return false
            }

            if (requiredField.PriceCondition == 1 && TextUtils.isEmpty(houseParam.dealModel.priceCondition)// 价格条件
            ) {
                "房源必填项未完全填写，请补全并保存房源后再激活，请填写价格条件".toast()
                return false
            }
            if (requiredField.AvailableTime == 1 && TextUtils.isEmpty(houseParam.dealModel.availableTime) // 交房时间
            ) {
                "房源必填项未完全填写，请补全并保存房源后再激活，请填写交房时间".toast()
                return false
            }
        }

        // Fails only when there are no image models and houseModel.hasImage is also false, so
        // images already saved on the house satisfy the requirement.
        if (requiredField.Images == 1 && houseParam.imageModels.size == 0 && !houseParam.houseModel.hasImage) {
            "房源必填项未完全填写，请补全并保存房源后再激活，请上传图片".toast()
            return false
        }


        // Reached only after every check above has passed.
        return true
    }
}
