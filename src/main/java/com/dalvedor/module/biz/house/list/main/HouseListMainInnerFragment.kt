/*
 * Shows a paged list of houses of one type. Pages of 30 come from the server, or rows come from a
 * local SQLite join when isConnectDalvedorCamera reports true or the request fails as offline. A
 * long press opens a two-item popup that pins or unpins the house, or deletes it; both actions
 * check permissions, call the API and then patch the adapter in place instead of reloading. A
 * click records the house before the detail page opens, so a later HouseListItemRefreshEvent for
 * that house can replace its row. EventBus subscribers handle image mode, sort status and keyword
 * search.
 */
package com.dalvedor.module.biz.house.list.main

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.list.ApiHolder
import com.dalvedor.module.biz.house.list.HouseListAdapter
import com.dalvedor.module.biz.house.list.HouseListDataRefreshEvent
import com.dalvedor.module.biz.house.list.HouseListImageModeChangedEvent
import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.biz.house.list.HouseListItemRefreshEvent
import com.dalvedor.module.biz.house.list.RefreshHouseListOrderby
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.house.req.HouseTopStatusReq
import com.dalvedor.module.sdk.net.manager.HouseApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.isConnectDalvedorCamera
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.HashMap
import java.util.LinkedList

class HouseListMainInnerFragment : HouseListInnerFragment() {

  /**
   * Holds the latest long-press popup so the popup's own click listener can dismiss it; each long
   * press replaces it.
   */
  private var pop: PopArrowWindow? = null

  /**
   * Set on item click and cleared only in onHouseItemRefresh; it is compared only against -1,
   * because the row is later found again by itemClickHousePK.
   */
  private var itemClickPosition = -1

  private var itemClickHousePK = ""

  override fun initView() {
    super.initView()
    // Lets rows show their pinned state, which the long-press popup toggles.
    houseListAdapter.showTopStatus = true
    houseListAdapter.onItemClickListener =
        BaseQuickAdapter.OnItemClickListener { _, _, position ->
          val house = houseListAdapter.getItem(position) ?: return@OnItemClickListener

          itemClickPosition = position
          itemClickHousePK = house.PKHouse

          BaseSdkApplication.startTime = System.currentTimeMillis()

          Launcher.enterHouseDetail(HouseType.valueOf(house.HouseType), house.PKHouse, house.PKHouseDeal,
              1, true)
        }

    houseListAdapter.onItemLongClickListener = BaseQuickAdapter.OnItemLongClickListener { _, view, i ->
      val house = houseListAdapter.getItem(i) ?: return@OnItemLongClickListener true
      // Assigned before showing, so the listener built in getTopStatusPop dismisses this instance.
      pop = getTopStatusPop(house, i)
      pop?.showAt(view)
      // Returning true consumes the long press, so the click listener does not also open the
      // detail page.
      true
    }

    // Only a stored mode of 1 gives images; any other value gives the no-image layout.
    val isWithImage = SharePrefManager.getHouseListMode() == 1

    houseListAdapter.mode = if (isWithImage) HouseListAdapter.ItemMode.WITH_IMAGE else HouseListAdapter.ItemMode.NO_IMAGE
  }

  override fun initData() {
    super.initData()
    resetData(false)
  }

  override fun refreshData(isReset: Boolean, showHouseCount: Boolean, duration: Boolean,
      eventId: Int) {
    // When this check is true, no request is sent and local rows are shown instead.
    if (isConnectDalvedorCamera(mActivity as Context)) {
      dealNoNetwork()
      return
    }
    val startTime = System.currentTimeMillis()
    // The full-screen placeholder appears only for the first page, so load-more pages do not cover
    // rows already shown.
    if (pageIndex == 1) {
      showPlaceHolderLoading()
    }
    // The screening query is copied into a map, the paging keys are added and the whole map is
    // sent as a JSON body.
    val hashMap = queryMap.toQueryMapList()
    hashMap["pageIndex"] = pageIndex
    hashMap["pageSize"] = 30
    val mediaType = "application/json;charset=utf-8".toMediaTypeOrNull()
    val body = BaseSdkApplication.gson.toJson(hashMap)
    val requestBody = RequestBody.create(mediaType, body)

    houseListApi.getHouseList2(requestBody)
        .compose(RxKtSchedulers.transform(this))
        .doOnNext { bean ->
          handleData(isReset, bean!!.data!!.houseList!!, bean.data!!.totalCount, showHouseCount,
              bean.data?.todayWatchedDoorNumberCount ?: -1)
        }
        .doOnError {
          if (RxKtSchedulers.isOffline(it)) {
            dealNoNetwork()
          } else {
            dealNoAnyData()
          }
        }.doOnTerminate {
          // doOnTerminate runs on completion and on error, so the placeholder is hidden either
          // way, and the tracked duration covers the time from before the request until the end.
          hidePlaceHolderLoading()
          if (duration) TrackUtil.addDuration(eventId, startTime, System.currentTimeMillis())
        }.subscribe(RxKtSchedulers.getObservable())
  }

