/*
 * Lets an agent pick one video, a scene and a description, and submit them as a type-28 approval.
 * The chosen local path in videoPath drives both the preview in showVideo and the check before
 * submitting. On submit, the approver lookup supplies the status and users. submit then uploads
 * the file, and only after the upload succeeds does it post the ApprovalModel built from the
 * uploaded video's path and size. On success it notifies approvers when the status is 0, posts
 * HouseDetailRefreshEvent and closes.
 */
package com.dalvedor.module.biz.house.approval.activity

import android.content.Intent
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.core.widget.addTextChangedListener
import com.dalvedor.module.biz.house.databinding.ActivityHouseApprovalVideoBinding
import com.dalvedor.module.sdk.domain.messages.MsgApproval
import com.dalvedor.module.sdk.domain.model.ApprovalModel
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.scenario.UploadVideoScenario
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorListDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * 实勘视频审核申请：选一段视频、场景和描述，上传后提交新录视频审批(28)，审批通过后视频加入房源
 */
class HouseApprovalVideoActivity : BaseVmVbActivity<BaseViewModel, ActivityHouseApprovalVideoBinding>() {

    companion object {
        /**
         * Matched in onActivityResult to recognise the picker's result.
         */
        private const val REQUEST_VIDEO = 101
        /**
         * Used only in the character counter text; this class does not cut the description to this
         * length.
         */
        private const val MAX_DESCRIPTION = 200
    }

    @BundleParams("houseType")
    var houseType = 0

    @BundleParams("pkHouse")
    var pkHouse = ""

    /**
     * sortValue and houseStageID are not used on this screen; they are only passed through into
     * argumentsJson.
     */
    @BundleParams("sortValue")
    var sortValue = 0

    @BundleParams("houseStageID")
    var houseStageID = 0

    /**
     * Options for the scene dialog. The chosen text stays in tvScene and is read at submit.
     */
    @BundleParams("sceneNameList")
    var sceneNameList: ArrayList<String> = arrayListOf()

    /**
     * An empty value means no video is chosen; it drives showVideo and blocks submit.
     */
    private var videoPath = ""

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.run {
            titleBar.setTitleText("新录视频审核")
            tvNum.text = "0/$MAX_DESCRIPTION"
            // Draws the empty state at start, with the delete and play icons hidden and no image.
            showVideo()
        }
    }

    override fun createObserver() {
    }

    override fun initEvent() {
        mViewBind.run {
            titleBar.setOnBackClickListener { finish() }
            ivImage.setOnShakeLessClickListener {
                // The picker opens only while no video is chosen, so a chosen video has to be
                // deleted before another can be picked.
                if (TextUtils.isEmpty(videoPath)) PictureSelectorHelper.openVideo(this@HouseApprovalVideoActivity, 1, 300, REQUEST_VIDEO)
            }
            ivDelete.setOnShakeLessClickListener {
                videoPath = ""
                showVideo()
            }
            tvScene.setOnShakeLessClickListener {
                DalvedorListDialog(this@HouseApprovalVideoActivity, sceneNameList) { dialog, _, text, _ ->
                    tvScene.text = text
                    dialog.dismiss()
                }
            }
            etDescription.addTextChangedListener {
                // For example, 35 typed characters show "35/200"; a null Editable counts as 0.
                tvNum.text = "${it?.length ?: 0}/$MAX_DESCRIPTION"
            }
            tvSubmit.setOnShakeLessClickListener {
                if (TextUtils.isEmpty(videoPath)) {
                    "请选择视频".toast()
                } else {
                    // Type 28 is the same value that submit writes into ApprovalModel.type.
                    SendSystemMessageToUser.getApprovalUsers(28, 1, pkHouse, houseType) {
                        submit(it.second, it.third)
                    }
                }
            }
        }
    }

    private fun showVideo() {
        mViewBind.run {
            val empty = TextUtils.isEmpty(videoPath)
            ivDelete.visibility = if (empty) View.GONE else View.VISIBLE
            ivIcon.visibility = if (empty) View.GONE else View.VISIBLE
            if (empty) {
                ivImage.setImageDrawable(null)
            } else {
                // The thumbnail is made from the local file. If it cannot be made, the null bitmap
                // leaves the image blank.
                ivImage.setImageBitmap(ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND))
            }
        }
    }

    /**
     * 先上传视频，再提交审批；approvalStatus 为 0 时通知审批人
     */
    private fun submit(approvalStatus: Int, users: ArrayList<String>) {
        // The scene and description are read once, before the chain starts, so edits made during
        // the upload are not sent.
        val scene = mViewBind.tvScene.text.toString()
        val description = mViewBind.etDescription.text.toString()
        // A missing upload result throws, which skips the approval request and reaches doOnError
        // with the text "上传失败".
        Observable.fromCallable { UploadVideoScenario().upload(videoPath)?.data ?: throw IllegalStateException("上传失败") }
            .flatMap { video ->
                val approval = ApprovalModel()
                approval.pkCompany = Session.getPKCompany()
                approval.type = 28
                approval.houseType = houseType
                // For example, scene "客厅" and description "采光好" give "【新录视频】【场景】客厅,【描述】采光好". An
                // empty scene drops the scene part.
                approval.applyContent = "【新录视频】${if (TextUtils.isEmpty(scene)) "" else "【场景】$scene,"}【描述】$description"
                approval.pkObject = pkHouse
                // Stores the uploaded video's path and size, not the local videoPath, along with
                // the passed-through values.
                approval.argumentsJson = Gson().toJson(mapOf(
                    "videoPath" to video.path, "videoSize" to video.size, "houseVideoTag" to scene,
                    "description" to description, "sortValue" to sortValue, "houseStageID" to houseStageID
                ))
                approval.pkUserCreator = Session.getPKUser()
                approval.createTime = DateUtils.getTimeByFormat("yyyy-MM-dd HH:mm:ss", null)
                approval.approvalStatus = approvalStatus
                ApiManager.getInstance().getHouseDetailService().createApproval(approval)
            }
            .compose(RxKtSchedulers.transform("HouseApprovalVideoActivity"))
            .doOnSubscribe { showLoading("视频上传中") }
            .doOnNext {
                val id = it.data
                // The success rule matches the one in the customer approval: isOk together with a
                // positive id.
                if (it.isOk && id != null && id > 0) {
                    if (approvalStatus == 0) {
                        val msg = MsgApproval()
                        msg.title = Session.getUserName() + "的新录视频申请"
                        msg.content = arrayListOf("${Session.getUserName()}发起了新录视频申请,请尽快处理")
                        msg.approvalID = id
                        msg.approvalType = 28
                        SendSystemMessageToUser.sendSystemMessage(110, msg, users)
                    }
                    "申请已提交，审批后生效".toast()
                    // Asks listening detail screens to reload; no activity result is set.
                    EventBus.getDefault().post(HouseDetailRefreshEvent(true))
                    finish()
                } else if (!it.isOk) {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { (it.message ?: "网络异常").toast() }
            .doOnTerminate { dismissLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VIDEO) {
            // Any result for this request replaces videoPath with the first path returned, or ""
            // when there is none, then redraws the preview.
            videoPath = ImageUtil.getRealPathFromAlbum(data).firstOrNull() ?: ""
            showVideo()
        }
    }
}
