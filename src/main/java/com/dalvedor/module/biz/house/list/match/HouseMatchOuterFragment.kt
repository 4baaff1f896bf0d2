/*
 * Hosts the demand-matching house list: the search bar, the back button and a menu that switches
 * between matching by intended community (1) and by the demand's criteria (2). It keeps the
 * current mode in demandQueryType and builds HouseMatchInnerFragment pages.
 * removeFilterByDemandQueryType shows either the search box or the sort button and screening
 * layout for a mode, and in mode 2 it also rebuilds the inner query. The inner fragment calls that
 * method at the end of its initView, and the menu calls it on each switch before reloading.
 */
package com.dalvedor.module.biz.house.list.match

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.PopupMenu
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.biz.house.list.HouseListOuterFragment
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.extensions.setCanEditable
import com.dalvedor.module.sdk.ui.DisplayUtil

class HouseMatchOuterFragment :
        HouseListOuterFragment() {

    private lateinit var demandModel: DemandModel

    // 1：按意向小区匹配，2：按需求匹配
    private var demandQueryType = 1

    /**
     * view!! throws if this is first touched before the view exists or after it is destroyed. Its
     * first use is inside a menu click, when the view exists.
     */
    private val clearClickView by lazy { view!!.findViewById<FrameLayout>(R.id.fl_clear_filter_param) }

    /**
     * The list's house type always comes from the demand.
     */
    override fun initSelectHouseType(): Int = demandModel.HouseType_2.value

    override fun isMultiPage(): Boolean = false

    override fun initView() {
        // Arguments are read before super.initView(), so demandModel is already set if the base
        // setup calls initSelectHouseType. As in the inner fragment, a missing "demandQueryType"
        // key reads as 0.
        demandModel = (arguments?.getSerializable("demandModel")) as DemandModel
        demandQueryType =
            (arguments?.getInt("demandQueryType") ?: 1)
        super.initView()
        searchBar.setPadding(0, 0, DisplayUtil.dp2px(15f), 0)
        with (searchBar.etSearchBar) {
            hint = "经纪人/电话/小区/编号/门牌"
            setOnClickListener {
                // The search screen starts from the current page's query with keywordType reset to
                // 0. Source 20 is the tag that HouseMatchInnerFragment.onHouseSearchMessageEvent
                // accepts.
                val houseSearchParams: HouseListQueryMap =
                        subCurrentFragment.queryParams
                houseSearchParams.keywordType = 0
                // 20：来自房源匹配的搜索
                val intent = HouseSearchActivity.createIntent(mActivity, houseSearchParams,
                        20)
                startActivity(intent)
            }
            setCanEditable(false)
        }

        with (searchBar.ivBack) {
            visibility = View.VISIBLE
            setOnClickListener {
                mActivity.finish()
            }
        }

        // The mode menu is offered only when the demand names a community, because mode 1 needs
        // one.
        if (TextUtils.isEmpty(demandModel.CommunityName)) {
            searchBar.btMoreOption.visibility = View.GONE
        } else {
            searchBar.btMoreOption.visibility = View.VISIBLE
        }

        searchBar.btMoreOption.setOnClickListener { anchor ->

            val menu = PopupMenu(mActivity, anchor)

            val inflater = menu.menuInflater
            inflater.inflate(R.menu.module_house_match_house_param_menu, menu.menu)

            // Hides the entry for the mode already in use, so the menu offers only the other mode;
            // a mode other than 1 or 2 leaves both entries shown.
            when(demandQueryType) {
                1 -> {
                    menu.menu.findItem(R.id.item_match_house_by_intention_community).isVisible = false
                }
                2 -> {
                    menu.menu.findItem(R.id.item_match_house_by_demand).isVisible = false

                }
            }

            menu.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.item_match_house_by_intention_community -> {
                        clearClickView.visibility = View.GONE
                        demandQueryType = 1
                    }
                    R.id.item_match_house_by_demand -> {
                        clearClickView.visibility = View.GONE
                        demandQueryType = 2
                    }
                }
                // This runs for every item, so even an unmatched id rebuilds and reloads with the
                // mode unchanged. The layout is switched first, then the query is rebuilt from the
                // demand, which also discards keywords from an earlier search, and then the page
                // reloads from the start.
                removeFilterByDemandQueryType(demandQueryType)
                val queryMap = subCurrentFragment.queryParams
                HouseMatchInnerFragment.demandToQueryMap(queryMap, demandModel, demandQueryType)
                val currentFragment = subCurrentFragment
                currentFragment.resetData(true)

                //    检查显示不限模块
                if (demandQueryType == 2) currentFragment.checkShowClearKeyWord()
                true
            }
            menu.show()
        }
    }

    /**
     * Adjusts the header and the current inner page for a mode; values other than 1 and 2 change
     * nothing.
     */
    fun removeFilterByDemandQueryType(demandQueryType: Int) {
        when (demandQueryType) {
            1 -> {
                // 意向小区 不用搜索字和筛选要删除了
                searchBar.etSearchBarContainer.visibility = View.GONE
                searchBar.btSearchSort.visibility = View.VISIBLE
                // Mode 1 shows the sort button in place of the search box and hides the screening
                // layout.
                subCurrentFragment.mHouseScreeningLayout.visibility = View.GONE
            }
            2 -> {
                searchBar.etSearchBarContainer.visibility = View.VISIBLE
                searchBar.btSearchSort.visibility = View.GONE
                val queryParams = subCurrentFragment.queryParams
                // Mode 2 rebuilds the current page's query from the demand before handing it to
                // the screening layout, so the filters shown match the query. If the page has no
                // screening layout, only the query is rebuilt.
                HouseMatchInnerFragment.demandToQueryMap(queryParams, demandModel, demandQueryType)
                val screeningLayout = subCurrentFragment.mHouseScreeningLayout ?: return
                screeningLayout.visibility = View.VISIBLE
                screeningLayout.setFilterParams(
                    HouseType.valueOf(initSelectHouseType()),
                    queryParams,
                    17
                )
            }
        }
    }

    /**
     * Each house-type page is a HouseMatchInnerFragment built through the base newInstance; it
     * reads the demand from this fragment's arguments, not its own.
     */
    override fun createInnerFragment(houseType: Int, isRefinedDecoration: Int): HouseListInnerFragment {
        return HouseListInnerFragment.newInstance(
            HouseMatchInnerFragment::class.java,
            houseType,
            isRefinedDecoration
        )
    }

    companion object {
        //参数来自外面传递的需求和初始化查询方式
        fun newInstance (demandModel: DemandModel, demandQueryType: Int): HouseMatchOuterFragment {
            // "demandModel" and "demandQueryType" are the keys that both this fragment and
            // HouseMatchInnerFragment read back.
            val houseListFragment = HouseMatchOuterFragment()
            val args = Bundle()
            args.putSerializable("demandModel", demandModel)
            args.putInt("demandQueryType", demandQueryType)
            houseListFragment.arguments = args
            return houseListFragment
        }
    }
}
