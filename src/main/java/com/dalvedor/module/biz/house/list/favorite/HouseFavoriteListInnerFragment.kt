/*
 * Shows the current user's favorite houses of one house type, keeping a local SQLite copy in step
 * with the server and always displaying what the local join query returns. refreshData reads the
 * stored sync time, fetches favorites from the API, writes the houses, favorite rows and new sync
 * time, then rebuilds the list through fetchFavoriteHouseFromLocal. A long press opens a popup,
 * then a confirmation dialog, then an unfavorite request that removes the row on success. Failures
 * fall back to cached rows through dealNoNetwork, or to the empty view; keyword searches arrive as
 * EventBus events, which this fragment subscribes to.
 */
package com.dalvedor.module.biz.house.list.favorite

import android.text.TextUtils
import android.view.View
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.common.HouseSortCache
import com.dalvedor.module.biz.house.list.ApiHolder
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.biz.house.list.RefreshHouseListOrderby
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.FavoriteHousesEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.event.ReBackToMainFrame
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.isConnectDalvedorCamera
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

class HouseFavoriteListInnerFragment : HouseListInnerFragment() {

  /**
   * Holds the popup built for the latest long press; its click handler dismisses through this
   * field, so it is assigned before show is called.
   */
  var pop: PopArrowWindow? = null

  override fun initView() {
    super.initView()
    mHouseScreeningLayout.visibility = View.GONE
    // When the screening layout closes, the sort button is marked selected for any non-zero cached
    // sort type, and the current sort type is broadcast so lists can reorder.
    mHouseScreeningLayout.onDismissListener = {
      val isSelected = HouseSortCache.getSortType(HouseType.valueOf(houseType)) != 0
      favoriteParentFragment.searchBar.btSearchSort.isSelected = isSelected
      EventBus.getDefault().post(
          RefreshHouseListOrderby(
              HouseSortCache.getSortType(HouseType.valueOf(houseType)),
              houseType
          )
      )
    }
    houseListAdapter.setOnItemClickListener { _, _, position ->
      val houseEntity: HouseListEntity = houseListAdapter.getItem(position)!!
      Launcher.enterHouseDetail(
          HouseType.valueOf(houseType),
          houseEntity.pkHouse,
          houseEntity.pkHouseDeal,
          6
      )
    }
    houseListAdapter.setOnItemLongClickListener { _, view, position ->
      val location = intArrayOf(0, 0)
      view.getLocationInWindow(location)
      pop = getTopStatusPop(houseListAdapter.getItem(position)!!, position)
      if (pop != null) {
        pop?.show((view.width - pop?.measuredWidth!!) / 2, location[1] -
            DisplayUtil.getStatusBarHeight(
                mActivity)
        )
      }
      // Returning true consumes the long press.
      true
    }
  }

  override fun dealNoAnyData() {
    // A new empty view is built and attached on each call; its button closes this activity and
    // posts ReBackToMainFrame with the current house type.
    emptyView = HouseListEmptyView(mActivity)
    emptyView.setTipText("没有房源哦~")
    emptyView.setTipImage(R.drawable.module_house_ic_house_list_empty_tip)
    houseListAdapter.emptyView = emptyView
    val tipButton = emptyView.getTipButton()
    tipButton.text = "添加收藏"
    tipButton.visibility = View.VISIBLE
    tipButton.setOnClickListener { v ->
      mActivity.finish()
      EventBus.getDefault().post(ReBackToMainFrame(1, houseType, 0))
    }
  }

  private fun getTopStatusPop(house: HouseListEntity, position: Int): PopArrowWindow {
    return PopArrowWindow(mActivity,
        listOf("取消收藏", "取消"),
        object : PopArrowView.OnClickListener {
          override fun onClick(index: Int) {
            // Only the first option acts; the second option only dismisses the popup.
            when (index) {
              0 -> showWarn(house, position)
            }
            if (pop != null) {
              pop?.dismiss()
            }
          }
        })
  }

  private fun showWarn(house: HouseListEntity, position: Int) {
    DalvedorMaterialDialog.Builder(mActivity)
        .title("是否取消收藏房源")
        .negativeText("取消")
        .onNegative { dialog -> dialog.dismiss() }
        .positiveText("确定")
        .onPositive { dialog ->
          dialog.dismiss()
          changeFavoriteHouse(house, position)
        }.build().show()
  }

  private fun changeFavoriteHouse(house: HouseListEntity, position: Int) {
    // The removal uses the position captured when the popup was built, and the house's deal key
    // with the session user.
    ApiManager.getInstance().houseDetailService.collect(
        0, house.pkHouseDeal, Session.getPKUser(), houseType
    ).compose(RxKtSchedulers.transform(this))
        .doOnNext { response ->
          if (response.isok) {
            ToastUtils.showWarnMsg(mActivity, "取消收藏成功")
            houseListAdapter.remove(position)
          } else {
            ToastUtils.showWarnMsg(mActivity, response.msg)
          }
        }.doOnError {
          e -> ToastUtils.showWarnMsg(mActivity, "收藏失败")
        }.subscribe(RxKtSchedulers.observable)
  }

  override fun initData() {
    super.initData()
    // The first load does not pass true, so no loading indicator is shown.
    resetData(false)
  }

