/*
 * Lets the user write a follow-up note on a house or business record, pick its type, attach up to
 * three photos and optionally set a reminder, then saves it. Intent extras set the identifiers and
 * flags in initView. The save path runs in order: title-bar menu click, text validation, image
 * upload, saveTracking, and then saveReminder only when the reminder switch is on. mImgPathList is
 * shared by the photo adapter, the image-viewer result and the gallery result. It always ends with
 * an "add" entry that draws the add-photo tile.
 */
package com.dalvedor.soft.android.housedetail

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvedor.android.ui.toast.DalvedorToast
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.click.OnLimitClickHelper
import com.dalvedor.module.sdk.click.OnLimitClickListener
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntity
import com.dalvedor.module.sdk.domain.model.AddTrackEvent
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.TrackingModel
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.activity.reminder.RemindAddEditFragment
import com.dalvedor.module.sdk.ui.activity.visit.Images
import com.dalvedor.module.sdk.ui.activity.visit.adapter.BusinessTypeAdapter
import com.dalvedor.module.sdk.ui.activity.visit.model.TrackModel
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SoftInputUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.visit.TrackingPhotoAdapter

import io.reactivex.Observable

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_tracking_detail.*

import org.greenrobot.eventbus.EventBus

class AddNewTrackingActivity : BaseLoadingActivity() {
    private var businessType = 0
    private var isSaleAndRental = false
    /**
     * When true, the back arrow is removed, a tip is shown and onBackPressed does nothing, so the
     * screen can only be left by saving.
     */
    private var must = false
    private lateinit var remindAddEditFragment: RemindAddEditFragment
    private var PKBusiness = ""
    private var pkHouseDeal: String? = ""
    private val newTracking by lazy { BusinessTrackingEntity() }
    private var houseType = HouseType.Second

    /**
     * Starts as 101 because getSourceItem pre-checks the "101" item, so an untouched picker still
     * matches the saved type.
     */
    private var trackingType = 101

    /**
     * Read from the intent but not used anywhere in this class.
     */
    private var lastTrackingTime: String = ""
    /**
     * If non-empty, saveTracking reuses this key instead of generating a random UUID.
     */
    private var pkBusinessTracking: String = ""

    private val photoAdapter by lazy { TrackingPhotoAdapter() }
    private val typeAdapter by lazy { BusinessTypeAdapter() }
    /**
     * Photo paths followed by one trailing "add" entry. Code that inserts or counts photos relies
     * on that entry being last.
     */
    private val mImgPathList = ArrayList<String>()
    private var typeData = java.util.ArrayList<SourceItem>()

    companion object {
        private const val IMAGE_VIEWER: Int = 300
        private const val LOCAL_PHOTO: Int = 110

    }

    override fun getLayoutId(): Int = R.layout.activity_tracking_detail

    override fun initView() {


        intent.apply {
            PKBusiness = getStringExtra("PKBusiness") ?: ""
            pkHouseDeal = getStringExtra("PKHouseDeal")
            // This cast fails if the caller leaves out the "HouseType" extra, so every caller must
            // pass it.
            houseType = getSerializableExtra("HouseType") as HouseType
            businessType = getIntExtra("BusinessType", 0)
            isSaleAndRental = getBooleanExtra("isSaleAndRental", false)// 售及出租
            lastTrackingTime = getStringExtra("lastTrackingTime") ?: ""
            pkBusinessTracking = getStringExtra("pkBusinessTracking") ?: ""
            must = getBooleanExtra("must", false)
        }

        findViewById<EditText>(R.id.etDescription).filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(200),
        )
        if (must) {
            mTitleBar.setBackImageDrawable(null)
            llTip.visibility = View.VISIBLE
        } else {
            llTip.visibility = View.GONE
        }

        trackingPatterView.setBusinessType(businessType)
        trackingPatterView.bindWithEditText(findViewById<EditText>(R.id.etDescription))
        trackingPatterView.bindWithActivity(this)

        typeData.clear()
        rvTypeList.layoutManager = GridLayoutManager(this, 4)
        // businessType 0 adds the two extra types 102 and 103, giving 8 items in the 4-column
        // grid; any other value gives 6.
        typeData = getSourceItem(businessType == 0)
        rvTypeList.adapter = typeAdapter
        typeAdapter.setNewData(typeData)

        rvTrackingPhoto.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        photoAdapter.isFromDetail = 1
        rvTrackingPhoto.adapter = photoAdapter
        mImgPathList.add("add")
        photoAdapter.setNewData(mImgPathList)


        // The reminder is tied to pkHouseDeal when businessType is 0, otherwise to PKBusiness.
        remindAddEditFragment = RemindAddEditFragment.getInstance(
            1,
            getRemindType(),
            null,
            if (businessType == 0) pkHouseDeal else PKBusiness
        )
        // The fragment is added but hidden straight away; the switch below only shows or hides it,
        // so its entered state survives toggling.
        supportFragmentManager.beginTransaction()
            .add(R.id.add_reminder_holder, remindAddEditFragment, "remindAddEditFragment")
            .hide(remindAddEditFragment)
            .commit()

