/*
 * Recharge screen for a virtual phone account. On start it loads the amount options from the
 * server, shows them in the list and writes the first price into the amount field. Every edit of
 * that field, whether typed or set from a tapped option, asks the server for the matching gift and
 * shows it in tvGift, with latestGiftAmount making sure only the newest reply is shown. The charge
 * button checks the amount, builds a CreateOrderReq from the session ids, the amount and the shown
 * gift, and on success opens the returned pay URL and closes this screen.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.ui.shapeview.ShapeEditText
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.VirtualPhone.adapter.VirtualPhonePayItemAdapter
import com.dalvedor.soft.android.presentation.VirtualPhone.net.VirtualPhoneApi
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.CreateOrderReq

class VirtualPhonePayActivity : BaseLoadingActivity() {

    /**
     * Taken from the launch intent in initView; it picks the header label and is sent with the
     * order.
     */
    private var accountType = 1
    private val adapter = VirtualPhonePayItemAdapter()
    /**
     * Amount of the most recent gift request. Typing 1, 10 and then 100 sends three requests, and
     * only the reply for 100 may update tvGift.
     */
    private var latestGiftAmount = 0

    companion object {
        private const val EXTRA_ACCOUNT_TYPE = "amountType"
        /**
         * Callers pass the account type here; initView reads it back under the same key.
         */
        fun enterActivity(context: Context, accountType: Int) {
            Intent(context, VirtualPhonePayActivity::class.java).run {
                putExtra(EXTRA_ACCOUNT_TYPE, accountType)
                context.startActivity(this)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        getVirtualPhonePackageAndAmountSettings()
    }

    override fun initView() {
        // A missing extra falls back to 1, matching the field's initial value.
        accountType = intent.getIntExtra(EXTRA_ACCOUNT_TYPE, 1)
        // Only 1 selects the first label; any other value shows the second.
        findViewById<TextView>(R.id.tvType).text = if (accountType == 1) "个人账户" else "公司账户"
        findViewById<RecyclerView>(R.id.rvAccount).adapter = adapter
    }

    override fun initEvent() {
        findViewById<ShapeEditText>(R.id.etAccount).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.toString().run {
                    // A cleared field sends no request, so tvGift keeps its last value.
                    if (!TextUtils.isEmpty(this))
                        getVirtualPhoneRechargeGift(this.toInt())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // setText fires the text watcher, so tapping an option also fetches the gift for its
        // price; setSelect marks the tapped row.
        adapter.setOnItemShakeLessClickListener { _, position ->
            adapter.data[position].price.run {
                findViewById<ShapeEditText>(R.id.etAccount).setText(this.toString())
                adapter.setSelect(position)
            }
        }

        findViewById<ShapeTextView>(R.id.tvCharge).setOnShakeLessClickListener {
            findViewById<ShapeEditText>(R.id.etAccount).run {
                // Empty or non-numeric text counts as 0 and is rejected by the check below.
                val amount = this.text.toString().toIntOrNull() ?: 0
                // For example, 99 only shows a toast and stops here, while 100 goes on to build
                // the order.
                if (amount < 100) {
                    "最低充值100元".toast()
                    return@setOnShakeLessClickListener
                }

                val req = CreateOrderReq().apply {
                    this.accountType = this@VirtualPhonePayActivity.accountType
                    this.pkUser = Session.getPKUser()
                    this.pkCompany = Session.getPKCompany()
                    this.amount = amount
                    // The gift sent is whatever tvGift currently shows, that is, the last accepted
                    // gift reply.
                    this.amountGif = this@VirtualPhonePayActivity.findViewById<TextView>(R.id.tvGift).text.toString().toInt()
                }
                createOrder(req)
            }
        }
    }

    private fun getVirtualPhonePackageAndAmountSettings() {
        ApiManager.getInstance()
            .getApiMenu(Constants.CURRENCY_SERVER, VirtualPhoneApi::class.java)
            .getVirtualPhonePackageAndAmountSettings()
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // Loading is shown from subscription until the stream terminates.
                if (it.isOk) {
                    it.data?.apply {
                        // An empty option list leaves both the field and the list unchanged.
                        if (!this.virtualPhoneRechargeAmountOptions.isEmpty()) {
                            val item = this.virtualPhoneRechargeAmountOptions[0]
                            // Setting the text triggers the watcher, which starts the first gift
                            // request for this price.
                            findViewById<ShapeEditText>(R.id.etAccount).setText(
                                item.price.toString()
                            )
                            adapter.setNewData(this.virtualPhoneRechargeAmountOptions)
                        }
                    }
                } else {
                    it.msg?.apply {
                        this.toast()
                    }
                }
            }
            .doOnSubscribe {
                showLoading()
            }
            .doOnTerminate {
                hideLoading()
            }.subscribe(RxKtSchedulers.observable)
    }

    private fun getVirtualPhoneRechargeGift(amount: Int) {
        // Set before the call, so a later call replaces it before an earlier reply can arrive.
        latestGiftAmount = amount
        // Unlike the other two requests, this one shows no loading, so typing is never blocked.
        ApiManager.getInstance()
            .getApiMenu(Constants.CURRENCY_SERVER, VirtualPhoneApi::class.java)
            .getVirtualPhoneRechargeGift(amount)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // Drops replies for amounts that are no longer the latest request.
                if (amount != latestGiftAmount) return@doOnNext
                if (it.isOk) {
                    it.data?.apply {
                        this.toInt().run {
                            // The value is converted with toInt before being written to the label.
                            findViewById<TextView>(R.id.tvGift).text = toString()
                        }
                    }
                } else {
                    it.msg?.apply {
                        this.toast()
                    }
                }
            }.subscribe(RxKtSchedulers.observable)
    }

    /**
     * Sends the order built by the charge button, with a loading overlay around the call.
     */
    private fun createOrder(req: CreateOrderReq) {
        ApiManager.getInstance()
            .getApiMenu(Constants.CURRENCY_SERVER, VirtualPhoneApi::class.java)
            .createVirtualPhoneOrder(req)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    it.data?.apply {
                        // On success the pay URL opens in the web activity and this screen
                        // finishes; a null data field does neither.
                        Launcher.enterX5WebActivity(this.payUrl)
                        finish()
                    }
                } else {
                    // Failures show the server message if one is present and keep the screen open.
                    it.msg?.apply {
                        this.toast()
                    }
                }
            }
            .doOnSubscribe {
                showLoading()
            }
            .doOnTerminate {
                hideLoading()
            }.subscribe(RxKtSchedulers.observable)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_virtual_phone_pay
    }

}
