/*
 * Shows a list of attachment images in a swipeable pager, with a title bar menu that saves,
 * renames, toggles secrecy of, or deletes the current attachment. The activity reads the owner
 * model, the attachment list, the start index, mode and Status from the extras that startActivity
 * writes. initView builds the pager and the menu, and initData refreshes the pager and title; it
 * also reruns on delete signals and on RefreshCEventBean. Menu actions go through the companion
 * helpers: resetName, setSecretStatus and deleteImage change the AttachmentModel in place and then
 * call updateAttachment. updateAttachment sends the model to the server as JSON and, on success,
 * posts refresh events; for deletions it also shrinks the list or finishes the activity.
 */
package com.dalvedor.module.sdk.ui.attachment

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.extensions.SimpleInputFilter
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.FileUtils
import com.google.gson.Gson
import com.trello.rxlifecycle3.LifecycleProvider
import com.zyq.easypermission.EasyPermissionHelper

import io.reactivex.Single

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

 class AttachmentViewerActivity : BaseLoadingActivity() {

    /**
     * Supplies pkUserOwner, parsed as a UUID for every permission check, and houseType for the
     * view-secret check. UUID.fromString throws if pkUserOwner is not a valid UUID string.
     */
    private lateinit var contractModel: AttachCommonModel
    /**
     * The list the pager renders, and the list updateAttachment removes entries from when an
     * attachment is deleted.
     */
    private lateinit var attachments: ArrayList<AttachmentModel>
    /**
     * The page the menu acts on. setPageTitle updates it on each page change, and initData uses it
     * to restore the pager position.
     */
    private var index = 0
    /**
     * When 1, deleting from the business type 4/5 menu is decided by Status instead of canDelete.
     */
    private var mode = 0
    /**
     * Only read in mode 1, where a value of 1 blocks deletion with a toast.
     */
    private var Status = 0
    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_contract_attachment_viewer
    }

    override fun initView() {
        // Both extras are required. A missing model makes the cast fail and a missing list makes
        // !! throw, so the activity should be started through startActivity.
        contractModel = intent.getSerializableExtra("AttachCommonModel") as AttachCommonModel
        attachments = intent.getParcelableArrayListExtra<AttachmentModel>("AttachmentModel")!!

        index = intent.getIntExtra("Index", 0)
        mode = intent.getIntExtra("Mode", 0)
        Status = intent.getIntExtra("Status", 0)
        // Each page inflates a fresh view with no recycling. getItemPosition returns
        // POSITION_NONE, so notifyDataSetChanged in initData rebuilds every page, which is how
        // removed attachments disappear.
        findViewById<ViewPager>(R.id.vp_attachment).adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, o: Any): Boolean {
                return view == o
            }

            override fun getCount(): Int {
                return attachments.size
            }

            // Returns the inflated view itself as the page key, which matches the identity check
            // in isViewFromObject and the cast in destroyItem.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = View.inflate(
                    this@AttachmentViewerActivity, R.layout.fragment_image_browse, null
                )
                container.addView(view)
                // Paths starting with "http" (or "https") are used as full URLs; anything else gets
                // Constants.FILE_SERVER prepended.
                val filePath = if (attachments[position].fileServerPath.startsWith("http")) {
                    attachments[position].fileServerPath
                } else {
                    Constants.FILE_SERVER + attachments[position].fileServerPath
                }
                // The default house icon shows while the image loads and again if loading fails.
                val imageView: ImageView = view.findViewById(R.id.iv_image)
                Glide.with(imageView).applyDefaultRequestOptions(
                        RequestOptions().error(R.drawable.icon_house_default).placeholder(R.drawable.icon_house_default)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    ).load(filePath).into(imageView)

                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
                container.removeView(o as View)
            }
            override fun getItemPosition(obj: Any): Int {
                return POSITION_NONE
            }
        }
        findViewById<ViewPager>(R.id.vp_attachment).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Keeps index and the title in step with the visible page; initData calls setPageTitle
            // itself for the starting page.
            override fun onPageSelected(position: Int) {
                setPageTitle(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // A new bottom popup is built each time the menu opens, for attachments[index]. The
        // permission flags are read at that moment, not when an item is tapped.
        findViewById<TitleBar>(R.id.title_bar).setOnMenuClickListener {
            val popupWindowHelper =
                PopupWindowHelper(this@AttachmentViewerActivity, PopupWindowHelper.Attached.BottomPop)
            popupWindowHelper.removeBottomTitle()

            val dateModel = attachments[index]

            // Delete permission only governs non-secret attachments; secret ones need the
            // set-secret permission instead. For example, a secret attachment with delete
            // permission but no set-secret permission is still refused by the second check.
            val hasPermissionDelte = DalvedorPermission.hasPermission(
                PermissionType.DeleteOrdinaryAttachments, UUID.fromString(contractModel.pkUserOwner)
            )
            val hasPermission =
                DalvedorPermission.hasPermission(PermissionType.SetSecretAttachment, UUID.fromString(contractModel.pkUserOwner))
            val isSecret = dateModel.secretStatus == 1
            // Business types 4 and 5 only offer saving and deleting
            if (dateModel.businessType == 4 || dateModel.businessType == 5) {
                popupWindowHelper.setViewContent(R.id.first_item, "保存附件")
                popupWindowHelper.setViewContent(R.id.last_item, "删除")
                popupWindowHelper.setOnItemClickListener { id ->
                    if (id == R.id.first_item) {
                        saveImage(this@AttachmentViewerActivity, dateModel)
                    } else if (id == R.id.last_item) {
                        if (!hasPermissionDelte&&!isSecret) {
                            ToastUtils.showShortMsg(this@AttachmentViewerActivity, "您暂时没有删除附件权限")
                            return@setOnItemClickListener
                        }
                        if (!hasPermission&&isSecret) {
                            ToastUtils.showShortMsg(this@AttachmentViewerActivity, "无设置保密附件权限")
                            return@setOnItemClickListener
                        }
                        // In mode 1 the decision rests on Status alone, and canDelete is not
                        // consulted.
                        if (mode == 1) {
                            if (Status == 1) {
                                ToastUtils.showShortMsg(
                                    this@AttachmentViewerActivity,
                                    "已审核记录,凭证图片无法删除"
                                )
                                return@setOnItemClickListener
                            }else{
                                dateModel.deleteStatus = 1
                                deleteImage(this@AttachmentViewerActivity, dateModel,attachments);

                            }

                        } else if (dateModel.canDelete != 1) {
                            deleteImage(this@AttachmentViewerActivity, dateModel,attachments);
                        } else {
                            ToastUtils.showShortMsg(
                                this@AttachmentViewerActivity,
                                "已审核记录,凭证图片无法删除"
                            )
                        }
                    }
                }
            }else{
                // All other business types get four items: rename, a secret toggle labelled by
                // secretStatus (0 means offer to set it, anything else means offer to cancel it),
                // save and delete.
                popupWindowHelper.setViewContent(R.id.first_item, "重命名")
                if (dateModel.secretStatus == 0){
                    popupWindowHelper.setViewContent(R.id.item_2th, "设为保密")
                }else{
                    popupWindowHelper.setViewContent(R.id.item_2th, "取消保密")
                }
                popupWindowHelper.setViewContent(R.id.item_3th, "保存附件")
                popupWindowHelper.setViewContent(R.id.last_item, "删除")
                popupWindowHelper.setOnItemClickListener { id ->
                    if (id == R.id.first_item) {
                        // Renaming is refused only for secret attachments when the set-secret
                        // permission is missing.
                        if (!hasPermission&&isSecret) {
                            ToastUtils.showShortMsg(this@AttachmentViewerActivity, "无设置保密附件权限")
                            return@setOnItemClickListener
                        }
                        resetName(this@AttachmentViewerActivity, dateModel,true)
                    } else if (id == R.id.item_2th) {
                        // setSecretStatus does not check permissions itself; the row holding this
                        // item is hidden below unless both permissions hold.
                        setSecretStatus(dateModel)
                    } else if (id == R.id.item_3th) {
                        saveImage(this@AttachmentViewerActivity, dateModel)
                    } else if (id == R.id.last_item) {
                       if (!hasPermissionDelte&&!isSecret) {
                            ToastUtils.showShortMsg(this@AttachmentViewerActivity, "您暂时没有删除附件权限")
                            return@setOnItemClickListener
                        }
                        if (!hasPermission&&isSecret) {
                            ToastUtils.showShortMsg(this@AttachmentViewerActivity, "无设置保密附件权限")
                            return@setOnItemClickListener
                        }
                        if (dateModel.canDelete != 1) {
                            deleteImage(this@AttachmentViewerActivity, dateModel,attachments);
                        } else {
                            ToastUtils.showShortMsg(
                                this@AttachmentViewerActivity,
                                "已审核记录,凭证图片无法删除"
                            )
                        }
                    }
                }
                // HouseType.valueOf throws IllegalArgumentException if houseType does not name a
                // constant.
                val hasSecretAttachmentPermission = DalvedorPermission.hasPermission(
                    PermissionType.ViewSecretAttachment,
                    HouseType.valueOf(contractModel.houseType),
                    UUID.fromString(contractModel.pkUserOwner)
                )
                // The secret toggle row shows only when both the set-secret and the view-secret
                // permissions are granted.
                if (!hasPermission || !hasSecretAttachmentPermission) {
                    popupWindowHelper.setViewVisibility(R.id.ll_2th, View.GONE)
                }else{
                    popupWindowHelper.setViewVisibility(R.id.ll_2th, View.VISIBLE)
                }
                popupWindowHelper.setViewVisibility(R.id.ll_3th, View.VISIBLE)
            }
            popupWindowHelper.setTextColor(R.id.last_item,ContextCompat.getColor(this,R.color.color_f43_red))
            popupWindowHelper.show()
        }
        // isDelect lives in the companion, so a true value set by updateAttachment reaches every
        // observing viewer. LiveData also hands its latest value to observers that start later, so
        // a new viewer reruns initData once it becomes active.
        isDelect.observe(this){
            if (it) {
                initData(null)
            }
        }
    }

    /**
     * The title is the one-based position over the count; position 0 of 3 shows "1/3". A lock icon
     * is placed before the name when secretStatus is 1, and passing 0 clears it.
     */
    private fun setPageTitle(position: Int) {
        index = position
        val attachmentModel = attachments[position]
        findViewById<TitleBar>(R.id.title_bar).setTitleText("${position+1}/${attachments.size}")
        findViewById<TextView>(R.id.attachment_name).text = attachmentModel.fileName
        findViewById<TextView>(R.id.attachment_name).setCompoundDrawablesWithIntrinsicBounds(
            if (attachmentModel.secretStatus == 1) R.drawable.icon_contract_attachment_lock_large else 0,
            0, 0, 0
        );
    }

    /**
     * An emptied list closes the viewer. Otherwise every page is rebuilt and the pager jumps back
     * to index.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (attachments.size == 0) {
            finish()
            return
        }
        findViewById<ViewPager>(R.id.vp_attachment).adapter?.notifyDataSetChanged()
        findViewById<ViewPager>(R.id.vp_attachment).currentItem = index
        setPageTitle(index)
    }

    /**
     * secretStatus is flipped in memory before the update is sent. Each direction passes its own
     * success toast, neither of which matches the delete marker string in updateAttachment.
     */
    private fun setSecretStatus(attachmentModel: AttachmentModel) {
        val builder = AlertDialog.Builder(this@AttachmentViewerActivity)
        val msg = if (attachmentModel.secretStatus == 0) "确定要将“"+attachmentModel.fileName+"”设为保密吗？保密后设有相关权限才可查看" else "确定要将“"+attachmentModel.fileName+"”取消保密吗？取消后其他人可看"
        builder.setMessage(msg)
            .setNegativeButton("取消", null).setPositiveButton(
                "确定"
            ) { dialog, _ ->
                if (attachmentModel.secretStatus == 0) {
                    attachmentModel.secretStatus = 1
                    updateAttachment(this@AttachmentViewerActivity, attachmentModel,"设置保密附件成功", null)
                }else{
                    attachmentModel.secretStatus = 0
                    updateAttachment(this@AttachmentViewerActivity, attachmentModel,"取消保密附件成功", null)
                }
                dialog?.dismiss()
            }.show()
    }


    override fun useEventBus(): Boolean {
        return true
    }
    /**
     * updateAttachment posts RefreshCEventBean after every successful update, so renames and
     * secret toggles re-render the pages too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(refreshEvent: RefreshCEventBean) {
        initData(null)
    }

    companion object {
          /**
           * The only assignment in this code sets it to true, after a successful update that
           * carried a list.
           */
          var isDelect = MutableLiveData<Boolean>()
        /**
         * Writes the five extras initView reads, and the keys must match. mode defaults to 0, but
         * Status has no default.
         */
        fun startActivity(context: Context,  contractModel: AttachCommonModel,attachments: ArrayList<AttachmentModel>,index: Int, mode: Int = 0,Status:Int) {
            val intent = Intent(context, AttachmentViewerActivity::class.java)
            intent.putExtra("AttachCommonModel",contractModel)
            intent.putExtra("AttachmentModel", attachments)
            intent.putExtra("Index", index)
            intent.putExtra("Mode", mode)
            intent.putExtra("Status", Status)
            context.startActivity(intent)
        }
        /**
         * @param showToast 是否显示提示
         */
        fun resetName(activity: BaseLoadingActivity, attachmentModel: AttachmentModel,showToast: Boolean) {
            val popupView = LayoutInflater.from(activity)
                .inflate(R.layout.module_mine_rename_pop, null, false)
            val popupWindow = PopupWindow(
                popupView, DisplayUtil.dp2px(270f),
                DisplayUtil.dp2px(153f), true
            )
            popupWindow.isTouchable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(ColorDrawable())
            popupView.findViewById<View>(R.id.tv_rename_cancel).setOnClickListener {
                popupWindow.dismiss()
            }
            popupView.findViewById<View>(R.id.tv_rename_confirm).setOnClickListener {
                val newName =
                    popupView.findViewById<EditText>(R.id.et_rename).text.toString()
                // Empty names are rejected only for business types 0 and 1. Other types may send
                // an empty name, which becomes ".suffix" when the old name had an extension.
                if ((attachmentModel.businessType == 0 || attachmentModel.businessType == 1) && newName.isEmpty()) {
                    ToastUtils.showShortMsg(activity, "附件名称不能为空")
                    return@setOnClickListener
                }
                // Example: for the old name "plan.v2.jpg" the suffix is "jpg". A new name "floor"
                // becomes "floor.jpg", while "floor.jpg" is kept as typed. A name without a dot is
                // replaced outright.
                val filePath = attachmentModel.fileName
                val pathNodes = filePath.split(".")
                if (pathNodes.size > 1) {
                    val suffix = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length)
                    if (newName.endsWith(suffix)) {
                        attachmentModel.fileName = newName
                    } else {
                        attachmentModel.fileName = "$newName.$suffix"
                    }
                } else {
                    attachmentModel.fileName = newName
                }
                // Passing an empty toast makes updateAttachment skip the message. Neither value
                // equals the delete marker and no list is passed, so no list changes happen.
                if(showToast) {
                    updateAttachment(activity, attachmentModel, "名称修改成功",null)
                }else{
                    updateAttachment(activity, attachmentModel, "",null)
                }
                // Posted as soon as the request is started, before any server reply, with false;
                // deleteImage posts the same event with true.
                EventBus.getDefault().post(RefreshAttachmentName(attachmentModel, false))
                popupWindow.dismiss()
            }
            popupWindow.setOnDismissListener {
                PopupWindowHelper.modifyActivityAlpha(
                    activity, 1f
                )
            }
            // The 20-character limit applies only to the typed name; the suffix is appended
            // afterwards, so the stored name can be longer.
            popupView.findViewById<EditText>(R.id.et_rename).filters = arrayOf(
                SimpleInputFilter(), InputFilter.LengthFilter(20)
            )
            PopupWindowHelper.modifyActivityAlpha(
                activity, .6f
            )
            popupWindow.showAtLocation(
                activity.window.decorView,
                Gravity.CENTER, 0, 0
            )
        }

        /**
         * 删除图片
         */
         fun deleteImage(activity: BaseLoadingActivity, attachmentModel: AttachmentModel, attachments: ArrayList<AttachmentModel>) {
            val msg = if (attachmentModel.businessType == 0) {
                "确认删除该房源附件"
            } else if (attachmentModel.businessType == 1) {
                "确认删除该客源附件"
            } else {
                "确认删除该合同附件"
            }
            AlertDialog.Builder(activity).setMessage(msg)
                .setNegativeButton("取消", null).setPositiveButton(
                    "确定"
                ) { dialog, _ ->
                    attachmentModel.deleteStatus = 1
                    // Passes the default toast text on purpose, because updateAttachment uses that
                    // exact string to decide that a deletion happened.
                    updateAttachment(activity, attachmentModel,"操作成功",attachments)
                    // Posted right after the request is started, not after it succeeds.
                    EventBus.getDefault().post(RefreshAttachmentName(attachmentModel, true))
                    dialog?.dismiss()
                }.show()
        }


        /**
         * Serialises the whole model with Gson as the JSON request body. activity must also
         * implement LifecycleProvider, or the cast throws. The doOnNext block runs only when the
         * request emits a result.
         */
        fun updateAttachment(activity: BaseLoadingActivity, attachmentModel: AttachmentModel, toast: String = "操作成功", attachments: ArrayList<AttachmentModel>?) {
            val JON = "application/json; charset=utf-8".toMediaTypeOrNull();
            val json = Gson().toJson(attachmentModel)
            val requestBody = json.toRequestBody(JON)

            ApiManager.getInstance().contractsDetail.updateAttachment(requestBody)
                .compose(RxKtSchedulers.transform(activity as LifecycleProvider<*>)).doOnNext {
                    if (toast.isNotEmpty()) {
                        ToastUtils.showCenterShortToast(activity, toast)
                    }
                    // On the delete path for any type except 3, this posts RemoveAttachmentEvent
                    // with the list and sets isDelect so that viewers rerun initData.
                    if (attachmentModel.businessType != 3 && attachments != null) {
                        EventBus.getDefault().post(RemoveAttachmentEvent(attachmentModel.businessType, attachments))
                        isDelect.value = true
                    }
                    // The toast text doubles as the delete marker. A list with more than one entry
                    // loses this attachment; with one entry left the activity finishes instead of
                    // showing an empty pager.
                    if (toast == "操作成功") {
                        EventBus.getDefault().post(HouseDetailRefreshEvent())
                        if (attachments != null) {
                            if (attachments.size > 1) {
                                attachments.remove(attachmentModel)
                            }else{
                                activity.finish()
                            }
                        }
                    }
                    // Posted after every successful update; it drives onEvent in any open viewer.
                    EventBus.getDefault().post(RefreshCEventBean())

                    // The extra RefreshAttachment event is sent only for business types 0, 1 and
                    // 3.
                    if (attachmentModel.businessType == 0 || attachmentModel.businessType == 1 || attachmentModel.businessType == 3) {
                        EventBus.getDefault().post(RefreshAttachment(attachmentModel.businessType))
                    }
                }.subscribe(RxKtSchedulers.getObservable())
        }

        /**
         * Saves into the "AndroidSoft" folder under the app's external files directory. If the
         * folder cannot be created, the toast depends on whether the storage permissions are held,
         * and the save stops.
         */
        fun saveImage(activity: BaseLoadingActivity, attachmentModel: AttachmentModel) {
            val mBaseUrl = attachmentModel.fileServerPath
            val mFile = File(activity.getExternalFilesDir(null), "AndroidSoft")
            if (!mFile.exists()) {
                val res = mFile.mkdir()
                if (!res) {
                    if (!EasyPermissionHelper.getInstance().hasPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        ToastUtils.showShortMsg(activity, "创建路径失败, 请打开应用读取存储权限！")
                    } else {
                        ToastUtils.showShortMsg(activity, "创建路径失败！")
                    }
                    return
                }
            }
            // A random UUID in the file name means repeated saves of the same attachment never
            // overwrite each other.
            val mFileName = String.format("IMG_%s.jpg", UUID.randomUUID().toString())
            val localFile = File(mFile, mFileName)
            // Only full http(s) paths are downloaded. Relative server paths, which the pager
            // prefixes with FILE_SERVER, end at the failure toast here.
            if (mBaseUrl.startsWith("http")) {
                // The download is deferred until subscription, and its threading comes from
                // singleTransform. A true result copies the file into the gallery; false shows the
                // failure toast.
                Single.fromCallable {
                    FileUtils.downloadAndCorrectImage(
                        mBaseUrl,
                        localFile.absolutePath
                    )
                }.compose(RxKtSchedulers.singleTransform(activity as LifecycleProvider<*>))
                    .doOnSuccess {
                        if (it) {
                            FileUtils.saveImageOrVideoToGallery(
                                activity,
                                localFile.absolutePath, true
                            )
                        } else {
                            ToastUtils.showShortMsg(activity, "图片下载失败！")
                        }
                    }.subscribe(RxKtSchedulers.getSingleObservable())
            } else {
                ToastUtils.showShortMsg(activity, "图片下载失败！")
            }
        }
    }

}
