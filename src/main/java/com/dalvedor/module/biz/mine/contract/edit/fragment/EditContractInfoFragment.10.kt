package com.dalvedor.module.biz.mine.contract.edit.fragment

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.module.biz.house.addedit.RowMultiInputView
import com.dalvedor.module.biz.house.list.OrderStaff
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView
import com.dalvedor.module.biz.mine.contract.edit.ContractEditActivity
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.EditContractInfoViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.model.AdditionalData
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.RequiredFields
import com.dalvedor.module.sdk.ui.pickerview.doubeltimepicker.DoubleDateSelectDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import java.util.Calendar
import java.util.regex.Pattern
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditContractInfoFragment :
    BaseVMFragment<EditContractInfoViewModel>(),
    ContractEditActivity.OnActivityResultListener {


    /**
     * -1 means not yet chosen.
     */
    private var houseType = -1
    private var houseSource = -1


    private var requiredSetting: RequiredFields? = null
    private lateinit var additionalData: AdditionalData

    /**
     * 校验合同表单的必填项，不通过时提示并返回 false
     */
    private fun checkContractParams(): Boolean {
        // Checks run in order and stop at the first failure, so only one toast appears per
        // attempt.
        if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvNumber).editText)) {
            ToastUtils.showShortMsg(lifecycleActivity, "请填写合同编号")
            return false
        }

        //校验合同业务类型
        if (houseType == -1) {
            ToastUtils.showShortMsg(lifecycleActivity, "请先选择合同业务类型")
            return false
        }

        if (contractRequiredFields.amount == 1 &&
            (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvAmount).editText) ||
                    view!!.findViewById<ContractItemEditorView>(R.id.mCvAmount).editText.toDouble() <= 0)
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请输入正确的合同金额")
            return false
        }

        // 校验按揭银行
        if (houseType != 0 && contractRequiredFields.bank == 1 &&
            view!!.findViewById<ContractItemEditorView>(R.id.mCvBank).editText == "无"
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请选择按揭银行")
            return false
        }

        // 校验签约经理
        if (contractRequiredFields.manager == 1 &&
            TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvSignManage).editText)
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请选择签约经理")
            return false
        }

        //校验房源编号
        if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.clHouseNumber).editText)) {
            ToastUtils.showShortMsg(lifecycleActivity, "请填写房源编号")
            return false
        }

        // Required fields depend on houseType, so changing the business type can change which
        // house fields are enforced.
        val isCheckHouseNoField =
            CompanySettings.getInstance().getHouseRequiredFields(houseType).houseNumber == 1

        // The door number is enforced only when the interceptor does not apply, houseSource is not
        // 0 and the house settings require it; all three must hold.
        if (!addModifyInterceptor() && houseSource != 0 && isCheckHouseNoField
            && TextUtils.isEmpty(contractEntity.doorNumber)
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请填写门牌号")
            return false
        }
        // When requiredSetting is null, room type, area and floor are never required.
        if (requiredSetting != null && requiredSetting!!.room == 1
            && TextUtils.isEmpty(view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText1.text)
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请填写户型")
            return false
        }

        if (requiredSetting != null && requiredSetting!!.areaTotal == 1
            && TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.clArea).editText)
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请填写面积")
            return false
        }

        // Both floor inputs must be filled; one alone fails.
        if (requiredSetting != null && requiredSetting!!.floor == 1 && (TextUtils.isEmpty(
                view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText1.text
            ) || TextUtils.isEmpty(
                view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText2.text
            ))
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请填写楼层")
            return false
        }

        //校验业主
        if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerName).editText) &&
            view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerName).mustInput
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请填写业主姓名")
            return false
        }

        if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).editText) &&
            view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).mustInput
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请填写业主电话")
            return false
        }

        //校验客户
        if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerName).editText)
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请输入客户姓名")
            return false
        }

        if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).editText)
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请输入正确的客户电话1")
            return false
        }

        // Phones 2 and 3 are required only while their rows are visible.
        if (view!!.findViewById<ConstraintLayout>(R.id.mClPhone2).visibility == View.VISIBLE && TextUtils.isEmpty(
                view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).editText
            )
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请输入正确的客户电话2")
            return false
        }

        if (view!!.findViewById<ConstraintLayout>(R.id.mClPhone3).visibility == View.VISIBLE && TextUtils.isEmpty(
                view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).editText
            )
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "请输入正确的客户电话3")
            return false
        }

        // At least one of the two commissions must be above zero; a blank field counts as zero
        // here.
        if (((TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerAmount).editText) ||
                    view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerAmount).editText.toDouble() <= 0)
                    && (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerAmount).editText) ||
                    view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerAmount).editText.toDouble() <= 0))
        ) {
            ToastUtils.showShortMsg(lifecycleActivity, "业主和客户至少有一个有佣金")
            return false
        }

        // 校验身份证
        val ownerIdCard = view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerId).editText
        if (!matchIDCard(ownerIdCard, contractRequiredFields.sellIDNumber == 1)) {
            ToastUtils.showShortMsg(
                lifecycleActivity,
                if (TextUtils.isEmpty(ownerIdCard)) "请输入业主身份证号" else "业主身份证号格式错误"
            )
            return false
        }

        val buyerIdCard = view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerId).editText
        if (!matchIDCard(buyerIdCard, contractRequiredFields.buyIDNumber == 1)) {
            ToastUtils.showShortMsg(
                lifecycleActivity,
                if (TextUtils.isEmpty(buyerIdCard)) "请输入客户身份证号" else "客户身份证号格式错误"
            )
            return false
        }

        return true
    }

    //校验身份证
    private fun matchIDCard(idCard: String?, isRequired: Boolean): Boolean {
        // An empty ID passes unless it is required, so callers show "please enter" when empty and
        // "format error" otherwise.
        if (TextUtils.isEmpty(idCard)) {
            return !isRequired
        }
        // Only the layout of an 18-character ID is checked: a non-zero first digit, five digits, a
        // year starting 19 or 20, month 01–12, a day from 01–31, three digits, then a digit or
        // X/x. For example "110105199003071234" passes and "11010519901307123X" fails on month 13.
        val regIdCard =
            "^[1-9]\\d{5}(19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$"
        return Pattern.matches(regIdCard, idCard)
    }

    private fun getCompanyDepartmentFromDB(pkDepartment: String): String {
        // 转义单引号，避免拼接进查询语句时破坏语句
        val entity = SQLiteManager.queryRawOne(
            CompanyDepartmentsEntity::class.java,
            "WHERE PKCompanyDepartment = '${pkDepartment.replace("'", "''")}'"
        )
        // Throws if no department row matches pkDepartment.
        return entity!!.departmentName
    }

    private fun showCustomTimePicker() {
        var startTime = additionalData.rentStartDate
        var endTime = additionalData.rentEndDate
        val signDate = contractEntity.contractModel.contractDate
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            // 未设置租期时，默认从签约日起租一年
            val date = DateUtils.getDateShortFormat().parse(signDate)
            var calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.YEAR, 1)
            // Keeps only the first ten characters of signDate, dropping any time part; a shorter
            // string throws.
            startTime = signDate.substring(0, 10)
            endTime = DateUtils.getDateShortFormat().format(calendar.time)
        }
        val startDate = DateUtils.getDateShortFormat().parse(startTime)
        val endDate = DateUtils.getDateShortFormat().parse(endTime)

        // The selectable range is five years either side of DateUtils.getCalendar().
        val startCalendar = DateUtils.getCalendar()
        startCalendar.add(Calendar.YEAR, -5)
        val endCalendar = DateUtils.getCalendar()
        endCalendar.add(Calendar.YEAR, 5)

        val dialog =
            DoubleDateSelectDialog(
                requireActivity(),
                DateUtils.getDateShortFormat()
                    .format(startCalendar.time),
                DateUtils.getDateShortFormat()
                    .format(endCalendar.time),
                DateUtils.getDateShortFormat().format(startDate),
                DateUtils.getDateShortFormat().format(endDate)
            )
        // Writes the chosen range back before setRentDate() refreshes the display.
        dialog.setOnDateSelectFinished { start, end ->
            additionalData.rentStartDate = start
            additionalData.rentEndDate = end
            setRentDate()

        }

        dialog.limitTimeDuration = false
        if (!dialog.isShowing) {
            dialog.show()
        }
    }


    /**
     * 选择签约人后更新签约人、门店及签约任务执行人
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderStaffEvent(event: OrderStaff) {
        val pkUser = event.staffBean.pkUser
        val userName = event.staffBean.userName

        // Picking the current signer changes nothing and records no change description.
        if (pkUser == contractEntity.contractModel.getPKUser()) return

        view!!.findViewById<ContractItemEditorView>(R.id.mCvSignStaff).editText = userName

        // 更新签约人
        val oldUserName =
            OrganizationUtil.getUserNameByPKUserContainDelete(contractEntity.contractModel.getPKUser())
        val newUserName = OrganizationUtil.getUserNameByPKUserContainDelete(pkUser)
        // Recorded as "【签约人】old->new".
        contractEntity.signUserChangeDescription = "【签约人】$oldUserName->$newUserName"
        contractEntity.contractModel.setPKUser(pkUser)

        // 更新门店
        val companyDepartment = mViewModel.getCompanyNameFromPKUser(pkUser)
        view!!.findViewById<ContractItemEditorView>(R.id.mCvShop).editText = companyDepartment.departmentName
        contractEntity.contractModel.setPKDepartment(companyDepartment.pkCompanyDepartment)
        // Only the first sign task with no executor is filled; tasks that already have an executor
        // keep it.
        val signTask =
            contractEntity.dealTasks.firstOrNull { it.name == "签约" && TextUtils.isEmpty(it.pkUserExecutor) }
        signTask?.apply {
            pkUserExecutor = pkUser
            executor = userName
        }
    }

    /**
     * Must return true so EventBus delivers OrderStaff events to onOrderStaffEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(): EditContractInfoFragment {
            return EditContractInfoFragment()
        }
    }

    override fun getViewModel(): Class<EditContractInfoViewModel> {
        return EditContractInfoViewModel::class.java
    }
}
