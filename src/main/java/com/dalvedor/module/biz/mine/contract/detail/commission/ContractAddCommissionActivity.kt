/*
 * Creates or edits one commission (brokerage) record for a contract and manages up to five photo
 * attachments for it. The companion launchers set "type" to 1 for a new record or 2 for editing.
 * In edit mode they also pass the key of the record to load. initView waits for the manager's
 * contract detail, then builds the photo list and either fills the form from the stored record or
 * makes a new UUID key. Picker screens and EventBus events write into the condition beans and
 * labels. Photos go from the permission prompt to the gallery or camera, through ImageProcessor,
 * then to upFile. Saving reads the labels and beans back into a new BrokerageRecodModel.
 */
package com.dalvedor.module.biz.mine.contract.detail.commission

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.list.OrderMoneyStaff
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.activity.BaseContractActivity
import com.dalvedor.module.biz.mine.contract.detail.adapter.CommonRecyclerViewAdapter
import com.dalvedor.module.biz.mine.contract.detail.adapter.RecyclerViewHolder
import com.dalvedor.module.biz.mine.contract.detail.event.RefreshContractEvent
import com.dalvedor.module.biz.mine.contract.detail.model.CommissionConditionBean
import com.dalvedor.module.biz.mine.contract.detail.model.ImageModel
import com.dalvedor.module.biz.mine.contract.detail.ui.AddRemarkActivity
import com.dalvedor.module.biz.mine.contract.detail.ui.ChooseContractConditionActivity
import com.dalvedor.module.biz.mine.contract.detail.utils.TimeChooseUtil
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.PopupWindowHelper
import com.dalvedor.module.sdk.ui.attachment.AttachmentViewerActivity
import com.dalvedor.module.sdk.ui.attachment.RemoveAttachmentEvent
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentLinearLayoutManager
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.ImageProcessor
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.toast
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import io.reactivex.Observable

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新增佣金
 */
