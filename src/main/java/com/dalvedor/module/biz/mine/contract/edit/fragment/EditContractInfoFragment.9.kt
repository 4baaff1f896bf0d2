package com.dalvedor.module.biz.mine.contract.edit.fragment

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.dalvedor.module.biz.mine.contract.edit.ContractEditActivity
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.EditContractInfoViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.domain.model.AdditionalData
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.trello.rxlifecycle3.LifecycleProvider
import kotlinx.android.synthetic.main.fragment_edit_contract_info.*
import java.math.BigDecimal

/**
 * 编辑合同基本信息
 */
class EditContractInfoFragment : BaseVMFragment<EditContractInfoViewModel>(),
    ContractEditActivity.OnActivityResultListener {
    private var customerSource = 0
    private var houseSource = 0
    private var houseType = 0
    private var selectPKCommunity: String? = null
    private var selectPublicPKCommunity: String? = null
    private var originBuyerName = ""
    private var originBuyerPhone = ""
    private var initHouseNumber: String? = null
    private var additionalData = AdditionalData()

    /**
     * 检查合同编号重复性
     */
    private fun checkContractNum(successCallback: () -> Unit) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ContractApi::class.java)
            .checkDuplicateNumber(Session.getPKCompany(), mCvNumber.editText, houseType)
            .compose(RxKtSchedulers.transform(this as LifecycleProvider<Lifecycle.Event>))
            .doOnNext { response ->
                if (response.isOk && response.data == 0) {
                    successCallback()
                } else {
                    val builder = DalvedorMaterialDialog.Builder(requireContext())
                    builder.title("提示")
                        .content("当前合同编号已被使用，请重新输入！")
                        // 重新输入合同编号
                        .onPositive { mCvNumber.requestFocus() }
                        .show()
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 保存合同基本信息
     */
    private fun saveContract() {
        getContractEntity().contractModel.signType = if (cbHand.isChecked) 0 else 1
        getContractEntity().contractModel.contractNumber = mCvNumber.editText
        // houseType 为 0 时金额按原值保存，否则乘以 10000
        val amount = mCvAmount.editText
        // The amount field must hold a numeric string, because BigDecimal rejects empty text. For
        // example, "1.5" with a non-zero houseType is saved as 15000.0.
        getContractEntity().contractModel.contractAmount =
            if (houseType == 0) BigDecimal(amount) else BigDecimal(amount)
                .multiply(BigDecimal("10000.0"))
        getContractEntity().contractModel.certificateNumber = clCertificate.editText
        getContractEntity().contractModel.houseArea = if (clArea.editText == "") 0.0 else clArea.editText.toDouble()
        getContractEntity().contractModel.amountBrokerageSell =
            if (TextUtils.isEmpty(mCvOwnerAmount.editText)) 0.0 else mCvOwnerAmount.editText.toDouble()
        getContractEntity().contractModel.sellerIDNumber = mCvOwnerId.editText
        // 有查看权限或房源来源为 1 时才更新卖方姓名和电话
        if ((lifecycleActivity as ContractEditActivity).canSee == 1 || houseSource == 1) {
            getContractEntity().contractModel.sellerName = mCvOwnerName.editText
            val sellerPhone = FormatUtils.formatPhones(mCvOwnerPhone.editText)
            getContractEntity().contractModel.sellerCellphone = EncodeUtils.encodeString(sellerPhone)
        }
        getContractEntity().contractModel.amountBrokerageBuy =
            if (!TextUtils.isEmpty(mCvBuyerAmount.editText)) mCvBuyerAmount.editText.toDouble() else 0.0
        getContractEntity().contractModel.buyerIDNumber = mCvBuyerId.editText
        // createTime is reset to the current time on every save.
        getContractEntity().contractModel.createTime = DateUtils.getTimeByFormat(DateUtils.dateFormat.toPattern())
        getContractEntity().contractModel.contractUserName = mCvSignStaff.editText
        getContractEntity().contractModel.dealSource = houseSource
        getContractEntity().contractModel.houseType = houseType
        if (houseSource == 1) {
            getContractEntity().contractModel.dealHouseType = houseType
        }
        if (customerSource == 1) {
            getContractEntity().contractModel.demandHouseType = houseType
        }
        // With auto numbering and house source 1, the house number loaded at start is kept and the
        // edited field is ignored.
        getContractEntity().contractModel.houseNumber =
            if (houseSource == 1 && CompanySettings.getInstance().UseAuto) initHouseNumber else clHouseNumber.editText
        if ((lifecycleActivity as ContractEditActivity).canSeeCustom == 1 || customerSource == 1) {
            getContractEntity().contractModel.buyerName = mCvBuyerName.editText
            val phone1 = mCvBuyerPhone1.editText
            // Empty second and third phones are left out, so "a", "", "c" is joined as "a,c". The
            // first phone is always kept, even when empty.
            val phone2 = if (TextUtils.isEmpty(mCvBuyerPhone2.editText)) "" else ("," + mCvBuyerPhone2.editText)
            val phone3 = if (TextUtils.isEmpty(mCvBuyerPhone3.editText)) "" else ("," + mCvBuyerPhone3.editText)
            getContractEntity().contractModel.buyerCellphone = EncodeUtils.encodeString(phone1 + phone2 + phone3)
        }
        val bus = if (TextUtils.isEmpty(clRoomType.editText1.text)) 0 else clRoomType.editText1.text.toString().toInt()
        val ting =
            if (TextUtils.isEmpty(clRoomType.editText2.text)) 0 else clRoomType.editText2.text.toString().toInt()
        val wei =
            if (TextUtils.isEmpty(clRoomType.editText3.text)) 0 else clRoomType.editText3.text.toString().toInt()
        // Empty room fields count as 0, so 3, 2 and empty give "3室2厅0卫".
        getContractEntity().contractModel.housePattern = String.format("%s室%s厅%s卫", bus, ting, wei)
        getContractEntity().roomCount = bus
        getContractEntity().hallCount = ting
        getContractEntity().toiletCount = wei
        val ceng = if (TextUtils.isEmpty(clFloor.editText1.text)) 0 else clFloor.editText1.text.toString().toInt()
        val sum = if (TextUtils.isEmpty(clFloor.editText2.text)) 0 else clFloor.editText2.text.toString().toInt()
        // Saved as "floor/total", for example "5/18". Empty parts become 0.
        getContractEntity().contractModel.houseFloor = String.format("%s/%s", ceng, sum)
        getContractEntity().floor = ceng
        getContractEntity().floorTotal = sum


        // companyDemandEditType is 1 when the buyer name or phones differ from the originals, else
        // 0. The stored original uses ";" between phones, so it is switched to "," to match the
        // decoded, comma-joined value.
        getContractEntity().companyDemandEditType = if ((originBuyerName != getContractEntity().contractModel.buyerName
                    || originBuyerPhone.replace(";", ",") != EncodeUtils.decodeString(getContractEntity().contractModel.buyerCellphone))
        ) 1 else 0
        // Only 1 or 2 is ever set here: 1 when the house has source 1 and addModifyInterceptor()
        // returns false, otherwise 2.
        getContractEntity().houseEditType = if (houseSource == 1 && !addModifyInterceptor()) 1 else 2
        getContractEntity().communityType = if (Session.getEnabledPriCommunity()) 1 else 0

        if (getContractEntity().houseEditType != 0) {
            // With private communities on, selectPKCommunity is the company community key and
            // selectPublicPKCommunity the public one. Otherwise selectPKCommunity is written as
            // pkCommunity.
            if (Session.getEnabledPriCommunity()) {
                getContractEntity().pkCompanyCommunity = selectPKCommunity
                getContractEntity().pkCommunity = selectPublicPKCommunity
            } else {
                getContractEntity().pkCommunity = selectPKCommunity
            }
        }
        if (getContractEntity().contractModel.houseType != HouseType.Rent.value) {
            // 非租赁合同强制移除租赁合同时间
            additionalData.rentEndDate = null
            additionalData.rentStartDate = null
        }
        // This is serialized after the rent dates are cleared, so a non-rent contract never
        // carries them.
        getContractEntity().contractModel.additionalData = gson.toJson(additionalData)
        (lifecycleActivity as ContractEditActivity).nextStep()
    }
}
