/*
 * Builds the option lists for a cascading region, department, group and member filter. Each list
 * comes from CompanyScope (members may also come from UserModel), narrowed by the most specific
 * non-empty parent key passed in. An entry "不限" with an empty key is always put at index 0.
 * Choosing it hands an empty key back to the next call, which then falls back to a wider scope.
 */
package com.dalvedor.module.biz.mine.approval.list.popup

import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.CompanyGroupsEntity
import com.dalvedor.module.sdk.domain.entity.CompanyRegionsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.setting.CompanyScope
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.SourceItem

/**
 * 审批筛选 数据
 *
 */
object ApprovalFilterData {

    /**
     * 获取大区数据
     */
    fun getRegionList(): ArrayList<SourceItem> {
        // Entries named "无区域" are filtered out here, before the "不限" entry is inserted, so that
        // entry always ends up first.
        val mRegionList = ArrayList<SourceItem>()
        val mData = CompanyScope.getRegion()
        for (i in mData.indices) {
            val sourceItem = SourceItem(mData[i].name, mData[i].pkCompanyRegion)
            if (!mData[i].name.equals("无区域")) mRegionList.add(sourceItem)
        }
        mRegionList.add(0, SourceItem("不限", ""))
        return mRegionList
    }

    /**
     * 获取部门
     */
    fun getDepartmentList(pkCompanyRegion: String): ArrayList<SourceItem> {
        // An empty region key gives every department in the company; otherwise only that region's
        // departments are listed.
        val mData  = if (pkCompanyRegion.isEmpty()) CompanyScope.getCompanyDepartment()
        else CompanyScope.getRegionDepartment(pkCompanyRegion)

        val mDepartmentList = ArrayList<SourceItem>()
        for (i in mData.indices) {
            val sourceItem = SourceItem(mData[i].departmentName, mData[i].pkCompanyDepartment)
            mDepartmentList.add(sourceItem)
        }
        mDepartmentList.add(0, SourceItem("不限", ""))
        return mDepartmentList
    }

    /**
     * 获取小组
     */
    fun getGroupList(pkCompanyRegion: String, pkCompanyDepartment: String): ArrayList<SourceItem> {
        // The narrowest non-empty key wins: department, then region, then the whole company. For
        // example, region "R1" with department "" lists R1's groups.
        val mData = if (pkCompanyDepartment != "") {
                CompanyScope.getDepartmentGroup(pkCompanyDepartment)
            } else if (pkCompanyRegion != "") {
                CompanyScope.getRegionGroup(pkCompanyRegion)
            } else {
                CompanyScope.getCompanyGroup()
            }

        val mGroupList = ArrayList<SourceItem>()
        for (i in mData.indices) {
            val sourceItem = SourceItem(mData[i].name, mData[i].pkCompanyGroup)
            // Groups named "无小组" are dropped from the choices.
            if (!mData[i].name.equals("无小组")) mGroupList.add(sourceItem)
        }
        mGroupList.add(0, SourceItem("不限", ""))
        return mGroupList
    }

    /**
     * 获取成员
     */
    fun getBrokerList(pkCompanyRegion: String, pkCompanyDepartment: String, pkCompanyGroup: String): ArrayList<SourceItem> {
        // Same fallback order as the group list, one level deeper: group, department, region, then
        // every user of the session's company.
        val mData = if (pkCompanyGroup != "") {
                CompanyScope.getGroupUser(pkCompanyGroup)
            } else if (pkCompanyDepartment != "") {
                CompanyScope.getDepartmentUser(pkCompanyDepartment)
            } else if (pkCompanyRegion != "") {
                CompanyScope.getRegionUser(pkCompanyRegion)
            } else {
                UserModel.queryUserModelByPkCompany(Session.getPKCompany())
            }

        val mUserList = ArrayList<SourceItem>()
        for (i in mData.indices) {
            // pkUser is turned into a String so member keys have the same type as the empty key of
            // the "不限" entry.
            val sourceItem = SourceItem(mData[i].userName, mData[i].pkUser.toString())
            mUserList.add(sourceItem)
        }
        mUserList.add(0, SourceItem("不限", ""))
        return mUserList
    }

}
