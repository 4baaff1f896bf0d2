/*
 * Lets the user pick a community and a door number for a house and returns them to the caller as
 * an activity result. The companion's enterActivity starts it from a fragment with the current
 * address as extras, and initView copies those extras into fields and fills the two input rows.
 * Tapping the community row, or the door row when private communities are enabled, starts a
 * chooser, and onActivityResult writes the chosen values back into the same fields. The title bar
 * menu checks the input, puts every field into a result Intent and finishes.
 */
package com.dalvedor.module.biz.mine.contract.edit

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.dalvedor.module.biz.house.housedetail.helper.HouseHelper
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.PublicAddressModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.ContractPermissionManager
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.utils.ToastUtils
import kotlinx.android.synthetic.main.module_mine_activity_contract_add_house_address.*

/**
 * 添加房屋地址
 */
class AddHouseAddressActivity : BaseLoadingActivity() {
    // For houseSource 0, both rows are gated by ContractPermissionManager. For any other value,
    // the required door-number check on finish applies.
    private val houseSource by lazy { intent.getIntExtra("houseSource", 0) }
    // Defaults to -1 when absent and is passed unchanged to the permission checks.
    private val modifier by lazy { intent.getIntExtra("modifier", -1) }
    private val pkUserOwner by lazy { intent.getStringExtra("pkUserOwner") }
    // Defaults to 1. It selects the company's required-field settings and is forwarded to the
    // door-number chooser.
    private val houseType by lazy { intent.getIntExtra("houseType", 1) }
    // These lateinit fields are assigned in initView before any listener can read them. Missing
    // extras become empty strings.
    private lateinit var community: String
    // district, pkBlock and pkDistrict are set only by a community choice. If the user finishes
    // without choosing one, they are returned as empty strings.
    private var district = ""
    private lateinit var pkCommunity: String
    private var pkBlock = ""
    private lateinit var publicPkCommunity: String
    private lateinit var buildingNumber: String
    private lateinit var unitNumber: String
    private lateinit var doorNumber: String
    private var pkDistrict = ""
    private val districtList = ArrayList<SourceItem>()

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_contract_add_house_address
    }

    override fun initView() {
        // Which cached district list is copied depends on whether private communities are enabled.
        if (Session.getEnabledPriCommunity()) {
            districtList.addAll(DataCache.getInstance().cacheItemCompanyDistrict)
        } else {
            districtList.addAll(DataCache.getInstance().cacheItemDistrict)
        }

        community = intent.getStringExtra("community") ?: ""
        pkCommunity = intent.getStringExtra("pkCommunity") ?: ""
        publicPkCommunity = intent.getStringExtra("publicPkCommunity") ?: ""
        buildingNumber = intent.getStringExtra("buildingNumber") ?: ""
        unitNumber = intent.getStringExtra("unitNumber") ?: ""
        doorNumber = intent.getStringExtra("doorNumber") ?: ""
        mCvAddressCommunity.setEditText(community)
        // The row shows the three parts combined, while building, unit and door stay in separate
        // fields so they can be returned separately.
        mCvAddressDoor.setEditText(HouseHelper.combineDoorNumber(buildingNumber, unitNumber, doorNumber))
        if (houseNumberRequired()) {
            mCvAddressDoor.setMustInput(true)
        }
        // In private-community mode the row cannot gain focus, so it cannot be typed into. A tap
        // then reaches the click listener, and the shown text changes only through the chooser
        // result.
        if (Session.getEnabledPriCommunity()) {
            mCvAddressDoor.setEditTextDrawableVisible(true)
            mCvAddressDoor.editTextView.isFocusable = false//禁止焦点
            mCvAddressDoor.editTextView.isFocusableInTouchMode = false
        }
    }

    override fun initEvent() {
        mCvAddressCommunity.setOnEditTextClickListener {
            if (houseSource == 0) {
                // The chooser is opened only if the permission check passes, and the check runs
                // only when houseSource is 0.
                if (!ContractPermissionManager.isModifyCommunity(modifier, pkUserOwner ?: "", this)) {
                    return@setOnEditTextClickListener
                }
            }
            Launcher.enterChooseCommunity(this, CHOOSE_ADDRESS_COMMUNITY)
        }

        //门牌号
        mCvAddressDoor.editTextView.setOnClickListener {
            if (houseSource == 0) {
                if (!ContractPermissionManager.isModifyDoor(modifier, pkUserOwner ?: "", this)) {
                    return@setOnClickListener
                }
            }

            // Outside private-community mode the tap opens nothing, and the row stays an ordinary
            // editable field whose typed text is returned.
            if (Session.getEnabledPriCommunity()) {
                Launcher.enterDoorNumber(this, houseType, true, pkCommunity, doorNumber, unitNumber, buildingNumber, CHOOSE_ADDRESS_NUMBER)
            }
        }

        //完成
        mTitleBar.setOnMenuClickListener {
            if (TextUtils.isEmpty(community)) {
                ToastUtils.showShortMsg(this, "请先选择一个小区")
                return@setOnMenuClickListener
            }
            val required = houseNumberRequired()
            // The displayed door text is checked, and only when houseSource is not 0. With
            // houseSource 0 an empty door number is accepted even when settings require it.
            if (houseSource != 0 && required && TextUtils.isEmpty(mCvAddressDoor.editText)) {
                ToastUtils.showShortMsg(this, "请填写门牌号")
                return@setOnMenuClickListener
            }

            val intent = Intent()
            intent.putExtra("district", district)
            intent.putExtra("community", community)
            intent.putExtra("pkCommunity", pkCommunity)
            intent.putExtra("buildingNumber", buildingNumber)
            intent.putExtra("unitNumber", unitNumber)
            // In private-community mode the chooser's door value is returned. Otherwise the typed
            // row text is returned. Building and unit numbers always come from the fields.
            intent.putExtra("doorNumber", if (Session.getEnabledPriCommunity()) doorNumber else mCvAddressDoor.editText)
            intent.putExtra("pkDistrict", pkDistrict)
            intent.putExtra("pkBlock", pkBlock)
            intent.putExtra("publicPkCommunity", publicPkCommunity)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A chooser that returns no data leaves all fields and rows unchanged.
        if (data == null) {
            return
        }
        when (requestCode) {
            CHOOSE_ADDRESS_COMMUNITY -> {
                // Private mode stores the company community's name and id, plus the public id in
                // publicPkCommunity. Otherwise the public community is stored and
                // publicPkCommunity is cleared.
                val communityModel = data.getSerializableExtra("Community") as PublicAddressModel
                if (Session.getEnabledPriCommunity()) {
                    community = communityModel.CompanyCommunityName
                    pkCommunity = communityModel.PKCompanyCommunity
                    pkBlock = communityModel.CorrespondPKBlock
                    publicPkCommunity = communityModel.PKCommunity
                } else {
                    community = communityModel.Community
                    pkCommunity = communityModel.PKCommunity
                    pkBlock = communityModel.PKBlock
                    publicPkCommunity = ""
                }
                district = communityModel.District
                pkDistrict = communityModel.PKDistrict
                mCvAddressCommunity.setEditText(community)
                // The old building, unit and door belong to the previous community. For example,
                // with building "3", unit "2" and door "101" set, choosing any community resets
                // all three to "" and empties the door row.
                cleanData()
            }
            CHOOSE_ADDRESS_NUMBER -> {
                // Missing extras become empty strings before being combined for display.
                doorNumber = data.getStringExtra("DoorNumber") ?: ""
                unitNumber = data.getStringExtra("UnitNumber") ?: ""
                buildingNumber = data.getStringExtra("BuildingNumber") ?: ""
                mCvAddressDoor.setEditText(HouseHelper.combineDoorNumber(buildingNumber, unitNumber, doorNumber))
            }
        }
    }

    private fun cleanData() {
        doorNumber = ""
        unitNumber = ""
        buildingNumber = ""
        mCvAddressDoor.clean()
    }

    /**
     * 门牌号是否必填
     */
    private fun houseNumberRequired(): Boolean {
        val requiredFields = CompanySettings.getInstance().getHouseRequiredFields(houseType)
        // For example, with DoorNumber 0 and BuildingNumber 1, this returns true in
        // private-community mode and false otherwise. A DoorNumber of 1 returns true in either
        // mode.
        if (requiredFields.DoorNumber == 1) {
            return true
        } else if (Session.getEnabledPriCommunity()) {
            return requiredFields.BuildingNumber == 1 || requiredFields.UnitNumber == 1
        }
        return false
    }

    companion object {
        /**
         * These codes tell onActivityResult which chooser the returned data came from.
         */
        const val CHOOSE_ADDRESS_COMMUNITY = 2
        const val CHOOSE_ADDRESS_NUMBER = 3

        /**
         * Fragment界面入口
         * @param fragment
         * @param houseSource 进入的地方
         * @param modifier 房客合同修改权限
         * @param pkUserOwner 所属用户
         * @param houseType 房子类型
         * @param community 小区名称
         * @param pkCommunity 小区id
         * @param publicPkCommunity 公共小区id
         * @param buildingNumber 幢号
         * @param unitNumber 单元号
         * @param doorNumber 门牌号
         * @param requestCode 请求码
         */
        fun enterActivity(
            fragment: Fragment, houseSource: Int, modifier: Int, pkUserOwner: String, houseType: Int,
            community: String, pkCommunity: String, publicPkCommunity: String,
            buildingNumber: String, unitNumber: String, doorNumber: String, requestCode: Int) {
            // These extra keys must match the ones read by the lazy fields and initView. The
            // result is delivered to the fragment's onActivityResult with the given requestCode.
            val intent = Intent(fragment.context, AddHouseAddressActivity::class.java).apply {
                putExtra("houseSource", houseSource)
                putExtra("modifier", modifier)
                putExtra("pkUserOwner", pkUserOwner)
                putExtra("houseType", houseType)
                putExtra("community", community)
                putExtra("pkCommunity", pkCommunity)
                putExtra("publicPkCommunity", publicPkCommunity)
                putExtra("buildingNumber", buildingNumber)
                putExtra("unitNumber", unitNumber)
                putExtra("doorNumber", doorNumber)
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
