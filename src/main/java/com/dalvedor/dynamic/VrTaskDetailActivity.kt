/*
 * Shows one VR shooting task and lets the current user claim it. The activity reads the order id
 * from its intent, fetches the order and looks up its publisher locally once the token check
 * passes, then fills the views, the reverse-geocoded address and a static map from that data. The
 * companion's putVrOrder posts the claim, shows a success dialog or warning, broadcasts a refresh
 * event and passes a notice to sendMessage. The companion also holds the call-or-text sheet for
 * the publisher's phone and the launcher that supplies the order id.
 */
package com.dalvedor.dynamic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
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
import com.dalvedor.dynamic.model.VrOrderRefreshEvent
import com.dalvedor.dynamic.model.VrPutTaskModel
import com.dalvedor.dynamic.model.VrTaskDetailModel
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.PhoneClickHandler
import com.dalvedor.module.sdk.utils.ToastUtils
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.Observable
import io.reactivex.functions.Action
import kotlinx.android.synthetic.main.activity_vr_task_detail.*
import org.greenrobot.eventbus.EventBus

/**
 * 任务详情
 */
class VrTaskDetailActivity : BaseLoadingActivity() {
    companion object {
        /**
         * 抢单
         */
        fun putVrOrder(
            activity: RxAppCompatActivity,
            vrOrderId: Int,
            publishUser: String,
            status: Int,
            houseNumber: String,
            community: String,
            action: Action? = null
        ) {
            // The blocking call runs inside fromCallable, so an exception from execute() or a null
            // body or data reaches doOnError as an error, not a crash.
            Observable.fromCallable {
                Api.api.putVrOrder(VrPutTaskModel(vrOrderId)).execute().body()!!.data!!
            }
                .compose(RxKtSchedulers.transform(activity))
                .map {
                    // Returning it.success turns the response into a Boolean, so doOnNext below
                    // can act only on a successful claim.
                    if (it.success) {
                        DalvedorMaterialDialog.Builder(activity)
                            .title("提示")
                            .content("抢单成功，稍后进入我的任务查看！")
                            .positiveText("确定")
                            .onPositive { dialog ->
                                dialog.dismiss()
                                // The action runs only when the user taps the positive button, not
                                // when the dialog is built.
                                action?.run()
                            }
                            .build().show()
                        // The refresh event is posted as soon as the dialog is shown, without
                        // waiting for the user to close it.
                        EventBus.getDefault().post(VrOrderRefreshEvent())
                    } else {
                        ToastUtils.showWarnMsg(activity, it.msg)
                    }
                    it.success
                }
                .doOnNext {
                    if (it) {
                        // The room number is wrapped in 【】 before the community. For example,
                        // houseNumber "3-201" and community "Park" give "【3-201】Park", and an
                        // empty houseNumber gives just "Park".
                        val houseCommunity = if (!TextUtils.isEmpty(houseNumber)) {
                            "【" + houseNumber + "】" + community
                        } else community
                        sendMessage(
                            publishUser,
                            Session.getUserName() + "抢到您发布的VR拍摄任务了！",
                            vrOrderId,
                            status,
                            houseCommunity
                        )
                    }
                }
                .doOnError {
                    // Every error in the chain lands here, including the `!!` failures above, so
                    // all of them show the same network toast.
                    ToastUtils.showWarnMsg(BaseSdkApplication.app, "网络异常")
                }
                .subscribe(RxKtSchedulers.getObservable())
        }

        fun clickCellphone(activity: Activity, cellphone: String) {
            val data: MutableList<DataBean> =
                mutableListOf(DataBean("call", "电话呼叫"), DataBean("text", "短信发送"))
            // Only the "call" and "text" keys are handled, and any other selected key does
            // nothing.
            ListBottomDialog(activity)
                .createDialog(data)
                .setOnItemSelectListener {
                    if (it.key == "call") {
                        PhoneClickHandler.call(activity, cellphone)
                    } else if (it.key == "text") {
                        PhoneClickHandler.sendMssage(activity, cellphone)
                    }
                }
                .show()
        }

        fun startActivity(context: Context, vrOrderId: Int) {
            val intent = Intent(context, VrTaskDetailActivity::class.java)
            // The key must match the one read in initView. If it is missing there, the id falls
            // back to 0.
            intent.putExtra("vrOrderId", vrOrderId)
            context.startActivity(intent)
        }
    }

