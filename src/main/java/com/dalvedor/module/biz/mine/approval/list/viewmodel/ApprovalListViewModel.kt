/*
 * Loads pages of approval records for a list screen and publishes each page through one LiveData.
 * One path queries the user's own approvals with a small set of search fields. The other derives
 * user, group, department, region and large-area filters from the session and the CheckApproval
 * permission scope, then calls either the carbon-copy endpoint or the general one. Both paths send
 * the end date shifted one day later, request 20 rows per page, run the call on the io scheduler
 * and handle the result on the main thread.
 */
package com.dalvedor.module.biz.mine.approval.list.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.mine.approval.list.entity.ApprovalSearchEntity
import com.dalvedor.module.sdk.domain.model.ApprovalListModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar

class ApprovalListViewModel (application: Application) : AndroidViewModel(application) {

    /**
     * Every request path writes here, and each successful response replaces the value with that
     * page alone, so observers decide whether to append or replace by page index. A null data
     * field or a failed response leaves the previous value in place.
     */
    val approvalListLiveData = MutableLiveData<List<ApprovalListModel>>()

    /**
     * 我的审批列表
     * @param pageIndex Int 页码
     * @param entity ApprovalSearchEntity 搜索条件
     * @param isShowNumber Boolean 是否显示条数
     */
    fun getMineApprovalList(pageIndex: Int, entity: ApprovalSearchEntity, isShowNumber: Boolean){
        var urlMap: MutableMap<String, Any>
        urlMap = mutableMapOf()
        // Same one-day shift of the end bound as in getApprovalList, sent only; entity keeps the
        // date picked. An empty endTime is sent unchanged.
        var endTime = entity.endTime
        if (entity.endTime != "")
        {
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            var endDate = formatter.parse(entity.endTime)
            var calendar = Calendar.getInstance()
            calendar.time = endDate
            calendar.add(Calendar.DATE, 1)
            endDate = calendar.time
            endTime = formatter.format(endDate)
        }
        urlMap["pkUser"] = Session.getPKUser()
        urlMap["approvalType"] = entity.approvalTypes
        // The page size is fixed at 20 for both paths, so a caller can treat a returned page
        // shorter than 20 as the last one.
        urlMap["pageSize"] = 20
        urlMap["pageIndex"] = pageIndex
        urlMap["startTime"] = entity.startTime
        urlMap["endTime"] = endTime
        urlMap["keyword"] = entity.keyword

        // observeOn moves the result to the main thread before doOnNext runs, which
        // LiveData.setValue and the toasts require.
        ApiManager.getInstance().approvalService.getMineApprovalsMobile(urlMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Success with null data does nothing: no update and no count toast.
                    if (it.isOk)
                    {
                        it.data?.let {
                            approvalListLiveData.value = it

                            // The total comes from the first record's totalCount, so an empty page
                            // shows a count of 0 rather than failing on index access.
                            if (isShowNumber)
                                "共找到${if (it.size > 0) it[0].totalCount else 0}条申请记录".toast()

                        }
                    }else{
                        // On failure, the server's message and code are handed to showMsg, and the
                        // LiveData is left alone.
                        it.msg.showMsg(it.code)
                    }
                }
                .doOnError {
                    "网络异常，请稍后重试".toast()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 审核全部列表
     * @param pageIndex Int 页码
     * @param entity ApprovalSearchEntity 搜索条件
     * @param isShowNumber Boolean 是否显示条数
     */
    fun getApprovalList(pageIndex: Int, entity: ApprovalSearchEntity, isShowNumber: Boolean){

        var urlMap: MutableMap<String, Any>
        urlMap = mutableMapOf()

        // The approver filter is the current user only when enterType is 1. For every other entry
        // type, the all-zero id is sent.
        var pKUserApproval = if (entity.enterType == 1){
            Session.getPKUser()
        }else{
            "00000000-0000-0000-0000-000000000000"
        }

        var pKUser = ""
        var pKCompanyRegion = ""
        var pKCompanyGroup = ""
        var pKCompanyDepartment = ""
        // Only the large-area filter starts as the all-zero id. The other filters are overwritten
        // by the branches below before they are sent.
        var pKCompanyLargeArea = "00000000-0000-0000-0000-000000000000"
        //筛选条件为我的审核标识：enterType == 2
        //筛选条件为抄送列表标识：enterType == 4
        val permissionEntity = DalvedorPermission.getPermissionEntity(PermissionType.CheckApproval)
        if (entity.enterType == 2){
            pKUser =  Session.getPKUser()
        } else if (permissionEntity?.permissionScope == PermissionScope.Group && (TextUtils.isEmpty(Session.getPKCompanyGroup()) || Session.getPKCompanyGroup() == "00000000-0000-0000-0000-000000000000")) {//公司组
            pKUser =  Session.getPKUser()
        } else if (permissionEntity?.permissionScope == PermissionScope.User){
            pKUser = Session.getPKUser()
        } else {
            pKUser = "00000000-0000-0000-0000-000000000000"
        }
        // This is the exact complement of the Group fallback above, so under Group scope only one
        // of pKUser or pKCompanyGroup carries a real id.
        if (permissionEntity?.permissionScope == PermissionScope.Group && !TextUtils.isEmpty(Session.getPKCompanyGroup()) && Session.getPKCompanyGroup() != "00000000-0000-0000-0000-000000000000") {
            pKCompanyGroup = Session.getPKCompanyGroup()!!
        }else{
            pKCompanyGroup = "00000000-0000-0000-0000-000000000000"
        }

        if (permissionEntity?.permissionScope == PermissionScope.Department) {
            pKCompanyDepartment = Session.getPKDepartment()!!
        } else if (permissionEntity?.permissionScope == PermissionScope.Region && (TextUtils.isEmpty(Session.getPKCompanyRegion()) || Session.getPKCompanyRegion() == "00000000-0000-0000-0000-000000000000" )) {
            pKCompanyDepartment =  Session.getPKDepartment()!!
        }else{
            pKCompanyDepartment = "00000000-0000-0000-0000-000000000000"
        }

        if (permissionEntity?.permissionScope == PermissionScope.Region && !TextUtils.isEmpty(Session.getPKCompanyRegion()) &&Session.getPKCompanyRegion() != "00000000-0000-0000-0000-000000000000") {
            pKCompanyRegion = Session.getPKCompanyRegion()!!
        }else{
            pKCompanyRegion = "00000000-0000-0000-0000-000000000000"
        }

        // Large area is only narrowed under LargeArea scope with a non-empty, non-zero session
        // value. Otherwise the initial all-zero id is kept.
        if (permissionEntity?.permissionScope == PermissionScope.LargeArea &&!TextUtils.isEmpty(Session.getPKCompanyLargeArea()) && Session.getPKCompanyLargeArea() != "00000000-0000-0000-0000-000000000000") {
            pKCompanyLargeArea = Session.getPKCompanyLargeArea()!!
        }
        // The end bound is sent one day later, while entity.endTime keeps the date picked. Calendar
        // rolls the month and year over, so the last day of a month becomes the first day of the
        // next.
        var endTime = entity.endTime
        if (entity.endTime != ""){
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            var endDate = formatter.parse(entity.endTime)
            var calendar = Calendar.getInstance()
            calendar.time = endDate
            calendar.add(Calendar.DATE, 1)
            endDate = calendar.time
            endTime = formatter.format(endDate)
        }
        urlMap["pKUser"] = pKUser
        urlMap["pKCompanyGroup"] = pKCompanyGroup//公司组
        urlMap["pKCompanyDepartment"] =pKCompanyDepartment //部门
        urlMap["pKCompanyRegion"] = pKCompanyRegion//公司区域
        urlMap["pKUserApproval"] = pKUserApproval //审核人
        urlMap["pKCompany"] = Session.getPKCompany()
        urlMap["approvalTypes"] = entity.approvalTypes
        urlMap["approvalStatus"] = entity.approvalStatus
        urlMap["pageSize"] = 20
        urlMap["pageIndex"] = pageIndex
        urlMap["startTime"] = entity.startTime
        urlMap["endTime"] = endTime
        urlMap["keyword"] = entity.keyword
        // The key casing differs from the other keys ("pk" rather than "pK"). It is sent exactly
        // as written, so the spelling must match what the endpoint reads.
        urlMap["pkCompanyLargeArea"] = pKCompanyLargeArea //大区

        // The carbon-copy endpoint receives the same filter map as the general one. Only the
        // service method differs.
        if (entity.enterType == 4){
            getMyCcApprovalsMobile(urlMap, isShowNumber)
        }else{
            getApprovalsMobile(urlMap, isShowNumber)
        }
    }

    /**
     * This is the general audit-list request, used for every enterType except 4. Its result
     * handling is identical to getMineApprovalList's, so a change to one may need copying to the
     * other two.
     */
    private fun getApprovalsMobile(map: Map<String, Any>,isShowNumber: Boolean) {
        ApiManager.getInstance().approvalService.getApprovalsMobile(map).subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.isOk)
                    {
                        it.data?.let {
                            approvalListLiveData.value = it

                            if (isShowNumber)
                                "共找到${if (it.size > 0) it[0].totalCount else 0}条申请记录".toast()

                        }
                    }else{
                        it.msg.showMsg(it.code)
                    }
                }
                .doOnError {
                    "网络异常，请稍后重试".toast()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * This is the carbon-copy list request for enterType 4. It writes to the same
     * approvalListLiveData, so a response that arrives late from a previous request can overwrite
     * a newer page.
     */
    private fun getMyCcApprovalsMobile(map: Map<String, Any>,isShowNumber: Boolean) {
        ApiManager.getInstance().approvalService.getMyCcApprovalsMobile(map).subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.isOk)
                    {
                        it.data?.let {
                            approvalListLiveData.value = it

                            if (isShowNumber)
                                "共找到${if (it.size > 0) it[0].totalCount else 0}条申请记录".toast()

                        }
                    }else{
                        it.msg.showMsg(it.code)
                    }
                }
                .doOnError {
                    "网络异常，请稍后重试".toast()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

}
