/*
 * Lets the user book a VR shooting task for one house: it loads the house detail and VR status,
 * then shows a form with a map, an appointment time and a remark. Control runs onCreate → initView
 * (token check) → getHouseDetail → startVrOrder, which sets the layout and then runs initLatLng
 * and initEvents. The map picks a start point from the house, block or district, and reverse
 * geocoding writes the chosen coordinates into vrOrderModal. vrOrderModal is the shared state: the
 * map, the time picker and checkParamValidate fill it, and submit sends it.
 */
package com.dalvedor.dynamic

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.dalvedor.dynamic.model.PublishMessageModel
import com.dalvedor.dynamic.model.VrOrderModal
import com.dalvedor.dynamic.model.VrOrderResponse
import com.dalvedor.dynamic.model.VrOrderStatus
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BlocksEntity
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity
import com.dalvedor.module.sdk.domain.messages.MsgVrOrder
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse

class VrOrderActivity : RxAppCompatActivity() {
    /**
     * Set inside getHouseDetail's map step. Every method that reads it runs only after that
     * request succeeds.
     */
    private lateinit var detail: HouseDetailResponse
    private var pkHouseDeal: String = ""
    /**
     * Read from the intent, defaulting to 0. It selects the HouseType sent to the detail service
     * and is passed to getVrStatus.
     */
    private var houseType: Int = 0
    private lateinit var vrOrderModal: VrOrderModal
    /**
     * Created with the activity and released in onDestroy. One listener, set in initLatLng,
     * receives both its forward and reverse geocode results.
     */
    private val geoCoder: GeoCoder = GeoCoder.newInstance()
    /**
     * When true, each finished map move reverse-geocodes the new centre. It becomes true if the
     * house has its own coordinates or once the map is touched. Map moves made by code alone
     * before then do not change the order's coordinates.
     */
    private var showHouseLocation: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLightMode(this, Session.isDalvedor)
        StatusBarUtil.setDefaultStatusBarColor(this)
        pkHouseDeal = intent.getStringExtra("pkHouseDeal" )?: ""
        houseType = intent.getIntExtra("houseType", 0)
        // The order object is built empty and filled step by step. Here it gets houseType, then
        // the time, the coordinates and the house fields later.
        vrOrderModal = VrOrderModal("")
        vrOrderModal.houseType = houseType
        initView()
    }

    private fun initView() {
        // The house detail is requested only when the token check reports valid. Otherwise the
        // activity stays without a layout.
        DynamicTokenManager.checkToken(this@VrOrderActivity) { isValid ->
            if (isValid) {
                getHouseDetail()
            }
        }
    }

    private fun initEvents() {
        val isEnablePubCommunity = Session.getEnabledPriCommunity()
        var community: String? = null
        // Uses the company community name when the private-community setting is on, and the public
        // community name otherwise. The matching object must be non-null.
        community = if (isEnablePubCommunity) detail.companyCommunity!!.getName() else detail.community!!.community
        findViewById<TextView>(R.id.tv_house_info).text = if (TextUtils.isEmpty(detail.houseDeal.houseNumber)) {
            community
        } else {
            "【" + detail.houseDeal.houseNumber + "】" + community }
        findViewById<TitleBar>(R.id.title_bar).setOnMenuClickListener {
            submit()
        }
        findViewById<RelativeLayout>(R.id.tv_appointment_container).setOnClickListener {
            showTimePicker()
        }
        val remark = findViewById<EditText>(R.id.et_remark)
        // Caps the remark at 300 characters. That text becomes the order description.
        remark.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))

        val instance = Calendar.getInstance()
        instance.time = DateUtils.date
        // The default appointment is one hour after DateUtils.date. For example, 14:20 becomes
        // 15:20.
        instance.add(Calendar.HOUR_OF_DAY, 1)
        val startOneDay = instance.time
        setAppointmentTime(startOneDay)
    }

    private fun submit() {
        if (!checkParamValidate()) return
        // The retrofit call runs synchronously inside fromCallable. The scheduler transform
        // decides the threads it runs on.
        Observable.fromCallable { Api.api.submitVrOrder(vrOrderModal).execute() }
                .compose(RxKtSchedulers.transform(this))
                .map { response ->
                    val result = response.body()!!.data as VrOrderResponse
                    if (result.success) {
                        ToastUtils.showWarnMsg(this, "任务预约成功！")
                        finish()
                    } else {
                        ToastUtils.showWarnMsg(this, result.msg)
                    }
                    result
                }
                .observeOn(RxKtSchedulers.io())
                .doOnNext { response ->
                    if (response.success) {
                        // Builds the notice text: the house number in brackets if there is one,
                        // then the community, a comma and the pattern. For example, number 12,
                        // community A and pattern "2室1厅1卫" give "【12】A，2室1厅1卫".
                        var msg = ""
                        if (!TextUtils.isEmpty(vrOrderModal.houseNumber)) {
                            msg += "【" + vrOrderModal.houseNumber + "】"
                        }
                        msg += vrOrderModal.community + '，' + vrOrderModal.housePattern
                        val msgModel = MsgVrOrder("${Session.getUserName()}发布了新的VR拍摄任务！", response.vrOrderId, 0, msg)
                        sendPublishMessage(PublishMessageModel(Session.getPKCompany(), Session.getPKUser(), msgModel))
                    }
                }
                .doOnError { ToastUtils.showWarnMsg(this@VrOrderActivity, "网络异常") }
                .subscribe(RxKtSchedulers.getObservable())
    }

    private fun checkParamValidate(): Boolean {
        // A 0.0 latitude or longitude counts as no location. Coordinates only arrive from a
        // successful reverse geocode, so the user is asked to drag the map.
        if (vrOrderModal.houseLatitude == 0.0 || vrOrderModal.houseLongitude == 0.0) {
            ToastUtils.showWarnMsg(this, "未匹配位置，拖动地图定位！")
            return false
        }
        val remark = findViewById<EditText>(R.id.et_remark).text.toString()
        vrOrderModal.description = remark
        vrOrderModal.pkHouse = detail.houseDeal.pkHouse
        vrOrderModal.community = if (Session.getEnabledPriCommunity()) detail.companyCommunity!!.getName() else detail.community!!.community
        // Builds the layout text from the room, hall and toilet counts. For example, 3, 2 and 1
        // give "3室2厅1卫".
        vrOrderModal.housePattern = detail.house!!.roomCount.toString() + "室" + detail.house!!.hallCount + "厅" + detail.house!!.toiletCount + "卫"
        vrOrderModal.houseNumber = detail.houseDeal.houseNumber
        return true
    }

    private fun showTimePicker() {
        val startOneDay = Calendar.getInstance()
        startOneDay.time = DateUtils.date

        val endDate = Calendar.getInstance()
        // The picker's upper bound is December 5 of the current year plus five. A start in year Y
        // allows picks up to December 5 of Y+5.
        endDate.set(startOneDay.get(Calendar.YEAR) + 5, Calendar.DECEMBER, 5)

        val selectedDate = Calendar.getInstance()
        // The picker opens at the appointment already stored. It is parsed back from the string
        // setAppointmentTime wrote in DateUtils.dateFormat.
        val date = DateUtils.formatTimeToDate(DateUtils.dateFormat, vrOrderModal.appointmentTime)
        selectedDate.time = date
        TimePickerView.Builder(this)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setDate(selectedDate)
                .setRangDate(startOneDay, endDate)
                .selectListener { date, v ->
                    if (date.before(Date())) {
                        ToastUtils.showWarnMsg(this@VrOrderActivity, "请选择未来的时间！")
                        return@selectListener
                    }
                    setAppointmentTime(date)
                }
                .build()
                .show()
    }

    private fun setAppointmentTime(date: Date) {
        val format = DateUtils.dateFormat.toPattern()
        // The order keeps the time as a string in the DateUtils.dateFormat pattern. The label
        // shows the same time converted to dateShortPointFormat3.
        vrOrderModal.appointmentTime = DateUtils.getTimeByFormat(format, date)
        findViewById<TextView>(R.id.tv_appointment).text = DateUtils.convertDateFormat(vrOrderModal.appointmentTime, DateUtils.dateShortPointFormat3)
    }

    private fun getHouseDetail() {
        val loadingDialog = DalvedorLoadingDialog.create(this)
        loadingDialog.show()
        val type = HouseType.valueOf(houseType).string
        // The last two arguments are 1 or 0 for the private-community setting and the session's
        // deal mode.
        ApiManager.getInstance().houseDetailService.getHouseDetail(type, "", pkHouseDeal, Session.getPKUser(), if (Session.getEnabledPriCommunity()) 1 else 0, Session.getOpenDealMode())
                .map { houseDetailNetBean ->
                    if (!houseDetailNetBean.isOk) {
                        // A response that is not ok becomes an error. doOnError then shows a toast
                        // on the application context and closes the activity.
                        throw RuntimeException("房源数据为空")
                    }
                    detail = houseDetailNetBean.data!!
                    // A second synchronous request, for the house's VR status, runs in the same
                    // step once detail is stored. Its data becomes the value passed downstream.
                    val body = Api.api.getVrStatus(houseType, detail.house?.pkHouse!!).execute().body()!!
                    val data = body.data as VrOrderStatus
                    data
                }
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { vrStatus ->
                    if (vrStatus.hasPublishOrder) {
                        // An order that is already published blocks the form with a dialog that
                        // cannot be cancelled. Closing it finishes the activity.
                        val builder = DalvedorMaterialDialog.Builder(this)
                                .title("任务状态")
                                .content(vrStatus.statusMsg)
                                .negative("关闭") { dialog ->
                                    dialog.dismiss()
                                    finish()
                                }
                                .isCancelable(false)
                        // Only status 4 adds the positive button, which opens the form through
                        // startVrOrder.
                        if (vrStatus.status == 4)
                            builder.positive("重新发单") { startVrOrder() }
                        builder.build()
                                .show()
                    } else {
                        startVrOrder()
                    }
                }
                .doOnError {
                    ToastUtils.showWarnMsg(BaseSdkApplication.getApp(), "获取房源出错，请重试")
                    finish()
                }
                .doOnTerminate { loadingDialog.dismiss() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    fun startVrOrder() {
        //去除dialog的默认padding
        val window = this@VrOrderActivity.window
        // Clears the decor view padding and sets the window to full width and height before the
        // layout is set.
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams

        // The layout is first set here, so initLatLng and initEvents must come after this call.
        // Before it, the lifecycle methods find no map view.
        setContentView(R.layout.dynamic_activity_vr_order)
        initLatLng()
        initEvents()
    }

    private fun initLatLng() {
        // The listener is registered before initLatLng sends its first geocode request, so the
        // first result is delivered.
        geoCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            // A forward geocode only recenters the map at zoom 16. It stores no coordinates, so
            // the order keeps 0.0 until a reverse geocode succeeds.
            override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {
                if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    val mapStatus = MapStatus.Builder()
                            .target(geoCodeResult.location)
                            .zoom(16f)
                            .build()
                    //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                    val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus)
                    findViewById<TextureMapView>(R.id.map_view).map.setMapStatus(mapStatusUpdate)
                }
            }

            override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult) {
                // Restores the normal text colour in place of the warning colour that
                // getInitLatLng may have set.
                findViewById<TextView>(R.id.tv_house_place).setTextColor(ContextCompat.getColor(this@VrOrderActivity, R.color.color_282B32))
                if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    findViewById<TextView>(R.id.tv_house_place).text = reverseGeoCodeResult.address
                    //保存经纬度
                    vrOrderModal.houseLatitude = reverseGeoCodeResult.location.latitude
                    vrOrderModal.houseLongitude = reverseGeoCodeResult.location.longitude
                } else {
                    // On failure the coordinates are not changed. Earlier coordinates stay, and
                    // 0.0 still blocks submit.
                    findViewById<TextView>(R.id.tv_house_place).text = "获取位置失败"
                }
            }
        })
        // Two outcomes follow. Non-zero coordinates are reverse-geocoded directly, and (0.0, 0.0)
        // or a half-zero pair falls back to geocoding the district name.
        val latLng = getInitLatLng()
        initMap(latLng)
        //经纬度有效时反查地址，否则按区域名称定位
        if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
            setHouseLocation(latLng)
        } else {
            setCommunityLocation()
        }
    }

    private fun initMap(latLng: LatLng) {
        findViewById<TextureMapView>(R.id.map_view).map.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
            }

            override fun onMapStatusChangeStart(p0: MapStatus?, p1: Int) {
            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
                // Only then does a finished move reverse-geocode its centre. Each such reverse
                // geocode updates both the address label and the order coordinates.
                if (showHouseLocation) {
                    val target = mapStatus.target
                    setHouseLocation(target)
                }
            }

            override fun onMapStatusChange(mapStatus: MapStatus?) {

            }
        })

        findViewById<TextureMapView>(R.id.map_view).map.setOnMapTouchListener {
            // Any touch enables the flag, and nothing sets it back to false.
            showHouseLocation = true
        }
        val mapStatus = MapStatus.Builder()
                .target(latLng)
                .zoom(16f)
                .build()
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus)
        // When getInitLatLng found nothing, the map starts centred on (0.0, 0.0) until the geocode
        // result moves it.
        findViewById<TextureMapView>(R.id.map_view).map.setMapStatus(mapStatusUpdate)
    }

    private fun getInitLatLng(): LatLng {
        var lat = 0.0
        var lng = 0.0
        // relatedInfo must be non-null. Its own coordinates come first, and only they turn on
        // showHouseLocation straight away.
        val relatedInfo = detail.relatedInfo
        if (relatedInfo!!.latitude != 0.0 && relatedInfo.longitude != 0.0) {
            showHouseLocation = true
            lat = relatedInfo.latitude
            lng = relatedInfo.longitude
        } else {
            //房源经纬度为空，查找地理位置
            findViewById<TextView>(R.id.tv_house_place).setTextColor(ContextCompat.getColor(this, R.color.color_ff3743))
            findViewById<TextView>(R.id.tv_house_place).text = "未匹配位置，拖动地图定位"
            if (detail.block != null) {
                val pkBlock = detail.block!!.pkBlock
                // Looks up the block row by PKBlock in the local database. If no row matches, the
                // result stays (0.0, 0.0).
                val blockList = SQLiteManager.daoSession.queryRaw<BlocksEntity, Any>(BlocksEntity::class.java, "where PKBlock=?", "$pkBlock")
                if (!blockList.isEmpty()) {
                    try {
                        lat = blockList[0].Latitude.toDouble()
                        lng = blockList[0].Longitude.toDouble()
                    } catch (e: Exception) {
                        // A coordinate that cannot be parsed as a double falls back to the
                        // district lookup, which needs detail.district to be non-null.
                        return getInitLatLngWithDistrict()
                    }
                }
            } else if (detail.district != null) {
                // A district is used only when there is no block. With neither, (0.0, 0.0) is
                // returned.
                return getInitLatLngWithDistrict()
            }
        }
        return LatLng(lat, lng)
    }

    private fun getInitLatLngWithDistrict(): LatLng {
        var lat = 0.0
        var lng = 0.0
        val pkDistrict = detail.district!!.pkDistrict
        // Looks up the district row by PKDistrict. If no row matches, the result is (0.0, 0.0).
        val districtList = SQLiteManager.daoSession.queryRaw<DistrictsEntity, Any>(DistrictsEntity::class.java, "where PKDistrict=?", "$pkDistrict")
        if (!districtList.isEmpty()) {
            try {
                lat = districtList[0].Latitude.toDouble()
                lng = districtList[0].Longitude.toDouble()
            } catch (e: Exception) {
                //坐标无法解析时保留已取得的值
            }

        }
        return LatLng(lat, lng)
    }

    private fun setHouseLocation(latLng: LatLng) {
        //反Geo搜索
        geoCoder.reverseGeoCode(ReverseGeoCodeOption()
                .location(latLng)
                .newVersion(1))
    }

    private fun setCommunityLocation() {
        //Geo搜索
        geoCoder.geocode(GeoCodeOption()
                .address(detail.district!!.district)
                .city(Session.getCityName()))
    }

    override fun onResume() {
        super.onResume()
        // Before startVrOrder sets the layout, findViewById returns null and the ?. call skips the
        // map.
        findViewById<TextureMapView>(R.id.map_view)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<TextureMapView>(R.id.map_view)?.onPause()
    }

    override fun onDestroy() {
        // The map view is destroyed before super.onDestroy. The geocoder is destroyed after it.
        findViewById<TextureMapView>(R.id.map_view)?.onDestroy()
        super.onDestroy()
        geoCoder.destroy()
    }
}
