/*
 * Lets the user pick one customer demand from a paged, searchable list and returns it to the
 * caller through the activity result. The activity reads the caller's mode, house type and visitor
 * from its intent, then hosts a single outer list fragment that builds inner list fragments for
 * each house type. Tapping an item in an inner fragment leads, by mode, to a visitor binding
 * dialog, a contract permission check, or a confirm dialog that sets the result and finishes. The
 * nested fragments cast their activity to this class to read its mode and house type, so they only
 * work when hosted here.
 */
package com.dalvedor.module.biz.demand.list.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.list.fragment.DemandListInnerFragment
import com.dalvedor.module.biz.demand.list.fragment.DemandListOuterFragment
import com.dalvedor.module.biz.demand.search.activity.DemandSearchActivity
import com.dalvedor.module.biz.demand.search.activity.DemandSearchEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.extensions.setCanEditable
import com.dalvedor.module.sdk.net.apis.wzVisitors.BindVisitorModel
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.ContractPermissionManager
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.VisitorBindUtil
import com.dalvedor.module_common.utils.toast
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the caller's parameters for the nested fragments, which read them through a cast of their
 * activity.
 */
class MultiTypeDemandPickActivity : BaseLoadingActivity() {

    private val viewPager by lazy { findViewById<ViewPager>(R.id.vp_demand_single_view_pager) }

    /**
     * One of the FROM_ constants and selects which click path the inner fragment takes; defaults
     * to the visit record mode when the intent carries no value.
     */
    private var from = FROM_VISIT_RECORD
    /**
     * Compared with each picked demand's type to decide which confirm dialog to show, and given to
     * the outer fragment as its initial tab.
     */
    private var houseType = HouseType.Second.value

    companion object {

        const val FROM_VISIT_RECORD = 1
        const val FROM_ADD_CONTRACT = 2
        const val FROM_VISIT_DETAIL = 3
        /**
         * Kept in the companion so the nested fragments can reach it without an activity instance;
         * it is replaced on every initData, so it reflects the most recently started picker.
         */
        var visitor: BindVisitorModel? = null

    }

    override fun getLayoutId() = R.layout.module_demand_activity_single_list

    override fun initView() {
        // One page only: the whole tabbed list lives inside the single outer fragment.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return DemandPickOuterFragment()
            }

            override fun getCount() = 1