  override fun refreshData(isReset: Boolean, showHouseCount: Boolean, duration: Boolean, eventId: Int) {
    if (isReset) {
      showLoading()
    }
    // fromCallable defers the sync-time read until subscription; the table key is "FavoriteHouses"
    // plus the type name, so each house type keeps its own sync time.
    Observable.fromCallable {
      SQLiteManager.getTableLastSyncTime(
          "FavoriteHouses" + HouseType.valueOf(
              houseType).typeName)
    }
        .flatMap { s ->
          ApiHolder.houseApi().getFavoriteHouses(
              if (Session.getEnabledPriCommunity()) 1 else 0,
              Session.getPKUser(),
              houseType, s)
        }
        .doOnNext { data ->
          val responseData = data.data
          // The sync time is saved only after both inserts, so if an insert throws, the old time
          // stays and the error branch runs.
          SQLiteManager.insertOrReplaceInTx(HouseListEntity::class.java,
              responseData!!.HouseList)
          SQLiteManager.insertOrReplaceInTx(FavoriteHousesEntity::class.java,
              responseData.FavoriteHouses)
          SQLiteManager.saveTableLastSyncTime(
              "FavoriteHouses" + HouseType.valueOf(
                  houseType).typeName,
              responseData.SyncTime)
        }
        .map { favoriteListResponse -> fetchFavoriteHouseFromLocal(queryMap) }
        .compose(RxKtSchedulers.transform(this))
        .doOnNext { houseListEntities ->
          houseListAdapter.setNewData(houseListEntities)
          // The count toast appears only for keyword searches on the first page with results.
          if (showHouseCount && queryMap.keyword.isNotEmpty()) {
            if (!houseListEntities.isEmpty() && pageIndex == 1) {
              ToastUtils.showShortMsg(activity, "共找到" + houseListEntities.size + "套房源")
            }
          }
          // Everything arrives in one page, so load-more ends immediately and shows the total.
          commonLoadMoreView.setLoadEndText("总计" + houseListEntities.size + "套房源，没有更多了")
          houseListAdapter.loadMoreEnd()
          if (!houseListEntities.isEmpty()) {
            HouseSearchActivity.saveKeyword(mActivity, queryMap, 18)
          } else {
            dealNoAnyData()
          }
        }
        .doOnTerminate { if (isReset) hideLoading() }
        .doOnError { e ->
          if (isConnectDalvedorCamera(mActivity)) {
            dealNoNetwork()
          } else {
            if (RxKtSchedulers.isOffline(e)) {
              dealNoNetwork()
            } else {
              dealNoAnyData()
            }
          }
        }.subscribe(RxKtSchedulers.observable)
  }

  private fun dealNoNetwork() {
    // Cached rows are shown when present; otherwise the list is cleared and the empty view is
    // switched to the network-error text and image.
    val data = fetchFavoriteHouseFromLocal(queryMap)
    if (data.isEmpty()) {
      houseListAdapter.data.clear()
      houseListAdapter.notifyDataSetChanged()
      emptyView.setTipImage(R.drawable.module_house_ic_house_list_net_error)
      emptyView.setTipText("网络似乎开小差了，请检查网络")
      ToastUtils.showCenterShortToast(activity, "未获取到房源信息,无法查看")
    } else {
      handleData(true, data, data.size)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onHouseSearchMessageEvent(event: HouseSearchEvent) {
    when (event.sourceType) {
      // Only source type 18 is handled, the same value saveKeyword records at the end of a
      // successful refresh.
      18 -> dealKeywordRefresh(event)
    }
  }

  fun fetchFavoriteHouseFromLocal(queryMap: HouseListQueryMap): List<HouseListEntity> {
    // With keyword O'Hare the filter becomes "and h.Community like '%%O''Hare%%'"; an empty
    // keyword adds no filter.
    var keyword = queryMap.keyword
    // Without the ManageSpecial permission, houses whose Modifier is 3 or more are excluded.
    val viewLimit = if (DalvedorPermission.hasPermission(PermissionType.ManageSpecial)) "" else {
      "and h.Modifier<3"
    }
    // Quotes are doubled so the keyword stays inside the SQL string literal
    keyword = if (!TextUtils.isEmpty(keyword)) "and h.Community like '%%" + keyword.replace("'", "''") + "%%'" else ""
    val order = getOrderCondition(queryMap.sortedMode, false)
    // Favorites are joined to houses by deal key and limited to the session user, the query's
    // house type and rows whose DeleteStatus is 0; empty optional clauses leave only extra spaces.
    val sql = "select * from HouseListEntity h" +
        " join FavoriteHouses f on f.PKHouseDeal = h.PKHouseDeal" +
        "  where f.PKUser='" + Session.getPKUser() + "'" +
        " and f.HouseType=" + queryMap.houseType +
        " and f.DeleteStatus=0 " +
        " " + keyword + " " + viewLimit + " " + order
    val listHouses = LinkedList<HouseListEntity>()
    val cursor = SQLiteManager.rawQuery(sql)
    while (cursor.moveToNext()) {
      // Offset 0 works because the houses table comes first in the join, so its columns lead each
      // row of select *.
      val houseListEntity = SQLiteManager.daoSession.houseListEntityDao.readEntity(cursor, 0)
      // The query's house type is stamped on each entity read back from the cursor.
      houseListEntity.HouseType = queryMap.houseType
      listHouses.add(houseListEntity)
    }
    cursor.close()
    return listHouses
  }

  protected override fun useEventBus(): Boolean {
    return true
  }

  /**
   * Assumes the fragment is hosted by HouseFavoriteListOuterFragment; the screening dismiss
   * listener uses it to reach the sort button.
   */
  val favoriteParentFragment: HouseFavoriteListOuterFragment
    get() = parentFragment as HouseFavoriteListOuterFragment

}
