/*
 * Shows the company's black-listed visitors loaded from the sync server. Tapping a row opens that
 * visitor's details. Long-pressing a row opens a popup that can remove the visitor from the list.
 * The toolbar menu filters the rows by nickname or phone. The last server result is kept in
 * blackList, and the adapter shows either that list or filterList. A RefreshVisitorBindEvent
 * reloads everything, and a successful or failed removal posts that same event.
 */
package com.dalvedor.module.biz.message.microChat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.microChat.adapter.BlackListAdapter
import com.dalvedor.module.biz.message.microChat.widget.RefreshBlackStatusEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.event.RefreshVisitorBindEvent
import com.dalvedor.module.sdk.extensions.addAfterTextChangedListener
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitors
import com.dalvedor.module.sdk.net.apis.wzVisitors.WeiZhanBlackListModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.utils.ToastUtils
import kotlinx.android.synthetic.main.module_message_activity_black_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BlackListActivity : BaseLoadingActivity() {
    val blackListAdapter = BlackListAdapter()
    var pop: PopArrowWindow? = null
    var blackList: List<WeiZhanBlackListModel> = emptyList()
    var filterList: List<WeiZhanBlackListModel> = emptyList()
    override fun getLayoutId() = R.layout.module_message_activity_black_list
    override fun initView() {
        // When this check fails, the visitor layout and the toolbar menu are hidden, so the search
        // filter can't be triggered and only the plain list remains.
        if (!VipAccountHelper.isWzOpen()) {
            visitor_layout.visibility = View.GONE
            tb_black_list.setMenuVisibility(View.GONE)
        }
        initViewData()
    }

    override fun useEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refreshVisitorBindEvent: RefreshVisitorBindEvent) {
        // Calls initViewData again, which re-requests the list and also re-sets the layout
        // manager, adapter and every listener.
        initViewData()
    }

    /**
     * Wires the list and the search controls, then starts the request. The listeners below read
     * blackList whenever they fire, so they always see the latest server result.
     */
    private fun initViewData() {
        rl_black_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rl_black_list.adapter = blackListAdapter
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, WZVisitors::class.java).getBlackList(Session.getPKCompany())
            .compose(RxKtSchedulers.transform(this@BlackListActivity))
            .doOnNext {
                // A failed response changes nothing: the previous rows and empty-view state stay
                // as they were. On success, a null data value makes the !! throw.
                if (it.isOk) {
                    blackList = it.data!!
                    // Both branches put the same list in the adapter. Only the empty-placeholder
                    // visibility differs.
                    if (blackList.isEmpty()) {
                        rlContainer_empty_black_list.visibility = View.VISIBLE
                        blackListAdapter.replaceData(blackList)
                    } else {
                        rlContainer_empty_black_list.visibility = View.GONE
                        blackListAdapter.replaceData(blackList)
                    }
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
        blackListAdapter.setOnItemLongClickListener { adapter, view, position ->
            val loc = intArrayOf(0, 0)
            view.getLocationInWindow(loc)
            val item = blackListAdapter.getItem(position)!!
            pop = getTopStatusPop(item, position)
            // Center the popup horizontally over the item, just above it
            val xOff = (view.width - pop?.measuredWidth!!) / 2
            val yOff = loc[1] - DisplayUtil.getStatusBarHeight(this@BlackListActivity)
            pop?.show(xOff, yOff)
            return@setOnItemLongClickListener true
        }
        blackListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter?.getItem(position) as WeiZhanBlackListModel
            Launcher.enterVisitorDetailWithCheck(this, item.pkDalvedorUser.toString())
        }
        tb_black_list.setOnMenuClickListener {
            // The filter runs only when the menu is clicked, not while typing. An empty box
            // restores the full server list.
            if (visitor_search.text.isEmpty()) blackListAdapter.replaceData(blackList) else {
                // Match the search text against nickname or phone number
                filterList = blackList.filter {
                    (it.nickName?.contains(visitor_search.text) == true)
                            || (it.cellPhone?.contains(visitor_search.text) == true)
                }
                blackListAdapter.replaceData(filterList)
            }
        }
        // Clearing the search text restores the full list right away, without a menu click. Other
        // text changes leave the shown rows as they are.
        visitor_search.addAfterTextChangedListener {
            if (visitor_search.text.isEmpty()) blackListAdapter.replaceData(blackList)
        }
    }

    private fun getTopStatusPop(item: WeiZhanBlackListModel, position: Int): PopArrowWindow {
        return PopArrowWindow(
            this, listOf("取消拉黑", "取消"),
            object : PopArrowView.OnClickListener {
                override fun onClick(index: Int) {
                    // Only the first option starts the removal. Any other index just closes the
                    // popup.
                    if (index == 0) resetBlackVisitor(item, position)
                    pop?.dismiss()
                }
            })
    }

    private fun resetBlackVisitor(item: WeiZhanBlackListModel, position: Int) {
        // The permission is checked before any network call, so a user without it only sees a
        // short toast.
        if (!DalvedorPermission.hasPermission(PermissionType.VisitorBlackManger)) {
            ToastUtils.showShortMsg(this, "暂无取消拉黑访客权限")
            return
        }
        ApiManager.getInstance().getApiMenu(Session.SyncServer, WZVisitors::class.java)
            .deleteBlackList(item.pkDalvedorUser.toString(), Session.getPKCompany())
            .compose(RxKtSchedulers.transform(this@BlackListActivity))
            .doOnNext {
                // Posted whether or not the removal succeeded, so any subscriber (this activity
                // included) reloads the list either way.
                EventBus.getDefault().post(RefreshVisitorBindEvent())
                if (it.isOk) {
                    ToastUtils.showCenterShortToast(this, "取消拉黑成功！")
                    EventBus.getDefault().post(RefreshBlackStatusEvent(item.pkDalvedorUser.toString()))
                    // Removes the row at the position captured when the popup was built, and other
                    // screens are told through the event just above.
                    blackListAdapter.remove(position)
                } else {
                    ToastUtils.showCenterShortToast(this, "取消拉黑失败！")
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
