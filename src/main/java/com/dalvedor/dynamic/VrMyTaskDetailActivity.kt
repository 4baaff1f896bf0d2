/*
 * Shows one VR shooting order assigned to the current user and moves it through starting and
 * finishing. initView reads the order id and asks for location permission; a granted request feeds
 * the device position into the start-task request. initData checks the token, then loads the
 * order, both users and the house detail in one background callable before initDetail fills the
 * views. The status drives which controls appear, and the finish path runs finishTask, startUpload
 * and then realFinishTask, which posts the finish call, messages the publisher and broadcasts a
 * refresh event.
 */
package com.dalvedor.dynamic

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.dalvedor.dynamic.model.FinishTaskModel
import com.dalvedor.dynamic.model.StartTaskModel
import com.dalvedor.dynamic.model.VrOrderRefreshEvent
import com.dalvedor.dynamic.model.VrTaskDetailModel
import com.dalvedor.dynamic.popupwindow.FinishTaskPop
import com.dalvedor.dynamic.popupwindow.UploadPop
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity
import com.dalvedor.module.sdk.domain.entity.HouseVideos
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.baiduMap.LocService
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_vr_my_task_detail.*

import org.greenrobot.eventbus.EventBus

/**
 * Opened through the companion startActivity, which puts the order id into the intent under
 * KEY_VR_ORDER_ID.
 */
class VrMyTaskDetailActivity : BaseLoadingActivity() {
    /**
     * Stays 0 when the intent carries no order id extra.
     */
    private var vrOrderId = 0
    /**
     * Assigned only inside getVrOrderDetail's callable; reading it earlier throws, which is why
     * onResume checks isInitialized first.
     */
    private lateinit var detail: VrTaskDetailModel
    /**
     * Needed by startUpload for the house deal key passed to UploadPop.
     */
    private lateinit var houseDetail: HouseDetailResponse
    /**
     * Created in initView with 0.0 coordinates; only a successful location fix overwrites them, so
     * a denied permission or failed fix sends zeros with the start request.
     */
    private lateinit var startTaskModel: StartTaskModel
    /**
     * Created lazily by startLocation and released in onDestroy.
     */
    private var locService: LocService? = null
    /**
     * The three media lists are filled by queryMediaCount and read by the finish popup, the upload
     * popup and the finish description counts.
     */
    private var images = listOf<HouseImagesEntity>()
    private var videos = listOf<HouseVideos>()
    private var vr = listOf<HouseImagesVREntity>()
    private var locationListener: LocationListener? = null
    /**
     * Both users fall back to an empty entity when the local lookup returns null, so their name
     * views show that entity's default name.
     */
    private lateinit var publishUser: UserModelEntity
    private lateinit var receiveUser: UserModelEntity

    /**
     * Text typed into the finish popup; realFinishTask appends it after the generated media
     * summary.
     */
    private var finishEditText = ""

    override fun getLayoutId(): Int =
        R.layout.activity_vr_my_task_detail

    override fun initView() {
        // The content is shown at once, before the order has loaded, so views keep their layout
        // defaults until initDetail runs.
        progress_circular!!.visibility = View.GONE
        container!!.visibility = View.VISIBLE
        vrOrderId = intent.getIntExtra(KEY_VR_ORDER_ID, 0)
        // startTaskModel must exist before initPermission, because a granted request calls
        // startLocation, whose callback writes into it.
        startTaskModel = StartTaskModel(vrOrderId!!, 0.0, 0.0)

        initPermission()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The order is loaded only when the token check reports true; on false nothing else
        // happens here.
        DynamicTokenManager.checkToken(this) {
            if (it) getVrOrderDetail()
        }
    }

