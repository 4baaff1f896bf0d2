/*
 * Shows the current user's sent mail as a paged list. It loads more on scroll, reloads on swipe,
 * and deletes a row after a long press and a confirmation. initView wires the adapter, the empty
 * view and the listeners, and initData then calls resetData, which sets mPageIndex to 1 and calls
 * refreshData. refreshData fetches the page mPageIndex names, using the keyword and tag held by
 * the host OAEmailListActivity, then appends that page and advances mPageIndex, so each load-more
 * request asks for the next page. A deletion passes through a popup, a confirm dialog and a server
 * call, and the row is removed only when the server reports success.
 */
package com.dalvedor.module.biz.message.emaillist.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.emaillist.OAEmailListActivity
import com.dalvedor.module.biz.message.emaillist.adapter.OAEmailSendedListAdapter
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.net.apis.OAEmail.model.OAMessageOutItem
import com.dalvedor.module.sdk.net.apis.OAEmail.model.OAMessagePostParamModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.utils.ToastUtils
import io.reactivex.schedulers.Schedulers

/**
 * Implements Refreshable so resetData can be called from outside to reload from the first page.
 */
class OAEmailSendedFragment : BaseLoadingFragment(), Refreshable {

    /**
     * Tag filter copied from the activity's tagId2 on every fetch; it is 0 only until the first
     * fetch.
     */
    private var tagId: Int = 0
    private val oaEmailSendListItem = ArrayList<OAMessageOutItem>()
    private lateinit var oaEmailSendedListAdapter: OAEmailSendedListAdapter
    private lateinit var rvOaEmailSendedList: RecyclerView
    private var mKeyword = ""
    /**
     * Next page to request, counting from 1; a value of 1 also makes refreshData clear the list
     * before the request is sent.
     */
    private var mPageIndex = 1
    /**
     * Popup for the row last long-pressed, kept in a field so that its own click handler can
     * dismiss it.
     */
    var pop: PopArrowWindow? = null

    override fun getLayoutId(): Int {
        return R.layout.module_message_fragment_oa_email_send
    }


    override fun initView() {
        val mActivity = mActivity as OAEmailListActivity
        rvOaEmailSendedList = view!!.findViewById(R.id.rv_email_send_task)
        oaEmailSendedListAdapter = OAEmailSendedListAdapter(R.layout.module_message_item_oa_email_list, oaEmailSendListItem)
        oaEmailSendedListAdapter.notifyDataSetChanged()

        val mLinearLayoutManager = LinearLayoutManager(mActivity)
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvOaEmailSendedList.layoutManager = mLinearLayoutManager
        rvOaEmailSendedList.adapter = oaEmailSendedListAdapter
        oaEmailSendedListAdapter.notifyDataSetChanged()

        // Reaching the end of the list calls refreshData without resetting mPageIndex, so the next
        // page is appended.
        oaEmailSendedListAdapter.setOnLoadMoreListener({
            refreshData()
        }, rvOaEmailSendedList)
        //create Empty View
        val emptyView = LayoutInflater.from(mActivity).inflate(R.layout.module_message_oa_empty_common_layout, null)
        emptyView.findViewById<TextView>(R.id.tv_oa_empty_tip).text = "没有邮件"
        emptyView.findViewById<ImageView>(R.id.iv_oa_empty_tip).setImageResource(R.drawable.module_message_oa_email_empty)
        emptyView.visibility = View.VISIBLE
        oaEmailSendedListAdapter.emptyView = emptyView

        oaEmailSendedListAdapter.setOnItemLongClickListener { adapter, view, position ->
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            pop = getDeleteMessagePop(oaEmailSendedListAdapter.getItem(position)!!, position)
            // x centres the popup on the row: a 1080-wide row and a 300-wide popup give (1080 -
            // 300) / 2 = 390; y is the row's top in the window minus the status bar height.
            pop?.show((view.width - pop?.measuredWidth!!) / 2, location[1] - DisplayUtil.getStatusBarHeight(mActivity))
            true
        }
        oaEmailSendedListAdapter.setOnItemClickListener { adapter, view, position ->
            Launcher.enterEmailDetailActivity(oaEmailSendedListAdapter.data[position].oaMessageUserID.toString())
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_send_list).setColorSchemeColors(resources.getColor(R.color.theme_color))
        // A swipe restarts from page 1 through resetData.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_send_list).setOnRefreshListener { resetData() }
    }

