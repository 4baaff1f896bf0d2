/*
 * Lets the user choose a community keyword. An empty field shows up to 20 past keywords stored for
 * the current city, user and searchType, while typed text lists up to 10 matching communities from
 * local SQLite tables. initView must run first: it injects keyword and searchType from the
 * launching intent and builds both adapters that later queries fill. Every text change goes
 * through displayAvailableKeyword, which picks the history view or the match view. Choosing a
 * keyword, by a validated search or by tapping a list item, posts an IndividualSearchEvent on the
 * default EventBus and finishes the activity, so the result reaches subscribers rather than a
 * returned intent.
 */
package com.dalvedor.module.biz.find.individual

import android.database.Cursor
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.biz.find.R
import com.dalvedor.module.biz.find.individual.adapter.IndividualHistoryAdapter
import com.dalvedor.module.biz.find.individual.adapter.IndividualMatchAdapter
import com.dalvedor.module.biz.find.individual.event.IndividualSearchEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import java.util.ArrayList
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

class IndividualSearchActivity : BaseLoadingActivity(), IndividualHistoryAdapter.OnItemClickListener, IndividualMatchAdapter.OnItemClickListener {

    @JvmField
    var searchType = 0

    /**
     * Starting text for the search field, injected from the "keyword" extra. It stays empty when
     * the extra is absent.
     */
    @JvmField
    var keyword: String = ""

    private lateinit var mHistoryAdapter: IndividualHistoryAdapter
    private lateinit var mMatchAdapter: IndividualMatchAdapter

    override fun getLayoutId(): Int {
        return R.layout.module_find_activity_individual_search
    }

    override fun initView() {
        // Injection must come before keyword is read below, or the field would always start empty.
        ARouter.getInstance().inject(this)
        val mRvHistory = findViewById<RecyclerView>(R.id.mRvHistory)

        // History chips wrap left to right in rows.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        mRvHistory.layoutManager = flexboxLayoutManager
        mHistoryAdapter = IndividualHistoryAdapter()
        mHistoryAdapter.listener = this
        mRvHistory.adapter = mHistoryAdapter

        val mRvMatch = findViewById<RecyclerView>(R.id.mRvMatch)
        mRvMatch.layoutManager = LinearLayoutManager(this)
        mMatchAdapter = IndividualMatchAdapter()
        mMatchAdapter.listener = this
        mRvMatch.adapter = mMatchAdapter

        findViewById<EditText>(R.id.mEtSearch).setText(keyword)
        findViewById<EditText>(R.id.mEtSearch).setSelection(keyword.length)
        findViewById<ImageView>(R.id.mIvClean).visibility = if (TextUtils.isEmpty(keyword)) View.GONE else View.VISIBLE
        // Shows history for an empty keyword or matches otherwise, before any typing happens.
        displayAvailableKeyword(keyword)
    }

