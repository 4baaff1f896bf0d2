/*
 * Shows houses for sale or rent on a Baidu map as count markers at the district, block or
 * community level, picked from the zoom or from a chosen region. Pans and zooms (debounced by 400
 * ms), filter results, tab switches, marker taps and keyword searches all end in getMapHouse or
 * intoCommunityLevel, which ask MapSearchViewModel for data; the activity is the view model's
 * listener and draws the results in onMapRefresh and onBlockExist. Shared state links these steps:
 * objectType is the level being shown, isFromFilter and isFromSearch mark one-shot follow-ups for
 * the next refresh, needZoom holds a pending zoom, and mLocationLatLng is the centre for every
 * startZoom. Each house type keeps its own query map, so switching tabs restores that tab's
 * filters.
 */
package com.dalvedor.module.biz.house.map

import android.Manifest
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng
import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.interf.OnFilterResultListener
import com.dalvedor.module.biz.house.map.viewmodel.MapSearchViewModel
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.biz.house.search.event.MapHouseSearchEvent
import com.dalvedor.module.biz.house.search.model.MapSearchMarkerBean
import com.dalvedor.module.biz.house.search.model.MapSearchMarkerBean.MapHouseDataBean
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.baiduMap.LocService
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import io.reactivex.Observable

import kotlinx.android.synthetic.main.module_house_activity_map_search.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnMapLoadedCallback so the first fetch waits until the map has loaded.
 */