    private fun getDeleteMessagePop(sendItem: OAMessageOutItem, listIndex: Int): PopArrowWindow {
        val mActivity = mActivity as OAEmailListActivity
        return PopArrowWindow(mActivity, listOf("删除", "取消"), object : PopArrowView.OnClickListener {
            override fun onClick(index: Int) {
                when (index) {
                    // Only the first option leads to deletion, and every choice closes the popup.
                    0 -> removeMessage(sendItem, listIndex)
                }
                pop?.dismiss()
            }
        })
    }

    private fun removeMessage(sendItem: OAMessageOutItem, listIndex: Int) {
        val mActivity = mActivity as OAEmailListActivity
        DalvedorMaterialDialog.Builder(mActivity).title("是否删除该邮件？").negativeText("取消").onNegative { dialog ->
            dialog.dismiss()
        }.positiveText("确定").onPositive { dialog ->
            dialog.dismiss()
            // The server call runs only after the user confirms in this dialog.
            deleteMessage(sendItem, listIndex)
        }.build().show()
    }

    private fun deleteMessage(sendItem: OAMessageOutItem, listIndex: Int) {
        val mActivity = mActivity as OAEmailListActivity
        val postBean =
            OAMessagePostParamModel(sendItem.oaMessageUserID, Session.getPKUser(), sendItem.tag)
        ApiManager.instance.emailList
            .removeMessage(postBean)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    ToastUtils.showWarnMsg(mActivity, "删除成功")
                    // The row is looked up by message id when the reply arrives. It is dropped only
                    // when the server reports success.
                    val pos = oaEmailSendedListAdapter.data.indexOfFirst { item -> item.oaMessageUserID == sendItem.oaMessageUserID }
                    // If the row has already left the list, indexOfFirst gives -1 and nothing is
                    // removed.
                    if (pos >= 0) oaEmailSendedListAdapter.remove(pos)
                } else {
                    ToastUtils.showWarnMsg(mActivity, it.msg)
                }
            }.doOnError {
                // A failed request leaves the row in place.
                ToastUtils.showWarnMsg(mActivity, "删除失败")
            }.subscribe(RxKtSchedulers.getObservable())
    }

     fun refreshData() {
        val mActivity = mActivity as OAEmailListActivity
        // On page 1 the list is emptied first, so a reset never appends to old rows.
        if (mPageIndex == 1) {
            oaEmailSendedListAdapter.data.clear()
            oaEmailSendedListAdapter.notifyDataSetChanged()
        }
         view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_send_list).isRefreshing = true

        // The filters are read again from the activity on every call, so later pages use whatever
        // keyword and tag it holds at that moment.
        mKeyword = mActivity.mKeyword
        tagId = mActivity.tagId2
        ApiManager.instance.emailList.getOutboxList(Session.getPKUser(), mKeyword, tagId, mPageIndex)
            .subscribeOn(Schedulers.io())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                val array = it.data!!.sendItems

                // An empty later page marks the end and leaves mPageIndex unchanged; an empty
                // first page falls through and still advances it.
                if (mPageIndex > 1 && array.isEmpty()) {
                    oaEmailSendedListAdapter.loadMoreEnd()
                    return@doOnNext
                }
                // newest first
                val sortedArray = array.sortedWith(Comparator { o1, o2 -> compareValues(o2.createTime, o1.createTime) })
                // The sort orders only this page. With pages [5, 9] and then [7], the list reads
                // 9, 5, 7.
                oaEmailSendedListAdapter.addData(sortedArray)
                oaEmailSendedListAdapter.notifyDataSetChanged()

                // Advanced only after a page is shown, so a failed request retries the same page.
                mPageIndex++
                oaEmailSendedListAdapter.loadMoreComplete()
            }.doOnError {
                oaEmailSendedListAdapter.loadMoreFail()
            }.doOnTerminate {
                // Runs on both success and error, stopping the swipe spinner that was started
                // above.
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_send_list).isRefreshing = false
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Restarts paging; because mPageIndex is 1, refreshData clears the rows.
     */
    override fun resetData() {
        mPageIndex = 1
        refreshData()
    }

    override
    fun initData() {
        resetData()
    }

    override
    fun initEvent() {
    }
}
