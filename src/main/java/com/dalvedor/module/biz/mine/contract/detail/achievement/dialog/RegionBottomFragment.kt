/*
 * Builds a bottom-sheet picker with regions in the left column and that region's users in the
 * middle column; each list starts with a "请选择" placeholder row. Clicking a region reloads the
 * middle list from CompanyScope. The initial lists are built lazily and, when selectedUser is
 * given, write mSelectedIndexLeft and mSelectedIndexMiddle so the matching region and user start
 * out selected. generateSearchResult turns a picked user into a display string, and the confirm
 * listener is handed to the base class.
 */
package com.dalvedor.module.biz.mine.contract.detail.achievement.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.entity.CompanyRegionsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.setting.CompanyScope

/**
 * <p>
 * FileDescription: 区域归属类型的筛选
 */
class RegionBottomFragment(
    private val selectedUser: UserModelEntity?,
    confirmListener: (UserModelEntity?) -> Unit
) : ContractBaseBottomFragment<CompanyRegionsEntity, UserModelEntity>(confirmListener) {

    /***************** 左侧数据及回调 */
    override val mLeftItemClick: (Int) -> Unit
        get() = { position ->
            val item = mAdapterLeft.getItem(position) as CompanyRegionsEntity
            val regionKey = item.pkCompanyRegion
            val tempMiddleData: List<UserModelEntity> = try {
                // The placeholder row is inserted at index 0 of the returned list, so the middle
                // positions line up with the left column's layout. If the lookup throws, the
                // middle list shows only the placeholder.
                val regionUser = CompanyScope.getRegionUser(regionKey)
                regionUser.addAll(0, mUserHeadList)
                regionUser
            } catch (e: Exception) {
                mUserHeadList
            }
            mAdapterMiddle.setNewData(tempMiddleData)
        }

    /**
     * Clicks in the middle column do nothing extra here.
     */
    override val mMiddleItemClick: (Int) -> Unit
        get() = {}

    /**
     * The right column gets no converter, data or click handler in this picker.
     */
    override var mRightConvert: ((helper: BaseViewHolder, item: UserModelEntity) -> Unit)? = null
    override var mRightData: List<UserModelEntity>? = null
    override var mRightItemClick: ((position: Int) -> Unit)? = null

    /**
     * 左侧的头部数据列表
     */
    private val mRegionHeadList by lazy {
        listOf(
            CompanyRegionsEntity().apply {
                name = "请选择"
            }
        )
    }

    /**
     * 中间的头部数据列表
     */
    private val mUserHeadList by lazy {
        listOf(
            UserModelEntity().apply {
                userName = "请选择"
            }
        )
    }

    /**
     * 左侧一级数据
     */
    override val mLeftData: List<CompanyRegionsEntity> by lazy {
        getRegionList()
    }

    override val mLeftConvert: (helper: BaseViewHolder, item: CompanyRegionsEntity) -> Unit
        get() = {
                helper, item ->
            helper.setText(R.id.tvLeft, item.name)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.module_mine_dialog_contract_add_achievement_choose_gropup_achievement,
            container
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvBSTitle).text = "区域业绩归属"
        view.findViewById<TextView>(R.id.tvLeft).text = "区域"
        view.findViewById<TextView>(R.id.tvMiddle).text = "区域经理"
    }

    /**
     * 中间二级数据
     */
    override val mMiddleData: List<UserModelEntity> by lazy {
        // This reads mSelectedIndexLeft, which getRegionList only updates from selectedUser once
        // mLeftData has been computed.
        getUserList()
    }

    override val mMiddleConvert: (helper: BaseViewHolder, item: UserModelEntity) -> Unit
        get() = {
                helper, item ->
            helper.setText(R.id.tvMiddle, item.userName)
        }

    /**
     * Example: a user in a region named "East" gives "East —— " followed by the user name. If no
     * region in mLeftData matches, only the user name is returned.
     */
    override fun generateSearchResult(item: UserModelEntity): String {
        val region = mLeftData.find { tempItem ->
            tempItem.pkCompanyRegion == item.pkCompanyRegion
        }
        return (if (region == null) "" else region.name + " —— ") + item.userName
    }

    /**左侧列表数据*/
    private fun getRegionList(): List<CompanyRegionsEntity> {
        val dataPool: MutableList<CompanyRegionsEntity> = CompanyScope.getRegion()
        dataPool.addAll(0, mRegionHeadList)
        if (selectedSomeone()) {
            // indexOfFirst gives -1 when no region matches the selected user's pkCompanyRegion.
            // Index 0 is the placeholder row.
            mSelectedIndexLeft = dataPool.indexOfFirst { item ->
                item.pkCompanyRegion == selectedUser!!.pkCompanyRegion
            }
        }
        return dataPool
    }

    /**中间列表数据*/
    private fun getUserList(): List<UserModelEntity> = try {
        // Index 0 is the placeholder region, so the middle column shows only its placeholder row.
        if (mSelectedIndexLeft == 0) {
            mUserHeadList
        } else {
            if (selectedSomeone()) {
                val dataPool = CompanyScope.getRegionUser(selectedUser!!.pkCompanyRegion)
                dataPool.addAll(0, mUserHeadList)
                // This is offset by one for the placeholder row and is -1 if the user is not in
                // that region.
                mSelectedIndexMiddle = dataPool.indexOfFirst {
                    it.pkUser == selectedUser.pkUser
                }
                dataPool
            } else {
                val regionKey = CompanyScope.getRegion()[mSelectedIndexLeft].pkCompanyRegion
                val dataPool = CompanyScope.getRegionUser(regionKey)
                dataPool.addAll(0, mUserHeadList)
                dataPool
            }
        }
    } catch (e: Exception) {
        // Any exception while loading users falls back to the placeholder-only list.
        mUserHeadList
    }

    private fun selectedSomeone() =
        selectedUser != null
}
