/*
 * Shows one entrust record as a read-only form, loaded by the record ID passed in the launch
 * Intent. initView requests the detail, and the observer in createObserver stores the result in
 * houseEntrust. It then checks whether the user may view the record: if so, initData fills every
 * row, and if not, a dialog closes the screen. The title-bar menu uses the stored record and the
 * permissions to decide whether editing is offered, then routes each item to another screen. A
 * RefreshDelegateEvent requests the detail again, and the same observer handles the result.
 */
package com.dalvedor.module.biz.house.delegate.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.addedit.EditPermissionHelper
import com.dalvedor.module.biz.house.databinding.ActivityDelegateAddEditBinding
import com.dalvedor.module.biz.house.delegate.HouseEntrust
import com.dalvedor.module.biz.house.delegate.RefreshDelegateEvent
import com.dalvedor.module.biz.house.delegate.viewmodel.DelegateViewModel
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.view.DelegateOperatePopupWindow
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.extensions.canEditable
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.EntrustRequiredFieldsEntity
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 委托模块：委托详情页
 */
class DelegateDetailActivity : BaseVmVbActivity<DelegateViewModel, ActivityDelegateAddEditBinding>() {

    /**
     * Assigned only when the detail LiveData emits; the approval row relies on the detail having
     * loaded first, and menu clicks are ignored until it has.
     */
    private lateinit var houseEntrust: HouseEntrust

    /**
     * Filled from the Intent extra of the same key. enterActivity writes exactly these four keys,
     * so renaming one side breaks the link.
     */
    @BundleParams("houseEntrustRecordID")
    private var houseEntrustRecordID = 0

    /**
     * Defaults to 1 when no extra is given. The observer converts it with HouseType.valueOf under
     * a local name that shadows this field.
     */
    @BundleParams("houseType")
    private val houseType = 1

    @BundleParams("houseDealModel")
    private val houseDealModel = HouseDealModel()

    @BundleParams("shareTitle")
    private val shareTitle = ""

    /**
     * Read lazily from the company settings and may be null. Each required flag below is compared
     * with 1, so a null setting or a missing field makes that image group optional.
     */
    private val entrustRequiredFields: EntrustRequiredFieldsEntity? by lazy {
        CompanySettings.getInstance().commonSetting.EntrustRequiredFields
    }

