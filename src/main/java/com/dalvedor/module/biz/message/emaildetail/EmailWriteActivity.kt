/*
 * Composes an email as a new message, a work summary, a reply, a reply-all or a forward, depending
 * on the injected entrance value. initData runs ARouter injection, then builds the starting
 * recipients, the prefixed subject and the quoted body, and observes the view model's LiveData.
 * initView shows the recipient and CC labels and wires the clicks. The receiver label reads
 * receiveList, so it shows the defaults only if initData has already run. Contact and image
 * pickers report back through onActivityResult, and the title-bar menu validates the form before
 * calling sendMessage.
 */
package com.dalvedor.module.biz.message.emaildetail

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.Spanned
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.emaildetail.entity.CheckedContactBean
import com.dalvedor.module.biz.message.emaildetail.entity.EmailRefreshEvent
import com.dalvedor.module.biz.message.emaildetail.viewmodel.EmailWriteViewModel
import com.dalvedor.module.biz.message.emaildetail.widget.EmailEditView
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.domain.model.EmailDetailModel
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.utils.ImageProcessor
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import jp.wasabeef.richeditor.RichEditor
import kotlinx.android.synthetic.main.module_message_activity_email_write.*
import kotlinx.android.synthetic.main.module_message_view_email_edit.*
import org.greenrobot.eventbus.EventBus

