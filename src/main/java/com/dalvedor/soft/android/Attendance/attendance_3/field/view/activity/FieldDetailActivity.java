/*
 * Shows one out-of-office sign record. initView binds the views, sets up the photo strip and locks
 * the map into a static preview. initData reads pkUser and pkObject from the intent, shows the
 * user's name and avatar, and fetches the record. The response fills the date, time, type, status
 * and description, centers a marker on the map, starts a reverse geocode for the address line, and
 * loads thumbnails into the adapter. The map view gets the activity lifecycle calls, and onDestroy
 * releases the map, the geocoder and any open loading dialog.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.field.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvedor.dynamic.R;
import com.dalvedor.module.biz.mine.approval.approvalDetail.adapter.ApprovalAttachmentAdapter;
import com.dalvedor.module.biz.mine.approval.approvalDetail.model.AttachmentModel;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.AttendanceDelegate;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.apiservice.AttendanceServiceApi;
import com.dalvedor.soft.android.DataModel.Entity.ObjectImagesEntity;
import com.dalvedor.soft.android.DataModel.Entity.OutSignRecordsEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//这个界面显示的是外出的具体信息
public class FieldDetailActivity extends BaseLazyActivity {

    private ConstraintLayout header;
    private ImageView ivLeft;

    private TextView title;

    private ImageView ivCalendarShow;

    private ImageView ivRight;

    private ImageView ivHead;

    private TextView tvName;

    private TextView tvDate;

    private TextView tvSignTime;

    private TextView tvSignType;

    private TextView tvSignStatus;

    private TextView tvSignDesc;

    private RecyclerView rvFieldPhotos;

    private TextView tvPlace;

    private TextureMapView mapField;
    /**
     * Taken from mapField in initView and used by setData to move the camera and draw the marker.
     */
    private BaiduMap map;
    //图片相关的
    private ApprovalAttachmentAdapter adapter;
    /**
     * Adapter models holding thumbnail URLs, built from photos in the same order.
     */
    private List<AttachmentModel> paths;
    /**
     * Raw image paths. Item clicks index this list by adapter position, so it must stay in the
     * same order as paths.
     */
    private List<String> photos;

    /**
     * Inflated once and turned into a bitmap icon each time setData places the marker.
     */
    private View marker;
    private GeoCoder geoCoder;
    /**
     * Kept in a field so onDestroy can reach the dialog created inside initMapGeo.
     */
    private DalvedorLoadingDialog geoLoadingDialog;

    private String pkObject;

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_field_detail;
    }

    @Override
    protected void initView() {
        // A light status bar with a white color gives dark icons that match the white header.
        StatusBarUtil.setStatusBarLightMode(this, true);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        ivLeft = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_left);
        title = findViewById(androidx.media.R.id.title);
        ivCalendarShow = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_calendar_show);
        ivRight = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_right);
        header = findViewById(R.id.header);
        ivHead = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_head);
        tvName = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_name);
        tvDate = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_date);
        tvSignTime = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_sign_time);
        tvSignType = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_sign_type);
        tvSignStatus = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_sign_status);
        tvSignDesc = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_sign_desc);
        rvFieldPhotos = findViewById(com.dalvedor.soft.android.Presentation.R.id.rv_field_photos);
        tvPlace = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_place);
        mapField = findViewById(com.dalvedor.soft.android.Presentation.R.id.map_field);

        ivCalendarShow.setVisibility(View.GONE);
        title.setText("外出详情");
        ivRight.setVisibility(View.GONE);
        header.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        // Both lists start empty here, and the fetch only adds to them.
        photos = new ArrayList<>();
        paths = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvFieldPhotos.setLayoutManager(linearLayoutManager);
        adapter = new ApprovalAttachmentAdapter();
        rvFieldPhotos.setAdapter(adapter);
        map = mapField.getMap();
        //设置不可拖动
        map.getUiSettings().setAllGesturesEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
        //不显示缩放按钮
        mapField.showZoomControls(false);
        // 不显示比例尺
        mapField.showScaleControl(false);
        initMarker();
    }

    /**
     * The place label is set INVISIBLE rather than GONE, so it still takes up space in the marker
     * layout while its text stays hidden.
     */
    private void initMarker() {
        marker = LayoutInflater.from(this).inflate(com.dalvedor.soft.android.Presentation.R.layout.layout_attendance_map_marker, null);
        View tvMarker = marker.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_place_marker);
        tvMarker.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The map view needs onCreate with the saved state before use. This pairs with the
        // onResume, onPause and onDestroy forwarding below.
        mapField.onCreate(this, savedInstanceState);
        //这里是外型User的用户id
        String pkUser = getIntent().getStringExtra("pkUser");

        // If no local user matches, the name view keeps its layout text while the avatar still
        // loads by pkUser.
        UserModelEntity entity = UserModel.queryUserModelByPkUser(pkUser);
        if (entity != null) {
            tvName.setText(entity.userName);
        }
        ImageUtil.Companion.loadHeadImageWithPkUser(ivHead, pkUser);
        //外出记录的id
        getAttendanceRecordsByDay(getIntent().getStringExtra("pkObject"));
    }

    /**
     * Fetches the record from the sync server. The work happens in doOnNext and the shared
     * observer passed to subscribe only ends the chain. When data is null, nothing on screen
     * changes.
     */
    private void getAttendanceRecordsByDay(String recordByDay) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, AttendanceServiceApi.class)
                .getOutSignRecord(recordByDay)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(outSignRecordResNetBean -> {
                    if (outSignRecordResNetBean.getData() != null) {
                        setData(outSignRecordResNetBean.getData().getOutSignRecord());
                        List<ObjectImagesEntity> imagesEntities = outSignRecordResNetBean.getData().getObjectImage();
                        // Paths that start with "group" or "http" are kept as they are. Any other
                        // path gets "/attendance_" and the image key appended; for example, path
                        // "abc" with key 7 becomes "abc/attendance_7".
                        for (int i = 0; i < imagesEntities.size(); i++) {
                            if (imagesEntities.get(i).getPath().startsWith("group") || imagesEntities.get(i).getPath().startsWith("http")) {
                                photos.add(imagesEntities.get(i).getPath());
                            } else {
                                photos.add(imagesEntities.get(i).getPath() + "/" + "attendance_" + imagesEntities.get(i).PKObjectImage.toString());
                            }
                        }
                        // Each adapter entry uses the small-thumbnail URL, and showImage later
                        // builds full-size URLs from the same raw paths.
                        for (String photo : photos) {
                            paths.add(new AttachmentModel(0, getPhotoPath(photo, false), ""));
                        }
                        adapter.setNewData(paths);
                    }
                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Parses the sign time with the shared date format. The date line is the short date plus the
     * weekday, and the time line is the hour format. Type and status codes are turned into display
     * names through AttendanceDelegate. The map is centered at zoom 18 on the record's coordinates
     * before the address lookup starts.
     */
    private void setData(OutSignRecordsEntity outSignRecordsEntities) {
        Calendar calendar = Calendar.getInstance();
        Date date = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), outSignRecordsEntities.getSignTime());
        calendar.setTime(date);
        String strDate = String.format(Locale.CHINA, "%s，%s", DateUtils.Companion.getDateShortFormat().format(date), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
        tvDate.setText(strDate);
        String strTime = DateUtils.Companion.getDateHourFormat().format(date);
        tvSignTime.setText(strTime);
        //外出类型
        tvSignType.setText(AttendanceDelegate.INSTANCE.getOutTypeName(outSignRecordsEntities.getObjectType()));
        //审批状态
        tvSignStatus.setText(AttendanceDelegate.INSTANCE.getSignStatusName(outSignRecordsEntities.getApproveStatus()));
        tvSignDesc.setText(outSignRecordsEntities.getDescription());
        //地图的
        LatLng latLng = new LatLng(outSignRecordsEntities.getLatitude(), outSignRecordsEntities.getLongitude());
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().
                target(latLng).zoom(18).build());
        map.setMapStatus(mapStatusUpdate);
        // Clears earlier overlays so a repeated call leaves only one marker.
        map.clear();

        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(marker));
        map.addOverlay(markerOptions);
        initMapGeo(latLng);
    }

    private void initMapGeo(LatLng latLng) {
        // The dialog is closed from a geocoder callback. If neither callback fires, it is closed
        // in onDestroy.
        DalvedorLoadingDialog loadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
        geoLoadingDialog = loadingDialog;
        loadingDialog.show();
        // 初始化GeoCoder
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                loadingDialog.dismiss();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Posts the update to the main thread so the TextView and dialog are touched there
                // whichever thread delivers the result.
                runOnUiThread(() -> {
                    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                        tvPlace.setText(result.getAddress());
                    } else {
                        // On any geocode error, fallback text replaces the address.
                        tvPlace.setText("获取位置信息有误");
                    }
                    loadingDialog.dismiss();
                });
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(1));
    }

    /**
     * Builds the full-size URL list, skips empty paths, and opens the viewer at the tapped photo.
     * For example, photos ["a","b"] with "b" tapped give index 1. Index i counts positions in
     * photos, including skipped entries.
     */
    private void showImage(String url) {
        ArrayList<String> imgUrls = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < photos.size(); i++) {
            if (!TextUtils.isEmpty(photos.get(i))) {
                imgUrls.add(getPhotoPath(photos.get(i), true));
                if (url.equals(photos.get(i))) {
                    index = i;
                }
            }
        }
        Launcher.Companion.enterImageViewActivity(this, 7, index, imgUrls, false, 1);
    }

    /**
     * Resolves a stored path into a URL. Paths starting with "group" are prefixed with
     * FILE_SERVER, those starting with "http" are used as they are, and any other path maps to
     * SyncServer + "/ObjectImages/<path>.jpg", or "_small.jpg" when isHd is false. The replace
     * runs before SyncServer is prepended, so it collapses doubled slashes only in the appended
     * part. For example, "/abc" becomes "/ObjectImages/abc.jpg" and the "//" of the server URL is
     * left alone.
     */
    private String getPhotoPath(String photo, boolean isHd) {
        String urlView;
        if (photo.startsWith("group")) {
            urlView = Constants.FILE_SERVER + photo;
        } else if (photo.startsWith("http")) {
            urlView = photo;
        } else {
            if (isHd) {
                urlView = Session.SyncServer + ("/ObjectImages/" + photo + ".jpg").replace("//", "/");
            } else {
                urlView = Session.SyncServer + ("/ObjectImages/" + photo + "_small.jpg").replace("//", "/");
            }
        }
        return urlView;
    }

    @Override
    protected void initEvent() {
        ivLeft.setOnClickListener(v -> {
            onBackPressed();
        });
        // The position is used directly in photos, which relies on photos and the adapter data
        // having the same order.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FieldDetailActivity.this.showImage(photos.get(position));
            }
        });
    }

    /**
     * Forwards resume and pause to the map view so it stops and restarts rendering with the
     * activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapField.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapField.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The checks allow for geoCoder never being created, because initMapGeo runs only after a
        // record arrives.
        if (mapField != null) {
            mapField.onDestroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (geoLoadingDialog != null) {
            geoLoadingDialog.dismiss();
        }
    }
}
