/*
 * Shows a searchable list of staff grouped by department and, on confirm, posts the chosen staff
 * as an EventBus event and closes. The intent's fromType chooses both where the list comes from
 * (permission-scoped lists for 5 and 12, all company departments otherwise) and which event class
 * is posted. initUserData rebuilds the list from the local SQLite store at start and on every
 * change to the search text. Each rebuild marks the current choice again, so a selection survives
 * filtering. The adapter holds the current choice, and the confirm button reads it from there.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.views.adapter.SelectShopAdapter
import com.dalvedor.module.biz.house.list.AddVisitStaff
import com.dalvedor.module.biz.house.list.ContractStaff
import com.dalvedor.module.biz.house.list.DistributeDemand
import com.dalvedor.module.biz.house.list.DistributeEnter
import com.dalvedor.module.biz.house.list.DistributeHouse
import com.dalvedor.module.biz.house.list.OrderHandMoneyStaff
import com.dalvedor.module.biz.house.list.OrderMoneyStaff
import com.dalvedor.module.biz.house.list.OrderStaff
import com.dalvedor.module.biz.house.list.PosterCenterModifyStaff
import com.dalvedor.module.biz.house.list.StatisticStaff
import com.dalvedor.module.biz.house.list.VirtualPhoneApplyStaff
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.DalvedorMobilePermissionsEntity
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module_common.ui.shapeview.ShapeTextView

import org.greenrobot.eventbus.EventBus

class SelectStaffActivity : BaseLoadingActivity() {

    /**
     * Holds the grouped list and the staff the user tapped; initUserData and the confirm button
     * both read its staff property.
     */
    private val selectShopAdapter = SelectShopAdapter()

    /**
     * Name and pkUser of the staff to show as selected. They start from the intent and are
     * overwritten by the adapter's choice on each reload. An entry is marked only when both fields
     * match.
     */
    var selectStaff: String = ""
    /**
     * Chooses the data source in initUserData, the event posted on confirm, and whether getAllList
     * adds its extra first entry (14 only). It is read from the intent with -1 when the extra is
     * absent, and -1 matches no branch.
     */
    var fromType: Int = 1
    var pkUser: String = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_select_staff
    }

    override fun initView() {
        val bundle = this.intent
        fromType = bundle.getIntExtra("fromType", -1)
        selectStaff = bundle.getStringExtra("selectStaffName") ?: ""
        pkUser = bundle.getStringExtra("pkUser") ?: ""

        // The adapter must be attached before initUserData so the first replaceData fills a
        // visible list.
        findViewById<RecyclerView>(R.id.rvChoose).adapter = selectShopAdapter

        initUserData()

        // With nothing chosen the screen just closes. A fromType outside the listed cases also
        // posts nothing, though the screen still closes.
        findViewById<ShapeTextView>(R.id.tvSure).setOnClickListener {
            val staffBean = selectShopAdapter.staff

            if (staffBean == null) {
                finish()
            } else {
                when (fromType) {
                    // Types 1 and 14 share DistributeHouse, so the special first entry that
                    // getAllList adds for 14 reaches listeners through the same event as a normal
                    // staff.
                    1,
                    14 -> {
                        EventBus.getDefault().post(DistributeHouse(staffBean))
                    }
                    3 -> {
                        EventBus.getDefault().post(DistributeDemand(staffBean))
                    }
                    4,
                    7 -> {
                        EventBus.getDefault().post(DistributeEnter(staffBean))
                    }
                    6 -> {
                        EventBus.getDefault().post(PosterCenterModifyStaff(staffBean))
                    }
                    5 -> {
                        EventBus.getDefault().post(AddVisitStaff(staffBean))
                    }
                    8 -> {
                        EventBus.getDefault().post(OrderStaff(staffBean))
                    }
                    9 -> {
                        EventBus.getDefault().post(OrderMoneyStaff(staffBean))
                    }
                    10 -> {
                        EventBus.getDefault().post(OrderHandMoneyStaff(staffBean))
                    }
                    11 -> {
                        EventBus.getDefault().post(VirtualPhoneApplyStaff(staffBean))
                    }
                    12 -> {
                        EventBus.getDefault().post(StatisticStaff(staffBean))
                    }
                    13 -> {
                        EventBus.getDefault().post(ContractStaff(staffBean))
                    }
                }
            }
            // Runs after any post, so listeners get the event while this screen is still
            // finishing.
            finish()
        }

    }

    /**
     * @param keyword 搜索关键字
     */
    private fun initUserData(keyword: String = "") {

        // Types 5 and 12 limit the list to people within the scope of the matching permission.
        // Every other type shows the whole company.
        val list: List<SelectPeopleEntity> = when (fromType) {
            5 -> {
                getPermissionList(keyword, DalvedorPermission.getPermissionEntity(PermissionType.AddHouseVisit))
            }
            12 -> {
                getPermissionList(keyword, DalvedorPermission.getPermissionEntity(PermissionType.ViewAttendanceRecord))
            }
            else -> {
                getAllList(keyword)
            }
        }

        //重置员工
        selectStaff = selectShopAdapter.staff?.userName ?: selectStaff
        pkUser = selectShopAdapter.staff?.pkUser ?: pkUser

        // Stops at the first entry whose name and pkUser both match, so this loop sets at most one
        // entry to true. Entries after it keep their value as built.
        Out@ for (bean in list) {// 一级目录
            for (staffBean in bean.shopInfo) {
                staffBean.isSelected = staffBean.userName == selectStaff && staffBean.pkUser == pkUser
                if (staffBean.isSelected) break@Out
            }
        }

        selectShopAdapter.replaceData(list)
    }

    /**
     * 根据权限获取数据
     * keyword 搜索关键字
     * permissionsEntity 具备的权限
     */
    private fun getPermissionList(keyword: String, permissionsEntity: DalvedorMobilePermissionsEntity?): List<SelectPeopleEntity> {
        /**权限范围内的部门*/
        val defaultDepartment: ArrayList<CompanyDepartmentsEntity>
        // Scope decides which departments are scanned. A null permissionsEntity or scope falls to
        // the else branch, which uses only the session user's own department.
        when (permissionsEntity?.permissionScope) { // 除了公司、大区、区域就是部门
            PermissionScope.Region -> { //区域
                defaultDepartment = arrayListOf()
                // Collects the distinct live departments that have at least one live user in the
                // session's region. The DeleteStatus = 0 filter applies on both the user side and
                // the department side.
                val rawSql = "select DISTINCT d.PKCompanyDepartment, d.PKCompany, d.DepartmentName from CompanyDepartments d  " +  //获得部门信息表所有信息
                        "inner join (select * from UserModel where PKCompanyRegion = " +
                        "'${Session.getPKCompanyRegion()}'" +  //查询用户所属部门
                        " and DeleteStatus = 0) r on d.PKCompanyDepartment = r.PKCompanyDepartment where d.DeleteStatus = 0"
                try {
                    // use closes the cursor even if reading fails.
                    SQLiteManager.rawQuery(rawSql).use { cursor ->
                        while (cursor.moveToNext()) {
                            val bean = CompanyDepartmentsEntity()
                            bean.pkCompanyDepartment = cursor.getString(0)
                            bean.pkCompany = cursor.getString(1)
                            bean.departmentName = cursor.getString(2)
                            defaultDepartment.add(bean)
                        }

                        // Added only after the loop and inserted at index 0, so the "门店不限" entry
                        // always comes first. Its department key is never set.
                        val bean = CompanyDepartmentsEntity()
                        bean.departmentName = "门店不限"
                        defaultDepartment.add(0, bean)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            PermissionScope.LargeArea -> { //大区
                defaultDepartment = arrayListOf()
                val rawSql = "select DISTINCT d.PKCompanyDepartment, d.PKCompany, d.DepartmentName from CompanyDepartments d  " +  //获得部门信息表所有信息
                        "inner join (select * from UserModel where PKCompanyLargeArea = " +
                        "'${Session.getPKCompanyLargeArea()}'" +  //查询用户所属部门
                        " and DeleteStatus = 0) r on d.PKCompanyDepartment = r.PKCompanyDepartment where d.DeleteStatus = 0"
                try {
                    SQLiteManager.rawQuery(rawSql).use { cursor ->
                        while (cursor.moveToNext()) {
                            val bean = CompanyDepartmentsEntity()
                            bean.pkCompanyDepartment = cursor.getString(0)
                            bean.pkCompany = cursor.getString(1)
                            bean.departmentName = cursor.getString(2)
                            defaultDepartment.add(bean)
                        }

                        val bean = CompanyDepartmentsEntity()
                        bean.departmentName = "门店不限"
                        defaultDepartment.add(0, bean)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            PermissionScope.Company -> {
                // Every department of the session's company, with no DeleteStatus filter here.
                defaultDepartment = SQLiteManager.queryRaw(CompanyDepartmentsEntity::class.java, "where PKCompany='${Session.getPKCompany()}'") as ArrayList<CompanyDepartmentsEntity>
            }
            else -> {//部门
                defaultDepartment = SQLiteManager.queryRaw(CompanyDepartmentsEntity::class.java, "where PKCompanyDepartment='${Session.getPKDepartment()}'") as ArrayList<CompanyDepartmentsEntity>
            }
        }

        val list = arrayListOf<SelectPeopleEntity>()
        //获取有权限的部门用户
        for (bean in defaultDepartment) {


            //权限内部门人员
            val userList = UserModel.queryUserModelByPermissionScope(bean.pkCompanyDepartment, permissionsEntity?.permissionScope)

            val staffList = arrayListOf<SelectPeopleEntity.StaffBean>()

            if (userList != null) {
                for (userModelEntity in userList) {
                    val userName = userModelEntity.userName
                    val pkUser = userModelEntity.pkUser
                    val cellphone = userModelEntity.cellphone

                    val info = SelectPeopleEntity.StaffBean(userName, pkUser, bean.departmentName, cellphone)

                    // The keyword is matched as a plain substring against the department name, the
                    // user name or the cellphone. It is case-sensitive, and one match is enough.
                    if (!TextUtils.isEmpty(keyword)) {
                        if (bean.departmentName.contains(keyword) ||
                                userName.contains(keyword) ||
                                cellphone.contains(keyword)
                        ) {
                            staffList.add(info)
                        }
                    } else {
                        staffList.add(info)
                    }
                }
            }

            // Departments left with no matching staff are dropped, so an unmatched keyword gives
            // an empty list.
            if (staffList.isNotEmpty()) {
                list.add(SelectPeopleEntity(bean.departmentName, staffList)) // 部门工作人员
            }
        }

        return list
    }

    /**
     * 默认获得的人员
     */
    private fun getAllList(keyword: String): MutableList<SelectPeopleEntity> {
        val list = mutableListOf<SelectPeopleEntity>()


        // Departments of the session's company, sorted by name, which sets the group order in the
        // list.
        val defaultDepartment: List<CompanyDepartmentsEntity> = SQLiteManager.queryRaw(CompanyDepartmentsEntity::class.java, String.format("where PKCompany='%s' order by DepartmentName ASC", Session.getPKCompany()))

        for (bean in defaultDepartment) {

            val staffList = mutableListOf<SelectPeopleEntity.StaffBean>()
            val userList = UserModel.queryUserModelByPkCompanyDepartment(bean.pkCompanyDepartment)


            for (userModelEntity in userList) {
                val userName = userModelEntity.userName
                val pkUser = userModelEntity.pkUser
                val cellphone = userModelEntity.cellphone
                if (!TextUtils.isEmpty(keyword)) {
                    // The entry is skipped only when the department, name and phone all fail to
                    // contain the keyword.
                    if (!bean.departmentName.contains(keyword) &&   //1.不是我搜索的部门
                            !userName.contains(keyword) &&  //2.不是我搜索的名字
                            !cellphone.contains(keyword)    // 3.不是我搜索的电话
                    ) {
                        continue
                    } else {
                        //符合要求的都添加
                        val info = SelectPeopleEntity.StaffBean(userName, pkUser, bean.departmentName, cellphone)
                        staffList.add(info)
                    }
                } else {
                    val info = SelectPeopleEntity.StaffBean(userName, pkUser, bean.departmentName, cellphone)
                    staffList.add(info)
                }
            }

            if (staffList.isNotEmpty()) {
                list.add(SelectPeopleEntity(bean.departmentName, staffList)) // 部门工作人员
            }
        }
        //未搜索时在首位加入特殊的经纪人：不更改议价方
        if (fromType == 14 && TextUtils.isEmpty(keyword)) {
            val staffBean = SelectPeopleEntity.StaffBean("不更改议价方", "00000000-0000-0000-0000-000000000000", "", "")
            list.add(0, SelectPeopleEntity("", arrayListOf(staffBean)))
        }
        return list
    }

    override fun initEvent() {
        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit, including clearing the field, rebuilds the list with the new text. The
            // clear icon is shown only while there is text.
            override fun afterTextChanged(s: Editable?) {

                initUserData(s.toString())
                findViewById<ImageView>(R.id.ivDelete).visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }
        })
        // Pressing Enter hides the keyboard and reloads with the current text. Returning false
        // leaves the key event unconsumed, so the EditText still handles it.
        findViewById<EditText>(R.id.etSearch).setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyBoardUtils.hideSoftKeyboard(this, v)
                initUserData(findViewById<EditText>(R.id.etSearch).text.toString())
            }
            false
        }
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            // Setting empty text fires afterTextChanged, which reloads the full list and hides
            // this icon.
            findViewById<EditText>(R.id.etSearch).setText("")
        }
    }

}
