/*
 * Loads the data an approval-detail screen shows and publishes each result through its own
 * LiveData. Every fetch method starts an RxJava request from ApiManager on the io scheduler,
 * observes on the main thread, writes the response payload into its matching LiveData in doOnNext,
 * and subscribes with RxKtSchedulers.getObservable(). The methods read no shared state and each
 * writes only its own LiveData, so they can be called in any order. personName is the one
 * synchronous call; it reads a user's name from the local SQLite table instead of the network.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.house.res.HouseKeyRes
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.approval.model.ApprovalDetailEntry
import com.dalvedor.module.sdk.net.apis.approval.model.ApprovalDetailModel
import com.dalvedor.module.sdk.net.apis.approval.model.CustomerVisitExtraInfo
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * AndroidViewModel, so the screen's LiveData values survive configuration changes.
 */
class ApprovalDetailViewModel(application: Application) : AndroidViewModel(application) {
    //审批关联数据
    val approvalRelatedData: MutableLiveData<List<ApprovalDetailEntry>> = MutableLiveData()

    //审批附件数据
    val approvalAttachmentData: MutableLiveData<List<String>> = MutableLiveData()

    //客户带看附加信息
    val visitData: MutableLiveData<CustomerVisitExtraInfo> = MutableLiveData()
    //系统签约合同允许删除
    val contractStatus: MutableLiveData<Int> = MutableLiveData()
    //系统佣金合计录入是否允许删除
    val brokerStatus: MutableLiveData<Int> = MutableLiveData()
    //系统扣佣记录是否允许删除
    val deductStatus: MutableLiveData<Int> = MutableLiveData()

    //审批详情变化通知
    val  approvalDetailModeData = MutableLiveData<ApprovalDetailModel>()

    /**
     * Set only by getHouseKey, and only when the response is ok and carries non-null data.
     */
    val keyDetailLiveData: MutableLiveData<HouseKeyRes> = MutableLiveData()


     /**
      * Returns the matching user's name, or an empty string when the id is empty, equals the
      * excluded constant id, or no row is found.
      */
     fun  personName(sql:String):String{
         var userName ="";
         if(!TextUtils.isEmpty(sql)&& sql != "00000000-0000-0000-0000-000000000000") {
             // single quotes are doubled so the id cannot break out of the SQL literal
             val userModelEntity = SQLiteManager.queryRawOne(UserModelEntity::class.java," WHERE PKUser = '${sql.replace("'", "''")}'")
             if (userModelEntity != null) {
                 userName = userModelEntity.userName
             }
         }
         return userName

    }
    

    //查询最新审批信息
    fun getServiceApprovalDetail(approvalID: Int) {
        // A response with isok false is dropped, so observers keep the previous detail and receive
        // nothing new.
        ApiManager.getInstance()
            .houseDetailService
            .getApprovalMobile(approvalID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer {
               // This return leaves the lambda only, skipping this emission without ending the
               // stream.
               if(!it.isok){
                   return@Consumer
               }
                // postValue delivers on the main thread asynchronously, so observers see the new
                // value after this callback returns.
                approvalDetailModeData.postValue(it.data)
            })
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * 获取真实物理钥匙详情信息
     */
    fun getHouseKey(context: Context,pkHouseKey : String) {
        // The context must be a ComponentActivity, or this cast throws before the request is made.
        val dialog = DalvedorLoadingDialog.create(context as ComponentActivity)
        ApiManager.getInstance()
                .houseDetailService
                .getHouseKey(pkHouseKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer {
                    // Shown when the subscription starts, before the request runs on the io
                    // scheduler.
                    dialog.show()
                })
                .doOnNext(Consumer {
                    if (it.isOk) {
                        val data = it.data
                        if (null != data) {
                            keyDetailLiveData.postValue(data)
                        }
                    }
                })
                .doOnTerminate {
                    // Runs on completion or error, so the dialog closes whether or not the request
                    // succeeds.
                    dialog.dismiss()
                }
                .subscribe(RxKtSchedulers.getObservable<NetBean<HouseKeyRes>>())
    }


    fun getApprovalAttachment(approvalType: Int, pKCompany: String, pKObject: String) {
        // Type 11 fetches visit extra info into visitData and does not use pKCompany. Every other
        // type fetches the attachment list into approvalAttachmentData.
        if (approvalType == 11) {
            ApiManager.getInstance()
                .houseDetailService
                .getVisitExtraInfo(pKObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer {
                    // Stored without an isok check, so whatever data the response carries is
                    // published.
                    visitData.value = it.data
                })
                .subscribe(RxKtSchedulers.getObservable())


        } else {
            ApiManager.getInstance()
                .houseDetailService
                .getApprovalAttachment(approvalType, pKCompany, pKObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer {
                    approvalAttachmentData.value = it.data
                })
                .subscribe(RxKtSchedulers.getObservable())
        }

    }

    /**
     * Fetches the approvals related to the same object and publishes the list unchanged, without
     * an isok check.
     */
    fun getRelatedApprovals(approvalType: Int, pKCompany: String, pKObject: String) {
        ApiManager.getInstance()
            .houseDetailService
            .getRelatedApprovals(approvalType, pKCompany, pKObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer {
                approvalRelatedData.value = it.data
            })
            .subscribe(RxKtSchedulers.getObservable())
    }


    //判断系统签约合同是否允许删除
    fun contractStatus(pkDealContract: String) {
        // The three delete-status checks work the same way. Only an ok response updates the
        // LiveData, so a failed call leaves the earlier status in place.
        ApiManager.getInstance()
                .contractsDetail
                .getDealContractDeleteStatus(pkDealContract)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer {
                    if (it.isok) {
                        contractStatus.value = it.data
                    }
                }).subscribe(RxKtSchedulers.getObservable())

    }

    //判断系统佣金合计录入是否允许删除
    fun brokerStatus(pkDealContract: String) {
        // Same pattern as contractStatus, but it queries the brokerage-record delete status.
        ApiManager.getInstance()
                .contractsDetail
                .getBrokerageRecordDeleteStatus(pkDealContract)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer {
                    if (it.isok) {
                        brokerStatus.value = it.data
                    }
                }).subscribe(RxKtSchedulers.getObservable())

    }

    //判断系统扣佣记录是否允许删除
    fun deductStatus(pkDealContract: String) {
        // Same pattern, but it queries the deduct-cost-record delete status into deductStatus.
        ApiManager.getInstance()
                .contractsDetail
                .getDeductCostRecordDeleteStatus(pkDealContract)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer {
                    if (it.isok) {
                        deductStatus.value = it.data
                    }
                }).subscribe(RxKtSchedulers.getObservable())

    }






}
