package com.dalvedor.module.biz.mine.contract.edit.fragment

import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module.biz.demand.viewmodel.DemandViewModel
import com.dalvedor.module.biz.house.viewmodel.HouseViewModel
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.edit.ContractEditActivity
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.EditContractInfoViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.AdditionalData
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.setting.ContractRequiredFields
import com.dalvedor.module.sdk.setting.RequiredFields
import com.google.gson.Gson

/**
 * Results come back through the activity's listener rather than the fragment's own callback, so
 * each request code below must stay unique to tell the pickers apart.
 */
class EditContractInfoFragment : BaseVMFragment<EditContractInfoViewModel>(),
    ContractEditActivity.OnActivityResultListener {

    companion object {

        const val CHOOSE_BROKERAGE_TYPE_REQUEST = 1

        /**
         * 选择部门
         */
        const val CHOOSE_DEPARTMENT_REQUEST = 2

        /**
         * 添加备注
         */
        const val CHOOSE_REMARK_REQUEST = 4

        /**
         * 选择房号
         */
        const val CHOOSE_HOUSE_NUMBER_REQUEST = 5

        /**
         * 选择房源地址
         */
        const val CHOOSE_HOUSE_ADDRESS_REQUEST = 6

        /**
         * 选择业主及地址
         */
        const val CHOOSE_HOUSE_OWNER_ADDRESS_REQUEST = 7

        /**
         * 选择客源
         */
        const val CHOOSE_CUSTOMER_NUMBER_REQUEST = 8

        /**
         * 选择客源地址
         */
        const val CHOOSE_BUYER_ADDRESS_REQUEST = 9

        /**
         * 选择经理
         */
        const val CHOOSE_MANAGER_REQUEST = 11

        /**
         * 选择团队
         */
        const val CHOOSE_GROUP = 12

        /**
         * 选择银行
         */
        const val CHOOSE_BANK = 13

        /**
         * Takes no arguments. The contract and entry type are read from the host activity instead
         * of a bundle.
         */
        fun newInstance(): EditContractInfoFragment {
            val fragment = EditContractInfoFragment()
            return fragment
        }

    }

    /**
     * Scoped to this fragment, not the activity, so this instance is not shared with the host or
     * other fragments and is cleared when the fragment is destroyed.
     */
    private val houseViewModel by lazy { ViewModelProvider(this).get(HouseViewModel::class.java) }
    private val demandViewModel by lazy { ViewModelProvider(this).get(DemandViewModel::class.java) }
    /**
     * Cached on first read. The cast throws unless the host is ContractEditActivity, so this
     * fragment must only be attached to that activity.
     */
    private val contractEntity by lazy { (lifecycleActivity as ContractEditActivity).contractEntity }
    private val enterType by lazy { (lifecycleActivity as ContractEditActivity).enterType }
    private var houseType = -1
    private var houseSource = 0
    private var customerSource = 0
    private var selectDistrict = ""
    private var selectPKCommunity = ""
    private var selectPublicPKCommunity = ""

    private var originBuyerName = ""
    private var originBuyerPhone = ""
    private var originHousePattern = ""
    private var originHouseArea = ""
    private var originHouseFloor = ""
    private var originHouseCommunity = ""
    private var originHouseDoor = ""
    private var originHouseOwnerName = ""
    private var originHouseOwnerPhone = ""
    private var originContractNumber = ""
    private var demandModel: DemandModel? = null
    private var selectedDemandDetail: HouseDemandDetailModel? = null

    private var initHouseNumber = ""
    private var houseModel: HouseListEntity? = null
    private var isSelectingDemand = false
    private var isRevealingExistingDemand = false
    private var isCheckingDemandPhoneCount = false
    private var requiredSetting: RequiredFields? = null
    private val contractRequiredFields by lazy { ContractRequiredFields() }
    private var additionalData = AdditionalData()
    private val gson by lazy { Gson() }

    override fun getLayoutId(): Int = R.layout.module_mine_fragment_edit_contract_info

}