    override fun initEvent() {
        findViewById<EditText>(R.id.mEtSearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
            }
            // Returning false leaves the editor's default action handling in place.
            false
        }
        findViewById<EditText>(R.id.mEtSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Re-queries the database on each edit, so the visible list follows the current
                // text.
                displayAvailableKeyword(s.toString())
                findViewById<ImageView>(R.id.mIvClean).visibility = if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
            }
        })
        findViewById<TitleBar>(R.id.title_bar).setOnMenuClickListener { startSearch() }
        findViewById<TitleBar>(R.id.title_bar).setOnBackClickListener {
            val mKeyword: String = findViewById<EditText>(R.id.mEtSearch).text.toString().trim()
            if (TextUtils.isEmpty(mKeyword)) {
                EventBus.getDefault().post(IndividualSearchEvent(mKeyword))
            }
            finish()
        }
        findViewById<ImageView>(R.id.mIvSearchDelete).setOnClickListener {
            // History is cleared only from the dialog's positive button; both buttons dismiss it.
            AlertDialogFragment.newInstance(null, "确定要清除历史记录吗？", object : AlertDialogFragment.OnButtonClickListener {
                override fun onPositiveClick(dialog: AlertDialogFragment) {
                    clearKeyWordsHistory()
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: AlertDialogFragment) {
                    dialog.dismiss()
                }
            }).show(supportFragmentManager, "simple_alert_dialog")
        }

        // Clearing the text fires afterTextChanged, which switches back to history and hides this
        // button.
        findViewById<ImageView>(R.id.mIvClean).setOnClickListener { findViewById<EditText>(R.id.mEtSearch).text.clear() }
    }

    private fun startSearch() {
        TrackUtil.add(104)
        val mKeyword: String = findViewById<EditText>(R.id.mEtSearch).text.toString().trim()
        // Checks run in order: length 1 is rejected first, then length over 10, then all-digit
        // text. "[0-9]*" also matches the empty string, so a blank field gets the warning. For
        // example, "a" is too short, "12" is all digits, and "12a" is posted.
        val pattern = Pattern.compile("[0-9]*")
        when {
            mKeyword.length == 1 -> ToastUtils.showShortMsg(this, "关键字长度不足")
            mKeyword.length > 10 -> ToastUtils.showShortMsg(this, "关键字长度过长")
            pattern.matcher(mKeyword).matches() -> ToastUtils.showWarnMsg(this, "请输入有意义的小区名")
            else -> {
                // Only a keyword that passes all checks closes the screen.
                EventBus.getDefault().post(IndividualSearchEvent(mKeyword))
                finish()
            }
        }
    }

    private fun displayAvailableKeyword(currentKeyword: String) {
        when {
            currentKeyword.isEmpty() -> displayHistoryKeywords()
            else -> displayAvailableCommunities(currentKeyword)
        }
    }

    private fun displayHistoryKeywords() {
        // Reads the newest 20 keywords for this city, user and searchType; LIMIT 0,20 skips none
        // and caps the result at 20.
        val sql = String.format("SELECT Keyword,QueryTime FROM VipHouseKeywordHistory WHERE PKCity=%s AND PKUser='%s' AND SearchType='%s' ORDER BY QueryTime DESC LIMIT 0,20",
                Session.getPkCityHex(), Session.getPKUser(), searchType)
        val cursor = SQLiteManager.rawQuery(sql)
        val keywords = ArrayList<String>()
        var lastQueryTime: Long = 0
        while (cursor.moveToNext()) {
            val item: String = cursor.getString(0)
            keywords.add(item)
            // After the loop this holds the QueryTime of the oldest row returned.
            lastQueryTime = cursor.getLong(1)
        }
        cursor.close()
        // When the cap is reached, older rows in the same scope are deleted. For example, with 25
        // stored keywords of distinct times, the query returns the newest 20 and the delete drops
        // the other 5. Rows sharing the oldest returned time stay.
        if (keywords.size >= 20) {
            val deleteSql = String.format("DELETE FROM VipHouseKeywordHistory WHERE QueryTime<%s AND PKCity=%s AND PKUser='%s' AND SearchType='%s'", lastQueryTime.toString(), Session.getPkCityHex(), Session.getPKUser(), searchType)
            SQLiteManager.execSQL(deleteSql)
        }
        mHistoryAdapter.setData(keywords)
        // History mode hides the match list, and the empty view shows only when no keyword was
        // loaded.
        findViewById<RecyclerView>(R.id.mRvMatch).visibility = View.GONE
        findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility = if (mHistoryAdapter.list.size > 0) View.GONE else View.VISIBLE
    }

    private fun displayAvailableCommunities(preKeyword: String) {
        // Single quotes are removed because the text is placed inside quoted SQL literals.
        val keyword = preKeyword.replace("'", "")
        val keywords: MutableList<String> = ArrayList()
        // In String.format, %% yields a literal %, so "ab" becomes like '%ab%'. This gives a
        // substring match on pinyin, pinyin abbreviation or name.
        val selectKey = String.format("WHERE c.CommunityPinyin like '%%%s%%' OR c.CommunityPinyinAbbr like '%%%s%%' OR ", keyword, keyword)
        val whereKey = String.format("c.Community like '%%%s%%'", keyword)
        // The join keeps only communities that have a matching Blocks row. DISTINCT drops names
        // repeated across several blocks, and results are ordered by pinyin and capped at 10.
        val query = "SELECT DISTINCT c.Community,c.CommunityPinyin FROM Communities c JOIN Blocks b on c.PKBlock=b.PKBlock $selectKey$whereKey ORDER BY c.CommunityPinyin LIMIT 0,10"
        val cursor: Cursor = SQLiteManager.rawQuery(query)
        while (cursor.moveToNext()) {
            val item: String = cursor.getString(cursor.getColumnIndex("Community"))
            keywords.add(item)
        }
        cursor.close()
        // The adapter receives the quote-stripped keyword, not the raw text.
        mMatchAdapter.setData(keywords, keyword)
        findViewById<RecyclerView>(R.id.mRvMatch).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility = if (keywords.size > 0) View.GONE else View.VISIBLE
    }

    /**
     * Deletes all history for the current city, user and searchType, then empties the chips and
     * shows the empty view directly instead of re-querying.
     */
    internal fun clearKeyWordsHistory() {
        val sql = String.format("DELETE FROM VipHouseKeywordHistory WHERE PKCity=%s AND PKUser='%s' AND SearchType='%s'", Session.getPkCityHex(), Session.getPKUser(), searchType)
        SQLiteManager.execSQL(sql)
        mHistoryAdapter.clear()
        findViewById<LinearLayout>(R.id.mLlResultEmpty).visibility = View.VISIBLE
    }

    /**
     * Both adapter callbacks behave the same way: the tapped text is posted without startSearch's
     * length or digit checks, and then the screen closes.
     */
    override fun onItemClickListener(content: String) {
        EventBus.getDefault().post(IndividualSearchEvent(content))
        finish()
    }

    override fun onItemClick(content: String) {
        EventBus.getDefault().post(IndividualSearchEvent(content))
        finish()
    }

}
