package com.dalvedor.module.biz.mine.contract.edit.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.module.biz.house.addedit.RowMultiInputView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView
import com.dalvedor.module.biz.mine.contract.edit.ContractEditActivity
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.EditContractInfoViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.ContractPermissionManager
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.VirtualPhone
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.FormatUtils
import org.greenrobot.eventbus.EventBus

class EditContractInfoFragment : BaseVMFragment<EditContractInfoViewModel>(),
    ContractEditActivity.OnActivityResultListener {
    // 	0：公客  1：私客
    private var customerSource = 0
    private lateinit var demandModel: DemandModel
    /**
     * 房源 0 公房 1 私房
     */
    private var houseSource = 0
    private var selectedDemandDetail: HouseDemandDetailModel? = null
    private var isSelectingDemand = false
    private var isCheckingDemandPhoneCount = false
    private var isRevealingExistingDemand = false
    private var originBuyerName: String? = null
    private var originBuyerPhone: String? = null
    /**
     * For example, ("A", null, "3") gives "A 3", and all-empty input gives "".
     */
    private fun combineAddress(selectDistrict: String?, community: String?, doorNumber: String?): String {
        return listOf(selectDistrict, community, doorNumber)
            .filterNot { it.isNullOrEmpty() }
            .takeIf { it.isNotEmpty() }
            ?.joinToString(" ")
            .orEmpty()
    }

    /**
     * Selecting a demand takes priority over revealing an existing one. With neither flag set,
     * there is no pending demand and null is returned.
     */
    private fun getPendingDemandPk(): String? {
        return when {
            isSelectingDemand -> demandModel.PKCompanyDemand?.toString()
            isRevealingExistingDemand -> getContractEntity().contractModel.pkCompanyDemandOrigin
            else -> null
        }
    }

    /**
     * Whenever no demand is being selected, this falls back to the house type already stored on
     * the contract.
     */
    private fun getPendingDemandHouseType(): Int {
        return if (isSelectingDemand) {
            demandModel.HouseType_2.value
        } else {
            getContractEntity().contractModel.demandHouseType
        }
    }

    /**
     * The three flags are copied before being cleared, so the follow-up calls run with every
     * pending flag already reset. The reset happens even when private data may not be revealed.
     */
    private fun finishDemandPhoneAccess(canRevealPrivateData: Boolean) {
        val shouldSelectDemand = isSelectingDemand
        val shouldRevealExistingDemand = isRevealingExistingDemand
        isSelectingDemand = false
        isRevealingExistingDemand = false
        isCheckingDemandPhoneCount = false
        if (shouldSelectDemand) {
            initSelectedDemand(canRevealPrivateData)
        } else if (shouldRevealExistingDemand && canRevealPrivateData) {
            // If no demand detail has been loaded, the method returns here and the buyer fields
            // stay as they were.
            val selectedDemand = selectedDemandDetail ?: return
            // This runs before initCustomerPhone so the name and phone fields are rendered under
            // the new canSeeCustom value.
            updateCanSeeCustom(
                canRevealPrivateData = true,
                houseType = getContractEntity().contractModel.demandHouseType,
                phone = getContractEntity().contractModel.buyerCellphone,
                modifier = selectedDemand.companyDemand.modifier,
                pkUserOwner = selectedDemand.companyDemand.pkUserOwner
            )
            initCustomerPhone(
                getContractEntity().contractModel.buyerName,
                getContractEntity().contractModel.buyerCellphone
            )
            // Listeners of DEMAND_LOOK_PHONE are told that the phone was revealed.
            EventBus.getDefault()
                .post(RefreshEvent(RefreshEvent.DEMAND_LOOK_PHONE))
        }
    }

    private fun showPhoneViewCountDialog(message: String) {
        DalvedorMaterialDialog.Builder(requireContext())
            .title("提示")
            .content(message)
            .positiveText("知道了")
            .onPositive { }
            .show()
    }

    private fun initSelectedDemand(canRevealPrivateData: Boolean) {
        // 可查看隐私数据时，优先用需求详情重建需求
        val selectedDemand = if (canRevealPrivateData) {
            // The demand is rebuilt from the loaded detail only when private data may be shown and
            // the detail exists. Otherwise the current model is kept unchanged.
            selectedDemandDetail?.let { DemandModel(demandModel.HouseType_2.value, 1, it) } ?: demandModel
        } else {
            demandModel
        }
        demandModel = selectedDemand
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerNumber).setEditText(
            selectedDemand.BusinessNumber
        )
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerAddress).setEditText(
            selectedDemand.Address
        )
        // This local copy gives the calls below one stable read of the mutable property.
        val selectedDemandDetail = selectedDemandDetail
        updateCanSeeCustom(
            canRevealPrivateData,
            selectedDemand.HouseType_2.value,
            selectedDemand.CustomerPhone,
            selectedDemandDetail?.companyDemand?.modifier ?: selectedDemand.Modifier,
            selectedDemandDetail?.companyDemand?.pkUserOwner ?: selectedDemand.PKUserOwner?.toString().orEmpty()
        )
        initCustomerPhone(selectedDemand.Customer, selectedDemand.CustomerPhone)

        getContractEntity().demandNumber = selectedDemand.BusinessNumber
        getContractEntity().demandModifier = selectedDemand.Modifier
        getContractEntity().demandPKUserOwner = selectedDemand.PKUserOwner?.toString() ?: ""
        getContractEntity().contractModel.apply {
            pkDemandOwner = selectedDemand.PKUserOwner?.toString() ?: ""
            demandHouseType = selectedDemand.HouseType_2.value
            pkCompanyDemandOrigin = selectedDemand.PKCompanyDemand?.toString().orEmpty()
            // The address is read back from the editor that was just filled, so the contract
            // stores what the view holds.
            buyerAddress = requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerAddress).getEditText()
            buyerName = selectedDemand.Customer
            buyerCellphone = selectedDemand.CustomerPhone
        }
        // Editability is recomputed after the contract fields are updated.
        initBuyerViewFocusable()

        originBuyerName = selectedDemand.Customer
        // The origin phone is kept decoded, while the contract's buyerCellphone keeps the encoded
        // form.
        originBuyerPhone = EncodeUtils.decodeString(selectedDemand.CustomerPhone)
    }

    private fun updateCanSeeCustom(
        canRevealPrivateData: Boolean,
        houseType: Int,
        phone: String,
        modifier: Int,
        pkUserOwner: String?
    ) {
        // canSeeCustom uses 0 for masked, 1 for shown and 2 for the virtual-phone mode. It must be
        // set before initCustomerPhone runs, because that method reads it to choose the displayed
        // text.
        val activity = lifecycleActivity as ContractEditActivity
        activity.canSeeCustom = if (canRevealPrivateData) 1 else 0
        // Mode 2 needs four things: reveal is allowed, the customer is public (customerSource 0),
        // the phone is non-empty, and VirtualPhone reports a virtual number while the user may not
        // modify customer info.
        if (canRevealPrivateData && customerSource == 0 && !TextUtils.isEmpty(phone)) {
            val type = HouseType.valueOf(houseType)
            val modifyCustomerInfo = ContractPermissionManager.isModifyCustomerInfo(modifier, type, pkUserOwner)
            val isVirtualPhoneAllowed = VirtualPhone(
                requireActivity() as AppCompatActivity,
                houseType,
                phone,
                200,
                modifier
            ).isVirtualPhone && !modifyCustomerInfo
            if (isVirtualPhoneAllowed) {
                activity.canSeeCustom = 2
            }
        }
    }

    /**
     * For a new contract (enter type 0) on a private house, every field is editable. Otherwise
     * each field depends on its own permission.
     */
    private fun initHouseViewFocusable() {

        // 新增成交且为私房时，全部字段都可以修改
        val done = getEnterType() == 0 && houseSource == 1

        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.clCertificate).editTextView, done || isModifyContractInfo())
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.clArea).editTextView, done || isModifyContractInfo())
        setViewFocusable(requireView().findViewById<RowMultiInputView>(R.id.clFloor).editText1, done || isModifyContractInfo())
        setViewFocusable(requireView().findViewById<RowMultiInputView>(R.id.clFloor).editText2, done || isModifyContractInfo())

        // 业主信息
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerName).editTextView, done || isModifyOwnerInfo())
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).editTextView, done || isModifyOwnerInfo())
    }

    /**
     * For a new contract on a private customer, every buyer field is editable. Otherwise the
     * fields follow the customer-modify permission.
     */
    private fun initBuyerViewFocusable() {

        // 新增成交且为私客时，全部字段都可以修改
        val done = getEnterType() == 0 && customerSource == 1

        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerName).editTextView, done || isModifyCustomerInfo())
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).editTextView, done || isModifyCustomerInfo())
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).editTextView, done || isModifyCustomerInfo())
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).editTextView, done || isModifyCustomerInfo())
    }

    private fun initCustomerPhone(name: String, phone: String) {
        // The name is shown for private customers, when canSeeCustom is not 0, or when the user
        // may watch customer info.
        val done = customerSource == 1 || ((lifecycleActivity as ContractEditActivity).canSeeCustom!=0||isWatchCustomerInfo())
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerName).setEditText(
            if (done) name else "******"
        )
        val formatPhone = FormatUtils.formatPhones(EncodeUtils.decodeString(phone))
        // For example, "a,b" gives two entries. An empty string still gives one empty entry, so
        // phoneList[0] always exists.
        val phoneList = formatPhone.split(",")
        // The first phone's icon is hidden once three numbers are present.
        requireView().findViewById<ImageView>(R.id.mIvPhone1).visibility = if (phoneList.size >= 3) View.INVISIBLE else View.VISIBLE
        val text1: String = when((lifecycleActivity as ContractEditActivity).canSeeCustom){
            0->{
                "******"
            }
            1->{
                phoneList[0]
            }
            2->{
                "已开启隐号通话"
            }
            else->{
                phoneList[0]
            }
        }
        var text2 = ""
        // The raw number stays in place for any canSeeCustom value other than 0, 1 or 2.
        if (phoneList.size > 1) {
            text2 = phoneList[1]
            when((lifecycleActivity as ContractEditActivity).canSeeCustom){
                0->{
                    text2 = "******"
                }
                1->{
                    text2 = phoneList[1]
                }
                2->{
                    text2 = "已开启隐号通话"
                }
            }
        }
        var text3 = ""
        if (phoneList.size > 2) {
            text3 = phoneList[2]
            when((lifecycleActivity as ContractEditActivity).canSeeCustom){
                0->{
                    text3 = "******"
                }
                1->{
                    text3 = phoneList[2]
                }
                2->{
                    text3 = "已开启隐号通话"
                }
            }
        }
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).setEditText(text1)
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).setEditText(text2)
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).setEditText(text3)
        // The second and third phone rows are hidden when their editor text is empty.
        requireView().findViewById<ConstraintLayout>(R.id.mClPhone2).visibility = if (TextUtils.isEmpty(
                requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).getEditText()
            )
        ) View.GONE else View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.mClPhone3).visibility = if (TextUtils.isEmpty(
                requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).getEditText()
            )
        ) View.GONE else View.VISIBLE
    }
}
