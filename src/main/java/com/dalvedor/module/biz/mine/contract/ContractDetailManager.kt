/*
 * Keeps one contract's detail in a shared LiveData cache and answers the contract screens'
 * questions about it: sums of audited commission, deductions and splits, lookups by record key,
 * and filtered attachment lists. The cache is filled by getContractDetail,
 * getContractDetailByPKDeduct or getContractDetailByPKBroker. Every getter reads whatever value is
 * there and falls back to zero, null or an empty list when it is null. The write methods call the
 * contract API and report through callbacks, leaving the cache as it was apart from the status
 * change made by setBrokerageRecordStatusMobile. getContractDetail loads the achievement
 * calculation type before the detail, and getAmountSplitAmount depends on that type.
 */
package com.dalvedor.module.biz.mine.contract

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.mine.contract.detail.model.SendMessModel
import com.dalvedor.module.sdk.domain.messages.MsgApproval
import com.dalvedor.module.sdk.domain.model.ContractEventModel
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.ContractTaskModel
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.domain.model.contract.AchievementModel
import com.dalvedor.module.sdk.domain.model.contract.AchievementShareRatioRecordModel
import com.dalvedor.module.sdk.domain.model.contract.AchievementSplitSettingModel
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module.sdk.domain.model.contract.DeductCostRecordModel
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.contracts.ContractDetailResponse
import com.dalvedor.module.sdk.net.apis.contracts.ContractsDetailAPi
import com.dalvedor.module.sdk.net.apis.contracts.httpModel.SendMessage
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractAchievementRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.BaseObserver
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.IntervalUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object ContractDetailManager {

    /**
     * Obtained once, when the object is first used. Several methods instead fetch contractsDetail
     * from ApiManager at call time.
     */
    val contractsApi: ContractsDetailAPi = ApiManager.getInstance().contractsDetail
    /**
     * The single cached detail that every getter reads. It is null until a load succeeds and again
     * after clear.
     */
    val contractDetail = MutableLiveData<ContractDetailResponse>()

    /**
     * Uses setValue, so it must run on the main thread. Afterwards all getters return their empty
     * defaults until the next load.
     */
    fun clear() {
        contractDetail.value = null
    }

    /**
     * A returned contract whose deleteStatus is not 0 goes to deletedCallback and leaves the
     * previous cache value in place.
     */
    fun getContractDetail(
        pkDealContract: String,
        deletedCallback: () -> Unit,
        errorCallback: ((Throwable) -> Unit)? = null
    ) {
        // The detail is fetched only inside this callback, so getAmountSplitAmount sees the loaded
        // type once the detail arrives. The type fetch calls back from doFinally, so the detail
        // request is still made when that fetch fails.
        getAchievementCalculationType {
            contractsApi.getContractDetailInfo(pkDealContract)
                .compose(RxKtSchedulers.transform(javaClass.simpleName))
                .doOnNext { value ->
                    if (value.data.ContractModel.deleteStatus != 0) {
                        deletedCallback.invoke()
                    } else {
                        // postValue hands the value to the main thread, so observers see it on a
                        // later main-thread pass rather than inside this callback.
                        contractDetail.postValue(value.data)
                    }
                }
                .doOnError { errorCallback?.invoke(it) }
                .subscribe(RxKtSchedulers.getObservable())
        }
    }

    /**
     * Returns the first cached deduction whose key matches, or null when none matches or nothing
     * is loaded.
     */
    fun getDeductByPKDeduct(pkDeduct: String): DeductCostRecordModel? {
        return contractDetail.value?.DeductCostRecords?.firstOrNull { it.PKDeductCostRecord == pkDeduct }
    }

    /**
     * Computes how much of a commission record is still free to split. For the pkNoBrokerageRecord
     * key or an empty key, it uses the contract-level receivable achievement amount minus its
     * value amount. Otherwise it takes the record amount and subtracts the audited deductions,
     * live splits and audited cash rebates tied to that record. An unknown record, or no loaded
     * detail, gives 0.0.
     */
    fun getDeductedBalanceByPKBrokerageRecord(
        pkBrokerageRecord: String,
        pkAchievementShareRatioRecord: String? = null
    ): Double {
        return if (pkBrokerageRecord == pkNoBrokerageRecord || TextUtils.isEmpty(pkBrokerageRecord)) {
            val value = contractDetail.value
            if (value == null) {
                0.0
            } else {
                value.ReceivableAchievementAmount - value.ReceivableAchievementValueAmount
            }
        } else {
            val record = getBrokerageRecordByPKBrokerage(pkBrokerageRecord)

            if (record == null) {
                0.0
            } else {
                val relationAmount = getRelationAmount(record.PKBrokerageRecord)
                val divideAmount = getDivideAmount(record.PKBrokerageRecord)
                val cashRebateAmount = getCashRebateAmount(record.PKBrokerageRecord)
                // 编辑已有分佣记录时，把该记录已分的金额算回余额
                val shareAmount = pkAchievementShareRatioRecord?.let {
                    getAchievementShareRatioRecordByPKAchievementShareRatioRecord(it)?.receivedAmount?.toDouble()
                } ?: 0.0
                // Example: amount 1000, audited deductions 100, splits 200 and cash rebates 50
                // give 650. When editing a split that received 200, that 200 is added back for
                // 850, because getDivideAmount already counted it while its deleteStatus is false.
                shareAmount + (record.amount.toDouble() - relationAmount - divideAmount - cashRebateAmount)
            }
        }
    }

    /**
     * Keeps only records with status 1, the same filter that getNetReceMoney sums.
     */
    fun getAuditedBrokerageRecords(): ArrayList<BrokerageRecodModel> {
        return getBrokerageRecords().filterTo(ArrayList()) { it.status == 1 }
    }

    /**
     * Returns a new empty list when no detail is loaded or the cached list is null.
     */
    fun getBrokerageRecords(): ArrayList<BrokerageRecodModel> {
        return contractDetail.value?.BrokerageRecords ?: arrayListOf()
    }

    /**
     * Filters on the brokerage record key, so the result holds zero or more records with that key.
     */
    fun getBrokerageRecordsByPKDeduct(pkBrokerageRecord: String): ArrayList<BrokerageRecodModel> {
        return getBrokerageRecords().filterTo(ArrayList()) { it.PKBrokerageRecord == pkBrokerageRecord }
    }

    /**
     * Sums the amounts of status-1 deductions attached to the record. No matches, or no loaded
     * detail, gives 0.0.
     */
    private fun getRelationAmount(pkBrokerageRecord: String): Double {
        return contractDetail.value?.DeductCostRecords?.filterTo(ArrayList()) {
            it.PKBrokerageRecord == pkBrokerageRecord && it.status == 1
        }?.map { it.amount.toDouble() }?.sum() ?: 0.0
    }

    /**
     * Sums the received amounts of the splits attached to the record whose deleteStatus is false.
     */
    private fun getDivideAmount(pkBrokerageRecord: String): Double {
        return contractDetail.value?.AchievementShareRatioRecords?.filterTo(ArrayList()) {
            it.PKBrokerageRecord == pkBrokerageRecord && !it.deleteStatus
        }?.map { it.receivedAmount.toDouble() }?.sum() ?: 0.0
    }

    private fun getCashRebateAmount(pkBrokerageRecord: String): Double {
        return contractDetail.value?.CashRebateModels?.filterTo(ArrayList()) {
            it.PKBrokerageRecord == pkBrokerageRecord && it.Status == 1
        }?.map { it.Amount }?.sum() ?: 0.0
    }

    fun getDeductCostRecords(): ArrayList<DeductCostRecordModel> {
        return contractDetail.value?.DeductCostRecords ?: arrayListOf()
    }

    /**
     * Sums every status-1 deduction across the whole contract, whichever commission record it
     * belongs to.
     */
    fun getAuditedDeductCostMoney(): Double {
        return contractDetail.value?.DeductCostRecords?.filterTo(ArrayList()) {
            it.status == 1
        }?.map { it.amount.toDouble() }?.sum() ?: 0.0
    }

    /**
     * Sums the split records with commissionType 1 that are not deleted. When the loaded
     * calculation type is 1 it sums receivable amounts; otherwise it sums received amounts,
     * including while the type is still -1 before any load.
     */
    fun getAmountSplitAmount(): Double {
        return contractDetail.value?.AchievementShareRatioRecords?.filterTo(ArrayList()) {
            it.commissionType == 1 && !it.deleteStatus
        }?.map {
            if (mAchievementCalculationType == 1) it.receivableAmount.toDouble() else it.receivedAmount.toDouble()
        }?.sum() ?: 0.0
    }

    fun getNetReceMoney(): Double {
        return contractDetail.value?.BrokerageRecords?.filterTo(ArrayList()) {
            it.status == 1
        }?.map { it.amount.toDouble() }?.sum() ?: 0.0
    }

    /**
     * Falls back to 0.0 when nothing is loaded.
     */
    fun getReceivableAchievementAmount(): Double {
        return contractDetail.value?.ReceivableAchievementAmount ?: 0.0
    }

    fun getContractModel(): ContractModel? {
        return contractDetail.value?.ContractModel
    }

    fun getDealTasks(): ArrayList<ContractTaskModel> {
        return contractDetail.value?.DealTasks ?: arrayListOf()
    }

    /**
     * Lists the achievement rows for one split record and commission type. It leaves out rows tied
     * to the pkNoBrokerageRecord key and rows whose received amount is zero or less.
     */
    fun getReceivedSplitDetailList(PKAchievementShareRatioRecord: String, commissionType: Int): List<AchievementModel> {
        return contractDetail.value?.AchievementModels?.filterTo(ArrayList()) {
            it.PKShareRatioRecord == PKAchievementShareRatioRecord && it.commissionType == commissionType
                    && it.PKBrokerageRecord != pkNoBrokerageRecord && it.receivedAmount.toDouble() > 0.0
        } ?: emptyList()
    }

    /**
     * Returns 2 when there are no commission records. Otherwise status-0 amounts count as pending
     * and every other status as finished. Any pending amount above zero gives 1, a finished total
     * below the commission total gives 2, and anything else gives 0.
     */
    fun getAuditComplete(): Int {
        val brokerageRecords = getBrokerageRecords()
        var auditing = 2
        if (brokerageRecords.size > 0) {
            var hasAuditingBrokerage = 0.0
            var finishedBrokerage = 0.0
            brokerageRecords.forEach {
                if (it.status == 0) {
                    hasAuditingBrokerage += it.amount.toDouble()
                } else {
                    finishedBrokerage += it.amount.toDouble()
                }
            }

            // Example: 300 finished and 200 pending gives 1. 300 finished, nothing pending and a
            // commission of 500 gives 2. 500 finished against a commission of 500 gives 0.
            auditing = when {
                hasAuditingBrokerage > 0.0 -> 1
                finishedBrokerage < getCommissionMoney() -> 2
                else -> 0
            }
        }
        return auditing
    }

    /**
     * Adds the sell-side and buy-side commission of the cached contract, or returns 0.0 when there
     * is no contract.
     */
    fun getCommissionMoney(): Double {
        val contractModel = getContractModel()
        return if (contractModel == null) {
            0.0
        } else {
            contractModel.amountBrokerageSell + contractModel.amountBrokerageBuy
        }
    }

    /**
     * The first match wins if several records share a key.
     */
    fun getBrokerageRecordByPKBrokerage(pkBrokerageRecord: String): BrokerageRecodModel? {
        return getBrokerageRecords().firstOrNull { it.PKBrokerageRecord == pkBrokerageRecord }
    }

    fun getAchievementByPKAchievement(pkAchievement: String): AchievementModel? {
        return contractDetail.value?.AchievementModels?.firstOrNull { it.PKAchievement == pkAchievement }
    }

    fun getAchievementShareRatioRecordByPKAchievementShareRatioRecord(pkAchievementShareRatioRecord: String): AchievementShareRatioRecordModel? {
        return contractDetail.value?.AchievementShareRatioRecords?.firstOrNull { it.PKAchievementShareRatioRecord == pkAchievementShareRatioRecord }
    }

    /**
     * Performs the same lookup as getAchievementShareRatioRecordByPKAchievementShareRatioRecord
     * and returns the first match or null.
     */
    fun getRecordModelByPKRatioRecord(pkAchievementShareRatioRecord: String): AchievementShareRatioRecordModel? {
        return contractDetail.value?.AchievementShareRatioRecords?.firstOrNull { it.PKAchievementShareRatioRecord == pkAchievementShareRatioRecord }
    }

    /**
     * Keeps the events whose typeName equals the fixed follow-up label and returns them as a fresh
     * mutable list.
     */
    fun getContractFollowUpList(): MutableList<ContractEventModel> {
        return contractDetail.value?.DealContractEvents?.filterTo(ArrayList()) {
            it.typeName == "跟进"
        }?.toMutableList() ?: arrayListOf()
    }

    /**
     * Matches attachments with businessType 4 that belong to the given record and have
     * deleteStatus 0. initAddAttachmentData creates attachments with this same businessType.
     */
    fun getBrokerageRecordAttachments(pkBrokerageRecord: String): List<AttachmentModel> {
        return contractDetail.value?.AttachmentModels?.filterTo(ArrayList()) {
            it.businessType == 4
                    && it.PKObject == pkBrokerageRecord && it.deleteStatus == 0
        } ?: emptyList()
    }

    /**
     * Applies the same filter as the commission attachments, but with businessType 5 and the given
     * deduction as owner.
     */
    fun getDeductAttachments(pkDeduct: String): List<AttachmentModel> {
        return contractDetail.value?.AttachmentModels?.filterTo(ArrayList()) {
            it.businessType == 5
                    && it.PKObject == pkDeduct && it.deleteStatus == 0
        } ?: emptyList()
    }

    /**
     * Counts every businessType 4 attachment in the contract, whatever its owner or deleteStatus.
     * The count can therefore exceed the total of the per-record lists.
     */
    fun getBrokerageRecordAttachmentSize(): Int {
        return contractDetail.value?.AttachmentModels?.filterTo(ArrayList()) {
            it.businessType == 4
        }?.size ?: 0
    }

    /**
     * Counts businessType 5 attachments the same way: no owner or deleteStatus filter.
     */
    fun getDeductAttachmentSize(): Int {
        return contractDetail.value?.AttachmentModels?.filterTo(ArrayList()) {
            it.businessType == 5
        }?.size ?: 0
    }

    /**
     * Loads the detail through the deduction-cost endpoint and replaces the cache with setValue.
     * It skips the deleteStatus check that getContractDetail applies.
     */
    fun getContractDetailByPKDeduct(pkContract: String, errorCallback: ((Throwable) -> Unit)? = null) {
        ApiManager.getInstance().contractsDetail
            .getContractDetailByPKCost(pkContract)
            .compose(RxKtSchedulers.transform(javaClass.simpleName))
            .doOnNext { value ->
                contractDetail.value = value.data
            }
            .doOnError { errorCallback?.invoke(it) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 保存折数分佣调整
     */
    fun saveAchievement(
            achievement: AchievementShareRatioRecordModel,
            saveSuccess: () -> Unit,
            saveFailed: (String) -> Unit) {
        // Success requires both the response isok flag and the data's isSuccess flag. If either
        // fails, the server msg is passed on; transport errors pass a fixed network-error message.
        // The cache is not refreshed.
        contractsApi.saveAchievement(achievement)
                .compose(RxKtSchedulers.transform("saveAchievement"))
                .doOnNext { t: Response<AchievementSplitSettingModel> ->
                    if (t.isok) {
                        if (t.data.isSuccess) {
                            saveSuccess()
                        } else {
                            saveFailed(t.msg)
                        }
                    } else {
                        saveFailed(t.msg)
                    }
                }
                .doOnError { saveFailed("网络异常，请稍后重试") }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 删除折数分佣调整
     */
    fun deleteAchievement(
            pkAchievementShareRatioRecord: String,
            deleteSuccess: () -> Unit,
            deleteFailed: (String) -> Unit) {
        // Reports through the same two-level check as saveAchievement, reading the IsSuccess flag
        // of the data.
        contractsApi.deleteAchievement(pkAchievementShareRatioRecord)
                .compose(RxKtSchedulers.transform("deleteAchievement"))
                .doOnNext { t: Response<ContractAchievementRes> ->
                    if (t.isok) {
                        if (t.data.IsSuccess) {
                            deleteSuccess()
                        } else {
                            deleteFailed(t.msg)
                        }
                    } else {
                        deleteFailed(t.msg)
                    }
                }
                .doOnError { deleteFailed("网络异常，请稍后重试") }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 审批折数分佣调整
     */
    fun approveAchievement(
            pkAchievementShareRatioRecord: String,
            approveSuccess: () -> Unit,
            approveFailed: (String) -> Unit) {
        // Follows the same success and failure routing as deleteAchievement.
        contractsApi.approveAchievement(pkAchievementShareRatioRecord)
                .compose(RxKtSchedulers.transform("approveAchievement"))
                .doOnNext { t: Response<ContractAchievementRes> ->
                    if (t.isok) {
                        if (t.data.IsSuccess) {
                            approveSuccess()
                        } else {
                            approveFailed(t.msg)
                        }
                    } else {
                        approveFailed(t.msg)
                    }
                }
                .doOnError { approveFailed("网络异常，请稍后重试") }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 撤销审批折数分佣调整
     */
    fun revertApproveAchievement(
            pkAchievementShareRatioRecord: String,
            revertApproveSuccess: () -> Unit,
            revertApproveFailed: (String) -> Unit) {
        // Uses the same routing again. The cache is not touched, so it shows the old approval
        // state until the next load.
        contractsApi.revertApproveAchievement(pkAchievementShareRatioRecord)
                .compose(RxKtSchedulers.transform("revertApproveAchievement"))
                .doOnNext { t: Response<ContractAchievementRes> ->
                    if (t.isok) {
                        if (t.data.IsSuccess) {
                            revertApproveSuccess()
                        } else {
                            revertApproveFailed(t.msg)
                        }
                    } else {
                        revertApproveFailed(t.msg)
                    }
                }
                .doOnError { revertApproveFailed("网络异常，请稍后重试") }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 修改业绩日期
     */
    fun updateAchievementTime(
            pkAchievement: String,
            achievementDate: String,
            updateSuccess: () -> Unit, updateFailed: () -> Unit) {
        // Only a response with isok set counts as success.
        contractsApi.updateAchievementTime(pkAchievement, achievementDate)
                .compose(RxKtSchedulers.transform("updateAchievementTime"))
                .doOnNext { if (it.isok) updateSuccess() else updateFailed() }
                .doOnError { updateFailed() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 添加业绩拆分设置
     */
    fun addAchievementSplitSetting(
            achievement: AchievementShareRatioRecordModel,
            addSuccess: () -> Unit,
            addFailed: (String) -> Unit) {
        // Uses a fresh contractsDetail from ApiManager rather than the cached field, with the same
        // isok-then-isSuccess check as saveAchievement.
        ApiManager.getInstance().contractsDetail
                .addAchievementShareRatioRecord(achievement)
                .compose(RxKtSchedulers.transform("addAchievementShareRatioRecord"))
                .doOnNext {
                    if (it.isok) {
                        if (it.data.isSuccess) {
                            addSuccess()
                        } else {
                            addFailed(it.msg)
                        }
                    } else {
                        addFailed(it.msg)
                    }
                }
                .doOnError { addFailed("网络异常，请稍后重试") }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Observes on the main thread, so setValue is allowed here. A response without isok and a
     * transport error both call failedCallback, and neither clears the cache.
     */
    fun getContractDetailByPKBroker(pkContract: String, failedCallback: () -> Unit) {
        contractsApi.getContractDetailByPKBroker(pkContract)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isok) {
                    contractDetail.value = it.data
                } else {
                    failedCallback.invoke()
                }
            }
            .doOnError { failedCallback.invoke() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 修改佣金记录状态
     */
    fun setBrokerageRecordStatusMobile(
        pkBrokerageRecord: String,
        oldStatus: Int,
        newStatus: Int,
        approvalCallback: (SendMessModel) -> Unit,
        deleteFailed: (Boolean) -> Unit
    ) {
        // The current user key is read at call time and sent together with both statuses.
        val pkUser = Session.getPKUser()
        contractsApi
            .setBrokerageRecordStatusMobile(pkBrokerageRecord, pkUser, oldStatus, newStatus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Int>>() {
                override fun onNext(t: Response<Int>) {
                    // A newStatus of 2 reports only the isok flag to deleteFailed and never
                    // changes the cache.
                    if (newStatus == 2) {
                        deleteFailed.invoke(t.isok)
                    } else {
                        approvalCallback.invoke(SendMessModel(t.data, t.isok, t.msg))
                        // The callback runs before the cached status changes, so it still sees
                        // oldStatus in the cache. The cache is written only when t.isok is true.
                        if (t.isok) {
                            updateBrokerageRecordStatus(pkBrokerageRecord, newStatus)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // With newStatus 2, errors go to deleteFailed with false. Otherwise they go
                    // to approvalCallback with 0 and false.
                    if (newStatus == 2) {
                        deleteFailed.invoke(false)
                    } else {
                        approvalCallback.invoke(SendMessModel(0, false))
                    }
                }
            })
    }

    /**
     * Changes the status field of the cached record in place. LiveData observers are not notified
     * by this, so views change only when they next read the getters or a new value is set.
     */
    fun updateBrokerageRecordStatus(pkBrokerageRecord: String, newStatus: Int) {
        contractDetail.value?.BrokerageRecords?.find { it.PKBrokerageRecord == pkBrokerageRecord }?.let {
            it.status = newStatus
        }
    }

    /**
     * Reports the isok flag, or false on a transport error. The cached deduction list is not
     * changed.
     */
    fun deleteDeductCostRecord(pkBrokerageRecord: String, deleteCallback: (Boolean) -> Unit) {
        contractsApi.deleteDeductCostRecord(pkBrokerageRecord)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Int>>() {
                override fun onNext(t: Response<Int>) {
                    deleteCallback.invoke(t.isok)
                }

                override fun onError(e: Throwable) {
                    deleteCallback.invoke(false)
                }
            })
    }

    /**
     * On isok, the approval id from the response data goes to successCallback; otherwise the
     * server msg goes to failedCallback.
     */
    fun approveDeductCostRecord(
        pkDeductCostRecord: String,
        pkApproval: String,
        status: Int,
        successCallback: (Int) -> Unit,
        failedCallback: (String) -> Unit
    ) {
        contractsApi
            .approveDeductCostRecord(pkDeductCostRecord, status, pkApproval)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<SendMessage>>() {
                override fun onNext(t: Response<SendMessage>) {
                    if (t.isok) {
                        successCallback.invoke(t.data.ApprovalID)
                    } else {
                        failedCallback.invoke(t.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    failedCallback.invoke("")
                }
            })
    }

    /**
     * Holds the type loaded by getAchievementCalculationType and is read by getAmountSplitAmount.
     * It is -1 until the first load.
     */
    private var mAchievementCalculationType = -1

    /**
     * 获取业绩分拆方式
     */
    private fun getAchievementCalculationType(callback: () -> Unit) {
        // Stores the type through IntervalUtil under a fixed key. While that entry is not expired,
        // the stored int is reused instead of calling the API.
        val intervalUtil = IntervalUtil("AchievementCalculationType",
                1,
                "day")
        if (intervalUtil.isExpired()) {
            contractsApi.getAchievementCalculationType()
                    .compose(RxKtSchedulers.transform(javaClass.simpleName))
                    .doOnNext {
                        // A null data leaves both the field and the stored value unchanged, so the
                        // earlier value, or -1, remains.
                        it.data?.let { value ->
                            mAchievementCalculationType = value
                            intervalUtil.update(mAchievementCalculationType)
                        }
                    }
                    .doFinally {
                        // doFinally runs on completion, error or disposal, so the callback fires
                        // whether or not the fetch succeeded.
                        callback.invoke()
                    }
                    .subscribe(RxKtSchedulers.getObservable())
        } else {
            mAchievementCalculationType = intervalUtil.getIntValue()
            callback.invoke()
        }
    }

    /**
     * A type of 1 sends both the result and network failures to addDeductCallback; any other type
     * uses updateDeductCallback. A null server msg is replaced before it reaches either callback.
     */
    fun saveDeductCostRecord(
        addDeduct: DeductCostRecordModel,
        type: Int,
        addDeductCallback: (Boolean, String) -> Unit,
        updateDeductCallback: (Boolean, String) -> Unit
    ) {
        // Builds the API for Session.ClientServer through getApiMenu instead of using the cached
        // contractsApi.
        ApiManager.getInstance().getApiMenu(Session.ClientServer, ContractsDetailAPi::class.java)
            .saveDeductCostRecord(addDeduct)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (type == 1) {
                    addDeductCallback.invoke(it.isOk, it.msg ?: "")
                } else {
                    updateDeductCallback.invoke(it.isOk, it.msg ?: "")
                }
            }
            .doOnError {
                if (type == 1) {
                    addDeductCallback.invoke(false, "网络异常，请稍后重试")
                } else {
                    updateDeductCallback.invoke(false, "网络异常，请稍后重试")
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Maps source types 1, 2 and 3 to fixed labels. Any other value, including 0 or a negative
     * number, returns the fallback label.
     */
    fun getSoureTypeName(sourceType:Int):String{
        when (sourceType) {
            1 -> {
                return "客户"
            }
            2 -> {
                return "业主"

            }
            3 -> {
                return "返点"
            }
        }
        return "其他"
    }

    /**
     * Falls back to an empty string when no record matches or the record's deduct-from text is
     * null.
     */
    fun  getDeductFromTextByPKBrokerageRecord(PKBrokerageRecord: String):String{
       return  getBrokerageRecords().firstOrNull { it.PKBrokerageRecord == PKBrokerageRecord } ?.getDeductFromText()?:""
    }

    /**
     * Wraps the JSON text as a UTF-8 JSON request body. It reports only the isok flag, or false on
     * error.
     */
    fun updateAttachment(toJson: String, updateCallback: (Boolean) -> Unit) {
        val body = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            toJson
        )
        ApiManager.getInstance()
            .contractsDetail.updateAttachment(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                updateCallback.invoke(it.isok)
            }
            .doOnError { updateCallback.invoke(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 修改佣金信息
     */
    fun updateCommissionInfo(
        addBrokerageRecordModel: BrokerageRecodModel,
        updateBrokerageCallback: (Boolean, String) -> Unit
    ) {
        // Passes the server isok and msg straight through. Only transport errors get the fixed
        // network message.
        ApiManager.getInstance()
            .contractsDetail
            .updateBrokerageRecord(addBrokerageRecordModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                updateBrokerageCallback.invoke(it.isok, it.msg)
            }
            .doOnError { updateBrokerageCallback.invoke(false, "网络异常，请稍后重试") }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 添加佣金信息
     */
    fun addCommission(
        addBrokerageRecordModel: BrokerageRecodModel,
        addBrokerageCallback: (Boolean, String) -> Unit
    ) {

        // A response that is not ok, or one whose data is -2, reports failure with the server msg.
        // Any other data except -1 is taken as the new approval id: approvers are notified with
        // the new-application message, and success is reported only after that message is sent.
        // Data of -1 reaches neither branch, so addBrokerageCallback is not called.
        contractsApi
            .addBrokerageRecordMobile(addBrokerageRecordModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (!it.isok) {
                    addBrokerageCallback.invoke(false, it.msg)
                } else if (it.data == -2) {
                    addBrokerageCallback.invoke(false, it.msg)
                } else if (it.data != -1) {
                    createBrokerageApproval(
                        addBrokerageRecordModel.PKBrokerageRecord,
                        it.data,
                        addBrokerageRecordModel.amount,
                        addBrokerageRecordModel.brokerageType,
                        true
                    ) {
                        // Here it refers to the outer response, since this callback takes no
                        // argument.
                        addBrokerageCallback.invoke(true, it.msg)
                    }
                }
            }
            .doOnError { addBrokerageCallback.invoke(false, "网络异常，请稍后重试") }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Continues only when the response is ok and carries an id other than -1. It then fetches
     * approvers for approval type 17 and this deduction and sends them message 110. callback runs
     * only after that send completes; this chain has no error handler, so a failed request never
     * reaches callback.
     */
    fun createDeductCostApproval(addDeduct: DeductCostRecordModel, callback: () -> Unit) {
        contractsApi.createDeductCostApproval(addDeduct)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    it.data?.let { id ->
                        if (id != -1) {
                            SendSystemMessageToUser.getApprovalUsers(
                                17,
                                1,
                                addDeduct.PKDeductCostRecord,
                                -1
                            ) { approval ->
                                val value = MsgApproval()
                                // The title and content embed the current user name along with the
                                // deduction amount and type.
                                val userName = Session.getUserName()
                                value.title = "${userName}修改的扣除费用申请"
                                value.content =
                                    arrayListOf(
                                        "${userName}修改了扣除费用，再次提审，请尽快处理",
                                        "金额：${addDeduct.amount}元",
                                        "类型：${addDeduct.deductCostType}"
                                    )
                                value.approvalID = id
                                value.approvalType = 17
                                // The recipients are the third component of the approver lookup
                                // result.
                                SendSystemMessageToUser.sendSystemMessage(
                                    110,
                                    value,
                                    approval.third
                                ) { callback() }
                            }
                        }
                    }
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 佣金再次审核流程创建
     * @param addBrokerageRecordModel 佣金申请信息
     * @param callback 成功回调
     */
    fun createBrokerageApproval(
        addBrokerageRecordModel: BrokerageRecodModel,
        callback: () -> Unit
    ) {
        // Starts a repeat approval for an edited commission record. For a valid id, it notifies
        // approvers with the edit message by calling the private overload with isAdd false.
        contractsApi.createBrokerageApproval(addBrokerageRecordModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    it.data?.let { id ->
                        if (id != -1) {
                            createBrokerageApproval(
                                addBrokerageRecordModel.PKBrokerageRecord,
                                id,
                                addBrokerageRecordModel.amount,
                                addBrokerageRecordModel.brokerageType,
                                false
                            ) {
                                callback()
                            }
                        }
                    }
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 佣金审核时创建流程
     *
     * @param pkBrokerageRecord 佣金的PK
     * @param approvalId 流程实例ID
     * @param amount 申请金额
     * @param type  申请佣金类型
     * @param isAdd  是否是新佣金申请流程，推送的消息内容不同
     * @param callback 成功回调
     */
    private fun createBrokerageApproval(
        pkBrokerageRecord: String,
        approvalId: Int,
        amount: String,
        type: String,
        isAdd: Boolean,
        callback: () -> Unit
    ) {
        // Looks up approvers for approval type 16 and this record, then builds the message
        // according to isAdd. It sends message 110 to the third component of the lookup result
        // before invoking callback.
        SendSystemMessageToUser.getApprovalUsers(
            16,
            1,
            pkBrokerageRecord,
            -1
        ) {
            val userName = Session.getUserName()
            val value = MsgApproval()
            if (isAdd) {
                value.title = "${userName}的新录佣金申请"
                value.content =
                        arrayListOf("${userName}发起了新录佣金申请，请尽快处理", "金额：${amount}元", "类型：${type}")
            } else {
                value.title = "${userName}修改的佣金申请"
                value.content =
                        arrayListOf("${userName}修改了佣金，再次提审，请尽快处理", "金额：${amount}元", "类型：${type}")
            }

            // The id comes from the caller's server response, which links the message to the
            // approval that request created.
            value.approvalID = approvalId
            value.approvalType = 16
            SendSystemMessageToUser.sendSystemMessage(
                110,
                value,
                it.third
            ) {
                callback.invoke()
            }
        }
    }

    /**
     * @param choosePath 本地
     * @param servicePath 服务器
     */
    fun initAddAttachmentData(
        choosePath: String,
        servicePath: String,
        commissionType: Int,
        commissionModel: BrokerageRecodModel,
        pkObject: String,
        contractModel: ContractModel,
        count: Int,
        attachName: String
    ): AttachmentModel {
        // Builds a new businessType 4 attachment record in memory only; nothing is uploaded or
        // cached here.
        val date = Date()
        return AttachmentModel().apply {
            // A random UUID gives each attachment its own key.
            PKAttachment = UUID.randomUUID().toString()
            // A commissionType of 2 attaches the file to the given commission record; any other
            // value uses pkObject.
            if (commissionType == 2) {
                PKObject = commissionModel.PKBrokerageRecord
            } else {
                PKObject = pkObject
            }

            PKOperator = Session.getPKUser()
            fileName = "佣金凭证$count $attachName"
            // An empty server path falls back to the locally chosen path.
            if (TextUtils.isEmpty(servicePath)) {
                fileServerPath = choosePath
            } else {
                fileServerPath = servicePath
            }
            // The size is read from the local file, and File.length returns 0 when the file does
            // not exist.
            fileSize = File(choosePath).length()
            fileType = "picture"
            // The upload time is the current time plus 3 seconds, formatted with the shared date
            // format.
            uploadTime = DateUtils.getDateFormat().format(date.time + 3 * 1000)
            businessType = 4
            houseType = contractModel.houseType
            PKCompany = Session.getPKCompany()
        }
    }

    /**
     * Uses the default locale, so 1234.5 gives 1234.50 where the decimal separator is a point, and
     * a comma separator elsewhere.
     */
    fun formatAmount(amount: Double): String {
        return String.format("%.2f", amount)
    }

    /**
     * Compared against record keys in two places. getDeductedBalanceByPKBrokerageRecord treats a
     * match like an empty key, and getReceivedSplitDetailList drops matching rows.
     */
    private const val pkNoBrokerageRecord = "00000000-0000-0000-0000-000000000000"
}
