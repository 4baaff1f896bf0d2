/*
 * Shows one message whose ID ARouter injects from the launching Intent, and lets the user delete,
 * tag, forward or reply to it. initView requests the detail from EmailDetailViewModel and observes
 * its LiveData. The detail result fills the header views, attachment list and web page, and caches
 * the fields that the forward and reply actions pass to Launcher. Delete and tag results show a
 * toast and post an EmailRefreshEvent. Attachment taps offer saving, opening or sharing a file at
 * one local path.
 */
package com.dalvedor.module.biz.message.emaildetail

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.emaildetail.adapter.AttachmentAdapter
import com.dalvedor.module.biz.message.emaildetail.entity.EmailRefreshEvent
import com.dalvedor.module.biz.message.emaildetail.fragment.EmailTagDialogFragment
import com.dalvedor.module.biz.message.emaildetail.utils.OpenFileUtils
import com.dalvedor.module.biz.message.emaildetail.viewmodel.EmailDetailViewModel
import com.dalvedor.module.biz.message.emaildetail.widget.EmailImageSpan
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.domain.model.EmailDetailModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.bottomdialog.BottomDialogFragment
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.utils.toast
import kotlinx.android.synthetic.main.module_message_activity_email_edtail.*
import org.greenrobot.eventbus.EventBus
import java.io.File

class EmailDetailActivity : BaseVMActivity<EmailDetailViewModel>(), View.OnClickListener, AttachmentAdapter.OnItemClickListener {

    /**
     * Filled by ARouter injection in initData; initView sends it to getEmailDetail, and the delete
     * and tag requests reuse it.
     */
    @JvmField
    @Autowired
    var oaMessageUserID = ""

    private lateinit var mAdapter: AttachmentAdapter

    /**
     * Current tag; empty means untagged, which makes the label button open the add dialog instead
     * of the remove one.
     */
    private var label: String = ""
    private var title: String = ""
    /**
     * Kept as its own list, cleared and refilled on each detail result, so forwarding passes the
     * attachments of the latest load.
     */
    private var attachmentList: ArrayList<EmailDetailModel.AttachmentBean> = ArrayList()

    /**
     * These are set only inside the detail observer, so they stay uninitialised until the first
     * result arrives.
     */
    private lateinit var html: String
    private lateinit var addresseeList: ArrayList<EmailDetailModel.AddresseeBean>
    private lateinit var fromUserName: String
    private lateinit var fromUserPkUser: String
    private lateinit var createTime: String

    override fun getLayoutId(): Int {
        return R.layout.module_message_activity_email_edtail
    }

    override fun initData() {
        // Fills oaMessageUserID from the Intent extra; initView reads it to request the detail, so
        // injection has to happen first.
        ARouter.getInstance().inject(this)
        TrackUtil.add(849)
    }

