/*
 * Lets the user pick which QR code the card shows, from the company and personal codes that exist
 * plus a personal WeChat code uploaded from the gallery. The choice lives in showQRCodeType and
 * wechatQRCodePath; every click, delete or upload changes them and then redraws through
 * showSelfWeChat and showSelected. On submit, the absence of a "bgPath" extra decides the path:
 * without it the choice goes back as RefreshCardCodeEvent, with it the whole card setting is built
 * from the extras, saved to the server and local database, and broadcast as RefreshCardBgEvent.
 */
package com.dalvedor.soft.android.poster.houseposter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.UserCardSettingEntity
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.soft.android.presentation.R
import com.luck.picture.lib.basic.PictureSelector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 选择名片上展示的二维码。只列出已有的二维码；个人微信二维码可从相册上传或删除。
 * 从名片页进入（带名片字段）时直接保存名片；从编辑名片页进入时把选择以 RefreshCardCodeEvent 交回。
 */
class SelectCardCodeActivity : BaseLoadingActivity() {

    /**
     * URL of the uploaded personal WeChat code; empty means none, which makes that option open the
     * gallery instead of selecting it.
     */
    private var wechatQRCodePath = ""
    /**
     * Same numbering as CardEditActivity.CODE_NAMES: 0 shows no code, 6 is the uploaded WeChat
     * code.
     */
    private var showQRCodeType = 0

    /**
     * showQRCodeType -> the option's view and its check mark (the custom WeChat code has none).
     */
    private val options by lazy {
        // Keys are the code types; every key of the path map in initView is present here, so
        // getValue there always finds an entry.
        mapOf(
            1 to (R.id.clCompanyWeChat to R.id.clCompanyWeChatSelected),
            2 to (R.id.clCompanyProgram to R.id.clCompanyProgramSelected),
            3 to (R.id.clCompanyWeiZhan to R.id.clCompanyWeiZhanSelected),
            4 to (R.id.clSelfWeiZhan to R.id.clSelfWeiZhanSelected),
            5 to (R.id.clSelfProgram to R.id.clSelfProgramSelected),
            6 to (R.id.clSelfWeChat to View.NO_ID),
            7 to (R.id.clSelfCard to R.id.clSelfCardSelected),
            8 to (R.id.clSelfDy to R.id.clSelfDySelected)
        )
    }

    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.activity_select_card_code

    override fun initView() {
        wechatQRCodePath = intent.getStringExtra("wechatQRCodePath") ?: ""
        showQRCodeType = intent.getIntExtra("showQRCodeType", 0)
        // Company and own codes are listed only when they exist.
        val paths = mapOf(
            1 to SharePrefManager.getCompanyWechatQRCodePath(),
            2 to SharePrefManager.getCompanyMiniprogramQRCodePath(),
            3 to SharePrefManager.getCompanyWeizhanQRCodePath(),
            4 to SharePrefManager.getSelfWeizhanQRCodePath(),
            5 to SharePrefManager.getSelfMiniProgramQRCodePath(),
            7 to WeizhanInfo.agentCardUrl(),
            8 to SharePrefManager.getDouyinQRCodePath()
        )
        // Type 6 has no entry in the path map, so its option is never hidden here; each other
        // option is hidden when its stored path is empty.
        paths.forEach { (type, path) ->
            findViewById<View>(options.getValue(type).first).visibility = if (path.isEmpty()) View.GONE else View.VISIBLE
        }
        showSelfWeChat()
        showSelected()
    }

