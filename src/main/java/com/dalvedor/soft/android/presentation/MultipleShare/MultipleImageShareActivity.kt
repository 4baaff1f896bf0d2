/*
 * Lets the user pick up to nine images for sharing a house listing, from two tabs: house photos,
 * and other images made of system posters and personal emojis followed by an ADD_OTHER marker.
 * House detail comes from a local database row keyed by house, deal and user, or from the server
 * when no row exists; either path builds houseModel, starts house-image loading and builds the
 * clipboard text. checkedImageList is the shared selection: grid taps, gallery picks and camera
 * shots append to it, and the grid's Image models mirror it through checked flags found by
 * position in imagePathList. handleMessage sends INIT_IMAGE to default selection and a tab index
 * to a grid refresh. Submitting wraps each selected path with watermark and source flags and opens
 * ShareDisplayActivity with the clipboard text and link.
 */
package com.dalvedor.soft.android.presentation.MultipleShare

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseDetailEntityDao
import com.dalvedor.module.sdk.domain.entity.PosterItemEntityDao
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.extensions.flattenWith
import com.dalvedor.module.sdk.extensions.takeWith
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.soft.android.Application.BaseLazyActivity
import com.dalvedor.soft.android.DataAccessLayer.DBManager
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.Helper.CompanyWatermarksHelper
import com.dalvedor.soft.android.Utility.Rx.RxHttp
import com.dalvedor.soft.android.Utility.SharedPrefManager
import com.dalvedor.soft.android.house.HFAdapterWrapper
import com.dalvedor.soft.android.house.helper.HouseImageHelper
import com.dalvedor.soft.android.poster.getArea
import com.dalvedor.soft.android.poster.getCommunity
import com.dalvedor.soft.android.poster.getDecoration
import com.dalvedor.soft.android.poster.getDirection
import com.dalvedor.soft.android.poster.getFacilities
import com.dalvedor.soft.android.poster.getFullFloor
import com.dalvedor.soft.android.poster.getTypeAndPrice
import com.dalvedor.soft.android.poster.getTypeAndRoom
import com.dalvedor.soft.android.poster.getYear
import com.dalvedor.soft.android.poster.houseposter.edit.EditHousePosterActivity
import com.dalvedor.soft.android.poster.util.SystemImageUtil
import com.dalvedor.soft.android.presentation.MultipleShare.entities.ShareImageBean
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.helper.PersonEmojiHelper
import com.dalvedor.soft.android.presentation.R
import com.google.gson.Gson
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import java.util.Locale

