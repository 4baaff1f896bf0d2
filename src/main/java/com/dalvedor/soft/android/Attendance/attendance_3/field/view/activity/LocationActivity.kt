/*
 * Shows one location on a Baidu map that cannot be panned or zoomed. initView reads the
 * coordinates and address from intent extras, sets up the map view, builds a marker view and
 * places it at that point. The activity's resume, pause and destroy calls are passed on to the map
 * view.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.field.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.soft.android.Presentation.R

class LocationActivity : BaseLoadingActivity() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_location
    }

    private var lat = -1.0
    private var lot = -1.0
    private var place: String? = null
    var mapField: TextureMapView? = null
    private var map: BaiduMap? = null
    private var markerLabel: TextView? = null
    private var marker: View? = null

    override fun initView() {
        // A missing extra falls back to 0.0, so the -1.0 starting values are always replaced; only
        // the hasExtra check in locationResult tells a real 0,0 from a missing one.
        lat = intent.getDoubleExtra("Latitude", .0)
        lot = intent.getDoubleExtra("Longitude", 0.0)
        place = intent.getStringExtra("address")
        mapField = findViewById<View>(R.id.map_field) as TextureMapView?
        mapField?.onCreate(this, Bundle())
        mapField?.isEnabled = false
        map = mapField?.map
        map?.uiSettings?.setAllGesturesEnabled(false)
        // Must run before locationResult, which reads marker and markerLabel and would otherwise
        // find them null.
        initMarker()
        locationResult()
    }

    private fun initMarker() {
        marker = LayoutInflater.from(this).inflate(R.layout.layout_attendance_map_marker, null)
        markerLabel = marker?.findViewById<View>(R.id.tv_place_marker) as TextView?
    }

    private fun locationResult() {
        val location = LatLng(lat, lot)
        val update = MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(location).zoom(18.0f).build())
        map?.setMapStatus(update)
        map?.clear() //清理覆盖物

        // If either coordinate is missing, a fixed failure message replaces the address, but the
        // marker is still placed at the fallback 0,0.
        if (!intent.hasExtra("Longitude") || !intent.hasExtra("Latitude")) {
            place = "定位失败，请重新定位"
        }
        // The label is set before the view becomes the marker icon below, so the icon shows this
        // text.
        markerLabel?.text = place

        val options: OverlayOptions = MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromView(marker))
        map?.addOverlay(options)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapField?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mapField?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapField?.onPause()
    }
}
