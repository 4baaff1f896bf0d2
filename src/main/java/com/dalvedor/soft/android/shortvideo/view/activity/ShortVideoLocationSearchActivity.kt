/*
 * Lets the user pick a place name and returns it to the calling screen. After location permission
 * is granted, a single location fix supplies nearby place names for the list and the city that
 * scopes later keyword searches. Typing more than one character runs a city POI search whose names
 * replace the list. Both the location callback and the search callback assign poiList and pass it
 * to the adapter together, so a tap always reads from the list on screen. onDestroy releases the
 * search object and stops and unregisters the location service.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.Manifest
import android.content.Intent
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.baidu.location.BDLocation
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.find.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.utils.StringUtils
import com.dalvedor.module.sdk.utils.baiduMap.LocService
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener
import com.dalvedor.module.sdk.utils.baiduMap.LocationManager
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import kotlinx.android.synthetic.main.module_find_shortvideo_location_search.*

class ShortVideoLocationSearchActivity : BaseLoadingActivity() {

    companion object {
        /**
         * Extra key under which the chosen place name is put in the result Intent.
         */
        const val KEY_LOCATION_SEARCH = "key_location_search"
    }

    private var locService: LocService? = null
    private var locationListener: LocationListener? = null

    private val mPoiSearch: PoiSearch = PoiSearch.newInstance()
    lateinit var poiCitySearchOption: PoiCitySearchOption
    private var mPoiSearchListener: OnGetPoiSearchResultListener? = null
    // Names currently shown, in adapter order; set only by the location and search callbacks, each
    // of which also hands it to the adapter.
    lateinit var poiList: List<String>

    var adapter = Adapter()
    // City from the last location fix; it stays empty until a fix arrives, so any earlier search
    // is built with an empty city.
    var simpleCity = ""

    override fun initView() {
        rv_locaton.setHasFixedSize(true)
        rv_locaton.layoutManager = LinearLayoutManager(this)
        rv_locaton.adapter = adapter

        et_keyword.textChanged {
            // The option is rebuilt on every edit, always for page 0, but a search starts only
            // above one character: "a" does not search, "ab" does.
            poiCitySearchOption = PoiCitySearchOption().city(simpleCity).keyword(it.toString()).pageNum(0)
            if (it.toString().length > 1) {
                startPoiSearch()
            }
        }

        adapter.setOnItemClickListener { adapter, view, i ->
            val intent = Intent()
            // The click position indexes poiList, which matches the adapter's data because both
            // were set from the same list.
            intent.putExtra(KEY_LOCATION_SEARCH, poiList[i])
            // Result code 1 is what the caller receives with the chosen name.
            setResult(1, intent)
            finish()
        }

        initPermission()

        // Registers the result listener; searches are only started later, from keyword edits.
        initPoiSearch()
    }

    private fun initPermission() {
        val perms = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val alert = PermissionAlertInfo(
            "示例应用需要定位权限",
            "示例应用需要定位权限，以便您能够准确定位当前位置。拒绝或取消授权将影响以上功能，不影响使用其他服务"
        )


        EasyPermission.build()
            .mRequestCode(100)
            .mAlertInfo(alert)
            .setAutoOpenAppDetails(true)
            .mPerms(*perms)
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    // Location starts only after the requested permissions are granted.
                    startLocation()
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(requestCode: Int, permissions: List<String>): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }


            })
            .requestPermission()
    }

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.module_find_shortvideo_location_search
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the POI search instance tied to this screen.
        mPoiSearch.destroy()
        locService?.stop()
        locService?.unregisterListener(locationListener)
    }

    private fun startPoiSearch() {
        mPoiSearch.searchInCity(poiCitySearchOption)
    }


    /**
     * 初始化POI搜索监听
     */
    private fun initPoiSearch() {

        mPoiSearchListener = object : OnGetPoiSearchResultListener {
            override fun onGetPoiResult(poiResult: PoiResult) {
                // When allPoi is null, the list and adapter are left unchanged and only a log line
                // is written.
                if (poiResult.allPoi != null) {
                    Log.d("startSearch", StringUtils.join(poiResult.allPoi.map { it.name }, ","))
                    poiList = poiResult.allPoi.map { it.name }
                    adapter.setNewData(poiList)
                } else {
                    Log.d("startSearch", "mPoiSearch failed !")
                }
            }

            override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {

            }

            override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {

            }

            override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {

            }
        }
        mPoiSearch.setOnGetPoiSearchResultListener(mPoiSearchListener)
    }


    /**
     * 开启定位
     */
    private fun startLocation() {
        // Creates the service and listener and registers the listener once; every call still
        // starts location again.
        if (locService == null) {
            locService = LocationManager.getInstance(applicationContext)
                .getLocService()
            locationListener = object : LocationListener() {
                override fun onSuccessCallback(bdLocation: BDLocation?) {
                    // Stopping on the first fix makes location one-shot, so the list is not
                    // overwritten by later fixes.
                    locService?.stop()
                    simpleCity = bdLocation?.city ?: ""
                    // The names of the POIs reported with the fix fill the initial list.
                    poiList = bdLocation!!.poiList.map { it.name }
                    adapter.setNewData(poiList)
                }

                override fun onFailureCallback(locType: Int, locDescribe: String?) {
                    // On failure location just stops, so the list keeps whatever it held before.
                    locService?.stop()
                }
            }
            locService?.registerListener(locationListener)
        }
        locService?.start()
    }


    // Binds each place-name string to the item layout's TextView.
    class Adapter() :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.module_find_item_short_video_location) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.getView<TextView>(R.id.tv_location_poiName)?.text = item
        }

    }


}
