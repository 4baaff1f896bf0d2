/*
 * Lists a contract's follow-up records with keyword search and a long-press delete. Each non-null
 * value of ContractDetailManager.contractDetail reloads the full record list from the manager and
 * reapplies the current keyword, and debounced search input filters the same cached list. A long
 * press opens a pop-up whose delete option checks the DeleteContractTrack permission, asks for
 * confirmation, then calls the delete API. On success the record is removed from the adapter, the
 * cached list and the event fragment of the host, which is cast to FollowUpRecordActivity for that
 * step.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.detail.adapter.FollowUpListAdapter
import com.dalvedor.module.biz.mine.contract.detail.ui.FollowUpRecordActivity
import com.dalvedor.module.biz.mine.contract.detail.ui.FollowUpRecordDetailActivity
import com.dalvedor.module.biz.mine.contract.detail.viewUtils.CautiousOperaDialog
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.domain.model.ContractEventModel
import com.dalvedor.module.sdk.net.apis.contracts.ContractDetailResponse
import com.dalvedor.module.sdk.extensions.debounceInput
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.utils.ToastUtils
import kotlinx.android.synthetic.main.module_mine_fragment_contract_tracking.*

class ContractTrackingFragment : BaseLoadingFragment() {

    // Holds the latest long-press pop-up so the permission-granted path can dismiss it; replaced
    // on every long press.
    private var pop: PopArrowWindow? = null
    private val followAdapter = FollowUpListAdapter()
    // Latest emitted detail, used only for the pkUser permission check on delete; null until the
    // first non-null emission.
    private var contractDetail: ContractDetailResponse? = null
    // Unfiltered cache that search filters from; replaced on each detail emission and trimmed on a
    // successful delete.
    private var followUpRecord: MutableList<ContractEventModel> = mutableListOf()
    // Current search text, kept so a new detail emission reapplies the same filter.
    private var globalKeyword = ""

    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_contract_tracking
    }

    override fun initView() {
        follow_up_recycle.layoutManager = LinearLayoutManager(mActivity)

        follow_up_recycle.adapter = followAdapter

        // The pop-up is centred on the row, e.g. a 1080 px row and a 300 px pop-up give x = 390,
        // and y is the row's window top minus the status bar height; returning true consumes the
        // long press.
        followAdapter.setOnItemLongClickListener { adapter, view, position ->

            val location = IntArray(2)
            view.getLocationInWindow(location) //获取在当前窗口内的绝对坐标
            pop = getTopStatusPop(position)
            val x = (view.width - pop!!.measuredWidth) / 2
            val y = location[1] - DisplayUtil.getStatusBarHeight(mActivity)
            pop?.show(x, y)
            true
        }

        followAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mActivity, FollowUpRecordDetailActivity::class.java)
            // The record at the tapped position of the list currently shown, filtered or not, goes
            // to the detail screen under "follow".
            intent.putExtra("follow", followAdapter.getItem(position))
            startActivity(intent)
        }

        ContractDetailManager.contractDetail.observe(this) {

            if (it != null) {

                // The list comes from ContractDetailManager rather than the emitted value, which
                // is kept only afterwards for the delete permission check.
                followUpRecord = ContractDetailManager.getContractFollowUpList()
                // With an empty keyword every record is shown, as in the search handler.
                if (TextUtils.isEmpty(globalKeyword)) {
                    setFollowData(followUpRecord)
                } else {
                    setFollowDataByFilter(followUpRecord)
                }
                contractDetail = it
            }

        }
        // globalKeyword is updated before filtering because setFollowDataByFilter reads the field,
        // not its argument.
        et_search_bar.debounceInput {
            globalKeyword = it
            if (TextUtils.isEmpty(it)) {
                setFollowData(followUpRecord)
            } else {
                setFollowDataByFilter(followUpRecord)
            }
        }

    }

    // Case-insensitive substring match on content; records with null content never match, e.g.
    // keyword "call" keeps "Called client" and drops "Visit".
    private fun setFollowDataByFilter(followUpRecord: List<ContractEventModel>) {
        setFollowData(followUpRecord.filter {
            it.content?.contains(globalKeyword, true) ?: false
        })
    }

    // On an empty list only visibility changes; the adapter keeps its previous rows hidden behind
    // the no_follow view.
    private fun setFollowData(followUpRecord: List<ContractEventModel>) {
        if (followUpRecord.isNotEmpty()) {
            follow_up_recycle.visibility = View.VISIBLE
            no_follow.visibility = View.GONE

            followAdapter.setNewData(followUpRecord)
        } else {
            follow_up_recycle.visibility = View.GONE
            no_follow.visibility = View.VISIBLE
        }
    }

    // listIndex is captured for the delete; the menu has one entry, so the clicked index is not
    // used.
    private fun getTopStatusPop(listIndex: Int): PopArrowWindow {
        val data = listOf("删除")
        return PopArrowWindow(mActivity, data, object : PopArrowView.OnClickListener {
            override fun onClick(index: Int) {
                var pkUser = contractDetail?.ContractModel?.pkUser

                // An empty or missing pkUser counts as no permission; the warning path leaves the
                // pop-up open, while the granted path opens the confirmation and dismisses the
                // pop-up.
                if (TextUtils.isEmpty(pkUser) || !DalvedorPermission.hasPermission(
                        PermissionType.DeleteContractTrack,
                        pkUser!!
                    )
                ) {
                    ToastUtils.showWarnMsg(
                        mActivity,
                        resources.getString(R.string.module_mine_contract_detail_delete_content)
                    )
                    return
                } else {
                    showCautionsDialog(listIndex)
                    pop?.dismiss()
                }
            }
        })
    }

    private fun showCautionsDialog(listIndex: Int) {
        // Declared before the listeners so both can dismiss it; they run only on a click, after
        // the assignment below.
        var dialog: CautiousOperaDialog? = null
        val cancleClick = View.OnClickListener { v: View? -> dialog!!.dismiss() }
        val okClick = View.OnClickListener { view: View ->
            dialog!!.dismiss()
            deleteContractBusinessTracking(listIndex)
        }
        dialog = CautiousOperaDialog(
            mActivity,
            "提醒",
            "确定删除该跟进？删除后不可恢复",
            "取消",
            "确定",
            cancleClick,
            okClick
        )
        dialog.show()
    }

    private fun deleteContractBusinessTracking(listIndex: Int) {
        // The id is read from the adapter's current rows at the long-pressed index before the
        // request is sent.
        val dealContractEventId = followAdapter.data[listIndex]?.pkDealContractEvent!!

        ApiManager.getInstance().contractsDetail.deleteContractBusinessTracking(dealContractEventId)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // On success the id is removed from three places: every matching row in the
                // adapter data, the first match in the cached list, and the first match in a copy
                // of the host's events, which is then set back on the event fragment.
                if (it!!.isok) {
                    ToastUtils.showShortMsg(mActivity, "删除成功")
                    followAdapter.data.removeAll { item -> item?.pkDealContractEvent == dealContractEventId }
                    followUpRecord.firstOrNull { followUp ->
                        followUp.pkDealContractEvent == dealContractEventId
                    }?.apply {
                        followUpRecord.remove(this)
                    }
                    // Redraws from the adapter's remaining rows, so any active filter stays
                    // applied; an emptied list switches to the no_follow view.
                    setFollowData(followAdapter.data)
                    val events = (requireActivity() as FollowUpRecordActivity).eventFragment.events.toMutableList()
                    events.firstOrNull{ event ->
                        event.pkDealContractEvent == dealContractEventId
                    }?.apply {
                        events.remove(this)
                    }
                    (requireActivity() as FollowUpRecordActivity).eventFragment.setEvent(events)

                } else {
                    // A false isok only shows a toast and removes nothing.
                    ToastUtils.showShortMsg(mActivity, "删除失败")
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    override fun initData() {
    }

    override fun initEvent() {
    }


}
