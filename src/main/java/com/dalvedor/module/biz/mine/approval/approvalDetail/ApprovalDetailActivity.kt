/*
 * Shows one approval request fetched by id and lets the current user open the approve or reject
 * screen for it. initView asks the view model for the detail. The detail observer in initObserver
 * then replaces the shared fields (approvalDetailEntry, isHouse, isDemand), re-wires every click
 * handler through onClick, renders a layout chosen by request type, starts per-type follow-up
 * queries and builds the progress and copy-to lists. The follow-up results come back through
 * further observers and fill shared state: picture lists, related approvals and contractStatus.
 * The click handlers read that state later, so each answer depends on which queries have already
 * returned. Approving or rejecting goes through enterApprovalFollow; when the child screen returns
 * result code APPROVAL_REQUEST, the detail is fetched again and approvalComplete opens the SMS
 * dialog.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvedor.module.biz.demand.demandcollect.api.ApiDemandHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.approvalDetail.adapter.ApprovalAttachmentAdapter
import com.dalvedor.module.biz.mine.approval.approvalDetail.adapter.ApprovalCCUserAdapter
import com.dalvedor.module.biz.mine.approval.approvalDetail.adapter.ApprovalContentAdapter
import com.dalvedor.module.biz.mine.approval.approvalDetail.adapter.ApprovalOperaAdapter
import com.dalvedor.module.biz.mine.approval.approvalDetail.entry.ApprovalCCUserChild
import com.dalvedor.module.biz.mine.approval.approvalDetail.entry.ApprovalCCUserParent
import com.dalvedor.module.biz.mine.approval.approvalDetail.entry.ApprovalOperaChild
import com.dalvedor.module.biz.mine.approval.approvalDetail.entry.ApprovalOperaParent
import com.dalvedor.module.biz.mine.approval.approvalDetail.model.AttachmentModel
import com.dalvedor.module.biz.mine.approval.approvalDetail.ui.ApprovalFollowUpActivity
import com.dalvedor.module.biz.mine.approval.approvalDetail.ui.ApprovalSuggestActivity
import com.dalvedor.module.biz.mine.approval.approvalDetail.ui.DelegateFilesLayout
import com.dalvedor.module.biz.mine.approval.approvalDetail.ui.SurveyFilesLayout
import com.dalvedor.module.biz.mine.approval.approvalDetail.viewmodel.ApprovalDetailViewModel
import com.dalvedor.module.biz.mine.contract.detail.utils.ApprovalUtils
import com.dalvedor.module.biz.mine.databinding.LayoutEnterHouseDetailBinding
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.model.ApprovalSurveyModel
import com.dalvedor.module.sdk.domain.model.ApproveAddVisitModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.net.apis.approval.model.ApprovalDetailEntry
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.BitmapUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import java.util.UUID

/**
 * Each detail emission reruns the whole render, so views, adapters and listeners are rebuilt or
 * replaced rather than patched in place.
 */
class ApprovalDetailActivity : BaseVMActivity<ApprovalDetailViewModel>() {

    /**
     * Both expandable adapters get new instances on each detail emission, but the copy-to adapter
     * is replaced only when that emission has copy-to users.
     */
    private var operaAdapter: ApprovalOperaAdapter? = null
    private var ccUserAdapter: ApprovalCCUserAdapter? = null

    /**
     * Stays empty when the launching intent has no message id, and in that case
     * enterApprovalFollow does not forward it.
     */
    private var messageId = ""
    /**
     * Replaced by every detail emission. All handlers and status queries read type, pkObject,
     * houseType and argumentsJson from here, so they act on the latest fetched detail.
     */
    var approvalDetailEntry = ApprovalDetailEntry()
    /**
     * Filled by the related-approvals observer for types 8 and 9 and handed to
     * ApprovalFollowUpActivity. It is cleared before each fill, so counts never accumulate across
     * refreshes.
     */
    private var followUpBeans = arrayListOf<ApprovalDetailEntry>()

    private val attachmentAdapter = ApprovalAttachmentAdapter()
    private val contentAdapter = ApprovalContentAdapter()
    /**
     * picList holds every attachment; picCurrentList holds the subset shown, capped at 8 for type
     * 11. The show-more toggle in onClick swaps the adapter between the two.
     */
    private val picList = mutableListOf<AttachmentModel>()
    private var picCurrentList = mutableListOf<AttachmentModel>()
    /**
     * In this class these deletion flags only ever move from false to true. The status queries set
     * them, and the approve button and content clicks check them.
     */
    private var houseDelete = false    //房源是否删除
    private var demandDelete = false    //需求是否删除
    private var isHouse = false    //是否是房源
    private var isDemand = false    //是否是需求
    /**
     * Set by getHouseKeyStatus when the service returns 1, and checked before approving type 12
     * and before opening key details for types 12 and 21.
     */
    private var houseKeyDelete = false //是否删除了钥匙
    /**
     * Written by the contract, broker and deduct status observers. Only one of those queries is
     * started for a given type (15, 16 or 17), so the value describes that type's record; the
     * values 1, 2 and 3 are what the click handlers and contractDelete check.
     */
    private var contractStatus =0    //合同状态

    /**
     * Read from the launching intent and used only for the first fetch; refreshes after approval
     * use approvalDetailEntry.approvalID instead.
     */
    private var approvalId = 0 //审批id
    /**
     * Stays -1 until a house or demand status query returns. enterApprovalFollow forwards whatever
     * it holds for types 3, 6, 8 and 9, so a reject tapped before the query answers sends -1.
     */
    private var modifier = -1//房源/客源审批信息返回的 modifier
    /**
     * Set only for type 13, from the first two parsed content rows, and used as SMS arguments in
     * approvalComplete.
     */
    private var mCardReissueArg0 = ""   //补需要补的内容
    private var mCardReissueArg1 = ""   //补需要补的内容

    /*
    * 审批后返回时为 true，刷新详情后执行审批完成的处理
    * */
    private var isJustApproval = false


    /**
     * Created on first use. Only getHouseStatus uses it, to read argumentsJson into the survey and
     * visit models.
     */
    private val gson by lazy {
        Gson()
    }

    override fun getViewModel(): Class<ApprovalDetailViewModel> {
        return ApprovalDetailViewModel::class.java
    }

    override fun getLayoutId() = R.layout.module_mine_approval_detail_layout

    override fun initView() {
        // A missing extra becomes an empty string, which enterApprovalFollow treats as no message
        // id.
        messageId = intent.getStringExtra("messageId") ?: ""
        // A missing approvalID extra defaults to 0, and that 0 is still sent to the view model.
        // The answer arrives through approvalDetailModeData, which initObserver handles.
        approvalId = intent.getIntExtra("approvalID",0)
        mViewModel.getServiceApprovalDetail(approvalId)
    }

    override fun initData() {
        // Records a tracking event and registers the observers. No rendering happens here; it all
        // waits for the detail observer.
        TrackUtil.add(391)
        initObserver()
    }


