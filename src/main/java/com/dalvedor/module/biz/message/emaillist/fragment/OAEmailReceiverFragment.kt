/*
 * Shows the signed-in user's inbox as a paged list. It fetches pages from getInboxList, using the
 * keyword and tag filter held by the host OAEmailListActivity. mPageIndex is shared by
 * pull-to-refresh, which restarts at page 1 through resetData, and by load-more, which appends the
 * next page through refreshData. A long press opens a popup, then a confirmation dialog, then the
 * removeMessage request, after which the mail is dropped from the list. initView must run before
 * any fetch, since the adapter and RecyclerView are lateinit.
 */
package com.dalvedor.module.biz.message.emaillist.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.emaillist.OAEmailListActivity
import com.dalvedor.module.biz.message.emaillist.adapter.OAEmailListAdapter
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.net.apis.OAEmail.model.OAMessageItem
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

class OAEmailReceiverFragment : BaseLoadingFragment(), Refreshable {
    private lateinit var rvOaEmailList: RecyclerView
    private val oaEmailReceiveListItem = ArrayList<OAMessageItem>()
    private lateinit var oaEmailListAdapter: OAEmailListAdapter
    /**
     * Tag filter sent with each fetch; refreshData takes summaryId when the activity's
     * fragmentIndex is 1, else tagId1.
     */
    private var tagId = 0
    private var mKeyword = ""
    /**
     * Next page to request. It rises after each page that is kept: page 1 with 20 items moves it
     * to 2, and an empty page 2 leaves it at 2.
     */
    private var mPageIndex = 1
    /**
     * Latest popup built on long press; its click handler dismisses it through this field.
     */
    var pop:PopArrowWindow?=null

    override fun getLayoutId(): Int = R.layout.module_message_fragment_oa_email_receive

