package com.dalvedor.module.biz.mine.contract.edit.fragment

import android.text.TextUtils
import com.dalvedor.module.biz.house.addedit.EditPermissionHelper
import com.dalvedor.module.biz.house.addedit.RowMultiInputView
import com.dalvedor.module.biz.house.housedetail.helper.HouseHelper
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView
import com.dalvedor.module.biz.mine.contract.edit.ContractEditActivity
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.EditContractInfoViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module_common.utils.EncodeUtils

@Suppress("LateinitUsage", "TooGenericExceptionThrown")
class EditContractInfoFragment : BaseVMFragment<EditContractInfoViewModel>(),
    ContractEditActivity.OnActivityResultListener {

    /**
     * Must be assigned before initSelectedHouse runs, or the first read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var houseModel: HouseListEntity

    /**
     * Starts at -1, so the owner-phone permission check in initSelectedHouse runs only once this
     * is set to 0.
     */
    private var houseSource: Int = -1

    private var selectDistrict: String = ""
    private var selectPKCommunity: String? = ""

    /** 公盘房源pkCommunity*/
    private var selectPublicPKCommunity: String? = ""

    // 原始房源信息
    private lateinit var originHousePattern: String //房源户型
    /**
     * These snapshots are assigned only in initSelectedHouse; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var originHouseArea: String //面积
    private lateinit var originHouseFloor: String //楼层
    private lateinit var originHouseCommunity: String //小区名字
    private lateinit var originHouseDoor: String //门牌号
    private lateinit var originHouseOwnerName: String //卖家名字
    private lateinit var originHouseOwnerPhone: String //卖家电话

    /** 用所选房源填充合同中的房源信息，并记录原始房源信息 */
    fun initSelectedHouse() {
        selectDistrict = houseModel.District
        // 小区
        val houseCommunity = houseModel.Community
        val buildingNumber = houseModel.BuildingNumber
        val unitNumber = houseModel.UnitNumber
        val doorNumber = houseModel.DoorNumber

        //已选小区的PKCommunity
        selectPKCommunity = houseModel.PKCommunity ?: ""
        // The public pkCommunity is kept only when private communities are enabled; otherwise it
        // is cleared to an empty string.
        selectPublicPKCommunity = if (Session.getEnabledPriCommunity())
            houseModel.PublicPkCommunity ?: ""
        else ""

        // view!! throws if this runs before the fragment's view exists or after it is destroyed.
        view!!.findViewById<ContractItemEditorView>(R.id.clHouseNumber).editText = houseModel.HouseNumber
        view!!.findViewById<ContractItemEditorView>(R.id.clCertificate).editText = houseModel.CertificateNumber
        view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText1.setText("${houseModel.RoomCount}")
        view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText2.setText("${houseModel.HallCount}")
        view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText3.setText("${houseModel.ToiletCount}")
        //面积
        view!!.findViewById<ContractItemEditorView>(R.id.clArea).editText = "${houseModel.AreaTotal}"
        //楼层
        view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText1.setText("${houseModel.Floor}")
        view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText2.setText("${houseModel.FloorTotal}")
        //地址
        view!!.findViewById<ContractItemEditorView>(R.id.clAddress).editText =
            combineAddress(
                selectDistrict,
                houseCommunity,
                HouseHelper.combineDoorNumber(buildingNumber, unitNumber, doorNumber)
            )
        (lifecycleActivity as ContractEditActivity).canSee = 1
        // canSee stays 1 (visible) unless houseSource is 0. It becomes 0 (masked) without view
        // permission, and 2 for a virtual number the user cannot edit. An empty phone always stays
        // 1.
        if (houseSource == 0) {
            if (TextUtils.isEmpty(houseModel.Cellphone)) {
                // 1.电话为空时保持可见
            } else if (!DalvedorPermissionHelper.canViewCustomerInfo(
                    houseModel.Modifier,
                    HouseType.valueOf(com.dalvedor.module.sdk.domain.model.HouseType),
                    houseModel.PKUserOwner,
                    false
                )
            ) { // 2.无查看业主权限，脱敏
                (lifecycleActivity as ContractEditActivity).canSee = 0
            } else { // 3.无编辑业主权限且为虚拟号时
                val canEdit = DalvedorPermissionHelper.canEditCustomerInfo(houseModel.Modifier, houseModel.PKUserOwner)
                val virtualPhone = EditPermissionHelper.isVirtualPhone(
                    HouseType.valueOf(houseModel.houseType),
                    houseModel.BusinessState,
                    houseModel.CreateTime,
                    houseModel.PKUserOwner,
                    houseModel.Modifier
                )
                if (!canEdit && virtualPhone) (lifecycleActivity as ContractEditActivity).canSee = 2
            }
        }

        initOwnerPhone(houseModel.CustomerName, houseModel.Cellphone)

        // 合同信息
        getContractEntity().contractModel.run {
            // Read back from the address field so the contract stores exactly the text shown.
            houseAddress = view!!.findViewById<ContractItemEditorView>(R.id.clAddress).editText
            pkHouseOrigin = houseModel.PKHouse
            houseNumber = houseModel.HouseNumber
            builtYear = houseModel.BuiltYear.toInt()
            communityName = houseCommunity
            dealHouseType = houseModel.houseType
            pkDealOwner = houseModel.PKUserOwner
            sellerName = houseModel.CustomerName
            // Stored as received, while originHouseOwnerPhone below keeps the decoded form.
            sellerCellphone = houseModel.Cellphone
        }
        getContractEntity().run {
            houseModifier = houseModel.Modifier
            housePKUserOwner = houseModel.PKUserOwner
            // The local vals shadow the entity's properties inside run, so this. is needed to
            // assign the entity's fields.
            this.buildingNumber = buildingNumber
            this.unitNumber = unitNumber
            this.doorNumber = doorNumber
        }
        initHouseViewFocusable()

        //房源信息
        originHousePattern = "${view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText1.text}室" +
                "${view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText2.text}厅" +
                "${view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText3.text}卫"
        originHouseArea = "${houseModel.AreaTotal}"
        // Built from the floor fields, e.g. "5/18" for floor 5 of 18.
        originHouseFloor = "${view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText1.text}/" +
                "${view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText2.text}"
        originHouseCommunity = houseModel.Community
        // Joined with no separators, unlike the address, e.g. "3", "2", "501" gives "32501".
        originHouseDoor = "${houseModel.BuildingNumber}${houseModel.UnitNumber}${houseModel.DoorNumber}"
        originHouseOwnerName = houseModel.CustomerName ?: ""
        originHouseOwnerPhone = EncodeUtils.decodeString(houseModel.Cellphone)
        (lifecycleActivity as ContractEditActivity).setHousePayType(houseModel.PayType)
    }

}
