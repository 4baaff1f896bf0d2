/*
 * Shows a house's position on a Baidu map and offers navigation to it. initView reads the
 * coordinates from the Latitude and Longitude intent extras, sets the titles, and schedules
 * mInitAddressTask to run 500 ms later. That task starts a reverse geocode, and GeoCoderListener
 * then fills in the address line and, when no community name is stored, uses the street or
 * district as the title. initEvent draws the house marker once the map has loaded and wires the
 * navigation button to initNavigation, which picks an installed map app or falls back to a Baidu
 * SDK driving route. onDestroy cancels the pending task and destroys the geocoder.
 */
package com.dalvedor.soft.android.Record.MapHouse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.bottomdialog.BottomDialogFragment;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.PhoneUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.userdefinedControls.DalvedorAlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:地图详情页
 */
public class HouseLocationMapActivity extends AbstractMapActivity {

    /**
     * House position built in initView from the intent extras. It is the marker point, the camera
     * target, the geocode input and the route end point. Missing extras default to 0, giving the
     * point (0,0).
     */
    private LatLng mHouseLatLng;
    private double latitude;
    private double longitude;
    private String community;
    private GeoCoder geoCoder;
    private GeoCoderListener geoListener;
    /**
     * The lambda reads mHouseLatLng when it runs rather than when the field is created, so it sees
     * the value assigned in initView. It is kept in a field so onDestroy can remove this exact
     * Runnable from the title bar.
     */
    private final Runnable mInitAddressTask = () -> initMapAddress(mHouseLatLng);

