/*
 * Shows a contract's attachments in a list and lets the user open, save, rename, delete and upload
 * them. The fragment arguments supply the contract, the initial attachment list, the brokerage and
 * deduct-cost records and a business type, and these are read lazily on first use. Tapping a row
 * picks a viewer by file type, and long-pressing opens a small menu that differs for business
 * types 4 and 5. Adding goes through a permission request, then a bottom sheet, then a picker or
 * the camera, then onActivityResult and finally uploadAttachmentFile. EventBus handlers keep the
 * shared attachments list and the adapter in step when other screens change attachments.
 */
package com.dalvedor.module.sdk.ui.attachment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module.sdk.domain.model.contract.DeductCostRecordModel
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.extensions.closeAnimator
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.ui.PopupWindowHelper
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.utils.FilePathUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import io.reactivex.Observable
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlin.comparisons.compareValues
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lists and manages one contract's attachments; create it through instance() so every argument key
 * below is present.
 */
class ContractDetailAttachmentFragment : BaseLoadingFragment() {

    /**
     * Cast without a null check, so the fragment throws on first access if it was built without
     * this argument.
     */
    private val contract: AttachCommonModel by lazy { arguments?.getSerializable(ARG_PARAM_CONTRACT_ID) as AttachCommonModel }
    /**
     * Taps and long-presses index this list by adapter position, so it has to stay the adapter's
     * data; the upload and event handlers change it in place and never replace it.
     */
    internal val attachments: ArrayList<AttachmentModel> by lazy { arguments?.getParcelableArrayList(ARG_PARAM_ATTACHMENT_LIST) ?: ArrayList() }
    private val brokerageRecords: ArrayList<BrokerageRecodModel> by lazy { arguments?.getParcelableArrayList(ARG_PARAM_BROKERAGE_RECODS) ?: ArrayList() }
    private val deductCostRecords: ArrayList<DeductCostRecordModel> by lazy { arguments?.getParcelableArrayList(ARG_PARAM_DEDUCTCOST_RECODS) ?: ArrayList() }
    /**
     * -1 marks a missing argument; uploads send this value as each new attachment's business type.
     */
    private val businessType: Int by lazy { arguments?.getInt(ARG_PARAM_BUSINESS_TYPE, -1) ?: -1 }

    private lateinit var adapter: BaseQuickAdapter<AttachmentModel, BaseViewHolder>
    private var mPopHelper: PopupWindowHelper? = null
    private var easyPermission: EasyPermission? = null

    override fun getLayoutId(): Int {
        return R.layout.module_mine_contract_detail_enclosure_fragment
    }

    /**
     * Runs after initView, which creates the adapter this call depends on.
     */
    override fun initData() {
        adapter.setNewData(attachments)
    }

