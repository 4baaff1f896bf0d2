package com.dalvedor.module.biz.house.housedetail.views.activities

import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.android.ui.widget.tags.TagContainerLayout
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.delegate.activity.DelegateAddActivity
import com.dalvedor.module.biz.house.delegate.activity.DelegateDetailActivity
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.housedetail.helper.HouseHelper
import com.dalvedor.module.biz.house.housedetail.views.adapter.HouseDetailDecorationAdapter
import com.dalvedor.module.biz.house.housedetail.views.fragments.HouseTagDialogFragment
import com.dalvedor.module.biz.house.net.api.ClientApi
import com.dalvedor.module.biz.house.net.model.req.HouseApprovalTagReq
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseTagsEntity
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDealTagModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.domain.model.enum_.FromWhereGuardDuration
import com.dalvedor.module.sdk.domain.model.house.res.RefinedDecorationHouseProgressRes
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class HouseDetailActivity : BaseLoadingActivity() {
    private val houseDealTagEntities: MutableList<HouseDealTagModel> = ArrayList()

    lateinit var houseType: HouseType // 所在房源类型
    private var isTagApproval: Boolean = false
    private var refinedDecorationHouseProgressRes: RefinedDecorationHouseProgressRes? = null

    private var isEnter: Boolean = false
    private var originTag: String? = null // 原特推标签

    private val decorationAdapter = HouseDetailDecorationAdapter()

    @JvmField
    var houseEntity: HouseEntity? = null

    lateinit var houseDetailResponse: HouseDetailResponse

    @JvmField
    var houseDealEntity: HouseDealModel? = null

    private var relatedInfoEntity: RelatedInfoModel? = null

    @JvmField
    var pkHouse: String? = null

    private fun onSerialLongClick(ctx: HouseDetailActivity, it: View): Boolean {
        ctx.findViewById<TextView>(R.id.tvInfoSerial).text.toString().copy(ctx, "编号已复制")
        return true
    }

    private fun onTagsTouch(ctx: HouseDetailActivity, v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            ctx.showTag()
        }
        // Returning false lets the tag container keep handling the touch; showTag runs once per
        // gesture, on ACTION_UP.
        return false
    }

    private fun onRemarkLongClick(ctx: HouseDetailActivity, it: View): Boolean {
        ctx.findViewById<TextView>(R.id.tvInfoRemark).text.toString().copy(ctx, "备注已复制")
        return true
    }

    private fun onRemarkLaidOut(ctx: HouseDetailActivity) {
        //仅在备注被省略时显示展开按钮
        if (!ctx.isEnter) return
        val remark = ctx.findViewById<TextView>(R.id.tvInfoRemark)
        // The layout is null until the TextView has been measured; the button stays hidden in that
        // case.
        if (remark.layout == null) {
            ctx.findViewById<TextView>(R.id.tvInfoScale).visibility = View.GONE
            return
        }
        // A count above zero on the last line means the text was cut, so only then is the expand
        // button shown.
        if (remark.layout.getEllipsisCount(remark.lineCount - 1) <= 0) {
            ctx.findViewById<TextView>(R.id.tvInfoScale).visibility = View.GONE
        } else {
            ctx.findViewById<TextView>(R.id.tvInfoScale).visibility = View.VISIBLE
        }
        // Cleared so later layout passes leave the button alone until isEnter is set again.
        ctx.isEnter = false
    }

    /**
     * 初始化精装修布局
     */
    private fun initDecoration() {
        val decorationBean = refinedDecorationHouseProgressRes ?: return
        findViewById<RecyclerView>(R.id.rvDecoration).adapter = decorationAdapter
        decorationAdapter.setNewData(decorationBean.stages)
        val copywritingStatus = decorationBean.copywritingStatus
        // copywritingStatus is captured once, so the label and the click target always agree.
        findViewById<TextView>(R.id.tvDecorationReport).text = if (copywritingStatus == 1) "查看装修报告" else "查看进度详情"
        findViewById<TextView>(R.id.tvDecorationReport).setOnShakeLessClickListener {
            if (copywritingStatus == 1) {
                HouseSaleReportActivity.enter(it.context, decorationBean)
            } else {
                DecorationProgressDetailActivity.enter(it.context, decorationBean)
            }
        }
    }

    private fun setDelegateTextView(textView: TextView) {
        //默认是一个图标
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_house_housedetail_door_hide), null)
        // A null relatedInfoEntity makes both comparisons false, so the text comes from
        // InfoHandler.delegateText(0).
        textView.text = if (relatedInfoEntity?.houseEntrustCount == 0 || relatedInfoEntity?.houseEntrustType == 0) "添加委托" else InfoHandler.delegateText(relatedInfoEntity?.houseEntrustType
                ?: 0)
        textView.setOnShakeLessClickListener {
            val dealEntity = houseDealEntity ?: return@setOnShakeLessClickListener
            //判断是否为添加委托还是详情页。用文字区分
            if (textView.text == "添加委托") {
                //进入添加委托的时候判断是否处于保护期，“添加委托”在保护期不能进入
                if (dealEntity.isInGuardDuration(houseType.value, FromWhereGuardDuration.ENTRUST.type)) {
                    "操作失败，当前房源处于保护期！".toast()
                    return@setOnShakeLessClickListener
                }
                DelegateAddActivity.enterActivity(this, houseType.value, houseEntity!!, dealEntity)
            } else {
                if (relatedInfoEntity?.houseEntrustRecordID == null)
                    return@setOnShakeLessClickListener
                DelegateDetailActivity.enterActivity(this, relatedInfoEntity?.houseEntrustRecordID
                        ?: 0, houseType.value, dealEntity, HouseHelper.shareTitle(houseDetailResponse, houseType))
            }
        }
    }

    private fun showTag() {
        if (!getHouseClickHandler().checkEditPermission()) {
            "无权限修改".toast()
            return
        }
        HouseTagDialogFragment.newInstance(getHouseTagsList(), object : HouseTagDialogFragment.OnButtonClickListener {
            override fun onPositiveClick(item: List<HouseDealTagModel>) {
                // An empty selection clears all tags and skips the approval check.
                if (item.isEmpty()) {//标签为空 传空
                    updateHouseDealTags(item)
                } else {
                    val approvalPower = SendSystemMessageToUser.queryApproval(27)?.enabled ?: false
                    var isSpecialTag = false
                    var newTag = ""
                    // With several special tags selected, the last one in the list decides newTag.
                    item.forEach {
                        if (it.isSpecialTag) {
                            isSpecialTag = true
                            newTag = it.tagName ?: ""
                        }
                    }
                    //校验审批权限
                    if (approvalPower && isSpecialTag && newTag.isNotEmpty() && newTag != originTag)
                        if (isTagApproval) {//校验特推标签是否有待审批的特推标签审批
                            "已存在待审批的特推标签审批,无法再修改特推标签".toast()
                            return
                        } else {
                            LauncherNew.enterHouseApprovalTag(pkHouse, houseDealEntity!!.getPKHouseDeal(houseType.value), houseType.value, originTag, item as ArrayList<HouseDealTagModel>)
                        }
                    else updateHouseDealTags(item)
                }
            }
        }).show(supportFragmentManager, "HouseTagDialogFragment")
    }

    private fun setHouseTag() {
        val tags = ArrayList<String>()
        var isSpecialTag = false
        if (houseDealTagEntities.size != 0) {
            houseDealTagEntities.forEach { houseDealTagEntity ->
                if (houseDealTagEntity.isSpecialTag ?: false) {
                    isSpecialTag = true
                    // The special tag is inserted at index 0 so it always renders first, whatever
                    // its position in houseDealTagEntities.
                    tags.add(0, houseDealTagEntity.tagName ?: "")
                    // Kept so showTag can tell whether the chosen special tag differs from the
                    // current one before asking for approval.
                    originTag = houseDealTagEntity.tagName ?: ""
                } else {
                    tags.add(houseDealTagEntity.tagName ?: "")
                }
            }
            if (isSpecialTag) {
                findViewById<TagContainerLayout>(R.id.tagsContainer).setTagsWithColor(tags, R.color.theme_color, R.drawable.bg_hosue_housedetail_tags)
                // Index 0 is restyled as the special tag, which holds because the special tag was
                // inserted at the front above.
                findViewById<TagContainerLayout>(R.id.tagsContainer).setViewColor(R.color.white, R.drawable.bg_hosue_housedetail_special_tags, 0)
            } else {
                findViewById<TagContainerLayout>(R.id.tagsContainer).setTagsWithColor(tags, R.color.theme_color, R.drawable.bg_hosue_housedetail_tags)
            }
        } else {
            // A placeholder tag is shown when the deal has no tags.
            tags.add("暂无标签")
            findViewById<TagContainerLayout>(R.id.tagsContainer).setTagsWithColor(tags, R.color.theme_color, R.drawable.bg_hosue_housedetail_tags)
        }
    }

    private fun updateHouseDealTags(item: List<HouseDealTagModel>) {
        val req = HouseApprovalTagReq()
        req.houseType = houseType.value
        req.pkHouse = pkHouse
        req.pkHouseDeal = houseDealEntity!!.getPKHouseDeal(houseType.value)
        val pkNormalTags = ArrayList<String>()
        item.forEach { dealTags ->
            if (dealTags.isSpecialTag) req.pkSpecialTag = dealTags.pkHouseTag
            else pkNormalTags.add(dealTags.pkHouseTag)
        }
        req.pkNormalTags = pkNormalTags
        ApiManager.getInstance().getApiMenu(Session.ClientServer, ClientApi::class.java)
                .updateHouseDealTags(req)
                .compose(RxKtSchedulers.transform(this))
                .doOnSubscribe { showLoading() }
                .doOnNext { bean: NetBean ->
                    if (bean.isOk) {
                        "修改成功".toast()
                        // The detail is reloaded so the tags and originTag reflect what the server
                        // saved.
                        refreshDetail(HouseDetailRefreshEvent(true))
                    } else bean.msg?.let { it.showMsg(bean.code) }
                }
                .doOnTerminate { hideLoading() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    private fun getHouseTagsList(): ArrayList<HouseDealTagModel> {
        // Only non-deleted tags of the current company are listed, in SortValue order, and the
        // dialog shows them in that order.
        val houseTagsList = SQLiteManager.queryRaw(HouseTagsEntity::class.java, String.format("WHERE PKCompany = '%s' AND DeleteStatus=0 ORDER BY SortValue ASC", Session.getPKCompany())) as List<HouseTagsEntity>
        val houseDealTags = ArrayList<HouseDealTagModel>()
        houseTagsList.forEach { houseTag ->
            var isSelected = false
            // The labelled run block is the only way to leave forEach early: return@outer stops
            // the scan at the first deal tag with the same key and keeps isSelected true.
            run outer@{
                houseDealTagEntities.forEach { dealEntity ->
                    if (houseTag.pkHouseTag == dealEntity.pkHouseTag) {
                        isSelected = true
                        return@outer
                    }
                }
            }
            houseDealTags.add(HouseDealTagModel("",
                    houseTag.houseTagName,
                    houseTag.pkHouseTag,
                    !TextUtils.isEmpty(houseTag.specialTagFlag),
                    isSelected))
        }
        return houseDealTags
    }

    private fun rotateDrawable(bitmap: Bitmap, rotate: Float): Bitmap {
        val matrix = Matrix()
        matrix.setRotate(rotate)
        // The result is sized to the rotated bounds, e.g. 200x100 rotated by 90 gives 100x200;
        // filtering smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    companion object
}
