/*
 * A two-column bottom sheet for choosing the store and store manager that a contract achievement
 * is credited to. The left list holds stores from OrganizationUtil and the middle list holds the
 * users of one store. Each list begins with a "请选择" head entry at index 0, so real entries start
 * at position 1. With a preselected user, building the left data sets mSelectedIndexLeft, which
 * the middle data then reads. Clicking a store replaces the middle adapter's data with that
 * store's users.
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
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.utils.OrganizationUtil

/**
 * 选择门店BottomSheet
 */
class DepartmentBottomFragment(
    /** 已经选择的用户 */
    private val selectedUser: UserModelEntity?,
    confirmListener: (UserModelEntity?) -> Unit
) : ContractBaseBottomFragment<CompanyDepartmentsEntity, UserModelEntity>(confirmListener) {
    /**
     * The right column gets no converter, data or click handler, so only the left and middle
     * columns are filled.
     */
    override val mRightConvert: ((BaseViewHolder, UserModelEntity) -> Unit)? = null
    override val mRightData: List<UserModelEntity>? = null
    override val mRightItemClick: ((Int) -> Unit)? = null

    override val mLeftData by lazy {
        getDepartmentList()
    }
    override val mMiddleData by lazy {
        getUserList()
    }

    /**
     * Picking a user needs no follow-up loading, so middle clicks do nothing here.
     */
    override val mMiddleItemClick: (Int) -> Unit = {}
    /**
     * Single-entry lists used as the placeholder head row prepended to each column.
     */
    private val departmentHeadList by lazy {
        listOf(CompanyDepartmentsEntity().apply {
            departmentName = "请选择"
        })
    }
    private val userHeadList by lazy {
        listOf(UserModelEntity().apply {
            userName = "请选择"
        })
    }

    override val mLeftConvert: (BaseViewHolder, CompanyDepartmentsEntity) -> Unit
        get() = { helper, item ->
            helper.setText(R.id.tvLeft, item.departmentName)
        }
    override val mMiddleConvert: (BaseViewHolder, UserModelEntity) -> Unit
        get() = { helper, item ->
            helper.setText(R.id.tvMiddle, item.userName)
        }
    /**
     * The clicked store's key comes from the left adapter, so the position counts the head row.
     */
    override val mLeftItemClick: (Int) -> Unit
        get() = { position ->
            val pkCompanyDepartment =
                (mAdapterLeft.getItem(position) as CompanyDepartmentsEntity).pkCompanyDepartment
            val middles = try {
                // The head row is inserted at 0 so the middle positions line up with the left
                // column's layout; any exception leaves only the head row.
                OrganizationUtil.getUserListByPKDepartment(pkCompanyDepartment).apply {
                    addAll(0, userHeadList)
                }
            } catch (e: Exception) {
                userHeadList
            }
            mAdapterMiddle.setNewData(middles)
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
        // Runs after super so the base layout setup is done before the column titles are set.
        this.view!!.findViewById<TextView>(R.id.tvBSTitle).text = "门店业绩归属"
        this.view!!.findViewById<TextView>(R.id.tvLeft).text = "门店"
        this.view!!.findViewById<TextView>(R.id.tvMiddle).text = "店长/门店负责人"
    }

    /**
     * Builds e.g. "StoreA —— Zhang" from the user's store, or just the user name when no store is
     * found for the key.
     */
    override fun generateSearchResult(item: UserModelEntity): String {
        return (OrganizationUtil.getDepartmentByPKDepartment(item.pkCompanyDepartment)
            ?.let { it.departmentName + " —— " } ?: "") + item.userName
    }

    /** 获取门店列表 */
    private fun getDepartmentList(): List<CompanyDepartmentsEntity> {
        return OrganizationUtil.getDepartmentList().toMutableList().also {
            it.addAll(0, departmentHeadList)
            if (selectedSomeone()) {
                // The index counts the head row, so the first real store is 1; it becomes -1 if no
                // store matches the user's.
                mSelectedIndexLeft =
                    it.indexOfFirst { it.pkCompanyDepartment == selectedUser?.pkCompanyDepartment }
            }
        }
    }

    /** 获取门店下的店员 */
    private fun getUserList(): List<UserModelEntity> {
        return try {
            // Index 0 is the placeholder, so there is no store to load users for.
            if (mSelectedIndexLeft == 0) {
                userHeadList
            } else if (selectedSomeone()) {
                OrganizationUtil.getUserListByPKDepartment(selectedUser!!.pkCompanyDepartment)
                    .apply {
                        addAll(0, userHeadList)
                        // As with the stores, the index counts the head row, and is -1 when the
                        // user is absent.
                        mSelectedIndexMiddle =
                            indexOfFirst { it.pkUser == selectedUser!!.pkUser }
                    }

            } else {
                OrganizationUtil.getUserListByPKDepartment(
                    OrganizationUtil.getDepartmentList()[mSelectedIndexLeft].pkCompanyDepartment
                ).apply {
                    addAll(0, userHeadList)
                }
            }
        } catch (e: Exception) {
            userHeadList
        }
    }

    /**
     * True only when the caller passed an already chosen user.
     */
    private fun selectedSomeone() = selectedUser != null
}
