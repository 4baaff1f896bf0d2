/*
 * Shows the user's business card. It fills the name, phone, position, company and address from the
 * launching Intent, loads a background image with Glide and recolours the text to suit it, and
 * chooses which QR code, if any, to draw on the card. The int showQRCodeType controls that choice:
 * initView and the EventBus handlers set it, showTextVisible normalises it, maps it to
 * cardCodePath and toggles the views, and setCardCode renders the image. Sharing and
 * addSceneQRCode both go through the storage-permission request, and only its granted callback
 * calls share, which captures clContainer as an image and sends it to the chosen channel.
 */
package com.dalvedor.soft.android.poster.houseposter

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.usersettings.bean.AddSceneQRCodeReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ShareManager
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.dynamic.R as DynamicR
import com.dalvedor.optimize.R as OptimizeR
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的名片主界面
 */
class MyCardActivity : BaseLoadingActivity() {

    /**
     * MyBgCard1 is the only one of these constants compared in this file: a bgPath equal to it
     * gets the house text colour, and any other path gets white.
     */
    companion object {


        /**
         * 我的卡片背景图1 添加卡片之前 默认
         */
        const val MyBgCard1 = "https://upgrade.appvendor.example/download/mobile/UserCard/default_bg.png"

        /**
         * 我的卡片背景图2
         */
        const val MyBgCard2 = "https://file.cardvendor.example/groupa/M01/76/6F/wKgBV15MpNCAFTN8AAJOfPY_bkM244.png"

        /**
         * 我的卡片背景图3
         */
        const val MyBgCard3 = "https://file.cardvendor.example/groupa/M02/76/68/wKgBYF5MpNGANze5AANy0IqTFwY696.png"

        /**
         * 我的卡片背景图4
         */
        const val MyBgCard4 = "https://file.cardvendor.example/groupa/M02/76/68/wKgBYF5MpNGAX6vRAAYg5V-_u1o720.png"

        /**
         * 我的卡片背景图5
         */
        const val MyBgCard5 = "https://file.cardvendor.example/groupa/M01/76/70/wKgBV15MpNGAXA5FAASDkPP5e5c662.png"

        /**
         * 我的卡片背景图6
         */
        const val MyBgCard6 = "https://file.cardvendor.example/groupa/M01/76/70/wKgBV15MpNGAblFFAAPg4v2BSHA065.png"

        /**
         * Passed to EasyPermission as the request code; none of the callbacks below check it.
         */
        private const val REQUEST_STORAGE_PERMISSION = 100
    }

    /**
     * Built in initPermission, which initView calls before any click listener can fire; until then
     * the safe calls on it do nothing.
     */
    private var easyPermission: EasyPermission? = null


    /**
     * Background image URL. initView sets it from the Intent and RefreshCardBgEvent replaces it;
     * the select-card and edit screens receive it.
     */
    private var bgPath = ""

    /**
     * Custom QR image used for code type 6; while it is empty, showTextVisible and the edit menu
     * downgrade type 6 to 0.
     */
    private var wechatQRCodePath: String = ""
    /**
     * -1 is the default when the Intent carries no value. showTextVisible treats -1 like any
     * non-zero code: it shows the QR area and loads whatever cardCodePath holds, which is still an
     * empty string.
     */
    private var showQRCodeType: Int = -1;