    override fun initView() {

        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden, and overview mode
        // starts the page zoomed out to its width.
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false//隐藏默认的控件
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webView.settings.loadWithOverviewMode = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.blockNetworkImage = false


        mRvAttachment.layoutManager = LinearLayoutManager(this)
        mAdapter = AttachmentAdapter()
        mAdapter.listener = this
        mRvAttachment.adapter = mAdapter

        // The request is sent before the observers are attached; LiveData still hands an already
        // set value to an observer once it becomes active.
        mViewModel.getEmailDetail(oaMessageUserID)

        mViewModel.emailLiveData.observe(this, Observer {
            it?.let {
                // The page body comes from the sync server's detail page for this OAMessageID and
                // city, not from messageBody, which is only kept for composing forwards and
                // replies.
                val url: String =
                    Session.SyncServer + "/Page/OAMessageDetail.html?OAMessageID=" + it.oaMessageID + "&CityCode=" + Session.getCityCode()
                webView.loadUrl(url)

                fromUserName = it.fromUserName
                fromUserPkUser = it.fromPKUser
                addresseeList = it.addresseeList
                createTime = it.createTime
                html = it.messageBody
                attachmentList.clear()
                attachmentList.addAll(it.attachments)

                mTvName.text = it.fromUserName
                label = it.tag
                title = it.messageTitle
                // title and label are kept separately so the tag observers below can redraw the
                // title with only the tag changed.
                formatTitleDisplay(it.messageTitle, it.tag)

                mTvDetailName.text = String.format("发件人：%s", it.fromUserName)
                // Each of these texts starts with a three-character label and a full-width colon,
                // exactly the four characters formatTextColor greys out.
                formatTextColor(mTvDetailName)
                mTvDetailReceive.text = String.format("收件人：%s", it.toUserNameList)
                formatTextColor(mTvDetailReceive)
                mTvDetailCopy.text = String.format("抄送人：%s", it.ccUserNameList)
                formatTextColor(mTvDetailCopy)
                mTvDetailDate.text = getString(R.string.module_message_email_date, it.createTime)

                formatPointVisible(it.attachments.size)
                mAdapter.setData(it.attachments)
            }
        })

        mViewModel.removeLiveData.observe(this, Observer {
            "删除邮件成功".toast()
            // Source 0 is posted for a deletion and the screen closes, while the tag observers
            // post source 2 and stay open.
            EventBus.getDefault().post(EmailRefreshEvent(source = 0))
            finish()
        })

        mViewModel.removeTagLiveData.observe(this, Observer {
            "删除标签成功".toast()
            // Clearing label both empties the title badge and switches the label button back to
            // adding.
            label = ""
            formatTitleDisplay(title, "")
            EventBus.getDefault().post(EmailRefreshEvent(source = 2))

        })

        mViewModel.addTagLiveData.observe(this, Observer {
            "添加标签成功".toast()
            // it is the tag the server accepted, stored as label so later delete and remove-tag
            // requests send it.
            label = it
            formatTitleDisplay(title, it)
            EventBus.getDefault().post(EmailRefreshEvent(source = 2))

        })


    }

    override fun initEvent() {
        mTvChange.setOnClickListener(this)
        mIvDelete.setOnClickListener(this)
        mIvLabel.setOnClickListener(this)
        mIvForward.setOnClickListener(this)
        view_bg.setOnClickListener(this)

    }

