/*
 * Runs a chat search screen: a keyword typed, submitted or picked from history is queried against
 * the local SQLite database, and the matches are shown in two lists. The contacts list holds
 * friends and same-company users. The records list holds conversations whose text messages contain
 * the keyword. When the keyword is empty, the saved keyword history is shown instead. Tapping a
 * result opens a chat through MessageFragment.clickFriendToChat, approving a friend request first
 * if the person is not a local friend. The keyword field is shared state: it is written by
 * dealKeyWord and by contact clicks, and read by the records adapter when it highlights text.
 * initEvent uses history, so it relies on initView having set it.
 */
package com.dalvedor.soft.android.chat.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.chat.ChatUserPool
import com.dalvedor.module.biz.message.chat.getChatMessageApi
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity
import com.dalvedor.module.sdk.domain.model.ChatItem
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage
import com.dalvedor.module.sdk.extensions.debounceInput
import com.dalvedor.module.sdk.extensions.flattenWith
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.returnValue.BinaryValues
import com.dalvedor.soft.android.chat.colleague.MyColleagueActivity
import com.dalvedor.soft.android.chat.colleague.getFullName
import com.dalvedor.soft.android.chat.view.fragment.MessageFragment
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.Presentation.R as PresentationR
import com.dalvedor.optimize.R as OptimizeR
import com.dalvedor.dynamic.R as DynamicR

import io.reactivex.Observable

import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * Search screen, started through the companion startActivity with no extras.
 */
class SearchChatActivity : BaseLoadingActivity() {
    /**
     * Passed to the history view, to saveKeyword and to the history loader, so keywords saved here
     * are read back under the same value.
     */
    private val sourceType = 48
    /**
     * Last trimmed search text. A contact tap replaces it with that friend's alias, and
     * RecordsAdapter highlights whatever it holds when a row is bound.
     */
    private var keyword: String = ""
    private lateinit var history: FriendHistorySearchView

    /**
     * The contacts and records sections are each hidden whenever their list is empty.
     */
    private lateinit var contactContainer: View
    private lateinit var recordsContainer: View

    private lateinit var contactAdapter: ContactsAdapter
    private lateinit var recordAdapter: RecordsAdapter

    override fun getLayoutId() = PresentationR.layout.activity_chat_search

    override fun initView() {
        val cancel = findViewById<TextView>(R.id.bt_house_cancel)
        history = findViewById<FriendHistorySearchView>(R.id.history_search)
        history.sourceType = sourceType

        contactContainer = findViewById(R.id.search_contacts)
        recordsContainer = findViewById(R.id.search_records)

        val contactsResult = findViewById<RecyclerView>(R.id.rv_search_contacts)
        val recordsResult = findViewById<RecyclerView>(R.id.rv_search_records)

        // Passes false to the base-class touch handling switch before the lists are set up.
        setDispatchTouchHideSoftKeyboard(false)

        // The cancel button colour depends on Session.isDalvedor: the theme colour when true,
        // white otherwise.
        if (Session.isDalvedor) {
            cancel.setTextColor(ContextCompat.getColor(this, OptimizeR.color.theme_color))
        } else {
            cancel.setTextColor(Color.WHITE)
        }

        contactAdapter = ContactsAdapter()
        contactsResult.adapter = contactAdapter
        contactsResult.setHasFixedSize(true)
        contactsResult.isNestedScrollingEnabled = false

        recordAdapter = RecordsAdapter()
        recordsResult.adapter = recordAdapter
        recordsResult.setHasFixedSize(true)
        recordsResult.isNestedScrollingEnabled = false

        // A null item or null id ends the click. A person with no local friend row goes through
        // addFriend. Otherwise the friend's alias becomes the keyword and is saved to history
        // before the chat opens.
        contactAdapter.setOnItemClickListener { _, _, position ->
            val friendInfo = contactAdapter.getItem(position)
            val pkUserFriend = friendInfo?.pkUserFriend ?: return@setOnItemClickListener
            val chatItem = ChatItem.getFriendFromDB(pkUserFriend)
            if (chatItem == null) {
                addFriend(pkUserFriend)
            } else {
                keyword = chatItem.UserNameAlias
                FriendHistorySearchView.saveKeyword(
                    keyword,
                    sourceType
                )
                MessageFragment.clickFriendToChat(
                    this@SearchChatActivity,
                    null,
                    "",
                    chatItem
                )
            }
        }

        // Unlike a contact tap, a record tap saves the typed keyword unchanged to history.
        recordAdapter.setOnItemClickListener { _, _, position ->
            val recordInfo = recordAdapter.getItem(position)
            val pkUserFriend = recordInfo?.pkUserFriend ?: return@setOnItemClickListener
            val chatItem = ChatItem.getFriendFromDB(pkUserFriend)
            if (chatItem == null) {
                addFriend(pkUserFriend)
            } else {
                FriendHistorySearchView.saveKeyword(
                    keyword,
                    sourceType
                )
                MessageFragment.clickFriendToChat(
                    this@SearchChatActivity,
                    null,
                    "",
                    chatItem
                )
            }
        }

        // The keyword is still empty at this point, so the screen opens on the saved history.
        getHistorySearchRecordsData()

        // Posts to a Handler on the current thread, which shows the keyboard on the keyword field
        // 200 ms after initView.
        Handler().postDelayed({
            KeyBoardUtils.showSoftKeyboard(
                this@SearchChatActivity,
                findViewById<EditText>(R.id.mEtKeyword)
            )
        }, 200)
    }

