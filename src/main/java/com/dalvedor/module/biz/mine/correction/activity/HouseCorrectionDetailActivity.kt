/*
 * Shows one house correction record, fetched by the id passed in the launch bundle. It lets the
 * user either edit and resubmit the record or, with the manage permission, approve it. initView
 * asks the view model for the record, and createObserver hands the loaded record to initData,
 * which fills the views and decides which controls are editable. Every delete, update or approve
 * result goes to success, which toasts, posts a HouseCorrectionEvent and closes the screen.
 * Actions that need the loaded record return early until it has arrived.
 */
package com.dalvedor.module.biz.mine.correction.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.correction.adapter.HouseCorrectionReasonAdapter
import com.dalvedor.module.biz.mine.correction.model.HouseCorrectionEvent
import com.dalvedor.module.biz.mine.correction.model.ReasonModel
import com.dalvedor.module.biz.mine.correction.viewmodel.HouseCorrectionViewModel
import com.dalvedor.module.biz.mine.databinding.ActivityHouseCorrectionDetailBinding
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.house.req.ApproveHouseCorrectionReq
import com.dalvedor.module.sdk.net.apis.house.req.UpdateHouseCorrectionReq
import com.dalvedor.module.sdk.net.apis.house.res.HouseCorrectionRes
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus

/**
 * Screen for viewing, editing or approving a single correction record.
 */