    override fun initEvent() {
        options.forEach { (type, ids) ->
            findViewById<ConstraintLayout>(ids.first).setOnClickListener {
                // With no WeChat code yet, tapping that option only starts a one-picture gallery
                // pick; the selection changes after the upload succeeds in onActivityResult.
                if (type == 6 && wechatQRCodePath.isEmpty()) {
                    PictureSelectorHelper.openGallery(this, 1, REQUEST_CODE_WECHAT)
                } else {
                    showQRCodeType = type
                    showSelected()
                }
            }
        }
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            wechatQRCodePath = ""
            // If the deleted code was selected, the card falls back to showing none; any other
            // selected type is kept.
            if (showQRCodeType == 6) showQRCodeType = 0
            showSelfWeChat()
            showSelected()
        }
        findViewById<TitleBar>(R.id.titlebar_card_code).setOnMenuClickListener { submit() }
    }

    private fun showSelfWeChat() {
        val hasCode = wechatQRCodePath.isNotEmpty()
        findViewById<ImageView>(R.id.ivDelete).visibility = if (hasCode) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivAddweChat).apply {
            // Without a code the default head drawable is shown in its place.
            if (hasCode) loadUrl(wechatQRCodePath) else setImageResource(com.dalvedor.dynamic.R.drawable.icon_head_default)
        }
    }

    private fun showSelected() {
        // At most one check mark is visible: the one whose type equals showQRCodeType, and none
        // for type 0; type 6 is skipped because it has no mark.
        options.forEach { (type, ids) ->
            if (ids.second != View.NO_ID) {
                findViewById<View>(ids.second).visibility = if (type == showQRCodeType) View.VISIBLE else View.GONE
            }
        }
    }

    private fun submit() {
        // Opened from the card page with the card fields: the card is saved here.
        if (!intent.hasExtra("bgPath")) {
            EventBus.getDefault().post(RefreshCardCodeEvent(showQRCodeType, wechatQRCodePath))
            finish()
            return
        }
        // Text fields and background come from the extras, empty when absent, while the code
        // fields come from this screen.
        val entity = UserCardSettingEntity().apply {
            pkUser = Session.getPKUser()
            showName = intent.getStringExtra("name") ?: ""
            showTel = intent.getStringExtra("cellphone") ?: ""
            outTitle = intent.getStringExtra("outerName") ?: ""
            wechatQRCodePath = this@SelectCardCodeActivity.wechatQRCodePath
            showQRCodeType = this@SelectCardCodeActivity.showQRCodeType
            cardBackgroundImagePath = intent.getStringExtra("bgPath") ?: ""
        }
        ApiManager.getInstance().getUserSetting()
            .UpdateUserCardSetting(entity)
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                // The setting is stored locally and broadcast only after the server accepts it; a
                // refusal shows its message and keeps the screen open.
                if (it.isOk) {
                    SQLiteManager.daoSession.userCardSettingEntityDao.insertOrReplace(entity)
                    EventBus.getDefault().post(RefreshCardBgEvent(entity.showQRCodeType, entity.outTitle, entity.showName,
                        entity.showTel, entity.cardBackgroundImagePath, entity.wechatQRCodePath))
                    finish()
                } else {
                    ToastUtils.showShortMsg(this, it.msg)
                }
            }
            .doOnError { ToastUtils.showShortMsg(this, "网络异常，请重试") }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests and a cancelled pick are ignored.
        if (requestCode != REQUEST_CODE_WECHAT || resultCode != RESULT_OK) return
        // No selection or no real path ends here silently, without starting an upload.
        val file = PictureSelector.obtainSelectorList(data).firstOrNull()?.realPath?.let { File(it) } ?: return
        // The form carries the file extension, for example "jpg" for "code.jpg", and the file
        // itself as the "thumb" part.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("FileExt", file.extension)
            .addFormDataPart("thumb", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            .build()
        FileUploadApiManager.getInstance().getHouseFileUploadService()
            .uploadAccessoryFile(body)
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                val path = it.data?.path
                // A success without a path is treated like a failure and shows the server message.
                if (it.isOk && path != null) {
                    // The returned path is appended to the file server base, so "a/b.jpg" becomes
                    // FILE_SERVER + "a/b.jpg", and the uploaded code becomes the selection.
                    wechatQRCodePath = Constants.FILE_SERVER + path
                    showQRCodeType = 6
                    showSelfWeChat()
                    showSelected()
                } else {
                    ToastUtils.showShortMsg(this, it.msg)
                }
            }
            .doOnError { ToastUtils.showShortMsg(this, "上传失败，请重试") }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    companion object {
        /**
         * Ties the gallery request to the check at the top of onActivityResult.
         */
        private const val REQUEST_CODE_WECHAT = 1001
    }
}
