/*
 * Shows a single notice. The caller hands over the entity through the static noticeBoardDetail
 * field, and passes the board name and entry type as intent extras. initView fills the header,
 * renders noticeContent in a WebView inside a small HTML shell, and reports the item read. Tapping
 * the attachment name asks the view model to download it, and the local path it publishes is
 * opened as a file. On destroy, the static entity is cleared unless the activity is being
 * recreated, and a red-count refresh is posted only for entries from the message-tab dialog.
 */
package com.dalvedor.module.biz.message.announcement

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.webkit.WebSettings
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.announcement.viewmodel.AnnouncementViewModel
import com.dalvedor.module.biz.message.emaildetail.utils.OpenFileUtils
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.message.NoticeBoardEntity
import com.dalvedor.module.sdk.utils.DateUtils
import kotlinx.android.synthetic.main.module_message_activity_announcement_detail.*
import org.greenrobot.eventbus.EventBus
import java.io.File

class AnnouncementDetailActivity : BaseVMActivity<AnnouncementViewModel>() {

    companion object {

        // 公告详情进入类型
        const val ENTER_TYPE_ANNOUNCEMENT_LIST = 0
        const val ENTER_TYPE_MESSAGE_TAB_DIALOG = 1

        // 每次进入只用一次的数据，使用完后置为null
        var noticeBoardDetail: NoticeBoardEntity? = null

        fun enterActivity(
            activity: Activity,
            enterType: Int,
            boardName: String,
            entity: NoticeBoardEntity
        ) {
            // Set before startActivity so the new activity finds it when entity is first read.
            noticeBoardDetail = entity
            val intent = Intent(activity, AnnouncementDetailActivity::class.java).apply {
                putExtra("enterType", enterType)
                putExtra("boardName", boardName)
            }
            activity.startActivity(intent)
        }
    }

    private val boardName by lazy {
        intent.getStringExtra("boardName") ?: ""
    }

    private val entity by lazy {
        // Lazy, so the entity is captured on first use, and clearing the static field later does
        // not affect this instance.
        noticeBoardDetail ?: NoticeBoardEntity()
    }

    private val enterType by lazy {
        // A missing extra counts as a list entry, so no refresh event is posted on exit.
        intent.getIntExtra("enterType", ENTER_TYPE_ANNOUNCEMENT_LIST)
    }

    override fun getViewModel(): Class<AnnouncementViewModel> = AnnouncementViewModel::class.java

    override fun getLayoutId(): Int = R.layout.module_message_activity_announcement_detail

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        mTitleBar.setTitleText(boardName)
        mTvTitle.text = entity.noticeTitle
        mTvName.text = entity.userName
        // updateTime is parsed with DateUtils.dateFormat and shown again in the shorter
        // dateBaseLiteFormat.
        mTvDate.text =
            DateUtils.dateBaseLiteFormat.format(DateUtils.dateFormat.parse(entity.updateTime))
        mTvAccessory.text = entity.noticeAccessory

        mWebView.settings.apply {
            // 添加缩放控制
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            loadWithOverviewMode = true
            domStorageEnabled = true
            // 启用JavaScript
            javaScriptEnabled = true
            blockNetworkImage = false //设置是否允许加载网络上图片
        }

        // The content is wrapped with a viewport meta tag and CSS that caps image width at 100%
        // and breaks long words, so wide images and unbroken text fit the screen width.
        mWebView.loadDataWithBaseURL(
            null,
            "<html><head> <meta name=viewport content=width=device-width, initial-scale=1.0, user-scalable=no> <style>img{max-width: 100% !important; width:auto !important; height:auto !important;} body{word-break:break-all;}</style> </head>" + entity.noticeContent + "</html>",
            "text/html", "utf-8", null
        )

        // Marks this item read as soon as the detail opens, using its item key rather than the
        // board key used by the list screen.
        mViewModel.updateBoardReadStatus(entity.pkCompanyStartPageNoticeItem)
    }

    override fun initEvent() {
        mTvAccessory.setOnClickListener {
            // Passes the attachment name and URL. The downloaded file's path comes back through
            // localAccessoryLiveData.
            mViewModel.downLoadAccessory(this, entity.noticeAccessory, entity.noticeAccessoryUrl)
        }
    }

    override fun initObserve() {
        mViewModel.localAccessoryLiveData.observe(this) {
            // The emitted value is treated as a local file path.
            OpenFileUtils.openFile(this, File(it))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change recreates the activity, and the new instance must still find the
        // entity, so the field is only cleared on a real exit.
        if (!isChangingConfigurations) {
            noticeBoardDetail = null
        }
        // 从消息Tab弹窗进入时，退出需要刷新红点未读数量
        if (enterType == ENTER_TYPE_MESSAGE_TAB_DIALOG) {
            EventBus.getDefault().post(RefreshEvent(RefreshEvent.CLIENT_RED_COUNT))
        }
    }

}
