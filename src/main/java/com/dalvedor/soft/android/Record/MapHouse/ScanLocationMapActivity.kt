/*
 * Lets the user pick a map point for a QR code record and save it together with an address. The
 * inherited map and location fields feed a draggable marker added in initView. Each located or
 * dragged position is reverse-geocoded, and the result callback fills the title and description
 * text and moves the marker to the current location. Confirming the title-bar menu dialog sends
 * the QR code key, the edited address and the current coordinates to the server, and a successful
 * save closes the screen.
 */
package com.dalvedor.soft.android.Record.MapHouse

import android.view.View
import android.widget.TextView

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.PoiRegionsInfo
import com.dalvedor.module.sdk.net.apis.qrcode.QRCodeApi
import com.dalvedor.module.sdk.net.apis.qrcode.req.SaveQRCodeMapReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Presentation.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScanLocationMapActivity : AbstractMapActivity(), OnGetGeoCoderResultListener {

    /**
     * Created on first use, so no dialog exists until a save starts; it is dismissed when the
     * request ends, whether it succeeded or failed.
     */
    private val loadingDialog by lazy { DalvedorLoadingDialog.create(this) }

    private var marker: Marker? = null
    private var geoCoder: GeoCoder? = null
    /**
     * Key of the QR code being placed, read from the launching intent; it stays empty when the
     * extra is absent and is sent unchanged.
     */
    var pkQRCode = ""
    /**
     * Only the starting text for the address dialog; the text the user confirms in the dialog is
     * what gets saved, not this field.
     */
    private var address = ""

    override fun getLayoutId() = R.layout.activity_scan_location_map

    override fun onGetGeoCodeResult(result: GeoCodeResult) {}

    override fun initView() {
        super.initView()

        pkQRCode = intent.getStringExtra("pkQRCode") ?: ""
        address = intent.getStringExtra("address") ?: ""

        // The geocoder must exist before the first location or drag callback, because both reach
        // it through a null-safe call and would skip the lookup otherwise.
        geoCoder = GeoCoder.newInstance()
        geoCoder?.setOnGetGeoCodeResultListener(this)

        addLocationMarker(mLocationLatLng, R.layout.marker_pick_up_point)
    }

    /**
     * Centers the map on the located point at zoom 17 over 500 ms, then requests its address; the
     * answer arrives in onGetReverseGeoCodeResult.
     */
    override fun onLocationSuccess() {
        mBaiduMap.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(mLocationLatLng).zoom(17f).build()
            ), 500
        )

        geoCoder?.reverseGeoCode(ReverseGeoCodeOption().location(mLocationLatLng))
    }

    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
        // A failed lookup leaves the texts and the marker unchanged.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.tvDesc).text = result.address
            val list = result.poiRegionsInfoList
            // The region title comes from the first POI region only; when there is none, the
            // previous title stays.
            if (!list.isNullOrEmpty()) {
                val info: PoiRegionsInfo = list[0]
                findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.tvTitle).text = info.regionName
            }
            marker?.position = mLocationLatLng
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBaiduMap.setOnMarkerDragListener(object : BaiduMap.OnMarkerDragListener {
            override fun onMarkerDrag(marker: Marker?) {

            }

            override fun onMarkerDragEnd(marker: Marker?) {
                // A missing position falls back to 0.0, so the stored point would become latitude
                // 0, longitude 0.
                val lat = marker?.position?.latitude ?: 0.0
                val lng = marker?.position?.longitude ?: 0.0
                // Updating the shared location here is what the save request later reads.
                mLocationLatLng = LatLng(lat, lng)
                geoCoder?.reverseGeoCode(
                    ReverseGeoCodeOption().location(mLocationLatLng)
                )
            }

            override fun onMarkerDragStart(marker: Marker?) {

            }

        })
        findViewById<TitleBar>(com.dalvedor.soft.android.presentation.R.id.titleBar).apply {
            setOnMenuClickListener {
                val dialog = ScanAddressDialog.create(this@ScanLocationMapActivity, address)
                // The coordinates are passed longitude first, then latitude, in this constructor
                // call.
                dialog.onSureClick = { addressstr ->
                    saveQRCodeResult(
                        SaveQRCodeMapReq(
                            pkQRCode,
                            addressstr,
                            mLocationLatLng.longitude,
                            mLocationLatLng.latitude
                        )
                    )
                }
                dialog.show()
            }
        }
    }

    private fun getViewFromResourceId(resourceId: Int): View {
        return View.inflate(applicationContext, resourceId, null)
    }

    override fun addLocationMarker(latLng: LatLng, resourceId: Int) {
        val markerOptions = MarkerOptions()
            .position(latLng)
            .animateType(MarkerOptions.MarkerAnimateType.jump)
            .icon(BitmapDescriptorFactory.fromView(getViewFromResourceId(resourceId)))
            .zIndex(10)
            .title("长按拖动位置").draggable(true)
        if (mBaiduMap != null)
            marker = (mBaiduMap.addOverlay(markerOptions) as Marker)
    }

    fun saveQRCodeResult(body: SaveQRCodeMapReq) {
        loadingDialog.show()
        ApiManager.getInstance().getApiMenu(Session.SyncServer, QRCodeApi::class.java)
            .saveQRCodeMapResult(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // On success the screen closes; otherwise the server message is shown only when it
                // is non-null.
                if (it.isOk) {
                    "保存成功".toast()
                    finish()
                } else {
                    it.msg?.let { msg -> msg.toast() }
                }
            }.doOnError {
                it.printStackTrace()
            }.doOnTerminate {
                loadingDialog.dismiss()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the geocoder once the activity is destroyed.
        geoCoder?.destroy()
    }

}