    override fun initView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_attachment)
        adapter = object : BaseQuickAdapter<AttachmentModel, BaseViewHolder>(R.layout.module_mine_item_attchment_list) {
            override fun convert(helper: BaseViewHolder, item: AttachmentModel) {
                if (TextUtils.isEmpty(item.fileName)) {
                    // An unnamed attachment gets a numbered fallback title from its position in
                    // the adapter, so the third row with an empty name is shown as number 3.
                    helper.setText(R.id.tv_attachment_title, "合同附件 ${adapter.data.indexOf(item) + 1}")
                } else
                    helper.setText(R.id.tv_attachment_title, item.fileName)

                // uploadTime must match DateUtils.dateFormat, because the parse throws for any
                // other text; the date is then shown in the shorter display format.
                val d1 = DateUtils.dateFormat.parse(item.uploadTime)
                val str1 = DateUtils.dateBaseLiteFormat.format(d1)

                helper.setText(R.id.tv_attachment_create_time, str1)
                helper.setText(R.id.tv_attachment_size, getFileSize(item.fileSize))

                dealImageType(helper.getView(R.id.iv_attachment_type), item.fileType)

                // A secretStatus of 1 marks a secret attachment and shows the lock icon.
                helper.setVisible(R.id.iv_attachment_lock, item.secretStatus == 1)
            }
        }

        // Checks access to secret attachments first, then picks a viewer by fileType; any type not
        // matched by the earlier branches is treated as a picture.
        adapter.setOnItemClickListener { _, _, position ->
            val attachment = attachments[position]
            if (attachment.secretStatus == 1 && !hasViewSecretAttachmentPermission()) {
                "暂无查看保密附件权限".toast()
                return@setOnItemClickListener
            }
            when {
                isDocument(attachments[position].fileType) -> {
                    // Word, Excel and PowerPoint files open in an external web viewer that
                    // receives the file's server path as a query parameter.
                    val url = "https://view.officeapps.live.com/op/view.aspx?src=" + attachment.fileServerPath
                    Launcher.enterAttachWebActivity(
                            url,
                            attachment.fileName,
                            attachments[position],
                            contract
                    )
                }
                isPdf(attachments[position].fileType) -> {
                    // Paths that begin with "https" use the PDF viewer hosted under
                    // Constants.FILE_SERVER; every other path uses the second viewer host.
                    val url = if (attachment.fileServerPath.take(5) == "https") {
                        Constants.FILE_SERVER + "pdfjs/web/viewer.html?file=" + attachment.fileServerPath
                    } else {
                        "http://docs-host.example/pdfjs/web/viewer.html?file=" + attachment.fileServerPath
                    }
                    Launcher.enterAttachWebActivity(
                            url,
                            attachment.fileName,
                            attachments[position],
                            contract
                    )
                }
                attachment.fileType == "text" -> {
                    Launcher.enterAttachWebActivity(
                            attachment.fileServerPath,
                            attachment.fileName,
                            attachments[position],
                            contract
                    )
                }
                else -> {
                    // Builds the gallery from picture attachments only. It also sets canDelete on
                    // those shared model objects, 0 when deletable and 1 when not, so the
                    // long-press menu later sees the same flag.
                    val images = ArrayList<AttachmentModel>().apply {
                        addAll(attachments.filter {
                            it.fileType == "picture"
                        }
                                .apply {
                                    forEach {
                                        //当父类item不可删除时子item也不可删除
                                        val canDelete = if (canDeleteAttachment(it)) {
                                            0
                                        } else {
                                            1
                                        }
                                        it.canDelete = canDelete
                                    }
                                })
                    }
                    // Deleted pictures, and secret ones the user may not view, are left out so the
                    // gallery shows only what the user can open.
                    images.removeIf { attachmentModel ->
                        (attachmentModel.deleteStatus == 1 || (attachmentModel.secretStatus == 1 && !hasViewSecretAttachmentPermission()))
                    }

                    // An unknown, non-picture type is never in the gallery, so the index is -1 and
                    // the tap does nothing.
                    val index = images.indexOf(attachment)
                    if (index < 0) {
                        return@setOnItemClickListener
                    }
                    AttachmentViewerActivity.startActivity(
                            mActivity,
                            contract,
                            images,
                            index,
                            0,
                            0
                    )
                }
            }
        }

        // Business types 4 and 5 get a save/delete menu, and every other type gets a rename/delete
        // menu; both menus are stored in pop so their click handlers can dismiss them.
        adapter.setOnItemLongClickListener { _, view, position ->
            val attachment = attachments[position]
            //已审核的图片无法删除
            if (attachment.businessType == 4 || attachment.businessType == 5) {
                pop = PopArrowWindow(
                        mActivity, listOf("保存图片", "删除"),
                        object : PopArrowView.OnClickListener {
                            override fun onClick(position: Int) {
                                when (position) {
                                    0 -> {
                                        AttachmentViewerActivity.saveImage(
                                                mActivity as BaseLoadingActivity,
                                                attachment
                                        )
                                    }
                                    1 -> {
                                        // Deletion is refused when a gallery visit has flagged the
                                        // item, or when its matching brokerage or deduct-cost
                                        // record is no longer in status 0.
                                        if (attachment.canDelete == 1 || !canDeleteAttachment(attachment)) {
                                            "已审核的凭证照片无法删除".toast()
                                            pop?.dismiss()
                                            return
                                        }
                                        deleteAttachment(attachment, attachments)
                                    }
                                    else -> {
                                    }
                                }
                                pop?.dismiss()
                            }
                        }
                )
            } else {
                pop = PopArrowWindow(
                        mActivity, listOf("修改名称", "删除"),
                        object : PopArrowView.OnClickListener {
                            override fun onClick(position: Int) {
                                when (position) {
                                    0 -> {
                                        //修改名称
                                        AttachmentViewerActivity.resetName(
                                                mActivity as BaseLoadingActivity,
                                                attachment,
                                                true
                                        )
                                    }
                                    1 -> {
                                        //删除
                                        deleteAttachment(attachment, attachments)
                                    }
                                    else -> {
                                    }
                                }
                                pop?.dismiss()
                            }
                        }
                )
            }
            pop?.showAt(view)
            // Returning true consumes the long press, so the item click listener does not also
            // run.
            true
        }
        recyclerView.adapter = adapter
        recyclerView.closeAnimator()

        // Must run before initEvent's buttons are tapped, because they only act when
        // easyPermission is set.
        initPermission()
    }

    /**
     * Prepares a single permission request for camera and storage; the bottom sheet opens only
     * from onPermissionsAccess, that is, after every listed permission has been granted.
     */
    private fun initPermission() {
        val stringPermission = arrayOf(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissionInfo = PermissionAlertInfo(
                "示例应用需要拍照、存储权限",
                "示例应用需要拍照权限，以便您能够正常拍照；" +
                        "通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，" +
                        "不影响使用其他服务")
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_CAMERA_PERMISSION)
                .mAlertInfo(permissionInfo)
                .setAutoOpenAppDetails(true)
                .mPerms(*stringPermission)
                .mResult(object : EasyPermissionResult() {

                    override fun onPermissionsAccess(requestCode: Int) {
                        super.onPermissionsAccess(requestCode)
                        showPopWindow()
                    }

                    override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                        super.onPermissionsDismiss(requestCode, permissions)
                    }

                    override fun onDismissAsk(requestCode: Int, permissions: MutableList<String>): Boolean {
                        return super.onDismissAsk(requestCode, permissions)
                    }

                    override fun openAppDetails() {
                        super.openAppDetails()
                    }
                })
    }

    /**
     * The user may view secret attachments if the permission holds for either the contract owner
     * or the collaborator, checked for the contract's house type.
     */
    private fun hasViewSecretAttachmentPermission(): Boolean {
        return DalvedorPermission.hasDemandPermission(
                PermissionType.ViewSecretAttachment,
                HouseType.valueOf(contract.houseType),
                contract.pkUserOwner)
                ||
                DalvedorPermission.hasDemandPermission(
                        PermissionType.ViewSecretAttachment,
                        HouseType.valueOf(contract.houseType),
                        contract.pkCollaborator
                )
    }

    /**
     * Plain attachments need the delete permission, and secret ones need the set-secret permission
     * instead. The actual removal is left to AttachmentViewerActivity.deleteImage, which receives
     * the same shared list.
     */
    internal fun deleteAttachment(
            attachment: AttachmentModel,
            attachments: ArrayList<AttachmentModel>
    ) {
        // pkUserOwner has to be a UUID string, because UUID.fromString throws an
        // IllegalArgumentException for any other text.
        val hasDeleteAttachmentPermission = DalvedorPermission.hasPermission(
                PermissionType.DeleteOrdinaryAttachments,
                UUID.fromString(contract.pkUserOwner))

        val hasSetSecretAttachmentPermission = DalvedorPermission.hasPermission(
                PermissionType.SetSecretAttachment,
                UUID.fromString(contract.pkUserOwner))

        val isSecretFile = attachment.secretStatus == 1
        if (!hasDeleteAttachmentPermission && !isSecretFile) {
            "暂无删除附件权限".toast()
            return
        } else if (!hasSetSecretAttachmentPermission && isSecretFile) {
            "无设置保密附件权限".toast()
            return
        }
        AttachmentViewerActivity.deleteImage(
                mActivity as BaseLoadingActivity, attachment, attachments
        )
    }

    override fun initEvent() {
        requireView().findViewById<TextView>(R.id.bt_add_attachment_alias).setOnShakeLessClickListener {
            TrackUtil.add(447)
            // Both add buttons cap the list at 100 attachments; below that they start the
            // permission request, which leads to showPopWindow.
            if (attachments.size < 100) {
                easyPermission?.run {
                    requestPermission()
                }
            } else
                "最多支持上传100个附件！".toast()
        }
        requireView().findViewById<Button>(R.id.bt_add_attachment).setOnShakeLessClickListener {
            TrackUtil.add(447)
            if (attachments.size < 100) {
                easyPermission?.run {
                    requestPermission()
                }
            } else
                "最多支持上传100个附件！".toast()
        }

        // Sets the empty placeholder once for the initial list; the upload and event handlers
        // update it again whenever the list changes.
        if (attachments.size == 0) {
            requireView().findViewById<LinearLayout>(R.id.ll_attachment_empty_view).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_attachment_empty_view).visibility = View.GONE
        }
    }

    /**
     * Holds the current long-press menu so its own click handler can dismiss it; each long press
     * replaces it.
     */
    private var pop: PopArrowWindow? = null

    /**
     * Builds the bottom sheet only on the first call and reuses it afterwards, so its labels and
     * click routing are set up only once.
     */
    private fun showPopWindow() {
        if (mPopHelper == null) {
            mPopHelper = PopupWindowHelper(mActivity, PopupWindowHelper.Attached.BottomPop)
            mPopHelper?.removeBottomTitle()

            mPopHelper?.setViewContent(R.id.first_item, "本地照片")
            mPopHelper?.setViewContent(R.id.item_2th, "本地文件")
            mPopHelper?.setViewContent(R.id.last_item, "拍摄照片")
            mPopHelper?.setViewVisibility(R.id.ll_2th, View.VISIBLE)
            mPopHelper?.setOnItemClickListener { id ->
                TrackUtil.add(846)
                when (id) {
                    R.id.first_item -> openLocalImages()
                    R.id.item_2th -> openLocalFile()
                    R.id.last_item -> openCamera()
                }
            }
        }

        mPopHelper?.showPopupBottom()
    }

    /**
     * Maps the category names produced by getFileType to icons, with a fallback for any other
     * value including an empty string.
     */
    fun dealImageType(imageView: ImageView, fileType: String) {
        when (fileType) {
            "picture" -> imageView.setImageResource(R.drawable.icon_contract_attachment_png)
            "pdf" -> imageView.setImageResource(R.drawable.icon_contract_attachment_pdf)
            "ppt" -> imageView.setImageResource(R.drawable.icon_contract_attachment_pptx)
            "text" -> imageView.setImageResource(R.drawable.icon_contract_attchment_txt)
            "word" -> imageView.setImageResource(R.drawable.icon_contract_attachment_docx)
            "excel" -> imageView.setImageResource(R.drawable.icon_contract_attachment_xlsx)
            else -> imageView.setImageResource(R.drawable.icon_contract_attchment_unknown)
        }
    }

    /**
     * Compares exactly, so only the lowercase category names match, while isPdf ignores case.
     */
    private fun isDocument(fileType: String): Boolean {
        return fileType == "word" || fileType == "excel" || fileType == "ppt"
    }

    private fun isPdf(fileType: String): Boolean {
        return fileType.toLowerCase(Locale.getDefault()) == "pdf"
    }

    /**
     * Accepts a path only if the text after its last dot is one of the listed extensions, compared
     * in lowercase. With no dot, lastIndexOf gives -1, so the whole path is compared and "readme"
     * is rejected.
     */
    private fun isValidateFileType(mFilePath: String): Boolean {
        val suffix = mFilePath.substring(mFilePath.lastIndexOf(".") + 1, mFilePath.length)
                .toLowerCase(Locale.CHINA)

        val suffixList = arrayOf(
                "doc", "docx", "ppt",
                "pptx", "xls", "xlsx",
                "pdf", "png", "jpg",
                "jpeg", "txt"
        )
        for (i in suffixList) {
            if (suffix == i) {
                return true
            }
        }
        return false
    }

    /**
     * Converts a byte count to a one-decimal string in the default locale: 1536 becomes "1.5K" and
     * 3145728 becomes "3.0M".
     */
    fun getFileSize(fileSize: Long): String {
        val mfileSize: Float = fileSize.toFloat()
        // The test is strictly greater, so exactly 1048576 bytes shows as "1024.0K".
        return if (mfileSize > 1024 * 1024) {
            String.format("%.1f", mfileSize / (1024 * 1024)) + "M"
        } else {
            String.format("%.1f", mfileSize / 1024) + "K"
        }
    }

    /**
     * The request codes are distinct, so each result is routed to the picker or camera that
     * started it; results other than RESULT_OK are ignored except for the camera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == LOCAL_FILE && resultCode == RESULT_OK -> {
                data ?: return
                val uri = data.data
                val tempPath = FilePathUtils.getPath(requireContext(), uri)
                // A single picked file is checked for an empty path and a supported extension
                // before it is uploaded.
                if (TextUtils.isEmpty(tempPath) || !isValidateFileType(tempPath))
                    "该类型文件不可选".toast()
                else
                    uploadAttachmentFile(arrayOf(tempPath), businessType)
            }
            requestCode == LOCAL_PHOTO && resultCode == RESULT_OK -> {
                data ?: return
                // The gallery can return several images at once, and they are all uploaded as one
                // batch.
                uploadAttachmentFile(ImageUtil.getRealPathFromAlbum(data), businessType)
            }
            requestCode == TAKE_PHOTO && resultCode == RESULT_OK -> {
                // The camera has already written the photo to mPicUri, which openCamera created,
                // so its file path is resolved and uploaded.
                uploadAttachmentFile(arrayOf(FilePathUtils.getPath(requireContext(), mPicUri)), businessType)
            }
            requestCode == TAKE_PHOTO -> {
                // No photo was taken, so the empty row created in openCamera is removed.
                mPicUri?.let { mActivity.contentResolver.delete(it, null, null) }
                mPicUri = null
            }
        }
    }

    /**
     * Checks every path first, and the first failure shows a toast and cancels the whole batch,
     * since return leaves this function and not just the loop. Each file is then uploaded
     * separately, the results are collected into one list, and that list is registered in one
     * uploadAttachments call.
     */
    private fun uploadAttachmentFile(paths: Array<out String?>, businessType: Int) {
        paths.forEach {path ->
            if (TextUtils.isEmpty(path)) {
                "文件路径出错！".toast()
                return
            }

            val file = File(path)
            if (!file.exists()) {
                "文件不存在！".toast()
                return
            }

            if (!isValidateFileType(path!!)) {
                "该格式不支持上传！".toast()
                return
            }

            // The limit is 20 * 1024 * 1024 = 20971520 bytes for each file.
            if (file.length() > 20 * 1024 * 1024) {
                "单个附件大小不得超过20M！".toast()
                return
            }
        }

        showLoading()
        Observable.fromArray<String>(*paths)
                .flatMap {
                    val file = File(it)
                    // Each new model gets a random UUID and takes the contract's object key, the
                    // house type and the current session user and company.
                    val attachment = AttachmentModel(
                            UUID.randomUUID().toString(), contract.pkObject,
                            Session.getPKUser(), file.name, "", 0, "",
                            DateUtils.timeNow, businessType, contract.houseType,
                            0, 0, Session.getPKCompany(), 0)

                    // Each request carries the extension as FileExt and the file itself in a part
                    // with an empty field name.
                    val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("FileExt", it.substring(it.lastIndexOf(".") + 1, it.length))
                            .addFormDataPart("", file.name, RequestBody.create("*/*".toMediaTypeOrNull(), file))
                    FileUploadApiManager
                            .getInstance()
                            .houseFileUploadService
                            .uploadAccessoryFile(multipartBody.build())
                            .map {
                                // The server's returned path sets the model's URL, size and type
                                // category, and the size falls back to 0 when the server gives
                                // none.
                                attachment.fileServerPath = AvatarUtils.fileUrl(imgPath = it.data?.path)
                                attachment.fileSize = it.data?.size ?: 0L
                                attachment.fileType = getFileType(it.data?.path)
                                attachment
                            }
                }
                .toList()
                .flatMapObservable { attachments ->
                    ApiManager.getInstance().contractsDetail.uploadAttachments(attachments)
                            .map {
                                attachments
                            }
                }
                .compose(RxKtSchedulers.transform(mActivity as RxAppCompatActivity))
                .doOnNext {
                    // Only business types 0 and 1 also post a house-detail refresh.
                    if (businessType == 0 || businessType == 1) {
                        EventBus.getDefault().post(HouseDetailRefreshEvent())
                    }
                    // Appends to the same list the click handlers read, then sorts it by
                    // uploadTime from newest to oldest, comparing the values as strings.
                    adapter.data.addAll(it)
                    if (adapter.data.size > 1) {
                        adapter.data.sortWith(Comparator { o1, o2 ->
                            compareValues(o2.uploadTime, o1.uploadTime)
                        })
                    }
                    adapter.notifyDataSetChanged()
                    if (adapter.data.size == 0) {
                        requireView().findViewById<LinearLayout>(R.id.ll_attachment_empty_view).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.ll_attachment_empty_view).visibility = View.GONE
                    }
                }
                .doOnTerminate { hideLoading() }
                .doOnError {
                    it.printStackTrace()
                    "录入失败".toast()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Turns a path's extension into the category used by dealImageType and the click handler, such
     * as "x/y.JPG" becoming "picture". Unknown or empty input gives an empty string.
     */
    private fun getFileType(fileName: String?): String {
        if (TextUtils.isEmpty(fileName)) {
            return ""
        }
        val mFileType =
                fileName?.substring(fileName.lastIndexOf(".") + 1, fileName.length)?.toLowerCase(
                        Locale.CHINA)
        return when (mFileType) {
            "doc", "docx" -> return "word"
            "xls", "xlsx" -> return "excel"
            "ppt", "pptx" -> return "ppt"
            "pdf" -> return "pdf"
            "png" -> return "picture"
            "jpg", "jpeg" -> return "picture"
            "txt" -> return "text"
            else -> {
                ""
            }
        }
    }

    /**
     * Lets the picker choose only up to the remaining slots, so with 97 attachments at most 3
     * images can be picked.
     */
    private fun openLocalImages() {
        val canChooseNumber = 100 - attachments.size
        PictureSelectorHelper.openGallery(this@ContractDetailAttachmentFragment, canChooseNumber, LOCAL_PHOTO)
    }

    /**
     * Set by openCamera and read or cleared in onActivityResult; it stays null until the camera is
     * launched.
     */
    private var mPicUri: Uri? = null

    private fun openCamera() {
        //SD卡中新建一张图片的地址，用于保存拍摄的图片
        mPicUri = mActivity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues())
        //启动相机应用程序
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera writes the photo to this MediaStore row, which is why the TAKE_PHOTO result
        // reads from mPicUri and not from the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri)
        startActivityForResult(intent, TAKE_PHOTO)
    }

    /**
     * Accepts any MIME type here; unsupported extensions are rejected afterwards in
     * onActivityResult.
     */
    private fun openLocalFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"//所有文件
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, LOCAL_FILE)
    }

    /**
     * Because == on lists compares contents, an equal list, including the same list instance, only
     * triggers a redraw. That means clear() never empties the list it is about to copy from.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshFragment) {
        if (attachments == event.attachmentModel) {
            adapter.notifyDataSetChanged()
        } else {
            attachments.clear()
            attachments.addAll(event.attachmentModel)
            if (attachments.size == 0) {
                requireView().findViewById<LinearLayout>(R.id.ll_attachment_empty_view).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_attachment_empty_view).visibility = View.GONE
            }
            adapter.setNewData(attachments)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Redraws the rows after another screen has changed attachment objects in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun simpleRefresh(event: RefreshAttachment) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Handles only deletions; events with isDelete false are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refreshEvent: RefreshAttachmentName) {
        if (refreshEvent.isDelete) {
            attachments.remove(refreshEvent.attachmentModel)
            adapter.setNewData(attachments)
        }
    }

    /**
     * Clicks the add button in code, so the 100-item limit and the permission flow still apply.
     */
    fun autoClickAddAttachment() {
        requireView().findViewById<Button>(R.id.bt_add_attachment)
                .callOnClick()
    }

    /**
     * For business types 4 and 5, looks up the record whose key matches the attachment's PKObject
     * and allows deletion only while that record's status is 0. Every other case, including a
     * missing record, returns true.
     */
    fun canDeleteAttachment(attachmentModel: AttachmentModel): Boolean {
        if (attachmentModel.businessType == 4) {
            brokerageRecords.forEach {
                if (attachmentModel.PKObject == it.PKBrokerageRecord) {
                    return it.status == 0
                }
            }
        } else if (attachmentModel.businessType == 5) {
            deductCostRecords.forEach {
                if (attachmentModel.PKObject == it.PKDeductCostRecord) {
                    return it.status == 0
                }
            }
        }
        return true
    }

    companion object {
        private const val ARG_PARAM_CONTRACT_ID = "AttachCommonModel"
        private const val ARG_PARAM_ATTACHMENT_LIST = "AttachmentModel"
        private const val ARG_PARAM_BROKERAGE_RECODS = "brokerageRecords"
        private const val ARG_PARAM_DEDUCTCOST_RECODS = "deductCostRecords"
        private const val ARG_PARAM_BUSINESS_TYPE = "businessType"
        private const val LOCAL_PHOTO = 1
        private const val TAKE_PHOTO = 2
        private const val LOCAL_FILE = 3
        private const val REQUEST_CAMERA_PERMISSION = 100

        /**
         * Places every argument the lazy properties read into the fragment's arguments Bundle; the
         * lists must be Parcelable and the contract Serializable.
         */
        fun instance(
                contract: AttachCommonModel,
                attach: ArrayList<AttachmentModel>,
                businessType: Int,
                brokerageRecords: ArrayList<BrokerageRecodModel>,
                deductCostRecords: ArrayList<DeductCostRecordModel>
        ): ContractDetailAttachmentFragment {
            return ContractDetailAttachmentFragment().apply {
                val bundles = Bundle().apply {
                    putSerializable(ARG_PARAM_CONTRACT_ID, contract)
                    putParcelableArrayList(ARG_PARAM_ATTACHMENT_LIST, attach)
                    putParcelableArrayList(ARG_PARAM_BROKERAGE_RECODS, brokerageRecords)
                    putParcelableArrayList(ARG_PARAM_DEDUCTCOST_RECODS, deductCostRecords)
                    putInt(ARG_PARAM_BUSINESS_TYPE, businessType)
                }
                arguments = bundles
            }
        }
    }
}
