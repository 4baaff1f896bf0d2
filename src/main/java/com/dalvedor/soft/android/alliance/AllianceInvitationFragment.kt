/*
 * Shows a paged list of alliance topic posts and lets the user narrow it with a filter bar, a
 * clear button and keyword search events received over EventBus. Every query change edits
 * `topicRequest` and sets `pageIndex` back to 1, then calls `refreshData`. `refreshData` sends the
 * request through `AllianceApi.topicList`, and `handleData` either replaces or appends rows and
 * decides whether load-more can continue. `TopicAdapter` binds each `Topic`, looks up price names
 * in the activity-scoped view model, and opens a bottom sheet for calling the poster. `adapter`
 * and `clearView` are assigned in `onViewCreated`, so `refreshData` can only run after that.
 */
package com.dalvedor.soft.android.alliance

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.PhoneUtil
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.soft.android.Presentation.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllianceInvitationFragment : BaseLoadingFragment() {
    /**
     * Page number written into the next request. It goes back to 1 on every query change and only
     * advances after a page that did not end the list.
     */
    private var pageIndex: Int = 1
    private lateinit var adapter: TopicAdapter
    private val commonLoadMoreView = CommonLoadMoreView()

    /**
     * This query object is shared with `TopicTypeLayout`. A layout selection replaces it, while
     * clearing and keyword search change it in place.
     */
    var topicRequest = TopicRequest()
    /**
     * Scoped to the host activity, so the user and price lists read below come from the activity's
     * view model.
     */
    private val viewModel: AllianceViewModel by activityViewModels()
    private lateinit var clearView: View


    override fun getLayoutId(): Int {
        return R.layout.fragment_alliance_invitation
    }

    override fun initEvent() {
    }

    override fun useEventBus(): Boolean = true

    override fun initData() {
    }

    override fun initView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The league key is taken from the user already loaded into the shared view model, and it
        // is set before the first fetch.
        topicRequest.pkMediatorLeague = viewModel.user.value!!.pkMediatorLeague
        val  topicTypeLayout = requireView().findViewById<TopicTypeLayout>(com.dalvedor.module.biz.mine.R.id.mHouseFilterLayout)
        // A selection swaps in the request handed back by the layout and reloads from page 1.
        topicTypeLayout.onSelectListener = {
            topicRequest = it
            pageIndex = 1
            refreshData()
        }
        topicTypeLayout.topicRequest = topicRequest

        clearView = requireView().findViewById<View>(com.dalvedor.module.biz.mine.R.id.fl_clear_filter_param)

        // Resets both the filter UI and the request, hands the reset request back to the layout so
        // they agree, reloads page 1 and asks the activity to clear its keyword.
        clearView.setOnClickListener {
            topicTypeLayout.reset()
            topicRequest.resetMap()
            topicTypeLayout.topicRequest = topicRequest
            pageIndex = 1
            refreshData()
            (mActivity as AllianceActivity).resetKeyword()
        }

        val rvHouseList = view.findViewById<RecyclerView>(com.dalvedor.module.biz.mine.R.id.rv_house_list)
        val emptyView = HouseListEmptyView(mActivity)
        emptyView.setTipImage(R.drawable.bg_topic_tip)
        emptyView.setTipText("暂无人发布帖子哦~")

        adapter = TopicAdapter()
        adapter.setEmptyView(emptyView)
        adapter.setEnableLoadMore(true)
        // Load-more starts when the list scrolls within 10 items of its end. The listener reuses
        // `refreshData`, which sends the `pageIndex` that `handleData` already advanced.
        adapter.setPreLoadNumber(10)
        adapter.setLoadMoreView(commonLoadMoreView)
        adapter.setOnLoadMoreListener({
            refreshData()
        }, rvHouseList)
        rvHouseList.adapter = adapter

        // The first fetch comes after `adapter` and `clearView` are assigned, because
        // `refreshData` and `handleData` use both.
        refreshData()
        (mActivity as AllianceActivity).resetKeyword()

    }

    /**
     * The clear button is visible only while the request differs from its default. The page is
     * copied into the request before sending. A successful response with data goes to
     * `handleData`, and a failed one shows its message together with its code.
     */
    fun refreshData() {
        if (topicRequest.isDefault()) {
            clearView.visibility = View.GONE
        } else {
            clearView.visibility = View.VISIBLE
        }
        topicRequest.page = pageIndex
        ApiManager.getInstance().getApiMenu(
            Constants.WEB_API_SERVER,
            AllianceApi::class.java
        ).topicList(topicRequest)
            .compose(RxKtSchedulers.transform("houseList"))
            .doOnNext { bean ->
                if (bean.isOk) {
                    bean.data?.let { data ->
                        handleData(data)
                    }
                } else {
                    bean.msg.showMsg(bean.code)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
        
    }

    /**
     * Page 1 replaces the rows and later pages append. Loading ends when a later page comes back
     * empty or when the row count equals `totalCount`. For example, with `totalCount` 25 and pages
     * of 10, the third page brings the size to 25, so loading ends. An empty first page with
     * `totalCount` 0 also ends loading. In every other case `pageIndex` moves on to the next page.
     */
    private fun handleData(response: TopicResponse) {
        val list = response.items
        val totalCount = response.totalCount
        if (pageIndex == 1) {
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
        }
        if ((pageIndex > 1 && list.isEmpty()) || adapter.data.size == totalCount) {
            commonLoadMoreView.loadEndText = "已显示所有合作的帖子哦~"
            adapter.loadMoreEnd()
        } else {
            pageIndex++
            adapter.loadMoreComplete()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseSearchEvent(event: HouseSearchEvent) {
        // Only events carrying source type 82 are handled, the same type used when saving the
        // keyword below.
        if (event.sourceType != 82) {
            return
        }

        val houseListType = event.params.houseType
        // The event must also carry `HouseType.New`'s value. Any other house type is ignored.
        if (houseListType != HouseType.New.value) {
            return
        }
        val keyword = event.params.keyword
        topicRequest.keyword = keyword
        pageIndex = 1
        refreshData()

        // The search runs even for an empty keyword, which removes the keyword filter. Only a
        // non-empty keyword is saved to search history.
        if (!TextUtils.isEmpty(keyword)) {
            //保存关键字
            val listQueryMap = HouseListQueryMap()
            listQueryMap.houseType = houseListType
            listQueryMap.keyword = topicRequest.keyword
            HouseSearchActivity.saveKeyword(requireContext(), listQueryMap, 82)
        }
    }


    /**
     * Declared inner so that binding can read the fragment's `viewModel`.
     */
    inner class TopicAdapter :
        BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_alliance_topic) {
        override fun convert(helper: BaseViewHolder, item: Topic) {
          
            Glide.with(helper.itemView.context).load(AvatarUtils.loadPhoto(item.headImage)).apply(
                RequestOptions().circleCrop().placeholder(com.dalvedor.dynamic.R.drawable.icon_head_default).error(
                    com.dalvedor.dynamic.R.drawable.icon_head_default)).into(helper.getView<ImageView>(R.id.iv_avatar))
            val topicTag = helper.getView<TextView>(R.id.tv_topic_tag)
            // Type 0 gets the rent tag. Its price name is found in `rentPrice` by `priceID`, where
            // the last match wins and is shown per month. A missing list or no match shows the
            // unrestricted-price text.
            if (item.topicType == 0) {
                topicTag.text = "求租"
                topicTag.setBackgroundColor(Color.parseColor("#00B38A"))
                var rentItem : PriceItem? = null
                viewModel.priceModel.value?.rentPrice?.findLast { 
                    it.priceID == item.priceID
                }?.let {
                    rentItem = it
                }
                rentItem?.let { 
                    helper.getView<TextView>(R.id.topic_price).text = "${it.priceName}元/月"
                } ?: run {
                    helper.getView<TextView>(R.id.topic_price).text = "价格不限"
                }

            } else if (item.topicType == 1) {
                topicTag.text = "求购"
                topicTag.setBackgroundColor(Color.parseColor("#FF4634"))
                // Type 1 does the same lookup in `secondPrice` and shows the matched name with no
                // unit added.
                var rentItem : PriceItem? = null
                viewModel.priceModel.value?.secondPrice?.findLast {
                    it.priceID == item.priceID
                }?.let {
                    rentItem = it
                }
                rentItem?.let {
                    helper.getView<TextView>(R.id.topic_price).text = it.priceName
                } ?: run {
                    helper.getView<TextView>(R.id.topic_price).text = "价格不限"
                }
            } else {
                // Every other type gets the discussion tag and grey colour, and no price is
                // written.
                topicTag.text = "交流"
                topicTag.setBackgroundColor(Color.parseColor("#B7BBC0"))
            }
            helper.getView<TextView>(R.id.topic_user).text = item.userName

            // `updateTime` is parsed as a zone-less timestamp in the device's default time zone,
            // then reformatted with `DateUtils`' short date format.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val date = simpleDateFormat.parse(item.updateTime)
            val formatServerTime = DateUtils.getDateShortFormat().format(date)
            helper.getView<TextView>(R.id.topic_date).text = formatServerTime

            val topicText = StringBuilder()
            if (TextUtils.isEmpty(item.district)) {
                topicText.append("区域不限")
            } else {
                topicText.append(item.district)
            }
            // A `roomCount` of -100 is shown as the unrestricted text. Counts 1 to 5 become a
            // numeral followed by the room suffix, and any other count shows the suffix alone.
            if (item.roomCount == -100) {
                topicText.append(" | 户型不限")
            } else {
                val roomDesc = when (item.roomCount) {
                    1 -> "一"
                    2 -> "二"
                    3 -> "三"
                    4 -> "四"
                    5 -> "五"
                    else -> ""
                } + "室"
                topicText.append(" | $roomDesc")
            }

            // An `areaID` of -100 is likewise shown as unrestricted. Any other id is described by
            // `AllianceHouseFragment.getAreaFromId`.
            if (item.areaID == -100) {
                topicText.append(" | 面积不限")
            } else {
                val areaDesc = AllianceHouseFragment.getAreaFromId(item.areaID)
                topicText.append(" | $areaDesc")
            }

            // For example, an empty district, `roomCount` 3 and `areaID` -100 produce "区域不限 | 三室 |
            // 面积不限".
            helper.getView<TextView>(R.id.topic_intent).text = topicText

            val commissionView = helper.getView<TextView>(R.id.commission)
            // Pay type 0 shows a percentage and any other pay type shows an amount. Amounts over
            // 10000 are divided by 10000 and shown with the 万元 unit, while exactly 10000 stays in
            // the plain 元 form.
            if (item.commissionPayType == 0) {
                commissionView.text = "￥愿付佣金：${item.commissionValue}%"
            } else {
                if(item.commissionValue > 10000){
                    commissionView.text = "￥愿付佣金：${item.commissionValue / 10000}万元"
                }else{
                    commissionView.text = "￥愿付佣金：${item.commissionValue}元"
                }

            }

            // A new listener is set on each bind, capturing this row's item, so a recycled row
            // dials the topic it currently shows.
            helper.getView<View>(R.id.call_phone).setOnClickListener {
                object : BottomSheetDialog(mContext) {
                    /**
                     * The content is built in `onCreate`, which runs when the dialog is first
                     * shown. The ids come from the layouts named here, which is why `!!` is used
                     * on each lookup.
                     */
                    override fun onCreate(savedInstanceState: Bundle?) {
                        super.onCreate(savedInstanceState)
                        setContentView(R.layout.layout_call_phone_bottom_dialog)

                        findViewById<TextView>(R.id.tv_company_name)!!.text = item.companyName

                        findViewById<TextView>(com.dalvedor.module.biz.mine.R.id.tv_agent_name)!!.text = item.userName
                        findViewById<View>(com.dalvedor.module.biz.mine.R.id.iv_close)!!.setOnClickListener {
                            dismiss()
                        }
                        // Confirming dials the poster's cellphone and leaves the dialog open.
                        findViewById<View>(com.dalvedor.module.biz.mine.R.id.bt_confirm)!!.setOnClickListener {
                            PhoneUtil.callPhone(mContext, item.userCellphone)
                        }

                    }

                    /**
                     * After showing, the window is stretched to full width and height and its
                     * padding removed. The bottom sheet container's background is cleared so the
                     * layout's own background shows. All of this is skipped when there is no
                     * window.
                     */
                    override fun show() {
                        super.show()
                        val window: Window? = window
                        if (window != null) {
                            val layoutParams = window.attributes
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                            window.attributes = layoutParams
                            window.decorView.setPadding(0, 0, 0, 0)
                            val frameLayout =
                                window.findViewById<View>(com.dalvedor.base.R.id.design_bottom_sheet)
                            frameLayout.background = null
                        }
                    }
                }.show()
            }
            // Type 2 posts show `topicContent` and hide the intention and topic containers.
            // Commission becomes `INVISIBLE`, so it keeps its space. Other types restore all three
            // views, which matters because rows are recycled.
            if (item.topicType == 2) {
                helper.getView<TextView>(R.id.topic_description).text = item.topicContent
                helper.getView<View>(R.id.intention_container).visibility = View.GONE
                helper.getView<View>(R.id.topic_container).visibility = View.GONE
                helper.getView<View>(R.id.commission).visibility = View.INVISIBLE
            } else {
                helper.getView<TextView>(R.id.topic_description).text = item.description
                helper.getView<View>(R.id.intention_container).visibility = View.VISIBLE
                helper.getView<View>(R.id.topic_container).visibility = View.VISIBLE
                helper.getView<View>(R.id.commission).visibility = View.VISIBLE
            }
        }
    }
}