class MapSearchHouseActivity : BaseVMActivity<MapSearchViewModel>(),
    BaiduMap.OnMapLoadedCallback, MapSearchViewModel.OnMapSearchListener {

    // 0 租房，1 二手房
    @JvmField
    var houseType = 1

    private lateinit var mBaiDuMap: BaiduMap

    private lateinit var pointLeftTop: Point

    private lateinit var pointRightDown: Point

    private var locService: LocService? = null

    private lateinit var mLocationListener: LocationListener

    /**
     * Markers drawn for data entries: addMarksToView checks it by pkObject to avoid duplicates,
     * clearAllMarker empties it, and a search result takes its first entry.
     */
    private val markerList: MutableList<Marker> = mutableListOf()

    /**
     * The single district or block border on the map; drawPolygon replaces it.
     */
    private var polygonOverlay: Overlay? = null

    /**
     * Current-position marker; it carries no extraInfo, so tapping it does nothing.
     */
    private var locationMarker: Marker? = null

    /**
     * Community marker shown highlighted with its drawer open; null when none is selected.
     */
    private var nowCommunityMarker: Marker? = null

    /**
     * Zoom 13 and below shows district markers.
     */
    private val maxZoom = 13.0f

    /**
     * Zoom 16 and above shows community markers; above 13 and below 16 is the block level when
     * blocks are on. Example: zoom 14.5 gives block markers, or district markers with blocks off.
     */
    private val minZoom = 16.0f

    /**
     * Centre for the next startZoom; moved by marker taps, region centres, the first refreshed
     * entry and location fixes, starting at the session's stored position.
     */
    private var mLocationLatLng = LatLng(Session.MineLatitude, Session.MineLongitude)

    // 地图对象层级：2 区域，1 片区，0 小区，10 私有小区
    private var objectType = 2

    /**
     * Level of the markers now drawn; when it differs from objectType the next refresh clears them
     * first.
     */
    private var oldObjectType = 2

    /**
     * Zoom to apply after the next matching refresh; -1 means none.
     */
    private var needZoom = -1.0f

    /**
     * Set before a refresh caused by a filter, tab switch, marker tap or location fix; that
     * refresh clears old markers, reports the count and resets the flag.
     */
    private var isFromFilter = false

    /**
     * Set by a keyword search; the matching refresh opens the drawer for the first marker and
     * resets it.
     */
    private var isFromSearch = false

    /**
     * False until the first refresh arrives; until then map moves fetch nothing, so the initial
     * centring starts no query.
     */
    private var isMapInit = false

    /**
     * Filters for second-hand houses; rentQueryMap holds the rent filters, and getQueryMap picks
     * by houseType.
     */
    private val secondQueryMap = HouseListQueryMap()

    private val rentQueryMap = HouseListQueryMap()

    /**
     * The filter bar's "more" title kept per tab and restored on tab switches.
     */
    private var secondMoreText = ""

    private var rentMoreText = ""

    /**
     * Block level is used only when community mode is non-zero and private communities are off;
     * otherwise a district leads straight to its communities.
     */
    private var isEnableBlock = Session.getCommunityMode() != 0 && !Session.getEnabledPriCommunity()

    /**
     * Runs the three-second "no houses" message; while it runs a new one is not started.
     */
    private var toastJob: Job? = null

    /**
     * Pending debounced fetch after a map move; each new move cancels it.
     */
    private var mapChangeJob: Job? = null

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_map_search
    }

    override fun initData() {
        // Fills houseType from the intent extra before it is normalised below.
        ARouter.getInstance().inject(this)
        // Value 2 is treated as second-hand (1); 0 stays rent.
        houseType = if (houseType == 2) 1 else houseType
        // Routes view model results to onMapRefresh and onBlockExist.
        mViewModel.listener = this
    }

    override fun initView() {
        // Tab 0 is second-hand and tab 1 is rent; the tab listener maps positions to houseType to
        // match.
        mTabLayout.setTabBeans(listOf(TabBean("二手房"), TabBean("租房")))
        if (!Session.isDalvedor) {
            mTabLayout.setNormalTextColor(ContextCompat.getColor(this, R.color.white))
            mTabLayout.setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
            mTabLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.white))
        }
        mMapView.showZoomControls(false)
        mMapView.showScaleControl(false)
        // Hides any ZoomControls or ImageView child that the map view adds itself.
        val viewCount: Int = mMapView.getChildCount()
        for (i in 0 until viewCount) {
            val view = mMapView.getChildAt(i)
            if (view is ZoomControls || view is ImageView) {
                view.setVisibility(View.INVISIBLE)
            }
        }
        mBaiDuMap = mMapView.map
        // With rotation and tilt off the map stays north-up, so the screen corners give the south,
        // north, west and east bounds used in queries.
        mBaiDuMap.uiSettings.setRotateGesturesEnabled(false)
        mBaiDuMap.uiSettings.setOverlookingGesturesEnabled(false)

        val width = DisplayUtil.getScreenWidth(this)
        val height = DisplayUtil.getScreenHeight(this)
        // Top-left and bottom-right screen pixels; formatPointToLatLng turns them into the
        // visible-area bounds for each query.
        pointLeftTop = Point(0, 0)
        pointRightDown = Point(width, height)
        // Centres on the stored position without setting a zoom; no houses are fetched before
        // onMapLoaded.
        val mapStatus = MapStatus.Builder().target(mLocationLatLng).build()
        val mapStatusUpdate: MapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus)
        mBaiDuMap.setMapStatus(mapStatusUpdate)
        mBaiDuMap.setOnMapLoadedCallback(this)
        mBaiDuMap.setMaxAndMinZoomLevel(21f, 4f)
        // The filter bar starts with the current tab's query map.
        mHouseFilterLayout.setFilterParams(HouseType.valueOf(houseType), getQueryMap(), 19)
        mHouseFilterLayout.hideSortFilter()
        mHouseFilterLayout.type = if (!isEnableBlock) 1 else 0
        mHouseFilterLayout.fromType = 2
        // Location is started only after the permission is granted.
        initPermission()
    }

    override fun initEvent() {
        mTabLayout.setOnTabClickAfterAnimatorListener { position ->
            toastJob?.cancel()
            mTvHouseCount.visibility = View.GONE
            // Position 0 (second-hand) maps to houseType 1, position 1 (rent) to 0.
            houseType = if (position == 0) 1 else 0
            // Reloads the filter bar with the new tab's own query map and "more" text, so each tab
            // keeps its own filters.
            mHouseFilterLayout.setFilterParams(HouseType.valueOf(houseType), getQueryMap(), 19)
            mHouseFilterLayout.initRegionFilter()
            mHouseFilterLayout.setMoreTitle(if (houseType == 0) rentMoreText else secondMoreText)
            // Marks the coming refresh as filter-driven so old markers are cleared and the count
            // is reported.
            isFromFilter = true
            // Routes by the deepest region set: a block goes to its communities; a district goes
            // to its blocks, or to communities without blocks; no region removes the border and
            // fetches the visible area at the zoom's level.
            if (!TextUtils.isEmpty(getQueryMap().pkBlock)) {
                intoCommunityLevel()
            } else if (!TextUtils.isEmpty(getQueryMap().pkDistrict)) {
                if (isEnableBlock)
                    intoBlockLevel()
                else
                    intoCommunityLevel()
            } else {
                polygonOverlay?.remove()
                getMapHouse()
            }
        }

        mTitleBar.setOnMenuClickListener {
            val queryMap = HouseListQueryMap()
            queryMap.keywordType = 1
            queryMap.houseType = houseType
            // Search is tagged with source 23; onSearchEvent acts only on results carrying that
            // source.
            startActivity(HouseSearchActivity.createIntent(this, queryMap, 23))
        }
        mIvLocation.setOnClickListener {
            // Each tap asks for a fresh fix; the listener stops the service after one result.
            locService?.start()
        }
        mIvMapList.setOnClickListener {
            // Lists houses inside the visible area: the bottom-right pixel gives minimum latitude
            // and maximum longitude, the top-left the opposite. If a conversion returns null, that
            // bound becomes the text "null".
            val endPointBean = formatPointToLatLng(pointLeftTop)
            val startPointBean = formatPointToLatLng(pointRightDown)
            val queryMap = HouseListQueryMap()
            queryMap.getValueFrom(getQueryMap())
            queryMap.minLatitude = startPointBean?.latitude.toString()
            queryMap.maxLatitude = endPointBean?.latitude.toString()
            queryMap.minLongitude = endPointBean?.longitude.toString()
            queryMap.maxLongitude = startPointBean?.longitude.toString()
            // Region keys are cleared so only the visible bounds limit the list.
            queryMap.pkDistrict = ""
            queryMap.pkBlock = ""
            mMapDrawer.setCardInfo(queryMap.toQueryMap())
            mMapDrawer.show(1)
            // Hides the top bar while the drawer is open; onDrawerClose shows it again.
            changeTopLayout(true)
        }
        mBaiDuMap.setOnMarkerClickListener {
            // Brings the tapped marker above any overlapping ones.
            it!!.setToTop()
            val info = it.extraInfo
            // Level and keys come from the Bundle set in addMarksToView; missing values default to
            // 0 or empty.
            val objectType = info?.getInt("objectType", 0) ?: 0
            val pkObject = info?.getString("pkObject", "") ?: ""
            val district = info?.getString("district", "") ?: ""
            // Remembers the tapped position as the centre for later zooms.
            mLocationLatLng = LatLng(it.position.latitude, it.position.longitude)
            when (objectType) {
                // Block marker: the district key is looked up from the marker's district name, the
                // block key comes from the marker, then that block's community markers are loaded.
                1 -> {
                    isFromFilter = true
                    getQueryMap().pkDistrict = mViewModel.getPkDistrict(district)
                    getQueryMap().pkBlock = pkObject
                    intoCommunityLevel()
                }
                // District marker: the block is cleared and the next level down is loaded.
                2 -> {
                    isFromFilter = true
                    getQueryMap().pkDistrict = pkObject
                    getQueryMap().pkBlock = ""
                    if (isEnableBlock)
                        intoBlockLevel()
                    else
                        intoCommunityLevel()
                }
                else -> {
                    // Markers without extraInfo, such as the location marker, are ignored.
                    if (info == null) return@setOnMarkerClickListener false
                    val oldMarker = nowCommunityMarker
                    nowCommunityMarker = it
                    // Tapping the community already selected changes nothing; another one restores
                    // the old icon and opens drawer type 0 for the new one.
                    if (it != oldMarker) {
                        resetCommunityMarker(oldMarker)
                        showCommunityDrawer(0)
                    }
                }

            }
            false
        }
        mBaiDuMap.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {

            override fun onMapStatusChangeStart(p0: MapStatus?) {

            }

            override fun onMapStatusChangeStart(mapStatus: MapStatus, reason: Int) {

            }


            override fun onMapStatusChange(p0: MapStatus?) {

            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
                // Fetches only once the first refresh has arrived, and only 400 ms after the last
                // move ends: each move cancels the pending job, so a drag and a zoom within 400 ms
                // give one query.
                if (isMapInit) {
                    mapChangeJob?.cancel()
                    // The job runs on the main thread and is also cancelled in onPause.
                    mapChangeJob = GlobalScope.launch(Dispatchers.Main) {
                        delay(400)
                        getMapHouse()
                    }
                }
            }
        })
        mBaiDuMap.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapPoiClick(p0: MapPoi?) {

            }

            override fun onMapClick(p0: LatLng?) {
                // Tapping empty map hides the drawer.
                mMapDrawer.hide()
            }

        })
        mMapDrawer.listener = object : MapDrawerView.OnDrawerListener {
            override fun onDrawerTitleClick(type: Int) {
                // Types 0 and 2 open the selected community's house list with the current filters;
                // type 1 opens the list bounded by the visible area.
                when (type) {
                    0 -> {
                        val marker = nowCommunityMarker
                        if (marker != null) {
                            val queryMap = HouseListQueryMap()
                            queryMap.getValueFrom(getQueryMap())
                            // Community key and name are read from the selected marker's Bundle.
                            val pkObject = marker.extraInfo.getString("pkObject", "")
                            queryMap.pkCommunity = pkObject
                            val communityTitle = marker.extraInfo.getString("community", "")
                            queryMap.intentionCommunity = communityTitle
                            queryMap.sortedMode = 0
                            queryMap.sortTopStatus = 0
                            CommunityFilterActivity.enterActivity(
                                this@MapSearchHouseActivity,
                                queryMap,
                                isEnableBlock,
                                0
                            )
                        }
                    }
                    2 -> {
                        val marker = nowCommunityMarker
                        if (marker != null) {
                            val queryMap = HouseListQueryMap()
                            queryMap.getValueFrom(getQueryMap())
                            val pkObject = marker.extraInfo.getString("pkObject", "")
                            queryMap.pkCommunity = pkObject
                            val communityTitle = marker.extraInfo.getString("community", "")
                            queryMap.intentionCommunity = communityTitle
                            queryMap.sortedMode = 0
                            queryMap.sortTopStatus = 0
                            CommunityFilterActivity.enterActivity(
                                this@MapSearchHouseActivity,
                                queryMap,
                                isEnableBlock,
                                0
                            )
                        }
                    }
                    1 -> {
                        val endPointBean = formatPointToLatLng(pointLeftTop)
                        val startPointBean = formatPointToLatLng(pointRightDown)
                        val queryMap = HouseListQueryMap()
                        queryMap.getValueFrom(getQueryMap())
                        queryMap.minLatitude = startPointBean?.latitude.toString()
                        queryMap.maxLatitude = endPointBean?.latitude.toString()
                        queryMap.minLongitude = endPointBean?.longitude.toString()
                        queryMap.maxLongitude = startPointBean?.longitude.toString()
                        queryMap.sortedMode = 4
                        queryMap.sortTopStatus = 0
                        // Region keys are cleared so only the visible bounds limit the list.
                        queryMap.pkDistrict = ""
                        queryMap.pkBlock = ""
                        CommunityFilterActivity.enterActivity(
                            this@MapSearchHouseActivity,
                            queryMap,
                            isEnableBlock,
                            1
                        )
                    }
                }
            }

            override fun onDrawerClose(type: Int) {
                // Restores the top bar and the selected marker's normal icon, leaving nothing
                // selected.
                changeTopLayout(false)
                resetCommunityMarker(nowCommunityMarker)
                nowCommunityMarker = null
                // The search drawer (type 2) also calls clear on the filter bar and removes the
                // region border.
                if (type == 2) {
                    mHouseFilterLayout.clear()
                    polygonOverlay?.remove()
                }
            }
        }
        mHouseFilterLayout.setOnFilterResultListener(object : OnFilterResultListener {
            override fun onResult(queryMap: HouseListQueryMap) {
                isFromFilter = true
                // Copies the result into the current tab's query map, then routes by region depth
                // as the tab listener does.
                getQueryMap().getValueFrom(queryMap)
                if (!TextUtils.isEmpty(queryMap.pkBlock)) {
                    intoCommunityLevel()
                } else if (!TextUtils.isEmpty(queryMap.pkDistrict)) {
                    if (isEnableBlock)
                        intoBlockLevel()
                    else
                        intoCommunityLevel()
                } else {
                    polygonOverlay?.remove()
                    // With the region set to unlimited, the refresh is followed by a zoom to 12,
                    // back to the district level.
                    if (queryMap.isDistrictUnLimit)
                        needZoom = maxZoom - 1
                    getMapHouse()
                }
                // Stores the "more" title for the current tab so a tab switch can restore it.
                if (houseType == 0)
                    rentMoreText = mHouseFilterLayout.moreTitle
                else
                    secondMoreText = mHouseFilterLayout.moreTitle
            }

            override fun beforeClick() {

            }
        })
    }


    private fun initPermission() {
        // Requests coarse and fine location with code 100; only the granted callback acts,
        // starting location through initLocation.
        val permission = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        EasyPermission.build()
            .mRequestCode(100)
            .mAlertInfo(
                PermissionAlertInfo(
                    "示例房产需要定位权限",
                    "示例房产需要定位权限，以便您能够准确定位当前位置。拒绝或取消授权将影响以上功能，不影响使用其他服务"
                )
            )
            .setAutoOpenAppDetails(true)
            .mPerms(*permission)
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    initLocation()
                }

                override fun onPermissionsDismiss(requestCode: Int, permission: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permission)
                }

                override fun onDismissAsk(requestCode: Int, permission: MutableList<String>): Boolean {
                    return super.onDismissAsk(requestCode, permission)
                }

                override fun openAppDetails() {
                    super.openAppDetails()

                }
            })
            .requestPermission()
    }

    override fun initObserve() {
        // When communityCenterLiveData emits, the map zooms to 17, the community level; a null
        // centre keeps the previous one.
        mViewModel.communityCenterLiveData.observe(this, Observer {
            if (it != null)
                mLocationLatLng = it
            startZoom(minZoom + 1)
        })
    }

    override fun onMapRefresh(data: MapSearchMarkerBean?, viewAreaHouseObject: Int) {
        when (data) {
            // Null data is ignored and nothing is redrawn.
            null -> return
            else -> {
                // A result for a level other than the current objectType is dropped, so a late
                // reply from an earlier zoom draws nothing.
                if (objectType == viewAreaHouseObject) {
                    // Old markers are cleared on a level change or a filter or search refresh;
                    // otherwise new markers join the ones already drawn, with duplicates skipped
                    // by pkObject.
                    if (oldObjectType != objectType || isFromFilter ||isFromSearch) {
                        clearAllMarker()
                        oldObjectType = objectType
                    }
                    val dataList = data.mapHouseData
                    val settingList: MutableList<MapHouseDataBean>
                    // At the block level inside a chosen district, only blocks whose district name
                    // matches are kept, largest count first.
                    if ((objectType == 1) && !TextUtils.isEmpty(getQueryMap().pkDistrict)) {
                        settingList = mutableListOf()
                        val district = mViewModel.getDistrictName(getQueryMap().pkDistrict)
                        val match = dataList.filter {
                            it.district == district
                        }
                        settingList.addAll(match)
                        if (settingList.size > 1)
                            settingList.sortWith(DistrictHouseCountComparator())
                    } else {
                        // Uses the returned list itself, so the district-level sort reorders
                        // data.mapHouseData in place; other levels keep the order received.
                        settingList = dataList
                        if (objectType == 2 && dataList.size > 1)
                            settingList.sortWith(HouseCountComparator())
                    }
                    // The first entry, the largest at district and filtered block levels, becomes
                    // the centre for later zooms.
                    if (settingList.isNotEmpty()) {
                        val firstData = settingList[0]
                        mLocationLatLng = LatLng(firstData.latitude, firstData.longitude)
                        addMarksToView(settingList)
                    }
                    // First refresh: enables move-triggered fetches and zooms to 12, whose finish
                    // then fetches again through the debounce.
                    if (!isMapInit) {
                        isMapInit = true
                        startZoom(maxZoom - 1)
                    }
                    // A filter refresh reports a non-zero area count through the view model, or
                    // shows a three-second message when it is zero.
                    if (isFromFilter) {
                        isFromFilter = false
                        if (data.areaHouseCount > 0)
                            mViewModel.showToast(data.areaHouseCount.toString())
                        else {
                            if (toastJob == null || toastJob?.isCompleted == true) {
                                toastJob = GlobalScope.launch(Dispatchers.Main) {
                                    mTvHouseCount.visibility = View.VISIBLE
                                    mTvHouseCount.text = "可视范围内没有符合条件的房源"
                                    delay(3000)
                                    mTvHouseCount.visibility = View.GONE
                                }
                            }
                        }

                    }
                    // A search refresh selects the first listed marker, null if nothing was drawn,
                    // and opens drawer type 2; showCommunityDrawer does nothing for null.
                    if (isFromSearch) {
                        isFromSearch = false
                        nowCommunityMarker = markerList.firstOrNull()
                        showCommunityDrawer(2)
                    }
                    // The pending zoom runs after markers and centre are set, then the -1 sentinel
                    // is restored.
                    if (needZoom != -1.0f) {
                        startZoom(needZoom)
                        needZoom = -1.0f
                    }
                }
            }
        }
    }

    /**
     * For an existing block: draws its border, centres on it unless a coordinate is 0, and shows
     * its name in the filter bar.
     */
    override fun onBlockExist() {
        val list = mViewModel.getBlockBorder(getQueryMap().pkBlock)
        drawPolygon(list)
        val center = mViewModel.getBlockCenter(getQueryMap().pkBlock)
        if (center.latitude != 0.0 && center.longitude != 0.0)
            mLocationLatLng = center
        mHouseFilterLayout.refreshRegionText(mViewModel.getBlockName(getQueryMap().pkBlock))
    }


    private fun getQueryMap(): HouseListQueryMap {
        // Rent (0) uses rentQueryMap; any other houseType uses secondQueryMap.
        return if (houseType == 0) {
            rentQueryMap
        } else {
            secondQueryMap
        }
    }

    private fun intoBlockLevel() {
        // District to block: draws the district border, queues zoom 14 (inside the block range)
        // and fetches with objectType forced to 1.
        drawDistrictBorder()
        needZoom = maxZoom + 1
        getMapHouse(1)
    }

    private fun intoCommunityLevel() {
        val pkOgz = Session.getPKCompany()
        // With blocks, checks the block and loads its communities; without, draws the district
        // border and loads the district's communities, passing 1 when private communities are on.
        if (isEnableBlock) {
            mViewModel.checkBlock(this, getQueryMap().pkDistrict, getQueryMap().pkBlock)
            val pkOj = getQueryMap().pkBlock
            mViewModel.getMapCommunityByBlock(pkOgz, pkOj, houseType)
        } else {
            drawDistrictBorder()
            val pkOj = getQueryMap().pkDistrict
            val isPrim = if (Session.getEnabledPriCommunity()) 1 else 0
            mViewModel.getMapCommunityByDistrict(pkOgz, pkOj, houseType, isPrim)
        }
    }

    private fun drawDistrictBorder() {
        val pkDistrict = getQueryMap().pkDistrict
        // Keeps the old centre when the district centre is null or has a zero coordinate.
        val center = mViewModel.getDistrictCenter(pkDistrict)
        if (center != null && (center.latitude != 0.0 && center.longitude != 0.0))
            mLocationLatLng = center
        val districtBorder = mViewModel.getDistrictBorder(pkDistrict)
        drawPolygon(districtBorder)
        mHouseFilterLayout.refreshRegionText(mViewModel.getDistrictName(getQueryMap().pkDistrict))
    }

    private fun refreshObjectType() {
        // A missing map status counts as zoom 0, which gives the district level.
        val zoom = if (mBaiDuMap.mapStatus != null) mBaiDuMap.mapStatus.zoom else 0F
        // Example: zoom 13 gives 2; zoom 15 gives 1 with blocks, else 2; zoom 17 gives 10 with
        // private communities, else 0.
        when {
            zoom <= maxZoom -> {
                objectType = 2
            }
            zoom < minZoom -> {
                objectType = if (isEnableBlock)
                    1
                else
                    2
            }
            else -> {
                objectType = if (Session.getEnabledPriCommunity())
                    10
                else
                    0
            }
        }
    }

    private fun startZoom(zoom: Float) {
        // Animates to mLocationLatLng at the given zoom; once the map is initialised the move's
        // finish triggers the debounced fetch.
        val mapStatus = MapStatus.Builder().target(mLocationLatLng).zoom(zoom).build()
        val mapStatusUpdate: MapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus)
        mBaiDuMap.animateMapStatus(mapStatusUpdate)
    }

    private fun getMapHouse(objectLevel: Int = -1) {
        // Default -1 derives the level from the zoom; any other value forces it, as block and
        // community entries do.
        if (objectLevel == -1)
            refreshObjectType()
        else
            objectType = objectLevel
        val endPointBean = formatPointToLatLng(pointLeftTop)
        val startPointBean = formatPointToLatLng(pointRightDown)
        // Visible bounds and level are sent apart from the tab's filters, whose houseType is
        // synced first.
        val queryMap = hashMapOf<String, String>()
        queryMap["objectType"] = this.objectType.toString()
        queryMap["minLatitude"] = startPointBean?.latitude.toString()
        queryMap["maxLatitude"] = endPointBean?.latitude.toString()
        queryMap["minLongitude"] = endPointBean?.longitude.toString()
        queryMap["maxLongitude"] = startPointBean?.longitude.toString()
        getQueryMap().houseType = houseType
        mViewModel.getViewAreaMapHouse(queryMap, getQueryMap().toQueryMap(), isFromFilter)
    }

    private fun addMarksToView(mapList: MutableList<MapHouseDataBean>) {
        for (mapBean in mapList) {
            // Skips entries already drawn with the same pkObject, so refreshing an unchanged view
            // does not stack markers.
            val setLatLng = markerList.filter {
                it.extraInfo.getString("pkObject", "") == mapBean.pkObject
            }
            if (setLatLng.isEmpty()) {
                val latLng = LatLng(mapBean.latitude, mapBean.longitude)
                // Districts show name and count on two lines, blocks likewise when enabled, and
                // any other level a community label such as "Name(12套)".
                val markerType: BitmapDescriptor = when {
                    objectType == 2 -> {
                        val title = "${mapBean.district}\n${mapBean.houseCount}套"
                        mViewModel.getDistrictMarkerView(title)
                    }
                    objectType == 1 && isEnableBlock -> {
                        val title = "${mapBean.block}\n${mapBean.houseCount}套"
                        mViewModel.getDistrictMarkerView(title)
                    }
                    else -> {
                        val title = "${mapBean.community}(${mapBean.houseCount}套)"
                        mViewModel.getCommunityMarkerView(title)
                    }

                }
                // Stores the fields that marker taps, the drawer and icon resets read back.
                val info = Bundle().apply {
                    putInt("objectType", objectType)
                    putString("district", mapBean.district)
                    putString("block", mapBean.block)
                    putString("pkObject", mapBean.pkObject)
                    putString("community", mapBean.community)
                    putInt("houseCount", mapBean.houseCount)
                }
                drawMarker(latLng, markerType, info)
            }
        }
    }

    /**
     * The marker is added and listed in doOnNext at once, so the refresh that draws it (a search
     * result's drawer) finds it in markerList and a later clear removes it.
     */
    private fun drawMarker(latitude: LatLng, markerDescriptor: BitmapDescriptor, bundle: Bundle) {
        Observable.just(latitude)
            .map { MarkerOptions().position(latitude).icon(markerDescriptor) }
            .compose(RxKtSchedulers.transformInSync("MapSearchHouseActivity"))
            .doOnNext {
                val marker = mBaiDuMap.addOverlay(it) as Marker
                marker.extraInfo = bundle
                markerList.add(marker)
            }
            .doOnError {
                it.printStackTrace()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun showCommunityDrawer(type: Int) {
        // Highlights the selected community marker and fills the drawer with its name, a
        // "district-block" line with the count marked 租 for rent or 售 for sale, and the current
        // filters; with no marker nothing opens.
        val marker = nowCommunityMarker
        if (marker != null) {
            val pkCommunity = marker.extraInfo.getString("pkObject", "")
            val district = marker.extraInfo.getString("district", "")
            val block = marker.extraInfo.getString("block", "")
            val houseCount = marker.extraInfo.getInt("houseCount", 0)
            val communityTitle = marker.extraInfo.getString("community", "")
            val title = "$communityTitle(${houseCount}套)"
            val markView = mViewModel.getCommunityMarkerView(title, true)
            marker.setIcon(markView)
            val communityHouseCount = "$district-$block | 在${if (houseType == 0) "租" else "售"}房源${houseCount}套"
            val mapDrawerView = mMapDrawer
            mapDrawerView.setCardInfo(communityTitle, communityHouseCount, pkCommunity, getQueryMap().toQueryMap())
            mMapDrawer.show(type)
            changeTopLayout(true)
        }
    }

    /**
     * 将屏幕像素点转化为经纬度
     */
    private fun formatPointToLatLng(point: Point): LatLng? {
        return mBaiDuMap.projection.fromScreenLocation(point)
    }

    /**
     * 描绘区域边界
     */
    private fun drawPolygon(borderList: List<LatLng>) {
        // The old border is always removed; fewer than three points leave none, since a polygon
        // needs three.
        polygonOverlay?.remove()
        if (borderList.size >= 3) {
            // Fill is the theme colour at alpha 0.08 with a stroke of width 3 in the theme colour.
            val options = PolygonOptions().points(borderList)
                .fillColor(mViewModel.getColorWithAlpha(0.08f, R.color.theme_color))
                .stroke(Stroke(3, ContextCompat.getColor(this, R.color.theme_color)))
            polygonOverlay = mBaiDuMap.addOverlay(options)
        }
    }


    private fun clearAllMarker() {
        // Removes each marker from the map and from the list through the iterator, leaving the
        // list empty.
        val it: MutableIterator<Marker?> = markerList.iterator()
        while (it.hasNext()) {
            val marker = it.next()
            marker!!.remove()
            it.remove()
        }
    }

    private fun resetCommunityMarker(marker: Marker?) {
        // Redraws the marker with the normal community icon; null is ignored.
        if (marker != null) {
            val houseCount = marker.extraInfo.getInt("houseCount", 0)
            val communityTitle = marker.extraInfo.getString("community", "")
            val title = "$communityTitle(${houseCount}套)"
            val markView = mViewModel.getCommunityMarkerView(title, false)
            marker.setIcon(markView)
        }
    }

    private fun addLocationMarker(point: LatLng) {
        // Only one location marker is kept at a time.
        if (locationMarker != null)
            locationMarker?.remove()
        val bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.module_house_ic_map_location_marker)
        val marker = MarkerOptions().position(point).icon(bitmapDescriptor)
        locationMarker = mBaiDuMap.addOverlay(marker) as Marker
    }

    /**
     * 隐藏或显示顶部栏
     */
    private fun changeTopLayout(isHide: Boolean) {
        mTitleBar.visibility = if (isHide) View.GONE else View.VISIBLE
        mHouseFilterLayout.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    override fun onMapLoaded() {
        // Waits for map load before the first fetch; for rent the tab control moves to index 1,
        // the rent tab, instead of fetching here.
        if (houseType == 0)
            mTabLayout.updateTab(1)
        else
            getMapHouse()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: MapHouseSearchEvent) {
        // Only results from this screen's own search (source 23) are handled.
        if (event.sourceType == 23) {
            // 地图页切换小区层级
            val pkCommunity = event.queryMap.pkCommunity
            getQueryMap().pkCommunity = pkCommunity
            // Queues a zoom to 17, a community-level fetch for the chosen community, and a drawer
            // for the first marker in the reply.
            needZoom = minZoom + 1
            isFromSearch = true
            getMapHouse(if (Session.getEnabledPriCommunity()) 10 else 0)
            HouseSearchActivity.saveKeyword(this, event.queryMap, 23)
        }
    }

    private fun initLocation() {
        locService = LocService(applicationContext)
        mLocationListener = object : LocationListener() {
            override fun onSuccessCallback(info: BDLocation?) {
                // The service stops after each result, so each location tap gives one fix.
                locService?.stop()
                if (info != null) {
                    mLocationLatLng = LatLng(info.latitude, info.longitude)
                    addLocationMarker(mLocationLatLng)
                    // The zoom's fetch then counts as filter-driven, clearing old markers and
                    // reporting the count.
                    isFromFilter = true
                    startZoom(minZoom + 1)
                }
            }

            override fun onFailureCallback(locType: Int, locDescribe: String?) {
                locService?.stop()
                ToastUtils.showShortMsg(
                    this@MapSearchHouseActivity,
                    "定位失败, 检查定位权限是否开启, 并重新进入该界面"
                )
            }
        }
        locService?.registerListener(mLocationListener)
        locService?.start()
    }

    override fun getViewModel(): Class<MapSearchViewModel> {
        return MapSearchViewModel::class.java
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Stops the pending message and fetch so neither runs while paused.
        toastJob?.cancel()
        mapChangeJob?.cancel()
        mTvHouseCount.visibility = View.GONE
        mMapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()
        // The safe calls skip reading mLocationListener when location was never started because
        // permission was not granted.
        locService?.stop()
        locService?.unregisterListener(mLocationListener)
    }
}