class HouseCorrectionDetailActivity :
    BaseVmVbActivity<HouseCorrectionViewModel, ActivityHouseCorrectionDetailBinding>() {
    /** 纠错记录id */
    @BundleParams("houseCorrectionRecordId")
    var houseCorrectionRecordId = 0
    /**
     * Set only in initData. Click handlers check isInitialized before reading it, because clicks
     * can arrive before the fetch returns.
     */
    private lateinit var houseCorrectionRes: HouseCorrectionRes
    private val gson by lazy { Gson() }
    /**
     * Holds one ReasonModel per reason chip; the selected flags are what tvSubmit sends.
     */
    private val adapter = HouseCorrectionReasonAdapter()
    /**
     * True only while the record is pending and the user lacks the manage permission. It gates
     * chip toggling in initEvent.
     */
    private var canChangeReason = false

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.getCorrection(houseCorrectionRecordId)
    }

    private fun initData(res: HouseCorrectionRes) {
        houseCorrectionRes = res
        mViewBind.apply {
            tvHouseInfo.text = res.houseInfo
            // Maps approveStatus to a label and colours: -1 rejected, 0 pending, 1 processed. Any
            // other value leaves tvStatus as it was.
            when (res.approveStatus) {
                -1 -> {
                    tvStatus.text = "已驳回"
                    tvStatus.buildShape().setSolidColorRes(R.color.color_cf3f3f_10)
                    tvStatus.setTextColor(ContextCompat.getColor(this@HouseCorrectionDetailActivity, R.color.color_cf3f3f))
                }
                0 -> {
                    tvStatus.text = "待处理"
                    tvStatus.buildShape().setSolidColorRes(R.color.color_ffa734_10)
                    tvStatus.setTextColor(ContextCompat.getColor(this@HouseCorrectionDetailActivity, R.color.color_ffa734))
                }
                1 -> {
                    tvStatus.text = "已处理"
                    tvStatus.buildShape().setSolidColorRes(R.color.theme10)
                    tvStatus.setTextColor(ContextCompat.getColor(this@HouseCorrectionDetailActivity, R.color.color_0f8cff))
                }
            }
            rvReason.adapter = adapter
            val layoutManager = FlexboxLayoutManager(this@HouseCorrectionDetailActivity)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            rvReason.layoutManager = layoutManager
            rvReason.adapter = adapter
            val reasons = CompanySettings.getInstance().houseCorrectionSetting.Reasons
            // A null or empty reasonJson gives an empty list instead of being parsed.
            val list: ArrayList<String> = if (TextUtils.isEmpty(res.reasonJson)) {
                ArrayList()
            } else {
                gson.fromJson(res.reasonJson, object : TypeToken<ArrayList<String>>() {}.type)
            }
            // union puts the configured reasons first, then record reasons not among them, and
            // drops duplicates. Example: settings [A, B] and record [B, C] give [A, B, C], marked
            // unselected, selected, selected, so a reason no longer in settings still shows as
            // chosen.
            val newList = reasons.union(list).toList()
            adapter.setNewData(newList.map { ReasonModel(it, list.contains(it)) })
            etReason.setText(res.description)
            etSuggest.setText(res.approveDescription)
            var enable = true
            // There are three modes. Pending with permission lets the approver write a suggestion
            // and use the approve buttons. Pending without permission lets the submitter edit
            // reasons and description and use llMake. Any other status leaves both text fields
            // disabled and hides both button rows.
            if (res.approveStatus == 0) {
                // 是否可以审核
                if (DalvedorPermission.hasPermission(PermissionType.ManageHouseCorrection)) {
                    enable = true
                    canChangeReason = false
                    etReason.isEnabled = false
                    llSuggest.visibility = View.VISIBLE
                    etSuggest.isEnabled = true
                    llOperate.visibility = View.VISIBLE
                    llMake.visibility = View.GONE
                } else {
                    enable = false
                    canChangeReason = true
                    etReason.isEnabled = true
                    llSuggest.visibility = View.GONE
                    etSuggest.isEnabled = false
                    llOperate.visibility = View.GONE
                    llMake.visibility = View.VISIBLE
                }
            } else {
                enable = true
                canChangeReason = false
                etReason.isEnabled = false
                llSuggest.visibility = View.VISIBLE
                etSuggest.isEnabled = false
                llOperate.visibility = View.GONE
                llMake.visibility = View.GONE
            }
            // Same empty-or-parse rule as reasonJson.
            val imageList: ArrayList<String> = if (TextUtils.isEmpty(res.imageJson)) {
                ArrayList()
            } else {
                gson.fromJson(res.imageJson, object : TypeToken<ArrayList<String>>() {}.type)
            }
            // enable is false only in the pending, no-permission branch; what it changes is up to
            // selectorPictureView.
            selectorPictureView.setImages(imageList, enable)
        }
    }

    override fun createObserver() {
        mViewModel.getCorrectionLiveData.observe(this) {
            initData(it)
        }
        mViewModel.deleteCorrectionLiveData.observe(this) {
            "删除成功".success()
        }
        mViewModel.updateCorrectionLiveData.observe(this) {
            "修改成功".success()
        }
        // The result value picks the toast: -1 reject message, 0 processed message, anything else
        // the take-offline message.
        mViewModel.approveCorrectionLiveData.observe(this) {
            when (it) {
                -1 -> "驳回申请成功"
                0 -> "处理成功"
                else -> "下架房源成功"
            }.success()
        }
    }

    /**
     * Shared end of every successful action: toast this text, notify listeners through EventBus,
     * then close the screen.
     */
    private fun String.success() {
        this.toast()
        EventBus.getDefault().post(HouseCorrectionEvent())
        finish()
    }

    override fun initEvent() {
        // Toggles a chip only when canChangeReason allows it, and redraws just that row.
        adapter.setOnItemShakeLessClickListener { _, position ->
            if (!canChangeReason)
                return@setOnItemShakeLessClickListener
            val item = adapter.data[position]
            item.selected = !item.selected
            adapter.notifyItemChanged(position)
        }
        mViewBind.apply {
            llHouseInfo.setOnShakeLessClickListener {
                if (::houseCorrectionRes.isInitialized)
                    // HouseType.valueOf throws IllegalArgumentException if houseType matches no
                    // enum constant name.
                    Launcher.enterHouseDetail(
                        HouseType.valueOf(houseCorrectionRes.houseType),
                        houseCorrectionRes.pkHouse,
                        "",
                        21
                    )
            }
            // Reject sends status -1. tvDeal and tvOffline both send status 1 and differ only in
            // the bool flag, which is true for tvDeal.
            tvReject.setOnShakeLessClickListener {
                approveCorrection(-1)
            }
            tvDeal.setOnShakeLessClickListener {
                approveCorrection(1, bool = true)
            }
            tvOffline.setOnShakeLessClickListener {
                approveCorrection(1)
            }
            tvDelete.setOnShakeLessClickListener {
                val dialog = CommonDialog.create(
                    this@HouseCorrectionDetailActivity, "提示", "是否删除该纠错记录？"
                )
                // Deletion runs only after the dialog is confirmed. It uses the bundle id, so it
                // does not wait for the record to load.
                dialog.onSureClick = {
                    mViewModel.deleteCorrection(houseCorrectionRecordId)
                }
                dialog.show()
            }
            tvSubmit.setOnShakeLessClickListener {
                val selectList = adapter.data.filter { it.selected }
                val reasons = selectList.map { it.name }
                val desc = etReason.text.toString()
                // Submission needs at least one selected reason or a non-empty description; images
                // alone do not pass.
                if (reasons.isEmpty() && TextUtils.isEmpty(desc)) {
                    "请选择申请原因或者填写补充备注".toast()
                    return@setOnShakeLessClickListener
                }
                if (!::houseCorrectionRes.isInitialized)
                    return@setOnShakeLessClickListener
                val req = UpdateHouseCorrectionReq(
                    houseCorrectionRes.houseCorrectionRecordId,
                    houseCorrectionRes.pkHouse,
                    houseCorrectionRes.houseType,
                    houseCorrectionRes.houseInfo,
                    desc
                )
                val imageList = selectorPictureView.getImages()
                // The images and reasons go to the view model separately from req, which carries
                // the record's fields plus the new description.
                mViewModel.update(this@HouseCorrectionDetailActivity, imageList, reasons.toMutableList(), req)
            }
        }
    }

    /**
     * approveStatus and bool go straight into the request, together with whatever suggestion text
     * is currently entered.
     */
    private fun approveCorrection(approveStatus: Int, bool: Boolean = false) {
        if (!::houseCorrectionRes.isInitialized)
            return
        val approveDescription = mViewBind.etSuggest.text.toString()
        val req = ApproveHouseCorrectionReq(
            houseCorrectionRes.houseCorrectionRecordId, approveStatus, approveDescription, bool
        )
        mViewModel.approveCorrection(req)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the picture selector receives results from activities it started.
        mViewBind.selectorPictureView.onActivityResult(requestCode, resultCode, data)
    }
}
