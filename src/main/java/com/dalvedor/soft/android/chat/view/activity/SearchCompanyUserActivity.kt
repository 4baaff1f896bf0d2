/*
 * Runs a search of colleagues in the current user's company, read from the local database, with a
 * saved keyword history shown while the search box is empty. initView wires the list and shows
 * past keywords, and initEvent turns typing, the IME search key and history taps into calls to
 * dealKeyWord. dealKeyWord runs queryKeyword inside an Rx pipeline and toggles the result list or
 * the empty view. Tapping a result saves its name as a keyword. It then opens the user's details
 * if they are already a local friend, or approves them as a friend through addFriend and then
 * opens a chat.
 */
package com.dalvedor.soft.android.chat.view.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.chat.ChatUserPool
import com.dalvedor.module.biz.message.chat.chatMessageApi
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.ChatItem
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage
import com.dalvedor.module.sdk.extensions.addAfterTextChangedListener
import com.dalvedor.module.sdk.extensions.debounceInput
import com.dalvedor.module.sdk.extensions.flattenWith
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.KeyBoardUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.chat.colleague.MyColleagueActivity
import com.dalvedor.soft.android.chat.colleague.getFullName
import com.dalvedor.soft.android.chat.view.fragment.MessageFragment
import com.dalvedor.soft.android.presentation.R
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class SearchCompanyUserActivity : BaseLoadingActivity() {
    /**
     * Overwritten by each search, by a tapped result (its user name) and by addFriend (the
     * friend's alias), so it holds whichever of these ran last.
     */
    private var keyword = ""
    private lateinit var history: FriendHistorySearchView
    private lateinit var contactContainer: View
    private lateinit var contactAdapter: ContactsAdapter

    // Keyword history source id for the company user search
    private val sourceType = 49

    override fun initView() {
        history = findViewById(R.id.history_search)
        history.sourceType = sourceType
        contactContainer = findViewById<RelativeLayout>(R.id.search_contacts)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_search_contacts)
        contactAdapter = ContactsAdapter()
        recyclerView.adapter = contactAdapter
        recyclerView.isNestedScrollingEnabled = false
        // The click position indexes the adapter's current data, so it stays valid only until the
        // next setNewData replaces the list.
        contactAdapter.setOnItemClickListener { _, _, position ->
            val userModelEntity = contactAdapter.data[position] as UserModelEntity
            keyword = userModelEntity.userName
            FriendHistorySearchView.saveKeyword(keyword, sourceType)

            // The local friend table decides the branch: a null lookup means the user is not yet a
            // friend, so the request is approved before chatting.
            if (ChatItem.getFriendFromDB(userModelEntity.pkUser) == null) {
                addFriend(userModelEntity.pkUser)
            } else {
                ChatActivity.enterUserDetail(this, userModelEntity.pkUser, null, false)
            }
        }
        getHistorySearchRecordsData()
        // Showing the keyboard is posted 200 ms later rather than called directly during initView.
        Handler().postDelayed({
            KeyBoardUtils.showSoftKeyboard(this, findViewById<EditText>(R.id.mEtKeyword))
        }, 200)
    }

    /**
     * The friend list is refreshed before the local lookup below, so that a just-approved friend
     * can be found. If the lookup still returns null, the thrown RuntimeException travels down the
     * stream and reaches the doOnError toast.
     */
    private fun addFriend(pkUserFriend: String) = chatMessageApi.approveFriendRequest(Session.getPKUser(), pkUserFriend)
        .doOnNext { ChatUserPool.updateFriendsSync() }
        .compose(RxKtSchedulers.transform(this))
        .doOnNext {
            // Only the event post depends on isOk; the lookup and the chat still run when the
            // response is not ok.
            if (it.isOk) EventBus.getDefault().post(Event4LoadNewMessage())
            val item = ChatItem.getFriendFromDB(pkUserFriend)
            keyword = item?.UserNameAlias ?: throw RuntimeException("本地没有该好友")
            FriendHistorySearchView.saveKeyword(keyword, sourceType)
            MessageFragment.clickFriendToChat(this, null, "", item)
        }
        .doOnError{ToastUtils.showShortMsg(this, "该用户无法聊天")}
        .subscribe(RxKtSchedulers.getObservable())

    override fun getLayoutId(): Int = R.layout.activity_search_user_model


    override fun initEvent() {
        findViewById<ImageView>(R.id.mIvContentDelete).setOnClickListener { findViewById<EditText>(R.id.mEtKeyword).setText("") }
        val editText = findViewById<EditText>(R.id.mEtKeyword)
        // The listener returns true for every action, so non-search IME actions are consumed as
        // well and do nothing.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) dealKeyWord()
            true
        }
        // Focusing the box cancels any pending delete state in the history view.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                findViewById<FriendHistorySearchView>(R.id.history_search).cancelDelete()
            }
        }
        // Clearing the text hides the clear icon and the results, then reloads the history.
        // Results are not cleared here, because dealKeyWord ignores empty input.
        editText.addAfterTextChangedListener {
            if (TextUtils.isEmpty(it)) {
                findViewById<ImageView>(R.id.mIvContentDelete).visibility = View.GONE
                contactContainer.visibility = View.GONE
                getHistorySearchRecordsData()
            } else
                findViewById<ImageView>(R.id.mIvContentDelete).visibility = View.VISIBLE
        }
        // Typing also reaches dealKeyWord through the debounce helper, so a search can be
        // triggered both here and by the IME search key.
        editText.debounceInput {
            dealKeyWord()
        }
        findViewById<TextView>(R.id.bt_house_cancel).setOnClickListener { finish() }
        // Tapping a history entry fills the box, moves the cursor to the end and searches at once,
        // without waiting for the debounce.
        history.itemClickListener = {
            findViewById<EditText>(R.id.mEtKeyword).setText(it)
            findViewById<EditText>(R.id.mEtKeyword).let { et ->
                et.setSelection(et.text.length)
            }
            dealKeyWord()
        }

    }

    /**
     * Trimmed input is searched; blank or all-space input returns early, leaving the current views
     * as they are.
     */
    private fun dealKeyWord() {
        keyword = findViewById<EditText>(R.id.mEtKeyword).text.toString().trim()
        if (TextUtils.isEmpty(keyword))
            return
        history.visibility = View.GONE
        // fromCallable defers queryKeyword until subscription, so the SQL runs on whatever thread
        // the transform selects, not inside this call.
        Observable.fromCallable {
            queryKeyword(keyword)
        }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // A non-empty list replaces the adapter data. An empty list only hides the
                // container and keeps the old rows in the adapter.
                if (it.isNotEmpty()) {
                    contactContainer.visibility = View.VISIBLE
                    contactAdapter.setNewData(it)
                } else {
                    contactContainer.visibility = View.GONE
                }

                findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility =
                    if (it.isEmpty()) View.VISIBLE else View.GONE
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * Returns an empty list when turnKeyword yields an empty string. Otherwise it returns matching
     * users of the current company, sorted by UserPinyin, each with its department name filled in
     * where one is found.
     */
    private fun queryKeyword(
        keyword: String
    ): MutableList<UserModelEntity> {
        val words: String = SQLiteManager.turnKeyword(keyword)
        val list = ArrayList<UserModelEntity>()
        if (words.isNotEmpty()) {
            val currentPkCompany = Session.getPKCompany()
            // Users with this role are left out of the results
            val filterPkRole = "de835976-e226-434e-91d8-1c19481c5abc".toLowerCase()
            // Besides matching the keyword, the query excludes one fixed user name, names ending
            // with a fixed suffix, one role and the current user.
            val querySQL = "\n                select * from UserModel u\n                where (u.Telephone like ? \n                or u.Cellphone like ? \n                or u.ContactCellphone like ? \n                or u.UserName like ?)\n                and u.PKCompany=?\n                and u.UserName!='网站委托' \n                and u.UserName NOT LIKE '%%(删)'\n                and u.PKDalvedorRole != ?\n                and u.PKUser!=?\n                order by u.UserPinyin\n            "
            // In LIKE, % matches any run of characters and a doubled %% matches the same, so if
            // turnKeyword returns "138" a phone number such as "013800" matches.
            val likeWords = "%%$words%%"
            // The order must follow the placeholders: four LIKE patterns, then PKCompany, the
            // excluded role and the current PKUser.
            val queryArgs = arrayOf(
                likeWords,
                likeWords,
                likeWords,
                likeWords,
                "$currentPkCompany",
                filterPkRole,
                "${Session.getPKUser()}"
            )
            SQLiteManager.daoSession.database.rawQuery(querySQL, queryArgs)
                .use { cursor ->

                    while (cursor.moveToNext()) {
                        // Column offset 0 is used because select * returns the UserModel columns
                        // from the first position.
                        val user = SQLiteManager.daoSession.userModelEntityDao.readEntity(cursor, 0)
                        // One extra lookup runs per result row. When no department row exists,
                        // departmentName keeps the value readEntity gave it.
                        SQLiteManager.rawQuery(
                            String.format(
                                "SELECT DepartmentName FROM CompanyDepartments WHERE PKCompanyDepartment='%s'",
                                user.pkCompanyDepartment
                            )
                        ).use { departmentNameCursor ->
                            if (departmentNameCursor.moveToNext()) user.departmentName =
                                departmentNameCursor.getString(0)
                        }
                        list.add(user)
                    }
                }
        }
        return list
    }


    /**
     * The argument to just is evaluated immediately on the calling thread, so the history read
     * happens before the schedulers from transform apply.
     */
    private fun getHistorySearchRecordsData() {
        Observable.just(
            FriendHistorySearchView.getHistorySearchRecordsByLocalDB(sourceType)
        )
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // With no history, the empty view is shown but the history view's visibility is
                // left as it was.
                if (it.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility = View.GONE
                    history.visibility = View.VISIBLE
                    history.setHistorySearchRecordsData(it)
                } else {
                    findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility = View.VISIBLE
                }
            }
            .doOnError {
                ToastUtils.showShortMsg(
                    this,
                    "获取历史记录出错：${it.message}"
                )
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 检查是否历史记录里是否为空
     */
    fun checkHistoryList(historyList: List<KeywordHistoryEntity>?) {
        // Null and empty are treated alike: the history is hidden and the empty view is shown.
        history.visibility = if (historyList.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility =
            if (historyList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private inner class ContactsAdapter :
        BaseQuickAdapter<UserModelEntity, BaseViewHolder>(R.layout.item_chat_search_contact) {
        override fun convert(helper: BaseViewHolder, item: UserModelEntity) {
            helper.getView<TextView>(R.id.iv_chat_search_name).text = item.userName
          helper.getView<TextView>(R.id.tvRole).text = item.roleName
            helper.getView<TextView>(R.id.tvPosition).text = getPosition(item)
            // Hides the divider on the last row only, comparing the holder's adapter position with
            // the data size.
            helper.setVisible(com.dalvedor.dynamic.R.id.line, helper.adapterPosition != data.size - 1)

            ImageUtil.loadHeadImageWitUrl(
                helper.getView<ImageView>(R.id.iv_chat_search_avatar),
                item.photoPath
            )
        }

        /**
         * Builds the subtitle from region, full department name and full group name. Region and
         * group become empty strings when the company settings disable them, and flattenWith joins
         * the three parts with " - ".
         */
        fun getPosition(entity: UserModelEntity): String {
            val settings = CompanySettings.getInstance()
            return arrayOf(
                if (settings.EnableRegion) entity.regionName else "",
                entity.departmentName.getFullName(MyColleagueActivity.UIStyle.Company),
                if (!settings.EnableGroup) "" else entity.groupName.getFullName(MyColleagueActivity.UIStyle.Department)
            ).flattenWith(" - ")
        }
    }

    companion object {
        /**
         * Starts the screen without extras; all state is built in initView.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, SearchCompanyUserActivity::class.java)
            context.startActivity(intent)
        }
    }
}