import kotlinx.android.synthetic.main.activity_multiple_image_share.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MultipleImageShareActivity : BaseLazyActivity() {
    private var pkHouse: String? = null
    private var pkDeal: String? = null
    private var pkUser: String? = null

    private var mClipboard: String? = null
    private var mLink: String? = null

    /**
     * Index of the active tab in ll_choose_layout; 0 is house images and 1 is other images, the
     * same values as HOUSE_IMAGE and OTHER_IMAGE, so it can be passed straight to handleMessage.
     */
    private var current = 0

    /**
     * Selected paths in the order they were picked; the list adapter shows it, submit reads it,
     * and addImage and showPopWindow refuse to grow it past nine.
     */
    internal val checkedImageList = ArrayList<String>()
    private lateinit var mPicUri : Uri
    private var mPopHelper:PopupWindowHelper?=null
    /**
     * imageModelList and imagePathList are filled together by refresh in the same order, so an
     * index found in imagePathList addresses the matching Image here.
     */
    internal val imageModelList = ArrayList<Image>()
    internal val imagePathList = ArrayList<String>()
    /**
     * Read by refresh for the house tab and by initCheckList, which selects up to its first nine
     * entries by default.
     */
    internal val houseImageList = ArrayList<String>()
    /**
     * System posters first, then personal emojis inserted just before the ADD_OTHER marker, which
     * stays the last element.
     */
    private val otherImageList = ArrayList<String>()
    internal val showList = ArrayList<String>()


    private var easyPermission: EasyPermission? = null

    private var helper: PersonEmojiHelper? = null

    /**
     * Emoji URLs currently merged into otherImageList, kept so the next query can remove exactly
     * those before inserting the fresh set.
     */
    private var personEmojis:MutableList<String>?=null

    private lateinit var houseModel: HouseModel
    private lateinit var houseType: HouseType

    /**
     * getHouseImage and initClipboard both read houseModel, so the model must be assigned before
     * either is called.
     */
    private fun initWithHouseModel(houseDetail: HouseDetailResponse, houseType: HouseType) {
        houseModel = HouseModel().DetailToModel(houseDetail, houseType)
        getHouseImage()
        initClipboard()
    }

    /**
     * initCheckList picks default images only once this flag is true.
     */
    internal var houseImageFinished = false
    private fun getHouseImage() {
        // A new empty list and this activity go to the loader callback; the request is keyed by
        // houseModel's PKHouse.
        val houseImageList = ArrayList<String>()
        HouseImageHelper.getHouseImages(houseModel.PKHouse.toString(), HouseImageLoadCallback(houseImageList, this))
    }

    private fun getSystemImage() {
        // Posting waits until tv_add has been laid out, so drawing it onto the 88dp canvas
        // captures its rendered look into addIcon.
        tv_add.post {
            val size = DisplayUtil.dp2px(88f)
            addIcon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444)
            val canvas = android.graphics.Canvas(addIcon)
            tv_add.draw(canvas)
        }

        // Posters are appended and the marker added last, then addEmojis(INIT_IMAGE) inserts
        // emojis before the marker and runs the default selection.
        SystemImageUtil.loadSystemPoster(this, "0"){
            otherImageList.addAll(it)
            otherImageList.add(ADD_OTHER)
            addEmojis(INIT_IMAGE)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_multiple_image_share
    }


    override fun initView() {
        val itemSpace = DisplayUtil.dip2px(this,2f)

        // Four columns; initData sizes each cell as a quarter of the screen width to match.
        recycler_grid_image.layoutManager = GridLayoutManager(this, 4)
        recycler_grid_image.addItemDecoration(GridSpacingDecoration(itemSpace))
        recycler_grid_image.setItemViewCacheSize(60)
        recycler_list_image.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        initPermission()
    }

    /**
     * Order matters: extras are read before the detail lookup, the adapters are set before
     * getSystemImage, whose callbacks notify them.
     */
    override fun initData(savedState: Bundle?) {
        personEmojis = ArrayList<String>()
        helper = PersonEmojiHelper(this)
        val hasWaterMark = CompanyWatermarksHelper.hasWaterMark()
        val enableRemoveWaterMarks = CompanyWatermarksHelper.enableRemoveWaterMarks()
        // The checkbox starts at the company watermark state and is shown only when a watermark
        // exists and removing it is allowed; otherwise it stays hidden with that initial value.
        cb_watermark.isChecked = hasWaterMark
        cb_watermark.visibility= if(hasWaterMark && enableRemoveWaterMarks)View.VISIBLE else View.GONE

        val selectSize = DisplayUtil.getScreenWidth(this) / 4

        pkHouse = intent.getStringExtra("pkHouse")
        pkDeal = intent.getStringExtra("pkDeal")
        pkUser = intent.getStringExtra("pkUser")
        // The cast throws if the houseType extra is missing or not a HouseType.
        houseType = intent.getSerializableExtra("houseType") as HouseType

        // The cached row's data column holds HouseDetailResponse JSON; when several rows match,
        // the first is used.
        val houseModels = SQLiteManager.daoSession.houseDetailEntityDao.queryBuilder().where(HouseDetailEntityDao.Properties.PkHouseDeal.eq(pkDeal),
                HouseDetailEntityDao.Properties.PkHouse.eq(pkHouse), HouseDetailEntityDao.Properties.PkUser.eq(pkUser)).list()

        if (houseModels != null && houseModels.isNotEmpty()) {
            val gson = Gson()
            val houseDetailModel = gson.fromJson(houseModels[0].data, HouseDetailResponse::class.java)
            initWithHouseModel(houseDetailModel, houseType)
        } else {
            // No cached row, so the detail is fetched from the server and initWithHouseModel runs
            // from the response.
            getDetailInfo(houseType, pkHouse, pkDeal)
        }

        val gridAdapter = ImageGridAdapter(this, selectSize, imageModelList)

        // The wrapper adds the local-upload footer; tapping it asks for permissions, and a grant
        // opens the picker popup.
        val wrapper = HFAdapterWrapper(gridAdapter)
        val footerView = LayoutInflater.from(this).inflate(R.layout.item_footer_local_upload, recycler_grid_image, false)
        wrapper.setFooterView(footerView)
        footerView.setOnClickListener {
            easyPermission?.requestPermission()
        }

        recycler_grid_image.adapter = wrapper
        recycler_list_image.adapter = ImageListAdapter(this, checkedImageList)


        getSystemImage()
    }

    /**
     * Requests camera and storage permissions with an explanatory alert and opens app details
     * automatically; only a grant has behavior here, showing the popup, while the other overrides
     * just call super.
     */
    private fun initPermission() {
        easyPermission = EasyPermission.build().mRequestCode(REQUEST_CAMERA_PERMISSION).mAlertInfo(PermissionAlertInfo("示例应用需要拍照、存储权限", "示例应用需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务" ))
                .setAutoOpenAppDetails(true).mPerms(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
     * The popup is built once on first use and reused afterwards; at nine selected images only a
     * warning is shown.
     */
    private fun showPopWindow() {
        when {
            checkedImageList.size>=9 -> ToastUtils.showWarnMsg(this, "最多选取9张图片！")
            else -> {
                if (mPopHelper == null) {
                    mPopHelper = PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop)
                    mPopHelper?.removeBottomTitle()
                    mPopHelper?.setViewContent(R.id.first_item, "本地照片")
                    mPopHelper?.setViewContent(R.id.last_item, "立即拍照")
                    mPopHelper?.setOnItemClickListener { selectId ->
                        when (selectId) {
                            R.id.first_item -> {
                                openLocalImages()
                            }

                            R.id.last_item -> {
                                openCamera()
                            }
                        }
                    }
                }

                mPopHelper?.showPopupBottom()
            }
        }
    }

    private fun openLocalImages() {
        // The gallery limit is the remaining room, for example 6 selected gives 3.
        PictureSelectorHelper.openGallery(this, 9 - checkedImageList.size, LOCAL_PHOTO)
    }

    private fun openCamera() {
        val intent = Intent()
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        // An empty MediaStore row supplies the URI the camera writes into; mPicUri keeps it for
        // onActivityResult, which reads or deletes it. The !! throws if insert returns null.
        mPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, android.content.ContentValues())!!
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri)
        startActivityForResult(intent, TAKE_PHOTO)
    }

    override fun initEvent() {
        (title_bar as TitleBar).setOnMenuClickListener(object : TitleBar.OnMenuClickListener {
            override fun onClick() {
                // Opens the poster editor with mode 2 and the current model; its result comes back
                // as REQUEST_EDIT_POSTER_INFO and rebuilds the clipboard text.
                EditHousePosterActivity.entryActivity(this@MultipleImageShareActivity, 2, houseModel, REQUEST_EDIT_POSTER_INFO)
            }
        })

        // Each tab child's tag holds its index as text; a tap on the active tab does nothing,
        // otherwise the old and new tabs are restyled, the grid reloads for the new index, and
        // current is updated last so the old child was found first.
        for (i in 0 until ll_choose_layout.childCount) {
            ll_choose_layout.getChildAt(i).setOnClickListener {
                val position = it.tag.toString().toInt()
                if (position == current) {
                    return@setOnClickListener
                }

                ll_choose_layout.getChildAt(current).apply {
                    setCurrentTitle(this as RelativeLayout, false)
                }
                it.apply {
                    setCurrentTitle(this as RelativeLayout, true)
                }
                handleMessage(position)
                current = position
            }
        }

        btn_confirm.setOnClickListener {
            if (checkedImageList.size == 0) {
                ToastUtils.showWarnMsg(this, "最少选取1张图片！")
                return@setOnClickListener
            }

            submit()
        }

        // The choice is saved; checking clears the selection first because initCheckList only
        // picks defaults when nothing is selected, while unchecking clears the selection and every
        // grid flag.
        cbDefault.setOnCheckedChangeListener { _, b ->
            SharePrefManager.setMultipleImageShareChecked(b)
            if (b) {
                checkedImageList.clear()
                handleMessage(INIT_IMAGE)
            }
            else {
                checkedImageList.clear()
                for (image in imageModelList) {
                    image.checked = false
                }

                tv_image_count.text = 0.toString()
                recycler_list_image.adapter!!.notifyDataSetChanged()
                recycler_grid_image.adapter!!.notifyDataSetChanged()
            }
        }

    }

    /**
     * Each selected path becomes a ShareImageBean: type 1 and no watermark when it comes from
     * otherImageList, otherwise type 0 with watermark following the checkbox. For example, with
     * the box checked a house photo gets watermark true and type 0, an emoji false and 1.
     */
    private fun submit() {
        val allCheckedImageList = ArrayList<ShareImageBean>()

        for (str in checkedImageList) {
            val shareImageBean = ShareImageBean()
            shareImageBean.url = str
            shareImageBean.setNeedWaterMark (cb_watermark.isChecked && !otherImageList.contains(str))
            shareImageBean.type = if(otherImageList.contains(str))1 else 0

            allCheckedImageList.add(shareImageBean)
        }


        val intent = Intent(this, ShareDisplayActivity::class.java)
        intent.putParcelableArrayListExtra("ShareImagePath", allCheckedImageList)
        intent.putExtra("Clipboard", mClipboard)
        intent.putExtra("Link", mLink)
        //检查水印
        intent.putExtra("hasWaterMark", cb_watermark.isChecked)
        intent.putExtra("pkHouse", pkHouse)
        intent.putExtra("houseType", houseType.value)
        startActivity(intent)
    }

    /**
     * When the preferences say emojis are stale, the server list replaces the PersonalShareEmoji
     * table and the update time is saved in the doOnNext placed before the scheduler transform,
     * and the local query runs in the one after it; otherwise the local table is queried at once.
     */
    private fun addEmojis(type:Int) {
        if (SharedPrefManager.needUpdatePersonEmji()) {
            RxHttp.getInstance().emojiService
                .getEmoji(Session.getPKUser())
                .doOnNext {
                    val dbManager = DBManager()
                    dbManager.execSQL("DELETE from PersonalShareEmoji")
                    dbManager.daoSession.personalShareEmojiEntityDao.insertInTx(it.data)
                    SharedPrefManager.savePersonEmojiUpdateTime()
                }.compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    queryLocalEmoji(type)
                }
                .subscribe(RxKtSchedulers.getObservable())
        }else{
            queryLocalEmoji(type)
        }
    }

    /**
     * Previously merged emojis are removed, any of them still selected but missing from the new
     * set is deselected, and the new set goes in at size minus one, just before ADD_OTHER. For
     * example, [p1, p2, ADD_OTHER] with emojis [e1] becomes [p1, p2, e1, ADD_OTHER].
     */
    private fun queryLocalEmoji(type:Int){
        helper!!.queryPersonEmojis {
            otherImageList.removeAll(personEmojis!!)
            personEmojis!!.forEach { url ->
                if (!it.contains(url) && checkedImageList.contains(url)){
                    removeImage(url)
                }
            }
            personEmojis!!.clear()
            personEmojis!!.addAll(it)
            otherImageList.addAll(otherImageList.size-1, personEmojis!!)
            handleMessage(type)
        }
    }

    /**
     * Chooses a default selection once: nothing happens if images are already selected, and
     * choices are made only after house images have loaded.
     */
    private fun initCheckList() {
        if (checkedImageList.size > 0)
            return

        if (houseImageFinished) {
            if (houseImageList.size > 0) {
                var i = 0
                // Takes at most nine house images; with 12 available, indexes 0 to 8 are selected.
                while (i < 9 && i < houseImageList.size) {
                    checkedImageList.add(houseImageList[i])
                    i++
                }
                handleMessage(current)
            } else if (otherImageList.size > 0) {
                // With no house images the first other image is selected and the view switches to
                // tab 1, with current set before the refresh.
                current = 1

                checkedImageList.add(otherImageList[0])
                ll_choose_layout.getChildAt(0).apply {
                    setCurrentTitle(this as RelativeLayout, false)
                }
                ll_choose_layout.getChildAt(1).apply {
                    setCurrentTitle(this as RelativeLayout, true)
                }
                handleMessage(1)
            }
        }

        // Marks grid models for selected paths that appear on the displayed grid, then updates the
        // count and both lists.
        for (str in checkedImageList) {
            val index = imagePathList.indexOf(str)
            if (index >= 0) {
                imageModelList[index].checked = true
            }
        }
        tv_image_count.text = checkedImageList.size.toString()
        recycler_list_image.adapter!!.notifyDataSetChanged()
        recycler_grid_image.adapter!!.notifyDataSetChanged()
    }

    /**
     * Child 1 of a tab is its indicator, shown only on the active tab; child 0 is the TextView
     * recolored to the theme or black.
     */
    private fun setCurrentTitle(layout: RelativeLayout, isCurrent: Boolean) {
        if (isCurrent) {
            layout.getChildAt(1).visibility = View.VISIBLE
            (layout.getChildAt(0) as TextView).setTextColor(ContextCompat.getColor(this, R.color.theme_color))
        } else {
            layout.getChildAt(1).visibility = View.GONE
            (layout.getChildAt(0) as TextView).setTextColor(ContextCompat.getColor(this, R.color.text_black))
        }
    }

    /**
     * Toggles a path: empty paths are ignored, a selected path is removed, and a new one is
     * refused at nine, otherwise appended and flagged on the grid if it is displayed there.
     */
    internal fun addImage(path: String) {
        if (TextUtils.isEmpty(path)) {
            return
        }

        if (checkedImageList.indexOf(path) >= 0) {
            removeImage(path)
        } else if (checkedImageList.size >= 9) {
            ToastUtils.showWarnMsg(this, "最多选取9张图片！")
        } else {
            checkedImageList.add(path)
            recycler_list_image.adapter!!.notifyDataSetChanged()
            tv_image_count.text = checkedImageList.size.toString()

            val index = imagePathList.indexOf(path)
            if (index >= 0) {
                imageModelList[index].checked = true
                recycler_grid_image.adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Removes the first occurrence; the grid flag is cleared only when the path is on the
     * displayed grid.
     */
    internal fun removeImage(path: String) {
        checkedImageList.remove(path)
        recycler_list_image.adapter!!.notifyDataSetChanged()
        tv_image_count.text = checkedImageList.size.toString()

        val index = imagePathList.indexOf(path)
        if (index >= 0) {
            imageModelList[index].checked = false
            recycler_grid_image.adapter!!.notifyDataSetChanged()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            TAKE_PHOTO -> {
                //拍照
                if (resultCode == Activity.RESULT_OK) {
                    // The file path is read from the DATA column of the row inserted by
                    // openCamera; an empty path shows a failure toast.
                    val filePathColumn = arrayOf(android.provider.MediaStore.Images.Media.DATA)
                    contentResolver.query(mPicUri, filePathColumn, null, null, null)!!.use { cursor ->
                        cursor.moveToFirst()
                        val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                        val imgPath = cursor.getString(columnIndex)
                        if(TextUtils.isEmpty(imgPath)){
                            ToastUtils.showShortMsg(this,"获取图片失败");
                        } else {
                            checkedImageList.add(imgPath)
                            recycler_list_image.adapter?.notifyDataSetChanged()
                            tv_image_count.text = checkedImageList.size.toString()
                        }
                    }
                } else {
                    // No photo was taken, so the empty row created in openCamera is removed.
                    contentResolver.delete(mPicUri, null, null)
                }
            }
            Companion.REQUEST_ADD_PERSON_EMOJI -> {
                if(data == null)return
                // A true needQuery reloads emojis and then refreshes the other-images tab, since
                // addEmojis passes 1 through to handleMessage.
                val needQuery = data.getBooleanExtra("needQuery", false) ?: false
                if (needQuery) {
                    addEmojis(1)
                }
            }
            LOCAL_PHOTO -> {
                // Album paths are appended to the selection, with null entries skipped.
                val paths = ImageUtil.getRealPathFromAlbum(data)
                //相册
                for (it in paths) {
                    it?.let { path ->
                        checkedImageList.add(path)
                    }
                }
                recycler_list_image.adapter?.notifyDataSetChanged()
                tv_image_count.text = checkedImageList.size.toString()
            }
           REQUEST_EDIT_POSTER_INFO -> {
               if(data==null) return
               // The first content entry is the tag; the rest are paired with the titles after
               // dropping their first entry. For example, titles [t0, a, b] and contents [tag, x,
               // y] give tag, [a, b] and [x, y].
               val titleList = data.getStringArrayListExtra("titleList")!!
               val contentList = data.getStringArrayListExtra("contentList")!!
               val tag = contentList[0]
               generateClipboard(tag, titleList.takeLast(titleList.size-1).toMutableList(), contentList.takeLast(contentList.size-1).toMutableList())
           }
        }
    }

    /**
     * The local houseType is the price label from getTypeAndPrice and is used inside the price
     * line; without a tag the header word is chosen from the model's house type.
     */
    private fun generateClipboard(tag: String?, titleArray: MutableList<String>, contentArray: MutableList<String>) {
        val houseType = houseModel.getTypeAndPrice().first
        val priceString = if (tag.isNullOrEmpty()) {
            when (houseModel.houseType) {
                HouseType.Rent -> "好房出租"
                HouseType.Second ->  "好房出售"
                HouseType.New -> "新房出售"
                else -> "好房出售"
            }
        } else {
            tag
        }

        // Moves the community row to the front of both lists; titles [户型：, 小区：] and contents [3室,
        // X] become [小区：, 户型：] and [X, 3室].
        val commIndex = titleArray.indexOf("小区：")
        if (commIndex > -1) {
            titleArray.removeAt(commIndex)
            titleArray.add(0, "小区：")
            val commValue = contentArray[commIndex]
            contentArray.removeAt(commIndex)
            contentArray.add(0, commValue)
        }

        // Entry 0 is always formatted as the header with priceString and Block, whatever its
        // title; other entries get a prefixed line chosen by title, and titles without a case
        // become null and are filtered out.
        var billArray = contentArray.mapIndexed { index, s ->
            if (index == 0) {
                String.format(Locale.CHINA, "【%s】%s %s", priceString, houseModel.Block, s)
            } else {
                val billString = when (titleArray[index]) {
                    "类型：",
                    "户型：" -> String.format(Locale.CHINA, "  \uD83D\uDC4D${houseModel.getTypeAndRoom().first}：%s", s)
                    "朝向：" -> String.format(Locale.CHINA, "  \uD83D\uDC49朝向：%s", s)
                    "楼层：" -> String.format(Locale.CHINA, "  \uD83C\uDFEC楼层：%s", s)
                    "年代：" -> String.format(Locale.CHINA, "  \uD83D\uDD22年代：%s", s)
                    "装修：" -> String.format(Locale.CHINA, "  \uD83C\uDFE1装修：%s", s)
                    "设施：" -> String.format(Locale.CHINA, "  \u2699\uFE0F设施：%s", s)
                    "建筑面积：" -> String.format(Locale.CHINA, "  ✨建筑面积：%s", s)
                    "售价：","租金：" -> String.format(Locale.CHINA, "  %s$houseType：%s", String(Character.toChars("1F4B0".toInt(16))), s)
                    else -> null
                }
                billString
            }
        }.filterNotNull().toMutableList()

        val owner = Session.getUserName()
        // The contact line uses the user name passed through takeWith(10) followed by the session
        // phone number.
        val ownerString = String.format(Locale.CHINA, "  ☎联系人：%s %s", owner.takeWith(10), Session.getCellphone())
        billArray.add(ownerString)

        // initClipboard calls this from a GlobalScope coroutine, so the share-link request is
        // started on the UI thread. A non-empty link is put first as its own line, all lines are
        // joined with newlines into mClipboard, and mLink stores the link; with an empty link
        // neither field changes.
        runOnUiThread {
            houseModel.getShareLink(true, 5, VipAccountHelper.isXcxOpen() == 2) {
                if (it!="") {
                    val link = "点击查看→$it"
                    val billListWithLink = mutableListOf(link).apply {
                        addAll(billArray)
                    }
                    billArray = billListWithLink
                    val billStringWithLink = billListWithLink.flattenWith("\n")
                    this@MultipleImageShareActivity.mClipboard = billStringWithLink
                    mLink = it
                }
            }
        }
    }

    /**
     * Runs in GlobalScope: reads the current user's checked poster items of type 2, maps each
     * title to a value from houseModel, and builds the text with no tag.
     */
    private fun initClipboard() {
        GlobalScope.launch {
            val titles = mutableListOf<String>()
            val values = mutableListOf<String>()

            val houseData = houseModel.getTypeAndRoom("--")
            val roomName = houseData.first
            val houseRoom = houseData.second
            val priceData = houseModel.getTypeAndPrice()
            val priceName = priceData.first
            val priceRange = priceData.second

            val daoSession = SQLiteManager.daoSession

            //只取当前用户已勾选的文案字段
            val bills = daoSession.getPosterItemEntityDao().queryBuilder()
                    .where(PosterItemEntityDao.Properties.PkUser.eq(Session.getPKUser()),
                            PosterItemEntityDao.Properties.IsCheck.eq(1),
                            PosterItemEntityDao.Properties.Type.eq(2))
                    .list()

            bills.forEach {
                titles.add(it.title)

                val value = when (it.title) {
                    "小区：" -> houseModel.getCommunity()
                    "年代：" -> houseModel.getYear()
                    "户型：" -> houseRoom
                    "类型：" -> houseRoom
                    "朝向：" -> houseModel.getDirection()
                    "楼层：" -> if (it.isSwitchState) {
                        houseModel.getFullFloor()
                    } else {
                        FormatUtils.formatFloorDescription(houseModel.Floor1, houseModel.Floor2)
                    }
                    "装修：" -> houseModel.getDecoration()
                    "设施：" -> houseModel.getFacilities()
                    "建筑面积：" -> houseModel.getArea()
                    "售价：","租金：" -> priceRange
                    else -> ""
                }
                values.add(value)
            }

            // With no checked items, four default rows are used, their price and room titles taken
            // from the labels returned by getTypeAndPrice and getTypeAndRoom.
            if (titles.isEmpty()) {
                titles.addAll(listOf("小区：", "$priceName：", "$roomName：", "建筑面积："))
                values.addAll(
                    listOf(
                        houseModel.getCommunity(),
                        priceRange,
                        houseRoom,
                        houseModel.getArea()
                    )
                )
            }

            generateClipboard(null, titles, values)
        }
    }

    private fun getDetailInfo(houseType: HouseType, pkHouse: String?, pkHouseDeal: String?) {
        // Both keys use !!, so a missing pkHouse or pkDeal extra throws here; a failed response
        // shows its message with its code.
        ApiManager.instance.houseDetailService
                .getHouseDetail(houseType.toString(), pkHouse!!, pkHouseDeal!!, Session.getPKUser(), if (Session.getEnabledPriCommunity()) 1 else 0, Session.getOpenDealMode())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    if (it.isOk) {
                        val detail = it.data
                        if (detail != null) {
                            initWithHouseModel(detail, houseType)
                        }
                    } else {
                        it.msg.showMsg(it.code)
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 刷新主列表
     * @param type
     */
    private fun refresh(type: Int) {
        // Rebuilds the grid for a tab: both lists are cleared and refilled from the tab's source,
        // each model is flagged by membership in the selection, and the footer is enabled only for
        // house images.
        imagePathList.clear()
        imageModelList.clear()
        when(type){
            HOUSE_IMAGE->{
                imagePathList.addAll(houseImageList)
            }
            OTHER_IMAGE->{
                imagePathList.addAll(otherImageList)
            }
            else -> return
        }

        for (it in imagePathList) {
            if (checkedImageList.indexOf(it) >= 0) {
                imageModelList.add(Image(it, true))
            } else {
                imageModelList.add(Image(it, false))
            }
        }
        (recycler_grid_image.adapter as HFAdapterWrapper).apply {
            //只有在房源图片的时候，footer是打开的
            setFooterEnable(type== HOUSE_IMAGE)
        }.notifyDataSetChanged()
    }

    /**
     * INIT_IMAGE runs the default selection; any other value is treated as a tab index for
     * refresh.
     */
    fun handleMessage(type:Int){
        when(type){
            INIT_IMAGE->{
                initCheckList()
            }else->{
                refresh(type)
            }
        }
    }

    override fun onDestroy() {
        GlobalScope.launch {
            // Emoji helper cleanup runs in GlobalScope, so it is not tied to the activity's
            // lifetime.
            helper?.OnDestroyTask()
        }
        super.onDestroy()
    }

    /**
     * Grid model: checked mirrors whether path is in checkedImageList.
     */
    inner class Image(var path: String, var checked: Boolean)

    companion object {
        private const val TAKE_PHOTO = 101
        private const val REQUEST_CAMERA_PERMISSION = 1

        private const val SUBMIT = 103
        private const val LOCAL_PHOTO = 202

        private const val SCALE_PHOTO = 102
        private const val REQUEST_EDIT_POSTER_INFO = 1000
        private const val REQUEST_ADD_PERSON_EMOJI = 104

        /**
         * HOUSE_IMAGE and OTHER_IMAGE equal tab indexes; INIT_IMAGE is a separate value that
         * handleMessage routes to default selection.
         */
        private const val HOUSE_IMAGE = 0
        private const val ADD_OTHER = "ADD_OTHER"
        private const val OTHER_IMAGE = 1
        private const val INIT_IMAGE = 2
    }

    /**
     * Drawn from tv_add in getSystemImage after layout; reading it before that posted draw runs
     * throws.
     */
    internal lateinit var addIcon: Bitmap
}
