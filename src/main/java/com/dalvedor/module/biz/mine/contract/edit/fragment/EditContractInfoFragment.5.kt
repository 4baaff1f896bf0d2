package com.dalvedor.module.biz.mine.contract.edit.fragment

import android.content.Intent
import android.text.TextUtils
import com.dalvedor.module.biz.house.housedetail.TrackCustomerDialogFragment
import com.dalvedor.module.biz.house.housedetail.helper.SecretHelper
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView
import com.dalvedor.module.biz.mine.contract.edit.ContractEditActivity
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.EditContractInfoViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.EncodeUtils
import java.util.UUID

class EditContractInfoFragment : BaseVMFragment<EditContractInfoViewModel>(), ContractEditActivity.OnActivityResultListener {

    companion object {
        fun newInstance(): EditContractInfoFragment {
            val fragment = EditContractInfoFragment()
            return fragment
        }
    }

    private var isSelectingDemand: Boolean = false

    private lateinit var demandModel: DemandModel //意向客户


    private lateinit var houseModel: HouseListEntity //房屋信息

    private var selectedDemandDetail: HouseDemandDetailModel? = null

    // Handles the results of the contract-editing activity: the remark comment, the chosen house
    // and the chosen demand, plus the prompt that decides whether a customer tracking record is needed.
    override fun onActivityResult(data: Intent, requestCode: Int) {
        when (requestCode) {
            4 -> {
                val comment = data.getStringExtra("comment")
                // A missing comment is stored and shown as an empty string, so model and remark
                // view stay in step.
                contractEntity.contractModel.description = comment ?: ""
                requireView().findViewById<ContractItemEditorView>(R.id.mCvRemark).setEditText(comment ?: "")
            }
            5 -> {
                // 选择房屋

                houseModel = data.getSerializableExtra("houseModel") as HouseListEntity

                // True only when the house has a phone and that phone was watched at least the
                // company's needNotAddTrackingHours ago; it is passed negated to customerMustTrack
                // below.
                val canNotAddTrackingHint =
                    !TextUtils.isEmpty(houseModel.Cellphone) && DateUtils.hoursBetweenTwoDates(houseModel.WatchedPhoneInRecentTime) >= CompanySettings.getInstance().needNotAddTrackingHours

                val selfCreateSelfEdit =
                    DalvedorPermissionHelper.canViewCustomerInfo(houseModel.Modifier, HouseType.valueOf(com.dalvedor.module.sdk.domain.model.HouseType), houseModel.PKUserOwner, false)
                val phone = EncodeUtils.decodeString(houseModel.Cellphone)
                // A view log is written only when the decoded phone is non-empty and the user may
                // view the customer.
                if (!TextUtils.isEmpty(phone) && selfCreateSelfEdit) {
                    houseViewModel.addSecretInfoOperateLog(
                        com.dalvedor.module.sdk.domain.model.HouseType,
                        houseModel.PKHouse,
                        1
                    )
                }

                // 根据是否满足必须要求，然后跳出添加跟踪记录弹框
                val tipReason = SecretHelper.customerMustTrack(
                    HouseType.valueOf(com.dalvedor.module.sdk.domain.model.HouseType),
                    3,
                    phone,
                    houseModel.PKUserOwner,
                    !canNotAddTrackingHint
                )
                // With a required track and permission, initSelectedHouse runs only from the
                // dialog callback, so the house is applied after the dialog closes; otherwise it
                // is applied at once.
                if (tipReason && selfCreateSelfEdit) {
                    // The same id goes to addExceptionTrack and to the dialog, so both refer to
                    // one tracking attempt.
                    val uuid = UUID.randomUUID().toString()
                    houseViewModel.addExceptionTrack(com.dalvedor.module.sdk.domain.model.HouseType, houseModel.PKHouse, uuid, 1) {
                        // These fields are read from houseModel when the exception track
                        // completes, not when the house was chosen.
                        val owner = houseModel.CustomerName
                        val pkHouse = houseModel.PKHouse
                        val pkUserOwner = houseModel.PKUserOwner
                        val modifier = houseModel.Modifier
                        val createTime = houseModel.CreateTime
                        val businessState = houseModel.BusinessState
                        TrackCustomerDialogFragment.newInstance(
                            com.dalvedor.module.sdk.domain.model.HouseType, houseModel.IsSaleAndRental == 1, HouseDealModel(PKHouse = pkHouse, PKUserOwner = pkUserOwner, Modifier = modifier, BusinessState = businessState, CreateTime = createTime).apply {
                                setPKHouseDeal(com.dalvedor.module.sdk.domain.model.HouseType, houseModel.PKHouseDeal)
                            }, uuid, owner, phone
                        ).apply {
                            setCallBack { initSelectedHouse() }
                        }.show(requireActivity().supportFragmentManager, "track_dialog")
                    }
                } else {
                    initSelectedHouse()
                }
            }
            8 -> {
                // 选择意向客户

                demandModel = data.getSerializableExtra("DemandModel") as DemandModel
                // The previous demand's detail is dropped before the new one is requested, so it
                // is never paired with the newly chosen demand.
                selectedDemandDetail = null
                isSelectingDemand = true
                demandViewModel.getDemandDetail(requireActivity(), demandModel.HouseType_2.getValue(), demandModel.PKCompanyDemand.toString(), "")
            }
        }
    }

}
