/*
 * Backs the house-owner screens: it adds, updates, deletes and sets a default owner, looks up
 * duplicate and sale/rent houses, checks virtual-phone availability and places calls in three
 * dialing modes. Every request method follows one pattern. It fetches an Rx API from ApiManager,
 * composes RxKtSchedulers.transform(TAG), posts loadingChange.showDialog on subscribe and
 * dismissDialog on terminate, then publishes a successful payload to its own LiveData or shows the
 * server message. The dial methods instead build a JSON body with TelA, TelB, TelX, BusinessType,
 * PKObject and CustomerName, and react to the response with dialogs or a direct dial. The only
 * state the methods share is the LiveData fields and the inherited loadingChange.
 */
package com.dalvedor.module.biz.house.customer.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.house.list.HouseListApi
import com.dalvedor.module.sdk.domain.model.AccountInfoModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module.sdk.net.apis.house.HouseClientApi
import com.dalvedor.module.sdk.net.apis.house.req.HouseCustomerReq
import com.dalvedor.module.sdk.net.apis.house.res.DuplicatedHouseRes
import com.dalvedor.module.sdk.net.apis.house.res.HouseCustomerRes
import com.dalvedor.module.sdk.net.apis.house.res.SaleAndRentHouseRes
import com.dalvedor.module.sdk.net.apis.virtual.bean.VirtualPhoneUserAvailInfo
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.PhoneClickHandler
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Observers get a value only when a request succeeds with non-null data, so a failed call leaves
 * every LiveData unchanged and the user learns of it only through a toast or message.
 */
class HouseCustomerViewModel : BaseViewModel() {

    /**
     * The add, update and delete results each arrive on their own LiveData as the raw
     * HouseCustomerRes, so an observer can tell which operation finished.
     */
    val addHouseCustomerLiveData = MutableLiveData<HouseCustomerRes>()
    val updateHouseCustomerLiveData = MutableLiveData<HouseCustomerRes>()
    val deleteHouseCustomerLiveData = MutableLiveData<HouseCustomerRes>()
    /**
     * Carries only the owner list from the response, and only when the server's resultCode is 1.
     */
    val setDefaultHouseCustomerLiveData = MutableLiveData<ArrayList<HouseCustomer>>()
    val duplicatedHouseLiveData = MutableLiveData<DuplicatedHouseRes>()
    /**
     * Filled by getUserAvailStatus with the availability info for the current user.
     */
    val getUserAvailStatusLiveData = MutableLiveData<VirtualPhoneUserAvailInfo>()
    /**
     * Filled by getSaleAndRentHouse; stays untouched when the response is not ok or has no data.
     */
    val getSaleAndRentHouseLiveData = MutableLiveData<SaleAndRentHouseRes>()

