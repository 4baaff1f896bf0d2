/*
 * Lists the contract's events in a recycler view and filters them by a search keyword. Events come
 * from the shared contract-detail LiveData and are cached in events. globalKeyword keeps the last
 * debounced search text, so a fresh detail update is filtered with it again. Both paths end in
 * setEvent, which toggles the empty-state view and replaces the adapter data.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.detail.adapter.ContractEventAdapter
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.domain.model.ContractEventModel
import com.dalvedor.module.sdk.extensions.debounceInput
import kotlinx.android.synthetic.main.module_mine_fragment_contract_event.*

class ContractEventFragment : BaseLoadingFragment() {
    private val adapter = ContractEventAdapter()
    var globalKeyword = ""
    var events: List<ContractEventModel> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_contract_event
    }

    override fun initEvent() {

    }

    override fun initView() {
        rvEvents.adapter = adapter
        // Observed with this fragment as lifecycle owner; a null detail is skipped and the
        // previous list stays.
        ContractDetailManager.contractDetail.observe(this) {
            if (it == null) {
                return@observe
            }
            events = it.DealContractEvents
            // With an empty keyword every event is shown, as in the search handler.
            if (globalKeyword.isEmpty()) {
                setEvent(events)
            } else {
                setEventByFilter()
            }
        }

        et_search_bar.debounceInput {
            globalKeyword = it
            if (it.isEmpty()) {
                setEvent(events)
            } else {
                setEventByFilter()
            }
        }
    }

    override fun initData() {

    }

    fun setEvent(data: List<ContractEventModel>) {
        // An empty list still reaches the adapter so stale rows are cleared.
        if (data.isEmpty()) {
            no_follow.visibility = View.VISIBLE
            adapter.setNewData(data)
        } else {
            no_follow.visibility = View.GONE
            adapter.setNewData(data)
        }
    }

    fun setEventByFilter() {
        val filterEvents = events.filter {
            // Case-insensitive match, e.g. keyword "pay" matches "Payment"; events with null
            // content never match.
            it.content?.contains(globalKeyword, true) == true
        }
        setEvent(filterEvents)
    }
}
