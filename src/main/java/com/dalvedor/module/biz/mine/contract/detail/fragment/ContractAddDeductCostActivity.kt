/*
 * Runs the screen that adds a new deduction-cost record for a contract or edits an existing one,
 * in either the "deducted" or the "to be deducted" mode. When the contract detail arrives,
 * initView loads the payment sources, builds the photo adapter and either loads the edited record
 * with its attachments or creates a temporary key for a new record. Photos come from the gallery
 * or the camera once permission is granted. They are processed, uploaded one file at a time, and
 * then registered as attachments linked to the record key. Save checks the form, builds the record
 * from the fields and hands it to the manager; removals in the photo viewer come back as an
 * EventBus event that rebuilds the photo strip.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.activity.BaseContractActivity
import com.dalvedor.module.biz.mine.contract.adapter.DeductCostCertificateAdapter
import com.dalvedor.module.biz.mine.contract.detail.event.RefreshContractEvent
import com.dalvedor.module.biz.mine.contract.detail.model.CommissionConditionBean
import com.dalvedor.module.biz.mine.contract.detail.model.ImageModel
import com.dalvedor.module.biz.mine.contract.detail.ui.AddRemarkActivity
import com.dalvedor.module.biz.mine.contract.detail.ui.ChooseContractConditionActivity
import com.dalvedor.module.sdk.app.Constants.FILE_SERVER
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module.sdk.domain.model.contract.DeductCostRecordModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.PopupWindowHelper
import com.dalvedor.module.sdk.ui.attachment.AttachmentViewerActivity
import com.dalvedor.module.sdk.ui.attachment.RemoveAttachmentEvent
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentLinearLayoutManager
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.ImageProcessor
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import io.reactivex.Observable

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

import kotlinx.android.synthetic.main.activity_contract_add_deduct_cost.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 * 合同 添加实扣/应扣除费用
 */
class ContractAddDeductCostActivity : BaseContractActivity() {

    private var easyPermission: EasyPermission? = null
    /**
     * Recreated on every contract-detail emission in initPicAdapter; the delete callback it is
     * given uses the tile position as an index into the current mode's attachment list.
     */
    private lateinit var mPhotoAdapter: DeductCostCertificateAdapter
    /**
     * Set both by the adapter's delete callback and by a long press; the delete callback uses it
     * at once as the index into both the tile list and the attachment list.
     */
    private var mCurDeletePos = 0
    /**
     * Only assigned in openCamera, so the TAKE_PHOTO branch of onActivityResult depends on that
     * call having run first.
     */
    private lateinit var mPicUri: Uri
    private var mPopHelper: PopupWindowHelper? = null
    private var brokerageRecords: ArrayList<BrokerageRecodModel> = arrayListOf() //可选择的款项来源

    /**
     * Lazy because the launching intent is not yet attached to the activity while its properties
     * are being initialised.
     */
    private val isDeducted by lazy { //是否为已实扣
        intent.getBooleanExtra("isDeducted", false)
    }

    /**
     * FROM_COMMISSION means a new record and FROM_DEDUCT_COST means editing one; a missing extra
     * counts as a new record.
     */
    private val type by lazy {
        intent.getIntExtra("type", FROM_COMMISSION)
    }

    /**
     * Replaced by the chosen source's key when a source is picked (result code 1022) or by the
     * edited record's key in initEditInfo; it is written into the saved record and used for the
     * balance check.
     */
    private var pkBrokerageRecord = "00000000-0000-0000-0000-000000000000" //款项来源记录主键

    private val pkDeductCostRecord by lazy {  //修改 扣费记录 ID
        intent.getStringExtra("pkDeductCostRecord").orEmpty()
    }
    /**
     * Filled from the manager in edit mode; its status and key are copied into the saved model,
     * and status 3 triggers the resubmit dialog.
     */
    private var deductRecordModel: DeductCostRecordModel = DeductCostRecordModel() //修改 扣费记录

    /**
     * Handed to the type chooser so it can show the current choice; onActivityResult overwrites
     * its id and name from the returned condition.
     */
    private var conditionType: CommissionConditionBean = CommissionConditionBean() //扣费类型