    /**
     *新增业主信息
     */
    fun addHouseCustomer(req: HouseCustomerReq) {
        // The owner CRUD endpoints go to Session.ClientServer, while the duplicate and sale/rent
        // lookups below use Session.SyncServer.
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, HouseClientApi::class.java)
            .addHouseCustomer(req)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                // An empty string is posted to show the loading dialog; it is hidden again in
                // doOnTerminate, which runs on both completion and error.
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                // When isOk is true but data is null, nothing is posted and no message appears.
                if (it.isOk) {
                    it.data?.let { res ->
                        addHouseCustomerLiveData.postValue(res)
                    }
                } else {
                    // A failed response shows its msg only if it is non-null; a null msg fails
                    // silently.
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate {
                // Posting false hides the loading dialog shown at subscribe time.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     *修改业主信息
     */
    fun updateHouseCustomer(req: HouseCustomerReq) {
        // Same flow as addHouseCustomer, but the result goes to updateHouseCustomerLiveData.
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, HouseClientApi::class.java)
            .updateHouseCustomer(req)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let { res ->
                        updateHouseCustomerLiveData.postValue(res)
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     *删除业主信息
     */
    fun deleteHouseCustomer(req: HouseCustomerReq) {
        // Same flow as addHouseCustomer, but the result goes to deleteHouseCustomerLiveData.
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, HouseClientApi::class.java)
            .deleteHouseCustomer(req)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let { res ->
                        deleteHouseCustomerLiveData.postValue(res)
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     *设置默认业主信息
     */
    fun setDefaultHouseCustomer(req: HouseCustomerReq) {
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, HouseClientApi::class.java)
            .setDefaultHouseCustomer(req)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let { res ->
                        if (res.resultCode == 1) {
                            setDefaultHouseCustomerLiveData.postValue(res.houseCustomers)
                        } else res.reason.toast()
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun getDuplicatedHouse(
        pkHouse: String,
        houseType: Int,
        dupType: Int,
        pkCommunity: String,
        buildingNumber: String,
        unitNumber: String,
        doorNumber: String,
        cellphone: String,
        businessState: Int,
        pkUserOwner: String
    ) {
        // The company key comes from Session.getPKCompany() rather than from a parameter. The
        // other ten values are passed through in their declared order.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseListApi::class.java)
            .getDuplicatedHouse(
                pkHouse,
                Session.getPKCompany(),
                houseType,
                dupType,
                pkCommunity,
                buildingNumber,
                unitNumber,
                doorNumber,
                cellphone,
                businessState,
                pkUserOwner
            )
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let { res ->
                        duplicatedHouseLiveData.postValue(res)
                    }
                } else {
                    // Failures here go through showMsg with the response code instead of a plain
                    // toast, and msg is passed even when it is null.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Unlike the methods above, no doOnError toast is attached here, so a network error only hides
     * the loading dialog.
     */
    fun getUserAvailStatus() {
        //是否有使用公司余额的权限。
        val query: Int = if (DalvedorPermission.hasPermission(PermissionType.CanUseCompanyBalance)) 1 else 0
        //调用接口查询。
        ApiManager.getInstance()
            .virtualPhoneRLServer
            .getUserAvailStatus(query)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                // The loading dialog is shown while the availability query runs.
                loadingChange.showDialog.postValue("")
            }
            .doOnNext { it ->
                if (it.isOk) {
                    // The inner it is the payload and shadows the outer response it.
                    it.data?.let {
                        getUserAvailStatusLiveData.postValue(it)
                    }
                } else {
                    // A failed response hands its msg and code to showMsg.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnTerminate {
                // Hides the loading dialog whether the query completes or fails.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     *拨号第零种方式
     */
    fun callMode0(
        context: Context,
        phone: String,
        customerName: String,
        houseType: Int,
        pkHouseDeal: String
    ) {
        // Mode 0 routes the call through the account's numbers: BindingNumber is the calling side
        // and ServingNumber is the relay number.
        val map = HashMap<String, Any>()
        map["TelA"] = AccountInfoModel.getInstance(context).BindingNumber
        map["TelB"] = phone
        map["TelX"] = AccountInfoModel.getInstance(context).ServingNumber
        // Maps the house type to the server's business code: Rent gives 1, Second gives 2, and any
        // other value, including unknown ones, gives 3.
        map["BusinessType"] = when (houseType) {
            HouseType.Rent.value -> {
                1
            }
            HouseType.Second.value -> {
                2
            }
            else -> {
                3
            }
        }
        map["PKObject"] = pkHouseDeal
        map["CustomerName"] = customerName
        // Gson serializes the map into the JSON request body. A HashMap does not keep key order,
        // which does not matter for a JSON object.
        val requestBody: RequestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(
                map
            )
        )
        // Mode 0 posts the body to callPhone on the virtual-phone server.
        ApiManager.getInstance().virtualPhoneRLServer.callPhone(requestBody)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    val mBean = it.data
                    if (mBean != null) {
                        // callResult 1 dials at once, 2 only shows the server message, and 3 shows
                        // the message and dials after the user taps OK. Any other value, or a null
                        // data object, does nothing.
                        when (mBean.callResult) {
                            1 -> {//可以直接拨打电话
                                PhoneClickHandler.call(
                                    context,
                                    AccountInfoModel.getInstance(context).ServingNumber
                                )
                            }
                            2 -> {
                                DalvedorMaterialDialog.Builder(context)
                                    .content(mBean.message)
                                    .positive(
                                        "好的"
                                    ) { dialog -> dialog.dismiss() }
                                    .show()
                            }
                            3 -> {
                                DalvedorMaterialDialog.Builder(context)
                                    .content(mBean.message)
                                    .positive(
                                        "好的"
                                    ) { dialog ->
                                        dialog.dismiss()
                                        // In mode 0 the number dialed is always the account's
                                        // ServingNumber, not the customer's phone.
                                        PhoneClickHandler.call(
                                            context,
                                            AccountInfoModel.getInstance(context).ServingNumber
                                        )
                                    }
                                    .show()
                            }
                            else -> {
                            }
                        }
                    }
                } else {
                    // A failed response shows msg with its code.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     *拨号第一种方式
     */
    fun callMode1(
        context: Context,
        numbers: List<String>?,
        phone: String,
        customerName: String,
        houseType: Int,
        pkHouseDeal: String
    ) {
        // A null list, an empty list and a single blank entry all show the same prompt to bind a
        // seat on the PC and then stop.
        if (numbers == null) {
            "请前往pc绑定坐席".toast()
            return
        }
        when {
            numbers.isEmpty() -> {
                "请前往pc绑定坐席".toast()
                return
            }
            numbers.size == 1 -> {
                val seat = numbers[0]
                if (TextUtils.isEmpty(seat)) {
                    "请前往pc绑定坐席".toast()
                    return
                }
                // With exactly one non-blank seat, the call proceeds without asking the user.
                bindMode1(context, seat, phone, customerName, houseType, pkHouseDeal)
            }
            else -> {
                //多个坐席，弹框选择。
                val dialog = CommonListDialog.create((context as ComponentActivity), numbers.toMutableList())
                // With two or more seats, the user picks one from a list dialog and the choice
                // goes to bindMode1. Entries in that list are not checked for blanks, and the
                // context must be a ComponentActivity for the cast above it to succeed.
                dialog.onSureClick = { value ->
                    bindMode1(
                        context,
                        value,
                        phone,
                        customerName,
                        houseType,
                        pkHouseDeal
                    )
                }
                dialog.show()
            }
        }
    }

    /**
     *绑定模式1
     */
    private fun bindMode1(
        context: Context,
        seat: String,
        phoneNumber: String,
        customerName: String,
        houseType: Int,
        pkObject: String
    ) {
        // Here the chosen seat is TelA and TelX is sent as an empty string, so the relay number is
        // left to the server.
        val map = HashMap<String, Any>()
        map["TelA"] = seat
        map["TelB"] = phoneNumber
        map["TelX"] = ""
        // Uses the same mapping as callMode0: Rent gives 1, Second gives 2, and anything else
        // gives 3.
        map["BusinessType"] = when (houseType) {
            HouseType.Rent.value -> {
                1
            }
            HouseType.Second.value -> {
                2
            }
            else -> {
                3
            }
        }
        map["PKObject"] = pkObject
        map["CustomerName"] = customerName
        val requestBody: RequestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(
                map
            )
        )
        // Mode 1 posts to callSinglePhone and never dials on the device; the server is expected to
        // ring the seat, as the success text says.
        ApiManager.getInstance().virtualPhoneRLServer.callSinglePhone(requestBody)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                // Both branches end in a dialog. On success the dialog gives timing advice; on
                // failure it embeds the server msg and advice about retrying.
                val message = if (it.isOk)
                    "线路已接通，来电将在3-30秒内响起，请注意接听。\n\n注意：不要频繁对同一个客户尝试拨打，两次尝试间隔时间应保持在60秒以上。"
                else {
                    "线路未能成功接通，原因是：${it.msg}\n\n" +
                            "请点击确定后，重新尝试。\n注意：1.不要频繁对同一个客户尝试拨打，尝试间隔时间应保持在60秒以上。\n" +
                            "2.该号码存在风险可能的原因，包括且不限于：有投诉历史的客户号码、最近已被平台频繁呼叫过的号码、特殊靓号等。"
                }
                // Casting the context requires an activity context; any other Context throws at
                // this cast.
                CommonDoubleDialog
                    .create((context as ComponentActivity), "提示", message, "", "确定")
                    .show()
            }
            .doOnTerminate {
                // The loading dialog is hidden after the result dialog has been built.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     *拨号第二种模式
     */
    fun callMode2(
        context: Context,
        phone: String?,
        customerPhone: String,
        customerName: String,
        houseType: Int,
        pkHouseDeal: String
    ) {
        // A null phone returns without any message or request.
        if (phone == null) {
            return
        }
        // Mode 2 sends the given phone as TelA and the customer's phone as TelB, with TelX left
        // empty.
        val map = HashMap<String, Any>()
        map["TelA"] = phone
        map["TelB"] = customerPhone
        map["TelX"] = ""
        // Uses the same business-type mapping as the other modes: 1 for Rent, 2 for Second, and 3
        // otherwise.
        map["BusinessType"] = when (houseType) {
            HouseType.Rent.value -> {
                1
            }
            HouseType.Second.value -> {
                2
            }
            else -> {
                3
            }
        }
        map["PKObject"] = pkHouseDeal
        map["CustomerName"] = customerName

        val requestBody: RequestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(
                map
            )
        )
        // Mode 2 posts to callAXBShowA.
        ApiManager.getInstance().virtualPhoneRLServer.callAXBShowA(requestBody)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    val mBean = it.data
                    if (mBean != null) {
                        when (mBean.callResult) {
                            // Unlike mode 0, the number dialed here is the telX returned in the
                            // response.
                            1 -> {
                                //可以直接拨打走 PhoneClickHandler
                                PhoneClickHandler.call(context, mBean.telX)
                            }
                            // For result 2, only the server message is shown and no call is
                            // placed.
                            2 -> {
                                DalvedorMaterialDialog.Builder(context)
                                    .content(mBean.message)
                                    .positive(
                                        "好的"
                                    ) { dialog -> dialog.dismiss() }
                                    .show()
                            }
                            // For result 3, the call is placed only after the user confirms the
                            // message.
                            3 -> {
                                DalvedorMaterialDialog.Builder(context)
                                    .content(mBean.message)
                                    .positive(
                                        "好的"
                                    ) { dialog ->
                                        dialog.dismiss()
                                        PhoneClickHandler.call(context, mBean.telX)
                                    }
                                    .show()
                            }
                            else -> {
                            }
                        }
                    }
                } else {
                    // A failed response shows msg with its code.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())


    }

    fun getSaleAndRentHouse(
        cellphone: String,
        pkCommunity: String,
        houseType: Int,
        houseDeal: HouseDealModel,
        houseEntity: HouseEntity
    ) {
        // The company key and the other house fields come from the houseDeal and houseEntity
        // arguments rather than from Session, unlike getDuplicatedHouse.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseListApi::class.java)
            .getSaleAndRentHouse(
                houseDeal.pkHouse, houseDeal.pkCompany, houseType,
                pkCommunity, houseEntity.buildingNumber, houseEntity.unitNumber,
                houseEntity.doorNumber, cellphone, houseDeal.businessState,
                houseDeal.pkUserOwner
            )
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                // Success posts non-null data to getSaleAndRentHouseLiveData; a failure shows msg
                // with its code. No network-error toast is attached here.
                if (it.isOk) {
                    it.data?.let { res -> getSaleAndRentHouseLiveData.postValue(res) }
                } else it.msg.showMsg(it.code)
            }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }


    companion object {
        /**
         * Passed to RxKtSchedulers.transform by every request in this class.
         */
        private const val TAG = "HouseCustomerViewModel"
    }
}
