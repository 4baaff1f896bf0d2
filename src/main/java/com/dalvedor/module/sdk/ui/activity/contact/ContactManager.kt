/*
 * Turns the result Intent of a contact pick into a name plus phone numbers using two content
 * resolver queries. The first query reads the contact row behind the returned URI for its ID and
 * display name. The second reads every phone row whose contact ID matches.
 */
package com.dalvedor.module.sdk.ui.activity.contact

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract

/**
 * 读取从系统通讯录选中的联系人：姓名和全部电话号码
 */
class ContactManager {

    class Contact(val name: String, val phone: List<String>)

    // data 为选择联系人界面返回的 Intent，读不到时返回 null
    fun getData(context: Context, data: Intent?): Contact? {
        val uri = data?.data ?: return null
        val resolver = context.contentResolver
        var id: String? = null
        var name = ""
        resolver.query(uri, arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) {
                id = it.getString(0)
                name = it.getString(1) ?: ""
            }
        }
        /**
         * Without a contact row there is no ID to match phones against, so the whole result is
         * null. A contact that is found but has no phones still gives an empty list.
         */
        val contactId = id ?: return null
        val phones = ArrayList<String>()
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(contactId), null
        )?.use {
            // 去掉号码中的空格和横线
            while (it.moveToNext()) it.getString(0)?.let { number -> phones.add(number.replace(Regex("[\\s-]"), "")) }
        }
        return Contact(name, phones)
    }
}