    private TextView mTvMapTitle;
    private TextView mTvMapDescription;
    private ImageView mIvMapNavigation;
    private TitleBar mTitleBar;
    /**
     * Only a non-empty value, together with a false Session flag, makes the title bar show the
     * correction menu.
     */
    private String PKCommunity;//小区标识，用于"位置纠错"功能

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_house_map;
    }

    @Override
    protected void initView() {
        super.initView();
        // The stored community name is the default title and the map caption. When it is empty,
        // the geocode listener replaces the caption with a street or district name.
        community = SharePrefManager.Companion.getClickCommunity();
        mTitleBar = findViewById(R.id.title_bar);
        PKCommunity = getIntent().getStringExtra("PKCommunity");
        boolean enabledPriCommunity = Session.getEnabledPriCommunity();
        // The menu is added only when Session.getEnabledPriCommunity() is false and PKCommunity is
        // non-empty; otherwise the title bar keeps no menu.
        if (!enabledPriCommunity && !TextUtils.isEmpty(PKCommunity)) {
            mTitleBar.setMenuText("纠错");
            // The click handler reads latitude and longitude at click time, so it gets the values
            // assigned further down in this method even though it is registered first.
            mTitleBar.setOnMenuClickListener(() ->
                    Launcher.Companion.enterPickUpLocationMapActivity(
                            HouseLocationMapActivity.this,
                            1,
                            latitude,
                            longitude,
                            PKCommunity,
                            "位置纠错",
                            8)
            );
        }

        latitude = getIntent().getDoubleExtra("Latitude",0);
        longitude = getIntent().getDoubleExtra("Longitude",0);
        // With both extras absent this is (0,0), and every later use, including navigation URIs,
        // carries that point.
        mHouseLatLng = new LatLng(latitude, longitude);
        mTvMapTitle = findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvMapTitle);
        mTvMapDescription = findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvMapDescription);
        mIvMapNavigation = findViewById(com.dalvedor.soft.android.Presentation.R.id.mIvMapNavigation);

        // A "title" extra overrides the title bar text; the map caption below still shows the
        // community name either way.
        if(getIntent().hasExtra("title")){
            mTitleBar.setTitleText(getIntent().getStringExtra("title"));
        }else{
            mTitleBar.setTitleText(community);
        }

        mTvMapTitle.setText(community);


        /**
         * 延迟500ms，留给地图初始化
         */
        mTitleBar.postDelayed(mInitAddressTask, 500);


    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        // The load callback adds the marker only after the map reports it has finished loading.
        super.initEvent();
        /**
         * 地图加载完成回调
         */
        mBaiduMap.setOnMapLoadedCallback(() -> addLocationMarker(mHouseLatLng,
                com.dalvedor.soft.android.Presentation.R.drawable.ic_map_house_location_big));
        mIvMapNavigation.setOnClickListener(view -> {
            initNavigation();
        });
    }

    /**
     * Called after a location fix; it animates over 500 ms to zoom 17 centred on the house, not on
     * the located position.
     */
    @Override
    protected void onLocationSuccess() {

        /**
         * 定位成功后将地图移动到房源位置
         */
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder()
                        .target(mHouseLatLng)
                        .zoom(17)
                        .build()
        ), 500);

    }

    /**
     * Both apps installed: a bottom sheet lets the user choose. Exactly one installed: that app
     * opens directly. Neither: the Baidu SDK route plan is tried, and if it throws
     * BaiduMapAppNotSupportNaviException a one-button alert is shown instead.
     */
    private void initNavigation() {
        boolean bdMapInstalled = PhoneUtils.Companion.checkApkExist(this, "com.baidu.BaiduMap");
        boolean gdMapInstalled = PhoneUtils.Companion.checkApkExist(this, "com.autonavi.minimap");
        if (bdMapInstalled && gdMapInstalled) {
            List<String> mItems = new ArrayList<>();
            mItems.add("高德地图");
            mItems.add("百度地图");
            BottomDialogFragment dialog = BottomDialogFragment.Companion.newInstance(mItems, position -> {
                // Positions follow the order in which items were added above, 0 for
                // com.autonavi.minimap and 1 for Baidu, so reordering the list requires swapping
                // these branches.
                if (position == 0) {
                    startGDNavigation();
                } else if (position == 1) {
                    startBDNavigation();
                }
            });
            dialog.setCancelTextColor(R.color.theme_color);
            dialog.show(getSupportFragmentManager(), "simple_bottom_dialog");
        } else if (bdMapInstalled) {
            startBDNavigation();
        } else if (gdMapInstalled) {
            startGDNavigation();
        } else {
            // The start point is mLocationLatLng, supplied by the parent map activity.
            RouteParaOption para = new RouteParaOption();
            para.startPoint(mLocationLatLng);
            para.endPoint(mHouseLatLng);
            para.startName("从这里开始");
            para.endName("到这里结束");
            try {
                BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, this);
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();

                DalvedorAlertDialog dalvedorAlertDialog = new DalvedorAlertDialog(
                        this,
                        com.dalvedor.soft.android.Presentation.R.style.DalvedorAlertDialog,
                        "提示",
                        "您尚未安装百度地图app或app版本过低，点击确认安装？");
                dalvedorAlertDialog.setSingleSelect("确定");
                dalvedorAlertDialog.show();
            }
        }
    }

    private void startGDNavigation() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("androidamap://navi?sourceApplication=" +
                "com.autonavi.minimap" +

                "&lat=" + latitude + "&lon=" + longitude + "&dev=1" +
                "&style=2"));
        startActivity(intent);
    }

    private void startBDNavigation() {
        Intent intent = new Intent();
        // The intent has no action; the URI passes "lat,lon" and declares the coordinates as gcj02
        // to the Baidu app.
        intent.setData(Uri.parse("baidumap://map/navi?location="
                + latitude + "," + longitude
                + "&coord_type=gcj02" +
                "&src=andr.baidu.openAPIdemo"
        ));
        startActivity(intent);
    }

    /**
     * 获取定位点地址信息
     */
    private void initMapAddress(LatLng location) {
        // 反Geo搜索
        geoCoder = GeoCoder.newInstance();
        // The listener holds the activity only weakly, so a pending geocode callback does not keep
        // a finished activity reachable.
        geoListener = new GeoCoderListener(this);
        geoCoder.setOnGetGeoCodeResultListener(geoListener);
        // The request is asynchronous; its outcome arrives in
        // GeoCoderListener.onGetReverseGeoCodeResult.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location).newVersion(1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the Runnable stops a task still inside its 500 ms delay from starting a geocode
        // after destruction.
        if (mTitleBar != null) {
            mTitleBar.removeCallbacks(mInitAddressTask);
        }
        if (geoListener != null) {
            geoListener = null;
        }
        // geoCoder stays null if the delayed task never ran, hence the check.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    private static class GeoCoderListener implements OnGetGeoCoderResultListener {
        private final WeakReference<HouseLocationMapActivity> activity;

        public GeoCoderListener(HouseLocationMapActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        /**
         * On success the full address goes to the description. With an empty community, street and
         * streetNumber are concatenated with no separator ("A Road" and "12" give "A Road12"); an
         * empty street falls back to the district. Any error shows a toast.
         */
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            //详细地理位置
            if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                activity.get().mTvMapDescription.setText(reverseGeoCodeResult.getAddress());
                //小区名称为空时，将街道名称设为名称
                if (TextUtils.isEmpty(activity.get().community)) {
                    //街道名称
                    String street = reverseGeoCodeResult.getAddressDetail().street;
                    //门牌号
                    String streetNumber = reverseGeoCodeResult.getAddressDetail().streetNumber;
                    if (TextUtils.isEmpty(street)) {
                        String district = reverseGeoCodeResult.getAddressDetail().district;
                        activity.get().mTvMapTitle.setText(district);
                        activity.get().mTitleBar.setTitleText(district);
                    } else {
                        String streetStr = street + streetNumber;
                        activity.get().mTvMapTitle.setText(streetStr);
                        activity.get().mTitleBar.setTitleText(streetStr);
                    }
                }
            } else {
                ToastUtils.showShortMsg(activity.get(), "网络异常，地理位置获取失败！");
            }
        }
    }
}
