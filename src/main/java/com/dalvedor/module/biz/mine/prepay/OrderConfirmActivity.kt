/*
 * Shows a fixed real amount of 200 and, on confirm, submits one Order for the current user through
 * OrderViewModel. Whatever orderLiveData then emits is passed to PhoneUtils.callBrowser. initEvent
 * reads mViewModel, so it needs initView to have assigned it first.
 */
package com.dalvedor.module.biz.mine.prepay

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.prepay.viewmodel.OrderViewModel
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.Order
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.PhoneUtils

class OrderConfirmActivity : BaseLoadingActivity() {

    private lateinit var mViewModel: OrderViewModel


    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_confirm_order
    }

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(OrderViewModel::class.java)

        findViewById<TextView>(R.id.mTvRealAmount).text = "200"

        findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {
            val list = ArrayList<Order>()
            val list1: ArrayList<String> = ArrayList()
            // list1 holds only the current user's key, taken from Session.getPKUser().
            list1.add(Session.getPKUser())
            // The amount 200.0 matches the text set on mTvRealAmount above.
            list.add(Order(0, 0, 1, 4, 1, 0, arrayListOf(), list1, 200.0, 1))
            val deviceInfo = Session.getUserName() + " Android v7.1.3"
            mViewModel.addOrder(deviceInfo,
                    list)
        }
    }

    override fun initEvent() {
        mViewModel.orderLiveData.observe(this, Observer {
            PhoneUtils.callBrowser(this,it)
        })
    }
}
