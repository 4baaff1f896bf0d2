/*
 * A view model for the contract screens that fills pick lists of departments and employees from
 * the local SQLite store, limited by the user's permission to view contracts, and calls the
 * contract endpoints through Retrofit and RxJava. The permission scope is worked out once when the
 * instance is built, and both local queries read it. Every result reaches the UI only through the
 * LiveData fields. The network calls post data only when the response is OK and carries data. Only
 * the contract-creation call also shows a loading dialog and toasts on failure.
 */
package com.dalvedor.module.biz.mine.contract.vm


import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi
import com.dalvedor.module.sdk.net.apis.contracts.req.ContractCompleteReq
import com.dalvedor.module.sdk.net.apis.contracts.req.ContractOtherReq
import com.dalvedor.module.sdk.net.apis.contracts.req.CreateOtherContractReq
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractSignRes
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractTemplateRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.ManageCompanyPermissionUtil
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Screens observe its LiveData fields and call its fetch methods. No call order is needed, as each
 * method works on its own.
 */
class ContractViewModel : BaseViewModel() {

    /**
     * Read once, because this is a val set at construction. If the session or permissions change
     * later, a new instance is needed to see the change.
     */
    private val permissionScope = DalvedorPermission.checkPermissionDowngrade(
        ManageCompanyPermissionUtil.getWatchContractScope()
    )

    val companyDepartmentsLiveData: MutableLiveData<List<CompanyDepartmentsEntity>> = MutableLiveData()
    val userModelEntityLiveData: MutableLiveData<MutableList<UserModelEntity>> = MutableLiveData()
    /**
     * Both getElecContracts and getElecOtherContracts post here, so an observer sees whichever
     * response was posted last.
     */
    val contractSignLiveData :MutableLiveData<MutableList<ContractSignRes>> = MutableLiveData()
    val contractTemplateLiveData :MutableLiveData<MutableList<ContractTemplateRes>> = MutableLiveData()
    /**
     * Only ever set to true, on success. A failed creation shows a toast and leaves this value
     * unchanged.
     */
    val createStatusLiveData = MutableLiveData<Boolean>()
    val contractSettingLiveData = MutableLiveData<Boolean>()

