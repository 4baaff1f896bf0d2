/*
 * Shows a colleague's profile screen and the actions on it: calling, copying or saving the number,
 * email, complaints, pinning the chat, clearing chat history and opening a chat. initData reads
 * the colleague bean from the intent and fills the views, and queries the department address from
 * SQLite in the background. onResume calls checkChatHistory, which finds the local chat item used
 * by the pin switch and the clear-history button. Opening a chat first asks the server to approve
 * a friend request unless the colleague is already an SNS user. Clearing history deletes messages
 * on the server, then locally, and then removes the friendship or the SNS user.
 */
package com.dalvedor.soft.android.chat.colleague

import android.Manifest
import android.content.Intent
import android.database.DatabaseUtils
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvedor.dynamic.R as DynamicR
import com.dalvedor.module.biz.message.chat.ChatMessageApi
import com.dalvedor.module.biz.message.chat.ChatUserPool
import com.dalvedor.module.biz.message.chat.chatMessageApi
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.messages.MessageRepository
import com.dalvedor.module.sdk.domain.model.ChatItem
import com.dalvedor.module.sdk.domain.model.EmailDetailModel
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.extensions.flattenWith
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorAnimationUtils
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.SwitchOvalButton
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.PhoneUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.Application.BaseLazyActivity
import com.dalvedor.soft.android.Presentation.R as PresentationR
import com.dalvedor.soft.android.chat.helper.LocalMsgHelper
import com.dalvedor.soft.android.chat.view.activity.ChatActivity
import com.dalvedor.soft.android.housedetail.ImageViewerActivity
import com.dalvedor.soft.android.presentation.R
import com.gyf.immersionbar.ImmersionBar
import com.tortalor.android.imageloadercore.ImageLoader
import com.tortalor.android.imageloadercore.LoaderBuilder
import com.tortalor.android.imageloadercore.type.DiskCacheType
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import io.reactivex.Observable

import java.io.Serializable
import java.util.ArrayList

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus

class ColleagueInfoActivity : BaseLazyActivity() {
    /**
     * Set only in initData from the "COLLEAGUE_INFO" extra; every handler and checkChatHistory
     * read it, so initData must run before the first resume.
     */
    private lateinit var myColleagueBean: MyColleagueBean
    /**
     * Built in initPermission for the contacts permissions; its success callback saves the
     * colleague to the address book, and callPhone's third popup item triggers it.
     */
    private var easyPermission: EasyPermission? = null

    /**
     * The local chat item for this colleague, set by checkChatHistory; while it is null the pin
     * switch and clear-history click do nothing.
     */
    private var mChatItem: ChatItem? = null

    /**
     * Only assigned when headFolder is non-empty; the photoPath branch leaves it null.
     */
    private var headUrl : String? = null

    /**
     * 默认返回true，为true时点击发消息按钮直接返回上一页
     */
    private var isBackWhenChat : Boolean = true

    /**
     * Runs on every return to the screen so the pin state and history rows reflect chats changed
     * elsewhere.
     */
    override fun onResume() {
        super.onResume()
        checkChatHistory()
    }

    override fun getLayoutId(): Int = PresentationR.layout.activity_colleague_info

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        initPermission()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A non-null cast, so the extra must be present and of this type or the screen throws
        // here.
        myColleagueBean = intent.getSerializableExtra("COLLEAGUE_INFO") as MyColleagueBean

        val intent = intent
        isBackWhenChat = intent.getBooleanExtra("isBackWhenChat",true)
        queryAddress()

        // The sex icon is only changed when a local user model exists; true maps to the women
        // icon, otherwise the man icon.
        val entity = UserModel.queryUserModelByPkUser(myColleagueBean.pkUser)
        entity?.let {
            findViewById<ImageView>(R.id.ivSex).setImageResource(
                if (it.sex) PresentationR.drawable.ic_women
                else PresentationR.drawable.ic_man
            )
        }

