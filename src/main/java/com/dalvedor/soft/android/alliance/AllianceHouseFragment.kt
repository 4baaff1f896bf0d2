/*
 * Shows a paged list of alliance houses for one house type, narrowed by a filter bar, a
 * clear-filter button and keyword search events. onViewCreated reads the house type from the
 * arguments, wires the FilterLayout, adapter and clear button, then loads the first page.
 * refreshData builds a request from queryMap and pageIndex and tags it with requestSeq. handleData
 * then replaces or appends rows and decides whether more pages remain. Those three fields are the
 * shared state, and clearView and houseAdapter must be assigned before refreshData runs;
 * onViewCreated assigns both before its first call.
 */
package com.dalvedor.soft.android.alliance

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.filter.interf.OnFilterResultListener
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.showMsg
import com.google.android.flexbox.FlexboxLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("RedundantCompanionReference", "UNUSED_PARAMETER")
class AllianceHouseFragment : BaseLoadingFragment() {

    /**
     * Current filter state, shared by reference with the FilterLayout. A filter result replaces
     * the whole object, the clear button resets it in place, and search events change only its
     * keyword.
     */
    var queryMap = HouseListQueryMap()

    /**
     * Set from the arguments in onViewCreated and never updated when queryMap is replaced, so
     * requests take the house type from this field rather than from queryMap.
     */
    var houseType = queryMap.houseType

    private val viewModel: AllianceViewModel by activityViewModels()

    private lateinit var clearView: View
    private lateinit var houseAdapter: AllianceAdapter

    private val commonLoadMoreView = CommonLoadMoreView()

    /**
     * Next page to request. Each new query resets it to 1, and handleData advances it only after a
     * page that is not the last.
     */
    private var pageIndex: Int = 1

