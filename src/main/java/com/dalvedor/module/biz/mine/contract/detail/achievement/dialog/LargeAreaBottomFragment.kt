/*
 * Dialog for picking which large area and which director in it get a contract's achievement
 * credit. The left column lists large areas and the middle column lists users of the chosen area.
 * The right column is never set up here. Both lists start with a "请选择" head row, so real entries
 * begin at index 1. The middle list is built from mSelectedIndexLeft, which getLargeAreaList sets,
 * so the left data must load first for a preselected user to show in both columns.
 */
package com.dalvedor.module.biz.mine.contract.detail.achievement.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.entity.CompanyLargeAreaEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.setting.CompanyScope

/**
 *
 * des:大区业绩归属选择弹框
 */
class LargeAreaBottomFragment(
        private val selectedUser: UserModelEntity?,
        confirmListener: (UserModelEntity?) -> Unit
) : ContractBaseBottomFragment<CompanyLargeAreaEntity, UserModelEntity>(confirmListener) {

    /**
     * Lazy, so the call to CompanyScope runs on first access, not at construction.
     */
    override val mLeftData: List<CompanyLargeAreaEntity> by lazy { getLargeAreaList() }
    override val mMiddleData: List<UserModelEntity> by lazy { getUserList() }

    /**
     * Single placeholder row put at index 0; index 0 then means nothing is chosen.
     */
    private val mLargeAreaHeadList: List<CompanyLargeAreaEntity> by lazy {
        listOf(CompanyLargeAreaEntity().apply { largeAreaName = "请选择" })
    }
    private val mUserHeadList: List<UserModelEntity> by lazy {
        listOf(UserModelEntity().apply { userName = "请选择" })
    }

    /**
     * Null together with mRightConvert and mRightItemClick, so this dialog uses two columns.
     */
    override var mRightData: List<UserModelEntity>? = null

    override val mLeftConvert: (BaseViewHolder, CompanyLargeAreaEntity) -> Unit = { helper, item ->
        helper.setText(R.id.tvLeft, item.largeAreaName)
    }

    override val mMiddleConvert: (BaseViewHolder, UserModelEntity) -> Unit = { helper, item ->
        helper.setText(R.id.tvMiddle, item.userName)
    }

    override var mRightConvert: ((BaseViewHolder, UserModelEntity) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.module_mine_dialog_contract_add_achievement_choose_gropup_achievement, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<TextView>(R.id.tvBSTitle).text = "大区业绩归属"
        this.view!!.findViewById<TextView>(R.id.tvLeft).text = "大区"
        this.view!!.findViewById<TextView>(R.id.tvMiddle).text = "大区总监"
    }

    /**
     * Loads the users of the tapped area into the middle column, with the head row first.
     */
    override val mLeftItemClick: (Int) -> Unit = {
        val largeArea = (mAdapterLeft.getItem(it) as CompanyLargeAreaEntity).pkCompanyLargeArea
        val list: List<UserModelEntity> = try {
            CompanyScope.getLargeAreaUser(largeArea).apply { addAll(0, mUserHeadList) }
        } catch (e: Exception) {
            // If the lookup throws, the middle column shows only the head row.
            mUserHeadList
        }
        mAdapterMiddle.setNewData(list)
    }

    override val mMiddleItemClick: (Int) -> Unit = {

    }

    override var mRightItemClick: ((Int) -> Unit)? = null

    /**
     * Builds the label "AreaName —— UserName" by matching the user's pkCompanyLargeArea against
     * the left list. With no match, only the user name is returned.
     */
    override fun generateSearchResult(item: UserModelEntity): String {
        val pkCompanyLargeArea = item.pkCompanyLargeArea
        var result: CompanyLargeAreaEntity? = null
        for (largeArea in mLeftData) {
            if (largeArea.pkCompanyLargeArea == pkCompanyLargeArea) {
                result = largeArea
                break
            }
        }
        return if (result == null) {
            ""
        } else {
            result.largeAreaName + " —— "
        } + item.userName
    }

    /**
     * Prepends the head row, so area k from CompanyScope sits at index k+1.
     */
    private fun getLargeAreaList(): MutableList<CompanyLargeAreaEntity> = CompanyScope.getCompanyLargeArea().apply {
        addAll(0, mLargeAreaHeadList)

        if (selectedSomeone()) {
            // indexOfFirst returns -1 when no area matches the selected user's area.
            val selectedIndex = indexOfFirst { it.pkCompanyLargeArea == selectedUser!!.pkCompanyLargeArea }

            mSelectedIndexLeft = selectedIndex
        }
    }

    private fun getUserList(): List<UserModelEntity> {
        return try {
            // Index 0 is the head row, so there are no users to load.
            if (mSelectedIndexLeft == 0) {
                mUserHeadList
            } else {
                if (selectedSomeone()) {
                    CompanyScope.getLargeAreaUser(selectedUser!!.pkCompanyLargeArea).apply {
                        addAll(0, mUserHeadList)

                        // Finds the preselected user's row in the list after the head row was
                        // added.
                        val targetIndex = indexOfFirst { it.pkUser == selectedUser.pkUser }

                        this@LargeAreaBottomFragment.mSelectedIndexMiddle = targetIndex
                    }
                } else {
                    CompanyScope.getLargeAreaUser(CompanyScope.getCompanyLargeArea()[mSelectedIndexLeft].pkCompanyLargeArea)
                            .apply { addAll(0, mUserHeadList) }
                }
            }
        } catch (e: Exception) {
            // Any exception during lookup gives only the head row.
            mUserHeadList
        }
    }

    private fun selectedSomeone() = selectedUser != null
}
