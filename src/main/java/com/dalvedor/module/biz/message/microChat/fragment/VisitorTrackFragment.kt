/*
 * Shows one visitor's totals and a paged list of their visit records, loading pages from the
 * visitor messages API as the user scrolls to the bottom. The host creates the fragment through
 * newInstance with the visitor id and later pushes the visitor totals through updateData.
 * onViewCreated wires the list, footer and click handling, then requests page 1. Each later
 * load-more raises pageIndex, and a failed request lowers it again. When a page comes back with
 * fewer than 20 records, isLoading is set, and later load-more gestures mark the footer as having
 * no more data.
 */
package com.dalvedor.module.biz.message.microChat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.microChat.adapter.MicroClientVisitorRecordAdapter
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZDynamicMessageBean
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitorDynaDetailBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VisitorTrackFragment : BaseFragment(), OnLoadMoreListener {
    lateinit var mContent: Context
    private var mVisitorDynaDetailBean: WZVisitorDynaDetailBean? = null
    private var queryMap1: MutableMap<String, String> = LinkedHashMap()
    /**
     * Read once, when the fragment is constructed: 1 when Session reports the private community as
     * enabled, otherwise 0. It is sent as communityType on every page request.
     */
    private var communityType = if (Session.getEnabledPriCommunity()) 1 else 0
    /**
     * This is a 1-based page number that is sent on every request. Only onLoadMore raises it, and
     * the error path of a status 1 request lowers it.
     */
    private var pageIndex = 1
    private var pkDalvedorUser = ""
    /**
     * Despite its name, true means the last page has arrived (fewer than 20 records), which stops
     * onLoadMore from requesting further pages.
     */
    private var isLoading = false
    private var dynaAdapter: MicroClientVisitorRecordAdapter = MicroClientVisitorRecordAdapter()
    private val dynamicList = ArrayList<WZDynamicMessageBean.MessageModelsBean>()

    companion object {
        // Stores the visitor id under the "pkDalvedorUser" key, which onViewCreated reads back
        // when the view is created.
        fun newInstance(pkDalvedorUser: String): VisitorTrackFragment {
            val fragment = VisitorTrackFragment()
            val bundle = Bundle()
            bundle.putString("pkDalvedorUser", pkDalvedorUser)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.module_message_micro_client_visitor_track, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContent = requireContext()
        // If the argument is absent, toString() on the null result yields the text "null", which
        // is then sent as pkDalvedorUser.
        pkDalvedorUser = requireArguments().getString("pkDalvedorUser").toString()
        initView()
        // A grid with span count 1 lays the records out as a single vertical column.
        val manager = GridLayoutManager(mContent, 1)
        manager.orientation = GridLayoutManager.VERTICAL
        view.findViewById<RecyclerView>(R.id.visitor_record_list).layoutManager = manager
        view.findViewById<RecyclerView>(R.id.visitor_record_list).addItemDecoration(MyItemDecoration(mContent, 1))
        // This assigns the library's shared footer text that SmartRefreshLayout shows once no more
        // data is flagged. It is a static field, so it also changes that text for any other
        // ClassicsFooter.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "*仅展示该访客仅 6 个月访客数据"
        view.findViewById<SmartRefreshLayout>(R.id.smart_refresh_record).setOnLoadMoreListener(this)
        view.findViewById<SmartRefreshLayout>(R.id.smart_refresh_record).setEnableRefresh(false)
        // Tapping a record opens its requestUrl in the web activity. The page menu is hidden when
        // Session.isDalvedor is false.
        dynaAdapter.setOnItemClickListener { adapter, view, i ->
            val bundle = Bundle()
            bundle.putString("msg", dynaAdapter.data[i].requestUrl)
            bundle.putBoolean("isHideMenu", !Session.isDalvedor)
            Launcher.enterX5WebActivityWithBundle(bundle)
        }
        // Status 0 marks the initial load, which replaces the list instead of appending to it.
        getDynamicMess(0)
    }

    /**
     * Splits the total stay into minutes and leftover seconds. It does nothing until updateData
     * has supplied a bean, and it needs the view to exist because it uses requireView.
     */
    fun initView() {
        if (mVisitorDynaDetailBean == null) {
            return
        }
        if (mVisitorDynaDetailBean?.TPDatediffSSTotal == 0) {
            requireView().findViewById<TextView>(R.id.stay_total_min).setText("0")
            requireView().findViewById<TextView>(R.id.stay_total_miao).setText("0")
        } else if (mVisitorDynaDetailBean?.TPDatediffSSTotal!! >= 60) {
            requireView().findViewById<TextView>(R.id.stay_total_min).setText((mVisitorDynaDetailBean?.TPDatediffSSTotal!! / 60).toString())
            var num =
                (mVisitorDynaDetailBean?.TPDatediffSSTotal!! - mVisitorDynaDetailBean?.TPDatediffSSTotal!! / 60 * 60)
            requireView().findViewById<TextView>(R.id.stay_total_miao).setText("" + num)
        } else {
            requireView().findViewById<TextView>(R.id.stay_total_min).setText("0")
            requireView().findViewById<TextView>(R.id.stay_total_miao)
                .setText(mVisitorDynaDetailBean?.TPDatediffSSTotal.toString())
        }
        requireView().findViewById<TextView>(R.id.browse_house_num).setText("" + mVisitorDynaDetailBean?.HitCountTotaL)
        requireView().findViewById<TextView>(R.id.micro_chat_num).setText("" + mVisitorDynaDetailBean?.ChatIMCountTotal)
        requireView().findViewById<TextView>(R.id.tv_forward).setText("" + mVisitorDynaDetailBean?.HouseForwardCount)
    }

    /**
     * Keeps the bean so that later initView calls can render it too, then refreshes the totals
     * right away.
     */
    fun updateData(data: WZVisitorDynaDetailBean) {
        mVisitorDynaDetailBean = data
        initView()
    }

    /**
     * Status 0 replaces the list with the response, and status 1 appends it as the next page. The
     * shared query map is reused, and every key is overwritten on each call.
     */
    private fun getDynamicMess(status: Int) {
        val pkUser = Session.getPKUser()
        queryMap1["pkUser"] = pkUser
        val pkCompany = Session.getPKCompany()
        queryMap1["pkCompany"] = pkCompany
        queryMap1["communityType"] = communityType.toString()
        queryMap1["pageIndex"] = pageIndex.toString()
        queryMap1["pkDalvedorUser"] = pkDalvedorUser
        ApiManager.getInstance().wzVisitors.getWeizhanVisitMessages(queryMap1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { bean ->
                run {
                    if (status == 0) {
                        dynamicList.clear()
                    }
                    // Records accumulate in dynamicList, and the adapter is then given the whole
                    // combined list.
                    dynamicList.addAll(bean.data!!.messageModels)
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_record).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.visitor_record_list).adapter = dynaAdapter
                    dynaAdapter.setNewData(dynamicList)
                    // A page with fewer than 20 items is the last one
                    isLoading = bean.data!!.messageModels.size < 20
                    if (pageIndex == 1) {
                        requireView().findViewById<RecyclerView>(R.id.visitor_record_list).scrollToPosition(0)
                    } else {
                        // Scrolls to the first record of the newly appended page: size - 1 - (n -
                        // 1) = size - n. With 20 older records and 15 new ones, that is 35 - 1 -
                        // 14 = 20.
                        requireView().findViewById<RecyclerView>(R.id.visitor_record_list)
                            .scrollToPosition(dynamicList.size - 1 - (bean.data!!.messageModels.size - 1))
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_record).finishLoadMore()
                }
            }
            .doOnError {
                // Rolling back the page number after a failed load-more means the next load-more
                // requests the same page again.
                if (status == 1) {
                    pageIndex--
                }
                // The view?. call tolerates a view that is already gone when the error arrives.
                view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_record)?.finishLoadMore()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (!isLoading) {
            pageIndex++
            getDynamicMess(1)
        } else {
            // Runs after a page shorter than 20 records. No request is made, and the footer
            // switches to its no-more-data state.
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_record).setNoMoreData(true)
        }
    }
}
