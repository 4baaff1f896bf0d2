/*
 * Shows a vertical timeline of creator-change log entries for one business record, loaded from the
 * application log service. The companion's show builds the fragment through newInstance, which
 * packs three strings into the arguments bundle, and puts it over the activity content; the lazy
 * fields read those arguments back. initView wires the back button to finish, sets up the list
 * adapter, then requests the logs while a loading indicator is shown. It hands the sorted result
 * to the adapter. finish removes the fragment from its parent manager.
 */
package com.dalvedor.module.sdk.ui.activity.related

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.domain.model.CreatorLogResponse
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class EntryClerkUpdateFragment : BaseLoadingFragment() {
    /**
     * Lazy so the bundle is read on first use, after arguments are set; a missing key gives null.
     */
    private val pkBusiness by lazy {
        arguments?.getString("pkBusiness")
    }
    private val inputName by lazy {
        arguments?.getString("inputName", "")
    }
    private val businessCreateTime by lazy {
        arguments?.getString("businessCreateTime")
    }


    override fun getLayoutId(): Int = R.layout.fragment_entry_clerk_update

    override fun initView() {
        requireView().findViewById<TitleBar>(R.id.titleBar).setOnBackClickListener {
            finish()
        }

        val adapter =
            object : BaseQuickAdapter<CreatorLogResponse, BaseViewHolder>(R.layout.item_entry_clerk_update) {
                override fun convert(holder: BaseViewHolder, bean: CreatorLogResponse) {
                    // The first row's connector line is green and every other row's is gray.
                    holder.setBackgroundColor(
                        R.id.line,
                        if (holder.layoutPosition == 0) ContextCompat.getColor(mContext, R.color.color_2AB52A_green)
                        else ContextCompat.getColor(mContext, R.color.color_ccc_gray)
                    )

                    // Hides the connector on the last row, so a one-entry list shows no line at
                    // all.
                    holder.setVisible(R.id.line, holder.layoutPosition != mData.size - 1)

                    holder.setText(R.id.tvName, bean.creatorName)
                    holder.setText(R.id.tvDesc, bean.operateTime)
                    holder.setText(R.id.tvOperator, "操作人：${bean.operator}")
                }
            }
        requireView().findViewById<RecyclerView>(R.id.rvEntryClerkUpdate).layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        requireView().findViewById<RecyclerView>(R.id.rvEntryClerkUpdate).adapter = adapter
        showLoading()
        // toString on a null argument sends the text "null" rather than failing.
        ApiManager.getInstance().applicationLogService.getCreatorLogs(pkBusiness.toString(), businessCreateTime.toString())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { bean ->
                if (bean.isOk) {
                    bean.data?.let {
                        // Newest first by operateTime, copied into a mutable list so a placeholder
                        // can be added.
                        val data = it.sortedByDescending { it.operateTime }.toMutableList()
                        if (data.isEmpty()) {
                            // An empty server list is replaced by one entry built from inputName
                            // and businessCreateTime; a null data field sets nothing and leaves
                            // the list empty.
                            data.add(CreatorLogResponse(inputName.toString(),businessCreateTime.toString(),inputName.toString()))
                        }
                        adapter.setNewData(data)
                    }
                } else {
                    // A non-OK response leaves the list as it was and shows the server message and
                    // code.
                    showMsg(bean.msg, bean.code)
                }
            }.doOnError {
                toast("网络异常")
            }.doOnTerminate {
                // Runs on both completion and error, so the loading indicator is hidden either
                // way.
                hideLoading()
            }.subscribe(RxKtSchedulers.observable)
    }


    fun finish() {
        parentFragmentManager.beginTransaction().apply {
            remove(this@EntryClerkUpdateFragment)
            // Unlike commit, this does not throw if the parent manager has already saved its
            // state.
            commitAllowingStateLoss()
        }
    }

    override fun initData() {

    }

    override fun initEvent() {

    }


    companion object {
        fun newInstance(pkBusiness: String, inputName: String, businessCreateTime: String): EntryClerkUpdateFragment {
            val args = Bundle()
            args.putString("pkBusiness", pkBusiness)
            args.putString("inputName", inputName)
            args.putString("businessCreateTime", businessCreateTime)

            val fragment = EntryClerkUpdateFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * replace on android.R.id.content covers the activity's content, and no back stack entry
         * is added.
         */
        fun show(manager: FragmentManager, pkBusiness: String, inputName: String, businessCreateTime: String) {

            manager.beginTransaction().apply {
                replace(
                    android.R.id.content, newInstance(pkBusiness, inputName, businessCreateTime)
                )
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                // Plain commit throws if the manager has already saved its state.
                commit()
            }
        }
    }
}