    /**
     * Approves a friend request between the current user and pkUserFriend. The first doOnNext sits
     * before compose(RxKtSchedulers.transform(this)), so the friend pool is refreshed before the
     * later steps run. The chat opens only if the friend can then be read from the local database.
     */
    private fun addFriend(pkUserFriend: String) {
        getChatMessageApi().approveFriendRequest(Session.getPKUser(), pkUserFriend)
            .doOnNext { ChatUserPool.updateFriendsSync() }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // Only an ok response posts Event4LoadNewMessage, but the local lookup below runs
                // either way.
                if (it.isOk) {
                    EventBus.getDefault().post(Event4LoadNewMessage())
                }

                val chatItem = ChatItem.getFriendFromDB(pkUserFriend)
                // A missing friend row or a null alias throws here. Rx turns that throw into an
                // error, so doOnError shows the toast, the same as when the request itself fails.
                if (chatItem?.UserNameAlias == null) {
                    throw RuntimeException("本地没有该好友")
                } else {
                    keyword = chatItem.UserNameAlias
                    FriendHistorySearchView.saveKeyword(
                        keyword,
                        sourceType
                    )
                    MessageFragment.clickFriendToChat(
                        this@SearchChatActivity,
                        null,
                        "",
                        chatItem
                    )
                }
            }
            .doOnError {
                ToastUtils.showShortMsg(this@SearchChatActivity, "该用户无法聊天")
            }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * The clear button only empties the field. It does not call dealKeyWord itself.
     */
    override fun initEvent() {
        findViewById<ImageView>(R.id.mIvContentDelete).setOnClickListener {
            findViewById<EditText>(
                R.id.mEtKeyword
            ).setText("")
        }

        // 文本框搜索事件
        val keywordInput = findViewById<EditText>(R.id.mEtKeyword)
        // Returns true for every editor action, consuming them all; only the search action starts
        // a query.
        keywordInput.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                dealKeyWord()
            }
            true
        }
        // Gaining focus calls cancelDelete on the history view.
        keywordInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                findViewById<FriendHistorySearchView>(
                    R.id.history_search
                ).cancelDelete()
            }
        }

        // Typing also reaches dealKeyWord through the debounceInput extension, so the search key
        // and typing can both start a query.
        keywordInput.debounceInput { dealKeyWord() }

        findViewById<TextView>(R.id.bt_house_cancel).setOnClickListener {
            finish()
        }

        // A tapped history entry fills the field, moves the cursor to its end and searches at
        // once.
        history.itemClickListener = {
            findViewById<EditText>(R.id.mEtKeyword).setText(it)
            findViewById<EditText>(R.id.mEtKeyword).setSelection(
                findViewById<EditText>(R.id.mEtKeyword).text.length
            )
            dealKeyWord()
        }
    }

    /**
     * The text is trimmed first, so "  abc " searches for "abc" and an all-space entry counts as
     * empty. An empty keyword hides both result sections and reloads history. Otherwise the
     * database query runs inside Observable.fromCallable, and its two lists are applied in
     * doOnNext.
     */
    private fun dealKeyWord() {
        keyword = findViewById<EditText>(R.id.mEtKeyword).text.toString().trim()
        if (TextUtils.isEmpty(keyword)) {
            findViewById<ImageView>(R.id.mIvContentDelete).visibility = View.GONE
            contactContainer.visibility = View.GONE
            recordsContainer.visibility = View.GONE
            getHistorySearchRecordsData()
        } else {
            findViewById<ImageView>(R.id.mIvContentDelete).visibility = View.VISIBLE
            history.visibility = View.GONE

            Observable.fromCallable {
                queryKeyword(keyword)
            }.compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    handleUserAndRecord(it.first, it.second)
                }
                .subscribe(RxKtSchedulers.observable)
        }
    }

    /**
     * Each section is shown only when its list is non-empty. An empty list hides its section
     * without clearing the adapter's old data. The empty-result view shows only when both lists
     * are empty.
     */
    private fun handleUserAndRecord(users: List<Contact>, records: List<Records>) {
        if (users.isNotEmpty()) {
            contactContainer.visibility = View.VISIBLE
            contactAdapter.setNewData(users)
        } else {
            contactContainer.visibility = View.GONE
        }

        if (records.isNotEmpty()) {
            recordsContainer.visibility = View.VISIBLE
            recordAdapter.setNewData(records)
        } else {
            recordsContainer.visibility = View.GONE
        }

        if (users.isEmpty() && records.isEmpty()) {
            findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility = View.GONE
        }
    }

    /**
     * SQLiteManager.turnKeyword converts the keyword first. If the result is empty, all three
     * searches are skipped and both lists come back empty. The result pairs the sorted, enriched
     * contacts (first) with the records (second).
     */
    private fun queryKeyword(keyword: String): BinaryValues<List<Contact>, ArrayList<Records>> {
        val mKeyword = SQLiteManager.turnKeyword(keyword)
        val contactData = mutableListOf<Contact>()
        val recordData = arrayListOf<Records>()

        if (mKeyword.isNotEmpty()) {
            val pkUser = Session.getPKUser()
            val friendsDao = SQLiteManager.daoSession.snsUsersDao
            val conversationDao = SQLiteManager.daoSession.snsUserFriendsDao

            // Friends of the current user whose phone, name, alias or contact phone matches. Users
            // with a fixed excluded name, a fixed name suffix, a fixed role id, or the current
            // user's own id are removed. The IS NULL checks keep rows with no UserModel match. The
            // WHERE on sf.PKUser drops rows without a friend row, so that left join behaves like
            // an inner join.
            val sql0 = """
                select s.*, sf.* from SNSUsers s
                left join SNSUserFriends sf on s.PKUser=sf.PKUserFriend
                left join UserModel u on s.PKUser=u.PKUser
                where sf.PKUser='$pkUser' 
                and (u.UserName is NULL or u.UserName!='网站委托') 
                and (u.UserName is NULL or u.UserName NOT LIKE '%%(删)') 
                and (u.PKDalvedorRole is NULL or u.PKDalvedorRole != 'de835976-e226-434e-91d8-1c19481c5abc') 
                and (u.PKUser is NULL or u.PKUser!='$pkUser')
                and
                (s.Cellphone like '%%$mKeyword%%'
                or s.UserName like '%%$mKeyword%%'
                or sf.UserNameAlias like '%%$mKeyword%%'
                or u.ContactCellphone like '%%$mKeyword%%')
            """

            // select s.*, sf.* puts the SNSUsers columns first. The user entity is therefore read
            // from column 0, and the friend entity from the column after them. For example, with N
            // user properties, the friend columns start at index N.
            SQLiteManager.rawQuery(sql0).use { cursor ->
                while (cursor.moveToNext()) {
                    val user = friendsDao.readEntity(cursor, 0)
                    val friend = conversationDao.readEntity(cursor, friendsDao.properties.size)
                    contactData.add(
                        Contact(
                            user.pkUser,
                            user.userName ?: "",
                            friend.UserNameAlias ?: "",
                            user.headFolder
                        )
                    )
                }
            }

            // Same-company users matched on name or any phone column. There are no IS NULL checks
            // here, so a row whose UserName or PKDalvedorRole is NULL fails those comparisons and
            // is left out.
            val pkCompany = Session.getPKCompany()
            val sql1 = """
                select u.PKUser,u.UserName,u.PhotoPath from UserModel u where u.PKCompany='$pkCompany' 
                and (
                    u.UserName like '%%$mKeyword%%'
                    or u.Cellphone like '%%$mKeyword%%'
                    or ContactCellphone like '%%$mKeyword%%'
                    or Telephone like '%%$mKeyword%%'
                )
                and u.UserName!='网站委托' 
                and u.UserName NOT LIKE '%%(删)' 
                and u.PKDalvedorRole != 'de835976-e226-434e-91d8-1c19481c5abc'
                and u.PKUser!='$pkUser'
            """
            SQLiteManager.rawQuery(sql1).use { cursor ->
                while (cursor.moveToNext()) {
                    // Column 1 fills both name and alias, so the adapter shows such a colleague's
                    // plain name without an alias.
                    val contact =
                        Contact(cursor.getString(0), cursor.getString(1), cursor.getString(1), cursor.getString(2))
                    // contains relies on Contact.equals, which compares only pkUserFriend. A
                    // colleague already found as a friend keeps the friend entry and its alias.
                    if (!contactData.contains(contact)) {
                        contactData.add(contact)
                    }
                }
            }

            // When VipAccountHelper.isWzOpen() is false, contacts whose name equals one fixed name
            // are removed. Removal goes through the iterator, so the list is not modified behind
            // it.
            if (!VipAccountHelper.isWzOpen()) {
                val iterator = contactData.iterator()
                while (iterator.hasNext()) {
                    val contact = iterator.next()
                    if (TextUtils.equals(contact.name, "微站助手")) {
                        iterator.remove()
                    }
                }
            }
            // Sorts by Contact.compareTo, which orders by the first-spelling form of each name.
            contactData.sort()

            // The inner query groups, per counterpart, the type-1 messages between them and the
            // current user whose preview matches. It yields a count and the latest timestamp. The
            // outer join fetches the preview of the message at that timestamp, and rows are
            // ordered newest conversation first.
            val sql = """
                select a.PKUser,a.HeadFolder,a.UserName,a.Cellphone,a.total,cm2.preview
                from (
                    select su.PKUser,su.HeadFolder,su.UserName,su.Cellphone,count(*) as total,max(cm1.timestamp) as maxtime
                    from SNSUsers su
                    inner join ChatMessage cm1 
                    on ((userFrom=su.PKUser AND userTo='$pkUser') or (userFrom='$pkUser' AND userTo=su.PKUser))
                    and cm1.type=1
                    and cm1.preview like '%%$mKeyword%%'
                    group by su.PKUser
                ) a
                inner join ChatMessage cm2 
                on cm2.timestamp=a.maxtime 
                and ((userFrom=a.PKUser AND userTo='$pkUser') or (userFrom='$pkUser' AND userTo=a.PKUser))
                order by a.maxtime DESC
            """

            // Columns are looked up by name. Inside this loop, the local pkUser shadows the
            // current user's id declared above.
            SQLiteManager.rawQuery(sql).use { cursor ->
                while (cursor.moveToNext()) {
                    val pkUser = cursor.getString(cursor.getColumnIndex("PKUser"))
                    val headFolder = cursor.getString(cursor.getColumnIndex("HeadFolder"))
                    val userName = cursor.getString(cursor.getColumnIndex("UserName"))
                    val cellphone = cursor.getString(cursor.getColumnIndex("Cellphone"))
                    val msgCount = cursor.getInt(cursor.getColumnIndex("total"))
                    val lastMsgPreview = cursor.getString(cursor.getColumnIndex("preview"))
                    recordData.add(Records(pkUser, headFolder, userName, cellphone, msgCount, lastMsgPreview))
                }
            }
        }

        // For every contact, reads role, department key, region and group from UserModel, then the
        // department name from CompanyDepartments. A missing row leaves the empty-string defaults.
        // apply changes the contact in place and returns it, so final holds the same objects.
        val final = contactData.map {
            val sql2 = "SELECT RoleName,PKCompanyDepartment,RegionName,GroupName FROM UserModel WHERE PKUser='%s'".format(
                it.pkUserFriend
            )
            var roleName = ""
            var regionName = ""
            var groupName = ""
            var companyDepartmentName = ""
            SQLiteManager.rawQuery(sql2).use {
                if (it.moveToFirst()) {
                    roleName = it.getString(0) ?: ""
                    val pkCompanyDepartment = it.getString(1)
                    regionName = it.getString(2) ?: ""
                    groupName = it.getString(3) ?: ""
                    val s =
                        "SELECT DepartmentName FROM CompanyDepartments WHERE PKCompanyDepartment='%s'".format(
                            pkCompanyDepartment
                        )
                    SQLiteManager
                        .rawQuery(s).use { cursor ->
                            if (cursor.moveToNext()) {
                                companyDepartmentName = cursor.getString(0)
                            }
                        }
                }
            }
            it.apply {
                role = roleName
                this.regionName = regionName
                departmentName = companyDepartmentName
                this.groupName = groupName
            }
        }
        return BinaryValues(final, recordData)
    }

    /**
     * Loads the saved history in Observable.fromCallable. A non-empty list replaces the empty view
     * with the history. An empty list resets the screen to the empty state, but only while the
     * keyword is still empty, so a search started in the meantime is left alone.
     */
    private fun getHistorySearchRecordsData() {
        Observable.fromCallable { FriendHistorySearchView.getHistorySearchRecordsByLocalDB(sourceType) }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { data ->
                if (data.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility = View.GONE
                    history.visibility = View.VISIBLE
                    history.setHistorySearchRecordsData(data)
                } else if (TextUtils.isEmpty(keyword)) {
                    handleUserAndRecord(arrayListOf(), arrayListOf())
                }
            }
            .doOnError { throwable ->
                ToastUtils.showShortMsg(this, "获取历史记录出错：" + throwable.message)
            }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * The history view and the empty-result view are shown as opposites: history only for a
     * non-null, non-empty list.
     */
    fun checkHistoryList(historyList: List<KeywordHistoryEntity>?) {
        history.visibility = if (historyList.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility = if (historyList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Equality and hashCode use only pkUserFriend, so two entries with the same id match even if
     * their other fields differ. compareTo orders by name instead.
     */
    private data class Contact constructor(
        val pkUserFriend: String = "",
        var name: String = "",
        var alias: String = "",
        var avatarPath: String = "",
        var role: String = "",
        var regionName: String = "",
        var departmentName: String = "",
        var groupName: String = ""
    ) : Comparable<Contact> {
        /**
         * If converting a name throws, the pair is treated as equal rather than failing the sort.
         */
        override fun compareTo(other: Contact) = try {
            AvatarUtils.converterToFirstSpell(this.name)
                .compareTo(AvatarUtils.converterToFirstSpell(other.name))
        } catch (ex: Exception) {
            ex.printStackTrace()
            0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Contact

            if (pkUserFriend != other.pkUserFriend) return false

            return true
        }

        override fun hashCode(): Int {
            return pkUserFriend.hashCode()
        }
    }

    /**
     * One conversation row: its counterpart, the number of matching messages, and the preview of
     * the latest message.
     */
    private data class Records(
        val pkUserFriend: String,
        val avatar: String,
        val userName: String,
        val cellphone: String,
        val msgCount: Int,
        val lastMsgPreview: String
    )

    /**
     * Shows the name, role and position, and the separator on every row except the last. Avatars
     * for two fixed names use bundled drawables chosen by Session.isDalvedor; all other names load
     * avatarPath.
     */
    private inner class ContactsAdapter : BaseQuickAdapter<Contact, BaseViewHolder>(PresentationR.layout.item_chat_search_contact) {
        override fun convert(helper: BaseViewHolder, item: Contact) {
            item.run {
                val userName = name
                var handleName: Spannable = SpannableString(userName)
                val newName = alias
                // When the alias differs from a non-empty name, the row shows alias(name) with the
                // bracketed part in gray. For example, alias "Bo" and name "Bob" give "Bo(Bob)",
                // gray from index 2 to 7. With an empty name, the alias is shown alone; with equal
                // values, the name is shown.
                if (!TextUtils.equals(userName, newName)) {
                    if (!TextUtils.isEmpty(userName)) {
                        handleName = SpannableString("$newName($userName)")
                        handleName.setSpan(
                            ForegroundColorSpan(Color.GRAY),
                            newName.length,
                            handleName.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        handleName = SpannableString(newName)
                    }
                }

                helper.getView<TextView>(PresentationR.id.iv_chat_search_name).text = handleName
                helper.getView<TextView>(PresentationR.id.tvRole).text = item.role
                helper.getView<TextView>(PresentationR.id.tvPosition).text = getPosition(item)

                helper.setVisible(DynamicR.id.line, helper.adapterPosition != data.size - 1)

                if (userName == "系统消息") {
                    helper.getView<ImageView>(PresentationR.id.iv_chat_search_avatar).setImageResource(
                        if (Session.isDalvedor)
                            PresentationR.drawable.message_server
                        else
                            PresentationR.drawable.title_message_server
                    )
                } else if (userName == "微站助手") {
                    helper.getView<ImageView>(PresentationR.id.iv_chat_search_avatar).setImageResource(
                        if (Session.isDalvedor)
                            PresentationR.drawable.ic_assistant_chat
                        else
                            PresentationR.drawable.ic_assistant_no_dalvedor
                    )
                } else {
                    ImageUtil.loadHeadImageWitUrl(
                        helper.getView(PresentationR.id.iv_chat_search_avatar),
                        avatarPath
                    )
                }
            }
        }

        /**
         * Region appears only when EnableRegion is set and group only when EnableGroup is set. The
         * department and group names go through getFullName, and the three parts are joined by
         * flattenWith with " - ".
         */
        fun getPosition(entity: Contact): String {
            val companySettings = CompanySettings.getInstance()

            val regionName: String = if (companySettings.EnableRegion) entity.regionName else ""
            val fullName: String = entity.departmentName.getFullName(MyColleagueActivity.UIStyle.Company)
            val groupName: String = if (companySettings.EnableGroup) entity.groupName.getFullName(MyColleagueActivity.UIStyle.Department) else ""

            return arrayOf(
                regionName,
                fullName,
                groupName
            ).flattenWith(" - ")
        }
    }

    private inner class RecordsAdapter : BaseQuickAdapter<Records, BaseViewHolder>(PresentationR.layout.item_chat_search_records) {
        override fun convert(helper: BaseViewHolder, item: Records) {
            item.run {
                helper.getView<TextView>(PresentationR.id.iv_chat_search_name).text = userName
                ImageUtil.loadHeadImageWitUrl(helper.getView(PresentationR.id.iv_chat_search_avatar), avatar)
                helper.getView<TextView>(PresentationR.id.chat_search_content).text = getSpannableText(item)
                helper.setVisible(DynamicR.id.line, helper.adapterPosition != data.size - 1)
            }
        }

        /**
         * With exactly one match, the preview is shown with the first case-insensitive occurrence
         * of keyword coloured. For example, preview "Hello World" and keyword "world" give start
         * 6, coloured 6 to 11. With several matches, it builds a count sentence around the quoted
         * keyword and colours the first case-sensitive occurrence of keyword in that text.
         */
        private fun getSpannableText(records: Records): SpannableString {
            if (records.msgCount == 1) {
                val start: Int = records.lastMsgPreview.lowercase(Locale.getDefault()).indexOf(
                    keyword.lowercase(Locale.getDefault())
                )
                val sp = SpannableString(records.lastMsgPreview)
                if (start >= 0) {
                    sp.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor("#0F8CFF")
                        ), start, start + keyword.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                return sp
            } else {
                val sp = SpannableString(
                    records.msgCount.toString() + "条与\"" + keyword + "\"相关聊天记录"
                )
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#0F8CFF"))
                val search = sp.indexOf(keyword)
                sp.setSpan(foregroundColorSpan, search, search + keyword.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                return sp
            }
        }
    }

    companion object {
        /**
         * Builds a plain intent with no extras or flags and starts it from the given context.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, SearchChatActivity::class.java)
            context.startActivity(intent)
        }
    }
}
