/*
 * Backs a contract edit screen by saving or updating deal contracts and opening contract approvals
 * through Retrofit services. Returned ids are posted into two LiveData fields the screen observes,
 * and server messages are shown as toasts when a response is not ok. Approval notifications use
 * user names read from the local SQLite store and are sent to approvers fetched for approval type
 * 15. Procedure templates are downloaded into the local store, and a department is found by
 * joining it to a user row.
 */
package com.dalvedor.module.biz.mine.contract.edit.viewmodel

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.ContractProcedureTemplateEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntityDao
import com.dalvedor.module.sdk.domain.messages.MsgApproval
import com.dalvedor.module.sdk.domain.model.ContractEntity
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContractEditViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var supportManager: FragmentManager
    /**
     * Receives the element id from a successful save, posted only when the response is ok and its
     * data is non-null.
     */
    val contractLiveData = MutableLiveData<Int>()

    val createContractLiveData = MutableLiveData<Int>()

    /**
     * The loading dialog shows on subscribe and is dismissed in doOnTerminate, so it closes after
     * both a normal completion and an error.
     */
    fun addOrUpdateDealContract(activity: ComponentActivity, entity: ContractEntity) {
        val dialog = DalvedorLoadingDialog.create(activity)
        ApiManager.getInstance().contractService.addOrUpdateDealContract(entity)
            .compose(RxKtSchedulers.transform("addOrUpdateDealContract"))
            .doOnSubscribe { dialog.show() }
            .doOnNext { netBean ->
                if (netBean.isOk) {
                    netBean.data?.let { elementId ->
                        contractLiveData.postValue(elementId)
                    }
                } else {
                    netBean.msg?.let {
                        it.toast()
                    }
                }
            }
            .doOnTerminate { dialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun createContractApproval(contractModel: ContractModel) {
        // Subscribes on io and observes on the main thread, so the toast and LiveData post run on
        // the main thread.
        ApiManager.getInstance().getApiMenu(Session.SyncServer,ContractApi::class.java).createContractApproval(contractModel).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { netBean ->
                if (netBean.isOk) {
                    netBean.data?.let { auditID ->
                        if (auditID != -1) {
                            createContractLiveData.postValue(auditID)
                        }
                    }
                } else {
                    netBean.msg?.let {
                        it.toast()
                    }
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * toInt becomes the approvalID, and callBack runs only after sendSystemMessage finishes. The
     * title and first line differ between add and edit. The second line labels the contract user
     * as signer for add and as dealer for edit.
     */
    fun createApproval(
        entity: ContractEntity,
        toInt: Int,
        isAdd:Boolean,
        callBack: () -> Unit
    ) {
        // Approvers are looked up for approval type 15 and this contract's PKDealContract, and the
        // message is built inside their callback.
        SendSystemMessageToUser.getApprovalUsers(15, 1, entity.contractModel.PKDealContract, -1) {
            val msgApproval = MsgApproval()

            val createUserName = selectNameFromDB(Session.getPKUser())
            val signUserName = selectNameFromDB(entity.contractModel.PKUser)
            if (isAdd){
                msgApproval.title = "${createUserName}的新录合同申请"
                msgApproval.content = arrayListOf("${createUserName}发起了新录合同申请，请尽快处理", "签约人:$signUserName")
            }else{
                msgApproval.title = "${createUserName}修改的合同申请"
                msgApproval.content = arrayListOf("${createUserName}修改了合同，再次提审，请尽快处理", "成交人:$signUserName")
            }
            msgApproval.approvalID = toInt
            msgApproval.approvalType = 15
            // Sent as message type 110 to the third part of the approver lookup result.
            SendSystemMessageToUser.sendSystemMessage(110, msgApproval, it.third){
                callBack.invoke()
            }

        }
    }

    /**
     * Returns the userName of the row whose PKUser matches. The !! throws a NullPointerException
     * when no row matches, and the approval message is then never sent.
     */
    private fun selectNameFromDB(pkuser: String): String {
        // Escape quotes so the value cannot break out of the SQL literal
        val escapedPkUser = pkuser.replace("'", "''")
        // For example, an id of a'b is written as a''b inside the WHERE literal.
        val careDetailSchedulesByPKRemind =
            SQLiteManager.queryRawOne(UserModelEntity::class.java, "WHERE PKUser = '$escapedPkUser'")
        return careDetailSchedulesByPKRemind!!.userName
    }

    /**
     * Runs on io with no observeOn, so the database write stays off the main thread.
     */
    fun getContractProcedureTemplated() {
        ApiManager.getInstance().getApiMenu(Session.SyncServer,ContractApi::class.java).getContractProcedureTemplates()
            .doOnNext { netBean ->
                val contractProcedureTemplateList =
                    netBean.data
                contractProcedureTemplateList?.let {
                    // Insert-or-replace in one transaction, so rows with an existing key are
                    // overwritten rather than duplicated, and a null list writes nothing.
                    SQLiteManager.insertOrReplaceInTx(
                        ContractProcedureTemplateEntity::class.java,
                        it
                    )
                }
            }
            .subscribeOn(RxKtSchedulers.io())
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Joins departments to users on PkCompanyDepartment and filters by the given PkUser. The query
     * runs synchronously on the calling thread.
     */
    fun getCompanyNameFromPKUser(pkUser: String): CompanyDepartmentsEntity {
        val queryBuilder = SQLiteManager.daoSession.companyDepartmentsEntityDao.queryBuilder()
        queryBuilder.join(
            UserModelEntity::class.java,
            UserModelEntityDao.Properties.PkCompanyDepartment
        ).where(
            UserModelEntityDao.Properties.PkUser.eq(pkUser)
        )
        // Only the first match is returned. An empty result throws IndexOutOfBoundsException
        // instead of returning null.
        return queryBuilder.list()[0]
    }


}