    private var contractModel: ContractModel = ContractModel()
    private var remark = ""
    /**
     * Photo tiles for the adapter, always ending with a single ImageModel whose path is "add". New
     * images are inserted at size - 1 so that tile stays last; the tiles before it mirror the
     * current mode's attachment list in order.
     */
    private var mImgPathList = arrayListOf<ImageModel>() //添加图片集合

    //新增的附件
    private var attachmentModels = arrayListOf<AttachmentModel>()
    //修改的附件
    private var chooseAttachments = arrayListOf<AttachmentModel>()

    /**
     * Generated once for a new record and used both as the attachments' PKObject and as the new
     * record's PKDeductCostRecord, so photos uploaded before saving point to the record that save
     * creates.
     */
    private var PKObject = "" //专门用于新增 扣费记录 临时生成 扣费记录 ID


    companion object {
        private const val REQUEST_CAMERA_PERMISSION: Int = 100  // 请求照相权限码
        private const val LOCAL_PHOTO: Int = 1
        private const val TAKE_PHOTO: Int = 2
        private const val FROM_COMMISSION = 1
        private const val FROM_DEDUCT_COST = 2

        /**
         * Opens the screen for a new record; isDeducted selects the mode, which also decides
         * whether the source and photo rows are shown.
         */
        fun showFromCommission(context: Context, isDeducted: Boolean) { //新增
            context.startActivity(Intent(context, ContractAddDeductCostActivity::class.java).apply {
                putExtra("type", FROM_COMMISSION)
                putExtra("isDeducted", isDeducted)
            })
        }

        /**
         * Opens the screen for an existing record; the key is resolved to the record through the
         * manager once the contract detail is loaded.
         */
        fun showFromDeductCost(context: Context, pkDeductCostRecord: String, isDeducted: Boolean) { //修改
            context.startActivity(Intent(context, ContractAddDeductCostActivity::class.java).apply {
                putExtra("type", FROM_DEDUCT_COST)
                putExtra("pkDeductCostRecord", pkDeductCostRecord)
                putExtra("isDeducted", isDeducted)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_contract_add_deduct_cost

    override fun initView() {

        // Only the deducted mode shows the payment-source row and the photo section; the save
        // check for a source and a balance also applies only in that mode.
        if (isDeducted) {
            titleBar.setTitleText("添加实扣除费用")
            llFrom.visibility = View.VISIBLE
            llPic.visibility = View.VISIBLE
        } else {
            titleBar.setTitleText("添加应扣除费用")
            llFrom.visibility = View.GONE
            llPic.visibility = View.GONE
        }

        rvPic.layoutManager = WrapContentLinearLayoutManager(this).apply {
            orientation = RecyclerView.HORIZONTAL
        }

        initPermission()

        // Null emissions are skipped. Each non-null emission rebuilds the adapter and, in edit
        // mode, reloads the record and its attachments. In new mode the UUID is created only on
        // the first emission, so later emissions keep the key that the uploaded photos already
        // use.
        manager.contractDetail.observe(this) { it ?: return@observe
            contractModel = it.ContractModel
            brokerageRecords = manager.getBrokerageRecords()
            initPicAdapter()
            if (type == FROM_DEDUCT_COST) { //修改
                deductRecordModel = manager.getDeductByPKDeduct(pkDeductCostRecord)
                    ?: DeductCostRecordModel()
                initEditInfo()
            } else {//新增
                if (PKObject.isEmpty()) {
                    PKObject = UUID.randomUUID().toString()
                }
            }
        }
    }

    private fun initPermission() {
        // After camera and storage permission is granted, onPermissionsAccess opens the
        // photo-source popup; the other overrides only delegate to the library.
        val mPerms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_CAMERA_PERMISSION)
            .mAlertInfo(
                PermissionAlertInfo(
                    "手机安居宝需要拍照、存储权限",
                    "手机安居宝需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务"
                )
            )
            .setAutoOpenAppDetails(true)
            .mPerms(*mPerms)
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    showPopWindow()
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(requestCode: Int, permissions: List<String>): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
    }

    /**
     * Fills the form from the loaded record and resets the photo state. The original attachments,
     * the editable copy and every tile except "add" are cleared and then refilled from the
     * manager, so the same record can be reloaded without duplicates. The attachment list and the
     * tile list are built in the same order, which keeps positions aligned for deletion and
     * viewing.
     */
    private fun initEditInfo() {
        tvChooseType.text = deductRecordModel.deductCostType
        etAmount.setText(deductRecordModel.amount)
        tvFrom.text = manager.getDeductFromTextByPKBrokerageRecord(deductRecordModel.PKBrokerageRecord)
        tvRemark.text = deductRecordModel.description

        Attachments.clear()
        chooseAttachments.clear()
        mImgPathList.removeAll { it.path != "add" }
        mPhotoAdapter.notifyDataSetChanged()
        Attachments.addAll(manager.getDeductAttachments(deductRecordModel.PKDeductCostRecord))
        chooseAttachments.addAll(Attachments)

        val tempList = arrayListOf<ImageModel>()
        if (Attachments.isNotEmpty()) {
            for (i in Attachments.indices) {
                tempList.add(ImageModel(Attachments[i].fileServerPath, 1))
            }
            // Inserting at size - 1 puts the loaded photos before the "add" tile; with the tile
            // alone at index 0, three attachments end up at 0 to 2 and the tile at 3.
            mImgPathList.addAll(mImgPathList.size - 1, tempList)
            rvPic.adapter = mPhotoAdapter
            mPhotoAdapter.setData(mImgPathList)
        }

        // The stored type text is kept as the condition id so that the chooser opens with the
        // record's type.
        conditionType.apply {
            id = deductRecordModel.deductCostType
        }
        pkBrokerageRecord = deductRecordModel.PKBrokerageRecord
        remark = deductRecordModel.description
    }

    private fun initPicAdapter() {
        // Delete callback: the tile at the given position is removed, and the attachment at the
        // same index is marked with deleteStatus 1, serialised to JSON and dropped from the list.
        // The remaining undeleted attachments are counted for the label, and the JSON is passed to
        // manager.updateAttachment.
        mPhotoAdapter = DeductCostCertificateAdapter(this, mImgPathList) {
            mCurDeletePos = it

            mPhotoAdapter.notifyItemRemoved(mCurDeletePos)
            mImgPathList.removeAt(mCurDeletePos)

            var data = ""
            var num = 0

            if (type == FROM_DEDUCT_COST) {
                chooseAttachments[mCurDeletePos].deleteStatus = 1
                data = Gson().toJson(chooseAttachments[mCurDeletePos])
                chooseAttachments.removeAt(mCurDeletePos)
                chooseAttachments.forEach { if (it.deleteStatus == 0) { num++ } }
            } else {
                attachmentModels[mCurDeletePos].deleteStatus = 1
                data = Gson().toJson(attachmentModels[mCurDeletePos])
                attachmentModels.removeAt(mCurDeletePos)
                attachmentModels.forEach { if (it.deleteStatus == 0) { num++ } }
            }

            if (num != 0) {
                tvNum.text = "(已保存${num}张)"
            } else {
                tvNum.text = ""
            }

            mPhotoAdapter.notifyDataSetChanged()

            manager.updateAttachment(data) {
            }
        }
        // The "add" tile is added only when the list is empty, so repeated calls on later
        // emissions do not add a second one.
        if (mImgPathList.size == 0) {
            mImgPathList.add(ImageModel("add"))
        }
        rvPic.adapter = mPhotoAdapter
        mPhotoAdapter.setOnItemClickListener { view, position ->
            if ("add" == mImgPathList[position].path) {
                // Six entries means five photos plus the "add" tile, the maximum allowed.
                // Otherwise the keyboard is hidden and permission is requested, and the popup
                // appears once permission is granted.
                if (mImgPathList.size >= 6) {
                    "最多允许上传五张照片~".toast()
                } else {
                    hideSoftInput(view)
                    easyPermission?.requestPermission()
                }
            } else { //浏览图片
                // The viewer receives only attachments whose deleteStatus is 0 and the tapped
                // position. In edit mode it also gets the record's status as state, otherwise 0;
                // removals made there return through receive.
                val p = AttachCommonModel(contractModel.PKDealContract, contractModel.houseType, contractModel.PKUser)
                var state = 0
                val photoList = arrayListOf<AttachmentModel>()

                if (type == FROM_DEDUCT_COST) {
                    state = deductRecordModel.status
                    chooseAttachments.forEach {
                        if (it.deleteStatus == 0) {
                            photoList.add(it)
                        }
                    }
                } else {
                    attachmentModels.forEach {
                        if (it.deleteStatus == 0) {
                            photoList.add(it)
                        }
                    }
                }
                AttachmentViewerActivity.startActivity(this, p, photoList, position, 1, state)

            }
        }
        // A long press only stores the tapped photo's position; the "add" tile is excluded.
        mPhotoAdapter.setOnItemLongClickListener { view, position ->
            if ("add" != mImgPathList[position].path) {
                mCurDeletePos = position
            }
        }
    }


    override fun initEvent() {

        // Routed through onBackPressed so the title-bar back button shows the same leave
        // confirmation.
        titleBar.setOnBackClickListener {
            onBackPressed()
        }

        // The chooser answers with result code 1021, which onActivityResult matches by result code
        // rather than by this request code.
        tvChooseType.setOnShakeLessClickListener {
            startActivityForResult(
                Intent(this, ChooseContractConditionActivity::class.java).apply {
                    putExtra(
                        "type",
                        5
                    )
                    putExtra("condition", conditionType)
                }, 1021
            )
        }

        // Without any payment sources there is nothing to pick, so a toast asks for a commission
        // first. Otherwise the chooser opens with the current selection, and its answer arrives as
        // result code 1022.
        tvFrom.setOnShakeLessClickListener {
            if (brokerageRecords.isEmpty()) {
                "暂无款项来源，请先添加佣金".toast()
                return@setOnShakeLessClickListener
            }
            LauncherNew.enterChooseDeductCost(
                this,
                brokerageRecords,
                pkBrokerageRecord
            )
        }

        // Opened with request code 5, while the answer is read in onActivityResult under result
        // code 1023.
        tvRemark.setOnShakeLessClickListener {
            startActivityForResult(Intent(this, AddRemarkActivity::class.java).apply {
                putExtra("remark", tvRemark.text.toString())
            }, 5)
        }

        tvSave.setOnShakeLessClickListener {
            // This local type is the displayed type text and shadows the mode property inside this
            // listener.
            val type = tvChooseType.text.toString()
            if (TextUtils.isEmpty(type)) { //选择类型
                "请选择类型".toast()
                return@setOnShakeLessClickListener
            }

            if (TextUtils.isEmpty(etAmount.text.toString())) {  //输入佣金
                "请输入佣金".toast()
                return@setOnShakeLessClickListener
            }

            val amount = etAmount.text.toString().toDouble()

            if (isDeducted) {


                if (TextUtils.isEmpty(tvFrom.text.toString())) { //选择款项来源
                    "请选择款项来源".toast()
                    return@setOnShakeLessClickListener
                }


                // The amount may equal the source's remaining balance but not exceed it. With 500
                // left, 500 passes, while 600 stops with a toast that shows the formatted 500.
                val maxAmount = manager.getDeductedBalanceByPKBrokerageRecord(pkBrokerageRecord)
                if (amount > maxAmount) {
                    ("余额不足，所选款项还剩" + manager.formatAmount(maxAmount) + "元可分，您可以选择其他款项或分多次添加").toast()
                    return@setOnShakeLessClickListener
                }

            }

            executeAddOrUpdateInfo()

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    /**
     * The popup is built once and reused; its two items open the gallery or the camera.
     */
    private fun showPopWindow() {
        if (mPopHelper == null) {
            mPopHelper = PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop)
            mPopHelper?.run {

                removeBottomTitle()
                setViewContent(R.id.first_item, "本地照片")
                setViewContent(R.id.last_item, "立即拍照")
                setOnItemClickListener { id ->
                    when (id) {
                        R.id.first_item -> openLocalImages()
                        R.id.last_item -> openCamera()
                    }
                }
            }
        }
        mPopHelper?.showPopupBottom()
    }

    private fun openLocalImages() {
        // The "add" tile is not counted, so two photos (list size 3) leave 5 - 2 = 3 more
        // selectable.
        val canSelectCount = 5 - (mImgPathList.size - 1)
        PictureSelectorHelper.openGallery(this, canSelectCount, LOCAL_PHOTO)
    }

    private fun openCamera() {
        val intent = Intent()
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        // Inserts an empty MediaStore image row for the camera to write into; a null Uri from
        // insert throws here.
        mPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri)
        startActivityForResult(intent, TAKE_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The chooser screens are told apart by result code alone, and only the two photo branches
        // also check the request code and RESULT_OK.
        if (resultCode == 1022) { //选择款项来源
            data?.getParcelableExtra<BrokerageRecodModel>("brokerageRecord")?.let {
                it.apply {
                    pkBrokerageRecord = PKBrokerageRecord
                    tvFrom.text = getDeductFromText()
                }
            }
        } else if (resultCode == 1021) { //选择类型
            data?.let {
                conditionType.apply {
                    // The chosen condition replaces the id and name and the select flag is reset;
                    // with no condition in the intent both become empty strings.
                    id = it.getParcelableExtra<CommissionConditionBean>("condition")?.id ?: ""
                    name = it.getParcelableExtra<CommissionConditionBean>("condition")?.name ?: ""
                    select = false
                }
                tvChooseType.text = conditionType.name
            }
        } else if (resultCode == 1023) { //添加备注
            data?.let {
                this.remark = it.getStringExtra("remark").orEmpty()
                tvRemark.text = remark
            }
        } else if (requestCode == LOCAL_PHOTO && resultCode == Activity.RESULT_OK) {
            // Null album paths are dropped before processing, so an empty selection reaches
            // handleImage as an empty list.
            handleImage(ImageUtil.getRealPathFromAlbum(data).filterNotNull())
        } else if (requestCode == TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            try {
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                // The file path is read from the DATA column of the row inserted in openCamera. An
                // empty path or any exception shows a toast and stops.
                contentResolver.query(mPicUri, proj, null, null, null)!!.use { cursor ->
                    cursor.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(proj[0])
                    val path = cursor.getString(columnIndex)

                    cursor.close()
                    if (TextUtils.isEmpty(path)) {
                        "获取图片失败".toast()
                        return
                    }
                    handleImage(arrayListOf(path))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "获取图片失败".toast()
            }
        }
    }


    /**
     * 处理图片后加入列表并上传
     */
    private fun handleImage(images: List<String>) {
        // Paths returned by processing are inserted before the "add" tile and then uploaded; the
        // same ImageModel objects go to upFile so that a failed upload can remove exactly them.
        ImageProcessor.processImagesAsync(this, images) { paths ->
            val list = ArrayList<ImageModel>()
            paths.filterNotNull().forEach {
                list.add(ImageModel(it))
            }
            mImgPathList.addAll(mImgPathList.size - 1, list)
            mPhotoAdapter.notifyDataSetChanged()
            upFile(list)
        }
    }


    private var Attachments = arrayListOf<AttachmentModel>() //原始的已上传的图片
    private fun upFile(mAttachmentModels: List<ImageModel>) {

        var dialog = DalvedorLoadingDialog.create(this, "正在上传图片...")

        // 已上传个数
        var i = 0
        // Numbering continues from the count the manager already holds. With 2 stored, the new
        // files are named 扣费凭证3, 扣费凭证4 and so on. concatMap uploads one file after another, so
        // numbers follow selection order.
        i = manager.getDeductAttachmentSize()

        // The chosen source's text, wrapped in parentheses when not empty, is appended to each
        // attachment's file name.
        var companyName = tvFrom.text
        if (!TextUtils.isEmpty(companyName)) {
            companyName = "(${companyName})"
        }

        Observable.fromIterable(mAttachmentModels)
            .concatMap {
                val path: String = it.path
                val file = File(path)
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                // Takes the text after the last dot, so "/x/a.jpg" gives "jpg"; a path without a
                // dot yields the whole path.
                val fileExt = path.substring(path.lastIndexOf(".") + 1, path.length)
                builder.addFormDataPart("FileExt", fileExt)
                builder.addFormDataPart("", file.name, RequestBody.create("*/*".toMediaTypeOrNull(), file))
                // Every file's upload response is turned into an attachment model. toList waits
                // for the whole batch, and then a single uploadAttachments call registers the
                // batch and passes the same list on. A failure in any file or in that call skips
                // doOnNext for the entire batch.
                FileUploadApiManager.getInstance().getHouseFileUploadService()
                    .uploadAccessoryFile(builder.build())
                    .map {
                        i++
                        initAddAttachmentData(
                            path,
                            formatPicUrl(it.data!!.path),
                            i,
                            companyName
                        )
                    }
            }.toList()
            .flatMapObservable { list ->
                ApiManager.getInstance().getContractsDetail().uploadAttachments(list)
                    .map { list }
            }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {

                // Successful attachments join the list of the current mode, and the label shows
                // how many of its entries are not marked deleted.
                var mAttachmentCount = 0
                if (type == FROM_DEDUCT_COST) {
                    chooseAttachments.addAll(it)
                    mAttachmentCount = chooseAttachments.count { it.deleteStatus == 0 }
                } else {
                    attachmentModels.addAll(it)
                    mAttachmentCount = attachmentModels.count { it.deleteStatus == 0 }
                }

                if (mAttachmentCount <= 0) {
                    tvNum.text = ""
                } else {
                    tvNum.text = "(已保存" + mAttachmentCount + "张)"
                }
                "上传图片成功".toast()
            }
            .doOnTerminate {

                // Runs on both success and error, so the loading dialog is dismissed either way.
                dialog.dismiss()
            }
            .doOnError {
                it.printStackTrace()
                // Removes by identity only the tiles of this failed batch, so earlier photos with
                // the same path stay.
                mImgPathList.removeAll { img -> mAttachmentModels.any { it === img } }
                mPhotoAdapter.notifyDataSetChanged()
                "上传图片失败".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())

    }

    /**
     * Relative paths get FILE_SERVER prefixed; a URL that already contains it is returned
     * unchanged.
     */
    private fun formatPicUrl(url: String): String {
        return if (!url.contains(FILE_SERVER)) "${FILE_SERVER}$url" else url
    }

    private fun executeAddOrUpdateInfo() {
        showLoading()
        val model = initDeductRecordModel()
        // The manager receives the mode together with two callbacks, getAddDeductCallback and the
        // trailing lambda, and decides which one runs. After a successful save of a record whose
        // status is 3, the user may finish or send the same model for approval again before
        // finishing.
        manager.saveDeductCostRecord(model, type, getAddDeductCallback()) { success, msg ->
            hideLoading()
            if (success) {
                if (deductRecordModel.status == 3) { //是否被驳回
                    val dialog = CommonDoubleDialog.create(this,
                        "扣费记录修改成功", "该扣费记录处于被驳回状态，是否再次提交审批",
                        "不提审", "再次提审"
                    )
                    dialog.onLeftClick = {
                        finishSuccess()
                    }
                    dialog.onRightClick = {
                        manager.createDeductCostApproval(model) {
                            finishSuccess()
                        }
                    }
                    dialog.show()
                } else {
                    finishSuccess()
                }
            } else {
                msg.toast()
            }
        }
    }

    /**
     * Shows the success toast and hands a RefreshContractEvent to postFinish from the base
     * activity.
     */
    fun finishSuccess() {
        "修改扣费记录成功".toast()
        postFinish(RefreshContractEvent())
    }

    /**
     * Hides the loading state, then either toasts the pending-approval message and posts the
     * refresh event, or toasts the error message.
     */
    private fun getAddDeductCallback(): (success: Boolean, errorMsg: String) -> Unit {
        return { success, msg ->
            hideLoading()
            if (success) {
                "申请已提交，审批后生效".toast()
                postFinish(RefreshContractEvent())
            } else {
                msg.toast()
            }
        }
    }


    /**
     * Builds the attachment record for one uploaded file. In edit mode it is linked to the
     * existing record key, otherwise to the temporary PKObject. The file name is 扣费凭证 with the
     * running count, a space and the source text, so count 3 with source text "(X)" gives "扣费凭证3
     * (X)".
     */
    private fun initAddAttachmentData(
        choosePath: String,
        servicePath: String,
        count: Int,
        attachName: CharSequence
    ): AttachmentModel {
        val date = Date()
        val accessoryInfo = AttachmentModel()
        accessoryInfo.PKAttachment = UUID.randomUUID().toString()
        if (type == FROM_DEDUCT_COST) {
            accessoryInfo.PKObject =
                deductRecordModel.PKDeductCostRecord
        } else {
            accessoryInfo.PKObject = PKObject
        }
        accessoryInfo.PKOperator = Session.getPKUser()
        accessoryInfo.fileName = "扣费凭证$count $attachName"
        accessoryInfo.fileServerPath = servicePath
        val file = File(choosePath)
        accessoryInfo.fileSize = file.length()
        accessoryInfo.fileType = "picture"
        // 上传时间记为当前时间之后3秒
        accessoryInfo.uploadTime = DateUtils.getDateFormat().format(date.time + 3000)
        accessoryInfo.businessType = 5
        accessoryInfo.houseType = contractModel.houseType
        accessoryInfo.PKCompany = Session.getPKCompany()
        return accessoryInfo
    }

    /**
     * A new record takes the temporary key, status 0, not deleted and the current time; an edited
     * one keeps its key, status, delete flag and creation time. Both take the amount as entered
     * text, the type as displayed text, the chosen source and the remark from the form.
     */
    private fun initDeductRecordModel(): DeductCostRecordModel =
        DeductCostRecordModel().apply {
            if (type == FROM_COMMISSION) {
                PKDeductCostRecord = PKObject
                status = 0
                deleteStatus = false
                createTime = dateFormat.format(Date(System.currentTimeMillis()))
            } else {
                PKDeductCostRecord = deductRecordModel.PKDeductCostRecord
                status = deductRecordModel.status
                deleteStatus = deductRecordModel.deleteStatus
                createTime = deductRecordModel.createTime
            }
            amount = etAmount.text.toString()
            deductCostType = tvChooseType.text.toString()
            PKDealContract = contractModel.PKDealContract
            PKBrokerageRecord = pkBrokerageRecord
            description = this@ContractAddDeductCostActivity.remark
            PKUserCreator = Session.getPKUser()
            PKCompany = Session.getPKCompany()
        }

    /**
     * Initialised when the activity is constructed, so it exists before any save can call
     * initDeductRecordModel.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun useEventBus() = true

    /**
     * Rebuilds the photo state from the viewer's list. Entries with deleteStatus 0 become the
     * current mode's attachments and the tiles in the same order, then the "add" tile is appended
     * last. An event whose index is 4 leaves everything unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receive(event: RemoveAttachmentEvent) {

        if (event.index == 4) {
            return
        }

        val attachmentModel = event.attachmentModel

        mImgPathList.clear()

        if (type == FROM_DEDUCT_COST) {
            chooseAttachments.clear()
            chooseAttachments.addAll(attachmentModel.filter { it.deleteStatus == 0 })
        } else {
            attachmentModels.clear()
            attachmentModels.addAll(attachmentModel.filter { it.deleteStatus == 0 })
        }

        attachmentModel.forEach {
            if (it.deleteStatus == 0) {
                mImgPathList.add(ImageModel(it.fileServerPath, 1))
            }
        }

        if (type == FROM_DEDUCT_COST) {
            if (chooseAttachments.size > 0) {
                val mAttachmentCount = chooseAttachments.count { it.deleteStatus == 0 }
                tvNum.text = "已保存" + mAttachmentCount + "张"
            } else {
                tvNum.text = ""
            }
        } else {
            if (attachmentModels.size > 0) {
                val mAttachmentCount = attachmentModels.count { it.deleteStatus == 0 }
                tvNum.text = "已保存" + mAttachmentCount + "张"
            } else {
                tvNum.text = ""
            }
        }


        mImgPathList.add(ImageModel("add"))
        mPhotoAdapter.setData(mImgPathList)
        mPhotoAdapter.notifyDataSetChanged()
    }

    private fun hideSoftInput(view: View) {
        val imm: InputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The flag value 1 equals InputMethodManager.HIDE_IMPLICIT_ONLY; focus is then cleared
        // from the tapped view.
        imm.hideSoftInputFromWindow(view.windowToken, 1)
        view.clearFocus()
    }

    override fun onBackPressed() {
        // The dialog cannot be cancelled from outside, so the screen closes only after the user
        // confirms.
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.module_mine_contract_detail_back_content))
            .setNegativeButton("取消") { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
            .setPositiveButton("确定") { dialogInterface: DialogInterface, _: Int ->
                finish()
                dialogInterface.dismiss()
            }
            .setCancelable(false)
            .show()
    }

}