    /**
     * 获取门店
     */
     fun fetchDepartByBusinessAndPermission() {
        // Starts empty and is posted in every case. A scope that matches none of the branches
        // below leads to an empty list being posted.
        val companyDepartmentsEntities: ArrayList<CompanyDepartmentsEntity> = ArrayList()
        if (permissionScope == PermissionScope.Company) {
            val pkCompany = Session.getPKCompany()
            companyDepartmentsEntities.addAll((SQLiteManager.queryRaw(
                CompanyDepartmentsEntity::class.java,
                "where PKCompany='" + pkCompany + "'"
            )))
            // A placeholder entry with only a department name set. Inserting it at index 0 keeps
            // it first, ahead of the real departments.
            val companyDepartments = CompanyDepartmentsEntity()
            companyDepartments.departmentName = "门店不限"
            companyDepartmentsEntities.add(0, companyDepartments)

        } else if (permissionScope == PermissionScope.LargeArea) {
            val pkCompanyLargeArea = Session.getPKCompanyLargeArea()
            // The inner join keeps only departments that have at least one non-deleted user in
            // this large area. DISTINCT collapses repeats: three users in department A and one in
            // B give two rows, A and B.
            val sql =
                "select DISTINCT d.PKCompanyDepartment, d.PKCompany, d.DepartmentName from CompanyDepartments d " +
                        " inner join (select * from UserModel where PKCompanyLargeArea = '" + pkCompanyLargeArea + "' and DeleteStatus = 0) r " +
                        "on d.PKCompanyDepartment = r.PKCompanyDepartment where d.DeleteStatus = 0"
            try {
                // The use block closes the cursor even when reading fails. The column indexes 0 to
                // 2 follow the order of the select list.
                SQLiteManager.rawQuery(sql).use { cursor ->
                    while (cursor.moveToNext()) {
                        val companyDepartments = CompanyDepartmentsEntity()
                        companyDepartments.pkCompanyDepartment = cursor.getString(0)
                        companyDepartments.pkCompany = cursor.getString(1)
                        companyDepartments.departmentName = cursor.getString(2)
                        companyDepartmentsEntities.add(companyDepartments)
                    }
                    //添加 门店不限
                    val companyDepartments = CompanyDepartmentsEntity()
                    companyDepartments.departmentName = "门店不限"
                    companyDepartmentsEntities.add(0, companyDepartments)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (permissionScope == PermissionScope.Region) {
            val pkCompanyRegion = Session.getPKCompanyRegion()
            // The same query as the large-area branch, but it filters users by region instead.
            val sql =
                "select DISTINCT d.PKCompanyDepartment, d.PKCompany, d.DepartmentName from CompanyDepartments d " +
                        " inner join (select * from UserModel where PKCompanyRegion = '" + pkCompanyRegion + "' and DeleteStatus = 0) r " +
                        "on d.PKCompanyDepartment = r.PKCompanyDepartment where d.DeleteStatus = 0"

            try {
                SQLiteManager.rawQuery(sql).use { cursor ->
                    while (cursor.moveToNext()) {
                        val companyDepartments = CompanyDepartmentsEntity()
                        companyDepartments.pkCompanyDepartment = cursor.getString(0)
                        companyDepartments.pkCompany = cursor.getString(1)
                        companyDepartments.departmentName = cursor.getString(2)
                        companyDepartmentsEntities.add(companyDepartments)
                    }
                    //添加 门店不限
                    val companyDepartments = CompanyDepartmentsEntity()
                    companyDepartments.departmentName = "门店不限"
                    companyDepartmentsEntities.add(0, companyDepartments)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (permissionScope == PermissionScope.Department
            || permissionScope == PermissionScope.Group
            || permissionScope == PermissionScope.User
        ) {
            // For department, group and user scopes, only the session's own department is loaded,
            // and no placeholder is added. So these users get no "any store" choice.
            val pkDepartment = Session.getPKDepartment()
            companyDepartmentsEntities.addAll(
                SQLiteManager.queryRaw(
                    CompanyDepartmentsEntity::class.java,
                    "where PKCompanyDepartment='" + pkDepartment + "'"
                )
            )
        }

        // postValue can be called from a non-main thread. If several values are posted before the
        // main thread runs, only the last one is delivered.
        companyDepartmentsLiveData.postValue(companyDepartmentsEntities)
    }

    /**
     * 获取员工
     */
    fun fetchUserByPermission(pkDepart: String?) {
        // The department key is passed through to the shared query together with this view model's
        // scope.
        val userModelEntities: MutableList<UserModelEntity> =
            UserModel.queryUserModelByPermissionScope(
                pkDepart,
                permissionScope
            )
        // For User scope no "any employee" entry is added. Every other scope gets it at index 0,
        // which is why the list must be mutable.
        if (permissionScope != PermissionScope.User) {
            val userModelEntity = UserModelEntity()
            userModelEntity.userName = "员工不限"
            userModelEntities.add(0, userModelEntity)
        }
        userModelEntityLiveData.postValue(userModelEntities)
    }

    /**
     * Runs the request on the io scheduler and handles the result on the main thread. When the
     * response is not OK or has no data, contractSignLiveData keeps its previous value.
     */
    fun getElecContracts(req: ContractCompleteReq) {
        ApiManager.getInstance()
            .getApiMenu(
                Session.SyncServer,
                ContractApi::class.java
            ).getElecContracts(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                if (result.isOk) {
                    //成功
                    result.data?.let {
                        // toMutableList gives a new list, so later edits by observers do not touch
                        // the response object.
                        contractSignLiveData.postValue(it.toMutableList())
                    }
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Works like getElecContracts but with a different request type, and its result goes into the
     * same contractSignLiveData.
     */
    fun getElecOtherContracts(req: ContractOtherReq) {
        ApiManager.getInstance()
            .getApiMenu(
                Session.SyncServer,
                ContractApi::class.java
            ).getElecOtherContracts(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                if (result.isOk) {
                    //成功
                    result.data?.let {
                        contractSignLiveData.postValue(it.toMutableList())
                    }
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The three arguments go to the endpoint unchanged. Only an OK response with data updates
     * contractTemplateLiveData.
     */
    fun getTypeContractTemplates(pkCompany: String,templateType:Int,houseType: Int) {
        ApiManager.getInstance()
            .getApiMenu(
                Session.SyncServer,
                ContractApi::class.java
            ).getTypeContractTemplates(pkCompany,templateType,houseType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                if (result.isOk) {
                    //成功
                    result.data?.let {
                        contractTemplateLiveData.postValue(it.toMutableList())
                    }
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * The loading dialog is shown when the request is subscribed to and closed when it ends.
     * Failures are reported by toast instead of through LiveData.
     */
    fun createOtherContract(createOtherContractReq: CreateOtherContractReq) {
        ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            ContractApi::class.java
        ).createOtherContract(createOtherContractReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { result ->
                if (result.isOk) {
                    createStatusLiveData.postValue(true)
                }else{
                    // Uses the server's message when it has any non-blank text, and otherwise
                    // falls back to a fixed failure text.
                    if (result.msg?.isNotBlank() == true) {
                        result.msg?.toast()
                    } else {
                        "创建合同失败".toast()
                    }
                }
            }.doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                // doOnTerminate runs after both normal completion and error, so the dialog closes
                // whether the request succeeds or the network fails.
                loadingChange.dismissDialog.postValue(false)
            }.subscribe(RxKtSchedulers.getObservable())
    }

    //获取合同编号设置
    fun getContractNoSetting() {
        // Fetches the contract-number setting. Only its IsAutoNo flag is kept.
        ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            ContractApi::class.java
        ).getContractNoSetting()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                if (result.isOk) {
                    result.data?.let {
                        // Posted only for an OK response with non-null data. Otherwise
                        // contractSettingLiveData keeps its previous value.
                        contractSettingLiveData.postValue(it.IsAutoNo)
                    }
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }
}
