/*
 * Wraps dial, SMS and contact actions for a phone number. callPhone and sendMessage build dial and
 * SMS intents and return early when the number is empty. callAndSendMessage offers both actions in
 * a bottom popup and routes the click by item id. The two save methods either write a new contact
 * straight into the contacts provider or open the system insert-or-edit screen.
 */
package com.dalvedor.module.sdk.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper

object PhoneUtil {

    @JvmStatic
    fun callPhone(context: Context, phoneNumber: String?) {
        if (TextUtils.isEmpty(phoneNumber)) return
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        context.startActivity(intent)
    }

    @JvmStatic
    fun sendMessage(context: Context, phoneNumber: String, msg: String?) {
        if (TextUtils.isEmpty(phoneNumber)) return
        val uri: Uri = Uri.parse("smsto:$phoneNumber")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra("sms_body", msg)
        context.startActivity(intent)
    }

    @JvmStatic
    fun callAndSendMessage(activity: Activity, agentPhoneNumber: String) {
        val popupWindowHelper = PopupWindowHelper(activity, PopupWindowHelper.Attached.BottomPop)
        popupWindowHelper.removeBottomTitle()
        popupWindowHelper.setViewContent(R.id.first_item, "电话呼叫")
        popupWindowHelper.setViewContent(R.id.last_item, "短信发送")
        popupWindowHelper.setTextColor(R.id.first_item, Color.RED)
        // The listener receives the id of the chosen item. The first item dials, and the last
        // opens the composer with a greeting.
        popupWindowHelper.setOnItemClickListener { view ->
            if (view == R.id.first_item) {
                callPhone(activity, agentPhoneNumber)
            } else if (view == R.id.last_item) {
                sendMessage(activity, agentPhoneNumber, "您好！")
            }
        }
        popupWindowHelper.showPopupBottom()
    }

    /** 保存到新通讯录联系人  */
    fun doSaveToContacts(activity: Activity, phone: String, name: String) {
        val resolver = activity.contentResolver
        val uri = Uri.parse("content://com.android.contacts/raw_contacts")
        val dateUri = Uri.parse("content://com.android.contacts/data")

        /** 保存联系人到手机本地 */
        /** 先拿到cursor 取最后一个联系人的id，新联系人id为其加一 */
        val cursor = resolver.query(uri, arrayOf("_id"), null, null, null)
        if (cursor == null) {
            // When no cursor is returned, nothing is inserted and only a warning toast is shown.
            ToastUtils.showWarnMsg(activity, "保存失败")
            return
        }
        try {
        val contactsId = if (cursor.moveToLast()) cursor.getInt(0) + 1 else 1
        // 先插入一行联系人
        var values = ContentValues()
        values.put("contact_id", contactsId)
        // The raw contact row goes in first so that the two data rows that follow have a contact
        // to attach to.
        resolver.insert(uri, values)
        /** 插入电话 */
        values = ContentValues()
        values.put("raw_contact_id", contactsId)
        values.put("mimetype", "vnd.android.cursor.item/phone_v2")
        values.put("data1", phone)
        resolver.insert(dateUri, values)
        /** 插入姓名 */
        values = ContentValues()
        values.put("raw_contact_id", contactsId)
        values.put("mimetype", "vnd.android.cursor.item/name")
        values.put("data1", name)
        resolver.insert(dateUri, values)
        // The cursor is closed after the inserts, or when any of them fails.
        } finally {
        cursor.close()
        }
        // This toast is reached only when the whole block finished without throwing.
        ToastUtils.showShortMsg(activity, "保存成功")
    }

    /** 保存到已有联系人 */
    fun doSaveToExistContact(context: Context, phone: String) {
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
        intent.type = "vnd.android.cursor.item/person"
        intent.type = "vnd.android.cursor.item/contact"
        // Each assignment replaces the previous one, so only the raw_contact type reaches the
        // intent.
        intent.type = "vnd.android.cursor.item/raw_contact"
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
        intent.putExtra(
            ContactsContract.Intents.Insert.PHONE_TYPE,
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK
        )
        context.startActivity(intent)
    }

    interface OnCheckNetResultListener {
        fun onCheckNetResult(result: Int)
    }
}
