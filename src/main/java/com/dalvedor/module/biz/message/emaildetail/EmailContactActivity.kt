/*
 * Lets the user pick email contacts grouped by shop and returns them to the caller. Contacts can
 * be filtered by search, checked one group at a time or all at once. initData registers with
 * EventBus, sets the title from type and loads contacts through the view model. Each non-null
 * result is stored in list and passed through searchContract, which builds contractList, applies
 * the preset names and refreshes the adapter. onContactCheckEvent rebuilds checkedList from all of
 * list, but takes the count and select-all state from contractList only; the confirm button
 * returns checkedList under "contactList".
 */
package com.dalvedor.module.biz.message.emaildetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.emaildetail.adapter.ContactShopAdapter
import com.dalvedor.module.biz.message.emaildetail.entity.CheckedContactBean
import com.dalvedor.module.biz.message.emaildetail.entity.ContactCheckEvent
import com.dalvedor.module.biz.message.emaildetail.entity.EmailContactEntity
import com.dalvedor.module.biz.message.emaildetail.viewmodel.EmailContactViewModel
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 联系人
 */
class EmailContactActivity : BaseVMActivity<EmailContactViewModel>() {

    companion object {
        /**
         * requestCode is also sent as the "type" extra, so it picks the title: 1 for receivers, 2
         * for copy, and any other value leaves the title unchanged.
         */
        fun entryActivity(activity: Activity, checkedName: ArrayList<String>, requestCode: Int) {
            val intent = Intent(activity, EmailContactActivity::class.java)
            intent.putExtra("checkedName", checkedName)
            intent.putExtra("type", requestCode)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val contractList: MutableList<EmailContactEntity> = ArrayList()
    /**
     * Rebuilt from the whole of list on every check event, so contacts hidden by the current
     * search stay selected.
     */
    private val checkedList: ArrayList<CheckedContactBean> = arrayListOf()
    private val checkedName: ArrayList<String> by lazy {
        // Read on first use, in initCheckedName; the cast expects the ArrayList passed by
        // entryActivity.
        intent.getSerializableExtra("checkedName") as ArrayList<String>
    }
    private val type by lazy {
        intent.getIntExtra("type", 1)
    }
    /**
     * The full, unfiltered contact data; it is set only when the view model delivers a non-null
     * value.
     */
    private lateinit var list: List<EmailContactEntity>

    override fun getViewModel(): Class<EmailContactViewModel> {
        return EmailContactViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.module_message_activity_email_contact
    }

    private lateinit var mAdapter: ContactShopAdapter

    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        when (type) {
            1 ->
                findViewById<TitleBar>(R.id.titleBar).setTitleText(R.string.module_message_label_email_choose_receive)

            2 ->
                findViewById<TitleBar>(R.id.titleBar).setTitleText(R.string.module_message_label_email_choose_copy)
        }
        // The dialog is dismissed on the first emission, even when that value is null.
        val dialog = DalvedorLoadingDialog.create(this).apply { show() }
        mViewModel.getEmailContact()
        mViewModel.contactLiveData.observe(this) { it ->
            dialog.dismiss()
            if (it != null) {
                list = it
                searchContract()
            }
        }
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.mRvChoose).apply {
            layoutManager = LinearLayoutManager(this@EmailContactActivity)
            mAdapter = ContactShopAdapter()
            adapter = mAdapter
        }
        // By the time the click listener runs, the click has already toggled the box, so isChecked
        // is the new state to apply.
        findViewById<CheckBox>(R.id.mCbAll).setOnClickListener {
            selectContactAll(findViewById<CheckBox>(R.id.mCbAll).isChecked)
        }
        findViewById<TextView>(R.id.mTvSure).setOnClickListener {
            val intent = Intent()
            intent.putExtra("contactList", checkedList)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs the search on every edit; empty text restores the full list in
                // searchContract.
                findViewById<ImageView>(R.id.ivDelete).visibility =
                    if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
                searchContract(s.toString())
            }

        })
        // The action is not checked, so ENTER on both key down and key up hides the keyboard and
        // reruns the search. Returning false leaves the event unconsumed.
        findViewById<EditText>(R.id.etSearch)
            .setOnKeyListener { v, i, _ ->
                when (i) {
                    KeyEvent.KEYCODE_ENTER -> {
                        KeyBoardUtils.hideSoftKeyboard(this, v)
                        searchContract(findViewById<EditText>(R.id.etSearch).text.toString())
                    }
                    else -> {}
                }
                false
            }
        findViewById<ImageView>(R.id.ivDelete).setOnShakeLessClickListener {
            // Setting empty text fires afterTextChanged, which hides this icon and shows every
            // group again.
            findViewById<EditText>(R.id.etSearch).setText("")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun searchContract(text: String = "") {
        // contractList holds only the groups visible for the current search. Select-all and the
        // count cover only these.
        contractList.clear()
        if (TextUtils.isEmpty(text)) contractList.addAll(list)
        else {
            // A group is copied into a new EmailContactEntity that holds the same ContactBean
            // objects, so checks made in the filtered view also change the beans in list.
            list.forEach {
                val shopInfos = ArrayList<EmailContactEntity.ContactBean>()
                it.shopInfo.forEach { info ->
                    if (info.label.contains(text) || info.cellphone.contains(text)) {
                        shopInfos.add(info)
                    }
                }
                if (shopInfos.isNotEmpty()) contractList.add(EmailContactEntity(it.shopName, shopInfos))
            }
        }
        initCheckedName(contractList)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initCheckedName(contractLis: List<EmailContactEntity>) {
        // This only ever sets flags to true and matches by label. checkedName is emptied afterwards,
        // so the preset selection applies only on the first search.
        contractLis.forEach {
            var count = 0
            it.shopInfo.forEach { info ->
                if (checkedName.contains(info.label)) {
                    info.isCheck = true
                    count++
                }
            }
            // The group is marked checked when every contact in it matched. A group with no
            // contacts has 0 == 0, so it is marked too.
            if (count == it.shopInfo.size) {
                it.isCheck = true
            }
        }
        checkedName.clear()
        mAdapter.setData(contractLis)
        // Called directly rather than posted, to refresh the count and select-all box right after
        // the data changes.
        onContactCheckEvent(ContactCheckEvent())
    }

    private fun selectContactAll(nowCheck: Boolean) {
        contractList.forEach {
            it.isCheck = nowCheck
            it.shopInfo.forEach { info -> info.isCheck = nowCheck }
        }
        // Redraws rows, since both group flags and contact flags changed.
        mAdapter.notifyDataSetChanged()
        onContactCheckEvent(ContactCheckEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactCheckEvent(event: ContactCheckEvent) {//选中联系人事件回调
        var checkCount = 0
        var totalCount = 0
        checkedList.clear()
        // Guarded because an event can arrive before the first load has set list.
        if (::list.isInitialized) list.forEach {
            it.shopInfo.forEach { shop ->
                if (shop.isCheck) checkedList.add(CheckedContactBean(shop.pkUser, shop.label))
            }
        }
        contractList.forEach {
            it.shopInfo.forEach { shop ->
                if (shop.isCheck) {
                    checkCount++
                }
                totalCount++
            }
        }
        findViewById<TextView>(R.id.mTvSure).text = String.format("确定(%d)", checkCount)
        // For example, 3 checked out of 3 visible checks the box. An empty search result gives 0
        // == 0, which also shows it checked.
        findViewById<CheckBox>(R.id.mCbAll).isChecked = checkCount == totalCount
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration done in initData.
        EventBus.getDefault().unregister(this)
    }

}
