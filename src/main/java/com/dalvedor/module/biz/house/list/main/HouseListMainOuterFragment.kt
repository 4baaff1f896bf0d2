/*
 * Hosts the main house list inside the base outer fragment and adds a more-options menu, a search
 * entry, a tab shortcut to a web page and a pull-down action. The base class calls
 * createInnerFragment to build each tab's inner fragment. The click handlers read the currently
 * selected inner fragment's type and query params. Pull-down does not reload the list: it opens a
 * poster intro screen or a collect screen from the selected fragment's top list. Switching image
 * mode calls the server first and updates the saved mode only after the call emits.
 */
package com.dalvedor.module.biz.house.list.main

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.widget.HouseFilterLayout
import com.dalvedor.module.biz.house.list.ApiHolder
import com.dalvedor.module.biz.house.list.HouseListImageModeChangedEvent
import com.dalvedor.module.biz.house.list.HouseListOuterFragment
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.extensions.setCanEditable
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.ui.filter.FilterNavigation
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

/**
 * Adds the menu, search, web and pull-down behaviour on top of the base outer fragment's tabs.
 */
class HouseListMainOuterFragment : HouseListOuterFragment() {

  /**
   * Reassigned from the host context on every scan selection and stays null when the host does not
   * implement ActivityCallback.
   */
  var activityCallback: ActivityCallback? = null

  companion object {
    private const val spFirstHousePosterKey = "firstInHousePoster"
  }

  /**
   * Turns on the new-house, estate and refined-decoration options in the base class.
   */
  init {
    needNewHouse = true
    needEstate = true
    needRefinedDecoration = true
  }

  /**
   * Puts both values into the arguments bundle under keys with the same names.
   */
  override fun createInnerFragment(houseType: Int, isRefinedDecoration: Int) = HouseListMainInnerFragment().apply {
    arguments = Bundle().apply {
      putInt("houseType", houseType)
      putInt("isRefinedDecoration", isRefinedDecoration)
    }
  }

  /**
   * Built lazily on the first menu click, so mActivity is not needed until then; the same dialog
   * is reused and refilled on each click.
   */
  private val bottomDialog: ListBottomDialog by lazy {
    val dialog = ListBottomDialog(mActivity).createDialog(null)
    dialog.setOnItemSelectListener { bean: DataBean ->
      dialog.dismiss()
      when (bean.key) {
        "map" -> {
          TrackUtil.add(70)
          Launcher.enterMapSearchHouseActivity(getSelectFragmentHouseType())
        }
        "scan" -> {
          // A host that does not implement ActivityCallback makes the cast return null, so the
          // call is skipped.
          activityCallback = context as? ActivityCallback
          activityCallback?.activityMethod()
        }
        "switch" -> {
          TrackUtil.add(72)
          switchHouseListImageMode()
        }
        "setting" -> {
          TrackUtil.add(73)
          Launcher.enterHouseListSetting()
        }
      }
    }
    dialog
  }

  private val mapItem = DataBean("map", "地图找房", R.drawable.module_house_ic_house_list_search_in_map)
  private val scanItem = DataBean("scan", "扫一扫", R.drawable.module_house_ic_house_list_scan_code)
  private val switchItem = DataBean("switch", "图文/列表", R.drawable.module_house_ic_house_list_item_switch)
  private val settingItem = DataBean("setting", "列表设置", R.drawable.module_house_ic_house_list_setting)

  override fun initView() {
    super.initView()
    tabLayout.setSpecialClickListener(View.OnClickListener {
      TrackUtil.add(870)

      // Adds the session user key and city code as query parameters after the server constant and
      // path.
      val httpUrl = Constants.VSHOW_SERVER + "mEstate/#/index" + "?_pkUser=" + Session.getPKUser() + "&cityCode=" + Session.getCityCode()
      Launcher.enterX5WebActivity(httpUrl)
    })
    searchBar.setContentPadding(15f, 0f)
    searchBar.btMoreOption.visibility = View.VISIBLE
    searchBar.btMoreOption.setOnClickListener {
      // True when the selected inner fragment's type equals HouseType.New.value, and then the map
      // item is left out.
      val isSecondhandHouse = subCurrentFragment.houseType == HouseType.New.value

      // The list is rebuilt on each click, so the order is map (when present), scan, switch,
      // setting.
      val dataBeans = ArrayList<DataBean>()
      if (!isSecondhandHouse) {
        dataBeans.add(mapItem)
      }
      dataBeans.add(scanItem)
      dataBeans.add(switchItem)
      dataBeans.add(settingItem)
      bottomDialog.setData(dataBeans)
      bottomDialog.show()
    }

    searchBar.etSearchBar.apply {
      hint = "小区/电话/编号/备注/维护人/门牌"
      setOnClickListener {
        // Opens search with the selected fragment's current query params instead of editing text
        // here.
        startActivity(HouseSearchActivity.createIntent(
            mActivity,
            subCurrentFragment.queryParams,
            16
        ))
      }
      // Typing is turned off so the field only works as a button.
      setCanEditable(false)
    }

    pullDownLayout.apply {
      isEnabled = true
      setRefreshListener(object : PullDownLayout.OnRefreshListener {
        override fun onRefresh() {
          // Ends the refresh indicator after 500 ms whichever branch runs below.
          pullDownLayout.postDelayed({
            pullDownLayout.refreshComplete()
          }, 500)

          val queryParams: HouseListQueryMap = innerFragments[fragmentIndex].queryParams
          // A refinedDecoration of 1 is set to -1 before the default check and before the params
          // are passed on.
          if (queryParams.refinedDecoration == 1) {
            queryParams.refinedDecoration = -1
          }

          // Stored per user; a missing value counts as true, so the intro screen shows until that
          // flag is set to false.
          val isFirstInVideoList = SharedPrefUtils.getBoolean(requireContext(), spFirstHousePosterKey, true, Session.getPKUser())
          if (queryParams.isDefault() && isFirstInVideoList) {
            ARouter.getInstance().build("/house/housePoster/HousePosterIntroActivity").navigation()
          } else {
            val list = innerFragments[fragmentIndex].getTopList()

            if (list.size == 0) {
              ToastUtils.showCenterShortToast(activity, "请先添加有效房源")
            } else {
              val houseType = innerFragments[fragmentIndex].houseType
              // Requires the inner fragment's view to exist, because the non-null assertion throws
              // if it is null.
              val title: FilterNavigation = innerFragments[fragmentIndex].view!!
                  .findViewById<HouseFilterLayout>(R.id.mHouseFilterLayout)
                  .findViewById<FilterNavigation>(R.id.nav_item_more)
              Launcher.enterHouseCollectActivity(houseType, 0, list, title.getText(), queryParams)
            }
          }
        }
      })
    }
  }

  /**
   * Toggles the mode: a stored 1 becomes 0, and any other value (for example 0) becomes 1.
   */
  private fun switchHouseListImageMode() {
    val currentMode = SharePrefManager.getHouseListMode()
    val targetMode = if (currentMode == 1) 0 else 1
    ApiHolder.houseApi()
        .saveHouseListModeSetting(Session.getPKUser(), targetMode)
        .compose(RxKtSchedulers.transform(this))
        .doOnNext {
          SharePrefManager.saveHouseListMode(targetMode)
          EventBus.getDefault().post(HouseListImageModeChangedEvent())
        }
        .subscribe(RxKtSchedulers.getObservable())
  }
}
