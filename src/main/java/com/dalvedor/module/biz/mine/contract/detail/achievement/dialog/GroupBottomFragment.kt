/*
 * Bottom sheet for picking a group leader from three linked columns: store departments on the
 * left, groups in the middle and users on the right. Each column's list starts with a placeholder
 * entry at index 0 that stands for no choice. Clicking a department reloads the group column and
 * resets the user column, and clicking a group reloads the user column from OrganizationUtil. When
 * selectedUser is given, the first lists are built around that user's department and group, and
 * the selected indices point at them. Any lookup that throws falls back to a list holding only the
 * placeholder.
 */
package com.dalvedor.module.biz.mine.contract.detail.achievement.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.CompanyGroupsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.utils.OrganizationUtil

class GroupBottomFragment(
    private val selectedUser: UserModelEntity?,
    confirmListener: (UserModelEntity?) -> Unit
) : ContractBaseBottomFragment<CompanyDepartmentsEntity, CompanyGroupsEntity>(
    confirmListener
) {

    /**
     * Each head list holds one placeholder entity, created once and reused at index 0 of every
     * list in its column, so index 0 always means nothing chosen.
     */
    private val departmentHeadList by lazy {
        val companyDepartmentsEntity = CompanyDepartmentsEntity()
        companyDepartmentsEntity.departmentName = "请选择"
        listOf(companyDepartmentsEntity)
    }
    private val groupHeadList by lazy {
        val entity = CompanyGroupsEntity()
        entity.name = "请选择"
        listOf(entity)
    }
    private val userHeadList by lazy {
        val entity = UserModelEntity()
        entity.userName = "请选择"
        listOf(entity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.module_mine_dialog_contract_add_achievement_choose_gropup_achievement,
            container
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvBSTitle).text = "组长业绩归属"
        requireView().findViewById<TextView>(R.id.tvLeft).text = "门店"
        requireView().findViewById<TextView>(R.id.tvMiddle).text = "小组"
        requireView().findViewById<TextView>(R.id.tvRight).text = "小组长"
    }

    /**
     * These lazy lists depend on each other. getGroupList reads mSelectedIndexLeft, which
     * getDepartmentList sets, and getUserList reads mSelectedIndexMiddle, which getGroupList sets.
     * The preselection therefore carries through only when the lists are first read from left to
     * right.
     */
    override val mLeftData: List<CompanyDepartmentsEntity> by lazy { getDepartmentList() }

    override val mMiddleData: List<CompanyGroupsEntity> by lazy { getGroupList() }

    override val mRightData: List<UserModelEntity> by lazy { getUserList() }

    override val mLeftConvert: (BaseViewHolder, CompanyDepartmentsEntity) -> Unit
        get() = { helper, item ->
            helper.setText(R.id.tvLeft, item.departmentName)
        }

    override val mMiddleConvert: (BaseViewHolder, CompanyGroupsEntity) -> Unit
        get() = { helper, item ->
            helper.setText(R.id.tvMiddle, item.name)
        }

    override val mRightConvert: (BaseViewHolder, UserModelEntity) -> Unit = { _, _ -> }

    /**
     * With department "A", group "G" and user "U" this gives "A —— G —— U". If no department
     * matches, it gives "G —— U".
     */
    override fun generateSearchResult(item: UserModelEntity): String {
        val department = OrganizationUtil.getDepartmentByPKDepartment(item.pkCompanyDepartment)
        var result = if (department == null) "" else "${department.departmentName} —— "
        result += "${item.groupName} —— ${item.userName}"
        return result
    }

    /**
     * Builds the middle column for the clicked department: the placeholder at 0, the pseudo group
     * at 1, then the department's groups. The right column is reset to its placeholder so that no
     * users from an earlier group stay visible.
     */
    override val mLeftItemClick: (Int) -> Unit
        get() = { position ->
            val pkCompanyDepartment = (mAdapterLeft.getItem(position) as CompanyDepartmentsEntity).pkCompanyDepartment
            var entity: List<CompanyGroupsEntity>
            try {
                entity = OrganizationUtil.getGroupByPKCompanyDepartment(pkCompanyDepartment)
                entity.addAll(0, groupHeadList)
                // Pseudo group that lists the department's users without a group
                entity.add(
                    1, CompanyGroupsEntity().apply {
                        name = "无小组"
                        pkCompanyGroup = "00000000-0000-0000-0000-000000000000"
                    }
                )
            } catch (e: Exception) {
                // If the lookup or an insertion throws, the middle column shows only the
                // placeholder.
                entity = groupHeadList
            }
            mAdapterMiddle.setNewData(entity)
            mAdapterRight?.setNewData(userHeadList)
        }

    /**
     * Picks one of three sources for the right column: department users without a group for the
     * pseudo group, only the placeholder for an entry with a null or empty group key, or the
     * group's users otherwise.
     */
    override val mMiddleItemClick: (Int) -> Unit
        get() = {
            val entity = mAdapterMiddle.getItem(it) as CompanyGroupsEntity
            val users: List<UserModelEntity>
            if (entity.name == "无小组") {
                // The pseudo group is matched by its name rather than its key, and its users are
                // looked up by the department currently selected on the left.
                val pkDepartment = mLeftData[mSelectedIndexLeft].pkCompanyDepartment
                users = OrganizationUtil.getNoGroupUserByPKDepartment(pkDepartment)
                users.addAll(0, userHeadList)
            } else if (entity.pkCompanyGroup.isNullOrEmpty()) {
                users = userHeadList
            } else {
                users = OrganizationUtil.getUserListByPKGroup(entity.pkCompanyGroup)
                users.addAll(0, userHeadList)
            }
            mAdapterRight?.setNewData(users)
        }

    override val mRightItemClick: (Int) -> Unit
        get() = {}

    private fun getDepartmentList(): List<CompanyDepartmentsEntity> {
        val result = OrganizationUtil.getDepartmentList().toMutableList()
        result.addAll(0, departmentHeadList)
        if (selectedSomeone()) {
            // indexOfFirst gives -1 when the user's department is not in the list.
            mSelectedIndexLeft = result.indexOfFirst { it.pkCompanyDepartment == selectedUser!!.pkCompanyDepartment }
        }
        return result
    }

    private fun getUserList(): List<UserModelEntity> {
        var result: List<UserModelEntity>
        try {
            // Index 0 in the middle column is the placeholder, so no users are loaded for it. For
            // any other index, the selected user's department and group are listed and
            // mSelectedIndexRight is set to point at that user.
            result = if (mSelectedIndexMiddle == 0) {
                userHeadList
            } else {
                if (selectedSomeone()) {
                    val pkDepartment = selectedUser!!.pkCompanyDepartment
                    val pkGroup = selectedUser.pkCompanyGroup
                    val users = OrganizationUtil.getUserListByPKCompanyPKGroup(pkDepartment, pkGroup)
                    users.addAll(0, userHeadList)
                    // The value is -1 if the user is not among the fetched users.
                    mSelectedIndexRight = users.indexOfFirst { it.pkUser == selectedUser.pkUser }
                    users
                } else {
                    userHeadList
                }
            }
        } catch (e: Exception) {
            result = userHeadList
        }
        return result
    }

    private fun getGroupList(): List<CompanyGroupsEntity> {
        var result: List<CompanyGroupsEntity>
        try {
            // With the placeholder department selected, only the group placeholder is shown.
            // Otherwise the selected user's department groups are listed, with the pseudo group at
            // index 1.
            result = if (mSelectedIndexLeft == 0) {
                groupHeadList
            } else {
                if (selectedSomeone()) {
                    val pkDepartment = selectedUser!!.pkCompanyDepartment
                    val groups = OrganizationUtil.getGroupByPKCompanyDepartment(pkDepartment)
                    groups.addAll(0, groupHeadList)
                    groups.add(
                        1, CompanyGroupsEntity().apply {
                            name = "无小组"
                            pkCompanyGroup = "00000000-0000-0000-0000-000000000000"
                        }
                    )
                    // The value is -1 when no entry carries the user's group key.
                    mSelectedIndexMiddle = groups.indexOfFirst { it.pkCompanyGroup == selectedUser.pkCompanyGroup }
                    groups
                } else {
                    groupHeadList
                }
            }
        } catch (e: Exception) {
            result = groupHeadList
        }
        return result
    }

    private fun selectedSomeone() = selectedUser != null
}
