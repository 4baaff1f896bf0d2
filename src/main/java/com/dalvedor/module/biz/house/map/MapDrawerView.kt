/*
 * A bottom drawer over the map that shows a paged house list for one chosen community or for the
 * visible map area, and slides away when dragged down or hidden. It shows and hides by scrolling
 * its own content: scrollY of -maxHeight parks the panel fully below its bounds, and scrollY 0
 * shows it. Every drag and animation moves between those two offsets. Callers first call one
 * setCardInfo overload, which stores the query, resets paging and loads page 1, then call show
 * with a header type. The adapter's load-more callback advances pageIndex and reloads, and
 * listener receives title taps and finished closes tagged with the current type.
 */
package com.dalvedor.module.biz.house.map

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.list.ApiHolder
import com.dalvedor.module.biz.house.list.HouseListAdapter
import com.dalvedor.module.biz.house.list.HouseListAdapter.ItemMode
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import kotlin.math.abs

class MapDrawerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Raw screen Y of the last ACTION_DOWN; every drag distance in onTouchEvent is measured from
     * it.
     */
    private var startY = 0F
    /**
     * Panel height in px, which is also the scroll offset that hides the panel completely.
     */
    private val maxHeight = DisplayUtil.dp2px(355f)
    private val duration = 300L
    /**
     * Header mode chosen by show(), passed back unchanged in both listener callbacks.
     */
    private var type = 0

    /**
     * show sets this true at once, but it turns false only when a slide-down animation reaches its
     * final frame.
     */
    var isShowing = false
    var listener: OnDrawerListener? = null

    /**
     * 1-based page number; refreshList treats page 1 as a full replacement of the list.
     */
    private var pageIndex = 1
    /**
     * Holds the caller's own map object, so the keys written in setCardInfo also appear in the
     * caller's map.
     */
    private var queryMap = HashMap<String, String>()

    private val mAdapter: HouseListAdapter = HouseListAdapter()

    init {
        initView()
        initEvent()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.module_house_view_map_drawer, this)

        val layoutParams = findViewById<ConstraintLayout>(R.id.mParent).layoutParams as LayoutParams
        layoutParams.height = maxHeight
        findViewById<ConstraintLayout>(R.id.mParent).layoutParams = layoutParams
        // A negative scroll pushes the content down past the bottom edge, so the drawer starts
        // hidden.
        scrollY = -maxHeight

        findViewById<RecyclerView>(R.id.mRvCommunity).apply {
            layoutManager = LinearLayoutManager(context)
            // Stored list mode 1 selects rows with images; any other value selects plain rows.
            val with_image = SharePrefManager.getHouseListMode() == 1
            mAdapter.mode = when(with_image){
                true -> ItemMode.WITH_IMAGE
                else -> ItemMode.NO_IMAGE
            }

            mAdapter.setEnableLoadMore(true)
            mAdapter.setLoadMoreView(CommonLoadMoreView())
            val mEmptyView = HouseListEmptyView(this.context)
            mEmptyView.setTipText("可视范围内没有房源哦~")
            mEmptyView.hideImage()
            mAdapter.emptyView = mEmptyView
            // A full page means more data may follow
            mAdapter.setOnLoadMoreListener({
                // For example, after page 2 a count of 60 means both pages were full, so page 3 is
                // requested, while 45 ends loading.
                if (mAdapter.data.size >= 30 * pageIndex) {
                    ++pageIndex
                    refreshList()
                } else {
                    mAdapter.loadMoreEnd()
                }
            }, this)

            this.adapter = mAdapter
        }
    }

    private fun initEvent() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val houseType: HouseType =
                HouseType.valueOf(Integer.parseInt(queryMap["houseType"] ?: "1"))
            val pkHouse = (mAdapter.data[position] as HouseListEntity).PKHouse
            val pkHouseDeal = (mAdapter.data[position] as HouseListEntity).PKHouseDeal
            Launcher.enterHouseDetail(houseType, pkHouse, pkHouseDeal, 17)
        }
    }

    fun setCardInfo(
        community: String,
        tip: String,
        pkCommunity: String,
        queryMap: HashMap<String, String>
    ) {
        findViewById<TextView>(R.id.mTvCardTitle).text = community
        findViewById<TextView>(R.id.mTvCardTip).text = tip

        // Because the map is stored by reference, the community key and sort keys below are added
        // to the caller's map as well.
        this.queryMap = queryMap
        this.queryMap["pKCommunity"] = pkCommunity
        this.queryMap["sortedMode"] = "0"
        this.queryMap["sortTopStatus"] = "0"
        pageIndex = 1

        refreshList()
    }

    fun setCardInfo(
        queryMap: HashMap<String, String>
    ) {
        // House type 0 shows the mode and rent price columns; any other type shows the price and
        // area columns instead.
        val houseType = Integer.parseInt(queryMap["houseType"] ?: "1")
        findViewById<TextView>(R.id.mTvDrawerMode).visibility =
            if (houseType == 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.mTvDrawerRentPrice).visibility =
            if (houseType == 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.mTvDrawerPrice).visibility =
            if (houseType == 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.mTvDrawerArea).visibility =
            if (houseType == 0) View.GONE else View.VISIBLE
        this.queryMap = queryMap
        this.queryMap["sortedMode"] = "4"
        this.queryMap["sortTopStatus"] = "0"
        pageIndex = 1

        // Passing true hides mTvVisual once this query's first response succeeds.
        refreshList(true)
    }

    fun show(type: Int = 0) {
        this.type = type
        // Type 0 or 2 shows the community header, type 1 shows the visible-area header, and any
        // other value shows neither. This runs even when the drawer is already open, so the header
        // can switch without animating again.
        findViewById<ConstraintLayout>(R.id.mClCommunityTitle).visibility =
            if (type == 0 || type == 2) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.mClVisualTitle).visibility =
            if (type == 1) View.VISIBLE else View.GONE

        if (isShowing) return
        visibility = View.VISIBLE
        // Slides from the fully hidden offset back to 0.
        animationUp(maxHeight.toFloat())
        isShowing = true
    }

    fun hide() {
        // isShowing is cleared later, by animationDown's final frame, not here.
        if (!isShowing) return
        animationDown()
    }

    private fun refreshList(isRefreshTitle: Boolean = false) {
        // The page number is captured so a failed request can roll pageIndex back one step,
        // letting the next load-more retry that same page. A failure on page 1 leaves pageIndex at
        // 1.
        val requestPage = pageIndex
        ApiHolder.houseApi().getHouseList(pageIndex, queryMap)
            .compose(RxKtSchedulers.transform("MapDrawerView"))
            .doOnNext { bean ->
                if (bean.isOk) {
                    if (isRefreshTitle) {
                        findViewById<TextView>(R.id.mTvVisual).visibility = View.GONE
                    }
                    bean.data?.houseList?.let { list ->
                        // 更新UI
                        if (list.size < 30) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }

                        // Page 1 replaces the existing rows; later pages are appended.
                        if (pageIndex == 1) {
                            mAdapter.data.clear()
                        }
                        mAdapter.addData(list)
                    }
                } else {
                    val errMsg =
                        if (!TextUtils.isEmpty(bean.msg)) bean.msg else "小区列表加载失败"
                    ToastUtils.showShortMsg(context, errMsg)
                    if (requestPage > 1) {
                        pageIndex = requestPage - 1
                        mAdapter.loadMoreFail()
                    }
                }
            }
            .doOnError {
                it.printStackTrace()
                ToastUtils.showShortMsg(this.context, "小区列表加载出错")
                if (requestPage > 1) {
                    pageIndex = requestPage - 1
                    mAdapter.loadMoreFail()
                }
            }
            .doFinally {
                // After any page-1 attempt, whether it succeeded or failed, the list jumps back to
                // its top.
                if (requestPage == 1) {
                    findViewById<RecyclerView>(R.id.mRvCommunity).scrollToPosition(0)
                }
            }
            .subscribe(RxKtSchedulers.observable)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val currentY = event.rawY
                // Only downward drags move the panel, offsetting it by the drag distance. Upward
                // movement leaves it where it was.
                if (currentY >= startY)
                    scrollTo(0, -(currentY - startY).toInt())
            }

            MotionEvent.ACTION_UP -> {
                val endY = event.rawY
                val distance = abs(endY - startY)

                // An upward release or a tap counts as a title click. Otherwise, with maxHeight
                // 1200 the threshold is 200: releasing after 150 px springs back open, and after
                // 250 px closes.
                if (endY < startY || distance == 0f) {
                    listener?.onDrawerTitleClick(type)
                } else if (distance < maxHeight / 6) {
                    animationUp(distance)
                } else {
                    animationDown(distance)
                }
            }
        }

        // Returning true claims every gesture, including ACTION_DOWN, so the later MOVE and UP
        // events of that gesture keep arriving here.
        return true
    }

    private fun animationUp(distance: Float) {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // The offset goes from -distance to 0 as value runs from 0 to 1, reopening the panel
            // from wherever it was released.
            scrollTo(0, -(distance * (1 - value)).toInt())
        }
        valueAnimator.start()
    }

    private fun animationDown() {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // The offset goes from 0 to -maxHeight. The final frame carries 1f, which hides the
            // view, clears isShowing and notifies the listener.
            scrollTo(0, -(maxHeight * value).toInt())
            if (value == 1f) {
                visibility = View.GONE
                isShowing = false
                listener?.onDrawerClose(type)
            }
        }
        valueAnimator.start()
    }

    private fun animationDown(distance: Float) {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // Only the remaining distance is animated: with maxHeight 1200 and a 300 px drag, the
            // offset moves from -300 to -1200.
            val dValue = maxHeight - distance
            scrollTo(0, -(distance + dValue * value).toInt())
            if (value == 1f) {
                visibility = View.GONE
                isShowing = false
                listener?.onDrawerClose(type)
            }
        }
        valueAnimator.start()
    }

    /**
     * The callbacks receive the type last passed to show, so the receiver can tell which header
     * the drawer was showing.
     */
    interface OnDrawerListener {
        fun onDrawerTitleClick(type: Int)
        fun onDrawerClose(type: Int)
    }
}
