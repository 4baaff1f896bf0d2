package com.dalvedor.module.biz.mine.contract.edit.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.lifecycle.Observer
import com.dalvedor.module.biz.house.addedit.RowMultiInputView
import com.dalvedor.module.biz.house.housedetail.helper.HouseHelper
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView
import com.dalvedor.module.biz.mine.contract.edit.ContractEditActivity
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.EditContractInfoViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.domain.model.AdditionalData
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.contracts.ContractAutoNumberModel
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.RequiredFields
import com.dalvedor.module.sdk.utils.DateUtils
import java.util.Calendar

/**
 * Contract info form. It receives pick results forwarded by ContractEditActivity through
 * OnActivityResultListener.
 */
class EditContractInfoFragment : BaseVMFragment<EditContractInfoViewModel>(),
    ContractEditActivity.OnActivityResultListener {

    /**
     * Must be assigned before setRentDate or a bank pick, since both read it without a check.
     */
    private lateinit var additionalData: AdditionalData
    private var requiredSetting: RequiredFields? = null

    /**
     * 0->房源 1->合作
     */
    private var houseSource = -1

    /**
     * 0->业主 1-> 合作
     */
    private var customerSource = -1

    /**
     * 房源类型
     */
    private var houseType = -1

    private lateinit var selectPKCommunity: String
    private lateinit var selectPublicPKCommunity: String

    private lateinit var selectDistrict: String
    private lateinit var initHouseNumber: String


    private fun initObserve() {
        mViewModel.houseType.observe(this@EditContractInfoFragment, Observer {
            val k = it ?: 0
            // The view model's code is swapped here: 0 becomes 1, 1 becomes 0, and anything else,
            // null included, becomes 2. The label index k defaults null to 0 instead.
            val targetHouseType = when (it) {
                0 -> {
                    1
                }

                1 -> {
                    0
                }

                else -> {
                    2
                }
            }
            // Compare before overwriting houseType. Since houseType starts at -1, the first
            // emission always counts as a change, so the required fields are set up at least once.
            val hasDifferent = houseType != targetHouseType
            houseType = targetHouseType
            requireView().findViewById<ContractItemEditorView>(R.id.mCvBusinessType).setEditText(
                mViewModel.houseTypeList.get(k)
            )
            if (hasDifferent) {
                initHouseRequired()
                initOwnerRequired()
            }
            // changeHouseChecked(0) only clears when the source actually changes, so an
            // owner-sourced house is cleared explicitly here.
            if (houseSource == 0 && hasDifferent) {
                changeHouseChecked(0)
                cleanHouseBaseInfo()
            }

            // As above, the owner-sourced customer is cleared explicitly, because
            // changeCustomerChecked(0) leaves it alone when the source is already 0.
            if (customerSource == 0 && hasDifferent) {
                changeCustomerChecked(0)
                cleanCustomerInfo(0)
            }

            //房源类型切换之后 金额单位随之改变
            requireView().findViewById<ContractItemEditorView>(R.id.mCvAmount).setSpecialUnit(
                if (houseType == 0) {
                    "元"
                } else {
                    "万"
                }
            )

            // A new house number is requested only when auto numbering is on, the interceptor does
            // not block it, and the type really changed.
            if (!addModifyInterceptor() && CompanySettings.getInstance().UseAuto && hasDifferent) {
                mViewModel.getHouseNumber(targetHouseType)
            }

            //房屋类型切换 动态显示按揭银行或者租期
            if (houseType == 0) {
                requireView().findViewById<ContractItemEditorView>(R.id.mCvBank).visibility =
                    View.GONE
                requireView().findViewById<ContractItemEditorView>(R.id.mCvDuration).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<ContractItemEditorView>(R.id.mCvBank).visibility =
                    View.VISIBLE
                requireView().findViewById<ContractItemEditorView>(R.id.mCvDuration).visibility =
                    View.GONE
            }

            // The type must be stored on the contract model before setContractNumber runs, because
            // that method picks the second-hand, rent or new auto number from
            // contractModel.houseType.
            getContractEntity().contractModel.houseType = houseType
            // Re-applies the last fetched auto number so the number field follows the new type.
            val contractNumber = mViewModel.contractNumber.value
            if (contractNumber != null) {
                setContractNumber(contractNumber)
            }
        })

        mViewModel.createDate.observe(this@EditContractInfoFragment, Observer {
            if (it != null) {
                getContractEntity().contractModel.contractDate = it
                requireView().findViewById<ContractItemEditorView>(R.id.mCvCreateDate)
                    .setEditText(it)
            }
        })

        mViewModel.contractNumber.observe(this@EditContractInfoFragment) {
            if (it != null) {
                setContractNumber(it)
            }
        }

        mViewModel.houseNumber.observe(this@EditContractInfoFragment) {
            // initHouseNumber is lateinit, so reading it before the first emission throws.
            initHouseNumber = it
        }
    }

    private fun initHouseRequired() {
        // When no settings come back, every `== 1` check is false and none of these fields is
        // required.
        requiredSetting = CompanySettings.getInstance().getHouseRequiredFields(houseType)
        requireView().findViewById<RowMultiInputView>(R.id.clRoomType)
            .fieldRequired(requiredSetting?.room == 1)
        requireView().findViewById<ContractItemEditorView>(R.id.clArea)
            .isMustInput = requiredSetting?.areaTotal == 1
        requireView().findViewById<RowMultiInputView>(R.id.clFloor)
            .fieldRequired(requiredSetting?.floor == 1)
    }

    private fun initOwnerRequired() {
        // Owner name, phone and amount are required unless the type is 2 and the company allows
        // empty owner info on new-house contracts.
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerName).isMustInput =
            !(houseType == 2
                    && getContractRequiredFields().nullNewHouseContractOwnerInfo != 0)
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).isMustInput =
            !(houseType == 2
                    && getContractRequiredFields().nullNewHouseContractOwnerInfo != 0)

        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerAmount).isMustInput =
            !(houseType == 2
                    && getContractRequiredFields().nullNewHouseContractOwnerInfo != 0)

        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerId).isMustInput =
            getContractRequiredFields().sellIDNumber == 1
    }

    /**
     * An empty auto number for the current type leaves the existing contract number and field
     * untouched. Types other than second-hand, rent and new are ignored.
     */
    private fun setContractNumber(contractNumber: ContractAutoNumberModel) {
        val temHouseType = getContractEntity().contractModel.houseType
        //改变房源类型 切换自增编号的显示效果
        if (temHouseType == HouseType.Second.value) {
            if (!TextUtils.isEmpty(contractNumber.secondAutoNumber)) {
                getContractEntity().contractModel.contractNumber = contractNumber.secondAutoNumber
                requireView().findViewById<ContractItemEditorView>(R.id.mCvNumber)
                    .setEditText(getContractEntity().contractModel.contractNumber)
            }
        } else if (temHouseType == HouseType.Rent.value) {
            if (!TextUtils.isEmpty(contractNumber.rentAutoNumber)) {
                getContractEntity().contractModel.contractNumber = contractNumber.rentAutoNumber
                requireView().findViewById<ContractItemEditorView>(R.id.mCvNumber)
                    .setEditText(getContractEntity().contractModel.contractNumber)
            }
        } else if (temHouseType == HouseType.New.value) {
            if (!TextUtils.isEmpty(contractNumber.newAutoNumber)) {
                getContractEntity().contractModel.contractNumber = contractNumber.newAutoNumber
                requireView().findViewById<ContractItemEditorView>(R.id.mCvNumber)
                    .setEditText(getContractEntity().contractModel.contractNumber)
            }
        }
    }


    private fun setRentDate() {
        try {
            var startRent = additionalData.rentStartDate
            var endRent = additionalData.rentEndDate
            // If either stored rent date is empty, a one-year default is built. A parse failure or
            // a contract date shorter than 10 characters throws and ends in the catch, which
            // clears the field.
            if (TextUtils.isEmpty(startRent) || TextUtils.isEmpty(endRent)) {
                // 进入方式为 1 时 不默认设置租期
                if (getEnterType() == 1) {
                    requireView().findViewById<ContractItemEditorView>(R.id.mCvDuration)
                        .setEditText("")
                    return
                }
                // 开始月使用合同签约日期
                val date = getContractEntity().contractModel.contractDate
                val start = DateUtils.dateShortFormat.parse(date)
                val calendar = Calendar.getInstance()
                calendar.time = start
                // 结束月 为 开始月 + 1年
                calendar.add(Calendar.YEAR, 1)
                // The start keeps only the first 10 characters of the contract date. The end is
                // the parsed date plus one year, reformatted with dateShortFormat.
                startRent = date.substring(0, 10)
                endRent = DateUtils.dateShortFormat.format(calendar.time)
            }

            requireView().findViewById<ContractItemEditorView>(R.id.mCvDuration)
                .setEditText("$startRent-$endRent")
        } catch (e: Exception) {
            requireView().findViewById<ContractItemEditorView>(R.id.mCvDuration).setEditText("")
        }

    }

    private fun changeHouseChecked(checkedSource: Int) {
        // Previously pulled house info is cleared only when the source really changes.
        if (houseSource != checkedSource) {
            // 来源切换时 将之前拉取的房源信息置空
            cleanHouseBaseInfo()
        }
        houseSource = checkedSource
        requireView().findViewById<RadioButton>(R.id.rbOwner).isChecked = (checkedSource == 0)
        requireView().findViewById<RadioButton>(R.id.rbCooperation).isChecked =
            (checkedSource == 1)

        initHouseViewFocusable()
        //仅业主来源显示房源编号的选择图标
        requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber)
            .setEditTextDrawableVisible(checkedSource == 0)

        // An intercepted cooperation source locks the number. Cooperation with auto numbering
        // shows a placeholder, locks the field and fetches a number. Otherwise only cooperation
        // allows typing, and owner numbers are picked instead.
        if (addModifyInterceptor() && checkedSource == 1) {
            setViewFocusable(
                requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).editTextView,
                false
            )
        } else if (checkedSource == 1 && CompanySettings.getInstance()
                .UseAuto
        ) {
            requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber)
                .setEditText("保存合同时会自动生成")
            setViewFocusable(
                requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).editTextView,
                false
            )
            mViewModel.getHouseNumber(houseType)
        } else {
            setViewFocusable(
                requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).editTextView,
                !(checkedSource == 0)
            )
        }
        requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).editTextView.hint =
            if (checkedSource == 0) {
                "请选择"
            } else {
                "请输入"
            }

    }


    private fun changeCustomerChecked(checkedSource: Int) {
        // Customer info is cleared only when the source really changes.
        if (customerSource != checkedSource) {
            // 来源切换时 将所有之前拉取的customer 置空
            cleanCustomerInfo(checkedSource)
        }
        customerSource = checkedSource
        requireView().findViewById<CheckBox>(R.id.mCbSourceOwner).isChecked =
            (checkedSource == 0)
        requireView().findViewById<CheckBox>(R.id.mCbSourceCooperation).isChecked =
            (checkedSource == 1)

        // 合作来源时隐藏客源编号
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerNumber).visibility =
            if (checkedSource == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        initBuyerViewFocusable()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick with no data changes nothing.
        data ?: return
        val name = data.getStringExtra("Name") ?: ""
        val value = data.getStringExtra("Value") ?: ""
        when (requestCode) {
            1 -> {
                // requestCode = 1 为 佣金类型
                requireView().findViewById<ContractItemEditorView>(R.id.mCvCommissionType)
                    .setEditText(name)
                // The value must be an integer string. An empty or non-numeric value makes toInt
                // throw here.
                getContractEntity().contractModel.brokerageType = value.toInt()
            }
            2 -> {
                // requestCode = 2 为门店的选择
                requireView().findViewById<ContractItemEditorView>(R.id.mCvShop)
                    .setEditText(name)
                getContractEntity().contractModel.pkDepartment = value
            }
            7 -> {
                // requestCode = 选择业主地址
                val address = data.getStringExtra("comment") ?: ""
                getContractEntity().contractModel.sellerAddress = address
                requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerAddress)
                    .setEditText(address)
            }
            9 -> {
                // requestCode = 选择买家地址
                val address = data.getStringExtra("comment") ?: ""
                getContractEntity().contractModel.buyerAddress = address
                requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerAddress)
                    .setEditText(address)
            }
            11 -> {
                // requestCode = 11 为签约经理
                if (value == getContractEntity().contractModel.pkSignContractManager) return
                // The picker's placeholder label is shown as an empty field.
                requireView().findViewById<ContractItemEditorView>(R.id.mCvSignManage)
                    .setEditText(if (name == "请选择") "" else name)
                getContractEntity().contractModel.pkSignContractManager = value
            }
            6 -> {
                // 地区选择
                selectDistrict = data.getStringExtra("district") ?: ""
                val community = data.getStringExtra("community") ?: ""
                val building = data.getStringExtra("buildingNumber") ?: ""
                val unit = data.getStringExtra("unitNumber") ?: ""
                val doorNumber = data.getStringExtra("doorNumber") ?: ""
                selectPKCommunity = data.getStringExtra("pkCommunity") ?: ""
                selectPublicPKCommunity = data.getStringExtra("publicPkCommunity") ?: ""
                requireView().findViewById<ContractItemEditorView>(R.id.clAddress)
                    .setEditText(
                        combineAddress(
                            selectDistrict,
                            community,
                            HouseHelper.combineDoorNumber(building, unit, doorNumber)
                        )
                    );
                // The address is read back from the view so the model holds exactly the combined
                // text shown.
                getContractEntity().contractModel.houseAddress =
                    requireView().findViewById<ContractItemEditorView>(R.id.clAddress).editText
                getContractEntity().pkDistrict = data.getStringExtra("pkDistrict") ?: ""
                // Unlike pkDistrict, pkBlock has no empty-string fallback and may be null.
                getContractEntity().pkBlock = data.getStringExtra("pkBlock")
                getContractEntity().contractModel.communityName = community
                getContractEntity().buildingNumber = building
                getContractEntity().unitNumber = unit
                getContractEntity().doorNumber = doorNumber

            }
            12 -> {
                // Choosing the same group again changes nothing.
                if (value == getContractEntity().contractModel.pkGroup) return
                // 选择业绩组
                requireView().findViewById<ContractItemEditorView>(R.id.mCvGroup)
                    .setEditText(name)
                getContractEntity().contractModel.pkGroup = value
            }
            13 -> {
                // The raw value is stored even when empty. Only the display shows "无" for no bank.
                additionalData.mortgageBank = value
                if (TextUtils.isEmpty(value)) {
                    requireView().findViewById<ContractItemEditorView>(R.id.mCvBank)
                        .setEditText("无")
                } else {
                    requireView().findViewById<ContractItemEditorView>(R.id.mCvBank)
                        .setEditText(value)
                }
            }
        }
    }
}
