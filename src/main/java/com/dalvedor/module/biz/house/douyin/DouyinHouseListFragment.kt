/*
 * Shows a paged, pull-to-refresh list of promoted houses for one house type, with Douyin and Kwai
 * status icons on each row. initView reads the type from the arguments and wires refresh and
 * load-more. Both end in initData, which sends the paging state (index, kwaiCursor) and the
 * platform tokens to popularizeHouses. The response either replaces the list (index 1) or is
 * appended, and it advances the paging state. initEvent uses the adapter that initView creates, so
 * it must run after initView.
 */
package com.dalvedor.module.biz.house.douyin

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.biz.house.promotion.ks.manager.KwaiTokenManager
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.HouseInfo
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.utils.DateUtils

class DouyinHouseListFragment : BaseLoadingFragment() {

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var rv: RecyclerView
    private lateinit var adapter: Adapter

    /**
     * Replaced by the fragment argument in initView and passed to Adapter, where it picks rent or
     * sale price formatting.
     */
    private var houseType = HouseType.Second.value
    /**
     * Page number starting at 1; a value of 1 makes the next response replace the list instead of
     * appending to it.
     */
    private var index = 1
    /**
     * Cleared on refresh and otherwise set to the photoId of the last house in the latest
     * non-empty page.
     */
    private var kwaiCursor: String = ""

