/*
 * Lets the user pick several staff members from the current company's departments, filter them by
 * a keyword, and hand the picks back to the caller. initView reads any staff already chosen from
 * the intent, passes maxCount to the adapter and loads the grouped list. The adapter's select
 * callback keeps selectList in step with each check change. Typing in the search box or pressing
 * Enter reloads the list through getStaffs, which re-marks chosen staff so selections survive
 * filtering. Confirming returns selectList with result code 1.
 */
package com.dalvedor.module.biz.house.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.dalvedor.module.biz.house.adapter.SelectMultiStaffAdapter
import com.dalvedor.module.biz.house.databinding.ActivitySelectStaffBinding
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import java.io.Serializable

/**
 * 员工选择（多选）
 */
class SelectMultiStaffActivity :
    BaseVmVbActivity<BaseViewModel, ActivitySelectStaffBinding>() {
    //选中的员工
    private var selectList: ArrayList<SelectPeopleEntity.StaffBean> = ArrayList()

    //可选择的最大数量
    @BundleParams("maxCount")
    private val maxCount = -1

    private val adapter = SelectMultiStaffAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to an empty list when the extra is absent, so the later size checks and adds
        // always have a list to work on.
        selectList =
            intent.getParcelableArrayListExtra<SelectPeopleEntity.StaffBean>("selectList") ?: ArrayList()
        mViewBind.rvChoose.adapter = adapter
        adapter.maxCount = maxCount
        //若有选择的员工，则确定正确显示选择个数
        if (selectList.size > 0) {
            mViewBind.tvSure.text = "确定（${selectList.size}）"
        }
        getStaffs()
    }

    override fun initEvent() {
        //员工单选/多选
        adapter.onSelectCallBack = { staffBean ->
            val list = selectList.filter {
                // Matching is by pkUser, not by object, because getStaffs builds new StaffBean
                // objects on every reload, so the bean from the adapter is usually not the
                // instance held in selectList.
                it.pkUser == staffBean.pkUser
            }
            if (list.isEmpty()) { //不存在，则新增
                // A bean reported as unselected that is not in the list is ignored, and a selected
                // bean already in the list is not added a second time.
                if (staffBean.isSelected) {
                    selectList.add(staffBean)
                }
            } else {
                if (!staffBean.isSelected) {
                    // Removes the stored entry found by pkUser rather than staffBean itself, since
                    // they may be different objects.
                    selectList.remove(list[0])
                }
            }
            mViewBind.tvSure.text = if (selectList.size > 0) {
                "确定（${selectList.size}）"
            } else {
                "确定"
            }
        }
        //确定
        mViewBind.tvSure.setOnShakeLessClickListener {
            val intent = Intent()
            intent.putExtra("selectList", selectList as Serializable)
            setResult(1, intent)
            finish()
        }
        //员工搜索
        mViewBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each change runs a full database query and replaces the adapter data. An empty
            // keyword skips filtering, so clearing the box brings back every staff member.
            override fun afterTextChanged(s: Editable?) {
                //员工输入后开始搜索员工
                getStaffs(s.toString())
                mViewBind.ivDelete.visibility = if (TextUtils.isEmpty(s)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
        mViewBind.etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                //点击键盘回车键时调用
                KeyBoardUtils.hideSoftKeyboard(this, v)
                getStaffs(mViewBind.etSearch.text.toString())

            }
            false
        }
        //删除输入框内搜索
        mViewBind.ivDelete.setOnShakeLessClickListener {
            // Setting empty text fires afterTextChanged, which reloads the unfiltered list and
            // hides this delete icon.
            mViewBind.etSearch.setText("")
        }
    }

    /**
     * Departments come back sorted by name. With a keyword, a staff member is kept if the
     * department name, user name or cellphone contains it, case-sensitively. For example, "Sales"
     * keeps everyone in "Sales East" even when no name matches.
     */
    private fun getStaffs(keyword: String = "") {
        val list = ArrayList<SelectPeopleEntity>()
        val departmentList =
            SQLiteManager.queryRaw(
                CompanyDepartmentsEntity::class.java,
                String.format(
                    "where PKCompany='%s' order by DepartmentName ASC",
                    Session.getPKCompany()
                )
            )
        departmentList.forEach { department ->
            val staffList = ArrayList<SelectPeopleEntity.StaffBean>()
            val userModels =
                UserModel.queryUserModelByPkCompanyDepartment(department.pkCompanyDepartment)
            userModels.forEach { userModel ->
                if (!TextUtils.isEmpty(keyword)) {
                    if (department.departmentName.contains(keyword) || userModel.userName.contains(
                            keyword
                        ) || userModel.cellphone.contains(keyword)
                    ) {
                        //按关键字搜索
                        staffList.add(
                            SelectPeopleEntity.StaffBean(
                                userModel.userName,
                                userModel.pkUser,
                                department.departmentName,
                                userModel.cellphone
                            )
                        )
                    }
                } else {
                    staffList.add(
                        SelectPeopleEntity.StaffBean(
                            userModel.userName,
                            userModel.pkUser,
                            department.departmentName,
                            userModel.cellphone
                        )
                    )
                }
            }

            //标记已选中的员工
            selectList.forEach { selectedStaff ->
                staffList.forEach { staff ->
                    if (selectedStaff.pkUser == staff.pkUser && selectedStaff.isSelected) {
                        // Only entries in selectList that are themselves marked selected set this
                        // flag. It is never cleared here.
                        staff.isSelected = true
                    }
                }
            }
            //确定数据
            if (staffList.isNotEmpty()) {
                // Departments left with no staff after filtering are dropped, so a search with no
                // matches gives the adapter an empty list.
                list.add(SelectPeopleEntity(department.departmentName, staffList))
            }
        }
        adapter.setNewData(list)
    }

    override fun createObserver() {
    }
}