    companion object {

        //请求码，用来标识多张图片选择
        private const val REQUEST_IMAGE_1 = 1
        private const val REQUEST_IMAGE_2 = 2
        private const val REQUEST_IMAGE_3 = 3
        private const val REQUEST_IMAGE_4 = 4

        /**
         * 启动详情
         */
        fun enterActivity(context: Context, houseEntrustRecordID: Int, houseType: Int, houseDealModel: HouseDealModel, shareTitle: String) {
            val intent = Intent(context, DelegateDetailActivity::class.java)
            intent.putExtra("houseEntrustRecordID", houseEntrustRecordID)
            intent.putExtra("houseType", houseType)
            intent.putExtra("houseDealModel", houseDealModel)
            intent.putExtra("shareTitle", shareTitle)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setTitleText("委托详情")
        mViewBind.titleBar.setMenuImageResource(R.drawable.module_sdk_ic_more_dot_black)
        // Only starts the load. All rendering waits for houseEntrustDetailLiveData in
        // createObserver.
        mViewModel.getHouseEntrustDetail(houseEntrustRecordID)
    }

    override fun createObserver() {
        mViewModel.houseEntrustDetailLiveData.observe(this) { it ->
            houseEntrust = it
            val houseType = HouseType.valueOf(houseType)
            val audit = EditPermissionHelper(
                houseType, houseDealModel,
                RelatedInfoModel()
            ).canHouseApproval()
            // Viewing is allowed with delegate-management permission over the house owner, or when
            // the current user is the entrust user. The menu's edit check compares the house owner
            // instead.
            val relation = DalvedorPermission.hasPermission(
                PermissionType.ManageDelegate,
                houseDealModel.pkUserOwner
            ) || houseEntrust.pkEntrust == Session.getPKUser()
            // Either check alone is enough. Otherwise the dialog cannot be cancelled, and its only
            // button finishes the activity, so the empty form is never usable.
            if (audit || relation) {
                initData()
            } else {
                DalvedorMaterialDialog.Builder(this).content("对不起，您没有查看的权限！")
                    .isCancelable(false)
                    .negative(
                        "好的"
                    ) { dialog ->
                        dialog.dismiss()
                        finish()
                    }
                    .build()
                    .show()
            }
        }
    }

    private fun initData() {
        // Only 0 means rent. Any other value, such as 1 or 2, is shown as sale.
        mViewBind.rsvBusinessType.setValue(if (houseEntrust.businessType == 0) "租房" else "售房")
        mViewBind.rsvBusinessType.setArrowVisible(false)
        mViewBind.rsvDelegateType.setValue(InfoHandler.delegateText(houseEntrust.entrustType))
        mViewBind.rsvDelegateType.setArrowVisible(false)
        // Keeps only the first ten characters of the start date. The end date below gets the same
        // cut only when it is not empty, and an empty one shows blank.
        mViewBind.rsvDelegateStartTime.setValue(houseEntrust.entrustStartDate.substring(0, 10))
        mViewBind.rsvDelegateStartTime.setArrowVisible(false)
        mViewBind.tvDelegateEndTime.text =
            if (TextUtils.isEmpty(houseEntrust.entrustEndDate)) "" else houseEntrust.entrustEndDate.substring(
                0,
                10
            )
        mViewBind.ivDelegateEndTimeArrow.visibility = View.GONE
        // The lookup also covers deleted users. An unknown key leaves the row blank.
        mViewBind.rsvDelegateUser.setValue(UserModel.queryUserByPkUserContainsDelete(houseEntrust.pkEntrust)?.userName ?: "")
        mViewBind.rsvDelegateUser.setArrowVisible(false)
        mViewBind.rsvDelegateNumber.setValue(if (TextUtils.isEmpty(houseEntrust.entrustNumber)) "" else houseEntrust.entrustNumber)
        mViewBind.rsvDelegateNumber.etRowInputValue.canEditable = false

        // The menu handler reads the same approval setting again with the same key. A missing
        // setting counts as disabled.
        val enableEntrustApprove = SendSystemMessageToUser.queryApproval(19)?.enabled ?: false

        // Shown only when approval is enabled and the record has a positive approvalID. This also
        // keeps the click handler from opening approval ID 0 or below.
        mViewBind.rsvDelegateApproval.visibility = if (enableEntrustApprove && houseEntrust.approvalID > 0) View.VISIBLE else View.GONE
        // Status 0 sets only the hint and leaves the value empty. Any status other than -1, 0 or 1
        // leaves the row untouched.
        when (houseEntrust.approveStatus) {
            -1 -> mViewBind.rsvDelegateApproval.setValue("无效")
            0 -> mViewBind.rsvDelegateApproval.setHint("待审批")
            1 -> mViewBind.rsvDelegateApproval.setValue("有效")
        }

        //显示图片样式
        mViewBind.imageCollector1.setParams(REQUEST_IMAGE_1, "委托书", houseEntrust.entrustFiles.filter { it.fileCategory == 2 }
            .map { it.fileUrl }.toMutableList().apply {
                if (isEmpty()) {
                    add("placeholder")
                }
            }, entrustRequiredFields?.Book == 1, 1, 9)
        mViewBind.imageCollector2.setParams(REQUEST_IMAGE_2, "身份证", houseEntrust.entrustFiles.filter { it.fileCategory == 1 }
            .map { it.fileUrl }.toMutableList().apply {
                if (isEmpty()) {
                    add("placeholder")
                }
            }, entrustRequiredFields?.IDCard == 1, 1)
        mViewBind.imageCollector3.setParams(REQUEST_IMAGE_3, "房产证", houseEntrust.entrustFiles.filter { it.fileCategory == 3 }
            .map { it.fileUrl }.toMutableList().apply {
                if (isEmpty()) {
                    add("placeholder")
                }
            }, entrustRequiredFields?.Ownership == 1, 1)
        mViewBind.imageCollector4.setParams(
            REQUEST_IMAGE_4, "其他", houseEntrust.entrustFiles.filter { it.fileCategory == 0 }
                .map { it.fileUrl }.toMutableList().apply {
                    if (isEmpty()) {
                        add("placeholder")
                    }
                }, false, 1
        )

        mViewBind.etDescription.setText(houseEntrust.description)
        mViewBind.etDescription.canEditable = false
        mViewBind.tvSure.visibility = View.GONE // 这个界面的【确定】按钮是不显示的
    }

    override fun initEvent() {
        with(mViewBind) {
            // Opens the approval linked to the loaded record. The row is visible only after
            // initData has run with a positive approvalID.
            rsvDelegateApproval.setOnShakeLessClickListener {
                Launcher.enterApprovalDetail(houseEntrust.approvalID, "")
            }

            titleBar.setOnMenuClickListener {
                // Tapped before the detail arrives, the menu does nothing, because the code below
                // reads houseEntrust.
                if (!::houseEntrust.isInitialized) return@setOnMenuClickListener
                val delegateApproval = SendSystemMessageToUser.queryApproval(19)?.enabled ?: false
                //无审批流或者待审批时可以编辑
                val isApprovalPass = if (delegateApproval) houseEntrust.approveStatus == 0 else true
                //有委托管理权限或房源所属人可以编辑
                val isUpdate = DalvedorPermission.hasPermission(
                    PermissionType.ManageDelegate,
                    houseDealModel.pkUserOwner
                ) || houseDealModel.pkUserOwner == Session.getPKUser()
                // Both conditions must hold. For example, pending status with no permission and a
                // different owner gives false, and the popup is built with editing off.
                val canEdit = isApprovalPass && isUpdate
                // The popup is anchored to the menu icon, and the code asserts that the icon is
                // non-null.
                DelegateOperatePopupWindow(this@DelegateDetailActivity, canEdit).show(
                    titleBar.getMenuImageView()!!
                ) { label: Int ->
                    //按菜单项下标处理
                    when (label) {
                        // Items 0 and 1 both open DelegateEditActivity with the current record and
                        // differ only in the boolean passed. Item 2 opens the data screen for the
                        // record's house.
                        0 -> {
                            DelegateEditActivity.startActivity(this@DelegateDetailActivity, false, houseEntrust)
                        }
                        1 -> {
                            DelegateEditActivity.startActivity(this@DelegateDetailActivity, true, houseEntrust)
                        }
                        2 -> {
                            DelegateDataActivity.enterActivity(this@DelegateDetailActivity, houseEntrust.pkHouse, shareTitle)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning true opts this activity into the base class's EventBus handling, which refresh
     * depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread, since its result updates the UI. Any RefreshDelegateEvent reloads
     * by the same record ID, whatever the event holds, and the observer then re-checks permission
     * and refills the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(bean: RefreshDelegateEvent) {
        mViewModel.getHouseEntrustDetail(houseEntrustRecordID)
    }
}
