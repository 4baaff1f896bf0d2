/*
 * Lets the user report a correction for one house listing. Reason options come from the company
 * settings and are shown as toggleable items in a wrapping row layout. Tapping an item flips its
 * selected flag in the adapter data. On submit, the selected reason names, the remark text, the
 * images from the picture selector and the bundle-supplied house fields go to the view model. An
 * emission on addCorrectionLiveData shows a success toast and closes the screen.
 */
package com.dalvedor.module.biz.mine.correction.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.dalvedor.module.biz.mine.correction.adapter.HouseCorrectionReasonAdapter
import com.dalvedor.module.biz.mine.correction.model.ReasonModel
import com.dalvedor.module.biz.mine.correction.viewmodel.HouseCorrectionViewModel
import com.dalvedor.module.biz.mine.databinding.ActivityHouseCorrectionAddBinding
import com.dalvedor.module.sdk.net.apis.house.req.AddHouseCorrectionReq
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class HouseCorrectionAddActivity : BaseVmVbActivity<HouseCorrectionViewModel, ActivityHouseCorrectionAddBinding>() {
    @BundleParams("houseType")
    private var houseType: Int = 0

    @BundleParams("pkHouse")
    private val pkHouse: String = ""

    @BundleParams("houseInfo")
    private val houseInfo: String = ""

    /**
     * One adapter is shared by three steps: initView fills it, item clicks toggle it, and submit
     * reads the selection back from it.
     */
    private val adapter: HouseCorrectionReasonAdapter = HouseCorrectionReasonAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvReason.layoutManager = FlexboxLayoutManager(this).let {
            it.flexDirection = FlexDirection.ROW
            it.justifyContent = JustifyContent.FLEX_START
            return@let it
        }

        mViewBind.rvReason.adapter = adapter
        val settings = CompanySettings.getInstance()
        val list = settings.houseCorrectionSetting.Reasons
        val collection = mutableListOf<ReasonModel>()
        // Every configured reason starts unselected. An empty Reasons list leaves the grid empty,
        // so only the remark can satisfy the submit check.
        list.forEach {
            collection.add(ReasonModel(it, false))
        }
        adapter.setNewData(collection)
        // houseInfo is also sent unchanged in the request built on submit.
        mViewBind.tvHouseInfo.text = houseInfo
    }

    override fun createObserver() {
        mViewModel.addCorrectionLiveData.observe(this) {
            "房源纠错提交成功".toast()
            finish()
        }
    }

    override fun initEvent() {
        adapter.setOnItemShakeLessClickListener { _, position ->
            val model = adapter.data[position] as ReasonModel
            // Selection lives only in the adapter's models. The edit is made in place and only
            // that row is redrawn.
            model.selected = !model.selected
            adapter.notifyItemChanged(position)
        }

        mViewBind.tvSubmit.setOnShakeLessClickListener {
            val list: MutableList<String> = ArrayList();
            adapter.data.filter { it.selected == true }.map { list.add(it.name) }
            val text: String = mViewBind.etReason.text.toString()
            // Submitting needs at least one selected reason or a non-empty remark. For example, no
            // reasons with the remark "x" passes, while both empty shows a toast and stops.
            if (list.isEmpty() && TextUtils.isEmpty(text)) {
                "请选择申请原因或者填写补充备注".toast()
                return@setOnShakeLessClickListener
            }

            val req: AddHouseCorrectionReq = AddHouseCorrectionReq(pkHouse, houseType, houseInfo, text)
            val images: MutableList<String> = mViewBind.selectorPictureView.getImages()
            // Reasons and images are passed beside the request rather than inside it.
            mViewModel.submit(this, images, list, req)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is passed on to the picture selector view, which takes no results of its
        // own.
        mViewBind.selectorPictureView.onActivityResult(requestCode, resultCode, data)
    }
}