    override fun initView() {
        // The host must be OAEmailListActivity or this cast throws ClassCastException.
        val mActivity = mActivity as OAEmailListActivity
        mActivity.tabLayout.requestFocus()
        rvOaEmailList = requireView().findViewById(R.id.rv_email_receive_task)
        oaEmailListAdapter = OAEmailListAdapter(R.layout.module_message_item_oa_email_list, oaEmailReceiveListItem)
        val manager = LinearLayoutManager(mActivity)
        manager.orientation = RecyclerView.VERTICAL
        rvOaEmailList.layoutManager = manager
        rvOaEmailList.adapter = oaEmailListAdapter
        // Load-more calls refreshData without resetting mPageIndex, so the next page is appended.
        oaEmailListAdapter.setOnLoadMoreListener({ refreshData() }, rvOaEmailList)
        val inflater = LayoutInflater.from(mActivity)
        val empty:View = inflater.inflate(R.layout.module_message_oa_empty_common_layout, null)
        val emptyText =  empty.findViewById<TextView>(R.id.tv_oa_empty_tip)
        val emptyImg =  empty.findViewById<ImageView>(R.id.iv_oa_empty_tip)
        emptyText.text = "没有邮件"
        emptyImg.setImageResource(R.drawable.module_message_oa_email_empty)
        empty.visibility = View.VISIBLE
        oaEmailListAdapter.setEmptyView(empty)
        oaEmailListAdapter.setOnItemLongClickListener { adapter, view, position ->
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            // Throws if the position has no item.
            val receiveItem = oaEmailListAdapter.getItem(position)!!
            pop = getDeleteMessagePop(receiveItem, position)
            if (pop!=null){
                pop!!.show(
                    (view.width- pop!!.measuredWidth)/2,
                    location[1]- DisplayUtil.getStatusBarHeight(mActivity)
                )
            }
            // Returning true consumes the long press so no click follows it.
            return@setOnItemLongClickListener true

        }
        oaEmailListAdapter.setOnItemClickListener { adapter, view, position ->
            if (oaEmailListAdapter.data[position].status == 0){
                oaEmailListAdapter.data[position].status = 1
            }
            oaEmailListAdapter.notifyItemChanged(position)
            // The detail screen is keyed by oaMessageUserID as a string.
            Launcher.enterEmailDetailActivity(oaEmailListAdapter.data[position].oaMessageUserID.toString())
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_receive_list).setColorSchemeColors(resources.getColor(R.color.theme_color))
        // Pull-to-refresh restarts paging at page 1.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_receive_list).setOnRefreshListener {
            resetData()
        }
    }
    /**
     * A new window is built on each long press. Only index 0 leads to deletion, and any choice
     * closes the popup.
     */
    private fun getDeleteMessagePop(receiveItem:OAMessageItem, listIndex:Int):PopArrowWindow{
        val mActivity = mActivity as OAEmailListActivity
        val menuItem = listOf("删除", "取消")
        return PopArrowWindow(mActivity,menuItem,object : PopArrowView.OnClickListener {
            override fun onClick(position: Int) {
                if (position == 0){
                    removeMessage(receiveItem,listIndex)
                }
                pop?.dismiss()
            }
        })

    }
    /**
     * Only the positive button goes on to the delete request; the negative one just closes the
     * dialog.
     */
    private fun removeMessage(receiveItem:OAMessageItem, listIndex:Int){
        val mActivity = mActivity as OAEmailListActivity
        DalvedorMaterialDialog.Builder(mActivity)
            .title("是否删除该邮件？")
            .negativeText("取消")
            .onNegative { dialog: MaterialDialog ->
                run {
                    dialog.dismiss()
                }
            }
            .positiveText("确定")
            .onPositive { dialog: MaterialDialog ->
                run {
                    dialog.dismiss()
                    deleteMessage(receiveItem,listIndex)
                }
            }
            .build().show()

    }
    /**
     * The request carries the mail's oaMessageUserID, the current user and the mail's tag.
     */
    private fun deleteMessage(receiveItem:OAMessageItem,position: Int){
        val oaMessagePostParamModel = OAMessagePostParamModel(receiveItem.oaMessageUserID, Session.getPKUser(), receiveItem.tag)
        ApiManager.instance.emailList
            .removeMessage(oaMessagePostParamModel)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    ToastUtils.showWarnMsg(context, "删除成功")
                    // The row is found by id rather than by the long-pressed position, because the
                    // list may have changed while the request ran. If the id is gone, the list is
                    // left unchanged.
                    val pos = oaEmailListAdapter.data.indexOfFirst { item -> item.oaMessageUserID == receiveItem.oaMessageUserID }
                    if (pos >= 0) oaEmailListAdapter.remove(pos)
                } else {
                    ToastUtils.showWarnMsg(context, it.msg)
                }
            }
            .doOnError {
                // Failures only show a toast; the list is untouched.
                ToastUtils.showWarnMsg(context, "删除失败")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
    /**
     * A page-1 fetch clears the adapter first. The filters are re-read from the activity on every
     * call, so a changed keyword or tag takes effect on the next reset.
     */
    fun refreshData() {
        if (mPageIndex == 1){
            oaEmailListAdapter.data.clear()
            oaEmailListAdapter.notifyDataSetChanged()
        }
        val mActivity = mActivity as OAEmailListActivity
        mKeyword = mActivity.mKeyword
        tagId = if (mActivity.fragmentIndex == 1) mActivity.summaryId else mActivity.tagId1
        // The spinner shows for load-more too; doOnTerminate hides it on both success and error.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_receive_list).isRefreshing = true
        ApiManager.instance.emailList
            .getInboxList(Session.getPKUser(),mKeyword,tagId,mPageIndex)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // A null data throws here, and the exception reaches doOnError below.
                val receiveItems = it.data!!.receiveItems
                // An empty later page ends load-more without advancing the page. An empty page 1
                // falls through, adding nothing, so the empty view shows.
                if (mPageIndex > 1 && receiveItems.isEmpty()){
                    oaEmailListAdapter.loadMoreEnd()
                    return@doOnNext
                }
                // Newest mails first
                val sortedItems = receiveItems.sortedWith(Comparator { o1, o2 -> compareValues(o2.createTime, o1.createTime) })
                oaEmailListAdapter.addData(sortedItems)
                mPageIndex++
                oaEmailListAdapter.loadMoreComplete()
            }
            .doOnError {
                // A failed first page does not mark load-more as failed.
                if (mPageIndex > 1) {
                    oaEmailListAdapter.loadMoreFail()
                }
            }
            .doOnTerminate {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_receive_list).isRefreshing = false
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun resetData() {
        mPageIndex = 1
        refreshData()
    }

    override fun initData() {
        val mActivity = mActivity as OAEmailListActivity
        // Loads at once only when fragmentIndex is 1; otherwise the list waits for a resetData
        // call.
        if (mActivity.fragmentIndex == 1) {
            resetData()
        }
    }

    override fun initEvent() {
    }
}
