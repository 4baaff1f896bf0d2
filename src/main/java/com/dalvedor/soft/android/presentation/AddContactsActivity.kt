/*
 * Shows a contact's name, job title and phone number from the launching intent. Tapping the number
 * hands it to PhoneUtil.callAndSendMessage, and the save button opens a three-item list dialog
 * that builds a system contacts intent from the same three values. initView must run before
 * initData and initEvent, because both use the views through !! and would throw if the lookups had
 * not happened.
 */
package com.dalvedor.soft.android.presentation

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dalvedor.module.sdk.ui.DalvedorListDialog
import com.dalvedor.module.sdk.utils.PhoneUtil
import com.dalvedor.soft.android.Application.BaseLazyActivity

class AddContactsActivity : BaseLazyActivity() {
    private var mIvHead: ImageView? = null
    private var mTvName: TextView? = null
    private var mTvPosition: TextView? = null
    private var mTvPhone: TextView? = null
    private var mBtnSave: Button? = null
    /**
     * Filled from the NAME, TITLE and PHONE extras in initData. Each is null when its extra is
     * absent and is passed unchanged into the contacts intents.
     */
    internal var name: String? = null
    internal var title: String? = null
    internal var phone: String? = null
    override fun getLayoutId(): Int = R.layout.activity_add_contacts

    override fun initView() {
        mIvHead = findViewById<View>(com.dalvedor.soft.android.Presentation.R.id.iv_head) as ImageView
        mTvName = findViewById<View>(R.id.tv_name) as TextView
        mTvPosition = findViewById<View>(R.id.tv_position) as TextView
        mTvPhone = findViewById<View>(R.id.tv_phone) as TextView
        mBtnSave = findViewById<View>(R.id.btn_save) as Button
    }

    override fun initData(savedInstanceState: Bundle?) {
        name = intent.getStringExtra("NAME")
        title = intent.getStringExtra("TITLE")
        phone = intent.getStringExtra("PHONE")
        // A null string leaves the TextView blank rather than failing.
        mTvName!!.setText(name)
        mTvPosition!!.setText(title)
        mTvPhone!!.setText(phone)
    }

    override fun initEvent() {
        // Reads the number from the view when the tap happens, not from the phone field, so it
        // uses whatever the view is showing then.
        mTvPhone!!.setOnClickListener { PhoneUtil.callAndSendMessage(this@AddContactsActivity, mTvPhone!!.text.toString()) }
        mBtnSave!!.setOnClickListener {
            // Positions 0 and 1 match the two when branches below. Position 2, the cancel item,
            // matches no branch and only dismisses the dialog.
            val items = listOf<CharSequence>("创建新联系人", "添加到现有联系人", "取消")
            DalvedorListDialog(this@AddContactsActivity, items) { materialDialog, _, _, position ->
                when (position) {
                    0 -> {
                        // ACTION_INSERT on the contacts URI opens a new-contact editor already
                        // filled with the extras below.
                        val it = Intent(Intent.ACTION_INSERT)
                        it.setData(ContactsContract.Contacts.CONTENT_URI)
                        // 指定名字
                        it.putExtra(ContactsContract.Intents.Insert.NAME, name)
                        // 指定职位
                        it.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, title)
                        // 指定电话
                        it.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
                        startActivity(it)
                    }
                    1 -> {
                        // ACTION_INSERT_OR_EDIT lets the user pick an existing contact to merge
                        // the extras into, or create a new one.
                        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
                        // Each type assignment replaces the one before it, so the intent goes out
                        // with only the raw-contact item type.
                        intent.type = "vnd.android.cursor.item/person"
                        intent.type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
                        intent.type = ContactsContract.RawContacts.CONTENT_ITEM_TYPE
                        // 姓名
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                        // 电话
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
                        // 职位
                        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, title)
                        startActivity(intent)
                    }
                }
                // Runs after every choice, including cancel.
                materialDialog.dismiss()
            }
        }
    }
}
