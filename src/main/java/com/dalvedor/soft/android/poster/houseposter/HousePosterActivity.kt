/*
 * Shows a house listing as a poster, with an image tab and a text tab, a theme-colour strip, an
 * edit screen and a share menu. initData reads the listing keys from the intent and takes the
 * detail from the local database, or from the server when no row is cached. showHousePoster then
 * primes HousePosterManager and adds the image fragment, and the text fragment is created the
 * first time its tab is chosen. Sharing first gets storage permission, then checks the link
 * through HousePosterManager, renders the visible fragment to a JPEG and offers friend, WeChat,
 * moments and local-save channels. posterType and qtType are shared across these paths: posterType
 * picks the fragment and the tracking type, and qtType picks the share-text type and whether a
 * short URL is fetched.
 */
package com.dalvedor.soft.android.poster.houseposter

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.android.databinding.ActivityHousePosterBinding
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseDetailEntityDao
import com.dalvedor.module.sdk.domain.model.FunctionId
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.messages.MsgImage
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.statistics.StatisticsHelper
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ShareManager
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.soft.android.Application.BaseLazyActivity
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiServiceKt
import com.dalvedor.soft.android.poster.houseposter.PosterShowModel.QRCodeType
import com.dalvedor.soft.android.poster.houseposter.edit.EditHousePosterActivity
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.HousePosterFragment
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.HousePosterManager
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.ImagePosterFragment
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.TextPosterFragment
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.ShareToContactsActivity
import com.dalvedor.soft.android.presentation.utils.ShareTextUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Both poster fragments live in the R.id.fragment container and are switched by hide/show rather
 * than replace, so each keeps its state while hidden.
 */
class HousePosterActivity : BaseLazyActivity() {

    /**
     * Read once when the activity is constructed, then reused for every fragment transaction
     * below.
     */
    private val fragmentManager = supportFragmentManager
    /**
     * Slot 0 holds the image poster and slot 1 the text poster, matching the tab positions. Slot 0
     * stays null until the detail data arrives, and slot 1 until the text tab is first selected.
     */
    private val fragments = arrayOfNulls<HousePosterFragment>(2)
    /**
     * Index of the visible fragment (0 image, 1 text). It is also sent to the edit screen and
     * checkShareLink, and reported as posterType + 1 in tracking.
     */
    private var posterType = 0
    /**
     * These three keys, read in initData, select the cached detail row and, with houseType, form
     * the server request.
     */
    private var pkHouse: String? = null
    private var pkDeal: String? = null
    private var pkUser: String? = null
    /**
     * Assigned in initData. showHousePoster passes it to HousePosterManager, so it must be set
     * before any detail is shown.
     */
    private lateinit var houseType: HouseType
    private lateinit var mBinding: ActivityHousePosterBinding

    private lateinit var mAdapter: ThemeColorAdapter

    /**
     * Replaced by initQRType in initData and again by every edit result, so a share always uses
     * the latest choice.
     */
    internal var qtType = QRCodeType.WZ // 默认微站二维码