class ContractAddCommissionActivity : BaseContractActivity(), View.OnClickListener {
    /**
     * Request codes 1 and 2 tell the gallery result apart from the camera result in
     * onActivityResult.
     */
    companion object {
        private const val REQUEST_CAMERA_PERMISSION = 100
        private const val LOCAL_PHOTO = 1
        private const val TAKE_PHOTO = 2

        /**
         * Starts add mode. No pkBrokerage extra is put, so the lazy pkBrokerage below must only be
         * read in edit mode; its !! throws when the extra is absent.
         */
        fun startFromContractDetail(context: Context) {
            val intent = Intent(context, ContractAddCommissionActivity::class.java)
            intent.putExtra("type", 1)
            context.startActivity(intent)
        }

        /**
         * Starts edit mode with the key that initView uses to look up the stored brokerage record.
         */
        fun startFromCommissionDetail(context: Context, pkBrokerage: String) {
            val intent = Intent(context, ContractAddCommissionActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("pkBrokerage", pkBrokerage)
            context.startActivity(intent)
        }
    }

    override fun useEventBus() = true

    private var easyPermission: EasyPermission? = null
    var mPhotoAdapter: CommonRecyclerViewAdapter<ImageModel>? = null
    private var mPopHelper: PopupWindowHelper? = null
    /**
     * Set by openCamera just before the camera starts, and read only in the TAKE_PHOTO branch of
     * onActivityResult.
     */
    private lateinit var mPicUri: Uri
    /**
     * Tells which picker is open: 1 is commission type, 2 is payment method, 3 is the paying
     * party. onClick sets it before goToChoose, and onActivityResult reads it back to decide which
     * bean and label get the picker's answer.
     */
    private var type: Int = 0
    /**
     * Each bean holds the current id and name of one selection. initBrokerRecordModel reads
     * conditionType.name, conditionPart.id and conditionPerson.id. conditionPay is only sent to
     * the picker; the saved paymentType comes from the label text.
     */
    private var conditionType = CommissionConditionBean()
    private var conditionPart = CommissionConditionBean()
    private var conditionPay = CommissionConditionBean()
    private var conditionPerson = CommissionConditionBean()

    /**
     * 1 means add and 2 means edit; a missing extra gives 0. Most branches test for 2 and treat
     * anything else as add, but onBackPressed tests for 1.
     */
    private val commissionType by lazy {
        intent.getIntExtra("type", 0)
    }

    /**
     * Lazy, so the !! runs only on first read, and only the edit-mode paths read it.
     */
    private val pkBrokerage by lazy {
        intent.getStringExtra("pkBrokerage")!!
    }

    override fun getLayoutId(): Int = R.layout.module_mine_contract_add_commission_layout

    /**
     * The observer runs on each non-null contract emission. Each run sets contractModel, builds a
     * new adapter over the same mImgPathList, and then takes the edit or add path.
     */
    override fun initView() {
        // dateFormat is declared further down. Property initializers run at construction, so it is
        // already set when initView runs. The field defaults to today's date.
        findViewById<TextView>(R.id.choose_cms_time).text =
            dateFormat.format(Date(System.currentTimeMillis()))
        findViewById<RecyclerView>(R.id.contract_commission_picrecycle).layoutManager =
            WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        getManager().contractDetail.observe(this) {
            // Null emissions are ignored, so nothing below runs until contract detail is
            // available.
            it ?: return@observe
            contractModel = it.ContractModel
            // Must come before editCommissionInfo, because that method calls mPhotoAdapter!! and
            // inserts stored images before the "add" tile that initPicAdapter seeds.
            initPicAdapter()

            if (commissionType == 2) {
                findViewById<TitleBar>(R.id.add_commission_title).setTitleText("修改佣金记录")
                // If no record matches the key, an empty model is used, so the form fills with
                // default values.
                commissionModel = getManager().getBrokerageRecordByPKBrokerage(pkBrokerage) ?: BrokerageRecodModel()
                editCommissionInfo()
            } else {
                // In add mode this random key becomes the new record's PKBrokerageRecord. upFile
                // also passes it to initAddAttachmentData, so attachments uploaded before saving
                // point at the same record.
                pkObject = UUID.randomUUID().toString()
            }
        }
        // Only builds the request; it is fired when the user taps the "add" tile.
        initPermission()
    }

    /**
     * All tappable labels route to onClick; cms_remark is registered twice, and the second call
     * replaces the same listener.
     */
    override fun initEvent() {
        findViewById<TextView>(R.id.choose_commission_type).setOnClickListener(this)
        findViewById<TextView>(R.id.choose_payment_type).setOnClickListener(this)
        findViewById<TextView>(R.id.choose_com_part).setOnClickListener(this)
        findViewById<TextView>(R.id.cms_remark).setOnClickListener(this)
        findViewById<TextView>(R.id.choose_cms_payperson).setOnClickListener(this)
        findViewById<TextView>(R.id.choose_cms_time).setOnClickListener(this)
        findViewById<TextView>(R.id.cms_remark).setOnClickListener(this)
        findViewById<TextView>(R.id.save_add_cms).setOnClickListener(this)
        // Keeps at most two digits after the decimal point in the amount field.
        findViewById<EditText>(R.id.commission_money).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val beforeText = findViewById<EditText>(R.id.commission_money).text.toString()
                val commissionMoney = findViewById<EditText>(R.id.commission_money)
                val text = commissionMoney.text
                if (text.contains(".")) {
                    // Splits the current text at the first dot: part [0] is the whole number, part
                    // [1] is the fraction.
                    val split = beforeText.split(".")[1]
                    val int = beforeText.split(".")[0] + "."
                    // Example: "12.345" splits into "12" and "345". The fraction is three digits
                    // long, so the text becomes "12." + "34" = "12.34" and the cursor moves to the
                    // end. setText fires afterTextChanged again, but the fraction now has two
                    // digits, so the change does not repeat.
                    if (split.length >= 3) {
                        val newText = int + split.subSequence(0, 2)
                        commissionMoney.setText(newText)
                        commissionMoney.setSelection(newText.length)
                    }
                }
            }
        })
        // The title bar's back button goes through onBackPressed, so it also shows the exit
        // confirmation dialog.
        findViewById<TitleBar>(R.id.add_commission_title).setOnBackClickListener { onBackPressed() }
    }

    /**
     * Thumbnails shown by the adapter. The last entry is always the "add" tile (path "add"), and
     * new images are inserted at size - 1 to keep it last. The delete, viewer and receive paths
     * use the same index in this list and in the working attachment list.
     */
    private val mImgPathList: ArrayList<ImageModel> = ArrayList<ImageModel>()
    /**
     * In edit mode this holds the loaded record. Its status is copied into the saved model, and
     * status 3 triggers the resubmit dialog after an update.
     */
    private var commissionModel = BrokerageRecodModel()
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var remark = ""
    private var contractModel = ContractModel()
    /**
     * Working attachments in add mode. Entries are added by upFile and removed by delete or
     * receive.
     */
    internal val attachmentModels: ArrayList<AttachmentModel> = java.util.ArrayList<AttachmentModel>()
    /**
     * Snapshot of the stored attachments, taken when the edit form loads. It is never changed
     * afterwards, so onBackPressed can compare chooseAttachment against it.
     */
    private val attachmentList: ArrayList<AttachmentModel> = java.util.ArrayList<AttachmentModel>()
    /**
     * Position of the thumbnail being deleted; set by delete and long click.
     */
    internal var mCurDeletePos = 0
    /**
     * Working attachments in edit mode. It starts as a copy of attachmentList and changes with
     * uploads, deletes and viewer events.
     */
    internal val chooseAttachment: ArrayList<AttachmentModel> =
        java.util.ArrayList<AttachmentModel>()
    /**
     * Stays empty in edit mode, where the key comes from commissionModel instead.
     */
    private var pkObject = ""

    /**
     * Requests camera and storage permissions. Of the overridden callbacks, only
     * onPermissionsAccess adds behaviour: it opens the gallery/camera popup. The others just call
     * the superclass.
     */
    private fun initPermission() {
        val alertInfo = PermissionAlertInfo("手机梵讯需要拍照、存储权限", "手机梵讯需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务")
        easyPermission = EasyPermission.build().apply {
            mRequestCode(REQUEST_CAMERA_PERMISSION)
            mAlertInfo(alertInfo)
            setAutoOpenAppDetails(true)
            mPerms(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    showPopWindow()
                }

                override fun onPermissionsDismiss(
                    requestCode: Int,
                    permissions: List<String>
                ) {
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
    }

    /**
     * Binds mImgPathList and wires up delete, tap and long-press handling.
     */
    private fun initPicAdapter() {
        mPhotoAdapter = object : CommonRecyclerViewAdapter<ImageModel>(
            this,
            mImgPathList,
            R.layout.module_mine_layout_horizontal_image_item
        ) {
            // The "add" tile shows the add icon and no delete button; its image is hidden once the
            // list holds more than six entries. Other entries show a delete button.
            override fun convert(holder: RecyclerViewHolder, item: ImageModel, position: Int) {
                when {
                    "add" == item.path -> {
                        holder.setImageResource(R.id.iv_image, R.drawable.ic_add_image)
                        holder.setVisible(R.id.bt_del, View.GONE)
                        if ("add" == mImgPathList[position].path) {
                            if (mImgPathList.size > 6) {
                                holder.setVisible(R.id.iv_image, View.GONE)
                            } else {
                                holder.setVisible(R.id.iv_image, View.VISIBLE)
                            }
                        }
                    }
                    else -> {
                        holder.setVisible(R.id.bt_del, View.VISIBLE)
                        // isEdit 1 marks entries built from server paths (editCommissionInfo and
                        // receive), loaded as a Uri. Images added through handleImage are loaded
                        // as local files. Both are drawn 60dp square.
                        if (item.isEdit == 1) {
                            //编辑状态下显示服务器url
                            holder.setImageFromurl(
                                R.id.iv_image,
                                Uri.parse(item.path),
                                DisplayUtil.dip2px(this@ContractAddCommissionActivity, 60f),
                                DisplayUtil.dip2px(this@ContractAddCommissionActivity, 60f)
                            )
                        } else {
                            holder.setImageFromFile(
                                R.id.iv_image,
                                File(item.path),
                                DisplayUtil.dip2px(this@ContractAddCommissionActivity, 60f),
                                DisplayUtil.dip2px(
                                    this@ContractAddCommissionActivity,
                                    60f
                                )
                            )
                        }
                    }
                }

                // The delete handler captures the position at bind time. The "add" tile hides its
                // delete button, so only real images reach this code.
                val btnDel = holder.getView(R.id.bt_del) as Button
                btnDel.setOnClickListener {
                    mCurDeletePos = position
                    var deleteCount = 0
                    var updateAttachment = ""
                    // Marks the matching attachment as deleted (deleteStatus 1) and serializes it
                    // before removing it from the working list. This relies on the attachment and
                    // thumbnail lists sharing indices. The remaining active entries are then
                    // counted for the label.
                    if (commissionType == 2) {
                        chooseAttachment[mCurDeletePos].deleteStatus = 1
                        updateAttachment =
                            BaseSdkApplication.gson.toJson(chooseAttachment[mCurDeletePos])
                        chooseAttachment.removeAt(mCurDeletePos)
                        for (i in chooseAttachment.indices) {
                            if (chooseAttachment[i].deleteStatus == 0) deleteCount++
                        }
                    } else {
                        attachmentModels[mCurDeletePos].deleteStatus = 1
                        updateAttachment =
                            BaseSdkApplication.gson.toJson(attachmentModels[mCurDeletePos])
                        attachmentModels.removeAt(mCurDeletePos)
                        for (i in attachmentModels.indices) {
                            if (attachmentModels[i].deleteStatus == 0) deleteCount++
                        }
                    }
                    mPhotoAdapter!!.notifyItemRemoved(mCurDeletePos)
                    mImgPathList.removeAt(mCurDeletePos)
                    // The full refresh rebinds every row, so each later delete button captures its
                    // new shifted position.
                    mPhotoAdapter!!.notifyDataSetChanged()

                    // Shows "(saved N)" for the active attachments left, or clears the label when
                    // none remain.
                    if (deleteCount != 0) {
                        findViewById<TextView>(R.id.new_pic_num).text = "(已保存" + deleteCount + "张)"
                    } else findViewById<TextView>(R.id.new_pic_num).text = ""

                    // Sends the deleted attachment's JSON, with deleteStatus 1, to the server. The
                    // result callback is empty, so the local lists have already changed whatever
                    // the outcome.
                    ContractDetailManager.updateAttachment(updateAttachment) {}


                }
            }


        }

        // Adds the "add" tile only when the list is empty, so a repeat run on another contract
        // emission does not add a second tile.
        if (mImgPathList.size == 0) {
            val imageModel = ImageModel("add", 0)
            mImgPathList.add(imageModel)
        }

        findViewById<RecyclerView>(R.id.contract_commission_picrecycle).setAdapter(mPhotoAdapter)
        // Tapping the "add" tile with five photos plus the tile (size 6) shows the "at most five
        // photos" toast. Otherwise it hides the keyboard and asks for permissions; once they are
        // granted, the popup opens.
        mPhotoAdapter!!.setOnItemClickListener { view, position ->
            if ("add" == mImgPathList[position].path) {
                if (mImgPathList.size >= 6) {
                    "最多允许上传五张照片~".toast()
                } else {
                    KeyBoardUtils.hideSoftInput(this, view)
                    easyPermission?.requestPermission()
                }

            } else {
                // Tapping a photo opens the viewer with only the active attachments, plus the
                // tapped position and the record status (0 in add mode). The viewer reports
                // changes back through RemoveAttachmentEvent.
                val list = ArrayList<AttachmentModel>()
                var status = 0
                if (commissionType == 2) {
                    status = commissionModel.status
                    for (i in chooseAttachment.indices) {
                        if (chooseAttachment[i].deleteStatus == 0) {
                            list.add(chooseAttachment[i])
                        }
                    }
                } else {
                    for (i in attachmentModels.indices) {
                        if (attachmentModels[i].deleteStatus == 0) {
                            list.add(attachmentModels[i])
                        }
                    }
                }
                // Identifies the contract the attachments belong to: its key, house type and user.
                val fromBean =
                    AttachCommonModel(contractModel.PKDealContract, contractModel.houseType,contractModel.PKUser)
                AttachmentViewerActivity.startActivity(
                    this,
                    fromBean,
                    list,
                    position,
                    1,
                    status
                )
            }
        }
        // Long press only records the position.
        mPhotoAdapter!!.setOnItemLongClickListener { view, position ->
            if ("add" != mImgPathList[position].path) {
                mCurDeletePos = position
            }
        }


    }

    /**
     * Non-cancelable confirmation. "Cancel" closes it and stays; "OK" posts RefreshContractEvent
     * through postFinish, the same way finishSuccess does.
     */
    private fun dialogShow(content: String) =
        AlertDialog.Builder(this)
            .setMessage(content)
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                postFinish(RefreshContractEvent())
            }
            .setCancelable(false)
            .show()

    /**
     * Branches on resultCode 1021 and 1023 first, without checking requestCode. Only after those
     * does it match the gallery and camera request codes against RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1021) {
            // The picker returns one bean. Its id and name are copied into the bean chosen by
            // type, select is reset to false, and the label is updated. A missing bean gives empty
            // strings, which then fail save validation.
            data?.let {
                val condition = it.getParcelableExtra<CommissionConditionBean>("condition")
                when (type) {
                    1 -> {
                        conditionType.id = condition?.id ?: ""
                        conditionType.name = condition?.name ?: ""
                        conditionType.select = false
                        findViewById<TextView>(R.id.choose_commission_type).text = conditionType.name
                    }
                    2 -> {
                        conditionPay.id = condition?.id ?: ""
                        conditionPay.name = condition?.name ?: ""
                        conditionPay.select = false
                        findViewById<TextView>(R.id.choose_payment_type).text = conditionPay.name
                    }
                    3 -> {
                        conditionPart.id = condition?.id ?: ""
                        conditionPart.name = condition?.name ?: ""
                        conditionPart.select = false
                        findViewById<TextView>(R.id.choose_com_part).text = conditionPart.name
                    }
                }
            }
        } else if (resultCode == 1023) {
            data?.let {
                // A missing extra gives an empty remark, which initBrokerRecordModel saves as an
                // empty description.
                remark = it.getStringExtra("remark") ?: ""
                findViewById<TextView>(R.id.cms_remark).text = remark
            }
        } else if (requestCode == LOCAL_PHOTO && resultCode == Activity.RESULT_OK) {
            // Nulls from path resolution are dropped before processing.
            val paths = ImageUtil.getRealPathFromAlbum(data)
            handleImage(paths.filterNotNull())
        } else if (requestCode == TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // Reads the file path from the MediaStore row that openCamera inserted. An empty path
            // shows a "failed to get image" toast, and so does any exception, including the !! on
            // a null cursor.
            try {
                val column = arrayOf(MediaStore.Images.Media.DATA)
                contentResolver.query(mPicUri, column, null, null, null)!!.use {
                    it.moveToFirst()
                    val imagePath =
                        it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA))
                    it.close()
                    if (TextUtils.isEmpty(imagePath)) {
                        "获取图片失败".toast()
                    } else {
                        val paths = arrayListOf(imagePath)
                        handleImage(paths)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "获取图片失败".toast()
            }
        }
    }

    /**
     * Images are processed asynchronously. The results, with nulls dropped, are inserted just
     * before the "add" tile and then uploaded. Example: [a, add] with two new images gives [a, n1,
     * n2, add].
     */
    private fun handleImage(images: List<String>) {
        ImageProcessor.processImagesAsync(this, images) {
            val imageModels = it.filterNotNull().map { path -> ImageModel(path) }
            mImgPathList.addAll((mImgPathList.size - 1), imageModels)
            mPhotoAdapter?.notifyDataSetChanged()
            upFile(imageModels)
        }
    }

    /**
     * A null view would throw at v!!; the listeners are only set on non-null views in initEvent.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.choose_commission_type -> {
                type = 1
                goToChoose()
            }

            R.id.choose_payment_type -> {
                type = 2
                goToChoose()
            }

            R.id.choose_com_part -> {
                type = 3
                goToChoose()
            }

            // Opens the staff picker with the current payee label and id. The chosen person is
            // applied in onOrderMoneyStaff when an OrderMoneyStaff event arrives, not through
            // onActivityResult.
            R.id.choose_cms_payperson -> {
                Launcher.enterSelectStaffActivity(
                    findViewById<TextView>(R.id.choose_cms_payperson).text.toString(),
                    conditionPerson.id,
                    9
                )
            }

            // Checks the fields in this order: type, paying party, payment method, amount, payee.
            // The first empty one shows a toast and stops the save. It checks label and field
            // text, not the beans.
            R.id.save_add_cms -> {
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.choose_commission_type).text.toString())) {
                    "请选择类型".toast()
                    return
                }
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.choose_com_part).text)) {
                    "请选择交佣方".toast()
                    return
                }
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.choose_payment_type).text)) {
                    "请选择收款方式".toast()
                    return
                }

                if (TextUtils.isEmpty(
                        findViewById<EditText>(R.id.commission_money).text.toString()
                    )
                ) {
                    "请输入佣金".toast()
                    return
                }
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.choose_cms_payperson).text)) {
                    "请选择收款人".toast()
                    return
                }

                // Each network callback below hides the loader before handling the result.
                showLoading()

                // Edit mode sends an update. On success, status 3 (see comment below) offers a
                // choice: leave as is, or resubmit the same model for approval and then close. Any
                // other status closes at once. A failed update shows the server's reason and stays
                // open.
                if (commissionType == 2) {
                    val updateCommissionInfo = initBrokerRecordModel()
                    ContractDetailManager.updateCommissionInfo(updateCommissionInfo) { s, reason ->
                        hideLoading()
                        if (s) {
                            // 如果佣金处于被驳回状态，则弹窗选择是否再次提审
                            if (commissionModel.status == 3) {
                                val dialog = CommonDoubleDialog.create(
                                    this,
                                    "佣金修改成功",
                                    "该佣金处于被驳回状态，是否再次提交审批",
                                    "不提审",
                                    "再次提审"
                                )
                                dialog.onLeftClick = {
                                    finishSuccess("佣金修改成功")
                                }
                                dialog.onRightClick = {
                                    getManager().createBrokerageApproval(updateCommissionInfo) {
                                        finishSuccess("再次提审成功，请等待审核")
                                    }
                                }
                                dialog.show()
                            } else finishSuccess("佣金修改成功")
                        } else reason.toast()
                    }
                } else {
                    // Add mode creates the record under pkObject, the same key its uploaded
                    // attachments already use.
                    ContractDetailManager.addCommission(initBrokerRecordModel()) { s, reason ->
                        hideLoading()
                        if (s) finishSuccess("申请已提交，审批后生效")
                        else reason.toast()
                    }
                }
            }

            // Gets the TextView whose text initBrokerRecordModel later reads as receiveTime.
            R.id.choose_cms_time -> {
                val chooseUtil = TimeChooseUtil(this)
                chooseUtil.selectTime(this.findViewById<TextView>(R.id.choose_cms_time), null)
            }

            R.id.cms_remark -> {
                // Opens the remark editor with the current remark. Its answer is handled by the
                // resultCode 1023 branch of onActivityResult.
                startActivityForResult(Intent(this, AddRemarkActivity::class.java).apply {
                    putExtra("remark", remark)
                }, 1023)
            }
        }
    }

    /**
     * internal so the dialog lambdas in onClick can call it.
     */
    internal fun finishSuccess(msg: String) {
        msg.toast()
        postFinish(RefreshContractEvent())
    }

    /**
     * Uploads each file, then registers all of them in one uploadAttachments call. count starts at
     * the manager's attachment count and is numbered on from there. bryWithInformation reads the
     * part, type and amount labels at upload time, e.g. "( A,B,100)".
     */
    private fun upFile(models: List<ImageModel>) {
        val loading = DalvedorLoadingDialog.create(this, "正在上传图片...")
        var count = getManager().getBrokerageRecordAttachmentSize()
        val bryWithInformation = "( " + findViewById<TextView>(R.id.choose_com_part).getText() +
                "," + findViewById<TextView>(R.id.choose_commission_type).getText() +
                "," + findViewById<EditText>(R.id.commission_money).getText() + ")"

        // Each image is uploaded as its own request. concatMap keeps input order, so count
        // follows the order of the images.
        Observable.fromIterable(models).concatMap {
            val path = it.path
            val file = File(path)
            val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // FileExt is the text after the last dot: "/x/img.jpg" gives "jpg". With no dot,
            // lastIndexOf returns -1 and the whole path is sent.
            builder.addFormDataPart(
                "FileExt",
                path.substring(path.lastIndexOf(".") + 1, path.length)
            )
                .addFormDataPart("", file.name, RequestBody.create("*/*".toMediaTypeOrNull(), file))
            FileUploadApiManager.getInstance().houseFileUploadService
                .uploadAccessoryFile(builder.build())
                .map {
                    count++
                    ContractDetailManager.initAddAttachmentData(
                        path, formatPicUrl(it.data!!.path),
                        commissionType, commissionModel, pkObject, contractModel, count, bryWithInformation
                    )
                }
        }.toList().flatMapObservable {
            // The response is ignored; the attachment list built above passes downstream.
            ApiManager.getInstance().contractsDetail.uploadAttachments(it).map { response -> it }
        }.compose(RxKtSchedulers.transform(this)).doOnNext {
            // On success, the attachments join the working list for the current mode, the active
            // ones are counted for the label, and a toast confirms.
            var allActiveAttachmentCount = 0
            if (commissionType == 2) {
                chooseAttachment.addAll(it)
                for (i in chooseAttachment.indices) {
                    if (chooseAttachment[i].deleteStatus == 0) allActiveAttachmentCount++
                }
            } else {
                attachmentModels.addAll(it)
                for (i in attachmentModels.indices) {
                    if (attachmentModels[i].deleteStatus == 0) allActiveAttachmentCount++
                }
            }
            if (allActiveAttachmentCount <= 0) findViewById<TextView>(R.id.new_pic_num).text = ""
            else findViewById<TextView>(R.id.new_pic_num).text =
                "(已保存" + allActiveAttachmentCount + "张)"

            "上传图片成功".toast()

        }.doOnError {
            // Compares by identity (===), so only the thumbnails this call inserted are removed,
            // even if another entry has the same path. This also runs when only the final
            // registration call fails.
            mImgPathList.removeAll { img -> models.any { it === img } }
            mPhotoAdapter?.notifyDataSetChanged()
            "上传图片失败".toast()
        }.doOnTerminate { loading.dismiss() }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Adds the FILE_SERVER prefix unless the path already contains it. "/a/b.jpg" becomes
     * FILE_SERVER + "/a/b.jpg", and a path that already has it is returned unchanged.
     */
    private fun formatPicUrl(path: String) =
        if (path.contains(Constants.FILE_SERVER)) path else Constants.FILE_SERVER + path


    /**
     * Sends the current bean for the chosen section, so the picker can show it, along with type.
     * Request code 1021 matches the resultCode branch in onActivityResult.
     */
    private fun goToChoose() {
        val i = Intent(this, ChooseContractConditionActivity::class.java)
        when (type) {
            1 -> i.putExtra("condition", conditionType)
            2 -> i.putExtra("condition", conditionPay)
            3 -> i.putExtra("condition", conditionPart)
        }
        i.putExtra("type", type)
        startActivityForResult(i, 1021)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * The popup is built on first use and reused after that. The first item opens the gallery and
     * the last opens the camera.
     */
    private fun showPopWindow() {
        if (mPopHelper == null) {
            mPopHelper = PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop)
            mPopHelper!!.removeBottomTitle()
            mPopHelper?.setViewContent(R.id.first_item, "本地照片")
            mPopHelper?.setViewContent(R.id.last_item, "立即拍照")
            mPopHelper?.setOnItemClickListener(PopupWindowHelper.IPopClickListener {
                if (it == R.id.first_item) {
                    openLocalImages()
                } else if (it == R.id.last_item) {
                    openCamera()
                }
            })
        }
        mPopHelper?.showPopupBottom()
    }

    private fun openLocalImages() {
        // size - 1 leaves out the "add" tile. Two photos give [p1, p2, add], size 3, so 5 - 2 = 3
        // more can be picked.
        val spaceImageNum = 5 - (mImgPathList.size - 1)
        PictureSelectorHelper.openGallery(this, spaceImageNum, LOCAL_PHOTO)
    }


    /**
     * Inserts an empty MediaStore image row and tells the camera to write into it. The URI is kept
     * so onActivityResult can read the saved file's path. A null insert result throws at !!.
     */
    private fun openCamera() {
        Intent().apply {
            action = MediaStore.ACTION_IMAGE_CAPTURE
            mPicUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues()
            )!!
            putExtra(MediaStore.EXTRA_OUTPUT, mPicUri)
            startActivityForResult(this, TAKE_PHOTO)
        }
    }

    /**
     * Fills the form from commissionModel. The type label is brokerageType when that is set,
     * otherwise it comes from the numeric type code (100 to 400, anything else "other").
     */
    private fun editCommissionInfo() {
        commissionModel.let {
            val type = if (commissionModel.brokerageType.isNullOrEmpty()) {
                when (commissionModel.type) {
                    100 -> "中介服务费"
                    200 -> "代办过户费"
                    300 -> "贷款服务费"
                    400 -> "违约金"
                    else -> "其他"
                }
            } else {
                it.brokerageType
            }
            findViewById<TextView>(R.id.choose_commission_type).text = type
            conditionType.id = it.PKBrokerageRecord
            conditionType.name = type
            // sourceType is stored as text in conditionPart.id; initBrokerRecordModel parses it
            // back with toInt.
            val sourceTypeName = ContractDetailManager.getSoureTypeName(it.sourceType)
            findViewById<TextView>(R.id.choose_com_part).text = sourceTypeName
            conditionPart.id = it.sourceType.toString()
            conditionPart.name = sourceTypeName
            var paymentTypeStr = ""
            // A payment code not listed here leaves the label empty, so saving stops at the
            // payment-method check until one is picked.
            when (it.paymentType) {
                100 -> {
                    conditionPay.name = "现金"
                    paymentTypeStr = "现金"
                }

                200 -> {
                    conditionPay.name = "支付宝"
                    paymentTypeStr = "支付宝"
                }

                300 -> {
                    conditionPay.name = "微信支付"
                    paymentTypeStr = "微信支付"
                }

                400 -> {
                    conditionPay.name = "银行转账"
                    paymentTypeStr = "银行转账"
                }

                500 -> {
                    conditionPay.name = "支票"
                    paymentTypeStr = "支票"
                }

                1000 -> {
                    conditionPay.name = "其他"
                    paymentTypeStr = "其他"
                }
            }
            findViewById<TextView>(R.id.choose_payment_type).text = paymentTypeStr
            findViewById<EditText>(R.id.commission_money).setText(it.amount)
            // Keeps only the date part before the first space of receiveTime.
            if (!TextUtils.isEmpty(it.receiveTime))
                findViewById<TextView>(R.id.choose_cms_time).text =
                    it.receiveTime.split(" ")[0]
            if (!TextUtils.isEmpty(it.PKUserBrokerage) && "00000000-0000-0000-0000-000000000000" != it.PKUserBrokerage) {
                findViewById<TextView>(R.id.choose_cms_payperson).text =
                    selectNameFromDB(it.PKUserBrokerage)
            }
            // Set even when no name is shown, so saving keeps the stored payee key.
            conditionPerson.id = it.PKUserBrokerage
            if (TextUtils.isEmpty(it.description)) {
                findViewById<TextView>(R.id.cms_remark).text = ""
            } else {
                findViewById<TextView>(R.id.cms_remark).text = it.description
            }
            remark = it.description

            // attachmentList stays as the snapshot, and chooseAttachment becomes the editable
            // copy. Both start with the same entries in the same order, matching the thumbnails
            // inserted below.
            chooseAttachment.clear()
            attachmentList.clear()
            attachmentList.addAll(getManager().getBrokerageRecordAttachments(it.PKBrokerageRecord))
            chooseAttachment.addAll(attachmentList)
            val attachments = ArrayList<ImageModel>()
            if (attachmentList.size > 0) {
                for (i in attachmentList.indices) {
                    attachments.add(
                        ImageModel(
                            attachmentList[i].fileServerPath,
                            1
                        )
                    )
                }
                // Inserted before the "add" tile. isEdit 1 makes the adapter load these paths as
                // URLs.
                mImgPathList.addAll((mImgPathList.size - 1), attachments)
                findViewById<RecyclerView>(R.id.contract_commission_picrecycle).adapter =
                    mPhotoAdapter
                mPhotoAdapter!!.setData(mImgPathList)
                mPhotoAdapter!!.notifyDataSetChanged()
            }
            findViewById<EditText>(R.id.etFlowNumber).setText(commissionModel.serialNumber)
        }
    }


    /**
     * The parameter is a PKUser key placed in a raw WHERE clause; the result's userName is
     * returned.
     */
    private fun selectNameFromDB(sql: String): String {
        var userName = ""
        // 单引号转义，避免拼接的查询条件被篡改
        val userModelEntity =
            SQLiteManager.queryRawOne(UserModelEntity::class.java, "WHERE PKUser = '${sql.replace("'", "''")}'")
        userName = userModelEntity!!.userName
        return userName
    }

    /**
     * Builds a new record from the form each time. The key comes from the loaded record in edit
     * mode, otherwise from pkObject. The creator comes from the session and the payee from
     * conditionPerson.
     */
    private fun initBrokerRecordModel(): BrokerageRecodModel {
        val brokerageRecodModel = BrokerageRecodModel()
        if (commissionType == 2) {
            brokerageRecodModel.PKBrokerageRecord = commissionModel.PKBrokerageRecord
        } else {
            brokerageRecodModel.PKBrokerageRecord = pkObject
        }
        brokerageRecodModel.PKDealContract = contractModel.PKDealContract
        brokerageRecodModel.PKUserCreator = Session.getPKUser()
        brokerageRecodModel.PKUserBrokerage = conditionPerson.id
        brokerageRecodModel.brokerageType = conditionType.name
        brokerageRecodModel.amount =
            findViewById<EditText>(R.id.commission_money).text.toString()
        // conditionPart.id must hold digits, e.g. "3" becomes 3.
        brokerageRecodModel.sourceType = conditionPart.id.toInt()
        val paymentType = findViewById<TextView>(R.id.choose_payment_type).text.toString()
        // The reverse of the mapping in editCommissionInfo. A label that matches none of the six
        // leaves paymentType at the model's default.
        when (paymentType) {
            "现金" -> brokerageRecodModel.paymentType = 100
            "支付宝" -> brokerageRecodModel.paymentType = 200
            "微信支付" -> brokerageRecodModel.paymentType = 300
            "银行转账" -> brokerageRecodModel.paymentType = 400
            "支票" -> brokerageRecodModel.paymentType = 500
            "其他" -> brokerageRecodModel.paymentType = 1000
        }
        // An empty remark label saves an empty description; otherwise the remark field is saved.
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.cms_remark).text.toString()))
            brokerageRecodModel.description = ""
        else
            brokerageRecodModel.description = remark
        brokerageRecodModel.receiveTime =
            findViewById<TextView>(R.id.choose_cms_time).text.toString()
        brokerageRecodModel.createTime = contractModel.createTime
        // In add mode this is the status of the default model.
        brokerageRecodModel.status = commissionModel.status
        brokerageRecodModel.serialNumber =
            findViewById<EditText>(R.id.etFlowNumber).text.toString()
        return brokerageRecodModel
    }

    /**
     * Applies the viewer's updated attachment list. An event whose index is 5 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receive(event: RemoveAttachmentEvent) {
        if (event.index == 5) {
            return
        }
        // The thumbnails are rebuilt from the active entries as server-path models (isEdit 1),
        // replacing any local-file entries.
        mImgPathList.clear()
        val fileServerPathList = event.attachmentModel
        // The event's list replaces the working list, keeping only entries with deleteStatus 0,
        // so positions line up with mImgPathList.
        if (commissionType == 2) {
            chooseAttachment.clear()
            chooseAttachment.addAll(fileServerPathList.filter { it.deleteStatus == 0 })
        } else {
            attachmentModels.clear()
            attachmentModels.addAll(fileServerPathList.filter { it.deleteStatus == 0 })
        }
        for (i in fileServerPathList.indices) {
            if (fileServerPathList[i].deleteStatus == 0) {
                mImgPathList.add(
                    ImageModel(
                        fileServerPathList[i].fileServerPath,
                        1
                    )
                )
            }
        }
        // After the filter the active count equals the list size; the label shows it, or is
        // cleared when the list is empty.
        if (commissionType == 2) {
            if (chooseAttachment.size > 0) {
                var count = 0
                for (i in chooseAttachment.indices) {
                    if (chooseAttachment[i].deleteStatus == 0) count++
                }
                findViewById<TextView>(R.id.new_pic_num).text = "已保存" + count + "张"
            } else {
                findViewById<TextView>(R.id.new_pic_num).text = ""
            }
        } else {
            if (attachmentModels.size > 0) {
                var count = 0
                for (i in attachmentModels.indices) {
                    if (attachmentModels[i].deleteStatus == 0) count++
                }
                findViewById<TextView>(R.id.new_pic_num).text = "已保存" + count + "张"
            } else {
                findViewById<TextView>(R.id.new_pic_num).text = ""
            }
        }
        // Adds the "add" tile back as the last entry, as every other path does.
        mImgPathList.add(ImageModel("add"))
        mPhotoAdapter!!.setData(mImgPathList)
        mPhotoAdapter!!.notifyDataSetChanged()
    }

    /**
     * Never calls super. Back always shows the confirmation dialog, and only "OK" closes the
     * screen.
     */
    override fun onBackPressed() {
        if (commissionType == 1) {
            // In add mode the message depends on whether any uploaded attachment is still active:
            // with any, it says "some information will not be saved"; with none, it says
            // "information will not be saved".
            var count = 0
            for (i in attachmentModels.indices) {
                if (attachmentModels[i].deleteStatus == 0) count++
            }
            if (count > 0) {
                dialogShow("是否退出编辑页面（部分信息不保存）")
            } else {
                dialogShow("是否退出编辑页面（信息不保存）")
            }
        } else {
            // In edit mode the flag stays true unless both lists are the same size and every
            // original PKAttachment is still present and not marked deleted. Example: original [A,
            // B] and working [B, A], both active, gives false. Working [A] differs in size and
            // keeps it true.
            var count = true
            if (attachmentList.size == chooseAttachment.size) {
                val remoteUrl = ArrayList<String>()
                for (i in chooseAttachment.indices) {
                    remoteUrl.add(chooseAttachment[i].PKAttachment)
                }
                count = false
                for (i in attachmentList.indices) {
                    if (!remoteUrl.contains(attachmentList[i].PKAttachment) || chooseAttachment[remoteUrl.indexOf(
                            attachmentList[i].PKAttachment
                        )].deleteStatus == 1
                    ) {
                        count = true
                    }
                }
            }
            if (count) {
                dialogShow("是否退出编辑页面（部分信息不保存）")
            } else {
                dialogShow("是否退出编辑页面（信息不保存）")
            }
        }
    }

    /**
     * Stores the chosen staff member's key and name. The key is saved as PKUserBrokerage and is
     * passed back to the staff picker the next time it opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderMoneyStaff(event: OrderMoneyStaff) {
        conditionPerson.id = event.staffBean.pkUser
        conditionPerson.name = event.staffBean.userName
        conditionPerson.select = false
        findViewById<TextView>(R.id.choose_cms_payperson).text =
            conditionPerson.name
    }


}