  private fun fetchHouseFromLocal(): MutableList<HouseListEntity> {
    val keyword = queryMap.keyword
    // Without ManageSpecial, rows whose Modifier is 3 or more are left out.
    val managerConditionSql = if (DalvedorPermission.hasPermission(
            PermissionType.ManageSpecial)) "" else "and h.Modifier<3"
    // single quotes are doubled so the keyword stays inside the SQL literal
    val keywordSql = if (!TextUtils.isEmpty(
            keyword)) "and h.Community like '%%${keyword?.replace("'", "''")}%%'" else ""

    val sortSql = HouseListInnerFragment.getOrderCondition(
        queryMap.sortedMode)
    // Joins each list row to its detail row and keeps only the current user's houses of this
    // fragment's type. The optional keyword and permission filters follow, then the order clause
    // for the current sort mode.
    val sql =
      "select * from HouseListEntity h inner join HouseDetail hd where h.PKHouse=hd.pkHouse and hd.pkUser='${Session.getPKUser()}' and h.HouseType=$houseType $keywordSql $managerConditionSql $sortSql"
    // 本地SQL查询房源
    val houseListEntities = LinkedList<HouseListEntity>()
    val cursor = SQLiteManager.rawQuery(sql)
    while (cursor.moveToNext()) {
      // With select * the columns of h come first, so reading the entity from offset 0 takes the
      // HouseListEntity columns of each joined row.
      val entity = SQLiteManager.daoSession.houseListEntityDao.readEntity(cursor, 0)
      houseListEntities.add(entity)
    }
    cursor.close()

    return houseListEntities
  }

  private fun getTopStatusPop(house: HouseListEntity, listIndex: Int): PopArrowWindow {
    // A topStatus of 1 means pinned. Position 0 is always the pin toggle and position 1 is always
    // delete.
    val topStatusList = if (house.topStatus == 1) listOf("取消置顶",
        "删除") else listOf("置顶", "删除")
    return PopArrowWindow(mActivity, topStatusList, object : PopArrowView.OnClickListener {
      override fun onClick(position: Int) {
        when (position) {
          0 -> {
            changeTopStatusInList(house, listIndex)
          }
          1 -> {
            deleteHouseInList(house, listIndex)
          }
        }
        pop?.dismiss()
      }
    })
  }

  private fun dealNoNetwork() {
    val noNetWorkHouseList = fetchHouseFromLocal()

    // An empty local result clears the list and shows the network-error tip. Otherwise the local
    // rows replace the list, and their count is used as the total.
    if (noNetWorkHouseList.isEmpty()) {
      houseListAdapter.data.clear()
      houseListAdapter.notifyDataSetChanged()
      emptyView.setTipImage(R.drawable.module_house_ic_house_list_net_error)
      emptyView.setTipText("网络似乎开小差了，请检查网络")
    } else {
      handleData(true, noNetWorkHouseList, noNetWorkHouseList.size)
    }
  }