    /**
     * 绑定上下文，指定绑定布局
     */
    override fun bindingSetContentView() {
        // The layout comes from the Presentation R class. isImagePoster starts true to match the
        // initially selected image tab, and executePendingBindings applies it immediately instead
        // of on the next frame.
        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this,
                com.dalvedor.soft.android.Presentation.R.layout.activity_house_poster) as ActivityHousePosterBinding
        mBinding.isImagePoster = true
        mBinding.executePendingBindings()
    }

    override fun getLayoutId() = 0

    override fun useDatabinding(): Boolean = true

    override fun initView() {
        findViewById<TitleBar>(R.id.title_bar).setTitleText("房源海报")
        findViewById<TitleBar>(R.id.title_bar).setMenuText("分享")
        // Tapping the menu only asks for storage permission; the actual share runs from
        // onPermissionsAccess. The let skips the tap if initPermission has not yet built the
        // request.
        findViewById<TitleBar>(R.id.title_bar).setOnMenuClickListener(object : TitleBar.OnMenuClickListener {
            override fun onClick() {
                easyPermission?.let {
                    it.requestPermission()
                }
            }
        })

        val manager = LinearLayoutManager(this)
        // Horizontal strip of colour swatches backed by mColorResArray.
        manager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvThemeColor).layoutManager = manager
        mAdapter = ThemeColorAdapter(mColorResArray)
        // The tapped index is posted on EventBus as ChangePosterColorEvent, so subscribers receive
        // a position into mColorResArray, not a colour value.
        mAdapter.setOnItemClickListener({ _, _, position ->
            EventBus.getDefault().post(ChangePosterColorEvent(position))
            //设置选中位置，并自动移动
            initPosition(position)
        })
        findViewById<RecyclerView>(R.id.rvThemeColor).adapter = mAdapter
        // Preselects index 5, the blue entry in mColorResArray.
        initPosition(5)
        initPermission()

        findViewById<ImageView>(R.id.ivEditPoster).setOnClickListener {
            val houseModel = HousePosterManager.houseModel
            // The poster is edited from the manager's current house model, and the result returns
            // through onActivityResult with a result code per poster type.
            EditHousePosterActivity.entryActivity(this, posterType, houseModel, REQUEST_EDIT_POSTER_INFO)
        }

        // The binding flag is set before showFragment, so the layout follows the tab even when
        // showFragment returns early.
        findViewById<TabLayout>(R.id.tlHousePoster).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        mBinding.isImagePoster = true
                        showFragment(0)
                    }
                    1 -> {
                        mBinding.isImagePoster = false
                        showFragment(1)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 申请存储权限，授权后进行分享
     */
    private fun initPermission() {
        // Both read and write storage are requested, because sharing writes the poster to a file
        // before handing it on.
        val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val alertInfo = PermissionAlertInfo(
            "手机梵讯需要存储权限",
            "手机梵讯需要存储权限，以便您能够保存图片进行分享。拒绝或取消授权将影响以上功能，不影响使用其他服务")
        // Request code 100 with an explanatory alert; setAutoOpenAppDetails lets the library send
        // the user to app settings after a permanent denial.
        easyPermission = EasyPermission.build().mRequestCode(REQUEST_STORAGE_PERMISSION)
            .mAlertInfo(alertInfo)
            .setAutoOpenAppDetails(true)
            .mPerms(*perms)
            .mResult(object : EasyPermissionResult() {

                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    // The only callback that does work: once permission is granted the share flow
                    // starts. The other overrides just keep the library defaults.
                    share()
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
     * Null until initPermission runs at the end of initView.
     */
    private var easyPermission: EasyPermission? = null


    /**
     * Order matters: adapter positions, ChangePosterColorEvent indices and the initPosition(5)
     * default all index this list. As an instance field it is initialised at construction, before
     * initView uses it.
     */
    private val mColorResArray =
        listOf<Int>(com.dalvedor.dynamic.R.color.color_eee_gray, com.dalvedor.dynamic.R.color.color_E84444_red,
            com.dalvedor.dynamic.R.color.color_FF7E00_orange, com.dalvedor.dynamic.R.color.color_FFC600_golden,
            com.dalvedor.dynamic.R.color.color_00AE66_green, com.dalvedor.dynamic.R.color.color_3492E9_blue,
            com.dalvedor.module.biz.find.R.color.color_282B32, com.dalvedor.dynamic.R.color.color_915FEF_purple)


    /**
     * Marks the swatch as checked, then scrolls relative to the middle of the visible range.
     * Example: with items 0..6 visible the centre is 3, so position 2 scrolls to 2 and position 5
     * scrolls to 6, bringing the next swatch into view. Before layout both finders return -1 and
     * the centre is -1, so the startup call initPosition(5) scrolls to 6.
     */
    private fun initPosition(position: Int) {
        mAdapter.setCheckPosition(position)
        //获取第一个和最后一个可见view的位置
        val layoutManager = findViewById<RecyclerView>(R.id.rvThemeColor).layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        val centerPosition = (firstPosition + lastPosition) / 2
        if (position < centerPosition) {
            findViewById<RecyclerView>(R.id.rvThemeColor).smoothScrollToPosition(position)
        } else {
            findViewById<RecyclerView>(R.id.rvThemeColor).smoothScrollToPosition(position + 1)
        }
    }

    /**
     * The branch is chosen by resultCode, not requestCode. The edit screen's PosterShowModel is
     * routed to the image or text slot of HousePosterManager, and its QR type becomes qtType for
     * later shares.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_EDIT_IMAGE_POSTER_INFO == resultCode && data != null) {
            val posterShowModel =
                data.extras?.getSerializable("posterShowModel") as PosterShowModel
            qtType = posterShowModel.qrCodeType
            HousePosterManager.setImagePosterShowModel(posterShowModel)

        } else if (RESULT_EDIT_TEXT_POSTER_INFO == resultCode && data != null) {

            val posterShowModel =
                data.extras?.getSerializable("posterShowModel") as PosterShowModel
            qtType = posterShowModel.qrCodeType
            HousePosterManager.setTextPosterShowModel(posterShowModel)
        }
    }

    /**
     * Priority order: mini-program code when isXcxOpen() returns 2, otherwise the WZ code if that
     * is open, otherwise PR.
     */
    private fun initQRType() {
        qtType = if (VipAccountHelper.isXcxOpen() == 2) {// 小程序码
            QRCodeType.MP
        } else if (VipAccountHelper.isWzOpen()) {// 微站二维码
            QRCodeType.WZ
        } else {// 普惠二维码
            QRCodeType.PR
        }
    }

    /**
     * initQRType runs first so an edit result received later can still override qtType. When the
     * direct extra for pkHouse is empty, all four values are read again from the extras bundle.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initQRType()
        pkHouse = intent.getStringExtra("pkHouse")
        pkDeal = intent.getStringExtra("pkDeal")
        pkUser = intent.getStringExtra("pkUser")
        houseType = intent.getSerializableExtra("houseType") as HouseType
        if (TextUtils.isEmpty(pkHouse)) {
            pkHouse = intent.extras!!.getString("pkHouse")
            pkDeal = intent.extras!!.getString("pkDeal")
            pkUser = intent.extras!!.getString("pkUser")
            houseType = intent.extras!!.getSerializable("houseType") as HouseType
        }


        /*
         * 先从本地数据库读取详情数据，如果没有那再去服务器请求详情数据
         */
        val detailInfos = SQLiteManager.getDaoSession().houseDetailEntityDao.queryBuilder()
            .where(HouseDetailEntityDao.Properties.PkHouseDeal.eq(pkDeal),
                HouseDetailEntityDao.Properties.PkHouse.eq(pkHouse),
                HouseDetailEntityDao.Properties.PkUser.eq(pkUser)).list()

        // With no cached row, the detail comes from the server, and both keys must then be
        // non-null. Otherwise only the first matching row is used: its JSON data is parsed with
        // Gson into a HouseDetailResponse.
        if (detailInfos == null || detailInfos.isEmpty()) {
            getDetailInfo(houseType, pkHouse!!, pkDeal!!)
        } else {
            val gson = Gson()
            val entity = gson.fromJson(detailInfos[0].data, HouseDetailResponse::class.java)
            showHousePoster(entity)
        }
    }

    /**
     * 获取房源详情
     *
     * @param type            房源类型
     * @param pkHouse         房源pk
     * @param pkHouseDeal     交易pk
     */
    private fun getDetailInfo(type: HouseType, pkHouse: String, pkHouseDeal: String) {
        // Sends the type's string form, the two keys, the session user, 1 or 0 for the
        // private-community setting, and the open-deal mode.
        ApiManager.getInstance().houseDetailService.getHouseDetail(type.toString(),
            pkHouse,
            pkHouseDeal,
            Session.getPKUser(),
            if (Session.getEnabledPriCommunity()) 1 else 0,
            Session.getOpenDealMode())
            .compose<NetBean<HouseDetailResponse>>(RxKtSchedulers.transform(this))
            .doOnNext {
                // A successful response with data shows the poster; a failed one shows its message
                // and code. A success with null data shows nothing, and the response is not
                // written back to the local database here.
                if (it.isOk) {
                    if (it.data != null) {
                        val response = it.data as HouseDetailResponse
                        showHousePoster(response)
                    }
                } else {
                    showMsg(it.msg, it.code)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun showHousePoster(response: HouseDetailResponse) {
        // The manager is primed with the response before the image fragment is created, so it
        // already holds the data when the fragment is added.
        HousePosterManager.initManager(this, response, houseType)

        // The image fragment is added, hidden and shown in one transaction, so it ends up shown,
        // unless the text tab was chosen before the detail came. The text fragment is created
        // lazily in showFragment.
        fragments[0] =
            ImagePosterFragment.newInstance() as HousePosterFragment
        val transaction = fragmentManager.beginTransaction()
            .add(com.dalvedor.soft.android.Presentation.R.id.fragment, fragments[0]!!)
            .hide(fragments[0]!!)
        // posterType is still 0 unless the text tab was chosen first. Example: if the user picks
        // the text tab before the detail arrives, the image fragment is added but left hidden.
        if (posterType == 0) transaction.show(fragments[0]!!)
        transaction.commit()
    }

    /**
     * 展示指定fragment，并隐藏当前显示fragment
     */
    private fun showFragment(index: Int) {
        // Reselecting the visible type is a no-op.
        if (index == posterType) {
            return
        }
        if (fragments.size <= posterType) {
            return
        } else {
            // First visit to the text tab: create it, add it hidden, hide the current fragment if
            // it exists (slot 0 can still be null while loading), then show the target, all in one
            // transaction.
            if (fragments[1] == null) {
                fragments[1] =
                    TextPosterFragment.newInstance() as HousePosterFragment
                val transaction = fragmentManager.beginTransaction()
                    .add(com.dalvedor.soft.android.Presentation.R.id.fragment, fragments[1]!!)
                    .hide(fragments[1]!!)
                fragments[posterType]?.let { transaction.hide(it) }
                transaction.show(fragments[index]!!)
                    .commit()
                posterType = index
            } else {
                // Both fragments already exist, so setUIVisible(true) signals the fragment being
                // revealed before the current one is hidden and the target shown.
                fragments[index]?.setUIVisible(true)
                val transaction = fragmentManager.beginTransaction()
                    .hide(fragments[posterType]!!)
                fragments[index]?.let { transaction.show(it) }
                transaction.commit()
                posterType = index
            }
        }
    }

    fun share() {
        // The link check runs for the visible poster type, and doShare runs only through its
        // callback.
        HousePosterManager.checkShareLink(this, posterType) { doShare() }
    }

    /**
     * The share text is generated asynchronously for the current house model. All file and channel
     * work happens in onSuccess, using the fragment visible at that moment.
     */
    private fun doShare() {
        val houseModel = HousePosterManager.houseModel
        val activity = this
        // 分享文案类型：小程序码为1，其余为0
        var shareType = 0
        // The share-text type passed to generateShareTextByHouseModel: 1 for the mini-program
        // code, 0 for the WZ and PR codes.
        when (qtType) {
            QRCodeType.WZ, QRCodeType.PR -> shareType = 0
            QRCodeType.MP -> shareType = 1
        }

        ShareTextUtils.generateShareTextByHouseModel(houseModel,
            object : ShareTextUtils.OnGetShareLink {
                override fun onSuccess(shareTextUtil: String) {
                    var shareText = shareTextUtil
                    if (shareTextUtil == null) {
                        shareText = ""
                    }
                    // The visible fragment's picture view is rendered to a bitmap, so the shared
                    // image is exactly what is on screen.
                    val tempBitmap =
                        ImageUtil.viewToBitmap(fragments[posterType]?.getPicView()!!)

                    // The image goes in the app-specific external directory, and the millisecond
                    // timestamp gives each share its own file.
                    val picDir = File(getExternalFilesDir(null), "Pictures")
                    if (!picDir.exists()) picDir.mkdirs()

                    val tempFile = File(picDir, System.currentTimeMillis().toString() + ".jpg")
                    ImageUtil.saveBitmapToLocal(tempBitmap, tempFile.absolutePath)
                    // If the save produced no file, no share channels are offered.
                    if (!tempFile.exists()) {
                        return
                    }

                    val shareEntity = ShareEntity(activity, tempFile.absolutePath)
                    DalvedorShareUtil.Channel(activity)
                        .addFriend {
                            // Each channel first reports its share_type to event: 3 friend, 2
                            // WeChat, 1 moments, 4 local.
                            event(3)
                            val options = BitmapFactory.Options()
                            // Only the image bounds are decoded, which fills outWidth and
                            // outHeight for MsgImage without loading the pixels.
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(tempFile.absolutePath, options)

                            val messageImage = MsgImage(tempFile.absolutePath,
                                options.outWidth,
                                options.outHeight)
                            ShareToContactsActivity.startContactActivity(activity,
                                messageImage)
                        }
                        .addWeChat {
                            event(2)
                            // 分享记录
                            ShareManager.addAgentShareRecord(2)
                            // When this flag is set, sharing goes through ToShare.image. Otherwise
                            // the text is copied unchanged and the image is sent by a system share
                            // aimed at WeChat's image-share screen.
                            if (Constants.isShareSameWithDalvedor()) {
                                when (qtType) {
                                    QRCodeType.WZ, QRCodeType.MP -> {
                                        shareText!!.copy(activity, "分享文案已复制到剪贴板")

                                        // 将海报图片分享到微信好友
                                        ToShare.image(0, shareEntity)

                                    }
                                    // For the PR code the agent card URL is shortened and swapped
                                    // into the text first. The copy and the share happen only when
                                    // that call succeeds.
                                    QRCodeType.PR -> {
                                        val url = WeizhanInfo.agentCardUrl()
                                        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt::class.java)
                                                .getShortUrl(url).compose<NetBean<String>>(RxKtSchedulers.transform("getShortUrl")).doOnNext { shortUrl ->
                                                    if (shortUrl.isOk) {
                                                        val tempShareText = ShareTextUtils.replaceURL(shortUrl.data as String, shareText!!)
                                                        tempShareText.copy(activity, "分享文案已复制到剪贴板")

                                                        // 将海报图片分享到微信好友
                                                        ToShare.image(0, shareEntity)
                                                    }
                                                }.subscribe(RxKtSchedulers.getObservable())
                                    }
                                }

                            } else {
                                // 复制链接到剪贴板
                                shareText!!.copy(activity, "分享文案已复制到剪贴板")

                                // 将海报图片分享到微信好友
                                val shareMessage =
                                    KtShareMessage(1)
                                shareMessage.setImgUrl(tempFile.absolutePath)
                                shareMessage.setComponentName("com.tencent.mm",
                                    "com.tencent.mm.ui.tools.ShareImgUI")
                                ToShare.system(activity, shareMessage)
                            }
                        }
                        .addWeChatCircle {
                            event(1)
                            // 分享记录
                            ShareManager.addAgentShareRecord(2)
                            // With no text, the image is shared straight away. Otherwise the
                            // dialog asks whether to copy the text first; declining still shares
                            // the image.
                            if (TextUtils.isEmpty(shareText)) {
                                if (Constants.isShareSameWithDalvedor()) {
                                    ToShare.image(1, shareEntity)
                                } else {
                                    ToShare.systemToWXCircle(activity, tempFile.absolutePath, "")
                                }
                            } else {
                                ShareManager.isShowShareCopyDialog(activity
                                ) { isCopy ->
                                    if (isCopy) {
                                        when (qtType) {
                                            QRCodeType.WZ, QRCodeType.MP -> {
                                                shareText!!.copy(activity, "分享文案已复制到剪贴板")
                                                if (Constants.isShareSameWithDalvedor()) {
                                                    ToShare.image(1, shareEntity)
                                                } else {
                                                    ToShare.systemToWXCircle(activity, tempFile.absolutePath, "")
                                                }
                                            }
                                            // Same short-URL substitution as the WeChat branch,
                                            // and again nothing is shared if the call does not
                                            // succeed.
                                            QRCodeType.PR -> {
                                                val url = WeizhanInfo.agentCardUrl()
                                                ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt::class.java)
                                                        .getShortUrl(url).compose<NetBean<String>>(RxKtSchedulers.transform("getShortUrl")).doOnNext { shortUrl ->
                                                            if (shortUrl.isOk) {
                                                                val tempShareText = ShareTextUtils.replaceURL(shortUrl.data as String, shareText!!)
                                                                tempShareText.copy(activity, "分享文案已复制到剪贴板")
                                                                if (Constants.isShareSameWithDalvedor()) {
                                                                    ToShare.image(1, shareEntity)
                                                                } else {
                                                                    ToShare.systemToWXCircle(activity, tempFile.absolutePath, "")
                                                                }
                                                            }
                                                        }.subscribe(RxKtSchedulers.getObservable())
                                            }
                                        }
                                    } else {
                                        if (Constants.isShareSameWithDalvedor()) {
                                            ToShare.image(1, shareEntity)
                                        } else {
                                            ToShare.systemToWXCircle(activity, tempFile.absolutePath, "")
                                        }
                                    }
                                }
                            }
                        }
                        .addLocal {
                            event(4)
                            // Copies the temporary JPEG into the gallery and counts a
                            // save-to-local.
                            FileUtils.saveImageOrVideoToGallery(activity, tempFile.absolutePath, true)
                            StatisticsHelper.calculate(FunctionId.SAVE_POSTER_TO_LOCAL)
                        }
                        .build()

                    // 统计分享海报
                    TrackUtil.add(41)
                    TrackManager.createEvent(41)

                    StatisticsHelper.calculate(FunctionId.SHARE_POSTER)
                }
            }, shareType)

    }

    /**
     * The template index comes from the visible fragment. If that fragment is missing, mode
     * becomes the template text followed by null.
     */
    internal fun event(shareType: Int) {
        val mode = fragments[posterType]?.getCurrentPosterIndex()
        val param = mapOf(Pair("type", posterType + 1),//1-图片海报，2-纯文字海报
            Pair("mode", "模板$mode"),
            Pair("share_type", shareType))//3-好友，2-微信，1-微信朋友圈，4-保存到本地

        // 统计分享海报的模板与渠道
        TrackUtil.add(650, params = param)
    }

    /**
     * The manager is cleared on the main thread. The PosterItem update blanks Content in every row
     * on a GlobalScope coroutine, which is not tied to this activity's lifecycle.
     */
    override fun onDestroy() {
        HousePosterManager.clear()
        GlobalScope.launch {
            SQLiteManager.execSQL("UPDATE PosterItem SET Content = ''")
        }
        super.onDestroy()
    }

    protected override fun initEvent() {

    }

    /**
     * 1000 is the request code sent to the edit screen, and 1001 and 1002 are the result codes it
     * returns, telling which poster model came back. 100 tags the storage permission request.
     */
    companion object {
        // 请求编辑海报信息
        const val REQUEST_EDIT_POSTER_INFO = 1000
        private const val REQUEST_STORAGE_PERMISSION = 100
        // 对应ImagePosterFragment
        const val RESULT_EDIT_IMAGE_POSTER_INFO = 1001
        // 对应TextPosterFragment
        const val RESULT_EDIT_TEXT_POSTER_INFO = 1002
    }
}
