/*
 * Lists houses for one community or for a visible map area, with a filter bar that narrows the
 * query. initView takes the community name out of the incoming query, snapshots the remaining
 * filter, sets up the adapter and loads page one. Filter results and the clear action merge into
 * the same queryMap, reset paging and reload. refreshList fetches one page, replaces or appends
 * it, and then rebuilds the title from the shared pageIndex, communityCount and isChangeTitle
 * state.
 */
package com.dalvedor.module.biz.house.map

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.interf.OnFilterResultListener
import com.dalvedor.module.biz.house.list.ApiHolder
import com.dalvedor.module.biz.house.list.HouseListAdapter
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import kotlinx.android.synthetic.main.module_house_activity_map_community_filter.*

class CommunityFilterActivity : BaseLoadingActivity() {

  private var isChangeTitle = false
  private var pageIndex = 1
  private val mAdapter = HouseListAdapter()

  // The same deserialized object is mutated by every filter change, and each request reads it.
  private val queryMap: HouseListQueryMap by lazy {
    intent.getSerializableExtra("queryMap") as HouseListQueryMap
  }

  private var community = ""
  // A value of -1 means no total has been received yet. initTitle falls back to the bare community
  // name (or shows 0 in visual mode) until a count arrives.
  private var communityCount = -1

  private val enterType by lazy { intent.getIntExtra("enterType", ENTER_TYPE_COMMUNITY) }

  private val isEnableBlock by lazy {
    intent.getBooleanExtra("isEnableBlock", false)
  }

  // Holds the filter as it stood on entry, after the community name was removed. onResult compares
  // district and block against it.
  private var originalQueryMap : HouseListQueryMap = HouseListQueryMap()



  override fun getLayoutId(): Int {
    return R.layout.module_house_activity_map_community_filter
  }

  override fun initView() {
    community = queryMap.intentionCommunity
    // The name is cleared before the snapshot is taken, so neither the requests nor the snapshot
    // carry it. It survives only in community, for the title.
    queryMap.intentionCommunity = ""
    originalQueryMap.getValueFrom(queryMap)
    mHouseFilterLayout.setFilterParams(HouseType.valueOf(queryMap.houseType), queryMap, 20)
    mHouseFilterLayout.type = if (isEnableBlock) 0 else 1
    mTitleBar.setMenuVisibility(if (enterType == ENTER_TYPE_VISUAL) View.GONE else View.VISIBLE)

    mRvCommunity.layoutManager = LinearLayoutManager(mRvCommunity.context)

    val isWithImage = SharePrefManager.houseListMode == 1
    mAdapter.mode = if (isWithImage) HouseListAdapter.ItemMode.WITH_IMAGE else HouseListAdapter.ItemMode.NO_IMAGE
    mAdapter.setEnableLoadMore(true)
    mAdapter.setLoadMoreView(CommonLoadMoreView())
    mAdapter.emptyView = HouseListEmptyView(this).apply {
      setTipText("没有符合条件的房源哦~")
    }
    mAdapter.setOnLoadMoreListener({
      // Thirty items count as a full page. With pageIndex 2 and 60 items loaded, page 3 is
      // requested; with 45 items, loading stops.
      if (mAdapter.data.size >= (pageIndex * 30)) {
        pageIndex++
        refreshList()
      } else {
        mAdapter.loadMoreEnd()
      }
    }, mRvCommunity)
    mRvCommunity.adapter = mAdapter

    refreshList()
  }

  override fun initEvent() {
    mHouseFilterLayout.setOnFilterResultListener(object : OnFilterResultListener {
      override fun beforeClick() {}
      override fun onResult(params: HouseListQueryMap) {
        queryMap.getValueFrom(params)
        // Moving to another district or block, or choosing an unlimited district, drops the
        // community id and map bounds. This widens the search, so the title switches to the
        // generic text.
        if ((originalQueryMap.pkDistrict != params.pkDistrict || originalQueryMap.pkBlock != params.pkBlock) || params.isDistrictUnLimit) {
          queryMap.pkCommunity = ""
          queryMap.minLatitude = ""
          queryMap.maxLatitude = ""
          queryMap.minLongitude = ""
          queryMap.maxLongitude = ""
          isChangeTitle = true
        }
        // The clear control is visible only while the query differs from its default.
        mClClearQuery.visibility = if (queryMap.isDefault()) View.GONE else View.VISIBLE
        pageIndex = 1
        refreshList()
      }
    })

    // The list is reloaded from queryMap after the filter layout is cleared. The title stays
    // generic from then on.
    mClClearQuery.setOnClickListener {
      mClClearQuery.visibility = View.GONE
      isChangeTitle = true
      mHouseFilterLayout.clear()
      pageIndex = 1
      refreshList()
    }

    mAdapter.setOnItemClickListener { adapter, view, position ->
      val pkHouse = mAdapter.data[position].PKHouse
      val pkHouseDeal = mAdapter.data[position].PKHouseDeal
      Launcher.enterHouseDetail(HouseType.valueOf(queryMap.houseType), pkHouse, pkHouseDeal, 17)
    }

    mTitleBar.setOnMenuClickListener {
      // Passes the first eligible loaded items, chosen by getTopList.
      Launcher.enterHouseCollectActivity(queryMap.houseType, 4, getTopList())
    }
  }

