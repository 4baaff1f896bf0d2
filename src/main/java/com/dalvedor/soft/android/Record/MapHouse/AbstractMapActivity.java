/*
 * Shows a Baidu map and finds the device's position once per request, for subclasses to use.
 * initView sets up the map view, then creates the location service, then asks for location
 * permission; that order matters because the permission grant callback starts the service. The
 * service's listener stops the service after the first result, stores the fix in mLocationLatLng
 * and calls onLocationSuccess. Tapping ivLocation runs the permission request again to get a new
 * fix, and the lifecycle overrides pass resume, pause and destroy on to the map view and release
 * the listener.
 */
package com.dalvedor.soft.android.Record.MapHouse;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.baiduMap.LocService;
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener;
import com.dalvedor.module.sdk.utils.baiduMap.LocationManager;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.List;

/**
 * Base activity that shows a Baidu map and locates the current position.
 */
public abstract class AbstractMapActivity extends BaseLazyActivity {

    /**
     * Request code handed to the permission builder; the result callbacks receive it back as
     * requestCode.
     */
    private final int REQUEST_LOCATION_PERMISSION = 1;

    protected BaiduMap mBaiduMap;
    private MapView mMapView;
    private ImageView ivLocation;

    private EasyPermission easyPermission;
    /**
     * Position for subclasses: it starts from the coordinates stored in Session and is replaced by
     * each successful fix before onLocationSuccess runs.
     */
    protected LatLng mLocationLatLng;
    private LocationListener mLocationListener;
    /**
     * Obtained once from the shared LocationManager; it is null until initLocation runs, which is
     * why the permission callback checks it.
     */
    private LocService locService;

    /**
     * Adds a fixed, non-draggable marker at zIndex 5 from a drawable resource; the map is left
     * untouched if this is called before initView has set mBaiduMap.
     */
    protected void addLocationMarker(LatLng position, int iconResource) {
        //设置marker图标
        BitmapDescriptor bd = BitmapDescriptorFactory
                .fromResource(iconResource);

        OverlayOptions option = new MarkerOptions().position(position).icon(bd).zIndex(5)
                .draggable(false);

        if (mBaiduMap != null) {
            mBaiduMap.addOverlay(option);
        }
    }

    /**
     * Called on each successful fix, after mLocationLatLng already holds the new coordinates.
     */
    abstract void onLocationSuccess();

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mMapView = findViewById(R.id.map_view);
        ivLocation = findViewById(R.id.iv_location);

        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        // Besides the built-in zoom and scale controls, every direct child of the map view that is
        // a ZoomControls or ImageView is made invisible.
        int count = mMapView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mMapView.getChildAt(i);
            if (child instanceof ZoomControls || child instanceof ImageView) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        mBaiduMap = mMapView.getMap();
        // Rotate and overlook gestures are turned off so touch input cannot turn or tilt the map.
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);

        // initLocation must run first so that locService exists when the permission grant callback
        // starts it.
        initLocation();
        initPermission();
    }

    private void initPermission() {
        PermissionAlertInfo permissionAlertInfo = new PermissionAlertInfo("手机梦语需要定位权限",
                "手机梦语需要定位权限，以便您能够准确定位当前位置。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        // Requests fine and coarse location behind an explanatory alert; only the grant callback
        // adds behaviour (starting locService), and the others defer to the library.
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_LOCATION_PERMISSION)
                .mAlertInfo(permissionAlertInfo)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        if (locService != null) {
                            locService.start();
                        }
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> perms) {
                        super.onPermissionsDismiss(requestCode, perms);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> perms) {
                        return super.onDismissAsk(requestCode, perms);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }
                }).requestPermission();
    }

    private void initLocation() {
        mLocationLatLng = new LatLng(Session.MineLatitude, Session.MineLongitude);
        // The null check keeps the listener from being registered twice if initLocation runs
        // again.
        if (locService == null) {
            locService = LocationManager.getInstance(getApplicationContext()).getLocService();
            mLocationListener = new LocationListener() {
                @Override
                public void onSuccessCallback(BDLocation bdLocation) {
                    // Each callback stops the service, so one start yields a single result;
                    // another fix needs another start through the permission path.
                    locService.stop();
                    mLocationLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    onLocationSuccess();
                }

                @Override
                public void onFailureCallback(int errorCode, String errorMessage) {
                    locService.stop();
                    ToastUtils.showWarnMsg("定位失败, 检查定位权限是否开启, 并重新进入该界面");
                }
            };
            locService.registerListener(mLocationListener);
        }
    }

    @Override
    protected void initEvent() {
        // The permission request also serves as the relocate button: once access is granted,
        // onPermissionsAccess starts locService again.
        ivLocation.setOnClickListener((v) -> {
            easyPermission.requestPermission();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to receive the activity's resume, pause and destroy events.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The service comes from a shared manager, so the listener is removed here to stop
        // callbacks into a destroyed activity.
        if (locService != null) {
            locService.unregisterListener(mLocationListener);
            locService.stop();
        }
    }
}