    /**
     * Set only by showTextVisible for codes 1 to 8; for 0 or -1 it keeps its previous value.
     */
    private var cardCodePath: String = ""

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.module_mine_activity_my_card
    }

    /**
     * Reads the extras before calling showTextVisible, because the QR display depends on
     * wechatQRCodePath and showQRCodeType.
     */
    override fun initView() {
        bgPath = intent.getStringExtra("bgPath") ?: ""
        if (intent.hasExtra("wechatQRCodePath")) {
            wechatQRCodePath = intent.getStringExtra("wechatQRCodePath") ?: ""
        }
        // Example: in common mode, with isXcxOpen() returning 2, an incoming 4 becomes 5; in every
        // other case the code passes through unchanged.
        showQRCodeType = correctCode(intent.getIntExtra("showQRCodeType", -1))

        val defBgTextColor = ContextCompat.getColor(this, DynamicR.color.house_text_type)
        val whiteTextColor = ContextCompat.getColor(this, DynamicR.color.white)

        //二维码显示
        showTextVisible()
        // 填充视图数据
        //如果是默认背景，则使用房产色
        if (bgPath == MyBgCard1) {
            // A plain string comparison with the default constant. An empty bgPath, which is what
            // a missing extra produces, counts as non-default and uses white text.
            loadBg(bgPath, defBgTextColor)
        } else {
            loadBg(bgPath, whiteTextColor)
        }

        //账号的名称
        findViewById<TextView>(R.id.tv_account_names).text = intent.getStringExtra("name")
        //联系电话
        findViewById<TextView>(R.id.tv_account_phones).text = intent.getStringExtra("cellphone")
        //职位
        findViewById<TextView>(R.id.tv_out_names).text = intent.getStringExtra("outerName")
        //公司
        findViewById<TextView>(R.id.tv_company_names).text = intent.getStringExtra("companyName")
        //地址
        findViewById<TextView>(R.id.tv_department_addresses).text =
            intent.getStringExtra("address")

        // The menu text uses the theme colour when Session.isDalvedor is set, and white otherwise.
        findViewById<TitleBar>(R.id.titlebar_edit).setMenuTextColor(
            ContextCompat.getColor(
                this,
                if (Session.isDalvedor) OptimizeR.color.theme_color else DynamicR.color.white
            )
        )

        // Must run before the share button can be tapped; otherwise easyPermission is still null
        // and the request is silently skipped.
        initPermission()
        //我的头像 进行的一个放大
        findViewById<ImageView>(R.id.iv_self_second_images).setOnClickListener {
            // A one-entry list holding the current user's head image URL, handed to the image
            // viewer.
            val list = ArrayList<String>()

            list.add(AvatarUtils.headImageUrl(Session.getPKUser()))
            //图片放大点击的处理
            Launcher.enterImageViewActivity(
                this, 0,0,list,false
            )
        }
        // Forwards the text currently on screen rather than the Intent extras, so values applied
        // by RefreshCardBgEvent carry over.
        findViewById<TextView>(R.id.tvAddNow).setOnClickListener {
            Launcher.enterSelectCardActivity(
                bgPath,
                findViewById<TextView>(R.id.tv_account_names).text.toString(),
                findViewById<TextView>(R.id.tv_account_phones).text.toString(),
                findViewById<TextView>(R.id.tv_out_names).text.toString(),
                wechatQRCodePath,
                showQRCodeType
            )
        }
        //身份的头像的显示
        ImageUtil.loadHeadImageWithPkUser(findViewById<ImageView>(R.id.iv_self_second_images), Session.getPKUser())
        //我的小程序

        findViewById<LinearLayout>(R.id.ll_my_mini_program).setOnClickListener {

            // Only the value 1 blocks entry, with a warning toast; any other value opens the mini
            // program.
            if (VipAccountHelper.isXcxOpen() == 1) {
                ToastUtils.showWarnMsg(this, "小程序未授权")
                return@setOnClickListener
            }
            Launcher.enterMiniProgram()
        }

        findViewById<LinearLayout>(R.id.ll_my_poster).setOnClickListener {
            Launcher.enterMinePosterActivity()
        }
        //分享的点击动作
        findViewById<ShapeTextView>(R.id.tvSubmit).setOnClickListener {
            TrackUtil.add(121)
            // Re-evaluates the QR state before the permission request, because a granted
            // permission captures the card at once.
            showTextVisible()
            easyPermission?.requestPermission()
        }
        findViewById<ShapeTextView>(R.id.tvEntrust).setOnShakeLessClickListener {
            addSceneQRCode()
        }
        // Passes the on-screen texts, including the address, plus the current QR selection to the
        // edit screen.
        findViewById<TitleBar>(R.id.titlebar_edit).setOnMenuClickListener {
            // 自定义二维码没有地址时按无二维码处理
            if (showQRCodeType == 6 && wechatQRCodePath.isEmpty()) {
                // Writes the field itself, not just the value passed, so the card keeps type 0
                // after this click.
                showQRCodeType = 0
            }
            Launcher.enterCardEditActivity(
                bgPath,
                findViewById<TextView>(R.id.tv_account_names).text.toString(),
                findViewById<TextView>(R.id.tv_account_phones).text.toString(),
                findViewById<TextView>(R.id.tv_out_names).text.toString(),
                findViewById<TextView>(R.id.tv_department_addresses).text.toString(),
                wechatQRCodePath,
                showQRCodeType
            )
        }

    }

    /**
     * Requests read and write external storage with a rationale dialog, and asks the library to
     * open the app's details page automatically. Only the granted callback does any work of its
     * own.
     */
    private fun initPermission() {
        val permissionAlertInfo = PermissionAlertInfo(
            "手机易房需要存储权限",
            "手机易房需要存储权限，以便您能够保存图片进行分享。拒绝或取消授权将影响以上功能，不影响使用其他服务"
        )
        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_STORAGE_PERMISSION)
            .mAlertInfo(permissionAlertInfo)
            .setAutoOpenAppDetails(true)
            .mPerms(
                *arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    // The only route into share: both the share button and addSceneQRCode reach
                    // the sharing code through this callback.
                    share()
                }

                // This override and the two after it only call super, so denial and app-details
                // handling are left to the library.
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
     * When the Constants check is true, a channel picker maps its three targets to shareBitmap
     * codes 1, 2 and 3; otherwise code 4 goes straight to the system share sheet.
     */
    private fun share() {
        if (Constants.isShareSameWithDalvedor()) {
            DalvedorShareUtil.Channel(this)
                .addWeChat { shareBitmap(1) }
                .addWeChatCircle { shareBitmap(2) }
                .addLocal { shareBitmap(3) }
                .build()
        } else {
            shareBitmap(4)
        }
    }

    /**
     * Captures clContainer as a bitmap and saves it as a JPEG named after the current time in
     * milliseconds. If saving returns null, nothing further happens: no record, no tracking and no
     * message.
     */
    private fun shareBitmap(shareType: Int) {
        val clContainer = findViewById<ConstraintLayout>(R.id.clContainer)
        val bitmap = ImageUtil.viewToBitmap(clContainer)
        val file =
            ImageUtil.saveImageToGallery(this, bitmap, "AndroidSoft", "${System.currentTimeMillis()}.jpg", false)
        if (file != null) {
            // 分享
            ShareManager.addAgentShareRecord(4)
            track(shareType)

            val entity = ShareEntity(this, file.absolutePath)
            when (shareType) {
                // Codes 1 and 2 map to ToShare.image targets 0 and 1; code 3 copies the saved file
                // into the gallery; code 4 and any other value use the system share.
                1 -> ToShare.image(0, entity)
                2 -> ToShare.image(1, entity)
                3 -> {
                    FileUtils.saveImageOrVideoToGallery(this, file.absolutePath, true)
                }
                else -> {
                    val shareMessage = KtShareMessage(1)
                    shareMessage.imgUrl = file.absolutePath
                    ToShare.system(this, shareMessage)
                }
            }
        }
    }

    /**
     * 发布委托
     */
    private fun addSceneQRCode() {
        // Reads the logged-in user's stored wzInfo and requests a scene QR code for it. The
        // loading indicator shows on subscribe and hides on terminate, which covers both success
        // and error.
        val pkWeizhanBean =
            SharePrefManager.getLoginSp().getPKBean(Session.getPKUser()).wzInfo

        val datasource =
            ApiManager.getInstance().wzDataNew.addSceneQRCode(
                AddSceneQRCodeReq(pkWeizhanBean.pkWeizhan, Session.getPKUser())
            )
        datasource
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe {
                showLoading()
            }
            .doOnNext {
                // A null data field leaves the card unchanged and skips the permission request, so
                // no share follows.
                it.data?.apply {
                    findViewById<TextView>(R.id.tvAddNow).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_card_code).visibility = View.GONE

                    findViewById<ImageView>(R.id.ivCardCode).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvShareText).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvShareText).text = "扫描二维码，找我委托"
                    // With no mini-program URL, a 720×720 QR is generated locally from weizhanUrl;
                    // otherwise the server image is loaded. showQRCodeType is not changed, so a
                    // later showTextVisible call redraws the card from the stored type.
                    if (TextUtils.isEmpty(miniprogramQRCodeUrl)) {
                        val bitmap = CodeUtils.createImage(
                            weizhanUrl, 720, 720, null
                        )
                        findViewById<ImageView>(R.id.ivCardCode).setImageBitmap(bitmap)
                    } else {
                        findViewById<ImageView>(R.id.ivCardCode).loadUrl(miniprogramQRCodeUrl)
                    }
                    // A successful fetch leads straight into the permission flow, and a grant
                    // shares the updated card.
                    easyPermission?.requestPermission()
                }
            }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Adjusts only one combination of values; see the example in initView.
     */
    private fun correctCode(code: Int): Int {
        return if (VipAccountHelper.isWzXcxCommonMode() && code == 4 && VipAccountHelper.isXcxOpen() == 2) {
            5
        } else {
            code
        }
    }

    /**
     * Logs event 122 with share_type set to the shareBitmap code, from 1 to 4.
     */
    private fun track(shareType: Int) {
        val properties = HashMap<String, Any>()
        properties["share_type"] = shareType
        TrackUtil.add(122, "",properties)
    }

    /**
     * The order matters: a type 6 without a path drops to 0 before auto-selection runs. Example:
     * type 6, empty wechatQRCodePath, getCode() true, no mini-program path but a weizhan path, so
     * 6 becomes 0 and then 4.
     */
    private fun showTextVisible() {
        if (wechatQRCodePath.isEmpty() && showQRCodeType == 6) {
            showQRCodeType = 0;
        }

        // 自动选择展示二维码
        if (showQRCodeType == 0 && SharePrefManager.getCode()) {
            // Auto-selection prefers the personal mini-program code (5), then the personal weizhan
            // code (4), and stays at 0 when neither path is stored.
            showQRCodeType = if (SharePrefManager.getSelfMiniProgramQRCodePath().isNotEmpty())
                5
            else if (SharePrefManager.getSelfWeizhanQRCodePath().isNotEmpty())
                4
            else 0

        }

        // 设置名片二维码地址
        when (showQRCodeType) {
            // Maps codes 1 to 8 to their source paths; for 4 and 7, setCardCode ignores this value
            // and regenerates the image from the same string.
            1 -> cardCodePath =
                SharePrefManager.getCompanyWechatQRCodePath()
            2 -> cardCodePath =
                SharePrefManager.getCompanyMiniprogramQRCodePath()
            3 -> cardCodePath =
                SharePrefManager.getCompanyWeizhanQRCodePath()
            4 -> cardCodePath =
                SharePrefManager.getSelfWeizhanQRCodePath()
            5 -> cardCodePath =
                SharePrefManager.getSelfMiniProgramQRCodePath()
            6 -> cardCodePath = wechatQRCodePath
            7 -> cardCodePath = WeizhanInfo.agentCardUrl()
            8 -> cardCodePath = SharePrefManager.getDouyinQRCodePath()
        }

        // 界面展示处理
        if (showQRCodeType == 0) {
            findViewById<TextView>(R.id.tv_no_card_code).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAddNow).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvShareText).visibility = View.GONE
            findViewById<ImageView>(R.id.ivCardCode).visibility = View.GONE

        } else {
            findViewById<TextView>(R.id.tv_no_card_code).visibility = View.GONE
            findViewById<TextView>(R.id.tvAddNow).visibility = View.GONE

            findViewById<TextView>(R.id.tvShareText).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivCardCode).visibility = View.VISIBLE

            // Type 6 is the custom code from wechatQRCodePath and gets its own caption.
            if (showQRCodeType == 6) {
                findViewById<TextView>(R.id.tvShareText).text = "扫描二维码加我微信，了解更多房源"
            } else {
                findViewById<TextView>(R.id.tvShareText).text = "扫描二维码查看更多房源"
            }

            setCardCode()
        }
    }

    /**
     * 加载名片二维码
     */
    private fun setCardCode() {
        // Codes 4 and 7 encode a URL into a 60dp square QR bitmap on the device; every other code
        // has Glide load cardCodePath as an image.
        when (showQRCodeType) {
            // 个人微站二维码动态生成
            4 -> {
                val weizhanUrl = SharePrefManager.getSelfWeizhanQRCodePath()
                val bitmap = CodeUtils.createImage(
                    weizhanUrl,
                    DisplayUtil.dip2px(this, 60f),
                    DisplayUtil.dip2px(this, 60f),
                    null
                )
                findViewById<ImageView>(R.id.ivCardCode)
                    .setImageDrawable(BitmapDrawable(bitmap))
            }
            // 经纪人名片二维码动态生成
            7 -> {
                val agentCardUrl = WeizhanInfo.agentCardUrl()
                val bitmap = CodeUtils.createImage(
                    agentCardUrl,
                    DisplayUtil.dip2px(this, 60f),
                    DisplayUtil.dip2px(this, 60f),
                    null
                )
                findViewById<ImageView>(R.id.ivCardCode)
                    .setImageDrawable(BitmapDrawable(bitmap))
            }
            else -> {
                Glide.with(this)
                    .load(cardCodePath)
                    .into(findViewById<ImageView>(R.id.ivCardCode))
            }
        }
    }

    /**
     * 加载背景，并修改控件颜色
     */
    private fun loadBg(path: String, color: Int) {
        // All five text fields receive the same colour before the image arrives, so the text
        // colour never waits on the network.
        findViewById<TextView>(R.id.tv_account_names).setTextColor(color)
        findViewById<TextView>(R.id.tv_account_phones).setTextColor(color)
        findViewById<TextView>(R.id.tv_out_names).setTextColor(color)
        findViewById<TextView>(R.id.tv_company_names).setTextColor(color)
        findViewById<TextView>(R.id.tv_department_addresses).setTextColor(color)
        Glide.with(this).asBitmap().load(path).into(object :
            SimpleTarget<Bitmap>() {
            // Shows Glide's placeholder while the image loads; Glide passes null when the request
            // sets no placeholder, which clears the background. onLoadFailed is not overridden, so
            // on failure that state remains.
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                findViewById<ConstraintLayout>(R.id.clInfo).background = placeholder
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                findViewById<ConstraintLayout>(R.id.clInfo).background =
                    BitmapDrawable(resource)
            }
        })
    }

    /**
     * 刷新背景的事件
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshCardBgEvent) {
        // Applies an edited card: background, the three text fields and the QR selection. Company
        // and address are left unchanged.
        val defBgTextColor = ContextCompat.getColor(this, DynamicR.color.house_text_type)
        val whiteTextColor = ContextCompat.getColor(this, DynamicR.color.white)


        bgPath = event.bgPath
        if (bgPath == MyBgCard1) {
            loadBg(bgPath, defBgTextColor)
        } else {
            loadBg(bgPath, whiteTextColor)
        }
        findViewById<TextView>(R.id.tv_account_names).text = event.tvShowName
        findViewById<TextView>(R.id.tv_account_phones).text = event.tvContactPhone

        findViewById<TextView>(R.id.tv_out_names).text = event.tvOutName
        showQRCodeType = event.showCodeType
        wechatQRCodePath = event.selfCodePath
        if (showQRCodeType == 6) {
            // This activity receives the event too, but it reloads the head image only for type
            // -1. Only type 6 carries the custom path.
            EventBus.getDefault().post(RefreshHeadImageEvent(showQRCodeType, wechatQRCodePath))
        } else {
            EventBus.getDefault().post(RefreshHeadImageEvent(showQRCodeType))
        }

        // Runs last so the type 6 downgrade and auto-selection see the values taken from the
        // event.
        showTextVisible()
    }

    /**
     * 刷新头像的展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshHeadImageEvent) {
        // Only -1 reloads the head image; every other code is ignored here.
        if (event.showCodeType == -1) {
            ImageUtil.loadHeadImageWithPkUser(findViewById<ImageView>(R.id.iv_self_second_images), Session.getPKUser())
        }
    }

    /**
     * 刷新二维码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshCardCodeEvent) {
        // Only events with code 0 are applied. showTextVisible may then auto-select code 4 or 5
        // from the stored paths.
        if (event.showCodeType == 0) {
            wechatQRCodePath = event.selfCodePath
            showQRCodeType = event.showCodeType
            showTextVisible()
        }
    }


    override fun useEventBus(): Boolean {
        return true
    }


}