//写邮件
class EmailWriteActivity : BaseVMActivity<EmailWriteViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.module_message_activity_email_write
    }

    companion object {
        const val EMAIL_WRITE = 0 //普通写邮件
        const val EMAIL_WORK_SUMMARY = 1 //工作总结
        const val EMAIL_RECEIVE = 2 //回复
        const val EMAIL_RECEIVE_ALL = 3 //回复全部
        const val EMAIL_RESEND = 4 //转发
        /**
         * These are the camera, gallery and permission request codes. onActivityResult also treats
         * codes 1 and 2 as receiver and CC picker results, so these values must stay distinct from
         * 1 and 2.
         */
        private const val TAKE_PHOTO = 111 //拍照
        private const val LOCAL_PHOTO = 110
        private const val REQUEST_CAMERA_PERMISSION = 100

    }

    /**
     * openCamera sets this and onActivityResult reads it back. Reading it before openCamera has
     * run throws, because it is lateinit.
     */
    private lateinit var mPicUri: Uri

    @JvmField
    var entrance = 0//0：写邮件，1：总结邮件，2：回复邮件
    @JvmField
    var theme = "" //主题

    //接收人
    @JvmField
    var receiver = ArrayList<EmailDetailModel.AddresseeBean>()

    @JvmField
    var oaMessageUserID = ""  //细信编号

    //发件时间
    @JvmField
    var createTime = ""


    //当前用户给对方回复邮件时发件人
    @JvmField
    var poster = ArrayList<EmailDetailModel.AddresseeBean>()

    //内容
    @JvmField
    var html = ""


    //附件
    @JvmField
    var attachmentList = ArrayList<EmailDetailModel.AttachmentBean>()



    //接收人集合
    private var receiveList = ArrayList<CheckedContactBean>()

    //抄送人集合
    private var copyList = ArrayList<CheckedContactBean>()



    //选择图片方式 1相册 2拍照
    private var type = 1


    /**
     * initPermission builds this once and both picker buttons share it. Which picker opens after a
     * grant depends on the value of type when the callback runs.
     */
    private var easyPermission: EasyPermission? = null


    override fun getViewModel(): Class<EmailWriteViewModel> {
        return EmailWriteViewModel::class.java
    }

    override fun initData() {
        // Injection must run first, because every branch below reads entrance, poster, receiver,
        // theme, createTime and html from the Intent.
        ARouter.getInstance().inject(this)
        // The original sender becomes the default recipient. For example, poster [A] gives
        // receiveList [A].
        if (!poster.isNullOrEmpty()) {
            poster.forEach {
                receiveList.add(CheckedContactBean(it.pkUser, it.userName))//poster回复时默认展示
            }
        }
        // list holds the original recipients. Every reply and forward branch formats it for the
        // quoted header, but only reply-all adds it to the actual recipients.
        val list=ArrayList<CheckedContactBean>()
        if (!receiver.isNullOrEmpty()){
            receiver.forEach {
                list.add(CheckedContactBean(it.pkUser,it.userName))
            }
        }
        when (entrance) {
            EMAIL_WRITE -> {
                titleBar.setTitleText("写邮件")
            }
            EMAIL_WORK_SUMMARY -> {
                titleBar.setTitleText("工作总结")
                mEmailEditView.insertWorkSummary()//工作总结固定模版
            }
            EMAIL_RECEIVE -> {
                titleBar.setTitleText("回复")
                mEtTheme.setText(String.format("回复：%s", theme))
                // Quotes the original mail using receiveList[0] as the sender name, followed by
                // the send time, a '收件人：' line of the original recipients, the subject and the
                // body.
                mEmailEditView.insertSource(receiveList[0].UserName, createTime, formatContactList(list,1), theme, html)
            }
            EMAIL_RECEIVE_ALL -> {
                titleBar.setTitleText("回复全部")
                mEtTheme.setText(String.format("回复全部：%s", theme))
                // The original recipients are appended after the sender, so receiveList[0] stays
                // the sender. For example, poster [A] and receiver [B, C] give [A, B, C].
                receiveList.addAll(list)
                mEmailEditView.insertSource(receiveList[0].UserName, createTime, formatContactList(list,1), theme, html)
            }
            EMAIL_RESEND -> {
                titleBar.setTitleText("转发")
                mEtTheme.setText(String.format("转发：%s", theme))
                // The quote reads receiveList[0], so it has to be built before the clear below.
                mEmailEditView.insertSource(receiveList[0].UserName, createTime, formatContactList(list,1), theme, html)//转发展示全部
                // A forward starts with no recipients, so sending fails the recipient check until
                // the user picks some.
                receiveList.clear()
            }
        }

        mViewModel.supportManager = supportFragmentManager

        mViewModel.picPathLiveData.observe(this) {
            if (it != null) {
                mEmailEditView.insertPicture(it)
            }
        }

        // Any emission is treated as success, and the emitted value itself is ignored.
        mViewModel.sendLiveData.observe(this) {
            //发送成功后刷新上一页，结束当前页面
            EventBus.getDefault().post(EmailRefreshEvent(1))
            finish()
        }
    }


    override fun initView() {
        // Both branches call formatTextColor, which greys the first 4 characters. That span is
        // exactly the '收件人：' prefix.
        if (receiveList.isEmpty()) {
            mTvReceive.text = "收件人："
            formatTextColor(mTvReceive)
        } else {
            mTvReceive.text = formatContactList(receiveList,1)
            formatTextColor(mTvReceive)
        }

        initPermission()

        mIvReceive.setOnClickListener {
            // Drops the 4-character prefix and splits on the full-width semicolon that
            // formatContactList uses, so '收件人：A；B' becomes [A, B]. Request code 1 routes the
            // picker's result to receiveList.
            val split = mTvReceive.text.subSequence(4, mTvReceive.text.length).toString().split("；")
            val newList = ArrayList(split)
            EmailContactActivity.entryActivity(this, newList, 1)
        }

        // copyList is filled only from picker results, so here it is always empty and the CC label
        // starts as the bare prefix.
        if (copyList.isEmpty()) {
            mTvCopy.text = "抄送人："
            formatTextColor(mTvCopy)
        }

        mIvCopy.setOnClickListener {
            // Works the same way as the receiver click, but request code 2 makes the result
            // replace copyList.
            val split = mTvCopy.text.subSequence(4, mTvCopy.text.length).toString().split("；")
            val newList = ArrayList(split)
            EmailContactActivity.entryActivity(this, newList, 2)
        }


        titleBar.setOnMenuClickListener(object :
            TitleBar.OnMenuClickListener {
            override fun onClick() {
                // Checks run in order: recipients, then subject, then body. The first failure
                // shows a toast and stops. The body check reads the RichEditor's html directly.
                if (receiveList.size == 0) {
                    "请填写收件人".toast()
                    return
                }
                if (TextUtils.isEmpty(mEtTheme.text.toString().trim())) {
                    "请填写主题".toast()
                    return
                }
                if (TextUtils.isEmpty(mEmailEditView.findViewById<RichEditor>(R.id.mRichEditor).html)) {
                    "请填写邮件正文".toast()
                    return
                }

                // The subject is sent untrimmed, even though it was checked after trimming. The
                // sender is the current user's key from Session.
                mViewModel.sendMessage(
                    receiveList,
                    copyList,
                    mEmailEditView.getContent(),
                    mEtTheme.text.toString(),
                    oaMessageUserID,
                    Session.getPKUser(),
                    formatSendType(),
                    attachmentList
                )
            }
        })


        //点击主题的时候关闭编辑
        mEtTheme.setOnTouchListener { _, _ ->

            mEmailEditView.isRichEditorFocus = false
            // Hides the editor's formatting menu while the subject is being edited.
            mEmailEditView.findViewById<RelativeLayout>(R.id.mRlEditMenu).visibility = View.GONE
            // Returning false leaves the touch unconsumed, so the subject field still gets its
            // normal focus handling.
            false
        }

        // type records which picker to open, because the single permission callback branches on it
        // (1 opens the gallery, anything else the camera).
        mIbMenuPic.setOnShakeLessClickListener {
            type = 1
            easyPermission?.requestPermission()
        }


        mIbMenuCamera.setOnShakeLessClickListener {
            type = 2
            easyPermission?.requestPermission()
        }
    }


    //权限回调
    private fun initPermission() {
        // The camera and both storage permissions are requested together, whether the gallery or
        // the camera was chosen.
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val alertInfo = PermissionAlertInfo(
            "示例应用需要拍照、存储权限",
            "示例应用需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务"
        )

        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_CAMERA_PERMISSION)
            .mAlertInfo(alertInfo)
            .setAutoOpenAppDetails(true)
            .mPerms(*permissions)
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    // Only grants reach this point. The overrides below only delegate to the
                    // library's own handling.
                    if (type == 1) {
                        openLocalImages()//有权限时直接进入相册选择图片
                    } else {
                        openCamera()
                    }
                }

                override fun onPermissionsDismiss(
                    requestCode: Int,
                    permissions: MutableList<String>
                ) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }


                override fun onDismissAsk(
                    requestCode: Int,
                    permissions: MutableList<String>
                ): Boolean {
                    return super.onDismissAsk(requestCode, permissions)

                }


                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
    }


    //开启相册
    private fun openLocalImages() {
        // The picked image comes back to onActivityResult under LOCAL_PHOTO.
        PictureSelectorHelper.openGallery(this@EmailWriteActivity,1, LOCAL_PHOTO)
    }


    //开启相机
    private fun openCamera() {
        val intent = Intent()
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        // Inserts an empty MediaStore image row first so the camera writes into it. mPicUri keeps
        // that row's Uri for reading the path after capture, or for deleting the row on cancel.
        // The !! throws if the insert returns null.
        mPicUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()
        )!!
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri)
        startActivityForResult(intent, TAKE_PHOTO)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for codes 1 and 2 come from the EmailContactActivity launches in the label
        // clicks. Each result replaces the whole list instead of merging into it.
        if (resultCode == RESULT_OK && requestCode == 1) {
            receiveList = data?.getSerializableExtra("contactList") as ArrayList<CheckedContactBean>
            mTvReceive.text = formatContactList(receiveList,1)
            formatTextColor(mTvReceive)
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            copyList = data?.getSerializableExtra("contactList") as ArrayList<CheckedContactBean>
            mTvCopy.text = formatContactList(copyList,2)
            formatTextColor(mTvCopy)
        } else if (resultCode == RESULT_OK && requestCode == LOCAL_PHOTO) {
            if (data == null) {
                return
            }
            // Only the first returned path is used. It is processed off the main flow, and the
            // processed result is uploaded through the view model.
            val path = ImageUtil.getRealPathFromAlbum(data)
            if (path.isNotEmpty()){
                path[0]?.let { imgPath ->
                    ImageProcessor.processImageAsync(this, imgPath) {
                        mViewModel.upLoadPic(it)
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == TAKE_PHOTO) {
            try {
                val filePathColumns = arrayOf(MediaStore.Images.Media.DATA)
                // Resolves the captured image's file path from its DATA column. Any failure on
                // this path is printed and shown as a toast.
                val c: Cursor = contentResolver.query(mPicUri, filePathColumns, null, null, null)!!
                // use closes the cursor on every exit, including the early return when the path is
                // empty.
                c.use {
                    c.moveToFirst()
                    val columnIndex = c.getColumnIndex(filePathColumns[0])
                    val imagePath = c.getString(columnIndex)
                    c.close()
                    if (TextUtils.isEmpty(imagePath)) {
                        "获取图片失败".toast()
                        return@use
                    }
                    ImageProcessor.processImageAsync(this, imagePath) {
                        mViewModel.upLoadPic(it)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                "获取图片失败".toast()
            }
        } else if (requestCode == TAKE_PHOTO) {
            // A cancelled capture leaves the empty row from openCamera behind.
            contentResolver.delete(mPicUri, null, null)
        }
    }

    /**
     * Builds a label from a prefix chosen by type (1 for recipients, 2 for CC) and each name
     * followed by a full-width semicolon, then drops the trailing semicolon. For example, [A, B]
     * with type 1 gives '收件人：A；B', and an empty list gives just '收件人：'.
     */
    private fun formatContactList(contactList: ArrayList<CheckedContactBean>, type: Int): String {
        val sb = StringBuilder()
        when (type) {
            1 -> {
                sb.append("收件人：")
            }
            2 -> {
                sb.append("抄送人：")
            }
        }
        contactList.forEach {
            sb.append(it.UserName + "；")
        }
        // The last character is removed only when it is the separator, so with an empty list the
        // prefix's '：' survives.
        if (sb[sb.length - 1].toString() == "；") {//最后去掉；
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }


    private fun formatTextColor(textView: TextView) {
        val spanString = SpannableString(textView.text)
        val span = ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_788_gray))//需要上下文对象
        // Covers characters 0 to 3, which is the 4-character prefix. The text must be at least 4
        // characters long, or setSpan throws.
        spanString.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = spanString
    }


    //发送类型 0写邮件 1回复 2转发 3工作总结
    private fun formatSendType(): Int {
        // Reply and reply-all both map to 1. Any unknown entrance falls back to 0, the same as a
        // new email.
        return when (entrance) {
            EMAIL_WRITE -> {
                0
            }
            EMAIL_WORK_SUMMARY -> {
                3
            }
            EMAIL_RECEIVE, EMAIL_RECEIVE_ALL -> {
                1
            }
            EMAIL_RESEND -> {
                2
            }
            else -> {
                0
            }
        }
    }


}