    companion object {
        /**
         * Stores the type under the "houseType" key, which initView reads back.
         */
        fun instance(houseType: Int): DouyinHouseListFragment {
            val fragment = DouyinHouseListFragment()
            val bundle = Bundle()
            bundle.putInt("houseType", houseType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_house_fragment_douyin_house_progress
    }

    override fun initView() {
        // The fallback applies only when arguments is null; a Bundle without the key gives 0 from
        // getInt.
        houseType = arguments?.getInt("houseType") ?: HouseType.Second.value
        refreshLayout = requireView().findViewById(R.id.sr_douyin_swipe_refresh)
        // Paging state is reset before reloading so the response is treated as page 1 and replaces
        // the old rows.
        refreshLayout.setOnRefreshListener {
            index = 1
            kwaiCursor = ""
            initData()
        }

        rv = requireView().findViewById(R.id.rv_house_douyin_video)
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(mActivity)
        adapter = Adapter(houseType)
        adapter.setEnableLoadMore(true)
        // Reuses the current index, which advances only after a successful page with more to come,
        // so a failed page is requested again.
        adapter.setOnLoadMoreListener({
            initData()
        }, rv)
        val emptyView = HouseListEmptyView(mActivity)
        emptyView.setTipText("没有房源哦~")
        adapter.emptyView = emptyView
        rv.adapter = adapter
    }

    override fun initData() {
        ApiManager.instance.getApiMenu(
            Session.SyncServer,
            DalvedorDouyinApi::class.java
        ).popularizeHouses(
            Session.getPKUser(),
            if (Session.getEnabledPriCommunity()) 1 else 0,
            houseType,
            index,
            DouyinTokenManager.openId,
            DouyinTokenManager.accessToken,
            KwaiTokenManager.accessToken,
            kwaiCursor,
            Constants.KWAI_APP_ID,
        ).compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // The spinner is stopped before the isOk check so that a failed request does not
                // leave it running.
                if (refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                }
                // On failure, index and kwaiCursor stay unchanged.
                if (!it.isOk) {
                    adapter.loadMoreFail()
                    return@doOnNext
                }
                if (index == 1) {
                    adapter.setNewData(it.data!!.houses)
                } else {
                    adapter.addData(it.data!!.houses)
                }
                // Example: page 1 arrives with hasMore true, index becomes 2, and the next
                // load-more appends page 2; with hasMore false, load-more is ended and index stays
                // put.
                if (it.data?.hasMore == true) {
                    adapter.loadMoreComplete()
                    index++
                } else {
                    adapter.loadMoreEnd(true)
                }
                // An empty page leaves the previous cursor in place.
                val size = it.data?.houses?.size ?: 0
                if (size > 0) {
                    // the last house's photo id is the cursor for the next Kwai page
                    kwaiCursor = it.data?.houses?.get(size - 1)?.photoId ?: ""
                }
            }
            .subscribe(RxKtSchedulers.observable)
    }

    override fun initEvent() {
        // Reads the fragment's adapter field, not the lambda parameter, to find the clicked house.
        adapter.setOnItemClickListener { adapter, view, position ->
            DouyinHouseDetailActivity.startActivity(
                mActivity,
                this.adapter.data[position]
            )
        }
        // This fires only for views registered through addOnClickListener in convert, which is
        // just the reupload button.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_reupload_douyin_video) {
                val type = HouseType.valueOf(houseType)
                Launcher.enterHouseDetail(type, this.adapter.data[position].pkHouse,
                 null, 1)
            }
        }
    }


    /**
     * Binds one house per row; houseType is fixed when the adapter is built.
     */
    class Adapter(val houseType: Int) :
        BaseQuickAdapter<PopularizeHousesResponse.House, BaseViewHolder>(R.layout.module_house_item_douyin_house_video) {
        override fun convert(helper: BaseViewHolder, item: PopularizeHousesResponse.House) {
            helper.getView<TextView>(R.id.tv_house_community).text =
                item.community
            // Example: district "A", block "B", 3/2/1 rooms and area 89 give "A-B | 3室2厅1卫 | 89㎡",
            // with area printed as its own toString.
            val streetStr = item.district + "-" + item.block
            val roomStr = item.roomCount.toString() + "室" + item.hallCount + "厅" + item.toiletCount + "卫"
            val houseInfo = "$streetStr | $roomStr | ${item.area}㎡"
            helper.getView<TextView>(R.id.tv_house_content).text = houseInfo
            val date = DateUtils.dateFormat.parse(item.createTime)
            val createTimeStr = DateUtils.dateShortPointFormat3.format(date)
            helper.getView<TextView>(R.id.tv_popularize_time).text = "推广时间：" + createTimeStr
            if (houseType == HouseType.Rent.value) {
                // Rent: a zero price shows 面议; otherwise the price is followed by the
                // HouseInfo.units entry chosen by unitPrice as an Int.
                if (item.price == 0.0f) {
                    helper.getView<TextView>(R.id.tv_price).text = "面议"
                } else {
                    // A negative unitPrice is clamped to 0 on the item itself, which keeps the
                    // units index from going negative.
                    if (item.unitPrice < 0) {
                        item.unitPrice = 0f
                    }
                    helper.getView<TextView>(R.id.tv_price).text =
                        replaceZeroAndDot(item.price.toString()) + HouseInfo.units[item.unitPrice.toInt()]
                }
                helper.getView<TextView>(R.id.tv_unit_price).visibility = View.GONE
            } else { //二手房出售
                if (item.price == 0f) {
                    helper.getView<TextView>(R.id.tv_price).text = "面议"
                    helper.getView<TextView>(R.id.tv_unit_price).text = ""
                } else {
                    // Sale prices are shown in units of ten thousand, e.g. 1250000f becomes
                    // "125.0", then "125万", and unitPrice 15000f becomes "15000元/㎡".
                    helper.getView<TextView>(R.id.tv_price).text =
                        replaceZeroAndDot((item.price / 10000).toString()) + "万"
                    helper.getView<TextView>(R.id.tv_unit_price).text = replaceZeroAndDot(item.unitPrice.toString()) + "元/㎡"
                }
                helper.getView<TextView>(R.id.tv_unit_price).visibility = View.VISIBLE
            }
            helper.getView<ImageView>(R.id.mIvDouyinStatus).apply {
                // -1 hides the icon, 0 shows the success icon, and any other value shows the
                // delete icon; the Kwai icon below uses the same rule.
                visibility = if (item.douyinStatus == -1) View.GONE else View.VISIBLE
                setImageResource(
                    if (item.douyinStatus == 0) R.drawable.module_house_ic_item_douyin_status_success
                    else R.drawable.module_house_ic_item_douyin_status_delete
                )
            }

            helper.getView<ImageView>(R.id.mIvKwaiStatus).apply {
                visibility = if (item.kwaiStatus == -1) View.GONE else View.VISIBLE
                setImageResource(
                    if (item.kwaiStatus == 0) R.drawable.module_house_ic_item_kwai_status_success
                    else R.drawable.module_house_ic_item_kwai_status_delete
                )
            }

            // Shown when either platform reports 1; INVISIBLE keeps the button's space in the row.
            helper.getView<TextView>(R.id.tv_reupload_douyin_video).visibility =
                if (item.douyinStatus == 1 || item.kwaiStatus == 1) View.VISIBLE else View.INVISIBLE

            val ivCover = helper.getView<ImageView>(R.id.iv_house_cover)
            val options: RequestOptions =
                RequestOptions().error(R.drawable.ic_house_default).placeholder(R.drawable.ic_house_default)
                    .transform(RoundedCorners(DisplayUtil.dp2px(5f)))
            // The default house drawable is used both while loading and on error, and corners are
            // rounded by 5dp.
            Glide.with(ivCover).asBitmap().load(item.coverPath).apply(options).into(ivCover)
            // Without this registration, initEvent's child-click listener would never receive the
            // reupload tap.
            helper.addOnClickListener(R.id.tv_reupload_douyin_video)
        }


        /**
         * 如果有0结尾的整数，则去掉整数后面的0，如果是小数后有0，只去掉小数最后的0  如 122.00 结果是122；12.2000  结果是12.2
         */
        private fun replaceZeroAndDot(value: String): String {
            var value: String? = value
            // Zeros are stripped only when a dot follows the first character, so an integer string
            // like "1200" keeps its zeros; the first regex removes all trailing zeros, the second
            // a trailing dot.
            if (value!!.indexOf(".") > 0) {
                value = value.replace(("0+?$").toRegex(), "")
                value = value.replace(("[.]$").toRegex(), "")
            }
            return value!!
        }
    }
}