        // headFolder wins over photoPath; with neither, the default head icon is shown. photoPath
        // is loaded as a circle with no disk or memory cache, so the latest photo is fetched each
        // time.
        if (myColleagueBean.headFolder.isNullOrEmpty()) {
            if (myColleagueBean.photoPath.isNullOrEmpty()){
                findViewById<ImageView>(R.id.ivHeadPortrait).setImageResource(DynamicR.drawable.icon_head_default)
            } else {
                ImageLoader.getInstance()
                    .with<LoaderBuilder<*>>(this)
                    .circle()
                    .load(myColleagueBean.photoPath)
                    .placeholder(DynamicR.drawable.icon_head_default)
                    .error(DynamicR.drawable.icon_head_default)
                    .diskCacheStrategy(DiskCacheType.NONE_DISK_CACHE)
                    .memoryCache(false)
                    .into(findViewById<ImageView>(R.id.ivHeadPortrait))
            }
        } else {
            headUrl = myColleagueBean.headFolder
            ImageUtil.loadHeadImageWitUrl(findViewById(R.id.ivHeadPortrait),headUrl)
        }

        findViewById<TextView>(R.id.tvName).text = myColleagueBean.userName
        findViewById<TextView>(R.id.tvPhone).text = myColleagueBean.contactCellphone