    private var vrOrderId: Int = 0
    /**
     * This and publishUser are set only inside getVrOrderDetail's callable. Reading them before
     * that load finishes throws, so initDetail and its click handlers depend on that order.
     */
    private lateinit var detail: VrTaskDetailModel
    private lateinit var publishUser: UserModelEntity
    override fun getLayoutId(): Int {
        return R.layout.activity_vr_task_detail
    }

    override fun initView() {
        vrOrderId = intent.getIntExtra("vrOrderId", 0)
        DynamicTokenManager.checkToken(this) {
            // The detail is requested only when the token check reports true, so otherwise the
            // screen is never filled.
            if (it) getVrOrderDetail()
        }
    }

    private fun getVrOrderDetail() {
        Observable.fromCallable {
            detail = Api.api.getVrOrderDetail(vrOrderId).execute().body()!!.data!!
            val userModelEntity = UserModel.queryUserModelByPkUser(detail.publishUser)
            // If there is no local record for the publisher, an empty entity is used, so
            // initDetail can still read its fields.
            publishUser = userModelEntity ?: UserModelEntity()//设置 nullable 兼容==空异常
        }.compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // The views are filled only after both lateinit fields have been assigned in the
                // callable above.
                initDetail()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    private fun initDetail() {
        tv_publish_user.text = publishUser.userName
        tv_publish_time.text = DateUtils.dateShortPointFormat3.format(
            DateUtils.formatTimeToDate(
                DateUtils.dateFormat,
                detail.createTime
            )
        )
        iv_phone.setOnClickListener {
            // The publisher's contact number is used when cellphone is empty.
            val cellphone = if (TextUtils.isEmpty(publishUser.cellphone)) {
                publishUser.contactCellphone
            } else {
                publishUser.cellphone
            }
            clickCellphone(this, cellphone)
        }
        tv_order_house.text = if (TextUtils.isEmpty(detail.houseNumber)) {
            detail.community
        } else {
            "【" + detail.houseNumber + "】" + detail.community
        }
        tv_order_house.setOnClickListener {
            // Opening the house detail uses the order's houseType and pkHouse as stored in detail.
            Launcher.enterHouseDetail(HouseType.valueOf(detail.houseType), detail.pkHouse, "", 18)
        }
        tv_attachment_time.text = DateUtils.dateShortPointFormat3.format(
            DateUtils.formatTimeToDate(
                DateUtils.dateFormat,
                detail.appointmentTime
            )
        )
        tv_remark.text = detail.description
        setHouseLocation(LatLng(detail.houseLatitude, detail.houseLongitude))
        bt_start_task.setOnClickListener {
            // houseNumber is turned to "" because putVrOrder needs a non-null String. The trailing
            // lambda becomes the Action, so the screen closes only after the user confirms the
            // success dialog.
            putVrOrder(
                this,
                detail.vrOrderId,
                detail.publishUser,
                detail.status,
                detail.houseNumber ?: "",
                detail.community
            ) {
                finish()
            }
        }
    }

    private fun setHouseLocation(point: LatLng) {
        // A new GeoCoder is created on each call and destroyed in its own reverse-geocode
        // callback.
        val mSearch = GeoCoder.newInstance()
        mSearch.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
                // The text color is set before the branch, so it applies to both the address and
                // the failure text.
                tv_house_place.setTextColor(ContextCompat.getColor(this@VrTaskDetailActivity, R.color.color_282B32))
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    tv_house_place.text = result.address
                } else {
                    tv_house_place.text = "获取位置失败"
                }
                mSearch.destroy()
            }

            // Only reverse geocoding is requested, so the forward-result callback does nothing.
            override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) = Unit
        })
        mSearch.reverseGeoCode(ReverseGeoCodeOption().location(point).newVersion(1))

        map_view.map.setMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(point)
                    .zoom(16.0f).build()
            )
        )
        // Clearing first leaves the marker added below as the only overlay.
        map_view.map.clear()
        map_view.showZoomControls(false)//缩放控件按钮
        map_view.showScaleControl(false)//缩放比例尺
        // With the view disabled and all gestures off, the map is a fixed preview centered on the
        // house at zoom 16.
        map_view.setEnabled(false)//缩放、平移
        map_view.map.uiSettings.setAllGesturesEnabled(false)//屏蔽所有地图手势
        val marker = BitmapDescriptorFactory.fromResource(R.drawable.ic_house_housedetail_located)
        map_view.map.addOverlay(MarkerOptions().position(point).icon(marker))
    }
}
