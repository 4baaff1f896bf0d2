/*
 * Shows a fixed list of customer status options and returns the one the user taps to the caller.
 * The list depends on availStatus and houseType, and the entry whose sourceId matches the
 * passed-in sourceStatus is marked selected. A tap puts the chosen bean in the result intent under
 * "sourceStatus" with RESULT_OK and closes the screen.
 */
package com.dalvedor.module.biz.demand.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalvedor.module.biz.demand.adapter.DemandSourceStatusAdapter
import com.dalvedor.module.biz.demand.databinding.ActivityDemandSourceStatusBinding
import com.dalvedor.module.sdk.domain.model.SourceStatusBean
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener

class DemandSourceStatusActivity :
    BaseVmVbActivity<BaseViewModel, ActivityDemandSourceStatusBinding>() {

    @BundleParams("houseType")
    private var houseType: Int = 0

    /**
     * Only its sourceId is used, to mark which option appears selected.
     */
    @BundleParams("sourceStatus")
    private val sourceStatus = SourceStatusBean()

    /**
     * 1：正常，其他：非正常
     */
    @BundleParams("availStatus")
    private var availStatus: Int = 1

    private val adapter = DemandSourceStatusAdapter()

    companion object {

        // Uses startActivityForResult, so the caller gets the choice back in onActivityResult
        // under the code it passes.
        fun instance(
            context: Activity,
            sourceStatus: SourceStatusBean,
            availStatus: Int,
            houseType: Int,
            code: Int
        ) {
            val intent = Intent(context, DemandSourceStatusActivity::class.java)
            intent.putExtra("sourceStatus", sourceStatus)
            intent.putExtra("availStatus", availStatus)
            intent.putExtra("houseType", houseType)
            context.startActivityForResult(intent, code)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvList.adapter = adapter
        initStatus()
    }

    override fun createObserver() {

    }

    override fun initEvent() {
        adapter.setOnItemShakeLessClickListener { _, position ->
            val intent = Intent()
            // Sends the tapped adapter item itself, including the sourceSelected flag set in
            // initStatus.
            intent.putExtra("sourceStatus", adapter.data[position])
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun initStatus() {
        val dataList: ArrayList<SourceStatusBean> = arrayListOf()
        // An availStatus of 1 gives "normal" options; any other value gives the four closing
        // options with ids 50 to 53.
        if (availStatus == 1) {
            // A houseType of 0 gets the first two options only; any other houseType gets all four,
            // ids 0 to 3.
            if (houseType == 0) {
                dataList.add(SourceStatusBean("正常", "0"))
                dataList.add(SourceStatusBean("急求", "1"))
            } else {
                dataList.add(SourceStatusBean("正常", "0"))
                dataList.add(SourceStatusBean("急求", "1"))
                dataList.add(SourceStatusBean("刚需", "2"))
                dataList.add(SourceStatusBean("投资", "3"))
            }
        } else {
            dataList.add(SourceStatusBean("已找", "52"))
            dataList.add(SourceStatusBean("暂缓", "53"))
            dataList.add(SourceStatusBean("无效", "50"))
            dataList.add(SourceStatusBean("成交", "51"))
        }

        // Ids are compared as strings. For example, a sourceId of "1" with availStatus 1 marks 急求;
        // if nothing matches, no item is selected.
        dataList.forEach {
            if (it.sourceId == sourceStatus.sourceId) {
                it.sourceSelected = 1
            }
        }

        adapter.setNewData(dataList)
    }
}
