/*
 * Lets the user pick one staff member from a list grouped by department, built from the local
 * SQLite data, and hands the choice back to the caller. initView attaches the adapter, seeds it
 * with the staffBean passed in, and builds the first list. initEvent routes search edits, the
 * enter key and the clear icon back into initUserData, which rebuilds and reloads the whole list
 * on every call. fromType picks the data source: values 5 and 12 filter departments by a
 * permission's scope through getPermissionList, and every other value lists all departments of the
 * session's company through getAllList.
 */
package com.dalvedor.module.biz.house.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.dalvedor.module.biz.house.adapter.SelectStaffAdapter
import com.dalvedor.module.biz.house.databinding.ActivitySelectStaffBinding
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.DalvedorMobilePermissionsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity.StaffBean
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams

class SelectStaffActivity : BaseVmVbActivity<BaseViewModel, ActivitySelectStaffBinding>() {
    /**
     * Read from the bundle key "fromType". The default of 0 falls into the else branch of
     * initUserData, so the full company list is shown.
     */
    @BundleParams("fromType")
    private var fromType = 0

    /**
     * The previously chosen staff member from the bundle. Its userName and pkUser mark the
     * matching row as selected. It also becomes the adapter's starting selection, so confirming
     * without tapping a row returns it unchanged.
     */
    @BundleParams("staffBean")
    private val staffBean = StaffBean()
    private val adapter = SelectStaffAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvChoose.adapter = adapter
        // Set before initUserData so the adapter already holds a selection when the first list
        // arrives.
        adapter.staff = staffBean
        initUserData()
    }

    override fun createObserver() {}

    override fun initEvent() {
        mViewBind.tvSure.setOnShakeLessClickListener {
            // If the adapter has no staff, a toast is shown and the activity stays open. Otherwise
            // the caller gets result code 1 with the staff under "staffBean".
            adapter.staff?.let { staff ->
                setResult(
                    1,
                    Intent().apply { putExtra("staffBean", staff) }
                )
                finish()
            } ?: "请选择员工".toast()
        }
        mViewBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Every edit reloads with the full current text. Clearing the field restores the
            // unfiltered list and hides the delete icon.
            override fun afterTextChanged(s: Editable?) {
                initUserData(s.toString())
                mViewBind.ivDelete.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }

        })
        // Enter also hides the keyboard and reloads. Returning false leaves the key event
        // unconsumed, so normal handling still runs.
        mViewBind.etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyBoardUtils.hideSoftKeyboard(this, v)
                initUserData(mViewBind.etSearch.text.toString())
            }
            false
        }
        mViewBind.ivDelete.setOnShakeLessClickListener {
            // Setting empty text triggers afterTextChanged, which reloads the unfiltered list and
            // hides this icon.
            mViewBind.etSearch.setText("")
        }
    }

    /**
     * The default empty keyword disables filtering in both list builders.
     */
    private fun initUserData(keyword: String = "") {
        val list: MutableList<SelectPeopleEntity> = when (fromType) {
            5 -> {
                val mobilePermissionEntity = DalvedorPermission.getPermissionEntity(PermissionType.AddHouseVisit)
                getPermissionList(keyword, mobilePermissionEntity)
            }
            12 -> {
                val mobilePermissionEntity = DalvedorPermission.getPermissionEntity(PermissionType.ViewAttendanceRecord)
                getPermissionList(keyword, mobilePermissionEntity)
            }
            else -> getAllList(keyword)
        }
        // Mark the previously chosen staff member and stop at the first match
        run out@ {
            // A row counts as selected only when both userName and pkUser are equal, so a namesake
            // with a different pkUser stays unselected.
            list.forEach { selectEntity ->
                selectEntity.shopInfo.forEach { staffBean ->
                    val isSelected = staffBean.userName == this.staffBean.userName && staffBean.pkUser == this.staffBean.pkUser
                    staffBean.isSelected = isSelected
                    if (isSelected) {
                        return@out
                    }
                }
            }
        }
        // Replaces the adapter's entire content on each call rather than merging with the earlier
        // list.
        adapter.setNewData(list)
    }


    /**
     * Chooses departments by the permission's scope, then groups their users into one
     * SelectPeopleEntity per department.
     */
    private fun getPermissionList(
        keyword: String,
        mobilePermissionEntity: DalvedorMobilePermissionsEntity?
    ): MutableList<SelectPeopleEntity> {
        // A null permission entity, or any scope other than the three listed, falls to the else
        // branch, which returns only the session's own department.
        val list = when (mobilePermissionEntity?.permissionScope) {
            PermissionScope.Company -> {
                val pkCompany = Session.getPKCompany()
                SQLiteManager.queryRaw<CompanyDepartmentsEntity>(CompanyDepartmentsEntity::class.java, "where PKCompany='" + pkCompany + "'")
            }
            PermissionScope.LargeArea -> {
                val lists = ArrayList<CompanyDepartmentsEntity>()
                val pkCompanyLargeArea = Session.getPKCompanyLargeArea()
                // Returns each non-deleted department once if it has at least one non-deleted user
                // in the session's large area. DISTINCT removes the duplicates the join produces
                // when a department has several users.
                val sql = "select DISTINCT d.PKCompanyDepartment, d.PKCompany, d.DepartmentName" +
                        " from CompanyDepartments d " +
                        " inner join (select * from UserModel where PKCompanyLargeArea = '$pkCompanyLargeArea' and DeleteStatus = 0) r" +
                        " on d.PKCompanyDepartment = r.PKCompanyDepartment" +
                        " where d.DeleteStatus = 0"
                try {
                    SQLiteManager.rawQuery(sql).use { cursor ->
                        while (cursor.moveToNext()) {
                            val entity = CompanyDepartmentsEntity()
                            entity.pkCompanyDepartment = cursor.getString(0)
                            entity.pkCompany = cursor.getString(1)
                            entity.departmentName = cursor.getString(2)
                            lists.add(entity)
                        }
                        // The placeholder has only departmentName set. It is inserted at index 0
                        // after the cursor loop, so it is skipped if the query throws, and the
                        // catch returns whatever rows were already read.
                        val item = CompanyDepartmentsEntity().apply {
                            departmentName = "门店不限"
                        }
                        lists.add(0, item)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                lists
            }
            // Same query and placeholder as LargeArea, but users are matched on the session's
            // region.
            PermissionScope.Region -> {
                val lists = ArrayList<CompanyDepartmentsEntity>()
                val pkCompanyRegion = Session.getPKCompanyRegion()
                val sql = "select DISTINCT d.PKCompanyDepartment, d.PKCompany, d.DepartmentName" +
                        " from CompanyDepartments d " +
                        " inner join (select * from UserModel where PKCompanyRegion = '$pkCompanyRegion' and DeleteStatus = 0) r" +
                        " on d.PKCompanyDepartment = r.PKCompanyDepartment" +
                        " where d.DeleteStatus = 0"
                try {
                    SQLiteManager.rawQuery(sql).use { cursor ->
                        while (cursor.moveToNext()) {
                            val entity = CompanyDepartmentsEntity()
                            entity.pkCompanyDepartment = cursor.getString(0)
                            entity.pkCompany = cursor.getString(1)
                            entity.departmentName = cursor.getString(2)
                            lists.add(entity)
                        }
                        val item = CompanyDepartmentsEntity().apply {
                            departmentName = "门店不限"
                        }
                        lists.add(0, item)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                lists
            }
            else -> {
                val pkDepartment = Session.getPKDepartment()
                SQLiteManager.queryRaw<CompanyDepartmentsEntity>(CompanyDepartmentsEntity::class.java, "where PKCompanyDepartment='" + pkDepartment + "'")
            }
        }
        val data: MutableList<SelectPeopleEntity> = ArrayList()
        list.forEach {
            // Users are queried per department with the same scope, so each department is narrowed
            // again by that scope.
            val listUserModel = UserModel.queryUserModelByPermissionScope(
                it.pkCompanyDepartment,
                mobilePermissionEntity?.permissionScope
            )
            val dataSub: MutableList<StaffBean> = ArrayList()
            // A null user list leaves dataSub empty, and the department is then dropped below.
            if (listUserModel != null) {
                listUserModel.forEach { userModel: UserModelEntity ->
                    val userName = userModel.userName
                    val pkUser = userModel.pkUser
                    val cellphone = userModel.cellphone
                    val staffBean = StaffBean(userName, pkUser, it.departmentName, cellphone)
                    // The keyword is matched as a case-sensitive substring. A match on the
                    // department name keeps every user in it: keyword "Sales" with department
                    // "Sales East" keeps all of that department's staff.
                    if (!TextUtils.isEmpty(keyword)) {
                        if (it.departmentName.contains(keyword)
                            || userName.contains(keyword)
                            || cellphone.contains(keyword)
                        ) {
                            dataSub.add(staffBean)
                        }
                    } else {
                        dataSub.add(staffBean)
                    }
                }
            }
            // Departments left with no matching users are omitted, so a search can remove whole
            // groups.
            if (dataSub.isNotEmpty()) {
                data.add(SelectPeopleEntity(it.departmentName, dataSub))
            }
        }
        return data
    }


    private fun getAllList(keyword: String): MutableList<SelectPeopleEntity> {
        val data: MutableList<SelectPeopleEntity> = ArrayList()
        // Covers every department of the session's company, sorted by name in ascending order,
        // with no permission check.
        val selection = String.format("where PKCompany='%s' order by DepartmentName ASC", Session.getPKCompany())
        val lists: List<CompanyDepartmentsEntity> = SQLiteManager.queryRaw<CompanyDepartmentsEntity>(CompanyDepartmentsEntity::class.java, selection)

        for (entity in lists) {
            val dataSub: MutableList<StaffBean> = ArrayList()
            // A department with no users yields an empty dataSub and is skipped.
            val listUserModel: List<UserModelEntity> = UserModel.queryUserModelByPkCompanyDepartment(entity.pkCompanyDepartment)
            for (userModel in listUserModel) {
                val userName = userModel.userName
                val pkUser = userModel.pkUser
                val cellphone = userModel.cellphone
                if (!TextUtils.isEmpty(keyword)) {
                    if (entity.departmentName.contains(keyword)
                        || userName.contains(keyword)
                        || cellphone.contains(keyword)
                    ) {
                        dataSub.add(StaffBean(userName, pkUser, entity.departmentName, cellphone))
                    }
                } else {
                    dataSub.add(StaffBean(userName, pkUser, entity.departmentName, cellphone))
                }
            }
            if (dataSub.isNotEmpty()) {
                data.add(SelectPeopleEntity(entity.departmentName, dataSub))
            }
        }
        // Offer a "keep unchanged" entry on top when nothing is being searched
        if (fromType == 14 && TextUtils.isEmpty(keyword)) {
            val list = ArrayList<StaffBean>()
            // Selection matching in initUserData compares userName and pkUser, so a passed
            // staffBean carrying these same values marks this entry as selected.
            list.add(StaffBean("不更改议价方", "00000000-0000-0000-0000-000000000000", "", ""))
            data.add(0, SelectPeopleEntity("", list))
        }
        return data
    }
}