    override fun getViewModel(): Class<EmailDetailViewModel> {
        return EmailDetailViewModel::class.java
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // view_bg is visible only while the detail block is open, so tapping it collapses the
            // block just like mTvChange.
            R.id.mTvChange, R.id.view_bg -> {
                changeInfoVisibility()
            }
            R.id.mIvDelete -> {
                AlertDialogFragment.newInstance(null, "确定删除该邮件吗",
                    object : AlertDialogFragment.OnButtonClickListener {
                        override fun onPositiveClick(fragment: AlertDialogFragment) {
                            mViewModel.removeEmail(oaMessageUserID, Session.getPKUser(), label)
                            fragment.dismiss()
                        }

                        override fun onNegativeClick(fragment: AlertDialogFragment) {
                            fragment.dismiss()
                        }
                    }).show(supportFragmentManager, "simple_alert_dialog")
            }
            R.id.mIvLabel -> {
                // One button serves both actions: an empty label means there is nothing to remove,
                // so the add dialog opens.
                if (TextUtils.isEmpty(label)) {
                    showAddLabelDialog()
                } else {
                    showRemoveLabelDialog()
                }
            }
            R.id.mIvForward -> {
                showReplyDialog()
            }
        }
    }

    override fun onItemClick(position: Int) {

        // The tapped position indexes the adapter's list, which the detail observer fills through
        // setData.
        val list = mAdapter.list
        val url = list[position].attachmentURL
        var fileName = list[position].attachmentName
        val extendName = list[position].attachmentExtensions
        // Appends the extension when the name does not already contain it, e.g. name report with
        // extension .pdf becomes report.pdf, while report.pdf stays unchanged.
        if(!fileName.contains(extendName)){
            fileName += extendName
        }
        // All three options use this one path: save downloads to it, open hands it to
        // OpenFileUtils, and share first checks that a save has already created it.
        val filePath = FileUtil.getLocalFilePath(this, "email", toLocalFileName(fileName))

        val optionsList = mutableListOf("保存文件", "查看文件", "分享文件")
        BottomDialogFragment.newInstance(optionsList,
            object : BottomDialogFragment.OnBottomItemClickListener {
                override fun onBottomItemClick(itemPosition: Int) {
                    when (itemPosition) {
                        0 -> {
                            mViewModel.downLoadEmailFile(url, filePath,this@EmailDetailActivity)

                        }
                        1 -> {
                            OpenFileUtils.openFile(this@EmailDetailActivity, File(filePath))

                        }
                        2 -> {
                            val file = File(filePath)
                            if (!file.exists()) {
                                ToastUtils.showShortMsg(this@EmailDetailActivity,"文件未存储到本地，请保存后分享")

                                return
                            }
                            // map the file type to the share mode
                            var mode = OpenFileUtils.getFileSuffix(File(filePath))
                            // Suffix codes 1 and 2 keep their value, 0 becomes 3 and any other
                            // code becomes 4, e.g. a code of 5 shares with mode 4.
                            when (mode) {
                                0 ->
                                    mode = 3
                                1 ->
                                    mode = 1
                                2 ->
                                    mode = 2
                                else ->
                                    mode = 4

                            }
                            val message = KtShareMessage(mode)
                            message.messageBody = filePath
                            message.imgUrl = filePath
                            message.videoUrl = filePath
                            ToShare.system(this@EmailDetailActivity, message)

                        }
                    }
                }

            }).show(supportFragmentManager, "simple_bottom_dialog")

    }


    /**
     * Turns a server-supplied name into one path segment by replacing both slash kinds with
     * underscores, e.g. a/b\c.pdf becomes a_b_c.pdf; a name that is exactly . or .. becomes _ or
     * __ so it cannot point at the directory itself or its parent.
     */
    private fun toLocalFileName(name: String): String {
        val singleSegment = name.replace('/', '_').replace('\\', '_')
        return if (singleSegment == "." || singleSegment == "..") singleSegment.replace('.', '_') else singleSegment
    }

    private fun showAddLabelDialog() {
        EmailTagDialogFragment.newInstance("添加分类",
            object : EmailTagDialogFragment.OnButtonClickListener {
                override fun onPositiveClick(
                    fragment: EmailTagDialogFragment,
                    text: String
                ) {
                    // The entered text is sent as the new tag; the title and label change only
                    // when addTagLiveData reports success.
                    mViewModel.addTag(oaMessageUserID, Session.getPKUser(), text)
                    fragment.dismiss()
                }
            }).show(supportFragmentManager, "email_tag_dialog")
    }

    private fun showRemoveLabelDialog() {
        AlertDialogFragment.newInstance(null, "确认取消该邮件标签吗",
            object : AlertDialogFragment.OnButtonClickListener {
                override fun onPositiveClick(fragment: AlertDialogFragment) {
                    // Sends the label currently shown, which the removeTagLiveData observer then
                    // clears.
                    mViewModel.removeTag(oaMessageUserID, Session.getPKUser(), label)
                    fragment.dismiss()
                }

                override fun onNegativeClick(fragment: AlertDialogFragment) {
                    fragment.dismiss()
                }
            }).show(supportFragmentManager, "simple_alert_dialog")
    }

    private fun showReplyDialog() {

        val optionsList = mutableListOf("转发", "回复", "回复全部")
        BottomDialogFragment.newInstance(optionsList,
            object : BottomDialogFragment.OnBottomItemClickListener {
                override fun onBottomItemClick(itemPosition: Int) {

                    // Returns without acting until a detail result has set the sender fields.
                    if (!this@EmailDetailActivity::fromUserPkUser.isInitialized
                        || !this@EmailDetailActivity::fromUserName.isInitialized) return
                    val userPKUser = fromUserPkUser
                    val userName = fromUserName
                    // Holds only the sender, built from the cached sender ID and name.
                    val list = ArrayList<EmailDetailModel.AddresseeBean>()
                    list.add(EmailDetailModel.AddresseeBean(userPKUser, userName))
                    // Options map to the first argument of enterEmailWriteActivity: forward 4,
                    // reply 2, reply all 3; every case passes the same cached title, time,
                    // recipients, sender, body and attachments.
                    when (itemPosition) {
                        0 -> {
                            //转发
                            Launcher.enterEmailWriteActivity(4,
                                title, oaMessageUserID, createTime, addresseeList, list, html,attachmentList)
                        }
                        1 -> {
                            //回复
                            Launcher.enterEmailWriteActivity(2,
                                title, oaMessageUserID, createTime, addresseeList, list, html,attachmentList)
                        }
                        2 -> {
                            //回复全部
                            Launcher.enterEmailWriteActivity(3,
                                title, oaMessageUserID, createTime, addresseeList, list, html,attachmentList)
                        }
                    }
                }

            }).show(supportFragmentManager, "simple_bottom_dialog")

    }

    private fun changeInfoVisibility() {
        // True when the detail block is hidden, so one call opens it and the next closes it.
        val isVisibility = mRlDetail.visibility == View.GONE
        val hideText = getString(R.string.module_message_email_hide)
        val detailText = getString(R.string.module_message_email_detail)
        val colorOrange = ContextCompat.getColor(this, R.color.color_f71_orange)
        val colorBlue = ContextCompat.getColor(this, R.color.color_08f_blue)

        mTvChange.text = if (isVisibility) hideText else detailText
        mTvChange.setTextColor(if (isVisibility) colorOrange else colorBlue)
        mRlDetail.visibility = if (isVisibility) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the name row's space while the detail block is shown.
        mRlName.visibility = if (isVisibility) View.INVISIBLE else View.VISIBLE
        mTvDetailName.visibility = if (isVisibility) View.VISIBLE else View.GONE
        view_bg.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    private fun formatTextColor(textView: TextView) {
        // Greys characters 0 to 4, which requires the text to be at least four characters long;
        // every caller's prefix meets this.
        val spannableString = SpannableString(textView.text)
        val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_788_gray))
        spannableString.setSpan(
            colorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }


    /**
     * Renders the tag as a small red badge image after the title: a throwaway TextView is added
     * invisibly to mParent so it gets laid out, then on the first layout pass it is drawn to a
     * bitmap and removed, and the bitmap replaces the label characters.
     */
    private fun formatTitleDisplay(title: String, label: String) {

        val textView = TextView(this)
        textView.text = label
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffe_red))
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_f76_red))
        textView.textSize = 11f
        textView.visibility = View.INVISIBLE
        textView.setPadding(5, 0, 5, 0)

        mParent.addView(textView)
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the badge is drawn only once per call, not on every later
                // layout.
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bitmap = ImageUtil.viewToBitmap(textView)
                mParent.removeView(textView)

                val emailImageSpan = EmailImageSpan(this@EmailDetailActivity, bitmap)

                // The image span covers the label's characters after the title, e.g. title Report
                // and label Work give ReportWork with the span on positions 6 to 10.
                val content = title + label
                val spannableString = SpannableString(content)
                spannableString.setSpan(
                    emailImageSpan, title.length, content.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

                mTvTitle.text = spannableString

            }
        })

    }

    /**
     * A count of zero or below hides all five attachment views; any positive count shows them and
     * writes the count into both counters.
     */
    private fun formatPointVisible(pointNum: Int) {

        if (pointNum <= 0) {
            mTvPoint.visibility = View.GONE
            mTvDetailPoint.visibility = View.GONE
            mIvAttachment.visibility = View.GONE
            mIvDetailAttachment.visibility = View.GONE
            mTvDetailAttachment.visibility = View.GONE
        } else {
            mTvPoint.visibility = View.VISIBLE
            mTvDetailPoint.visibility = View.VISIBLE
            mIvAttachment.visibility = View.VISIBLE
            mIvDetailAttachment.visibility = View.VISIBLE
            mTvDetailAttachment.visibility = View.VISIBLE
            mTvDetailPoint.text = pointNum.toString()
            mTvPoint.text = pointNum.toString()
        }

    }

}