        // The title row is hidden when the title is null or empty.
        if (myColleagueBean.title.isNullOrEmpty()){
            findViewById<RelativeLayout>(R.id.rlTitle).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rlTitle).visibility = View. VISIBLE
            findViewById<TextView>(R.id.tvTitle).text = myColleagueBean.title
        }

        findViewById<TextView>(R.id.tvGroup).text = getGroupStr(myColleagueBean)
        findViewById<TextView>(R.id.tvRole).text = myColleagueBean.roleName
        findViewById<TextView>(R.id.tvEmail).text = myColleagueBean.email
    }

    /**
     * Scans all local chat items: mChatItem becomes the last one whose PKUserFriend equals the
     * bean's pkUserFriend, while the pin and clear rows are shown only if some item's PKUserFriend
     * equals the bean's pkUser. On an empty or null list both rows are hidden and the switch is
     * left as it was.
     */
    private fun checkChatHistory() {
        val messageList = LocalMsgHelper.instance().messageList
        var visibility = View.GONE
        if (!messageList.isNullOrEmpty()) {
            var flag = true
            for (chatItem in messageList) {
                if (chatItem.PKUserFriend.toString() == myColleagueBean.pkUserFriend) {
                    mChatItem = chatItem
                }
                if (chatItem.PKUserFriend.toString() == myColleagueBean.pkUser) {
                    flag = false
                }
            }
            if (!flag) {
                visibility = View.VISIBLE
            }
            // A missing chat item shows the switch as off, since null == 1 is false.
            findViewById<SwitchOvalButton>(R.id.sobTopChat).toOnState(mChatItem?.isToped == 1)
        }
        findViewById<RelativeLayout>(R.id.rlTopChat).visibility = visibility
        findViewById<TextView>(R.id.tvClearHistory).visibility = visibility
    }

    /**
     * Looks up the department row by escaped key; when no row is found nothing is emitted and the
     * address view keeps its layout text.
     */
    private fun queryAddress() {
        Observable.create<CompanyDepartmentsEntity> {
            val entity = SQLiteManager.queryRawOne(
                CompanyDepartmentsEntity::class.java,
                "where PKCompanyDepartment=${DatabaseUtils.sqlEscapeString(myColleagueBean.pkCompanyDepartment.toString())}",
            )
            entity?.let { entity ->
                it.onNext(entity)
            }
        }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { entity ->
                findViewById<TextView>(R.id.tvAddress).text = entity?.address
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * Builds up to three parts, region, department and group, each cut to twelve characters;
     * region and group are null when the company setting disables them, and the parts are joined
     * with flattenWith and " - ".
     */
    private fun getGroupStr(myColleagueBean: MyColleagueBean): String {
        val companySetting = CompanySettings.getInstance()

        val list = arrayOf(
            if (companySetting.EnableRegion) get12Str(myColleagueBean.regionName) else null,
            get12Str(myColleagueBean.departmentName),
            if (companySetting.EnableGroup) get12Str(myColleagueBean.groupName) else null

        )
        return list.flattenWith(" - ")
    }

    /**
     * Null or empty input yields an empty string. Longer than 12 characters keeps the first 11 and
     * adds an ellipsis, so a 15-character name becomes 11 characters plus "…", 12 in all; exactly
     * 12 is returned unchanged.
     */
    private fun get12Str(strings: String?): String {
        if (strings.isNullOrEmpty()) {
            return ""
        }
        if (strings.length > 12) {
            val str: String = strings.substring(0, 11)
            return "$str…"
        }
        return strings
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.ivBack).setOnShakeLessClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.ivPhone).setOnShakeLessClickListener { callPhone() }
        findViewById<TextView>(R.id.llSendMessage).setOnShakeLessClickListener {
            startChatActivity()
        }
        findViewById<ImageView>(R.id.ivHeadPortrait).setOnShakeLessClickListener {
            headImageShow(findViewById<ImageView>(R.id.ivHeadPortrait))
        }
        // Shows the new state before changing data: isToped 0 turns the switch on. reverseTop
        // updates the stored item, then the local flag flips with abs(x - 1), so 1 becomes 0 and 0
        // becomes 1.
        findViewById<SwitchOvalButton>(R.id.sobTopChat).setOnShakeLessClickListener {
            val chatItem = mChatItem ?: return@setOnShakeLessClickListener
            findViewById<SwitchOvalButton>(R.id.sobTopChat).toOnState(chatItem.isToped == 0)
            ChatItem.reverseTop(mChatItem)
            chatItem.isToped = abs(chatItem.isToped - 1)
        }

        findViewById<TextView>(R.id.tvClearHistory).setOnShakeLessClickListener {
            mChatItem?.let {
                deleteChatRecord(it)
            }
        }

        findViewById<LinearLayout>(R.id.llCall).setOnShakeLessClickListener {
            callPhone()
        }

        // Opens the email editor with this colleague as the only recipient and every other
        // argument empty.
        findViewById<LinearLayout>(R.id.llSendEmail).setOnShakeLessClickListener {
            val users = ArrayList<EmailDetailModel.AddresseeBean>()
            users.add(
                EmailDetailModel.AddresseeBean(myColleagueBean.pkUser, myColleagueBean.userName)
            )
            Launcher.enterEmailWriteActivity(
                0,
                "",
                "",
                "",
                ArrayList(),
                users,
                "",
                ArrayList()
            )
        }
        // Opens the complaint page on the sync server in the web activity, passing the current
        // user's key and this colleague's pkUserFriend as query parameters and hiding the page
        // menu.
        findViewById<TextView>(R.id.mTvComplain).setOnShakeLessClickListener {

            val build = Bundle()
            val url = Session.SyncServer + "/mobileweb/#/complain?" + "PKUser=" + Session.getPKUser()
            build.putString("msg", url + "&PKUserFriend=" + myColleagueBean.pkUserFriend)
            build.putBoolean("isHideMenu", true)
            Launcher.enterX5WebActivityWithBundle(build)
        }
    }

    /**
     * Always shows photoPath in the viewer, even when the header image came from headFolder; the
     * default head icon is passed as the error placeholder.
     */
    private fun headImageShow(v: View) {
        val pics = ArrayList<String>()
        pics.add(myColleagueBean.photoPath)

        val intent = Intent(this,ImageViewerActivity::class.java).apply {
            putExtra("Enter", 5)
            putExtra("CurrentIndex", 0)
            putExtra("PlaceErrorId", DynamicR.drawable.icon_head_default)
            putStringArrayListExtra("ImagePathList", pics)
        }

        ActivityCompat.startActivity(this,intent, DalvedorAnimationUtils.scaleUpAnimation(v))
    }

    /**
     * When isBackWhenChat is true (the default), sending a message just closes this screen,
     * returning to the caller.
     */
    private fun startChatActivity() {
        if (isBackWhenChat){
            onBackPressed()
            return
        }
        val pkUser = myColleagueBean.pkUser

        val activity = this@ColleagueInfoActivity
        // Assembled here but subscribed only through flatMap below, so it runs only for
        // non-friends. The first doOnNext refreshes friends and copies the new pkUserFriend into
        // the bean before the scheduler transform; the second handles the result afterwards.
        val approveRequest = chatMessageApi.approveFriendRequest(Session.getPKUser(), myColleagueBean.pkUser)
            .doOnNext {
                ChatUserPool.updateFriendsSync()
                val m = GetMyColleagueHelper.isMyColleague(myColleagueBean.pkUser)
                myColleagueBean.pkUserFriend = m.pkUserFriend
            }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // A successful approval posts an event so message lists reload.
                if (it.isOk ) {
                    EventBus.getDefault().post(Event4LoadNewMessage())
                }
                val entity = UserModel.queryUserModelByPkUser(pkUser)
                entity?.let {
                    // Users with mobileEnabledStatus 0 who exist as local colleagues open
                    // WithoutMobileChatActivity instead; in every other case the normal
                    // ChatActivity opens.
                    if (entity.mobileEnabledStatus == 0){
                        val colleague = LocalMsgHelper.queryColleague(entity.pkUser)
                        if (colleague != null){
                            val intent = Intent(activity, WithoutMobileChatActivity::class.java).apply {
                                putExtra("COLLEAGUE_INFO", colleague as Serializable)
                                putExtra("PKUserFriend", pkUser)
                            }
                            startActivity(intent)
                            return@doOnNext
                        }
                    }
                }

                ChatActivity.startActivity(
                    activity,
                    pkUser,
                    "",
                    3,
                    HouseType.Second,
                    4,
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                )
            }

        // 已是好友时直接打开聊天页，否则先通过好友请求
        Observable.fromCallable { ChatUserPool.instance().isSNSUser(pkUser) }
            .filter { it.not() }
            .switchIfEmpty {
                ChatActivity.startActivity(
                    activity,
                    pkUser,
                    "",
                    3,
                    HouseType.Second,
                    4,
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                )
            }
            .compose(RxKtSchedulers.transform(this))
            .flatMap { approveRequest }
            .doOnError { ToastUtils.showNetworkErrorMsg(activity) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The popup is filled before the checks, but an empty number or the user's own number returns
     * with a warning before it is shown.
     */
    private fun callPhone() {

        val popupWindowHelper = PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop)

        val title = popupWindowHelper.layoutView.findViewById<LinearLayout>(DynamicR.id.ll_title)
        if (title.visibility == View.GONE) {
            title.visibility = View.VISIBLE
        }
        // Reads the displayed number and trims characters up to a space, including control
        // characters.
        val trim = findViewById<TextView>(R.id.tvPhone).text.toString().trim { it <= ' ' }
        popupWindowHelper.setViewContent(DynamicR.id.tv_title, trim)
        popupWindowHelper.setViewContent(DynamicR.id.first_item, "拨打电话")
        val lastTwo = popupWindowHelper.layoutView.findViewById<LinearLayout>(DynamicR.id.ll_2th)
        if (lastTwo.visibility == View.GONE) {
            lastTwo.visibility = View.VISIBLE
        }
        popupWindowHelper.setViewContent(DynamicR.id.item_2th, "复制号码")
        popupWindowHelper.setViewContent(DynamicR.id.last_item, "保存至通讯录")
        if (trim.isEmpty()) {
            ToastUtils.showWarnMsg(this, "相关信息为空")
            return
        }

        if (Session.getCellphone() == trim) {
            ToastUtils.showWarnMsg(this, "不能拨打自己的号码！")
            return
        }

        // Every item dismisses the popup after acting; saving to contacts goes through the
        // permission request, whose success callback does the save.
        popupWindowHelper.setOnItemClickListener { id ->
            when (id) {
                DynamicR.id.first_item -> PhoneUtil.callPhone(this, trim)
                DynamicR.id.item_2th -> trim.copy(this, "电话号码复制成功")
                DynamicR.id.last_item -> {
                    easyPermission?.requestPermission()
                }
            }
            popupWindowHelper.dismissPop()
        }
        popupWindowHelper.showPopupBottom()
    }

    /**
     * Type 0 is chosen when the friend key is a known local user, a colleague, and the friendship
     * is later removed; type 1 is for other contacts, whose SNS user entry is cleaned and who may
     * still message the user. The dialog text differs to match.
     */
    private fun deleteChatRecord(chatItem: ChatItem) {
        var type: Int
        val content: String
        if (UserModel.contains(chatItem.PKUserFriend.toString())) {
            type = 0
            content = "确认删除聊天记录吗？删除后将无法恢复。"
        } else {
            type = 1
            content = "删除聊天记录后，该好友仍可向您发送信息，是否确定删除？"
        }
        DalvedorMaterialDialog.Builder(this)
            .content(content)
            .negativeText("取消")
            .onPositive { dialog ->
                handleDeleteFriend(type, chatItem, dialog)
            }.build().show()
    }

    /**
     * The server delete runs first; the local messages and the friend or SNS cleanup follow in the
     * first doOnNext. The views are hidden and the dialog dismissed only after a successful
     * response, so on error the dialog stays open.
     */
    private fun handleDeleteFriend(type: Int, chatItem: ChatItem, dialog: MaterialDialog) {
        val activity = this@ColleagueInfoActivity
        val request = ChatMessageApi.DeleteMessagesRequest(
            Session.getPKUser(),
            chatItem.PKUserFriend.toString()
        )
        chatMessageApi.deleteMessages(request)
            .doOnNext {
                MessageRepository.instance().deleteAboutFriend(
                    Session.getPKUser(),
                    chatItem.PKUserFriend.toString()
                )
                if (type == 0) {
                    deleteFriend(chatItem.PKUserFriend.toString())
                } else if (type == 1) {
                    ChatItem.cleanSNSUser(chatItem)
                }
            }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                findViewById<RelativeLayout>(R.id.rlTopChat).visibility = View.GONE
                findViewById<TextView>(R.id.tvClearHistory).visibility = View.GONE
                ToastUtils.showShortMsg(activity, "清除成功")
                dialog.dismiss()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * The local SNSUserFriends row is removed right away with escaped values, before and
     * regardless of the server call; the user pool is reset only after the server call emits.
     */
    private fun deleteFriend(pkuserfriend: String) {
        SQLiteManager.execSQL(
            "DELETE FROM SNSUserFriends WHERE PKUserFriend=" + DatabaseUtils.sqlEscapeString(pkuserfriend) +
                " AND PKUser=" + DatabaseUtils.sqlEscapeString(Session.getPKUser().toString())
        )
        chatMessageApi.deleteFriend(Session.getPKUser(), pkuserfriend).compose(RxKtSchedulers.transform(this))
            .doOnNext { ChatUserPool.instance().reset() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Only finishes the activity, so the send-message shortcut also just closes it.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun initPermission() {
        // Requests both read and write contacts permissions with code 100; settings open
        // automatically when access is refused.
        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_CONTACT_PERMISSION)
            .mAlertInfo(
                PermissionAlertInfo(
                        "手机梵讯需要存储权限",
                        "手机梵讯需要存储权限，以便您能够通过选择相册图片进行配图；拒绝或取消授权将影响以上功能，不影响使用其他服务"
                ))
            .setAutoOpenAppDetails(true)
            .mPerms(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS
            )
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    // Saves contactCellphone and userName from the bean, the same number shown in
                    // tvPhone.
                    PhoneUtil.doSaveToContacts(this@ColleagueInfoActivity,
                        myColleagueBean.contactCellphone, myColleagueBean.userName)
                }

                override fun onPermissionsDismiss(requestCode: Int, permission: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permission)
                }

                override fun onDismissAsk(requestCode: Int, permission: MutableList<String>): Boolean {
                    return super.onDismissAsk(requestCode, permission)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
    }


    companion object {
        private const val REQUEST_CONTACT_PERMISSION = 100
    }
}