    /**
     * Raised once per request, and a response is applied only if its token still equals this
     * value. Two quick filter changes therefore show only the second result, even if the first
     * answer arrives later.
     */
    private var requestSeq: Int = 0

    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.fragment_alliance_house

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent, so arguments without "houseType"
            // still overwrite the default type with 0.
            queryMap.houseType = requireArguments().getInt("houseType")
            houseType = queryMap.houseType
        }
        val filterLayout = requireView().findViewById<FilterLayout>(R.id.mHouseFilterLayout)
        // The layout gets the same queryMap instance, so its edits and the fragment's resets act
        // on one object.
        filterLayout.params = queryMap
        filterLayout.mOnFilterResultListener = (object : OnFilterResultListener {
            override fun beforeClick() {
            }

            override fun onResult(params: HouseListQueryMap) {
                // Starting again from page 1 makes handleData replace the list instead of
                // appending to it.
                queryMap = params
                pageIndex = 1
                refreshData()
            }
        })
        // Second-hand listings hide the rent filter, and every other type hides the price filter.
        if (houseType == HouseType.Second.value) {
            filterLayout.filterRent.visibility = View.GONE
        } else {
            filterLayout.filterPrice.visibility = View.GONE
        }

        val rvHouseList: RecyclerView = requireView().findViewById(R.id.rv_house_list)
        rvHouseList.setHasFixedSize(true)
        val emptyLayout = HouseListEmptyView(mActivity as Context)
        emptyLayout.setTipImage(com.dalvedor.soft.android.Presentation.R.drawable.bg_alliance_house)
        emptyLayout.setTipText("暂无人发布合作房源哦~")

        // The cast fails if the activity-scoped view model has no user yet, so the user must be
        // set before this view is created. The adapter keeps this user for the whole life of the
        // view.
        houseAdapter = AllianceAdapter(viewModel.user.value as AllianceUser)
        houseAdapter.setEmptyView(emptyLayout)
        houseAdapter.setEnableLoadMore(true)
        // With a preload number of 10, load-more fires when the list is scrolled within ten items
        // of its end, not only at the very bottom.
        houseAdapter.setPreLoadNumber(10)
        houseAdapter.setLoadMoreView(commonLoadMoreView)
        // Load-more reuses refreshData with whatever page handleData last advanced to, so it keeps
        // the current filters.
        houseAdapter.setOnLoadMoreListener({
            refreshData()
        }, rvHouseList)
        houseAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as AllianceHouse
            // Inside houses open the regular house detail. Other houses open the image detail only
            // if the league allows at least one of images, video or VR; otherwise a warning toast
            // is shown.
            if (item.isInsideHouse() == 1) {
                Launcher.enterHouseDetail(HouseType.valueOf(item.houseType), "", item.pkHouseDeal, 1)
            } else {
                val user = viewModel.user.value as AllianceUser
                val mediatorSetting = user.leagueDetail.setting.house
                if (mediatorSetting.houseImageShowStatus == 1 || mediatorSetting.houseVideoShowStatus == 1 || mediatorSetting.houseVRShowStatus == 1) {
                    AllianceImageDetailActivity.startActivity(requireContext(), item, user)
                } else {
                    ToastUtils.showWarnMsg(requireContext(), "联盟房源不展示图片，视频和VR")
                }
            }
        }
        rvHouseList.adapter = houseAdapter

        clearView = requireView().findViewById(R.id.fl_clear_filter_param)
        // Resets both the filter widgets and queryMap, then hands the reset map back to the layout
        // before reloading page 1. Finally it asks the activity to clear its own keyword display.
        clearView.setOnClickListener {
            filterLayout.reset()
            queryMap.resetMap()
            filterLayout.params = queryMap
            pageIndex = 1
            refreshData()

            (mActivity as AllianceActivity).resetKeyword()
        }

        refreshData()
    }

    fun refreshData() {
        // The clear button is visible only while queryMap differs from its default state.
        if (queryMap.isDefault()) clearView.visibility = View.GONE else clearView.visibility = View.VISIBLE

        val requestToken = ++requestSeq
        var request = AllianceHouseRequest()
        // The double-bang throws if the view model's user or its league key is null at request
        // time.
        request.pkMediatorLeague = viewModel.user.value?.pkMediatorLeague!!
        request.pkCompany = Session.getPKCompany()
        request.pkCity = Session.getPKCity()
        request.page = pageIndex
        request.houseType = houseType
        request.pkDistrict = queryMap.pkDistrict
        request.blockIDList = queryMap.pkBlock
        // getAreaId yields -100 unless the min and max form one of its exact preset ranges.
        request.areaID = getAreaId(queryMap.minArea, queryMap.maxArea)
        // A minimum price of zero or less sends -100, the same value getAreaId returns when there
        // is no matching range. Otherwise the minimum price is converted with toInt, which drops
        // any fraction.
        request.priceID = if (queryMap.minPrice <= 0) {
            -100
        } else {
            queryMap.minPrice.toInt()
        }
        request.keyword = queryMap.keyword

        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, AllianceApi::class.java)
            .houseList(request)
            .compose(RxKtSchedulers.transform("houseList"))
            .doOnNext {
                // Only the response to the most recent request is applied.
                if (requestToken != requestSeq) return@doOnNext
                // Failed responses show a message and end the pending load-more, and a successful
                // response with no data changes nothing.
                if (it.isOk) {
                    it.data?.let { it1 -> handleData(it1) }
                } else {
                    showMsg(it.msg, it.code)
                    // A failed first page leaves the list as it was; only a failed later page
                    // marks the pending load-more as failed.
                    if (pageIndex > 1) houseAdapter.loadMoreFail()
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Page 1 replaces the adapter data and announces the total in a toast, but only when the
     * screen is visible and total is greater than -1. Later pages are appended.
     */
    private fun handleData(it: AllianceResponse) {
        val list = it.items
        val total = it.totalCount
        if (pageIndex == 1) {
            houseAdapter.setNewData(list)
            if (isActivityVisible && isViewVisible && total > -1) {
                ToastUtils.showShortMsg(activity as Context, "共找到${total}套房源")
            }
        } else {
            houseAdapter.addData(list)
        }
        // Either an empty later page or a row count equal to total ends paging. For example, with
        // total 25, paging ends once the adapter holds exactly 25 rows. If the count never matches
        // total exactly, paging continues until a later page comes back empty.
        val isNoMore = if (pageIndex > 1 && list.isEmpty()) {
            true
        } else {
            houseAdapter.data.size == total
        }
        if (isNoMore) {
            commonLoadMoreView.setLoadEndText("已显示所有合作房源哦~")
            houseAdapter.loadMoreEnd()
        } else {
            // The page counter moves on only when more rows remain, so the next load-more asks for
            // the following page.
            pageIndex++
            houseAdapter.loadMoreComplete()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseSearchEvent(event: HouseSearchEvent) {
        // Only searches made for this list's source and house type apply here
        if (event.sourceType != 82) return
        // The local houseType shadows the field, which is why the comparison below needs
        // this.houseType.
        val houseType: Int = event.params.houseType
        if (houseType != this.houseType) return
        val keyword: String = event.params.keyword
        // Only the keyword changes here; district, block, area and price filters already in
        // queryMap stay in force.
        this.queryMap.keyword = keyword
        this.pageIndex = 1
        refreshData()
        // Keyword history is saved only for non-empty keywords. It is stored in a fresh map that
        // holds just the house type and keyword, not the other active filters.
        if (!TextUtils.isEmpty(keyword)) {
            val tempQueryMap = HouseListQueryMap()
            tempQueryMap.houseType = houseType
            tempQueryMap.keyword = keyword
            HouseSearchActivity.saveKeyword(requireContext(), tempQueryMap, 82)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Each row is shaped by the league's house display settings on the stored user, so any field
     * can be hidden by those switches.
     */
    private class AllianceAdapter(val allianceUser: AllianceUser) :
        BaseQuickAdapter<AllianceHouse, BaseViewHolder>(com.dalvedor.soft.android.Presentation.R.layout.item_alliance_house) {

        override fun convert(helper: BaseViewHolder, item: AllianceHouse) {
            val mediatorSetting = allianceUser.leagueDetail.setting.house
            var communityInfo = item.community + "(" + item.district + "-" + item.block + ")"
            // The inner tag and the five-space prefix on the community text are applied under the
            // same condition, so they always appear together.
            helper.getView<View>(com.dalvedor.soft.android.Presentation.R.id.iv_inner_tag).visibility = if (item.isInsideHouse() == 1) View.VISIBLE else View.GONE
            if (item.isInsideHouse() == 1) {
                communityInfo = "     $communityInfo"
            }
            helper.getView<TextView>(R.id.tv_community).text = communityInfo
            val houseDetail = StringBuilder()
            // Floor info appears only when the league shows floors, and it ends with a slash ahead
            // of the room layout.
            if (mediatorSetting.houseFloorShowStatus == 1) {
                // Floors are split into thirds of the building height: low, middle, high
                val tempFloor = item.floorTotal / 3
                if (!listOf(0, 1, 2, 3).contains(item.floor) && item.floor > tempFloor) {
                    if (item.floor > item.floorTotal - tempFloor) {
                        houseDetail.append("高楼层")
                    } else {
                        houseDetail.append("中楼层")
                    }
                } else {
                    houseDetail.append("低楼层")
                }
                houseDetail.append("(${item.floorTotal}层)")
                houseDetail.append("/")
            }
            houseDetail.append("${item.roomCount}室${item.hallCount}厅${item.toiletCount}卫")
            houseDetail.append("/${item.area}")
            houseDetail.append("/${item.direction}")
            // The decoration is appended only when the league shows it and the house has a
            // non-empty value.
            if (mediatorSetting.houseDecorationShowStatus == 1 && !TextUtils.isEmpty(item.decoration)) {
                houseDetail.append("/${item.decoration}")
            }
            helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.house_detail).text = houseDetail

            // For type 0 the price gets the item's own unit string, and the unit view is set
            // INVISIBLE so it keeps its space. Other types show the price in 万 plus a
            // per-square-metre unit price.
            if (item.houseType == 0) {
                helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.tv_house_price).text = item.price.toString() + item.unitString
                helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.tv_price_unit).visibility = View.INVISIBLE
            } else {
                helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.tv_price_unit).apply {
                    visibility = View.VISIBLE
                    text = "${item.priceUnit}元/m²"
                }
                helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.tv_house_price).text = item.price.toString() + "万"
            }

            helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.tv_commission).apply {
                // Pay type 0 shows the value as a percentage. Other types show an amount,
                // switching to 万 only above 10000, so exactly 10000 stays in 元.
                if (item.commissionPayType == 0) {
                    text = "￥愿付${item.commissionValue}%"
                } else {
                    if (item.commissionValue > 10000) {
                        text = "￥愿付${item.commissionValue / 10000}万元"
                    } else {
                        text = "￥愿付${item.commissionValue}元"
                    }
                }
            }
            // The second commission view gets the same text. Only the block below decides which of
            // the two is visible, based on house type.
            helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.tv_commission_2).apply {
                if (item.commissionPayType == 0) {
                    text = "￥愿付${item.commissionValue}%"
                } else {
                    if (item.commissionValue > 10000) {
                        text = "￥愿付${item.commissionValue / 10000}万元"
                    } else {
                        text = "￥愿付${item.commissionValue}元"
                    }
                }
            }
            if (item.houseType == 0) {
                helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.tv_commission).visibility = View.VISIBLE
                helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.tv_commission_2).visibility = View.GONE
            } else {
                helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.tv_commission).visibility = View.GONE
                helper.getView<TextView>(com.dalvedor.soft.android.Presentation.R.id.tv_commission_2).visibility = View.VISIBLE
            }
            val ivVrTag = helper.getView<View>(R.id.iv_house_list_tag_vr_in_image)
            val ivVideoTag = helper.getView<View>(R.id.iv_house_list_tag_video_in_image)
            // Both tags are hidden first because rows are recycled. VR wins over video when a
            // house has both and both are allowed.
            ivVrTag.visibility = View.GONE
            ivVideoTag.visibility = View.GONE
            if (mediatorSetting.houseVRShowStatus == 1 && item.hasVR == 1) {
                ivVrTag.visibility = View.VISIBLE
            } else if (mediatorSetting.houseVideoShowStatus == 1 && item.hasVideo == 1) {
                ivVideoTag.visibility = View.VISIBLE
            }
            val requestOptions = RequestOptions()
                .placeholder(com.dalvedor.dynamic.R.drawable.ic_house_default)
                .error(com.dalvedor.dynamic.R.drawable.ic_house_default)
            // The house's own image is used only if its path is non-empty and the image status is
            // not 0. Otherwise the league's default list image is loaded, and the placeholder
            // covers load errors.
            val imgPath = if (!TextUtils.isEmpty(item.indexImagePath) && mediatorSetting.houseImageShowStatus != 0) {
                item.indexImagePath
            } else {
                mediatorSetting.houseListDefaultImageUrl
            }
            Glide.with(helper.itemView.context)
                .load(imgPath)
                .apply(requestOptions)
                .into(helper.getView<ImageView>(com.dalvedor.soft.android.Presentation.R.id.index_image))
            helper.getView<FlexboxLayout>(com.dalvedor.soft.android.Presentation.R.id.alliance_flex_layout).apply {
                if (mediatorSetting.houseTagShowStatus == 1) {
                    visibility = View.VISIBLE
                    // Old tag views are removed first, since a recycled row would otherwise keep
                    // the previous house's tags.
                    removeAllViews()
                    for (tagName in item.houseTags) {
                        val textView = AppCompatTextView(context)
                        textView.text = tagName
                        val params = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Each tag gets a 2.5dp margin on all sides and 5dp by 2dp padding,
                        // converted to pixels.
                        val margin = DisplayUtil.dp2px(2.5f)
                        params.setMargins(margin, margin, margin, margin)
                        textView.layoutParams = params
                        val padding1 = DisplayUtil.dp2px(5f)
                        val padding2 = DisplayUtil.dp2px(2f)
                        textView.setPadding(padding1, padding2, padding1, padding2)
                        textView.setTextColor(
                            ContextCompat.getColor(
                                textView.context,
                                com.dalvedor.dynamic.R.color.color_7D8082
                            )
                        )
                        textView.textSize = 10f
                        textView.setBackgroundResource(com.dalvedor.soft.android.Presentation.R.drawable.bg_house_tag)
                        addView(textView)
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * The "houseType" argument written here is what onViewCreated reads back into queryMap and
         * the houseType field.
         */
        fun instance(houseType: Int): AllianceHouseFragment {
            val args = Bundle()
            args.putInt("houseType", houseType)
            val fragment = AllianceHouseFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Inverse of getAreaId for ids 1 to 9; -100 and any other id give an empty string.
         */
        fun getAreaFromId(areaId: Int): String {
            when (areaId) {
                1 -> {
                    return "50㎡以下"
                }
                2 -> {
                    return "50-70㎡"
                }
                3 -> {
                    return "70-90㎡"
                }
                4 -> {
                    return "90-110㎡"
                }
                5 -> {
                    return "110-130㎡"
                }
                6 -> {
                    return "130-150㎡"
                }
                7 -> {
                    return "150-200㎡"
                }
                8 -> {
                    return "200-300㎡"
                }
                9 -> {
                    return "300㎡以上"
                }
                -100 -> {
                    return ""
                }
                else -> return ""
            }
        }

        /**
         * Only exact preset pairs match. For example, (50, 70) gives 2 and (60, 80) gives -100. A
         * maxArea of 0 with minArea 300 means no upper bound, and (0, 0) means no area filter.
         */
        fun getAreaId(minArea: Int, maxArea: Int): Int {
            if (minArea == 0 && maxArea == 0) {
                return -100
            }
            return if (minArea == 0 && maxArea == 50) {
                1
            } else if (minArea == 50 && maxArea == 70) {
                2
            } else if (minArea == 70 && maxArea == 90) {
                3
            } else if (minArea == 90 && maxArea == 110) {
                4
            } else if (minArea == 110 && maxArea == 130) {
                5
            } else if (minArea == 130 && maxArea == 150) {
                6
            } else if (minArea == 150 && maxArea == 200) {
                7
            } else if (minArea == 200 && maxArea == 300) {
                8
            } else if (minArea == 300 && maxArea == 0) {
                9
            } else {
                -100
            }
        }
    }
}
