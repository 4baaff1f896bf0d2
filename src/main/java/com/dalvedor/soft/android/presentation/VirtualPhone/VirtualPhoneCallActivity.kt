/*
 * Runs a dial-pad screen for placing calls through a server-side virtual phone line. A twelve-key
 * grid, a delete button and a contact picker all edit one shared number buffer that is shown in
 * tvPhone. Pressing call sends the buffer to getUserAvailStatus, which asks the server whether the
 * user may call and, by the returned status, either starts the call through bindSingle, opens an
 * apply or account screen, or shows a toast. The picker is reached only through the menu, after
 * EasyPermission grants contact access, and its result comes back in onActivityResult.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.provider.ContactsContract
import android.text.TextUtils
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.apis.virtual.bean.VirtualPhoneUserAvailInfo
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.VirtualPhone.view.adapter.VirtualPhoneCallAdapter
import com.google.gson.Gson
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import kotlinx.android.synthetic.main.activity_virtual_phone_call.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

@SuppressLint("NonConstantResourceId")
class VirtualPhoneCallActivity : BaseLoadingActivity() {
    companion object {
        /**
         * Request code handed to EasyPermission for the contact permission request.
         */
        private const val REQUEST_CONTACT_PERMISSION = 100
        /**
         * Request code for the contact picker; onActivityResult acts only on results with this
         * code.
         */
        private const val REQUEST_CUSTOMER_CONTACTS_CODE = 110
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_virtual_phone_call
    }

    /**
     * Stays null until initPermission runs; the menu click uses a safe call, so it does nothing
     * before that.
     */
    private var easyPermission: EasyPermission? = null
    private val adapter: VirtualPhoneCallAdapter = VirtualPhoneCallAdapter()
    /**
     * The number being dialed, shared by the keypad, the delete button and the contact picker, and
     * read when call is pressed.
     */
    private val phone = StringBuilder()

    /**
     * The list order is the key layout: the adapter position indexes straight into it, so position
     * 9 gives "*" and position 10 gives "0".
     */
    private val contents: List<String> = mutableListOf(
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "*",
        "0",
        "#"
    )

    override fun initView() {
        rvCall.adapter = adapter
        adapter.setNewData(contents)
        adapter.setOnItemClickListener { _, _, position ->
            val content = adapter.data[position]
            // Every key string is non-empty, so with this list each tap appends exactly one
            // character.
            if (!TextUtils.isEmpty(content)) {
                phone.append(content)
                tvPhone.text = phone.toString()
            }
        }
        // Builds the permission request before the menu listener below can use it.
        initPermission()
        title_bar.setOnMenuClickListener {
            easyPermission?.requestPermission()
        }
        ivCall.setOnShakeLessClickListener {
            // Takes a snapshot of the buffer at click time and passes it on as typed, including
            // when it is empty.
            val customPhone = this.phone.toString()

            getUserAvailStatus(customPhone)
        }
        ivDel.setOnClickListener {
            if (phone.isNotEmpty()) {
                // The guard keeps deleteCharAt from being called with index -1 on an empty buffer,
                // which would throw.
                this.phone.deleteCharAt(phone.length - 1)
            }
            tvPhone.text = phone.toString()
        }
    }

    private fun initPermission() {
        val perms = arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
        )
        val permissionAlertInfo = PermissionAlertInfo(
            "手机梵讯需要读取通讯录权限",
            "手机梵讯需要读取通讯录权限，以便您能够通过选择通讯录填写电话；拒绝或取消授权将影响以上功能，不影响使用其他服务"
        )

        // Asks for both contact permissions under one request code; only the access-granted
        // callback does extra work.
        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_CONTACT_PERMISSION)
            .mAlertInfo(permissionAlertInfo)
            .setAutoOpenAppDetails(true)
            .mPerms(*perms)
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    // Picking from the Phone content URI returns a URI to a phone-number row,
                    // which onActivityResult reads for its NUMBER column.
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                    startActivityForResult(intent, REQUEST_CUSTOMER_CONTACTS_CODE)
                }

                // This callback and the ones after it only call their super versions and add no
                // behaviour.
                override fun onPermissionsDismiss(
                    requestCode: Int, permissions: MutableList<String>
                ) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(
                    requestCode: Int, permissions: MutableList<String>
                ): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
    }

    private fun getUserAvailStatus(phone: String) {
        // Sends 1 when the user holds the CanUseCompanyBalance permission and 0 otherwise.
        val canUse =
            if (DalvedorPermission.hasPermission(PermissionType.CanUseCompanyBalance)) 1 else 0
        // The loading view is shown on subscribe and hidden on terminate, so it clears after both
        // success and error.
        ApiManager.getInstance().virtualPhoneRLServer.getUserAvailStatus(canUse)
            .compose(RxKtSchedulers.transform<NetBean<VirtualPhoneUserAvailInfo>>("HouseVirtualPhoneHandler"))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                // A failed response toasts the server message, if there is one.
                if (it.isOk) {
                    val userAvailInfo = it.data
                    // A successful response with no data shows nothing.
                    if (userAvailInfo != null) {
                        // Chooses the action from InfoStatus; values outside 0 to 5 match no
                        // branch and show nothing.
                        when (userAvailInfo.InfoStatus) {
                            0 -> {
                                // Mode1 holds the seat numbers to call from: null, empty or a
                                // single blank entry shows the bind-a-seat toast, one entry is
                                // used directly, and several open a picker.
                                val idNumberlist = userAvailInfo.Mode1
                                if (idNumberlist == null) {
                                    "请前往pc绑定坐席".toast()

                                } else {
                                    if (idNumberlist.isEmpty()) {
                                        "请前往pc绑定坐席".toast()
                                    } else if (idNumberlist.size == 1) {
                                        val idNumber = idNumberlist[0]
                                        if (TextUtils.isEmpty(idNumber)) {
                                            "请前往pc绑定坐席".toast()
                                        } else {
                                            bindSingle(idNumber, phone)
                                        }
                                    } else {
                                        // The chosen seat number is passed to bindSingle together
                                        // with the phone number captured at the click.
                                        CommonListDialog.create(this, idNumberlist.toMutableList()).apply {
                                            onSureClick = {
                                                bindSingle(it, phone)
                                            }
                                        }.show()
                                    }
                                }
                            }

                            1 -> {
                                // Status 1 opens the apply screen.
                                Launcher.enterVirtualPhoneApply()
                            }

                            2 -> {
                                // 公司账户被禁用
                                "公司账户被禁用".toast()
                            }
                            3 -> {
                                "没有有效的个人账号、坐席号".toast()
                            }
                            4 -> {
                                // Status 4 opens the account screen.
                                Launcher.enterVirtualPhoneAccount()
                            }

                            5 -> {
                                // Status 5 shows the server's own Message, or nothing when it is
                                // null.
                                userAvailInfo.Message?.toast()
                            }
                        }

                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnTerminate {
                hideLoading()
            }
            .subscribe(RxKtSchedulers.getObservable())

    }

    /**
     * Starts a call between seat number tepA and customer number tepB by posting a JSON object
     * such as
     * {"TelA":"seat","TelB":"13800000000","TelX":"","BusinessType":0,"PKObject":"","CustomerName":""};
     * the key order in the JSON follows HashMap iteration. The loading view wraps the request.
     */
    internal fun bindSingle(tepA: String, tepB: String) {
        val map: HashMap<String, Any> = hashMapOf()
        map["TelA"] = tepA
        map["TelB"] = tepB
        map["TelX"] = ""
        map["BusinessType"] = 0
        map["PKObject"] = ""
        map["CustomerName"] = ""
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = Gson().toJson(map).toRequestBody(mediaType)
        ApiManager.getInstance().virtualPhoneRLServer.callSinglePhone(body)
            .compose(RxKtSchedulers.transform("HouseVirtualPhoneHandler"))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                // Both outcomes end in the same one-button dialog; on failure the text includes
                // the server's msg.
                val message = if (it.isOk) {
                    "线路已接通，来电将在3-30秒内响起，请注意接听。\n\n" +
                            "注意：不要频繁对同一个客户尝试拨打，两次尝试间隔时间应保持在60秒以上。"
                } else {
                    "线路未能成功接通，原因是：" + it.msg + "\n\n请点击确定后，重新尝试。\n注意：1.不要频繁对同一个客户尝试拨打，尝试间隔时间应保持在60秒以上。\n2.该号码存在风险可能的原因，包括且不限于：有投诉历史的客户号码、最近已被平台频繁呼叫过的号码、特殊靓号等。"
                }

                // Passes an empty string as the first button label and "确定" as the second.
                CommonDoubleDialog.create(
                    this, "提示", message, "", "确定"
                ).show()

            }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        // Results with other request codes are ignored here.
        if (requestCode == REQUEST_CUSTOMER_CONTACTS_CODE) {
            // When the result carries no URI, the null check below leaves the number unchanged.
            val uri = result?.data
            if (uri != null) {
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // getColumnIndex returns -1 when the row has no NUMBER column, and the
                        // check below skips reading in that case.
                        val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        if (phoneIndex != -1) {
                            val phone = cursor.getString(phoneIndex)
                            if (phone.isNotEmpty()) {
                                // A picked number replaces the whole buffer instead of being
                                // appended to it.
                                this.phone.clear()
                                this.phone.append(phone)
                                tvPhone.text = this.phone.toString()
                            }
                        }
                        cursor.close()
                    }
                }
            }
        }
    }
}
