/*
 * Shows visit and sales statistics for one house: aggregate counts appear in a header, and visit
 * records appear in the rows beneath it in the same list. The house key and share title come from
 * fields annotated with the keys pkHouse and shareTitle, which are the same keys enterActivity
 * writes as extras. initView starts both view-model requests, and createObserver binds their
 * LiveData results. The title-bar menu asks the view model for share content, which then opens
 * DelegateShareDialog.
 */
package com.dalvedor.module.biz.house.delegate.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalvedor.module.biz.house.databinding.ActivityDelegateDataBinding
import com.dalvedor.module.biz.house.databinding.LayoutHeadDelegateDateBinding
import com.dalvedor.module.biz.house.delegate.adapter.DelegateDataItemAdapter
import com.dalvedor.module.biz.house.delegate.dialog.DelegateShareDialog
import com.dalvedor.module.biz.house.delegate.viewmodel.DelegateDataViewModel
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.param.BundleParams

class DelegateDataActivity :
    BaseVmVbActivity<DelegateDataViewModel, ActivityDelegateDataBinding>() {

    private val adapter = DelegateDataItemAdapter()
    /**
     * Assigned in initView; the sales-data observer writes into its text views.
     */
    private lateinit var headerView: LayoutHeadDelegateDateBinding

    @BundleParams("pkHouse")
    private val pkHouse: String = ""

    @BundleParams("shareTitle")
    private val shareTitle: String = ""

    companion object {
        fun enterActivity(context: Context, pkHouse: String, shareTitle: String) {
            val intent = Intent(context, DelegateDataActivity::class.java)
            intent.putExtra("pkHouse", pkHouse)
            intent.putExtra("shareTitle", shareTitle)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // 初始化RecyclerView
        mViewBind.rvList.adapter = adapter
        headerView = LayoutHeadDelegateDateBinding.inflate(layoutInflater)
        // The header sits above the visit rows, and its counts are filled in when the sales data
        // arrives.
        adapter.addHeaderView(headerView.root)
        // Both requests use the same house key, and their results arrive through the LiveData
        // observed in createObserver.
        mViewModel.getHouseSalesData(pkHouse)
        mViewModel.getHouseSalesVisitList(pkHouse)

    }

    override fun initEvent() {
        val binding = mViewBind
        binding.titleBar.setOnMenuClickListener {
            // The RecyclerView itself is passed in, and the finished share content comes back
            // through shareLiveData.
            mViewModel.share(
                this@DelegateDataActivity,
                binding.rvList,
                shareTitle
            )
        }
    }

    override fun createObserver() {
        with(mViewModel) {
            houseSalesDataLiveData.observe(this@DelegateDataActivity) {
                // Each count goes through a string template, because setText with a bare Int would
                // be taken as a string resource id.
                headerView.tvVisit.text = "${it.pastThirtyDaysVisitCount}"
                headerView.tvVisitTotal.text = "${it.totalVisitCount}"
                headerView.tvVisitEmpty.text = "${it.totalEmptySeeCount}"
                headerView.tvVisitCustomer.text = "${it.visitorsViewedCount}"
                headerView.tvSale.text = "${it.totalMLSVisitCount}"
                headerView.tvSaleCustomer.text = "${it.totalAgentCount}"
            }
            houseSalesVisitLiveData.observe(this@DelegateDataActivity) {
                // Every emission replaces all the visit rows.
                adapter.setNewData(it)
            }

            shareLiveData.observe(this@DelegateDataActivity) {
                // A new dialog is created and shown for each emission.
                DelegateShareDialog.create(this@DelegateDataActivity, it).show()
            }
        }
    }
}