  private fun changeTopStatusInList(house: HouseListEntity, index: Int) {

    // The permission is checked against the house owner's UUID, not just the current user.
    if (!DalvedorPermission.hasPermission(PermissionType.TopHouseDeal, UUIDs.convertStringToUUID(house.PKUserOwner))) {
      ToastUtils.showWarnMsg(mActivity as Context, "无权限置顶房源")
      return
    }

    // 1 becomes 0; any other value becomes 1.
    val changedTopStatus = if (house.topStatus == 1) 0 else 1
    if (changedTopStatus == 1) {
      TrackUtil.add(211)
    } else {
      TrackUtil.add(208)
    }

    ApiHolder.houseApi()
        .setHouseTopStatusV2(HouseTopStatusReq(changedTopStatus, house.houseType, mutableListOf(house.PKHouseDeal)))
        .compose(RxKtSchedulers.transform(this))
        .doOnNext {
          if (it.isOk) {
            // The response data is a result code: -1 means the store's pin limit was reached, 0
            // means failure and 1 means success. Any other value does nothing.
            when (it.data) {
              -1 -> {
                "置顶失败！该房源所在门店置顶房源数量已达公司设置的上限".toast()
              }
              0 -> {
                (if(changedTopStatus == 1) "置顶失败！" else "取消置顶失败！").toast()
              }
              1 -> {
                house.topStatus = changedTopStatus
                // The row is removed at the index captured on long press and reinserted according
                // to its new state.
                houseListAdapter.remove(index)
                if (changedTopStatus == 1) {
                  "置顶成功！".toast()
                  houseListAdapter.addData(0, house)
                  // A newly pinned house goes to the top; the list scrolls there only if the first
                  // visible row is at position 3 or less.
                  if ((rvHouseList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() <= 3) rvHouseList.scrollToPosition(0)
                } else {
                  "已取消置顶！".toast()
                  // An unpinned house goes before the first unpinned row, at the end of the pinned
                  // block. For example, topStatus values [1,1,0,0] left after removal put it at
                  // index 2; if every row is pinned, it is appended.
                  val size = houseListAdapter.data.size
                  for (i in 0 until size) {
                    if (houseListAdapter.data[i].topStatus == 0) {
                      houseListAdapter.addData(i, house)
                      return@doOnNext
                    }
                  }
                  houseListAdapter.addData(houseListAdapter.data.size, house)
                }
              }
            }
          } else {
            // When the call is not ok, the server message is shown if there is one.
            it.msg?.toast()
          }
        }
        .doOnError { "网络异常，请稍后重试".toast() }
        .subscribe(RxKtSchedulers.getObservable())
  }

  private fun deleteHouseInList(house: HouseListEntity, index: Int) {

    if (!DalvedorPermission.hasPermission(PermissionType.DeleteHouseDeal, UUIDs.convertStringToUUID(house.PKUserOwner))) {
      ToastUtils.showWarnMsg(mActivity as Context, "您没有权限删除房源，请联系系统管理员!")
      return
    }

    // Houses flagged as refined decoration cannot be deleted here.
    if (house.isRefinedDecoration == 1) {
      ToastUtils.showWarnMsg(mActivity as Context, "该房源为精装房，暂不允许删除，请在电脑端将其转为普通二手房后，再删除！")
      return
    }

    DalvedorMaterialDialog.Builder(mActivity as Context)
        .title("注意")
        .content("确定要删除本条房源吗？")
        .negativeText("取消")
        .positiveText("删除")
        .onPositive { _ ->
          TrackUtil.add(207)
          // The body is a JSON array holding one object with houseType, as a string, and pkHouse.
          val param = HashMap<String, Any>()
          param["houseType"] = houseType.toString()
          param["pkHouse"] = house.PKHouse
          val paramList = mutableListOf(param)

          val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
          val requestBody = RequestBody.create(mediaType, Gson().toJson(paramList))
          HouseApiManager.houseClientApi.deleteHouseDeal(requestBody)
              .compose(RxKtSchedulers.transform(this))
              .doOnNext {
                if (it.isOk) {
                  ToastUtils.showShortMsg(mActivity as Context, "删除成功！")
                  houseListAdapter.remove(index)

                  // Only when paging had already ended is the footer count, the adapter size after
                  // removal, refreshed; otherwise paging goes on.
                  if (commonLoadMoreView.loadMoreStatus == LoadMoreView.STATUS_END) {
                    commonLoadMoreView.setLoadEndText(
                        "总计" + houseListAdapter.data.size + "套房源，没有更多了")
                    houseListAdapter.loadMoreEnd()
                  }
                  // Also removes the local copy, so the offline list stops showing it; the refresh
                  // event is posted only for houses with isSaleAndRental equal to 1.
                  SQLiteManager.delete(house)
                  if(house.isSaleAndRental == 1) {
                    EventBus.getDefault().post(HouseListDataRefreshEvent(true))
                  }
                } else {
                  ToastUtils.showShortMsg(mActivity as Context, "删除失败！")
                }
              }
              .doOnError {
                ToastUtils.showShortMsg(mActivity as Context, "网络异常，删除失败！")
              }.subscribe(RxKtSchedulers.getObservable())
        }
        .build()
        .show()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refreshList(event: HouseListImageModeChangedEvent) {
    // 切换列表图片显示模式
    val isWithImage = SharePrefManager.getHouseListMode() == 1

    // The whole list is redrawn because every row's layout depends on the mode.
    houseListAdapter.mode = if (isWithImage) HouseListAdapter.ItemMode.WITH_IMAGE else HouseListAdapter.ItemMode.NO_IMAGE
    houseListAdapter.notifyDataSetChanged()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refresh(event: RefreshHouseListOrderby) {
    // Only the fragment whose house type matches the event updates its sort indicator.
    if (houseType == event.houseType) {
      mHouseScreeningLayout.setSortStatus(event.sortType)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onHouseSearchMessageEvent(event: HouseSearchEvent) {
    // Only search events with source type 16 refresh this list; other sources are ignored.
    if (event.sourceType == 16) {
      dealKeywordRefresh(event)
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onHouseItemRefresh(event: HouseListItemRefreshEvent) {
    // A value of -1 means no detail page is pending. Only the pending house's own event, of this
    // list's type, updates its row; both fields are then reset so a later event cannot overwrite it.
    val house = event.houseListEntity
    if (itemClickPosition != -1 && house.PKHouse == itemClickHousePK && house.HouseType == houseType) {
      // The row is found by PK rather than by the stored position, since the list may have changed
      // while the detail page was open.
      val index = houseListAdapter.data.indexOfFirst { it.PKHouse == itemClickHousePK }
      if (index != -1) {
        houseListAdapter.data[index] = house
        houseListAdapter.notifyItemChanged(index)
      }
      itemClickPosition = -1
      itemClickHousePK = ""
    }
  }
}