  private fun refreshList() {
    val dialog = DalvedorLoadingDialog.create(this)
    dialog.show()
    ApiHolder.houseApi().getHouseList(pageIndex, queryMap.toQueryMap()).compose(RxKtSchedulers.transform(this))
      .doOnNext { bean ->
        if (bean.isOk) {
          // Community mode keeps the total from the first successful response. Visual mode
          // refreshes it on every response.
          if (communityCount == -1 || enterType == ENTER_TYPE_VISUAL) {
            communityCount = bean.data?.totalCount ?: 0
          }
          bean.data?.houseList?.also {
            if (it.size < 30) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
            // Page one replaces the old list, while later pages are appended.
            if (pageIndex == 1) mAdapter.data.clear()
            mAdapter.addData(it)
          }
        } else {
          var msg: String = "房源列表加载失败"
          if (!TextUtils.isEmpty(bean.msg)) msg = bean.msg!!
          ToastUtils.showShortMsg(this, msg)
          // pageIndex is rolled back after a failed later page, so the next load-more retries the
          // same page. Page one has nothing to undo.
          if (pageIndex > 1) {
            pageIndex--
            mAdapter.loadMoreFail()
          }
        }
      }
      .doOnError { e: Throwable ->
        e.printStackTrace()
        ToastUtils.showShortMsg(this, "房源列表加载出错")
        if (pageIndex > 1) {
          pageIndex--
          mAdapter.loadMoreFail()
        }
      }.doOnTerminate {
        // doOnTerminate runs after both completion and error. The dialog is therefore always
        // dismissed and the title updated.
        dialog.dismiss()
        initTitle()
      }.subscribe(RxKtSchedulers.getObservable())
  }

  private fun initTitle() {
    if (enterType == ENTER_TYPE_COMMUNITY) {
      // The generic title takes priority once filters have widened the search. Otherwise the name
      // gets the count, e.g. a name with 12 results reads "name(12套)".
      mTitleBar.setTitleText(if (isChangeTitle) "房源列表" else if (communityCount != -1) "$community(${communityCount}套)" else community)
    } else if (enterType == ENTER_TYPE_VISUAL) {
      // The -1 "no count yet" value is shown as 0, so the highlighted span always covers a real
      // number.
      val count = if (communityCount > 0) communityCount else 0
      val strBuilder = SpannableStringBuilder("可视范围内找到${count}套房源")
      // highlight the count that follows the 7-character prefix
      strBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_f43_red)), 7, (7 + count.toString().length), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
      if (isChangeTitle) {
        mTitleBar.setTitleText("房源列表")
      } else {
        mTitleBar.setTitleText(strBuilder)
      }
    }
  }

  private fun getTopList(): ArrayList<HouseListEntity> {
    val topList = ArrayList<HouseListEntity>()
    var index = 0
    for (entity in mAdapter.data) {
      // Collects up to 30 entries with businessState below 50, in list order. Ineligible entries
      // are skipped without using up the limit.
      if (entity.businessState < 50 && index < 30) {
        topList.add(entity)
        index++
      }
    }
    return topList
  }


  companion object {
    const val ENTER_TYPE_COMMUNITY = 0
    const val ENTER_TYPE_VISUAL = 1

    fun enterActivity(activity: Activity, queryMap: HouseListQueryMap, isEnableBlock: Boolean, enterType: Int) {
      val intent = Intent(activity, CommunityFilterActivity::class.java)
      intent.putExtra("queryMap", queryMap)
      intent.putExtra("enterType", enterType)
      intent.putExtra("isEnableBlock", isEnableBlock)
      activity.startActivity(intent)
    }
  }
}