    private fun initPermission() {
        val appInfo = PermissionAlertInfo(
            "示例助手需要定位权限", "示例助手需要定位权限，以便您能够准确定位当前位置。拒绝或取消授权将影响以上功能，不影响使用其他服务"
        )
        // On grant, onPermissionsAccess starts locating; the other overrides only delegate to the
        // library defaults.
        EasyPermission.build().mRequestCode(100)
            .mAlertInfo(appInfo).setAutoOpenAppDetails(true)
            .mPerms(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    startLocation()
                }

                override fun onPermissionsDismiss(
                    requestCode: Int,
                    permissions: MutableList<String>
                ) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(
                    requestCode: Int,
                    permissions: MutableList<String>
                ): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            }).requestPermission()
    }

    @SuppressLint("CheckResult")
    private fun getVrOrderDetail() {
        // All three loads run in one callable in sequence; a null body or data hits a !! and
        // throws, which reaches doOnError and shows a warning toast instead of filling the views.
        Observable.fromCallable {
            detail = Api.api.getVrOrderDetail(vrOrderId!!)
                .execute()
                .body()!!.data!!
            // User records come from a local lookup by the order's user keys.
            publishUser = UserModel.queryUserModelByPkUser(detail.publishUser) ?: UserModelEntity()
            receiveUser = UserModel.queryUserModelByPkUser(detail.receiveUser) ?: UserModelEntity()

            // Converts the session flag into the 1/0 form the house detail request takes.
            val enablePriAndPub = if (Session.getEnabledPriCommunity()) 1 else 0
            // Depends on detail, so it must stay after the order request in this callable.
            houseDetail = ApiManager.getInstance().houseDetailService.getHouseDetailSync(
                HouseType.valueOf(detail.houseType).string,
                detail.pkHouse, "",
                Session.getPKUser(), enablePriAndPub, Session
                    .getOpenDealMode(), CompanySettings.getInstance()
                    .needNotAddTrackingHours
            ).execute().body()!!.data
        }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // Runs only after every lateinit field above has been assigned.
                initDetail()
            }
            .doOnError {
                ToastUtils.showWarnMsg(this, "获取订单出错，请重试")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The service and listener are built once; later calls only restart the existing service.
     */
    private fun startLocation() {
        if (null == locService) {
            locService = LocService(applicationContext)
            locationListener = object : LocationListener() {
                override fun onSuccessCallback(bdLocation: BDLocation) {
                    // The listener stops the service on the first fix or failure, so each start
                    // yields at most one position.
                    locService?.stop()
                    startTaskModel.UserLatitude = bdLocation.latitude //纬度
                    startTaskModel.UserLongitude = bdLocation.longitude //经度
                }

                override fun onFailureCallback(locType: Int, locDescribe: String) {
                    locService?.stop()
                }
            }
            locService?.registerListener(locationListener)
        }
        locService?.start()
    }

    @SuppressLint("SetTextI18n")
    private fun initDetail() {
        // Joins community and house pattern with a space; a null pattern leaves the community
        // followed by a trailing space.
        val title = StringBuilder()
            .append(detail.community)
            .append(" ")
            .append(detail.housePattern ?: "")
        findViewById<TextView>(R.id.title).text = title.toString()
        // A null or empty house number shows "--".
        tv_house_number!!.text =
            if (TextUtils.isEmpty(detail.houseNumber)) "--" else detail.houseNumber
        tv_publish_user!!.text = publishUser.userName
        // Times arrive as strings in DateUtils.getDateFormat() and are reparsed into the short
        // display format.
        tv_publish_time!!.text = DateUtils.getDateShortPointFormat3()
            .format(DateUtils.formatTimeToDate(DateUtils.getDateFormat(), detail.createTime))
        tv_attachment_time!!.text =
            DateUtils.getDateShortPointFormat3().format(
                DateUtils.formatTimeToDate(
                    DateUtils.getDateFormat(),
                    detail.appointmentTime
                )
            )

        val mark =
            LatLng(detail.houseLatitude, detail.houseLongitude)
        setHouseLocation(mark)
        tv_remark!!.text = detail.description
        tv_receive_user!!.text = receiveUser.userName
        // A null receive time is passed to the parser as an empty string.
        tv_receive_time!!.text = DateUtils.getDateShortPointFormat3().format(
            DateUtils.formatTimeToDate(
                DateUtils.getDateFormat(),
                detail.receiveTime ?: ""
            )
        )
        // An empty finish time shows "--" instead of being parsed.
        tv_finish_time!!.text =
            if (TextUtils.isEmpty(detail.finishTime)) "--" else DateUtils.getDateShortPointFormat3().format(
                DateUtils.formatTimeToDate(DateUtils.getDateFormat(), detail.finishTime ?: "")
            )

        house_container!!.setOnClickListener {
            Launcher.enterHouseDetail(
                HouseType.valueOf(detail.houseType),
                detail.pkHouse, "", 18
            )
        }
        iv_phone!!.setOnClickListener {
            // Prefers the publisher's cellphone and falls back to the contact cellphone when it is
            // empty.
            val call = if (!TextUtils.isEmpty(publishUser.cellphone)) {
                publishUser.cellphone
            } else {
                publishUser.contactCellphone
            }
            VrTaskDetailActivity.clickCellphone(this@VrMyTaskDetailActivity, call)
        }
        // Both calls need detail, so they run only here, after the order has loaded.
        initByStatus()
        queryMediaCount()
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun initByStatus() {
        // The status label is set by the list fragment's shared helper so both screens render it
        // alike.
        VrMyTaskListFragment.setTaskStatus(this, tv_vr_order_status, detail.status)
        tv_finish_remark!!.text = detail.finishDescription ?: ""

        // Status 1 shows only the start button.
        if (detail.status == 1) {
            control_too_bar!!.visibility = View.GONE
            finish_remark_container!!.visibility = View.GONE
            bt_start_task!!.visibility = View.VISIBLE
            bt_start_task!!.setOnClickListener {
                // The request carries whatever coordinates startTaskModel holds at click time,
                // zeros if no fix has arrived yet.
                Observable.fromCallable {
                    Api.api.startTask(startTaskModel!!).execute()
                }
                    .compose(RxKtSchedulers.transform(this))
                    .doOnNext {
                        // On success the status is changed locally and initByStatus rerun,
                        // switching to the capture toolbar without reloading; the event lets other
                        // screens refresh. On failure the server message is shown in a dialog.
                        if (it.body()!!.data!!.success) {
                            detail.status = 2
                            initByStatus()
                            EventBus.getDefault().post(VrOrderRefreshEvent())
                        } else {
                            DalvedorMaterialDialog.Builder(this).title("提示")
                                .content(it.body()!!.data!!.msg)
                                .positiveText("确定")
                                .onPositive { dialog -> dialog.dismiss() }
                                .build()
                                .show()
                        }
                    }
                    .doOnError { ToastUtils.showWarnMsg(this, "网络异常") }
                    .subscribe(RxKtSchedulers.getObservable())
            }
        } else if (detail.status == 2) {
            // Status 2 shows the capture toolbar with its photo, video, VR and finish buttons.
            bt_start_task!!.visibility = View.GONE
            control_too_bar!!.visibility = View.VISIBLE
            finish_remark_container!!.visibility = View.GONE

            // One builder is shared by the three capture buttons; each click sets operate and tab
            // before launching, overwriting the previous click's values.
            val builder = HouseImageRouteBuilder(
                detail.houseType, detail.pkHouse,
                null, 2, 14
            )
            take_vr!!.setOnClickListener {
                builder.operate = 5
                builder.tab = 2
                startMedia(builder)
            }
            take_video!!.setOnClickListener {
                builder.operate = 4
                builder.tab = 3
                startMedia(builder)
            }
            take_photo!!.setOnClickListener {
                builder.operate = 2
                builder.tab = 1
                startMedia(builder)
            }
            finish_task!!.setOnClickListener {
                finishTask()
            }
        } else if (detail.status == 3) {
            bt_start_task!!.visibility = View.GONE
            control_too_bar!!.visibility = View.GONE
            finish_remark_container!!.visibility = View.VISIBLE
        } else if (detail.status == 4) {
            bt_start_task!!.visibility = View.GONE
            control_too_bar!!.visibility = View.GONE
            finish_remark_container!!.visibility = View.GONE
        }
    }

    private fun startMedia(builder: HouseImageRouteBuilder) {
        Launcher.enterHouseImageActivity(this, builder)
    }

    @SuppressLint("CheckResult")
    private fun queryMediaCount() {
        Observable.fromCallable {
            // Each of the three queries selects this house's undeleted local rows by the current
            // user created after the order's createTime.
            var sql = "where PKHouse=? and DeleteStatus=0 and PKUser=? and CreateTime > ?"
            var args = arrayOf("${detail.pkHouse}", "${Session.getPKUser()}", "${detail.createTime}")
            images = SQLiteManager.daoSession
                .queryRaw<HouseImagesEntity, Any>(HouseImagesEntity::class.java, sql, *args)
            sql = "where PKHouse=? and DeleteStatus=0 and PKUser=? and CreateTime > ?"
            args = arrayOf("${detail.pkHouse}", "${Session.getPKUser()}", "${detail.createTime}")
            videos = SQLiteManager.daoSession
                .queryRaw<HouseVideos, Any>(HouseVideos::class.java, sql, *args)
            sql = "where PKHouse=? and DeleteStatus=0 and PKUser=? and CreateTime > ?"
            args = arrayOf("${detail.pkHouse}", "${Session.getPKUser()}", "${detail.createTime}")
            vr = SQLiteManager.daoSession
                .queryRaw<HouseImagesVREntity, Any>(HouseImagesVREntity::class.java, sql, *args)
        }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // The VR badge turns gray with a marker text when any item is not uploaded,
                // otherwise red with the count; with three VR items and one pending it is gray,
                // with all three uploaded it reads "3".
                if (vr.isNotEmpty()) {
                    if (vr.find { !it.isUpLoad } != null) {
                        iv_vr_count!!.background = ContextCompat.getDrawable(this, R.drawable.bg_gray_dot)
                        iv_vr_count!!.text = "未"
                    } else {
                        iv_vr_count!!.background = ContextCompat.getDrawable(this, R.drawable.bg_red_dot)
                        iv_vr_count!!.text = vr.size.toString()
                    }
                    iv_vr_count!!.visibility = View.VISIBLE
                } else {
                    iv_vr_count!!.visibility = View.GONE
                }
                // Image and video badges show their counts and are hidden when the list is empty.
                if (images.isEmpty()) {
                    tv_images_count!!.visibility = View.GONE
                } else {
                    tv_images_count!!.visibility = View.VISIBLE
                    tv_images_count!!.text = images.size.toString()
                }
                if (videos.isEmpty()) {
                    tv_video_count!!.visibility = View.GONE
                } else {
                    tv_video_count!!.visibility = View.VISIBLE
                    tv_video_count!!.text = videos.size.toString()
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun setHouseLocation(mark: LatLng) {
        // A new GeoCoder is made on each call and destroyed inside its own reverse result
        // callback.
        val _geoCoder = GeoCoder.newInstance()
        _geoCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {}
            override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult) {
                tv_house_place!!.setTextColor(
                    ContextCompat.getColor(
                        this@VrMyTaskDetailActivity,
                        R.color.color_282B32
                    )
                )
                // Any error other than NO_ERROR replaces the address with a failure message.
                if (reverseGeoCodeResult.error === SearchResult.ERRORNO.NO_ERROR) {
                    tv_house_place!!.text = reverseGeoCodeResult.address
                } else {
                    tv_house_place!!.text = "获取位置失败"
                }
                _geoCoder.destroy()
            }
        })
        // The address lookup is asynchronous; the map setup below runs without waiting for it.
        _geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(mark).newVersion(1))


        // Centers the map on the house at zoom 16.
        map_view!!.map.setMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                        MapStatus.Builder().target(mark).zoom(16f).build()
                )
        )

        // Clearing first means repeated calls leave a single marker.
        map_view!!.map.clear()
        map_view!!.showZoomControls(false) // 隐藏缩放控件
        map_view!!.showScaleControl(false) // 隐藏比例尺控件
        // Together with the disabled gestures this makes the map a static preview.
        map_view!!.isEnabled = false // 设置Enabled为false，地图不响应点击事件
        map_view!!.map.uiSettings.setAllGesturesEnabled(false) // 禁用手势
        val mapMarker = MarkerOptions()
                .position(mark)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_house_housedetail_located))
        map_view!!.map.addOverlay(mapMarker)
    }

    private fun finishTask() {
        // A new popup is built on each finish tap.
        val finishTaskPop = FinishTaskPop(this)
        finishTaskPop.setOnDismissListener {
            PopupWindowHelper.modifyActivityAlpha(this@VrMyTaskDetailActivity, 1f)
        }
        // The text is stored before startUpload runs, because realFinishTask reads finishEditText
        // after the upload succeeds.
        finishTaskPop.confirmListener = {
            finishEditText = it
            finishTaskPop.dismiss()
            startUpload()
        }
        // With media, the popup lists counts; for three VR items with two uploaded the VR line
        // reads "拍摄3，已上传2个". The activity is dimmed to 0.6 and the dismiss listener restores 1.
        if (hasMedia()) {
            val count = vr.size
            val upCount = vr.count { it.isUpLoad }
            finishTaskPop.setVrInfo(
                    "拍摄" + count + "，已上传" + upCount + "个"
            )
            finishTaskPop.setVideoInfo(
                    "拍摄" + videos.size + "个"
            )
            finishTaskPop.setImageInfo(
                    "拍摄" + images.size + "张"
            )
            finishTaskPop.showMedia(true)
            PopupWindowHelper.modifyActivityAlpha(this, 0.6f)
            finishTaskPop.showAtLocation(this, Gravity.CENTER, 0, 0)
        } else {
            // With no local media the user must confirm in a dialog first; the positive button
            // then opens the popup with its media section hidden.
            AlertDialogFragment.newInstance("提示", "未检测到您上传的VR视频或图片，您是否用第三方工具拍摄完成？",
                object:AlertDialogFragment.OnButtonClickListener {
                    override fun onPositiveClick(alertDialogFragment: AlertDialogFragment) {
                        alertDialogFragment.dismiss()
                        finishTaskPop.showMedia(false)
                        PopupWindowHelper.modifyActivityAlpha(this@VrMyTaskDetailActivity, 0.6f)
                        finishTaskPop.showAtLocation(this@VrMyTaskDetailActivity, Gravity.CENTER, 0, 0)
                    }

                    override fun onNegativeClick(alertDialogFragment: AlertDialogFragment) {
                        alertDialogFragment.dismiss()
                    }

                }
            ).show(supportFragmentManager, "simple_alert_dialog")
        }
    }

    private fun startUpload() {
        // houseDetail is loaded by now, since the finish button is only wired after initDetail has
        // run.
        val uploadPop = UploadPop(
                this,
                detail.houseType,
                houseDetail.houseDeal.getPKHouseDeal(detail.houseType),
                images,
                videos,
                vr
        )
        PopupWindowHelper.modifyActivityAlpha(this, 0.6f)
        uploadPop.showAtLocation(this, Gravity.CENTER, 0, 0)
        uploadPop.setOnDismissListener {
            PopupWindowHelper.modifyActivityAlpha(this, 1f)
        }
        // The server finish call runs only once the upload popup reports success.
        uploadPop.successListener = {
            // 真正完成任务
            realFinishTask()
            uploadPop.dismiss()
        }
        // Called after the listeners are set so the success callback is in place.
        uploadPop.startUpload()
    }

    @SuppressLint("CheckResult")
    private fun realFinishTask() {
        // For three VR items with two uploaded, one video and four images, mediaInfo is "拍摄VR3
        // 个，已上传2个；拍摄视频1个；拍摄图片4张。"; with no media it is empty and only the typed text remains.
        val mediaInfo = if (hasMedia()) {
            val upCount = vr.count { it.isUpLoad }
            "拍摄VR${vr.size} 个，已上传${upCount}个；" +
                    "拍摄视频${videos.size}个；拍摄图片${images.size}张。"
        } else {
            ""
        }
        // Stored on detail so initByStatus shows it in the finish remark once the status becomes
        // 3.
        detail.finishDescription = mediaInfo + this.finishEditText
        Observable.fromCallable {
            Api.api.finishTask(
                FinishTaskModel(vrOrderId, detail.finishDescription ?: "")
            )
            .execute()
        }
            .compose(RxKtSchedulers.transform(this))
            .map {
                if (it.body()!!.data!!.success) {
                    detail.status = 3
                    initByStatus()
                } else {
                    DalvedorMaterialDialog.Builder(this).title("提示")
                        .content(it.body()!!.data!!.msg)
                        .positiveText("确定")
                        .onPositive { dialog -> dialog.dismiss() }
                        .build()
                        .show()
                }
                it.body()!!.data!!.success
            }
            .doOnNext{
                // Only a successful finish messages the publisher; detail.status is already 3 here
                // because the map step set it.
                if (it) {
                    // With house number 12 the house info reads "【12】" plus the community; without
                    // a number it is the community alone.
                    val houseInfo = if (TextUtils.isEmpty(detail.houseNumber)) {
                        detail.community
                    } else {
                        "【${detail.houseNumber}】${detail.community}"
                    }
                    sendMessage(
                        detail.publishUser,
                        Session.getUserName() + "已完成您发布的VR拍摄任务了！",
                        detail.vrOrderId,
                        detail.status,
                        houseInfo
                    )
                    EventBus.getDefault().post(VrOrderRefreshEvent())
                }
            }
            .doOnError { ToastUtils.showWarnMsg(BaseSdkApplication.app, "网络异常") }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun hasMedia(): Boolean {
        // True when any of the three media lists has an entry.
        return vr.size + images.size + videos.size > 0
    }

    override fun onResume() {
        super.onResume()
        map_view?.onResume()
        // Re-counts media when returning, for example from a capture screen, so the badges stay
        // current; skipped until the order has loaded.
        if (this::detail.isInitialized) queryMediaCount()
    }

    override fun onPause() {
        // The map view gets the activity's lifecycle calls so it can pause and release its
        // resources.
        map_view?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        map_view?.onDestroy()
        super.onDestroy()
        // Stops locating and detaches the listener if startLocation ever created the service.
        if (null != locService) {
            locService!!.stop()
            locService!!.unregisterListener(locationListener)
        }
    }

    companion object {
        private const val KEY_VR_ORDER_ID = "vrOrderId"
        /**
         * Puts the order id into the intent under the same key initView reads back.
         */
        fun startActivity(context: Context, vrOrderId: Int) {
            val intent = Intent(context, VrMyTaskDetailActivity::class.java)
            intent.putExtra(KEY_VR_ORDER_ID, vrOrderId)
            context.startActivity(intent)
        }
    }
}
