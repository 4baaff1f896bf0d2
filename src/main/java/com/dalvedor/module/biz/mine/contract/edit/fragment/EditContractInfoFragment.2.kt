package com.dalvedor.module.biz.mine.contract.edit.fragment

import android.database.DatabaseUtils
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import com.dalvedor.module.biz.mine.contract.edit.ContractEditActivity
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.EditContractInfoViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.AdditionalData
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.utils.EncodeUtils
import kotlinx.android.synthetic.main.fragment_edit_contract_info.*
import java.math.BigDecimal

class EditContractInfoFragment : BaseVMFragment<EditContractInfoViewModel>(),
    ContractEditActivity.OnActivityResultListener {

    private var houseType: Int = 0
    private var houseSource: Int = 0
    private var customerSource: Int = 0//需求来源 0自有，1合作
    private var selectPKCommunity: String? = ""//选中的小区

    //原始买方姓名与电话
    private var originBuyerName: String? = null
    private var originBuyerPhone: String? = null

    //原始数据
    private var originHousePattern: String? = null
    private var originHouseArea: String? = null
    private var originHouseFloor: String? = null
    private var originHouseCommunity: String? = null
    private var originHouseDoor: String? = null
    private var originHouseOwnerName: String? = null
    private var originHouseOwnerPhone: String? = null
    private var originContractNumber: String? = null
    private var initHouseNumber: String? = null //合同携带房源编号

    private lateinit var additionalData: AdditionalData

    override fun initView() {
        mViewModel.setSupportManager(childFragmentManager)
        // A contract number is requested only for enter type 0.
        if (getEnterType() == 0) {
            mViewModel.getContractNumber()
        }

        selectPKCommunity = contractEntity.pkCommunity

        cbElectronic.isChecked =
            (lifecycleActivity as ContractEditActivity).isElectronic
        cbHand.isChecked =
            !(lifecycleActivity as ContractEditActivity).isElectronic
        houseType = contractEntity.contractModel.houseType
        houseSource = contractEntity.contractModel.dealSource

        customerSource =
            if (isCooperationDemand()) 1 else 0

        // A cooperation demand also marks the activity with canSeeCustom = 1.
        if (customerSource == 1) {
            (lifecycleActivity as ContractEditActivity).canSeeCustom = 1
        }

        //存储数据的原始值
        originBuyerName = contractEntity.contractModel.buyerName
        // Phone numbers are stored encoded, so the originals are kept in decoded form.
        originBuyerPhone = EncodeUtils.decodeString(contractEntity.contractModel.buyerCellphone)
        originHousePattern = contractEntity.contractModel.housePattern
        originHouseArea = contractEntity.contractModel.houseArea.toString()
        originHouseFloor = contractEntity.contractModel.houseFloor
        originHouseCommunity = contractEntity.contractModel.communityName
        // The parts are joined with no separator, e.g. "3", "2" and "501" give "32501".
        originHouseDoor =
            contractEntity.buildingNumber + contractEntity.unitNumber + contractEntity.doorNumber
        originHouseOwnerName = contractEntity.contractModel.sellerName
        originHouseOwnerPhone =
            EncodeUtils.decodeString(contractEntity.contractModel.sellerCellphone)
        originContractNumber = contractEntity.contractModel.contractNumber
        initHouseNumber = contractEntity.contractModel.houseNumber

        //合同编号
        mCvNumber.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        mCvNumber.setEditText(contractEntity.contractModel.contractNumber)
        mCvSystemNumber.setEditText(contractEntity.contractModel.systemNumber)

        //交易类型
        mCvBusinessType.setEditText(if (houseType == -1) "" else HouseType.valueOf(houseType)
            .typeName)

        //成交金额
        mCvAmount.setMustInput(contractRequiredFields.amount == 1)
        // LengthFilter(9) counts every character, including the decimal point.
        mCvAmount.editTextView
            .inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mCvAmount.editTextView
            .filters = arrayOf<InputFilter>(LengthFilter(9))
        // House type 0 shows the amount in yuan as stored, with no conversion.
        if (houseType == 0) {
            mCvAmount.setSpecialUnit("元")
            mCvAmount.setEditText(contractEntity.contractModel.contractAmount.toString())
        } else {
            mCvAmount.setSpecialUnit("万")
            // Stored amounts are in yuan. Non-sale types show them in 万 by dividing by 10000, e.g.
            // 1500000 becomes 150 and 1234567 becomes 123.4567. Dividing by 10000 always ends in a
            // finite decimal, so the unscaled BigDecimal.divide returns an exact result.
            mCvAmount.setEditText(contractEntity.contractModel.contractAmount.divide(BigDecimal("10000"))
                .toString())
        }

        //费用类型
        mCvCommissionType.setEditText(DataCache.getBrokerageTypeName(contractEntity.contractModel.brokerageType.toString()))

        val departmentModel =
            mViewModel.getCompanyNameFromPKUser(contractEntity.contractModel.getPKUser())
        mCvShop.setEditText(departmentModel!!.departmentName)
        // Only the first ten characters of the contract date are shown. The string must have at
        // least ten characters.
        mCvCreateDate.setEditText(contractEntity.contractModel.getContractDate()
            .substring(0, 10))
        mCvSignStaff.setEditText(contractEntity.contractModel.contractUserName)
        if (getEnterType() == 0) {
            // A new contract (enter type 0) takes the session's company group. This happens before
            // pkGroup is read below, so the group row shows the new value.
            contractEntity.contractModel!!.pkGroup = Session.getPKCompanyGroup()
        }
        val pkGroup = contractEntity.contractModel!!.pkGroup
        if (CompanySettings.getInstance().EnableGroup) {
            mCvGroup.visibility = View.VISIBLE
            if (TextUtils.isEmpty(pkGroup)) {
                mCvGroup.setEditText("无")
            } else if (TextUtils.equals(
                    pkGroup,
                    "00000000-0000-0000-0000-000000000000"
                )
            ) {
                mCvGroup.setEditText("无小组")
            } else {
                // sqlEscapeString quotes pkGroup as one SQL string literal, and orEmpty keeps null
                // out of the query. The first matching user's groupName is shown.
                val list = SQLiteManager.queryRaw(
                    UserModelEntity::class.java,
                    "where PKCompanyGroup=" + DatabaseUtils.sqlEscapeString(pkGroup.orEmpty())
                )
                if (!list.isEmpty()) {
                    mCvGroup.setEditText((list as List<UserModelEntity>).get(0).groupName)
                } else {
                    // When no user belongs to the group, it is shown the same as having no group.
                    mCvGroup.setEditText("无小组")
                }
            }
        } else {
            mCvGroup.visibility = View.GONE
        }
        //贷款银行，额外字段中没有时设为无
        mCvBank.setMustInput(contractRequiredFields.bank == 1)
        try {
            val value = contractEntity.contractModel.additionalData
            additionalData =
                gson.fromJson<AdditionalData>(value, AdditionalData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty mortgage bank is shown as 无.
        if (TextUtils.isEmpty(additionalData.mortgageBank)) {
            mCvBank.setEditText("无")
        } else {
            mCvBank.setEditText(additionalData.mortgageBank)
        }

        //租期，仅租房可见
        val startDate = additionalData.rentStartDate
        val endDate = additionalData.rentEndDate
        // If either rent date is empty, the duration shows 无.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            mCvDuration.setEditText("无")
        } else {
            if (TextUtils.isEmpty(endDate)) {
                mCvDuration.setEditText("$startDate-$endDate")
            }
        }
        // Rent contracts show the lease duration and hide the loan bank. Other types do the
        // reverse.
        if (contractEntity.contractModel.houseType == HouseType.Rent.value) {
            mCvDuration.visibility = View.VISIBLE
            mCvBank.visibility = View.GONE
        } else {
            mCvDuration.visibility = View.GONE
            mCvBank.visibility = View.VISIBLE
        }

        setRentDate()

        //合同联系人
        val user = UserModel.queryUserByPkUserContainsDelete(contractEntity.contractModel.pkSignContractManager)
        val contractManage : String? = user?.userName
        mCvSignManage.setMustInput(contractRequiredFields.manager == 1)
        mCvSignManage.setEditText(contractManage ?: "")
        mCvRemark.setEditText(contractEntity.contractModel.getDescription())
        // 设置营业门店
        // 修改默认门店
        mCvShop.setEditText(getCompanyDepartmentFromDB(contractEntity.contractModel.pkDepartment))
        //房源信息
        initHouseRequired()
        //合作、自有
        if (SharePrefManager.getContractHouseSource() == 1) {
            rbCooperation.visibility = View.GONE
        }
        changeHouseChecked(houseSource)

        clHouseNumber.setEditText(contractEntity.contractModel.houseNumber)
        // The house number can be edited and picked only for enter type 0.
        clHouseNumber.setEnable(if (getEnterType() == 0) true else false)
        clHouseNumber.setEditTextDrawableVisible(if (getEnterType() == 0) true else false)

        clCertificate.editTextView.filters = arrayOf<InputFilter>(LengthFilter(50))
        clCertificate.setEditText(contractEntity.contractModel.certificateNumber)

        clRoomType.editText1.inputType = InputType.TYPE_CLASS_NUMBER
        clRoomType.editText1.filters = arrayOf<InputFilter>(LengthFilter(2))
        clRoomType.editText2.inputType = InputType.TYPE_CLASS_NUMBER
        clRoomType.editText2.filters = arrayOf<InputFilter>(LengthFilter(2))
        clRoomType.editText3.inputType = InputType.TYPE_CLASS_NUMBER
        clRoomType.editText3.filters = arrayOf<InputFilter>(LengthFilter(2))
        // Zero counts are shown as an empty field rather than "0".
        clRoomType.editText1.setText(if (contractEntity.roomCount == 0) "" else contractEntity.roomCount.toString())
        clRoomType.editText2.setText(if (contractEntity.hallCount == 0) "" else contractEntity.hallCount.toString())
        clRoomType.editText3.setText(if (contractEntity.toiletCount == 0) "" else contractEntity.toiletCount.toString())

        clArea.editTextView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        clArea.editTextView.filters = arrayOf<InputFilter>(LengthFilter(6))
        clArea.setEditText(contractEntity.contractModel.houseArea.toString())


        clFloor.editText1.inputType = InputType.TYPE_CLASS_NUMBER
        clFloor.editText1.filters = arrayOf<InputFilter>(LengthFilter(2))
        // Floors are shown as stored, so 0 appears as "0", unlike the room counts.
        clFloor.editText1.setText(contractEntity.floor.toString())
        clFloor.editText2.inputType = InputType.TYPE_CLASS_NUMBER
        clFloor.editText2.filters = arrayOf<InputFilter>(LengthFilter(2))
        clFloor.editText2.setText(contractEntity.floorTotal.toString())

        clAddress.setEditText(contractEntity.contractModel.houseAddress)

        //房东信息
        initOwnerRequired()
        mCvOwnerName.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        mCvOwnerPhone.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        initOwnerPhone(
            contractEntity.contractModel.sellerName,
            contractEntity.contractModel.sellerCellphone
        )

        // The owner's brokerage accepts a sign, so it can be negative. The buyer's brokerage field
        // below does not.
        mCvOwnerAmount.editTextView
            .inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or
                InputType.TYPE_NUMBER_FLAG_DECIMAL
        mCvOwnerAmount.editTextView
            .filters = arrayOf<InputFilter>(LengthFilter(9))
        mCvOwnerAmount.setEditText(contractEntity.contractModel.amountBrokerageSell.toString())

        mCvOwnerId.editTextView.inputType = InputType.TYPE_CLASS_NUMBER
        // The key listener limits input to digits and x, y, z in either case. LengthFilter(18)
        // caps the length.
        mCvOwnerId.editTextView.setKeyListener(
            DigitsKeyListener.getInstance(
                "0123456789xyzXYZ"
            )
        )
        mCvOwnerId.editTextView.filters = arrayOf<InputFilter>(LengthFilter(18))
        mCvOwnerId.setEditText(contractEntity.contractModel.sellerIDNumber)

        mCvOwnerAddress.setEditText(contractEntity.contractModel.sellerAddress)


        //购房者信息
        changeCustomerChecked(customerSource)
        mCvBuyerNumber.setEditText(contractEntity.demandNumber)
        // The demand number can be edited and picked only for enter type 0.
        mCvBuyerNumber.setEnable(if (getEnterType() == 0) true else false)
        mCvBuyerNumber.setEditTextDrawableVisible(if (getEnterType() == 0) true else false)

        mCvBuyerName.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        mCvBuyerPhone1.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        mCvBuyerPhone2.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        mCvBuyerPhone3.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        initCustomerPhone(
            contractEntity.contractModel.buyerName,
            contractEntity.contractModel.buyerCellphone
        )

        mCvBuyerAmount.editTextView
            .inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mCvBuyerAmount.editTextView.filters = arrayOf<InputFilter>(LengthFilter(9))
        mCvBuyerAmount.setEditText(contractEntity.contractModel.amountBrokerageBuy.toString())

        mCvBuyerId.setMustInput(contractRequiredFields.buyIDNumber == 1)
        mCvBuyerId.editTextView.inputType = InputType.TYPE_CLASS_NUMBER

        mCvBuyerId.editTextView.setKeyListener(
            DigitsKeyListener.getInstance(
                "0123456789xyzXYZ"
            )
        )
        mCvBuyerId.editTextView.filters = arrayOf<InputFilter>(LengthFilter(18))
        mCvBuyerId.setEditText(contractEntity.contractModel.buyerIDNumber)

        mCvBuyerAddress.setEditText(contractEntity.contractModel.buyerAddress)

        //更改模式下，禁止修改
        if (addModifyInterceptor()) {
            // In modify mode, trade type and house source are locked. The source is shown as text:
            // 0 is 自有房源 and anything else is 合作房源.
            mCvBusinessType.setEditTextDrawableVisible(false)
            rgManager.visibility = View.GONE
            tvHouseSource.visibility = View.VISIBLE
            tvHouseSource.text = if (houseSource == 0) "自有房源" else "合作房源"
            mBtNext.visibility = View.GONE
        }
    }
}
