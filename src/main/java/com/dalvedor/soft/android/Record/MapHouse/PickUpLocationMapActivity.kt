/*
 * Shows a map with a draggable marker so the user can pick or adjust a location, then hands the
 * chosen point on. `initData` reads the starting coordinates, community key and mode from the
 * intent, and `initEvent` places the marker once the map has loaded. After each drag, `initEvent`
 * stores the new point in `mLatLng` and asks `InfoHandler` to look it up, and the lookup's
 * callback writes the returned district name into `mDistrictName`. The title bar's menu button
 * either returns the point as result 1 (`COMMUNITY_ADD`) or opens `MapErrorCorrectionActivity`
 * (`COMMUNITY_FIX`). A result code 12 from that screen closes this one as well.
 */
package com.dalvedor.soft.android.Record.MapHouse

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.soft.android.presentation.R

class PickUpLocationMapActivity : AbstractMapActivity() {

    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    private var mLatLng = LatLng(0.0, 0.0)
    /**
     * Mode from the intent; only `COMMUNITY_ADD` and `COMMUNITY_FIX` give the menu button an
     * action, so any other value, `COMMUNITY_EDIT` included, makes it do nothing.
     */
    private var from: Int = 0
    private var title: String? = null
    private var community: String? = null
    /**
     * Stays empty until a drag's lookup callback sets it, so confirming without dragging sends an
     * empty district name.
     */
    var mDistrictName = ""

    companion object {
        const val COMMUNITY_ADD = 2
        const val COMMUNITY_EDIT = 4
        const val COMMUNITY_FIX = 8
    }

    override fun initView() {
        super.initView()
    }

    override fun onLocationSuccess() {
        // Moves the camera to `mLatLng` at zoom 17 over 500 ms.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(mLatLng).zoom(17.0f).build()), 500)
    }

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_pick_up_location_map
    }

    override fun addLocationMarker(latLng: LatLng?, resourceId: Int) {
        // The marker is draggable, which is what lets `onMarkerDragEnd` below report a new point;
        // its icon is a view inflated from the given layout.
        val option = MarkerOptions().position(latLng)
            .animateType(MarkerOptions.MarkerAnimateType.jump)
            .icon(BitmapDescriptorFactory.fromView(getViewFromResourceId(resourceId)))
            .zIndex(10)
            .title("\u957f\u6309\u62d6\u52a8\u4f4d\u7f6e")
            .draggable(true)
        if (mBaiduMap != null) {
            mBaiduMap.addOverlay(option)
        }
    }

    private fun getViewFromResourceId(resourceId: Int): View {
        return View.inflate(applicationContext, resourceId, null)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // These extra keys are capitalized, unlike the lowercase keys this screen writes into its
        // own results.
        latitude = intent.getDoubleExtra("Latitude", 0.0)
        longitude = intent.getDoubleExtra("Longitude", 0.0)
        community = intent.getStringExtra("PKCommunity")
        from = intent.getIntExtra("from", 0)
        // Starts at the passed point, or (0, 0) when the extras are missing, and is replaced after
        // every drag.
        mLatLng = LatLng(latitude, longitude)
        title = intent.getStringExtra("title")
        findViewById<TitleBar>(R.id.title_bar).setMenuText("\u786e\u5b9a")
        findViewById<TitleBar>(R.id.title_bar).setTitleText(title)
        findViewById<TitleBar>(R.id.title_bar).setOnMenuClickListener {
            if (from == COMMUNITY_ADD) {
                // Result code 1 carries the picked point and district name back to the caller,
                // then this screen closes.
                val intent = Intent()
                intent.putExtra("latitude", mLatLng.latitude)
                intent.putExtra("longitude", mLatLng.longitude)
                intent.putExtra("districtName", mDistrictName)
                setResult(1, intent)
                finish()
            }
            if (from == COMMUNITY_FIX) {
                val intent = Intent()
                intent.putExtra("latitude", mLatLng.latitude)
                intent.putExtra("longitude", mLatLng.longitude)
                intent.putExtra("districtName", mDistrictName)
                intent.putExtra("community", community)
                // Coordinates are passed longitude first to match `entryActivity`; this screen
                // stays open until the correction screen returns result code 12.
                MapErrorCorrectionActivity.entryActivity(this, community ?: "", mLatLng.longitude, mLatLng.latitude, mDistrictName)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // The marker is added only after the map reports it has loaded, at whatever `mLatLng`
        // holds then.
        mBaiduMap.setOnMapLoadedCallback {
            addLocationMarker(mLatLng, com.dalvedor.soft.android.Presentation.R.layout.marker_pick_up_point)
        }

        mBaiduMap.setOnMarkerDragListener(object : BaiduMap.OnMarkerDragListener {
            override fun onMarkerDrag(marker: Marker?) {
            }

            override fun onMarkerDragEnd(marker: Marker?) {
                // A null marker or position falls back to 0.0, so the stored point becomes (0, 0).
                val lat = marker?.position?.latitude ?: 0.0
                val lng = marker?.position?.longitude ?: 0.0
                val latLng = LatLng(lat, lng)
                // The listener is set before the lookup starts so that the result for this point
                // reaches `mDistrictName`; it replaces any listener assigned earlier on
                // `InfoHandler`.
                InfoHandler.onGeoCoderListener = { districtName ->
                    mDistrictName = districtName
                }
                InfoHandler.locationHandler(latLng)
                // `mLatLng` changes right away, while `mDistrictName` changes only when the lookup
                // callback runs.
                mLatLng = latLng
            }

            override fun onMarkerDragStart(marker: Marker?) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 12 is sent by `MapErrorCorrectionActivity` after a successful submission.
        if (resultCode == 12) {
            finish()
        }
    }
}