    /*
    * 查询客源是否删除及 modifier
    * */
    private fun getDemandStatus(isEnter: Boolean) {
        // Looks up the deletion state and modifier of the demand in pkObject. With isEnter false
        // it only refreshes demandDelete and modifier. With isEnter true (the approve button) it
        // then either shows the deleted toast or opens the approve screen with type 1, so the
        // check and the modifier are current at the moment of approving.
        ApiDemandHolder.demandApi().getApprovalInfo(approvalDetailEntry.pkObject, approvalDetailEntry.houseType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A deleteStatus of 1 marks the record deleted; any other value leaves the flag as
                // it was, so a flag once set stays set for the life of the screen.
                if (it.data!!.deleteStatus == 1) demandDelete = true
                modifier = it.data!!.modifier
                if (isEnter){
                    if (demandDelete) ToastUtils.showShortMsg(this@ApprovalDetailActivity,"客源已被删除！") else enterApprovalFollow(1)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /*
    * 查询房源是否删除及 modifier
    * */
    private fun getHouseStatus(isEnter: Boolean) {

        // Types 10, 11 and 20 keep the house key inside argumentsJson, so it is parsed out with
        // Gson: as a survey model for 10 and 20, as a visit model for 11. Every other type uses
        // pkObject. The resolved key is then queried like getDemandStatus, with isEnter choosing
        // between a silent refresh and the approve flow.
        val pkHouse: String = when(approvalDetailEntry.type){
            10 -> {
                val argumentsJson = approvalDetailEntry.argumentsJson
                val objSurvey = gson.fromJson(argumentsJson, ApprovalSurveyModel::class.java)
                objSurvey.pkHouse
            }
            11 -> {
                val argumentsJson = approvalDetailEntry.argumentsJson
                val objVisit = gson.fromJson(argumentsJson, ApproveAddVisitModel::class.java)
                objVisit.pkHouse
            }
            20 -> {
                val argumentsJson = approvalDetailEntry.argumentsJson
                val objSurvey = gson.fromJson(argumentsJson, ApprovalSurveyModel::class.java)
                objSurvey.pkHouse
            }
            else -> approvalDetailEntry.pkObject
        }

        ApiManager.getInstance().houseDetailService.getHouseApprovalInfo(
            pkHouse,
            approvalDetailEntry.houseType
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.data!!.deleteStatus == 1) houseDelete = true
                // The newest response replaces modifier, and that value is what
                // enterApprovalFollow forwards for types 3 and 8.
                modifier = it.data!!.modifier
                if (isEnter){
                    if (houseDelete) ToastUtils.showShortMsg(this@ApprovalDetailActivity,"房源已被删除！") else enterApprovalFollow(1)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * Called only for type 12, from onClick. A data value of 1 marks the key deleted; null or any
     * other value leaves houseKeyDelete untouched.
     */
    private fun getHouseKeyStatus() {
        ApiManager.getInstance().houseDetailService.getHouseKeyDeleteStatus(approvalDetailEntry.pkObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                it.data?.takeIf { data -> data == 1 }?.let {
                    houseKeyDelete = true
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * Shows the given message and returns true when the record counts as deleted: contractStatus 1
     * for any type, or 3 for types 16 and 17. Example: type 17 with status 3 shows the message and
     * returns true, while type 15 with status 3 returns false. Callers return as soon as it yields
     * true.
     */
    private fun contractDelete(string: String): Boolean {
        var isReturn = false
        if (contractStatus == 1
            || ((approvalDetailEntry.type == 16 || approvalDetailEntry.type == 17) && contractStatus == 3)
        ) {
            ToastUtils.showShortMsg(this, string)
            isReturn = true
        }
        return isReturn
    }


    /**
     * Opens ApprovalSuggestActivity, where the decision is entered, with type 1 for approve and -1
     * for reject, after recording a tracking event. The whole detail entry always travels along;
     * messageId, modifier and the two person keys are added only in the cases below.
     */
    private fun enterApprovalFollow(type: Int){
        TrackUtil.add(
            202,
            "", mapOf(
                "msg_sub_type" to type,
                "msg_type" to 111,
                "view_msg_mode" to 0
            )
        )
        Intent(this, ApprovalSuggestActivity::class.java).apply {
            putExtra("approvalDetail", approvalDetailEntry)
            putExtra("type", type)
            if (!TextUtils.isEmpty(messageId)){
                putExtra("messageId",messageId)
            }
            /*type ==8(抢盘)或者type ==9(抢客)  传modifier*/
            if (approvalDetailEntry.type == 8 || approvalDetailEntry.type == 9){
                putExtra("modifier",modifier)
            }
            /*
             * 激活房源、激活客源 传pkAgent(归属人),pkEnter(录入人),modifier
             **/
            if (approvalDetailEntry.type == 3 || approvalDetailEntry.type == 6){
                putExtra("pkAgent",approvalDetailEntry.getPKUserBelong())
                putExtra("pkEnter",approvalDetailEntry.getPKUserEntering())
                putExtra("modifier",modifier)
            }
        }.run { startActivityForResult(this, 1) }
    }


    /**
     * Registers all observers. The detail observer does the main work and runs again after an
     * approval; the others receive the results of queries that the detail observer starts.
     */
    private fun initObserver() {
        mViewModel.approvalDetailModeData.observe(this,{
            // A null emission is skipped and leaves the previous render on screen.
            if (it == null) return@observe
            approvalDetailEntry = it.approval
            // The deleted-request dialog is shown, but rendering still continues below; dismissing
            // the dialog finishes the activity.
            if (approvalDetailEntry.deleteStatus) showNoExist()

            // These two sets choose which deletion query onClick starts and which path the approve
            // button takes. Types in neither set, such as 11, 12 and 15 upward, approve directly
            // after their own local checks.
            isHouse = approvalDetailEntry.type == 0 || approvalDetailEntry.type == 1 || approvalDetailEntry.type == 2 || approvalDetailEntry.type == 3 || approvalDetailEntry.type == 4 || approvalDetailEntry.type == 8 || approvalDetailEntry.type == 10
            isDemand = approvalDetailEntry.type == 5 || approvalDetailEntry.type == 6 || approvalDetailEntry.type == 7 || approvalDetailEntry.type == 9
            // Runs on every emission so that status queries use the new entry; setting a listener
            // again replaces the earlier one, so handlers do not stack up.
            onClick()
            // Emptying both containers first keeps the per-type views added below (survey files,
            // delegate files, key link, header tip) from piling up on refresh.
            findViewById<FrameLayout>(R.id.custom_container).removeAllViews()
            findViewById<FrameLayout>(R.id.custom_header).removeAllViews()

            findViewById<TextView>(R.id.approval_type_title).text = "申请类型："
            findViewById<TextView>(R.id.approval_person_title).text = "申  请  人："
            findViewById<TextView>(R.id.approval_time_title).text = "申请时间："
            findViewById<TextView>(R.id.approval_other_title).text = "申请内容："

            // The avatar and name come from the creator key, and the same resolved name fills both
            // the header and the applicant row.
            findViewById<ImageView>(R.id.item_dynamic_head).let { ImageUtil.loadHeadImageWithPkUser(it, approvalDetailEntry.pkUserCreator) }
            findViewById<TextView>(R.id.approval_sponsor_name).text = mViewModel.personName(approvalDetailEntry.pkUserCreator)
            findViewById<TextView>(R.id.approval_person).text = mViewModel.personName(approvalDetailEntry.pkUserCreator)

            findViewById<TextView>(R.id.approval_time).text = DateUtils.approvalTime(approvalDetailEntry.createTime)


            // applyContent is split on 【 into rows, and removeAt(0) drops any text before the
            // first bracket, so content without any 【 yields no rows. Each remaining piece gets
            // its 【 back and loses one trailing comma, period, full-width comma or full stop.
            // Example: "【房源】A，【价格】100, " splits into "", "房源】A，" and "价格】100, ", giving the rows
            // "【房源】A" and "【价格】100", where both the comma and the space are cut.
            if (approvalDetailEntry.applyContent.isNotEmpty()){
                val c = mutableListOf<String>()         //切割之后
                val strLists = mutableListOf<String>()  //向字符串前面添加【
                val content = approvalDetailEntry.applyContent
                c.addAll(content.split("【"))      //切割字符串

                c.removeAt(0)

                var characters = ""
                // isUnderLine records that the piece ends in a space. The punctuation is then
                // looked for one character earlier, and both characters are cut.
                var isUnderLine = false
                for (i in c.indices) {
                    /* 带看申请单第二段内容含换行符 \n 故单独处理 */
                    if (approvalDetailEntry.type == 11 && i == 1) {
                        // The second piece of a visit form spans several lines. Appending a
                        // newline and cutting at lastIndex - 1 drops the piece's own last
                        // character, whatever it is, before splitting by line. Example:
                        // "时间】上午\n地点】小区," becomes the rows "【时间】上午" and "  地点】小区".
                        val newC = c[i] + "\n"
                        val list = newC.substring(0, newC.lastIndex - 1).split("\n")
                        for (j in list) {
                            // indexOf returns the first equal element, so a later line whose text
                            // equals the first line also gets 【 instead of the two-space indent.
                            if (list.indexOf(j) == 0) {
                                strLists.add("【$j")
                            } else {
                                strLists.add("  $j")
                            }
                        }
                    } else {    // 其它情况去掉末尾标点后往前加上【
                        characters = if (c[i][c[i].lastIndex].toString() == " "){
                            isUnderLine = true
                            c[i][c[i].lastIndex-1].toString()
                        }else{
                            isUnderLine = false
                            c[i][c[i].lastIndex].toString()
                        }
                        when(characters){
                            "," -> {
                                if (isUnderLine) {
                                    strLists.add("【${c[i].substring(0, c[i].lastIndex-1)}")
                                }else{
                                    strLists.add("【${c[i].substring(0, c[i].lastIndex)}")
                                }
                            }
                            "." -> {
                                if (isUnderLine) {
                                    strLists.add("【${c[i].substring(0, c[i].lastIndex-1)}")
                                }else{
                                    strLists.add("【${c[i].substring(0, c[i].lastIndex)}")
                                }
                            }
                            ", " -> {
                                if (isUnderLine) {
                                    strLists.add("【${c[i].substring(0, c[i].lastIndex-1)}")
                                }else{
                                    strLists.add("【${c[i].substring(0, c[i].lastIndex)}")
                                }
                            }
                            "。" -> {
                                if (isUnderLine) {
                                    strLists.add("【${c[i].substring(0, c[i].lastIndex-1)}")
                                }else{
                                    strLists.add("【${c[i].substring(0, c[i].lastIndex)}")
                                }
                            }
                            "，" -> {
                                if (isUnderLine) {
                                    strLists.add("【${c[i].substring(0, c[i].lastIndex-1)}")
                                }else{
                                    strLists.add("【${c[i].substring(0, c[i].lastIndex)}")
                                }
                            }
                            else -> strLists.add("【${c[i]}")
                        }
                    }
                }
                // The adapter is given the type before its rows. The content row click wired in
                // onClick also routes by this same type.
                contentAdapter.setType(approvalDetailEntry.type)

                findViewById<RecyclerView>(R.id.approval_other_recy).adapter = contentAdapter
                contentAdapter.setNewData(strLists)

                if (approvalDetailEntry.type == 13) {
                    // 补卡 去掉前4个字符作为短信参数
                    mCardReissueArg0 = strLists[0].takeLast(strLists[0].length - 4)
                    mCardReissueArg1 = strLists[1].takeLast(strLists[1].length - 4)
                }

            }

            // Status -1, 0 and 1 each set the text, colour and stamp icon. Any other value leaves
            // the status views as they were from the last render.
            when (approvalDetailEntry.approvalStatus) {
                -1 -> {
                    findViewById<TextView>(R.id.approval_status).text = "审批驳回"
                    findViewById<TextView>(R.id.approval_status).setTextColor(ContextCompat.getColor(this, R.color.approval_reject))
                    findViewById<ImageView>(R.id.approval_detail_status).setImageResource(R.drawable.reject_approval_icon)
                    findViewById<ImageView>(R.id.approval_detail_status).visibility = View.VISIBLE
                }
                0 -> {
                    findViewById<TextView>(R.id.approval_status).text = "待审批"
                    findViewById<TextView>(R.id.approval_status).setTextColor(ContextCompat.getColor(this, R.color.color_ffa734))
                    findViewById<ImageView>(R.id.approval_detail_status).setImageResource(R.drawable.wait_approval_icon)
                    findViewById<ImageView>(R.id.approval_detail_status).visibility = View.VISIBLE

                }
                1 -> {
                    findViewById<TextView>(R.id.approval_status).text = "审批通过"
                    findViewById<TextView>(R.id.approval_status).setTextColor(ContextCompat.getColor(this, R.color.approval_complete))
                    findViewById<ImageView>(R.id.approval_detail_status).setImageResource(R.drawable.pass_approval_icon)
                    findViewById<ImageView>(R.id.approval_detail_status).visibility = View.VISIBLE
                }
            }
            // Types 8 and 9 request their related approvals, whose answer arrives in
            // approvalRelatedData, and show the follow row that opens them.
            when (approvalDetailEntry.type) {
                /*抢盘、抢客申请单 展示申请单关联的申请单列表*/
                8, 9 -> {
                    mViewModel.getRelatedApprovals(
                        approvalDetailEntry.type,
                        Session.getPKCompany()!!,
                        approvalDetailEntry.pkObject
                    )
                    findViewById<LinearLayout>(R.id.follow_ll).visibility = View.VISIBLE
                }
                else ->{
                    findViewById<LinearLayout>(R.id.follow_ll).visibility = View.GONE
                }
            }

            if (approvalDetailEntry.type == 11) {
                findViewById<TextView>(R.id.see_demand).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.see_demand).visibility = View.GONE
            }


            when(approvalDetailEntry.type){
                // These types look up attachments by pkObject, and the results land in
                // approvalAttachmentData.
                11, 13, 14, 16, 17 -> {
                    //多媒体查询
                    mViewModel.getApprovalAttachment(approvalDetailEntry.type,Session.getPKCompany()!!,approvalDetailEntry.pkObject)
                }
            }

            //借钥匙申请单 按 pkKeyRecord 查询附件
            if (approvalDetailEntry.type == 12){
                // Type 12 looks up its attachments by the key record rather than pkObject.
                mViewModel.getApprovalAttachment(approvalDetailEntry.type,Session.getPKCompany()!!,approvalDetailEntry.getPKKeyRecord())
            }

            // The three person keys are read for every type, but only the showUi branches for
            // types 0 to 7 turn them into names.
            val pkuserChanged = approvalDetailEntry.getPKUserChange()
            val pkuserBelong = approvalDetailEntry.getPKUserBelong()
            val pkuserEntering = approvalDetailEntry.getPKUserEntering()

            // Main per-type switch. Types 0 to 7 go through showUi, where the raw 0 and 8 are
            // View.VISIBLE and View.GONE. The other listed types set the same views directly and
            // may add a custom view. An unlisted type keeps the type text and title from the
            // previous render.
            when(approvalDetailEntry.type){
                /*界面数据展示差别*/
                0 -> {
                    //0-房源调价
                    showUi(mViewModel.personName(pkuserChanged),"调价","议  价  方：",0,8)
                }
                1 -> {
                    //1-业主电话变更
                    showUi(mViewModel.personName(pkuserChanged),"业主电话变更","更  改  人：",0,8)
                }
                2 -> {
                    //2-新录房源
                    showUi(mViewModel.personName(pkuserBelong),"新录房源","归  属  人：",8,8)
                }
                3 -> {
                    //3-激活房源
                    showUi(mViewModel.personName(pkuserBelong),"激活房源","归  属  人：",0,8,OrganizationUtil.getUserNameByPKUserContainDelete(pkuserEntering),0)
                }
                4 -> {
                    //4-房源转无效
                    showUi(mViewModel.personName(pkuserBelong),"房源转无效","维  护  人：",0,8)
                }
                5 -> {
                    //5-客源电话变更
                    showUi(mViewModel.personName(pkuserChanged),"客源电话变更","更  改  人：",0,8)
                }
                6 -> {
                    //6-激活客源
                    showUi(mViewModel.personName(pkuserBelong),"激活客源","归  属  人：",0,8,OrganizationUtil.getUserNameByPKUserContainDelete(pkuserEntering),0)
                }
                7 -> {
                    //7-客源转无效
                    showUi(mViewModel.personName(pkuserBelong),"客源转无效","归  属  人：",0,8)
                }
                8 -> {
                    //8-抢盘申请单
                    findViewById<TextView>(R.id.approval_type).text = "抢盘"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("抢盘")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                }
                9 -> {
                    //9-抢客申请单
                    findViewById<TextView>(R.id.approval_type).text = "抢客"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("抢客")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                }
                10 -> {
                    //10-实勘申请单
                    findViewById<TextView>(R.id.approval_type).text = "实勘"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("实勘")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                    // The survey view reads everything it shows from the whole entry; types 20 and
                    // 22 reuse it the same way.
                    val surveyFilesLayout = SurveyFilesLayout(this)
                    findViewById<FrameLayout>(R.id.custom_container).addView(surveyFilesLayout)
                    surveyFilesLayout.setParam(approvalDetailEntry)
                }
                11 -> {
                    //11-带看申请单
                    findViewById<TextView>(R.id.approval_type).text = "带看"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("带看")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.approval_content_title).text = "带看照片："
                }
                12 -> {
                    //12-借钥匙
                    findViewById<TextView>(R.id.approval_type).text = "借钥匙"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("借钥匙")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.approval_content_title).text = "借钥凭证"
                    val layoutBinding = LayoutEnterHouseDetailBinding.inflate(LayoutInflater.from(this))
                    // The key link reads PKHouseKey from argumentsJson only when tapped, then asks
                    // the view model for the key. keyDetailLiveData then opens the house.
                    // JSONObject.getString throws JSONException if the key is absent.
                    layoutBinding.tvHouseDetail.setOnShakeLessClickListener {
                        val jsonObject =  JSONObject(approvalDetailEntry.argumentsJson)
                        mViewModel.getHouseKey(this@ApprovalDetailActivity, jsonObject.getString("PKHouseKey"))
                    }
                    findViewById<FrameLayout>(R.id.custom_container).addView(layoutBinding.root)
                }
                13 -> {
                    //13-补卡申请单
                    findViewById<TextView>(R.id.approval_type).text = "补卡"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("补卡")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.approval_content_title).text = "照     片："
                }
                14 -> {
                    //14-请假申请单
                    findViewById<TextView>(R.id.approval_type).text = "请假"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("请假")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.approval_content_title).text = "照     片："
                }
                15 -> {
                    //15-新录合同申请单
                    findViewById<TextView>(R.id.approval_type).text = "新录合同"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("新录合同")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                    // Only this branch asks for the contract status, so contractStatus describes
                    // the contract for type 15; types 16 and 17 do the same below with the broker
                    // and deduct queries.
                    mViewModel.contractStatus(approvalDetailEntry.pkObject)
                }
                16 -> {
                    //16-新录佣金申请单
                    findViewById<TextView>(R.id.approval_type).text = "新录佣金"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("新录佣金")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.approval_content_title).text = "照     片："
                    mViewModel.brokerStatus(approvalDetailEntry.pkObject)
                }
                17 -> {
                    //17-新录扣除费用申请单
                    findViewById<TextView>(R.id.approval_type).text = "新录扣除费用"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("新录扣除费用")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.approval_content_title).text = "照     片："
                    mViewModel.deductStatus(approvalDetailEntry.pkObject)
                }
                18 -> {
                    //18-移动设备变更申请单
                    findViewById<TextView>(R.id.approval_type).text = "移动设备变更"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("移动设备变更")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                }
                19 -> {
                    //19-委托申请单(RenewStatus 为0是委托，否则为委托续签)
                    val jsonRenewStatus = JSONObject(approvalDetailEntry.argumentsJson).getInt("RenewStatus")
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("委托")
                    if (jsonRenewStatus == 0){
                        findViewById<TextView>(R.id.approval_type).text = "委托"
                    }else{
                        findViewById<TextView>(R.id.approval_type).text = "委托续签"
                    }
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                    val delegateFilesLayout = DelegateFilesLayout(this)
                    findViewById<FrameLayout>(R.id.custom_container).addView(delegateFilesLayout)
                    delegateFilesLayout.setParam(approvalDetailEntry)
                }
                20 -> {
                    //20-空看申请单
                    findViewById<TextView>(R.id.approval_type).text = "空看"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("空看")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                    val surveyFilesLayout = SurveyFilesLayout(this)
                    findViewById<FrameLayout>(R.id.custom_container).addView(surveyFilesLayout)
                    surveyFilesLayout.setParam(approvalDetailEntry)
                }
                21 -> {
                    //21-新增钥匙
                    findViewById<TextView>(R.id.approval_type).text = "新增钥匙"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("新增钥匙")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                    // Type 21 also hides the second person row. Unlike type 12, its link opens the
                    // house detail directly from PKHouse without a view-model round trip.
                    findViewById<RelativeLayout>(R.id.rlPerson2).visibility = View.GONE
                    val layoutBinding = LayoutEnterHouseDetailBinding.inflate(LayoutInflater.from(this))
                    layoutBinding.tvHouseDetail.setOnShakeLessClickListener{
                        val jsonObject =  JSONObject(approvalDetailEntry.argumentsJson)
                        val pkHouse = jsonObject.getString("PKHouse")
                        Launcher.enterHouseDetail(HouseType.valueOf(approvalDetailEntry.houseType), pkHouse,null, fromType = 15)
                    }
                    findViewById<FrameLayout>(R.id.custom_container).addView(layoutBinding.root)
                }
                22 -> {
                    //22-实勘翻录
                    findViewById<TextView>(R.id.approval_type).text = "实勘翻录"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("实勘翻录")
                    // The tip goes into custom_header, which the top of the observer clears, so
                    // refreshes show it once.
                    val tipsView = LayoutInflater.from(this).inflate(R.layout.module_house_item_approval_header, null, false)
                    tipsView.findViewById<TextView>(R.id.tv_approval_header).text = "审核通过后，新实勘的照片信息将会替换旧实勘的照片信息"
                    findViewById<FrameLayout>(R.id.custom_header).addView(tipsView)
                    val surveyFilesLayout = SurveyFilesLayout(this)
                    findViewById<FrameLayout>(R.id.custom_container).addView(surveyFilesLayout)
                    surveyFilesLayout.setParam(approvalDetailEntry)
                }
                23 ->{
                    //23-隐号白名单申请单
                    findViewById<TextView>(R.id.approval_type).text = "隐号白名单"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("隐号白名单")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                }
                24 ->{
                    //24-自定义积分申请单
                    findViewById<TextView>(R.id.approval_type).text = "自定义积分"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("自定义积分")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                }
                25 -> {
                    //25-外勤打卡
                    findViewById<TextView>(R.id.approval_type).text = "外勤打卡"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("外勤打卡")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                }
                26 -> {
                    //26-房源性质更改
                    findViewById<TextView>(R.id.approval_type).text = "房源性质更改"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("房源性质更改")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                }
                27 -> {
                    //27-房源特推标签变更
                    findViewById<TextView>(R.id.approval_type).text = "房源特推标签变更"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("房源特推标签变更")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                }
                28 ->{
                    //28-新录房源视频
                    findViewById<TextView>(R.id.approval_type).text = "新录房源视频"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("新录房源视频")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.approval_content_title).text = "房源视频："
                    findViewById<TextView>(R.id.show_more_pic).visibility = View.GONE
                    // Type 28 fills the grid from argumentsJson instead of an attachment query. It
                    // builds one item of type 1 carrying the cover image and the video path, which
                    // the attachment click opens as a video; the show-more toggle is hidden
                    // because there is a single item.
                    val argumentsJson = approvalDetailEntry.argumentsJson
                    val argument = JSONObject(argumentsJson)
                    val videoPath = argument.getString("VideoPath")
                    val indexImgPath = argument.getString("IndexImgPath")
                    findViewById<RecyclerView>(R.id.approval_content).adapter = attachmentAdapter
                    val list = mutableListOf<AttachmentModel>()
                    list.add(AttachmentModel(1,indexImgPath,videoPath))
                    attachmentAdapter.setNewData(list)
                }
                10001 -> {
                    //10001-优质房源申请单
                    findViewById<TextView>(R.id.approval_type).text = "优质房源"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("优质房源")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                }
                10002 -> {
                    //10002-新媒体申请单
                    findViewById<TextView>(R.id.approval_type).text = "新媒体"
                    findViewById<TitleBar>(R.id.approval_title).setTitleText("新媒体")
                    findViewById<RelativeLayout>(R.id.other_person_rl).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
                }
            }
            // Example: currentLevel 2 and levelCount 3 shows 审批进度：2/3.
            findViewById<TextView>(R.id.tvLevelCount).text = "审批进度：${approvalDetailEntry.currentLevel}/${approvalDetailEntry.levelCount}"

            // 判断当前操作是否能审批
            if (it.currentUserCanOperate && approvalDetailEntry.approvalStatus == 0) {
                findViewById<View>(R.id.opera_approval).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.opera_approval).visibility = View.GONE
            }

            // Each progress entry becomes one expandable parent, with its approvers as children,
            // in the order the server lists them.
            val parentList = arrayListOf<ApprovalOperaParent>()
            //操作记录
            it.approvalProgresses.forEach { progresses ->
                val mApprovalOperaParent = ApprovalOperaParent(
                    progresses.level,
                    progresses.pkUserApprover,
                    progresses.approverName,
                    progresses.approvalStatus,
                    progresses.approvalTime,
                    progresses.approvalComment
                )

                val approvalStatus = progresses.approvalStatus
                val approvalUserPK = progresses.pkUserApprover
                val approvalRole = progresses.pkDalvedorRole

                val approverName = progresses.approverName
                // Once one approver in a processed level has matched, every later approver in that
                // level is appended with status -2, even one that would also match. So at most one
                // child per level carries the level's status, time and comment.
                var isCurrentUser = false
                progresses.approvers.forEach { approvers ->

                    if (approvalStatus == 0) {     //待审批的情况
                        mApprovalOperaParent.addSubItem(
                            ApprovalOperaChild(
                                approvers.type,
                                approvers.pkUser,
                                approvers.name,
                                0,
                                )
                        )
                    } else {    //已处理的情况
                        if (isCurrentUser) {
                            mApprovalOperaParent.addSubItem(
                                ApprovalOperaChild(
                                    approvers.type, approvers.pkUser, approvers.name, -2,
                                )
                            )
                        } else {
                            // Matching is tried in this order: by pkUser, then by pkDalvedorRole,
                            // then an approver named 系统管理员 when the progress carries the fixed id
                            // checked below. The matched approver is inserted at index 0 with the
                            // level's status, time and comment, so it heads the list. Example:
                            // approvers A, B, C with B matching give B(status), A(-2), C(-2).
                            if (approvers.pkUser == approvalUserPK) {    // 匹配上实际审批人
                                // For type 1, a match by pkUser shows the bare approver name. For
                                // other types, and for the role and administrator matches below,
                                // the acting approver's name follows in brackets.
                                val name = if (approvalDetailEntry.type == 1) approvers.name else
                                    "${approvers.name}(${approverName})"
                                mApprovalOperaParent.addSubItem(
                                    0, ApprovalOperaChild(
                                        approvers.type, approvers.pkUser, name, approvalStatus,
                                        progresses.approvalTime, progresses.approvalComment
                                    )
                                )
                                isCurrentUser = true
                            } else {
                                /*操作记录 审批人中的角色 对应上PKDalvedorRole的*/
                                if (approvers.pkDalvedorRole == approvalRole) {
                                    val name = "${approvers.name}(${approverName})"
                                    mApprovalOperaParent.addSubItem(
                                        0, ApprovalOperaChild(
                                            approvers.type, approvers.pkUser, name, approvalStatus,
                                            progresses.approvalTime, progresses.approvalComment
                                        )
                                    )
                                    isCurrentUser = true
                                } else {
                                    /*审批人为空 GUID 且为系统管理员*/
                                    if (approvalUserPK == "00000000-0000-0000-0000-000000000000" &&
                                        approvers.name == "系统管理员") {
                                        mApprovalOperaParent.addSubItem(
                                            0, ApprovalOperaChild(
                                                approvers.type, approvers.pkUser,
                                                "${approvers.name}(${approverName})",
                                                approvalStatus, progresses.approvalTime,
                                                progresses.approvalComment
                                            )
                                        )
                                        isCurrentUser = true
                                    } else {
                                        mApprovalOperaParent.addSubItem(
                                            ApprovalOperaChild(
                                                approvers.type, approvers.pkUser, approvers.name, -2,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                parentList.add(mApprovalOperaParent)
            }

            // A fresh adapter is built each time and expanded at once, so every approver shows
            // without a tap.
            operaAdapter = ApprovalOperaAdapter(parentList)
            findViewById<RecyclerView>(R.id.rvApproval).adapter = operaAdapter
            operaAdapter?.expandAll()
            // With no copy-to users the list is left as it was. Otherwise a single parent titled
            // 抄送人 holds every user, in server order.
            if (it.ccUsers.isNotEmpty()){
                val ccUserParentList = arrayListOf<ApprovalCCUserParent>()
                val ccUserParent = ApprovalCCUserParent("抄送人")
                it.ccUsers.forEach {users->
                    ccUserParent.addSubItem(ApprovalCCUserChild(users.type, users.pkObject, users.name,users.triggerType))
                }
                ccUserParentList.add(ccUserParent)
                ccUserAdapter = ApprovalCCUserAdapter(ccUserParentList)
                findViewById<RecyclerView>(R.id.rvCCUser).adapter = ccUserAdapter
                ccUserAdapter?.expandAll()
            }

            // isJustApproval is set only in onActivityResult, so the SMS step runs only on a
            // detail fetched after returning from the approve screen.
            if (isJustApproval){
                approvalComplete(approvalDetailEntry)
            }
        })

        //关联申请单查询
        mViewModel.approvalRelatedData.observe(this,{
            // For types other than 8 and 9 the list stays empty after clearing. Example: three
            // related approvals on a type 8 request show 该房源已提交过3次抢盘申请.
            followUpBeans.clear()
            when(approvalDetailEntry.type){
                8 ->{
                    findViewById<TextView>(R.id.follow_title).text = "该房源已提交过${it.size}次抢盘申请"
                    followUpBeans.addAll(it)
                }
                9 ->{
                    findViewById<TextView>(R.id.follow_title).text = "该客源已提交过${it.size}次抢客申请"
                    followUpBeans.addAll(it)
                }
            }
        })

        //申请单附件查询
        mViewModel.approvalAttachmentData.observe(this,{
            // A non-empty result replaces both lists; an empty result only hides the picture row.
            // Example: 10 files on a type 11 request show the first 8 with the toggle visible,
            // while 10 files on type 13 show all 10.
            if (it.isNotEmpty()) {
                picList.clear()
                picCurrentList.clear()
                findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.approval_content).adapter = attachmentAdapter
                for (s in it.indices) {
                    // AdvatarUtils.fileUrl turns each file name into a URL, and every item gets
                    // type 0, so taps open the image viewer.
                    picList.add(AttachmentModel(0, AvatarUtils.fileUrl(null, it[s], false)))
                }
                picCurrentList.addAll(picList)
                if (picList.size > 8 && approvalDetailEntry.type == 11) {
                    findViewById<TextView>(R.id.show_more_pic).visibility = View.VISIBLE
                    // picCurrentList becomes a view over the first 8 entries of its own copy of
                    // picList, and that view is what the adapter then shows.
                    picCurrentList = picCurrentList.subList(0, 8)
                } else {
                    findViewById<TextView>(R.id.show_more_pic).visibility = View.GONE
                }
                attachmentAdapter.setNewData(picCurrentList)
                attachmentAdapter.notifyDataSetChanged()

            } else {
                findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
            }
        })

        //申请单带看信息查询
        mViewModel.visitData.observe(this,{ info ->
            val imageList = info.imageUrls
            // A latitude or longitude of exactly 0.0 counts as no location and hides the map row.
            // Otherwise a static map at zoom 17 is drawn, and tapping it opens the map screen at
            // the same point.
            if (info.latitude == 0.0 || info.longitude == 0.0) {
                findViewById<RelativeLayout>(R.id.visit_Location).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id.visit_Location).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvAddress).text = info.address
                BitmapUtils.loadStaticImageFromMap(
                    this,
                    findViewById<ImageView>(R.id.ivMapAddress),
                    info.latitude,
                    info.longitude,
                    17
                )
                findViewById<ImageView>(R.id.ivMapAddress).setOnClickListener {
                    // 跳转地图详情
                    Launcher.enterHouseLocationMapActivity(info.latitude, info.longitude,title = "考勤位置")
                }
            }
            // Same picture handling as the attachment observer; whichever of the two emits last
            // decides what the grid shows.
            if (imageList.isNotEmpty()) {
                picList.clear()
                picCurrentList.clear()
                findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.approval_content).adapter = attachmentAdapter
                for (s in imageList.indices) {
                    picList.add(AttachmentModel(0, AvatarUtils.fileUrl(null, imageList[s], false)))
                }
                picCurrentList.addAll(picList)
                if (picList.size > 8 && approvalDetailEntry.type == 11) {
                    findViewById<TextView>(R.id.show_more_pic).visibility = View.VISIBLE
                    picCurrentList = picCurrentList.subList(0, 8)
                } else {
                    findViewById<TextView>(R.id.show_more_pic).visibility = View.GONE
                }
                attachmentAdapter.setNewData(picCurrentList)
                attachmentAdapter.notifyDataSetChanged()
            } else {
                findViewById<RelativeLayout>(R.id.pic_rl).visibility = View.GONE
            }
        })

        // 合同记录是否存在
        mViewModel.contractStatus.observe(this,{
            // The contract, broker and deduct observers all write this one field, and the request
            // type decides which of them ever fires.
            contractStatus = it
        })
        // 新录佣金记录是否存在
        mViewModel.brokerStatus.observe(this,{
            contractStatus = it
        })

        // 扣除费用记录是否存在
        mViewModel.deductStatus.observe(this,{
            contractStatus = it
        })

        mViewModel.keyDetailLiveData.observe(this, {
            // Answer to the type 12 key link: opens the house detail for the key's house, mapping
            // the returned house type with HouseType.valueOf.
            Launcher.enterHouseDetail(HouseType.valueOf(it.HouseType), it.PKHouse, "", fromType = 15)
        })
    }

    /*
    * 申请单已处理完毕 去执行后续操作
    * 申请单  审批后调用erp短信接口
    * 0 审批待处理   1 同意   -1审批驳回
    * 短信参数中isAgree   0  审批中    1 同意   2审批驳回
    * 申请单 审批通过 或者拒绝才调用
    * */
    private fun approvalComplete(approvalDetailEntry: ApprovalDetailEntry){
        /*申请单未审批完成不执行任何操作*/
        if (approvalDetailEntry.approvalStatus == 0){ return }
        /*根据申请单类型获取 erp 类型*/
        val erpType = ApprovalUtils.getErpTypeByApprovalType(approvalDetailEntry.type)
        /*不走ERP的类型，return掉*/
        if (erpType == 999){ return }
        // Stops while the request is still pending (status 0) and for types that ApprovalUtils
        // maps to erpType 999. For erpType 16 the SMS arguments are the verdict word followed by
        // the two card reissue values; every other erpType sends an empty list. The status
        // argument turns -1 into 2 and passes 1 through, and the receiver phone is looked up from
        // pkUserCreator.
        val arg = when(erpType){
            16 -> { //补卡参数
                listOf(
                    if (approvalDetailEntry.approvalStatus == 1) {
                        "通过"
                    } else {
                        "驳回"
                    },
                    mCardReissueArg0,
                    mCardReissueArg1
                )
            }
            else -> listOf()
        }
        /*显示短信界面*/
        ErpDialogManager.createDialog(
            this,
            supportFragmentManager,
            MobileSendErpSmsParameterModel(
                erpType,
                approvalDetailEntry.houseType,
                approvalDetailEntry.pkObject,
                ErpDialogManager.getSmsReceiverPhone(approvalDetailEntry.pkUserCreator),
                arg,
                if (approvalDetailEntry.approvalStatus == -1) 2 else
                    approvalDetailEntry.approvalStatus,
                approvalDetailEntry.type,
                approvalDetailEntry.approvalID
            )
        )
    }


    /**
     * Starts the deletion query that fits the type: key status for 12, house status for house
     * types, demand status for demand types, and none for the rest. It also sets the layout
     * managers: a vertical list for content rows and a four-column grid for attachments.
     */
    private fun onClick() {
        //房源和客源需要判断是否删除
        when {
            approvalDetailEntry.type == 12 -> getHouseKeyStatus()
            isHouse -> getHouseStatus(false)
            isDemand -> getDemandStatus(false)
        }

        findViewById<TextView>(R.id.contract_opera_one).text = "驳回"
        findViewById<TextView>(R.id.contract_opera_two).text = "通过"

        findViewById<RecyclerView>(R.id.approval_other_recy).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.approval_content).layoutManager = GridLayoutManager(this, 4)

        // Reject opens the approve screen with type -1 at once, without any of the deletion checks
        // the approve button makes.
        findViewById<TextView>(R.id.contract_opera_one).setOnClickListener { enterApprovalFollow(-1) }
        findViewById<TextView>(R.id.show_more_pic).setOnClickListener {
            // The toggle decides by its current label. 展开 switches the adapter to the full picList
            // and relabels to 收起; any other label restores picCurrentList and relabels to 展开.
            if (findViewById<TextView>(R.id.show_more_pic).text.toString() == "展开") {
                findViewById<TextView>(R.id.show_more_pic).text = "收起"
                attachmentAdapter.setNewData(picList)
                attachmentAdapter.notifyDataSetChanged()
            } else {
                findViewById<TextView>(R.id.show_more_pic).text = "展开"
                attachmentAdapter.setNewData(picCurrentList)
                attachmentAdapter.notifyDataSetChanged()
            }
        }

        // House and demand types first refuse on the cached flag, then query the server again, and
        // that query opens the screen only if the record is still present. Other types check only
        // local state, then open the screen at once.
        findViewById<TextView>(R.id.contract_opera_two).setOnClickListener {

            // 判断是否已删除
            if (isHouse) {
                if (houseDelete) {
                    ToastUtils.showShortMsg(this,"房源已被删除！")
                    return@setOnClickListener
                }
                getHouseStatus(true)
            } else if (isDemand) {
                if (demandDelete) {
                    ToastUtils.showShortMsg(this,"客源已被删除！")
                    return@setOnClickListener
                }
                getDemandStatus(true)
            } else {
                when (approvalDetailEntry.type) {
                    12 -> {
                        if (houseKeyDelete) {
                            ToastUtils.showShortMsg(this,"钥匙已被删除！")
                            return@setOnClickListener
                        }
                    }
                    15 -> {
                        // Status 2 is refused here, and contractDelete then covers status 1. For
                        // types 16 and 17 below, statuses 1 and 2 are refused explicitly, so
                        // contractDelete adds only the status 3 case.
                        if (contractStatus == 2) {
                            ToastUtils.showShortMsg(this,"该合同已被作废,无法审批")
                            return@setOnClickListener
                        }
                        if (contractDelete("该合同已被删除,无法查看")) return@setOnClickListener
                    }
                    16 -> {
                        if (contractStatus == 1) {
                            ToastUtils.showShortMsg(this,"该合同已被删除,无法审批")
                            return@setOnClickListener
                        }
                        if (contractStatus == 2) {
                            ToastUtils.showShortMsg(this,"该合同已被作废,无法审批")
                            return@setOnClickListener
                        }
                        if (contractDelete("该佣金记录已被删除")) return@setOnClickListener
                    }
                    17 -> {
                        if (contractStatus == 1) {
                            ToastUtils.showShortMsg(this,"该合同已被删除,无法审批")
                            return@setOnClickListener
                        }
                        if (contractStatus == 2) {
                            ToastUtils.showShortMsg(this,"该合同已被作废,无法审批")
                            return@setOnClickListener
                        }
                        if (contractDelete("该扣除费用已被删除")) return@setOnClickListener
                    }
                }
                enterApprovalFollow(1)
            }
        }

        // Passes the related approvals, with the type, to ApprovalFollowUpActivity; the list stays
        // empty until the related query has returned.
        findViewById<LinearLayout>(R.id.follow_ll).setOnClickListener {
            Intent(this,ApprovalFollowUpActivity::class.java).apply {
                putParcelableArrayListExtra("follow",followUpBeans)
                putExtra("type",approvalDetailEntry.type)
            }.run(::startActivity)

        }

        // Type 1 items play the video at FILE_SERVER plus videoPath. Other items open the image
        // viewer over the adapter's current data at the tapped position, so with the toggle
        // collapsed only the 8 shown images can be browsed.
        attachmentAdapter.setOnItemClickListener { _, _, position ->
            val attachment = attachmentAdapter.data[position]

            if (attachment.type == 1) {
                val bigVideoUrl = Constants.FILE_SERVER + attachment.videoPath
                //路由到视频播放页
                Launcher.enterAiClipPreviewActivity(bigVideoUrl, false)

            } else {
                val list = arrayListOf<String>()
                list.addAll(attachmentAdapter.data.map { it.path })
                Launcher.enterImageViewActivity(this, 0, position, list, false)
            }
        }

        // Every content row goes to the same place: the object the request is about, after the
        // matching deletion or permission check. Types not listed here do nothing on tap.
        contentAdapter.setOnItemClickListener { _, _, _ ->
            when(approvalDetailEntry.type){
                0,1,2,3,4,8,26,27,10001,10002 ->{
                    if (houseDelete){
                        ToastUtils.showShortMsg(this,"房源已被删除！")
                        return@setOnItemClickListener
                    }
                    Launcher.enterHouseDetail(HouseType.valueOf(approvalDetailEntry.houseType), approvalDetailEntry.pkObject,null, fromType = 15)
                }

                5,6,7,9 ->{
                    if (demandDelete){
                        ToastUtils.showShortMsg(this,"客源已被删除！")
                        return@setOnItemClickListener
                    }
                    Launcher.enterDemandDetailActivity2(approvalDetailEntry.houseType,approvalDetailEntry.pkObject)
                }
                23->{
                    val argumentsJson = approvalDetailEntry.argumentsJson

                    //路由到房源或客源详情界面  businessType（0为房源，其它为客源）
                    val jsonObject = JSONObject(argumentsJson)
                    // BusinessType 0 opens the house detail with pkObject as the third argument;
                    // any other value opens the demand detail. A missing BusinessType throws
                    // inside the try, and the tap is then ignored.
                    try {
                        val type = jsonObject.getInt("BusinessType")
                        if (type == 0){
                            if (houseDelete){
                                ToastUtils.showShortMsg(this,"房源已被删除！")
                                return@setOnItemClickListener
                            }
                            Launcher.enterHouseDetail(HouseType.valueOf(approvalDetailEntry.houseType), null,approvalDetailEntry.pkObject, fromType = 15)
                        }else{
                            if (demandDelete){
                                ToastUtils.showShortMsg(this,"客源已被删除！")
                                return@setOnItemClickListener
                            }
                            Launcher.enterDemandDetailActivity(approvalDetailEntry.houseType,approvalDetailEntry.pkObject)
                        }
                    }catch (e:java.lang.Exception){}
                }
                12, 21 ->{
                    if (houseKeyDelete){
                        ToastUtils.showShortMsg(this,"钥匙已被删除！")
                        return@setOnItemClickListener
                    }
                    // Key types open key details with pkObject and the HouseInfo text taken from
                    // argumentsJson.
                    val argumentsJson = approvalDetailEntry.argumentsJson
                    val objKey = JSONObject(argumentsJson)
                    Launcher.enterKeyDetailsActivity(
                        approvalDetailEntry.pkObject,
                        HouseType.valueOf(approvalDetailEntry.houseType), objKey.getString("HouseInfo"),
                        type = 1
                    )
                }
                20, 28->{
                    if (houseDelete){
                        ToastUtils.showShortMsg(this,"房源已被删除！")
                        return@setOnItemClickListener
                    }
                    // Types 20 and 28 take the house key from PKHouse in argumentsJson rather than
                    // from pkObject.
                    val argumentsJson = approvalDetailEntry.argumentsJson
                    val jsonObject =  JSONObject(argumentsJson)
                    val pkHouse = jsonObject.getString("PKHouse")
                    Launcher.enterHouseDetail(HouseType.valueOf(approvalDetailEntry.houseType), pkHouse,null, fromType = 15)
                }
                15 ->{
                    if (contractDelete("该合同已被删除,无法查看")) {
                        return@setOnItemClickListener
                    }
                    // Viewing a contract needs the view-contract permission for the current user,
                    // whose key must parse as a UUID; UUID.fromString throws
                    // IllegalArgumentException otherwise.
                    if (!DalvedorPermission.hasPermission(PermissionType.ViewContract, UUID.fromString(Session.getPKUser()))) {
                        ToastUtils.showWarnMsg(this, "无权限查看")
                        return@setOnItemClickListener
                    }
                    Launcher.enterContractDetail(approvalDetailEntry.pkObject, this@ApprovalDetailActivity)
                }
                16 ->{
                    if (contractStatus == 1) {
                        ToastUtils.showShortMsg(this,"该合同已被删除,无法查看")
                        return@setOnItemClickListener
                    }
                    if (contractDelete("该佣金记录已被删除")) return@setOnItemClickListener
                    if (!DalvedorPermission.hasPermission(PermissionType.ViewContract, UUID.fromString(Session.getPKUser()))) {
                        ToastUtils.showWarnMsg(this, "无权限查看")
                        return@setOnItemClickListener
                    }
                    // Types 16 and 17 open the contract detail on tab 2 using the deal contract
                    // key from the entry instead of pkObject.
                    Launcher.enterContractDetailWithTab(approvalDetailEntry.getPKDealContract(),2)
                }
                17 ->{
                    if (contractStatus == 1) {
                        ToastUtils.showShortMsg(this,"该合同已被删除,无法查看")
                        return@setOnItemClickListener
                    }
                    if (contractDelete("该扣除费用已被删除")) return@setOnItemClickListener
                    if (!DalvedorPermission.hasPermission(PermissionType.ViewContract, UUID.fromString(Session.getPKUser()))) {
                        ToastUtils.showWarnMsg(this, "无权限查看")
                        return@setOnItemClickListener
                    }
                    Launcher.enterContractDetailWithTab(approvalDetailEntry.getPKDealContract(),2)
                }
                25->{
                    //外勤打卡申请单
                    Launcher.enterFieldDetailActivity(
                        approvalDetailEntry.pkUserCreator, approvalDetailEntry.pkObject
                    )
                }
            }
        }

        findViewById<TextView>(R.id.see_demand).setOnClickListener {
            // The button is visible only for type 11. It opens the visit detail for pkObject with
            // a leading 0 argument.
            Launcher.enterVisitDetailActivity(0,approvalDetailEntry.houseType,approvalDetailEntry.pkObject)
        }

    }


    /**
     * Shared renderer for types 0 to 7. personShow, picShow and rlPerson2 go straight into
     * visibility, so callers pass 0 (VISIBLE) or 8 (GONE); otherName defaults to empty and the
     * second row to hidden. Example: type 2 passes personShow 8, so that row is hidden even though
     * its label and name are still written.
     */
    private fun showUi(name: String, title: String, personTitle: String, personShow: Int, picShow: Int,otherName:String = "",rlPerson2: Int = 8) {
        findViewById<TextView>(R.id.approval_type).text = title
        findViewById<TitleBar>(R.id.approval_title).setTitleText(title)
        findViewById<RelativeLayout>(R.id.other_person_rl).visibility = personShow
        findViewById<TextView>(R.id.approval_replace_person_title).text = personTitle
        findViewById<RelativeLayout>(R.id.pic_rl).visibility = picShow
        findViewById<TextView>(R.id.approval_replace_person).text = name
        findViewById<RelativeLayout>(R.id.rlPerson2).visibility = rlPerson2
        findViewById<TextView>(R.id.tvPersonContent).text = otherName
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any child result carrying code 100, whatever the request code, marks the next detail as
        // just approved and fetches it again by the entry's own id; other result codes change
        // nothing.
        if (resultCode == APPROVAL_REQUEST){
            isJustApproval = true
            mViewModel.getServiceApprovalDetail(approvalDetailEntry.approvalID)
        }
    }


    /**
     * The dismiss listener finishes the activity however the dialog closes, whether by the button
     * or by cancelling it.
     */
    private fun showNoExist() {
        DalvedorMaterialDialog.Builder(this)
            .title("提示")
            .content("该申请已被删除")
            .positiveText("知道了")
            .onPositive { dialog: MaterialDialog -> dialog.dismiss() }
            .build().let {
                it.setOnDismissListener {finish() }
                it.show()
            }
    }

    companion object {
        /**
         * The result code that onActivityResult treats as a completed approval; it is compared
         * with resultCode, not requestCode.
         */
        const val APPROVAL_REQUEST = 100
    }
}
