/*
 * Lets the user submit a change to a house deal's special tag, with a required reason. initView
 * reads the "nowTags" parcelable list from the intent and splits it into the special tag and the
 * normal tag keys, both stored in the shared req object. The submit click adds the house keys and
 * the reason to req and hands it to HouseApprovalTagViewModel. When the view model's
 * updateTagLiveData emits, the activity asks SendSystemMessageToUser.getApprovalUsers for a pair.
 * In that callback it shows a toast, posts two EventBus events and finishes.
 */
package com.dalvedor.module.biz.house.approval.activity

import android.os.Bundle
import android.text.TextUtils
import com.dalvedor.module.biz.house.approval.viewmodel.HouseApprovalTagViewModel
import com.dalvedor.module.biz.house.databinding.ActivityHouseApprovalTagBinding
import com.dalvedor.module.biz.house.housedetail.entity.ApprovalCompleteEvent
import com.dalvedor.module.biz.house.net.model.req.HouseApprovalTagReq
import com.dalvedor.module.sdk.domain.model.HouseDealTagModel
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import org.greenrobot.eventbus.EventBus

//房源特推标签变更申请
class HouseApprovalTagActivity : BaseVmVbActivity<HouseApprovalTagViewModel, ActivityHouseApprovalTagBinding>() {
    /**
     * houseType is passed unchanged both to getApprovalUsers and into req on submit.
     */
    @BundleParams("houseType")
    private var houseType = 0

    @BundleParams("pkHouse")
    private val pkHouse: String = ""

    @BundleParams("pkHouseDeal")
    private val pkHouseDeal: String = ""

    @BundleParams("originTag")
    private val originTag: String = ""
    /**
     * Holds the name of the last special tag in nowTags. It stays empty if no model is special, so
     * tvChangeTag then shows nothing.
     */
    private var nowTag: String = ""
    /**
     * initView fills req in one stage (tag keys) and the submit click in another (house keys and
     * reason). initView must therefore run before any submit.
     */
    private val req = HouseApprovalTagReq()
    override fun createObserver() {
        // it is the response list posted by the view model on success. It is used inside the
        // callback to build the tag keys for the event.
        mViewModel.updateTagLiveData.observe(this) {
            SendSystemMessageToUser.getApprovalUsers(
                27,
                1,
                pkHouse,
                houseType
            ) { pair ->
                (if (pair.second == 0) "房源特推标签变更申请已提交，审批后生效" else "修改成功").toast()
                // For example, two results with keys "a" and "b" give "a,b". An empty list gives
                // "".
                val pkTags = it.joinToString(",") { bean -> bean.pkHouseTag }

                // The boolean is the same pair.second == 0 test that picked the toast text above.
                EventBus.getDefault()
                    .post(
                        ApprovalCompleteEvent(
                            27,
                            pair.second == 0,
                            pkTags
                        )
                    )
                EventBus.getDefault().post(HouseDetailRefreshEvent(true))
                // The activity closes only once getApprovalUsers calls back, after both events
                // have been posted.
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, the list is empty, so no special tag is set and pkNormalTags
        // becomes an empty list.
        val models: ArrayList<HouseDealTagModel> =
            intent.getParcelableArrayListExtra("nowTags") ?: ArrayList()
        val tags = arrayListOf<String>()
        models.forEach {
            // Any value other than true is counted as a normal tag. If several models are special,
            // the later one overwrites nowTag and pkSpecialTag.
            when (it.isSpecialTag) {
                true -> {
                    nowTag = it.tagName ?: ""
                    req.pkSpecialTag = it.pkHouseTag
                }

                else -> {
                    tags.add(it.pkHouseTag)
                }
            }
        }
        req.pkNormalTags = tags
        // TextUtils.isEmpty treats both null and "" as empty, so either shows the fallback text.
        mViewBind.tvOriginTag.text = if (TextUtils.isEmpty(originTag)) "无" else originTag
        mViewBind.tvChangeTag.text = nowTag
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnBackClickListener {
            onBackPressed()
        }
        mViewBind.tvSubmit.setOnShakeLessClickListener {
            val reason = mViewBind.etReason.text.toString()
            // The check runs before req is touched, so an empty reason leaves req unchanged and
            // sends no request.
            if (TextUtils.isEmpty(reason)) {
                "请填写更改理由".toast()
                return@setOnShakeLessClickListener
            }
            // These fields are set again on every click, so a repeated submit sends the same req
            // object with the current reason.
            req.pkHouse = pkHouse
            req.pkHouseDeal = pkHouseDeal
            req.houseType = houseType
            req.reason = reason
            mViewModel.updateHouseDealTags(req)
        }
    }

    /**
     * The title bar's back button also calls this. The page is left only through the dialog's
     * right button, the only handler set here.
     */
    override fun onBackPressed() {
        val dialog = CommonDoubleDialog(this, "", "是否退出编辑页面（信息不保存）", "取消", "确定")
        dialog.onRightClick = { finish() }
        dialog.show()
    }
}
