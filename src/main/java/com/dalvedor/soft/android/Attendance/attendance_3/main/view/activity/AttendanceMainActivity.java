/*
 * Hosts four attendance tabs (punch, out, apply, statistics) and keeps a bottom FragmentTabHost
 * and a ViewPager on the same page. initView reads the intent extras, builds the pages, then the
 * tabs, then prepares the location permission request; tab setup needs the fragments list already
 * filled. initPermission only builds the request, and requestPermission must be called for it to
 * run. Once permission is granted, the Baidu location service starts, and its one result, or an
 * empty one on failure, goes to the shared AttendanceInitViewModel. Back presses are first offered
 * to the punch and statistics fragments, and activity results are forwarded to the out fragment.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.main.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.baiduMap.LocService;
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener;
import com.dalvedor.module.sdk.utils.baiduMap.LocationManager;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.apply.view.fragment.ApplyFragment;
import com.dalvedor.soft.android.Attendance.attendance_3.field.model.LocationBeanResponse;
import com.dalvedor.soft.android.Attendance.attendance_3.field.view.fragment.FieldFragment;
import com.dalvedor.soft.android.Attendance.attendance_3.main.view.adapter.MainViewPagerAdapter;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.fragment.PunchNewFragment;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.fragment.StatisticsFragment;
import com.dalvedor.soft.android.Attendance.attendance_3.viewmodel.AttendanceInitViewModel;
import com.dalvedor.soft.android.Presentation.R;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.List;

public class AttendanceMainActivity extends BaseLazyActivity {

    @Override
    protected void initEvent() {

    }

    FragmentTabHost tabBottom;
    FrameLayout tabContent;
    NoScrollViewPager vpContainer;
    View viewDiver;
    private LayoutInflater layoutInflater;
    /**
     * labels and iconResIds are indexed in step with the fragments list, so index i names, draws
     * and selects the same page; the labels also serve as tab ids.
     */
    private String[] labels = {"打卡", "外出", "申请", "统计"};
    private int[] iconResIds = {R.drawable.tab_punch_attendance,
            R.drawable.tab_field_attendance,
            R.drawable.tab_apply_attendance,
            R.drawable.tab_statistics_attendance};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Empty unless the intent carries "date"; a non-empty value makes the statistics tab the
     * opening page.
     */
    private String attendanceData = "";
    /**
     * Defaults to 1, but becomes -1 when "date" is present without "type".
     */
    private int type = 1;
    private PunchNewFragment punchFragment;
    private StatisticsFragment statisticsFragment;
    private FieldFragment fieldFragment;
    private AttendanceInitViewModel initViewModel;
    /**
     * Read from the "depth" extra; 1 opens the out tab first.
     */
    public int depth = 0;
    /**
     * Passed to the punch fragment as its "isFastSign" argument.
     */
    private boolean isFastSign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        vpContainer = (NoScrollViewPager) findViewById(R.id.vp_container);
        tabContent = (FrameLayout) findViewById(R.id.tab_content);
        tabBottom = (FragmentTabHost) findViewById(R.id.tab_bottom);
        viewDiver = findViewById(R.id.view_diver);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this, true);
        depth = getIntent().getIntExtra("depth", 0);
        vpContainer.setScanScroll(true);

        // Scoped to this activity, so fragments that get the same ViewModel class from this
        // activity share the location and punch data posted by sendLocation.
        initViewModel = ViewModelProviders.of(this).get(AttendanceInitViewModel.class);
        if (getIntent().hasExtra("date")) {
            attendanceData = getIntent().getStringExtra("date");
            type = getIntent().getIntExtra("type", -1);
        }
        isFastSign = getIntent().getBooleanExtra("isFastSign",false);
        // Order matters: initTab reads fragments, which initViewPager fills.
        initViewPager();
        initTab();
        initPermission();
    }


    /**
     * The list order fixes page indices 0 to 3; the statistics fragment receives the date and type
     * extras as arguments.
     */
    private void initViewPager() {
        punchFragment = new PunchNewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFastSign", isFastSign);
        punchFragment.setArguments(bundle);
        fragments.add(punchFragment);
        fieldFragment = new FieldFragment();
        fragments.add(fieldFragment);
        fragments.add(new ApplyFragment());
        statisticsFragment = new StatisticsFragment();
        Bundle b = new Bundle();
        b.putString("date", attendanceData);
        b.putInt("type", type);
        statisticsFragment.setArguments(b);
        fragments.add(statisticsFragment);
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpContainer.setAdapter(adapter);
        // Keeping all four pages alive means page switches never destroy a fragment, so each keeps
        // its state across tab changes.
        vpContainer.setOffscreenPageLimit(fragments.size());
        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page changes drive the tab; the tab listener in initTab then sets the page it is
                // already on, which ends the loop.
                tabBottom.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initTab() {

        layoutInflater = LayoutInflater.from(this);

        // Tabs are registered with the fragment classes so FragmentTabHost has content for each
        // tab, while the visible pages come from the ViewPager.
        tabBottom.setup(this, getSupportFragmentManager(), R.id.tab_content);
        for (int i = 0; i < labels.length; i++) {
            TabHost.TabSpec tabSpec = tabBottom.newTabSpec(labels[i]).setIndicator(getTabItemView(i));
            tabBottom.addTab(tabSpec, fragments.get(i).getClass(), null);
            // Each iteration overwrites the tag, so after the loop it holds the last index, 3.
            tabBottom.setTag(Integer.valueOf(i));
        }

        tabBottom.setOnTabChangedListener(tabId -> {
            // Without the SignOut permission a toast reports the missing field sign permission and
            // the listener returns before moving the page, so the ViewPager keeps its previous
            // page while the tab host has already changed.
            if(tabId.equals(labels[1])){
                if(!DalvedorPermission.hasPermission(PermissionType.SignOut)){
                    ToastUtils.showShortMsg(AttendanceMainActivity.this,"无外勤打卡权限");
                    return;
                }
            }
            vpContainer.setCurrentItem(tabBottom.getCurrentTab());
        });
        // depth 1 wins over a date; with neither, the first page stays selected.
        if (depth == 1) {
            vpContainer.setCurrentItem(1);
        } else if (!attendanceData.isEmpty()) {
            vpContainer.setCurrentItem(3);
        }
    }

    private View getTabItemView(int index) {
        View view = layoutInflater.inflate(R.layout.tab_content_attendance, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        // The label view id comes from a different R class than the icon id.
        TextView textView = (TextView) view.findViewById(com.dalvedor.dynamic.R.id.tv_label);

        imageView.setImageResource(iconResIds[index]);
        textView.setText(labels[index]);
        return view;
    }


    private LocService locService;
    /**
     * Request code that ties permission results to this request.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 13;
    private EasyPermission easyPermission;

    /**
     * Builds a fine and coarse location request with an explanation dialog and automatic opening
     * of app details. Only a grant leads on, through updateLocation; denial changes nothing here.
     */
    private void initPermission() {
        String message = "手机梵讯需要定位权限";
        String content = "手机梵讯需要定位权限，以便您能够准确定位当前位置。" +
                "拒绝或取消授权将影响以上功能，不影响使用其他服务";
        PermissionAlertInfo alertInfo = new PermissionAlertInfo(message, content);
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_LOCATION_PERMISSION)
                .mAlertInfo(alertInfo)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .mResult(new EasyPermissionResult() {

                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        updateLocation();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> permissionsAsk) {
                        return super.onDismissAsk(requestCode, permissionsAsk);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }

                });
    }


    /**
     * Does nothing if called before initPermission has built the request.
     */
    public void requestPermission() {
        if (easyPermission != null) {
            easyPermission.requestPermission();
        }
    }

    /**
     * The listener is fetched and registered only once, so repeated grants restart the same
     * service instead of adding listeners.
     */
    private void updateLocation() {
        if (locService == null) {
            locService = LocationManager.getInstance(getApplicationContext()).getLocService();
            locService.registerListener(mListener);
        }
        locService.start();
    }

    //定位请求回调接口
    private final BDAbstractLocationListener mListener = new LocationListener() {
        @Override
        public void onSuccessCallback(BDLocation location) {
            // Stopping on the first result makes each start deliver one location.
            locService.stop();

            String lat = String.valueOf(location.getLatitude());
            String lot = String.valueOf(location.getLongitude());
            // The place is district followed directly by street, with no separator.
            String place = location.getDistrict() + location.getStreet();

            sendLocation(lat, lot, place);

        }

        @Override
        public void onFailureCallback(int errorCode, String errorMsg) {
            locService.stop();
            // Failure still notifies the ViewModel, with empty coordinates and place, so dependent
            // screens are not left waiting.
            sendLocation("", "", "");
        }
    };

    private void sendLocation(String lat, String lot, String place) {

        // Punch data is requested with the current user and place before the location is
        // published; setValue, unlike postValue, must run on the main thread.
        initViewModel.getPunchModels(Session.getPKUser(), place);
        LocationBeanResponse locationBeanResponse = new LocationBeanResponse();

        locationBeanResponse.setLat(lat);//纬度
        locationBeanResponse.setLot(lot);//经度
        locationBeanResponse.setPlace(place);//地点
        initViewModel.getResponseLiveData().setValue(locationBeanResponse);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the out fragment whatever its request code.
        fieldFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Either fragment may consume the back press, for example by closing a dialog or a guide;
        // only when neither does is RESULT_OK set and the activity closed.
        if (punchFragment != null) {
            if (punchFragment.closeDialog()) {
                return;
            }
        }
        if (statisticsFragment != null) {
            if (statisticsFragment.hideGuide()) {
                return;
            }
        }
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service and removes the listener so the location service no longer calls back
        // into this destroyed activity.
        if (locService != null) {
            locService.stop();
            locService.unregisterListener(mListener); //注销掉监听
        }

    }
}