        switchOpenReminder?.setOnClickListener {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            if (switchOpenReminder!!.isOn()) {
                switchOpenReminder?.toOnState(false)
                if (remindAddEditFragment.isAdded) ft.hide(remindAddEditFragment).commit()
            } else {
                TrackUtil.add(234)
                switchOpenReminder?.toOnState(true)
                if (remindAddEditFragment.isAdded) ft.show(remindAddEditFragment).commit()
            }
        }

        // Single-choice selection: every item is unchecked, then only the tapped one is checked,
        // and its Value string becomes the tracking type.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter as BusinessTypeAdapter).data.forEach { it.IsChecked = false }
            adapter.getItem(position)?.IsChecked = true
            typeAdapter.notifyDataSetChanged()
            trackingType = adapter.getItem(position)?.Value!!.toInt()
        }

        photoAdapter.setOnItemClickListener { adapter, view, position ->
            if ("add" == mImgPathList[position]) {
                // A size of 4 means three photos plus the "add" tile, so the add tile refuses
                // further picks.
                if (mImgPathList.size >= 4) ToastUtils.showWarnMsg(this, "最多上传3张照片") else {
                    SoftInputUtil.hideSoftInput(view)

                    openLocalImages()
                }
            } else {
                // Drops the trailing "add" entry so the viewer only gets real photos;
                // onActivityResult adds it back from the returned list.
                mImgPathList.removeAt(mImgPathList.size - 1)
                val intent = Intent(this@AddNewTrackingActivity, ImageViewerActivity::class.java)
                intent.putExtra("Enter", 9)
                intent.putExtra("CurrentIndex", position)
                intent.putExtra("ImagePathList", ArrayList<Any>(mImgPathList.map { photoAdapter.formatPhoto(it) }))
                startActivityForResult(intent, IMAGE_VIEWER)
            }
        }


        photoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                com.dalvedor.dynamic.R.id.bt_del -> {
                    val item: String = (adapter as TrackingPhotoAdapter).data[position] as String
                    // Removes the first entry equal to the tapped path, so if one path appears
                    // twice only one copy goes.
                    mImgPathList.remove(item)
                    photoAdapter.setNewData(mImgPathList)
                }
                else -> {
                }
            }
        }

        mTitleBar.setOnBackClickListener {
            onBackPressed()
        }
        mTitleBar.setOnMenuClickListener(OnLimitClickHelper(object : OnLimitClickListener {
            override fun onClick() {
                // The trimmed text must reach the company-configured minimum length and pass the
                // Chinese-character check before anything is uploaded.
                val minTrackingLength: Int = CompanySettings.getInstance().TrackingCharLengthLimit
                val trackingContent = findViewById<EditText>(R.id.etDescription).text.toString().trim()
                if (trackingContent.length < minTrackingLength
                    || !VerifyUtils.isValidInputChinese(trackingContent)
                ) {
                    "请不要录入无意义的跟进！\n至少录入${minTrackingLength}个字符，必须包含汉字".toast()

                } else {
                    // Loading stays visible across upload, save and reminder; each failure branch
                    // and each finish path hides it.
                    showLoading()
                    val imageList = ArrayList<String>()
                    // The "add" entry is left out so only real file paths are uploaded; with no
                    // photos an empty list is passed.
                    mImgPathList.forEach { if (it != "add") imageList.add(it) }
                    FileUtil.uploadImages(this@AddNewTrackingActivity, imageList, object : FileUtil.OnUploadCallBackListener{
                        override fun onUploadCallBack(paths: List<FileUtil.ImageData>) {
                            val imgs = ArrayList<Images>()
                            paths.forEach { imgs.add(Images(it.path,it.size)) }
                            // saveTracking only receives the upload result (path and size for each
                            // image), so the record is built after all uploads succeed.
                            saveTracking(imgs)
                        }

                        override fun onUploadFail() {
                            hideLoading()
                            "上传图片失败".toast()
                        }

                    })
                }
            }
        }))
    }

    /**
     * Builds the type choices with the first item, "101", pre-checked. The two entries added
     * inside the if exist only for house records.
     */
    private fun getSourceItem(isHouse: Boolean): ArrayList<SourceItem> {
        val result = ArrayList<SourceItem>()
        result.add(SourceItem("日常维护", "101", true))
        if (isHouse) {
            result.add(SourceItem("约实勘", "102", false))
            result.add(SourceItem("收钥匙", "103", false))

        }
        result.add(SourceItem("约带看", "104", false))
        result.add(SourceItem("议价", "105", false))
        result.add(SourceItem("签约", "106", false))
        result.add(SourceItem("拜访", "109", false))
        result.add(SourceItem("其他", "100", false))
        return result
    }

    fun saveTracking(images: ArrayList<Images>) {
        // A fresh random key is made when none came in the intent, so a new record never reuses an
        // empty key.
        newTracking.PKBusinessTracking = if (TextUtils.isEmpty(pkBusinessTracking)) java.util.UUID.randomUUID().toString() else pkBusinessTracking
        var tempText = findViewById<EditText>(R.id.etDescription).text.toString().trim()

        // For sale-and-rental records the note gets a bracketed prefix picked by whether
        // houseType.value is 0.
        if (isSaleAndRental) {
            tempText = if (houseType.value == 0) {
                "【租】$tempText"
            } else {
                "【售】$tempText"
            }
        }
        this.newTracking.Description = tempText
        val imm = this@AddNewTrackingActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this@AddNewTrackingActivity.findViewById<EditText>(R.id.etDescription).windowToken, 0)

        newTracking.BusinessType = businessType
        newTracking.HouseType = houseType.value // 0=租房
        newTracking.OperateTime = DateUtils.getTimeNow()
        newTracking.PKObject = PKBusiness
        newTracking.PKOperator = Session.getPKUser()
        newTracking.TrackingType = trackingType

        // An invalid reminder stops the save before the network call and hides loading, so the
        // user can fix it; images are already uploaded by then.
        if (switchOpenReminder!!.isOn()) {
            val canSave = remindAddEditFragment.checkReminderValidate()
            if (!canSave) {
                hideLoading()
                return
            }
        }

        // On success it posts an AddTrackEvent, returns the new TrackModel with the uploaded file
        // URLs as the result, and either saves the reminder or finishes.
        TrackingModel.addBusinessTracking(newTracking, images) {
            if (it) {
                val addTrackEvent = AddTrackEvent(newTracking.Description, newTracking.OperateTime, false)
                EventBus.getDefault().post(addTrackEvent)
                setResult(RESULT_OK, Intent().putExtra("BusinessTracking", TrackModel(newTracking, ArrayList(images.map { it.fileUrl }))))
                DalvedorToast.showTopToast(this, "添加跟进成功")
                // The switch is checked again here, so finishing waits for the reminder save when
                // it is on.
                if (switchOpenReminder!!.isOn()) {
                    saveReminder()
                } else {
                    hideLoading()
                    finish()
                }
            } else {
                hideLoading()
                ToastUtils.showWarnMsg(this, "添加跟进失败，请重试")
            }
        }
    }

    /**
     * The blocking saveReminderSync call is wrapped in an Observable that uses the shared
     * scheduler transform; the screen closes in doOnNext once a value is emitted.
     */
    private fun saveReminder() {
        Observable.fromCallable { remindAddEditFragment.saveReminderSync("") }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                hideLoading()
                finish()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun onBackPressed() {
        // When must is set, back presses are swallowed entirely, including the title-bar back,
        // which routes here.
        if (!must) {
            // Only a non-empty note asks for confirmation before discarding; an empty note closes
            // immediately.
            if (findViewById<EditText>(R.id.etDescription)?.text.toString().isNotEmpty()) {
                DalvedorMaterialDialog.Builder(this)
                    .content("确认放弃保存此条跟进吗？")
                    .negativeText("返回修改")
                    .positiveText("放弃保存")
                    .onPositive {
                        val imm =
                            this@AddNewTrackingActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(this@AddNewTrackingActivity.findViewById<EditText>(R.id.etDescription)?.windowToken, 0)
                        this@AddNewTrackingActivity.finish()
                    }
                    .build()
                    .show()
            } else {
                finish()
            }
        }
    }


    /**
     * Maps business type and house type to the reminder type passed to the fragment. For example,
     * businessType 1 with HouseType.Rent gives 4, and any unlisted combination gives 0.
     */
    private fun getRemindType(): Int {
        return when (businessType) {
            0 -> {
                when (houseType) {
                    HouseType.Second -> 2
                    HouseType.New -> 3
                    HouseType.Rent -> 1
                    else -> 0
                }
            }
            1 -> {
                when (houseType) {
                    HouseType.Second -> 5
                    HouseType.New -> 6
                    HouseType.Rent -> 4
                    else -> 0
                }
            }
            else -> 0
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The viewer may delete photos, so the list is rebuilt from its returned paths and the
        // "add" entry is put back last; a missing list leaves only "add".
        if (requestCode == IMAGE_VIEWER && data != null) {
            val imagePathList = data.getStringArrayListExtra("ImagePathList")
            val list = imagePathList ?: ArrayList()
            mImgPathList.clear()
            list.forEach { mImgPathList.add(it) }
            mImgPathList.add("add")
            photoAdapter.setNewData(mImgPathList)
            return
        }
        when (requestCode) {
            LOCAL_PHOTO -> {
                val mList = ImageUtil.getRealPathFromAlbum(data).toList()
                mList.forEach {
                    if (it == null) return@forEach
                    // Inserting at size - 1 keeps new photos before the "add" entry: ["a","add"]
                    // plus "b" becomes ["a","b","add"].
                    mImgPathList.add(mImgPathList.size - 1, it)
                }
                photoAdapter.setNewData(mImgPathList)
            }
        }

    }

    private fun openLocalImages() {
        // Asks for the remaining slots: three minus the current photo count. With one photo the
        // list size is 2, so 3 - 1 = 2 more may be picked.
        PictureSelectorHelper.openGalleryWithCamera(this, 3 - (mImgPathList.size - 1), LOCAL_PHOTO)
    }


}
