/*
 * Shows a three-page email list (inbox, work summary, sent) behind a tab bar, with a debounced
 * keyword box and a tag filter popup. The activity holds the shared filter state: mKeyword for the
 * keyword, tagId1 for the inbox and summary pages, and tagId2 for the sent page. A long enough
 * keyword, a filter pick, the clear button or an EventBus refresh calls resetData on the page that
 * fragmentIndex points to. The tag list loads when the views are built and again on a source-2
 * refresh event, and each load checks the stored tag ids against the new list.
 */
package com.dalvedor.module.biz.message.emaillist

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.emaildetail.entity.EmailRefreshEvent
import com.dalvedor.module.biz.message.emaillist.fragment.OAEmailReceiverFragment
import com.dalvedor.module.biz.message.emaillist.fragment.OAEmailSendedFragment
import com.dalvedor.module.biz.message.emaillist.fragment.Refreshable
import com.dalvedor.module.biz.message.emaillist.interfaces.OAFilterResultListener
import com.dalvedor.module.biz.message.emaillist.itemselected.EmailTagFilterPopupWindow
import com.dalvedor.module.biz.message.emaillist.itemselected.OAListItem
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.NoScrollViewPager
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.jakewharton.rxbinding3.widget.textChanges
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class OAEmailListActivity : BaseLoadingActivity(), EmailTagFilterPopupWindow.OnItemClickListener {
    /**
     * Order matches the tabs: 0 inbox, 1 work summary, 2 sent. fragmentIndex,
     * tabLayout.currentIndex and the pager position all index into this list.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private var oaEmailReceiveFragment = OAEmailReceiverFragment()

    /**
     * Same class as the inbox page, so only its position at index 1 tells it apart.
     */
    private var oaEmailSummaryFragment = OAEmailReceiverFragment()

    private var oaEmailSendedFragment = OAEmailSendedFragment()

    private lateinit var vpOaEmailList: NoScrollViewPager

    lateinit var tabLayout: TabLayout

    private lateinit var ivTagSort: ImageView

    private var emailTagFilterPopupWindow: EmailTagFilterPopupWindow? = null

    // 标题页位置
    var fragmentIndex: Int = 0

    /**
     * Tag chosen on the inbox or work-summary page, with 0 meaning none; both pages share it.
     */
    var tagId1 = 0

    /**
     * Tag chosen on the sent page, with 0 meaning none.
     */
    var tagId2 = 0

    private var mOnFilterResultListener: OAFilterResultListener? = null

    /**
     * Set only when the box holds at least two characters; a tab switch, the clear button or an
     * emptied box resets it.
     */
    var mKeyword = ""
    /**
     * Value of the popup tag titled like the summary tab; tabClick records it, so it stays 0 until
     * a tab is clicked.
     */
    var summaryId: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.module_message_activity_oa_email_list
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        // 邮件标签过滤窗
        emailTagFilterPopupWindow = EmailTagFilterPopupWindow(this)
        getTagList()

        tabLayout = findViewById(R.id.tl_tab_oa_email)
        vpOaEmailList = findViewById(R.id.oaEmailViewPage)
        ivTagSort = findViewById(R.id.iv_title_tag_sort)
        tabLayout.setTabBeans(getTabs())
        val etSearchContent = findViewById<EditText>(R.id.et_email_search)
        etSearchContent.hint = "输入关键字进行查询"
        // Added in tab order, so a pager position equals a tab index.
        fragments.apply {
            add(oaEmailReceiveFragment)
            add(oaEmailSummaryFragment)
            add(oaEmailSendedFragment)
        }
        if (!Session.isDalvedor) {
            ivTagSort.setImageResource(com.dalvedor.module.sdk.R.drawable.module_sdk_ic_title_search_bar_sort_white)
            findViewById<TitleBar>(R.id.OAEmailTitleBar)
                .setMenuImageResource(R.drawable.module_message_oa_email_icon_write_white)
            findViewById<EditText>(R.id.et_email_search).setTextColor(Color.WHITE)

        }
        vpOaEmailList.run {
            adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

            }
            // With three pages this keeps every page alive, so switching tabs does not rebuild a
            // page's view.
            offscreenPageLimit = 3
        }
        tabLayout.setOnTabClickAfterAnimatorListener {
            tabClick(it)
        }
        findViewById<TitleBar>(R.id.OAEmailTitleBar).setOnBackClickListener {
            // Posted before closePage, which then posts its own red-count RefreshEvent.
            EventBus.getDefault().post(Event4LoadNewMessage())
            closePage()
        }
        // Refreshes at once with the keyword cleared; the emptied text later reaches the debounced
        // listener, which hides this icon.
        findViewById<ImageView>(R.id.mIvOADelete).setOnClickListener {
            mKeyword = ""
            findViewById<EditText>(R.id.et_email_search).setText("")
            (fragments[fragmentIndex] as Refreshable).resetData()
        }
        ivTagSort.setOnClickListener {
            showEmailTagFilter()
        }

        addKeywordChangeListener()
        findViewById<TitleBar>(R.id.OAEmailTitleBar).setOnMenuClickListener {
            TrackUtil.add(671)

            // Passes 1 to the write screen only from the work-summary tab, otherwise 0.
            Launcher.enterEmailWriteActivity(if (tabLayout.currentIndex == 1) 1 else 0)
        }
    }

    /**
     * Re-marks the popup's tags for the new tab. The summary tab marks only the tag whose title
     * equals its label; inbox and sent mark the tag stored in tagId1 or tagId2, or nothing when it
     * is 0. E.g. tagId2 = 4 and tab 2 clicked: only the item with value 4 is marked. It then
     * clears the keyword and box and moves the pager without animation.
     */
    private fun tabClick(idx: Int) {
        fragmentIndex = idx
        emailTagFilterPopupWindow!!.emailTagAdapter.data.forEach {
            if (tabLayout.currentIndex == 1) {
                it.isSelect = it.title == "工作总结"
            } else if (tabLayout.currentIndex == 2) {
                if (tagId2 == 0) {
                    it.isSelect = false
                } else {
                    it.isSelect = it.value == tagId2
                }
            } else if (tabLayout.currentIndex == 0) {
                if (tagId1 == 0) {
                    it.isSelect = false
                } else {
                    it.isSelect = it.value == tagId1
                }

            }
            if (it.title == "工作总结") {
                // The cast needs the summary tag's value to be an Int.
                summaryId = it.value as Int
            }
        }

        emailTagFilterPopupWindow!!.emailTagAdapter.notifyDataSetChanged()
        mKeyword = ""
        findViewById<EditText>(R.id.et_email_search).setText(mKeyword)
        vpOaEmailList.setCurrentItem(fragmentIndex, false)
    }

    private fun getTagList() {
        ApiManager.instance.emailList.getTagSelectList(Session.getPKUser())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    if (it.isOk) {
                        val temps = mutableListOf<OAListItem>()
                        it.data!!.forEach { tag ->
                            temps.add(OAListItem(tag.tag, tag.oaMessageTagID))
                        }
                        // Drops the first tag of the response before filling the popup list.
                        temps.removeAt(0)
                        // Clearing before adding replaces the list, so a reload does not duplicate
                        // tags.
                        emailTagFilterPopupWindow!!.emailTagAdapter.data.clear()
                        emailTagFilterPopupWindow!!.emailTagAdapter.addData(temps)
                    }
                }
                .doOnNext {
                    // Runs even when the response is not ok, and then checks the stored ids
                    // against whatever the popup already holds.
                    emailTagFilterPopupWindow!!.let {
                        // A flag records whether each stored id still exists; a missing one drops
                        // to 0. E.g. tagId1 = 7, tagId2 = 3, fragmentIndex = 2, and both are in
                        // the list: item 7 gets isSelect false, item 3 gets true, and both ids are
                        // kept.
                        var flag1 = false
                        var flag2 = false
                        for (item in it.emailTagAdapter.data) {
                            if (tagId1 == item.value) {
                                item.isSelect = fragmentIndex != 2
                                flag1 = true
                            }
                            if (tagId2 == item.value) {
                                // The OR keeps a mark set by tagId1 when both ids name the same
                                // item.
                                item.isSelect = item.isSelect || fragmentIndex == 2
                                flag2 = true
                            }
                        }
                        if (!flag1) {
                            tagId1 = 0
                        }
                        if (!flag2) {
                            tagId2 = 0
                        }
                        // After the tag list reloads, the visible page refetches with the current
                        // filters, once the pager has laid its pages out: the first answer can come
                        // before the pages' views exist, and their lists would never load.
                        when(fragmentIndex) {
                            0 -> {
                                vpOaEmailList.post { oaEmailReceiveFragment.resetData() }
                            }

                            1 -> {
                                vpOaEmailList.post { oaEmailSummaryFragment.resetData() }
                            }

                            else -> {
                                vpOaEmailList.post { oaEmailSendedFragment.resetData() }
                            }
                        }
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())

        emailTagFilterPopupWindow!!.emailTagAdapter.notifyDataSetChanged()
    }

    private fun showEmailTagFilter() {
        mOnFilterResultListener?.beforeClick()
        // Drops below v_id_oa_email; picks come back through onClickListener.
        emailTagFilterPopupWindow!!.showAsDropDown(findViewById(R.id.v_id_oa_email))
        emailTagFilterPopupWindow!!.listener = this
    }


    private fun addKeywordChangeListener() {
        val etSearchContent = findViewById<EditText>(R.id.et_email_search)
        // The 400 ms debounce handles only the text left after a typing pause, including the empty
        // text set by tabClick or the clear button.
        etSearchContent.textChanges()
                .debounce(400, TimeUnit.MILLISECONDS)
                .compose(RxKtSchedulers.transform(this))
                .map {
                    it.toString()
                }
                .subscribe {
                    // This logs the text just entered in the search field.
                    TrackUtil.add(231, "", mapOf(Pair("key_word", it)))
                    if (it.isNotEmpty()) {
                        findViewById<ImageView>(R.id.mIvOADelete).visibility = View.VISIBLE
                        // A single character only shows a toast and leaves mKeyword and the list
                        // unchanged. E.g. "a" keeps the old keyword, while "ab" sets it and
                        // refreshes the visible page.
                        if (it.length >= 2) {
                            mKeyword = it
                            (fragments[fragmentIndex] as Refreshable).resetData()
                        } else {
                            ToastUtils.showShortMsg(this, "请至少输入两个字符哦~")
                        }
                    } else {
                        // An empty box clears the keyword but does not refresh; the clear button
                        // refreshes by itself.
                        mKeyword = ""
                        findViewById<ImageView>(R.id.mIvOADelete).visibility = View.INVISIBLE
                    }
                }
    }

    private fun closePage() {
        // Clears the keyword only when the box is empty, then posts a red-count refresh and
        // finishes.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_email_search).text.toString())) {
            mKeyword = ""
        }

        EventBus.getDefault().post(RefreshEvent(RefreshEvent.CLIENT_RED_COUNT))
        finish()
    }

    /**
     * Labels in pager order; tabClick and onClickListener match the popup tag titled like index
     * 1's label.
     */
    private fun getTabs(): List<TabBean> {
        return listOf(
                TabBean("收件箱"),
                TabBean("工作总结"),
                TabBean("已发送")
        )
    }

    /**
     * Stores the pick in tagId2 on the sent page, otherwise in tagId1, with deselection storing 0.
     * Then it refreshes the page at fragmentIndex.
     */
    override fun onClickListener(isSelect: Boolean, title: String, tag: Int) {
        if (fragmentIndex == 2) {
            tagId2 = if (isSelect) tag else 0
        } else {
            tagId1 = if (isSelect) tag else 0
        }
        // E.g. on the summary tab, deselecting, or picking a tag with another title, moves the tab
        // bar to inbox and sets fragmentIndex to 0, so the refresh below reaches the inbox page.
        if ((!isSelect && tabLayout.currentIndex == 1) || (title != "工作总结" && tabLayout.currentIndex == 1) ) {
            tabLayout.updateTab(0)
            fragmentIndex = 0
        }
        (fragments[fragmentIndex] as Refreshable).resetData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: EmailRefreshEvent) {
        // Source 2 reloads the tags, and that reload refreshes the visible page itself; any other
        // source refreshes the visible page directly.
        if (event.source == 2) {
            getTagList()
        } else {
            when (fragmentIndex) {
                0 -> oaEmailReceiveFragment.resetData()
                1 -> oaEmailSummaryFragment.resetData()
                else -> oaEmailSendedFragment.resetData()
            }
        }

        // Posted for every event, whichever branch ran.
        EventBus.getDefault().post(Event4LoadNewMessage())
    }


}