            // POSITION_NONE makes the ViewPager drop and rebuild the page whenever the adapter is
            // notified of a change, instead of keeping the cached fragment.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }
    }

    /**
     * The fragments read from and houseType when they build their views and handle clicks, so
     * these fields must hold the intent values before that happens.
     */
    override fun initData(savedInstanceState: Bundle?) {
        from = intent.getIntExtra("from", FROM_VISIT_RECORD)
        houseType = intent.getIntExtra("houseType", HouseType.Second.value)
        visitor = intent.getParcelableExtra("visitor")
    }

    class DemandPickOuterFragment : DemandListOuterFragment() {
        override fun createInnerFragment(houseType: Int): DemandListInnerFragment =
            DemandListInnerFragment.newInstance(DemandPickInnerFragment::class.java, houseType)

        /**
         * The initial house type tab comes from the hosting activity's intent value.
         */
        override fun initSelectHouseType(): Int =
            (mActivity as MultiTypeDemandPickActivity).houseType

        override val isMultiPage: Boolean get() = true

        override fun initView() {
            super.initView()
            // The search field is made non-editable and acts as a button that opens the separate
            // search screen.
            searchBar.etSearchBar.apply {
                hint = "编号/客户姓名/电话/需求备注/意向小区"
                setTextSize(13f)
                setCanEditable(false)
                setOnClickListener {
                    // Opens the search screen with a keyword type of 0 set on the currently
                    // visible inner fragment's query; the same query object is passed on.
                    getSubCurrentFragment().queryMap.apply {
                        keywordType = 0
                    }.run {
                        // Source type 37 tags this search so that only the inner fragments here
                        // respond to the returned DemandSearchEvent.
                        startActivity(DemandSearchActivity.createIntent(mActivity, this, 37))
                    }
                }
            }
            searchBar.ivBack.apply {
                visibility = View.VISIBLE
                setOnClickListener { mActivity.finish() }
            }
            searchBar.btSearchSort.visibility = View.VISIBLE
            // The sort button shows as selected while the callback reports a nonzero count, and as
            // unselected at zero.
            setSearchSortCallBackListener { showCount ->
                searchBar.btSearchSort.isSelected = showCount != 0
            }
        }
    }

    /**
     * Posted on the event bus; a type of 1 makes the inner fragment return the carried demand and
     * close the picker.
     */
    class DemandDetailBackEvent(val type: Int, val demandModel: DemandModel)

    class DemandPickInnerFragment : DemandListInnerFragment() {
        override fun initView() {
            super.initView()
            // Read once when the view is built, so the click handler keeps the mode that was
            // current at that time.
            val fromType = (mActivity as MultiTypeDemandPickActivity).from
            demandListAdapter.setOnItemClickListener { _, view, position ->
                demandListAdapter.getItem(position)?.let { demand ->
                    when (fromType) {
                        // From a visit detail, an already linked demand only shows a toast;
                        // otherwise the binding dialog is shown for the shared companion visitor.
                        FROM_VISIT_DETAIL -> {
                            if (demand.IsRelevantVisitor == 1) {
                                "已查询到访客和客源的关联关系".toast()
                            } else {
                                VisitorBindUtil.showBindDialog(activity as AppCompatActivity, 1, demand, visitor!!)
                            }
                        }
                        // Picking a demand for a contract needs either the full contract search
                        // permission or, through the company setting, the right to see this
                        // demand's confidential customer info.
                        FROM_ADD_CONTRACT -> {
                            // 有签约权限，或特定公司不受公司设置限制
                            val permissionRight = Constants.isBeijingRunfeng()
                                    || DalvedorPermission.hasPermission(PermissionType.ContractSearchAll)

                            // 根据公司设置权限决定是否可以查看客源保密信息
                            if (!permissionRight && !ContractPermissionManager.isWatchCustomerInfo(
                                    demand.Modifier, demand.HouseType_2, demand.PKUserOwner
                                )
                            ) {
                                // A one-button alert explains why the demand cannot be used for
                                // signing; the dialog stays open until its positive button is
                                // pressed.
                                AlertDialogFragment.newInstance(
                                    null, "没有查看客源保密信息的权限，无法进行签约",
                                    object : AlertDialogFragment.OnButtonClickListener {
                                        override fun onNegativeClick(dialog: AlertDialogFragment) {

                                        }

                                        override fun onPositiveClick(dialog: AlertDialogFragment) {
                                            dialog.dismiss()
                                        }

                                    }
                                ).apply {
                                    setNegativeVisibility(false)
                                }.show(parentFragmentManager, "simple_alert_dialog")

                            } else {
                                selectHouseFromDemand(demand, fromType)
                            }
                        }
                        FROM_VISIT_RECORD -> {
                            selectHouseFromDemand(demand, fromType)
                        }
                    }
                }
            }
            // Loads the first page right after the click handling is set up.
            resetData(false)
        }

        /**
         * Shows a confirm dialog whose wording depends on whether the demand matches the picker's
         * house type and has a usable business state, and returns the demand if the user confirms.
         */
        private fun selectHouseFromDemand(demandModel: DemandModel, type: Int) {
            val houseTypeEqual = demandModel.HouseType_2.value == (mActivity as MultiTypeDemandPickActivity).houseType
            // States 3 and below count as usable; a demand with state 5, for example, gets the
            // status warning dialog.
            val houseStatusValid = demandModel.BusinessState <= 3

            DalvedorMaterialDialog.Builder(mActivity).apply {
                // The four branches cover every combination of the two checks; for example, a
                // matching type with state 4 takes the third branch and shows the state name from
                // DataCache.
                if (houseTypeEqual && houseStatusValid) {
                    // The number is wrapped in brackets and followed by a comma only when present,
                    // and a missing customer name falls back to a generic label.
                    val houseName = if (TextUtils.isEmpty(demandModel.BusinessNumber)) "" else "[${demandModel.BusinessNumber}],"
                    val houseOwner = if (TextUtils.isEmpty(demandModel.Customer)) "客户" else demandModel.Customer
                    val content = "${houseName}${houseOwner}"
                    title("确定添加")
                    negativeText("客源详情")
                    content(content)
                } else if (!houseTypeEqual && houseStatusValid) {
                    title("提示")
                    negativeText("取消")
                    content("该客源类型为“${demandModel.HouseType_2.typeName}”，是否确定选择此客源？")
                } else if (houseTypeEqual && !houseStatusValid) {
                    title("提示")
                    negativeText("取消")
                    content("该客源状态为“${DataCache.getBusinessState("Demand", demandModel.BusinessState)}”，是否确定选择此客源？")
                } else if (!houseTypeEqual && !houseStatusValid) {
                    title("提示")
                    negativeText("取消")
                    content("该客源类型为“${demandModel.HouseType_2.typeName}”，状态为“${DataCache.getBusinessState("Demand", demandModel.BusinessState)}”，是否确定选择此客源？")
                }
                isCancelable(true)
                // Confirming in any of the four cases returns the demand with result code 1 and
                // closes the picker.
                onPositive { dialog: MaterialDialog ->
                    val intent = Intent().apply {
                        putExtra("DemandModel", demandModel)
                    }
                    dialog.dismiss()
                    activity?.setResult(1, intent)
                    activity?.finish()
                }
                // Only the matching and usable case labels its negative button as a detail link;
                // in the other cases it just dismisses.
                onNegative { dialog: MaterialDialog ->
                    dialog.dismiss()
                    if (houseTypeEqual && houseStatusValid) {
                        // The detail screen gets request code 1 when picking for a contract and 0
                        // otherwise; it opens read-only with fromType 1.
                        val requestCode = when (type) {
                            FROM_ADD_CONTRACT -> 1
                            else -> 0
                        }
                        val demandPkStr = demandModel.PKCompanyDemand.toString()
                        val demandPkType = houseType
                        ARouter.getInstance().build("/demand/detail/activity")
                            .withInt("houseType", demandPkType)
                            .withInt("fromType", 1)
                            .withString("pkCompanyDemand", demandPkStr)
                            .withBoolean("canEdit", false)
                            .navigation(mActivity, requestCode)
                    }
                }
                build().show()
            }
        }

        /**
         * Fetches one page with the current query and hands the converted list to handleData; the
         * flags are passed through to handleData.
         */
        override fun refreshData(isReset: Boolean, showHouseCount: Boolean, isQuery: Boolean, duration: Boolean, eventId: Int) {
            demandListApi.getHouseDemandList(pageIndex, queryMap.toQueryMap())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // A response that is not ok skips list handling, but the refresh indicator is
                    // still cleared when the stream ends.
                    if (!it.isOk) {
                        return@doOnNext
                    }
                    // The raw entities are converted into DemandModel objects for this fragment's
                    // house type before being merged into the list.
                    val houseList = DemandModel.cloneDemandListModels(it.data!!.houseDemandListModelEntity!!, HouseType.valueOf(houseType))
                    handleData(isReset, houseList, it.data!!.totalCount, showHouseCount, isQuery)
                }
                .doOnTerminate {
                    // Runs on both completion and error, so the pull-to-refresh spinner never
                    // stays on after a request ends.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.demandSwipeRefresh).isRefreshing = false
                }
                .subscribe(RxKtSchedulers.getObservable())
        }


        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onDemandSearchMessageEvent(event: DemandSearchEvent) {
            // Ignores searches started by other screens; only events tagged 37 refresh this list.
            if (event.sourceType == 37) {
                dealKeywordRefresh(event)
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onDemandDetailBackEvent(event: DemandDetailBackEvent) {
            if (event.type == 1) {
                val intent = Intent().apply {
                    putExtra("DemandModel", event.demandModel)
                }
                // Result code 2 tells the caller the demand came back from the detail screen,
                // unlike code 1 from the confirm dialog.
                activity?.setResult(2, intent)
                activity?.finish()
            }
        }

    }


}
