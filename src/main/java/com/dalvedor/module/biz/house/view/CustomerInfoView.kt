/*
 * Compound view that shows and edits a house owner's name, phone and notes, inflating its layout
 * into itself at construction. The name row's menu asks for contact permissions, and only when
 * they are granted does it open the system contact picker. The host Activity must forward its
 * results to onActivityResult, which fills in either the name and phone or the notes.
 * initCustomerInfo should run before getCustomerInfo, because it sets the edit rights and the
 * approval rules that decide whether the typed phone is kept.
 */
package com.dalvedor.module.biz.house.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalvedor.module.biz.house.databinding.LayoutCustomerInfoViewBinding
import com.dalvedor.module.sdk.domain.model.HouseCustomerModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.contact.ContactManager
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.toast
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

/**
 * @desc：业主信息的View
 */
class CustomerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Built once in initPermission during init; it is null only before that runs, and the menu
     * click safely does nothing then.
     */
    private var easyPermission: EasyPermission? = null
    private val contactManager = ContactManager()
    private lateinit var mBinding: LayoutCustomerInfoViewBinding

    /**
     * getCustomerInfo mutates and returns this same instance, so the caller and this view share
     * one model object.
     */
    private var customerInfo = HouseCustomerModel() // 业主对象
    /**
     * Starts as true, so if initCustomerInfo is never called, getCustomerInfo still encodes the
     * phone typed into the row.
     */
    private var canEditCustomer = true // 是否有修改业主的权限

    /**
     * Called when the phone row is tapped while approval is required and modifier is not 3, so the
     * host can start the approval flow instead.
     */
    var callBack: (() -> Unit)? = null

    /**
     * Inflation must come first, because initPermission and the click listeners below all use
     * mBinding.
     */
    init {
        mBinding = LayoutCustomerInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

        initPermission()

        mBinding.rowInputCustomerName.setOnMenuClickListener { easyPermission?.requestPermission() }
        mBinding.rowInputCustomerAttention.setOnViewClickListener {
            // Needs the view's context to be an Activity; the edited text comes back under
            // REQUEST_CUSTOMER_DESCRIPTION in the "comment" extra.
            LauncherNew.enterCommentDetail(
                context as Activity,
                "业主注意事项",
                mBinding.rowInputCustomerAttention.getValue(),
                "请填写业主注意事项",
                canEditCustomer,
                REQUEST_CUSTOMER_DESCRIPTION
            )
        }
    }

    /**
     * 初始化通讯录权限请求
     */
    private fun initPermission() {
        // Read and write contact permissions are requested together in one request.
        val mPerms: Array<String> = arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
        )
        easyPermission =
            EasyPermission.build()
                .mRequestCode(REQUEST_CONTACT_PERMISSION)
                .mAlertInfo(
                    PermissionAlertInfo(
                        "手机梵讯需要读取通讯录权限",
                        "手机梵讯需要读取通讯录权限，以便您能够通过选择通讯录填写电话；拒绝或取消授权将影响以上功能，不影响使用其他服务"
                    )
                )
                .setAutoOpenAppDetails(true)
                .mPerms(
                    *mPerms
                )
                .mResult(object : EasyPermissionResult() {
                    override fun onPermissionsAccess(requestCode: Int) {
                        super.onPermissionsAccess(requestCode)
                        // The picker result goes to the Activity, which must pass it to
                        // onActivityResult with REQUEST_CHOOSE_CONTACT.
                        val intent1 = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                        (context as Activity).startActivityForResult(intent1, REQUEST_CHOOSE_CONTACT)
                    }

                    override fun onPermissionsDismiss(
                        requestCode: Int,
                        permissions: MutableList<String>
                    ) {
                        super.onPermissionsDismiss(requestCode, permissions)
                    }

                    override fun onDismissAsk(
                        requestCode: Int,
                        permissions: MutableList<String>
                    ): Boolean {
                        return super.onDismissAsk(requestCode, permissions)
                    }

                    override fun openAppDetails() {
                        super.openAppDetails()
                    }
                })


    }


    /**
     * 初始化view
     */
    fun initCustomerInfo(
        model: HouseCustomerModel,
        houseDealModel: HouseDealModel,
        isApproval : Boolean
    ) {
        this.customerInfo = model
        mBinding.run {
            // 是否有修改业主的权限
            canEditCustomer = DalvedorPermissionHelper.canEditCustomerInfo(houseDealModel.modifier, houseDealModel.pkUserOwner)
            rowInputCustomerName.canInput(canEditCustomer)
            // When editing is locked, tapping the name only shows a toast.
            rowInputCustomerName.setOnInputClickListener {
                if (!canEditCustomer) {
                    "暂无修改业主信息权限".toast()
                }
            }
            // 如果需要审批，业主手机号不能进行编辑，否则可以编辑
            val entity = SendSystemMessageToUser.queryApproval(1)
            val needApproval = entity?.enabled ?: false
            // For example, an editor with no pending approval and approval enabled gets false when
            // modifier is 2 and true when it is 3. The same flag also shows the contact-picker
            // menu on the name row.
            var canInputPhone = canEditCustomer && !isApproval && (!needApproval || houseDealModel.modifier == 3)
            rowInputCustomerName.showMenu(canInputPhone)
            rowInputCustomerPhone.canInput(canInputPhone)
            // Checks run in order: edit rights, then a pending approval, then the approval
            // requirement, and only the last one reaches callBack.
            rowInputCustomerPhone.setOnInputClickListener {
                if(!canEditCustomer){
                    "暂无修改业主信息权限".toast()
                    return@setOnInputClickListener
                }
                if(isApproval){
                    "业主电话变更正在审批中，无法修改".toast()
                    return@setOnInputClickListener
                }
                if(needApproval && houseDealModel.modifier != 3){
                    callBack?.invoke()
                }
            }


            rowInputCustomerName.setValue(model.customerName)
            // The phone is stored encoded and decoded only for display.
            rowInputCustomerPhone.setValue(EncodeUtils.decodeString(model.cellphone))
            rowInputCustomerAttention.setValue(model.description)
            // The rows are expanded only when both the name and the phone are empty; otherwise
            // they stay folded behind the see button.
            val isShow = if (TextUtils.isEmpty(model.customerName) && TextUtils.isEmpty(model.cellphone)) {
                true
            } else {
                false
            }
            showCustomerInfo(isShow)
        }
    }

    /**
     * 设置业主信息并刷新view
     */
    fun setCustomerInfo(model: HouseCustomerModel) {
        this.customerInfo = model
        mBinding.run {
            rowInputCustomerName.setValue(model.customerName)
            rowInputCustomerPhone.setValue(EncodeUtils.decodeString(model.cellphone))
            rowInputCustomerAttention.setValue(model.description)
        }
    }

    /**
     * 设置是否必填
     */
    fun setRequired(required: Boolean) {
        mBinding.run {
            rowInputCustomerName.fieldRequired(required)
            rowInputCustomerPhone.fieldRequired(required)
        }
    }

    /**
     * 是否显示内容或者显示隐藏按钮
     */
    fun showCustomerInfo(show: Boolean) {
        mBinding.run {
            // Exactly one of the two blocks is visible at a time.
            llSeeCustomer.visibility = if (show) View.GONE else View.VISIBLE
            llCustomerInfo.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * The host decides what the see button and the info title do when clicked.
     */
    fun setOnViewClickListener(seeListener: OnClickListener, customerListener: OnClickListener) {
        mBinding.run {
            tvSeeCustomer.setOnClickListener(seeListener)
            tvCustomerInfo.setOnClickListener(customerListener)
        }
    }

    /**
     * 获取业主信息
     */
    fun getCustomerInfo(): HouseCustomerModel {
        val customerName = mBinding.rowInputCustomerName.getValue()
        // Without edit rights, the stored encoded phone is kept and whatever the row shows is
        // ignored. The comparison below uses the encoded form.
        val customerPhone = if (canEditCustomer) EncodeUtils.encodeString(mBinding.rowInputCustomerPhone.getValue()) else customerInfo.cellphone
        val desc = mBinding.rowInputCustomerAttention.getValue()

        // The updater is stamped only on a real change; for example, the same name and notes with
        // a new phone still set pkUserUpdater.
        if (customerName != customerInfo.customerName ||
            customerPhone != customerInfo.cellphone ||
            desc != customerInfo.description
        ) {
            customerInfo.pkUserUpdater = Session.getPKUser()
        }

        customerInfo.customerName = customerName
        customerInfo.cellphone = customerPhone
        customerInfo.description = desc
        return customerInfo
    }

    /**
     * The host Activity must call this from its own onActivityResult. resultCode is not checked,
     * so only the request code picks the branch.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        when (requestCode) {
            REQUEST_CHOOSE_CONTACT -> {
                //从通讯录选择联系人
                val fooContact = contactManager.getData(context, data) ?: return
                // A contact with several numbers puts all of them, joined by commas, into the
                // phone row.
                val phones = fooContact.phone.joinToString(",")
                mBinding.run {
                rowInputCustomerName.setValue(fooContact.name)
                rowInputCustomerPhone.setValue(phones)
                }
            }

            REQUEST_CUSTOMER_DESCRIPTION -> {
                // If the extra is missing, the notes are cleared to an empty string.
                val desc = data.getStringExtra("comment") ?: ""
                mBinding.run {
                    rowInputCustomerAttention.setValue(desc)
                }
            }
        }
    }

    companion object {
        /**
         * REQUEST_CONTACT_PERMISSION goes to the permission library, while the other two codes are
         * matched in onActivityResult.
         */
        private const val REQUEST_CHOOSE_CONTACT = 2
        private const val REQUEST_CONTACT_PERMISSION = 100     //通讯录权限请求码

        private const val REQUEST_CUSTOMER_DESCRIPTION = 22//业主注意事项页面回调
    }
}
