package com.dalvedor.module.biz.mine.contract.edit.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.biz.house.addedit.RowMultiInputView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView
import com.dalvedor.module.biz.mine.contract.edit.ContractEditActivity
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.EditContractInfoViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.ContractPermissionManager
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.PhoneUtils

class EditContractInfoFragment : BaseVMFragment<EditContractInfoViewModel>(),
    ContractEditActivity.OnActivityResultListener {

    private var isRevealingExistingDemand = false
    private var isCheckingDemandPhoneCount = false
    private var selectedDemandDetail: HouseDemandDetailModel? = null

    private fun initOwnerPhone(name: String, phone: String) {

        // Both canSee reads cast the host activity and throw ClassCastException if it is not
        // ContractEditActivity. A value of 0 masks the name and the phone, and 2 masks only the
        // phone with a fixed notice. Any other value shows the decoded phone.
        val ownerName = if ((lifecycleActivity as ContractEditActivity).canSee == 0) {
            "******"
        } else {
            name
        }

        val decodePhone: String = when ((lifecycleActivity as ContractEditActivity).canSee) {
            0 -> {
                "******"
            }
            2 -> {
                "已开启隐号通话"
            }
            else -> EncodeUtils.decodeString(phone)
        }
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerName).setEditText(ownerName)
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone)
            .setEditText(decodePhone)
    }


    /**
     * 房源编号拦截器
     */
    private fun addHouseOwnerInterceptor(): Boolean {
        //是否编辑基本信息
        if (houseSource == 0) {
            // With house source 0, owner and base edits need a chosen house number first.
            if (TextUtils.isEmpty(requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).getEditText())) {
                ToastUtils.showShortMsg(lifecycleActivity, "请选择房源编号！")
                return true
            }
        }
        // The base-info permission is checked for house source 0 or for enterType 1. For other
        // combinations editing is always allowed.
        if (houseSource == 0 || enterType == 1) {
            //有编辑基本信息的权限
            if (isModifyContractInfo) {
                // true means intercept (block the edit), false means let it through; all
                // interceptors here follow this convention.
                return false//true表示拦截，false表示不拦截
            } else {
                ToastUtils.showShortMsg(lifecycleActivity, "无修改基本信息权限！")
                return true
            }
        }
        return false
    }

    /**
     * 业主信息拦截器
     */
    private fun addOwnerInterceptor(): Boolean {
        //是否编辑业主信息
        if (houseSource == 0) {
            if (TextUtils.isEmpty(requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).getEditText())) {
                ToastUtils.showShortMsg(lifecycleActivity, "请选择房源编号！")
                return true
            }
        }
        // The owner permission applies only when a house is linked; with no pkHouseOrigin, owner
        // fields are editable freely.
        if (!TextUtils.isEmpty(getContractEntity().contractModel.pkHouseOrigin) && !isModifyOwnerInfo) {
            ToastUtils.showShortMsg(lifecycleActivity, "无修改业主信息权限！")
            return true
        }
        return false
    }


    /**
     * 点击查看客户隐私信息
     */
    private fun handleBuyerPrivateInfoClick(): Boolean {
        val contractEditActivity = lifecycleActivity as ContractEditActivity
        // A customer source other than 0, or a nonzero canSeeCustom, skips the reveal flow and
        // goes straight to the edit permission checks.
        if (customerSource != 0 || contractEditActivity.canSeeCustom != 0) {
            return addBuyerInterceptor()
        } else {
            val demandPKUserOrigin =
                getContractEntity().contractModel.pkCompanyDemandOrigin
            if (isCooperationDemand()) {
                return addBuyerInterceptor()
            } else {
                //没有网络不能进行操作
                if (!PhoneUtils.isNetworkAvailable(requireContext())) {
                    // Returning true here blocks the click with no message when offline.
                    return true
                } else {
                    // While either flag is set, further clicks are swallowed without starting
                    // another detail request. The previous detail is dropped before the fetch so a
                    // stale one is never reused.
                    if (!isRevealingExistingDemand && !isCheckingDemandPhoneCount) {
                        selectedDemandDetail = null
                        isRevealingExistingDemand = true
                        demandViewModel.getDemandDetail(
                            requireActivity(),
                            getContractEntity().contractModel.demandHouseType,
                            demandPKUserOrigin,
                            ""
                        )
                    }
                    // The click is always intercepted on this path; the fetch result, not the
                    // click, drives what happens next.
                    return true
                }
            }
        }
    }

    private fun isCooperationDemand(): Boolean {
        val demandPKUserOrigin =
            getContractEntity().contractModel.pkCompanyDemandOrigin
        // This literal is the same one cleanCustomerInfo writes for source 1, so after that reset
        // this returns true. An empty key counts only when enterType is 1.
        return demandPKUserOrigin == "00000000-0000-0000-0000-000000000000" ||
                (enterType == 1 && TextUtils.isEmpty(demandPKUserOrigin))
    }

    /**
     * 客户信息拦截器
     */
    private fun addBuyerInterceptor(): Boolean {
        //客源编号校验
        if (customerSource == 0 && TextUtils.isEmpty(getContractEntity().contractModel.pkCompanyDemandOrigin)) {
            ToastUtils.showShortMsg(lifecycleActivity, "请先选择客源！")
            return true
        }

        //客源是否有修改权限
        if (customerSource == 0
            && !TextUtils.isEmpty(getContractEntity().contractModel.pkCompanyDemandOrigin)
            && !isModifyCustomerInfo
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "没有修改权限！")
            return true
        }

        return false
    }

    /**
     * 编辑信息拦截器
     */
    private fun addModifyInterceptor(): Boolean {
        // Editing is intercepted exactly when enterType is 1.
        return enterType == 1
    }

    private fun setViewFocusable(view: View, canFocus: Boolean) {
        // Both flags are set because isFocusable alone leaves focus by touch enabled.
        view.isFocusable = canFocus
        view.isFocusableInTouchMode = canFocus
    }

    private var houseType = 0
    private var houseSource/*房源信息来源*/ = 0
    private var customerSource/*客源信息来源*/ = 0
    private var selectDistrict: String? = null
    private var selectPKCommunity: String? = null
    private var selectPublicPKCommunity: String? = null

    //原始户型 原始房源面积 原始楼层 原始小区名字 原始门牌号
    private var originHousePattern: String? = null
    private var originHouseArea: String? = null
    private var originHouseFloor: String? = null
    private var originHouseCommunity: String? = null
    private var originHouseDoor: String? = null

    //原始买方姓名 原始买方电话
    private var originBuyerName: String? = null
    private var originBuyerPhone: String? = null

    //原始卖方姓名，原始卖方电话
    private var originHouseOwnerName: String? = null
    private var originHouseOwnerPhone: String? = null

    private var originContractNumber: String? = null

    private fun cleanHouseBaseInfo() {
        requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.clCertificate).clean()
        requireView().findViewById<RowMultiInputView>(R.id.clRoomType).getEditText1().setText("")
        requireView().findViewById<RowMultiInputView>(R.id.clRoomType).getEditText2().setText("")
        requireView().findViewById<RowMultiInputView>(R.id.clRoomType).getEditText3().setText("")
        requireView().findViewById<ContractItemEditorView>(R.id.clArea).clean()
        requireView().findViewById<RowMultiInputView>(R.id.clFloor).getEditText1().setText("")
        requireView().findViewById<RowMultiInputView>(R.id.clFloor).getEditText2().setText("")
        requireView().findViewById<ContractItemEditorView>(R.id.clAddress).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerName).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerAmount).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerId).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerAddress).setEditText("")
        selectDistrict = ""
        selectPKCommunity = ""
        selectPublicPKCommunity = ""
        originHousePattern = ""
        originHouseArea = ""
        originHouseFloor = ""
        originHouseCommunity = ""
        originHouseDoor = ""
        originHouseOwnerName = ""
        originHouseOwnerPhone = ""
        // -1 is the "no house" modifier. Origin fields are set to "" rather than null, so later
        // comparisons against the cleared view text still match.
        getContractEntity().houseModifier = -1
        getContractEntity().housePKUserOwner = ""
        getContractEntity().contractModel.pkHouseOrigin = ""
        getContractEntity().contractModel.houseNumber = ""
        getContractEntity().contractModel.communityName = ""

        getContractEntity().buildingNumber = ""
        getContractEntity().unitNumber = ""
        getContractEntity().doorNumber = ""
        getContractEntity().contractModel.sellerAddress = ""
    }

    private fun cleanCustomerInfo(source: Int) {
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerNumber).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerName).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).clean()
        requireView().findViewById<ImageView>(R.id.mIvPhone1).setVisibility(View.VISIBLE)
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).clean()
        requireView().findViewById<ConstraintLayout>(R.id.mClPhone2).setVisibility(
            View.GONE
        )
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).clean()
        requireView().findViewById<ConstraintLayout>(R.id.mClPhone3).setVisibility(
            View.GONE
        )
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerAmount).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerId).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerAddress).setEditText("")

        originBuyerName = ""
        originBuyerPhone = ""

        getContractEntity().demandNumber = ""
        getContractEntity().demandModifier = -1
        getContractEntity().demandPKUserOwner = ""
        getContractEntity().contractModel.buyerAddress = ""
        // Source 1 stores a fixed placeholder key instead of "", which isCooperationDemand
        // recognizes.
        getContractEntity().contractModel.pkCompanyDemandOrigin =
            if (source == 1) "00000000-0000-0000-0000-000000000000" else ""
    }

    private fun refreshPhoneItem(key: Int) {
        when (key) {
            1 -> {
                // Adding a row shows row 2 first, then row 3; with both already shown nothing
                // changes.
                if (requireView().findViewById<ConstraintLayout>(R.id.mClPhone2).getVisibility() == View.GONE) {
                    requireView().findViewById<ConstraintLayout>(R.id.mClPhone2).setVisibility(
                        View.VISIBLE
                    )
                } else if (requireView().findViewById<ConstraintLayout>(R.id.mClPhone3)
                        .getVisibility() == View.GONE
                ) {
                    requireView().findViewById<ConstraintLayout>(R.id.mClPhone3).setVisibility(
                        View.VISIBLE
                    )
                }
            }
            2 -> {
                if (requireView().findViewById<ConstraintLayout>(R.id.mClPhone3)
                        .getVisibility() == View.VISIBLE
                ) {
                    requireView().findViewById<ConstraintLayout>(R.id.mClPhone3).setVisibility(
                        View.GONE
                    )
                    // Removing row 2 while row 3 is shown moves row 3's text up into row 2 and
                    // hides row 3, so visible rows stay contiguous from the top.
                    requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2)
                        .setEditText(
                            requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3)
                                .getEditText()
                        )
                    requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).clean()
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.mClPhone2).setVisibility(
                        View.GONE
                    )
                    requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).clean()
                }
            }
            3 -> {
                requireView().findViewById<ConstraintLayout>(R.id.mClPhone3).setVisibility(
                    View.GONE
                )
                requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).clean()
            }
        }
        // INVISIBLE rather than GONE keeps row 1's layout space once all three rows are shown and
        // no more can be added.
        requireView().findViewById<ImageView>(R.id.mIvPhone1)
            .setVisibility(if (requireView().findViewById<ConstraintLayout>(R.id.mClPhone3)
                    .getVisibility() == View.VISIBLE
            ) View.INVISIBLE else View.VISIBLE)
    }

    private val isModifyContractInfo: Boolean
        private get() = DalvedorPermissionHelper.canEditHouseBase(
            getContractEntity().houseModifier,
            HouseType.valueOf(houseType),
            getContractEntity().housePKUserOwner
        )

    private val isModifyOwnerInfo: Boolean
        private get() = DalvedorPermissionHelper.canEditCustomerInfo(
            getContractEntity().houseModifier,
            getContractEntity().housePKUserOwner
        )
    private val isModifyCustomerInfo: Boolean
        private get() = ContractPermissionManager.isModifyCustomerInfo(
            getContractEntity().demandModifier,
            HouseType.valueOf(houseType),
            getContractEntity().demandPKUserOwner
        )
    private val isWatchCustomerInfo: Boolean
        private get() {
            var isWatchCustomerInfo = false
            // The permission lookup runs only for a non-negative modifier and a non-empty owner.
            // The -1 and "" written by cleanCustomerInfo therefore yield false without converting
            // an empty UUID string.
            if (getContractEntity().demandModifier >= 0 &&
                !TextUtils.isEmpty(getContractEntity().demandPKUserOwner)
            ) {
                isWatchCustomerInfo =
                    ContractPermissionManager.isWatchCustomerInfo(
                        getContractEntity().demandModifier,
                        HouseType.valueOf(houseType),
                        UUIDs.convertStringToUUID(getContractEntity().demandPKUserOwner)
                    )
            }
            return isWatchCustomerInfo
        }

    fun prepareSaveContract() {
        if (!checkContractParams()) return
        // enterType 0 is a new contract, whose number is always validated. A re-edit validates
        // only when the number differs from originContractNumber.
        val needSave: Boolean = (lifecycleActivity as ContractEditActivity).enterType == 0
        val numberChanged: Boolean = originContractNumber !=
                requireView().findViewById<ContractItemEditorView>(R.id.mCvNumber)
                    .getEditText()
        //新建合同或合同编号有改动时先校验合同编号
        if (!needSave && !numberChanged) {
            //重新编辑合同，合同编号和原来的相同的话，放行
            saveContract()
        } else {
            // saveContract is handed to checkContractNum as a callback instead of being called
            // directly.
            checkContractNum { saveContract() }
        }
    }
}
